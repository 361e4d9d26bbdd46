/*
 * Declares the operations a month-view container must offer, so that callers can drive it without
 * knowing the concrete widget. Callers set it up with a delegate and the month-view mode flag,
 * then page or scroll to a position or a year-month-day date. It can expand to its normal or
 * maximum size and shrink back, with or without animation. It refreshes style, range, selection,
 * schemes, week start and item height, and clears range, single or multi selection. It reports
 * height, visibility, movement and the calendars of the current month, and takes references to the
 * parent layout, week pager and week bar.
 */
package com.haibin.calendarview;

import android.view.animation.Animation;

import java.util.List;

public interface MonthViewGroup {

    void setup(CalendarViewDelegate delegate, boolean isMontView);

    void scrollToCurrent(boolean animator);

    void updateStyle();

    void setCurrentItem(int position, boolean animator);

    void updatePosition(int position, boolean animator);

    void expand();

    void initExpand();

    void shrink();

    void updateShowMode();

    void setAnimMonthListView(AnimMonthListView monthListView);

    void startSelectMonthAnimation();

    void updateHeight(int height);

    void showAnimation(Animation.AnimationListener animationListener);

    void updateRange();

    void updateSelected();

    void updateDefaultSelect();

    void notifyDataSetChanged();

    void clearSelectRange();

    void clearSingleSelect();

    void clearMultiSelect();

    void clear();

    void updateScheme();

    void updateWeekStart();

    void updateItemHeight();

    void setParentLayout(CalendarLayout parentLayout);

    void setWeekViewPager(WeekViewPager weekViewPager);

    void setWeekBar(WeekBar weekBar);

    void translationY(float height);

    int getCurrentMonthItem();

    /**
     * 更新当前日期
     */
    void updateCurrentDate();

    void onCalendarSelectedClick(boolean isClick);

    int height();

    float getCurrentHeight();

    boolean isVisible();

    void setGone();

    void setInvisible();

    void setVisible();

    boolean isMoving();

    void expandToMax();

    void expandToMaxNoAnimator();

    void shrinkToNormal();

    boolean isExpand();

    void updateMonthView();

    void scrollToCalendar(int year, int month, int day, boolean smoothScroll, boolean invokeListener);

    void updateNotify(int year);

    void updateMonthViewClass();

    List<Calendar> getCurrentMonthCalendars();

    void setCustomBackgroundColor(int backgroundColor);
}
