/*
 * Lets the user drag a LinearLayout around the screen and treats a short, nearly still touch as a
 * click. onMeasure refreshes the screen width and the height below the status bar. onTouchEvent
 * moves the view by the raw-coordinate delta of each move event and clamps it inside those bounds.
 * On release it reports a click through the Callback and animates translationX back to 0.
 */
package com.teldatro.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.utils.CommonUtils

/*================================================================
* Description : 可拖动的LinearLayout
==================================================================*/class CommonDragView : LinearLayout {
    private lateinit var mContext: Context
    private var screenHeight = 0
    private var screenWidth = 0
    var downX = 0f
    var moveX = 0f
    var downY = 0f
    var moveY = 0f
    private var mWidth = 0
    private var mHeight = 0
    private var lastClickTime: Long = 0
    /**
     * Optional; when null, taps are still detected but not reported.
     */
    private var callback: Callback? = null

    constructor(context: Context) : super(context) {
        mContext = context
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        mContext = context
    }

    interface Callback {
        fun onViewClick(v: View)
    }

    fun setCallBack(callback: Callback?) {
        this.callback = callback
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //获取屏幕的宽高
        screenWidth = ScreenUtils.getScreenWidth(mContext)
        screenHeight = ScreenUtils.getScreenHeight(mContext) - CommonUtils.getStatusBarHeight(context)
    }

    private var moveCount = 0
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                moveCount = 0
                lastClickTime = System.currentTimeMillis()
                // Size is taken at touch start and used to keep the whole view on screen during
                // this drag.
                mWidth = measuredWidth
                mHeight = measuredHeight
                downX = event.rawX
                downY = event.rawY //触屏时的x，y坐标
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                moveCount++
                moveX = event.rawX
                moveY = event.rawY
                val distanceX = moveX - downX
                val distanceY = moveY - downY
                // Deltas come from the previous event, not the first one, because downX and downY
                // are reset below after each move.
                var xRocket = x + distanceX
                var yRocket = y + distanceY
                if (xRocket < 0) {
                    xRocket = 0f
                } else if (xRocket > screenWidth - mWidth) {
                    xRocket = (screenWidth - mWidth).toFloat()
                }
                if (yRocket < 0) {
                    yRocket = 0f
                } else if (yRocket > screenHeight - mHeight) {
                    yRocket = (screenHeight - mHeight).toFloat()
                }

                x = xRocket
                y = yRocket

                downX = moveX
                downY = moveY
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A click needs a release within 300 ms of the down event and at most five move
                // events; a cancel never counts as a click.
                if (event.action == MotionEvent.ACTION_UP && System.currentTimeMillis() - lastClickTime < 300 && moveCount <= 5) {
                    callback?.onViewClick(this)
                }
                // x is left plus translationX, so animating translationX to 0 over 300 ms slides
                // the view back to its laid-out horizontal position and keeps only the vertical
                // drag.
                val animator = ObjectAnimator.ofFloat(this, "translationX", 0f)
                animator.interpolator = DecelerateInterpolator()
                animator.duration = 300
                animator.start()
            }
        }
        return super.onTouchEvent(event)
    }
}
