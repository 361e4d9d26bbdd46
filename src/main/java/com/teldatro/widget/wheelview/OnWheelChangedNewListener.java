package com.teldatro.widget.wheelview;

/** Hears a WheelNewView's current item change. */
public interface OnWheelChangedNewListener {
    void onChanged(WheelNewView wheel, int oldValue, int newValue);
}
