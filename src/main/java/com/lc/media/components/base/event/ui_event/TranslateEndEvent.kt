package com.lc.media.components.base.event.ui_event

/**
 * Description : 数字画面平移事件【停止】
 */
data class TranslateEndEvent(val winId: Int) {
}
