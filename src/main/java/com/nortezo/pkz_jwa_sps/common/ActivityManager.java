/*
 * Keeps one process-wide stack of live activities, so code outside any activity can reach the
 * foreground screen or close several screens at once. BaseActivity.onCreate pushes each activity
 * and onDestroy removes it, so the stack runs in creation order with the newest entry last. The
 * finish methods only call Activity.finish(). An entry leaves the stack later, when that
 * activity's onDestroy calls removeActivity.
 */
package com.nortezo.pkz_jwa_sps.common;

import android.app.Activity;

import java.util.Stack;

public class ActivityManager {
    /**
     * Created eagerly when the class loads, and the private constructor keeps this the only
     * instance.
     */
    private final static ActivityManager instance = new ActivityManager();

    private static final Stack<Activity> activityStack = new Stack<Activity>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return instance;
    }

    /**
     * The finished activity stays on the stack until its onDestroy runs, so an immediate
     * getTopActivity can still return it.
     */
    public void finishTopActivity() {
        if (activityStack.size() > 0) {
            finishActivity( activityStack.lastElement() );
        }
    }

    public void pushActivity(Activity activity) {
        activityStack.add( activity );
    }

    /**
     * Compares exact runtime classes, so a subclass of clazz is not finished. The loop never
     * changes the stack because removal waits for onDestroy.
     */
    public void finishActivity(Class<?> clazz) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals( clazz )) {
                finishActivity( activity );
            }
        }
    }

    public void finishAllActivities() {
        // Iterates over a copy, so the loop never sees removals made while it runs.
        for (Activity activity : (Stack<Activity>) activityStack.clone()) {
            if (activity != null) {
                activity.finish();
            }
        }
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
        }
    }

    public void finishOtherActivities(Activity currentActivity) {
        // Walks from newest to oldest and compares by identity, so only currentActivity itself is
        // spared.
        for (int i = activityStack.size() - 1; i >= 0; --i) {
            Activity activity = activityStack.get( i );
            if (activity != null && currentActivity != activity) {
                activity.finish();
            }
        }
    }

    /**
     * Returns null when no activity is registered, for example before the first onCreate or after
     * the last onDestroy.
     */
    public Activity getTopActivity() {
        if (activityStack.isEmpty()) {
            return null;
        }
        return activityStack.lastElement();
    }

    private int activityCount = 0;

    public void removeActivity(Activity activity) {
        if (activityStack != null && activityStack.size() > 0 && activityStack.contains( activity )) {
            activityStack.remove( activity );
        }
    }
}
