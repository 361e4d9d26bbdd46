package com.oblaria.cameraview.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker the user drags with a finger. Its centre is checked against the limits while it moves:
 * the limits listener hears when it leaves or re-enters them, and isOutLimits() tells where it was
 * let go.
 */
public class TouchView extends View {

    public interface OnTouchListener {
        void onDown(TouchView view, MotionEvent event);

        void onMove(TouchView view, MotionEvent event);

        void onUp(TouchView view, MotionEvent event);
    }

    public interface OnLimitsListener {
        void OnOutLimits(float x, float y);

        void OnInnerLimits(float x, float y);
    }

    private OnTouchListener mTouchListener;
    private OnLimitsListener mLimitsListener;
    private int mMinX = Integer.MIN_VALUE;
    private int mMaxX = Integer.MAX_VALUE;
    private int mMinY = Integer.MIN_VALUE;
    private int mMaxY = Integer.MAX_VALUE;
    private float mLastRawX;
    private float mLastRawY;
    private boolean mOutLimits;

    public TouchView(Context context) {
        super(context);
    }

    public TouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchListener(OnTouchListener listener) {
        mTouchListener = listener;
    }

    public void setOnLimitsListener(OnLimitsListener listener) {
        mLimitsListener = listener;
    }

    public void setLimitsX(int min, int max) {
        mMinX = min;
        mMaxX = max;
    }

    public void setLimitsY(int min, int max) {
        mMinY = min;
        mMaxY = max;
    }

    public boolean isOutLimits() {
        return mOutLimits;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastRawX = event.getRawX();
                mLastRawY = event.getRawY();
                if (mTouchListener != null) {
                    mTouchListener.onDown(this, event);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                setTranslationX(getTranslationX() + event.getRawX() - mLastRawX);
                setTranslationY(getTranslationY() + event.getRawY() - mLastRawY);
                mLastRawX = event.getRawX();
                mLastRawY = event.getRawY();
                checkLimits();
                if (mTouchListener != null) {
                    mTouchListener.onMove(this, event);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mTouchListener != null) {
                    mTouchListener.onUp(this, event);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void checkLimits() {
        float centerX = getX() + getWidth() / 2f;
        float centerY = getY() + getHeight() / 2f;
        boolean out = centerX < mMinX || centerX > mMaxX || centerY < mMinY || centerY > mMaxY;
        if (out != mOutLimits) {
            mOutLimits = out;
            if (mLimitsListener != null) {
                if (out) {
                    mLimitsListener.OnOutLimits(centerX, centerY);
                } else {
                    mLimitsListener.OnInnerLimits(centerX, centerY);
                }
            }
        }
    }
}
