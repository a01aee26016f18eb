// Part of the stand-in for the app's backend (stubs/server), which is not available here.
package stub;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static stub.StubServer.error;
import static stub.StubServer.ok;

/**
 * Payments and what is computed from them: QR orders and scanned pay codes, refunds, bills, home totals,
 * reports and the table card. A payment: id, mid (merchant uid), checker (cashier uid or "0"), price,
 * price_back (refunded so far), paystyle_id (1 WeChat, 2 Alipay), pay_mode (1 QR, 2 scanned code), status
 * (1 paid, 2 refunded, 4 partly refunded, 5 waiting for the customer), remark (the order number), time, paytime.
 */
final class PayApi {
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private final StubServer srv;
    private final Store st;

    PayApi(StubServer srv) {
        this.srv = srv;
        this.st = srv.store;
    }

    void register() {
        srv.on("Api/Pay/get_card", this::getCard);
        srv.on("Api/Pay/find_pay", this::findPay);
        srv.on("Api/Pay/barcode_pay", this::barcodePay);
        srv.on("Api/Pay/pay_back", this::payBack);
        srv.onStub("pay_qr", this::customerPays);
        srv.on("Api/shopnews/service", r -> ok(totals(mine(r.user, Store.period(r.s("type"), null, null)))));
        srv.on("Api/shopnews/coin", r -> merchantBills(r, mine(r.user, billPeriod(r))));
        srv.on("Api/shopnews/customer_coin", r -> {
            String id = r.need("id");
            Rec cashier = st.user(id);
            if (cashier == null || !"7".equals(cashier.s("role_id")) || !cashier.s("boss").equals(Store.mid(r.user))
                    || "7".equals(r.user.s("role_id")) && !id.equals(r.user.s("uid")))
                return error("员工不存在: id=" + id);
            return merchantBills(r, paid(Store.mid(r.user), billPeriod(r), p -> p.s("checker").equals(id)));
        });
        srv.on("Api/shopnews/coin_detail", this::billDetail);
        srv.on("Api/Shopnews/cart", this::tableCard);
        srv.on("Api/Shopnews/excel", r -> ok(report(merchantPaid(r, Store.month(r.s("type"))))));
        srv.on("Api/Shopnews/excel_detail", r -> ok(trend(merchantPaid(r, new long[]{0, Long.MAX_VALUE}), r.s("type"))));
        srv.on("Api/Agentnews/service", r -> ok(totals(agentPaid(r.user, Store.period(r.s("type"), null, null), null))));
        srv.on("Api/Agentnews/coin", r -> ok(agentBills(r, null)));
        srv.on("Api/Agentnews/customer_coin", r -> {
            String id = r.need("id");
            if (st.where("users", u -> u.s("uid").equals(id) && u.s("boss").equals(r.user.s("uid"))).isEmpty())
                return error("员工不存在: id=" + id);
            return ok(agentBills(r, id));
        });
        srv.on("Api/Agentnews/coin_detail", r -> ok(clientSplit(r.user, r.need("id"), r.need("paytime"))));
        srv.on("Api/Agentnews/client_detail", r -> ok(clientSplit(r.user, r.need("id"), null)));
        srv.on("Api/Agentnews/client_coin", r -> ok(clientDays(r.user, r.need("id"), r.s("type"), r.i("page", 0))));
        srv.on("Api/Agentnews/excel", r -> ok(report(agentPaid(r.user, Store.month(r.s("type")), null))));
        srv.on("Api/Agentnews/excel_detail", r -> ok(trend(agentPaid(r.user, new long[]{0, Long.MAX_VALUE}, null), r.s("type"))));
    }

    // ---- collecting ----

    private String price(StubServer.Req r) {
        try {
            double v = Double.parseDouble(r.need("price"));
            if (v > 0 && v < 1e8) return Store.money(v);
        } catch (NumberFormatException ignored) {
        }
        throw new StubServer.Err("金额错误: " + r.s("price"));
    }

