package com.lc.media.components.base.event

/**
 * Holds a window id, an integer code and nullable info text about the failed play.
 */
data class PlayFailEvent(val winId: Int, val code: Int, val info: String?)
