/*
 * Holds problem statistics: counts per status (awaiting appeal, rectification, approval or
 * recheck, completed, expired, stopped and others) plus three rates, all defaulting to zero when
 * absent.
 */
package com.teldatro.model.problem

data class ProblemDataAnalysis(
        val totalNum:Int = 0,
        val toAppealNum:Int = 0,
        val toRectificationNum:Int = 0,
        val toApprovalNum:Int = 0,
        val toRecheckNum:Int = 0,
        val completedNum:Int = 0,
        val expiredNum:Int = 0,
        val appealPassedNum:Int = 0,
        val appealRejectedNum:Int = 0,
        val stopNum:Int = 0,
        val unqualifiedNum:Int = 0,
        val toRectificationRate:Float = 0.0f,
        val completedRate:Float = 0.0f,
        val expiredNumRate:Float = 0.0f
)