    /** The checker sent: "0" for the merchant, a cashier's own uid for a cashier. */
    private String checker(StubServer.Req r) {
        String checker = r.s("checker", "0");
        if ("7".equals(r.user.s("role_id")) ? !checker.equals(r.user.s("uid")) : !"0".equals(checker))
            throw new StubServer.Err("收银员错误: checker=" + checker);
        if ("2".equals(r.user.s("role_id"))) throw new StubServer.Err("您没有此权限");
        return checker;
    }

    private Rec newPayment(StubServer.Req r, String mode) {
        long now = Store.now();
        return new Rec().with("id", st.nextId()).with("mid", Store.mid(r.user)).with("checker", checker(r))
                .with("price", price(r)).with("price_back", "0.00").with("pay_mode", mode).with("status", "5")
                .with("remark", Store.fmt(now, "yyyyMMddHHmmss") + st.nextId()).with("time", String.valueOf(now));
    }

    /** A pending QR order; the QR content is the URL the customer's wallet opens (the stub-only pay_qr call). */
    private Object getCard(StubServer.Req r) {
        Rec p = st.add("payments", newPayment(r, "1"));
        return ok(srv.baseUrl() + "stub/pay_qr?order=" + p.s("remark"));
    }

    private static Rec payResult(Rec p) {
        return p.pick("price", "paystyle_id", "paytime", "remark");
    }

    /** The latest QR order of this price and checker made no later than "time": status "1" once paid, else "0". */
    private Object findPay(StubServer.Req r) {
        String price = price(r);
        String checker = checker(r);
        long time = r.i("time", Integer.MAX_VALUE);
        Rec found = null;
        for (Rec p : st.own("payments", r.user))
            if ("1".equals(p.s("pay_mode")) && p.s("price").equals(price) && p.s("checker").equals(checker) && p.l("time") <= time)
                if (found == null || p.l("time") >= found.l("time")) found = p;
        if (found == null) return error("订单不存在");
        boolean done = !"5".equals(found.s("status"));
        return ok(done ? payResult(found).with("status", "1") : new Rec().with("status", "0").with("price", price));
    }

    /** Stub-only: the customer pays a pending QR order (order = its remark; wallet 1 WeChat or 2 Alipay). */
    private Object customerPays(StubServer.Req r) {
        Rec p = st.get("payments", "remark", r.need("order"));
        if (!"5".equals(p.s("status"))) return error("订单已支付");
        String wallet = r.s("wallet", "1");
        if (!"1".equals(wallet) && !"2".equals(wallet)) return error("钱包错误: " + wallet);
        paid(p, wallet);
        return ok(payResult(p).with("status", "1"));
    }

    private void paid(Rec p, String wallet) {
        p.put("status", "1");
        p.put("paystyle_id", wallet);
        p.put("paytime", String.valueOf(Store.now()));
        AccountApi.notify(st, p.s("mid"), "收款到账", "收款 ¥" + p.s("price") + " 已到账, 订单号 " + p.s("remark"));
    }

    /**
     * Charges a scanned pay code. The customer's wallet is a host; its stand-in takes 16 to 24 digits, WeChat
     * codes starting 10..15 and Alipay codes 25..30, each code once. A refusal answers an inner error code.
     */
    private Object barcodePay(StubServer.Req r) {
        String code = r.need("code").trim();
        Rec p = newPayment(r, "2");
        String wallet = !code.matches("\\d{16,24}") ? null
                : code.matches("1[0-5].*") ? "1" : code.matches("(2[5-9]|30).*") ? "2" : null;
        if (wallet == null) return ok(new Rec().with("code", "error").with("msg", "付款码无效"));
        if (st.find("payments", "code", code) != null) return ok(new Rec().with("code", "error").with("msg", "付款码已使用"));
        st.add("payments", p.with("code", code));
        paid(p, wallet);
        return ok(new Rec().with("code", "success").with("msg", "支付成功").with("data", payResult(p)));
    }

