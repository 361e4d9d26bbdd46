/*
 * Draws a calendar's year overview: a localized month title, weekday headers, and day numbers
 * whose paint depends on selection, scheme and today. The scheme and selected hooks draw nothing.
 */
package com.teldatro.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.R;
import com.haibin.calendarview.YearView;

public class MainYearView extends YearView {

    public MainYearView(Context context) {
        super(context);
    }

    @Override
    protected void onDrawMonth(Canvas canvas, int year, int month, float x, float y, int w, int h) {
        // month is 1-based, so January reads index 0 of the array.
        String month2NString = getContext().getResources().getStringArray(R.array.month_string_array)[month - 1];
        // The title is centred on the whole view, not on x: with a width of 300 and a text width
        // of 40 it starts at 150 - 20 = 130.
        canvas.drawText(month2NString, getWidth() / 2 - getTextWidth(mMonthTextPaint, month2NString) / 2, y + mMonthTextBaseLine, mMonthTextPaint);
    }

    private float getTextWidth(Paint mPaint, String text) {
        return mPaint.measureText(text);
    }

    private static boolean isLeapYear(int year) {
        // Gregorian rule: 2024 and 2000 are leap years, 1900 is not.
        return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
    }

    @Override
    protected void onDrawWeek(Canvas canvas, int week, float x, float y, int width, int height) {
        // week indexes the weekday array directly, and the text is anchored at the cell's
        // horizontal midpoint.
        canvas.drawText(getContext().getResources().getStringArray(R.array.year_view_week_string_array)[week], x + width / 2, y + mWeekTextBaseLine, mWeekTextPaint);
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, float x, float y, int i) {

    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, float x, float y, boolean hasScheme, boolean isSelected, int month) {
        float baselineY = y + mTextBaseLine;
        float cx = x + mItemWidth / 2;
        // Selection wins over scheme, and scheme over plain. Today's paint replaces the scheme or
        // month paint only when the day is not selected.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, hasScheme ? mSchemeTextPaint : mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : mSchemeTextPaint);
        } else {
            /*如果是当天，使用当天的画笔*/
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
        }
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, float x, float y, boolean hasScheme, int month) {
        return true;
    }

    private static int dipToPx(Context context, float dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds instead of truncating: 10dip at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dip * scale + 0.5f);
    }
}
