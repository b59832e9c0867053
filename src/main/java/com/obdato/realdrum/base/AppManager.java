package com.obdato.realdrum.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the list of live activities, in the order they were created; MyApplication's lifecycle
 * callbacks add and remove them.
 */
public class AppManager {

    private static AppManager sAppManager;

    private final List<Activity> mActivities = new ArrayList<>();

    private AppManager() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized AppManager getAppManager() {
        if (sAppManager == null) {
            sAppManager = new AppManager();
        }
        return sAppManager;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes the first equal entry; an activity that was never added is ignored.
        mActivities.remove(activity);
    }
}
