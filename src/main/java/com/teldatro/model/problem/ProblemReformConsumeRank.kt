/*
 * Holds an hours figure as a string, department counts and a ProblemShopRank list, defaulting to
 * "0", zero or empty.
 */
package com.teldatro.model.problem

data class ProblemReformConsumeRank(

        val averageReformHour: String = "0", // 平均每条完成整改时间（小时）

        val exceedAverageDeptNum: Int = 0, // 超过平均值门店数

        val deptNum: Int = 0,

        val top5DeptRecords: MutableList<ProblemShopRank> = mutableListOf()

)
