// Part of the stand-in for the app's backend (stubs/server), which is not available here.
package stub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import static stub.StubServer.error;
import static stub.StubServer.ok;

/** Accounts and sessions, app settings, messages, staff, shops, profiles and agents' clients. */
final class AccountApi {
    private static final String[] AUTHS = {"auth_bill", "auth_report", "auth_goods", "auth_member", "auth_coupon"};
    private final StubServer srv;
    private final Store st;

    AccountApi(StubServer srv) {
        this.srv = srv;
        this.st = srv.store;
    }

    void register() {
        srv.onOpen("api/Public/login", this::login);
        srv.onOpen("Api/Public/getSms", this::getSms);
        srv.onOpen("api/Public/register", this::registerUser);
        srv.onOpen("api/Public/editPwd", this::editPwd);
        srv.on("Api/Public/checkToken", r -> new Rec().with("code", "success").with("msg", "成功").with("data", userInfo(r.user)));
        srv.on("Api/Public/logout", this::logout);
        srv.on("Api/Public/store_down", this::shops);
        srv.on("Api/Public/change_phone", this::changeShop);
        srv.on("Api/App/app_update", this::appUpdate);
        srv.on("Api/App/voice_set", r -> {
            r.user.put("voice_open", "1".equals(r.need("voice_open")) ? "1" : "0");
            return ok(null);
        });
        srv.on("Apiscreen/Public/two_saologin", this::scanLogin);
        srv.on("Api/Message/index", r -> ok(new Rec().with("data", Store.page(messages(r.user), r.i("page", 0)).stream()
                .map(m -> m.pick("id", "title", "create_time", "is_read")).toArray())));
        srv.on("Api/Message/detail", r -> {
            Rec m = message(r);
            m.put("is_read", 1);
            return ok(new Rec().with("data", List.of(m.pick("id", "title", "update_time", "content"))));
        });
        srv.on("Api/Message/del", r -> {
            st.rows("messages").remove(message(r));
            return ok(null);
        });
        srv.on("Api/Message/new_message", r -> ok(new Rec().with("is_read",
                (int) messages(r.user).stream().filter(m -> m.d("is_read") == 0).count())));
        srv.on("Api/Employee/index", r -> ok(new Rec().with("data", Store.page(staff(r.user), r.i("page", 0)).stream()
                .map(u -> u.pick("uid", "user_name", "user_phone")).map(u -> u.with("id", u.remove("uid"))).toArray())));
        srv.on("Api/Employee/detail", r -> {
            Rec u = employee(r);
            Rec d = u.pick("user_name", "user_phone", "auth_report", "auth_goods", "auth_member", "auth_coupon");
            return ok(List.of(d.with("id", u.s("uid")).with("auth_bile", u.s("auth_bill"))));
        });
        srv.on("Api/Employee/add", this::addEmployee);
        srv.on("Api/Employee/edit", r -> {
            employee(r).put("user_name", r.need("user_name"));
            return ok(null);
        });
        srv.on("Api/Employee/del", r -> {
            Rec u = employee(r);
            st.rows("users").remove(u);
            st.tokens.values().removeIf(t -> t.s("uid").equals(u.s("uid")));
            return ok(null);
        });
        srv.on("Api/Employee/auth", r -> {
            Rec u = employee(r);
            if (!"7".equals(u.s("role_id"))) return error("只有收银员可以设置权限");
            for (String a : AUTHS) u.put(a, "1".equals(r.need(a)) ? "1" : "0");
            return ok(null);
        });
        srv.on("Api/Agentnews/agent_info", r -> profile(r, "2", "id", "agent_name", "agent_mode", "province", "city", "county", "address"));
        srv.on("Api/Agentnews/merchant_info", r -> profile(r, "3", "id", "merchant_name", "account_type", "industry", "province",
                "city", "county", "address", "contracted_agents", "referrer_contact"));
        srv.on("Api/Agentnews/client", this::clients);
        srv.on("Api/Addagent/addAgent", this::addDelegate);
    }

