package com.teldatro.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/** Makes the wheels of a DatePicker / TimePicker narrow enough for two pickers side by side. */
public class DateTimePickerUtils {

    private static final int WHEEL_WIDTH_DP = 45;
    private static final int WHEEL_MARGIN_DP = 4;

    /** Every NumberPicker inside picker gets WHEEL_WIDTH_DP width and WHEEL_MARGIN_DP side margins. */
    public static void resizePikcer(ViewGroup picker) {
        float density = picker.getResources().getDisplayMetrics().density;
        for (int i = 0; i < picker.getChildCount(); i++) {
            View child = picker.getChildAt(i);
            if (child instanceof NumberPicker) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        Math.round(WHEEL_WIDTH_DP * density), ViewGroup.LayoutParams.WRAP_CONTENT);
                int margin = Math.round(WHEEL_MARGIN_DP * density);
                params.setMargins(margin, 0, margin, 0);
                child.setLayoutParams(params);
            } else if (child instanceof ViewGroup) {
                resizePikcer((ViewGroup) child);
            }
        }
    }
}
