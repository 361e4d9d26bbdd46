/*
 * Carries only a window id, and data class equality compares that id.
 */
package com.lc.media.components.base.event

data class SnapPicFailEvent(val winId: Int)
