/*
 * Holds one record's eleven fields; endTime alone is nullable and read-only, while every other
 * field is a mutable var.
 */
package com.teldatro.model.train

data class SurveyModel(
    var id: Int,
    var templateName: String,
    var typeName: String,
    var submitStatus: Int,
    var startTime: String,
    val endTime: String?,
    var createThumbUrl: String,
    var createUser: String,
    var submitCount: Int,
    var latestSubmitId: Int,
    var periodTimes: Int
)
