/*
 * Declares a single callback that reports a Boolean pull-down state.
 */
package com.teldatro.lib_data_board.interfaces.secondfloor

interface OnPullDownStateListener {
    fun onPullDownState(isPullDown: Boolean)
}
