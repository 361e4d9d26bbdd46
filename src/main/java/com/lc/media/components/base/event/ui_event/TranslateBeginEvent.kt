package com.lc.media.components.base.event.ui_event

/**
 * Description : 数字画面平移事件【启动】
 */
data class TranslateBeginEvent(val winId: Int) {
}
