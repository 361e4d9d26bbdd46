package com.teldatro.framework.widgets.dialog;

/**
 * What callers of the sweet dialog's progress state (type 5) style: the colour of its spinning wheel.
 */
public class ProgressHelper {
    private final ProgressWheel progressWheel;

    public ProgressHelper(ProgressWheel progressWheel) {
        this.progressWheel = progressWheel;
    }

    public int getBarColor() {
        return progressWheel.getBarColor();
    }

    public void setBarColor(int barColor) {
        progressWheel.setBarColor(barColor);
    }
}
