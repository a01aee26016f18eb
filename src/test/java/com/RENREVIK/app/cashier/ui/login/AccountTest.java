/*
 * Drives the account screens through the launcher against the stub server. Each test starts the
 * app, types into the login, register or reset-password form and clicks. It then checks which
 * activity starts next, what the server's store now holds and what PrefsManager kept. The routing
 * test depends on its steps running in order, because each launch reads the account record that
 * the lines before it changed.
 */
package com.RENREVIK.app.cashier.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.RENREVIK.app.cashier.AppTestBase;
import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.text.PrefsManager;
import com.RENREVIK.app.cashier.text.ViewUtils;
import com.RENREVIK.app.cashier.ui.login.activity.LoginActivity;
import com.RENREVIK.app.cashier.ui.main.activity.MainActivity;
import com.RENREVIK.app.cashier.ui.merchant.activity.AccessPayActivity;

import org.junit.Test;

import stub.Rec;

/** A1-A4: start, log in, register and forgotten password, each from the launcher. */
public class AccountTest extends AppTestBase {

    @Test
    public void a1_startRoutesByGuideTokenAndRole() {
        // The first launch passes the guide. Reaching login stores the current version code as the
        // update time, which the next assertion checks. While the two stay equal, later launches
        // skip the guide.
        Activity login = throughGuideToLogin();
        assertEquals(ViewUtils.getVersionCode(), PrefsManager.getInstance().getUpdateTime());
        launch(); // no token: straight to login, no guide
        started(LoginActivity.class);

        // A successful login stores a token, so every later launch in this test takes the
        // token-check path instead of going straight to login.
        type(login, R.id.phoneEt_login, "13800000001");
        type(login, R.id.pwdEt_login, "123456");
        click(login, R.id.loginBtn_login);
        next(MainActivity.class);
        // a stored token is checked at start and routed by the account as the server now has it
        Rec me = server.store().userByPhone("13800000001");
        launch();
        started(MainActivity.class);
        // is_open 0 sends the account to AccessPayActivity with audit_result no. With is_open 1,
        // the status value itself is passed as audit_result, as status 2 shows.
        me.put("is_open", "0");
        launch();
        assertEquals("no", started(AccessPayActivity.class).getStringExtra("audit_result"));
        me.put("is_open", "1");
        me.put("status", "2");
        launch();
        assertEquals("2", started(AccessPayActivity.class).getStringExtra("audit_result"));
        // With status 1, role_id 2 and role_id 7 both reach main.
        me.put("status", "1");
        me.put("role_id", "2");
        launch();
        started(MainActivity.class);
        me.put("role_id", "7");
        launch();
        started(MainActivity.class);
        // reset_pwd 1 routes back to LoginActivity, which opens on the reset-password form: its
        // submit button shows and the login button is hidden.
        me.put("reset_pwd", "1");
        launch();
        // The intent returned by started is passed to start to get an activity whose views can be
        // read, and the idle lets the form switch settle.
        Activity reset = start(started(LoginActivity.class));
        idle(50);
        assertTrue(view(reset, R.id.submitBtn_refactorPwd).isShown());
        assertFalse(view(reset, R.id.loginBtn_login).isShown());
        // role_id 5 is refused: the launched activity shows the refusal text and LoginActivity is
        // started instead.
        me.put("role_id", "5");
        Activity refused = launch();
        started(LoginActivity.class);
        assertTrue(shown(refused, "您没有登录权限"));

        // a new version code shows the guide once more; its button then opens main
        me.put("role_id", "3");
        me.put("reset_pwd", "0");
        // Setting the stored update time to 0 makes it differ from the version code, which brings
        // the guide back. Role 3 and reset_pwd 0 are set first so that the token check ends at
        // main.
        PrefsManager.getInstance().setUpdateTime(0);
        Activity splash = launch();
        ViewPager guide = view(splash, R.id.viewPager_splash);
        await(() -> guide.getVisibility() == View.VISIBLE);
        // guideButton looks for the button on the page at index 3. Clicking it rewrites the update
        // time, so the final launch goes straight to main.
        guide.setCurrentItem(3);
        idle(50);
        guideButton(guide).performClick();
        started(MainActivity.class);
        assertEquals(ViewUtils.getVersionCode(), PrefsManager.getInstance().getUpdateTime());
        launch();
        started(MainActivity.class);
    }

