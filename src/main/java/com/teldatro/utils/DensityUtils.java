package com.teldatro.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

/**
 * Unit conversions between dp, sp and pixels, and the screen size and orientation. Conversions
 * round to the nearest pixel. The overloads without a Context use the system display metrics.
 */
public class DensityUtils {

    private DensityUtils() {
    }

    private static DisplayMetrics metrics(Context context) {
        return context != null ? context.getResources().getDisplayMetrics()
                : Resources.getSystem().getDisplayMetrics();
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context)));
    }

    public static int dp2px(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    public static int dp2px(float dp) {
        return dp2px(null, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    public static int px2dip(Context context, float px) {
        return Math.round(px / metrics(context).density);
    }

    public static int px2dip(Context context, int px) {
        return px2dip(context, (float) px);
    }

    public static int sp2px(Context context, float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics(context)));
    }

    public static int sp2px(Context context, int sp) {
        return sp2px(context, (float) sp);
    }

    /** Width of the app's display area in pixels. */
    public static int getDisplayWidth(Context context) {
        return metrics(context).widthPixels;
    }

    /** Height of the app's display area in pixels (without system bars). */
    public static int getDisplayHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /** Full physical screen height in pixels, system bars included. */
    public static int getDisplayHeightInPx(Context context) {
        if (context != null) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                DisplayMetrics real = new DisplayMetrics();
                wm.getDefaultDisplay().getRealMetrics(real);
                return real.heightPixels;
            }
        }
        return getDisplayHeight(context);
    }

    public static boolean isLandscape(Context context) {
        return context != null && context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isPortrait(Context context) {
        return context != null && context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT;
    }
}
