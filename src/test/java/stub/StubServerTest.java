package stub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The stub backend by raw signed form posts (the app's own client is tested against it elsewhere). */
public class StubServerTest {
    private static StubServer srv;

    @BeforeClass
    public static void up() throws Exception {
        srv = StubServer.start(0);
    }

    @AfterClass
    public static void down() {
        srv.stop();
    }

    /** Posts a form to index.php?s=route, signed as ViewUtils.getSign does when a token is given. */
    private static JsonObject post(String route, String token, String... kv) throws Exception {
        Map<String, String> f = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) f.put(kv[i], kv[i + 1]);
        f.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        if (token != null) {
            f.put("token", token);
            List<String> pairs = new ArrayList<>();
            f.forEach((k, v) -> pairs.add(k + "=" + v));
            Collections.sort(pairs);
            f.put("sign", StubServer.md5(String.join("&", pairs) + "&key=" + srv.key));
        }
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> e : f.entrySet())
            body.append(body.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
        return new JsonParser().parse(http(srv.baseUrl() + "index.php?s=" + route, body.toString())).getAsJsonObject();
    }

    private static String http(String url, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }

    private static String login(String phone) throws Exception {
        JsonObject r = post("api/Public/login", null, "phone", phone, "pwd", "123456");
        assertEquals("success", r.get("code").getAsString());
        return r.getAsJsonObject("userInfo").get("token").getAsString();
    }

    private static void ok(JsonObject r) {
        assertEquals(r.toString(), "success", r.get("code").getAsString());
    }

    private static void refused(JsonObject r, String msg) {
        assertEquals("error", r.get("code").getAsString());
        assertTrue(r.toString(), r.get("msg").getAsString().contains(msg));
    }

    @Test
    public void accountsTokensAndSms() throws Exception {
        refused(post("api/Public/login", null, "phone", "13800000001", "pwd", "bad"), "密码错误");
        String t = login("13800000001");
        refused(post("Api/Public/checkToken", "nope"), "登录已失效");
        JsonObject bad = post("Api/Public/checkToken", null, "token", t, "sign", "X");
        refused(bad, "签名错误");
        assertEquals("3", post("Api/Public/checkToken", t).getAsJsonObject("data").get("role_id").getAsString());
        ok(post("Api/Public/getSms", null, "phone", "13811110000", "type", "1"));
        refused(post("api/Public/register", null, "phone", "13811110000", "pwd", "abcdef", "sms", "x"), "验证码错误");
        ok(post("api/Public/register", null, "phone", "13811110000", "pwd", "abcdef", "sms", srv.lastSms("13811110000")));
        ok(post("Api/Public/getSms", null, "phone", "13811110000", "type", "2"));
        ok(post("api/Public/editPwd", null, "phone", "13811110000", "pwd", "newpwd", "sms", srv.lastSms("13811110000")));
        ok(post("api/Public/login", null, "phone", "13811110000", "pwd", "newpwd"));
        ok(post("Api/Public/logout", t));
        refused(post("Api/Public/checkToken", t), "登录已失效");
    }

    @Test
    public void paymentsBillsAndRefunds() throws Exception {
        String t = login("13800000001");
        String before = post("Api/shopnews/service", t, "type", "1").getAsJsonObject("data").get("total_price").getAsString();
        String qr = post("Api/Pay/get_card", t, "price", "10", "checker", "0").get("data").getAsString();
        String now = String.valueOf(System.currentTimeMillis() / 1000 + 1);
        assertEquals("0", post("Api/Pay/find_pay", t, "price", "10", "checker", "0", "time", now, "sec", "2").getAsJsonObject("data").get("status").getAsString());
        assertTrue(http(qr + "&wallet=1", "").contains("success"));
        assertEquals("1", post("Api/Pay/find_pay", t, "price", "10", "checker", "0", "time", now, "sec", "2").getAsJsonObject("data").get("status").getAsString());
        String c = login("13800000007");
        assertEquals("error", post("Api/Pay/barcode_pay", c, "price", "5", "checker", "201", "code", "12").getAsJsonObject("data").get("code").getAsString());
        assertEquals("success", post("Api/Pay/barcode_pay", c, "price", "5", "checker", "201", "code", "281234567890123456").getAsJsonObject("data").get("code").getAsString());
        double total = post("Api/shopnews/service", t, "type", "1").getAsJsonObject("data").get("total_price").getAsDouble();
        assertEquals(Double.parseDouble(before) + 15, total, 0.001);
        JsonObject bill = post("Api/shopnews/coin", t, "type", "1", "paystyle", "1", "status", "", "begin_time", "", "end_time", "").getAsJsonArray("data").get(0).getAsJsonObject();
        String remark = bill.get("remark").getAsString();
        refused(post("Api/Pay/pay_back", t, "style", "1", "remark", remark, "price_back", "10.01"), "不能大于");
        ok(post("Api/Pay/pay_back", t, "style", "1", "remark", remark, "price_back", "4"));
        JsonObject detail = post("Api/shopnews/coin_detail", t, "id", bill.get("id").getAsString()).getAsJsonObject("data");
        assertEquals("4", detail.get("status").getAsString());
        assertEquals("4.00", detail.get("price_back").getAsString());
        assertEquals(total - 4, post("Api/shopnews/service", t, "type", "1").getAsJsonObject("data").get("total_price").getAsDouble(), 0.001);
        assertTrue(post("Api/Shopnews/excel", t, "type", "1").getAsJsonObject("data").get("tab1").getAsString().contains("chart.html"));
        String a = login("13900000001");
        assertTrue(post("Api/Agentnews/coin", a, "role_id", "3", "price_order", "0", "type", "1", "begin_time", "", "end_time", "")
                .getAsJsonArray("data").size() > 0);
    }

    @Test
    public void goodsCouponsAndPermissions() throws Exception {
        String t = login("13800000001");
        refused(post("Api/Goods/goods_list", login("13800000007"), "page", "0"), "没有此权限");
        String gid = post("Api/Goods/add_group", t, "group_name", "测试组").getAsJsonObject("data").get("group_id").getAsString();
        ok(post("Api/Goods/edit_group_goods", t, "goods_id", "601,602", "group_id", gid));
        assertEquals(2, post("Api/Goods/goods_list", t, "group_id", gid, "page", "0").getAsJsonObject("data").getAsJsonArray("data").size());
        refused(post("Api/Goods/goods_info", t, "goods_id", "999"), "记录不存在");
        refused(post("Api/Goods/del_goods", t), "缺少参数");
        JsonObject card = post("Api/Coupon/coupon_list", t).getAsJsonArray("data").get(0).getAsJsonObject();
        ok(post("Api/Coupon/coupon_invalid", t, "card", card.get("card").getAsString()));
        JsonObject qr = post("Api/Coupon/coupon_barcode", t, "card", card.get("card").getAsString());
        assertEquals("error", qr.get("code").getAsString());
        assertTrue(http(srv.baseUrl() + "stub/approve?memcard=701", "").contains("success"));
        assertTrue(post("Api/Member/get_memcard_barcode", t, "id", "701").get("data").getAsString().contains("qr.png"));
    }
}
