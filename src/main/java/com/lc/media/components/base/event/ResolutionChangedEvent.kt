/*
 * Immutable value holding a window id with its new width and height.
 */
package com.lc.media.components.base.event

data class ResolutionChangedEvent(val winId: Int, val width: Int, val height: Int)
