// Part of the stand-in for the app's backend (stubs/server), which is not available here.
package stub;

import java.util.LinkedHashMap;
import java.util.List;

/** One record of the store, written as JSON just as it is (field names are those the app's beans read). */
public final class Rec extends LinkedHashMap<String, Object> {

    public Rec with(String k, Object v) {
        put(k, v);
        return this;
    }

    /** A field as text ("" when absent); whole numbers read from the seed lose their ".0". */
    public String s(String k) {
        Object v = get(k);
        if (v == null) return "";
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return String.valueOf(v);
    }

    public double d(String k) {
        try {
            return Double.parseDouble(s(k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public long l(String k) {
        return (long) d(k);
    }

    /** A copy holding only the named fields (all of them when none are named). */
    public Rec pick(String... keys) {
        Rec r = new Rec();
        if (keys.length == 0) r.putAll(this);
        for (String k : keys) r.put(k, containsKey(k) ? get(k) : "");
        return r;
    }

    @SuppressWarnings("unchecked")
    public List<Object> list(String k) {
        Object v = get(k);
        if (!(v instanceof List)) {
            v = new java.util.ArrayList<>();
            put(k, v);
        }
        return (List<Object>) v;
    }
}
