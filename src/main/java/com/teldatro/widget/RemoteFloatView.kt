/*
 * Floating FrameLayout shown in its own application window through WindowManager, draggable by
 * touch and resizable between a normal size and a 1x1 hidden size. Both constructors store the
 * start position and optional size and background, then build windowParams. hideWindow and
 * restoreWindow do nothing until the view has a parent, so addToWindow comes first.
 * onInterceptTouchEvent decides once per gesture whether the finger passed a reduced touch slop,
 * and onTouchEvent moves the window with the finger. floatX and floatY hold the last position and
 * are written back into windowParams on every resize.
 */
package com.teldatro.widget

import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.FrameLayout

import com.teldatro.framework.R
import com.teldatro.lib_utils.video.WindowUtil
import com.teldatro.utils.StringUtils
import com.socks.library.KLog

import kotlin.math.abs

class RemoteFloatView : FrameLayout {

    var isFullScreen: Boolean = false
    private var mWindowManager: WindowManager? = null
    var windowParams: WindowManager.LayoutParams? = null

    /**
     * 0 until the current gesture moves past mTouchSlop, then 1 for the rest of it; onDown resets
     * it.
     */
    private var scrollType = 0
    private var mTouchSlop = 0
    private var mLastMotionX = 0f
    private var mLastMotionY = 0f
    /**
     * True until the first drag move of a gesture records the touch offsets; reset on up or
     * cancel.
     */
    private var firstTouch = true
    private var touchOffsetX = 0
    private var touchOffsetY = 0
    private var dragEnable = true
    private var dragWithNoTouch = true
    private var floatX = 0
    private var floatY = 0
    private var mWidth = 0
    private var mHeight = 0
    private var mBgType: String? = null
    private var mBgResource = 0

    constructor(context: Context, x: Int, y: Int) : super(context) {
        floatX = x
        floatY = y
        // A third of the system slop starts a drag sooner; a slop of 24 px gives 8 px.
        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop / 3
        KLog.e(TAG, "mTouchSlop:$mTouchSlop")
        init(context)
    }

    constructor(context: Context, x: Int, y: Int, mWidth: Int, mHeight: Int, mBgType: String?, mBgResource: Int) : super(context) {
        floatX = x
        floatY = y
        this.mWidth = mWidth
        this.mHeight = mHeight
        this.mBgType = mBgType
        this.mBgResource = mBgResource
        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop / 3
        KLog.e(TAG, "mTouchSlop:$mTouchSlop")
        init(context)
    }

    /**
     * Only stores the position; the window sees it the next time windowParams are written, as in
     * hideWindow or restoreWindow.
     */
    fun setLocation(x: Int, y: Int) {
        floatX = x
        floatY = y
    }

    fun setDragEnable(dragEnable: Boolean) {
        this.dragEnable = dragEnable
    }

    fun setDragWithNoTouch(_dragWithNoTouch: Boolean) {
        dragWithNoTouch = _dragWithNoTouch
    }

    private fun init(context: Context) {
        // A blank type uses the default drawable; IMG treats mBgResource as a drawable id and
        // COLOR treats it as a color value; any other type leaves the background unset.
        if (StringUtils.isBlank(mBgType)) {
            this.setBackgroundResource(R.drawable.shape_float_window_background)
        } else if (mBgType == "IMG") {
            this.setBackgroundResource(mBgResource)
        } else if (mBgType == "COLOR") {
            this.setBackgroundColor(mBgResource)
        }
        val space = WindowUtil.dp2px(context, 1f)
        setPadding(space, space, space, space)
        initWindow(context)
    }

