package com.teldatro.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The letter index bar of the grouped lists (store labels and tags): same index items, marking
 * and selection listener as {@link WaveSideBar}.
 */
public class WithGroupWaveSideBar extends WaveSideBar {

    public WithGroupWaveSideBar(Context context) {
        super(context);
    }

    public WithGroupWaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WithGroupWaveSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
