/*
 * Holds the integer message-type codes for check-report-finished and check-report-handling pushes.
 */
package com.dallalix.teldatro.push

object JpushType {
    /*检查上报完成 104*/
    val MSG_CHECK_REPORT_FINISH: Int = 104
    /*检查上报处理 105*/
    val MSG_CHECK_REPORT_DISPOSE: Int = 105
}
