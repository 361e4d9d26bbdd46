package com.github.jjobes.slidedatetimepicker;

import java.util.Date;

/**
 * Receives the date and time picked in a SlideDateTimePicker. onDateTimeCancel is optional.
 */
public abstract class SlideDateTimeListener {

    public abstract void onDateTimeSet(Date date);

    public void onDateTimeCancel() {
        // Overridden by callers that react to a cancelled pick.
    }
}
