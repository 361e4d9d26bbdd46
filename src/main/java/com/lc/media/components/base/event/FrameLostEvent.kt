/*
 * Holds only a window id, so events for the same window are equal.
 */
package com.lc.media.components.base.event

data class FrameLostEvent(val winId: Int)
