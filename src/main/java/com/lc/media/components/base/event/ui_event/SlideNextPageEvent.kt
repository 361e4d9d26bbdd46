package com.lc.media.components.base.event.ui_event

/**
 * Description : 滑动视频窗切换下页
 */
data class SlideNextPageEvent(val winId: Int) {
}
