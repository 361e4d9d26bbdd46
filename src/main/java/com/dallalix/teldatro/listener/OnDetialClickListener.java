/*
 * Callback that hands over the position of the item whose details are requested.
 */
package com.dallalix.teldatro.listener;

/**
 * 查看详情
 */
public interface OnDetialClickListener {
    void onDetialClick(int pos);
}
