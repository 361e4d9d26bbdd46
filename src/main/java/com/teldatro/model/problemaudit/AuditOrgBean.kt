/*
 * Immutable record with a nullable child list, integer and boolean flags, and nullable name and id
 * strings. Several fields are typed Any?, so they accept any value or null and need casting before
 * use.
 */
package com.teldatro.model.problemaudit

data class AuditOrgBean(
    val child: List<Any?>?,
    val childNum: Int,
    val iconSkin: Any?,
    val id: String?,
    val isNotGrouped: Int,
    val isParent: Boolean,
    val leafOrganize: Boolean,
    val name: String?,
    val open: Boolean,
    val paperPercentage: Any?,
    val permissionType: Any?,
    val pid: Any?,
    val servicePermission: Any?
)
