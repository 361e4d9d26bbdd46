/*
 * Draws a crop frame overlay: four semi-transparent black strips cover everything outside a
 * centred rectangle, and a white stroke outlines that rectangle. The rectangle's width is the view
 * width minus the horizontal padding on each side, and its height follows the aspect ratio. Both
 * values, along with the vertical padding, are recomputed on every draw and exposed through
 * getters.
 */
package com.teldatro.framework.clip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class ClipImageBorderView extends View {

    private static final int DEFAULT_BORDER_WIDTH = 2;

    private int horizontalPadding;
    private int verticalPadding;
    private int aspectRatioX = 4;
    private int aspectRatioY = 3;
    private Paint mPaint;
    private Paint mPaintRect;
    private int clipViewWidth;
    private int clipViewHeight;
    private int borderWidth = DEFAULT_BORDER_WIDTH;


    public ClipImageBorderView(Context context) {
        this(context, null);
    }


    public ClipImageBorderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public ClipImageBorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Converts the 2 dp default to pixels, for example 6 px at density 3; mPaint takes its
        // stroke width from this value only here.
        setBorderWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_BORDER_WIDTH, getResources()
                .getDisplayMetrics()));

        //透明部分四块
        mPaintRect = new Paint();
        // Alpha 185 of 255 darkens the area outside the frame while leaving it partly visible.
        mPaintRect.setARGB(185, 0, 0, 0);
        mPaintRect.setStyle(Paint.Style.FILL);

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(getBorderWidth());
    }


    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // With width 1080, horizontalPadding 40 and ratio 4:3, the clip width is 1000 and the
        // height is 1000*3/4 = 750; at a view height of 1500, verticalPadding is (1500-750)/2 =
        // 375. Integer division truncates, and aspectRatioX must be nonzero.
        clipViewWidth = getWidth() - horizontalPadding*2;
        clipViewHeight = (clipViewWidth * aspectRatioY) / aspectRatioX;
        verticalPadding = (getHeight() - clipViewHeight) / 2;
        //透明部分四块
        canvas.drawRect(0, 0, horizontalPadding, getHeight() - verticalPadding, mPaintRect);
        canvas.drawRect(getWidth() - horizontalPadding, verticalPadding, getWidth(), getHeight(), mPaintRect);
        canvas.drawRect(horizontalPadding, 0, getWidth(), verticalPadding, mPaintRect);
        canvas.drawRect(0,getHeight() - verticalPadding, getWidth() - horizontalPadding, getHeight(), mPaintRect);

        canvas.drawRect(horizontalPadding, verticalPadding, horizontalPadding + clipViewWidth,
                verticalPadding + clipViewHeight, mPaint);

    }


    public int getVerticalPadding() {
        return verticalPadding;
    }


    /**
     * The next onDraw overwrites this value, so a value set here does not last.
     */
    public void setVerticalPadding(int verticalPadding) {
        this.verticalPadding = verticalPadding;
    }


    public int getHorizontalPadding() {
        return horizontalPadding;
    }


    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    public int getAspectRatioX() {
        return aspectRatioX;
    }


    public void setAspectRatioX(int aspectRatioX) {
        this.aspectRatioX = aspectRatioX;
    }


    public int getAspectRatioY() {
        return aspectRatioY;
    }


    public void setAspectRatioY(int aspectRatioY) {
        this.aspectRatioY = aspectRatioY;
    }

    public int getClipViewWidth() {
        return clipViewWidth;
    }


    public void setClipViewWidth(int clipViewWidth) {
        this.clipViewWidth = clipViewWidth;
    }


    public int getClipViewHeight() {
        return clipViewHeight;
    }


    public void setClipViewHeight(int clipViewHeight) {
        this.clipViewHeight = clipViewHeight;
    }


    public int getBorderWidth() {
        return borderWidth;
    }


    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }
}
