/*
 * A draggable floating view that follows the finger within the screen bounds and, on release,
 * slides to a fixed horizontal offset near the right edge. onMeasure stores the screen size less
 * the status bar. onTouchEvent moves the view by raw deltas, clamps it, and reports a short touch
 * with few moves through ViewClick.onClick.
 */
package com.teldatro.widget

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import com.teldatro.lib_common.R
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.lib_utils.video.WindowUtil
import com.teldatro.utils.CommonUtils

class DragRecordingView(context: Context, var callback: ViewClick?) : LinearLayout(context) {

    private var screenWidth = 0 //屏幕宽度
    private var screenHeight = 0 //屏幕高度
    var downX = 0f
    var downY = 0f
    var moveX = 0f
    var moveY = 0f
    private var moveCount = 0

    private var lastClickTime: Long = 0
    private var view: View? = null
    private var inflater: LayoutInflater? = null

    init {
        inflater = LayoutInflater.from(context)
        // inflate with a non-null root attaches the layout to this view and returns the root, so
        // view refers to this same layout.
        view = inflater?.inflate(R.layout.layout_recording_recognition, this)
        orientation = HORIZONTAL
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        screenWidth = ScreenUtils.getScreenWidth(context)
        screenHeight = ScreenUtils.getScreenHeight(context)
        //减去状态栏高度
        screenHeight -= CommonUtils.getStatusBarHeight(context)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        var b = super.onTouchEvent(event)
        try {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    moveCount = 0
                    lastClickTime = System.currentTimeMillis()
                    downX = event.rawX
                    downY = event.rawY
                    b = true
                }
                MotionEvent.ACTION_MOVE -> {
                    moveCount += 1
                    moveX = event.rawX
                    moveY = event.rawY
                    // 计算偏移量，刷新视图
                    var translateX = x + (moveX - downX)
                    // This is the same incremental drag as the X axis. For example, y 50, last raw
                    // Y 400 and new raw Y 380 give 30, which is then clamped to
                    // 0..screenHeight-height.
                    var translateY = y + (moveY - downY)
                    if (translateX < 0) {
                        translateX = 0f
                    } else if (translateX > screenWidth - width) {
                        translateX = (screenWidth - width).toFloat()
                    }
                    if (translateY < 0) {
                        translateY = 0f
                    } else if (translateY > screenHeight - height) {
                        translateY = (screenHeight - height).toFloat()
                    }

                    x = translateX
                    y = translateY
                    // The reference point moves to the current touch, so the next MOVE adds only
                    // the new delta.
                    downX = moveX
                    downY = moveY
                    b = true
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> { //按下不足 300 毫秒且移动事件不超过 5 次视为点击
                    // A click needs UP within 300 ms of DOWN and at most 5 moves, while CANCEL
                    // only triggers the slide.
                    if (event.action == MotionEvent.ACTION_UP && System.currentTimeMillis() - lastClickTime < 300 && moveCount <= 5) {
                        callback?.onClick()
                    }
                    // The drag sets x, which is left plus translationX, but this animates
                    // translationX itself. The view therefore ends at its left plus screen width
                    // minus 100 dp, and its vertical position is kept.
                    val animator = ObjectAnimator.ofFloat(
                        this,
                        "translationX",
                        ScreenUtils.getScreenWidth(context) -
                            WindowUtil.dp2px(context, 100f).toFloat()
                    )
                    animator.setInterpolator(DecelerateInterpolator())
                    animator.setDuration(300)
                    animator.start()
                    // UP and CANCEL report false whatever super returned.
                    b = false
                }
                else -> {
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return b
    }

    interface ViewClick {
        fun onClick()
    }
}