    private fun initWindow(context: Context) {
        mWindowManager = WindowUtil.getWindowManager(context)
        windowParams = WindowManager.LayoutParams().apply {
            type = WindowManager.LayoutParams.TYPE_APPLICATION
            format = PixelFormat.RGBA_8888
            flags = (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            gravity = Gravity.START or Gravity.TOP
            // Both sizes must be non-zero to be used; otherwise the window is 250 dp wide at 16:9,
            // so a 500 px width gives a height of 281 through integer division.
            if (mWidth != 0 && mHeight != 0) {
                this.width = mWidth
                this.height = mHeight
            } else {
                val width = WindowUtil.dp2px(context, 250f)
                this.width = width
                this.height = width * 9 / 16
            }
            this.x = floatX
            this.y = floatY
        }
    }

    fun addToWindow(): Boolean {
        mWindowManager?.let { wm ->
            try {
                // An already added view is removed first, since WindowManager refuses to add the
                // same view twice; a failed removal is only logged before the add is tried.
                if (parent != null) {
                    try { wm.removeView(this@RemoteFloatView) } catch (e: Exception) {
                        KLog.e(TAG, "Remove existing view failed: ${e.message}")
                    }
                }
                wm.addView(this@RemoteFloatView, windowParams)
                return true
            } catch (e: Exception) {
                KLog.e(TAG, "Failed to add view: ${e.message}")
                return false
            }
        }
        return false
    }

    fun removeFromWindow(): Boolean {
        mWindowManager?.let { wm ->
            if (isAttachedToWindow) {
                wm.removeViewImmediate(this@RemoteFloatView)
                return true
            }
        }
        return false
    }

    /**
     * Applies the same size as restoreWindow; the difference is isFullScreen, which onTouchEvent
     * checks to stop dragging.
     */
    fun setWindowFullScreen() {
        if (mWidth != 0 && mHeight != 0) {
            windowParams?.width = mWidth
            windowParams?.height = mHeight
        } else {
            val width = WindowUtil.dp2px(context, 250f)
            windowParams?.width = width
            windowParams?.height = width * 9 / 16
        }
        windowParams?.x = floatX
        windowParams?.y = floatY
        mWindowManager?.updateViewLayout(this, windowParams)
        isFullScreen = true
    }

    fun hideWindow() {
        KLog.i(TAG, "hideWindow~")
        if (parent != null) {
            // Shrinks to 1x1 instead of removing the view, so it stays attached and restoreWindow
            // can resize it in place.
            windowParams?.width = 1
            windowParams?.height = 1
            windowParams?.x = floatX
            windowParams?.y = floatY
            mWindowManager?.updateViewLayout(this, windowParams)
            isFullScreen = false
        }
    }

    fun restoreWindow() {
        KLog.i(TAG, "restoreWindow~")
        if (parent != null) {
            if (mWidth != 0 && mHeight != 0) {
                windowParams?.width = mWidth
                windowParams?.height = mHeight
            } else {
                val width = WindowUtil.dp2px(context, 250f)
                windowParams?.width = width
                windowParams?.height = width * 9 / 16
            }
            windowParams?.x = floatX
            windowParams?.y = floatY
            mWindowManager?.updateViewLayout(this, windowParams)
            isFullScreen = false
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> onDown(ev)
            MotionEvent.ACTION_MOVE -> {
                if (dragEnable) {
                    onMove(ev)
                    // Takes the gesture from children only once it counts as a drag and
                    // dragWithNoTouch is set; later events then go to onTouchEvent, which moves
                    // the window.
                    return scrollType == 1 && dragWithNoTouch
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    private fun onDown(ev: MotionEvent) {
        mLastMotionX = ev.x
        mLastMotionY = ev.y
        scrollType = 0
    }

    private fun onMove(ev: MotionEvent) {
        val touchX = ev.x
        val touchY = ev.y
        // The drag decision is made once per gesture; after it becomes 1, later moves are not
        // rechecked.
        if (scrollType == 0) {
            val xDis = (touchX - mLastMotionX).toInt()
            val yDis = (touchY - mLastMotionY).toInt()
            val movedEnough = abs(xDis.toDouble()).toInt() > mTouchSlop || abs(yDis).toInt() > mTouchSlop
            scrollType = if (movedEnough) 1 else 0
            KLog.e(TAG, "mTouchSlop--x:${abs(xDis.toDouble()).toInt()},y:${abs(yDis.toDouble()).toInt()}---scrollType:$scrollType")
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val curX = event.rawX.toInt()
        val curY = event.rawY.toInt()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> onDown(event)
            MotionEvent.ACTION_MOVE -> {
                if (!isFullScreen && dragEnable) {
                    // The finger's offset inside the view is taken on the first move, so the
                    // grabbed point stays under the finger; with rawX 500 and an offset of 40, the
                    // window x becomes 460.
                    if (firstTouch) {
                        touchOffsetX = event.x.toInt()
                        // Status bar height is added to the y offset, so floatY is rawY minus both
                        // the touch point and the status bar height.
                        touchOffsetY = (event.y.toDouble() + WindowUtil.getStatusBarHeight(context)).toInt()
                        firstTouch = false
                    }
                    floatX = curX - touchOffsetX
                    floatY = curY - touchOffsetY
                    windowParams?.x = floatX
                    windowParams?.y = floatY
                    mWindowManager?.updateViewLayout(this@RemoteFloatView, windowParams)
                    onMove(event)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                firstTouch = true
                // After a drag the release is consumed here and never reaches the superclass,
                // which is where a click on release would be handled.
                if (scrollType == 1) return true
            }
        }
        return super.onTouchEvent(event)
    }

    companion object {
        private const val TAG = "FloatView"
    }
}
