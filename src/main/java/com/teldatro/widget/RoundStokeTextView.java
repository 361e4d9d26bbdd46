package com.teldatro.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Text button outlined by a rounded stroke in its current text colour (so a colour change or the
 * disabled state shows on the outline too).
 */
public class RoundStokeTextView extends TextView {

    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mRadius;

    public RoundStokeTextView(Context context) {
        this(context, null);
    }

    public RoundStokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundStokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mStrokePaint.getStrokeWidth() / 2f;
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        mStrokePaint.setColor(getCurrentTextColor());
        canvas.drawRoundRect(mRect, mRadius, mRadius, mStrokePaint);
        super.onDraw(canvas);
    }
}
