package com.teldatro.lib_patrol_shop.event

/**
 * Flutter 頁面狀態事件
 * 用於通知原生端 Flutter 頁面的狀態變化
 */
data class FlutterPageStateEvent(
    /**
     * 狀態:
     * 1 = STATE_COLLAPSED (收縮)
     * 2 = STATE_EXPANDED (展開)
     * 3 = STATE_CLOSED (關閉)
     */
    val state: Int,

    /**
     * 當前高度
     */
    val height: Float
) {
    /**
     * Codes for state; the constructor does not check that state is one of them.
     */
    companion object {
        const val STATE_COLLAPSED = 1
        const val STATE_EXPANDED = 2
        const val STATE_CLOSED = 3
    }
}
