/*
 * Holds a window id, a nullable context string and an integer status.
 */
package com.lc.media.components.base.event

data class NetStatusEvent(val winId: Int, val context: String?, val status: Int)
