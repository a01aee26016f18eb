/*
 * Drives the cashier app under Robolectric from a logged-in main screen: drawer and toolbar items
 * open the settings, profile, staff, add/edit cashier and switch-shop pages, and each test checks
 * both the views and the rows the test server keeps. Every test first sets the main field through
 * loginAs or openStaff, because helpers such as drawer, menu, title, content and snack all read
 * that activity. A shadow of the push interface records the alias and tags the app registers, and
 * forgetPushCalls clears them before each test. Replies and page changes land on later looper
 * turns, so the tests wait with await and idle.
 */
package com.RENREVIK.app.cashier.ui.main;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.g;

import com.RENREVIK.app.cashier.AppTestBase;
import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.component.ForceLoginService;
import com.RENREVIK.app.cashier.text.PrefsManager;
import com.RENREVIK.app.cashier.ui.deal.activity.DealActivity;
import com.RENREVIK.app.cashier.ui.login.activity.LoginActivity;
import com.RENREVIK.app.cashier.ui.main.activity.MainActivity;
import com.RENREVIK.app.cashier.widget.LineControllerView;

import java.util.ArrayList;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.Rec;

/** B9-B16: settings, profile, staff, shops and push, each from the launcher through the drawer / toolbar. */
@Config(shadows = SettingsStaffTest.PushClient.class)
public class SettingsStaffTest extends AppTestBase {
    /**
     * Each test sets this before calling any helper, since the helpers look up the toolbar, drawer
     * and snackbars only in this activity.
     */
    private Activity main;

    /** The push client as the app calls it: keeps what the app hands its alias/tags call. */
    @Implements(JPushInterface.class)
    public static class PushClient {
        /**
         * These are static because the shadowed method is static, so they outlive a single test in
         * the same JVM; forgetPushCalls resets them.
         */
        static String alias;
        static Set<String> tags;

        /**
         * Replaces the library method, so only these two fields change; the callback is dropped
         * and the app never receives a result.
         */
        @Implementation
        protected static void setAliasAndTags(Context context, String alias, Set<String> tags, g callback) {
            PushClient.alias = alias;
            PushClient.tags = tags;
        }
    }

    /**
     * Without this reset, an earlier test's registration would stay in the fields, and the logout
     * check could not tell a cleared registration from a leftover one.
     */
    @Before
    public void forgetPushCalls() {
        PushClient.alias = null;
        PushClient.tags = null;
    }

    @Test
    public void settingsVoiceCacheAndLogout() {
        main = loginAs("13800000001", "123456", MainActivity.class);
        drawer(R.id.drawer_setting);
        assertEquals("设置", title());
        LineControllerView voice = view(main, R.id.voiceBroadcastLcv_settings);
        assertTrue(sw(voice).isChecked());
        sw(voice).performClick();
        // Turning the switch off must reach both the server row (voice_open "0") and the local
        // prefs; await polls until both hold.
        await(() -> "0".equals(user("13800000001").s("voice_open")) && "0".equals(PrefsManager.getInstance().getVoiceState()));

        // Glide writes the drawer's logo into the cache dir before it shows it: clear only after that
        ImageView logo = ((NavigationView) view(main, R.id.navigation)).getHeaderView(0).findViewById(R.id.avatarIv_drawHeader);
        // The header image holds a TransitionDrawable once the loaded logo is being shown, which
        // is the sign used here that the file is already in the cache.
        await(() -> logo.getDrawable() instanceof TransitionDrawable);
        LineControllerView cache = view(main, R.id.clearCacheLcv_settings);
        // A non-empty size shows there is something to clear before the clear runs.
        assertFalse(cache.getContent().isEmpty());
        cache.performClick();
        // Clearing asks for confirmation in a popup, and btn2 is the button that goes ahead with
        // it.
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.btn2Tv_pw).performClick();
        await(() -> "缓存清理成功".equals(toast()));

        while (shadowOf(app()).getNextStoppedService() != null) ;
        // The loop above emptied the stopped-service queue, so the check after logout sees only
        // the services that logout itself stopped.
        click(main, R.id.exitBtn_settings);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        next(LoginActivity.class);
        assertTrue(main.isFinishing());
        // Logout registers an empty alias and an empty tag set, which concatenate to "[]". If the
        // app never called, the reset values would give "nullnull".
        assertEquals("[]", PushClient.alias + PushClient.tags);
        assertEquals(ForceLoginService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
        assertTrue(server.requests().contains("api/public/logout success"));
        // the old token is refused: a new start checks it and lands on the login screen
        launch();
        next(LoginActivity.class);
    }

