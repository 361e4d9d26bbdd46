// Stand-in for com.github.mikephil.charting (MPAndroidChart), not served by any registry: only the members this project calls.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/** Ready colour lists and colour helpers. */
public final class ColorTemplate {
    /** Marks "no colour": a value line in this colour is not drawn. */
    public static final int COLOR_NONE = 0x00112233;

    public static final int[] JOYFUL_COLORS = {
            Color.rgb(230, 90, 110), Color.rgb(250, 160, 60), Color.rgb(250, 220, 80),
            Color.rgb(110, 200, 120), Color.rgb(60, 160, 230)
    };

    public static final int[] PASTEL_COLORS = {
            Color.rgb(120, 150, 190), Color.rgb(200, 170, 200), Color.rgb(170, 210, 190),
            Color.rgb(240, 200, 150), Color.rgb(190, 190, 150)
    };

    private ColorTemplate() {
    }

    /** Parses "#rrggbb" or "rrggbb". */
    public static int rgb(String hex) {
        int color = (int) Long.parseLong(hex.replace("#", ""), 16);
        return Color.rgb((color >> 16) & 0xFF, (color >> 8) & 0xFF, color & 0xFF);
    }

    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }

    public static int colorWithAlpha(int color, int alpha) {
        return (color & 0xffffff) | ((alpha & 0xff) << 24);
    }
}
