package com.teldatro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * Floating image button the user can drag within its parent; on release it settles against the
 * nearer side edge. A touch that doesn't move past the touch slop is a click.
 */
public class DragFloatActionButton extends ImageView {

    private final int mTouchSlop;
    private float mDownRawX;
    private float mDownRawY;
    private float mLastRawX;
    private float mLastRawY;
    private boolean mDragging;

    public DragFloatActionButton(Context context) {
        this(context, null);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                animate().cancel();
                mDownRawX = mLastRawX = rawX;
                mDownRawY = mLastRawY = rawY;
                mDragging = false;
                setPressed(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.hypot(rawX - mDownRawX, rawY - mDownRawY) > mTouchSlop) {
                    mDragging = true;
                    setPressed(false);
                }
                if (mDragging) {
                    moveBy(rawX - mLastRawX, rawY - mLastRawY);
                }
                mLastRawX = rawX;
                mLastRawY = rawY;
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (mDragging) {
                    settleToEdge();
                } else {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                if (mDragging) {
                    settleToEdge();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void moveBy(float dx, float dy) {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        float x = Math.max(0, Math.min(parent.getWidth() - getWidth(), getX() + dx));
        float y = Math.max(0, Math.min(parent.getHeight() - getHeight(), getY() + dy));
        setX(x);
        setY(y);
    }

    private void settleToEdge() {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        boolean toLeft = getX() + getWidth() / 2f < parent.getWidth() / 2f;
        animate().x(toLeft ? 0 : parent.getWidth() - getWidth()).setDuration(200).start();
    }
}