    /** Refund of a bill found by its order number (remark); more than what is left of the price is refused. */
    private Object payBack(StubServer.Req r) {
        String style = r.need("style");
        StubServer.permit(r.user, "auth_bill");
        if (!"1".equals(style) && !"2".equals(style)) return error("退款方式错误: " + style);
        Rec p = st.ownGet("payments", "remark", r.need("remark"), r.user);
        if ("7".equals(r.user.s("role_id")) && !p.s("checker").equals(r.user.s("uid"))) return error("您没有此权限");
        if (!"1".equals(p.s("status")) && !"4".equals(p.s("status"))) return error("该订单不能退款");
        double amount;
        try {
            amount = Double.parseDouble(r.need("price_back"));
        } catch (NumberFormatException e) {
            return error("退款金额错误");
        }
        long left = Math.round(p.d("price") * 100) - Math.round(p.d("price_back") * 100);
        if (amount <= 0) return error("退款金额错误");
        if (Math.round(amount * 100) > left) return error("退款金额不能大于订单金额");
        p.put("price_back", Store.money(p.d("price_back") + amount));
        p.put("status", Math.round(amount * 100) == left ? "2" : "4");
        st.add("refunds", new Rec().with("id", st.nextId()).with("pay_id", p.s("id")).with("style", style)
                .with("amount", Store.money(amount)).with("uid", r.user.s("uid")).with("time", String.valueOf(Store.now())));
        AccountApi.notify(st, p.s("mid"), "退款成功", "订单 " + p.s("remark") + " 退款 ¥" + Store.money(amount));
        return ok(null);
    }

    // ---- sets of payments ----

    /** Paid (or refunded) payments of a merchant in a period. */
    private List<Rec> paid(String mid, long[] period, Predicate<Rec> more) {
        return st.where("payments", p -> p.s("mid").equals(mid) && !"5".equals(p.s("status"))
                && Store.in(p, "paytime", period) && more.test(p));
    }

    /** A shop's payments for its reports (a cashier needs auth_report). */
    private List<Rec> merchantPaid(StubServer.Req r, long[] period) {
        StubServer.permit(r.user, "auth_report");
        return paid(Store.mid(r.user), period, p -> true);
    }

    /** The caller's own takings: a merchant's all, a cashier's those it collected, an agent's its clients'. */
    private List<Rec> mine(Rec user, long[] period) {
        if ("2".equals(user.s("role_id"))) return agentPaid(user, period, null);
        return paid(Store.mid(user), period, p -> !"7".equals(user.s("role_id")) || p.s("checker").equals(user.s("uid")));
    }

    /** Merchants under an agent: its merchants and, through its sub-agents, theirs. */
    Set<String> merchantsUnder(String agentUid) {
        Set<String> out = new LinkedHashSet<>();
        for (Rec c : st.where("users", u -> u.s("pid").equals(agentUid) && u.s("boss").isEmpty())) {
            if ("3".equals(c.s("role_id"))) out.add(c.s("uid"));
            else if ("2".equals(c.s("role_id")) && !c.s("uid").equals(agentUid)) out.addAll(merchantsUnder(c.s("uid")));
        }
        return out;
    }

    /** Payments of the merchants under an agent (or under one client of it when client is given). */
    List<Rec> agentPaid(Rec agent, long[] period, Rec client) {
        if (!"2".equals(agent.s("role_id"))) throw new StubServer.Err("您没有此权限");
        Set<String> mids = client == null ? merchantsUnder(agent.s("uid"))
                : "3".equals(client.s("role_id")) ? Set.of(client.s("uid")) : merchantsUnder(client.s("uid"));
        return st.where("payments", p -> mids.contains(p.s("mid")) && !"5".equals(p.s("status")) && Store.in(p, "paytime", period));
    }

