// Stand-in for the JPush Android client's register of pending alias/tags requests (not served),
// keyed by request sequence number.
package cn.jpush.android.service;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.android.api.h;

public class e {
    private static final e INSTANCE = new e();
    private final Map<Long, h> pending = new HashMap<>();

    public static e a() {
        return INSTANCE;
    }

    /** registers a request */
    public synchronized void a(long seq, h entry) {
        pending.put(seq, entry);
    }

    /** the pending request, or null */
    public synchronized h a(long seq) {
        return pending.get(seq);
    }

    /** drops an answered request */
    public synchronized void b(long seq) {
        pending.remove(seq);
    }

    /** number of pending requests */
    public synchronized int b() {
        return pending.size();
    }

    /** records in the push service's preferences how many requests are still pending */
    public synchronized void b(Context context) {
        context.getApplicationContext().getSharedPreferences("jpush", Context.MODE_PRIVATE)
                .edit().putInt("pending", pending.size()).apply();
    }
}
