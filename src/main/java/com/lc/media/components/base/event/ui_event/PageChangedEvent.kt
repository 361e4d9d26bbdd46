package com.lc.media.components.base.event.ui_event

/**
 * Description : 翻页
 */
data class PageChangedEvent(val curPageIndex: Int, val pageSizes: Int) {
}
