package com.teldatro.common

/**
 * 日志打印常量类
 */
object TAGList {

    //VideoChromakeyView
    const val TAG_VIDEOXD = "TAG_VIDEOXD"

    //Activity跳转那个界面动画类
    const val TAG_YCXD = "TAG_YCXD"

    //调试悬浮窗类
    const val TAG_XCXD = "TAG_XCXD"
}
