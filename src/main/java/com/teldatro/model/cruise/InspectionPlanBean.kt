/*
 * Wraps a nullable list of InspectionPlanRecord, so null and empty differ.
 */
package com.teldatro.model.cruise

data class InspectionPlanBean constructor(
        val records: List<InspectionPlanRecord>?
)
