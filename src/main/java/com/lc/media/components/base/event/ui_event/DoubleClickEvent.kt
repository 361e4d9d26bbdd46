package com.lc.media.components.base.event.ui_event

/**
 * Description : 双击事件
 */
data class DoubleClickEvent(val winId: Int) {
}
