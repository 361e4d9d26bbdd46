/*
 * Abstract base for play-window layouts on an AbsoluteLayout. It holds the state its subclasses
 * share: the quadrant count, screen mode, margin settings, listener lists, touch-tracking fields
 * and a rounded border drawable. Subclasses supply onWindowLayout, marginLayout, isIntercepted and
 * onDestroy. Two paths call onWindowLayout here: onLayout, when the view's size changes, and
 * setQua, when the quadrant count changes. The companion offers screen-coordinate hit tests
 * against a window's bounds.
 */
package com.lc.media.components.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.AbsoluteLayout
import com.lc.media.components.log.LCMediaLogger
import com.lc.media.components.ui.config.LCMarginLayout
import com.lorreno.common.log.LCLogger

/**
 * 多画面布局基类
 * 抽离实现单画面和多画面共有的属性和接口
 *
 */
abstract class BaseMultiCastLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsoluteLayout(context, attrs, defStyleAttr) {

    /**
     * Platform touch slop in pixels, the distance a pointer must travel before the system treats
     * it as a scroll.
     */
    internal val minDistance = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * 返回当前画面分割
     */
    var onQuaChanged: (quadrantCount: Int) -> Unit = {}


    internal val padding: Int
    /**
     * This is lazy so that padding, assigned in the init block further down, is already set when
     * it is read as the stroke width. An eager initializer would read 0 here.
     */
    internal val gradientDrawable: GradientDrawable by lazy {
        GradientDrawable().apply {
            // A 4dp radius cut to whole pixels, e.g. at density 2.75 it becomes 11f.
            cornerRadius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                4f,
                context.resources.displayMetrics
            ).toInt().toFloat()
            setStroke(
                padding,
                Color.rgb(241, 141, 0)
            )
        }
    }

    internal var mQua = 3
    /**
     * The block passed in calls the subclass's marginLayout with forceMove set to true.
     */
    internal val margin = LCMarginLayout {
        marginLayout(true)
    }



    /**
     * These lists are filled by addWindowChanged and addSwapChanged. Nothing removes entries, and
     * a listener added twice is held twice.
     */
    internal val onWindowChangeds = ArrayList<(winIds: List<Int>, quas: List<Int>, isFullScreenMode: Boolean) -> Unit>()
    internal val onSwapChangeds = ArrayList<(List<Int>, List<Int>) -> Unit>()

    /**
     * 配置 是否支持窗口交换
     */
    var supportWindowSwap = true

    var swapCount: Int = 0

    var parentWidth = 0
    var parentHeight = 0

    /**
     * Left is reset to 0 before the others are read, so a negative marginLeft gives 0. Other
     * negative sides keep their old value, e.g. setMargin(-1, 20, -1, 10) gives left 0, top 20,
     * the previous right and bottom 10, then refresh.
     */
    fun setMargin(marginLeft: Int, marginTop: Int, marginRight: Int, marginBottom: Int) {
        margin.setMarginLeft(0)
        LCMediaLogger.log(4, "BaseMultiCastLayout--------------", "setMargin marginLeft:$marginLeft marginTop:$marginTop marginRight:$marginRight marginBottom:$marginBottom")
        margin
            .setMarginLeft(if (marginLeft < 0) margin.marginLeft else marginLeft)
            .setMarginTop(if (marginTop < 0) margin.marginTop else marginTop)
            .setMarginRight(if (marginRight < 0) margin.marginRight else marginRight)
            .setMarginBottom(if (marginBottom < 0) margin.marginBottom else marginBottom)
            .refresh()
    }

    open fun addSwapChanged(onSwapChanged: (List<Int>, List<Int>) -> Unit) {
        onSwapChangeds.add(onSwapChanged)
    }

    open fun addWindowChanged(onWindowChanged: (winIds: List<Int>, quas: List<Int>, isFullScreenMode: Boolean) -> Unit) {
        onWindowChangeds.add(onWindowChanged)
    }

    /**
     * Only the value 1 counts as pip mode in isPipMode; the default is 3.
     */
    internal var screenMode = 3

    val isPipMode: Boolean
        get() = screenMode == 1

    abstract fun onDestroy()

    init {
        // Two dp converted to pixels and truncated, e.g. 6 at density 3. It is used as the
        // border's stroke width.
        padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            2f,
            context.resources.displayMetrics
        ).toInt()
    }

    open fun setPipMode(isPip: Boolean) {}

    open fun setPipMode(isPip: Boolean, priorityWinId: Int) {}

    /**
     * Equal values skip the relayout, so repeated calls with the same count cost nothing.
     */
    open fun setQua(mQua: Int) {
        LCLogger.d(TAG, "setQua  mQua:$mQua")
        if (this.mQua != mQua) {
            this.mQua = mQua
            onWindowLayout()
        }
    }

    open fun updatePlayStatus(isPlaying: Boolean) {}

    /**
     * By default every window is reported as small while in pip mode.
     */
    open fun isSmallWindow(winId: Int): Boolean = isPipMode

    open fun swap(winId: Int, isCallback: Boolean = true) {}

    open fun dismissFillView() {}

    open fun setFillViewColor(color: Int) {}

    open fun getSmallWindows(): List<LCPlayWindow> = ArrayList()

    abstract fun onWindowLayout()

    abstract fun marginLayout(forceMove: Boolean = false)

    open fun reverseQuadrant(toLeft: Boolean, isAnimator: Boolean = true) {}

    open fun removeView() {}

    abstract fun isIntercepted(event: MotionEvent?): Boolean

    /**
     * Touch-tracking state kept here for subclasses.
     */
    internal var mOriginalRawX = 0f
    internal var mOriginalRawY = 0f
    internal var mLastTouchDownTime: Long = 0
    internal var isMoving: Boolean = false

    /**
     * Relayout happens only when the width or height really differs. For example, l=0, r=1080
     * records width 1080, and a move that keeps the size does not relayout.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (changed) {
            LCMediaLogger.log(4, "BaseMultiCastLayout--------------", "l:$l t:$t r:$r b:$b")
            if (parentHeight != b - t || parentWidth != r - l) {
                parentHeight = b - t
                parentWidth = r - l
                onWindowLayout()
            }
        }
    }

    /**
     * The color argument is a color resource id resolved through resources, not a raw ARGB value.
     */
    fun setGradientDrawableColor(color: Int) {
        gradientDrawable.setStroke(
            padding,
            context.resources.getColor(color)
        )
    }



    internal var isInPictureInPictureMode = false
    /**
     * Only the flag is stored; an unchanged value returns at once.
     */
    fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        if (this.isInPictureInPictureMode == isInPictureInPictureMode) return
        this.isInPictureInPictureMode = isInPictureInPictureMode
    }
    companion object {
        private const val TAG = "BaseMultiCastLayout--------------"

        /**
         * The bounds come from the window's rootView screen location plus its measured size, and
         * every edge is inclusive. For example, location (100,200) with size 300x150 accepts x
         * from 100 to 400 and y from 200 to 350. A view that is not VISIBLE never matches.
         */
        fun isTouchPointInView(playWindow: LCPlayWindow, rawX: Float, rawY: Float): Boolean {
            if (playWindow.rootView.visibility == VISIBLE) {
                val location = IntArray(2)
                playWindow.rootView.getLocationOnScreen(location)
                val left = location[0]
                val top = location[1]
                val right: Int = left + playWindow.rootView.measuredWidth
                val bottom: Int = top + playWindow.rootView.measuredHeight
                if (rawX >= left && rawX <= right && rawY >= top && rawY <= bottom) {
                    return true
                }
            }
            return false
        }

        /**
         * Same hit test on a plain View, logging the bounds it computed.
         */
        fun isTouchPointInView(playWindow: View, rawX: Float, rawY: Float): Boolean {
            if (playWindow.visibility == VISIBLE) {
                val location = IntArray(2)
                playWindow.getLocationOnScreen(location)
                val left = location[0]
                val top = location[1]
                val right: Int = left + playWindow.measuredWidth
                val bottom: Int = top + playWindow.measuredHeight
                LCMediaLogger.log(4, "BaseMultiCastLayout--------------", "left:$left top:$top right:$right bottom:$bottom ${playWindow.measuredWidth}  ${playWindow.measuredHeight}")
                if (rawX >= left && rawX <= right && rawY >= top && rawY <= bottom) {
                    return true
                }
            }
            return false
        }
    }
}
