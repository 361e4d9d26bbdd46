/*
 * Lays out two play windows inside an absolute layout, either stacked top and bottom with a filler
 * strip between them or, when screenMode is 1, as one large window with a small picture-in-picture
 * window pinned to a corner. The parity of swapCount decides which of firstChildWindow and
 * secondChildWindow is large (or on top), and mQua holds the small window's corner. Single-finger
 * touches pass through dispatchTouchEvent into processMoveCellWinEvent, which drags the small
 * window; on release marginLayout recomputes the quadrant and moveToEdge animates the window into
 * that corner. onWindowLayout is the central re-layout that swap, setPipMode, setPriorityWinId and
 * reverseQuadrant call after changing that state, and it reports the small and big window IDs to
 * every onWindowChangeds listener.
 */
package com.lc.media.components.ui.live

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.AbsoluteLayout
import android.widget.ImageView

import androidx.core.text.TextUtilsCompat

import com.lc.media.components.R
import com.lc.media.components.log.LCMediaLogger
import com.lc.media.components.ui.BaseMultiCastLayout
import com.lc.media.components.ui.LCPlayWindow
import com.lc.media.components.ui.animator.LCWindowMoveAnimator
import com.lorreno.common.log.LCLogger

import kotlin.math.abs

/**
 * #二分屏布局控件
 */
class LCTwoCastView : BaseMultiCastLayout {
    /**
     * DEFAULT_WINDOW_SPACE is both the starting value of windowSpace and the lowest value
     * setWindowSpace accepts, and the unequal-ratio stacked layout uses it directly as its gap.
     */
    companion object {
        private const val TAG = "LCTwoCastView------"

        /**
         * #默认窗口间距
         */
        private const val DEFAULT_WINDOW_SPACE = 18

        /**
         * #最小裁剪分割数
         */
        private const val MIN_CROPPING_DIVIDE = 5

        /**
         * #默认裁剪分割数
         */
        private const val CROPPING_DIVIDE = 300

        private const val TOUCH_TIME_THRESHOLD = 200


        /**
         * #单击间隔阈值
         */
        private const val SINGLE_TAP_TIME = 300L

    }

    /**
     * Gap in pixels between the two halves in the equal-ratio stacked layout; setWindowSpace keeps
     * it at or above DEFAULT_WINDOW_SPACE, and a new value takes effect only at the next
     * onWindowLayout.
     */
    private var windowSpace = DEFAULT_WINDOW_SPACE

    /**
     * #填充视图
     */
    private val fillView by lazy { ImageView(context) }

    /**
     * #移动动画控制器
     */
    private val moveAnimator by lazy {
        // The animator hands this callback four numbers that are applied as left, top, right and
        // bottom of a rectangle, so width is endX - startX; for example startX 40 and endX 400
        // give x 40 and width 360.
        LCWindowMoveAnimator { rootView, startX, startY, endX, endY ->
            val st = rootView.layoutParams as AbsoluteLayout.LayoutParams

            // Skipping an unchanged frame avoids reassigning layoutParams, which would request a
            // new layout for nothing.
            if (st.x == startX && st.y == startY && st.width == endX - startX && st.height == endY - startY) {
                return@LCWindowMoveAnimator
            }

            st.x = startX
            st.y = startY
            st.width = endX - startX
            st.height = endY - startY
            LCMediaLogger.log(
                Log.INFO,
                TAG,
                "setWindowRect x:${st.x}  y:${st.y}  width:${st.width}  height:${st.height}  ${rootView.hashCode()}"
            )
            // Reassigning layoutParams makes the view request a new layout; changing the fields of
            // st alone would not move the window on screen.
            rootView.layoutParams = st
        }
    }

    /**
     * #第一个子窗口
     */
    private var firstChildWindow: LCPlayWindow? = null

    /**
     * #第二个子窗口
     */
    private var secondChildWindow: LCPlayWindow? = null

    /**
     * #背景颜色
     */
    private var fillColor = R.color.media_component_color_black

    /**
     * #双击实况回调
     */
    var onDoubleClick: (Int) -> Unit = {}

