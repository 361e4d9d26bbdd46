package com.lc.media.components.base.event.ui_event

/**
 * Description : 滑动视频窗切换上页
 */
data class SlideLastPageEvent(val winId: Int) {
}
