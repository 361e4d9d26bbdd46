/*
 * Holds one record as a mutable bag of optional values: every property is nullable and defaults to
 * null, so an instance can be built with no arguments and filled in only partly. Properties typed
 * Any? keep whatever value was supplied, with no fixed type, so readers must check or cast them
 * before use.
 */
package com.teldatro.model.homItemData

/**
 * As a data class, equals, hashCode, toString and copy are built from all these properties.
 * Because each is a var, changing one after the instance is used as a HashMap key or HashSet
 * element changes its hash and can make it unfindable.
 */
data class Record(
    var attachments: Any? = null,
    var createId: Int? = null,
    var createTime: Long? = null,
    var datePercent: Any? = null,
    var dateProgress: String? = null,
    var depId: Int? = null,
    var depName: String? = null,
    var depTag: Any? = null,
    var depType: Any? = null,
    var depUserName: Any? = null,
    var description: Any? = null,
    var enterpriseId: Int? = null,
    var festivalConfig: String? = null,
    var id: Int? = null,
    var isChange: Any? = null,
    var isDelete: Int? = null,
    var isFestival: Int? = null,
    var isShopFlow: Any? = null,
    var isTimeOut: Int? = null,
    var isTimeOutDay: Int? = null,
    var isTimeOutNum: Any? = null,
    var locationName: Any? = null,
    var minFinishTime: Long? = null,
    var openFinishTime: Long? = null,
    var openShopGroups: Any? = null,
    var openShopTaskProject: Any? = null,
    var openShopTaskProjects: Any? = null,
    var openTime: Long? = null,
    var prepareTime: Long? = null,
    var projectFinishNum: Int? = null,
    var projectTotalNum: Int? = null,
    var state: Int? = null,
    var taskPercent: Any? = null,
    var taskProgress: String? = null,
    var taskProjects: Any? = null,
    var templateId: Int? = null,
    var templateName: String? = null,
    var templateVersion: String? = null,
    var timeOutPercent: Any? = null,
    var total: Any? = null,
    var totalTime: Int? = null,
    var useTime: Int? = null
)
