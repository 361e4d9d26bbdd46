/*
 * Holds a type string and a JSON payload string, both empty until set, and the companion constants
 * name the type values in use.
 */
package com.teldatro.event.webview

/**
 * webview交互事件
 */
class WebViewInteractionEvent {
    /**
     * Meant to hold one of the companion constants, although any string is accepted.
     */
    var type: String = ""
    var jsonDataStr: String = ""

    companion object {
        /**
         * 活动中心分享
         */
        const val ACTIVITY_CENTER_SHARE: String = "ACTIVITY_CENTER_SHARE"

        /**
         * 去视频直播互动，方便
         */
        const val START_CURRICULUM: String = "START_CURRICULUM"

        /**
         * 开始多选扫码
         */
        const val START_MULTIPLE_GOODS_SCAN: String = "START_MULTIPLE_GOODS_SCAN"

        /**
         * 扫码结果
         */
        const val GOODS_SCAN_RESULT: String = "GOODS_SCAN_RESULT"

        /**
         * 刷新上一个web
         */
        const val REFRESH_LAST_WEB_VIEW: String = "REFRESH_LAST_WEB_VIEW"
    }
}
