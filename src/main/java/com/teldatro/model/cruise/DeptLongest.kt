/*
 * Data holder pairing a department id and FavorShop with score, rate and age figures; only type is
 * mutable.
 */
package com.teldatro.model.cruise

import com.teldatro.model.ungroup.FavorShop

data class DeptLongest constructor(
        val deptId: Int,
        val departmentPojo: FavorShop,
        val score: Double,
        val scoreRate: Double,
        val totalScore: Double,
        val howLongAgo: Int,
        var type: Int,
        val doneRate: Double
)
