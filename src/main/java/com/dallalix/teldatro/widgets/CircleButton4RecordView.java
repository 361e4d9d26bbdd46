package com.dallalix.teldatro.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The video recorder's round button (VideoRecordActivity): holding it down starts a recording
 * (onLongClick) and a ring fills while it runs; letting go ends it (onRecordFinishedListener), or
 * drops it when it ran shorter than MIN_RECORD_MS (onNoMinRecord); at MAX_RECORD_MS it ends by
 * itself.
 */
public class CircleButton4RecordView extends View {

    /** Shortest clip kept, and longest one recorded, in milliseconds. */
    private static final int MIN_RECORD_MS = 1000;
    private static final int MAX_RECORD_MS = 10000;

    /** What the recorder does when a recording starts, ends, or was too short. */
    public interface OnLongClickListener {
        void onLongClick();

        void onRecordFinishedListener();

        void onNoMinRecord(int currentTime);
    }

    private OnLongClickListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRing = new RectF();
    private boolean mRecording;
    private long mStartTime;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mRecording) {
                return;
            }
            if (elapsed() >= MAX_RECORD_MS) {
                finish(false);
            } else {
                invalidate();
                postDelayed(this, 50);
            }
        }
    };

    public CircleButton4RecordView(Context context) {
        this(context, null);
    }

    public CircleButton4RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLongClickable(true);
        super.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mRecording = true;
                mStartTime = SystemClock.uptimeMillis();
                if (mListener != null) {
                    mListener.onLongClick();
                }
                post(mTick);
                return true;
            }
        });
    }

    public void setOnLongClickListener(OnLongClickListener listener) {
        mListener = listener;
    }

    private int elapsed() {
        return (int) (SystemClock.uptimeMillis() - mStartTime);
    }

    private void finish(boolean released) {
        mRecording = false;
        removeCallbacks(mTick);
        invalidate();
        if (mListener == null) {
            return;
        }
        int time = elapsed();
        if (released && time < MIN_RECORD_MS) {
            mListener.onNoMinRecord(time);
        } else {
            mListener.onRecordFinishedListener();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        int action = event.getActionMasked();
        if (mRecording && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            finish(true);
        }
        return handled || mRecording;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12f;
        mRing.set(stroke, stroke, size - stroke, size - stroke);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mRecording ? Color.RED : Color.WHITE);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f - stroke * 2, mPaint);
        if (mRecording) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(stroke);
            mPaint.setColor(Color.GREEN);
            canvas.drawArc(mRing, -90, 360f * Math.min(elapsed(), MAX_RECORD_MS) / MAX_RECORD_MS, false, mPaint);
        }
    }
}
