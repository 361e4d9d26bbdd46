/*
 * Implemented by pages that BaseVPMvpActivity notifies with their index on selection.
 */
package com.teldatro.ui.callback;

public interface OnPageChanged {
    void onPageSelected(int item);
}
