/*
 * A draggable floating bar that holds a left and a right layout and snaps to the nearer screen
 * side when released. onMeasure works out the usable screen bounds that onTouchEvent uses to clamp
 * dragging. The touch handler moves the view by raw-coordinate deltas and reports short touches as
 * clicks. It then animates the view to an edge and stores the chosen side and the top offset in
 * EasyDataStore. setDirection picks which layout is shown, and setProgress fills both.
 */
package com.teldatro.widget

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import com.teldatro.lib_common.databinding.LayoutCruiseRecognitionBinding
import com.teldatro.lib_utils.NavigationBarHeightHelper
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore

class DragCruiseView(context: Context, var callback: ViewClick?) : LinearLayout(context) {

    private var screenWidth = 0 //屏幕宽度
    private var screenHeight = 0 //屏幕高度
    var downX = 0f
    var downY = 0f
    var moveX = 0f
    var moveY = 0f
    /**
     * Counts MOVE events since the last DOWN; more than 5 means the gesture is treated as a drag,
     * not a click.
     */
    private var moveCount = 0
    private var lastClickTime: Long = 0
    lateinit var binding: LayoutCruiseRecognitionBinding

    init {
        binding =
            LayoutCruiseRecognitionBinding.inflate(LayoutInflater.from(context), this, true)
        orientation = HORIZONTAL
        // Both close icons forward to the same callback. When callback is null, taps on them do
        // nothing.
        binding.ivLeftClose.setOnClickListener {
            callback?.onCloseClick()
        }
        binding.ivRightClose.setOnClickListener {
            callback?.onCloseClick()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The bounds are recomputed on every measure pass. The context is cast to Activity, so the
        // view must be created with an Activity context, or measuring throws ClassCastException.
        screenWidth = ScreenUtils.getScreenWidth(context)
        screenHeight = ScreenUtils.getScreenHeight(context)
        //减去状态栏高度
        screenHeight -= CommonUtils.getStatusBarHeight(context)
        //减去虚拟按键高度
        if (NavigationBarHeightHelper.hasNavigationBar(context as Activity)) {
            screenHeight -= NavigationBarHeightHelper.getNavigationBarHeight(context)
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        var b = super.onTouchEvent(event)
        try {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // DOWN resets the click test and records the raw start point. Returning true
                    // keeps the following MOVE and UP events coming to this view.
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
                    // Raw coordinates are screen-based, so the finger delta is added to the
                    // current position. For example, x 100, last raw X 300 and new raw X 320 give
                    // 120. The result is then clamped to 0..screenWidth-width and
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
                    // The current point becomes the new reference, so each MOVE applies only the
                    // delta since the previous event.
                    downX = moveX
                    downY = moveY
                    b = true
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> { //按下不足 300 毫秒且移动事件不超过 5 次视为点击
                    // A click needs UP within 300 ms of DOWN and at most 5 moves. CANCEL never
                    // counts as a click, but it still snaps the view to an edge and saves the
                    // position.
                    if (event.action == MotionEvent.ACTION_UP && System.currentTimeMillis() - lastClickTime < 300 && moveCount <= 5) {
                        callback?.onClick()
                    }
                    // After a drag, downX holds the last raw X reached, so the side is decided by
                    // where the finger ended, compared with half the full screen width.
                    if (downX > ScreenUtils.getScreenWidth(context) / 2) {
                        binding.llRight.visibility = View.VISIBLE
                        binding.llLeft.visibility = View.GONE
                        // xBy moves the view by the remaining distance to the right edge, ending
                        // with x equal to screen width minus view width.
                        animate().setInterpolator(
                            DecelerateInterpolator()).setDuration(500)
                            .xBy(ScreenUtils.getScreenWidth(context) - width - x).start()
                        EasyDataStore.putData(context, "DRAG_CRUISE_LEFT", false)
                    } else {
                        binding.llRight.visibility = View.GONE
                        binding.llLeft.visibility = View.VISIBLE
                        val animator = ObjectAnimator.ofFloat(this, "x", x, 0f)
                        animator.interpolator = DecelerateInterpolator()
                        animator.duration = 500
                        animator.start()
                        EasyDataStore.putData(context, "DRAG_CRUISE_LEFT", true)
                    }
                    // downY is a raw screen Y and event.y is relative to this view, so the
                    // difference is roughly the view's top in screen coordinates at the last
                    // recorded point.
                    EasyDataStore.putData(context, "DRAG_CRUISE_TOP",
                        (downY - event.y))
                    // UP and CANCEL report false whatever super returned.
                    b = false
                }
                else -> {
                }
            }
        } catch (e: Exception) {
            // An exception in the handler is printed, and b keeps the value it had when the
            // exception was thrown.
            e.printStackTrace()
        }
        return b
    }

    interface ViewClick {
        fun onCloseClick()
        fun onClick()
    }

    /**
     * 设置显示方向
     * true 左边
     * false右边
     */
    fun setDirection(isLeft: Boolean) {
        if (isLeft) {
            binding.llLeft.visibility = View.VISIBLE
            binding.llRight.visibility = View.GONE
        } else {
            binding.llLeft.visibility = View.GONE
            binding.llRight.visibility = View.VISIBLE
        }
    }

    /**
     * 设置进度
     */
    fun setProgress(progress: String?) {
        // Both sides get the same text, so the progress stays visible whichever side setDirection
        // shows.
        binding.tvLeftProgress.text = progress
        binding.tvRightProgress.text = progress
    }
}
