/*
 * Lays out one year as a header view followed by twelve month views: child 0 is the header and
 * children 1 to 12 are the months in order. The first init builds those children, by reflection
 * from the delegate's classes with default fallbacks. Later calls only rebind them to the new
 * year, so a recycled grid can be reused. Animation, close, style, week-start and refresh calls
 * are fanned out to the children. A tap on a month inside the delegate's min/max range goes to the
 * month listener unless the owning year group is animating. onLayout arranges the months in a
 * three- or four-column grid under the header.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

/**
 * 年视图月份
 */
@SuppressWarnings("unused")
public class YearGridView extends ViewGroup {
    private CalendarViewDelegate mDelegate;
    /**
     * Set by bindView; the year group must be bound before any month is tapped, because the click
     * handler reads its animation flag without a null check.
     */
    CalendarLayout mCalendarLayout;
    YearViewGroup mYearViewPagerGroup;
    /**
     * Year currently shown; click handlers read this field at tap time, so after a rebind they
     * report the new year, not the one they were created with.
     */
    private int mYear;

    public YearGridView(Context context) {
        super(context);
    }

    public final void bindView(final CalendarLayout calendarLayout, final YearViewGroup yearView) {
        this.mCalendarLayout = calendarLayout;
        this.mYearViewPagerGroup = yearView;
    }

    public final void setup(CalendarViewDelegate delegate) {
        mDelegate = delegate;
    }

    public interface OnMonthSelectedListener {
       void onMonthSelected(int year, int month);
    }

    private OnMonthSelectedListener mListener;
    /**
     * Children are created only on the first call; later calls reuse them and cast children 0 to
     * 12, so they rely on exactly thirteen children in header-then-months order.
     */
    public final void init(int year) {
        mYear = year;
        if (getChildCount() == 0) {
            initYearView(year);
        } else {
            ((YearHeaderView) this.getChildAt(0)).setYear(year);
            for (int i = 1; i <= 12; i++) {
                ((YearView) this.getChildAt(i)).init(year, i);
            }
        }
    }

    /**
     * Like onYearViewClose and endAnimation, this returns early on an empty grid and otherwise
     * forwards to the header and all twelve months.
     */
    public final void startAnimation(long dura) {
        if (getChildCount() == 0) {
            return;
        }
        ((YearHeaderView) this.getChildAt(0)).startAnimation(dura);
        for (int i = 1; i <= 12; i++) {
            ((YearView) this.getChildAt(i)).startAnimation(dura);
        }
    }

    public final void onYearViewClose() {
        if (getChildCount() == 0) {
            return;
        }
        ((YearHeaderView) this.getChildAt(0)).onYearViewClose();
        for (int i = 1; i <= 12; i++) {
            ((YearView) this.getChildAt(i)).onYearViewClose();
        }
    }

    public final void endAnimation() {
        if (getChildCount() == 0) {
            return;
        }
        ((YearHeaderView) this.getChildAt(0)).endAnimation();
        for (int i = 1; i <= 12; i++) {
            ((YearView) this.getChildAt(i)).endAnimation();
        }
    }

