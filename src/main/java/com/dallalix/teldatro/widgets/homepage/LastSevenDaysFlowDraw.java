/*
 * Drawable that draws its string in black 30px text, rotated 75 degrees counter-clockwise about
 * the drawable's origin and starting near that point.
 */
package com.dallalix.teldatro.widgets.homepage;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class LastSevenDaysFlowDraw extends Drawable {

    private String value;
    Paint mPaint = null;


    public LastSevenDaysFlowDraw(String value){
        this.value = value;
        init();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect rect = new Rect();
        mPaint.getTextBounds(value, 0, value.length(), rect);

        // A negative angle rotates counter-clockwise about the origin, so the text runs up and to
        // the right from the anchor.
        canvas.rotate(-75, 0, 0);

        // This shift is applied after the rotation, so it moves the text 10px back along its own
        // slanted baseline rather than straight left.
        canvas.translate(-10,0);

        canvas.drawText(value, 0, 0, mPaint);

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
