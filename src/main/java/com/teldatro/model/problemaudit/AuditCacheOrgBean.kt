/*
 * Pairs a user id and tier with an optional organisation id and name.
 */
package com.teldatro.model.problemaudit

data class AuditCacheOrgBean(
        var userId: Int,
        var tier: Int,
        var id: String?,
        var name: String?
)
