package com.teldatro.widget.calendar;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * One day of {@link MaterialCalendarView}: year, month counted from zero (as java.util.Calendar),
 * and day of month. Two days are equal when all three are equal.
 */
public final class CalendarDay {

    private final int year;
    private final int month;
    private final int day;

    private CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static CalendarDay today() {
        return from(Calendar.getInstance());
    }

    /** @param month counted from zero */
    public static CalendarDay from(int year, int month, int day) {
        return new CalendarDay(year, month, day);
    }

    public static CalendarDay from(Calendar calendar) {
        if (calendar == null) {
            return null;
        }
        return new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    public static CalendarDay from(Date date) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return from(calendar);
    }

    /** Reads "yyyy-MM-dd"; a text that is not such a date gives null. */
    public static CalendarDay from(String dateString) {
        if (dateString == null) {
            return null;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            format.setLenient(false);
            String text = dateString.trim();
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(text, position);
            if (date == null || position.getIndex() != text.length()) {
                throw new ParseException(text, position.getErrorIndex());
            }
            return from(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public int getYear() {
        return year;
    }

    /** Counted from zero: January is 0. */
    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** This day at midnight, local time. */
    public Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    public Date getDate() {
        return getCalendar().getTime();
    }

    /** "yyyy-MM-dd", the form {@link #from(String)} reads. */
    public String getDateString() {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
    }

    public boolean isBefore(CalendarDay other) {
        return compare(other) < 0;
    }

    public boolean isAfter(CalendarDay other) {
        return compare(other) > 0;
    }

    /** True when this day lies between min and max (both included); a null bound is open. */
    public boolean isInRange(CalendarDay min, CalendarDay max) {
        return (min == null || !isBefore(min)) && (max == null || !isAfter(max));
    }

    private int compare(CalendarDay other) {
        if (year != other.year) {
            return year < other.year ? -1 : 1;
        }
        if (month != other.month) {
            return month < other.month ? -1 : 1;
        }
        return Integer.compare(day, other.day);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CalendarDay)) {
            return false;
        }
        CalendarDay that = (CalendarDay) o;
        return year == that.year && month == that.month && day == that.day;
    }

    @Override
    public int hashCode() {
        return year * 10000 + month * 100 + day;
    }

    @Override
    public String toString() {
        return "CalendarDay{" + year + "-" + month + "-" + day + "}";
    }
}
