/*
 * Lists the zoom, pan and view-size calls that gestures drive on the player, split into begin,
 * ongoing and end steps.
 */
package com.lc.media.components.base

/**
 * 手势缩放
 */
interface IGesturePresenter {


    fun renderVideo(bEnable: Boolean)

    fun getScale(): Float

    fun doEZoomBegin()

    fun getPlayScale(): Float

    fun doTranslateEnd(): Boolean

    fun doTranslateBegin(): Boolean

    fun doEZooming(scale: Float)

    fun doTranslating(x: Float, y: Float)

    fun doEZoomEnd()

    fun setViewProportion(bEnable: Boolean)

    fun onViewSizeChange(width: Int, height: Int)

}
