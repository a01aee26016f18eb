// Stand-in for the JPush Android client's alias/tags result callback (not served).
package cn.jpush.android.api;

import java.util.Set;

public interface g {
    /** code 0 = success */
    void a(int code, String alias, Set<String> tags);
}
