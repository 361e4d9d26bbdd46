package com.teldatro.lib_store_home.model

/**
 * Every flag is a nullable Boolean, so null stays distinct from false.
 */
data class BusinessModel(
    //营业指标
    var businessIndicator: Boolean?,
    //巡检
    var inspection: Boolean?,
    //开店流程
    var storeOpeningProcess: Boolean?,
    //任务
    var task: Boolean?,
    //培训
    var training: Boolean?,
    //IOT
    var iot: Boolean?
)
