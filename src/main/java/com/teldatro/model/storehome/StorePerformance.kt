package com.teldatro.model.storehome

import java.io.Serializable

/**
 *Describe: 门店绩效
 */
data class StorePerformance(
    var storeScoreRate: String? = null,
    var storeScoreRateComparison: String? = null,
    var storeScoreRateRank: String? = null,
    var storeScoreRateRankComparison: String? = null,
    var unqualifiedNum: String? = null,
    var unqualifiedNumComparison: String? = null,
    var unqualifiedNumRank: String? = null,
    var unqualifiedNumRankComparison: String? = null,
    var notCirculatedProblemNum: String? = null,
    var notCirculatedProblemNumComparison: String? = null,
    var notCirculatedProblemNumRank: String? = null,
    var notCirculatedProblemNumRankComparison: String? = null,
    var dailyScoreRateVos: List<ScoreRate?>? = null,
) : Serializable
