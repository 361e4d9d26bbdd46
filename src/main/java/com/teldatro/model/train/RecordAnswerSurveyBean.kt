/*
 * Holds a survey template's id, name and creation time as text.
 */
package com.teldatro.model.train

data class RecordAnswerSurveyBean(
		var id: Int,
		var templateName: String,
		var createTime: String
)
