package com.teldatro.widget.dialog;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * 只选年月的日期对话框：滚轮样式的 DatePicker 隐去“日”一列，确定时回调所选的年、月（日为 1）。
 */
public class SpecialDatePickerDialog extends DatePickerDialog {

    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int month, int dayOfMonth);
    }

    public SpecialDatePickerDialog(Context context, final OnDateSetListener listener) {
        super(context, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                if (listener != null) {
                    listener.onDateSet(view, year, month, 1);
                }
            }
        }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), 1);
        hideDayField();
    }

    private void hideDayField() {
        int dayId = Resources.getSystem().getIdentifier("day", "id", "android");
        if (dayId != 0) {
            View day = getDatePicker().findViewById(dayId);
            if (day != null) {
                day.setVisibility(View.GONE);
            }
        }
    }

    /** 最晚可选到的日期 */
    public void setEndDate(Date endDate) {
        if (endDate != null) {
            getDatePicker().setMaxDate(endDate.getTime());
        }
    }

    public void updateDate(int year, int month) {
        super.updateDate(year, month, 1);
    }
}
