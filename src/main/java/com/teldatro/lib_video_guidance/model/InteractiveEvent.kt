/*
 * Describes one interactive event: a type, a slot, a position and a size, plus a dynamicUrl with
 * its own position and size, flagged by openDynamic.
 */
package com.teldatro.lib_video_guidance.model

data class InteractiveEvent(
    var eventType: Int,
    var slot: Float,
    var abscissa: Float,
    var ordinate: Float,
    var height: Int,
    var width: Int,
    var openDynamic: Boolean,
    var dynamicUrl: String,
    var dynamicAbscissa: Float,
    var dynamicOrdinate: Float,
    var dynamicHeight: Float,
    var dynamicWidth: Float
)
