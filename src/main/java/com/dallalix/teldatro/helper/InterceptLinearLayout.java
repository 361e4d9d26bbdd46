/*
 * A LinearLayout that takes over multi-touch gestures from its children. It claims the event
 * stream once more than one pointer is down, so the layout's own touch handling receives it
 * instead.
 */
package com.dallalix.teldatro.helper;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class InterceptLinearLayout  extends LinearLayout {
    public InterceptLinearLayout(Context context) {
        super(context);
    }

    public InterceptLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument LinearLayout constructor exists only from API 21, hence the annotation.
     */
    @TargetApi(21)
    public InterceptLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With one pointer, children keep receiving events. From the second finger on, returning
        // true redirects the gesture here, and children get ACTION_CANCEL.
        if(ev.getPointerCount()>1){
            return true;
        }
        return false;
    }
}
