/*
 * Immutable value holding a window id and its non-null assist-frame info string.
 */
package com.lc.media.components.base.event

data class AssistFrameInfoEvent(val winId: Int, val assistFrameInfo: String)
