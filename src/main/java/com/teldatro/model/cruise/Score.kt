/*
 * Immutable score summary with several integer score forms, a level and label, and ScoreDetail
 * children from LiveCheckResult.
 */
package com.teldatro.model.cruise

import com.teldatro.result.LiveCheckResult

data class Score(
    val children: List<LiveCheckResult.ScoreDetail>,
    val level: String,
    val percentScore: Int,
    val score: Int,
    val scoreLabel: String,
    val showScore: Int,
    val sketchyScore: Int,
    val totalScore: Int
)
