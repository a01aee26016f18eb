/*
 * Robolectric tests that log in as the seeded agent and drive its client screens. They cover the
 * three client tabs, the add-delegate form, a merchant's deal detail and the client profiles. Each
 * test first seeds or edits rows in server.store(), because the screens fetch their data when they
 * open. The helpers idle the main looper or lay out views so that posted adapter updates and
 * popups exist before the assertions read them.
 */
package com.RENREVIK.app.cashier.ui.client;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.RENREVIK.app.cashier.AppTestBase;
import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.ui.client.activity.AddDelegateActivity;
import com.RENREVIK.app.cashier.ui.client.activity.ClientActivity;
import com.RENREVIK.app.cashier.ui.client.activity.ClientDetailActivity;
import com.RENREVIK.app.cashier.ui.client.activity.ClientProfileActivity;
import com.RENREVIK.app.cashier.ui.client.fragment.ClientFragment;
import com.RENREVIK.app.cashier.ui.main.activity.MainActivity;
import com.RENREVIK.app.cashier.widget.LineControllerView;
import com.RENREVIK.app.cashier.widget.TemplateTitle;

import org.junit.Test;

import stub.Rec;

/** I1-I4: an agent's clients, from the launcher as the seeded agent 13900000001. */
public class ClientsTest extends AppTestBase {

    @Test
    public void i1_clientListsInThreeTabsPaged() {
        // Rows with pid 301 belong to this agent, since i2 expects a delegate added here to be
        // stored with pid 301.
        for (int i = 0; i < 10; i++) // 12 merchants and 1 sub-agent in all: two pages in the first tab
            server.store().rows("users").add(new Rec().with("uid", "90" + i).with("role_id", "3").with("pid", "301")
                    .with("user_name", "新店" + i).with("user_phone", "1360000000" + i));
        Activity clients = clients();
        RecyclerView all = tab(clients, "0"), merchants = tab(clients, "3"), agents = tab(clients, "2");
        // The all and merchants tabs both stop at 10 rows, so the first page holds 10 even though
        // more rows exist.
        await(() -> count(all) == 10 && count(merchants) == 10 && count(agents) == 1);
        assertEquals("下级代理", text(agents, 0, R.id.nameTv_item_client));
        // Scrolling well past the end loads the next page, which brings the all tab to 13 rows.
        all.scrollBy(0, 10_000);
        await(() -> count(all) == 13);
        // The stub server logs each handled request, so this proves the list came from the client
        // endpoint.
        assertTrue(server.requests().contains("api/agentnews/client success"));
    }

    @Test
    public void i1_noClientsShowsHint() {
        // With pid set to 0, the user with phone 13900000002 no longer counts under the agent, so
        // the sub-agent tab must come back empty.
        server.store().userByPhone("13900000002").put("pid", "0");
        Activity clients = clients();
        RecyclerView agents = tab(clients, "2");
        // The hint view sits in the fragment layout two parents above the list, not inside the
        // RecyclerView.
        await(() -> ((View) agents.getParent().getParent()).findViewById(R.id.hintData_client).isShown());
        assertEquals(0, count(agents));
    }

    @Test
    public void i2_addDelegateWithStaffTypeAndRegion() {
        // The title's extra text opens the add-delegate screen.
        Activity clients = clients();
        ((TemplateTitle) view(clients, R.id.title_client)).performMoreTextClick();
        Activity add = next(AddDelegateActivity.class);
        ((RadioButton) view(add, R.id.rb2_addDelegate)).setChecked(true);
        click(add, R.id.staffLcv_addDelegate);
        RecyclerView staff = view(add, R.id.cashierRv_addDelegate);
        await(() -> count(staff) == 1);
        staff.getChildAt(0).performClick();
        // The short idle lets the chosen staff name post back into the staff field before it is
        // read.
        idle(50);
        assertEquals("业务员小李", lcv(add, R.id.staffLcv_addDelegate).getContent());
        click(add, R.id.chooseTypeLcv_addDelegate);
        ((AdapterView<?>) popup().getContentView().findViewById(R.id.leftView_pw)).performItemClick(null, 1, 1);
        popup().getContentView().findViewById(R.id.doneTv_pw).performClick();
        lcv(add, R.id.nameLcv_addDelegate).setEditContent("城东代理");
        lcv(add, R.id.phoneLcv_addDelegate).setEditContent("13911112222");
        click(add, R.id.addressLcv_addDelegate);
        // Pressing done without touching the region picker accepts its initial selection, which
        // the test expects to be Guangdong, Guangzhou, Tianhe.
        popup().getContentView().findViewById(R.id.doneTv_pw).performClick();
        assertEquals("广东省 广州市 天河区", lcv(add, R.id.addressLcv_addDelegate).getContent());
        lcv(add, R.id.detailLcv_addDelegate).setEditContent("东风路1号");
        click(add, R.id.confirmBtn_addDelegate);
        // The screen finishes only when the add succeeds, so waiting on isFinishing waits for the
        // server reply.
        await(add::isFinishing);
        assertEquals("添加成功, 初始密码 123456", lastToast());
        Rec d = server.store().userByPhone("13911112222");
        // All stored fields are joined into one string, so a mismatch shows every field at once.
        assertEquals("2 301 311 1 城东代理 广东省 广州市 天河区 东风路1号", String.join(" ", d.s("role_id"), d.s("pid"), d.s("staff"),
                d.s("agent_mode"), d.s("user_name"), d.s("province"), d.s("city"), d.s("county"), d.s("address")));
    }

