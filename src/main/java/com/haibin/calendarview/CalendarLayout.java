package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Holds a CalendarView above the page's content and moves the calendar between its three views:
 * the selected day's week, the month, and the month in tall rows (full). A downward drag opens the
 * next larger view, an upward drag the next smaller one, while the gesture mode is 0; other modes
 * leave the drags to the content (e.g. while a day is open in the full view).
 */
public class CalendarLayout extends LinearLayout {

    private CalendarView mCalendarView;
    private int mGestureMode;
    private final int mTouchSlop;
    private float mDownY;
    private boolean mDragging;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private CalendarView calendarView() {
        if (mCalendarView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof CalendarView) {
                    mCalendarView = (CalendarView) child;
                }
            }
        }
        return mCalendarView;
    }

    private void setViewMode(int mode) {
        CalendarView view = calendarView();
        if (view != null) {
            view.setViewMode(mode);
        }
    }

    private int viewMode() {
        CalendarView view = calendarView();
        return view == null ? CalendarViewDelegate.VIEW_MODE_WEEK : view.getViewMode();
    }

    /** 0: drags move between the views; any other mode: drags are left alone. */
    public void changeGestureMode(int mode) {
        mGestureMode = mode;
    }

    /** Whether more than the week is shown. */
    public boolean isExpand() {
        return viewMode() != CalendarViewDelegate.VIEW_MODE_WEEK;
    }

    /** From the week to the month. */
    public void expand() {
        if (viewMode() == CalendarViewDelegate.VIEW_MODE_WEEK) {
            setViewMode(CalendarViewDelegate.VIEW_MODE_MONTH);
        }
    }

    /** From the month to the week. */
    public void shrink() {
        if (viewMode() == CalendarViewDelegate.VIEW_MODE_MONTH) {
            setViewMode(CalendarViewDelegate.VIEW_MODE_WEEK);
        }
    }

    /** From the full view back to the month. */
    public void switchMonth() {
        if (viewMode() == CalendarViewDelegate.VIEW_MODE_FULL) {
            setViewMode(CalendarViewDelegate.VIEW_MODE_MONTH);
        }
    }

    /** To the full view (from the week through the month). */
    public void switchFull() {
        expand();
        setViewMode(CalendarViewDelegate.VIEW_MODE_FULL);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mGestureMode != 0) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getY() - mDownY) > mTouchSlop * 3) {
                    mDragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mGestureMode != 0) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - mDownY;
                if (mDragging || Math.abs(dy) > mTouchSlop * 3) {
                    if (dy > 0) {
                        if (viewMode() == CalendarViewDelegate.VIEW_MODE_WEEK) expand();
                        else switchFull();
                    } else {
                        if (viewMode() == CalendarViewDelegate.VIEW_MODE_FULL) switchMonth();
                        else shrink();
                    }
                }
                mDragging = false;
                return true;
            default:
                return true;
        }
    }
}
