package com.teldatro.gallery.gallery.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.teldatro.widget.HackyViewPager;

/**
 * Pager of the picker's preview pages (zoomable photos), on the project's touch-safe pager.
 */
public class GFViewPager extends HackyViewPager {

    public GFViewPager(Context context) {
        super(context);
    }

    public GFViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
