/*
 * Contract that CellWindowGestureListener and CustomZoomListener drive through gestureCallback.
 * isEPTZOpened is asked on each scroll and at gesture end to choose panning over cell dragging.
 * The Boolean results of onTranslateBegin, onTranslateEnd and onFlingEnd steer those listeners,
 * with false leading to the cell-move fallback; the listeners ignore the results of the other
 * methods they call.
 */
package com.lc.media.components.ui.gesture

import android.view.MotionEvent

// 处理窗口状态的显示(单击，双击，多根手指移动)，PTZ的控制(缩放/变倍)和平移
interface OnGestureCallback {

    /**
     * 缩放开始
     * 多根手指按下屏幕的时候调用
     */
    fun doZoomBegin()

    /**
     * 正在缩放
     * 两根手指滑动的时候，持续调用
     */
    fun doDoingZoom(dScale: Float)

    /**
     * 缩放结束
     * zoomType 0:缩小 1:放大
     * 手指松开的时候调用
     */
    fun doZoomEnd(zoomType: Int)

    /**
     * 单击窗口
     */
    fun onWindowSelected(e: MotionEvent?)

    /**
     * 双击窗口
     */
    fun onDoubleClick()

    /**
     * 单根手指按下窗口拖动
     */
    fun onCellMoving(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float,dir:Int): Boolean
    /**
     * 单根手指抬起窗口结束拖动
     */
    fun onCellMoveEnd(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float, dir:Int,bMustTans:Boolean): Boolean

    /**
     * 单根手指按下窗口
     */
    fun onCellMoveDown(e: MotionEvent?): Boolean

    /**
     * 是否开启了EPTZ，如果开启了就走EPTZ的平移，否则就走窗口的拖动
     */
    fun isEPTZOpened(): Boolean

    /**
     * ***********************************************************************
     * ***********************************************************************
     * EPTZ 回调
     */
    /**
     * 拖动开始
     * 根手指按下开始移动时，第一次调用，只调用一次
     */
    fun onTranslateBegin(): Boolean
    /**
     * 正在移动
     * 根手指滑动的时候，持续调用
     */
    fun onTranslate(x: Float, y: Float): Boolean
    /**
     * 拖动结束
     * 一根手指按下开始移动时，之前发送了onTranslateBegin滑动的某步操作后，当松开手指调用
     */
    fun onTranslateEnd(direction:Int): Boolean

    /**
     * 滑动开始
     * 一根手指按住进行某方向滑动时调用
     */
    fun onFlingBegin(em:Int): Boolean
    /**
     * 正在滑动
     * 一根手指按住进行某方向滑动的时候，持续调用
     */
    fun onFlinging(em:Int): Boolean
    /**
     * 滑动结束
     */
    fun onFlingEnd(em:Int): Boolean

    /**
     * 电子变倍
     */
    fun onEZoomChanged(winId:Int, scale: Float)

    /**
     * PTZ的变倍、调焦请求结果反馈
     * @param winId 窗口id
     */
    fun onPTZZoomEndEvent(winId: Int, zoomFocusType:String)

    /**
     * Fired by the delayed handler after a 450 ms hold without moving, when supportLongClick is
     * true.
     */
    fun onLongClick():Boolean

    /**
     * Sent once, through cancelLongClick, when a long click that fired comes to an end.
     */
    fun onLongClickUp()
    fun onPageChanged(curPageIndex: Int, pageSizes: Int)
}
