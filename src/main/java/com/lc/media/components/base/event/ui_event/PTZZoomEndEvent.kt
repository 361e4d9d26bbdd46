package com.lc.media.components.base.event.ui_event

/**
 * Description : 光学缩放结束事件
 */
data class PTZZoomEndEvent(val winId: Int, val zoomFocusType: String) {
}
