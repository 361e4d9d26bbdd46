package com.oblaria.cameraview.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Doodle layer over a picture or video: while drawMode is on, finger strokes are drawn in the pen
 * colour; backPath() takes the last stroke away.
 */
public class TuyaView extends View {

    public interface OnTouchListener {
        void onDown();

        void onUp();
    }

    private static final class Stroke {
        final Path path;
        final int color;

        Stroke(Path path, int color) {
            this.path = path;
            this.color = color;
        }
    }

    private final List<Stroke> mStrokes = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path mCurrent;
    private int mPaintColor = Color.RED;
    private boolean mDrawMode;
    private OnTouchListener mTouchListener;

    public TuyaView(Context context) {
        this(context, null);
    }

    public TuyaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeWidth(5 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnTouchListener(OnTouchListener listener) {
        mTouchListener = listener;
    }

    public int getNewPaintColor() {
        return mPaintColor;
    }

    /** Colour of the next strokes. */
    public void setNewPaintColor(int color) {
        mPaintColor = color;
    }

    public boolean getDrawMode() {
        return mDrawMode;
    }

    /** Whether touches draw (true) or pass through to the views below (false). */
    public void setDrawMode(boolean drawMode) {
        mDrawMode = drawMode;
    }

    /** Number of strokes drawn. */
    public int getPathSum() {
        return mStrokes.size();
    }

    /** Removes the last stroke. */
    public void backPath() {
        if (!mStrokes.isEmpty()) {
            mStrokes.remove(mStrokes.size() - 1);
            invalidate();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mDrawMode) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mCurrent = new Path();
                mCurrent.moveTo(event.getX(), event.getY());
                mStrokes.add(new Stroke(mCurrent, mPaintColor));
                if (mTouchListener != null) {
                    mTouchListener.onDown();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mCurrent != null) {
                    mCurrent.lineTo(event.getX(), event.getY());
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mCurrent = null;
                if (mTouchListener != null) {
                    mTouchListener.onUp();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Stroke stroke : mStrokes) {
            mPaint.setColor(stroke.color);
            canvas.drawPath(stroke.path, mPaint);
        }
    }
}
