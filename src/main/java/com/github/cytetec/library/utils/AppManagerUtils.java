/*
 * Keeps one shared Stack of activities through an eager singleton. addActivity appends to it, and
 * callers read or change activityStack directly because it is public.
 */
package com.github.cytetec.library.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * The app's open activities, oldest first.
 */
public class AppManagerUtils {

    private static final AppManagerUtils INSTANCE = new AppManagerUtils();

    public final Stack<Activity> activityStack = new Stack<>();

    public static AppManagerUtils getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }
}
