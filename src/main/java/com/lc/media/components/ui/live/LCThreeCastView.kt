/*
 * Arranges several video play windows inside one container and keeps a movable pointer in sync
 * with them. The layout depends on screenMode: 0 stacks the windows vertically, 2 gives the main
 * window its own full-width row beside a two-column grid, and any other value shows big windows
 * with the small ones inside the draggable shapeView. onWindowLayout computes each rectangle from
 * parentWidth, parentHeight and each window's order and windowRadio, then reports the window id
 * groups to onWindowChangeds. The parity of swapCount decides whether mainWindow is big or small,
 * and swap, rectifyWindow, getSmallWindows, getBigWindows and getChildDrawingOrder all read it.
 * Touches on shapeView drag it through moveSmallWindowLayout, and on release marginLayout snaps it
 * to a corner through moveAnimator.
 */
package com.lc.media.components.ui.live

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.AbsoluteLayout
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.text.TextUtilsCompat
import com.lc.media.components.log.LCMediaLogger
import com.lc.media.components.ui.BaseMultiCastLayout
import com.lc.media.components.ui.LCPlayWindow
import com.lc.media.components.ui.LCPointToPointView
import com.lc.media.components.ui.animator.LCWindowMoveAnimator
import com.lorreno.common.log.LCLogger
import kotlin.math.abs

class LCThreeCastView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    BaseMultiCastLayout(context, attrs, defStyleAttr) {

    /**
     * Last pointer position, stored as ratios within the window it fell in. It is null until the
     * pointer first lands in a window and is cleared when the point view is closed. onWindowLayout
     * uses it to put the pointer back at the same relative spot after the windows move.
     */
    private var windowPoint: LCWindowPoint? = null
    /**
     * Windows in the order they were added. getChildDrawingOrder uses an index in this list as a
     * child position.
     */
    private val playWindows = arrayListOf<LCPlayWindow>()

    /**
     * On each frame the callback gets view v and its new edges. It writes them into v's params
     * only when they differ, then lays the small windows out over the same rectangle. In this
     * class, start is called only from moveToEdge, and always with shapeView.
     */
    private val moveAnimator by lazy {
        LCWindowMoveAnimator { v, left, top, right, bottom ->
            val st = v.layoutParams as AbsoluteLayout.LayoutParams
            if (st.x != left || st.y != top || st.width != right - left || st.height != bottom - top) {
                st.x = left
                st.y = top
                st.width = right - left
                st.height = bottom - top
                LCMediaLogger.log(
                    4,
                    TAG,
                    "LCWindowMoveAnimator setWindowRect------- x:${st.x}  y:${st.y}  width:${st.width}  height:${st.height}  ${v.hashCode()}"
                )
                moveSmallWindowLayout(left, top, right, bottom)
            }
        }
    }

    /**
     * Container whose rectangle encloses the small windows in big+small mode. Dragging and
     * snapping move this rectangle.
     */
    private val shapeView by lazy {
        ImageView(context).apply {
            background = gradientDrawable
        }
    }

    init {
        setChildrenDrawingOrderEnabled(true)//是否开启改变绘制顺序,开启，通过调用getChildDrawingOrder(int, int)确定每个子级的绘图顺序
        // Starts in the left/right layout, the mode 2 branch of onWindowLayout.
        screenMode = 2
        // 从右到左的布局默认右下角（象限4），否则左下角（象限3）
        mQua =
            if (TextUtilsCompat.getLayoutDirectionFromLocale(context.resources.configuration.locale) == 1) {
                4
            } else {
                3
            }
    }

    /**
     * Hiding the point view also forgets the stored pointer. It resets the point to the default
     * for the current mode: initPointFull for mode 0 and initPointLeftRight for every other mode,
     * so the next layout cannot restore a stale position.
     */
    fun openPointView(isOpen:Boolean){
        pointView?.visibility = if(isOpen) View.VISIBLE else View.GONE
        if(!isOpen){
            windowPoint = null
            if(screenMode == 0){
                pointView?.initPointFull()
            }else{
                pointView?.initPointLeftRight()
            }
        }
    }

    /**
     * pointView 是一个全屏容器，在容器内移动点来获取像素位置
     */
    internal var pointView: LCPointToPointView? = null
        set(value) {
            field = value
            if (value == null) {
                return
            }
            // The callback is replaced on every assignment. Each window's on-screen rectangle is
            // tested, edges included, and on a hit the point is reported scaled to 0..SAAS_8191
            // and stored as 0..1 ratios. Example: rect left 100, right 500 and pointX 300 give
            // (300-100)/400*8191 = 4095.5 and radioX 0.5. A point on an edge shared by two windows
            // matches both, and the later window in playWindows is the one kept in windowPoint.
            value.onPointChanged = { pointX, pointY ->
                playWindows.forEach { w ->
                    val rect = getWindowRect(w)
                    LCMediaLogger.log(
                        4,
                        TAG,
                        "onPointChanged pointX:$pointX pointY:$pointY rect:$rect"
                    )
                    if (pointX >= rect.left && pointX <= rect.right && pointY >= rect.top && pointY <= rect.bottom) {
                        val tempX = (pointX - rect.left) / (rect.right - rect.left) * SAAS_8191
                        val tempY = (pointY - rect.top) / (rect.bottom - rect.top) * SAAS_8191
                        LCMediaLogger.log(
                            4,
                            TAG,
                            "onPointChanged tempX:$tempX tempY:$tempY"
                        )
                        pointChanged?.invoke(w.winId, tempX, tempY)
                        // 计算比例，用于后续其他地方使用
                        val radioX = (pointX - rect.left).toDouble() / (rect.right - rect.left)
                        val radioY = (pointY - rect.top).toDouble() / (rect.bottom - rect.top)
                        LCMediaLogger.log(
                            4,
                            TAG,
                            "onPointChanged radioX:$radioX radioY:$radioY  windId:${w.winId}"
                        )
                        if (windowPoint == null) {
                            windowPoint =
                                LCWindowPoint(w.winId, radioX, radioY)
                        } else {
                            windowPoint?.winId = w.winId
                            windowPoint?.pointX = radioX
                            windowPoint?.pointY = radioY
                        }
                    }
                }
            }
        }
    /**
     * Receives the window id plus the mapped x and y. It is set directly or through
     * onPointChanged(callback).
     */
    internal var pointChanged: ((Int, Float, Float) -> Unit)? = null

