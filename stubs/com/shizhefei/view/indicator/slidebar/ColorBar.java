// Stand-in for com.shizhefei.view.indicator (ViewPagerIndicator by shizhefei), not served by any registry: only the members this project calls.
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;

/** A coloured bar drawn under the current tab; its width is the tab's unless set. */
public class ColorBar {
    private final Context context;
    private final int color;
    private final int height;
    private int width;

    public ColorBar(Context context, int color, int height) {
        this.context = context;
        this.color = color;
        this.height = height;
    }

    public int getColor() { return color; }
    public int getHeight() { return height; }

    /** The bar's width in pixels, for a tab of the given width. */
    public int getWidth(int tabWidth) {
        return width > 0 ? width : tabWidth;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
