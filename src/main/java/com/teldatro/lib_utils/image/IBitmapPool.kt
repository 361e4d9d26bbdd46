package com.teldatro.lib_utils.image

import android.graphics.Bitmap

/**
 * Bitmap 对象池接口
 * 用于复用 Bitmap 对象
 */
interface IBitmapPool {

    /**
     * 获取 Bitmap
     * 
     * @param width 图片宽度
     * @param height 图片高度
     * @param config 图片格式
     * @return 复用的 Bitmap，如果没有可用的则返回 null
     */
    fun get(width: Int, height: Int, config: Bitmap.Config?): Bitmap?

    /**
     * 将 Bitmap 放回池中
     * 
     * @param bitmap 要放回的 Bitmap
     * @return 是否成功放入池中
     */
    fun put(bitmap: Bitmap?): Boolean
}
