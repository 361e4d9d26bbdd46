package com.pelrinex.thirdpart.blankj.utilcode.util;

import android.util.Log;

/**
 * Debug log of the live SDK's web views.
 */
public class LogUtils {

    public static void dTag(String tag, Object... contents) {
        StringBuilder sb = new StringBuilder();
        if (contents != null) {
            for (Object content : contents) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(content);
            }
        }
        Log.d(tag, sb.toString());
    }
}
