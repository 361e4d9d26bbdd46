package com.teldatro.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * Screen size helpers (pixels).
 */
public final class ScreenUtils {

    /** Gap between grid cells and at the grid edges used by getImageSize, in dp. */
    private static final int GRID_SPACING_DP = 4;

    private ScreenUtils() {
    }

    /** Width of the app's display area. */
    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    /** Height of the app's display area. */
    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /** The full physical screen size (x width, y height), e.g. for full-screen video. */
    public static Point getScreenPoint(Activity activity) {
        Point point = new Point();
        WindowManager wm = activity == null ? null : activity.getWindowManager();
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            display.getRealSize(point);
        } else {
            DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
            point.set(dm.widthPixels, dm.heightPixels);
        }
        return point;
    }

    /** Height of the status bar, 0 when unknown. */
    public static int getStatusHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * Side of one square image cell in a picture grid that spans the screen width with
     * imagesPerRow cells per row (small gaps between and around cells).
     */
    public static int getImageSize(Context context, int imagesPerRow) {
        int columns = Math.max(1, imagesPerRow);
        int spacing = DensityUtils.dip2px(context, GRID_SPACING_DP);
        return (getScreenWidth(context) - spacing * (columns + 1)) / columns;
    }

    /** Like {@link #getImageSize(Context, int)}, but never larger than maxSizeDp. */
    public static int getImageSize(Context context, int imagesPerRow, int maxSizeDp) {
        return Math.min(getImageSize(context, imagesPerRow), DensityUtils.dip2px(context, maxSizeDp));
    }

    private static DisplayMetrics metrics(Context context) {
        if (context == null) {
            return Resources.getSystem().getDisplayMetrics();
        }
        return context.getResources().getDisplayMetrics();
    }
}
