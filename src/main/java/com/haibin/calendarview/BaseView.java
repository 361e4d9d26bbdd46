package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawing state the project's month and week views share: the cells, the cell size, the text
 * baseline and the paints their draw hooks use.
 */
public abstract class BaseView extends View {
    CalendarViewDelegate mDelegate;
    List<Calendar> mItems = new ArrayList<>();

    protected int mItemWidth;
    protected int mItemHeight;
    protected int mOriginItemHeight;
    protected float mTextBaseLine;

    protected Paint mCurMonthTextPaint = textPaint(0xff333333);
    protected Paint mOtherMonthTextPaint = textPaint(0xffcccccc);
    protected Paint mCurMonthLunarTextPaint = textPaint(0xff999999);
    protected Paint mSchemeTextPaint = textPaint(0xff333333);
    protected Paint mSelectTextPaint = textPaint(Color.WHITE);
    protected Paint mCurDayTextPaint = textPaint(0xffff5722);
    protected Paint mSelectedPaint = fillPaint(0xff3f8ef7);
    protected Paint mSchemePaint = fillPaint(0xffff5722);

    public BaseView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mOriginItemHeight = (int) (56 * density);
        mItemHeight = mOriginItemHeight;
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint,
                mSelectTextPaint, mCurDayTextPaint}) {
            p.setTextSize(16 * density);
        }
        mCurMonthLunarTextPaint.setTextSize(10 * density);
    }

    private static Paint textPaint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextAlign(Paint.Align.CENTER);
        p.setColor(color);
        return p;
    }

    private static Paint fillPaint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.FILL);
        p.setColor(color);
        return p;
    }

    void setDelegate(CalendarViewDelegate delegate) {
        mDelegate = delegate;
        mSelectedPaint.setColor(delegate.selectedColor);
        mSchemePaint.setColor(delegate.schemeColor);
        mSchemeTextPaint.setColor(delegate.schemeTextColor);
    }

    /** Hook run before each drawing pass, once the cell size is known. */
    protected void onPreviewHook() {
    }

    /** Sets the cell size and the baseline that centres the day text in a cell. */
    void measureItems(int width, int rowHeight) {
        mItemWidth = width / 7;
        mItemHeight = rowHeight;
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - fm.descent + (fm.bottom - fm.top) / 2;
        onPreviewHook();
    }

    boolean isSelected(Calendar calendar) {
        return mDelegate != null && mDelegate.isSelected(calendar);
    }

    boolean hasScheme(Calendar calendar) {
        return calendar.hasScheme();
    }

    /** Marks each cell with the scheme the delegate's map holds for its day (or none). */
    void applySchemes() {
        for (Calendar c : mItems) {
            c.clearScheme();
            if (mDelegate != null && mDelegate.schemeDates != null) {
                c.mergeScheme(mDelegate.schemeDates.get(c.toString()));
            }
        }
    }
}
