package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * One week row of day cells (Sunday first). Subclasses draw each cell through the three hooks;
 * a tap on a cell goes to the calendar's selection.
 */
public abstract class WeekView extends BaseView {
    private final GestureDetector mGestureDetector;

    public WeekView(Context context) {
        super(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Calendar c = getCellAt(e.getX());
                if (c != null && mDelegate != null) mDelegate.onCellClick(c);
                return c != null;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                Calendar c = getCellAt(e.getX());
                if (c != null && mDelegate != null) mDelegate.onCellLongClick(c);
            }
        });
    }

    Calendar getCellAt(float x) {
        if (mItemWidth <= 0 || x < 0) return null;
        int index = (int) (x / mItemWidth);
        return index < mItems.size() ? mItems.get(index) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), mOriginItemHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        measureItems(w, mOriginItemHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        measureItems(getWidth(), mOriginItemHeight);
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            float x = i * mItemWidth;
            boolean hasScheme = hasScheme(calendar);
            boolean selected = isSelected(calendar);
            boolean drawScheme = !selected || onDrawSelected(canvas, calendar, x, hasScheme, i);
            if (hasScheme && drawScheme) {
                onDrawScheme(canvas, calendar, x, i);
            }
            onDrawText(canvas, calendar, x, hasScheme, selected, i);
        }
    }

    /**
     * Draws the background of the selected day.
     *
     * @return true to draw the day's scheme over it too
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, float x, boolean hasScheme, int position);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, float x, int position);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, float x, boolean hasScheme, boolean isSelected, int position);
}
