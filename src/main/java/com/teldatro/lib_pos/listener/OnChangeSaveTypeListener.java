/*
 * Callback that hands a listener a new int save type.
 */
package com.teldatro.lib_pos.listener;

public interface OnChangeSaveTypeListener {
    void onChangeSaveType(int saveType);
}