    /**
     * Background and padding are cleared so the rectangles set later are exactly the visible area.
     * shapeView is added only when the child count reaches three, so adding more windows never
     * adds it a second time.
     */
    fun addView(playWindow: LCPlayWindow) {
        playWindow.rootView.setBackgroundDrawable(null)
        playWindow.rootView.setPadding(0, 0, 0, 0)
        playWindows.add(playWindow)
        super.addView(playWindow.rootView)
        if (childCount == 3) {
            super.addView(shapeView)
        }
    }

    fun onPointChanged(pointChanged: (Int, Float, Float) -> Unit) {
        this.pointChanged = pointChanged
    }

    /**
     * Uses the on-screen position plus the measured size. The result is in screen coordinates and
     * reflects the last measure pass, not params set since then.
     */
    private fun getWindowRect(playWindow: LCPlayWindow): Rect {
        val location = IntArray(2)
        playWindow.rootView.getLocationOnScreen(location)
        val startX = location[0].toFloat()
        val startY = location[1].toFloat()
        val endX = startX + playWindow.rootView.measuredWidth
        val endY = startY + playWindow.rootView.measuredHeight
        return Rect(
            startX.toInt(),
            startY.toInt(),
            endX.toInt(),
            endY.toInt()
        )
    }

    /**
     * Aligns swapCount parity with the lowest-order window. If that window has stdVideoOrder,
     * swapCount becomes even (0); otherwise it becomes odd (1), so mainWindow is big only when it
     * comes first in order. A count that already has the right parity is left alone. An empty
     * playWindows makes index 0 throw, and the catch swallows that.
     */
    fun rectifyWindow(){
        try {
            when(playWindows.sortedBy { it.windowConfig.order }[0].windowConfig.stdVideoOrder){
                true -> {
                    if (swapCount % 2 != 0) swapCount = 0
                }
                false -> {
                    if (swapCount % 2 == 0) swapCount = 1
                }
            }
            LCLogger.d(TAG,"rectifyWindow----- swapCount:$swapCount")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only mode 1 has small windows here. With an even swapCount every window except mainWindow is
     * small; with an odd swapCount only mainWindow is small, and every other id falls through to
     * false.
     */
    override fun isSmallWindow(winId: Int): Boolean {
        if (screenMode == 1) {
            if (swapCount % 2 == 0) {
                return winId != mainWindow.winId
            } else {
                if (winId == mainWindow.winId) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * First window flagged stdVideoOrder, or the last one added when none is flagged. It throws
     * NoSuchElementException if playWindows is empty.
     */
    private val mainWindow: LCPlayWindow
        get() {
            return playWindows.firstOrNull { it.windowConfig.stdVideoOrder }
                ?: playWindows.last()
        }

    /**
     * Returns false only for a non-null event in mode 1 whose raw position lies on shapeView.
     * Every other case, null included, returns true.
     */
    override fun isIntercepted(event: MotionEvent?): Boolean {
        if (event != null) {
            if (screenMode != 1) {
                return true
            }
            return !isTouchPointInView(shapeView, event.rawX, event.rawY)
        }
        return true
    }

    /**
     * Only single-pointer events are offered to the drag handler. When it consumes one, the
     * children never see it.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && event.pointerCount == 1) {
            if (processMoveCellWinEvent(event)) {
                return true
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Only mode 1 responds, and only a quadrant on the opposite side changes. toLeft turns 1 into
     * 2 and 4 into 3; otherwise 2 becomes 1 and 3 becomes 4, keeping top or bottom. Any other
     * combination leaves mQua unchanged and fires no callback. After a change, shapeView either
     * animates to its new corner or the whole layout is redone at once.
     */
    override fun reverseQuadrant(toLeft: Boolean, isAnimator: Boolean) {
        if (screenMode == 1) {
            LCLogger.d(TAG, "reverseQuadrant  toLeft:$toLeft")
            if (toLeft) {
                //横向颠倒时，象限从右改变到左
                when (mQua) {
                    1 -> {
                        mQua = 2
                        onQuaChanged.invoke(mQua)
                        if (isAnimator) {
                            moveToEdge(shapeView)
                        } else {
                            onWindowLayout()
                        }
                    }

                    4 -> {
                        mQua = 3
                        onQuaChanged.invoke(mQua)
                        if (isAnimator) {
                            moveToEdge(shapeView)
                        } else {
                            onWindowLayout()
                        }
                    }
                }
            } else {
                //横向颠倒时，象限从左改变到右
                when (mQua) {
                    2 -> {
                        mQua = 1
                        onQuaChanged.invoke(mQua)
                        if (isAnimator) {
                            moveToEdge(shapeView)
                        } else {
                            onWindowLayout()
                        }
                    }

                    3 -> {
                        mQua = 4
                        onQuaChanged.invoke(mQua)
                        if (isAnimator) {
                            moveToEdge(shapeView)
                        } else {
                            onWindowLayout()
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the point view's vertical margins inside its FrameLayout parent so that it stays off
     * the main window's area. A missing point view is skipped, and any failure is caught and
     * printed.
     */
    private fun updatePointViewLayout(marginTop: Int, marginBottom: Int) {
        try {
            LCMediaLogger.log(
                4,
                TAG,
                "updatePointViewLayout marginTop:$marginTop marginBottom:$marginBottom"
            )
            val pointView = this.pointView
            if (pointView != null) {
                val st = pointView.layoutParams as FrameLayout.LayoutParams
                st.topMargin = marginTop
                st.bottomMargin = marginBottom + 1
                pointView.layoutParams = st
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 子窗口布局
     */
    override fun onWindowLayout() {
        // A running animation would keep writing shapeView's params over the rectangles computed
        // here, so it is stopped first.
        moveAnimator.stop()
        if (playWindows.isNotEmpty()) {
            LCLogger.d(
                TAG,
                "onWindowLayout-----  isInPictureInPictureMode:$isInPictureInPictureMode parentWidth:$parentWidth parentHeight:$parentHeight ${hashCode()}"
            )
            // In picture-in-picture, only windows with stdVideoOrder are shown, each filling the
            // parent. If no window has that flag, every window is hidden.
            if (isInPictureInPictureMode) {
                playWindows.forEach { w ->
                    if (w.windowConfig.stdVideoOrder) {
                        setWindowRect(0, 0, parentWidth, parentHeight, w)
                        w.rootView.visibility = View.VISIBLE
                    } else {
                        w.rootView.visibility = View.GONE
                    }
                }
                return
            }
            // Undoes any hiding done by picture-in-picture or expandWindow before laying out
            // again.
            playWindows.forEach { w ->
                w.rootView.visibility = View.VISIBLE
            }
            // Positions follow windowConfig.order, not the order in which windows were added.
            val windows = this.playWindows.sortedBy { it.windowConfig.order }
            LCLogger.d(TAG, "onWindowLayout-----  screenMode:$screenMode")
            windows.forEach {
                LCLogger.d(
                    TAG,
                    "onWindowLayout-----  playWindow:${it.windowConfig}"
                )
            }
            when (screenMode) {
                /**上下*/
                0 -> {
                    shapeView.visibility = View.INVISIBLE
                    // Equal heights with DEFAULT_WINDOW_SPACE between rows. Example: parentHeight
                    // 1000 and three windows give (1000 - 2*18)/3 = 321, so the tops are 0, 339
                    // and 678.
                    val height =
                        (parentHeight - windows.size.minus(1) * DEFAULT_WINDOW_SPACE) / windows.size
                    windows.forEachIndexed { index, playWindow ->
                        playWindow.supportLongClick(true)
                        setWindowRect(
                            0,
                            index * height + index * DEFAULT_WINDOW_SPACE,
                            parentWidth,
                            height,
                            playWindow
                        )
                    }
                    // The point view is kept off one row. It starts below the first row when the
                    // first window is the main one; otherwise it stops one row above the bottom.
                    val isFirstMainWindow = windows[0].windowConfig.stdVideoOrder
                    val marginTop = if(isFirstMainWindow) height + DEFAULT_WINDOW_SPACE else 0
                    val marginBottom = if(isFirstMainWindow) 0 else height + DEFAULT_WINDOW_SPACE
                    updatePointViewLayout(marginTop,marginBottom)
                    // In this mode the first list is empty and all ids go in the second, in layout
                    // order, with false as the flag.
                    onWindowChangeds.forEach {
                        it.invoke(
                            arrayListOf(),
                            windows.map { w -> w.winId },
                            false
                        )
                    }
                    // Restores the stored pointer: ratio times the window's new size plus its
                    // origin gives a position in this layout, and subtracting marginTop shifts it
                    // by the point view's top margin. windowPoint!! is non-null here because a
                    // null winId matches no window. Example: st.x 0, st.width 1000 and pointX 0.25
                    // give left 250.
                    pointView?.let {
                        val targetWindowId = windowPoint?.winId
                        val targetPlayWindow = windows.firstOrNull { w -> w.winId == targetWindowId }
                        if (targetPlayWindow != null) {
                            val st = targetPlayWindow.rootView.layoutParams as AbsoluteLayout.LayoutParams
                            LCMediaLogger.log(
                                4,
                                TAG,
                                "windowPoint:$windowPoint  winId:${targetPlayWindow.winId}  st.width:${st.width}  st.height:${st.height}  st.x:${st.x}  st.y:${st.y}"
                            )
                            val left = st.x + windowPoint!!.pointX * st.width
                            val top = st.y + windowPoint!!.pointY * st.height
                            it.setPoint(left.toFloat(), (top - marginTop).toFloat())
                        } else {
                            it.initPointFull()
                        }
                    }
                }
                /**左右*/
                2 -> {
                    shapeView.visibility = View.INVISIBLE
                    // Example: parentWidth 1080, parentHeight 1920, three windows, windowRadio
                    // 0.75 and the main window first give width 540, height 405, rowHeight 423 and
                    // totalHeight 423*(3/2) = 423. The main window gets (0, 0, 1080, 1497).
                    // Windows 1 and 2 get x 0 and x 540 at y 1920 - 423 + 18 = 1515, ending
                    // exactly at 1920.
                    val width = parentWidth / 2
                    // 是否为奇数
                    val isSingle = windows.size % 2 != 0
                    val isFirstMainWindow = windows[0].windowConfig.stdVideoOrder
                    val stdIndex = if(isFirstMainWindow) 0 else windows.size - 1
                    // 单个window的高度
                    val height = (width * windows[0].windowConfig.windowRadio).toInt()
                    // 一行间距+一个window的总高度
                    val rowHeight = height + DEFAULT_WINDOW_SPACE
                    // windows行数*(高度+间距)=消耗的总高
                    val totalHeight = rowHeight * (windows.size / 2)
                    windows.forEachIndexed { index, playWindow ->
                        playWindow.supportLongClick(true)
                        LCLogger.d(
                            TAG,
                            "SCREEN_LEFT_RIGHT----- ${playWindow.windowConfig}"
                        )
                        // Only with an odd count does the main window get a full-width row of its
                        // own; with an even count it is placed in the grid like the others. Its
                        // row takes the leftover height, at the top if it is first in order and
                        // below the grid otherwise.
                        if (stdIndex == index && isSingle) {
                            setWindowRect(
                                0,
                                if(stdIndex == 0) 0 else totalHeight,
                                parentWidth,
                                parentHeight - totalHeight,
                                playWindow
                            )
                        } else {
                            // With the main window first, grid cells are numbered from index 1 and
                            // start one spacing below the main row. Otherwise index 0 starts at
                            // the top and the grid fills downward.
                            if(isFirstMainWindow){
                                setWindowRect(
                                    (index - 1) % 2 * width,
                                    parentHeight - totalHeight + DEFAULT_WINDOW_SPACE + (index -1) / 2 * rowHeight,
                                    width, height, playWindow
                                )
                            }else{
                                setWindowRect(
                                    index % 2 * width, index / 2 * rowHeight, width, height, playWindow
                                )
                            }
                        }
                    }
                    val marginTop = if(isFirstMainWindow) parentHeight - totalHeight + DEFAULT_WINDOW_SPACE else 0
                    val marginBottom = if(isFirstMainWindow) 0 else parentHeight - totalHeight + DEFAULT_WINDOW_SPACE
                    // 根据主窗口位置设置pointView的上下边距
                    updatePointViewLayout(marginTop,marginBottom)
                    // The first list holds the non-main ids, the second holds the main id alone,
                    // and the flag is false.
                    val normalWindow = windows[stdIndex]
                    onWindowChangeds.forEach {
                        it.invoke(
                            windows.filter { w -> w.winId != normalWindow.winId }
                                .map { w -> w.winId },
                            windows.filter { w -> w.winId == normalWindow.winId }
                                .map { w -> w.winId },
                            false
                        )
                    }
                    // Restores the pointer the same way as the vertical mode. It falls back to the
                    // left/right default point when the stored window is not found.
                    pointView?.let {
                        val targetWindowId = windowPoint?.winId
                        val targetPlayWindow = windows.firstOrNull { w -> w.winId == targetWindowId }
                        if (targetPlayWindow != null) {
                            val st = targetPlayWindow.rootView.layoutParams as AbsoluteLayout.LayoutParams
                            LCMediaLogger.log(
                                4,
                                TAG,
                                "windowPoint:$windowPoint  winId:${targetPlayWindow.winId}  st.width:${st.width}  st.height:${st.height}  st.x:${st.x}  st.y:${st.y}"
                            )
                            val left = st.x + windowPoint!!.pointX * st.width
                            val top = st.y + windowPoint!!.pointY * st.height
                            it.setPoint(left.toFloat(), (top - marginTop).toFloat())
                        } else {
                            it.initPointLeftRight()
                        }
                    }
                }
                /**大+小*/
                else -> {
                    // showShapeView, reached through onSmallWindowLayout, hides it again when no
                    // small window is visible.
                    shapeView.visibility = View.VISIBLE
                    val isFirstMainWindow = windows[0].windowConfig.stdVideoOrder
                    LCMediaLogger.log(
                        4,
                        TAG,
                        "SCREEN_HALF  isFirstMainWindow:$isFirstMainWindow swapCount:$swapCount "
                    )
                    // A window is sized here only while it is big: the main window while swapCount
                    // is even, the others while it is odd. The small ones are placed afterwards by
                    // onSmallWindowLayout. The main window is taken to be index 0 or the last
                    // index, depending on whether the first window in order has stdVideoOrder.
                    windows.forEachIndexed { index, playWindow ->
                        if (isFirstMainWindow && index == 0 || !isFirstMainWindow && index == windows.size - 1) {
                            // 主窗口：未交换时居中并占满高度
                            if (swapCount % 2 == 0) {
                                // Width follows from the full height and the window's ratio, and
                                // the window is centred horizontally. Example: parentHeight 1080,
                                // windowRadio 0.5625 and parentWidth 2340 give width 1920 and left
                                // 210.
                                val width = parentHeight / playWindow.windowConfig.windowRadio
                                playWindow.supportLongClick(true)
                                setWindowRect(
                                    ((parentWidth - width) / 2).toInt(),
                                    0,
                                    width.toInt(),
                                    parentHeight,
                                    playWindow
                                )
                            }
                        } else {
                            // 其余窗口：交换后横向平分宽度并垂直居中
                            if (swapCount % 2 != 0) {
                                // Example: parentWidth 2340, parentHeight 1080, three windows and
                                // windowRadio 0.5625 give width 1170, height 658.125 and top (1080
                                // - 658.125)/2 = 210.9375, truncated to 210. The column drops by
                                // one when the main window is index 0, so the others start at x 0.
                                val width = parentWidth / (windows.size - 1)
                                val height = width * playWindow.windowConfig.windowRadio
                                val column = if (isFirstMainWindow) index - 1 else index
                                playWindow.supportLongClick(true)
                                setWindowRect(
                                    column * width,
                                    ((parentHeight - height) / 2).toInt(),
                                    width,
                                    height.toInt(),
                                    playWindow
                                )
                            }
                        }
                    }
                    // Small windows and shapeView are placed after the big ones. The listeners
                    // then get the small ids, the big ids and true.
                    onSmallWindowLayout()
                    onWindowChangeds.forEach {
                        it.invoke(
                            getSmallWindows().map { w -> w.winId },
                            getBigWindows().map { w -> w.winId },
                            true
                        )
                    }
                }
            }
        }
    }

    /**
     * 将小窗口容器及其中的小窗口移动到指定位置
     */
    internal fun moveSmallWindowLayout(left: Int, top: Int, right: Int, bottom: Int):Boolean {
        // Places shapeView at the given edges and splits its width among the small windows, inset
        // by padding. Example: width 600, padding 20 and two small windows give width2 290 at
        // left+10 and left+300, each height-40 tall. Returns whether shapeView's rectangle
        // changed; with no small windows nothing moves and the result is false.
        val smallWindows = getSmallWindows()
        if (smallWindows.isNotEmpty()) {
            val width = right - left
            val height = bottom - top
            val result = setWindowRect(left, top, width, height, shapeView)
            val width2 = (width - padding) / smallWindows.size
            val height2 = height - padding * 2
            smallWindows.forEachIndexed { index, playWindow ->
                setWindowRect(
                    left + padding / 2 + width2 * index,
                    top + padding,
                    width2,
                    height2,
                    playWindow
                )
            }
            return result
        }
        return false
    }

    /**
     * 全局窗口触摸事件处理
     *
     * @param ev 触摸事件参数
     * @return Boolean 是否处理事件，true 代表处理事件不下发，false 表示继续下发
     */
    private fun processMoveCellWinEvent(ev: MotionEvent?): Boolean {
        // DOWN always returns false, and UP returns false unless a drag happened, so children
        // still receive taps.
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                isMoving = false
                mOriginalRawX = ev.rawX
                mOriginalRawY = ev.rawY
                mLastTouchDownTime = System.currentTimeMillis()
            }

            MotionEvent.ACTION_MOVE -> {
                // Once a drag has started it continues even if the finger leaves shapeView,
                // because isMoving keeps the view selected.
                val view = if (isTouchPointInView(shapeView, ev.rawX, ev.rawY) || isMoving) {
                    shapeView
                } else null
                if (screenMode == 1 && view != null) {
                    val deltaX: Float = ev.rawX - mOriginalRawX
                    val deltaY: Float = ev.rawY - mOriginalRawY
                    LCLogger.d(
                        TAG,
                        "ACTION_MOVE---- deltaX:$deltaX  deltaY:$deltaY minDistance:$minDistance"
                    )
                    // 横竖移动距离是否大于最小移动距离，大于，则代表有效移动
                    if (abs(deltaX) < minDistance && abs(deltaY) < minDistance) {
                        // The reference point is not updated here, so small movements add up until
                        // one axis passes minDistance.
                        return false
                    }
                    val st = view.layoutParams as AbsoluteLayout.LayoutParams
                    // The new top-left is the current params plus the finger movement, rounded to
                    // the nearest pixel by adding 0.5 before truncation.
                    val tempDeltaX = (st.x + ev.rawX - mOriginalRawX + 0.5).toInt()
                    val tempDeltaY = (st.y + ev.rawY - mOriginalRawY + 0.5).toInt()
                    LCMediaLogger.log(
                        4,
                        TAG,
                        "onTouchEvent deltaX:$tempDeltaX deltaY:$tempDeltaY layoutParams.width:${st.width} ayoutParams.height:${st.height}"
                    )
                    //左上角的点x点y坐标
                    val left = if (tempDeltaX < 0) {
                        0
                    } else if (st.width + tempDeltaX > parentWidth) {
                        parentWidth - st.width
                    } else {
                        tempDeltaX
                    }
                    // Both axes are clamped so shapeView stays inside the parent at its current
                    // size. Example: parentWidth 1000, st.width 300 and tempDeltaX 800 give left
                    // 700 and right 1000; tempDeltaX -20 gives left 0 and right 300.
                    val top = if (tempDeltaY < 0) {
                        0
                    } else if (st.height + tempDeltaY > parentHeight) {
                        parentHeight - st.height
                    } else {
                        tempDeltaY
                    }
                    //右下角的点x点y坐标
                    val right = if (tempDeltaX < 0) {
                        st.width
                    } else if (st.width + tempDeltaX > parentWidth) {
                        parentWidth
                    } else {
                        tempDeltaX + st.width
                    }
                    val bottom = if (tempDeltaY < 0) {
                        st.height
                    } else if (st.height + tempDeltaY > parentHeight) {
                        parentHeight
                    } else {
                        st.height + tempDeltaY
                    }
                    LCMediaLogger.log(
                        4,
                        TAG,
                        "onTouchEvent left:$left top:$top right:$right bottom:$bottom"
                    )
                    // isMoving turns true only when the rectangle actually changes, so a drag held
                    // at the clamp does not start a move.
                    if (moveSmallWindowLayout(left,top,right,bottom)) {
                        isMoving = true
                    }
                    // Moving the reference point to the current finger position makes the next
                    // delta count from here.
                    mOriginalRawX = ev.rawX
                    mOriginalRawY = ev.rawY
                    return true
                }
            }

            MotionEvent.ACTION_UP -> {
                // Releasing after a real drag snaps shapeView to an edge and consumes the up
                // event, so no child handles it.
                if (screenMode == 1 && isMoving) {
                    marginLayout()
                    return true
                }
            }
        }
        return false
    }

    /**
     * forceMove sends shapeView to the corner of the current quadrant without rechecking it.
     * Otherwise the quadrant is recomputed from where shapeView was dropped, and it animates only
     * if it is not already at a corner. While shapeView is not visible nothing happens, and
     * isMoving is left unchanged.
     */
    override fun marginLayout(forceMove: Boolean) {
        LCMediaLogger.log(
            4, TAG,
            "upEvent------------------forceMove:$forceMove"
        )
        val shapView = shapeView
        if (shapView.visibility == View.VISIBLE) {
            if (forceMove) {
                moveToEdge(shapView)
            } else {
                val st = shapView.layoutParams as AbsoluteLayout.LayoutParams
                LCMediaLogger.log(
                    4, TAG,
                    "upEvent------------------st.x:${st.x}  st.y:${st.y}  st.width:${st.width}  st.height:${st.height}  parentWidth:$parentWidth  parentHeight:$parentHeight"
                )
                // 是否达到边缘
                val reachedEdge = when (margin.hasMargin()) {
                    true -> {
                        (st.x == margin.marginLeft || st.x == parentWidth - st.width - margin.marginRight)
                                && (st.y == margin.marginTop || st.y == parentHeight - st.height - margin.marginBottom)
                    }

                    false -> {
                        (st.x == 0 || st.x == parentWidth - st.width) && (st.y == 0 || st.y == parentHeight - st.height)
                    }
                }
                // The quadrant is updated even when shapeView already sits at a corner, so
                // listeners learn the new corner before any animation starts.
                updateViewQuadrant(shapView)
                if (!reachedEdge) {
                    moveToEdge(shapView)
                }
            }
            isMoving = false
        }
    }

    /**
     * 子窗口全屏
     */
    fun expandWindow(winId: Int, isExpand: Boolean) {
        // Only the currently big windows are affected.
        val windows = getBigWindows()
        if (isExpand) {
            windows.forEach {
                if (it.winId == winId) {
                    it.rootView.visibility = View.VISIBLE
                    // The expanded window fills the height and is centred, sized the same way as
                    // the unswapped main window in onWindowLayout. Every other big window is
                    // hidden.
                    val width = parentHeight / it.windowConfig.windowRadio
                    setWindowRect(
                        ((parentWidth - width) / 2).toInt(),
                        0,
                        width.toInt(),
                        parentHeight,
                        it
                    )
                } else {
                    it.rootView.visibility = View.GONE
                }
            }
        } else {
            windows.forEachIndexed { index, playWindow ->
                playWindow.rootView.visibility = View.VISIBLE
                // Collapsing shares the width equally and centres each window vertically. A single
                // big window takes the full width.
                val width = parentWidth / windows.size
                val height = width * playWindow.windowConfig.windowRadio
                setWindowRect(
                    width * index,
                    ((parentHeight - height) / 2).toInt(),
                    width,
                    height.toInt(), playWindow
                )
            }
        }
    }

    /**
     * 更新象限（1 右上，2 左上，3 左下，4 右下）
     */
    private fun updateViewQuadrant(shapView: View) {
        // Chooses the quadrant by comparing shapeView's centre, shifted by the margins of the
        // current quadrant's sides, with the parent's midpoint. Example: parentWidth 1000,
        // parentHeight 600, x 100, width 200, y 400, height 100 and zero margins give centre (200,
        // 450), which is left and lower, so quadrant 3. onQuaChanged fires only when the value
        // changes.
        val middleX = parentWidth / 2
        val middleY = parentHeight / 2
        val st = shapView.layoutParams as AbsoluteLayout.LayoutParams
        val tmpHorizontal =
            if (mQua == 1 || mQua == 2) margin.marginTop else margin.marginBottom
        val tmpVertical =
            if (mQua == 1 || mQua == 4) margin.marginRight else margin.marginLeft
        LCLogger.d(
            TAG,
            "updateViewQuadrant middleX:$middleX   middleY:$middleY  params.x:${st.x}  params.y:${st.y} params.width:${st.width}  params.height:${st.height} tmpHorizontal:$tmpHorizontal tmpVerical:$tmpVertical"
        )
        val newQua = if (st.x + st.width / 2 + tmpVertical < middleX) {
            if (st.y + st.height / 2 + tmpHorizontal < middleY) 2 else 3
        } else {
            if (st.y + st.height / 2 + tmpHorizontal < middleY) 1 else 4
        }
        LCLogger.d(TAG, "updateViewQuadrant  mQua:$newQua")
        if (mQua != newQua) {
            mQua = newQua
            onQuaChanged.invoke(mQua)
        }
    }

    /**
     * 移动到边缘
     *
     */
    private fun moveToEdge(shapView: View) {
        // Stopped first so the new target replaces any running animation. The two values are the
        // target corner's left and top inside the parent, inset by margin; an mQua outside 1..4
        // leaves both at 0.
        moveAnimator.stop()
        val st = shapView.layoutParams as AbsoluteLayout.LayoutParams

        var moveDistanceX = 0f
        var moveDistanceY = 0f
        when (mQua) {
            1 -> {
                //象限一：右上角
                moveDistanceX = (parentWidth - st.width - margin.marginRight).toFloat()
                moveDistanceY = (margin.marginTop).toFloat()
            }

            2 -> {
                //象限二：左上角
                moveDistanceX = (margin.marginLeft).toFloat()
                moveDistanceY = (margin.marginTop).toFloat()
            }

            3 -> {
                //象限三：左下角
                moveDistanceX = ((margin.marginLeft).toFloat())
                moveDistanceY = (parentHeight - st.height - margin.marginBottom).toFloat()
            }

            4 -> {
                //象限四：右下角
                moveDistanceX = (parentWidth - st.width - margin.marginRight).toFloat()
                moveDistanceY = (parentHeight - st.height - margin.marginBottom).toFloat()
            }

            else -> {
            }
        }
        LCMediaLogger.log(
            4,
            TAG,
            "moveToEdge moveDistanceX:$moveDistanceX moveDistanceY:$moveDistanceY"
        )
        moveAnimator.start(
            shapView,
            moveDistanceX,
            moveDistanceY
        )
    }

    /**
     * Small windows exist only while isPipMode is set; otherwise the list is empty. With an even
     * swapCount they are every window except mainWindow; with an odd swapCount they are mainWindow
     * alone.
     */
    override fun getSmallWindows():List<LCPlayWindow>{
        val windows = mutableListOf<LCPlayWindow>()
        if(isPipMode){
            playWindows.forEach {
                if (swapCount % 2 == 0) {
                    if (it.winId != mainWindow.winId) {
                        windows.add(it)
                    }
                } else {
                    if (it.winId == mainWindow.winId) {
                        windows.add(it)
                    }
                }
            }
        }
        return windows
    }

    /**
     * winId is not used: each call flips swapCount parity, so big and small windows trade places.
     * The call is dropped while an edge animation is running. Listeners hear the new groups before
     * the layout is redone.
     */
    override fun swap(winId: Int, isCallback: Boolean) {
        LCMediaLogger.log(
            4,
            TAG, "swap---------------------moveAnimator.isAnimatoring：${moveAnimator.isAnimatoring}"
        )
        if (moveAnimator.isAnimatoring) {
            return
        }
        swapCount++
        if (isCallback) {
            onSwapChangeds.forEach {
                it.invoke(
                    getSmallWindows().map { w -> w.winId },
                    getBigWindows().map { w -> w.winId })
            }
        }
        onWindowLayout()
    }

    /**
     * 获取全屏的窗口
     */
    private fun getBigWindows(): List<LCPlayWindow> {
        // Outside isPipMode every window is big and the backing list itself is returned. Inside
        // it, the result is the exact complement of getSmallWindows.
        if (!isPipMode) {
            return playWindows
        }
        val windows = mutableListOf<LCPlayWindow>()
        playWindows.forEach {
            if (swapCount % 2 == 0) {
                if (it.winId == mainWindow.winId) {
                    windows.add(it)
                }
            } else {
                if (it.winId != mainWindow.winId) {
                    windows.add(it)
                }
            }
        }
        return windows
    }

    /**
     * 填充view位置更新
     */
    private fun onSmallWindowLayout() {
        // shapeH reduces to parentWidth / 3, the width of each small window, and shapeW is that
        // width times windowRadio, the height. Example: parentWidth 2340 and windowRadio 0.5625
        // give shapeW 438.75 and shapeH 780. Two small windows then make shapeView (1560 +
        // padding) wide and (438.75 + 2*padding) tall. All sizes use the first small window's
        // ratio.
        val smallWindows = getSmallWindows()
        if (smallWindows.isEmpty()) {
            return
        }
        val shapeW = parentWidth * smallWindows[0].windowConfig.windowRadio / 3
        val shapeH = shapeW / smallWindows[0].windowConfig.windowRadio
        LCLogger.d(TAG, "onSmallWindowLayout mQua:$mQua ")
        var left = 0
        var top = 0
        // Quadrants 1 and 2 sit at the top edge; 3 and every other value sit at the bottom. 2 and
        // 3 are at the left edge; the rest are flush with the right.
        when (mQua) {
            1 -> {
                left = (parentWidth - shapeH * smallWindows.size - padding).toInt()
                top = 0
            }

            2 -> {
                left = 0
                top = 0
            }

            3 -> {
                left = 0
                top = (parentHeight - shapeW - padding * 2).toInt()
            }

            else -> {
                left = (parentWidth - shapeH * smallWindows.size - padding).toInt()
                top = (parentHeight - shapeW - padding * 2).toInt()
            }
        }
        setWindowRect(
            left,
            top,
            (shapeH * smallWindows.size + padding).toInt(),
            (shapeW + padding * 2).toInt(),
            shapeView
        )
        // Small windows cannot be long-clicked. Each is shown only outside system
        // picture-in-picture and when isExIntelShow is set, and shapeView's visibility then
        // follows from whether any of them stayed visible.
        smallWindows.forEachIndexed { index, playWindow ->
            val width2 = shapeH
            playWindow.supportLongClick(false)
            setWindowRect(
                (left + padding / 2 + width2 * index).toInt(), top + padding, width2.toInt(),
                shapeW.toInt(), playWindow
            )
            playWindow.rootView.visibility =
                if (!isInPictureInPictureMode && playWindow.isExIntelShow) View.VISIBLE else View.GONE
        }
        showShapeView()
    }

    /**
     * 是否显示shapeView
     */
    private fun showShapeView() {
        val smallWindows = getSmallWindows()
        val filter = smallWindows.filter { it.rootView.visibility == VISIBLE }
        if (filter.isEmpty()) {
            shapeView.visibility = INVISIBLE
        } else {
            shapeView.visibility = VISIBLE
        }
    }

    /**
     * In isPipMode, shapeView is shown only when at least one small window has isExIntelShow,
     * whatever the windows' current visibility.
     */
    override fun dismissFillView() {
        super.dismissFillView()
        if (isPipMode) {
            val smallWindows = getSmallWindows()
            val filter = smallWindows.filter { it.isExIntelShow }
            if (filter.isEmpty()) {
                shapeView.visibility = INVISIBLE
            } else {
                shapeView.visibility = VISIBLE
            }
        }
    }

    /**
     * Writes the rectangle into the window's params only when something differs. Reassigning
     * layoutParams requests a new layout, so an unchanged rectangle skips that work.
     */
    private fun setWindowRect(
        left: Int,
        top: Int,
        width: Int,
        height: Int,
        playWindow: LCPlayWindow
    ) {
        val st = playWindow.rootView.layoutParams as AbsoluteLayout.LayoutParams
        if (st.x != left || st.y != top || st.width != width || st.height != height) {
            st.x = left
            st.y = top
            st.width = width
            st.height = height
            LCMediaLogger.log(
                4,
                TAG,
                "setWindowRect x:${st.x}  y:${st.y}  width:${st.width}  height:${st.height} ${playWindow.winId} ${playWindow.windowConfig}"
            )
            playWindow.rootView.layoutParams = st
        }
    }

    /**
     * Same as the window version but for a plain view. It returns true only when the rectangle
     * changed.
     */
    private fun setWindowRect(
        left: Int,
        top: Int,
        width: Int,
        height: Int,
        playWindow: View
    ):Boolean {
        val st = playWindow.layoutParams as AbsoluteLayout.LayoutParams
        if (st.x != left || st.y != top || st.width != width || st.height != height) {
            st.x = left
            st.y = top
            st.width = width
            st.height = height
            LCMediaLogger.log(
                4,
                TAG,
                "setWindowRect x:${st.x}  y:${st.y}  width:${st.width}  height:${st.height}  ${playWindow.hashCode()}"
            )
            playWindow.layoutParams = st
            return true
        }
        return false
    }

    /**
     * Swaps the drawing slots of mainWindow and one other position. With an even swapCount,
     * mainWindow draws first, under everything, and the child at 0 takes its slot. With an odd
     * swapCount, mainWindow moves to slot childCount - 2. Example: three windows plus shapeView
     * give childCount 4, so an odd count draws mainWindow third, with only the last child after
     * it.
     */
    override fun getChildDrawingOrder(childCount: Int, drawingPosition: Int): Int {
        val stdIndex = playWindows.indexOf(mainWindow)
        LCMediaLogger.log(
            4, TAG,
            "getChildDrawingOrder drawingPosition:$drawingPosition stdVideoIndex:$stdIndex  swapCount:$swapCount"
        )
        if (swapCount % 2 == 0) {
            if (drawingPosition == stdIndex) {
                return 0
            }
            if (drawingPosition == 0) {
                return stdIndex
            }
        } else {
            if (drawingPosition == stdIndex) {
                return childCount - 2
            }
            if (drawingPosition == childCount - 2) {
                return stdIndex
            }
        }
        return super.getChildDrawingOrder(childCount, drawingPosition)
    }

    /**
     * Views are removed before the animator stops. Because moveAnimator is lazy, this call creates
     * it if it was never used.
     */
    override fun onDestroy() {
        removeView()
        moveAnimator.stop()
    }

    override fun updatePlayStatus(isPlaying: Boolean) {

    }

    /**
     * Window id plus the pointer position as fractions 0..1 of that window's width and height.
     */
    data class LCWindowPoint(var winId: Int, var pointX: Double, var pointY: Double)

    companion object {
        private const val TAG = "LCThreeCastView------"

        /**
         * 默认窗口间距
         */
        private const val DEFAULT_WINDOW_SPACE = 18

        /**
         * 窗口内坐标映射的最大值
         */
        private const val SAAS_8191 = 8191
    }
}
