package com.teldatro.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Screen adaptation from the 1080 x 1920 design: design units are scaled to the real screen
 * (widths by the screen width, heights by the screen height). Created once with a context
 * ({@link #getInstance(Context)}, the base screen does it with the application context); the
 * no-argument form returns that instance.
 */
public class UIAdapterUtils {

    public static final float STANDARD_WIDTH = 1080f;
    public static final float STANDARD_HEIGHT = 1920f;

    private static volatile UIAdapterUtils sInstance;

    /** Screen width and height in pixels (portrait: width the shorter side). */
    public float displayMetricsWidth;
    public float displayMetricsHeight;

    private UIAdapterUtils(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null && wm.getDefaultDisplay() != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        } else {
            metrics = context.getResources().getDisplayMetrics();
        }
        int w = metrics.widthPixels;
        int h = metrics.heightPixels;
        displayMetricsWidth = Math.min(w, h);
        displayMetricsHeight = Math.max(w, h);
    }

    public static UIAdapterUtils getInstance(Context context) {
        if (sInstance == null) {
            synchronized (UIAdapterUtils.class) {
                if (sInstance == null && context != null) {
                    sInstance = new UIAdapterUtils(context.getApplicationContext() != null
                            ? context.getApplicationContext() : context);
                }
            }
        }
        return sInstance;
    }

    /** The instance made by {@link #getInstance(Context)}; null before it. */
    public static UIAdapterUtils getInstance() {
        return sInstance;
    }

    public float getHorizontalScale() {
        return displayMetricsWidth / STANDARD_WIDTH;
    }

    public float getVerticalScale() {
        return displayMetricsHeight / STANDARD_HEIGHT;
    }

    /** A design width in pixels of this screen. */
    public int getWidth(int designWidth) {
        return Math.round(designWidth * getHorizontalScale());
    }

    /** A design height in pixels of this screen. */
    public int getHeight(int designHeight) {
        return Math.round(designHeight * getVerticalScale());
    }

    /** The status bar height in pixels (0 when the system doesn't say). */
    public int getSystemBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
