/*
 * Mutable holder for one oral task item: question text, optional voice and answer fields, nullable
 * score, and script.
 */
package com.teldatro.model.train

data class OralTaskQuestion(
    var id: String,
    var question: String,
    var questionVoice: String?,
    var answer: String?,
    var answerVoice: String?,
    var score: Int?,
    var standardScript: String,
    var isQuestion: Boolean,
) {
}
