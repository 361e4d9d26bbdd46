package com.lc.media.components.base.event.ui_event

/**
 * Description : 向下翻页
 */
data class SlideDownPageEvent(val winId: Int) {
}
