/*
 * Wraps a non-null list of plan name records.
 */
package com.teldatro.model.cruise

data class PLanRecord(
    val records: List<PlanNameBean>
)
