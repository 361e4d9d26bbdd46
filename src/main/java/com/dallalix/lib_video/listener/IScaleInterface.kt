package com.dallalix.lib_video.listener

import android.graphics.Matrix

/**
 * 缩放
 *
 */
interface IScaleInterface {
    /**
     * 缩放操作
     * @param matrix 处理矩阵
     * @param scaleFactor  缩放焦点点对象
     */
    fun setTransform(matrix: Matrix?, scaleFactor: ScaleFactor? = null)
}
