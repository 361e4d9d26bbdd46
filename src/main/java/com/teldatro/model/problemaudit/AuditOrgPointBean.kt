/*
 * Pairs a fixed position with a selection flag that defaults to false and can be changed later.
 */
package com.teldatro.model.problemaudit

data class AuditOrgPointBean(
    val position: Int,
    var isSelect: Boolean = false
)
