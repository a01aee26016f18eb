// Stand-in for the JPush Android client's public API (cn.jpush.android.api.JPushInterface; the
// library is not served). The push host is played locally: alias and tags are kept in
// SharedPreferences, no network.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public class JPushInterface {
    /** the broadcast the push client sends the app for a received custom message */
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";

    private static boolean debugMode;
    private static long sequence;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static void init(Context context) {
        prefs(context).edit().putBoolean("inited", true).apply();
        cn.jpush.android.d.e.a("JPushInterface", "init");
    }

    /**
     * Registers the request with the push service, which answers at once: the alias and tags are
     * kept (an empty alias / empty set clears them) and the callback, if any, gets code 0.
     */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags, g callback) {
        long seq;
        synchronized (JPushInterface.class) {
            seq = ++sequence;
        }
        cn.jpush.android.service.e service = cn.jpush.android.service.e.a();
        service.a(seq, new h(alias, tags, callback));
        SharedPreferences.Editor editor = prefs(context).edit();
        if (TextUtils.isEmpty(alias))
            editor.remove("alias");
        else
            editor.putString("alias", alias);
        editor.putStringSet("tags", tags == null ? new HashSet<String>() : new HashSet<>(tags)).apply();
        h entry = service.a(seq);
        service.b(seq);
        if (entry.c != null)
            entry.c.a(0, entry.a, entry.b);
        service.b(context);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }
}
