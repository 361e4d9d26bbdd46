/*
 * Single-method callback that receives the header's new state as an int.
 */
package com.teldatro.lib_data_board.interfaces.secondfloor;

/**
 * 头部状态监听
 *
 */
public interface OnStateChangeListener {
    void onStateChange(int state);
}
