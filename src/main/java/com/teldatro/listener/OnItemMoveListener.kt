/*
 * Receives the move of an item from one adapter position to another.
 */
package com.teldatro.listener

interface OnItemMoveListener {
    /**
     * 移动元素
     */
    fun onItemMove(fromPosition: Int, toPosition: Int)
}
