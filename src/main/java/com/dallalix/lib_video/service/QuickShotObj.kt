/*
 * Carries one snapshot request: shop, share place, capture time, directory and action.
 */
package com.dallalix.lib_video.service

data class QuickShotObj(
    val shopId: Int? = null,
    val shopName:String ? = null,
    val sharePlace: Int,
    val snapShotTime:Long? = null, //截图时间
    var dir:String? = null,
    var cmd: VideoPlayServiceAction ? = null,
)
