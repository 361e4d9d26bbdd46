/*
 * Animates a view toward a target position by reposting itself to a main-thread Handler until 400
 * ms have passed. Each pass computes new bounds from the view's AbsoluteLayout parameters and
 * passes them to the listener, which has to apply them. start resets the timing and stop cancels
 * any pending pass.
 */
package com.lc.media.components.ui.animator

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.AbsoluteLayout
import com.lc.media.components.log.LCMediaLogger
import kotlin.math.min

class LCWindowMoveAnimator(
    private val windowAnimationListener: (View, Int, Int, Int, Int) -> Unit
) : Runnable {

    companion object {
        private const val TAG = "LCWindowMoveAnimator------------"

        /**
         * 动画时长(毫秒)
         */
        private const val ANIMATION_DURATION = 400f
    }

    /**
     * Bound to the main looper, so run and the listener execute on the UI thread whichever thread
     * calls start.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * 窗口
     */
    private var playWindow: View? = null

    /**
     * 目标位置
     */
    private var destinationX: Float = 0f

    /**
     * 目标位置
     */
    private var destinationY: Float = 0f

    /**
     * 开始的时间
     */
    private var startingTime: Long = 0

    /**
     * 是否正在执行动画
     */
    var isAnimatoring: Boolean = false

    /**
     * 开始移动动画
     */
    fun start(playWindow: View, x: Float, y: Float) {
        this.playWindow = playWindow
        this.destinationX = x
        this.destinationY = y
        this.startingTime = System.currentTimeMillis()
        this.isAnimatoring = true
        // Drops a pass still pending from an earlier start, so only one chain of reposts runs at a
        // time.
        handler.removeCallbacks(this)
        handler.post(this)
    }

    override fun run() {
        playWindow?.run {
            // Elapsed milliseconds divided by 400, for example 200 ms gives 0.5. The next line
            // clamps late passes to 1.
            val duration = (System.currentTimeMillis().minus(startingTime)).div(ANIMATION_DURATION)
            val progress = min(1f, duration)
            // Each step is the progress fraction of the distance still left from the view's
            // current x/y, not of the original distance: 100 px left at 0.5 moves 50 px. At
            // progress 1 the step covers the whole remainder.
            move(
                deltaX = (destinationX.minus(this.x)).times(progress),
                deltaY = (destinationY.minus(this.y)).times(progress)
            )
            LCMediaLogger.log(4, TAG, "MoveAnimator progress:$progress")
            // Posting without a delay runs another pass as soon as the main looper is free.
            if (progress < 1f) {
                handler.post(this@LCWindowMoveAnimator)
            } else {
                isAnimatoring = false
            }
        }
    }

    private fun move(deltaX: Float, deltaY: Float) {
        playWindow?.run {
            // Throws ClassCastException if the view's params are not AbsoluteLayout.LayoutParams.
            val layoutParams = this.layoutParams as AbsoluteLayout.LayoutParams
            val newX = layoutParams.x.plus(deltaX).toInt()
            val newY = layoutParams.y.plus(deltaY).toInt()
            LCMediaLogger.log(4, TAG, "move layoutParams.x:${layoutParams.x} layoutParams.y:${layoutParams.y} deltaX:$deltaX deltaY:$deltaY")
            windowAnimationListener.invoke(
                this,
                newX,
                newY,
                newX + this.width,
                newY + this.height
            )
        }
    }

    /**
     * 停止移动
     */
    fun stop() {
        isAnimatoring = false
        handler.removeCallbacks(this)
    }
}
