// Part of the stand-in for the app's backend (stubs/server), which is not available here.
package stub;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stub.StubServer.error;
import static stub.StubServer.ok;

/** Goods, groups, specs and categories, members, the VIP card, coupons, merchant onboarding and uploads. */
final class ShopApi {
    private static final String[] GOOD_FIELDS = {"goods_name", "cat_id", "brand_name", "buy_price", "shop_price", "goods_number",
            "bar_code", "spc", "properties", "quantity", "price", "cost", "group_id", "freight"};
    private static final String[] CARD_FIELDS = {"merchant_name", "cardname", "cardnum", "color", "activate_credits", "expense",
            "expense_credits", "credits_use", "credits_discount", "level1", "level2", "level3", "level4", "level5", "level6",
            "prerogative", "service_phone", "description", "tel_activate", "name_activate", "bir_activate"};
    private static final String[] COUPON_FIELDS = {"brand_name", "title", "color", "total_price", "de_price", "begin_timestamp",
            "end_timestamp", "service_phone", "quantity", "description"};
    private static final String[] CARD_DESC = {"", "审核中", "审核未通过", "审核通过, 可以投放", "已投放"};
    private final StubServer srv;
    private final Store st;

    ShopApi(StubServer srv) {
        this.srv = srv;
        this.st = srv.store;
    }

    void register() {
        srv.on("Api/Goods/goods_list", this::goodsList);
        srv.on("Api/Goods/goods_info", r -> ok(goodDetail(good(r))));
        srv.on("Api/Goods/add_goods", r -> saveGood(r, allowed(r, "auth_goods", new Rec().with("goods_id", st.nextId())
                .with("mid", Store.mid(r.user)).with("sales", "0"))));
        srv.on("Api/Goods/edit_goods", r -> saveGood(r, good(r)));
        srv.on("Api/Goods/del_goods", r -> {
            st.rows("goods").remove(good(r));
            return ok(null);
        });
        srv.on("Api/Goods/barcode", this::barcode);
        srv.on("Api/Goods/category", r -> ok(st.rows("categories")));
        srv.on("Api/Goods/attr", r -> ok(st.where("attrs", a -> a.s("mid").isEmpty() || a.s("mid").equals(Store.mid(r.user)))
                .stream().map(a -> a.pick("a_id", "a_name")).toArray()));
        srv.on("Api/Goods/group_list", r -> ok(groups(r).stream().map(g -> g.pick("group_id", "group_name")
                .with("goods_number", String.valueOf(groupGoods(g.s("group_id")).size()))).toArray()));
        srv.on("Api/Goods/add_group", this::addGroup);
        srv.on("Api/Goods/edit_group", this::renameGroups);
        srv.on("Api/Goods/del_group", r -> {
            for (String id : r.need("group_id").split(",")) {
                Rec g = group(r, id);
                for (Rec x : groupGoods(id)) x.put("group_id", "");
                st.rows("groups").remove(g);
            }
            return ok(null);
        });
        srv.on("Api/Goods/edit_group_goods", r -> {
            String gid = r.need("group_id");
            group(r, gid);
            for (String id : r.need("goods_id").split(",")) st.ownGet("goods", "goods_id", id.trim(), r.user).put("group_id", gid);
            return ok(null);
        });
        srv.on("Api/Member/index", this::members);
        srv.on("Api/Member/get_memcard", r -> ok(cardSummary(card(r, null))));
        srv.on("Api/Member/get_memcard_info", r -> {
            Rec c = card(r, r.need("id"));
            return ok(c.pick(CARD_FIELDS).with("id", c.s("id")).with("logoimg", c.s("logoimg")));
        });
        srv.on("Api/Member/get_memcard_barcode", this::putInCard);
        srv.on("Api/Member/add_memcard", r -> saveCard(r, null));
        srv.on("Api/Member/edit_memcard", r -> saveCard(r, card(r, r.need("id"))));
        srv.on("Api/Coupon/coupon_list", this::coupons);
        srv.on("Api/Coupon/coupon_info", r -> ok(couponDetail(coupon(r))));
        srv.on("Api/Coupon/coupon_logo", r -> {
            Rec shop = st.user(Store.mid(r.user));
            return shop.s("logo_url").isEmpty() ? error("还没有上传商户logo") : ok(new Rec().with("logo_url", shop.s("logo_url")));
        });
        srv.on("Api/Coupon/add_coupon", r -> textErr(() -> saveCoupon(r, null)));
        srv.on("Api/Coupon/edit_coupon", r -> textErr(() -> saveCoupon(r, coupon(r))));
        srv.on("Api/Coupon/coupon_invalid", r -> textErr(() -> {
            coupon(r).put("status", "5");
            return ok("已失效");
        }));
        srv.on("Api/Coupon/coupon_barcode", r -> textErr(() -> ok("examplepay-coupon:" + putIn(r, "is_barcode").s("card"))));
        srv.on("Api/Coupon/coupon_cashier", r -> textErr(() -> {
            putIn(r, "is_cashier");
            return ok("已投放到收银台");
        }));
        srv.on("Api/Coupon/coupon_auto", r -> textErr(() -> {
            double price;
            try {
                price = Double.parseDouble(r.need("price"));
            } catch (NumberFormatException e) {
                throw new StubServer.Err("金额错误");
            }
            if (price <= 0) throw new StubServer.Err("金额错误");
            putIn(r, "is_auto").put("auto_price", Store.money(price));
            return ok("消费满" + Store.money(price) + "元自动投放");
        }));
        srv.on("Api/Addagent/addMerchants", this::selfApply);
        srv.on("Api/Upload/upload_imgs", this::uploadImgs);
        srv.optionalToken("Api/Addagent/addMerchants", "Api/Upload/upload_imgs");
        srv.onStub("approve", this::approve);
    }

