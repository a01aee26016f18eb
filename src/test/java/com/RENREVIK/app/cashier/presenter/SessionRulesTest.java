package com.RENREVIK.app.cashier.presenter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.RENREVIK.app.cashier.AppTestBase;
import com.RENREVIK.app.cashier.CApp;
import com.RENREVIK.app.cashier.callback.ResetContract;
import com.RENREVIK.app.cashier.callback.ShopContract;
import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.text.PrefsManager;
import com.RENREVIK.app.cashier.text.RxSchedulers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import rx.Observable;

/**
 * The rules the layers below the screens give every job: results delivered on the main thread, the session and
 * role flags a login stores, and the splash's fall-back to login on a network error (its routing by role and status
 * is checked from the launcher in ui/login/AccountTest).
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
    public void rxSchedulersDeliverOnTheMainThread() throws Exception {
        Thread[] seen = new Thread[2];
        Observable.fromCallable(Thread::currentThread).compose(RxSchedulers.applySchedulers())
                .subscribe(worker -> {
                    seen[0] = worker;
                    seen[1] = Thread.currentThread();
                });
        Thread.sleep(100);
        assertNull(seen[1]); // waits for the main looper
        await(() -> seen[1] != null);
        assertEquals(getMainLooper().getThread(), seen[1]);
        assertNotEquals(seen[1], seen[0]);
    }

    @Test
    public void loginStoresSessionAndRoleFlags() throws Exception {
        PrefsManager p = PrefsManager.getInstance();
        LoginPresenter login = new LoginPresenter(new CashierApi());
        login.attachView(view(ShopContract.View2.class));
        String[] token = {""};
        for (String phone : new String[]{"13800000007", "13900000001", "13800000001"}) {
            calls.clear();
            login.login(phone, "123456");
            await(() -> calls.contains("submit"));
            assertNotEquals(token[0], p.getToken());
            token[0] = p.getToken();
            String name = server.store().userByPhone(phone).s("user_name");
            assertEquals(phone + " " + name, p.getPhone() + " " + p.getName());
            if (phone.equals("13800000007")) // the cashier: its five flags, as the server has them
                assertEquals("7 201 true true false true false", p.getUserType() + " " + p.getUid() + " " + p.isAuthBill() + " "
                        + p.isAuthReport() + " " + p.isAuthGoods() + " " + p.isAuthMember() + " " + p.isAuthCoupon());
        }
        assertEquals("3 101 1", p.getUserType() + " " + p.getUid() + " " + p.getVoiceState());
        assertEquals(p.getPhone(), p.getSubPhone());
    }

    @Test
    public void splashFallsBackToLoginOnNetworkError() throws Exception {
        PrefsManager.getInstance().setFirstLaunch(false);
        PrefsManager.getInstance().setToken("a stored token");
        CApp.baseUrl = "http://127.0.0.1:1/"; // nothing listens there
        SplashPresenter splash = new SplashPresenter(new CashierApi());
        splash.attachView(view(ResetContract.View2.class));
        splash.unsubscribeAll(); // the splash's start
        await(() -> calls.contains("goToLogin"));
        assertEquals(2, calls.size());
        assertTrue(calls.get(0), calls.get(0).startsWith("showToast[") && calls.get(0).contains("127.0.0.1:1"));
        assertFalse(PrefsManager.getInstance().getToken().isEmpty()); // the token stays for the next start
    }
}