    /** total_price / total_num and the WeChat and Alipay split (PayWayBean, HomeDataBean, report beans). */
    static Rec totals(List<Rec> pays) {
        double total = 0, wei = 0, ali = 0;
        int wn = 0, an = 0;
        for (Rec p : pays) {
            double net = p.d("price") - p.d("price_back");
            total += net;
            if ("1".equals(p.s("paystyle_id"))) {
                wei += net;
                wn++;
            } else if ("2".equals(p.s("paystyle_id"))) {
                ali += net;
                an++;
            }
        }
        return new Rec().with("total_price", Store.money(total)).with("total_num", String.valueOf(pays.size()))
                .with("per_wei_price", Store.money(wei)).with("per_ali_price", Store.money(ali))
                .with("per_weixin_num", String.valueOf(wn)).with("per_ali_num", String.valueOf(an));
    }

    // ---- bills ----

    private static long[] billPeriod(StubServer.Req r) {
        return Store.period(r.s("type"), clean(r.s("begin_time")), clean(r.s("end_time")));
    }

    private static String clean(String date) {
        return date == null ? null : date.replace('.', '-').replace('/', '-');
    }

    /** A merchant's bills filtered by pay way and status, newest first (no paging: the app sends no page). */
    private Object merchantBills(StubServer.Req r, List<Rec> pays) {
        StubServer.permit(r.user, "auth_bill");
        String way = r.s("paystyle", "");
        String status = r.s("status", "");
        List<Rec> out = new ArrayList<>();
        for (Rec p : pays)
            if ((way.isEmpty() || p.s("paystyle_id").equals(way)) && (status.isEmpty() || p.s("status").equals(status)))
                out.add(p);
        out.sort(Comparator.comparingLong((Rec p) -> p.l("paytime")).reversed());
        List<Rec> data = new ArrayList<>();
        for (Rec p : out) data.add(p.pick("id", "price", "status", "paystyle_id", "remark", "paytime"));
        return ok(data);
    }

    private Object billDetail(StubServer.Req r) {
        StubServer.permit(r.user, "auth_bill");
        Rec p = st.ownGet("payments", "id", r.need("id"), r.user);
        Rec cashier = st.user(p.s("checker"));
        return ok(p.pick("price", "paytime", "remark", "paystyle_id", "status", "price_back")
                .with("checker_name", cashier == null ? "" : cashier.s("user_name")));
    }

    /**
     * An agent's bills: one row per client and day (role_id 3 merchants, 2 sub-agents), for the period asked,
     * by time or (price_order 1) by amount. With staff set, only the clients that staff member brought.
     */
    List<Rec> agentBills(StubServer.Req r, String staff) {
        String role = r.s("role_id", "3");
        long[] period = billPeriod(r);
        List<Rec> rows = new ArrayList<>();
        for (Rec c : st.where("users", u -> u.s("pid").equals(r.user.s("uid")) && u.s("boss").isEmpty() && u.s("role_id").equals(role)
                && (staff == null || u.s("staff").equals(staff)))) {
            Map<String, List<Rec>> byDay = new LinkedHashMap<>();
            for (Rec p : agentPaid(r.user, period, c))
                byDay.computeIfAbsent(Store.fmt(p.l("paytime"), "yyyy-MM-dd"), k -> new ArrayList<>()).add(p);
            for (Map.Entry<String, List<Rec>> e : byDay.entrySet()) {
                Rec t = totals(e.getValue());
                rows.add(new Rec().with("id", c.s("uid")).with("role_id", c.s("role_id")).with("user_name", c.s("user_name"))
                        .with("paytime", e.getKey()).with("week", WEEK[LocalDate.parse(e.getKey()).getDayOfWeek().getValue() - 1])
                        .with("total_price", t.s("total_price")).with("total_num", t.s("total_num")));
            }
        }
        Comparator<Rec> order = "1".equals(r.s("price_order")) ? Comparator.comparingDouble((Rec x) -> x.d("total_price"))
                : Comparator.comparing((Rec x) -> x.s("paytime"));
        rows.sort(order.reversed());
        return rows;
    }