    @Test
    public void a1_noNetworkOpensNetworkSettings() {
        // With no active network, the launch opens the system wireless settings instead of an app
        // screen.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        launch();
        Intent settings = shadowOf(app()).getNextStartedActivity();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.getAction());
    }

    @Test
    public void a2_loginStoresSessionAndOpensMain() {
        // This account is user type 7 with the goods flag off. The login stores its type, a
        // non-empty token and that flag, and puts the account's name in the drawer header.
        Activity main = loginAs("13800000007", "123456", MainActivity.class);
        assertEquals("7", PrefsManager.getInstance().getUserType());
        assertFalse(PrefsManager.getInstance().getToken().isEmpty());
        assertFalse(PrefsManager.getInstance().isAuthGoods());
        assertEquals("收银员小王", ((TextView) main.findViewById(R.id.nameTv_drawHeader)).getText().toString());
        // Each entry in requests() reads as the endpoint path followed by its outcome, so this
        // proves the login call was answered with success.
        assertTrue(server.requests().contains("api/public/login success"));
    }

    @Test
    public void a2_invalidPhoneAndWrongPassword() {
        Activity login = throughGuideToLogin();
        type(login, R.id.phoneEt_login, "1380000");
        type(login, R.id.pwdEt_login, "123456");
        // The error is set on the enclosing TextInputLayout, not on the EditText, so the loop
        // climbs parents until it finds one. A seven-digit number gets the error and keeps the
        // login button disabled.
        View layout = view(login, R.id.phoneEt_login);
        while (!(layout instanceof TextInputLayout)) layout = (View) layout.getParent();
        assertEquals("请输入正确的手机号", String.valueOf(((TextInputLayout) layout).getError()));
        assertFalse(view(login, R.id.loginBtn_login).isEnabled());
        // A valid number with the wrong password is sent and refused with the server's message.
        // The form stays shown and no token is stored.
        type(login, R.id.phoneEt_login, "13800000001");
        type(login, R.id.pwdEt_login, "654321");
        click(login, R.id.loginBtn_login);
        await(() -> shown(login, "密码错误"));
        assertTrue(view(login, R.id.loginBtn_login).isShown());
        assertTrue(PrefsManager.getInstance().getToken().isEmpty());
        // the eye shows the typed password at the first tap
        click(login, R.id.eyeIv_login);
        // The expected value is the text class combined with the visible-password variation, the
        // input type set when the password is shown.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                ((EditText) view(login, R.id.pwdEt_login)).getInputType());
    }

    @Test
    public void a3_registerWithSmsCodeAndAgreement() {
        Activity login = throughGuideToLogin();
        click(login, R.id.registerTv_login);
        idle(50);
        // The agreement link opens a slide-over layer whose WebView URL ends in reg_intro_hd. Back
        // closes the layer and leaves the register form in place.
        click(login, R.id.registerProtocolTv);
        assertTrue(view(login, R.id.slideLayer_register).isShown());
        assertTrue(shadowOf((WebView) view(login, R.id.wv_register)).getLastLoadedUrl().endsWith("reg_intro_hd"));
        login.onBackPressed();
        idle(50);
        assertFalse(view(login, R.id.slideLayer_register).isShown());

        type(login, R.id.phoneEt_register, "13700000001");
        // Requesting a code makes the stub server record one for the number and turns the button
        // into a disabled countdown; the await covers both.
        click(login, R.id.smsCodeTv_register);
        TextView sms = view(login, R.id.smsCodeTv_register);
        await(() -> server.lastSms("13700000001") != null && sms.getText().toString().endsWith("秒后重新获取"));
        assertFalse(sms.isEnabled());
        type(login, R.id.pwdEt_register, "abc123");
        // The code typed is the one the server recorded, so the test never depends on its value.
        type(login, R.id.smsEt_register, server.lastSms("13700000001"));
        click(login, R.id.registerBtn_register);
        // Registration ends on AccessPayActivity with a success toast. The new user has role 3,
        // is_open 0 and the typed password, and its uid is the one PrefsManager keeps.
        assertNotNull(started(AccessPayActivity.class));
        assertEquals("注册成功", lastToast());
        Rec u = server.store().userByPhone("13700000001");
        assertEquals("3 0 abc123", u.s("role_id") + " " + u.s("is_open") + " " + u.s("pwd"));
        assertEquals(u.s("uid"), PrefsManager.getInstance().getUid());
    }

    @Test
    public void a3_wrongSmsCodeIsRefused() {
        Activity login = throughGuideToLogin();
        click(login, R.id.registerTv_login);
        type(login, R.id.phoneEt_register, "13700000001");
        click(login, R.id.smsCodeTv_register);
        await(() -> server.lastSms("13700000001") != null);
        type(login, R.id.pwdEt_register, "abc123");
        // Picks a code that surely differs from the one sent: 4321 if the sent code is 1234,
        // otherwise 1234.
        type(login, R.id.smsEt_register, server.lastSms("13700000001").equals("1234") ? "4321" : "1234");
        click(login, R.id.registerBtn_register);
        await(() -> shown(login, "验证码错误"));
        // A refused code must leave no user record for the number.
        assertEquals(null, server.store().userByPhone("13700000001"));
    }

    @Test
    public void a4_forgotPasswordBySmsThenLogin() {
        Activity login = throughGuideToLogin();
        click(login, R.id.forgetPwdTv_login);
        idle(50);
        assertTrue(view(login, R.id.submitBtn_refactorPwd).isShown());
        // an unknown account gets the server's message and no countdown
        type(login, R.id.phoneEt_refactorPwd, "13700000009");
        click(login, R.id.smsCodeTv_refactorPwd);
        await(() -> shown(login, "该手机号未注册"));
        // The code button stays enabled because no countdown started for the unregistered number.
        assertTrue(view(login, R.id.smsCodeTv_refactorPwd).isEnabled());
        // A registered number gets a code. Submitting it with a new password returns to the login
        // form and rewrites pwd in the store, and logging in with that password then reaches main.
        type(login, R.id.phoneEt_refactorPwd, "13800000007");
        click(login, R.id.smsCodeTv_refactorPwd);
        await(() -> server.lastSms("13800000007") != null);
        type(login, R.id.smsEt_refactorPwd, server.lastSms("13800000007"));
        type(login, R.id.pwdEt_refactorPwd, "newpwd1");
        click(login, R.id.submitBtn_refactorPwd);
        await(() -> view(login, R.id.loginBtn_login).isShown());
        assertEquals("修改密码成功", lastToast());
        assertEquals("newpwd1", server.store().userByPhone("13800000007").s("pwd"));
        type(login, R.id.phoneEt_login, "13800000007");
        type(login, R.id.pwdEt_login, "newpwd1");
        click(login, R.id.loginBtn_login);
        next(MainActivity.class);
    }
}
