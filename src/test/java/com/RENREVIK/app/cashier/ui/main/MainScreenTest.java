/*
 * Drives the main screen after login and checks its pages against the stub server: the income
 * dashboard, the permission-gated grid, the paged message centre, scanning to log in another
 * terminal, the version check and download, the drawer header, about, and FAQ. Each test stores
 * loginAs's result in main, which the drawer, menu and title helpers read, so they work only after
 * that assignment. Navigation fires toolbar or drawer menu items by id and then idles so the page
 * switch settles before titles are read. Server state is seeded as Rec rows in the store and read
 * back after each action.
 */
package com.RENREVIK.app.cashier.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.TransitionDrawable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.RENREVIK.app.cashier.AppTestBase;
import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.component.UpdateService;
import com.RENREVIK.app.cashier.ui.client.activity.ClientActivity;
import com.RENREVIK.app.cashier.ui.deal.activity.DealActivity;
import com.RENREVIK.app.cashier.ui.main.activity.MainActivity;
import com.RENREVIK.app.cashier.ui.main.fragment.FAQFragment;
import com.RENREVIK.app.cashier.ui.proceed.activity.ProceedActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stub.Rec;

/** B1-B8: the main screen's dashboard, grid, messages, scan-to-login, update, drawer, about and FAQ, from the launcher. */
public class MainScreenTest extends AppTestBase {
    /**
     * Assigned by each test's loginAs call. Every helper below reads it, so it must be set before
     * any of them runs.
     */
    private Activity main;

