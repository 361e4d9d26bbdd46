package com.teldatro.lib_patrol_shop.event

/**
 * 巡店照片选择事件
 */
data class PatrolPhotoSelectedEvent(
    val photoPath: String,
    val photoId: String,
    val checkItemId: String
)
