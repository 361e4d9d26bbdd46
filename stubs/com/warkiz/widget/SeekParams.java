// Stand-in for com.warkiz.widget (IndicatorSeekBar by warkiz), not served by any registry: only the members this project calls.
package com.warkiz.widget;

/** The state of an IndicatorSeekBar reported while it moves. */
public class SeekParams {
    public IndicatorSeekBar seekBar;
    public int progress;
    public float progressFloat;
    public boolean fromUser;
    /** Index of the tick the thumb is on; with no ticks, the progress. */
    public int thumbPosition;
    public String tickText;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
