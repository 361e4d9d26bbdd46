/*
 * Immutable counts, one per source kind, from site inspection through other.
 */
package com.teldatro.model.problem

data class ProblemDataSource(
    val siteInspectionNum: Int,
    val remoteInspectionNum: Int,
    val storeSelfCheckNum: Int,
    val pointInspectionTaskNum: Int,
    val handCreateNum: Int,
    val otherNum: Int
) {
    /**
     * The no-argument form sets all six counts to zero.
     */
    constructor() : this(
        0,
        0,
        0,
        0,
        0,
        0
    )}