    private static Rec allowed(StubServer.Req r, String auth, Rec x) {
        StubServer.permit(r.user, auth);
        return x;
    }

    // ---- goods ----

    private Rec good(StubServer.Req r) {
        return allowed(r, "auth_goods", st.ownGet("goods", "goods_id", r.need("goods_id"), r.user));
    }

    private List<Rec> groupGoods(String gid) {
        return st.where("goods", g -> g.s("group_id").equals(gid));
    }

    /** Goods of the merchant, newest first, 10 a page; by keywords (name or barcode), group_id or cat_id. */
    private Object goodsList(StubServer.Req r) {
        allowed(r, "auth_goods", null);
        String kw = r.s("keywords", "").trim();
        String gid = r.s("group_id", "");
        String cat = r.s("cat_id", "");
        List<Rec> list = new ArrayList<>();
        for (Rec g : st.own("goods", r.user))
            if ((kw.isEmpty() || g.s("goods_name").contains(kw) || g.s("bar_code").equals(kw))
                    && (gid.isEmpty() || g.s("group_id").equals(gid)) && (cat.isEmpty() || g.s("cat_id").equals(cat)))
                list.add(g);
        list.sort(Comparator.comparingLong((Rec g) -> g.l("goods_id")).reversed());
        List<Rec> data = new ArrayList<>();
        for (Rec g : Store.page(list, r.i("page", 0)))
            data.add(g.pick("goods_id", "goods_name", "goods_img1", "shop_price", "goods_number", "sales"));
        return ok(new Rec().with("data", data));
    }

    /** spec [{name, value[]}] from spc "a_id:v1+v2,a_id:v3" and specifications rows from the parallel comma lists. */
    private Rec withSpecs(Rec src, Rec out) {
        List<Rec> spec = new ArrayList<>();
        for (String part : src.s("spc").split(",")) {
            int colon = part.indexOf(':');
            if (colon < 0) continue;
            Rec attr = st.find("attrs", "a_id", part.substring(0, colon).trim());
            spec.add(new Rec().with("name", attr == null ? part.substring(0, colon) : attr.s("a_name"))
                    .with("value", Arrays.asList(part.substring(colon + 1).split("\\+"))));
        }
        List<Rec> rows = new ArrayList<>();
        String[] props = src.s("properties").split(","), qty = src.s("quantity").split(","),
                price = src.s("price").split(","), cost = src.s("cost").split(",");
        for (int i = 0; !src.s("properties").isEmpty() && i < props.length; i++)
            rows.add(new Rec().with("properties", props[i]).with("quantity", at(qty, i)).with("price", at(price, i)).with("cost", at(cost, i)));
        return out.with("spec", spec).with("specifications", rows);
    }

