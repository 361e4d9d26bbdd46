/*
 * Defines system message type keys as compile-time string constants, each value matching its own
 * name.
 */
package com.teldatro.model.im

object SystemMsgType {
    // 巡检报告作废通知
    const val INVALID_CHECK_REPORT_NOTIFY = "INVALID_CHECK_REPORT_NOTIFY"

    // 完成检核报告通知
    const val FINISH_CHECK_REPORT_NOTIFY = "FINISH_CHECK_REPORT_NOTIFY"

    // 审批催促提醒
    const val APPROVAL_URGING_REMIND = "APPROVAL_URGING_REMIND"
}
