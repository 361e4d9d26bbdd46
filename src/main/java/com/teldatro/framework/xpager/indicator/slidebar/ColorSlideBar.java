package com.teldatro.framework.xpager.indicator.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/** The bar under the selected tab: a colour and a height in pixels. */
public class ColorSlideBar {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int height;

    public ColorSlideBar(Context context, int color, int height) {
        paint.setColor(color);
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    /** Draws the bar from left to right along bottom. */
    public void draw(Canvas canvas, float left, float right, float bottom) {
        canvas.drawRect(left, bottom - height, right, bottom, paint);
    }
}
