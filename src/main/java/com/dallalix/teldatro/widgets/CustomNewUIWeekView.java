/*
 * Renders each cell of a week row for the CalendarView library, using the base WeekView's shared
 * paints and cell sizes. A selected day is filled with a rounded rectangle inset by mPadding on
 * all sides, and a scheme adds a small bar near the bottom. The text callback only recolours the
 * text paints for weekend days and draws no text itself.
 */
package com.dallalix.teldatro.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;
import com.dallalix.teldatro.R;
import com.teldatro.utils.DensityUtils;

public class CustomNewUIWeekView extends WeekView {

    private Paint mTextPaint = new Paint();
    private Paint mPointPaint = new Paint();
    private Paint mCurrentDayPaint = new Paint();
    private Paint mSchemeBasicPaint = new Paint();
    private int mPadding;
    /**
     * Field initialisers run after super(context), so getContext() is available; mH and mW are the
     * scheme bar's height and width, taken from DensityUtils.dp2px.
     */
    private int mH = DensityUtils.dp2px(getContext(), 2);
    private int mW = DensityUtils.dp2px(getContext(), 8);

    public CustomNewUIWeekView(Context context) {
        super(context);

        mTextPaint.setTextSize(DensityUtils.dp2px(context, 8));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);

        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setFakeBoldText(true);
        mSchemeBasicPaint.setColor(Color.WHITE);

        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(Color.YELLOW);

        mCurrentDayPaint.setAntiAlias(true);
        mCurrentDayPaint.setStyle(Paint.Style.FILL);
        mCurrentDayPaint.setColor(0xffeaeaea);

        mPadding = DensityUtils.dp2px(getContext(), 3);

        // Each call replaces the layer paint, so the software layer keeps mSchemeBasicPaint.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemeBasicPaint);

    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, float x, boolean hasScheme, int index) {
        mSelectedPaint.setStyle(Paint.Style.FILL);
        // The rectangle covers the full row height minus mPadding at the top and bottom, with a
        // corner radius of 10.
        canvas.drawRoundRect(x + mPadding, mPadding, x + mItemWidth - mPadding, mItemHeight - mPadding, 10f, 10f, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, float x, int index) {
        mSchemeBasicPaint.setColor(calendar.getSchemeColor());
        // Week callbacks receive no y, so the bar is placed from the row top. It runs from
        // mItemHeight - 2*mH - mPadding down to mItemHeight - mH - mPadding and is centred on x +
        // mItemWidth / 2.
        canvas.drawRect(x + mItemWidth / 2f - mW / 2, mItemHeight - mH * 2 - mPadding, x + mItemWidth
                        / 2f + +mW / 2,
                mItemHeight - mH - mPadding, mSchemeBasicPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, float x, boolean hasScheme, boolean
            isSelected, int index) {
        // Weekend days set all three shared text paints to the weekend colour. Nothing here sets
        // them back for weekdays, so those paints keep the colour they last held.
        if (calendar.isWeekend()) {
            mCurMonthTextPaint.setColor(ContextCompat.getColor(getContext(), R.color
                    .color_80FF1111));
            mSchemeTextPaint.setColor(ContextCompat.getColor(getContext(), R.color
                    .color_80FF1111));
            mOtherMonthTextPaint.setColor(ContextCompat.getColor(getContext(), R.color
                    .color_80FF1111));
        }
    }
}
