package stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's own backend: a plain JDK HTTP server on 127.0.0.1 at the port of BASE_URL in
 * src/main/res/xml/config.xml. Requests arrive as POST /index.php?s=Module/Controller/action with a form or
 * multipart body; the route is the "s" parameter, matched case-insensitively. Every call that carries a token
 * is checked for the token and for the sign the app makes (text/ViewUtils.getSign). Answers are JSON in the
 * shape of model.bean.*: {"code":"success"|"error","msg":...,"data":...}.
 * <p>
 * In-process: {@code StubServer s = StubServer.start(); ... s.stop();}. As a process: {@code main}.
 * Stub-only paths (not part of the app's backend) live under /stub/.
 */
public final class StubServer {

    /** A handler answers a request with the object written as JSON. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** An error answered as {"code":"error","msg":msg}: the app shows msg. */
    static final class Err extends RuntimeException {
        Err(String msg) {
            super(msg);
        }
    }

    /** One request: its form fields (or multipart text parts), files, and the caller once the token is checked. */
    static final class Req {
        final String route;
        final Map<String, String> f = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        Rec user;

        Req(String route) {
            this.route = route;
        }

        String s(String k) {
            return f.get(k);
        }

        String s(String k, String def) {
            String v = f.get(k);
            return v == null || v.isEmpty() ? def : v;
        }

        /** A required field: missing or empty answers an error. */
        String need(String k) {
            String v = f.get(k);
            if (v == null || v.trim().isEmpty()) throw new Err("缺少参数: " + k);
            return v.trim();
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(f.get(k).trim());
            } catch (RuntimeException e) {
                return def;
            }
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final Store store;
    final String key;
    final int port;
    final PayApi pay;
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> stubRoutes = new HashMap<>();
    private final java.util.Set<String> open = new java.util.HashSet<>();
    private final java.util.Set<String> tokenOptional = new java.util.HashSet<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Map<String, String>> forms = new java.util.concurrent.ConcurrentHashMap<>();

    private StubServer(String key, HttpServer http, Store store) {
        this.key = key;
        this.port = http.getAddress().getPort();
        this.store = store;
        this.http = http;
        http.createContext("/", this::serve);
        new AccountApi(this).register();
        pay = new PayApi(this);
        pay.register();
        new ShopApi(this).register();
        Pages.register(this);
    }

    /** Starts on the port of BASE_URL in config.xml, seeded from stubs/server/seed.json (project root is the working directory). */
    public static StubServer start() throws IOException {
        int port = URI.create(tag(config(), "BASE_URL")).getPort();
        return start(port == -1 ? 80 : port);
    }

    /** Starts with the KEY of config.xml on the given port (0: any free port; see baseUrl()). */
    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        port = http.getAddress().getPort();
        StubServer s = new StubServer(tag(config(), "KEY"), http, Store.load(Paths.get("stubs/server/seed.json"), "http://127.0.0.1:" + port + "/"));
        http.start();
        System.out.println("Stub backend on " + s.baseUrl());
        return s;
    }

    private static String config() throws IOException {
        return new String(Files.readAllBytes(Paths.get("src/main/res/xml/config.xml")), StandardCharsets.UTF_8);
    }

    public void stop() {
        http.stop(0);
    }

    /** As a process: {@code main} (the port of BASE_URL) or {@code main <port>}; stops with the process. */
    public static void main(String[] args) throws IOException {
        if (args.length > 0) start(Integer.parseInt(args[0]));
        else start();
    }

    private static String tag(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + ">\\s*(.*?)\\s*</" + name + ">", Pattern.DOTALL).matcher(xml);
        if (!m.find()) throw new IllegalStateException("config.xml has no " + name);
        return m.group(1);
    }

    // ---- accessors for tests ----

    public Store store() {
        return store;
    }

    /** The last SMS code sent to a phone (the SMS gateway's stand-in), or null. */
    public String lastSms(String phone) {
        synchronized (store) {
            return store.sms.get(phone);
        }
    }

    /** A copy of a table of the store (users, payments, goods, groups, coupons, memcards, messages, ...). */
    public List<Rec> rows(String table) {
        synchronized (store) {
            List<Rec> out = new ArrayList<>();
            for (Rec r : store.rows(table)) out.add(r.pick());
            return out;
        }
    }

    /** Every request answered so far, as "route code" lines (e.g. "api/public/login success"). */
    public List<String> requests() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /** The form fields (or multipart text parts) of the last request to a route, e.g. "api/public/checktoken", or null. */
    public Map<String, String> lastForm(String route) {
        return forms.get(route.toLowerCase());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    // ---- routing ----

    /** A route that needs a valid token and sign. */
    void on(String route, Handler h) {
        routes.put(route.toLowerCase(), h);
    }

    /** A stub-only path under /stub/ (not part of the app's backend); "files/" matches a whole folder. */
    void onStub(String name, Handler h) {
        stubRoutes.put(name, h);
    }

    /** Bytes answered as they are (images, pages); a handler that finds nothing answers null (404). */
    static final class Raw {
        final String type;
        final byte[] body;

        Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    /** Routes that take a missing or unknown token (the caller names itself otherwise), the sign still checked. */
    void optionalToken(String... names) {
        for (String n : names) tokenOptional.add(n.toLowerCase());
    }

    /** A route called before login: no token, no sign. */
    void onOpen(String route, Handler h) {
        on(route, h);
        open.add(route.toLowerCase());
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
            if (path.startsWith("/stub/")) {
                Req r = new Req(path);
                r.f.putAll(query);
                readBody(ex, r);
                String name = path.substring(6);
                Handler h = stubRoutes.get(name.contains("/") ? name.substring(0, name.indexOf('/') + 1) : name);
                Object answer;
                synchronized (store) {
                    try {
                        answer = h == null ? null : h.handle(r);
                    } catch (Err e) {
                        answer = error(e.getMessage());
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
                log.add(path + " " + (answer instanceof Map ? ((Map<?, ?>) answer).get("code") : ""));
                if (answer instanceof Raw) send(ex, 200, ((Raw) answer).type, ((Raw) answer).body);
                else if (answer == null) send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "application/json;charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String s = query.get("s");
            if (s == null || !path.endsWith("index.php")) {
                send(ex, 404, "text/plain", ("no such path: " + ex.getRequestURI()).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = new Req(s.toLowerCase());
            readBody(ex, r);
            forms.put(r.route, new LinkedHashMap<>(r.f));
            Object answer;
            synchronized (store) {
                answer = handle(r);
            }
            String code = answer instanceof Map ? String.valueOf(((Map<?, ?>) answer).get("code")) : "";
            log.add(r.route + " " + code);
            System.out.println("POST s=" + s + " " + r.f.keySet() + (r.files.isEmpty() ? "" : " files" + r.files.keySet()) + " -> " + code);
            send(ex, 200, "application/json;charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Object handle(Req r) {
        Handler h = routes.get(r.route);
        if (h == null) return error("未知接口: " + r.route);
        try {
            if (!open.contains(r.route)) {
                String token = r.s("token");
                Rec session = token == null ? null : store.tokens.get(token);
                r.user = session == null ? null : store.user(session.s("uid"));
                if (r.user == null && !tokenOptional.contains(r.route)) return error("登录已失效, 请重新登录");
                if (r.s("sign") == null) return error("缺少签名");
                if (!sign(r.f).equals(r.s("sign"))) return error("签名错误");
            }
            return h.handle(r);
        } catch (Err e) {
            return error(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            return error("服务器错误: " + e);
        }
    }

    /** The sign as text/ViewUtils.getSign makes it: sorted "name=value&" pairs, then "key=" + KEY, MD5, upper-case hex. */
    String sign(Map<String, String> fields) {
        List<String> pairs = new ArrayList<>();
        for (Map.Entry<String, String> e : fields.entrySet())
            if (!e.getKey().equals("sign")) pairs.add(e.getKey() + "=" + e.getValue());
        Collections.sort(pairs);
        StringBuilder sb = new StringBuilder();
        for (String p : pairs) sb.append(p).append('&');
        sb.append("key=").append(key);
        return md5(sb.toString());
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02X", b & 0xff));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Refuses an agent, and a cashier whose permission flag (auth_bill, auth_goods, ...) is off: shop calls. */
    static void permit(Rec user, String auth) {
        if ("2".equals(user.s("role_id")) || "7".equals(user.s("role_id")) && !"1".equals(user.s(auth)))
            throw new Err("您没有此权限");
    }

    // ---- answers ----

    static Rec error(String msg) {
        return new Rec().with("code", "error").with("msg", msg);
    }

    static Rec ok(Object data) {
        Rec r = new Rec().with("code", "success").with("msg", "成功");
        if (data != null) r.put("data", data);
        return r;
    }

    // ---- request bodies ----

    private static void readBody(HttpExchange ex, Req r) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) parseMultipart(body, m.group(1), r);
        } else if (body.length > 0) {
            r.f.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
        }
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    /** Multipart: parts with a filename are files, the others text fields. */
    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (name.find()) {
                if (file.find()) {
                    r.files.put(name.group(1), content);
                    r.fileNames.put(name.group(1), file.group(1));
                } else {
                    r.f.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