    @Test
    public void i2_incompleteFormAndTakenPhoneAreRefused() {
        Activity clients = clients();
        ((TemplateTitle) view(clients, R.id.title_client)).performMoreTextClick();
        Activity add = next(AddDelegateActivity.class);
        lcv(add, R.id.nameLcv_addDelegate).setEditContent("城东代理");
        // With only the name filled in, the screen refuses and shows the incomplete-form message.
        click(add, R.id.confirmBtn_addDelegate);
        assertTrue(shown(add, "请填写完整信息"));
        click(add, R.id.chooseTypeLcv_addDelegate);
        popup().getContentView().findViewById(R.id.doneTv_pw).performClick();
        // Every field is now filled, but the test expects the server to refuse this phone, so the
        // failure toast appears and the screen stays open.
        lcv(add, R.id.phoneLcv_addDelegate).setEditContent("13800000001");
        click(add, R.id.addressLcv_addDelegate);
        popup().getContentView().findViewById(R.id.doneTv_pw).performClick();
        lcv(add, R.id.detailLcv_addDelegate).setEditContent("东风路1号");
        click(add, R.id.confirmBtn_addDelegate);
        await(() -> "添加员工失败".equals(lastToast()));
        assertTrue(!add.isFinishing());
    }

    @Test
    public void i3_clientDealDetailByPayWayAndDay() {
        // Epoch seconds, the unit the payment rows store in paytime and time.
        long now = System.currentTimeMillis() / 1000;
        pay("101", "20.00", "1", now);
        pay("101", "5.50", "2", now);
        // Forty days back always falls in an earlier month, so the later month filter drops this
        // payment. Example: merchant 101 totals 20.00 + 5.50 + 8.00 = 33.50 over 3 payments,
        // wallet 1 sums 28.00 over 2, and today alone gives 25.50 over 2.
        pay("101", "8.00", "1", now - 86400 * 40);
        pay("102", "99.00", "1", now);
        Activity clients = clients();
        RecyclerView merchants = tab(clients, "3");
        await(() -> count(merchants) == 2);
        // The totals checked below are merchant 101's, which means the first row is merchant 101.
        // The 99.00 payment of merchant 102 must not be counted.
        merchants.getChildAt(0).performClick();
        Activity detail = next(ClientDetailActivity.class);
        RecyclerView days = view(detail, R.id.rv_clientDetail);
        TextView total = view(detail, R.id.totalTv_clientDetail);
        await(() -> count(days) == 2 && total.length() > 0);
        assertEquals("累计交易 ¥33.50, 共 3 笔", total.getText().toString());
        RecyclerView ways = view(detail, R.id.payRv_clientDetail);
        assertEquals("28.00", text(ways, 0, R.id.payMoneyTv_item_dealDetail));
        assertEquals("2", text(ways, 0, R.id.payCountTv_item_dealDetail));
        assertEquals("¥25.50", text(days, 0, R.id.moneyTv_item_clientDeal));
        assertEquals("2 笔", text(days, 0, R.id.countTv_item_clientDeal));
        // this month only
        click(detail, R.id.dateTv_clientDetail);
        RecyclerView months = popup().getContentView().findViewById(R.id.rv_calendar);
        // The popup's list is never laid out on its own under Robolectric, so it is measured and
        // laid out by hand to create its child rows.
        months.measure(0, 0);
        months.layout(0, 0, 400, 2000);
        months.getChildAt(1).performClick();
        await(() -> count(days) == 1);
        // After a month is picked, the date label takes a year-month form such as 2024-05.
        assertTrue(((TextView) view(detail, R.id.dateTv_clientDetail)).getText().toString().matches("\\d{4}-\\d{2}"));
    }

