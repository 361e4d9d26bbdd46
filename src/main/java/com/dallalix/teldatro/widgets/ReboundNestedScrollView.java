/*
 * A NestedScrollView that, when already at its top, follows a downward drag by shifting itself
 * down one third of the drag distance, then animates back on release. The shift uses translationY
 * rather than scrolling, so the content's scroll offset is untouched. startDragY holds where the
 * overscroll drag began and is cleared when the gesture ends. A listener can be told when the
 * return animation finishes.
 */
package com.dallalix.teldatro.widgets;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class ReboundNestedScrollView extends NestedScrollView {

    private final String TAG = "ReboundScrollView";
    private ObjectAnimator objectAnimator;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {

            case MotionEvent.ACTION_MOVE:
                // Only overscroll at the top is handled here; below the top, moves go to normal
                // scrolling.
                if (getScrollY() <= 0) {
                    // 0 means no start has been recorded yet, so the first move at the top sets
                    // it.
                    if (startDragY == 0) {
                        startDragY = ev.getRawY();
                    }
                    float zoom = 3F;
                    if (ev.getRawY() - startDragY > 0) {
                        // Example: a finger 90 px below the start gives a 30 px shift. Returning
                        // true keeps the superclass from also scrolling on this move.
                        setTranslationY((ev.getRawY() - startDragY) / zoom);
                        return true;
                    } else {
                        // Dragging back above the start snaps the shift to 0 and lets normal
                        // handling resume.
                        setTranslationY(0);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Up and cancel both spring back and clear the start, so the next drag begins
                // fresh.
                if (getTranslationY() != 0) {
                    doAnimator();
                }
                startDragY = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                if (getTranslationY() != 0) {
                    doAnimator();
                }
                startDragY = 0;
                break;
        }
        return super.onTouchEvent(ev);
    }

    private float startDragY = 0;

    public ReboundNestedScrollView(Context context) {
        this(context, null);
    }

    public ReboundNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReboundNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

    }

    private void doAnimator() {

        // Animates from the current shift to 0 over 300 ms; the listener fires when it ends.
        objectAnimator = ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), 0);
        objectAnimator.setDuration(300);
        objectAnimator.start();
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (onReboundFinishListener != null) {
                    onReboundFinishListener.onReboundFinish();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        Log.v(TAG, "onScrollChanged:t==" + t + ",getTranslationY:" + getTranslationY());

        super.onScrollChanged(l, t, oldl, oldt);
    }

    private OnReboundFinishListener onReboundFinishListener;

    public interface OnReboundFinishListener {
        void onReboundFinish();
    }

    public void setOnReboundFinishListener(OnReboundFinishListener onReboundFinishListener) {
        this.onReboundFinishListener = onReboundFinishListener;
    }
}
