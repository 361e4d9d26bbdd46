/*
 * Maps numeric message type codes to a drawable icon, a title string resource and a color
 * resource. The companion lookups scan values() in declaration order and return the first entry
 * whose code matches. When none matches they return MESSAGE_TYPE_CHECK's value, so hasTheEnum is
 * how a caller tells a known code from that fallback. getStringDrawable matches on the string
 * resource id instead, parsed from its text argument. Codes are not declared in ascending order,
 * but each code appears on only one entry, so declaration order does not change which entry a code
 * finds.
 */
package com.teldatro.enums

import com.teldatro.lib_common.R
import kotlin.jvm.JvmStatic

/**
 * All four properties are var on enum singletons, so assigning one changes what every later lookup
 * returns for that entry for the rest of the process.
 */
enum class MessageEnum(
    var code: Int, //消息类型(2 店巡中心，4 待办单，7 预警，10 飞单, 17 工作圈, 25 顾客意见, 37 任务）
    var drawable: Int,
    var string: Int,
    var color: Int
) {

    /**
     * This is the fallback entry for every lookup: an unknown code such as 3 gets this icon, this
     * title and R.color.message_green.
     */
    MESSAGE_TYPE_CHECK(
        2, R.drawable.function_icon_djzx, R.string.message_dj_title,
        R.color.message_green
    ),
    MESSAGE_TYPE_PROBLEM(
        4,
        R.drawable.function_icon_dbd, R.string.message_issue_title,
        R.color.message_red_l
    ),
    /**
     * Shares its drawable with MESSAGE_TYPE_DEVICE_ALARM (103) but has its own title.
     */
    MESSAGE_TYPE_ALARM(
        7,
        R.drawable.function_icon_bj, R.string.message_alarm_title,
        R.color.message_red
    ),
    MESSAGE_TYPE_CAPTURE(
        10,
        R.drawable.function_icon_ycxd, R.string.hand_capture_title,
        R.color.message_orange
    ),
    MESSAGE_TYPE_WORK_CIRCLE(
        17,
        R.drawable.function_icon_gzq, R.string.btn_manage_jiaojieben,
        R.color.message_yellow
    ),
    MESSAGE_TYPE_TRAIN(
        49,
        R.drawable.function_icon_zsxy, R.string.train_practice,
        R.color.message_orange
    ),
    MESSAGE_TYPE_SCORE(
        22,
        R.drawable.function_icon_jfgl, R.string.manage_score,
        R.color.message_orange_h
    ),
    MESSAGE_TYPE_CUSTOMER_FEEDBACK(
        25,
        R.drawable.function_icon_gkyj, R.string.btn_manage_customer_feedback,
        R.color.message_cyan_l
    ),
    /**
     * Has the same drawable and string as MESSAGE_TYPE_ATTENDANCE (50), so only the code tells
     * them apart. getStringDrawable finds this entry first for that string and returns the same
     * icon either way.
     */
    MESSAGE_TYPE_SIGN_IN(
        26, R.drawable.function_icon_qd, R.string.attendence_title,
        R.color.message_cyan_l
    ),
    /**
     * function_icon_xdbb is also used by MESSAGE_TYPE_PERSON (32) and
     * MESSAGE_TYPE_CHECK_REPORT_SUBSCRIPTION (92), each with a different title.
     */
    MESSAGE_TYPE_CRUISE_REPORT(
        30,
        R.drawable.function_icon_xdbb, R.string.mine_control,
        R.color.message_red_li
    ),
    MESSAGE_TYPE_MISSION(
        37, R.drawable.function_icon_rw, R.string.message_task_title,
        R.color.message_blue
    ),
    MESSAGE_TYPE_PERSON(
        32,
        R.drawable.function_icon_xdbb, R.string.message_cruises_title,
        R.color.message_cruise
    ),
    MESSAGE_TYPE_DATE_CENTER(
        38,
        R.drawable.function_icon_sjzx, R.string.data_center_title,
        R.color.message_cruise
    ),
    MESSAGE_TYPE_SMALL_SECRETARY(
        40, R.drawable.im_xms_big, R.string.small_secretary,
        R.color.color_7FB3DB
    ),
    MESSAGE_TYPE_SHOP_BUSINESS(
        41, R.drawable.function_icon_yyjx, R.string.operational_performance,
        R.color.member_ship_form_total
    ),
    MESSAGE_TYPE_RECEPTION_DESK(
        42, R.drawable.function_icon_jdb, R.string.member_ship_reception_book,
        R.color.color_425DF2
    ),
    MESSAGE_TYPE_AD(
        47, R.drawable.function_icon_xf, R.string.msg_type_xinfa,
        R.color.color_0055FF
    ),
    MESSAGE_TYPE_CRM(
        48, R.drawable.function_crm, R.string.manager_crm,
        R.color.color_0055FF
    ),
    MESSAGE_TYPE_STORE_PLAN(
        43, R.drawable.function_icon_jhxd, R.string.cruise_shop_plan,
        R.color.color_FF9900
    ),
    MESSAGE_TYPE_SMART_WORK_SHOP(
        51,R.drawable.function_icon_zhcj,R.string.manage_smart_work_shop,
        R.color.color_FF9900
    ),
    MESSAGE_TYPE_ABNORMAL(
        52,R.drawable.function_icon_abnormal,R.string.abnormal_order_title,
        R.color.message_red
    ),
    MESSAGE_TYPE_AICHECK(
        53,R.drawable.function_icon_aiycbj,R.string.ai_cruise_shop,
        R.color.color_FF9900
    ),
    MESSAGE_TYPE_SHORT_VIDEO(
        54, R.drawable.function_icon_dsp, R.string.short_video,
        R.color.message_yellow
    ),
    MANAGER_DISPLAY_CENTER(
        57, R.drawable.function_icon_clzx, R.string.display_center,
        R.color.message_yellow
    ),
    /**
     * Has the same drawable and string as MESSAGE_TYPE_CHECK_REPORT (97), which is declared later.
     */
    MESSAGE_PATROL_REPORT(
        58, R.drawable.function_icon_xdjl, R.string.cruise_shop_history,
        R.color.message_patrol_report
    ),
    MESSAGE_WORK_ORDER(
        59, R.drawable.function_ico_gd, R.string.str_customer_service,
        R.color.message_patrol_report
    ),
    MESSAGE_POS_DEVICE(
        60, R.drawable.function_icon_zs, R.string.ticket_track,
        R.color.message_yellow
    ),
    MESSAGE_BIRD_DETECTIVE(
        69, R.drawable.function_icon_mystery_shopping, R.string.str_mystery_shopping_report,
        R.color.color_ffffcb2b
    ),
    MESSAGE_ABNORMAL_FLOW(
        61, R.drawable.function_icon_klnew, R.string.abnormal_flow,
        R.color.color_088BFF
    ),
    /**
     * Reuses the drawable of MESSAGE_TYPE_AICHECK (53) with a different title and color.
     */
    MESSAGE_TYPE_AUDIT(
        62, R.drawable.function_icon_aiycbj, R.string.ai_warn,
        R.color.color_0055FF
    ),
    MESSAGE_TYPE_CERTIFICATE_EXPIRE(
        63, R.drawable.function_icon_zjgl_msg, R.string.certificate_manage,
        R.color.color_0055FF
    ),
    MESSAGE_TYPE_STORE_EXPIRE(
        64, R.drawable.function_icon_xtxx, R.string.message_sys_title,
        R.color.color_0055FF
    ),
    MESSAGE_TYPE_APPROVAL_APP(
        66, R.drawable.function_icon_shenpi, R.string.handover_approve,
        R.color.message_red
    ),
    MESSAGE_TYPE_TEMP_CHECK_REPORT(
        65, R.drawable.function_icon_xdsh, R.string.cruise_audit,
        R.color.color_0055FF
    ),
    MESSAGE_TYPE_MUTUAL_CHECK(
        68, R.drawable.icon_xhxd, R.string.message_propose_title,
        R.color.message_green
    ),
    MESSAGE_TYPE_COORDINATE(
        70, R.drawable.ico_xtxd, R.string.cruise_union,
        R.color.message_green
    ),
    MESSAGE_TYPE_CHECK_REPORT(
        97, R.drawable.function_icon_xdjl, R.string.cruise_shop_history,
        R.color.message_patrol_report
    ),
    MESSAGE_TYPE_OCCUPANCY(
        90, R.drawable.icon_fydp, R.string.message_occupancy_title,
        R.color.message_green
    ),
    MESSAGE_TYPE_CRM_FORM_CLOUD(
        67, R.drawable.ico_form_cloud, R.string.crm_form_cloud,
        R.color.color_0055FF
    ),
    MESSAGE_TYPE_OPEN_SHOP(
        91, R.drawable.icon_kdlc, R.string.open_shop_title,
        R.color.color_F0AE67
    ),
    MESSAGE_TYPE_ATTENDANCE(
        50, R.drawable.function_icon_qd, R.string.attendence_title,
        R.color.message_cyan_l
    ),
    MESSAGE_TYPE_CHECK_REPORT_SUBSCRIPTION(
        92,R.drawable.function_icon_xdbb,R.string.cruise_report,
        R.color.message_patrol_report),
    MESSAGE_TYPE_OPINION(
        98, R.drawable.function_icon_yjfk, R.string.mine_feedback,
        R.color.color_FF9900
    ),
    MESSAGE_TYPE_CLOUD_WATCH(
        99, R.drawable.ico_yzs, R.string.str_cloud_watch,
        R.color.color_FF9900
    ),
    MESSAGE_TYPE_IOT(
        100, R.drawable.function_icon_zkpt, R.string.tuya_intelligence_control,
        R.color.color_FF9900
    ),
    MESSAGE_TYPE_REPORT(
        101, R.drawable.function_icon_mdbb, R.string.cruise_shop_report,
        R.color.color_FF9900
    ),

    MESSAGE_TYPE_REWARD_PENALTY(
        102, R.drawable.mod_ico_jczx, R.string.reward_punishment_center,
        R.color.color_FF9900
    ),
    MESSAGE_TYPE_DEVICE_ALARM(
        103, R.drawable.function_icon_bj, R.string.device_alarm,
        R.color.message_red
    ),
    MESSAGE_TYPE_OPEN_OBJECT(
        93, R.drawable.ico_xpkf, R.string.new_product_title,
        R.color.color_F0AE67
    ),

    MESSAGE_TYPE_ACCOUNT_APPROVAL(
        104, R.drawable.mod_ico_xcysq, R.string.account_approval,
        R.color.color_F0AE67
    ),
    //培训：
    OFFLINE(
        105, R.drawable.mod_ico_xxhd, R.string.study_sign,
        R.color.color_F0AE67
    ),
    /**
     * mod_ico_pxjh is also used by SELF_STUDY_USER (125).
     */
    LEARNING_TASK(
        106, R.drawable.mod_ico_pxjh, R.string.train_plan,
        R.color.color_F0AE67
    ),
    EXAM_MANAGE(
        107, R.drawable.icon_train_base_exam, R.string.my_study_exam,
        R.color.color_F0AE67
    ),
    STUDY_PROGRAM(
        108, R.drawable.mod_ico_xxxm, R.string.study_item,
        R.color.color_F0AE67
    ),
    PRACTICAL_ASSESSMENT(
        109, R.drawable.mod_ico_sckp, R.string.train_operation_plan,
        R.color.color_F0AE67
    ),
    FRANCHISE_ADDRESS(
        110, R.drawable.mod_ico_xzdw, R.string.clue_address,
        R.color.color_F0AE67
    ),
    FRANCHISE_REGISTRATION(
        111, R.drawable.mod_ico_xsgl, R.string.clue_manager,
        R.color.color_F0AE67
    ),
    PERSONAL_CERTIFICATE(
        112, R.drawable.mod_ico_grzj, R.string.personal_document,
        R.color.color_F0AE67
    ),
    DEP_CERTIFICATE(
        113, R.drawable.mod_ico_mdzj, R.string.department_certificate,
        R.color.color_F0AE67
    ),
    SUPERVISION_PROBLEM(
        114, R.drawable.mod_ico_zljd, R.string.quality_supervision,
        R.color.color_F0AE67
    ),
    TRAIN_PROJECT(
        115, R.drawable.mod_ico_pxxmxx, R.string.mod_train_program,
        R.color.color_F0AE67
    ),
    ORAL_AI(
        116, R.drawable.mod_ico_oral, R.string.ai_oral,
        R.color.color_F0AE67
    ),
    MOVE_ENTERPRISE(
        117, R.drawable.mod_ico_qyqy, R.string.str_title_move_enterprise,
        R.color.color_F0AE67
    ),
    POST_MAP(
        119, R.drawable.mod_ico_rcfz, R.string.map_new_route,
        R.color.color_F0AE67
    ),
    OPERATION_DAYTASK(
        118, R.drawable.mod_ico_dw, R.string.review_reminder,
        R.color.color_F0AE67
    ),
    TRAINING_JOB_WORK(
        120,R.drawable.ico_pygl, R.string.training_job_work,
        R.color.color_F0AE67
    ),
    FRANCHISE_ACCURATE(
        121,R.drawable.mod_ico_jmsgl, R.string.franchise_accurate,
        R.color.color_F0AE67
    ),
    TRAINING_LIVE_CENTER(
        122,R.drawable.function_icon_zb_live, R.string.live_center,
        R.color.color_0055FF
    ),
    CRM_TODO_APPROVE(
        123,R.drawable.crm_icon_special_discount_application, R.string.str_crm_special_price_apply,
        R.color.color_F0AE67
    ),
    TRAINING_FRANCHISEES(
        124,R.drawable.mod_ico_dyzx, R.string.survey_center,
        R.color.color_F0AE67
    ),
    SELF_STUDY_USER(
        125,R.drawable.mod_ico_pxjh, R.string.study_plan,
        R.color.color_F0AE67
    ),
    /**
     * The semicolon ends the constant list, and the companion lookups see the entries in the order
     * declared above.
     */
    TYPE_TRAINING_TRAIN(
        126,R.drawable.icon_kc, R.string.report_center_curriculum,
        R.color.color_F0AE67
    );

    /**
     * Every lookup is a linear scan over all entries, and values() builds a fresh array on each
     * call.
     */
    companion object {

        @JvmStatic
        fun getDrawable(code: Int): Int {
            for (me in values()) {
                if (me.code == code) {
                    return me.drawable
                }
            }
            // Reached only when no entry carries the code.
            return MESSAGE_TYPE_CHECK.drawable
        }

        @JvmStatic
        fun getStringDrawable(string: String): Int {
            for (me in values()) {
                // Where two entries share a string id, the first one declared wins. In this enum
                // such pairs also share the drawable, so the result is the same either way.
                if (me.string == string.toIntOrNull()) {
                    return me.drawable
                }
            }
            return MESSAGE_TYPE_CHECK.drawable
        }

        @JvmStatic
        fun getString(code: Int): Int {
            for (me in values()) {
                if (me.code == code) {
                    return me.string
                }
            }
            return MESSAGE_TYPE_CHECK.string
        }

        @JvmStatic
        fun getColor(code: Int): Int {
            for (me in values()) {
                if (me.code == code) {
                    return me.color
                }
            }
            return MESSAGE_TYPE_CHECK.color
        }

        fun hasTheEnum(code: Int): Boolean {
            for (me in values()) {
                if (me.code == code) {
                    return true
                }
            }
            // Returns false only after every entry was checked. For example, hasTheEnum(3) is
            // false while getDrawable(3) still returns the fallback icon.
            return false
        }
    }

}
