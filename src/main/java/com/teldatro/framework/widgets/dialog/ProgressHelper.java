package com.teldatro.framework.widgets.dialog;

import android.content.Context;

/**
 * The progress state of the sweet dialog: its spinning ProgressWheel and the wheel's colour.
 */
public class ProgressHelper {

    private final ProgressWheel progressWheel;
    private int barColor = 0xFFA5DC86;

    public ProgressHelper(Context context) {
        progressWheel = new ProgressWheel(context);
        progressWheel.setBarColor(barColor);
    }

    /** The wheel the dialog shows in its progress state. */
    public ProgressWheel getProgressWheel() {
        return progressWheel;
    }

    public int getBarColor() {
        return barColor;
    }

    public void setBarColor(int barColor) {
        this.barColor = barColor;
        progressWheel.setBarColor(barColor);
    }
}
