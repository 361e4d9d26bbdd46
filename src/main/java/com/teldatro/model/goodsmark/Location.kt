/*
 * Describes a rectangle by its left and top offsets plus its width and height, and is Serializable
 * so it can travel inside RecognizeResult.
 */
package com.teldatro.model.goodsmark

import java.io.Serializable

data class Location(
    val height: Int,
    val left: Int,
    val top: Int,
    val width: Int
): Serializable
