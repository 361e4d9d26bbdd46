package com.teldatro.model.cruise

/**
 * Mutable deptId and multiCommitState are part of equals and hashCode.
 */
data class CruiseTask(
    //已完成数量
    val allCompleteCount: Int,
    //所有门店数量
    val alldbViewShopNum: Int,
    //单据创建时间
    val createTime: String,
    //单据名称
    val name: String,
    //已完成数量(即分子)
    val progress: String,
    //单据所属门店id
    var deptId: Int,
    //当前巡检记录id
    val taskId: Int,
    //当前巡检模板id
    val templateId: Int,
    //改单据的状态
    var multiCommitState: Int,
    val scheduledEndTime : String?,

)
