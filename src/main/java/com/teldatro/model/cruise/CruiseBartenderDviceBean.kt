/*
 * Bundles one DeptLongest with two nullable DeptLongest lists.
 */
package com.teldatro.model.cruise

data class CruiseBartenderDviceBean(
        val deptLongest: DeptLongest?,
        val lowestAvgScoreList: List<DeptLongest>?,
        val lowestDoneRateList: List<DeptLongest>?
)
