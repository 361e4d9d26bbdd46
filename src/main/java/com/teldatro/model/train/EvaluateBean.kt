/*
 * Mutable holder for an evaluation's text, documents, score and task status.
 */
package com.teldatro.model.train

data class EvaluateBean(
        var content: String,
        var documentList: MutableList<ActivityDocument>?,
        var score: Float,
        var taskStatus: Int
)
