/*
 * Holds relative webview route paths for the old and new online exams and a private
 * activity-detail path, which is identityList's only starting entry.
 */
package com.teldatro.lib_base_webview.constant

object RouteIdentityConfigConstant {

    // 在线考试-老地址
    const val EXAMINATION_OLD = "webview/college-mobile/index.html#/exampaper"

    // 在线考试-新地址
    const val EXAMINATION_NEW = "webview/vue3-test/index.html#/test-paper"

    // 活动详情
    private const val ACTIVITY_DETAIL = "webview/activity/detail"

    // 默认路由集合
    val identityList: ArrayList<String> = arrayListOf<String>().apply {
        add(ACTIVITY_DETAIL)
    }
}
