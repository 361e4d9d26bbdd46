// Stand-in for com.appeaser.sublimepickerlibrary (SublimePicker), not served by any registry: only the members this project calls.
package com.appeaser.sublimepickerlibrary.helpers;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

/** What a date/time picker shows first, which pickers it offers, and its starting date and time. */
public class SublimeOptions implements Parcelable {
    public static final int ACTIVATE_DATE_PICKER = 0x01;
    public static final int ACTIVATE_TIME_PICKER = 0x02;
    public static final int ACTIVATE_RECURRENCE_PICKER = 0x04;

    public enum Picker {
        DATE_PICKER, TIME_PICKER, REPEAT_OPTION_PICKER, INVALID
    }

    private Picker pickerToShow = Picker.DATE_PICKER;
    private int displayOptions = ACTIVATE_DATE_PICKER | ACTIVATE_TIME_PICKER | ACTIVATE_RECURRENCE_PICKER;
    private long dateMillis = -1;
    private int hourOfDay = -1;
    private int minute = -1;
    private boolean is24HourView;

    public SublimeOptions() {
    }

    public SublimeOptions setPickerToShow(Picker picker) {
        pickerToShow = picker;
        return this;
    }

    public Picker getPickerToShow() { return pickerToShow; }

    /** Which pickers are offered: ACTIVATE_* flags or-ed together. */
    public SublimeOptions setDisplayOptions(int displayOptions) {
        this.displayOptions = displayOptions;
        return this;
    }

    public int getDisplayOptions() { return displayOptions; }

    public SublimeOptions setDateParams(Calendar calendar) {
        dateMillis = calendar == null ? -1 : calendar.getTimeInMillis();
        return this;
    }

    /** The starting date, or null when none was set. */
    public Calendar getDateParams() {
        if (dateMillis < 0) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dateMillis);
        return c;
    }

    public SublimeOptions setTimeParams(int hourOfDay, int minute, boolean is24HourView) {
        this.hourOfDay = hourOfDay;
        this.minute = minute;
        this.is24HourView = is24HourView;
        return this;
    }

    public int getHourOfDay() { return hourOfDay; }
    public int getMinute() { return minute; }
    public boolean is24HourView() { return is24HourView; }

    protected SublimeOptions(Parcel in) {
        pickerToShow = Picker.valueOf(in.readString());
        displayOptions = in.readInt();
        dateMillis = in.readLong();
        hourOfDay = in.readInt();
        minute = in.readInt();
        is24HourView = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pickerToShow.name());
        dest.writeInt(displayOptions);
        dest.writeLong(dateMillis);
        dest.writeInt(hourOfDay);
        dest.writeInt(minute);
        dest.writeByte((byte) (is24HourView ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SublimeOptions> CREATOR = new Creator<SublimeOptions>() {
        @Override
        public SublimeOptions createFromParcel(Parcel in) {
            return new SublimeOptions(in);
        }

        @Override
        public SublimeOptions[] newArray(int size) {
            return new SublimeOptions[size];
        }
    };
}