    private static String at(String[] a, int i) {
        return i < a.length ? a[i] : "";
    }

    private Rec goodDetail(Rec g) {
        Rec d = g.pick("goods_id", "goods_name", "cat_id", "group_id", "brand_name", "bar_code", "buy_price", "shop_price",
                "goods_number", "freight", "goods_img1", "goods_img2", "goods_img3", "goods_img4", "goods_img5",
                "pic_desc1", "pic_desc2", "pic_desc3");
        Rec cat = category(g.s("cat_id"));
        Rec group = st.find("groups", "group_id", g.s("group_id"));
        d.with("cat_name", cat == null ? "" : cat.s("cat_name")).with("group_name", group == null ? "" : group.s("group_name"));
        return withSpecs(g, d);
    }

    private Rec category(String id) {
        for (Rec top : st.rows("categories")) {
            if (top.s("cat_id").equals(id)) return top;
            for (Object c : top.list("child")) if (((Rec) c).s("cat_id").equals(id)) return (Rec) c;
        }
        return null;
    }

    /** add_goods / edit_goods: the text parts, photos goods_img1..5 and pic_desc1..3 (sent photos replace the old set). */
    private Object saveGood(StubServer.Req r, Rec g) {
        String name = r.need("goods_name");
        if (name.length() > 50) return error("商品名称不能超过50个字");
        if (category(r.need("cat_id")) == null) return error("分类不存在: cat_id=" + r.s("cat_id"));
        String gid = r.s("group_id", "");
        if (!gid.isEmpty()) group(r, gid);
        Rec d = new Rec(); // checked in full before it is written into the good
        for (String f : GOOD_FIELDS) d.put(f, r.s(f, ""));
        d.put("goods_name", name);
        if (!d.s("properties").isEmpty()) {
            double min = Double.MAX_VALUE;
            long stock = 0;
            for (Object row : withSpecs(d, new Rec()).list("specifications")) {
                Rec x = (Rec) row;
                min = Math.min(min, x.d("price"));
                stock += x.l("quantity");
            }
            d.put("shop_price", Store.money(min));
            d.put("goods_number", String.valueOf(stock));
        } else if (d.s("shop_price").isEmpty()) {
            return error("请输入售价");
        }
        g.putAll(d);
        for (String prefix : new String[]{"goods_img", "pic_desc"}) {
            int max = prefix.equals("goods_img") ? 5 : 3;
            boolean sent = false;
            for (int i = 1; i <= max; i++) sent |= r.files.containsKey(prefix + i);
            for (int i = 1; i <= max && sent; i++) {
                byte[] b = r.files.get(prefix + i);
                g.put(prefix + i, b == null ? "" : Pages.keep(srv, "goods", r.fileNames.get(prefix + i), b));
            }
        }
        if (!st.rows("goods").contains(g)) st.add("goods", g);
        return new Rec().with("code", "success").with("msg", r.s("goods_id") == null ? "入库成功" : "保存成功");
    }

    /** A good by barcode: the product catalogue first, then any shop's goods. */
    private Object barcode(StubServer.Req r) {
        allowed(r, "auth_goods", null);
        String code = r.need("barcode").trim();
        Rec g = st.find("catalog", "bar_code", code);
        if (g == null) g = st.find("goods", "bar_code", code);
        if (g == null) return error("未找到该条码的商品");
        Rec cat = category(g.s("cat_id"));
        return ok(withSpecs(g, g.pick("goods_name", "cat_id", "brand_name", "bar_code").with("cat_name", cat == null ? "" : cat.s("cat_name"))));
    }

    // ---- groups ----

    private List<Rec> groups(StubServer.Req r) {
        allowed(r, "auth_goods", null);
        return st.own("groups", r.user);
    }

    private Rec group(StubServer.Req r, String id) {
        for (Rec g : groups(r)) if (g.s("group_id").equals(id.trim())) return g;
        throw new StubServer.Err("分组不存在: group_id=" + id);
    }

