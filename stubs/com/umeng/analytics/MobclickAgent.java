// Stand-in for com.umeng.analytics (Umeng analytics SDK), not served by any registry: only the members this project calls.
package com.umeng.analytics;

import android.content.Context;

/** Page and session statistics: nothing is collected or sent. */
public final class MobclickAgent {
    private MobclickAgent() { }

    public static void onPageStart(String page) { }

    public static void onPageEnd(String page) { }

    public static void onResume(Context context) { }

    public static void onPause(Context context) { }
}
