/*
 * Lays out two child view groups inside an AbsoluteLayout, either stacked as a split screen or
 * with the second one as a small bordered window over the first in picture-in-picture mode.
 * Callers register the windows with addView(child, index) and pick a mode with setPipMode.
 * refresh() then recomputes every child's layout params from the size saved in onLayout and tells
 * the window-change listeners. In picture-in-picture mode, touches on the small window are
 * intercepted once they pass touch slop and drag the window within the bounds. On release, the
 * quadrant mQua is recomputed and MoveAnimator slides the window to that corner; onQuaChanged
 * reports quadrant changes.
 */
package com.lc.media.components.ui.live

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.AbsoluteLayout
import android.widget.FrameLayout
import com.lc.media.components.ui.adapter.CoverViewAdapter

internal class LCTrackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsoluteLayout(context, attrs, defStyleAttr) {

    /**
     * Slides the small window toward a target corner by reposting itself on the main-thread
     * handler until 400 ms have passed since start.
     */
    private inner class MoveAnimator : Runnable {
        private var playWindow: ViewGroup? = null
        private var destinationX = 0f
        private var destinationY = 0f
        private var startingTime: Long = 0
        private val handler = Handler(Looper.getMainLooper())

        /**
         * Restarts the clock and drops any pending run first, so only one run is ever queued even
         * when start is called again mid-slide.
         */
        fun start(playWindow: ViewGroup, x: Float, y: Float) {
            this.playWindow = playWindow
            destinationX = x
            destinationY = y
            startingTime = System.currentTimeMillis()
            handler.removeCallbacks(this)
            handler.post(this)
        }

        override fun run() {
            playWindow?.let {
                val gapTime = System.currentTimeMillis() - startingTime
                // Each run moves a share of the remaining gap equal to elapsed/400. For example,
                // at 100 ms a window at x=0 bound for 720 moves 180. At 400 ms or later the share
                // is 1, so the full remaining gap is applied and nothing is reposted.
                val proportion = Math.min(1f, gapTime / 400f)
                move((destinationX - it.x) * proportion, (destinationY - it.y) * proportion)
                if (proportion < 1) {
                    handler.post(this)
                }
            }
        }

        fun stop() {
            handler.removeCallbacks(this)
        }

        /**
         * Shifts the window from its current layout-param origin by the offset and keeps its size,
         * then applies the result through setWindowRect.
         */
        private fun move(offsetX: Float, offsetY: Float) {
            playWindow?.let {
                val rect = Rect()
                val layoutParams = it.layoutParams as AbsoluteLayout.LayoutParams
                rect.left = (layoutParams.x + offsetX).toInt()
                rect.top = (layoutParams.y + offsetY).toInt()
                rect.right = rect.left + it.getWidth()
                rect.bottom = rect.top + it.getHeight()

                setWindowRect(rect, it)
            }
        }

    }

    companion object {
        /**
         * Longest press, in milliseconds, that isOnClickEvent still counts as a tap.
         */
        private const val TOUCH_TIME_THRESHOLD = 150
        private const val TAG = "LCTwoCastViewEx"
        /**
         * Height-to-width ratio used for the small window's size and for the split-mode gap.
         */
        private const val WINDOW_RADIO = 9.0 / 16.0
    }

    private var touchDownX: Float = 0f
    private var touchDownY: Float = 0f

    private var mLastTouchDownTime: Long = 0

    private var mOriginalRawX: Float = 0f
    private var mOriginalRawY: Float = 0f

    private var firstChildWindow: ViewGroup? = null
    private var secondChildWindow: ViewGroup? = null

    /**
     * Gap between the two halves in split mode: the remainder of the parent height after removing
     * whole 16:9 full-width heights. For example, 1080x1920 gives 1920 % 607.5 = 97.
     */
    private var windowSpace: Int = 0

    private var parentWidth = 0
    private var parentHeight = 0

    // 1: picture-in-picture, 0: split, 3: initial / removed
    private var screenMode = 3

    private var coverView: View? = null

