package com.teldatro.model.problem

/**
 * 问题统计-店内情况
 */
data class ProblemShopSummaryBean(
        val deptNum :Int,//店铺总数
        val unfinishedDeptNum :Int,//未完成店铺数
        val unfinishedUserNum :Int,//未完成人数
        val unfinishedDept :MutableList<UnfinishedDept>?//未完成统计明细
)
