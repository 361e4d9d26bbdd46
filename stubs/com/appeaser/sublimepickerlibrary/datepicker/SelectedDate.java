// Stand-in for com.appeaser.sublimepickerlibrary (SublimePicker), not served by any registry: only the members this project calls.
package com.appeaser.sublimepickerlibrary.datepicker;

import java.util.Calendar;

/** A picked date, or a picked range from the first date to the second. */
public class SelectedDate {
    private final Calendar firstDate;
    private final Calendar secondDate;

    public SelectedDate(Calendar date) {
        this(date, date);
    }

    public SelectedDate(Calendar startDate, Calendar endDate) {
        this.firstDate = startDate;
        this.secondDate = endDate;
    }

    public Calendar getFirstDate() { return firstDate; }
    public Calendar getSecondDate() { return secondDate; }
}
