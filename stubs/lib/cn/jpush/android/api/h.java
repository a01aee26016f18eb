// Stand-in for the JPush Android client's pending alias/tags request entry (not served).
package cn.jpush.android.api;

import java.util.Set;

public class h {
    public String a;
    public Set<String> b;
    public g c;

    public h(String alias, Set<String> tags, g callback) {
        a = alias;
        b = tags;
        c = callback;
    }
}
