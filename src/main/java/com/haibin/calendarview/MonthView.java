package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * A month grid of day cells, a week a row. Subclasses draw each cell through the three hooks;
 * a tap (or a long press) on a cell goes to the calendar's selection.
 */
public abstract class MonthView extends BaseView {
    private final GestureDetector mGestureDetector;

    public MonthView(Context context) {
        super(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Calendar c = getCellAt(e.getX(), e.getY());
                if (c != null && mDelegate != null) mDelegate.onCellClick(c);
                return c != null;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                Calendar c = getCellAt(e.getX(), e.getY());
                if (c != null && mDelegate != null) mDelegate.onCellLongClick(c);
            }
        });
    }

    /** The cell under a point of this view, or null outside the grid. */
    Calendar getCellAt(float x, float y) {
        if (mItemWidth <= 0 || mItemHeight <= 0 || x < 0 || y < 0) return null;
        int col = (int) (x / mItemWidth);
        int row = (int) (y / mItemHeight);
        int index = row * 7 + col;
        return col < 7 && index < mItems.size() ? mItems.get(index) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int rows = Math.max(1, mItems.size() / 7);
        setMeasuredDimension(width, rows * mOriginItemHeight);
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
            float x = (i % 7) * mItemWidth;
            float y = (i / 7) * mItemHeight;
            boolean hasScheme = hasScheme(calendar);
            boolean selected = isSelected(calendar);
            boolean drawScheme = !selected || onDrawSelected(canvas, calendar, x, y, hasScheme, i);
            if (hasScheme && drawScheme) {
                onDrawScheme(canvas, calendar, x, y, i);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, selected, i);
        }
    }

    /**
     * Draws the background of the selected day.
     *
     * @return true to draw the day's scheme over it too
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, float x, float y, boolean hasScheme, int position);

    /** Draws the mark of a day that has a scheme. */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, float x, float y, int position);

    /** Draws the day's text. */
    protected abstract void onDrawText(Canvas canvas, Calendar calendar, float x, float y, boolean hasScheme, boolean isSelected, int position);
}
