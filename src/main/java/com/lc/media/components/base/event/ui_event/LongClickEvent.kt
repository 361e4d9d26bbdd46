package com.lc.media.components.base.event.ui_event

/**
 * Description : 长按
 */
data class LongClickEvent(val winId: Int) {
}
