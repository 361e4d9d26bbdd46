/*
 * Contract for a paged grid of play windows that supports selection, maximizing, swapping, page
 * slides and zoom. Callers register lambdas for delete, swap and mode changes, or add an
 * LCMulPlayWindowObserver to receive the events raised by the notification methods.
 */
package com.lc.media.components.ui.live

import com.lc.media.components.live.observer.LCMulPlayWindowObserver
import com.lc.media.components.ui.LCPlayWindow

interface IMultiWindow {
    fun onDelete(onDelete: (winId: Int) -> Unit)

    fun onPlayWindowChanged(width: Int, height: Int)

    fun onSwapWindowChanged(onSwapChanged: (Int, Int) -> Unit)

    fun onWindowModeChanged(onWindowModeChanged: (winId: Int, oWindowMode: Int, nWindowMode: Int) -> Unit)

    fun addCellWindow(playWindow: LCPlayWindow)

    fun isMaximized() : Boolean

    /**
     * Nullable because there may be no selected window; in LCMultiWindow, getSelectedWindowId
     * returns 0 in that case.
     */
    fun getSelectedWindow(): LCPlayWindow?

    fun getSelectedWindowId(): Int

    fun maximize(winId : Int)

    fun isInit() : Boolean

    fun getWinIdByWinPos(winPos: Int): Int

    fun setWindowBorder(winId: Int)

    fun addMultiWindowObserver(observer: LCMulPlayWindowObserver)

    fun onSlideDownPage(winId: Int)

    fun onSlideUpPage(winId: Int)

    fun onPTZZoomEndEvent(winId: Int, zoomFocusType: String)

    fun onEZoomChanged(winId: Int, scale: Float)

    fun onPageChanged(curPageIndex: Int, pageSizes: Int)

    fun onDoubleClick(winId: Int)

    fun setDraggingWindow(winId: Int)

    fun slidePageAnimation(isNextPage: Boolean)

    fun resume(winId: Int)

    fun swapCellWindow(srcWinId: Int, desWinId: Int)

    fun showWindowEmpty(winId: Int)
}
