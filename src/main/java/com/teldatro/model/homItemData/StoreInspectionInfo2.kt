package com.teldatro.model.homItemData

/**
 *  描述:    门店巡店接口2
 */
data class StoreInspectionInfo2(
    var distributions: Distributions? = null,
    var indicator: Int? = null
)
