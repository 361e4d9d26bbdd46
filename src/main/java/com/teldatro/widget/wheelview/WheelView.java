package com.teldatro.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: shows visibleItems items of its adapter around the current one (drawn
 * larger and darker between two lines); dragging moves the current item one step per item height,
 * wrapping around when cyclic, and every change is reported to the changing listeners.
 */
public class WheelView extends View {

    /** The same listener, nested for callers that name it through WheelView. */
    public interface OnWheelChangedListener extends com.teldatro.widget.wheelview.OnWheelChangedListener {
    }

    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    private static final int ITEM_TEXT_SP = 16;
    private static final int ITEM_PADDING_DP = 10;

    private WheelAdapter adapter;
    private int currentItem = 0;
    private boolean cyclic = false;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    /** Set on wheels shown side by side as one picker: the wheel takes the whole width its parent offers. */
    private boolean coordinate = false;
    private final List<com.teldatro.widget.wheelview.OnWheelChangedListener> changingListeners = new ArrayList<>();

    private final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean needEllipsis = true;
    private float lastTouchY;
    /** Drag distance not yet turned into item steps, in pixels. */
    private float scrollingOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, ITEM_TEXT_SP,
                getResources().getDisplayMetrics());
        itemPaint.setTextSize(textSize);
        itemPaint.setColor(Color.GRAY);
        itemPaint.setTextAlign(Paint.Align.CENTER);
        currentPaint.setTextSize(textSize * 1.1f);
        currentPaint.setColor(Color.BLACK);
        currentPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        int count = getItemsCount();
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        requestLayout();
        invalidate();
    }

    /** Drops any drag in progress and redraws the wheel at its current item. */
    public void resetView() {
        scrollingOffset = 0;
        requestLayout();
        invalidate();
    }

    /** Redraws the wheel after its adapter's items changed. */
    public void refreshData() {
        setAdapter(adapter);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves to item [index] (wrapped when cyclic, else ignored out of range) and tells the listeners. */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            index = ((index % count) + count) % count;
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (com.teldatro.widget.wheelview.OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, index);
            }
            invalidate();
        }
    }

    /** The same move; the wheel draws its new position at once, so animated changes nothing. */
    public void setCurrentItem(int index, boolean animated) {
        setCurrentItem(index);
    }

    /** Text size, in sp, of the item at the centre of the wheel. */
    public void setCENTER_TEXT_SIZE(int sp) {
        currentPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    /** Text size, in sp, of the items above and below the centre. */
    public void setTEXT_SIZE(int sp) {
        itemPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setCoordinate(boolean coordinate) {
        this.coordinate = coordinate;
        requestLayout();
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    public void addChangingListener(com.teldatro.widget.wheelview.OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int getItemHeight() {
        Paint.FontMetrics fm = currentPaint.getFontMetrics();
        return (int) (fm.descent - fm.ascent + 2 * ITEM_PADDING_DP * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxLength = adapter == null ? 0 : Math.max(adapter.getMaximumLength(), 1);
        int desiredWidth = (int) (currentPaint.measureText("0") * (maxLength + 2)) + getPaddingLeft() + getPaddingRight();
        int desiredHeight = getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
        if (coordinate && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            desiredWidth = MeasureSpec.getSize(widthMeasureSpec);
        }
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    public boolean isNeedEllipsis() {
        return needEllipsis;
    }

    public void setNeedEllipsis(boolean needEllipsis) {
        this.needEllipsis = needEllipsis;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        int itemHeight = getItemHeight();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (count == 0) {
            return;
        }
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= count) {
                if (!cyclic) {
                    continue;
                }
                index = ((index % count) + count) % count;
            }
            String text = adapter.getItem(index);
            if (text == null) {
                continue;
            }
            Paint paint = i == 0 ? currentPaint : itemPaint;
            if (needEllipsis) {
                // Text wider than the wheel ends in "..." instead of running past its edges.
                text = TextUtils.ellipsize(text, new TextPaint(paint), getWidth() - getPaddingLeft() - getPaddingRight(), TextUtils.TruncateAt.END).toString();
            }
            Paint.FontMetrics fm = paint.getFontMetrics();
            float y = centerY + i * itemHeight + scrollingOffset - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(text, centerX, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        int itemHeight = getItemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                scrollingOffset = 0;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollingOffset += event.getY() - lastTouchY;
                lastTouchY = event.getY();
                // Dragging down by one item height shows the previous item.
                while (scrollingOffset > itemHeight / 2f && (cyclic || currentItem > 0)) {
                    scrollingOffset -= itemHeight;
                    setCurrentItem(currentItem - 1);
                }
                while (scrollingOffset < -itemHeight / 2f && (cyclic || currentItem < getItemsCount() - 1)) {
                    scrollingOffset += itemHeight;
                    setCurrentItem(currentItem + 1);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scrollingOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
