/*
 * Draws a filled rounded rectangle or circle behind the text, then lets the text view paint on top
 * of it. The shape and corner size come from XML attributes or setType, and the fill color comes
 * from setBackgroundColor. onMeasure always makes the view square before draw reads its size, so
 * both shapes share a square area.
 */
package com.teldatro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.appcompat.widget.AppCompatTextView;

import com.teldatro.lib_common.R;

/**
 * 圆角矩形TextView(与{@link RoundTextView#setType(int)}搭配使用)
 *
 * 可以设置圆角大小
 *
 */
public class RoundTextView extends AppCompatTextView {
    /**
     * Corner radius in pixels, passed straight to drawRoundRect, and used when the XML attribute
     * is not set.
     */
    private final int DEFAULT_CORNER_SIZE = 15;

    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_ROUND = 1;
    /**
     * Fill paint for the shape. It stays white until setBackgroundColor changes it.
     */
    private Paint mBgPaint = new Paint();

    private int mCornerSize = DEFAULT_CORNER_SIZE;
    private int type = TYPE_ROUND;


    public RoundTextView(Context context) {
        super(context, null, 0);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (attrs != null) {
            // The getIndexCount loop visits only the attributes actually present, so any attribute
            // left out keeps the field's default.
            TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoundRectTextView, defStyle, 0);
            int count = arr.getIndexCount();
            for (int i = 0; i < count; i++) {
                int attr = arr.getIndex(i);
                if (attr == R.styleable.RoundRectTextView_roundrect_conersize) {
                    // 圆角大小
                    mCornerSize = arr.getInteger(attr, DEFAULT_CORNER_SIZE);
                } else if (attr == R.styleable.RoundRectTextView_roundrect_type) {
                    // 类型：圆角或圆形
                    type = arr.getInteger(attr, TYPE_ROUND);
                }

            }
            // The TypedArray goes back to the pool here, so every read has to happen before this
            // line.
            arr.recycle();
        }
        mBgPaint.setColor(Color.WHITE);
        mBgPaint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For a circle the smaller side wins, so 80x40 becomes 40x40. Otherwise the larger side
        // wins, so 80x40 becomes 80x80.
        if (type == TYPE_CIRCLE) {
            int minimumSize = Math.min(getMeasuredWidth(), getMeasuredHeight());
            setMeasuredDimension(minimumSize, minimumSize);
        } else {
            int minimumSize = Math.max(getMeasuredWidth(), getMeasuredHeight());
            setMeasuredDimension(minimumSize, minimumSize);
        }

    }

    /*
     *
     * 设置背景
     */
    @Override
    public void setBackgroundColor(@ColorInt int color) {
        // Only the paint color changes; the view's own background is left untouched. Nothing is
        // invalidated here, so the new color shows on the next redraw.
        mBgPaint.setColor(color);
    }

    /*
     * 设置类型，默认圆角 1
     * @param type 1为圆角 0为圆形
     */
    public void setType(@IntRange(from = 0, to = 1) int type) {
        // The value is only stored, with no relayout or redraw. A value other than 0 or 1 makes
        // draw skip the shape entirely.
        this.type = type;
    }

    /**
     * Counts above 99 show "99+". Every other count, including negative ones, is shown as its
     * decimal text.
     */
    public void setNotifiText(int count){
        if (count > 99){
            setText("99+");
        }else if (count < 10){
            setText(count+"");
        }else {
            setText(count+"");
        }
    }

    /**
     * Turns on anti-aliasing and bitmap filtering for the canvas the shape is drawn on.
     */
    PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0,
            Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    @Override
    public void draw(Canvas canvas) {
        if (type == TYPE_ROUND) {
            canvas.setDrawFilter(pfd);
            canvas.drawRoundRect(new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight()), mCornerSize, mCornerSize, mBgPaint);
        } else if (type == TYPE_CIRCLE) {
            canvas.setDrawFilter(pfd);
            // The circle is centred at half the width on both axes, which relies on onMeasure
            // making width equal height. For example, a width of 40 gives centre (20,20) and
            // radius 20, using integer division.
            canvas.drawCircle(getWidth() / 2, getWidth() / 2, getWidth() / 2, mBgPaint);
        }
        // Runs after the shape is drawn, so the text appears over the fill.
        super.draw(canvas);
    }
}
