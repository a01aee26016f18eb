package com.RENREVIK.app.cashier.model.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.RENREVIK.app.cashier.AppTestBase;
import com.RENREVIK.app.cashier.CApp;
import com.RENREVIK.app.cashier.model.bean.BaseBean;
import com.RENREVIK.app.cashier.model.bean.LoginBean;
import com.RENREVIK.app.cashier.model.bean.PayResultBean;
import com.RENREVIK.app.cashier.text.PrefsManager;
import com.RENREVIK.app.cashier.text.ViewUtils;

import java.io.InputStream;
import java.net.URL;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Test;

import rx.Observable;
import stub.Rec;

/**
 * CashierApi, the app's own client, against the in-process stub backend: the signed form and how a bad session or
 * sign is refused, then one test per endpoint group (each call's sign must match the fields it sends, or the stub
 * refuses it), with the answers computed from the store. What the screens' tests (ui/**) check is not repeated here.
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

    private static MultipartBody.Part photo(String name) {
        return MultipartBody.Part.createFormData(name, name + ".png", RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3}));
    }

    /** A stub-only call (the customer's wallet, the platform's audit) by its URL. */
    private static void stub(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(url, new String(in.readAllBytes(), "UTF-8").contains("success"));
        }
    }

    private double today() {
        return Double.parseDouble(ok(api.fetchHomeData(1)).getData().getTotal_price());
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

    @Test
    public void accountPasswordBySmsAndScanLogin() {
        ok(new CashierApi().sendSmsCode("13800000007", "2"));
        String code = server.lastSms("13800000007");
        refused(new CashierApi().changePassword("13800000007", "abcdef", code.equals("000000") ? "111111" : "000000"), "验证码错误");
        ok(new CashierApi().changePassword("13800000007", "abcdef", code));
        refused(new CashierApi().login("13800000007", "123456"), "密码错误");
        login("13800000007", "abcdef");
        ok(api.scanLogin("examplepay42"));
        refused(api.scanLogin("examplepay42"), "二维码已失效"); // a terminal's code works once
    }

    @Test
    public void homeByRoleAndUnreadMessages() {
        login("13800000001", "123456");
        assertEquals(2, ok(api.fetchUnreadMsg()).getData().getIs_read());
        ok(api.fetchMsgDetail("802"));
        assertEquals(1, ok(api.fetchUnreadMsg()).getData().getIs_read());
        ok(api.scanQrPay("6", "0", "141234567890123456")); // the payment's notice is a new message
        assertEquals(2, ok(api.fetchUnreadMsg()).getData().getIs_read());
        assertEquals(6, today(), 0.001);
        login("13900000001", "123456"); // user type 2: the agents' home data, its shops' takings
        assertEquals(6, today(), 0.001);
        assertTrue(server.requests().containsAll(List.of("api/shopnews/service success", "api/agentnews/service success")));
    }

    @Test
    public void staffAndShops() {
        login("13900000001", "123456"); // an agent's staff are salesmen, with no permission flags
        ok(api.addEmployee("13900000077", "小张", "1", "1", "1", "1", "1"));
        var e = ok(api.fetchEmployees(0)).getData().getData().get(1);
        ok(api.editEmployee(e.getId(), "小章"));
        assertEquals("小章 13900000077", ok(api.fetchEmployeeDetail(e.getId())).getData().get(0).getUser_name() + " " + e.getUser_phone());
        refused(api.setCashierPermission(e.getId(), "0", "1", "0", "1", "0"), "只有收银员可以设置权限");
        LoginBean.UserInfoBean u = login("13900000077", "123456");
        assertEquals("2 1", u.getRole_id() + " " + u.getReset_pwd()); // the default password is to be changed
        login("13900000001", "123456");
        ok(api.deleteEmployee(e.getId()));
        PrefsManager.getInstance().setToken(u.getToken());
        refused(api.fetchTokenState(), LOST); // a deleted employee's session ends

        login("13800000001", "123456");
        assertEquals("示例小店(二店)", ok(api.fetchShops()).getData().getName().get(1).getUser_name());
        assertEquals("示例小店(二店)", ok(api.changeShop("13800000002")).getData());
        assertEquals("102", ok(api.fetchTokenState()).getData().getUid());
    }

    @Test
    public void payAndRefund() throws Exception {
        login("13800000007", "123456"); // a cashier collects as checker = its uid
        String qr = ok(api.fetchPay("10", "201")).getData();
        String time = String.valueOf(System.currentTimeMillis() / 1000 + 1);
        assertEquals("0", ok(api.checkPayResult("10", "201", time)).getData().getStatus());
        stub(qr + "&wallet=2");
        PayResultBean.DataBean paid = ok(api.checkPayResult("10", "201", time)).getData();
        assertEquals("1 2 10.00", paid.getStatus() + " " + paid.getPaystyle_id() + " " + paid.getPrice());
        assertEquals("success", ok(api.scanQrPay("5", "201", "131234567890123456")).getData().getCode());
        assertEquals("error", ok(api.scanQrPay("5", "201", "131234567890123456")).getData().getCode()); // charged once
        assertEquals(15, today(), 0.001);

        refused(api.doRefund("1", paid.getRemark(), "10.01"), "退款金额不能大于订单金额");
        ok(api.doRefund("1", paid.getRemark(), "4"));
        assertEquals(11, today(), 0.001);
        refused(api.doRefund("2", paid.getRemark(), "6.01"), "退款金额不能大于订单金额"); // 6.00 is left
        ok(api.doRefund("2", paid.getRemark(), "6"));
        assertEquals("2", server.store().find("payments", "remark", paid.getRemark()).s("status"));
    }

    @Test
    public void billsAndReportsByRole() {
        login("13800000007", "123456");
        ok(api.scanQrPay("8", "201", "101234567890123456")); // WeChat
        ok(api.scanQrPay("2", "201", "251234567890123456")); // Alipay
        ok(api.fetchTrendReport("1"));
        login("13900000001", "123456"); // the agent of shop 101, which its salesman 311 brought
        var row = ok(api.fetchEmployeeBillDatas("311", "1", "3", "0", "", "")).getData().get(0);
        assertEquals("示例小店 10.00 2", row.getUser_name() + " " + row.getTotal_price() + " " + row.getTotal_num());
        var month = ok(api.fetchDealDistribution("1")).getData();
        assertEquals("10.00 2.00", month.getTotal_price() + " " + month.getPer_ali_price());
        ok(api.fetchTrendReport("1"));
        assertTrue(server.requests().containsAll(List.of("api/shopnews/excel_detail success", "api/agentnews/excel_detail success")));
    }

    @Test
    public void membersSearchedAndFlagChecked() {
        login("13800000007", "123456");
        var found = ok(api.searchMembers("0002", 0)).getData();
        assertEquals("李四 4", found.getData().get(0).getNickname() + " " + found.getTotal_member());
        server.store().userByPhone("13800000007").put("auth_member", "0");
        refused(api.fetchMembers(0), "您没有此权限");
    }

    @Test
    public void goodsAddedToAGroupAndListed() {
        login("13800000001", "123456");
        String gid = ok(api.addGroup("饮品")).getData().getGroup_id();
        ok(api.addGoods("可乐 330ml", "11", "可口", "1.50", "3.00", "24", "6920000000017", "", "", "", "", "", gid, "0", photo("goods_img1")));
        var listed = ok(api.fetchGoods(0)).getData().getData().get(0);
        assertEquals("可乐 330ml 3.00", listed.getGoods_name() + " " + listed.getShop_price());
        assertTrue(listed.getGoods_img1().startsWith(server.baseUrl() + "stub/files/"));
        assertEquals(listed.getGoods_id(), ok(api.fetchGroupGoods(gid, 0)).getData().getData().get(0).getGoods_id());
        ok(api.deleteGroup(gid));
        assertEquals("", ok(api.fetchGoodDetail(listed.getGoods_id())).getData().getGroup_id());
    }

    @Test
    public void vipCardAndCouponsBackToAudit() throws Exception {
        login("13800000001", "123456");
        ok(api.editVipCard("701", "金卡", "color030", "10", "100", "1", "100", "9.5", "0", "100", "500", "1000", "2000", "5000",
                "生日双倍积分", "800", "13800000001", "说明", "1", "0"));
        refused(api.putIn2VipCard("701"), "会员卡未审核通过"); // an edited card goes back to audit
        stub(server.baseUrl() + "stub/approve?memcard=701");
        assertTrue(ok(api.putIn2VipCard("701")).getData().contains("qr.png"));

        String begin = LocalDate.now().toString(), end = LocalDate.now().plusDays(9).toString();
        String card = ok(api.createCoupon("新券", "color010", "100", "10", begin, end, "13800000001", "50", "说明", photo("logo"))).getData();
        assertEquals("示例小店", server.store().find("coupons", "card", card).s("brand_name")); // the session's name
        refused(api.putIn2Cashier(card), "优惠券未审核通过");
        stub(server.baseUrl() + "stub/approve?card=" + card);
        ok(api.putIn2Cashier(card));
        refused(api.editCoupon(card, "新券二", "color010", "100", "20", begin, end, "13800000001", "50", "说明"), "该优惠券不能修改");
    }

    @Test
    public void onboardingAndUploads() {
        ok(new CashierApi().sendSmsCode("13700000009", "1"));
        String uid = ok(new CashierApi().register("13700000009", "abc123", server.lastSms("13700000009"))).getUserInfo().getUid();
        PrefsManager.getInstance().setUid(uid); // as RegisterPresenter: the uid only, no session yet
        api = new CashierApi();
        ok(api.doSelfApply("新店", "440000", "440300", "440305", "科技路1号", "5", "张三", "440301199001011234", "1", "张三",
                "招商银行", "科技园支行", "6225880000000000", "13900000001"));
        ok(api.uploadDoorImages(photo("header_interior_img1"), photo("business_license")));
        ok(api.uploadIdCard(photo("positive_id_card_img"), photo("id_card_img")));
        ok(api.uploadMerchantImages(photo("header_interior_img1"), photo("header_interior_img2"), photo("header_interior_img3"),
                photo("business_license")));
        Rec u = server.store().user(uid);
        assertEquals("新店 1 2 8", u.s("user_name") + " " + u.s("is_open") + " " + u.s("status") + " " + u.list("certs").size());
        ok(new CashierApi().login("13700000009", "abc123"));
    }

    @Test
    public void agentsClients() {
        login("13900000001", "123456");
        ok(api.addDelegate("311", "1", "新代理", "13900000099", "广东省", "深圳市", "福田区", "福华路1号"));
        assertEquals(2, ok(api.fetchClientData(0, "2")).getData().size());
        String id = server.store().userByPhone("13900000099").s("uid");
        var agent = ok(api.fetchDelegateProfileById(id)).getData().getData().get(0);
        assertEquals("新代理 1 福田区", agent.getAgent_name() + " " + agent.getAgent_mode() + " " + agent.getCounty());
        LoginBean.UserInfoBean u = login("13900000099", "123456"); // the new sub-agent logs in with the default password
        assertEquals("2 1", u.getRole_id() + " " + u.getReset_pwd());
    }
}
