/*
 * Collects string codes for message types, grouped by module prefix such as CLOUDWATCH,
 * INSPECTION, OPERATION, OA, TRAINING, SYSTEM and FRANCHISE. It also provides isAudioRead, a check
 * on a code string. Each constant's value equals its own name, except
 * FRANCHISEES_REGISTRATION_ASSIGN. isAudioRead compares against string literals rather than these
 * constants, so changing a constant's value does not change its result.
 */
package com.teldatro.enums

object NewManagerConfig {
    /**
     * 模块发布
     */
    const val MODULE_PUBLISHED = "MODULE_PUBLISHED"
    /**
     * 门店MA部门长权限
     */
    const val TYPE_MODULE_LEAD = "TYPE_MODULE_LEAD"
    /**
     * 门店MA店长权限调整
     */
    const val TYPE_MODULE_OPERATE_CHECK_USER = "TYPE_MODULE_OPERATE_CHECK_USER"
    /**
     * 重置日任务
     */
    const val TYPE_MODULE_RESETTASK = "TYPE_MODULE_RESETTASK"
    /**
     * 云盯
     */
    const val CLOUDWATCH_REPORT = "CLOUDWATCH_REPORT" // 巡检周报
    /**
     * The CLOUDWATCH group spans from here to CLOUDWATCH_IOSTOREALERT. None of its codes is in the
     * isAudioRead set.
     */
    const val CLOUDWATCH_RECOVER = "CLOUDWATCH_RECOVER" //问题追踪

    const val CLOUDWATCH_INCOME = "CLOUDWATCH_INCOME"   //进账监控
    const val CLOUDWATCH_REFUND = "CLOUDWATCH_REFUND"   //退单监控
    const val CLOUDWATCH_IOSTOREALERT = "CLOUDWATCH_IOSTOREALERT"   //入库告警

    /**
     * 定评
     */
    const val INSPECTION_LIVE = "INSPECTION_LIVE" // 提醒到店
    /**
     * The INSPECTION codes run through INSPECTION_AUDIT, all with the same prefix.
     */
    const val INSPECTION_RECORD = "INSPECTION_RECORD" // 提醒建档
    const val INSPECTION_SUB = "INSPECTION_SUB"   // 待提交
    const val INSPECTION_CHECK = "INSPECTION_CHECK" // 待核查
    const val INSPECTION_APPROVE = "INSPECTION_APPROVE" // 待审批
    const val INSPECTION_SHOPPLAN = "INSPECTION_SHOPPLAN" //建店信息
    const val INSPECTION_COORDINATE = "INSPECTION_COORDINATE" //巡检协同
    const val INSPECTION_SUPERVISION = "INSPECTION_SUPERVISION" //巡检督导
    const val INSPECTION_AUDIT = "INSPECTION_AUDIT" //巡检审核
    /**
     * 洞察
     */
    const val OPERATION_DPING = "OPERATION_DPING" // 洞察每日评
    /**
     * The OPERATION codes run through OPERATION_ALARM. isAudioRead treats each of them as false.
     */
    const val OPERATION_PROBLEM = "OPERATION_PROBLEM"// 洞察提醒处理问题
    const val OPERATION_DAYTASK = "OPERATION_DAYTASK" // 洞察通知检查日任务
    const val OPERATION_IDMANAGE = "OPERATION_IDMANAGE" // 洞察网红打卡身份管理
    const val OPERATION_REPORT = "OPERATION_REPORT" //  巡店行动提醒写周报
    const val OPERATION_REWARD = "OPERATION_REWARD"   // 关区域检查得奖励
    const val OPERATION_ALARM = "OPERATION_ALARM" // 顾客停留告警
    /**
     * oa
     */
    const val OA_PROCESS = "OA_PROCESS" //待审批
    const val OA_ATTENDANCE = "OA_ATTENDANCE" //外勤打卡
    const val OA_APPROVAL = "OA_APPROVAL" //OA审批
    const val OA_CRM = "OA_CRM" //企业管理
    const val OA_TASK = "OA_TASK" //OA任务
    const val OA_BOOK = "OA_BOOK" //工作手册
    const val OA_CUSTOMER = "OA_CUSTOMER" //客户管理
    const val OA_GOLD = "OA_GOLD" //考核信息
    const val OA_QUESTION = "OA_QUESTION" //在线答疑
    /**
     * 培训
     */
    const val TRAINING_TASK = "TRAINING_TASK"//培训任务
    const val TRAINING_CERTIFICATE = "TRAINING_CERTIFICATE"//我的证书
    const val TRAINING_STUDY = "TRAINING_STUDY"//学练阅
    const val TRAINING_SHIFT = "TRAINING_SHIFT"//换岗审核
    const val TRAINING_WORK = "TRAINING_WORK"//WORK一纸禅
    const val TRAINING_MATERIAL = "TRAINING_MATERIAL"// 培训资料
    const val TRAINING_OFFLINE = "TRAINING_OFFLINE"// 线下培训
    const val TRAINING_ACTIVITY = "TRAINING_ACTIVITY"// 专项活动
    const val TRAINING_PROJECT = "TRAINING_PROJECT"// 项目化培训
    const val TRAINING_APPROVAL = "TRAINING_APPROVAL"// 培训申请
    const val TRAINING_CERTIFICATION = "TRAINING_CERTIFICATION"// 认证申请
    const val TRAINING_POST = "TRAINING_POST"// 岗位
    const val TRAINING_EXAM = "TRAINING_EXAM"// 考试任务
    const val TRAINING_LIVE = "TRAINING_LIVE"// 直播审核
    const val TRAINING_LIBRARY = "TRAINING_LIBRARY"// 题库
    const val TRAINING_PRACTICAL = "TRAINING_PRACTICAL"// 实操
    const val TRAINING_REVIEWER = "TRAINING_REVIEWER"// 课程评审

