/*
 * Holds the result of one oral training task as immutable data: overall fields such as score,
 * scoreChange and isPass, six current dimension scores, the same six from the previous attempt,
 * and a nested list of per-part results.
 */
package com.teldatro.model.train

/**
 * Every scoreLast field pairs with the score field of the same suffix, so adding a dimension means
 * adding both.
 */
data class OralTaskReport(
        val createTime: String,
        val projectName: String,
        val trainingTime: String,
        val scoreChange: Int,
        val score: String,
        val isPass: Int,
        //<editor-fold desc="score">
        val scoreVerbal: String,
        val scoreFluency: String,
        val scoreCogency: String,
        val scoreLanguage: String,
        val scorePertinence: String,
        val scoreKnowledge: String,
        //</editor-fold>
        //<editor-fold desc="scoreLast">
        val scoreLastVerbal: String,
        val scoreLastFluency: String,
        val scoreLastCogency: String,
        val scoreLastLanguage: String,
        val scoreLastPertinence: String,
        val scoreLastKnowledge: String,
        //</editor-fold>
        val partList: List<OralTaskReportPart>
)
