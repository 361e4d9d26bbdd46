/*
 * ImageView that sets its measured height equal to its measured width, unless it was built with
 * needSquare set to false.
 */
package com.teldatro.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 正方形ImageView，通过改写onMeasure，保证长宽相等
 *
 */
public class SquareImageView extends AppCompatImageView {

    /**
     * Only the boolean constructor can turn this off, so views created from XML are always
     * squared.
     */
    private boolean needSquare = true;

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SquareImageView(Context context, boolean needSquare) {
        super(context);
        this.needSquare = needSquare;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 宽高不等时以宽度作为边长

        int width = getMeasuredWidth();
        // Width decides the side: 120x80 becomes 120x120, and 120x200 also becomes 120x120.
        if (width != getMeasuredHeight() && needSquare) {
            setMeasuredDimension(width, width);
        }
    }
}
