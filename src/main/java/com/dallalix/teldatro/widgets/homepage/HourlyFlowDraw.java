/*
 * Draws two lines of black 30px text, each centred on x = 0 and placed above the drawable's
 * origin. The fixed label in oneHoursLast goes on top and the constructor's value goes below it.
 * The constructor builds the paint, and draw measures both strings again on every call so that it
 * can centre them.
 */
package com.dallalix.teldatro.widgets.homepage;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class HourlyFlowDraw extends Drawable {

    private String value;
    Paint mPaint = null;
    private String oneHoursLast = "12小时前";


    public HourlyFlowDraw(String v) {
        value = v;
        init();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect rect1 = new Rect();

        mPaint.getTextBounds(oneHoursLast, 0, oneHoursLast.length(), rect1);
        // The width is halved in integer arithmetic before it becomes a float, so a width of 45
        // gives 22.
        float oneHoursLastLength = rect1.width() / 2;

        Rect valueRect = new Rect();
        mPaint.getTextBounds(value, 0, value.length(), valueRect);

        float valueWidth = valueRect.width();
        float valueWidthFlot = valueRect.width() / 2;


        int valueHeightInt = valueRect.height();

        // Shifts the canvas up by one value-text height, so both lines sit above the anchor point.
        canvas.translate(0, -valueHeightInt);
        // The label's baseline is 1.5 value heights above the shifted origin. A height of 20 puts
        // it at -30, which leaves room for the value line beneath it.
        canvas.drawText(oneHoursLast, -oneHoursLastLength, -(valueHeightInt + valueHeightInt / 2), mPaint);
        // Using -bottom as the baseline puts the lowest pixel of the value text on the shifted
        // origin.
        canvas.drawText(value, -valueWidthFlot, -valueRect.bottom, mPaint);
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setColor(Color.BLACK);
        mPaint.setTextSize(30f);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
