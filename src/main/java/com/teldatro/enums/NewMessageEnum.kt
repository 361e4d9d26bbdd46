/*
 * Maps message-type code strings to a drawable resource id and a string resource id for each kind
 * of message. Each constant stores its code and both ids. The companion lookups walk values() in
 * declaration order, compare codes case-sensitively and return on the first match. getDrawable and
 * getString never fail: an unknown code yields a default icon or the MESSAGE_TYPE_CHECK string.
 * Callers that must tell a real match from a fallback call hasTheEnum first.
 */
package com.teldatro.enums

import com.teldatro.lib_common.R
import kotlin.jvm.JvmStatic

/**
 * Constants are matched by their code, not by name or ordinal. Renaming or reordering them changes
 * no lookup result, except which of two constants with the same code answers first.
 */
enum class NewMessageEnum {

    /**
     * 点检中心
     */
    MESSAGE_TYPE_CHECK("INSPECTION_CHECK", R.drawable.function_icon_djzx, R.string.message_dj_title),

    /**
     * 待办单（现场任务）
     */
    MESSAGE_TYPE_PROBLEM("OPERATION_PROBLEM", R.drawable.function_icon_dbd, R.string.message_issue_title),

    /**
     * 报警表
     */
    MESSAGE_TYPE_ALARM("OPERATION_ALARM", R.drawable.function_icon_bj, R.string.message_alarm_title),

    /**
     * 工作圈
     */
    MESSAGE_TYPE_WORK_CIRCLE("OA_BOOK", R.drawable.function_icon_gzq, R.string.btn_manage_jiaojieben),

    /**
     * 考勤
     */
    MESSAGE_TYPE_SIGN_IN("OA_ATTENDANCE", R.drawable.function_icon_qd, R.string.attendence_title),

    /**
     * 任务单
     */
    MESSAGE_TYPE_MISSION("OA_TASK", R.drawable.function_icon_rw, R.string.message_task_title),

    /**
     * 巡店报表
     */
    MESSAGE_TYPE_PERSON("INSPECTION_SUB", R.drawable.function_icon_xdbb, R.string.message_cruises_title),

    /**
     * 新发发单
     */
    MESSAGE_TYPE_AD("MARKETING_XINFA", R.drawable.function_icon_xf, R.string.msg_type_xinfa),
    MESSAGE_TYPE_CRM("OA_CRM", R.drawable.function_crm, R.string.manager_crm),//CRM挂件

