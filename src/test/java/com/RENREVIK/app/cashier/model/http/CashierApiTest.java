package com.RENREVIK.app.cashier.model.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.RENREVIK.app.cashier.AppTestBase;
import com.RENREVIK.app.cashier.CApp;
import com.RENREVIK.app.cashier.model.bean.BaseBean;
import com.RENREVIK.app.cashier.model.bean.LoginBean;
import com.RENREVIK.app.cashier.text.PrefsManager;
import com.RENREVIK.app.cashier.text.ViewUtils;

import java.util.Map;

import org.junit.Test;

import rx.Observable;

/**
 * CashierApi, the app's own client, against the in-process stub backend: the signed form it sends and how a bad
 * session or sign is refused. What the screens' tests (ui/**) check is not repeated here.
 */
public class CashierApiTest extends AppTestBase {
    private static final String LOST = "登录已失效, 请重新登录";
    private CashierApi api;

    /** Logs in through api.login and keeps the session in PrefsManager as LoginPresenter does. */
    private LoginBean.UserInfoBean login(String phone, String pwd) {
        LoginBean.UserInfoBean u = ok(new CashierApi().login(phone, pwd)).getUserInfo();
        PrefsManager p = PrefsManager.getInstance();
        p.setUserType(u.getRole_id());
        p.setToken(u.getToken());
        p.setUid(u.getUid());
        p.setName(u.getRole_full_name());
        api = new CashierApi();
        return u;
    }

    private static <T extends BaseBean> T ok(Observable<T> call) {
        T bean = call.toBlocking().single();
        assertEquals(bean.getMsg(), "success", bean.getCode());
        return bean;
    }

    private static void refused(Observable<? extends BaseBean> call, String msg) {
        BaseBean bean = call.toBlocking().single();
        assertEquals("error " + msg, bean.getCode() + " " + bean.getMsg());
    }

    @Test
    public void signedFormAndRefusedSessions() {
        login("13800000001", "123456");
        long now = System.currentTimeMillis() / 1000;
        assertEquals("101", ok(api.fetchTokenState()).getData().getUid());
        Map<String, String> form = server.lastForm("Api/Public/checkToken");
        String ts = form.get("timestamp");
        assertTrue(ts, ts.matches("\\d{10}") && Math.abs(Long.parseLong(ts) - now) <= 2);
        assertEquals(PrefsManager.getInstance().getToken(), form.get("token"));
        assertEquals(ViewUtils.getSign("timestamp=" + ts, "token=" + form.get("token")), form.get("sign"));

        String key = CApp.apiKey;
        CApp.apiKey = key + "0"; // a sign the server can't make
        refused(api.fetchTokenState(), "签名错误");
        CApp.apiKey = key;
        String token = PrefsManager.getInstance().getToken();
        for (String bad : new String[]{token + "0", ""}) {
            PrefsManager.getInstance().setToken(bad);
            refused(api.fetchTokenState(), LOST);
        }
        PrefsManager.getInstance().setToken(token);
        ok(api.logout());
        refused(api.fetchTokenState(), LOST); // expired by logout
    }
}
