package com.teldatro.lib_utils.image

import android.graphics.Bitmap

/**
 * 图片加载回调接口
 * 用于监听图片加载的生命周期状态
 */
interface ImageCallback {
    
    /**
     * 图片开始加载时回调
     */
    fun onStart() {}
    
    /**
     * 图片加载成功时回调
     * 
     * @param bitmap 加载成功的Bitmap
     */
    fun onSuccess(bitmap: Bitmap?) {}
    
    /**
     * 图片加载失败时回调
     */
    fun onError() {}
}
