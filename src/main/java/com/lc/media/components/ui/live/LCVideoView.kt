/*
 * Arranges a set of LCPlayWindow views inside an absolute layout, either as a grid of cells or
 * with one window filling the whole area, and lets the user drag a window to swap it with another
 * or drop it on a top strip to delete it. Cell rectangles come from LCPlayWindowHelper using the
 * stored width, height and windowCount. Each change of position or size goes through
 * setWindowRect, and each change of border and selection goes through setWindowBorder. A drag is
 * driven from dispatchTouchEvent: setDraggingWindow must be called first, then MOVE events track
 * the window and UP or CANCEL ends it by deleting, swapping or snapping back.
 */
package com.lc.media.components.ui.live

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsoluteLayout
import com.lc.media.components.log.LCMediaLogger
import com.lc.media.components.ui.LCPlayWindow
import com.lc.media.components.ui.gesture.OnMultiGestureCallback
import com.lc.media.components.utils.help.LCAnimatorHelper
import com.lc.media.components.utils.help.LCPlayWindowHelper

class LCVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AbsoluteLayout(context, attrs, defStyleAttr) {
    private val unselectedBorderColor = Color.WHITE
    private val selectedBorderColor = Color.rgb(255, 117, 56)
    /**
     * Windows in the order they were added; refreshCellWindow indexes it directly by its winId
     * argument.
     */
    private val playWindowList = ArrayList<LCPlayWindow>()
    /**
     * Non-null only between setDraggingWindow and the end of the drag; touch handling ignores
     * events while it is null.
     */
    private var draggingWindow: LCPlayWindow? = null
    var selectedWindow: LCPlayWindow? = null
        private set
    /**
     * Number of cells passed to the layout helper, and reported as the old or new count in
     * mode-change callbacks.
     */
    internal var windowCount = 4
    private var mOnMultiGestureCallback: OnMultiGestureCallback? = null
    private val location = IntArray(2)
    /**
     * -1 means no MOVE has been seen in the current drag; doEndMoveCellWinEvent uses this to tell
     * a tap from a real drag.
     */
    private var lastX = -1
    private var lastY = -1
    /**
     * Despite the names, these hold the offset from the window's left and top edges to the finger,
     * taken on the first MOVE, not a size.
     */
    private var desWidth = -1
    private var desHeight = -1

    internal var isMaximized = false
    /**
     * Sizes stored by onConfigurationChanged(Int, Int); every parent rect built in this class uses
     * these values.
     */
    internal var width = 0
    internal var height = 0
    var onDelete:(winIndex: Int) ->Unit={}
    var init = false
        set(value){
            field = value
        }

    companion object {
        private const val ANIMATION_DURATION: Long = 150
        /**
         * Height in dp of the delete strip; canBeDeleted converts it to pixels with the display
         * density.
         */
        private const val Delete_Region_Height = 35
    }

    /**
     * Called with both positions as they were before a swap, so a listener sees the source and
     * destination cells.
     */
    var onSwapWindowChanged:(srcWinPos: Int, desWinPos: Int)->Unit ={ src: Int, dec: Int -> }
    var onWindowModeChanged:(winId: Int, oldWinCount:Int, newWinCount:Int)-> Unit ={ winId: Int, oldWinCount:Int, newWinCount:Int -> }

    /**
     * The winId argument is used as an index into playWindowList, so it must be below the list
     * size; the chosen window's own winId is then passed on. All windows are first laid out as
     * grid cells and shown.
     */
    fun refreshCellWindow(isSingleWindow:Boolean,winId:Int=0){
        init = true
        isMaximized = isSingleWindow
        val parentRect = Rect(0, 0, width, height)
        for (playWindow in playWindowList) {
            val desRect = LCPlayWindowHelper.getCellWindowRect(
                playWindow.winPos, parentRect,windowCount
            )
            setWindowRect(desRect, playWindow)
            show(playWindow)
        }
        if (playWindowList.size > 0) {
            if(isMaximized){
                // Clearing the selection stops maximize from returning early, since isMaximized
                // was already set to true above. Because of that same flag, maximize will not fire
                // the mode-change callbacks here.
                selectedWindow = null
                maximize(playWindowList[winId].winId, false)
            }else{
                setWindowBorder(playWindowList[winId].winId)
            }
        }
    }

