/*
 * Window-level callbacks keyed by window id, covering selection, deletion, paging, zoom results,
 * dragging and window mode changes.
 */
package com.lc.media.components.ui.gesture

interface OnMultiGestureCallback {
    fun showWindowEmpty(winId:Int)
    fun showDeleteTopBar(winId:Int, canDeleted:Boolean)
    fun selectedWindow(winId:Int)
    fun onSlideUpPage(winId:Int)
    fun onSlideDownPage(winId:Int)
    fun onEZoomChanged(winId:Int, scale: Float)
    fun onPTZZoomEndEvent(winId: Int, zoomFocusType: String)
    fun onDoubleClick(winId:Int)
    fun onDeleteWindow(winId:Int)
    fun onDragStart()
    fun onDragEnd()
    /**
     * srcWinId and desWinId name the two windows whose cells trade places.
     */
    fun swapCellWindow(srcWinId:Int, desWinId:Int)
    fun onWindowModeChanged(winId:Int, oMode: Int, nMode: Int)
    fun onPageChanged(curPageIndex: Int, pageSizes: Int)
}