    @Test
    public void settingsOpensChangePassword() {
        main = loginAs("13800000001", "123456", MainActivity.class);
        drawer(R.id.drawer_setting);
        view(main, R.id.refactorPwdLcv_settings).performClick();
        Activity login = next(LoginActivity.class);
        // The login screen also serves for the password change, and the refactor_pwd extra selects
        // that mode. idle(50) lets the layout switch before the checks, which find the phone field
        // shown and the login button hidden.
        assertTrue(login.getIntent().getBooleanExtra("refactor_pwd", false));
        idle(50);
        assertTrue(view(login, R.id.phoneEt_refactorPwd).isShown());
        assertFalse(view(login, R.id.loginBtn_login).isShown());
    }

    @Test
    public void profileOfMerchant() {
        main = loginAs("13800000001", "123456", MainActivity.class);
        // Tapping the header name opens the profile page; the page and its rows depend on the
        // account, as the agent test shows.
        headerName().performClick();
        idle(50);
        assertEquals("个人信息", title());
        LineControllerView name = view(main, R.id.merchantNameLcv_profile);
        // The name row is polled because the profile fills in after a request; the remaining rows
        // are checked right after it without waiting.
        await(() -> "示例小店".equals(name.getContent()));
        assertTrue(name.isShown());
        assertEquals("个体工商户", content(R.id.merchantTypeLcv_profile));
        assertEquals("示例代理", content(R.id.delegateNameLcv_profile));
        assertEquals("广东省 深圳市 南山区", content(R.id.merchantAddressLcv_profile));
    }

    @Test
    public void profileOfAgent() {
        // This seeded phone belongs to an agent, so the title and rows switch to the agent set and
        // the merchant name row stays hidden.
        main = loginAs("13900000001", "123456", MainActivity.class);
        headerName().performClick();
        idle(50);
        assertEquals("代理商信息", title());
        LineControllerView name = view(main, R.id.dailiNameLcv_profile);
        await(() -> "示例代理".equals(name.getContent()));
        assertTrue(name.isShown());
        assertEquals("301", content(R.id.delegateNumLcv_profile));
        assertEquals("创业路8号", content(R.id.delegateDetailLcv_profile));
        assertFalse(view(main, R.id.merchantNameLcv_profile).isShown());
    }

    @Test
    @Config(qualifiers = "w360dp-h480dp-xhdpi")
    public void staffListPagesOnScroll() {
        // Adds 24 cashiers (i = 10..33, uids 910..933, phones 13800000110..13800000133) with
        // role_id 7 and boss 101, the same values the add test expects on a new cashier. Together
        // with the one seeded cashier, the list holds 25 rows.
        for (int i = 10; i < 34; i++)
            server.store().rows("users").add(new Rec().with("uid", "9" + i).with("role_id", "7").with("boss", "101")
                    .with("user_phone", "138000001" + i).with("user_name", "收银员" + i));
        main = loginAs("13800000001", "123456", MainActivity.class);
        drawer(R.id.drawer_manage);
        assertEquals("收银员管理", title());
        RecyclerView rv = view(main, R.id.rv_cashier);
        // Rows arrive 10 at a time: 10 at first, 20 after one scroll to the bottom, then the last
        // 5 for a total of 25.
        await(() -> rv.getAdapter().getItemCount() == 10);
        rv.scrollBy(0, 10000);
        await(() -> rv.getAdapter().getItemCount() == 20);
        rv.scrollBy(0, 10000);
        await(() -> rv.getAdapter().getItemCount() == 25);

        // Back at the top, row 0 opens the edit page of the cashier numbered 201, the same one
        // openSeededCashier expects.
        rv.scrollToPosition(0);
        idle(50);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        LineControllerView no = view(main, R.id.NOLcv_editEmployee);
        await(() -> "201".equals(no.getContent()));
        assertTrue(no.isShown());
    }

    @Test
    public void addCashierWithPermissions() {
        main = openStaff();
        menu(R.id.menu1_main);
        assertEquals("添加收银员", title());
        edit(view(main, R.id.nameLcv_addEmployee), "收银员小张");
        edit(view(main, R.id.phoneLcv_addEmployee), "13800000123");
        // Both switches start off here; the expected record below shows they set auth_bill and
        // auth_goods to 1, while report, member and coupon stay 0.
        sw(view(main, R.id.turnoverLcv_addEmployee)).performClick();
        sw(view(main, R.id.goodsManageLcv_addEmployee)).performClick();
        click(main, R.id.addBtn_addEmployee);
        await(() -> "添加成功".equals(toast()) && "收银员管理".equals(title()));
        Rec u = user("13800000123");
        // The fields are joined into one string so a mismatch shows all of them at once: name,
        // role_id, boss, then the five auth flags.
        assertEquals("收银员小张 7 101 1 0 1 0 0", u.s("user_name") + " " + u.s("role_id") + " " + u.s("boss") + " "
                + u.s("auth_bill") + " " + u.s("auth_report") + " " + u.s("auth_goods") + " " + u.s("auth_member") + " " + u.s("auth_coupon"));
        RecyclerView rv = view(main, R.id.rv_cashier);
        // The seeded cashier plus the new one makes 2 rows.
        await(() -> rv.getAdapter().getItemCount() == 2);
    }

