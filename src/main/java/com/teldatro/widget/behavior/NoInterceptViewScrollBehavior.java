/*
 * Lets touch-down events pass through a CoordinatorLayout child when the first view depending on
 * it is a FrameLayout with a foreground drawable. Every other event, and any down event without
 * such a dependent, goes to the base Behavior.
 */
package com.teldatro.widget.behavior;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * 当第一个依赖视图是设置了前景的FrameLayout时，不拦截按下事件
 */
public class NoInterceptViewScrollBehavior<T extends View> extends CoordinatorLayout.Behavior<T> {

    public NoInterceptViewScrollBehavior() {
    }

    /**
     * CoordinatorLayout calls this constructor when the behavior is declared through a layout
     * attribute.
     */
    public NoInterceptViewScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, T child, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 依赖视图设置了前景时不拦截
            List<View> dependents = parent.getDependents(child);
            // An empty dependents list leaves view null, so the check below falls through to the
            // base call.
            View view = dependents.isEmpty() ? null : dependents.get(0);
            if (view != null && view instanceof FrameLayout) {
                Drawable drawable = ((FrameLayout) view).getForeground();
                if (drawable != null) {
                    return false;
                }
            }

        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, T child, MotionEvent ev) {

        return super.onTouchEvent(parent, child, ev);
    }
}
