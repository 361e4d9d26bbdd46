package com.github.jjobes.slidedatetimepicker;

import androidx.fragment.app.FragmentManager;

import java.util.Date;

/**
 * A date and time picker shown as a dialog: a date page and a time page, limited to an optional
 * minimum and maximum date. Built with {@link Builder}; the picked moment goes to the
 * {@link SlideDateTimeListener}.
 */
public class SlideDateTimePicker {

    public static final String TAG_SLIDE_DATE_TIME_DIALOG_FRAGMENT = "tagSlideDateTimeDialogFragment";

    private final FragmentManager mFragmentManager;
    private SlideDateTimeListener mListener;
    private Date mInitialDate;
    private Date mMinDate;
    private Date mMaxDate;
    private boolean mIsClientSpecified24HourTime;
    private boolean mIs24HourTime;

    public SlideDateTimePicker(FragmentManager fm) {
        // A dialog left from an earlier picker is removed so only one is shown.
        SlideDateTimeDialogFragment prev =
                (SlideDateTimeDialogFragment) fm.findFragmentByTag(TAG_SLIDE_DATE_TIME_DIALOG_FRAGMENT);
        if (prev != null) {
            fm.beginTransaction().remove(prev).commitAllowingStateLoss();
        }
        mFragmentManager = fm;
    }

    public void setListener(SlideDateTimeListener listener) {
        mListener = listener;
    }

    public void setInitialDate(Date initialDate) {
        mInitialDate = initialDate;
    }

    public void setMinDate(Date minDate) {
        mMinDate = minDate;
    }

    public void setMaxDate(Date maxDate) {
        mMaxDate = maxDate;
    }

    public void setIs24HourTime(boolean is24HourTime) {
        mIsClientSpecified24HourTime = true;
        mIs24HourTime = is24HourTime;
    }

    /**
     * Shows the dialog. A listener is required; without an initial date the picker opens on now.
     */
    public void show() {
        if (mListener == null) {
            throw new NullPointerException("Attempting to bind null listener to SlideDateTimePicker");
        }
        if (mInitialDate == null) {
            setInitialDate(new Date());
        }
        SlideDateTimeDialogFragment dialogFragment = SlideDateTimeDialogFragment.newInstance(
                mListener, mInitialDate, mMinDate, mMaxDate, mIsClientSpecified24HourTime, mIs24HourTime);
        dialogFragment.show(mFragmentManager, TAG_SLIDE_DATE_TIME_DIALOG_FRAGMENT);
    }

    public static class Builder {
        private final FragmentManager fm;
        private SlideDateTimeListener listener;
        private Date initialDate;
        private Date minDate;
        private Date maxDate;
        private boolean isClientSpecified24HourTime;
        private boolean is24HourTime;

        public Builder(FragmentManager fm) {
            this.fm = fm;
        }

        public Builder setListener(SlideDateTimeListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setInitialDate(Date initialDate) {
            this.initialDate = initialDate;
            return this;
        }

        public Builder setMinDate(Date minDate) {
            this.minDate = minDate;
            return this;
        }

        public Builder setMaxDate(Date maxDate) {
            this.maxDate = maxDate;
            return this;
        }

        public Builder setIs24HourTime(boolean is24HourTime) {
            this.isClientSpecified24HourTime = true;
            this.is24HourTime = is24HourTime;
            return this;
        }

        public SlideDateTimePicker build() {
            SlideDateTimePicker picker = new SlideDateTimePicker(fm);
            picker.setListener(listener);
            picker.setInitialDate(initialDate);
            picker.setMinDate(minDate);
            picker.setMaxDate(maxDate);
            if (isClientSpecified24HourTime) {
                picker.setIs24HourTime(is24HourTime);
            }
            return picker;
        }
    }
}
