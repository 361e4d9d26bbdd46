/*
 * Single-method callback handed the header's current position as an integer percent.
 */
package com.teldatro.lib_data_board.interfaces.secondfloor;

/**
 * 头部距离顶部百分比监听
 *
 */
public interface OnHeaderProgressListener {
    void onProgressChange(int percent);
}