    const val FORMCLOUD_APP = "FORMCLOUD_APP" //表单云APP

    /**
     * SYSTEM_EXPIRED, SYSTEM_CHANNELMGR and SYSTEM_CERT are in the isAudioRead set, but
     * SYSTEM_USERDUTIES is not.
     */
    const val SYSTEM_EXPIRED = "SYSTEM_EXPIRED" //账号过期
    const val SYSTEM_USERDUTIES = "SYSTEM_USERDUTIES"
    const val SYSTEM_CHANNELMGR = "SYSTEM_CHANNELMGR" //员工告警
    const val SYSTEM_CERT = "SYSTEM_CERT" //证书到期

    const val BXFK_APP = "BXFK_APP"


    /**
     * Both CUSTOMERFLOW codes are in the isAudioRead set.
     */
    const val CUSTOMERFLOW_QUEUE = "CUSTOMERFLOW_QUEUE" //排队超时
    const val CUSTOMERFLOW_ERROR = "CUSTOMERFLOW_ERROR" //计数异常


    const val AGENT_INVESTIGATION = "AGENT_INVESTIGATION" //经销商探访监控

    const val IOT_INTELLIGENT = "IOT_INTELLIGENT" //IOT智能销售管理

    const val AI_FACTORY_AUDIT_NOTIFY = "AI_FACTORY_AUDIT_NOTIFY" //智能工位工单审批通知

    const val TRACK_DEVICE = "TRACK_DEVICE" //轨迹设备上下线
    const val TRACK_POS = "TRACK_POS" //pos机掉线

    const val INDUSTRY_ORDER = "INDUSTRY_ORDER" //精细化订单中心

    const val FRANCHISE_REGISTRATION = "FRANCHISE_REGISTRATION" //加盟意向

    const val FRANCHISE_ACCURATE = "FRANCHISE_ACCURATE" //客户回访通知

    const val MARKETING_XINFA = "MARKETING_XINFA" //企业市场-幸福荟通知

    const val MARKETING_MANAGE = "MARKETING_MANAGE" //企业市场-专项活动


    /**
     * Its value is "FRANCHISE_REGISTRATION", the same as FRANCHISE_REGISTRATION. A code equal to
     * one of these two constants therefore equals the other as well.
     */
    const val FRANCHISEES_REGISTRATION_ASSIGN = "FRANCHISE_REGISTRATION" //加盟商注册进粉, 销售分配派单给销售

    /**
     * Unlike the constant above, the value here carries the FRANCHISEES prefix and matches the
     * name.
     */
    const val FRANCHISEES_REGISTRATION_APPLY = "FRANCHISEES_REGISTRATION_APPLY" //加盟商申请, 销售分配派单给审核人

    const val FRANCHISEES_REGISTRATION_FOLLOW = "FRANCHISEES_REGISTRATION_FOLLOW" //加盟商跟进, 销售分配派单给管理者

    const val FRANCHISEES_APPROVAL = "FRANCHISEES_APPROVAL" //加盟商审批

    const val AI_ROBOT = "AI_ROBOT"

    const val AI_INSPECTION = "AI_INSPECTION" //AI巡检消息提醒
    /**
     * Returns true for exactly seven codes: SYSTEM_EXPIRED, SYSTEM_CHANNELMGR, SYSTEM_CERT,
     * OA_BOOK, OA_GOLD, CUSTOMERFLOW_QUEUE and CUSTOMERFLOW_ERROR. The match is exact and
     * case-sensitive, so "OA_BOOK" gives true while "oa_book" and OA_TASK give false.
     */
    fun isAudioRead(msgTypeCode: String?): Boolean {
        when (msgTypeCode) {
            "SYSTEM_EXPIRED",
            "SYSTEM_CHANNELMGR",
            "SYSTEM_CERT",
            "OA_BOOK", "OA_GOLD",
            "CUSTOMERFLOW_QUEUE", "CUSTOMERFLOW_ERROR" -> return true
        }
        // A null code and every code outside the seven listed fall through to here.
        return false
    }
}