    /** Pay-way split of one client of an agent on one day ("paytime" yyyy-MM-dd) or, with no day, all time. */
    Rec clientSplit(Rec agent, String clientId, String day) {
        Rec c = client(agent, clientId);
        long[] period = day == null || day.isEmpty() ? new long[]{0, Long.MAX_VALUE} : Store.period("7", day, day);
        return totals(agentPaid(agent, period, c));
    }

    Rec client(Rec agent, String id) {
        Rec c = st.user(id);
        if (c == null || !c.s("pid").equals(agent.s("uid")) || !c.s("boss").isEmpty()) throw new StubServer.Err("客户不存在: id=" + id);
        return c;
    }

    /** One row a day (time yyyy-MM-dd) of a client's takings in a period (a bill period code or a month yyyy-MM), 10 a page. */
    List<Rec> clientDays(Rec agent, String clientId, String type, int page) {
        Rec c = client(agent, clientId);
        long[] period = type != null && type.matches("\\d{4}-\\d{2}")
                ? Store.period("7", type + "-01", LocalDate.parse(type + "-01").plusMonths(1).minusDays(1).toString())
                : Store.period(type, null, null);
        Map<String, List<Rec>> byDay = new java.util.TreeMap<>(Comparator.reverseOrder());
        for (Rec p : agentPaid(agent, period, c))
            byDay.computeIfAbsent(Store.fmt(p.l("paytime"), "yyyy-MM-dd"), k -> new ArrayList<>()).add(p);
        List<Rec> rows = new ArrayList<>();
        for (Map.Entry<String, List<Rec>> e : byDay.entrySet()) {
            Rec t = totals(e.getValue());
            rows.add(new Rec().with("time", e.getKey()).with("total_price", t.s("total_price")).with("total_num", t.s("total_num")));
        }
        return Store.page(rows, page);
    }

    // ---- reports and table card ----

    private Rec report(List<Rec> pays) {
        Rec t = totals(pays);
        List<String> ways = List.of("微信", "支付宝");
        return t.with("tab1", Pages.chartUrl(srv, "金额", ways, List.of(t.s("per_wei_price"), t.s("per_ali_price"))))
                .with("tab2", Pages.chartUrl(srv, "笔数", ways, List.of(t.s("per_weixin_num"), t.s("per_ali_num"))));
    }

    /** Daily amounts and counts over the last 7 / 14 / 30 / 60 days (type 1..4). */
    private Rec trend(List<Rec> pays, String type) {
        int days = "2".equals(type) ? 14 : "3".equals(type) ? 30 : "4".equals(type) ? 60 : 7;
        LocalDate today = LocalDate.now(Store.ZONE);
        List<String> labels = new ArrayList<>(), amounts = new ArrayList<>(), counts = new ArrayList<>();
        for (int i = days - 1; i >= 0; i--) {
            LocalDate d = today.minusDays(i);
            long[] p = {Store.epoch(d), Store.epoch(d.plusDays(1))};
            List<Rec> day = new ArrayList<>();
            for (Rec x : pays) if (Store.in(x, "paytime", p)) day.add(x);
            Rec t = totals(day);
            labels.add(d.toString().substring(5));
            amounts.add(t.s("total_price"));
            counts.add(t.s("total_num"));
        }
        return new Rec().with("tab1", Pages.chartUrl(srv, "近" + days + "天金额", labels, amounts))
                .with("tab2", Pages.chartUrl(srv, "近" + days + "天笔数", labels, counts));
    }

    private Object tableCard(StubServer.Req r) {
        Rec shop = st.user(Store.mid(r.user));
        if (shop == null || shop.s("no_number").isEmpty()) return error("还没有绑定台卡业务");
        String text = "examplepay-table:" + shop.s("uid") + ":" + shop.s("no_number");
        return ok(new Rec().with("no_number", shop.s("no_number"))
                .with("barcode_img", srv.baseUrl() + "stub/qr.png?text=" + Pages.enc(text)));
    }
}
