package com.lc.media.components.base.event.ui_event

/**
 * Description : 窗口模式切换
 */
data class WindowModeChangedEvent(val winId: Int, val oMode: Int, val nMode: Int) {
}
