/*
 * Callback interface consulted before entering the second floor; returns a boolean.
 */
package com.teldatro.lib_data_board.interfaces.secondfloor;

public interface OnBeforeEnterSecondFloorListener {
    boolean onBeforeEnterSecondFloor();
}
