package com.dallalix.teldatro.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView whose scrolling can be switched off with setScrollingEnabled. Every constructor
 * starts with scrolling enabled.
 */
public class LockableScrollView extends ScrollView {

    private boolean mScrollable = false;

    public LockableScrollView(Context context)
    {
        super(context);
        mScrollable = true;
    }

    public LockableScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mScrollable = true;
    }

    public LockableScrollView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        mScrollable = true;
    }

    /**
     * 设置当前的ScrollView是否可以滚动
     */
    public void setScrollingEnabled(boolean lockable){
        this.mScrollable = lockable;
    }


    /**
     * 返回当前的ScrollView是否可以滚动
     */
    public boolean isScrollable(){
        return mScrollable;
    }




    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // When locked, returning false for ACTION_DOWN declines the whole gesture. Its
                // later events then go to the parent and not to this view.
                if (mScrollable) {
                    // if we can scroll pass the event to the superclass
                    return super.onTouchEvent(ev);
                }
                // only continue to handle the touch event if scrolling enabled
                return mScrollable;
            default:
                return super.onTouchEvent(ev);
        }
    }

    // Return false if scrolling is disabled, so touch events are not intercepted
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While locked, children receive the full gesture, because this view never takes it over
        // to begin a drag.
        if (!mScrollable)
            return false;
        else
            return super.onInterceptTouchEvent(ev);
    }

}
