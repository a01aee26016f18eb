/*
 * Robolectric tests that drive the cashier app from login through the bills list, bill detail,
 * data and trend reports, and the member screens, all against the stub server. Each test adds rows
 * to server.store(), opens a screen through the shared PayTest and AppTestBase helpers, and then
 * polls with await until the views show what the stub answered. Bill times are epoch seconds
 * offset from the base class's now, so "today", "yesterday" and "three days back" all move with
 * the clock. The helpers at the end act as the finger: menu, press and drag each idle the main
 * looper afterwards so that listeners and popups have run before the next check. openDeal waits
 * for both first loads to be answered before a test changes a filter.
 */
package com.RENREVIK.app.cashier.ui.deal;

import static android.os.Looper.getMainLooper;
import static com.RENREVIK.app.cashier.ui.proceed.PayTest.clickIn;
import static com.RENREVIK.app.cashier.ui.proceed.PayTest.frag;
import static com.RENREVIK.app.cashier.ui.proceed.PayTest.lcv;
import static com.RENREVIK.app.cashier.ui.proceed.PayTest.openFromGrid;
import static com.RENREVIK.app.cashier.ui.proceed.PayTest.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.RENREVIK.app.cashier.AppTestBase;
import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.ui.deal.activity.DealActivity;
import com.RENREVIK.app.cashier.ui.main.activity.MainActivity;
import com.RENREVIK.app.cashier.ui.proceed.PayTest;
import com.RENREVIK.app.cashier.ui.members.activity.MembersManageActivity;
import com.RENREVIK.app.cashier.ui.report.activity.ReportActivity;
import com.RENREVIK.app.cashier.ui.report.fragment.TrendReportFragment;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import stub.Rec;

