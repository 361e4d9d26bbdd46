package com.haibin.calendarview;

import java.util.Map;

/**
 * The state a CalendarView shares with its day views: the shown month, the allowed date range,
 * the selection (one day, or a start and end day in range mode), the scheme map and the listeners.
 */
public final class CalendarViewDelegate {
    static final int SELECT_MODE_SINGLE = 0;
    static final int SELECT_MODE_RANGE = 1;

    /** How much of the month is shown: the selected day's week, the month, or the month in tall rows. */
    static final int VIEW_MODE_WEEK = 0;
    static final int VIEW_MODE_MONTH = 1;
    static final int VIEW_MODE_FULL = 2;

    int selectedColor = 0xff3f8ef7;
    int schemeColor = 0xffff5722;
    int schemeTextColor = 0xff333333;

    final Calendar today = CalendarUtil.today();
    int showYear = today.getYear();
    int showMonth = today.getMonth();

    Calendar minDate;
    Calendar maxDate;

    int selectMode = SELECT_MODE_SINGLE;
    Calendar selected = today;
    Calendar rangeStart;
    Calendar rangeEnd;
    int minSelectRange = -1;
    int maxSelectRange = -1;
    boolean keepSelectedDayOnMonthChange;
    boolean preventLongPressedSelect;

    Map<String, Calendar> schemeDates;

    int viewMode = VIEW_MODE_MONTH;
    /** The to-dos of each day (key yyyyMMdd), counted in the tall rows of the full view. */
    Map<String, DailyTodoBean> todoDates;
    /** Cell index of the day opened in the full view, -1 when none. */
    int fullCalendarIndex = -1;
    boolean changeCalendarTop;
    CalendarView.OnCalendarViewChangeListener viewChangeListener;
    CalendarView.OnFullCalendarSelectListener fullSelectListener;

    CalendarView.OnCalendarSelectListener selectListener;
    CalendarView.OnCalendarRangeSelectListener rangeListener;
    CalendarView.OnCalendarLongClickListener longClickListener;
    CalendarView.OnMonthChangeListener monthChangeListener;
    CalendarView.OnYearChangeListener yearChangeListener;

    /** Called when the shown month or the selection changed and the grid must be redrawn. */
    Runnable onChanged;

    /** The selected day (single-select mode), as day views that draw it read it. */
    public Calendar getMSelectedCalendar() {
        return selected;
    }

    boolean isInRange(Calendar c) {
        return (minDate == null || c.compareTo(minDate) >= 0) && (maxDate == null || c.compareTo(maxDate) <= 0);
    }

    boolean isSelected(Calendar c) {
        if (selectMode == SELECT_MODE_RANGE) {
            if (rangeStart == null) return false;
            if (rangeEnd == null) return c.equals(rangeStart);
            return c.compareTo(rangeStart) >= 0 && c.compareTo(rangeEnd) <= 0;
        }
        return c.equals(selected);
    }

    /** Days from a to b, both counted. */
    static int daysInclusive(Calendar a, Calendar b) {
        return (int) Math.round((b.getTimeInMillis() - a.getTimeInMillis()) / 86_400_000d) + 1;
    }

    void onCellClick(Calendar c) {
        if (!isInRange(c)) {
            if (selectMode == SELECT_MODE_RANGE) {
                if (rangeListener != null) rangeListener.onCalendarSelectOutOfRange(c);
            } else if (selectListener != null) {
                selectListener.onCalendarOutOfRange(c);
            }
            return;
        }
        if (selectMode == SELECT_MODE_RANGE) {
            selectRangeDay(c);
        } else {
            selected = c;
            if (!c.isCurrentMonth()) showMonth(c.getYear(), c.getMonth());
            if (selectListener != null) selectListener.onCalendarSelect(c, true);
        }
        changed();
    }

    /**
     * Range mode: the first tap (or a tap after a complete range, or before the start) starts a
     * range; the next tap ends it if the range's length (both ends counted) lies within the
     * allowed minimum and maximum.
     */
    private void selectRangeDay(Calendar c) {
        if (rangeStart == null || rangeEnd != null || c.compareTo(rangeStart) < 0) {
            rangeStart = c;
            rangeEnd = null;
            if (rangeListener != null) rangeListener.onCalendarRangeSelect(c, false);
            return;
        }
        int days = daysInclusive(rangeStart, c);
        if (minSelectRange != -1 && days < minSelectRange) {
            if (rangeListener != null) rangeListener.onSelectOutOfRange(c, true);
            return;
        }
        if (maxSelectRange != -1 && days > maxSelectRange) {
            if (rangeListener != null) rangeListener.onSelectOutOfRange(c, false);
            return;
        }
        rangeEnd = c;
        if (rangeListener != null) rangeListener.onCalendarRangeSelect(c, true);
    }

    void onCellLongClick(Calendar c) {
        if (longClickListener == null) return;
        if (!isInRange(c)) {
            longClickListener.onCalendarLongClickOutOfRange(c);
            return;
        }
        longClickListener.onCalendarLongClick(c);
        if (!preventLongPressedSelect) onCellClick(c);
    }

    /** Shows a month; tells the listeners when the month (and the year) changed. */
    void showMonth(int year, int month) {
        if (year == showYear && month == showMonth) return;
        boolean yearChanged = year != showYear;
        showYear = year;
        showMonth = month;
        if (keepSelectedDayOnMonthChange && selectMode == SELECT_MODE_SINGLE && selected != null) {
            int day = Math.min(selected.getDay(), CalendarUtil.getMonthDaysCount(year, month));
            Calendar c = CalendarUtil.of(year, month, day, today);
            c.setCurrentMonth(true);
            if (isInRange(c)) {
                selected = c;
                if (selectListener != null) selectListener.onCalendarSelect(c, false);
            }
        }
        if (monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
        if (yearChanged && yearChangeListener != null) yearChangeListener.onYearChange(year);
        changed();
    }

    /** In the full view a tap opens the day (or closes it when it is open) and tells the full-view listener. */
    void onFullCellClick(Calendar c, int index, boolean isMaxLine) {
        if (viewMode != VIEW_MODE_FULL || !isInRange(c)) return;
        fullCalendarIndex = fullCalendarIndex == index ? -1 : index;
        if (fullSelectListener != null) fullSelectListener.onCalendarSelect(c, true, isMaxLine);
        changed();
    }

    /** Switches the view mode, telling the view-change listener as the layout's callers expect. */
    void setViewMode(int mode) {
        if (mode == viewMode) return;
        int old = viewMode;
        viewMode = mode;
        if (mode != VIEW_MODE_FULL) fullCalendarIndex = -1;
        if (viewChangeListener != null) {
            if (old == VIEW_MODE_FULL || mode == VIEW_MODE_FULL) {
                viewChangeListener.onMonthViewChange(mode == VIEW_MODE_FULL);
            }
            if (mode != VIEW_MODE_FULL && old != VIEW_MODE_FULL) {
                viewChangeListener.onCalendarViewChange(mode == VIEW_MODE_MONTH);
            }
        }
        changed();
    }

    void changed() {
        if (onChanged != null) onChanged.run();
    }
}
