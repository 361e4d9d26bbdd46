/*
 * Declares what a year-view container must provide. This covers setup from a delegate, moving to a
 * year by position or by year value, and refreshing range, data, week start and style. It also
 * covers the month-selected listener, visibility control, and an animating flag with open, start,
 * close and end animation hooks. YearGridView reads that flag through isAnimating to ignore month
 * taps while an animation runs, so implementations must keep it accurate.
 */
package com.haibin.calendarview;

import android.view.animation.Animation;
import android.view.animation.Interpolator;

/**
 *  年视图ViewGroup的接口
 */
public interface YearViewGroup {

    void setup(CalendarViewDelegate delegate, boolean isMontView);

    void setParentLayout(CalendarLayout parentLayout);

    void setCurrentItem(int position);

    void setCurrentItem(int position, boolean animator);

    int getCurrentYearItem();

    void notifyDataSetChanged();

    void scrollToYear(int position, boolean animator);

    /**
     * 更新年份范围改变
     */
    void updateRange();

    /**
     * 更新数据
     */
    void update();

    /**
     * 更新周起始
     */
    void updateWeekStart();

    /**
     * 更新风格
     */
    void updateStyle();

    //******************************************************************************************************
    //*******************view methods
    //******************************************************************************************************

    void setOnMonthSelectedListener(YearGridView.OnMonthSelectedListener listener);

    void setVisible();

    void setGone();

    boolean isVisible();

    void setAnimating(boolean animating);

    boolean isAnimating();

    void startAnimation(long dura);

    void onYearViewClose();

    void endAnimation();

    void showYear(Animation.AnimationListener listener, int cHeight, int width, long DURATION, Interpolator interpolator);
}