    /**
     * Drag handler for the small window. It returns true, so the event is consumed and not passed
     * to children, once a move passes the minDistance threshold, and on ACTION_UP only when a drag
     * really moved the window; every other case returns false so children still get the event.
     */
    private fun processMoveCellWinEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                // The down point becomes the baseline for the deltas, and isMoving is cleared so
                // each new gesture starts as a tap until it really moves the window.
                mLastTouchDownTime = System.currentTimeMillis()
                isMoving = false
                mOriginalRawX = ev.rawX
                mOriginalRawY = ev.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                // Only a visible small window can be dragged; outside picture-in-picture mode
                // getSmallWindow is null, so moves fall through to the children.
                val cell = getSmallWindow()?.let {
                    if ((it.rootView as View).visibility == View.VISIBLE) it else null
                } ?: return false
                val isInRect = isTouchPointInView(cell, ev.rawX, ev.rawY)
                // isMoving keeps the drag going after the finger leaves the window's bounds, so a
                // fast move that outruns the window does not drop it.
                if (isInRect || isMoving) {
                    val deltaX = ev.rawX - mOriginalRawX
                    val deltaY = ev.rawY - mOriginalRawY
                    LCLogger.d(
                        TAG,
                        "ACTION_MOVE---- deltaX:$deltaX  deltaY:$deltaY minDistance:$minDistance"
                    )
                    // Shorter moves are ignored and the baseline is not reset, so small movements
                    // add up until together they cross minDistance.
                    if (abs(deltaX) >= minDistance || abs(deltaY) >= minDistance) {
                        val cStart = cell.rootView.layoutParams as AbsoluteLayout.LayoutParams
                        // Adding 0.5 before toInt rounds non-negative values to the nearest pixel:
                        // 100 + 12.6 + 0.5 = 113.1 becomes 113.
                        val l = (cStart.x + ev.rawX - mOriginalRawX + 0.5).toInt()
                        val t = (cStart.y + ev.rawY - mOriginalRawY + 0.5).toInt()

                        // Keeps the window inside the parent: with width 300 in a parent 1080
                        // wide, l = -20 gives 0 and l = 900 gives 780.
                        val left = if (l < 0) {
                            0
                        } else if (cStart.width + l > parentWidth) {
                            parentWidth - cStart.width
                        } else {
                            l
                        }.toInt()

                        val top = if (t < 0) {
                            0
                        } else if (cStart.height + t > parentHeight) {
                            parentHeight - cStart.height
                        } else {
                            t
                        }.toInt()

                        // right and bottom follow the same clamping cases as left and top, so
                        // right - left is always cStart.width and bottom - top is always
                        // cStart.height; dragging moves the window but never resizes it.
                        val right = if (l < 0) {
                            cStart.width
                        } else if (cStart.width + l > parentWidth) {
                            parentWidth
                        } else {
                            cStart.width + l
                        }.toInt()

                        val bottom = if (t < 0) {
                            cStart.height
                        } else if (cStart.height + t > parentHeight) {
                            parentHeight
                        } else {
                            cStart.height + t
                        }.toInt()

                        LCMediaLogger.log(
                            Log.INFO,
                            TAG,
                            "onTouchEvent left:$left top:$top right:$right bottom:$bottom"
                        )
                        // isMoving turns true only when the layout actually changed, which is what
                        // later makes ACTION_UP consume the release.
                        if (setWindowRect(Rect(left, top, right, bottom), cell)) {
                            isMoving = true
                        }
                        // The baseline moves to the current point because the next delta is added
                        // to layout params that already include this move.
                        mOriginalRawX = ev.rawX
                        mOriginalRawY = ev.rawY

                        return true
                    }
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                LCMediaLogger.log(Log.INFO, TAG, "MotionEvent.ACTION_CANCEL isMoving:$isMoving")
                // The cancel still reaches the children, while the small window snaps to a corner.
                marginLayout()
            }

