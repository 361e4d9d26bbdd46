/*
 * Draws a filled circle behind a TextView's text to make a small count badge. The circle's color
 * comes from the bg_color attribute (white by default) or from setBackgroundColor. onMeasure
 * forces a square so the circle fills the view, and setNotifiText caps the shown count.
 */
package com.teldatro.libshopreportmarket.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.teldatro.libshopreportmarket.R;

/**
 * 描述：圆形带text
 *
 * @description：圆形带文字
 */
public class CircleTextView extends AppCompatTextView {
    /**
     * Set on the canvas in draw, this filter turns on anti-aliasing and bitmap filtering for
     * everything drawn there, including the text that super.draw paints.
     */
    PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0,
            Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Paint mBgPaint = new Paint();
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
        TypedArray defaultstyle = context.getTheme()
                .obtainStyledAttributes(attrs,
                        R.styleable.CircleTextView, 0, 0);
        try {
            bgColor = defaultstyle.getColor(R.styleable.CircleTextView_bg_color, Color.WHITE);
        } finally {
            defaultstyle.recycle();
        }

        mBgPaint.setColor(bgColor);
        mBgPaint.setAntiAlias(true);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Taking the larger side makes a square: text measured at 40 by 24 becomes 40 by 40, so
        // the circle is not clipped.
        int ding = Math.max(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(ding, ding);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Only the circle's paint changes, and the view's own background is left as it is.
        mBgPaint.setColor(color);
    }

    /***
     * 数量限制在99
     * @param number number
     */
    public void setNotifiText(int number) {
        // 150 becomes "99+", 42 becomes "42" and 7 becomes "7"; any value at or below 99,
        // negatives included, is shown as its decimal string.
        if (number > 99){
            setText("99+");
        }else if(number<10){
            setText(number +"");
        }else{
            setText(number +"");
        }
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.setDrawFilter(pfd);
        // The circle is drawn before super.draw so the text lands on top; integer division puts
        // both the center and the radius of a 41-wide view at 20.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, Math.max(getWidth(), getHeight()) / 2, mBgPaint);
        super.draw(canvas);
    }
}
