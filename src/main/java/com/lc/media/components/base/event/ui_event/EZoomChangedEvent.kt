package com.lc.media.components.base.event.ui_event

/**
 * Description : 电子放大
 */
data class EZoomChangedEvent(val winId: Int, val scale: Float) {
}
