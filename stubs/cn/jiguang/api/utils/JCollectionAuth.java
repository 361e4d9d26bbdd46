// Stand-in for cn.jiguang (JCore SDK), not served by any registry: only the members this project calls.
package cn.jiguang.api.utils;

import android.content.Context;

/** Whether the user agreed to data collection; kept, nothing is collected. */
public final class JCollectionAuth {
    private static boolean auth;

    private JCollectionAuth() { }

    public static void setAuth(Context context, boolean enable) { auth = enable; }
}
