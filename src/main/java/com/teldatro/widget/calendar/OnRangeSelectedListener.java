package com.teldatro.widget.calendar;

import java.util.List;

/** A range picked in {@link MaterialCalendarView}: every day from the first to the last, in order. */
public interface OnRangeSelectedListener {
    void onRangeSelected(MaterialCalendarView widget, List<CalendarDay> dates);
}