    /**
     * Re-lays out for a new size: only the selected window when maximized, which the other hidden
     * windows do not need, otherwise every cell.
     */
    fun onConfigurationChanged(width: Int, height: Int) {
            this.width = width
            this.height = height
            val parentRect = Rect(0, 0, width, height)

        if (isMaximized) {
            //全屏播放时，直接按最大尺寸进行布局
            val playWindow = selectedWindow
            if (playWindow != null) {
                setWindowRect(parentRect, playWindow)
            }
        } else {
            for (playWindow in playWindowList) {
                setWindowRect(
                    LCPlayWindowHelper.getCellWindowRect(
                        playWindow.winPos,
                        parentRect,windowCount
                    ), playWindow
                )
            }
        }
    }

    @Synchronized
    fun maximize(winId: Int, isShowAnimator: Boolean = true) {
        val curWinId = winId
        val win = selectedWindow
        if (isMaximized && win != null) {
            if (win.winId == curWinId) {
                return
            }
        }
        if (!isMaximized) {
            isMaximized = true
            mOnMultiGestureCallback?.onWindowModeChanged(curWinId, windowCount, 1)
            onWindowModeChanged(curWinId, windowCount, 1)
        }
        // Non-target windows still get their grid rects so that resume can animate from them, but
        // they are hidden.
        for (playWindow in playWindowList) {
            val parentRect = Rect(0, 0, width, height)
            if (playWindow.winId == curWinId) {
                if(isShowAnimator){
                    // The animation targets the parent of the window's root view and starts from
                    // the window's grid position.
                    LCAnimatorHelper.changeSizeAnimation(
                        playWindow.winPos,
                        playWindow.rootView.parent as View, ANIMATION_DURATION, false
                    )
                }
                setWindowRect(parentRect, playWindow)
                // With isMaximized already true, this selects the window and draws a zero-width
                // border.
                setWindowBorder(curWinId)
                show(playWindow)
            } else {
                setWindowRect(
                    LCPlayWindowHelper.getCellWindowRect(
                        playWindow.winPos,
                        parentRect,windowCount
                    ), playWindow
                )
                hide(playWindow)
            }
        }
    }

    fun setDraggingWindow(winId: Int) {
        for (playWindow in playWindowList) {
            if (playWindow.winId == winId) {
                draggingWindow = playWindow
                playWindow.rootView.bringToFront()
                mOnMultiGestureCallback?.onDragStart()
                setWindowBorder(winId)
                break
            }
        }
    }

    /**
     * Does nothing unless maximized. It restores every window to its grid cell and shows it, and
     * selects winId again with the orange border.
     */
    fun resume(winId: Int) {
        if (isMaximized) {
            isMaximized = false
            mOnMultiGestureCallback?.onWindowModeChanged(winId, 1, windowCount)
            onWindowModeChanged(winId, 1, windowCount)
            val parentRect = Rect(0, 0, width, height)
            for (playWindow in playWindowList) {
                val desRect = LCPlayWindowHelper.getCellWindowRect(
                    playWindow.winPos, parentRect,windowCount
                )
                LCAnimatorHelper.changeSizeAnimation(
                    playWindow.winPos,
                    playWindow.rootView.parent as View, ANIMATION_DURATION, true
                )
                setWindowRect(desRect, playWindow)
                if (winId == playWindow.winId) {
                    setWindowBorder(winId)
                }
                show(playWindow)
            }
        }
    }

    fun setOnMultiGestureCallback(callback: OnMultiGestureCallback) {
        mOnMultiGestureCallback = callback
    }

