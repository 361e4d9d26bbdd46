/*
 * Mutable point and scale factor, defaulting to the origin at scale 1.
 */
package com.dallalix.lib_video.listener

data class ScaleFactor(var x: Float = 0f,var y: Float = 0f,
                       var scaleFactor: Float = 1.0f)
