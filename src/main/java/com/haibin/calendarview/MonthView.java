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
                int index = getCellIndexAt(e.getX(), e.getY());
                Calendar c = index >= 0 ? mItems.get(index) : null;
                if (c != null && mDelegate != null) {
                    mDelegate.onCellClick(c);
                    mDelegate.onFullCellClick(c, index, index / 7 == rowCount() - 1);
                }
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
        int index = getCellIndexAt(x, y);
        return index >= 0 ? mItems.get(index) : null;
    }

    /** Index in mItems of the cell under a point, or -1. */
    int getCellIndexAt(float x, float y) {
        if (mItemWidth <= 0 || mItemHeight <= 0 || x < 0 || y < 0) return -1;
        int col = (int) (x / mItemWidth);
        int row = (int) (y / mItemHeight) + firstShownRow();
        int index = row * 7 + col;
        return col < 7 && index < mItems.size() ? index : -1;
    }

    int rowCount() {
        return Math.max(1, mItems.size() / 7);
    }

    /** The first row drawn: in the week view the selected day's (else today's, else the first) row. */
    int firstShownRow() {
        if (mDelegate == null || mDelegate.viewMode != CalendarViewDelegate.VIEW_MODE_WEEK) return 0;
        for (int i = 0; i < mItems.size(); i++) {
            if (isSelected(mItems.get(i))) return i / 7;
        }
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).equals(mDelegate.today)) return i / 7;
        }
        return 0;
    }

    /** Row height: twice as tall in the full view, where the day's to-do count is drawn too. */
    int rowHeight() {
        return mDelegate != null && mDelegate.viewMode == CalendarViewDelegate.VIEW_MODE_FULL
                ? mOriginItemHeight * 2 : mOriginItemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int rows = mDelegate != null && mDelegate.viewMode == CalendarViewDelegate.VIEW_MODE_WEEK ? 1 : rowCount();
        setMeasuredDimension(width, rows * rowHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        measureItems(w, rowHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        measureItems(getWidth(), rowHeight());
        int firstRow = firstShownRow();
        int lastRow = mDelegate != null && mDelegate.viewMode == CalendarViewDelegate.VIEW_MODE_WEEK ? firstRow : rowCount() - 1;
        for (int i = firstRow * 7; i < mItems.size() && i / 7 <= lastRow; i++) {
            Calendar calendar = mItems.get(i);
            float x = (i % 7) * mItemWidth;
            float y = (i / 7 - firstRow) * mItemHeight;
            boolean hasScheme = hasScheme(calendar);
            boolean selected = isSelected(calendar);
            boolean drawScheme = !selected || onDrawSelected(canvas, calendar, x, y, hasScheme, i);
            if (hasScheme && drawScheme) {
                onDrawScheme(canvas, calendar, x, y, i);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, selected, i);
            if (mDelegate != null && mDelegate.viewMode == CalendarViewDelegate.VIEW_MODE_FULL) {
                onDrawTodoCount(canvas, calendar, x, y, i);
            }
        }
    }

    /** In the full view: the number of the day's to-dos under its date, the opened day framed. */
    protected void onDrawTodoCount(Canvas canvas, Calendar calendar, float x, float y, int position) {
        if (mDelegate.fullCalendarIndex == position) {
            canvas.drawRect(x + 2, y + 2, x + mItemWidth - 2, y + mItemHeight - 2, mSelectedPaint);
        }
        DailyTodoBean todo = mDelegate.todoDates == null ? null : mDelegate.todoDates.get(calendar.toString());
        if (todo != null && todo.getCount() > 0) {
            canvas.drawText(String.valueOf(todo.getCount()), x + mItemWidth / 2f, y + mItemHeight * 3 / 4f, mSchemeTextPaint);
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
