package com.teldatro.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Flat horizontal progress bar: the reached part (progress / max of the width) and the unreached
 * rest, each with its own colour and height, both centred vertically.
 */
public class NumberProgressBar extends View {

    private int mMax = 100;
    private int mProgress;
    private int mReachedBarColor = Color.parseColor("#1890FF");
    private int mUnreachedBarColor = Color.parseColor("#E5E5E5");
    private float mReachedBarHeight;
    private float mUnreachedBarHeight;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        mReachedBarHeight = 2 * dp;
        mUnreachedBarHeight = dp;
    }

    public int getMax() {
        return mMax;
    }

    public void setMax(int max) {
        if (max > 0) {
            mMax = max;
            mProgress = Math.min(mProgress, max);
            invalidate();
        }
    }

    public int getProgress() {
        return mProgress;
    }

    /** Sets the progress, kept within 0..max. */
    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(mMax, progress));
        invalidate();
    }

    public int getReachedBarColor() {
        return mReachedBarColor;
    }

    public void setReachedBarColor(int color) {
        mReachedBarColor = color;
        invalidate();
    }

    public int getUnreachedBarColor() {
        return mUnreachedBarColor;
    }

    public void setUnreachedBarColor(int color) {
        mUnreachedBarColor = color;
        invalidate();
    }

    public int getReachedBarHeight() {
        return (int) mReachedBarHeight;
    }

    public void setReachedBarHeight(int height) {
        mReachedBarHeight = height;
        requestLayout();
    }

    public int getUnreachedBarHeight() {
        return (int) mUnreachedBarHeight;
    }

    public void setUnreachedBarHeight(int height) {
        mUnreachedBarHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(Math.max(mReachedBarHeight, mUnreachedBarHeight)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float centerY = getHeight() / 2f;
        float reachedEnd = left + width * mProgress / mMax;
        if (reachedEnd < left + width) {
            mPaint.setColor(mUnreachedBarColor);
            mRect.set(reachedEnd, centerY - mUnreachedBarHeight / 2, left + width, centerY + mUnreachedBarHeight / 2);
            canvas.drawRect(mRect, mPaint);
        }
        if (mProgress > 0) {
            mPaint.setColor(mReachedBarColor);
            mRect.set(left, centerY - mReachedBarHeight / 2, reachedEnd, centerY + mReachedBarHeight / 2);
            canvas.drawRect(mRect, mPaint);
        }
    }
}
