package com.teldatro.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A flat horizontal progress bar: the reached part from the left in one colour, the rest in
 * another, both with rounded ends, and optionally the percentage as text after the reached part.
 */
public class SimpleProgressBar extends View {

    public enum ProgressTextVisibility {
        Visible, Invisible
    }

    private int max = 100;
    private int progress;
    private int reachedColor = Color.parseColor("#FF9900");
    private int unreachedColor = Color.parseColor("#F0F0F0");
    private int reachedHeight;
    private int unreachedHeight;
    private float cornerRadius;
    private boolean textVisible = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SimpleProgressBar(Context context) {
        this(context, null);
    }

    public SimpleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        reachedHeight = Math.round(3 * density);
        unreachedHeight = reachedHeight;
        paint.setTextSize(10 * density);
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            progress = Math.min(progress, max);
            invalidate();
        }
    }

    public int getProgress() {
        return progress;
    }

    /** Clamped to 0..max. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    public int getReachedBarColor() {
        return reachedColor;
    }

    public int getUnreachedBarColor() {
        return unreachedColor;
    }

    public int getReachedBarHeight() {
        return reachedHeight;
    }

    public int getUnreachedBarHeight() {
        return unreachedHeight;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public ProgressTextVisibility getProgressTextVisibility() {
        return textVisible ? ProgressTextVisibility.Visible : ProgressTextVisibility.Invisible;
    }

    public void setReachedBarColor(int color) {
        reachedColor = color;
        invalidate();
    }

    public void setUnreachedBarColor(int color) {
        unreachedColor = color;
        invalidate();
    }

    public void setReachedBarHeight(int height) {
        reachedHeight = height;
        invalidate();
    }

    public void setUnreachedBarHeight(int height) {
        unreachedHeight = height;
        invalidate();
    }

    /** The corner radius in whole pixels (as DensityUtils.dp2px gives it). */
    public void setCornerRadius(int radius) {
        setCornerRadius((float) radius);
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidate();
    }

    public void setProgressTextVisibility(ProgressTextVisibility visibility) {
        textVisible = visibility == ProgressTextVisibility.Visible;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        String text = progress * 100 / max + "%";
        float textWidth = textVisible ? paint.measureText(text) + 8 : 0;
        float barWidth = Math.max(0, right - left - textWidth);
        float reachedEnd = left + barWidth * progress / max;

        paint.setColor(unreachedColor);
        rect.set(left, centerY - unreachedHeight / 2f, left + barWidth, centerY + unreachedHeight / 2f);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        if (progress > 0) {
            paint.setColor(reachedColor);
            rect.set(left, centerY - reachedHeight / 2f, reachedEnd, centerY + reachedHeight / 2f);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        }
        if (textVisible) {
            paint.setColor(reachedColor);
            canvas.drawText(text, left + barWidth + 8, centerY - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
