package com.teldatro.framework.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A layout that reports the soft keyboard: when its height shrinks by more than a quarter of the
 * screen the keyboard is taken as shown, when it grows back as hidden.
 */
public class InputMethodLinearLayout extends LinearLayout {

    public interface OnSizeChangedListenner {
        void onSizeChange(boolean shown, int w, int h);
    }

    private OnSizeChangedListenner listener;

    public InputMethodLinearLayout(Context context) {
        super(context);
    }

    public InputMethodLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputMethodLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSizeChangedListenner(OnSizeChangedListenner listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (listener == null || oldh == 0 || h == oldh) {
            return;
        }
        int threshold = getResources().getDisplayMetrics().heightPixels / 4;
        if (oldh - h > threshold) {
            listener.onSizeChange(true, w, h);
        } else if (h - oldh > threshold) {
            listener.onSizeChange(false, w, h);
        }
    }
}
