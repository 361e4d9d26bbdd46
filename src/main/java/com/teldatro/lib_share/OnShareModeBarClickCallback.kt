/*
 * Base share-bar click callback: subclasses override the open no-op handlers, while the five
 * handlers returning false are not open and cannot be changed.
 */
package com.teldatro.lib_share

/**
 * 分享模组点击回调
 */
open class OnShareModeBarClickCallback {
    open fun onWorkCircleClick() {}
    fun onWeChatClick() = false
    fun onWeChatFirendClick() = false
    fun onQQClick() = false
    fun onWeiboClick() = false
    fun onDingDingClick() = false
    open fun onProblemClick() {}
    open fun onWXWorkClick() {}
    open fun onImClick() {}
    open fun onSystemClick() {}
    open fun onCancelClick() {}
}
