// Stand-in for com.appeaser.sublimepickerlibrary (SublimePicker), not served by any registry: only the members this project calls.
package com.appeaser.sublimepickerlibrary.recurrencepicker;

/** Holder of the repeat choices a picked date can carry. */
public final class SublimeRecurrencePicker {
    public enum RecurrenceOption {
        DOES_NOT_REPEAT, DAILY, WEEKLY, MONTHLY, YEARLY, CUSTOM
    }

    private SublimeRecurrencePicker() {
    }
}
