/*
 * Holds one submitted job answer with its documents, status, and optional score, reviewer, comment
 * and times.
 */
package com.teldatro.model.train

data class JobAnswerModel(
    var id: Int?,
    var score: Double?,
    val answer: String,
    val workDocumentList: List<JobWorkDocument>?,
    var status: Int,
    var remarkerName: String?,
    var remarkTime: Long?,
    var comment: String?,
    var commitTime: Long?
)
