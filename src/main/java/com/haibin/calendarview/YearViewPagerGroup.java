package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The month picker of a CalendarView (see CalendarView.bindYearView): a year line with the
 * previous and next year, and the twelve months of that year. Hidden until shown; a picked month
 * goes back to the calendar and hides the picker.
 */
public class YearViewPagerGroup extends LinearLayout {
    interface OnMonthPicked {
        void onMonthPicked(int year, int month);
    }

    private final TextView mYearText;
    private int mYear;
    private OnMonthPicked mListener;

    public YearViewPagerGroup(Context context) {
        this(context, null);
    }

    public YearViewPagerGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        TextView pre = cell(context, "<");
        mYearText = cell(context, "");
        TextView next = cell(context, ">");
        pre.setOnClickListener(v -> setYear(mYear - 1));
        next.setOnClickListener(v -> setYear(mYear + 1));
        header.addView(pre, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(mYearText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2));
        header.addView(next, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(header);
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 3; col++) {
                int month = row * 3 + col + 1;
                TextView t = cell(context, String.valueOf(month));
                t.setOnClickListener(v -> {
                    setVisibility(GONE);
                    if (mListener != null) mListener.onMonthPicked(mYear, month);
                });
                line.addView(t, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(line);
        }
        setVisibility(GONE);
    }

    private static TextView cell(Context context, String text) {
        TextView t = new TextView(context);
        t.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        t.setText(text);
        return t;
    }

    private void setYear(int year) {
        mYear = year;
        mYearText.setText(String.valueOf(year));
    }

    void show(int year, OnMonthPicked listener) {
        mListener = listener;
        setYear(year);
        setVisibility(VISIBLE);
    }
}
