// Stand-in for cn.jpush (JPush SDK), not served by any registry: only the members this project calls.
package cn.jpush.android.api;

import android.content.Context;

/** Push registration. No JPush server is reachable: the device never gets a registration id. */
public final class JPushInterface {
    private static boolean debugMode;
    private static String alias;

    private JPushInterface() { }

    public static void setDebugMode(boolean debug) { debugMode = debug; }

    public static void init(Context context) { }

    /** The registration id; empty, as registration needs the JPush server. */
    public static String getRegistrationID(Context context) { return ""; }

    public static void setBadgeNumber(Context context, int number) { }

    public static void clearLocalNotifications(Context context) { }

    /** Keeps the alias; with no JPush server nothing else learns of it. */
    public static void setAlias(Context context, int sequence, String newAlias) { alias = newAlias; }

    /** Drops the kept alias. */
    public static void deleteAlias(Context context, int sequence) { alias = null; }
}
