package com.teldatro.lib_open_shop.bean

/**
 *
 *
 * @description:人员视角数据模型
 */
data class OvoViewDataModel(
    //项目总数量
    var projectTotalNum: Int,
    //项目完结数量
    var projectFinishNum: Int,
    //项目超时数量
    var isTimeOutNum: Int,
    //待执行任务数量
    var executeNum: Int,
    //执行中任务数量
    var executeIngNum: Int,
    //无需执行数量
    var projectNoNeedExecuteNum: Int,
    //无需执行数量百分比
    var projectNoNeedExecutePercent: String,
    //任务完成率
    var taskPercent: String,
    //超时率
    var timeOutPercent: String,
    //费用列表
    var costMap: Map<String, Double>?,
    //总费用
    var totalCost: Double?,
    //签字文件
    var attachments: List<OpenShopAttachment>?,
    //部门ID
    var depId: Int,
    //部门名称
    var depName: String,
    //项目数据
    var taskProjects: List<TaskProjectModel>?,
    //将要开始任务
    var willStartProjects: List<TaskProjectModel>?,
    //当前是否属于开店执行流程
    var isShopFlow: Int,
    //开店执行流程信息URL
    var shopFlowUrl: String
)