    /**
     * Writes new layout params only when the rect differs, so repeated calls do no work. Example:
     * a desRect of (0, 0, 540, 960) gives x=0, y=0, width=540, height=960. Padding is 0 when
     * maximized and 2 px in grid mode, matching the 2 px border, but it is updated only when the
     * rect changes.
     */
    private fun setWindowRect(desRect: Rect, playWindow: LCPlayWindow?) {
        val layoutParams =
            playWindow!!.rootView.layoutParams as LayoutParams
        if (layoutParams.x != desRect.left || layoutParams.y != desRect.top || layoutParams.width != desRect.right - desRect.left || layoutParams.height != desRect.bottom - desRect.top) {
            layoutParams.x = desRect.left
            layoutParams.y = desRect.top
            layoutParams.width = desRect.right - desRect.left
            layoutParams.height = desRect.bottom - desRect.top
            playWindow.rootView.layoutParams = layoutParams
            if (isMaximized) {
                playWindow.rootView.setPadding(0, 0, 0, 0)
            } else {
                playWindow.rootView.setPadding(2,2,2,2)
            }
        }
    }

    private fun hide(playWindow: LCPlayWindow?) {
        val rootView =
            playWindow!!.rootView
        rootView.visibility = INVISIBLE
    }

    private fun show(playWindow: LCPlayWindow?) {
        val rootView =
            playWindow!!.rootView
        rootView.visibility = VISIBLE
    }

    /**
     * The window is added to the list and as a child view together, so list order and child order
     * start out the same.
     */
    fun addCellWindow(playWindow: LCPlayWindow) {
        playWindowList.add(playWindow)
        addView(playWindow.rootView)
    }

    /**
     * Returns the first window at that position, or -1 when no window has it.
     */
    fun getWinIdByWinPos(winPos: Int): Int {
        for (window in playWindowList) {
            if (window.winPos == winPos) {
                return window.winId
            }
        }
        return -1
    }

    /**
     * When winId is already selected, only that window is restyled. Otherwise every window is
     * redrawn with a white 2 px border, and the matching one becomes selected with orange, or with
     * no border when maximized. An unknown winId leaves selectedWindow unchanged and draws all
     * windows white.
     */
    fun setWindowBorder(winId: Int) {
        val win = selectedWindow
        if (win != null && win.winId == winId) {
            if (!isMaximized) {
                setWindowBorder(win, selectedBorderColor, true)
            } else {
                setWindowBorder(win, unselectedBorderColor, false)
            }
        } else {
            for (playWindow in playWindowList) {
                var borderColor = unselectedBorderColor
                var isShowBorder = true
                if (playWindow.winId == winId) {
                    isShowBorder = !isMaximized
                    borderColor = if (isMaximized) unselectedBorderColor else selectedBorderColor
                    selectedWindow = playWindow
                }
                setWindowBorder(playWindow, borderColor, isShowBorder)
            }
        }
    }