            MotionEvent.ACTION_UP -> {
                LCMediaLogger.log(Log.INFO, TAG, "MotionEvent.ACTION_UP isMoving:$isMoving")
                // Saved before marginLayout because marginLayout clears isMoving.
                val isMove = isMoving
                marginLayout()
                // After a real drag the release is consumed, so children never see it as a click;
                // after a plain tap it passes through.
                return isMove
            }
        }
        // Down events and sub-threshold moves land here, so dispatchTouchEvent hands them to the
        // children.
        return false
    }

    override fun setFillViewColor(fillColor: Int) {
        // Only the resource ID is stored; it is applied at the next onWindowLayout and, for the
        // filler, in updateChildWindows.
        this.fillColor = fillColor
    }

    /**
     * Returns false only when the touch lands inside a visible small window; a null event, no
     * visible small window or a touch elsewhere all return true.
     */
    override fun isIntercepted(event: MotionEvent?): Boolean {
        if (event == null) {
            return true
        }
        val cell = getSmallWindow()?.let {
            if ((it.rootView as View).visibility == View.VISIBLE) it else null
        } ?: return true
        return !isTouchPointInView(cell, event.rawX, event.rawY)
    }

    /**
     * #获取小窗口ID
     */
    fun getSmallWinId(): Int {
        // -1 when not in picture-in-picture mode or when the slot for the small window is empty.
        return getSmallWindow()?.winId ?: -1
    }

    /**
     * #判断是否是小窗口
     * #winId 窗口ID
     */
    override fun isSmallWindow(winId: Int): Boolean {
        // With no small window getSmallWinId is -1, so only a winId of -1 would match.
        return winId == getSmallWinId()
    }


    /**
     * Snaps the small window to a corner. With forceMove it animates straight to the corner of the
     * current mQua; otherwise it checks whether the window already sits on a corner, recomputes
     * mQua from the window's centre and animates only when it is not on a corner.
     */
    override fun marginLayout(forceMove: Boolean) {
        LCMediaLogger.log(
            Log.INFO,
            TAG,
            "upEvent------------------forceMove:$forceMove"
        )
        getSmallWindow()?.let {
            if ((it.rootView as View).visibility != View.VISIBLE) {
                return
            }
            if (forceMove) {
                moveToEdge(it)
            } else {
                val st = it.rootView.layoutParams as AbsoluteLayout.LayoutParams
                LCMediaLogger.log(
                    Log.INFO,
                    TAG,
                    "upEvent------------------st.x:${st.x}  st.y:${st.y}  st.width:${st.width}  st.height:${st.height}  parentWidth:$parentWidth  parentHeight:$parentHeight"
                )
                // A corner position allows for the margins when any exist: in a parent 1080 wide,
                // a window 300 wide with marginRight 20 is on the right edge only at x = 760.
                val isOnEdge = if (margin.hasMargin()) {
                    (st.x == margin.marginLeft || st.x == parentWidth - st.width - margin.marginRight) &&
                            (st.y == margin.marginTop || st.y == parentHeight - st.height - margin.marginBottom)
                } else {
                    (st.x == 0 || st.x == parentWidth - st.width) &&
                            (st.y == 0 || st.y == parentHeight - st.height)
                }

                // The quadrant is updated before moving so moveToEdge targets the corner nearest
                // to where the window was dropped.
                updateViewQuadrant(it)

                if (!isOnEdge) {
                    moveToEdge(it)
                }
            }
        }

        // Cleared even when there is no small window, so a drag flag never outlives its gesture.
        isMoving = false
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A null event or a multi-finger gesture skips drag handling and goes straight to the
        // normal dispatch.
        if (ev?.pointerCount == 1 && processMoveCellWinEvent(ev)) {
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Stops any running animation first so two animations never move the same window, then
     * computes the target top-left for the corner in mQua, inset by the margins. For quadrant 4 in
     * a 1080x1920 parent with a 300x200 window and margins of 20, the target is (760, 1700). An
     * mQua outside 1 to 4 leaves the target at (0, 0).
     */
    private fun moveToEdge(view: LCPlayWindow) {
        moveAnimator.stop()
        val st = view.rootView.layoutParams as AbsoluteLayout.LayoutParams
        var moveDistanceX = 0F
        var moveDistanceY = 0F
        // 象限: 1右上 2左上 3左下 4右下
        when (mQua) {
            2 -> {
                moveDistanceX = (moveDistanceX + margin.marginLeft)
                moveDistanceY = (moveDistanceY + margin.marginTop)
            }

            3 -> {
                moveDistanceX = (moveDistanceX + margin.marginLeft)
                moveDistanceY = (moveDistanceY + parentHeight - st.height - margin.marginBottom)
            }

            1 -> {
                moveDistanceX = (moveDistanceX + parentWidth - st.width - margin.marginRight)
                moveDistanceY = (moveDistanceY + margin.marginTop)
            }

            4 -> {
                moveDistanceX = (moveDistanceX + parentWidth - st.width - margin.marginRight)
                moveDistanceY = (moveDistanceY + parentHeight - st.height - margin.marginBottom)
            }
        }
        LCMediaLogger.log(
            Log.INFO,
            TAG,
            "moveToEdge moveDistanceX:$moveDistanceX moveDistanceY:$moveDistanceY"
        )
        // The animator receives the window view and its target position; the moveAnimator callback
        // writes each frame into the layout params.
        moveAnimator.start(view.rootView, moveDistanceX, moveDistanceY)
    }

    /**
     * Mirrors the small window horizontally, only in picture-in-picture mode: toLeft moves a right
     * corner (1 or 4) to the matching left corner (2 or 3), and otherwise a left corner moves to
     * the right. A window already on the requested side is left alone. isAnimator chooses between
     * an animated move and an immediate full onWindowLayout, which places the window through
     * refreshPIPWindow.
     */
    override fun reverseQuadrant(toLeft: Boolean, isAnimator: Boolean) {
        if (screenMode == 1) {
            LCLogger.d(TAG, "reverseQuadrant  toLeft:$toLeft")
            if (toLeft) {
                when (mQua) {
                    1 -> {
                        mQua = 2
                        // Listeners learn the new quadrant before the window has moved to it.
                        onQuaChanged(mQua)
                        getSmallWindow()?.let {
                            if (isAnimator) {
                                moveToEdge(it)
                            } else {
                                onWindowLayout()
                            }
                        }
                    }

                    4 -> {
                        mQua = 3
                        onQuaChanged(mQua)
                        getSmallWindow()?.let {
                            if (isAnimator) {
                                moveToEdge(it)
                            } else {
                                onWindowLayout()
                            }
                        }
                    }
                }
            } else {
                when (mQua) {
                    2 -> {
                        mQua = 1
                        onQuaChanged(mQua)
                        getSmallWindow()?.let {
                            if (isAnimator) {
                                moveToEdge(it)
                            } else {
                                onWindowLayout()
                            }

                        }
                    }

                    3 -> {
                        mQua = 4
                        onQuaChanged(mQua)
                        getSmallWindow()?.let {
                            if (isAnimator) {
                                moveToEdge(it)
                            } else {
                                onWindowLayout()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks the quadrant by comparing the window's centre, plus the margin of the current
     * quadrant's side, with the parent's midpoint. For a 1080x1920 parent, a window at x 100 and
     * width 300 with a 20 margin gives 100 + 150 + 20 = 270 < 540, so left; at y 1500 and height
     * 200, 1500 + 100 + 20 = 1620 ≥ 960, so bottom, giving quadrant 3.
     */
    private fun updateViewQuadrant(playWindow: LCPlayWindow) {
        val middleX = parentWidth / 2
        val middleY = parentHeight / 2
        val st = playWindow.rootView.layoutParams as AbsoluteLayout.LayoutParams
        // The margin added depends on the quadrant before this update: top or bottom margin for
        // the vertical test and right or left margin for the horizontal test.
        val tmpHorizontal = when (mQua) {
            2, 1 -> {
                margin.marginTop
            }

            else -> {
                margin.marginBottom
            }
        }
        val tmpVerical = when (mQua) {
            1, 4 -> {
                margin.marginRight
            }

            else -> {
                margin.marginLeft
            }
        }
        LCLogger.d(
            TAG,
            "updateViewQuadrant middleX:$middleX   middleY:$middleY  params.x:${st.x}  params.y:${st.y}" +
                    " params.width:${st.width}  params.height:${st.height} tmpHorizontal:$tmpHorizontal tmpVerical:$tmpVerical"
        )
        val last = if (st.x + st.width / 2 + tmpVerical < middleX) {
            if (st.y + st.height / 2 + tmpHorizontal < middleY) {
                2
            } else {
                3
            }
        } else {
            if (st.y + st.height / 2 + tmpHorizontal < middleY) {
                1
            } else {
                4
            }
        }
        LCLogger.d(TAG, "updateViewQuadrant  mQua:$last")
        // onQuaChanged fires only when the quadrant really changes.
        if (mQua != last) {
            mQua = last
            onQuaChanged(mQua)
        }

    }

    /**
     * Returns false when the rectangle matches the current params, which is how the drag handler
     * knows whether the window really moved.
     */
    private fun setWindowRect(rect: Rect, playWindow: LCPlayWindow): Boolean {
        val st = playWindow.rootView.layoutParams as AbsoluteLayout.LayoutParams

        if (st.x == rect.left && st.y == rect.top && st.width == rect.right - rect.left && st.height == rect.bottom - rect.top) {
            return false
        }
        st.x = rect.left
        st.y = rect.top
        st.width = rect.right - rect.left
        st.height = rect.bottom - rect.top
        LCMediaLogger.log(
            Log.INFO,
            TAG,
            "setWindowRect x:${st.x}  y:${st.y}  width:${st.width}  height:${st.height}  ${playWindow.hashCode()}"
        )
        playWindow.rootView.layoutParams = st
        return true
    }

    /**
     * Any running animation is stopped first because this method overwrites the window positions.
     * If only the first window exists it fills the parent. Otherwise it builds either the
     * picture-in-picture layout or the stacked layout, then tells each listener which windows are
     * small and which are big. The background colour is applied in every case.
     */
    override fun onWindowLayout() {
        moveAnimator.stop()
        // The full-screen single-window case needs the first window present and the second absent;
        // a lone second window takes the two-window path.
        val singleWindow = if (firstChildWindow != null && secondChildWindow == null) {
            firstChildWindow
        } else {
            null
        }

        singleWindow?.let {
            refreshSingleFullWindow(it)
        } ?: run {
            LCMediaLogger.log(
                Log.INFO,
                TAG,
                "swapCount:${swapCount}  screenMode:$screenMode parentWidth:$parentWidth  parentHeight:$parentHeight"
            )
            if (screenMode == 1) {
                // The filler strip is hidden in picture-in-picture mode and is shown and placed
                // again by updateChildWindows.
                fillView.visibility = View.GONE
                // True when both windows share the same windowRadio; then the big window fills the
                // whole parent instead of keeping its ratio.
                val isScale1 = firstChildWindow?.windowConfig?.windowRadio ==
                        secondChildWindow?.windowConfig?.windowRadio


                firstChildWindow?.let {
                    // An even swapCount makes the first window big and the second small, and an
                    // odd count reverses this, matching getBigWindow and getSmallWindow.
                    if (swapCount % 2 == 0) {
                        it.rootView.visibility = View.VISIBLE
                        refreshFullWindow(it, isScale1)
                    } else {
                        // The small window is hidden while in picture-in-picture mode or when
                        // isExIntelShow is false, but it is still laid out so it appears in the
                        // right corner when shown again.
                        it.rootView.visibility =
                            if (isInPictureInPictureMode || !it.isExIntelShow)
                                View.INVISIBLE else View.VISIBLE

                        refreshPIPWindow(it)
                    }
                }

                secondChildWindow?.let {
                    if (swapCount % 2 != 0) {
                        it.rootView.visibility = View.VISIBLE
                        refreshFullWindow(it, isScale1)
                    } else {
                        it.rootView.visibility =
                            if (isInPictureInPictureMode || !it.isExIntelShow)
                                View.INVISIBLE else View.VISIBLE
                        refreshPIPWindow(it)
                    }
                }

                // With different ratios the big window is also shifted vertically according to the
                // small window's height.
                if (!isScale1) {
                    refreshFullWindow(
                        if (swapCount % 2 == 0) firstChildWindow else secondChildWindow,
                        if (swapCount % 2 == 0) secondChildWindow else firstChildWindow
                    )
                }
            } else {
                updateChildWindows()
            }

            // The small list is empty outside picture-in-picture mode; the big list holds the one
            // big window in that mode, or both windows when stacked, and the last argument marks
            // picture-in-picture mode.
            val smallCellWindows = arrayListOf<Int>()
            getSmallWindow()?.let {
                smallCellWindows.add(it.winId)
            }

            val bigCellWindows = arrayListOf<Int>()

            if (screenMode == 1) {
                getBigWindow()?.let {
                    bigCellWindows.add(it.winId)
                }
            } else {
                firstChildWindow?.let {
                    bigCellWindows.add(it.winId)
                }
                secondChildWindow?.let {
                    bigCellWindows.add(it.winId)
                }
            }

            onWindowChangeds.forEach {
                it.invoke(smallCellWindows, bigCellWindows, screenMode == 1)
            }
        }

        // fillColor is a resource ID, applied here as this layout's background.
        setBackgroundResource(fillColor)
    }

    /**
     * #画面比例不同时调整大窗口的纵向位置
     */
    private fun refreshFullWindow(bigCell: LCPlayWindow?, smallCell: LCPlayWindow?) {
        // Does nothing unless both windows exist and their heights together fit inside the parent;
        // then the big window's y becomes a quarter of the leftover height. For a parent 1920
        // high, a big window of 608 and a small one of 300 give y = (1920 - 608 - 300) / 4 = 253.
        if (bigCell == null || smallCell == null) {
            return
        }
        val bigSt = bigCell.rootView.layoutParams as AbsoluteLayout.LayoutParams
        val lastX = bigSt.x
        val lastWidth = bigSt.width
        val lastHeight = bigSt.height

        val smallSt = smallCell.rootView.layoutParams as AbsoluteLayout.LayoutParams

        if (bigSt.height + smallSt.height < parentHeight) {
            bigSt.y = (parentHeight - bigSt.height - smallSt.height) / 4
            // x, width and height are written back with the values read above, so only y changes.
            bigSt.x = lastX
            bigSt.height = lastHeight
            bigSt.width = lastWidth
            bigCell.rootView.layoutParams = bigSt
            bigCell.rootView.setPadding(padding, padding, padding, padding)

            // The try guards against the IllegalArgumentException the drawable reset may throw.
            try {
                bigCell.rootView.setBackgroundDrawable(null)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * #刷新分屏模式下两个窗口的布局
     */
    private fun updateChildWindows() {

        // Both windows accept long clicks while stacked; refreshPIPWindow turns this off for the
        // small window.
        firstChildWindow?.supportLongClick(true)

        secondChildWindow?.supportLongClick(true)
        val firstScale = firstChildWindow?.windowConfig?.windowRadio
        val socondScale = secondChildWindow?.windowConfig?.windowRadio
        // Equal ratios, including both being null, split the parent into two equal halves with
        // windowSpace between them. For a parent 1920 high and a gap of 18, each half is 951 high
        // and the lower one starts at y 969.
        if (firstScale == socondScale) {
            firstChildWindow?.let {
                it.rootView.visibility = View.VISIBLE
                val st = it.rootView.layoutParams as AbsoluteLayout.LayoutParams
                if (swapCount % 2 == 0) {
                    st.x = 0
                    st.y = 0
                    st.width = parentWidth
                    st.height = (parentHeight - windowSpace) / 2
                } else {
                    st.x = 0
                    st.y = windowSpace + (parentHeight - windowSpace) / 2
                    st.width = parentWidth
                    st.height = (parentHeight - windowSpace) / 2
                }
                it.rootView.layoutParams = st

                it.rootView.setPadding(0, 0, 0, 0)
                it.rootView.setBackgroundDrawable(null)
            }

            secondChildWindow?.let {
                it.rootView.visibility = View.VISIBLE
                val st = it.rootView.layoutParams as AbsoluteLayout.LayoutParams
                if (swapCount % 2 != 0) {
                    st.x = 0
                    st.y = 0
                    st.width = parentWidth
                    st.height = (parentHeight - windowSpace) / 2
                } else {
                    st.x = 0
                    st.y = windowSpace + (parentHeight - windowSpace) / 2
                    st.width = parentWidth
                    st.height = (parentHeight - windowSpace) / 2
                }
                it.rootView.layoutParams = st

                it.rootView.setPadding(0, 0, 0, 0)
                it.rootView.setBackgroundDrawable(null)
            }

            // The filler covers exactly the gap, from the end of the top half (951 above) for
            // windowSpace pixels.
            val st = fillView.layoutParams as AbsoluteLayout.LayoutParams
            st.x = 0
            st.y = (parentHeight - windowSpace) / 2
            st.height = windowSpace
            st.width = parentWidth
            LCMediaLogger.log(
                Log.INFO,
                TAG,
                "params ${st.x}  ${st.y}  ${st.width}  ${st.height}"
            )
            fillView.layoutParams = st
            fillView.setBackgroundResource(fillColor)
        } else {
            // Each window's height is parentWidth times its ratio, with 9/16 when a ratio is
            // missing. If both heights plus DEFAULT_WINDOW_SPACE exceed the parent, the remaining
            // height is shared in proportion to the ratios: ratios 1.0 and 1.5 in a 1080x1920
            // parent give 1080 + 1620 + 18 > 1920, so 1902 is split into 760.8 and 1141.2.
            fillView.visibility = View.VISIBLE
            val firstS = firstChildWindow?.windowConfig?.windowRadio ?: (9 / 16.0)
            val secondS = secondChildWindow?.windowConfig?.windowRadio ?: (9 / 16.0)
            var firstMeasuredHeight = parentWidth * firstS
            var secondMeasuredHeight = parentWidth * secondS
            val actualWidth = if (firstMeasuredHeight + secondMeasuredHeight + DEFAULT_WINDOW_SPACE.toFloat() > parentHeight) {
                val s = firstS + secondS
                firstMeasuredHeight = (parentHeight - DEFAULT_WINDOW_SPACE) * firstS / s
                secondMeasuredHeight = (parentHeight - DEFAULT_WINDOW_SPACE) * secondS / s
                firstMeasuredHeight / firstS
            } else {
                parentWidth
            }
            LCLogger.d(
                TAG,
                "updateChildWindows firstMeasuredHeight:$firstMeasuredHeight secondMeasuredHeight:$secondMeasuredHeight actualWidth:$actualWidth "
            )


            // The top window starts at y 0 and the bottom window is aligned to the parent's bottom
            // edge, so any spare height falls between them.
            firstChildWindow?.let {
                it.rootView.visibility = View.VISIBLE
                val st = it.rootView.layoutParams as AbsoluteLayout.LayoutParams
                if (swapCount % 2 == 0) {
                    st.x = 0
                    st.y = 0
                    st.width = parentWidth
                    st.height = firstMeasuredHeight.toInt()
                } else {
                    st.x = 0
                    st.y = (parentHeight - firstMeasuredHeight).toInt()
                    st.width = parentWidth
                    st.height = firstMeasuredHeight.toInt()
                }
                LCMediaLogger.log(
                    Log.INFO,
                    TAG,
                    "firstChildWindow $parentWidth  $parentHeight ${st.x} ${st.y} ${st.width} ${st.height}"
                )
                it.rootView.layoutParams = st

                it.rootView.setPadding(0, 0, 0, 0)
                it.rootView.setBackgroundDrawable(null)
            }

            secondChildWindow?.let {
                it.rootView.visibility = View.VISIBLE
                val st = it.rootView.layoutParams as AbsoluteLayout.LayoutParams
                if (swapCount % 2 != 0) {
                    st.x = 0
                    st.y = 0
                    st.width = parentWidth
                    st.height = secondMeasuredHeight.toInt()
                } else {
                    st.x = 0
                    st.y = (parentHeight - secondMeasuredHeight).toInt()
                    st.width = parentWidth
                    st.height = secondMeasuredHeight.toInt()
                }
                LCMediaLogger.log(
                    Log.INFO,
                    TAG,
                    "secondChildWindow $parentWidth  $parentHeight  ${st.x} ${st.y} ${st.width} ${st.height}"
                )
                it.rootView.layoutParams = st

                it.rootView.setPadding(0, 0, 0, 0)
                it.rootView.setBackgroundDrawable(null)
            }

            val st = fillView.layoutParams as AbsoluteLayout.LayoutParams
            st.x = 0
            // The filler sits between the two windows. If their heights together exceed the
            // parent, it is DEFAULT_WINDOW_SPACE high and placed just above the bottom window;
            // otherwise it fills the whole leftover space. Ratios 0.5625 and 1.0 in a 1080x1920
            // parent leave 1920 - 607.5 - 1080 = 232.5, so the filler is 232 high at y 607.
            st.y = if (swapCount % 2 == 0) {
                if (firstMeasuredHeight + secondMeasuredHeight > parentHeight) {
                    st.height = DEFAULT_WINDOW_SPACE
                    (parentHeight - secondMeasuredHeight - DEFAULT_WINDOW_SPACE.toFloat()).toInt()
                } else {
                    st.height = (parentHeight - firstMeasuredHeight - secondMeasuredHeight).toInt()
                    (firstMeasuredHeight).toInt()
                }
            } else {
                if (firstMeasuredHeight + secondMeasuredHeight > parentHeight) {
                    st.height = DEFAULT_WINDOW_SPACE
                    (parentHeight - firstMeasuredHeight - DEFAULT_WINDOW_SPACE.toFloat()).toInt()
                } else {
                    st.height = (parentHeight - firstMeasuredHeight - secondMeasuredHeight).toInt()
                    (secondMeasuredHeight).toInt()
                }
            }

            st.width = parentWidth
            LCMediaLogger.log(
                Log.INFO,
                TAG,
                "params ${st.x}  ${st.y}  ${st.width}  ${st.height}"
            )
            fillView.layoutParams = st
            fillView.setBackgroundResource(fillColor)
        }
    }

    /**
     * #刷新单屏时窗口大小
     */
    private fun refreshSingleFullWindow(playWindow: LCPlayWindow) {
        // Shows the window and makes it fill the parent; if it already does, only the padding and
        // background are cleared, so the layout params are not reassigned.
        playWindow.rootView.visibility = View.VISIBLE
        val st = playWindow.rootView.layoutParams as AbsoluteLayout.LayoutParams
        if (st.x == 0 && st.y == 0 && st.width == parentWidth && st.height == parentHeight) {
            playWindow.rootView.setPadding(0, 0, 0, 0)
            playWindow.rootView.setBackgroundDrawable(null)
            return
        }
        st.x = 0
        st.y = 0
        st.width = parentWidth
        st.height = parentHeight
        playWindow.rootView.layoutParams = st

        playWindow.rootView.setPadding(0, 0, 0, 0)

        playWindow.rootView.setBackgroundDrawable(null)
    }

    /**
     * #设置大窗口画面显示
     */
    private fun refreshFullWindow(playWindow: LCPlayWindow, isScale1: Boolean) {
        // windowRadio is used as height divided by width. Equal ratios give a window filling the
        // parent; otherwise the window keeps its ratio, fitted inside the parent and centred. For
        // a 1080x1920 parent and ratio 0.5625, expectW = 3413 > 1080 makes h = 607.5 and expectH =
        // 607.5 ≤ 1920 keeps w = 1080, so the window is placed at (0, 656).
        playWindow.supportLongClick(true)
        val st = playWindow.rootView.layoutParams as AbsoluteLayout.LayoutParams
        val expectW =
            if (isScale1) parentWidth.toDouble() else parentHeight / playWindow.windowConfig
                .windowRadio
        val expectH =
            if (isScale1) parentHeight.toDouble() else parentWidth * playWindow.windowConfig
                .windowRadio
        // An unchanged window only has its padding and background reset, so its layout params are
        // not reassigned.
        if (st.x == 0 && st.y == 0 && st.width == expectW.toInt() && st.height == expectH.toInt()) {
            playWindow.rootView.setPadding(0, 0, 0, 0)
            playWindow.rootView.setBackgroundDrawable(null)
            return
        }

        val h = if (expectW > parentWidth) {
            parentWidth * playWindow.windowConfig.windowRadio
        } else {
            parentHeight.toDouble()
        }
        val w = if (expectH > parentHeight) {
            parentHeight / playWindow.windowConfig.windowRadio
        } else {
            parentWidth.toDouble()
        }

        st.x = (parentWidth - w.toInt()) / 2
        st.y = (parentHeight - h.toInt()) / 2
        st.width = w.toInt()
        st.height = h.toInt()

        LCLogger.d(
            TAG,
            "refreshFullWindow params.x:${st.x} params.y:${st.y} params.width:${st.width} params.height:${st.height}"
        )
        playWindow.rootView.layoutParams = st

        playWindow.rootView.setPadding(0, 0, 0, 0)
        playWindow.rootView.setBackgroundDrawable(null)
    }

    /**
     * #刷新画中画窗口画面显示
     */
    private fun refreshPIPWindow(playWindow: LCPlayWindow) {
        // The small window does not accept long clicks. Its height is parentWidth × ratio / 3,
        // capped at two thirds of parentHeight in integer arithmetic, and its width is derived
        // back from that height: a 1080x1920 parent with ratio 0.5625 gives height 202 and width
        // 359.
        playWindow.supportLongClick(false)
        val st = playWindow.rootView.layoutParams as AbsoluteLayout.LayoutParams
        val simpWidth = parentWidth * playWindow.windowConfig.windowRadio / 3
        val simpHieght = if (simpWidth > parentHeight * 2 / 3) {
            parentHeight * 2 / 3
        } else {
            simpWidth.toInt()
        }
        val w = (simpHieght / playWindow.windowConfig.windowRadio).toInt()
        LCLogger.d(
            TAG,
            "refreshPIPWindow  mQua:$mQua parentHeight:$parentHeight  simpWidth:$w simpHieght:$simpHieght $margin"
        )

        // Quadrants 2 and 3 sit at the left margin; 4 and any other value sit against the right
        // margin.
        val x = when (mQua) {
            2 -> {
                margin.marginLeft
            }
            4 -> {
                parentWidth - w - margin.marginRight
            }
            3 -> {
                margin.marginLeft
            }
            else -> {
                parentWidth - w - margin.marginRight
            }
        }

        // Quadrants 2 and 1 sit at the top margin; 4 and any other value sit against the bottom
        // margin.
        val y = when (mQua) {
            2 -> {
                margin.marginTop
            }
            1 -> {
                margin.marginTop
            }
            4 -> {
                parentHeight - simpHieght - margin.marginBottom
            }
            else -> {
                parentHeight - simpHieght - margin.marginBottom
            }
        }

        // Even when the position is unchanged, the padding and the gradientDrawable frame are
        // applied again so the small-window look is restored.
        if (st.x == x && st.y == y && st.width == w && st.height == simpHieght) {
            playWindow.rootView.setPadding(padding, padding, padding, padding)
            try {
                playWindow.rootView.setBackgroundDrawable(gradientDrawable)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
            return
        }

        st.x = x
        st.y = y
        st.width = w
        st.height = simpHieght
        playWindow.rootView.layoutParams = st
        playWindow.rootView.setPadding(padding, padding, padding, padding)

        try {
            playWindow.rootView.setBackgroundDrawable(gradientDrawable)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Index 0 sets the first window; any other index sets the second and inserts fillView just
     * after it, starting at full width (-1 is MATCH_PARENT), 200 high at y 100, until the next
     * layout places it. Each added window is made visible with isExIntelShow set to true.
     */
    fun addView(child: LCPlayWindow, index: Int) {
        child.rootView.visibility = View.VISIBLE
        child.isExIntelShow = true
        if (index == 0) {
            firstChildWindow = child
            super.addView(child.rootView, index)
            return
        }
        secondChildWindow = child
        super.addView(child.rootView, index)
        super.addView(fillView, index + 1, AbsoluteLayout.LayoutParams(-1, 200, 0, 100))
    }

    /**
     * #窗口切换
     * #winId 窗口ID
     * #isCallback 是否需要通知外部回调
     */
    override fun swap(winId: Int, isCallback: Boolean) {
        // Ignored while the move animation runs. It swaps only when winId is the current small
        // window, which requires picture-in-picture mode; incrementing swapCount flips the parity
        // and exchanges the big and small roles. Listeners receive the IDs after the swap, with 0
        // when there is no big window.
        LCLogger.d(
            TAG, "swap------winId:$winId isCallback:$isCallback"
        )
        LCMediaLogger.log(Log.INFO, TAG, "swap---------------------moveAnimator.isAnimatoring：${moveAnimator.isAnimatoring}")
        if (moveAnimator.isAnimatoring) {
            return
        }

        getSmallWindow()?.let {
            if (it.winId == winId) {
                swapCount++
                if (isCallback) {
                    onSwapChangeds.forEach {
                        it.invoke(arrayListOf(getSmallWinId()), arrayListOf(getBigWindow()?.winId ?: 0))
                    }
                }
                onWindowLayout()
            }
        }
    }

    /**
     * #设置优先显示窗口
     * #winId 窗口ID
     */
    fun setPriorityWinId(winId: Int) {
        // Makes winId's window the big (or top) one by giving swapCount the matching parity, and
        // re-lays out only when the parity changes. Any winId other than the first window's is
        // treated as the second window.
        if (firstChildWindow?.winId == winId) {
            if (swapCount % 2 != 0) {
                swapCount++
                onWindowLayout()
            }
        } else {
            if (swapCount % 2 == 0) {
                swapCount++
                onWindowLayout()
            }
        }
    }

    /**
     * #是否是画中画模式
     * #isPip true:画中画   false:非画中画
     */
    @Deprecated(message = "#setPipMode(isPip: Boolean, priorityWinId: Int) #代替")
    override fun setPipMode(isPip: Boolean) {
        // Needs a second window, and re-lays out only when the mode really changes.
        if (secondChildWindow == null) {
            return
        }
        val newMode = if (isPip) {
            1
        } else {
            0
        }
        if (screenMode == newMode) {
            return
        }
        screenMode = newMode
        onWindowLayout()
    }

    /**
     * #是否是画中画模式
     * #isPip      true:画中画   false:非画中画
     * #priorityWinId 优先显示的窗口ID
     */
    override fun setPipMode(isPip: Boolean, priorityWinId: Int) {
        // Needs a second window; unlike the older overload it always re-lays out and also gives
        // swapCount the parity that makes priorityWinId's window the big one.
        if (secondChildWindow == null) {
            return
        }
        LCMediaLogger.log(
            Log.INFO,
            TAG,
            "isPip:$isPip priorityWinId:$priorityWinId  swapCount:$swapCount"
        )

        val newMode = if (isPip) {
            1
        } else {
            0
        }

        screenMode = newMode

        if (firstChildWindow?.winId == priorityWinId) {
            if (swapCount % 2 != 0) {
                swapCount++
            }
        } else {
            if (swapCount % 2 == 0) {
                swapCount++
            }
        }
        onWindowLayout()
    }

    /**
     * Null outside picture-in-picture mode; an even swapCount makes the second window small and an
     * odd one makes the first small. Dragging, interception and swapping all rely on this.
     */
    private fun getSmallWindow(): LCPlayWindow? {
        if (screenMode == 1) {
            if (swapCount % 2 == 0) {
                return secondChildWindow
            }
            return firstChildWindow
        }
        return null
    }

    /**
     * The opposite choice from getSmallWindow for the same swapCount, and also null outside
     * picture-in-picture mode.
     */
    private fun getBigWindow(): LCPlayWindow? =
        if (screenMode == 1) {
            if (swapCount % 2 != 0) {
                secondChildWindow
            } else {
                firstChildWindow
            }
        } else {
            null
        }

    /**
     * Holds zero or one window.
     */
    override fun getSmallWindows(): List<LCPlayWindow> {
        val windowList = mutableListOf<LCPlayWindow>()
        getSmallWindow()?.let {
            windowList.add(it)
        }

        return windowList
    }


    /**
     * With both windows present and an odd swapCount, the children at indices 0 and 1, where
     * addView puts the first and second windows, are drawn in reverse order. The first window, now
     * small, is then drawn over the big second window. This only takes effect because the
     * constructor enables custom drawing order.
     */
    override fun getChildDrawingOrder(childCount: Int, drawingPosition: Int): Int {
        if (secondChildWindow != null && firstChildWindow != null) {
            return if (swapCount % 2 != 0) {
                when (drawingPosition) {
                    0 -> 1
                    1 -> 0
                    else -> super.getChildDrawingOrder(childCount, drawingPosition)
                }
            } else {
                super.getChildDrawingOrder(childCount, drawingPosition)
            }
        } else {
            return super.getChildDrawingOrder(childCount, drawingPosition)
        }
    }

    override fun updatePlayStatus(isPlaying: Boolean) {
    }

    fun setWindowSpace(windowSpace: Int) {
        // Values below DEFAULT_WINDOW_SPACE are ignored without notice.
        if (windowSpace < DEFAULT_WINDOW_SPACE) {
            return
        }
        this.windowSpace = windowSpace
    }


    /**
     * #清理子控件
     */
    override fun removeView() {
        // The first window stays and is made to fill the parent, while the second window and the
        // filler leave the layout. swapCount, mQua and screenMode are reset; mQua returns to 3
        // even where the constructor would pick 4 for right-to-left locales.
        firstChildWindow?.let {
            refreshSingleFullWindow(it)
        }
        secondChildWindow?.let {
            removeView(it.rootView)
            removeView(fillView)
        }
        swapCount = 0
        mQua = 3
        screenMode = 3
        secondChildWindow = null
    }

    /**
     * #销毁
     */
    override fun onDestroy() {
        // The animator is stopped after removing the views so no frame moves a detached window
        // afterwards.
        removeView()
        moveAnimator.stop()
    }

    /**
     * The one- and two-argument constructors both delegate to the three-argument one.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // Custom drawing order is enabled so getChildDrawingOrder can keep the small window on
        // top. The starting quadrant is 4 (bottom right) for a right-to-left locale and 3 (bottom
        // left) otherwise.
        setChildrenDrawingOrderEnabled(true)
        mQua = if (TextUtilsCompat.getLayoutDirectionFromLocale(context.resources.configuration.locale) == View.LAYOUT_DIRECTION_RTL) {
            4
        } else {
            3
        }
    }
}
