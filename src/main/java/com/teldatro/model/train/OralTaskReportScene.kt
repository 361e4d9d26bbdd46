/*
 * Immutable record of one question and answer, with voice fields, a numeric score and several
 * score strings.
 */
package com.teldatro.model.train

data class OralTaskReportScene(
    val createTime: String,
    val score: Int,
    val question: String,
    val questionVoice: String,
    val answer: String,
    val answerVoice: String,
    val answerLength: Int = 0,
    val standardScript: String,
    val scoreVerbal: String,
    val scoreKnowledge: String,
    val scorePertinence: String,
    val scoreCogency: String,
    val scoreLanguage: String,
    val scoreFluency: String,
    val summa: String
)
