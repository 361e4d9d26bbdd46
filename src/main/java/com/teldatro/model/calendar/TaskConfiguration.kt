package com.teldatro.model.calendar

import java.io.Serializable

/**
 *编辑组织配置
 */
class TaskConfiguration : Serializable {
    //配置类型 1 配置人配置 2我的
    @JvmField
    var isConfigure = 0

    //开启即时通知
    var openRemind = 0
    /**
     * Kept apart from openRemind above; both start at 0, so setting one never changes the other.
     */
    var openReminder = 0

    var openDeadlineTime = 0

    //是否开启附件水印 0未选 1选
    @JvmField
    var isWatermark = 0

    //是否单次提交
    var singleSubmission = 0

    //禁止压缩且有编辑权限使用
    var openProhibitCompression = 0

    //是否开启抄送标签 1开启 0关闭
    var openCcTag = 0

    //创建任务时可抄送其他执行者 1开启 0关闭
    var openUserForward = 0

    //执行人操作子任务权限 0关闭  1开启
    var openSubTask = 0

    //限制选择范围：1、仅在所属部门中能选择；0、仅在所属企业中能选择
    var limitSelectionRange = 0

    //开启检查标签 1开启 0关闭
    var openInspectionTag = 0

    //开启检查时间限制 1开启 0关闭
    var openTimeLimitInspection = 0

    //是否开启保存并发送   0关闭  1开启
    var openSaveOnly = 1

    ///回报表单快速短语功能配置
    var openInspectionQuickPhrase = 0

    //回传附件可转发
    var openForward = 0

    //禁止下载附件
    @JvmField
    var prohibitDownloadAttachment = 0

    /**
     * 回报表单驳回不清除
     */
    var retainRejectedForm = 0

    //开启强提醒
    var openStrongReminder = 0

    //不可逾期执行
    var cannotOverdueExecution = 0

    //过期任务默认关闭
    var overdueTaskDefaultClose = 0

    //是否开启满意度测评：0.否，1.是
    var openSatisfactionSurvey = 0
    //允许发起一键截图(0不允许，1：允许)
    @JvmField
    var isOnekey = 1

    //检查人类型
    var inspectorHandoverType = 0

    //更新任务默认关闭
    var updatedTaskDefaultClose = 0

    //开启检查人不可见
    var inspectorIsNotVisible = "0" // 0 :关闭  1：开启

    //任务发布管理:0超级管理员和管理员可单独编辑，1当前用户可以编辑自己发布的任务，3不可编辑
    var publishManagement = 0

    //是否设置查看上级：0否，1是
    var viewUserSuperior = 0

    //是否可见
    @JvmField
    var isVisible = "0"// 0 :关闭  1：开启

    //最大时长
    var shootingDuration = 5

    //query_time_before_days范围（1，2，3，4，5，6，7，15，30）
    var queryTimeBeforeDays = "7"

    //query_time_after_days范围（0，1，2，3，4，5，6，7，15，30）
    var queryTimeAfterDays = "0"

    var detailLayout = 0

    /**
     * Starts at 1, unlike most flags in this class, so it reads 1 when nothing sets it.
     */
    var displayDetailStandard = 1

    var groupId = 0

    var openConfirmRead = 0

    var goldAddLimit = 0

    var openRichTextRemark = 0

    /**
     * A Long, unlike the Int fields here, and 0 until a value is assigned.
     */
    var createTime: Long = 0

    //侧栏效果展示(1：侧栏效果分类排序 ,2：侧栏效果默认排序,)
    var sidebarEffectClassification = 0
}
