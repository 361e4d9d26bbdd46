/*
 * Holds the filters of a problem search as nullable, mutable strings, so a caller can set or clear
 * each filter one field at a time. Because it is Serializable, a whole filter set can be written
 * and read back with Java serialization.
 */
package com.teldatro.model.problem

import java.io.Serializable

/**
 * The first 36 parameters have no default and must be passed in order, while the last seven
 * default to null. Being a data class, equals and copy cover all 43 fields.
 */
data class SearchInfo(
    var problemStatuses: String?,
    var problemClassifyIds: String?,
    var problemClassifyNames: String?,
    var nodeIds: String?,
    var nodeNames: String?,
    var startTime: String?,
    var endTime: String?,
    var endDate : String?,
    var expirationDateStart : String?,
    var expirationDateEnd : String?,

    var checkTemplateIds: String?,
    var checkTemplateNames: String?,
    var isInvalid: String?,
    var sourceTypes: String?,
    var priority: String?,
    var isAutoPass: String?,
    var userIds : String?,
    var userNames:String?,
    var taskId: String?,
    var taskName: String?,
    var taskSourceType: String?,
    var openStatus: String?,
    var timeRange:String?,
    var planType: String?,
    var tagIds: String?,
    var tagNames: String?,
    // 创建人
    var createrId: String?,
    var createrName: String?,
    var isReformed: String?,//是否已整改
    var ccUserName: String?,
    var ccUserId: String?,
    var relatedIds: String?,
    var relatedNames: String?,

    // 驳回认领数
    var rejectCliamNum: String?,
    var rejectCliamNumCond: String?,
    // 历史id
    var historyId: String?,
    // 已整改条数
    var reformNumCond: String? = null,
    var reformNum: String? = null,
    var claimNumCond: String? = null,
    var claimNum: String? = null,
    var departmentType: String? = null,
    var departmentTypeName: String? = null,
    var supResult: String? = null

) : Serializable {

    // Search limited to a time range; every other filter is empty
    constructor(startTime: String?, endTime: String?) : this(
        null, null, null, null, null, startTime, endTime, null, null, null,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null
    )

    /**
     * Passes 36 nulls, one for each parameter without a default, so every filter starts empty. A
     * new parameter without a default also needs a null here and in the time-range constructor.
     */
    constructor() : this(
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null
    )
}
