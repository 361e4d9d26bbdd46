package com.teldatro.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

/**
 * Starting, stopping and checking the app's background services.
 */
public class ServiceUtils {

    private ServiceUtils() {
    }

    public static void startService(Context context, Intent intent) {
        if (context != null && intent != null) {
            context.startService(intent);
        }
    }

    /** Starts the service without extras. */
    public static void startService(Context context, Class<?> service) {
        startService(context, service, null);
    }

    /** Starts the service with the bundle as its extras (none for null). */
    public static void startService(Context context, Class<?> service, Bundle bundle) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, service);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startService(intent);
    }

    public static void stopWorkingService(Context context, Class<?> service) {
        if (context != null && isServiceWorking(context, service)) {
            context.stopService(new Intent(context, service));
        }
    }

    public static boolean isServiceWorking(Context context, Class<?> service) {
        if (context == null || service == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningServiceInfo> running = am.getRunningServices(Integer.MAX_VALUE);
        if (running != null) {
            for (ActivityManager.RunningServiceInfo info : running) {
                if (service.getName().equals(info.service.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether one of this app's processes is running in the foreground. */
    public static boolean isAppRunning(Context context) {
        if (context == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.processName.startsWith(context.getPackageName())
                        && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        }
        return false;
    }
}
