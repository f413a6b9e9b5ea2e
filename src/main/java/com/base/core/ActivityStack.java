package com.base.core;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities that are alive, oldest first; BaseApp keeps it in step with the activity
 * lifecycle.
 */
public class ActivityStack {
    private final List<Activity> mActivities = new ArrayList<>();

    public synchronized void push(Activity activity) {
        mActivities.remove(activity);
        mActivities.add(activity);
    }

    public synchronized void moveToTop(Activity activity) {
        if (mActivities.remove(activity)) {
            mActivities.add(activity);
        }
    }

    public synchronized void remove(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * The last activity created or resumed that is not destroyed yet, or null when none is open.
     */
    public synchronized Activity getTopActivity() {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    public synchronized void finishAllActivity() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivities.clear();
    }
}