    @Test
    public void addStaffRefusesMissingNameAndBadPhone() {
        main = openStaff();
        // Counted before the attempts, because none of the refused submits may add a row.
        int users = server.rows("users").size();
        menu(R.id.menu1_main);
        click(main, R.id.addBtn_addEmployee);
        // An empty name is caught at once; snack idles the looper itself, so no await is needed
        // here.
        assertTrue(snack("请输入姓名"));
        edit(view(main, R.id.nameLcv_addEmployee), "小张");
        click(main, R.id.addBtn_addEmployee);
        assertTrue(snack("请输入手机号"));
        edit(view(main, R.id.phoneLcv_addEmployee), "12345");
        click(main, R.id.addBtn_addEmployee);
        // The bad phone format is awaited rather than asserted once, so its snackbar may appear
        // after more than one looper turn.
        await(() -> snack("手机号格式错误"));
        assertEquals(users, server.rows("users").size());
    }

    @Test
    public void editCashierPermissionsTurnoverAndDelete() {
        main = openStaff();
        openSeededCashier();
        assertEquals("13800000007", content(R.id.phoneLcv_editEmployee));
        LineControllerView goods = view(main, R.id.goodsManageLcv_editEmployee);
        // The seeded cashier starts with goods off and turnover on. Flipping goods updates the
        // server row in place, and auth_member stays "1".
        assertFalse(sw(goods).isChecked());
        assertTrue(sw(view(main, R.id.turnoverLcv_editEmployee)).isChecked());
        sw(goods).performClick();
        await(() -> "1".equals(user("13800000007").s("auth_goods")));
        assertEquals("1", user("13800000007").s("auth_member"));

        // The check button starts the deal list for this cashier: fetch_cashier is set and data_id
        // carries the cashier number 201.
        click(main, R.id.checkBtn_editEmployee);
        Intent deal = shadowOf(app()).getNextStartedActivity();
        assertEquals(DealActivity.class.getName(), deal.getComponent().getClassName());
        assertTrue(deal.getBooleanExtra("fetch_cashier", false));
        assertEquals("201", deal.getStringExtra("data_id"));

        click(main, R.id.deleteBtn_editEmployee);
        // Deletion asks in a popup; here btn1 confirms, unlike btn2 in the cache popup.
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.btn1Tv_pw).performClick();
        // After deletion the server has no row for the phone, and with no cashier left the
        // empty-list text shows.
        await(() -> user("13800000007") == null && view(main, R.id.noEmployeeTv_cashier).isShown());
    }

    @Test
    public void renameCashier() {
        main = openStaff();
        openSeededCashier();
        view(main, R.id.nameLcv_editEmployee).performClick();
        idle(50);
        assertEquals("修改姓名", title());
        LineControllerView name = view(main, R.id.editLcv_editName);
        assertEquals("收银员小王", name.getEditContent());
        // Saving an empty name must be refused with a snackbar before the real rename is tried.
        edit(name, "");
        menu(R.id.menu2_main);
        assertTrue(snack("请输入姓名"));
        edit(name, "收银员老王");
        menu(R.id.menu2_main);
        LineControllerView shown = view(main, R.id.nameLcv_editEmployee);
        // Back on the edit page, the name row shows the new name once the save has gone through,
        // and the server row matches it.
        await(() -> "收银员老王".equals(shown.getContent()) && shown.isShown());
        assertEquals("收银员老王", user("13800000007").s("user_name"));
    }

    @Test
    public void switchShop() {
        main = loginAs("13800000001", "123456", MainActivity.class);
        drawer(R.id.switch_shop);
        assertEquals("切换门店", title());
        RecyclerView rv = view(main, R.id.rv_switchShop);
        // The merchant has two shops; the first one is the current shop and is checked.
        await(() -> rv.getAdapter().getItemCount() == 2 && rv.getChildCount() == 2);
        assertTrue(((CheckBox) rv.getChildAt(0).findViewById(R.id.cb_shopItem)).isChecked());
        View second = rv.getChildAt(1);
        assertEquals("示例小店(二店)", ((TextView) second.findViewById(R.id.nameTv_shopItem)).getText().toString());
        // Picking the second shop returns to the cashier home, renames the drawer header and
        // stores 13800000002 as the sub phone.
        second.performClick();
        await(() -> "收银台".equals(title()) && "示例小店(二店)".equals(headerName().getText().toString()));
        assertEquals("13800000002", PrefsManager.getInstance().getSubPhone());
        // the session now works on the second shop
        headerName().performClick();
        LineControllerView name = view(main, R.id.merchantNameLcv_profile);
        await(() -> "示例小店(二店)".equals(name.getContent()));
    }

    @Test
    public void pushAliasAndForceLoginServiceAtMainStart() {
        main = loginAs("13800000001", "123456", MainActivity.class);
        // At main start the app registers the logged-in phone as the alias and as the only tag,
        // which gives "13800000001[13800000001]".
        assertEquals("13800000001[13800000001]", PushClient.alias + PushClient.tags);
        Intent service;
        // Skips other started services until ForceLoginService turns up or the queue runs out;
        // null means the service was never started.
        do service = shadowOf(app()).getNextStartedService();
        while (service != null && !ForceLoginService.class.getName().equals(service.getComponent().getClassName()));
        assertNotNull("ForceLoginService not started", service);
    }

    // ---- helpers ----

    private Activity openStaff() {
        // Also sets main so the helpers work. The list must show exactly the seeded cashier, by
        // adapter count and child count, so callers can take child 0 as a laid-out row.
        Activity a = loginAs("13800000001", "123456", MainActivity.class);
        main = a;
        drawer(R.id.drawer_manage);
        RecyclerView rv = view(a, R.id.rv_cashier);
        await(() -> rv.getAdapter().getItemCount() == 1 && rv.getChildCount() == 1);
        return a;
    }

    /**
     * Needs openStaff first. It opens the seeded cashier from child 0 and waits for number 201;
     * the title stays that of the staff page.
     */
    private void openSeededCashier() {
        RecyclerView rv = view(main, R.id.rv_cashier);
        assertEquals("收银员小王", ((TextView) rv.getChildAt(0).findViewById(R.id.cashierNameTv_item)).getText().toString());
        rv.getChildAt(0).performClick();
        LineControllerView no = view(main, R.id.NOLcv_editEmployee);
        await(() -> "201".equals(no.getContent()) && no.isShown());
        assertEquals("收银员管理", title());
    }

    /**
     * Checks that the item is visible first, so the test fails when this account's drawer lacks
     * the item instead of triggering it anyway; idle(50) lets the page switch.
     */
    private void drawer(int item) {
        NavigationView nav = view(main, R.id.navigation);
        assertTrue(nav.getMenu().findItem(item).isVisible());
        nav.getMenu().performIdentifierAction(item, 0);
        idle(50);
    }

    /**
     * Same visibility check as drawer, for items in the toolbar menu.
     */
    private void menu(int item) {
        Toolbar toolbar = view(main, R.id.toolbar);
        assertTrue(toolbar.getMenu().findItem(item).isVisible());
        toolbar.getMenu().performIdentifierAction(item, 0);
        idle(50);
    }

    private String content(int id) {
        return ((LineControllerView) view(main, id)).getContent();
    }

    /**
     * The name in the first drawer header view. Tapping it opens the profile, and it shows the
     * current shop's name.
     */
    private TextView headerName() {
        NavigationView nav = view(main, R.id.navigation);
        return nav.getHeaderView(0).findViewById(R.id.nameTv_drawHeader);
    }

    private String title() {
        return ((TextView) view(main, R.id.toolbar_title)).getText().toString();
    }

    /**
     * Linear search of the server's users by phone. It returns null when there is no match, which
     * the delete test relies on.
     */
    private Rec user(String phone) {
        for (Rec u : server.rows("users")) if (phone.equals(u.s("user_phone"))) return u;
        return null;
    }

    private static SwitchCompat sw(LineControllerView row) {
        return child(row, SwitchCompat.class);
    }

    private static void edit(LineControllerView row, String text) {
        child(row, EditText.class).setText(text);
    }

    /**
     * Searches direct children only and returns the first match; if none is found it throws
     * AssertionError, so a row without that widget fails the test.
     */
    private static <T extends View> T child(ViewGroup group, Class<T> cls) {
        for (int i = 0; i < group.getChildCount(); i++)
            if (cls.isInstance(group.getChildAt(i))) return cls.cast(group.getChildAt(i));
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /**
     * Reads the text from the toast's own layout field tv_toast_msg; null when no toast has been
     * shown yet.
     */
    private static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_msg)).getText().toString();
    }

    /** A Snackbar with this text is up in the main window. */
    private boolean snack(String text) {
        // Idles first so a snackbar posted by the last click is laid out. Only shown views with
        // the snackbar text id count, so the same text elsewhere on the page does not match.
        shadowOf(getMainLooper()).idle();
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) if (v.getId() == R.id.snackbar_text && v.isShown()) return true;
        return false;
    }
}
