/*
 * Holds a string with its x/y position and font size, type, alignment and color;
 * kotlinx.serialization serializes it, and BaseFrame adds java.io.Serializable.
 */
package com.lc.media.components.base.bean

import kotlinx.serialization.Serializable

@Serializable
data class PackageFrame(
    val pos_x: Int, val pos_y: Int,
    val font_size: Int,
    val font_type: Int,
    val font_align: Int,
    val font_color: Int,
    val str: String
) : BaseFrame()