    private fun setWindowBorder(
        playWindow: LCPlayWindow,
        color: Int,
        isShowBorder: Boolean
    ) {
        // Stroke width in px: 2 when the border is shown, 0 to hide it.
        val width = if (isShowBorder) 2 else 0
        try {
            val gradientDrawable = GradientDrawable()
            gradientDrawable.setStroke(width, color)
            playWindow.rootView.setBackgroundDrawable(gradientDrawable)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Handles only MOVE, UP and CANCEL, and only while a window is being dragged. It returns false
     * in every case, so dispatchTouchEvent still passes the event on to super.
     */
    private fun processMoveCellWinEvent(ev: MotionEvent): Boolean {
        if (draggingWindow != null) {
            when (ev.action) {
                MotionEvent.ACTION_MOVE -> {
                    doingMoveCellWinEvent(draggingWindow, ev.rawX, ev.rawY)
                    return false
                }

                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    onLongClickMoveEnd(draggingWindow)
                }

                else -> {}
            }
        }
        return false
    }

    private fun onLongClickMoveEnd(win: LCPlayWindow?) {
        if (draggingWindow != null) {
            doEndMoveCellWinEvent(win)
        } else {
            draggingFinished(win, false)
        }
    }

    /**
     * If no MOVE was recorded, the window is just restored. A drop in the delete strip reports
     * deletion and is not treated as a swap. A swap is tried only in grid mode. In every path,
     * draggingWindow is cleared before draggingFinished.
     */
    private fun doEndMoveCellWinEvent(win: LCPlayWindow?) {
        val winId = win!!.winId
        var winID = -1
        if (lastX == -1 && lastY == -1) {
            draggingWindow = null
            draggingFinished(win, false)
            return
        }
        if (canBeDeleted()) {
            mOnMultiGestureCallback?.onDeleteWindow(winId)
            winID = -1
        } else if (!isMaximized) {
            winID = trySwapWindow(win)
        }

        val isSwapped = winID != -1
        draggingWindow = null
        draggingFinished(win, isSwapped)
    }

    /**
     * Ends a drag with no swap, so the window snaps back to its cell.
     */
    private fun exitDraggingMode() {
        if (draggingWindow != null) {
            draggingFinished(draggingWindow, false)
            draggingWindow = null
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // A rotation or other config change during a drag would leave stale coordinates, so the
        // drag is ended first, and only while the view is shown.
        if (isShown) {
            exitDraggingMode()
        }
        super.onConfigurationChanged(newConfig)
    }

    /**
     * 移动到某一个窗户进行对换
     * @param win 移动的窗户
     */
    private fun trySwapWindow(win: LCPlayWindow): Int {
        // Picks the first other window, in list order, whose bounds contain the dragged window's
        // centre.
        var desWindow: LCPlayWindow? = null
        val size = playWindowList.size
        for (i in 0 until size) {
            if (playWindowList[i] != win && isWindowSwapEventHappen(
                    playWindowList[i].rootView,
                    win.rootView
                )
            ) {
                desWindow = playWindowList[i]
                break
            }
        }
        if (desWindow != null) {
            // The listener is told the positions before they are exchanged.
            onSwapWindowChanged(win.winPos, desWindow.winPos)
            val winPos = win.winPos
            win.winPos = desWindow.winPos
            desWindow.winPos = winPos
            LCAnimatorHelper.swapAnimation(
                desWindow.winPos,
                desWindow.rootView as View, width, height, ANIMATION_DURATION
            )
            // The dragged window is moved to its new cell straight away; the other window also
            // gets its new rect after the swap animation is started.
            setWindowRect(getCellRect(win.winPos), win)
            setWindowRect(getCellRect(desWindow.winPos), desWindow)
            setWindowBorder(win.winId)
        }
        // Returns the partner's winId, or -1 when nothing was under the centre.
        return desWindow?.winId ?: -1
    }

    /**
     * Swaps two windows by winId without a drag. If either id is not found, nothing happens.
     */
    fun swapCellWindow(srcWinID: Int, desWinID: Int) {
        var srcWin: LCPlayWindow? = null
        var desWin: LCPlayWindow? = null
        for (playWindow in playWindowList) {
            if (playWindow.winId == srcWinID) {
                srcWin = playWindow
            }
            if (playWindow.winId == desWinID) {
                desWin = playWindow
            }
        }
        if (srcWin != null && desWin != null) {
            onSwapWindowChanged(srcWin.winPos, desWin.winPos)
            val winPos = srcWin.winPos
            srcWin.winPos = desWin.winPos
            desWin.winPos = winPos
            LCAnimatorHelper.swapAnimation(
                desWin.winPos, desWin.rootView as View,
                width, height, ANIMATION_DURATION
            )
            setWindowRect(getCellRect(srcWin.winPos), srcWin)
            setWindowRect(getCellRect(desWin.winPos), desWin)
            // When maximized, getCellRect returns the full area for both, so only the source stays
            // visible.
            if (isMaximized) {
                show(srcWin)
                hide(desWin)
            }
            setWindowBorder(srcWin.winId)
            // In grid mode every window gets a 2 px border, orange for the source and white for
            // the rest, and the source becomes selected.
            if (!isMaximized) {
                for (playWindow in playWindowList) {
                    if (playWindow.winId == srcWin.winId) {
                        setWindowBorder(playWindow, selectedBorderColor, true)
                        selectedWindow = playWindow
                    } else {
                        setWindowBorder(playWindow, unselectedBorderColor, true)
                    }
                }
            }
        }
    }

    /**
     * 判断移动窗户的中心点是否落在原窗户区域内
     * true:交换位置
     * false:没有交换，只是移动了位置，需要回归原位
     */
    private fun isWindowSwapEventHappen(orgWin: ViewGroup, moveWin: ViewGroup): Boolean {
        // Centre of the moving window in parent coordinates. Example: left 100, top 50, width 200,
        // height 100 gives (200, 100).
        val windowPoint = Point(
            moveWin.left + moveWin.width / 2,
            moveWin.top + moveWin.height / 2
        )
        val srcWin = Rect(orgWin.left, orgWin.top, orgWin.left + orgWin.width, orgWin.top + orgWin.height)
        // Rect.contains includes the left and top edges and excludes the right and bottom edges,
        // so a centre exactly on a shared edge counts only for the right or lower window.
        return srcWin.contains(windowPoint.x, windowPoint.y)
    }

    /**
     * 拖动结束，重置拖动数据并让未交换的窗口回归原位
     * @param win 目标窗口
     * @param isSwapped 是否已交换
     */
    private fun draggingFinished(win: LCPlayWindow?, isSwapped: Boolean) {
        // Resets the drag state so that the next drag starts by recording a fresh grab offset.
        lastX = -1
        lastY = -1
        desWidth = -1
        desHeight = -1
        setWindowBorder(win!!.winId)
        val desRect = getCellRect(win.winPos)
        Log.e("55555", isSwapped.toString() + "")
        // A swapped window was already placed by trySwapWindow; any other window goes back to its
        // own cell.
        if (desRect != null && !isSwapped) {
            setWindowRect(desRect, win)
        }
        onEndDragging()
    }

    /**
     * 拖动窗口结束
     */
    private fun onEndDragging() {
        mOnMultiGestureCallback?.onDragEnd()
    }

    /**
     * Uses the grid cell in grid mode and the single full-cell rect when maximized.
     */
    private fun getCellRect(winPos: Int): Rect {
        val parentRect = Rect(0, 0, width, height)
        return if (!isMaximized) {
            LCPlayWindowHelper.getCellWindowRect(winPos, parentRect,windowCount)
        } else {
            LCPlayWindowHelper.getOneCellWindowRect(parentRect)
        }
    }

    /**
     * 拖动窗口
     * @param win 目标窗口
     * @param x 手指触摸在屏幕中的横坐标
     * @param y 手指触摸在屏幕中的纵坐标
     */
    private fun doingMoveCellWinEvent(win: LCPlayWindow?, x: Float, y: Float) {
        // The first MOVE only records the grab offset. Later moves keep it fixed: for example,
        // with rawX 300 and left 200 the offset is 100, so a move to rawX 350 puts the left edge
        // at 250. The window keeps its current size.
        if (lastX != -1 && lastY != -1) {
            val des_left = x.toInt() - desWidth
            val des_top = y.toInt() - desHeight
            setWindowRect(
                Rect(des_left, des_top, des_left + win!!.rootView.width, des_top + win.rootView.height),
                win
            )
            lastX = x.toInt()
            lastY = y.toInt()
        } else {
            lastX = x.toInt()
            lastY = y.toInt()
            desWidth = lastX - win!!.rootView.left
            desHeight = lastY - win.rootView.top
        }
        // The delete-strip state is sent on every MOVE, so the listener can show or hide its bar
        // live.
        val isDelete = canBeDeleted()
        mOnMultiGestureCallback?.showDeleteTopBar(win!!.winId, isDelete)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only single-finger events go to the drag handler; multi-touch goes straight to super.
        if (ev != null && ev.pointerCount == 1) {
            if (processMoveCellWinEvent(ev)) {
                return true
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    // 手指拖到控件顶部的删除区域内时可删除
    private fun canBeDeleted(): Boolean {
        // location[1] is this view's top on screen. Example: top 200 and density 3.0 give a
        // threshold of (int)(105.5) = 105, so a lastY of 305 or less is in the delete strip.
        this.getLocationOnScreen(location)
        val threshold = (Delete_Region_Height * context.resources.displayMetrics.density + 0.5f).toInt()
        return location[1] + threshold >= lastY
    }

    /**
     * Drops the references to windows; the list and the child views are kept.
     */
    fun onDestroy() {
        draggingWindow = null
        selectedWindow = null
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        LCMediaLogger.log(3, "110664---", "changed:$changed l:$l, t:$t r:$r b:$b")
        // Every bounds change reuses the size-based layout with the new width and height.
        if(changed){
            onConfigurationChanged(r - l, b - t)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
