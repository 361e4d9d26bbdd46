package com.google.android.cameraview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Layer over the camera preview that shows a focus square where the user tapped, then fades it.
 */
public class FocusMarkerView extends FrameLayout {

    private static final long SHOW_MS = 800;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mHalfSize;
    private float mX = -1;
    private float mY = -1;
    private final Runnable mHide = () -> {
        mX = -1;
        mY = -1;
        invalidate();
    };

    public FocusMarkerView(Context context) {
        this(context, null);
    }

    public FocusMarkerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FocusMarkerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        mHalfSize = 35 * density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * density);
        mPaint.setColor(Color.WHITE);
    }

    /**
     * Shows the focus square centred on (x, y) of this view.
     */
    public void focus(float x, float y) {
        mX = x;
        mY = y;
        removeCallbacks(mHide);
        invalidate();
        postDelayed(mHide, SHOW_MS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mX >= 0 && mY >= 0) {
            canvas.drawRect(mX - mHalfSize, mY - mHalfSize, mX + mHalfSize, mY + mHalfSize, mPaint);
        }
    }
}
