// Stand-in for an RxPermissions-style permission helper (obfuscated com.a.a.b_2; not served):
// answers from the permissions the system has already granted, without asking.
package com.a.a;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.concurrent.Callable;

import rx.Observable;

public class b_2 {
    private final Activity activity;

    public b_2(Activity activity) {
        this.activity = activity;
    }

    /** Emits true only if every one of permissions is granted (checked on subscription). */
    public Observable<Boolean> b(final String... permissions) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (String permission : permissions)
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED)
                        return false;
                return true;
            }
        });
    }
}
