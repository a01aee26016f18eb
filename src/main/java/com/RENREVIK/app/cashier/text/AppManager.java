/*
 * Keeps a process-wide list of live Activity instances behind a lazily created singleton, so that
 * finishAll can close every tracked screen in one call.
 */
package com.RENREVIK.app.cashier.text;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理打开的Activity: BActivity在创建时加入, 销毁时移除
 */
public class AppManager {
    private static AppManager instance;
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭所有已打开的Activity
     */
    public void finishAll() {
        // Loops over a copy so that the list can change, for example through removeActivity,
        // without breaking the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Clearing afterwards drops references even for activities not yet removed.
        activities.clear();
    }
}
