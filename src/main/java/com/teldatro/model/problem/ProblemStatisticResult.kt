package com.teldatro.model.problem

import java.io.Serializable

/**
 * 问题统计列表
 */
data class ProblemStatisticResult(
    var deptId: Int,
    var deptName: String?,
    var claimNum: Int,
    var reviewNum: Int,
    var reformNum: Int,
    var checkNum: Int,
    var problemOverdueNum: Int,
    var claimPassNum: Int,
    var claimNotPassNum: Int,
    var completedNum: Int,
    var unqualifiedNum: Int,
    var expNum: Int,
    var allNum: Int,
    var updateTime: String?,
    var total: Int?,//获取当前页总数
    val templateName: String?,
    val sourceTypeName: String?,
    val taskCreateTime: String?,//项目创建时间
    val creatorName: String?,//项目创建人名字
    val taskId: Int,
    val sourceType:Int, //项目类型

    val historyId: String?,
    val completedRate :Int//整改完成率

) : ProblemMultiModeBean(), Serializable
