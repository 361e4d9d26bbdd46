/*
 * Holds a window id, an integer code and nullable info text, compared field by field.
 */
package com.lc.media.components.base.event

data class StreamInfoEvent(val winId: Int, val code: Int, val info: String?)
