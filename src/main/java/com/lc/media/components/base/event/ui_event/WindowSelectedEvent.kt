package com.lc.media.components.base.event.ui_event

/**
 * Description : 选中窗口
 */
data class WindowSelectedEvent(val winId: Int) {
}
