package com.dallalix.teldatro.services

import com.teldatro.lib_statistic.entity.AbnormalInfo
import com.teldatro.utils.DateChangeUtils

/**
 * Orders by createTimeMills when both entries have it, otherwise by createTime parsed with
 * DateChangeUtils.transForMills.
 */
internal class AbnormalInfoComparator : Comparator<AbnormalInfo> {
    override fun compare(o1: AbnormalInfo?, o2: AbnormalInfo?): Int {
        val time1 = o1?.createTimeMills
        val time2 = o2?.createTimeMills
        return if (time1 != null && time2 != null) {
            time1.compareTo(time2)
        } else {
            val date1 = DateChangeUtils.transForMills(o1?.createTime)
            val date2 = DateChangeUtils.transForMills(o2?.createTime)
            date1.compareTo(date2)
        }
    }
}
