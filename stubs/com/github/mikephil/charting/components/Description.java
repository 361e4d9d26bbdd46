// Stand-in for com.github.mikephil.charting (MPAndroidChart), not served by any registry: only the members this project calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

/** A short text drawn in a corner of the chart (bottom right unless given a position). */
public class Description extends ComponentBase {
    private String text = "Description Label";
    private MPPointF mPosition;

    public Description() {
        mTextSize = Utils.convertDpToPixel(8f);
    }

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }

    /** Where the text's right end is drawn, in pixels. */
    public void setPosition(float x, float y) {
        mPosition = MPPointF.getInstance(x, y);
    }

    public MPPointF getPosition() { return mPosition; }
}
