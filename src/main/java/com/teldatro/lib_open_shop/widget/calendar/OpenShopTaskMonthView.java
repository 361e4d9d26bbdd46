/*
 * Draws each cell of a custom month grid on top of the calendar library's MonthView: a rounded
 * highlight behind the selected day, a small dot under days that carry a scheme, and the day
 * number, or 今 on the current day. The constructor sets mRadius from 6 dp and sets up the dot
 * paint. The three draw callbacks then share mRadius, mItemWidth and mItemHeight, so the
 * highlight, dot and text line up inside the same cell.
 */
package com.teldatro.lib_open_shop.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class OpenShopTaskMonthView extends MonthView {

    /**
     * Padding and corner radius in pixels, derived once from 6 dp; at density 2 it is 12.
     */
    private int mRadius;
    private Paint mSchemeBasicPaint = new Paint();

    public OpenShopTaskMonthView(Context context) {
        super(context);
        mRadius = dipToPx(getContext(), 6);
        //初始化圆点画笔
        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setFakeBoldText(true);
        mSchemeBasicPaint.setColor(0xFFFF9900);


        // Both calls put the view on a software layer, and each one also sets the layer paint, so
        // after the second call the layer holds mSchemeBasicPaint.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemeBasicPaint);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, float x, float y, boolean hasScheme, int
            isSelectedPadding) {
        mSelectedPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // With mRadius 12 and a 100×80 cell, the box spans x+12 to x+88 and y to y+56, leaving the
        // bottom 24 px free for the scheme dot.
        canvas.drawRoundRect(x + mRadius, y, x + mItemWidth - mRadius, y + mItemHeight - mRadius * 2, mRadius, mRadius,
                mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, float x, float y, int isSelectedPadding) {
        // The dot radius is a literal 6 px. It is centred horizontally and sits mRadius above the
        // cell bottom, inside the strip the highlight leaves free.
        canvas.drawCircle(x + mItemWidth / 2.0f, y + mItemHeight - mRadius, 6, mSchemeBasicPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, float x, float y, boolean hasScheme, boolean
            isSelected, int isSelectedPadding) {
        final float cx = x + mItemWidth / 2.0f;
        // Lifts the text baseline by a sixth of the cell height, for example 15 px in a 90 px
        // cell.
        final float top = y - mItemHeight / 6.0f;

        // The selected state is checked first, so a selected day that also has a scheme still gets
        // the selected colour.
        if (isSelected) {
            mCurMonthTextPaint.setColor(0xffffffff);
        } else {
            if (hasScheme) {
                mCurMonthTextPaint.setColor(0xff333333);
            } else {
                mCurMonthTextPaint.setColor(0xff7f7f7f);
            }
        }
        canvas.drawText(calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                mCurMonthTextPaint);
    }


    /**
     * dp转px
     */
    private static int dipToPx(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 6 dp at density 1.5 gives
        // 9.0 + 0.5, which the cast cuts down to 9.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