    /**
     * 2dp in pixels, used both as the border stroke width and as the small window's inner padding,
     * so content does not cover the border.
     */
    val padding: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, context.resources.displayMetrics).toInt()

    /**
     * Created lazily and shared by every small window. The 4dp corner radius is truncated to whole
     * pixels.
     */
    private val gradientDrawable by lazy {
        GradientDrawable().apply {
            cornerRadius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 4.0f, context.resources.displayMetrics
            ).toInt().toFloat()
            val strokeColor = Color.rgb(241, 141, 0)
            setStroke(padding, strokeColor)
        }
    }

    private val moveAnimator by lazy { MoveAnimator() }

    /**
     * Set on the first drag step, so the drag continues even after the finger leaves the small
     * window's bounds.
     */
    private var isMoveing = false
    private var isInPictureInPictureMode = false
    /**
     * Stays null until updatePlayStatus first runs, so a picture-in-picture change before that
     * leaves visibility alone.
     */
    private var isPlaying: Boolean? = null

    init {
        setChildrenDrawingOrderEnabled(true)
    }

    // Quadrant of the small window: 1 right top, 2 left top, 3 left bottom, 4 right bottom
    private var mQua = 3

    /**
     * Every listener here is called with the current picture-in-picture flag at the end of each
     * refresh(); nothing removes entries.
     */
    private val onWindowChangeds = arrayListOf<((isPip: Boolean) -> Unit)>()
    private val onSwapChangeds = arrayListOf<((fromIndex: Int, toIndex: Int) -> Unit)>()

    fun addWindowChanged(onWindowChanged: (isPip: Boolean) -> Unit) {
        onWindowChangeds.add(onWindowChanged)
    }

    fun addSwapChanged(onSwapChanged: (fromIndex: Int, toIndex: Int) -> Unit) {
        onSwapChangeds.add(onSwapChanged)
    }

    var onQuaChanged: ((qua: Int) -> Unit) = { }
    /**
     * Returns true, meaning the container should not take the gesture, when the event is null,
     * there is no small window (not in picture-in-picture mode) or the touch falls outside the
     * small window.
     */
    private fun isIntercepted(ev: MotionEvent?): Boolean {
        ev ?: return true
        return getSmallWindow()?.let {
            !isTouchPointInView(it, ev.rawX, ev.rawY)
        } ?: true
    }

    /**
     * Reacts only to a real change in the system picture-in-picture state, then reapplies the last
     * known play status so the small window hides or shows.
     */
    @TargetApi(Build.VERSION_CODES.N)
    fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        if (this.isInPictureInPictureMode == isInPictureInPictureMode) return
        this.isInPictureInPictureMode = isInPictureInPictureMode
        isPlaying?.let { updatePlayStatus(it) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // From here on, only touches that land on the small window are handled.
        if (ev == null || isIntercepted(ev)) return super.onInterceptTouchEvent(ev)

        when (ev.actionMasked) {
            // Saves the down point and stops any running slide, so the finger takes over the
            // window. Returning false lets the children still receive the down event.
            MotionEvent.ACTION_DOWN -> {
                touchDownX = ev.x
                touchDownY = ev.y
                changeOriginalTouchParams(ev)
                moveAnimator.stop()
                return false
            }

            MotionEvent.ACTION_MOVE -> {
                // Once the finger moves at least the touch slop with one pointer, the gesture is
                // claimed and later events go to onTouchEvent. The raw reference point is still
                // the down point, so the first drag step includes the slop distance.
                val sx = ViewConfiguration.get(context).scaledTouchSlop
                when {
                    Math.abs(touchDownX - ev.x) >= sx || Math.abs(touchDownY - ev.y) >= sx -> if (ev.pointerCount == 1 && getSmallWindow() != null) return true
                }
            }
        }

        return false
    }

    private fun changeOriginalTouchParams(e: MotionEvent) {
        mOriginalRawX = e.rawX
        mOriginalRawY = e.rawY
        mLastTouchDownTime = System.currentTimeMillis()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> isMoveing = false

            MotionEvent.ACTION_MOVE -> getSmallWindow()?.let { view ->
                if (isTouchPointInView(view, event.rawX, event.rawY) || isMoveing) {
                    isMoveing = true
                    val layoutParams = view.layoutParams as LayoutParams
                    val rect = Rect()
                    // The new left is the old x plus the finger's raw delta, clamped to
                    // 0..parentWidth-width. For example, x=700, width=360, parent 1080, delta +50
                    // gives 750, which overflows to 1110, so left becomes 720 and right 1080. Top
                    // and bottom are clamped the same way.
                    rect.left = if ((layoutParams.x + event.rawX - mOriginalRawX).toInt() < 0) 0 else if ((layoutParams.x + event.rawX - mOriginalRawX).toInt() + layoutParams.width > parentWidth) parentWidth - layoutParams.width else (layoutParams.x + event.rawX - mOriginalRawX).toInt()
                    rect.top = if ((layoutParams.y + event.rawY - mOriginalRawY).toInt() < 0) 0 else if ((layoutParams.y + event.rawY - mOriginalRawY).toInt() + layoutParams.height > parentHeight) parentHeight - layoutParams.height else (layoutParams.y + event.rawY - mOriginalRawY).toInt()
                    val rightVal = if ((layoutParams.x + event.rawX - mOriginalRawX).toInt() < 0) layoutParams.width else if ((layoutParams.x + event.rawX - mOriginalRawX).toInt() + layoutParams.width > parentWidth) parentWidth else (layoutParams.x + event.rawX - mOriginalRawX).toInt() + layoutParams.width
                    val bottomVal = if ((layoutParams.y + event.rawY - mOriginalRawY).toInt() < 0) layoutParams.height else if ((layoutParams.y + event.rawY - mOriginalRawY).toInt() + layoutParams.height > parentHeight) parentHeight else (layoutParams.y + event.rawY - mOriginalRawY).toInt() + layoutParams.height

                    rect.right = rightVal
                    rect.bottom = bottomVal

                    setWindowRect(rect, view)
                    // Moving the reference point to the current finger position makes the next
                    // step apply only the new delta.
                    mOriginalRawX = event.rawX
                    mOriginalRawY = event.rawY
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isMoveing = false

                // On release or cancel, the quadrant is taken from where the window now sits, and
                // the window slides to that corner.
                getSmallWindow()?.let { view ->
                    updateViewQuadrant(view)
                    moveToEdge(view)
                }
            }
        }
        // Consumes every event, so the container keeps receiving the rest of a gesture it has
        // started handling.
        return true
    }

    private fun isOnClickEvent(): Boolean = (System.currentTimeMillis() - mLastTouchDownTime) < TOUCH_TIME_THRESHOLD

    /**
     * Targets the quadrant's corner: quadrant 2 and any unknown value keep (0,0), 1 is top right,
     * 3 bottom left and 4 bottom right.
     */
    private fun moveToEdge(playWindow: ViewGroup) {
        val layoutParams = playWindow.layoutParams as LayoutParams
        var x = 0f
        var y = 0f
        when (mQua) {
            1 -> x = (parentWidth - layoutParams.width).toFloat()
            3 -> y = (parentHeight - layoutParams.height).toFloat()
            4 -> {
                x = (parentWidth - layoutParams.width).toFloat()
                y = (parentHeight - layoutParams.height).toFloat()
            }
        }

        moveAnimator.start(playWindow, x, y)
    }

    /**
     * Lays the windows out again only when the quadrant actually changes; unlike the drag and
     * mirror paths, it does not call onQuaChanged.
     */
    fun setQua(mQua: Int) {
        if (this.mQua != mQua) {
            this.mQua = mQua
            refresh()
        }
    }

    /**
     * Mirrors the small window left or right in picture-in-picture mode only: toLeft maps 1→2 and
     * 4→3, otherwise 2→1 and 3→4. A window already on the requested side is left alone. With
     * isAnimator it slides; otherwise refresh() snaps it and also notifies the window listeners.
     */
    fun reverseQuadrant(toLeft: Boolean, isAnimator: Boolean) {
        if (screenMode == 1) {
            var reverse = false
            if (toLeft) {
                when (mQua) {
                    1 -> {
                        mQua = 2
                        reverse = true
                    }

                    4 -> {
                        mQua = 3
                        reverse = true
                    }
                }
            } else {
                when (mQua) {
                    2 -> {
                        mQua = 1
                        reverse = true
                    }

                    3 -> {
                        mQua = 4
                        reverse = true
                    }
                }
            }
            if (reverse) {
                onQuaChanged(mQua)
                getSmallWindow()?.let {
                    if (isAnimator) moveToEdge(it) else refresh()
                }
            }
        }
    }

    /**
     * Chooses the quadrant from the window's center. For example, in 1080x1920 a 360x202 window at
     * (100,1500) has its center at (280,1601), which is left and bottom, so 3. A center exactly on
     * the vertical midline counts as right, and one on the horizontal midline counts as bottom.
     */
    private fun updateViewQuadrant(playWindow: ViewGroup) {
        val halfScreenWidth: Int = parentWidth / 2
        val halfScreenHeight: Int = parentHeight / 2
        var qua = 4
        val layoutParams = playWindow.layoutParams as LayoutParams
        if (layoutParams.x + layoutParams.width / 2 < halfScreenWidth) {
            qua = if (layoutParams.y + layoutParams.height / 2 >= halfScreenHeight) 3 else 2
        } else {
            qua = if (layoutParams.y + layoutParams.height / 2 < halfScreenHeight) 1 else 4
        }
        if (mQua != qua) {
            mQua = qua
            onQuaChanged(mQua)
        }
    }

    // 窗口位置刷新
    private fun setWindowRect(rect: Rect, playWindow: ViewGroup) {
        // Returns early when nothing changed, so an unchanged rect does not trigger another layout
        // pass. Otherwise, assigning the params makes the window lay out again at the new rect.
        val layoutParams = playWindow.layoutParams as LayoutParams
        if (layoutParams.x == rect.left && layoutParams.y == rect.top &&
            layoutParams.width == (rect.right - rect.left) && layoutParams.height == rect.bottom - rect.top
        ) {
            return
        }
        layoutParams.x = rect.left
        layoutParams.y = rect.top
        layoutParams.width = (rect.right - rect.left)
        layoutParams.height = rect.bottom - rect.top

        playWindow.layoutParams = layoutParams
    }

    // 检查某点是否位于某个view
    private fun isTouchPointInView(playWindow: ViewGroup, x: Float, y: Float): Boolean {
        // Compares raw screen coordinates against the window's on-screen origin plus its measured
        // size, with inclusive edges.
        val locationOnScreen = IntArray(2)
        playWindow.getLocationOnScreen(locationOnScreen)
        val left = locationOnScreen[0]
        val top = locationOnScreen[1]
        val right = left + playWindow.measuredWidth
        val bottom = top + playWindow.measuredHeight


        return x >= left && x <= right && y >= top && y <= bottom
    }

    /**
     * Outside picture-in-picture mode there is no small window, which turns off both interception
     * and dragging.
     */
    private fun getSmallWindow(): ViewGroup? {
        return when (screenMode) {
            1 -> secondChildWindow
            else -> null
        }
    }

    private fun getBigWindow(): ViewGroup? {
        return when (screenMode) {
            1 -> firstChildWindow
            else -> null
        }
    }

    /**
     * Index 0 fills the first slot and any other index fills the second. The index is also passed
     * on as the child position in the parent.
     */
    fun addView(child: ViewGroup, index: Int) {
        when (index) {
            0 -> firstChildWindow = child
            else -> secondChildWindow = child
        }
        super.addView(child, index)
    }

    /**
     * Expands the first window to full size, detaches the second, and returns the quadrant and
     * mode to their starting values. It does not call refresh(), so the listeners are not notified
     * here.
     */
    fun removeView() {
        firstChildWindow?.let { refreshFullWindow(it) }
        secondChildWindow?.let {
            removeView(it)
        }

        mQua = 3
        screenMode = 3
        secondChildWindow = null
    }

    /**
     * Has no effect until a second window exists. Otherwise it always lays the windows out again,
     * even when the mode is unchanged.
     */
    fun setPipMode(isPip: Boolean, forceRefrsh: Boolean = false) {
        if (secondChildWindow == null) return
        screenMode = if (isPip) {
            1
        } else {
            0
        }
        refresh()
    }

    fun isPipMode(): Boolean {
        return screenMode == 1
    }

    /**
     * Recalculates sizes only when the bounds change; refresh() needs parentWidth and parentHeight
     * from here.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (changed) {
            parentHeight = b - t
            parentWidth = r - l

            windowSpace = (parentHeight % (parentWidth * WINDOW_RADIO)).toInt()

            refresh()
        }
    }

    /**
     * In picture-in-picture mode the small window shows only while playing and while the activity
     * is not in system picture-in-picture mode. In every other mode both windows are visible.
     */
    fun updatePlayStatus(isPlaying: Boolean) {
        if (screenMode != 1) {
            firstChildWindow?.visibility = View.VISIBLE
            secondChildWindow?.visibility = View.VISIBLE
        } else {
            getSmallWindow()?.visibility = if (isPlaying && !isInPictureInPictureMode) View.VISIBLE else View.GONE
            getBigWindow()?.visibility = View.VISIBLE
        }

        this.isPlaying = isPlaying
    }

    /**
     * Fills the whole container and removes the small-window padding and border.
     */
    private fun refreshFullWindow(window: ViewGroup) {
        val layoutParams = (window.layoutParams as LayoutParams).apply {
            x = 0
            y = 0
            width = parentWidth
            height = parentHeight
        }
        window.layoutParams = layoutParams
        window.setPadding(0, 0, 0, 0)
        window.background = null
    }

    /**
     * Sizes the small window to a third of the parent width at 9:16, so 1080 wide gives 360x202.
     * It then puts the window in the corner for mQua, with 4 and any unknown value both going
     * bottom right.
     */
    private fun refreshPIPWindow(window: ViewGroup) {
        val layoutParams = window.layoutParams as LayoutParams
        val width = parentWidth / 3
        val height = (parentWidth * WINDOW_RADIO / 3).toInt()
        layoutParams.width = width
        layoutParams.height = height
        when (mQua) {
            1 -> {
                layoutParams.x = parentWidth - width
                layoutParams.y = 0
            }

            2 -> {
                layoutParams.x = 0
                layoutParams.y = 0
            }

            3 -> {
                layoutParams.x = 0
                layoutParams.y = parentHeight - height
            }
            else -> {
                layoutParams.x = parentWidth - width
                layoutParams.y = parentHeight - height
            }
        }
        window.layoutParams = layoutParams
        window.setPadding(padding, padding, padding, padding)
        try {
            window.background = gradientDrawable
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Takes a color resource id. Because the drawable is shared, the new stroke applies to every
     * small window using it.
     */
    fun setGradientDrawableColor(color: Int) {
        gradientDrawable.setStroke(padding, context.resources.getColor(color))
    }

    /**
     * Uses one of three layouts: a lone first window fills the container; picture-in-picture puts
     * the second window in a corner over the full first window; otherwise the two halves are
     * stacked with windowSpace between them. For example, for 1920 height and a gap of 97, each
     * half is 911 tall and the second starts at y=1008.
     */
    internal fun refresh() {
        when {
            firstChildWindow != null && secondChildWindow == null -> {
                firstChildWindow?.let { refreshFullWindow(it) }
            }

            screenMode == 1 -> {
                firstChildWindow?.let { refreshFullWindow(it) }
                secondChildWindow?.let { refreshPIPWindow(it) }
            }

            else -> {
                firstChildWindow?.let { window ->
                    val layoutParams = (window.layoutParams as LayoutParams).apply {
                        x = 0
                        y = 0
                        width = parentWidth
                        height = (parentHeight - windowSpace) / 2
                    }
                    window.layoutParams = layoutParams
                    window.setPadding(0, 0, 0, 0)
                    window.background = null
                }

                secondChildWindow?.let { window ->
                    val layoutParams = (window.layoutParams as LayoutParams).apply {
                        x = 0
                        y = windowSpace + (parentHeight - windowSpace) / 2
                        width = parentWidth
                        height = (parentHeight - windowSpace) / 2
                    }
                    window.layoutParams = layoutParams
                    window.setPadding(0, 0, 0, 0)
                    window.background = null
                }
            }
        }
        // Runs after every layout pass, whichever branch was taken above.
        onWindowChangeds.forEach {
            it(screenMode == 1)
        }
    }

    /**
     * Replaces any earlier cover view through ViewGroup.removeView(View), not the no-argument
     * removeView above. The new view is added as the last child.
     */
    fun setAdapter(winId: Int, adapter: CoverViewAdapter) {
        coverView?.let {
            removeView(it)
        }
        coverView = adapter.getView(winId, null, this)
        coverView?.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        addView(coverView)
    }
}
