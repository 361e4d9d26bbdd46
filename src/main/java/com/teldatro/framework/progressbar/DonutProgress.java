package com.teldatro.framework.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring progress: the finished part of the ring (progress of 100) in one colour over the
 * unfinished ring, with the percentage in the middle unless setShowText(false).
 */
public class DonutProgress extends View {
    private final Paint finishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unfinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress = 0;
    private final int max = 100;
    private boolean showText = true;
    /** Where the finished arc starts, in degrees clockwise from 3 o'clock (270 is the top). */
    private int startingDegree = 270;
    private float innerBottomTextSize;

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        finishedPaint.setStyle(Paint.Style.STROKE);
        finishedPaint.setColor(Color.rgb(66, 145, 241));
        finishedPaint.setStrokeWidth(4 * density);
        unfinishedPaint.setStyle(Paint.Style.STROKE);
        unfinishedPaint.setColor(Color.rgb(204, 204, 204));
        unfinishedPaint.setStrokeWidth(4 * density);
        textPaint.setColor(Color.rgb(66, 145, 241));
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    /** The progress as text, the form some callers keep it in. */
    public String getDonut_progress() {
        return String.valueOf(progress);
    }

    public void setDonut_progress(String progress) {
        setProgress(Integer.parseInt(progress));
    }

    public void setShowText(boolean showText) {
        this.showText = showText;
        invalidate();
    }

    public int getStartingDegree() {
        return startingDegree;
    }

    public void setStartingDegree(int startingDegree) {
        this.startingDegree = startingDegree;
        invalidate();
    }

    public void setFinishedStrokeColor(int color) {
        finishedPaint.setColor(color);
        invalidate();
    }

    public void setUnfinishedStrokeColor(int color) {
        unfinishedPaint.setColor(color);
        invalidate();
    }

    public float getFinishedStrokeWidth() {
        return finishedPaint.getStrokeWidth();
    }

    public void setFinishedStrokeWidth(float width) {
        finishedPaint.setStrokeWidth(width);
        invalidate();
    }

    public float getUnfinishedStrokeWidth() {
        return unfinishedPaint.getStrokeWidth();
    }

    public void setUnfinishedStrokeWidth(float width) {
        unfinishedPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public float getTextSize() {
        return textPaint.getTextSize();
    }

    public void setTextSize(float size) {
        textPaint.setTextSize(size);
        invalidate();
    }

    /** Size of the text under the percentage; kept for the callers that set it. */
    public float getInnerBottomTextSize() {
        return innerBottomTextSize;
    }

    public void setInnerBottomTextSize(float size) {
        innerBottomTextSize = size;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (100 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = Math.max(finishedPaint.getStrokeWidth(), unfinishedPaint.getStrokeWidth()) / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, 0, 360, false, unfinishedPaint);
        canvas.drawArc(bounds, startingDegree, 360f * progress / max, false, finishedPaint);
        if (showText) {
            float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(progress + "%", getWidth() / 2f, y, textPaint);
        }
    }
}
