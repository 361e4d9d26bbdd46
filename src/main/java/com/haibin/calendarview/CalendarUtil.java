package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.List;

/** Date maths of the month grid: month lengths, the weekday offset of the 1st, the cells of a month. */
final class CalendarUtil {
    private CalendarUtil() {
    }

    static boolean isLeapYear(int year) {
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }

    /** Days of a month, month 1-12. */
    static int getMonthDaysCount(int year, int month) {
        switch (month) {
            case 2:
                return isLeapYear(year) ? 29 : 28;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                return 31;
        }
    }

    /** Weekday of a date, 0 = Sunday .. 6 = Saturday. */
    static int getWeekday(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    /** Cells before the 1st of a month in a grid whose weeks start on Sunday. */
    static int getMonthStartOffset(int year, int month) {
        return getWeekday(year, month, 1);
    }

    static Calendar today() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        Calendar today = new Calendar();
        today.setYear(c.get(java.util.Calendar.YEAR));
        today.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        today.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        return today;
    }

    static Calendar of(int year, int month, int day, Calendar today) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        int week = getWeekday(year, month, day);
        c.setWeek(week);
        c.setWeekend(week == 0 || week == 6);
        c.setCurrentDay(c.equals(today));
        return c;
    }

    /**
     * The cells of a month grid: the days of the weeks that hold the month, the days of the
     * neighbouring months included (they are not isCurrentMonth).
     */
    static List<Calendar> getMonthCells(int year, int month, Calendar today) {
        int offset = getMonthStartOffset(year, month);
        int days = getMonthDaysCount(year, month);
        int rows = (offset + days + 6) / 7;
        int preYear = month == 1 ? year - 1 : year;
        int preMonth = month == 1 ? 12 : month - 1;
        int preDays = getMonthDaysCount(preYear, preMonth);
        int nextYear = month == 12 ? year + 1 : year;
        int nextMonth = month == 12 ? 1 : month + 1;
        List<Calendar> cells = new ArrayList<>(rows * 7);
        for (int i = 0; i < rows * 7; i++) {
            Calendar c;
            if (i < offset) {
                c = of(preYear, preMonth, preDays - offset + 1 + i, today);
            } else if (i < offset + days) {
                c = of(year, month, i - offset + 1, today);
                c.setCurrentMonth(true);
            } else {
                c = of(nextYear, nextMonth, i - offset - days + 1, today);
            }
            cells.add(c);
        }
        return cells;
    }

    /** The seven days of the week (Sunday first) that holds the given day. */
    static List<Calendar> getWeekCells(Calendar day, Calendar today) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(day.getYear(), day.getMonth() - 1, day.getDay());
        c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        List<Calendar> cells = new ArrayList<>(7);
        for (int i = 0; i < 7; i++) {
            Calendar cell = of(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                    c.get(java.util.Calendar.DAY_OF_MONTH), today);
            cell.setCurrentMonth(cell.getMonth() == day.getMonth());
            cells.add(cell);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return cells;
    }
}
