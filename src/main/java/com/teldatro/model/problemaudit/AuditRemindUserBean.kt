/*
 * Immutable holder of two nullable strings, userName and thumbUrl, either of which may be null.
 */
package com.teldatro.model.problemaudit

data class AuditRemindUserBean(
    val userName: String?,
    val thumbUrl: String?
)
