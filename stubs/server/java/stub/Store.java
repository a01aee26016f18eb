// Part of the stand-in for the app's backend (stubs/server), which is not available here.
package stub;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The stub backend's in-memory store: tables of records seeded from stubs/server/seed.json, plus the tokens,
 * SMS codes and uploaded files made while it runs. Every handler runs while holding this object's lock.
 */
public final class Store {
    static final ZoneId ZONE = ZoneId.systemDefault();

    /** Tables by name: users, goods, groups, categories, attrs, members, messages, coupons, memcards, versions, payments, ... */
    final Map<String, List<Rec>> tables;
    /** token -> {uid} */
    final Map<String, Rec> tokens = new HashMap<>();
    /** phone -> last SMS code sent (type is kept in smsType) */
    final Map<String, String> sms = new HashMap<>();
    final Map<String, String> smsType = new HashMap<>();
    /** uploaded or generated files served under /stub/files/ */
    final Map<String, byte[]> files = new LinkedHashMap<>();
    private long seq = 1000;

    private Store(Map<String, List<Rec>> tables) {
        this.tables = tables;
    }

    static Store load(Path seed, String baseUrl) throws IOException {
        String json = new String(Files.readAllBytes(seed), StandardCharsets.UTF_8);
        Map<String, List<Object>> raw = StubServer.GSON.fromJson(json, new TypeToken<LinkedHashMap<String, List<Object>>>() {
        }.getType());
        Map<String, List<Rec>> t = new LinkedHashMap<>();
        raw.forEach((name, rows) -> {
            List<Rec> list = new ArrayList<>();
            for (Object row : rows) list.add((Rec) plain(row, baseUrl));
            t.put(name, list);
        });
        return new Store(t);
    }

    /**
     * Seed values as the store keeps them: objects as Rec, whole numbers as Long, "~/" as the server's base URL,
     * "@-Nd" / "@-Nh" (N days or hours ago) as epoch seconds and "@date+N" / "@date-N" as a yyyy-MM-dd date, so
     * that dated seed records stay current.
     */
    private static Object plain(Object v, String baseUrl) {
        if (v instanceof Map) {
            Rec r = new Rec();
            ((Map<?, ?>) v).forEach((k, x) -> r.put(String.valueOf(k), plain(x, baseUrl)));
            return r;
        }
        if (v instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object x : (List<?>) v) out.add(plain(x, baseUrl));
            return out;
        }
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return ((Double) v).longValue();
        if (!(v instanceof String)) return v;
        String s = (String) v;
        if (s.startsWith("~/")) return baseUrl + s.substring(2);
        if (s.matches("@-\\d+[dh]"))
            return String.valueOf(now() - Long.parseLong(s.substring(2, s.length() - 1)) * (s.endsWith("d") ? 86400 : 3600));
        if (s.matches("@date[+-]\\d+")) return LocalDate.now(ZONE).plusDays(Long.parseLong(s.substring(5).replace("+", ""))).toString();
        return s;
    }

    // ---- tables ----

    public List<Rec> rows(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    public List<Rec> where(String table, Predicate<Rec> p) {
        List<Rec> out = new ArrayList<>();
        for (Rec r : rows(table)) if (p.test(r)) out.add(r);
        return out;
    }

    public Rec find(String table, String field, String value) {
        for (Rec r : rows(table)) if (r.s(field).equals(value)) return r;
        return null;
    }

    /** A record of the table by a field, or the error the app shows. */
    Rec get(String table, String field, String value) {
        Rec r = find(table, field, value);
        if (r == null) throw new StubServer.Err("记录不存在: " + field + "=" + value);
        return r;
    }

    Rec add(String table, Rec r) {
        rows(table).add(r);
        return r;
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    public Rec user(String uid) {
        return find("users", "uid", uid);
    }

    public Rec userByPhone(String phone) {
        return find("users", "user_phone", phone);
    }

    /** The merchant whose data a user works on: a merchant itself, or a cashier's merchant. */
    static String mid(Rec user) {
        return "7".equals(user.s("role_id")) ? user.s("boss") : user.s("uid");
    }

    /** Records of a table that belong to the caller's merchant. */
    List<Rec> own(String table, Rec user) {
        String mid = mid(user);
        return where(table, r -> r.s("mid").equals(mid));
    }

    Rec ownGet(String table, String field, String value, Rec user) {
        Rec r = get(table, field, value);
        if (!r.s("mid").equals(mid(user))) throw new StubServer.Err("记录不存在: " + field + "=" + value);
        return r;
    }

    // ---- time and money ----

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static long epoch(LocalDate d) {
        return d.atStartOfDay(ZONE).toEpochSecond();
    }

    static String fmt(long epochSec, String pattern) {
        return LocalDateTime.ofEpochSecond(epochSec, 0, ZONE.getRules().getOffset(java.time.Instant.ofEpochSecond(epochSec)))
                .format(DateTimeFormatter.ofPattern(pattern, Locale.CHINA));
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", Math.round(v * 100) / 100.0);
    }

    /**
     * [from, to) in epoch seconds for a period code: 1 today, 2 yesterday, 3 this week, 4 this month,
     * 5 last week, 6 last month, 7 begin..end (dates "yyyy-MM-dd", end inclusive, or epoch seconds); any other
     * code means all time.
     */
    static long[] period(String type, String begin, String end) {
        LocalDate today = LocalDate.now(ZONE);
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        switch (type == null ? "" : type) {
            case "1": return new long[]{epoch(today), epoch(today.plusDays(1))};
            case "2": return new long[]{epoch(today.minusDays(1)), epoch(today)};
            case "3": return new long[]{epoch(monday), epoch(monday.plusWeeks(1))};
            case "4": return new long[]{epoch(today.withDayOfMonth(1)), epoch(today.withDayOfMonth(1).plusMonths(1))};
            case "5": return new long[]{epoch(monday.minusWeeks(1)), epoch(monday)};
            case "6": return new long[]{epoch(today.withDayOfMonth(1).minusMonths(1)), epoch(today.withDayOfMonth(1))};
            case "7": return new long[]{day(begin, 0), day(end, 1)};
            default: return new long[]{0, Long.MAX_VALUE};
        }
    }

    /** A calendar month of the report screen: 1 this month, 2 last month, ...; 0 (or none) all time. */
    static long[] month(String type) {
        int back;
        try {
            back = Integer.parseInt(type.trim());
        } catch (RuntimeException e) {
            back = 0;
        }
        if (back <= 0) return new long[]{0, Long.MAX_VALUE};
        LocalDate first = LocalDate.now(ZONE).withDayOfMonth(1).minusMonths(back - 1);
        return new long[]{epoch(first), epoch(first.plusMonths(1))};
    }

    private static long day(String v, int plusDays) {
        if (v == null || v.trim().isEmpty()) return plusDays == 0 ? 0 : Long.MAX_VALUE;
        v = v.trim();
        if (v.matches("\\d{9,}")) return Long.parseLong(v) + (plusDays == 0 ? 0 : 1);
        try {
            return epoch(LocalDate.parse(v.length() > 10 ? v.substring(0, 10) : v).plusDays(plusDays));
        } catch (RuntimeException e) {
            throw new StubServer.Err("日期格式错误: " + v);
        }
    }

    static boolean in(Rec r, String field, long[] p) {
        long t = r.l(field);
        return t >= p[0] && t < p[1];
    }

    /** Paging by page number as the app counts it: page 0 is the first page, 10 records a page. */
    static <T> List<T> page(List<T> all, int page) {
        int from = Math.max(page, 0) * 10;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(from + 10, all.size())));
    }
}