    MESSAGE_TYPE_STORE_PLAN("INSPECTION_SHOPPLAN", R.drawable.function_icon_jhxd, R.string.cruise_shop_plan),   //计划巡店
    MESSAGE_TYPE_ABNORMAL("TRACK_POS", R.drawable.function_icon_abnormal, R.string.abnormal_order_title), //pos挂件 异常订单
    /**
     * INSPECTION_RECORD is also the code of MESSAGE_TYPE_CHECK_REPORT. Lookups stop at the first
     * match, so this earlier constant answers every query for that code. Both carry the same
     * drawable and string, so the result is the same either way.
     */
    MESSAGE_PATROL_REPORT("INSPECTION_RECORD", R.drawable.function_icon_xdjl, R.string.cruise_shop_history),//巡店记录
    MESSAGE_WORK_ORDER("OA_CUSTOMER", R.drawable.function_ico_gd, R.string.str_customer_service),//工单
    MESSAGE_POS_DEVICE("TRACK_DEVICE", R.drawable.function_icon_zs, R.string.ticket_track),//设备
    MESSAGE_BIRD_DETECTIVE("AGENT_INVESTIGATION", R.drawable.function_icon_mystery_shopping, R.string.str_mystery_shopping_report),//神秘访客
    MESSAGE_ABNORMAL_FLOW("CUSTOMERFLOW_ERROR", R.drawable.function_icon_klnew, R.string.abnormal_flow),
    MESSAGE_TYPE_AUDIT("AI_INSPECTION", R.drawable.function_icon_aiycbj, R.string.ai_cruise_shop),  //AI营运报警
    MESSAGE_TYPE_CERTIFICATE_EXPIRE("OPERATION_IDMANAGE", R.drawable.mod_ico_mdzj, R.string.certificate_manage),    //证件过期
    MESSAGE_TYPE_STORE_EXPIRE("SYSTEM_EXPIRED", R.drawable.function_icon_xtxx, R.string.message_sys_title),    //门店过期
    MESSAGE_TYPE_APPROVAL_APP("OA_APPROVAL", R.drawable.function_icon_shenpi, R.string.handover_approve), //移交审批
    MESSAGE_TYPE_TEMP_CHECK_REPORT("INSPECTION_AUDIT", R.drawable.function_icon_xdsh, R.string.cruise_audit),   //临时巡店审核
    MESSAGE_TYPE_COORDINATE("INSPECTION_COORDINATE", R.drawable.ico_xtxd, R.string.cruise_union),   //协同巡店
    /**
     * No code lookup ever reaches this constant, because MESSAGE_PATROL_REPORT above matches
     * INSPECTION_RECORD first. It still works when referenced directly.
     */
    MESSAGE_TYPE_CHECK_REPORT("INSPECTION_RECORD", R.drawable.function_icon_xdjl, R.string.cruise_shop_history),   //巡店记录
    MESSAGE_TYPE_CRM_FORM_CLOUD("FORMCLOUD_APP", R.drawable.mod_ico_bdy, R.string.crm_form_cloud),   //表单云
    MESSAGE_TYPE_OPEN_SHOP("OA_PROCESS", R.drawable.icon_kdlc, R.string.open_shop_title),  //开店流程
    /**
     * Shares OA_ATTENDANCE and both resource ids with MESSAGE_TYPE_SIGN_IN. That constant is
     * declared earlier, so it wins every code lookup.
     */
    MESSAGE_TYPE_ATTENDANCE("OA_ATTENDANCE", R.drawable.function_icon_qd, R.string.attendence_title),    //考勤
    MESSAGE_TYPE_IOT("IOT_INTELLIGENT", R.drawable.function_icon_zkpt, R.string.tuya_intelligence_control),//智控平台
    MESSAGE_TYPE_REPORT("OPERATION_REPORT", R.drawable.function_icon_mdbb, R.string.cruise_shop_report),  //门店报表
    MESSAGE_TYPE_REWARD_PENALTY("OPERATION_REWARD", R.drawable.mod_ico_jczx, R.string.reward_punishment_center),  //奖惩中心
    MESSAGE_TYPE_QUEUE_ANALYSIS("CUSTOMERFLOW_QUEUE", R.drawable.ico_xpkf, R.string.queue_analysis),  //客流-- 排队分析
    MESSAGE_TYPE_WORKORDER_MANAGE("INDUSTRY_ORDER", R.drawable.mod_ico_wdgd, R.string.btn_order_manage),  //工单管理
    MESSAGE_TYPE_SPOT_TOUR("INSPECTION_LIVE", R.drawable.function_icon_xcxd, R.string.store_home_cruise),//现场巡店
    MESSAGE_TYPE_GOLD_MALL("OA_GOLD", R.drawable.function_icon_xcxd, R.string.goldcoin_shop),//金币商城
    MESSAGE_TYPE_ACTIVITY_CENTER("TRAINING_ACTIVITY", R.drawable.mod_ico_hdzx, R.string.activity_center),//活动中心
    MESSAGE_TYPE_MARK_PAPER("TRAINING_APPROVAL", R.drawable.ico_pygl, R.string.mark_paper),//评阅管理
    MESSAGE_TYPE_EXAM_MANAGE("TRAINING_EXAM", R.drawable.mod_ico_ks, R.string.my_study_exam),//考试管理
    MESSAGE_TYPE_KNOWLEDGE_LIBRARY("TRAINING_LIBRARY", R.drawable.icon_kc, R.string.course),//课程知识库
    MESSAGE_TYPE_MATERIAL("TRAINING_MATERIAL", R.drawable.ico_function_sc, R.string.materials),//资料管理
    MESSAGE_TYPE_PRACTICAL_ASSESSMENT("TRAINING_PRACTICAL", R.drawable.mod_ico_sckp, R.string.train_operation_plan),//实操考评
    MESSAGE_TYPE_STUDY_PROGRAM("TRAINING_STUDY", R.drawable.mod_ico_xxxm, R.string.study_item),//学习项目
    MESSAGE_TYPE_TRAINING_TASK("TRAINING_TASK", R.drawable.mod_ico_pxjh, R.string.train_plan),//培训计划
    MESSAGE_TYPE_TRAINING_CERTIFICATION("TRAINING_CERTIFICATION", R.drawable.mod_ico_gwdt, R.string.study_map),//岗位地图
    MESSAGE_TYPE_TRAINING_CERTIFICATE("TRAINING_CERTIFICATE", R.drawable.mod_ico_zs, R.string.train_mine_learn_certificate),//我的证书
    MESSAGE_TYPE_TRAINING_WORK("TRAINING_WORK", R.drawable.mod_ico_zy, R.string.study_operation),//新-作业管理
    /**
     * Its drawable is mod_ico_default, the same id getDrawable returns for an unknown code. For
     * MARKETING_MANAGE, only hasTheEnum shows whether the code was recognized.
     */
    MESSAGE_TYPE_MARKETING_MANAGE("MARKETING_MANAGE", R.drawable.mod_ico_default, R.string.sale_manage),
    //销售管理,
    MESSAGE_TYPE_AI_FACTORY_AUDIT_NOT_IFY("AI_FACTORY_AUDIT_NOTIFY", R.drawable.mod_ico_zhgc, R.string.smart_factory),
    //智慧工厂,
    MESSAGE_TYPE_SYSTEM_CERT("SYSTEM_CERT", R.drawable.function_icon_zjgl_msg, R.string.personal_document),
    //个人证件,
    MESSAGE_TYPE_OA_QUESTIONS("OA_QUESTION", R.drawable.mod_ico_wjdy, R.string.oa_qustions),
    //问卷调研,
    MESSAGE_TYPE_FRANCHISE_REGISTRATION(
        "FRANCHISE_REGISTRATION",
        R.drawable.mod_ico_zsgl,
        R.string.str_add_clue
    ),//招商线索,
    MESSAGE_TYPE_CLOUDWATCH_RECOVER(
        "CLOUDWATCH_RECOVER",
        R.drawable.ico_function_recover,
        R.string.str_function_recover
    ),
    MESSAGE_TYPE_CLOUDWATCH_REFUND(
        "CLOUDWATCH_REFUND",
        R.drawable.ico_function_refund,
        R.string.str_function_refund
    ),
    OPERATION_DPING("OPERATION_DPING", R.drawable.mod_ico_dpzx, R.string.review_center),//点评中心,
    AI_STORE_PATROL_ROBOT("AI_ROBOT", R.drawable.mod_ico_jqr, R.string.str_robot),//机器人,
    OPERATION_DAYTASK("OPERATION_DAYTASK", R.drawable.mod_ico_dw, R.string.daily_task),//营运-每日任务,
    NEW_POST_MAP("TRAINING_POST", R.drawable.mod_ico_rcfz, R.string.map_new_route),//新岗位地图,
    TRAINING_PROJECT("TRAINING_PROJECT", R.drawable.mod_ico_pxxmxx, R.string.mod_train_program),//培训项目信息
    MESSAGE_TYPE_TRAINING_WORK_NEW("TRAINING_REVIEWER", R.drawable.ico_pygl, R.string.training_job_work),//评阅
    MESSAGE_TYPE_CLOUDWATCH_INCOME(
        "CLOUDWATCH_INCOME",
        R.drawable.ico_function_income,
        R.string.str_function_income
    ),//云眼提成
    MESSAGE_TYPE_CLOUDWATCH_IOSTOREALERT(
        "CLOUDWATCH_IOSTOREALERT",
        R.drawable.ico_form_cloud,
        R.string.str_function_entry_store_notify
    ),//云眼到店报警
    FRANCHISE_ACCURATE(
        "FRANCHISE_ACCURATE",
        R.drawable.mod_ico_jmsgl,
        R.string.franchise_accurate
    ),//精准划线
    SYSTEM_USERDUTIES(
        "SYSTEM_USERDUTIES",
        R.drawable.mod_ico_yhgl, R.string.duty_title
    ),//岗位职责，用户交接
    INSPECTION_APPROVE(
        "INSPECTION_APPROVE",
        R.drawable.mod_ico_xdsh, R.string.handover_verify
    ),//巡店审核
    TRAINING_LIVE(
        "TRAINING_LIVE",
        R.drawable.mod_ico_zbzx, R.string.live_live_live
    ),//直播中心
    TRAINING_OFFLINE(
        "TRAINING_OFFLINE",
        R.drawable.mod_ico_xxhd, R.string.study_sign
    ),//线下活动
    INSPECTION_SUPERVISION(
        "INSPECTION_SUPERVISION",
        R.drawable.mod_ico_zljd, R.string.quality_supervision
    ),//质量监督
    /**
     * The semicolon ends the constant list; it is required because properties and a companion
     * object follow.
     */
    ;

