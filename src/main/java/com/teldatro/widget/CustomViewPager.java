package com.teldatro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off ({@link #setPagingEnabled}) and that reports a
 * single tap (down and up without moving past the touch slop) to an {@link OnSingleTouchListener}.
 */
public class CustomViewPager extends ViewPager {

    private boolean mPagingEnabled = true;
    private OnSingleTouchListener mSingleTouchListener;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;

    public CustomViewPager(Context context) {
        this(context, null);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setPagingEnabled(boolean enabled) {
        mPagingEnabled = enabled;
    }

    public void setOnSingleTouchListener(OnSingleTouchListener listener) {
        mSingleTouchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        trackSingleTouch(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mPagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mPagingEnabled && super.onTouchEvent(ev);
    }

    private void trackSingleTouch(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (mSingleTouchListener != null
                        && Math.abs(ev.getX() - mDownX) < mTouchSlop && Math.abs(ev.getY() - mDownY) < mTouchSlop) {
                    mSingleTouchListener.onSingleTouch();
                }
                break;
            default:
                break;
        }
    }

    public interface OnSingleTouchListener {
        void onSingleTouch();
    }
}
