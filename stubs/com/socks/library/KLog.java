// Stand-in for com.socks.library (KLog logging library), not served by any registry: only the members this project calls.
package com.socks.library;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs to android.util.Log: one message under the default tag, or the given tag with its values joined.
 * A lone string (Kotlin picks the vararg form for it) is the message under the default tag.
 */
public final class KLog {
    private static final String DEFAULT_TAG = "KLog";

    private KLog() {
    }

    public static void v(Object msg) { Log.v(DEFAULT_TAG, text(msg)); }
    public static void v(String tag, Object... objects) {
        if (objects == null || objects.length == 0) { Log.v(DEFAULT_TAG, text(tag)); } else { Log.v(tag(tag), join(objects)); }
    }

    public static void d(Object msg) { Log.d(DEFAULT_TAG, text(msg)); }
    public static void d(String tag, Object... objects) {
        if (objects == null || objects.length == 0) { Log.d(DEFAULT_TAG, text(tag)); } else { Log.d(tag(tag), join(objects)); }
    }

    public static void i(Object msg) { Log.i(DEFAULT_TAG, text(msg)); }
    public static void i(String tag, Object... objects) {
        if (objects == null || objects.length == 0) { Log.i(DEFAULT_TAG, text(tag)); } else { Log.i(tag(tag), join(objects)); }
    }

    public static void w(Object msg) { Log.w(DEFAULT_TAG, text(msg)); }
    public static void w(String tag, Object... objects) {
        if (objects == null || objects.length == 0) { Log.w(DEFAULT_TAG, text(tag)); } else { Log.w(tag(tag), join(objects)); }
    }

    public static void e(Object msg) { Log.e(DEFAULT_TAG, text(msg)); }
    public static void e(String tag, Object... objects) {
        if (objects == null || objects.length == 0) { Log.e(DEFAULT_TAG, text(tag)); } else { Log.e(tag(tag), join(objects)); }
    }

    /** "Assert" level. */
    public static void a(Object msg) { Log.wtf(DEFAULT_TAG, text(msg)); }
    public static void a(String tag, Object... objects) {
        if (objects == null || objects.length == 0) { Log.wtf(DEFAULT_TAG, text(tag)); } else { Log.wtf(tag(tag), join(objects)); }
    }

    public static void debug(Object msg) { Log.d(DEFAULT_TAG, text(msg)); }

    public static void json(String jsonFormat) { json(DEFAULT_TAG, jsonFormat); }

    /** Logs the JSON indented when it parses, else as it came. */
    public static void json(String tag, String jsonFormat) {
        String out = jsonFormat;
        if (jsonFormat != null) {
            String trimmed = jsonFormat.trim();
            try {
                if (trimmed.startsWith("{")) {
                    out = new JSONObject(trimmed).toString(4);
                } else if (trimmed.startsWith("[")) {
                    out = new JSONArray(trimmed).toString(4);
                }
            } catch (JSONException e) {
                out = jsonFormat;
            }
        }
        Log.d(tag(tag), text(out));
    }

    private static String tag(String tag) {
        return tag == null || tag.isEmpty() ? DEFAULT_TAG : tag;
    }

    private static String text(Object msg) {
        if (msg instanceof Throwable) {
            return Log.getStackTraceString((Throwable) msg);
        }
        return String.valueOf(msg);
    }

    private static String join(Object... objects) {
        if (objects.length == 1) {
            return text(objects[0]);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < objects.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(text(objects[i]));
        }
        return sb.toString();
    }
}
