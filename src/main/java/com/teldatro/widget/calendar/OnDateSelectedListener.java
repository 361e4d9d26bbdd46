package com.teldatro.widget.calendar;

/** A tap that selects or unselects one day of {@link MaterialCalendarView}. */
public interface OnDateSelectedListener {
    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
