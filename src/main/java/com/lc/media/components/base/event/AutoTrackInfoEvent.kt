/*
 * Holds a window id, a nullable context string and an enable flag, all compared by data-class
 * equality.
 */
package com.lc.media.components.base.event

data class AutoTrackInfoEvent(val winId: Int, val context: String?, val enable: Boolean)
