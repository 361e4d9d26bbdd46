package com.teldatro.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.teldatro.listener.IOnItemClickCheckCallback;

/**
 * Text button outlined by a rounded stroke in its current text colour (so a colour change or the
 * disabled state shows on the outline too). As a grid item (GridSelectLayout) it is checkable:
 * a press toggles the checked state, which fills the shape, and reports position and state.
 */
public class RoundStokeTextView extends TextView {

    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mRadius;
    private boolean mPressAble;
    private boolean mChecked;
    private boolean mStroke = true;
    private int mStrokeColor;
    private boolean mHasStrokeColor;
    private int mPosition;
    private IOnItemClickCheckCallback mCallback;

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
        setOnClickListener(v -> {
            if (!mPressAble) {
                return;
            }
            setChecked(!mChecked);
            if (mCallback != null) {
                mCallback.onItemClick(v, mPosition, mChecked);
            }
        });
    }

    public void setPressAble(boolean pressAble) {
        mPressAble = pressAble;
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    public void setCallback(IOnItemClickCheckCallback callback) {
        mCallback = callback;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
        invalidate();
    }

    /** Corner radius in dp. */
    public void setRadius(int radiusDp) {
        mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radiusDp, getResources().getDisplayMetrics());
        invalidate();
    }

    /** true: outline only, filled once checked; false: always filled. */
    public void setStokeOrFill(boolean stroke) {
        mStroke = stroke;
        invalidate();
    }

    public void setStrokeColor(int color) {
        mStrokeColor = color;
        mHasStrokeColor = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mStrokePaint.getStrokeWidth() / 2f;
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        mStrokePaint.setColor(mHasStrokeColor ? mStrokeColor : getCurrentTextColor());
        mStrokePaint.setStyle(mStroke && !mChecked ? Paint.Style.STROKE : Paint.Style.FILL_AND_STROKE);
        canvas.drawRoundRect(mRect, mRadius, mRadius, mStrokePaint);
        super.onDraw(canvas);
    }
}
