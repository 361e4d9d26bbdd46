package com.teldatro.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;

/**
 * Index bar of letters down the side of a list: touching or sliding over it reports the letter
 * under the finger ({@link OnSelectIndexItemListener}); the list, when scrolled, marks its current
 * letter with {@link #setChangeText}. The marked letter is drawn bold in the accent colour.
 */
public class WaveSideBar extends View {

    private static final String[] DEFAULT_INDEX_ITEMS = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private String[] mIndexItems = DEFAULT_INDEX_ITEMS;
    private String mChangeText;
    private int mCurrentIndex = -1;
    private OnSelectIndexItemListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mTextSize;
    private final int mTextColor = Color.parseColor("#969696");
    private final int mSelectedColor = Color.parseColor("#1890FF");

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics());
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(mTextSize);
    }

    public void setIndexItems(String... indexItems) {
        mIndexItems = indexItems == null ? new String[0] : Arrays.copyOf(indexItems, indexItems.length);
        mCurrentIndex = indexOf(mChangeText);
        requestLayout();
        invalidate();
    }

    public String getChangeText() {
        return mChangeText;
    }

    /** Marks {@code text} as the current letter (no listener call). */
    public void setChangeText(String text) {
        mChangeText = text;
        mCurrentIndex = indexOf(text);
        invalidate();
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        mListener = listener;
    }

    private int indexOf(String text) {
        if (text == null) {
            return -1;
        }
        for (int i = 0; i < mIndexItems.length; i++) {
            if (text.equals(mIndexItems[i])) {
                return i;
            }
        }
        return -1;
    }

    private float itemHeight() {
        return mTextSize * 1.6f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (mTextSize * 2) + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight() * mIndexItems.length) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float top() {
        // The letters sit in the middle of the bar's height.
        float content = itemHeight() * mIndexItems.length;
        return getPaddingTop() + Math.max(0, (getHeight() - getPaddingTop() - getPaddingBottom() - content) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getWidth() / 2f;
        float top = top();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < mIndexItems.length; i++) {
            boolean selected = i == mCurrentIndex;
            mPaint.setColor(selected ? mSelectedColor : mTextColor);
            mPaint.setFakeBoldText(selected);
            float baseline = top + itemHeight() * i + (itemHeight() - fm.bottom - fm.top) / 2;
            canvas.drawText(mIndexItems[i], x, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIndexItems.length == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int index = (int) ((event.getY() - top()) / itemHeight());
                index = Math.max(0, Math.min(mIndexItems.length - 1, index));
                if (index != mCurrentIndex) {
                    mCurrentIndex = index;
                    mChangeText = mIndexItems[index];
                    invalidate();
                    if (mListener != null) {
                        mListener.onSelectIndexItem(mIndexItems[index]);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }
}
