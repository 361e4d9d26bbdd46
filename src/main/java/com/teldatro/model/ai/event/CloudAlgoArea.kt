package com.teldatro.model.ai.event

/**
 * A point of a cloud algorithm's detection area, in the 640-wide picture space the algorithm uses
 * (the screen maps it by screenWidth / 640).
 */
data class CloudAlgoArea(var x: Int, var y: Int)
