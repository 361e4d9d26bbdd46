package com.teldatro.framework.xpager.indicator.slidebar;

import android.content.Context;

import com.shizhefei.view.indicator.slidebar.ColorBar;

/** The framework's copy of the indicator library's ColorBar: a bar of one colour under the current tab. */
public class ColorSlideBar extends ColorBar {
    public ColorSlideBar(Context context, int color, int height) {
        super(context, color, height);
    }
}
