/*
 * A single-method hook that returns the text shown on the thumb for a given progress value.
 */
package com.warkiz.tickseekbar;

public interface OnSeekCallBack {
    String getThumbText(float progress);
}
