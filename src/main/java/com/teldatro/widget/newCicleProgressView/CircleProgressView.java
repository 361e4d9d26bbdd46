package com.teldatro.widget.newCicleProgressView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round progress view, 0..100: style 0 draws a ring (the unreached part in normalBarColor, the
 * reached arc in reachBarColor) with the percent in the middle; style 1 fills the reached part as
 * a pie inside an outer ring (outerColor, outerSize wide, innerPadding inside it).
 */
public class CircleProgressView extends View {

    public static final int STYLE_RING = 0;
    public static final int STYLE_FILL_IN_ARC = 1;

    private int progress;
    private int progressStyle = STYLE_FILL_IN_ARC;
    private int normalBarColor = Color.LTGRAY;
    private int reachBarColor = Color.rgb(0xFF, 0x99, 0x00);
    private int textColor = Color.BLACK;
    private int outerColor = Color.rgb(0xFF, 0x99, 0x00);
    /** Width of the outer ring, px. */
    private int outerSize;
    /** Gap between the outer ring and the filled pie, px. */
    private int innerPadding;
    /** Radius of the progress circle, px; 0 fits it to the view. */
    private int radius;
    private ValueAnimator animator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        outerSize = (int) (2 * density);
        innerPadding = (int) (3 * density);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    /** Runs the progress from [start] to [progress] over [duration] ms. */
    public void setProgressInTime(int start, int progress, int duration) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(start, progress);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> setProgress((Integer) a.getAnimatedValue()));
        animator.start();
    }

    public void setProgressStyle(int style) {
        progressStyle = style;
        invalidate();
    }

    public int getNormalBarColor() {
        return normalBarColor;
    }

    public void setNormalBarColor(int color) {
        normalBarColor = color;
        invalidate();
    }

    public int getReachBarColor() {
        return reachBarColor;
    }

    public void setReachBarColor(int color) {
        reachBarColor = color;
        invalidate();
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public int getOuterColor() {
        return outerColor;
    }

    public void setOuterColor(int color) {
        outerColor = color;
        invalidate();
    }

    public int getOuterSize() {
        return outerSize;
    }

    public void setOuterSize(int size) {
        outerSize = size;
        invalidate();
    }

    public int getInnerPadding() {
        return innerPadding;
    }

    public void setInnerPadding(int padding) {
        innerPadding = padding;
        invalidate();
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float max = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float r = radius > 0 ? Math.min(radius, max) : max;
        if (r <= 0) {
            return;
        }
        float sweep = 360f * progress / 100f;
        if (progressStyle == STYLE_RING) {
            float stroke = Math.max(outerSize, r / 8f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            rect.set(cx - r + stroke / 2, cy - r + stroke / 2, cx + r - stroke / 2, cy + r - stroke / 2);
            paint.setColor(normalBarColor);
            canvas.drawArc(rect, 0, 360, false, paint);
            paint.setColor(reachBarColor);
            canvas.drawArc(rect, -90, sweep, false, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(textColor);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(r / 2.5f);
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(progress + "%", cx, cy - (fm.ascent + fm.descent) / 2, paint);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(outerSize);
            paint.setColor(outerColor);
            canvas.drawCircle(cx, cy, r - outerSize / 2f, paint);
            float inner = r - outerSize - innerPadding;
            if (inner > 0) {
                paint.setStyle(Paint.Style.FILL);
                rect.set(cx - inner, cy - inner, cx + inner, cy + inner);
                paint.setColor(normalBarColor);
                canvas.drawOval(rect, paint);
                paint.setColor(reachBarColor);
                canvas.drawArc(rect, -90, sweep, true, paint);
            }
        }
    }
}
