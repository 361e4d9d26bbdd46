package com.dallalix.lib_video.gestures;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Reports how far the focal point (the average of all fingers down) moved between two touch
 * events. A move starts on the first finger down, ends on the last finger up or a cancel. When a
 * finger is added or lifted the focal point jumps, so that event restarts the reference point and
 * reports no movement. The context is taken for the detectors' usual signature.
 */
public class MoveGestureDetector {

    public interface OnMoveGestureListener {
        boolean onMove(MoveGestureDetector detector);
    }

    public static class SimpleOnMoveGestureListener implements OnMoveGestureListener {
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            return false;
        }
    }

    private final OnMoveGestureListener mListener;
    private final PointF mFocusDelta = new PointF();
    private final PointF mLastFocus = new PointF();
    private boolean mGestureInProgress;

    public MoveGestureDetector(Context context, OnMoveGestureListener listener) {
        mListener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setFocus(event, -1);
                mFocusDelta.set(0f, 0f);
                mGestureInProgress = true;
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                setFocus(event, -1);
                mFocusDelta.set(0f, 0f);
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                setFocus(event, event.getActionIndex());
                mFocusDelta.set(0f, 0f);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mGestureInProgress) {
                    return false;
                }
                float lastX = mLastFocus.x;
                float lastY = mLastFocus.y;
                setFocus(event, -1);
                mFocusDelta.set(mLastFocus.x - lastX, mLastFocus.y - lastY);
                if (!mListener.onMove(this)) {
                    // Not consumed: keep the old reference so the movement adds up.
                    mLastFocus.set(lastX, lastY);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mGestureInProgress = false;
                mFocusDelta.set(0f, 0f);
                return true;
            default:
                return false;
        }
    }

    /**
     * The average position of the fingers down, leaving out the pointer at skipIndex (-1: none).
     */
    private void setFocus(MotionEvent event, int skipIndex) {
        float sumX = 0f;
        float sumY = 0f;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i == skipIndex) {
                continue;
            }
            sumX += event.getX(i);
            sumY += event.getY(i);
            count++;
        }
        if (count > 0) {
            mLastFocus.set(sumX / count, sumY / count);
        }
    }

    /**
     * Movement of the focal point since the last reported move, in pixels.
     */
    public PointF getFocusDelta() {
        return mFocusDelta;
    }
}
