/*
 * Holds three nullable project counts, all null until assigned.
 */
package com.teldatro.model.homItemData

data class LearnOverViewInfo2(
    var projectCoverNum: Int? = null,
    var projectFinishNum: Int? = null,
    var projectNum: Int? = null
)