    /**
     * These are var, and each constant is one shared instance. Assigning to one of them changes
     * the result of every later lookup in the process.
     */
    var code: String
    var drawable: Int
    var string: Int

    /**
     * Every constant above goes through this constructor; nothing checks that codes are unique.
     */
    constructor(code: String, drawable: Int, string: Int) {
        this.code = code
        this.drawable = drawable
        this.string = string
    }

    companion object {
        /**
         * Example: getDrawable("OA_TASK") stops at MESSAGE_TYPE_MISSION and returns
         * function_icon_rw. getDrawable("oa_task") matches nothing, because equals is
         * case-sensitive, and falls through to mod_ico_default. Each call builds a fresh values()
         * array and scans it linearly.
         */
        @JvmStatic
        fun getDrawable(code: String): Int {
            for (nme in NewMessageEnum.values()) {
                if (nme.code.equals(code)) {
                    return nme.drawable
                }
            }
            return R.drawable.mod_ico_default
        }

        /**
         * An unknown code, including an empty string, returns the same string id as
         * INSPECTION_CHECK. The result alone therefore cannot tell an unrecognized code from that
         * one.
         */
        @JvmStatic
        fun getString(code: String): Int {
            for (nme in NewMessageEnum.values()) {
                if (nme.code.equals(code)) {
                    return nme.string
                }
            }
            return MESSAGE_TYPE_CHECK.string
        }

        fun hasTheEnum(code: String): Boolean {
            for (nme in NewMessageEnum.values()) {
                if (nme.code.equals(code)) {
                    return true
                }
            }
            return false
        }
    }
}
