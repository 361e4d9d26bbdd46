/*
 * Holds one record's values as a data class whose every property is nullable, mutable and defaults
 * to null, so an instance can be built with no arguments and filled in field by field. Several
 * properties are typed Any? and keep whatever value was assigned to them without checks.
 */
package com.teldatro.model.homItemData

import java.util.Date

/**
 * The generated equals, hashCode and copy cover every property, so changing a var after putting
 * the instance into a hash-based set or map changes its hash.
 */
data class TempItemInfo(
    var childNum: Int? = null,
    var createTime: Date? = null,
    var creator: Int? = null,
    var dbViewShopList: Any? = null,
    var deleted: Int? = null,
    var enterpriseId: Int? = null,
    var id: Int? = null,
    var inProgress: Any? = null,
    var introspectionScoreRule: Any? = null,
    var isAigc: Boolean? = null,
    var isIntrospectionOpen: Int? = null,
    var isOpen: Int? = null,
    var isQualified: Int? = null,
    var isSetPrivilege: Int? = null,
    var isSmart: Boolean? = null,
    var name: String? = null,
    var onSiteTemplate: Boolean? = null,
    var orderer: Int? = null,
    var remoteTemplate: Boolean? = null,
    var revertScoreDisplay: Int? = null,
    var scoreType: Int? = null,
    var sortedInspectionIds: String? = null,
    var sourceType: Int? = null,
    var storeSelfInspectionTemplate: Boolean? = null,
    var taskCreateTime: Date? = null,
    var taskId: Any? = null,
    var templateType: Any? = null,
    var updateBy: Int? = null,
    var updateTime: Date? = null,
    var userList: Any? = null,
    var version: Int? = null,
    var visibleOrganizes: String? = null
)
