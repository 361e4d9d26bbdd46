/*
 * Serializable business-hours setting for a department over a date range; every field starts null
 * except weekList, which starts empty.
 */
package com.teldatro.model.ungroup

import java.io.Serializable

/**
 * 营业时间
 */
class BusinessTimes : Serializable {
    var id : Int? = null
    var depId : Int? = null
    var fromDate : String? = null//开始日期
    var toDate : String? = null//结束日期
    var isWeekSeprate: Int? = null//是否按照星期分别设置营业时间，0否，1是
    var weekDayFrom: Int? = null//开始星期，1-7
    var weekDayTo: Int? = null//结束星期,1-7
    var fromTime: String? = null//开始时间
    var toTime: String? = null//结束时间
    var weekList : List<WeekTimes> = ArrayList()

    /**
     * One weekday span with its start and end times, using the same fields as the outer record.
     */
    class WeekTimes {
        var weekDayFrom: Int? = null
        var weekDayTo: Int? = null
        var fromTime: String? = null
        var toTime: String? = null
    }
}
