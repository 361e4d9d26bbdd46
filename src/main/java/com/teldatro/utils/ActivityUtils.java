package com.teldatro.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

/**
 * Activity state helpers.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * Whether the given activity is the one on top of the app's task, i.e. what the user sees now
     * (callers check this before showing a dialog or a guide). Any other Context is treated as
     * foreground when the app has a visible activity on top of its task at all.
     */
    public static boolean isForeground(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return false;
            }
            ComponentName top = topActivity(activity);
            return top != null && activity.getClass().getName().equals(top.getClassName());
        }
        ComponentName top = topActivity(context);
        return top != null && context.getPackageName().equals(top.getPackageName());
    }

    @SuppressWarnings("deprecation")
    private static ComponentName topActivity(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return null;
        }
        try {
            // Since API 21 this only lists the caller's own tasks, which is all that is needed.
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (tasks == null || tasks.isEmpty()) {
                return null;
            }
            return tasks.get(0).topActivity;
        } catch (SecurityException e) {
            return null;
        }
    }
}
