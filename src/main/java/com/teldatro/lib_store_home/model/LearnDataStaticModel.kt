package com.teldatro.lib_store_home.model

/**
 * 学习数据统计
 */
data class LearnDataStaticModel(
        var dayViewTimes: Any,
        var days: Int?,
        var learnTime: Int?,
        var learnTimeRate: Double?,
        var learnerNum: Int?,
        var learnerNumRate: Double?,
        var perLearnTime: Int?,
        var perLearnTimeRate: Double?,
        var studySelfNum: Int?,
        var studySelfNumRate: Double?,
        var studySelfTime: Int?,
        var studySelfTimeRate: Double?
)
