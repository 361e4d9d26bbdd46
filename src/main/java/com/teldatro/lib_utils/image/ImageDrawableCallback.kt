package com.teldatro.lib_utils.image

import android.graphics.drawable.Drawable

/**
 * Drawable 加载回调接口
 * 用于处理需要直接获取 Drawable 对象的场景
 * 与 ImageCallback 形成对称设计：
 * - ImageCallback: 用于直接加载到 ImageView
 * - ImageDrawableCallback: 用于获取 Drawable 进行自定义绘制或合成
 */
interface ImageDrawableCallback {
    
    /**
     * 开始加载
     */
    fun onStart() {}
    
    /**
     * 加载成功
     * @param drawable 加载成功的 Drawable 对象
     */
    fun onSuccess(drawable: Drawable?) {}
    
    /**
     * 加载失败
     */
    fun onError() {}
}
