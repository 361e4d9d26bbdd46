package com.teldatro.lib_store_home.model

/**
 * 实战练兵数据模型
 */
data class PracticeDataStaticModel(
    var learnerNum: Int?,
    var learnerNumRate: Double?,
    var finishNum: Int?,
    var finishNumRate: Double?,
    var passNum: Int?,
    var passNumRate: Double?,
    var finishRate: Double?,
    var finishRateRate: Double?,
    var passRate: Double?,
    var passRateRate: Double?,
    var depNum:Int?,
    var finishRateRinking:Int?,
    var finishRateRinkingRate:Int?,
    var passRateRinking:Int?,
    var passRateRinkingRate:Int?
)
