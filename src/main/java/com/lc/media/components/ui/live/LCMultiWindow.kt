/*
 * Builds the multi-window play layout, wraps its LCVideoView and exposes it through IMultiWindow.
 * Layout and window operations go to the video view. Notification calls go to an
 * LCMultiGestureCallback, which is also the video view's gesture callback and publishes events to
 * observers added through addMultiWindowObserver. setWindowBorder, setDraggingWindow and
 * swapCellWindow do both, updating the view before they notify. Until the video view reports init,
 * isMaximized and getSelectedWindowId answer from isOneWindow and selectedWinId. onDestroy tears
 * down the view and removes the observers.
 */
package com.lc.media.components.ui.live

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import com.lc.media.components.R
import com.lc.media.components.live.observer.LCMulPlayWindowObserver
import com.lc.media.components.ui.LCPlayWindow

class LCMultiWindow(
    inflater: LayoutInflater,
    private val container: ViewGroup,
    private val isSingleWindow: Boolean = false,
    private val windowCount: Int = 4,
) : IMultiWindow {

    /**
     * Inflated with attachToRoot false, so the caller must add rootView to a parent itself.
     */
    val rootView = inflater.inflate(R.layout.play_multi_window_layout, container, false) as ViewGroup
    private val multiVideoView: LCVideoView =
        rootView.findViewById<LCVideoView>(R.id.multi_play_layout)
    private val multiGestureCallback = LCMultiGestureCallback(rootView.findViewById<LinearLayout>(R.id.delete_view_layout))

    /**
     * Both fields are the starting state used before the video view is initialised. The posted
     * refresh reads them, and so do isMaximized and getSelectedWindowId until init.
     */
    var isOneWindow = isSingleWindow
    var selectedWinId = 0

    init {
        multiVideoView.windowCount = windowCount
        // 容器测量完成后再按其尺寸刷新窗口
        container.post {
            multiVideoView.width = container.measuredWidth
            multiVideoView.height = container.measuredHeight
            multiVideoView.refreshCellWindow(isOneWindow, selectedWinId)
        }
        // Set synchronously, so gestures are routed to the callback even before the posted refresh
        // runs.
        multiVideoView.setOnMultiGestureCallback(multiGestureCallback)
    }

    override fun onDelete(onDelete: (winId: Int) -> Unit) {
        multiVideoView.onDelete = onDelete
    }

    override fun onPlayWindowChanged(width: Int, height: Int) {
        multiVideoView.onConfigurationChanged(width, height)
    }

    override fun onSwapWindowChanged(onSwapChanged: (Int, Int) -> Unit) {
        multiVideoView.onSwapWindowChanged = onSwapChanged
    }

    override fun onWindowModeChanged(onWindowModeChanged: (winId: Int, oWindowMode: Int, nWindowMode: Int) -> Unit) {
        multiVideoView.onWindowModeChanged = onWindowModeChanged
    }

    override fun addCellWindow(playWindow: LCPlayWindow) {
        multiVideoView.addCellWindow(playWindow)
    }

    override fun isMaximized(): Boolean = multiVideoView.let {
        // For example, before init with isSingleWindow true this returns true; after init, the
        // view's own isMaximized decides.
        if (it.init) it.isMaximized else isOneWindow
    }

    override fun getSelectedWindow(): LCPlayWindow? = multiVideoView.selectedWindow

    override fun getSelectedWindowId(): Int = multiVideoView.let {
        // After init, no selected window also gives 0, the same value selectedWinId starts with.
        if (it.init) it.selectedWindow?.winId ?: 0 else selectedWinId
    }

    override fun maximize(winId: Int) {
        multiVideoView.maximize(winId)
    }

    override fun isInit(): Boolean = multiVideoView.init

    override fun slidePageAnimation(isNextPage: Boolean) {
        // The view slides in from the right for the next page and from the left otherwise, ending
        // at its own position; for example, a width of 1080 starts it at 1080 or -1080 over 150
        // ms.
        val xFrom =
            if (isNextPage) multiVideoView.width.toFloat() else -multiVideoView.width.toFloat()
        val transAni = TranslateAnimation(xFrom, 0F, 0F, 0F)
        transAni.duration = 150
        multiVideoView.startAnimation(transAni)
    }

    override fun resume(winId: Int) {
        multiVideoView.resume(winId)
    }

    override fun setWindowBorder(winId: Int) {
        // The border is drawn first, then a WindowSelectedEvent tells observers of the new
        // selection.
        multiVideoView.setWindowBorder(winId)
        multiGestureCallback.selectedWindow(winId)
    }

    override fun onPTZZoomEndEvent(winId: Int, zoomFocusType: String) {
        multiGestureCallback.onPTZZoomEndEvent(winId, zoomFocusType)
    }

    override fun onEZoomChanged(winId: Int, scale: Float) {
        multiGestureCallback.onEZoomChanged(winId, scale)
    }

    override fun onSlideDownPage(winId: Int) {
        multiGestureCallback.onSlideDownPage(winId)
    }

    override fun onSlideUpPage(winId: Int) {
        multiGestureCallback.onSlideUpPage(winId)
    }

    override fun setDraggingWindow(winId: Int) {
        // As in setWindowBorder, the view is updated and then observers receive a
        // WindowSelectedEvent for the dragged window.
        multiVideoView.setDraggingWindow(winId)
        multiGestureCallback.selectedWindow(winId)
    }

    override fun getWinIdByWinPos(winPos: Int): Int = multiVideoView.getWinIdByWinPos(winPos)

    override fun addMultiWindowObserver(observer: LCMulPlayWindowObserver) {
        multiGestureCallback.addObserver(observer)
    }

    override fun onPageChanged(curPageIndex: Int, pageSizes: Int) {
        multiGestureCallback.onPageChanged(curPageIndex, pageSizes)
    }

    override fun onDoubleClick(winId: Int) {
        multiGestureCallback.onDoubleClick(winId)
    }

    override fun showWindowEmpty(winId: Int) {
        multiGestureCallback.showWindowEmpty(winId)
    }

    override fun swapCellWindow(srcWinId: Int, desWinId: Int) {
        // The view swaps first, so observers handling SwapCellWindowEvent see the new order.
        multiVideoView.swapCellWindow(srcWinId, desWinId)
        multiGestureCallback.swapCellWindow(srcWinId, desWinId)
    }

    companion object {
        private const val TAG = "LCMultiWindow"
    }

    fun onDestroy() {
        // This is the same view as multiVideoView, found again by its id in rootView.
        rootView.findViewById<LCVideoView>(R.id.multi_play_layout).onDestroy()
        // Removes every registered observer, so events raised later by the callback reach none of
        // them.
        multiGestureCallback.deleteObservers()
    }
}
