package com.teldatro.lib_open_shop.bean

/**
 * Parameters without defaults (taskStatus, flowId, formId, id, isFlow, thumbUrl and others) must
 * be passed explicitly, even when null. equals and hashCode cover every field, and all are var, so
 * changing one alters the hash of an instance already stored in a set or map key.
 */
data class ReportBean(
        var depName: String? = null,
        var executeName : String? = null,
        var projectName : String? = null,
        var taskStatus: Int,
        var bussinessKey: Int? = null,
        var createTime: Long? = null,
        var flowId : Int,
        var formId: Int?,
        var flowUserId: Int? = null,

        var approvalStatus : Int? = null, //用作approvalList 显示状态  工作计划中 报告状态 = 0 进行中 = 1 待我审核  = 2 已审核 = 3 已退回 = 4 已过期
        var id : Int?,
        var isFlow: Int?,      //是否是流程模式，0 不是 1是
        var flowUserIds: List<String>?,
        var attachUrl: String?,
        var finishTime: Long = 0,
        var userName: String?,    //报告人名称
        var attachments: List<AttachModel>?,      //附件列表
        var formVersion: String?,
        var isLock: Int?, //是否锁住  0 不是   1 是
        var executeIds: List<Int>? = emptyList(),   //执行人列表

        var endTime: Long = 0,
        var startTime: Long = 0,                                //开始时间
        var taskStartTime : Long = 0,                            //执行开始时间
        var mobilePhone : String? = "",
        var isRest : Int = 0,                                   //签到 earlySignAddress 1:地址异常 2:休息 3:未定位 icon 显示角标
        var executeUsers : List<ExecuteUser>? = emptyList(),
        var executeUserIds: String? = "",
        var thumbUrl : String,
        var deadlineDay : Int = 0                                 //剩余天数
)
