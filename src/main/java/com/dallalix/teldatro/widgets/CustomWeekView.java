/*
 * Renders week-row cells that show a day number with a lunar or solar-term label beneath it, an
 * outlined rounded rectangle for the selected day, and a small scheme bar. onPreviewHook copies
 * the lunar text size into the solar-term paint and derives mRadius from the cell size. onDrawText
 * then recolours the base class's shared paints for weekends and picks one of them for each label.
 * Vertical positions are measured from the row top because week callbacks receive only x.
 */
package com.dallalix.teldatro.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class CustomWeekView extends WeekView {
    private Paint mTextPaint = new Paint();
    private Paint mSolarTermTextPaint = new Paint();
    private Paint mPointPaint = new Paint();
    private Paint mCurrentDayPaint = new Paint();
    private Paint mSchemeBasicPaint = new Paint();
    private int mPadding;
    private int mH = dipToPx(getContext(), 2);
    private int mW = dipToPx(getContext(), 8);
    /**
     * 事物标识的基线
     */
    private float mSchemeBaseLine;
    /**
     * Set in onPreviewHook from the cell size.
     */
    private float mRadius;
    /**
     * 当展示事物标识时的小圆半径
     */
    private float mCircleRadius;
    /**
     * 当事物是点类型时的半径
     */
    private float mPointRadius;



    public CustomWeekView(Context context) {
        super(context);


        mTextPaint.setTextSize(dipToPx(context, 8));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);

        mSolarTermTextPaint.setColor(0xff489dff);
        mSolarTermTextPaint.setAntiAlias(true);
        mSolarTermTextPaint.setTextAlign(Paint.Align.CENTER);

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

        mCircleRadius = dipToPx(getContext(), 7);
        mPadding = dipToPx(getContext(), 3);
        mPointRadius = dipToPx(context, 2);

        Paint.FontMetrics metrics = mSchemeBasicPaint.getFontMetrics();
        // For example, mCircleRadius 21, descent 4, bottom minus top 20 and 1 dp = 3 give 21 - 4 +
        // 10 + 3 = 30.
        mSchemeBaseLine = mCircleRadius - metrics.descent + (metrics.bottom - metrics.top) / 2
                + dipToPx(getContext(), 1);

        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemeBasicPaint);

    }

    @Override
    protected void onPreviewHook() {
        // Solar-term labels take the lunar paint's current text size, so both kinds of label under
        // a day look the same size.
        mSolarTermTextPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        // mRadius is five elevenths of the shorter cell side: a shorter side of 110 gives 50.
        mRadius = Math.min(mItemWidth, mItemHeight) / 11f * 5;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, float x, boolean hasScheme, int index) {
        // STROKE outlines the selected day instead of filling it. The style is set on each call
        // because mSelectedPaint is an inherited field.
        mSelectedPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(x + mPadding, mPadding, x + mItemWidth - mPadding, mItemHeight - mPadding, 10f, 10f, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, float x, int index) {
        mSchemeBasicPaint.setColor(calendar.getSchemeColor());
        canvas.drawRect(x + mItemWidth / 2f - mW / 2, mItemHeight - mH * 2 - mPadding, x + mItemWidth
                        / 2f + +mW / 2,
                mItemHeight - mH - mPadding, mSchemeBasicPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, float x, boolean hasScheme, boolean
            isSelected, int index) {
        float cx = x + mItemWidth / 2f;
        // The day number is raised by a sixth of the cell height and the lunar line is lowered by
        // a tenth: with mItemHeight 120 they sit at mTextBaseLine - 20 and mTextBaseLine + 12.
        float y = -mItemHeight / 6f;
        // Only weekend days of the current month turn blue. The else branch resets all six paints
        // because every cell shares them; otherwise the blue would carry over to later cells.
        if (calendar.isWeekend() && calendar.isCurrentMonth()) {
            mCurMonthTextPaint.setColor(0xff489dff);
            mCurMonthLunarTextPaint.setColor(0xff489dff);
            mSchemeTextPaint.setColor(0xff489dff);
            mSchemeLunarTextPaint.setColor(0xff489dff);
            mOtherMonthLunarTextPaint.setColor(0xff489dff);
            mOtherMonthTextPaint.setColor(0xff489dff);
        }else {
            mCurMonthTextPaint.setColor(0xff333333);
            mCurMonthLunarTextPaint.setColor(0xffCFCFCF);
            mSchemeTextPaint.setColor(0xff333333);
            mSchemeLunarTextPaint.setColor(0xffCFCFCF);
            mOtherMonthTextPaint.setColor(0xffe1e1e1);
            mOtherMonthLunarTextPaint.setColor(0xffe1e1e1);
        }

        // Scheme days never use the today paints. Their lunar line switches to the solar-term
        // paint when a solar term is present, and TextUtils.isEmpty counts null as empty.
        if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, y + mTextBaseLine,
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10f,
                    !TextUtils.isEmpty(calendar.getSolarTerm()) ? mSolarTermTextPaint :
                            mSchemeLunarTextPaint);
        } else {
            // Without a scheme, today takes precedence, then the current month, then other months.
            // For the lunar line, a solar term ranks just below today.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, y + mTextBaseLine,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(),
                    cx,
                    mTextBaseLine + mItemHeight / 10f,
                    calendar.isCurrentDay() ? mCurDayLunarTextPaint :
                            !TextUtils.isEmpty(calendar.getSolarTerm()) ? mSolarTermTextPaint :
                                    calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);

        }
    }

    /**
     * Adding 0.5 before truncation rounds to the nearest pixel: 7 dp at density 3 gives 21.
     */
    private static int dipToPx(Context context, float dpValue) {
        float scale = context.getResources()
                .getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
