package com.teldatro.model.cruise

import java.io.Serializable

/**
 * All properties count in equals and hashCode, so changing the var fields manualRp or maskScore
 * alters both. The five nullable fields may be null and need checks before use. Every field is a
 * primitive or String, so the class serializes as is.
 */
data class ConfigSnap(
    val allowChangeReformer: Boolean,//允许任务执行人变更
    val cc: String,//抄送
    val company: String,//公司
    val evaluationNecessary: Boolean,//评价和打分
    val liveCheckTaskCheckInNecessary: Boolean,//实时检查考勤审核
    val liveCheckTaskPosition: Boolean,//实时检查水印
    val locationNecessary: Boolean,//位置
    val onsiteUser: String,//现场人员
    val selfCheckTaskCheckInNecessary: Boolean,//定时检查考勤审核
    val selfCheckTaskPosition: Boolean,//定时检查水印
    val signNecessary: Boolean,//签名
    val mustSelectedDetailedRulesSwitch: Boolean?,//必须是否选择细则项目
    val totalPageDurationMinsNecessary: Int?,//首页循环显示历史巡店合计时长开关
    //首页循环显示巡店当日合计时长开关
    val totalDurationMinsNecessary: Int?,
    val allowInvitedOutRange: Boolean,//允许邀请外部人员
    val inspectionPeriodIsOpen: Boolean,//是否开启巡检时限
    val proactive: Boolean,//是否开启主动触发现问题
    val syncDepAddress: Boolean,//主动创建的任务是否与门店地址同步
    val syncDepClosureStatus: Boolean,//门店关闭后，同步关闭此巡检表
    var manualRp: Boolean,//是否开启流程切换
    var maskScore: Boolean,//是否开启得分率
    val liveCheckSignConfig: String?,//必须是否签名配置
    val problemCc: String?,//问题抄送
    val standardDisplayMode: Boolean//标准展示模式
) : Serializable
