/*
 * Defines the integer status codes used for problem records: positive values cover rectification
 * and reinspection outcomes, negative values cover appeal states, and separate codes mark
 * comments, assistance and termination.
 */
package com.teldatro.libproblem.constants

/**
 * The codes are not contiguous, so compare a status against each constant rather than testing a
 * numeric range.
 */
object ProblemConstants {
    /**
     * 仅评论
     */
    const val STATUS_COMMENT = 0

    /**
     * 督导整改 整改完成
     */
    const val STATUS_RECTIFICATION_COMPLETED = 1

    /**
     * 督导整改 整改驳回
     */
    const val STATUS_RECTIFICATION_REJECTED = 2

    /**
     * 复检失败
     */
    const val STATUS_REINSPECTION_FAILED = 3

    /**
     * 复检通过
     */
    const val STATUS_REINSPECTION_PASSED = 4

    /**
     * 申诉
     */
    const val STATUS_APPEAL = -1

    /**
     *  申诉驳回
     */
    const val STATUS_APPEAL_REJECTED = -3

    /**
     * 复位，重新提交
     */
    const val STATUS_APPEAL_PASSED = -4

    /**
     * 问题助阵
     */
    const val STATUS_ASSIST = 100

    //问题终止
    const val STATUS_PROBLEM_TERMINATED = 9
}
