package com.teldatro.model.train

/**
 * Equality and hashCode cover every field, including the vars, so changing one after using an
 * instance as a map key or set member breaks lookups.
 */
data class PlanDetailBean(
    var courseName: String,//课程名称
    var finishTaskNum: Int,//已完成人数
    var taskNum: Int,//总人数
    val startTime: Long?,//开始时间
    val endTime: Long?,//结束时间
    var status: Int,//计划状态 1进行时、2结束时、3未开始 4全部
    var appointList: List<AppointBean>?,
    var description: String,//描述
    var intervalMinute: Int,//间隔时间：计划的完成时间和学习时间的间隔
    var isCheat: Int,//是否可以作弊：0不可以 1可以
    var isOverdue: Int,//是否允许超时提交 1可提交 0不可提交
    val createName: String,//创建人
    val createUrl: String,//创建人头像
    val isRelearn: Int,//回炉学习 1活动回炉 2考试成绩回炉
    val turns: Int,//子活动回炉轮询
    var relearnCount: Int?,//回炉学习次数
    var isClose: Int,//是否可以关闭计划 0不可以关闭 1可以
    var certificateName: String,//证书名称
    var certificatePath: String,//证书图片
    val managerList: List<ProjectInfoLeaderInfo>?,//负责人列表
    var myCertificatePath: String,//我的证书图片
)
