/*
 * Holds one statistics record of inspection, problem-rectification and store-check counts and
 * rates, every field nullable and mutable, and derives further figures from it on demand. Each
 * derived method reads only the fields it needs and returns null as soon as one of them is null.
 * Each method that divides returns null instead of dividing when the divisor is null or zero. The
 * per-checker ratio methods pass their Float result to getFormatString and return its String,
 * while the total, remaining-count and percent methods return raw numbers computed from the values
 * set at call time.
 */
package com.teldatro.model.homItemData

data class Content(
        var checkerNum: Int? = null,
        var committedNotInRangeNum: Int? = null,
        var depId: Any? = null,
        var depIds: List<Int>? = null,
        var depNode: String? = null,
        var director: String? = null,
        var inspectionItemQualifiedNum: Int? = null,
        var inspectionItemQualifiedRate: Float? = null,
        var inspectionItemTotalNum: Int? = null,
        var inspectionItemUnqualifiedNum: Int? = null,
        var inspectionItemUnqualifiedRate: Float? = null,
        var lightspotSharedNum: Int? = null,
        var name: String? = null,
        var notCirculatedProblemNum: Int? = null,
        var onSiteTaskTotalNum: Int? = null,
        var orgStructure: Any? = null,
        var penalty: Float? = null,
        var problemAppealNotPassNum: Int? = null,
        var problemAppealNotPassRate: Float? = null,
        var problemAppealPassNum: Int? = null,
        var problemAppealPassRate: Float? = null,
        var problemCompletedNum: Int? = null,
        var problemCompletedRate: Float? = null,
        var problemCompletionOnTime: Int? = null,
        var problemCompletionOnTimeRate: Float? = null,
        var problemExpirationCompletionRate: Float? = null,
        var problemExpiredNum: Int? = null,
        var problemExpiredRate: Float? = null,
        var problemOverdueCompletion: Int? = null,
        var problemOverdueNum: Int? = null,
        var problemOverdueRate: Float? = null,
        var problemSharedNum: Int? = null,
        var problemToAppealNum: Int? = null,
        var problemToAppealRate: Float? = null,
        var problemToApprovalNum: Int? = null,
        var problemToApprovalRate: Float? = null,
        var problemToRecheckNum: Int? = null,
        var problemToRecheckRate: Float? = null,
        var problemToRectificationNum: Int? = null,
        var problemToRectificationRate: Float? = null,
        var rankingDepartmentGearVos: List<Any>? = null,
        var reformExpire: Int? = null,
        var reformExpireRate: Float? = null,
        var reformOnTime: Int? = null,
        var reformOnTimeRate: Float? = null,
        var refusedRate: Float? = null,
        var regionalManager: Any? = null,
        var remoteTaskTotalNum: Int? = null,
        var returnScoreRate: Float? = null,
        var rewards: Float? = null,
        var scoreRateGroupByRole: List<ScoreRateGroupByRole>? = null,
        var scoreRateGroupBySourceType: List<ScoreRateGroupBySourceType>? = null,
        var selfInspectionTaskTotalNum: Int? = null,
        var shopId: Any? = null,
        var spotInspectionTaskTotalNum: Int? = null,
        var storeAbsoluteAverageReturnScore: Float? = null,
        var storeAbsoluteAverageScore: Float? = null,
        var storeAverageScore: Float? = null,
        var storeCheckAverageDurationStr: String? = null,
        var storeCheckedNames: Any? = null,
        var storeCheckedNum: Int? = null,
        var storeCreateTimePeriod: Any? = null,
        var storeCreateTimePeriodStr: Any? = null,
        var storeExcellentNum: Any? = null,
        var storeInspectionNum: Int? = null,
        var storeInspectionRatio: Float? = null,
        var storeNoProblemFoundNum: Int? = null,
        var storeQualifiedNum: Any? = null,
        var storeQualifiedRatio: Any? = null,
        var storeScoreRate: Float? = null,
        var storeScoreRateRatio: Any? = null,
        var storeSumLossScore: Float? = null,
        var storeTotalNum: Int? = null,
        var storeUncheckedList: Any? = null,
        var storeUncheckedNames: Any? = null,
        var storeUncheckedNum: Int? = null,
        var storeUncheckedOrOutsideList: Any? = null,
        var storeUncheckedOrOutsideNum: Int? = null,
        var storeUnqualifiedNum: Any? = null,
        var supervision: Any? = null,
        var supervisors: Any? = null,
        var taskApprovalTypeDistribution: Any? = null,
        var taskAverageApprovalDuration: Any? = null,
        var taskAverageApprovalDurationStr: Any? = null,
        var taskTotalDuration: Float? = null,
        var taskTotalDurationStr: String? = null,
        var taskTotalNum: Int? = null,
        var timeSinceLastTask: Any? = null,
        var timeStrSinceLastTask: Any? = null,
        var validCheckNum: Any? = null,
        var problemOverdueOfComplete: Int? = null,
        var problemOverdueOfUnComplete: Int? = null
) {
    //问题总数
    fun getProblemTotalNum(): Int? {
        // The total is the sum of the completed, appeal-not-passed and appeal-passed counts; if
        // any of the three is null the whole result is null rather than a partial sum. For
        // example, 6, 1 and 1 give 8.
        val problemCompletedNum = problemCompletedNum ?: return null
        val problemAppealNotPassNum = problemAppealNotPassNum ?: return null
        val problemAppealPassNum = problemAppealPassNum ?: return null
        return problemCompletedNum + problemAppealNotPassNum + problemAppealPassNum
    }

    //待完成数量 = 不合格项数量 -（已整改数量+整改未通过数量+提交质询整改通过数量）
    fun getUnFinishCount(): Int? {
        // Subtracts the same three-count sum used for the problem total from the unqualified-item
        // count. For example, 10 unqualified with 6, 1 and 1 gives 10 - 8 = 2. Nothing clamps the
        // result, so a sum larger than the unqualified count yields a negative number.
        val inspectionItemUnqualifiedNum = inspectionItemUnqualifiedNum ?: return null
        val problemCompletedNum = problemCompletedNum ?: return null
        val problemAppealNotPassNum = problemAppealNotPassNum ?: return null
        val problemAppealPassNum = problemAppealPassNum ?: return null
        return inspectionItemUnqualifiedNum - (problemCompletedNum + problemAppealNotPassNum + problemAppealPassNum)
    }

    //完成率 =（已整改数量+整改未通过数量+提交质询整改通过数量）÷不合格项数量×100%
    fun getFinishPercent(): Float? {
        // The zero check runs before any division, so an unqualified count of 0 gives null instead
        // of a float Infinity or NaN.
        if (inspectionItemUnqualifiedNum == null || inspectionItemUnqualifiedNum == 0) return null
        val problemCompletedNum = problemCompletedNum ?: return null
        val problemAppealNotPassNum = problemAppealNotPassNum ?: return null
        val problemAppealPassNum = problemAppealPassNum ?: return null
        // Because the field is a mutable property, the earlier null check cannot smart-cast it,
        // hence the non-null assertion. Converting to Float before dividing avoids integer
        // truncation. For example, 8 / 10f * 100 = 80.0.
        return (problemCompletedNum + problemAppealNotPassNum + problemAppealPassNum) / inspectionItemUnqualifiedNum!!.toFloat() * 100
    }

    //人均巡店门店数 = 已巡门店数÷巡店人数
    fun getOneCheckStoreCount(): String? {
        // Null store-checked count returns null before the checker count is even examined.
        val storeCheckedNum = storeCheckedNum ?: return null
        if (checkerNum == null || checkerNum == 0) return null
        // Float division keeps the fraction. For example, 7 checked stores and 2 checkers give
        // 3.5, which is then passed to getFormatString.
        return getFormatString(storeCheckedNum.toFloat() / checkerNum!!)
    }

    //人均巡店次数 = 巡店任务总数÷巡店人数
    fun getOneStoreInspectionCount(): String? {
        // Uses the total task count as the numerator with the same null-or-zero checker guard as
        // the stores-per-checker figure.
        val taskTotalNum = taskTotalNum ?: return null
        if (checkerNum == null || checkerNum == 0) return null
        // For example, 9 tasks and 4 checkers give 2.25 before formatting.
        return getFormatString(taskTotalNum.toFloat() / checkerNum!!)
    }

    //人均发现问题项   =不合格项数量÷巡店人数
    fun getOneFindProblemCount(): String? {
        // Divides the unqualified-item count by the checker count. For example, 12 items and 5
        // checkers give 2.4, and a checker count of 0 returns null instead.
        val inspectionItemUnqualifiedNum = inspectionItemUnqualifiedNum ?: return null
        if (checkerNum == null || checkerNum == 0) return null
        return getFormatString(inspectionItemUnqualifiedNum.toFloat() / checkerNum!!)
    }

}
