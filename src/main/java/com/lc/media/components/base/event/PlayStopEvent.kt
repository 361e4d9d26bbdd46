/*
 * Data class holding only a window id, so instances with equal winId are equal.
 */
package com.lc.media.components.base.event

data class PlayStopEvent(val winId: Int)
