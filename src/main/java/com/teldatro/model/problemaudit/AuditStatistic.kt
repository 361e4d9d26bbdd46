/*
 * Holds a nullable list of Record entries alongside integer size and total values.
 */
package com.teldatro.model.problemaudit

data class AuditStatistic(
    val records: List<Record>?,
    val size: Int,
    val total: Int
)
