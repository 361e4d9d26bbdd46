package com.github.jjobes.slidedatetimepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Date;

/**
 * The dialog of a SlideDateTimePicker: a date picker above a time picker, OK and Cancel. The
 * picked moment is kept within the minimum and maximum dates and also stored in
 * SelectedDateUtils.
 */
public class SlideDateTimeDialogFragment extends DialogFragment {

    private static SlideDateTimeListener mListener;

    private Date mInitialDate;
    private Date mMinDate;
    private Date mMaxDate;
    private boolean mIsClientSpecified24HourTime;
    private boolean mIs24HourTime;
    private DatePicker mDatePicker;
    private TimePicker mTimePicker;

    public SlideDateTimeDialogFragment() {
        // Required empty public constructor
    }

    public static SlideDateTimeDialogFragment newInstance(SlideDateTimeListener listener, Date initialDate,
                                                          Date minDate, Date maxDate,
                                                          boolean isClientSpecified24HourTime, boolean is24HourTime) {
        // The listener cannot go into the arguments bundle, so it is kept statically like the
        // library does.
        mListener = listener;
        SlideDateTimeDialogFragment fragment = new SlideDateTimeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("initialDate", initialDate);
        bundle.putSerializable("minDate", minDate);
        bundle.putSerializable("maxDate", maxDate);
        bundle.putBoolean("isClientSpecified24HourTime", isClientSpecified24HourTime);
        bundle.putBoolean("is24HourTime", is24HourTime);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        mInitialDate = (Date) args.getSerializable("initialDate");
        mMinDate = (Date) args.getSerializable("minDate");
        mMaxDate = (Date) args.getSerializable("maxDate");
        mIsClientSpecified24HourTime = args.getBoolean("isClientSpecified24HourTime");
        mIs24HourTime = args.getBoolean("is24HourTime");

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mInitialDate != null ? mInitialDate : new Date());

        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        mDatePicker = new DatePicker(requireContext());
        mDatePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), null);
        if (mMinDate != null) {
            mDatePicker.setMinDate(mMinDate.getTime());
        }
        if (mMaxDate != null) {
            mDatePicker.setMaxDate(mMaxDate.getTime());
        }
        mTimePicker = new TimePicker(requireContext());
        mTimePicker.setIs24HourView(mIsClientSpecified24HourTime
                ? mIs24HourTime : DateFormat.is24HourFormat(requireContext()));
        mTimePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        mTimePicker.setMinute(calendar.get(Calendar.MINUTE));
        content.addView(mDatePicker);
        content.addView(mTimePicker);
        ScrollView scrollView = new ScrollView(requireContext());
        scrollView.addView(content);

        return new AlertDialog.Builder(requireContext())
                .setView(scrollView)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onOk())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> onCancelPick())
                .create();
    }

    private void onOk() {
        Calendar picked = Calendar.getInstance();
        picked.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth(),
                mTimePicker.getHour(), mTimePicker.getMinute(), 0);
        picked.set(Calendar.MILLISECOND, 0);
        Date date = picked.getTime();
        // The time part can still pass the limits on the first or last day.
        if (mMinDate != null && date.before(mMinDate)) {
            date = mMinDate;
        }
        if (mMaxDate != null && date.after(mMaxDate)) {
            date = mMaxDate;
        }
        Calendar result = Calendar.getInstance();
        result.setTime(date);
        SelectedDateUtils.setSelectedDate(result.get(Calendar.YEAR), result.get(Calendar.MONTH),
                result.get(Calendar.DAY_OF_MONTH));
        SelectedDateUtils.setSelectedTime(result.get(Calendar.HOUR_OF_DAY), result.get(Calendar.MINUTE));
        if (mListener != null) {
            mListener.onDateTimeSet(new Date(date.getTime()));
        }
    }

    private void onCancelPick() {
        if (mListener != null) {
            mListener.onDateTimeCancel();
        }
    }

    @Override
    public void onCancel(@NonNull android.content.DialogInterface dialog) {
        super.onCancel(dialog);
        onCancelPick();
    }
}
