package com.lc.media.components.base.event.ui_event

/**
 * Description : 向上翻页
 */
data class SlideUpPageEvent(val winId: Int) {
}
