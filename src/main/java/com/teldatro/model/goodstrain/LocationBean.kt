/*
 * Four immutable integers (left, top, width, height) with no range checks on construction.
 */
package com.teldatro.model.goodstrain

data class LocationBean(
    val height: Int,
    val left: Int,
    val top: Int,
    val width: Int
)
