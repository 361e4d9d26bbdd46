package com.lc.media.components.base.event.ui_event

/**
 * Description : 交换窗口
 */
data class SwapCellWindowEvent(val srcWinId: Int, val desWinId: Int) {
}
