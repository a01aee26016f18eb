// Stand-in for an internal class of the JPush Android client (not served): only the result code
// that TagAliasReceiver reads.
package cn.jpush.android.api;

public class d {
    public static class a_2 {
        /** result code handed to a callback whose request the push service gave up on (timeout) */
        public static int b = 6002;
    }
}
