/*
 * Holds the abnormal-order filter: org ids, a start and end date-time, status, reason codes and
 * ticket id. clear resets each field to its construction default and reads TimeUtil again, so the
 * dates follow the current day.
 */
package com.teldatro.abnormal.params

import com.teldatro.utils.TimeUtil
import kotlin.collections.emptyList

/**
 * 异常订单 筛选参数
 */
class AbnormalFilterParams {

    var orgIds: List<String> = emptyList()
    var startDate: String = TimeUtil.getFwDaysAgo(7) + " 00:00:00"
    var endDate: String = TimeUtil.getYMD2() + " 23:59:59"
    var status: String = ""
    var reasonList: MutableList<Int> = mutableListOf()
    var ticketId: String = ""

    fun clear() {
        orgIds = emptyList()
        startDate = TimeUtil.getFwDaysAgo(7) + " 00:00:00"
        endDate = TimeUtil.getYMD2() + " 23:59:59"
        status = ""
        reasonList = mutableListOf()
        ticketId = ""
    }

    companion object {
        /**
         * A single instance is created on first access under a lock. Every caller shares it, so
         * values persist until clear.
         */
        @JvmStatic
        val instance: AbnormalFilterParams by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AbnormalFilterParams()
        }
    }
}
