/*
 * Callback interface with one no-argument method for leaving the second floor.
 */
package com.teldatro.lib_data_board.interfaces.secondfloor;

public interface OnExitSecondFloorListener {
    void onExitSecondFloor();
}