    private Object addGroup(StubServer.Req r) {
        String name = r.need("group_name");
        for (Rec g : groups(r)) if (g.s("group_name").equals(name)) return error("分组已存在");
        Rec g = st.add("groups", new Rec().with("group_id", st.nextId()).with("mid", Store.mid(r.user)).with("group_name", name));
        return ok(new Rec().with("group_id", g.s("group_id")));
    }

    /** Renames groups: group_name and group_id are parallel comma lists. */
    private Object renameGroups(StubServer.Req r) {
        String[] names = r.need("group_name").split(",");
        String[] ids = r.need("group_id").split(",");
        if (names.length != ids.length) return error("分组名称与分组数量不一致");
        for (int i = 0; i < ids.length; i++) {
            if (names[i].trim().isEmpty()) return error("分组名称不能为空");
            group(r, ids[i]).put("group_name", names[i].trim());
        }
        return ok(null);
    }

    // ---- members ----

    private Object members(StubServer.Req r) {
        allowed(r, "auth_member", null);
        String kw = r.s("keywords", "").trim();
        List<Rec> all = st.own("members", r.user);
        all.sort(Comparator.comparingLong((Rec m) -> m.l("time")).reversed());
        long today = Store.epoch(LocalDate.now(Store.ZONE));
        List<Rec> found = new ArrayList<>();
        for (Rec m : all) if (kw.isEmpty() || m.s("nickname").contains(kw) || m.s("memphone").contains(kw)) found.add(m);
        List<Rec> data = new ArrayList<>();
        for (Rec m : Store.page(found, r.i("page", 0))) data.add(m.pick("memimg", "nickname", "memphone", "status", "expense"));
        // new_member: the members who joined yesterday (the app shows it as 昨日新增)
        return ok(new Rec().with("new_member", String.valueOf(all.stream().filter(m -> m.l("time") >= Store.epoch(LocalDate.now(Store.ZONE).minusDays(1)) && m.l("time") < today).count()))
                .with("total_member", String.valueOf(all.size())).with("data", data));
    }

    // ---- VIP card: one a merchant; cardstatus 1 auditing, 2 refused, 3 approved, 4 put in use ----

    private Rec card(StubServer.Req r, String id) {
        allowed(r, "auth_coupon", null);
        List<Rec> own = st.own("memcards", r.user);
        if (own.isEmpty() || id != null && !own.get(0).s("id").equals(id)) throw new StubServer.Err("还没有会员卡");
        return own.get(0);
    }

    private static Rec cardSummary(Rec c) {
        return c.pick("id", "cardstatus", "color", "logoimg", "show_qrcode_url", "drawnum", "activate_num")
                .with("remain", String.valueOf(Math.max(c.l("cardnum") - c.l("drawnum"), 0)))
                .with("desc", c.s("desc").isEmpty() ? CARD_DESC[(int) c.l("cardstatus")] : c.s("desc"));
    }

    private Object putInCard(StubServer.Req r) {
        Rec c = card(r, r.need("id"));
        if (!"3".equals(c.s("cardstatus")) && !"4".equals(c.s("cardstatus"))) return error("会员卡未审核通过");
        c.put("cardstatus", "4");
        c.put("desc", "");
        c.put("show_qrcode_url", srv.baseUrl() + "stub/qr.png?text=" + Pages.enc("examplepay-memcard:" + c.s("id")));
        return ok(c.s("show_qrcode_url"));
    }

    /** add_memcard / edit_memcard (multipart, photo part logoimg); either sends the card back to audit. */
    private Object saveCard(StubServer.Req r, Rec c) {
        if (c == null) {
            allowed(r, "auth_coupon", null);
            if (!st.own("memcards", r.user).isEmpty()) return error("已经创建过会员卡");
            if (!r.files.containsKey("logoimg")) return error("请上传会员卡logo");
            c = new Rec().with("id", st.nextId()).with("mid", Store.mid(r.user)).with("drawnum", "0").with("activate_num", "0");
        }
        r.need("cardname");
        r.need("color");
        if (!r.need("cardnum").matches("\\d+")) return error("会员卡数量错误");
        for (String f : CARD_FIELDS) c.put(f, r.s(f, ""));
        if (r.files.containsKey("logoimg")) c.put("logoimg", Pages.keep(srv, "memcard", r.fileNames.get("logoimg"), r.files.get("logoimg")));
        c.with("cardstatus", "1").with("desc", "").with("show_qrcode_url", "");
        if (!st.rows("memcards").contains(c)) st.add("memcards", c);
        return ok(null);
    }

