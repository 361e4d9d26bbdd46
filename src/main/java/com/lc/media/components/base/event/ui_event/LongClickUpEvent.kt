package com.lc.media.components.base.event.ui_event

/**
 * Description : 长按抬起
 */
data class LongClickUpEvent(val winId: Int) {
}
