/*
 * Event carrying the name, id and number of a device pos.
 */
package com.dallalix.lib_video.event

data class DevicePosEvent(
    val posName: String,
    val posId: Int,
    val posNo: Int
)
