/*
 * A floating vertical LinearLayout that the user can drag around the screen. Touch moves follow
 * the raw pointer and are clamped to the bounds measured in onMeasure. A short, nearly still press
 * counts as a click on the callback. On release the view slides to the left or right edge, and the
 * chosen side and a vertical value are saved through EasyDataStore under DRAG_CRUISE_LEFT and
 * DRAG_CRUISE_TOP. setProgress writes text into the inflated layout.
 */
package com.teldatro.widget.cruises

import android.annotation.SuppressLint
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import com.teldatro.lib_common.databinding.LayoutCruiseRemoteVideoRecordBinding
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.socks.library.KLog

class DragCruiseRecordView(context: Context, callback: ViewClick?) : LinearLayout(context) {
    private val TAG = DragCruiseRecordView::class.java.simpleName

    /**
     * Drag bounds used to clamp x and y, filled in by onMeasure; the height leaves out the status
     * bar.
     */
    private var screenWidth = 0
    private var screenHeight = 0
    var downX = 0f
    var downY = 0f
    var moveX = 0f
    var moveY = 0f
    /**
     * Counts ACTION_MOVE events since the last down; together with lastClickTime it decides
     * whether a release is a click.
     */
    private var moveCount = 0
    private var lastClickTime: Long = 0

    /**
     * Inflated with attachToRoot true, so the layout's children are added straight into this
     * LinearLayout.
     */
    var binding:LayoutCruiseRemoteVideoRecordBinding = LayoutCruiseRemoteVideoRecordBinding.inflate(LayoutInflater.from(context),this,true)

    interface ViewClick {
        fun onClick()
    }

    init {
        orientation = VERTICAL
    }

    var callback: ViewClick? = callback


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Recomputed on every measure pass, so the bounds follow the current screen size.
        screenWidth = ScreenUtils.getScreenWidth(context)
        screenHeight = ScreenUtils.getScreenHeight(context) - CommonUtils.getStatusBarHeight(context)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        KLog.i(TAG, "onTouchEvent~event.action:${event.action}")
        // The superclass result is kept so it can be returned for other actions and for up or
        // cancel after an exception.
        val onTouchEvent = super.onTouchEvent(event)
        try {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    downY = event.rawY
                    moveCount = 0
                    lastClickTime = System.currentTimeMillis()
                }

                MotionEvent.ACTION_MOVE -> {
                    moveX = event.rawX
                    moveY = event.rawY
                    // Adds the pointer delta since the previous event to the current position; for
                    // example x=100, downX=300 and moveX=320 give dragX=120.
                    var dragX = x + moveX - downX
                    var dragY = y + moveY - downY

                    // Keeps the view fully on screen; with screenWidth 1080 and width 200, x stays
                    // within 0..880.
                    if (dragX < 0f) {
                        dragX = 0f
                    } else if (dragX > screenWidth - this.width) {
                        dragX = (screenWidth - this.width).toFloat()
                    }

                    if (dragY < 0f) {
                        dragY = 0f
                    } else if (dragY > screenHeight - this.height) {
                        dragY = (screenHeight - this.height).toFloat()
                    }

                    x = dragX
                    y = dragY
                    // Resets the reference point to the current pointer, so the next move applies
                    // only its own increment instead of the total since the down event.
                    downX = moveX
                    downY = moveY
                    moveCount++
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // A click needs an ACTION_UP within 300 ms of the down event and at most five
                    // move events; a cancel never clicks.
                    if (event.action == MotionEvent.ACTION_UP && System.currentTimeMillis() - lastClickTime < 300 && moveCount <= 5) {
                        this.callback?.onClick()
                    }
                    // The side is chosen from the last raw pointer X against half the screen
                    // width, not from the view's position. xBy moves by the remaining distance, so
                    // x ends at screenWidth minus width.
                    if (downX > ScreenUtils.getScreenWidth(context) / 2) {
                        this.animate().setInterpolator(DecelerateInterpolator()).setDuration(500)
                            .xBy((ScreenUtils.getScreenWidth(context) - this.width) - x).start()
                        EasyDataStore.putData(context, "DRAG_CRUISE_LEFT", false)
                    } else {
                        val objectAnimator = ObjectAnimator.ofFloat(this, "x", this.x, 0f)
                        objectAnimator.interpolator = DecelerateInterpolator()
                        objectAnimator.duration = 500
                        objectAnimator.start()
                        EasyDataStore.putData(context, "DRAG_CRUISE_LEFT", true)
                    }
                    // Stores the last raw Y minus the touch Y relative to this view.
                    EasyDataStore.putData(context, "DRAG_CRUISE_TOP", downY - event.y)
                    return false
                }
                else -> return onTouchEvent
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // After an exception, up and cancel return the superclass result, and every other
            // action falls through to true.
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                return onTouchEvent
            }
        }
        // Returning true for down and move keeps this view receiving the rest of the gesture.
        return true
    }

    fun setProgress(progress:String){
        binding.contentTv.setText(progress)
    }


    fun setDirection(isLeft: Boolean) {
    }
}
