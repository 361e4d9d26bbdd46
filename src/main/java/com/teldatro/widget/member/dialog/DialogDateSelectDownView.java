/*
 * A bottom sheet with a single-selection calendar that reports the chosen date to its listener as
 * a "year-month-day" string, along with an interval that TimeUtil computes from that string. The
 * cancel text instead reports a null date and a null interval. Both paths dismiss the sheet. The
 * binding is inflated in the constructor before initView wires the listeners. setMaxDate,
 * setMinData and setToDay act on that same calendar, so they can only be used after construction.
 */
package com.teldatro.widget.member.dialog;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.teldatro.lib_common.R;
import com.teldatro.lib_common.databinding.DialogViewCustomCalendarBinding;
import com.teldatro.utils.TimeUtil;
import com.teldatro.widget.calendar.CalendarDay;

import java.util.Calendar;
import java.util.Date;

public class DialogDateSelectDownView extends BottomSheetDialog {

    private DialogDateSelectDownViewListener mListener;
    private   DialogViewCustomCalendarBinding binding;

    public DialogDateSelectDownView(Context context, DialogDateSelectDownViewListener listener) {
        super(context);
        mListener = listener;
         binding = DialogViewCustomCalendarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    private void initView() {
        binding.viewVipCustomDateCancelTv.setText(getContext().getString(R.string.member_ship_send_coupons_no_limit));
        // single selection mode
        binding.viewVipCustomDateCalendarMcv.setSelectionMode(1);
        // show all other dates
        binding.viewVipCustomDateCalendarMcv.setShowOtherDates(7);

        binding.viewVipCustomDateCalendarMcv.setOnDateChangedListener((widget, date, selected) -> {
            // The month gets one added, so a CalendarDay month of 0 is written as 1. No field is
            // zero-padded, so a single-digit month or day takes one character. getDate builds the
            // same format.
            String selectDate = date.getYear() + "-" + (date.getMonth() + 1) + "-" + date.getDay();
            int interval = TimeUtil.getTimeInterval(selectDate);
            mListener.selectDate(selectDate, interval);
            dismiss();
        });

        binding.viewVipCustomDateCancelTv.setOnClickListener(v -> {
            // Both arguments are null here, so the listener must accept a null Integer interval
            // and not unbox it.
            mListener.selectDate(null, null);
            dismiss();
        });
    }

    public String getDate() {
        try {
            CalendarDay calendarDay = binding.viewVipCustomDateCalendarMcv.getSelectedDate();
            return calendarDay.getYear() + "-" + (calendarDay.getMonth() + 1) + "-" + calendarDay.getDay();
        }catch (Exception e){
            e.printStackTrace();
            return "";
        }

    }

    public void setMaxDate(long dateTime) {
        // The bound takes effect only once commit runs on the edited state. setMinData follows the
        // same pattern for the lower bound.
        binding.viewVipCustomDateCalendarMcv.state().edit()
                .setMaximumDate(new Date(dateTime))
                .commit();
    }

    public void setToDay() {
        Calendar calendar = Calendar.getInstance();
        binding.viewVipCustomDateCalendarMcv.setDateSelected(calendar.getTime(), true);
    }

    public interface DialogDateSelectDownViewListener {
        void selectDate(String date, Integer interval);
    }

    public void setMinData(long dateTime) {
        binding.viewVipCustomDateCalendarMcv.state().edit()
                .setMinimumDate(new Date(dateTime))
                .commit();
    }
}
