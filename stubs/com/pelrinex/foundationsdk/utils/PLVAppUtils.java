// Stand-in for the live SDK's (PolyV foundation SDK) PLVAppUtils, not served by any registry: only the members this project calls.
package com.pelrinex.foundationsdk.utils;

import android.app.Application;

/** The application: the one given at SDK start, else the running process's own. */
public class PLVAppUtils {
    private static Application app;

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        if (app == null) {
            try {
                app = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                return null;
            }
        }
        return app;
    }
}
