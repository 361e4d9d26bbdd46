/*
 * Tracks two-finger pinches from raw touch events and reports them through gestureCallback as a
 * zoom begin, per-move scale steps and an end. mode holds 2 while a pinch is active and 0
 * otherwise. onZoom must receive every down, move and up of the gesture, and it returns true when
 * it consumed an event for zooming.
 */
package com.lc.media.components.ui.gesture

import android.view.MotionEvent
import com.lc.media.components.log.LCMediaLogger
import kotlin.math.sqrt

/**
 * PTZ 缩放、电子变倍
 */
open class CustomZoomListener {
    private var zoomStartdis = 0f//初始两个触摸点的距离
    private var zoomEnddis = 0f//连续缩放后两个触摸点的距离
    /**
     * 缩放阶段 mode = 2，拖动阶段 mode = 0
     */
    var mode = 0
    private var currentScale = 1.0f//缩放比例（相对于上一次的问题，因为现在是动态的交互过程）
    var gestureCallback: OnGestureCallback? = null

    companion object {
        private const val TAG = "CustomZoomListener"
    }

    fun onZoom(ev: MotionEvent?): Boolean {
        LCMediaLogger.log(4, TAG, "onZoom:${ev?.action}")
        when ((ev?.action)?.and(MotionEvent.ACTION_MASK)) {
            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_DOWN -> {
                if (ev!!.pointerCount > 1) {//多指触摸
                    mode = 2
                    zoomStartdis = spacing(ev)//计算两指距离
                    zoomEnddis = zoomStartdis
                    currentScale = 1.0f
                    gestureCallback?.doZoomBegin()
                    return true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (ev!!.pointerCount == 1 && mode == 2) {//此时为只有一根手指在触摸屏幕，并且之前状态为缩放（这种状态是多根手指变为一根手指时的状态），只有一根手指时，要切换状态为0
                    mode = 0
                    // This end is always reported as type 0, whatever the spacing was.
                    gestureCallback?.doZoomEnd(0)
                    return true
                }
                if (mode == 2) {//缩放
                    zoomEnddis = spacing(ev)//连续缩放中，两指的距离，用来和zoomstartdis比较
                    // newScale is the total ratio since the pinch began, and dividing by the last
                    // one sends only the step: spacings 100, 120 and 150 give steps 1.2 then 1.25,
                    // whose product is the total 1.5.
                    val newScale = (zoomEnddis / zoomStartdis)
                    gestureCallback?.doDoingZoom(newScale / currentScale)
                    currentScale = newScale
                    return true
                }
            }
            MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                if (mode == 2) { // mode==2说明：多点触摸后有缩放时，当离开屏幕，需要重置位置信息（因为开始拖动这个动作都是一根手指，但是刚缩放后，是多跟手指抬起，所以要切换状态）
                    // A final spacing larger than the start means zoom in (1); anything else,
                    // equal spacing included, gives 0.
                    if (zoomEnddis > zoomStartdis) {
                        gestureCallback?.doZoomEnd(1)
                    } else {
                        gestureCallback?.doZoomEnd(0)
                    }
                    currentScale = 1.0f// 恢复缩放初始值
                    mode = 0
                    return true
                }
            }
        }

        return false
    }

    /**
     * Reads pointer indices 0 and 1, so the event needs at least two pointers; both call sites
     * first rule out single-pointer events.
     */
    private fun spacing(event: MotionEvent): Float {
        val x = event.getX(0) - event.getX(1)
        val y = (event.getY(0) - event.getY(1)).toDouble()
        return sqrt(x * x + y * y).toFloat()
    }
}