    // ---- sessions ----

    /** The user fields LoginBean.userInfo and CheckTokenBean.data read. */
    static Rec userInfo(Rec u) {
        Rec info = u.pick("role_id", "uid", "user_phone", "voice_open", "reset_pwd", "is_open", "status");
        info.put("role_full_name", u.s("user_name"));
        for (String a : AUTHS) info.put(a, "7".equals(u.s("role_id")) ? u.s(a) : "1");
        return info;
    }

    private String issueToken(Rec u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        st.tokens.put(token, new Rec().with("uid", u.s("uid")));
        return token;
    }

    private Object login(StubServer.Req r) {
        String phone = r.need("phone");
        String pwd = r.need("pwd");
        Rec u = st.userByPhone(phone);
        if (u == null) return error("该手机号未注册");
        if (!u.s("pwd").equals(pwd)) return error("密码错误");
        Rec info = userInfo(u).with("token", issueToken(u));
        return new Rec().with("code", "success").with("msg", "登录成功").with("userInfo", info);
    }

    /** The SMS gateway's stand-in: the code is written to the server's log. Type 1 register, type 2 password. */
    private Object getSms(StubServer.Req r) {
        String phone = r.need("phone");
        String type = r.need("type");
        if (!phone.matches("1\\d{10}")) return error("手机号格式错误");
        boolean known = st.userByPhone(phone) != null;
        if ("1".equals(type) && known) return error("该手机号已注册");
        if ("2".equals(type) && !known) return error("该手机号未注册");
        if (!"1".equals(type) && !"2".equals(type)) return error("短信类型错误");
        String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1000000));
        st.sms.put(phone, code);
        st.smsType.put(phone, type);
        System.out.println("SMS to " + phone + ": " + code);
        return ok(null);
    }

    private void checkSms(String phone, String sms, String type) {
        if (!sms.equals(st.sms.get(phone)) || !type.equals(st.smsType.get(phone))) throw new StubServer.Err("验证码错误");
        st.sms.remove(phone);
    }

    private Object registerUser(StubServer.Req r) {
        String phone = r.need("phone");
        String pwd = r.need("pwd");
        String sms = r.need("sms");
        if (st.userByPhone(phone) != null) return error("该手机号已注册");
        checkSms(phone, sms, "1");
        if (pwd.length() < 6) return error("密码至少6位");
        Rec u = st.add("users", new Rec().with("uid", st.nextId()).with("role_id", "3").with("user_phone", phone)
                .with("pwd", pwd).with("user_name", "商户" + phone.substring(7)).with("voice_open", "1")
                .with("reset_pwd", "0").with("is_open", "0").with("status", "0").with("group", phone)
                .with("no_number", "T" + phone.substring(5)));
        Rec info = new Rec().with("uid", u.s("uid")).with("token", issueToken(u));
        return new Rec().with("code", "success").with("msg", "注册成功").with("userInfo", info);
    }

    private Object editPwd(StubServer.Req r) {
        String phone = r.need("phone");
        String pwd = r.need("pwd");
        String sms = r.need("sms");
        Rec u = st.userByPhone(phone);
        if (u == null) return error("该手机号未注册");
        checkSms(phone, sms, "2");
        if (pwd.length() < 6) return error("密码至少6位");
        u.put("pwd", pwd);
        u.put("reset_pwd", "0");
        return ok(null);
    }

    private Object logout(StubServer.Req r) {
        st.tokens.remove(r.s("token"));
        return ok(null);
    }

    // ---- shops: a merchant's shops share a "group"; change_phone moves the session to another shop ----

    private List<Rec> groupShops(Rec u) {
        if (!"3".equals(u.s("role_id"))) throw new StubServer.Err("您没有此权限");
        return st.where("users", x -> "3".equals(x.s("role_id")) && x.s("group").equals(u.s("group")));
    }

    private Object shops(StubServer.Req r) {
        List<Rec> names = new ArrayList<>(); // other roles have no shops to switch to
        if ("3".equals(r.user.s("role_id"))) for (Rec shop : groupShops(r.user)) names.add(shop.pick("user_phone", "user_name"));
        return ok(new Rec().with("name", names));
    }

    private Object changeShop(StubServer.Req r) {
        String phone = r.need("phone");
        for (Rec shop : groupShops(r.user)) {
            if (shop.s("user_phone").equals(phone)) {
                st.tokens.get(r.s("token")).put("uid", shop.s("uid"));
                return ok(shop.s("user_name"));
            }
        }
        return error("门店不存在: " + phone);
    }

    // ---- app ----

    private Object appUpdate(StubServer.Req r) {
        String client = r.s("client", "android");
        List<Rec> versions = st.where("versions", v -> v.s("client").equals(client));
        versions.sort(Comparator.comparingDouble((Rec v) -> v.d("versionCode")).reversed());
        if (versions.isEmpty()) return error("没有版本信息");
        List<Rec> data = new ArrayList<>();
        for (Rec v : versions) data.add(v.pick("versionCode", "versionName", "apk_url", "change_log"));
        return ok(data);
    }

    /** Scan-to-log-in on another terminal: the code the terminal shows starts with "examplepay" and works once. */
    private Object scanLogin(StubServer.Req r) {
        String code = r.need("random");
        if (!code.startsWith("examplepay") || code.length() <= "examplepay".length()) return error("无效的二维码");
        if (st.find("screen_logins", "random", code) != null) return error("二维码已失效");
        st.add("screen_logins", new Rec().with("random", code).with("uid", r.user.s("uid")).with("time", Store.now()));
        return ok(null);
    }

    // ---- messages (to one user: "uid") ----

    private List<Rec> messages(Rec u) {
        List<Rec> list = st.where("messages", m -> m.s("uid").equals(u.s("uid")));
        list.sort(Comparator.comparingLong((Rec m) -> m.l("create_time")).thenComparingLong(m -> m.l("id")).reversed());
        return list;
    }

    private Rec message(StubServer.Req r) {
        Rec m = st.get("messages", "id", r.need("id"));
        if (!m.s("uid").equals(r.user.s("uid"))) throw new StubServer.Err("记录不存在: id=" + r.s("id"));
        return m;
    }

    /** A new message to a user (payments and refunds tell the merchant). */
    static void notify(Store st, String uid, String title, String content) {
        long now = Store.now();
        st.add("messages", new Rec().with("id", st.nextId()).with("uid", uid).with("title", title).with("content", content)
                .with("create_time", String.valueOf(now)).with("update_time", String.valueOf(now)).with("is_read", 0));
    }

    // ---- staff: a merchant's cashiers (role 7) or an agent's salespeople (role 2), "boss" = the employer ----

    private List<Rec> staff(Rec boss) {
        String role = boss.s("role_id");
        if (!"3".equals(role) && !"2".equals(role)) throw new StubServer.Err("您没有此权限");
        return st.where("users", u -> u.s("boss").equals(boss.s("uid")));
    }

    private Rec employee(StubServer.Req r) {
        String id = r.need("id");
        for (Rec u : staff(r.user)) if (u.s("uid").equals(id)) return u;
        throw new StubServer.Err("员工不存在: id=" + id);
    }

    /** A new employee logs in with the default password 123456 and is asked to change it (reset_pwd 1). */
    private Object addEmployee(StubServer.Req r) {
        staff(r.user);
        String phone = r.need("user_phone");
        String name = r.need("user_name");
        if (!phone.matches("1\\d{10}")) return error("手机号格式错误");
        if (st.userByPhone(phone) != null) return error("该手机号已注册");
        boolean cashier = "3".equals(r.user.s("role_id"));
        Rec u = new Rec().with("uid", st.nextId()).with("role_id", cashier ? "7" : "2").with("user_phone", phone)
                .with("pwd", "123456").with("user_name", name).with("boss", r.user.s("uid")).with("voice_open", "1")
                .with("reset_pwd", "1").with("is_open", "1").with("status", "1");
        for (String a : AUTHS) u.put(a, cashier && "1".equals(r.s(a)) ? "1" : "0");
        st.add("users", u);
        return ok(null);
    }

    // ---- profiles and agents' clients (a client's "pid" is its agent; "staff" the salesperson who brought it) ----

    /** The caller's own profile, or (with id) that of one of an agent's clients of the given role. */
    private Object profile(StubServer.Req r, String role, String... fields) {
        Rec u;
        String id = r.s("id");
        if (id == null) {
            u = st.user(Store.mid(r.user));
            if (!role.equals(u.s("role_id"))) return error("您没有此权限");
        } else {
            u = srv.pay.client(r.user, id);
            if (!role.equals(u.s("role_id"))) return error("客户不存在: id=" + id);
        }
        Rec p = u.pick(fields).with("id", u.s("uid"));
        if ("2".equals(role)) p.put("agent_name", u.s("user_name"));
        else {
            p.put("merchant_name", u.s("user_name"));
            Rec agent = st.user(u.s("pid"));
            p.put("contracted_agents", agent == null ? "" : agent.s("user_name"));
            if (agent != null && p.s("referrer_contact").isEmpty()) p.put("referrer_contact", agent.s("user_phone"));
        }
        return ok(new Rec().with("data", List.of(p)));
    }

    /** An agent's clients, 10 a page: juese "3" merchants, "2" sub-agents, anything else both. */
    private Object clients(StubServer.Req r) {
        if (!"2".equals(r.user.s("role_id"))) return error("您没有此权限");
        String role = r.s("juese", "0");
        List<Rec> list = st.where("users", u -> u.s("pid").equals(r.user.s("uid")) && u.s("boss").isEmpty()
                && (role.equals(u.s("role_id")) || !"2".equals(role) && !"3".equals(role)));
        List<Rec> data = new ArrayList<>();
        for (Rec u : Store.page(list, r.i("page", 0))) data.add(u.pick("role_id", "user_name", "user_phone").with("id", u.s("uid")));
        return ok(data);
    }

    /** A sub-agent (agent_mode 0 or 1) brought by one of the agent's salespeople (pid); it logs in with 123456. */
    private Object addDelegate(StubServer.Req r) {
        if (!"2".equals(r.user.s("role_id"))) return error("您没有此权限");
        String pid = r.s("pid", "0"); // "" (the agent itself) or one of its salespeople
        if (!"0".equals(pid) && st.where("users", u -> u.s("uid").equals(pid) && u.s("boss").equals(r.user.s("uid"))).isEmpty())
            return error("员工不存在: id=" + pid);
        String phone = r.need("agent_phone");
        if (!phone.matches("1\\d{10}")) return error("手机号格式错误");
        if (st.userByPhone(phone) != null) return error("该手机号已注册");
        String mode = r.need("agent_mode");
        if (!"0".equals(mode) && !"1".equals(mode)) return error("代理类型错误: " + mode);
        st.add("users", new Rec().with("uid", st.nextId()).with("role_id", "2").with("user_phone", phone).with("pwd", "123456")
                .with("user_name", r.need("agent_name")).with("agent_mode", mode).with("province", r.need("province"))
                .with("city", r.need("city")).with("county", r.need("county")).with("address", r.need("address"))
                .with("pid", r.user.s("uid")).with("staff", pid).with("voice_open", "1").with("reset_pwd", "1")
                .with("is_open", "1").with("status", "1"));
        return ok(new Rec().with("data", "添加成功, 初始密码 123456"));
    }
}