    // ---- coupons: status 1 auditing, 2 refused, 3 approved, 4 put in use, 5 invalid ----

    /** A coupon's tab: 1 not in effect (in audit or not begun), 2 in effect, 3 invalid or ended. */
    private static String dateStatus(Rec c) {
        String today = LocalDate.now(Store.ZONE).toString();
        if ("5".equals(c.s("status")) || c.s("end_timestamp").compareTo(today) < 0) return "3";
        if ("1".equals(c.s("status")) || "2".equals(c.s("status")) || c.s("begin_timestamp").compareTo(today) > 0) return "1";
        return "2";
    }

    private Object coupons(StubServer.Req r) {
        allowed(r, "auth_coupon", null);
        List<Rec> data = new ArrayList<>();
        for (Rec c : st.own("coupons", r.user))
            data.add(c.pick("card", "title", "status", "is_barcode", "is_cashier", "is_auto", "color", "de_price",
                    "begin_timestamp", "end_timestamp").with("date_status", dateStatus(c))
                    .with("content", "满" + c.s("total_price") + "元可用"));
        return ok(data);
    }

    private Rec coupon(StubServer.Req r) {
        allowed(r, "auth_coupon", null);
        return st.ownGet("coupons", "card", r.need("card"), r.user);
    }

    private static Rec couponDetail(Rec c) {
        long got = c.l("quantity_get");
        return c.pick("card", "title", "status", "color", "logo_url", "de_price", "total_price", "service_phone",
                "begin_timestamp", "end_timestamp").with("quantity", new Rec().with("quantity_get", String.valueOf(got))
                .with("quantity_use", c.s("quantity_use").isEmpty() ? "0" : c.s("quantity_use"))
                .with("quantity_remain", String.valueOf(Math.max(c.l("quantity") - got, 0))));
    }

    /**
     * A put-in (QR code, cashier desk, automatic) of an approved coupon; the QR one answers the text to encode. The app
     * reads a put-in flag "1" as not put in, "0" as put in.
     */
    private Rec putIn(StubServer.Req r, String flag) {
        Rec c = coupon(r);
        if (!"3".equals(c.s("status")) && !"4".equals(c.s("status"))) throw new StubServer.Err("优惠券未审核通过");
        if (!"2".equals(dateStatus(c))) throw new StubServer.Err("优惠券不在有效期内");
        c.put(flag, "0");
        c.put("status", "4");
        return c;
    }

    /** add_coupon / edit_coupon (multipart, photo part logo, which also becomes the shop's logo); both go to audit. */
    private Object saveCoupon(StubServer.Req r, Rec c) {
        if (c == null) allowed(r, "auth_coupon", null);
        else if (!"1".equals(c.s("status")) && !"2".equals(c.s("status"))) throw new StubServer.Err("该优惠券不能修改");
        for (String f : new String[]{"title", "color", "total_price", "de_price", "begin_timestamp", "end_timestamp", "quantity"}) r.need(f);
        // the app sends the dates as epoch seconds; they are kept and answered as yyyy-MM-dd
        for (String f : new String[]{"begin_timestamp", "end_timestamp"})
            if (r.s(f).trim().matches("\\d+")) r.f.put(f, Store.fmt(Long.parseLong(r.s(f).trim()), "yyyy-MM-dd"));
        double de, total;
        try {
            de = Double.parseDouble(r.s("de_price"));
            total = Double.parseDouble(r.s("total_price"));
            LocalDate.parse(r.s("begin_timestamp"));
            LocalDate.parse(r.s("end_timestamp"));
            Long.parseLong(r.s("quantity"));
        } catch (RuntimeException e) {
            throw new StubServer.Err("优惠券信息格式错误");
        }
        if (de <= 0 || de > total) throw new StubServer.Err("优惠金额须大于0且不超过使用条件");
        if (r.s("end_timestamp").compareTo(r.s("begin_timestamp")) < 0) throw new StubServer.Err("结束日期不能早于开始日期");
        Rec shop = st.user(Store.mid(r.user));
        if (r.files.containsKey("logo")) shop.put("logo_url", Pages.keep(srv, "logo", r.fileNames.get("logo"), r.files.get("logo")));
        if (c == null) {
            c = st.add("coupons", new Rec().with("card", "C" + st.nextId()).with("mid", shop.s("uid")).with("is_barcode", "1")
                    .with("is_cashier", "1").with("is_auto", "1").with("quantity_get", "0").with("quantity_use", "0"));
        }
        for (String f : COUPON_FIELDS) c.put(f, r.s(f, ""));
        c.put("logo_url", shop.s("logo_url"));
        c.put("status", "1");
        return ok("提交成功, 等待审核");
    }

