/*
 * Holds executing, finished and waiting counts with their rates kept as strings, plus a total; all
 * nullable, defaulting to null.
 */
package com.teldatro.model.homItemData

data class OAViewInfo1(
    var executingCount: Int? = null,//当天执行数量
    var executingRate: String? = null,//当天执行占比
    var finishedCount: Int? = null,//当天完成数量
    var finishedRate: String? = null,//当天完成占比
    var total: Int? = null,//数量
    var waitingCount: Int? = null,
    var waitingRate: String? = null
)
