package com.lc.media.components.base.event.ui_event

/**
 * Description : 数字画面平移事件
 */
data class TranslateEvent(val winId: Int, val dx: Float, val dy: Float) {
}
