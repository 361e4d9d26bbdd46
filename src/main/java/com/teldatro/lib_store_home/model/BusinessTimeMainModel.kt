/*
 * Holds one store's business-hours settings for a date range, as two time lists plus two integer
 * flags.
 */
package com.teldatro.lib_store_home.model

/**
 * Both flags default to 0 when not given; the two lists are mutable.
 */
data class BusinessTimeMainModel(
    var depId:Int,//门店id
    var fromDate:String,//生效日期
    var toDate:String,//失效日期
    var isWeekSeprate:Int=0,
    var isProhibitChange:Int=0,
    var multipleList:MutableList<BusinessTimesModel>,//设置的业务时间
    var weekList:MutableList<BusinessTimePeriodModel>,//设置的业务时间

)
