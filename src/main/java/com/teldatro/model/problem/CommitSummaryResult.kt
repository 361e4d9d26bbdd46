package com.teldatro.model.problem

/**
 * 提交总结
 */
class CommitSummaryResult(
    var question: String? = "",
    var answer: String? = "",
    var isNull: Int,
    var tips: String?,
    var ai: Boolean,
    var allowQuickPhrases: Boolean = true
) {

}
