/*
 * Implemented by view holders that must know when a drag of their item starts and ends.
 */
package com.teldatro.listener

/**
 * 拖拽时Item的状态回调
 */
interface OnDragVHListener {
    fun onItemSelected()
    fun onItemFinish()
}
