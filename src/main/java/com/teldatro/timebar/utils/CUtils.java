package com.teldatro.timebar.utils;

import android.content.res.Resources;

/** Unit conversion for the time ruler (display density of the device). */
public class CUtils {

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
