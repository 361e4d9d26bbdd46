package com.teldatro.train.widgets.wheelview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The wheel the date pickers place in their layouts; it picks and reports as WheelView does.
 */
public class Wheel3DView extends WheelView {

    public Wheel3DView(Context context) {
        super(context);
    }

    public Wheel3DView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Wheel3DView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
