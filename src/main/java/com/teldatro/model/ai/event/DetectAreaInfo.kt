/*
 * Holds an indexed, named area as four X/Y float points A to D plus a direction; all numbers
 * default to zero.
 */
package com.teldatro.model.ai.event

import java.io.Serializable

data class DetectAreaInfo(
    var direction: Int = 0,
    val index: String? = null,
    val name: String? = null,
    var pointAX: Float = 0f,
    var pointAY: Float = 0f,
    var pointBX: Float = 0f,
    var pointBY: Float = 0f,
    var pointCX: Float = 0f,
    var pointCY: Float = 0f,
    var pointDX: Float = 0f,
    var pointDY: Float = 0f
): Serializable
