/*
 * Audit settings with fixed ids and mutable threshold, type and sendHour.
 */
package com.teldatro.model.problemaudit

data class AuditConfigBean(
        val enterpriseId: Int,
        val id: Int,
        var threshold: Int,
        var type: Int,
        var sendHour: Int
)
