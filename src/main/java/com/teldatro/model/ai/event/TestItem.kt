/*
 * Serializable item holding two name fields and a nullable ReportLabel list.
 */
package com.teldatro.model.ai.event

data class TestItem(
    var name: String?,
    var nameEn: String?,
    var reportLabels: List<ReportLabel>?
):java.io.Serializable
