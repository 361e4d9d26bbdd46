package com.github.mikephil.charting.highlight;

/** MPAndroidChart's highlighter: finds the value highlighted at a touch point (stand-in). */
public interface IHighlighter {

    /** The highlight at the touched position, or null for none. */
    Highlight getHighlight(float x, float y);
}
