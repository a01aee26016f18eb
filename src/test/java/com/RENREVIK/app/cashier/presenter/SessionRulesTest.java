package com.RENREVIK.app.cashier.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.RENREVIK.app.cashier.AppTestBase;
import com.RENREVIK.app.cashier.CApp;
import com.RENREVIK.app.cashier.callback.ResetContract;
import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.text.PrefsManager;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The splash's fall-back to login on a network error, a rule every start rests on (its routing by role and status is
 * checked from the launcher in ui/login/AccountTest).
 */
public class SessionRulesTest extends AppTestBase {
    private final List<String> calls = new ArrayList<>();

    /** A view that records each call a presenter makes on it, as "name[args]". */
    @SuppressWarnings("unchecked")
    private <V> V view(Class<V> type) {
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, args) -> {
            if (m.getDeclaringClass() == Object.class)
                return m.getName().equals("equals") ? proxy == args[0] : m.getName().equals("hashCode") ? (Object) 0 : "view";
            calls.add(m.getName() + (args == null ? "" : Arrays.toString(args)));
            return null;
        });
    }

    @Test
    public void splashFallsBackToLoginOnNetworkError() throws Exception {
        PrefsManager.getInstance().setFirstLaunch(false);
        PrefsManager.getInstance().setToken("a stored token");
        CApp.baseUrl = "http://127.0.0.1:1/"; // nothing listens there
        SplashPresenter splash = new SplashPresenter(new CashierApi());
        splash.attachView(view(ResetContract.View2.class));
        splash.checkLogin(); // the splash's start
        await(() -> calls.contains("goToLogin"));
        assertEquals(2, calls.size());
        assertTrue(calls.get(0), calls.get(0).startsWith("showToast[") && calls.get(0).contains("127.0.0.1:1"));
        assertFalse(PrefsManager.getInstance().getToken().isEmpty()); // the token stays for the next start
    }
}
