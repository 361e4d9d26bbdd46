/*
 * Carries one training work item: optional times and scores, integer codes, attached documents and
 * the user's answers.
 */
package com.teldatro.model.train

/**
 * Only request and isResubmit can be reassigned after construction.
 */
data class TrainWorkModel(
    val id: Int,
    val startTime: Long?,
    val endTime: Long?,
    var request: String,
    val fullScore: Double?,
    val passScore: Double?,
    var isResubmit: Int,
    val passType: Int,
    val reviewType: Int,
    val sourceType:Int,
    val status: Int,
    val workName: String,
    val workDocumentList: List<JobWorkDocument>?,
    val workUserAnswerVoList: List<JobAnswerModel>?,
    val userAnswerStatus: Int?
)
