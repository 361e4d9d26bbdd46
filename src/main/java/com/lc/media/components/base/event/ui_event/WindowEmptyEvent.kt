package com.lc.media.components.base.event.ui_event

/**
 * Description : 窗口已关闭
 */
data class WindowEmptyEvent(val winId: Int) {
}
