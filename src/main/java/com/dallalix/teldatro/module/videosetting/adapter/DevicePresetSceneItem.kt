/*
 * Holds one scene row's selection, duration in seconds, patrol order and original list index.
 */
package com.dallalix.teldatro.module.videosetting.adapter

import com.teldatro.model.videosetting.ShopSceneModel

data class DevicePresetSceneItem(
    val scene: ShopSceneModel,
    var selected: Boolean,
    var durationSecond: Int,
    var order: Int,
    val originIndex: Int
)
