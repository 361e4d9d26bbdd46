/*
 * Single-method callback that reports a tap on a user's image by user id.
 */
package com.dallalix.teldatro.listener;

public interface OnWorkCircleProgressClickListener {
    void OnUserImageClicked(int userId);
}
