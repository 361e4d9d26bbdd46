package com.lc.media.components.base.event.ui_event

/**
 * Description : 删除窗口
 */
data class DeleteWindowEvent(val winId: Int) {
}
