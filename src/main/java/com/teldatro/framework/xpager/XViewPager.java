package com.teldatro.framework.xpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager under the framework's tab indicators: a ViewPager whose swiping can be switched off
 * (pages then change only through the indicator) and that keeps a number of neighbouring pages loaded.
 */
public class XViewPager extends ViewPager {

    /** Page change callbacks of this pager. */
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    private boolean enableScroll = true;

    public XViewPager(Context context) {
        super(context);
    }

    public XViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** false: a swipe does not turn the page. */
    public void setEnableScroll(boolean enableScroll) {
        this.enableScroll = enableScroll;
    }

    /** Pages on each side of the current one that are loaded before they are shown. */
    public void setPreLoadCount(int count) {
        setOffscreenPageLimit(count);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return enableScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return enableScroll && super.onTouchEvent(ev);
    }
}
