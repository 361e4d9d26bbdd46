/*
 * Text view drawn on a filled circle. The circle colour comes from the bg_color attribute, white
 * if absent, or later from setBgColor or setBackgroundColor. Measuring forces a square of the
 * larger measured side, and draw() paints the circle before the normal view drawing so the text
 * sits above it. setNotifiText formats a count for badge use.
 */
package com.teldatro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.teldatro.lib_common.R;

/**
 * 圆形背景的文本控件
 */
public class CircleTextView extends AppCompatTextView {

    /**
     * Set on the canvas in draw() to turn on anti-aliasing and bitmap filtering for everything
     * drawn into it.
     */
    PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    //背景

    private Paint mBgPaint = new Paint();
    //颜色

    private int bgColor;

    public CircleTextView(Context context) {
        super(context);
        initView(context, null);
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CircleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        //获得我们所定义的自定义样式属性
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleTextView, 0, 0);
        try {
            bgColor = a.getColor(R.styleable.CircleTextView_bg_color, Color.WHITE);
        } finally {
            // recycle() in finally releases the TypedArray even if reading the colour throws.
            a.recycle();
        }

        mBgPaint.setColor(bgColor);
        mBgPaint.setAntiAlias(true);
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int color) {
        bgColor = color;
        mBgPaint.setColor(color);
        mBgPaint.setAntiAlias(true);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //保证为声明为正方形
        int rMax = Math.max(getMeasuredWidth(), getMeasuredHeight());
        // A 40x24 text measure becomes 40x40, which keeps the circle from being clipped.
        setMeasuredDimension(rMax,rMax);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Only recolours the circle paint. The view's own background is left alone.
        bgColor = color;
        mBgPaint.setColor(color);
        invalidate();
    }

    public void setNotifiText(int i) {
        if (i > 99) {
            // Counts above 99 collapse to "99+"; any other value, zero and negatives included, is
            // shown as its plain number.
            this.setText("99+");
        } else if (i < 10) {
            this.setText(i + "");
        }else {
            this.setText(i+"");
        }
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.setDrawFilter(pfd);
        //画出背景颜色
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, Math.max(getWidth(),getHeight())/2, mBgPaint);
        super.draw(canvas);
    }

}
