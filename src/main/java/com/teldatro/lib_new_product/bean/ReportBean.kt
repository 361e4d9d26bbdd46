/*
 * Holds one task record as a mutable data class: who executes it, its status and approval codes,
 * flow and form ids, time values, attachments and executor lists.
 */
package com.teldatro.lib_new_product.bean

/**
 * Callers must pass taskStatus, flowId, formId, id, isFlow, flowUserIds, attachUrl, userName,
 * attachments, formVersion and isLock, though most of these accept null. The four time fields
 * default to 0, and executeIds and executeUsers default to empty lists.
 */
data class ReportBean(
    var depName: String?=null,
    /**
     * 执行人
     */
    var executeName: String? = null,
    /**
     * 任务名
     */
    var projectName:String?=null,
    var taskStatus:Int,
    /**
     * 标记（一般为菜单id或者任务来源）
     */
    var bussinessKey:Int? = null,
    var createTime:Long? = null,
    /**
     * 流程id
     */
    var flowId:Int,
    var formId:Int?,
    var flowUserId:Int?=null,
    var approvalStatus:Int?=null,
    var id:Int?,
    var isFlow:Int?,
    var flowUserIds:List<String>?,
    /**
     * 附件地址
     */
    var attachUrl:String?,
    /**
     *完成时间
     */
    var finishTime:Long=0,
    /**
     * 用户名称
     */
    var userName:String?,
    var attachments:List<AttachModel>?,
    /**
     * 表单版本
     */
    var formVersion:String?,
    /**
     * 锁 1 锁生成详情的角色 0 未锁
     */
    var isLock:Int?,
    /** 执行人id集合（若是审批中的任务，会为null） */
    var executeIds: List<Int>? = emptyList(),
    /** 结束时间  */
    var endTime:Long=0,
    /** 开始时间  */
    var startTime:Long=0,
    /** 任务开始时间  */
    var taskStartTime:Long=0,
    var mobilePhone:String?="",
    /** 任务性质（0代办，1协办）  */
    var isRest:Int = 0,
    /** 执行人集合（若是审批中的任务，会为null） */
    var executeUsers: List<ExecuteUser>? = emptyList(),
    var executeUserIds: String? = ""

)