    @Test
    public void b1_incomeDashboardReloadsOnPushBroadcast() {
        // Seeding a 12.50 payment before login makes the first dashboard load show 12.50 income
        // from one deal.
        pay("12.50");
        main = loginAs("13800000001", "123456", MainActivity.class);
        ViewPager pager = view(main, R.id.vp_main);
        await(() -> shown(main, "今日收入(元)\n12.50") && shown(main, "交易笔数(笔)\n1"));
        // The second payment appears only after a reload, which the broadcast below triggers:
        // 12.50 + 7.50 gives 20.00 from two deals.
        pay("7.50");
        // delivered as the push client delivers a custom message to the app
        app().sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").addCategory(app().getPackageName())
                .putExtra("cn.jpush.android.MESSAGE", "收款 7.50 元"));
        await(() -> shown(main, "今日收入(元)\n20.00") && shown(main, "交易笔数(笔)\n2"));
        // Switching without animation to page index 3 shows the month figures, whose toolbar title
        // is checked next.
        pager.setCurrentItem(3, false);
        // the four periods reload side by side: the month's answer may come after the day's
        await(() -> shown(main, "本月收入(元)\n20.00"));
        assertEquals("本月收入", title());
        // The service endpoint must have answered successfully at least eight times over the load
        // at start and the reload after the broadcast; more calls are allowed.
        long loads = server.requests().stream().filter("api/shopnews/service success"::equals).count();
        assertTrue(String.valueOf(loads), loads >= 8);
    }

    @Test
    public void b2_agentGridOpensClients() {
        main = loginAs("13900000001", "123456", MainActivity.class);
        // the shop list asked at every start is empty for an agent, and no refusal shows
        await(() -> server.requests().contains("api/public/store_down success"));
        settled();
        assertFalse(shown(main, "您没有此权限"));
        GridView grid = view(main, R.id.gv_main);
        // The agent sees three grid entries, including the clients entry, and position 0 opens
        // ClientActivity.
        assertEquals(3, grid.getAdapter().getCount());
        assertTrue(shown(main, "客户"));
        grid.performItemClick(null, 0, 0);
        started(ClientActivity.class);
    }

    @Test
    public void b2_cashierWithoutFlagGetsNoPermission() {
        main = loginAs("13800000007", "123456", MainActivity.class);
        GridView grid = view(main, R.id.gv_main);
        // The cashier sees seven entries, each gated by its own account flag. Position 3 shows the
        // refusal toast and starts nothing, while positions 1 and 0 start their activities.
        assertEquals(7, grid.getAdapter().getCount());
        grid.performItemClick(null, 3, 3); // goods: auth_goods is off
        assertEquals("您没有此权限", lastToast());
        assertNull(shadowOf(app()).getNextStartedActivity());
        grid.performItemClick(null, 1, 1); // deals: auth_bill is on
        started(DealActivity.class);
        grid.performItemClick(null, 0, 0);
        started(ProceedActivity.class);
    }

    @Test
    @Config(qualifiers = "w360dp-h480dp-xhdpi")
    public void b3_messagesPageDetailAndDelete() {
        // Twelve unread messages for uid 101, dated thirty days back and each one second older
        // than the one before, are added to any seeded rows.
        long old = System.currentTimeMillis() / 1000 - 30 * 86400;
        for (int i = 0; i < 12; i++)
            server.store().rows("messages").add(new Rec().with("id", "99" + i).with("uid", "101").with("title", "通知" + i)
                    .with("content", "<p>内容" + i + "</p>").with("create_time", String.valueOf(old - i))
                    .with("update_time", String.valueOf(old - i)).with("is_read", 0));
        main = loginAs("13800000001", "123456", MainActivity.class);
        Toolbar toolbar = view(main, R.id.toolbar);
        // The messages icon switches to its dot variant once unread messages are known, and the
        // test waits for that before opening the list.
        await(() -> shadowOf(toolbar.getMenu().findItem(R.id.menu0_main).getIcon()).getCreatedFromResId() == R.mipmap.ic_msg_dot);
        menu(R.id.menu0_main);
        assertEquals("消息中心", title());
        RecyclerView rv = view(main, R.id.rv_msg);
        // all counts every message for uid 101, seeded or added. The first page holds ten, and
        // scrolling far down loads the rest until the adapter holds all of them.
        int all = server.rows("messages").stream().filter(m -> "101".equals(m.s("uid"))).mapToInt(m -> 1).sum();
        await(() -> rv.getAdapter().getItemCount() == 10);
        rv.scrollBy(0, 10000);
        await(() -> rv.getAdapter().getItemCount() == all);

        rv.scrollToPosition(0);
        idle(50);
        // The top row's title locates its store record. The detail page must show that record's
        // HTML content rendered to plain text, and opening it sets is_read to 1 in the store.
        String first = ((TextView) rv.getChildAt(0).findViewById(R.id.titleTv_item_msg)).getText().toString();
        Rec msg = server.store().find("messages", "title", first);
        rv.getChildAt(0).performClick();
        TextView content = view(main, R.id.contentTv_msg);
        String text = Html.fromHtml(msg.s("content")).toString().trim();
        await(() -> content.isShown() && content.getText().toString().contains(text));
        assertEquals("消息详情", title());
        assertEquals("1", msg.s("is_read"));
        // Delete on the detail page returns to the list with one row fewer and removes the record
        // from the store.
        menu(R.id.menu3_main);
        await(() -> rv.getAdapter().getItemCount() == all - 1 && rv.isShown());
        assertEquals("消息中心", title());
        assertNull(server.store().find("messages", "id", msg.s("id")));
    }

    @Test
    public void b4_scanToLoginOnAnotherTerminal() {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main = loginAs("13800000001", "123456", MainActivity.class);
        menu(R.id.menu4_main);
        assertEquals("扫码登录", title());
        ZXingView scanner = view(main, R.id.zxingView_scan2Login);
        // playFrame hands the scanner an encoded image as a camera frame. This first code is
        // rejected with the invalid-code text; back closes the page and the menu reopens it for a
        // second code that is accepted.
        scanner.playFrame(QRCodeEncoder.syncEncodeQRCode("http://other.example/x", 300, Color.BLACK));
        assertTrue(shown(main, "二维码无效!"));
        main.onBackPressed();
        idle(50);
        menu(R.id.menu4_main);
        scanner.playFrame(QRCodeEncoder.syncEncodeQRCode("examplepay7f3a9c", 300, Color.BLACK));
        assertTrue(view(main, R.id.confirmLl_scan2Login).isShown());
        // Confirming makes the server record a screen login holding the scanned value and the
        // user's uid 101, then returns to the cashier home page.
        click(main, R.id.confirmTv_scan2login);
        await(() -> "登录成功".equals(lastToast()) && "收银台".equals(title()));
        Rec login = server.rows("screen_logins").get(0);
        assertEquals("examplepay7f3a9c 101", login.s("random") + " " + login.s("uid"));
    }

    @Test
    public void b5_newerVersionOffersDownload() {
        String apk = server.baseUrl() + "stub/files/cashier-1.1.apk";
        // This version row is taken as newer, so the check after login shows the dialog. The
        // escaped \r\n pairs in change_log become real line breaks in the message.
        server.store().rows("versions").add(new Rec().with("client", "android").with("versionCode", "2").with("versionName", "1.1")
                .with("apk_url", apk).with("change_log", "修复问题\\r\\n新增功能"));
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main = loginAs("13800000001", "123456", MainActivity.class);
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialogShows(dialog, "版本更新: v1.1\r\n更新内容:\r\n修复问题\r\n新增功能"));
        // The positive button starts UpdateService with the apk URL. Other services may have
        // started earlier, so the loop skips them until it reaches UpdateService.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(50);
        Intent service;
        do service = shadowOf(app()).getNextStartedService();
        while (service != null && !UpdateService.class.getName().equals(service.getComponent().getClassName()));
        assertEquals(apk, service.getStringExtra("download_url"));
        // Running the service with that intent files exactly one DownloadManager request.
        Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1);
        DownloadManager dm = (DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(dm).getRequestCount());
    }

    @Test
    public void b5_nothingNewerAtUpdateCheck() {
        main = loginAs("13800000001", "123456", MainActivity.class);
        // No newer version is seeded. Once the check's answer is handled, no AlertDialog shows,
        // and the manual check from About gives the up-to-date toast.
        await(() -> server.requests().contains("api/app/app_update success"));
        settled(); // its answer has been handled: no dialog
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        drawer(R.id.drawer_about);
        view(main, R.id.versionLcv_about).performClick();
        await(() -> "当前已是最新版本".equals(lastToast()));
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // Glide decodes the downloaded logo for real
    public void b6_drawerShowsShopLogoAndNameAndOpensProfile() {
        main = loginAs("13800000001", "123456", MainActivity.class);
        NavigationView nav = view(main, R.id.navigation);
        TextView name = nav.getHeaderView(0).findViewById(R.id.nameTv_drawHeader);
        // The drawer header shows the shop's name straight after login, while the logo arrives
        // later from coupon_logo.
        assertEquals("示例小店", name.getText().toString());
        ImageView logo = nav.getHeaderView(0).findViewById(R.id.avatarIv_drawHeader);
        // Glide cross-fades from the placeholder once the logo_url image has loaded
        await(() -> server.requests().contains("api/coupon/coupon_logo success") && logo.getDrawable() instanceof TransitionDrawable);
        // Tapping the logo opens the profile page. Choosing About from the drawer then replaces
        // it, which hides the profile's refresh layout.
        logo.performClick();
        idle(50);
        assertEquals("个人信息", title());
        // a drawer item picked over the profile page replaces it
        drawer(R.id.drawer_about);
        assertEquals("关于我们", title());
        assertFalse(view(main, R.id.srl_profile).isShown());
    }

    @Test
    public void b7_aboutShowsVersionAndCallsSupport() {
        // With CALL_PHONE granted, the support entry starts an ACTION_CALL intent to the support
        // number.
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        main = loginAs("13800000001", "123456", MainActivity.class);
        drawer(R.id.drawer_about);
        assertEquals("关于我们", title());
        assertTrue(shown(main, "版本号 V1.0"));
        view(main, R.id.customerLcv_about).performClick();
        Intent call = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:4000000000", call.getAction() + " " + call.getDataString());
    }

    @Test
    public void b8_faqPageInWebViewReloads() {
        main = loginAs("13800000001", "123456", MainActivity.class);
        drawer(R.id.drawer_faq);
        assertEquals("常见问题", title());
        WebView web = view(main, R.id.wv_faq);
        // The FAQ page loads this URL. After the WebView is blanked, the fragment's refresh
        // callback must load the same URL again; the fragment is found among the activity's
        // fragments.
        String url = "http://app.example/index.php?s=Api/App/question_hd";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        web.loadUrl("about:blank");
        for (Fragment f : ((MainActivity) main).getSupportFragmentManager().getFragments())
            if (f instanceof FAQFragment) ((SwipeRefreshLayout.OnRefreshListener) f).onRefresh();
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Back from FAQ returns to the cashier home page and hides the WebView.
        main.onBackPressed();
        idle(50);
        assertEquals("收银台", title());
        assertFalse(web.isShown());
    }

    // ---- helpers ----

    /** A paid payment to the seeded merchant (101), now: what a collected payment leaves in the store. */
    private void pay(String price) {
        // Times are seconds since the epoch, like the other time fields in these rows. The id is
        // built from the price, so each distinct price gives a distinct id.
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        server.store().rows("payments").add(new Rec().with("id", "7" + price).with("mid", "101").with("checker", "101")
                .with("price", price).with("price_back", "0.00").with("pay_mode", "2").with("status", "1")
                .with("paystyle_id", "1").with("paytime", now).with("time", now).with("remark", "T" + price));
    }

    private void drawer(int item) {
        ((NavigationView) view(main, R.id.navigation)).getMenu().performIdentifierAction(item, 0);
        idle(50);
    }

    private void menu(int item) {
        Toolbar toolbar = view(main, R.id.toolbar);
        // Fails if the item is hidden. Otherwise it fires the item and idles, the same way drawer
        // does.
        assertTrue(toolbar.getMenu().findItem(item).isVisible());
        toolbar.getMenu().performIdentifierAction(item, 0);
        idle(50);
    }

    private String title() {
        // Reads the toolbar's own title view, which is where the tests expect each page's name.
        return ((TextView) view(main, R.id.toolbar_title)).getText().toString();
    }

    private static boolean dialogShows(Dialog dialog, String text) {
        // Compares the dialog's standard message view exactly, and returns false when the dialog
        // has no such view.
        TextView message = dialog.findViewById(android.R.id.message);
        return message != null && text.equals(message.getText().toString());
    }
}
