package com.teldatro.result.patrols

/**
 * The completion summary of a live inspection task (the commit screen): the counts of items passed,
 * not passed and not applicable (passCount, notPassCount, notWorkCount; as text), the score
 * (realScore, totalScore, score the percentage, scoreStr the text shown, redudenceScore the lowest
 * score kept and revertScoreDisplay "1" to show it against totalScore), moneyStr (rewards/penalties),
 * linkedScores (the scores of the linked inspectors) and the coordinates the task was done at
 * (compatLatitude, compatLongitude).
 */
class CruiseCompleteInfo {
    var passCount: String? = null
    var notPassCount: String? = null
    var notWorkCount: String? = null
    var realScore: String? = null
    var totalScore: String? = null
    var score: String? = null
    var scoreStr: String? = null
    var redudenceScore: Double? = null
    var revertScoreDisplay: String? = null
    var moneyStr: String? = null
    var linkedScores: List<SubmitLinkInfo>? = null
    var compatLatitude: String? = null
    var compatLongitude: String? = null
}
