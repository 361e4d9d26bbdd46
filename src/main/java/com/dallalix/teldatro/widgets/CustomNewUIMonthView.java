/*
 * Draws each day cell of a month grid for the CalendarView library. A selected day or today gets a
 * rounded block over the top three quarters of the cell, a scheme day gets a small bar in the
 * scheme colour near the bottom, and every day gets a raised day number. The overrides are
 * base-class callbacks and share its paints and cell sizes, so the text colours are reassigned for
 * every cell.
 */
package com.dallalix.teldatro.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.dallalix.teldatro.R;

public class CustomNewUIMonthView extends MonthView {

    private Paint mTextPaint = new Paint();
    private Paint mPointPaint = new Paint();
    private Paint mCurrentDayPaint = new Paint();
    private Paint mSchemeBasicPaint = new Paint();
    private int mPadding;
    /**
     * Field initialisers run after super(context), so getContext() is already set here; mH and mW
     * are the scheme bar's height and width in pixels.
     */
    private int mH = dipToPx(getContext(), 2);
    private int mW = dipToPx(getContext(), 8);

    public CustomNewUIMonthView(Context context) {
        super(context);

        mTextPaint.setTextSize(dipToPx(context, 8));
        mTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);

        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setFakeBoldText(true);
        mSchemeBasicPaint.setColor(Color.WHITE);

        mCurrentDayPaint.setAntiAlias(true);
        mCurrentDayPaint.setStyle(Paint.Style.FILL);
        mCurrentDayPaint.setColor(ContextCompat.getColor(context, R.color.color_0FFF9900));

        mSelectTextPaint.setColor(Color.WHITE);

        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(Color.YELLOW);

        mPadding = dipToPx(getContext(), 3);

        // Each call replaces the layer paint, so the software layer ends up with
        // mSchemeBasicPaint.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemeBasicPaint);

    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, float x, float y, boolean
            hasScheme, int index) {
        mSelectedPaint.setStyle(Paint.Style.FILL);
        // The block spans the top three quarters of the cell, inset by mPadding at the sides and
        // bottom: with mItemHeight 120 and mPadding 6 it runs from y to y + 84.
        canvas.drawRoundRect(x + mPadding, y , x + mItemWidth - mPadding, y + mItemHeight / 4f * 3 - mPadding, 12f, 12f, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, float x, float y, int index) {
        mSchemeBasicPaint.setColor(calendar.getSchemeColor());
        // The bar is mW wide and mH tall, centred, and lifted mPadding off the bottom; mW / 2 is
        // integer division, so an odd mW such as 23 draws a 22 px bar.
        canvas.drawRect(x + mItemWidth / 2f - mW / 2, y + mItemHeight - mH * 2 - mPadding, x + mItemWidth
                        / 2f + +mW / 2,
                y + mItemHeight - mH - mPadding, mSchemeBasicPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, float x, float y, boolean hasScheme, boolean
            isSelected, int index) {
        float cx = x + mItemWidth / 2f;
        // the day text is shifted up, the background blocks stay at y
        float textY = y - mItemHeight / 6f;
        // Only weekends of the shown month get the weekend colour. The else branch resets all
        // three paints because every cell shares them; without it, a weekend colour would carry
        // over to later cells.
        if (calendar.isWeekend() && calendar.isCurrentMonth()) {
            mCurMonthTextPaint.setColor(ContextCompat.getColor(getContext(), R.color
                    .color_80FF1111));
            mSchemeTextPaint.setColor(ContextCompat.getColor(getContext(), R.color
                    .color_80FF1111));
            mOtherMonthTextPaint.setColor(ContextCompat.getColor(getContext(), R.color
                    .color_80FF1111));
        }else {
            mCurMonthTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_333333));
            mSchemeTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_333333));
            mOtherMonthTextPaint.setColor(ContextCompat.getColor(getContext(), R.color
                    .divider_e1e1e1));
        }
        // Paint precedence is today first, then days of the shown month, then days from
        // neighbouring months.
        canvas.drawText(String.valueOf(calendar.getDay()), cx, textY + mTextBaseLine,
                calendar.isCurrentDay() ? mCurDayTextPaint :
                        calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);

        // For an unselected today, the number is redrawn with the orange select paint, then
        // mCurrentDayPaint fills the same block shape that selection uses.
        if (calendar.isCurrentDay() && !isSelected){
            mSelectTextPaint.setColor(ContextCompat.getColor(getContext(), R.color
                    .color_FF9900));
            canvas.drawText(String.valueOf(calendar.getDay()), cx, textY + mTextBaseLine,
                    mSelectTextPaint);

            mSelectedPaint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(x + mPadding, y , x + mItemWidth - mPadding, y + mItemHeight / 4f * 3 - mPadding, 12f, 12f, mCurrentDayPaint);
        }

        // For a selected day the block is drawn first and the number in white after it, so the
        // number lies on top of the block.
        if (isSelected) {
            mSelectedPaint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(x + mPadding, y , x + mItemWidth - mPadding, y + mItemHeight / 4f * 3 - mPadding, 12f, 12f, mSelectedPaint);

            mSelectTextPaint.setColor(ContextCompat.getColor(getContext(), R.color
                    .white));
            canvas.drawText(String.valueOf(calendar.getDay()), cx, textY + mTextBaseLine,
                    mSelectTextPaint);
        }

    }

    /**
     * Adding 0.5 before truncation rounds to the nearest pixel: 8 dp at density 2.75 gives 22, and
     * 3 dp at density 1.5 gives 5.
     */
    private static int dipToPx(Context context, float dpValue) {
        float scale = context.getResources()
                .getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