    /**
     * The header class is built through its Context constructor, and any exception, including a
     * null class, logs and falls back to DefaultYearHeaderView. Month views use DefaultYearView
     * directly when no class path is configured, with the same fallback on failure.
     */
    private void initYearView(int y) {
        YearHeaderView yearHeaderView;
        try {
            yearHeaderView = (YearHeaderView) mDelegate.getYearViewHeaderClass().getConstructor(Context.class)
                    .newInstance(getContext());
        } catch (Exception e) {
            e.printStackTrace();
            yearHeaderView = new DefaultYearHeaderView(getContext());
        }
        yearHeaderView.setup(mDelegate);
        yearHeaderView.setYear(y);
        addView(yearHeaderView);
        for (int i = 1; i <= 12; i++) {
            YearView yearView;
            if (TextUtils.isEmpty(mDelegate.getYearViewClassPath())) {
                yearView = new DefaultYearView(getContext());
            } else {
                try {
                    yearView = (YearView) mDelegate.getYearViewClass()
                            .getConstructor(Context.class)
                            .newInstance(getContext());
                } catch (Exception e) {
                    e.printStackTrace();
                    yearView = new DefaultYearView(getContext());
                }
            }
            // Fixed copy of the loop index, so each anonymous listener captures its own month from
            // 1 to 12.
            final int month = i;
            yearView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored while the year group animates or when the month lies
                    // outside the delegate's min and max year-month. On a valid tap the year-view
                    // change listener, if set, is told true after the month listener runs.
                    if (mListener != null && mDelegate != null && !mYearViewPagerGroup.isAnimating()) {
                        if (CalendarUtil.isMonthInRange(mYear,month,
                                mDelegate.getMinYear(),mDelegate.getMinYearMonth(),
                                mDelegate.getMaxYear(),mDelegate.getMaxYearMonth())) {
                            mListener.onMonthSelected(mYear, month);
                            if (mDelegate.mYearViewChangeListener != null) {
                                mDelegate.mYearViewChangeListener.onYearViewChange(true);
                            }
                        }
                    }
                }
            });
            yearView.setup(mDelegate);
            yearView.init(y, i);
            addView(yearView);
        }
    }

    /**
     * 更新风格
     */
    public final void updateStyle() {
        // Starts at 1 to skip the header, which is not a YearView.
        for (int i = 1; i < this.getChildCount(); i++) {
            YearView yearView = (YearView) getChildAt(i);
            yearView.updateStyle();
            yearView.invalidate();
        }
    }

    public final void setOnMonthSelectedListener(OnMonthSelectedListener listener) {
        this.mListener = listener;
    }

    /**
     * 通知view自身更新
     */
    public void notifyAdapterDataSetChanged() {
        int count = getChildCount();
        // With only the header or no children, nothing is refreshed.
        if (count > 1) {
            for (int i = 1; i < count; i++) {
                ((YearView) this.getChildAt(i)).invalidate();
            }
        }
    }

    /**
     * 更新周起始
     */
    public void updateWeekStart() {
        int count = getChildCount();
        if (count > 1) {
            for (int i = 1; i < count; i++) {
                ((YearView) this.getChildAt(i)).updateWeekStart();
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Any column setting other than 3 uses the four-column layout.
        if (mDelegate.getYearViewColumn() == 3) {
            onLayoutThree(changed, l, t, r, b);
        } else {
            onLayoutFour(changed, l, t, r, b);
        }
    }

    private void onLayoutThree(boolean changed, int l, int t, int r, int b) {
        final int childCount = getChildCount();
        if (childCount == 0) {
            return;
        }
        YearHeaderView headerView = (YearHeaderView) getChildAt(0);
        headerView.layout(0,0,getWidth(),mDelegate.getYearHeaderViewHeight());
        int nextY = mDelegate.getYearHeaderViewHeight();
        int nextX = 0;
        // Three columns by four rows; for example width 900, measured height 1000 and header 100
        // give cells of 300 by 225.
        int width = getWidth()/3;
        int height = (getMeasuredHeight()-mDelegate.getYearHeaderViewHeight())/4;
        for (int i = 1; i < childCount; i++) {
            YearView view = (YearView) getChildAt(i);
            view.measureSize(width,height);
            view.layout(nextX,nextY,nextX + width,nextY + height);
            nextX += width;
            // After the third cell nextX is 3*width, which exceeds 2*width+10, so the next cell
            // returns to x 0 one row lower; after the second cell, 2*width does not exceed it.
            if (nextX > 2 * width + 10) {
                nextX = 0;
                nextY += height;
            }
        }
    }

    private void onLayoutFour(boolean changed, int l, int t, int r, int b) {
        final int childCount = getChildCount();
        if (childCount == 0) {
            return;
        }
        YearHeaderView headerView = (YearHeaderView) getChildAt(0);
        headerView.layout(0,0,getWidth(),mDelegate.getYearHeaderViewHeight());
        int nextY = mDelegate.getYearHeaderViewHeight();
        int nextX = 0;
        // Four columns by three rows; for example width 800, measured height 700 and header 100
        // give cells of 200 by 200.
        int width = getWidth()/4;
        int height = (getMeasuredHeight()-mDelegate.getYearHeaderViewHeight())/3;
        for (int i = 1; i < childCount; i++) {
            YearView view = (YearView) getChildAt(i);
            view.measureSize(width,height);
            view.layout(nextX,nextY,nextX + width,nextY + height);
            nextX += width;
            // Wraps after the fourth cell, when nextX reaches 4*width.
            if (nextX > 3 * width + 10) {
                nextX = 0;
                nextY += height;
            }
        }
    }

}
