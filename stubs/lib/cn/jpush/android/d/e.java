// Stand-in for the JPush Android client's logger (not served): a = debug (only in debug mode),
// g = warning, h = error, written to android.util.Log.
package cn.jpush.android.d;

import android.util.Log;

import cn.jpush.android.api.JPushInterface;

public class e {
    public static void a(String tag, String msg) {
        if (JPushInterface.isDebugMode())
            Log.d(tag, msg);
    }

    public static void g(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void h(String tag, String msg) {
        Log.e(tag, msg);
    }
}