    @Test
    public void i4_clientProfileOfMerchantAndDelegate() {
        Activity clients = clients();
        RecyclerView all = tab(clients, "0");
        // The three rows are the two merchants and the sub-agent.
        await(() -> count(all) == 3);
        for (int i = 0; i < 3; i++) {
            all.getChildAt(i).findViewById(R.id.profileTv_item_client).performClick();
            Activity profile = next(ClientProfileActivity.class);
            // Rows are matched by name, not by position, so the order of the list does not matter.
            // A row with any other name opens its profile but is not checked.
            if ("示例小店".equals(text(all, i, R.id.nameTv_item_client))) {
                await(() -> "示例小店".equals(lcv(profile, R.id.merchantNameLcv_clientProfile).getContent()));
                assertEquals("个体工商户 餐饮 广东省 深圳市 南山区 示例代理 13900000011", String.join(" ",
                        content(profile, R.id.merchantTypeLcv_clientProfile, R.id.industryLcv_clientProfile,
                                R.id.merchantAddressLcv_clientProfile, R.id.agentLcv_clientProfile, R.id.agentContactLcv_clientProfile)));
            } else if ("下级代理".equals(text(all, i, R.id.nameTv_item_client))) {
                await(() -> "下级代理".equals(lcv(profile, R.id.delegateNameLcv_clientProfile).getContent()));
                assertEquals("302 企业 广东省 广州市 天河区 体育西路3号", String.join(" ", content(profile, R.id.delegateNumLcv_clientProfile,
                        R.id.delegateTypeLcv_clientProfile, R.id.delegateAddressLcv_clientProfile, R.id.delegateDetailLcv_clientProfile)));
                assertTrue(!view(profile, R.id.merchantLl_clientProfile).isShown());
            }
        }
    }

    // ---- helpers ----

    /** Main screen's first grid item, which opens the client lists for an agent. */
    private Activity clients() {
        Activity main = loginAs("13900000001", "123456", MainActivity.class);
        // The grid gets its adapter asynchronously, and clicking before then would do nothing.
        await(() -> main.findViewById(R.id.gv_main) != null && ((AdapterView<?>) main.findViewById(R.id.gv_main)).getAdapter() != null);
        ((AdapterView<?>) view(main, R.id.gv_main)).performItemClick(null, 0, 0);
        return next(ClientActivity.class);
    }

    private static RecyclerView tab(Activity clients, String type) {
        // All three tab fragments must be attached before one can be picked by its argument.
        await(() -> ((FragmentActivity) clients).getSupportFragmentManager().getFragments().size() == 3);
        for (Fragment f : ((FragmentActivity) clients).getSupportFragmentManager().getFragments())
            if (f instanceof ClientFragment && type.equals(f.getArguments().getString("client_type"))) {
                // A fragment can be attached before its view exists.
                await(() -> f.getView() != null);
                return f.getView().findViewById(R.id.rv_client);
            }
        throw new AssertionError("no tab " + type);
    }

    private static int count(RecyclerView rv) {
        // Idling first delivers any posted adapter changes before the count is read.
        shadowOf(getMainLooper()).idle();
        // A list whose adapter is not yet set counts as empty rather than failing.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static String text(RecyclerView rv, int row, int id) {
        // The list is laid out 720 pixels wide and up to 4000 tall so rows are bound.
        // getChildAt(row) only finds rows that fit within that height.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 720, 4000);
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static LineControllerView lcv(Activity activity, int id) {
        return view(activity, id);
    }

    private static String[] content(Activity activity, int... ids) {
        String[] out = new String[ids.length];
        // The values come back in the same order as the ids, so callers can join them into one
        // expected string.
        for (int i = 0; i < ids.length; i++) out[i] = lcv(activity, ids[i]).getContent();
        return out;
    }

    private static PopupWindow popup() {
        // Idling lets a popup posted by the last click register before the latest popup is looked
        // up.
        shadowOf(getMainLooper()).idle();
        return shadowOf(app()).getLatestPopupWindow();
    }

    private void pay(String mid, String price, String wallet, long paytime) {
        // The id and remark join the time and the price, so two payments made at the same second
        // stay distinct, for example p…20.00 and p…5.50. The wallet value goes into paystyle_id,
        // and status 1 marks the payment as counted.
        server.store().rows("payments").add(new Rec().with("id", "p" + paytime + price).with("mid", mid).with("price", price)
                .with("price_back", "0.00").with("paystyle_id", wallet).with("status", "1").with("paytime", String.valueOf(paytime))
                .with("time", String.valueOf(paytime)).with("checker", "0").with("remark", "R" + paytime + price));
    }
}