    /** Errors of the calls whose beans carry a text "data", which the app shows: the message goes in data too. */
    private static Object textErr(java.util.concurrent.Callable<Object> body) throws Exception {
        try {
            return body.call();
        } catch (StubServer.Err e) {
            return error(e.getMessage()).with("data", e.getMessage());
        }
    }

    // ---- merchant onboarding: addMerchants, then the photos; a new merchant may call these by uid before any login ----

    private Rec applicant(StubServer.Req r) {
        Rec u = r.user != null ? r.user : st.user(r.need("uid"));
        if (u == null || !"3".equals(u.s("role_id"))) throw new StubServer.Err("商户不存在: uid=" + r.s("uid"));
        if (r.user == null && "1".equals(u.s("status"))) throw new StubServer.Err("登录已失效, 请重新登录");
        return u;
    }

    private Object selfApply(StubServer.Req r) {
        Rec u = applicant(r);
        if ("1".equals(u.s("status"))) return error("商户已通过审核");
        u.put("user_name", r.need("merchant_name"));
        for (String f : new String[]{"province", "city", "county", "address", "industry", "operator_name", "id_number", "account_type",
                "account_name", "bank_account", "branch_account", "bank_account_no", "referrer"})
            u.put(f, r.s(f, ""));
        u.put("referrer_contact", r.s("referrer", ""));
        u.put("is_open", "1");
        u.put("status", "2");
        return new Rec().with("code", "success").with("msg", "资料已提交, 等待审核");
    }

    /** Certificate photos (type mt: shop, sfz: ID card), kept and listed on the merchant as "certs". */
    private Object uploadImgs(StubServer.Req r) {
        Rec u = applicant(r);
        String type = r.need("type");
        if (!"mt".equals(type) && !"sfz".equals(type)) return error("图片类型错误: " + type);
        if (r.files.isEmpty()) return error("请选择图片");
        for (Map.Entry<String, byte[]> f : r.files.entrySet())
            u.list("certs").add(new Rec().with("type", type).with("name", f.getKey()).with("isdoor_header", r.s("isdoor_header", ""))
                    .with("url", Pages.keep(srv, "cert", r.fileNames.get(f.getKey()), f.getValue())));
        return new Rec().with("code", "success").with("msg", "上传成功");
    }

    /**
     * Stub-only: the platform's audit. phone = a merchant's application, card = a coupon, memcard = a VIP card id;
     * pass=0 refuses.
     */
    private Object approve(StubServer.Req r) {
        boolean pass = !"0".equals(r.s("pass"));
        if (r.s("phone") != null) {
            Rec u = st.userByPhone(r.s("phone"));
            if (u == null || !"3".equals(u.s("role_id"))) return error("商户不存在: " + r.s("phone"));
            u.put("is_open", "1");
            u.put("status", pass ? "1" : "3");
        } else if (r.s("card") != null) {
            st.get("coupons", "card", r.s("card")).put("status", pass ? "3" : "2");
        } else {
            Rec c = st.get("memcards", "id", r.need("memcard"));
            c.put("cardstatus", pass ? "3" : "2");
            c.put("desc", "");
        }
        return ok(null);
    }
}
