package com.teldatro.widget.wheelview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The WheelView used by the newer pickers: the same wheel, whose changing listeners receive the
 * WheelNewView itself.
 */
public class WheelNewView extends WheelView {

    /** Hears this wheel's current item change. */
    public interface OnWheelChangedListener {
        void onChanged(WheelNewView wheel, int oldValue, int newValue);
    }

    public WheelNewView(Context context) {
        super(context);
    }

    public WheelNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        super.addChangingListener((wheel, oldValue, newValue) -> listener.onChanged(this, oldValue, newValue));
    }

    public void addChangingListener(OnWheelChangedNewListener listener) {
        super.addChangingListener((wheel, oldValue, newValue) -> listener.onChanged(this, oldValue, newValue));
    }
}
