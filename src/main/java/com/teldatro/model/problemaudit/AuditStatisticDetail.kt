/*
 * Has the same shape as AuditStatistic, but its nullable records list holds AuditBean entries.
 */
package com.teldatro.model.problemaudit

data class AuditStatisticDetail(
    val records: List<AuditBean>?,
    val size: Int,
    val total: Int
)