/** Jobs D1-D4 (bills, bill detail, data and trend reports) and E1-E2 (members), from the start. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BillsReportsMembersTest extends AppTestBase {
    /**
     * One day in seconds. It is subtracted from now, which is also in seconds, when bill and
     * member times are built.
     */
    private static final long DAY = 86400;

    // D1: the merchant's bills by time, pay way and a custom date range picked on the wheel
    @Test
    public void d1_merchantBillsByTimePayWayAndDateRange() {
        // Merchant 101 gets 10.00 and 20.00 today, 30.00 refunded yesterday and 40.00 three days
        // back. The 50.00 belongs to shop 102, so it never shows in this merchant's list.
        seedBills();
        Activity deal = openDeal("13800000001");
        await(() -> bills(deal).equals(Arrays.asList("10.00", "20.00"))); // 今天
        // Entry 1 of the time box leaves only 7003, which was paid exactly one day before now.
        menu(deal, R.id.cb1_deal, 1);
        await(() -> bills(deal).equals(Arrays.asList("30.00")));
        assertEquals("昨天", text(deal, R.id.cb1_deal));
        menu(deal, R.id.cb1_deal, 0);
        // Entry 2 of the pay-way box keeps only today's wallet "2" bill. 7004 is also wallet "2"
        // but falls outside today, because the time box was set back to entry 0 just before.
        menu(deal, R.id.cb2_deal, 2);
        await(() -> bills(deal).equals(Arrays.asList("20.00")));
        assertEquals("支付宝", text(deal, R.id.cb2_deal));
        menu(deal, R.id.cb2_deal, 0);
        // With both boxes back at entry 0, the list returns to today's two bills.
        await(() -> bills(deal).size() == 2);
        // 自定义时间: the start two days back on the wheel, the end today
        menu(deal, R.id.cb1_deal, 6);
        View range = popup();
        View wheel = range.findViewById(R.id.datePicker_datePw);
        // Confirming before any date is picked must be refused with the hint text.
        clickIn(range, R.id.btn2Tv_datePw);
        assertTrue(shows(range, "请选择开始时间和结束时间"));
        // A huge upward drag runs the wheel to one end, and the tap that follows moves it two
        // rows. The assertion after these two steps shows that the start date ends up two days
        // before today.
        drag(wheel, -1e6f);
        drag(wheel, 0);
        LocalDate today = LocalDate.now(ZoneId.systemDefault());
        assertEquals(today.minusDays(2).toString(), ((TextView) range.findViewById(R.id.startTimeTv_datePw)).getText());
        // The second radio button switches the wheel to the end date. One tap then puts the end
        // before the start, and the next confirm is refused.
        press(range, R.id.rb2_datePw);
        drag(wheel, 0);
        clickIn(range, R.id.btn2Tv_datePw);
        assertTrue(shows(range, "开始时间不能超过结束时间"));
        // The same huge drag brings the end date to today, as the next assertion checks.
        drag(wheel, -1e6f);
        assertEquals(today.toString(), ((TextView) range.findViewById(R.id.endTimeTv_datePw)).getText());
        clickIn(range, R.id.btn2Tv_datePw);
        // The range from two days back to today holds all three of the merchant's most recent
        // bills. 7004, three days back, stays out.
        await(() -> bills(deal).equals(Arrays.asList("10.00", "20.00", "30.00")));
        // substring(5) drops the "yyyy-" of an ISO date, so the box label reads "MM-dd至MM-dd".
        assertEquals(today.minusDays(2).toString().substring(5) + "至" + today.toString().substring(5), text(deal, R.id.cb1_deal));
    }

    // D1 per staff: the merchant's staff screen -> a cashier's turnover (Api/shopnews/customer_coin)
    @Test
    public void d1_cashierTurnoverFromStaff() {
        seedBills();
        Activity main = loginAs("13800000001", "123456", MainActivity.class);
        ((NavigationView) view(main, R.id.navigation)).getMenu().performIdentifierAction(R.id.drawer_manage, 0);
        RecyclerView staff = view(main, R.id.rv_cashier);
        await(() -> staff.getChildCount() == 1);
        staff.getChildAt(0).performClick();
        await(() -> view(main, R.id.checkBtn_editEmployee).isShown());
        click(main, R.id.checkBtn_editEmployee);
        Activity deal = next(DealActivity.class);
        // Only 7002 carries a non-zero checker (201), so the cashier's turnover is that single
        // 20.00 bill.
        await(() -> bills(deal).equals(Arrays.asList("20.00")));
        assertTrue(server.requests().contains("api/shopnews/customer_coin success"));
    }

    // D2: a merchant's bill detail (Api/shopnews/coin_detail): a refunded bill offers no refund
    @Test
    public void d2_merchantBillDetail() {
        seedBills();
        Activity deal = openDeal("13800000001");
        menu(deal, R.id.cb1_deal, 1);
        await(() -> bills(deal).equals(Arrays.asList("30.00")));
        ((RecyclerView) view(deal, R.id.dealRv_deal)).getChildAt(0).performClick();
        // The detail panel has loaded once the trade-number row shows bill 7003.
        await(() -> "7003".equals(lcv(deal, R.id.tradeNumLcv_merchantDeal)));
        assertTrue(shown(deal, "交易详情"));
        assertEquals("微信支付", lcv(deal, R.id.payWayLcv_merchantDeal));
        // bill() sets price_back equal to the price when status is "2". This is why the refund row
        // reads the full 30.00 and the refund button is hidden.
        assertEquals("已退款", lcv(deal, R.id.payStatusLcv_merchantDeal));
        assertEquals("30.00", lcv(deal, R.id.refundMoneyLcv_merchantDeal));
        assertEquals("示例小店", lcv(deal, R.id.cashierLcv_merchantDeal));
        assertEquals(View.INVISIBLE, view(deal, R.id.refundBtn_merchantDeal).getVisibility());
        deal.onBackPressed(); // closes the detail panel first
        idle(50);
        // After one back press the list screen is showing again and the activity is still alive.
        assertTrue(shown(deal, "交易流水") && !deal.isFinishing());
    }

    // D1 + D2 for an agent: one row a client and day (Agentnews/coin), source and sort, pay-way split
    @Test
    public void d2_agentBillsAndPayWaySplit() {
        seedBills();
        // The agent's phone starts with 139, so openDeal waits for the agent coin route instead of
        // the shop one.
        Activity deal = openDeal("13900000001");
        RecyclerView list = view(deal, R.id.dealRv_deal);
        await(() -> list.getChildCount() == 2); // today's takings of its two shops
        menu(deal, R.id.cb3_deal, 2); // 按金额排序
        // Sorting by amount puts shop 102's 50.00 first, ahead of shop 101's 10.00 + 20.00 =
        // 30.00.
        await(() -> text(list.getChildAt(0), R.id.moneyNameTv_item_dealData).equals("交易金额：¥50.00\n示例小店(二店)"));
        assertEquals("交易金额：¥30.00\n示例小店", text(list.getChildAt(1), R.id.moneyNameTv_item_dealData));
        menu(deal, R.id.cb2_deal, 1); // 代理商: the sub-agent's shop took nothing today
        await(() -> view(deal, R.id.noDealDataTv_deal).isShown());
        menu(deal, R.id.cb2_deal, 0);
        await(() -> list.getChildCount() == 2);
        // The second row is shop 101's day. Its split lists the two wallets with 10.00 and 20.00.
        list.getChildAt(1).performClick();
        RecyclerView split = view(deal, R.id.rv_deal_sliding_layer);
        await(() -> split.getChildCount() == 2 && "10.00".contentEquals(text(split.getChildAt(0), R.id.payMoneyTv_item_dealDetail)));
        assertEquals("20.00", text(split.getChildAt(1), R.id.payMoneyTv_item_dealDetail));
        assertEquals("示例小店", text(deal, R.id.nameTv_deal));
    }

    // D3: the data report of a month picked on the calendar (Api/Shopnews/excel), charts from the stub
    @Test
    public void d3_dataReportForAMonthPickedOnTheCalendar() {
        bill("7001", "101", "0", "10.00", "1", "1", now); // this month; seedBills reaches last month on the 1st to 3rd
        // The first day of the previous month. The bill one hour after its start falls inside that
        // month whatever today's date is.
        LocalDate lastMonth = LocalDate.now(ZoneId.systemDefault()).withDayOfMonth(1).minusMonths(1);
        bill("7009", "101", "0", "5.00", "2", "1", lastMonth.atStartOfDay(ZoneId.systemDefault()).toEpochSecond() + 3600);
        Activity report = openFromGrid("13800000001", 2, ReportActivity.class);
        await(() -> text(report, R.id.amountTv_dataReport).startsWith("交易金额\n"));
        // The current month's amount text is kept so the final check can show that the picked
        // month replaced it.
        String month = text(report, R.id.amountTv_dataReport);
        WebView amount = view(report, R.id.amountWv_dataReport);
        assertTrue(shadowOf(amount).getLastLoadedUrl().startsWith(server.baseUrl() + "stub/chart.html"));
        click(report, R.id.dateTv_dataReport);
        RecyclerView calendar = popup().findViewById(R.id.rv_calendar);
        // The third calendar cell is tapped. The date assertion below confirms that it selects the
        // previous month.
        calendar.getChildAt(2).performClick();
        shadowOf(getMainLooper()).idle();
        await(() -> "交易金额\n5.00".equals(text(report, R.id.amountTv_dataReport)));
        assertEquals("交易笔数\n1", text(report, R.id.countTv_dataReport));
        // The date box shows the month as two digits, a line break, then the year.
        assertEquals(String.format("%02d\n%d", lastMonth.getMonthValue(), lastMonth.getYear()), text(report, R.id.dateTv_dataReport));
        RecyclerView ways = view(report, R.id.amountRv_dataReport);
        // The only bill in that month is wallet "2", so the first pay-way row shows 0.00 and the
        // second shows 5.00, which is all of it (100.0).
        assertEquals("0.00", text(ways.getChildAt(0), R.id.payMoneyTv_item_dealDetail));
        assertEquals("5.00", text(ways.getChildAt(1), R.id.payMoneyTv_item_dealDetail));
        assertEquals("100.0", text(ways.getChildAt(1), R.id.payCountTv_item_dealDetail));
        Uri chart = Uri.parse(shadowOf(amount).getLastLoadedUrl());
        // The chart page receives the per-way amounts as a comma-joined "values" query parameter,
        // in the same order as the rows.
        assertEquals("0.00,5.00", chart.getQueryParameter("values"));
        assertTrue(!month.equals(text(report, R.id.amountTv_dataReport)));
    }

    // D3 for an agent (Api/Agentnews/excel): its clients' takings
    @Test
    public void d3_agentDataReport() {
        seedBills();
        Activity report = openFromGrid("13900000001", 2, ReportActivity.class);
        await(() -> text(report, R.id.countTv_dataReport).startsWith("交易笔数\n"));
        assertTrue(server.requests().contains("api/agentnews/excel success"));
    }

    // D4: the trend over 7 / 14 / 30 / 60 days (Api/Shopnews/excel_detail)
    @Test
    public void d4_trendReportPeriods() {
        seedBills();
        FragmentActivity report = openFromGrid("13800000001", 2, ReportActivity.class);
        ((ViewPager) view(report, R.id.vp_report)).setCurrentItem(1);
        TrendReportFragment trend = frag(report, TrendReportFragment.class);
        View root = trend.getView();
        WebView amount = root.findViewById(R.id.amountWv_trendReport);
        await(() -> shadowOf(amount).getLastLoadedUrl() != null);
        // Before any button is pressed, the chart's title parameter shows the 7-day period.
        assertEquals("近7天金额", Uri.parse(shadowOf(amount).getLastLoadedUrl()).getQueryParameter("title"));
        int[] buttons = {R.id.rb2_trendReport, R.id.rb3_trendReport, R.id.rb4_trendReport};
        int[] days = {14, 30, 60};
        // Each button in turn must change both the chart's title parameter and the info text to
        // its own number of days.
        for (int i = 0; i < 3; i++) {
            press(root, buttons[i]);
            String title = "近" + days[i] + "天金额";
            await(() -> title.equals(Uri.parse(shadowOf(amount).getLastLoadedUrl()).getQueryParameter("title")));
            assertEquals("近" + days[i] + "天交易金额趋势", text(root, R.id.info1Tv_trendReport));
        }
        Uri chart = Uri.parse(shadowOf(amount).getLastLoadedUrl());
        // The 60-day chart has one label per day.
        assertEquals(60, chart.getQueryParameter("labels").split(",").length);
        // The values run from oldest to today and end like this: three days back 40.00, two days
        // back nothing, yesterday's 30.00 minus its 30.00 refund, and today's 10.00 + 20.00 =
        // 30.00.
        assertTrue(chart.getQueryParameter("values").endsWith(",40.00,0.00,0.00,30.00")); // refunded in full: 0
    }

    // E1: the member list with new and total counts, paged 10 at a time (Api/Member/index)
    @Test
    public void e1_membersPagedWithCounts() {
        // Adds 12 members to those already in the store. Member 0 joined one day ago. Each other
        // member i joined five days plus i seconds ago, so a higher i means an older member.
        for (int i = 0; i < 12; i++)
            server.store().rows("members").add(new Rec().with("mid", "101").with("nickname", "会员" + i).with("memphone", "1360000" + (1000 + i))
                    .with("status", "1").with("expense", "1.00").with("time", String.valueOf(i == 0 ? now - DAY : now - 5 * DAY - i)).with("memimg", ""));
        Activity members = openFromGrid("13800000001", 4, MembersManageActivity.class);
        RecyclerView list = view(members, R.id.rv_membersManage);
        await(() -> list.getAdapter().getItemCount() == 10);
        // The total is 16 against the 12 added here, so the store already held 4 members. The
        // search test starts from those 4 rows.
        assertEquals("16\n会员总数", text(members, R.id.allMembersTv_membersManage));
        assertEquals("1\n昨日新增", text(members, R.id.yesterdayAddTv_membersManage)); // 会员0 joined yesterday
        // a next page that fails offline is asked for again once back online
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Setting the active network to null makes the app see itself as offline for the next page
        // request.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        list.scrollBy(0, 100000);
        await(() -> shown(members, "获取数据失败"));
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Scrolling back a little and then to the end again crosses the end a second time, which
        // asks for the next page once more.
        list.scrollBy(0, -50);
        list.scrollBy(0, 100000);
        // Both pages together hold all 16 members, 10 + 6.
        await(() -> list.getAdapter().getItemCount() == 16);
        List<String> names = new ArrayList<>();
        list.scrollToPosition(15);
        shadowOf(getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) names.add(text(list.getChildAt(i), R.id.namePhoneTv_members).split("\n")[0]);
        // The oldest member is an already-seeded one. Finding it among the rows shown at position
        // 15 proves that the second page arrived.
        assertTrue(names.toString(), names.contains("赵六")); // the oldest, on the second page
    }

    // E2: members searched by keyword (name or phone); no match shows the empty hint
    @Test
    public void e2_searchMembersByKeyword() {
        Activity members = openFromGrid("13800000001", 4, MembersManageActivity.class);
        RecyclerView list = view(members, R.id.rv_membersManage);
        await(() -> list.getChildCount() == 4);
        // The search box is a direct EditText child of the search layout.
        EditText search = child(view(members, R.id.searchLayout_membersManage), EditText.class);
        search.setText("李");
        await(() -> list.getChildCount() == 1);
        assertEquals("李四\n13700000002", text(list.getChildAt(0), R.id.namePhoneTv_members));
        search.setText("13700000003");
        // A phone search also matches, and this member's second line begins with the not-activated
        // marker instead of a phone number.
        await(() -> list.getChildCount() == 1 && text(list.getChildAt(0), R.id.namePhoneTv_members).startsWith("王五\n未激活"));
        search.setText("不存在");
        await(() -> view(members, R.id.hintData2_membersManage).isShown());
    }

    // ---------------------------------------------------------------- helpers

    /** The bills screen, once both first loads (initData and onResume each ask) are answered: a late one would undo a filter. */
    private Activity openDeal(String phone) {
        Activity deal = openFromGrid(phone, 1, DealActivity.class);
        // Agent accounts, whose phones start with 139, load from the agent route. Every other
        // account loads from the shop route.
        String route = phone.startsWith("139") ? "api/agentnews/coin success" : "api/shopnews/coin success";
        // Both first loads are counted, and settled() is called before returning, so no late
        // answer can replace a filtered list.
        await(() -> server.requests().stream().filter(route::equals).count() == 2);
        settled();
        return deal;
    }

    /** Today 10.00 WeChat and 20.00 Alipay (by the cashier); yesterday 30.00 refunded; 3 days back 40.00; the second shop's 50.00. */
    private void seedBills() {
        bill("7001", "101", "0", "10.00", "1", "1", now - 60);
        bill("7002", "101", "201", "20.00", "2", "1", now - 120);
        bill("7003", "101", "0", "30.00", "1", "2", now - DAY);
        bill("7004", "101", "0", "40.00", "2", "1", now - 3 * DAY);
        bill("7005", "102", "0", "50.00", "1", "1", now - 60);
    }

    private void bill(String id, String mid, String checker, String price, String wallet, String status, long paytime) {
        // price_back equals the price only for status "2". Every other status gets 0.00. time and
        // paytime are both the given epoch seconds.
        server.store().rows("payments").add(new Rec().with("id", id).with("mid", mid).with("checker", checker).with("price", price)
                .with("price_back", "2".equals(status) ? price : "0.00").with("paystyle_id", wallet).with("pay_mode", "1")
                .with("status", status).with("remark", id).with("time", String.valueOf(paytime)).with("paytime", String.valueOf(paytime)));
    }

    /** The amounts of the bills listed, top down. */
    private static List<String> bills(Activity deal) {
        RecyclerView list = deal.findViewById(R.id.dealRv_deal);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            out.add(text(list.getChildAt(i), R.id.moneyStateTv_item_dealData).split("\n")[0].substring(1));
        return out;
    }

    /** Opens a filter box's menu and picks an entry. */
    private static void menu(Activity deal, int box, int entry) {
        // The box is found through the decor view, so the lookup works whichever layout holds it.
        press(deal.getWindow().getDecorView(), box);
        ListView menu = popup().findViewById(R.id.lv_menu);
        // Position, id and child index are all the entry number. This assumes the wanted entry is
        // laid out as a child of the menu list.
        menu.performItemClick(menu.getChildAt(entry), entry, entry);
        shadowOf(getMainLooper()).idle();
    }

    /** Clicks a check box or radio button (they have no click listener of their own). */
    private static void press(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** A finger on the wheel: dy 0 taps the row two above the selected one (rows of 16sp * 2.2); otherwise a drag by dy. */
    private static void drag(View wheel, float dy) {
        long t = SystemClock.uptimeMillis();
        // A tap lands two rows above the center: 2 × 16 × 2.2 × scaledDensity pixels. With
        // scaledDensity 1 that is 70.4 px. A drag starts at the center instead.
        float y = wheel.getHeight() / 2f - (dy == 0 ? 2 * 16 * 2.2f * wheel.getResources().getDisplayMetrics().scaledDensity : 0);
        // The gesture is down, an optional move, then up, spaced 20 ms apart, all at x = 10.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        if (dy != 0) wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, y + dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 10, y + dy, 0));
        shadowOf(getMainLooper()).idle();
    }

    /** A shown view under root (a popup's snackbar too) holds this text. */
    private static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // The search starts from the root view so that text inside popups and snackbars is found
        // too. FIND_VIEWS_WITH_TEXT matches text that contains the string, ignoring case.
        root.getRootView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // A match counts only while it is actually on screen.
        for (View v : found) if (v.isShown()) return true;
        return false;
    }

    private static String text(Activity a, int id) {
        return PayTest.text(a, id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static <T extends View> T child(ViewGroup group, Class<T> cls) {
        // Only the group's direct children are checked. If none is of the class, the test fails.
        for (int i = 0; i < group.getChildCount(); i++) if (cls.isInstance(group.getChildAt(i))) return cls.cast(group.getChildAt(i));
        throw new AssertionError("no " + cls.getSimpleName());
    }
}
