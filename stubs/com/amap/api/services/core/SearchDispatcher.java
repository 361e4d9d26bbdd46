// Stand-in for com.amap.api (AMap location/map/search SDK), not served by any registry: only the members this project calls.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

/** Posts search answers on the main looper, as the SDK's callbacks arrive there. */
public final class SearchDispatcher {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private SearchDispatcher() { }

    public static void post(Runnable r) { MAIN.post(r); }
}
