/*
 * Defines string message-type keys and integer codes for notification messages, and converts a key
 * to its code. setMessageIntTypeNew matches the string key a caller passes in and returns the
 * integer code for it, or -1 when the key is null or has no branch. isAlways then takes such a
 * code and answers true for only three of them: 2, 4 and 17. Several keys share one code, and the
 * private keys exist only to be matched inside setMessageIntTypeNew. The object holds no mutable
 * state, so the two functions need no call order.
 */
package com.teldatro.enums

import kotlin.jvm.JvmStatic

object MessageNotify {

    //消息推送回跳打开对应页面TYPE新版
    const val CATEGORY_RECORD_NOTIFY = "CATEGORY_RECORD_NOTIFY"
    /**
     * Same value as the one setMessageIntTypeNew returns for CATEGORY_RECORD_NOTIFY.
     */
    const val TYPE_CHECK_REPORT = 97
    //新推送jpush parmars类型-消息推送回跳打开对应页面状态 新版
    const val TYPE_TEAM_TRAIN_STUDY = "TYPE_TEAM_TRAIN_STUDY" //团队集训提问回复通知类型

    const val TYPE_TRAINING_LIVE = "TYPE_TRAINING_LIVE"  //直播管理
    const val TRAINING_LIVE_CENTER = 122

    const val TYPE_TRAINING_POST = "TYPE_TRAINING_POST"  //岗位体系

    const val TYPE_TRAINING_WORK = "TYPE_TRAINING_WORK"//作业管理
    /**
     * Has no branch in setMessageIntTypeNew and yields -1; only TYPE_TRAINING_WORK maps to 120,
     * the value of TRAINING_JOB_WORK.
     */
    const val TYPE_TRAINING_WORK_REVIEWER = "TYPE_TRAINING_WORK_REVIEWER"
    const val TRAINING_JOB_WORK = 120

    const val TYPE_TRAINING = "TYPE_TRAINING" //培训体系

    const val TYPE_IOT = "TYPE_IOT" //物联中心
    const val IOT = 100

    const val OPEN_OBJECT_NOTIFY = 93
    const val TYPE_OPEN_OBJECT = "TYPE_OPEN_OBJECT"

    const val VIDEOHAO = 54
    /**
     * Private, so outside code cannot name it; a caller that passes the raw string still gets 54,
     * the value of VIDEOHAO.
     */
    private const val TYPE_VIDEO_HAO = "TYPE_VIDEO_HAO"//视频号


    /**新的消息通知*/

    private const val TYPE_TASK_SYSTEM = "TYPE_TASK_SYSTEM"
    /**
     * The code returned for both TYPE_TASK_SYSTEM and TYPE_TASK_CALENDAR; TYPE_AGENT_TASK,
     * TYPE_PUBLISH_TASK and TASK_EXPIRE_NOTIFY have no branch and give -1.
     */
    const val TASK_SYSTEM_MESSAGE = 37
    const val TYPE_TASK_CALENDAR = "TYPE_TASK_CALENDAR"
    const val TYPE_AGENT_TASK = "TYPE_AGENT_TASK"
    const val TYPE_PUBLISH_TASK = "TYPE_PUBLISH_TASK"
    const val TASK_EXPIRE_NOTIFY = "TASK_EXPIRE_NOTIFY"
    /**
     * Matching compares string values case-sensitively, so the text "Shop_Occupancy_Notify" is
     * what maps to 90, not the constant's name; TYPE_OCCUPANCY maps to 90 as well.
     */
    const val TYPE_OCCUPANCY_NOTIFY = "Shop_Occupancy_Notify"
    const val OCCUPANCY_NOTIFY = 90
    const val TYPE_OCCUPANCY = "TYPE_OCCUPANCY"
    const val CHECK_REPORT_SUBSCRIPTION = 92
    /**
     * The matched text is "CHECK_REPORT_SUBSCRIPTION", which yields 92, the value of the Int
     * constant on the line above.
     */
    const val TYPE_CHECK_REPORT_SUBSCRIPTION = "CHECK_REPORT_SUBSCRIPTION"
    /**
     * One of the three codes isAlways accepts; TYPE_HANDOVER, Handover_Book_Notify and
     * Handover_Book_Reply_Notify all map to it.
     */
    const val Handover_Notify = 17
    const val TYPE_HANDOVER = "TYPE_HANDOVER"
    private const val Handover_Book_Notify = "Handover_Book_Notify"

    private const val Handover_Book_Reply_Notify = "Handover_Book_Reply_Notify"

    private const val Score_Apply_Notify = "Score_Apply_Notify" //工分申请推送

    private const val Score_Apply_Approve = "Score_Apply_Approve" //工分申请/分发 审批通过

    private const val Score_Apply_Reject = "Score_Apply_Reject" //工分申请/分发 审批拒绝

    /**
     * Reached from Score_Apply_Notify, Score_Apply_Approve, Score_Apply_Reject and TYPE_SCORE.
     */
    const val Score_Notify = 22
    private const val Feed_Back_Notify = "Feed_Back_Notify" //客户意见

    /**
     * Reached from Feed_Back_Notify, Customer_Option_Notify and TYPE_FEEDBACK.
     */
    const val Customer_Feedback_Notify = 25
    private const val Customer_Option_Notify = "Customer_Option_Notify" //客户意见分派

    /**
     * Has no branch in setMessageIntTypeNew, so it yields -1 even though the other handover keys
     * give 17.
     */
    const val TYPE_HANDOVER_BOOK_ANNOUNCE = "Handover_Book_Announce" //交接本公告

    const val Capture_Notify = 10


    private const val Capture_Task_Notify = "Capture_Task_Notify" //视觉整改

    /**
     * Accepted by isAlways; six keys map here: the four Problem_* strings below, TYPE_PROBLEM and
     * TYPE_PROBLEM_TASK_CC.
     */
    const val Problem_Notify = 4
    const val Problem_Rectify_NOT_Notify = "Problem_Rectify_NOT_Notify"//未整改抄送问题 客户端无跳转进入page,进入首页
    const val Problem_Capture_Notify = "Problem_Capture_Notify"//问题抓拍待我处理 客户端无跳转进入page,进入首页
    const val Problem_Carboncopy_Notify = "Problem_Carboncopy_Notify"//问题抄送我经办的 客户端无跳转进入page,进入首页
    const val Problem_FeedBack_Notify = "Problem_FeedBack_Notify"//问题待我反馈 客户端无跳转进入page,进入首页

    private const val Training_Notify = "Training_Notify"   //培训系统消息

    const val Train_Notify = 18

    const val Device_Notify = 7

    private const val Device_Alert_Notify = "Device_Alert_Notify"

    private const val STATISTICS_PERSON_NOTIFY = "STATISTICS_PERSON_NOTIFY" //总部人员统计推送

    const val STATISTICS_PERSON = 32

    private const val STATISTICS_DEPT_NOTIFY = "STATISTICS_DEPT_NOTIFY" //总部部门统计推送

    private const val STATISTICS_SUBSCRIPTION_NOTIFY = "STATISTICS_SUBSCRIPTION_NOTIFY" //总部部门统计推送

    private const val CONSOLE_NOTIFY = "CONSOLE_NOTIFY" //驾驶舱推送

    private const val CONSOLE_OVERTIME_NOTIFY = "CONSOLE_OVERTIME_NOTIFY" //驾驶舱超效推送

    /**
     * Reached from CONSOLE_NOTIFY, CONSOLE_OVERTIME_NOTIFY and TYPE_CONSOLE.
     */
    const val CONSOLE = 29

    const val TYPE_CONSOLE = "TYPE_CONSOLE"

    const val TYPE_CAPTURE = "TYPE_CAPTURE"

    const val TYPE_CHECK = "TYPE_CHECK"

    const val TYPE_PROBLEM = "TYPE_PROBLEM"
    const val TYPE_PROBLEM_TASK_CC = "TYPE_PROBLEM_TASK_CC" //任务抄送问题

    /**
     * Despite its prefix this is an Int; it equals the 70 returned for TYPE_COORDINATE_CHECK.
     */
    const val TYPE_COORDINATE = 70

    /**
     * Maps to 7, the value of Device_Notify, the same code Device_Alert_Notify gets.
     */
    const val TYPE_ALERT = "TYPE_ALERT"

    const val ATTENDANCE_APPLY = 50

    const val TYPE_ATTENDANCE_APPLY = "TYPE_ATTENDANCE_APPLY"

    const val TYPE_ATTENDANCE_APPLY_NOTIFY = "TYPE_ATTENDANCE_APPLY_NOTIFY"

    const val TYPE_MUTUAL = 68

    const val TYPE_MUTUAL_CHECK = "TYPE_MUTUAL_CHECK"//互联互查

    /**
     * TYPE_MUTUAL_CHECK and this key both give 68, the value of TYPE_MUTUAL.
     */
    const val TYPE_MUTUAL_CHECK_GRANT = "TYPE_MUTUAL_CHECK_GRANT"//互查责任公示 通知

    //互查通知抄送
    const val MUTUAL_CHECK_GRANT = "MUTUAL_CHECK_GRANT"
    const val MUTUAL_CHECK_PROPOSAL = "MUTUAL_CHECK_PROPOSAL"
    const val MUTUAL_CHECK_REJECT = "MUTUAL_CHECK_REJECT"


    const val CERTIFICATE_EXPIRE = 63
    /**
     * The matched text is "certificateManagementMessage", which yields 63, the value of
     * CERTIFICATE_EXPIRE.
     */
    const val TYPE_CERTIFICATE_EXPIRE = "certificateManagementMessage"

    private const val TYPE_IPOS = "IPOS_TYPE"

    /**
     * The matched text is "TYPE_MY_DEALING", which yields 59, the value of WORKER_ORDER.
     */
    private const val TYPE_WORKER_ORDER = "TYPE_MY_DEALING"

    const val POS_DEVICE_ALARM_NOTIFY = "Pos_Device_Alarm_Notify"

    const val TYPE_POS_DEVICE_ALARM = "TYPE_POS_DEVICE_ALARM"

    const val PAPER_SYSTEM = 56

    /**
     * setMessageIntTypeNew returns 49 for this key, the value of TRAINING, shared with
     * TYPE_TRAINING and TYPE_TRAINING_SYSTEM.
     */
    const val TYPE_PAPER_SYSTEM = "TYPE_PAPER_SYSTEM"

    const val DISPLAY_CENTER = 57

    const val SMART_WORK_SHOP = 51

    private const val TYPE_SMART_WORK_SHOP = "TYPE_SMART_WORKSHOP"

    /**
     * Both smart-workshop spellings sit in one branch and give 51.
     */
    private const val TYPE_SMART_WORK_SHOP_2 = "SMART_WORK_SHOP"

    const val CRUISE_REPORT = 30

    const val TRAINING = 49

    const val TRAINING_COURSE = 106
    const val TRAINING_FRANCHISEES = 124 //加盟商案例库
    const val TRAINING_SHIFT_TYPE = 108     // 参训申请审批
    const val OFFLINE_ACTIVITY = 105        // 线下活动管理
    const val TRAINING_TRAIN = 126        // 团队集训管理
    /**
     * Returned for TYPE_TRAINING_MODULE; TYPE_TRAINING_LEARN gives 108, the value of
     * TRAINING_SHIFT_TYPE.
     */
    const val TRAINING_MODULE = 115

    const val TYPE_TRAINING_COURSE = "TYPE_TRAINING_COURSE"
    const val TYPE_TRAINING_FRANCHISEES = "TYPE_TRAINING_FRANCHISEES"
    const val TYPE_TRAINING_SHIFT_TYPE = "TYPE_TRAINING_SHIFT_TYPE"
    const val TYPE_TRAINING_TRAIN = "TYPE_TRAINING_TRAIN"
    const val TYPE_TRAINING_MODULE = "TYPE_TRAINING_MODULE"
    /**
     * Maps to 116, the value of ORAL_TYPE.
     */
    const val TYPE_TRAINING_COACH = "TYPE_TRAINING_COACH"
    const val TYPE_TRAINING_LEARN = "TYPE_TRAINING_LEARN"
    /**
     * Maps to 109, the value of OPEADD_EXAMINER_TYPE, while TYPE_OPEADD_EXAMINER_TYPE itself has
     * no branch.
     */
    const val TYPE_TRAINING_OPERATE = "TYPE_TRAINING_OPERATE"
    /**
     * Maps to 107, the value of EXAMINATION.
     */
    const val TYPE_TRAINING_PAPER = "TYPE_TRAINING_PAPER"
    const val TYPE_TRAINING_SYSTEM = "TYPE_TRAINING_SYSTEM"
    /**
     * This key and TYPE_LEVEL_PUBLISH have no branch and yield -1.
     */
    const val TYPE_MODULE_SYSTEM = "TYPE_MODULE_SYSTEM"
    const val TYPE_LEVEL_PUBLISH = "TYPE_LEVEL_PUBLISH"


    const val TRAINING_SYSTEM = 55
    const val POS_DEVICE_ALARM = 60
    const val IPOS = 52
    const val WORKER_ORDER = 59 // 我处理的

    const val SHOP_BUSINESS = 41

    const val RECEPTION_DESK = 42

    const val TYPE_RECEPTION_BOOK = "TYPE_RECEPTION_BOOK"

    /**
     * The matched text is "Receivebook_Push_Notify", which gives 42 like TYPE_RECEPTION_BOOK.
     */
    private const val TYPE_RECEIVEBOOK_PUSH_NOTIFY = "Receivebook_Push_Notify"

    const val SMALL_SECRETARY = 40

    const val CRM = 48

    const val CRM_FORM_CLOUD = 67

    /**
     * Maps to 67, the value of CRM_FORM_CLOUD.
     */
    const val TYPE_FORM_CLOUD = "TYPE_FORM_CLOUD" //云表推送

    private const val SHOP_BUSINESS_NOTIFY = "Shop_Business_Notify"

    /**
     * Shares one branch with TYPE_FLOW; both give 61, the value of ABNORMAL_FLOW.
     */
    const val SHOP_UNUSUAL_NOTIFY = "Shop_Unusual_Notify"

    /**
     * Gives 40, the value of SMALL_SECRETARY, as TYPE_CUSTOMER_SERVICE also does.
     */
    const val TYPE_SMALL_SECRETARY_NOTIFY = "Small_Secretary_Notify"

    const val AD = 47

    private const val TYPE_AD_PUSH_NOTIFY = "AD_Push_Notify"

    /**
     * This key and TYPE_AD_PUSH_NOTIFY both give 47, the value of AD.
     */
    const val TYPE_XINFA = "TYPE_XINFA"

    const val ENTERPRISE_MERGE = 117
    const val TYPE_ENTERPRISE_MERGE = "ENTERPRISE_MERGE"

    const val CHECK_INFORMATION_REPORT = 101 //综合报告
    const val TYPE_CHECK_INFORMATION_REPORT = "TYPE_CHECK_INFORMATION_REPORT"

    const val CLOUD_WATCH = 99
    /**
     * The matched text is "CLOUD_WATCH", which yields 99.
     */
    const val TYPE_WATCH_CLOUD = "CLOUD_WATCH"//云盯电极出局报告

    const val DATE_CENTER = 38

    const val OPINION_CODE = 98
    const val TYPE_OPINION = "TYPE_OPINION"

    const val DEVICE_ALARM = 103
    const val TYPE_DEVICE_ALARM = "TYPE_DEVICE_ALARM"

    const val REWARD_PENALTY = 102
    const val TYPE_REWARD_PENALTY = "REWARD_PENALTY"

    const val EXAMINATION = 107

    const val AICHECK = 53
    private const val TYPE_AICHECK = "AICHECK"

    const val TYPE_COORDINATE_CHECK = "COORDINATE_CHECK"

    const val TYPE_SCORE = "TYPE_SCORE"

    const val ABNORMAL_FLOW = 61
    private const val TYPE_FLOW = "TYPE_FLOW"

    const val AUDIT = 62
    const val TYPE_AUDIT = "TYPE_AUDIT"

    const val APPROVE_MESSAGE = 66
    /**
     * The matched text is "TYPE_OA_APPROVAL", which yields 66.
     */
    const val TYPE_APPROVE = "TYPE_OA_APPROVAL"

    const val BIRD_DETECT = 69
    private const val TYPE_BIRD_DETECT = "TYPE_BIRD_DETECT"

    const val NEW_ACCOUNT_APPROVAL = 104    // 新员工入职审批
    const val TYPE_ACCOUNT_APPROVAL = "TYPE_ACCOUNT_APPROVAL"

    const val TYPE_OFFLINE_USER_SYSTEM = "TYPE_OFFLINE_USER_SYSTEM"//线下使用者

    const val TYPE_OFFLINE_LECTURER_SYSTEM = "TYPE_OFFLINE_LECTURER_SYSTEM"//线下讲师库


    const val TYPE_COURSE_SYSTEM = "TYPE_COURSE_SYSTEM"


    const val OPEN_SHOP_NOTIFY = 91//销售开业


    /**
     * This key, OPEN_SHOP_FLOW_COPY and OPEN_SHOP_EXECUTE give 91; the other OPEN_SHOP_* keys have
     * no branch and give -1.
     */
    const val TYPE_OPEN_SHOP = "TYPE_OPEN_SHOP"//销售开业 集合


    const val OPEN_SHOP_REMIND = "OPEN_SHOP_REMIND"//销售开业


    const val OPEN_SHOP_BEFORE_LEADER = "OPEN_SHOP_BEFORE_LEADER"//销售开业


    const val OPEN_SHOP_EXECUTE = "OPEN_SHOP_EXECUTE"//销售开业


    /**
     * Of the OPEN_OBJECT_* keys, none has a branch; only TYPE_OPEN_OBJECT gives 93.
     */
    const val OPEN_OBJECT_REMIND = "OPEN_OBJECT_REMIND"//开业跟进


    const val OPEN_OBJECT_BEFORE_LEADER = "OPEN_OBJECT_BEFORE_LEADER"//开业跟进


    const val OPEN_OBJECT_EXECUTE = "OPEN_OBJECT_EXECUTE"//开业跟进

    const val OPEN_SHOP_BEFORE_EXECUTE = "OPEN_SHOP_BEFORE_EXECUTE"//销售开业
    const val OPEN_SHOP_TIMEOUT_EXECUTE = "OPEN_SHOP_TIMEOUT_EXECUTE"//销售开业
    const val OPEN_OBJECT_BEFORE_EXECUTE = "OPEN_OBJECT_BEFORE_EXECUTE" //开业跟进
    const val OPEN_OBJECT_TIMEOUT_EXECUTE = "OPEN_OBJECT_TIMEOUT_EXECUTE" //开业跟进

    const val OPEN_SHOP_EXECUTE_AGAIN = "OPEN_SHOP_EXECUTE_AGAIN"
    const val OPEN_OBJECT_EXECUTE_AGAIN = "OPEN_OBJECT_EXECUTE_AGAIN"

    const val OPEN_SHOP_FLOW = "OPEN_SHOP_FLOW"//销售开业


    const val OPEN_OBJECT_FLOW = "OPEN_OBJECT_FLOW"//开业跟进

    const val OPEN_SHOP_FLOW_COPY = "OPEN_SHOP_FLOW_COPY"//销售开业抄送


    const val OPEN_OBJECT_FLOW_COPY = "OPEN_OBJECT_FLOW_COPY"//开业跟进抄送


    const val OPEN_OBJECT_LEADER = "OPEN_OBJECT_LEADER"//开业跟进 报名负责人

    const val OPEN_SHOP_LEADER = "OPEN_SHOP_LEADER"//销售开业 报名负责人

    const val SIGN_IN = 26 // 商标申请 标签

    const val TYPE_TEMP_CHECK_REPORT = "TEMP_CHECK_REPORT" // 临期报告
    const val TEMP_CHECK_REPORT = 65
    private const val CHECK_TEMP_REPORT_NOTIFY = "CHECK_TEMP_REPORT_NOTIFY"


    //消息推送回跳打开对应页面TYPE
    const val Check_Notify = 2
    private const val Check_Task_Notify = "Check_Task_Notify"

    /**
     * The matched text is "systemDepartment", which yields 64, the value of STORE_EXPIRE.
     */
    const val TYPE_SYSTEMDEPARTMENT = "systemDepartment"
    const val STORE_EXPIRE = 64

    const val STORE_PLAN_SYSTEM = 43
    const val TYPE_STORE_PLAN_SYSTEM = "TYPE_STORE_PLAN_SYSTEM"
    /**
     * Both this key and TYPE_STORE_PLAN_SYSTEM give 43.
     */
    const val TYPE_STORE_PLAN_SYSTEM_2 = "STORE_PLAN_SYSTEM"

    /**
     * Gives 112, the value of PERSONAL_CERTIFICATE_TYPE, and the next key gives 113, the value of
     * DEP_CERTIFICATE_TYPE; the CERTIFICATE_TYPE_* keys have no branch and give -1.
     */
    const val CERTIFICATE_MANAGER = "CERTIFICATE_MANAGER"
    const val CERTIFICATE_MANAGER_DEPARTMENT = "CERTIFICATE_MANAGER_DEPARTMENT"
    const val DEP_CERTIFICATE_TYPE = 113
    const val CERTIFICATE_TYPE_DEPARTMENT = "CERTIFICATE_TYPE_DEPARTMENT"
    const val CERTIFICATE_TYPE_DEPARTMENT_V2 = "CERTIFICATE_TYPE_DEPARTMENT_V2"
    /**
     * Its value is "CERTIFICATE_TYPE_EXAMINE", not its own name.
     */
    const val CERTIFICATE_TYPE_DEPARTMENT_EXAMINE = "CERTIFICATE_TYPE_EXAMINE"
    const val CERTIFICATE_TYPE_USER_TODO = "CERTIFICATE_TYPE_USER_TODO"
    const val CERTIFICATE_TYPE_USER_EXAMINE = "CERTIFICATE_TYPE_USER_EXAMINE"
    const val OPEADD_EXAMINER_TYPE = 109
    const val TYPE_OPEADD_EXAMINER_TYPE = "TYPE_OPEADD_EXAMINER_TYPE"
    const val TYPE_COACHADD_EXAMINER_TYPE = "TYPE_COACHADD_EXAMINER_TYPE" // 陪训审核
    const val TYPE_MODULE_OPERATE_CHECK_USER = "TYPE_MODULE_OPERATE_CHECK_USER"  // 复核人审核
    const val TYPE_OPE_APPLY_TYPE = "TYPE_OPE_APPLY_TYPE"  // 参训申请审批
    const val TYPE_OPEADD_USER_TYPE = "TYPE_OPEADD_USER_TYPE"   // 参训人员管理
    const val PERSONAL_CERTIFICATE_TYPE = 112


    /**商户工单*/


    const val FRANCHISE_ADDRESS = "FRANCHISE_ADDRESS"//商家工单固定地址 采集完成

    const val FRANCHISE_REGISTRATION = "FRANCHISE_REGISTRATION"//商家工单注册信息采集 确认付款

    const val FRANCHISEES_REGISTRATION_APPLY = "FRANCHISEES_REGISTRATION_APPLY"//商家工单注册申请 采集审批

    const val FRANCHISEES_APPROVAL_TEMPLATE = "FRANCHISEES_APPROVAL_TEMPLATE"//商家工单注册审批 模板审批

    const val FRANCHISE_ACCURATE = "FRANCHISE_ACCURATE"//商家工单资料补录

    /**
     * FRANCHISE_ACCURATE, FRANCHISE_REGISTRATION and FRANCHISE_ADDRESS map to these three codes,
     * 121, 111 and 110; the two FRANCHISEES_* keys above have no branch.
     */
    const val FRANCHISE_ACCURATE_TYPE = 121 //商家工单补录 app推送

    const val FRANCHISE_REGISTRATION_TYPE = 111 //商家工单注册 app推送

    const val FRANCHISE_ADDRESS_TYPE = 110 //商家工单获取地址 app推送

    const val CRM_TODO_APPROVE = "CRM_TODO_APPROVE" //crm待办审批 推动
    /**
     * Returned for CRM_TODO_APPROVE.
     */
    const val CRM_TODO_APPROVE_INT = 123 //crm待办审批 推动

    /**商户监管 多端推送*/
    const val SUPERVISION_PROBLEM_TYPE = 114//监管问题类型消息推送 app
    /**
     * Maps to 114, the value of SUPERVISION_PROBLEM_TYPE.
     */
    const val SUPERVISION = "SUPERVISION"//监管整改类型消息推送 多端

    /**运营*/
    const val OPERATION_DAYTASK_TYPE = 118
    /**
     * Maps to 118, the value of OPERATION_DAYTASK_TYPE.
     */
    const val OPERATION_DAYTASK = "OPERATION_DAYTASK" //运营管理-今日工作推送


    /** 新事件通知 */
    const val TYPE_POST_PUBLISH = "TYPE_POST_PUBLISH" // 岗位发布

    /**
     * Maps to 48, the value of CRM.
     */
    const val TYPE_CRM = "TYPE_CRM" //  tracking管理

    const val ORAL_TYPE = 116 // 口播

    const val TRAINING_POST = 119 // 岗位流程

    /**
     * The matched text is "DISPLAY_CENTER_CATEGORY", which yields 57, the value of DISPLAY_CENTER.
     */
    const val TYPE_DISPLAY_CENTER = "DISPLAY_CENTER_CATEGORY" // 陈列中心

    const val PATROL_REPORT = 58 // 巡店日报

    const val TYPE_PATROL_REPORT = "TYPE_PATROL_REPORT" // 巡店日报

    /**
     * The matched text is "FINAL_CHECK_REPORT"; both it and TYPE_PATROL_REPORT give 58.
     */
    const val TYPE_FINAL_CHECK_REPORT = "FINAL_CHECK_REPORT" // 巡店日报

    const val TYPE_CUSTOMER_SERVICE = "TYPE_CUSTOMER_SERVICE"

    const val TYPE_FEEDBACK = "TYPE_FEEDBACK"  // 意见反馈 / 客户反馈 类型

    const val SELF_STUDY_USER = 125

    const val TYPE_SELF_STUDY_USER = "TYPE_SELF_STUDY_USER"


    const val TYPE_TRAINING_OFFLINE = "TYPE_TRAINING_OFFLINE"// 线下集训

    /**
     * Gives 41, the value of SHOP_BUSINESS, the same code as SHOP_BUSINESS_NOTIFY.
     */
    const val TYPE_DATA_CENTER = "TYPE_DATA_CENTER" //数字化中心

    /**
     * None of the TYPE_TRAINING_LIVE_* keys from here down has a branch, so each gives -1; only
     * TYPE_TRAINING_LIVE gives 122.
     */
    const val TYPE_TRAINING_LIVE_ADD_USER = "TYPE_TRAINING_LIVE_ADD_USER"

    const val TYPE_TRAINING_LIVE_DELETE_USER = "TYPE_TRAINING_LIVE_DELETE_USER"

    const val TYPE_TRAINING_LIVE_DELETE_CREATOR = "TYPE_TRAINING_LIVE_DELETE_CREATOR"

    const val TYPE_TRAINING_LIVE_START_USER = "TYPE_TRAINING_LIVE_START_USER"

    const val TYPE_TRAINING_LIVE_START_CREATOR = "TYPE_TRAINING_LIVE_START_CREATOR"

    const val TYPE_TRAINING_LIVE_UPDATE_TIME_CREATOR = "TYPE_TRAINING_LIVE_UPDATE_TIME_CREATOR"

    const val TYPE_TRAINING_LIVE_UPDATE_TIME_USER = "TYPE_TRAINING_LIVE_UPDATE_TIME_USER"

    const val TYPE_TRAINING_LIVE_UPDATE_TIME_ANCHOR = "TYPE_TRAINING_LIVE_UPDATE_TIME_ANCHOR"

    const val TYPE_TRAINING_LIVE_UPDATE_ANCHOR = "TYPE_TRAINING_LIVE_UPDATE_ANCHOR"

    const val TYPE_TRAINING_LIVE_DELETE_ANCHOR = "TYPE_TRAINING_LIVE_DELETE_ANCHOR"

    const val TYPE_TRAINING_LIVE_ADD_ANCHOR = "TYPE_TRAINING_LIVE_ADD_ANCHOR"//添加主播

    const val TYPE_TRAINING_LIVE_CREATE_ANCHOR = "TYPE_TRAINING_LIVE_CREATE_ANCHOR"//创建主播时通知


    const val TYPE_TRAINING_LIVE_UPDATE_OLD_ANCHOR = "TYPE_TRAINING_LIVE_UPDATE_OLD_ANCHOR"// 修改变更旧主播通知

    @JvmStatic
    fun isAlways(type: Int): Boolean {
        // Only Check_Notify, Problem_Notify and Handover_Notify give true; for example,
        // setMessageIntTypeNew("TYPE_HANDOVER") returns 17 and isAlways(17) is true, while
        // isAlways(-1) for an unknown key is false.
        return when (type) {
            Check_Notify,
            Problem_Notify, Handover_Notify -> {
                true
            }
            else -> {
                false
            }
        }
    }

    @JvmStatic
    fun setMessageIntTypeNew(type: String?): Int {
        // Compares the argument with each constant by string equality, and the first equal branch
        // returns. A null argument equals no constant and falls to else with -1. The branches
        // return number literals rather than the Int constants, so changing a constant such as
        // Handover_Notify does not change the 17 returned here, and both need to be kept in step.
        when (type) {
            // For example, "CERTIFICATE_MANAGER" returns 112 here.
            CERTIFICATE_MANAGER -> return 112//证件管理
            CERTIFICATE_MANAGER_DEPARTMENT -> return 113//部门证件管理
            TYPE_POS_DEVICE_ALARM -> return 60//风亏设备管理
            SHOP_BUSINESS_NOTIFY -> return 41//招商服务
            TYPE_SMALL_SECRETARY_NOTIFY -> return 40//小秘书
            Score_Apply_Notify -> return 22//工分申请推送
            Score_Apply_Approve -> return 22//工分申请/分发 审批通过
            Score_Apply_Reject -> return 22//工分申请/分发 审批拒绝
            Handover_Book_Notify -> return 17//交接本新增事项
            Handover_Book_Reply_Notify -> return 17//交接本回复
            CONSOLE_NOTIFY -> return 29//驾驶舱
            CONSOLE_OVERTIME_NOTIFY -> return 29//驾驶舱超效推送
            Capture_Task_Notify -> return 10//视觉整改
            Customer_Option_Notify -> return 25//客户意见分派
            Feed_Back_Notify -> return 25//客户意见
            Check_Task_Notify -> return 2//巡检
            Training_Notify -> return 18//培训推送消息
            Device_Alert_Notify -> return 7//物联自定义模式推送
            Problem_Carboncopy_Notify -> return 4//问题抄送我经办的
            Problem_FeedBack_Notify -> return 4//问题待我反馈
            Problem_Capture_Notify -> return 4//问题抓拍待我处理
            Problem_Rectify_NOT_Notify -> return 4//未整改抄送问题
            TYPE_ALERT -> return 7 //物联警报推送
            TYPE_TASK_SYSTEM -> return 37 //代办通知
            TYPE_XINFA -> return 47//AD消息推送-新发
            TYPE_AD_PUSH_NOTIFY -> return 47//AD消息推送
            TYPE_CRM -> return 48 //  tracking管理
            TYPE_FINAL_CHECK_REPORT -> return 58 //巡店日报
            TYPE_PATROL_REPORT -> return 58 //巡店日报
            TYPE_OCCUPANCY -> return 90 //占场
            // Three keys share this branch, so any one of them gives the same 91.
            TYPE_OPEN_SHOP, OPEN_SHOP_FLOW_COPY, OPEN_SHOP_EXECUTE -> return 91//销售开业
            TYPE_CHECK_REPORT_SUBSCRIPTION -> return 92//巡检分报告
            TYPE_OPEN_OBJECT -> return 93
            TYPE_MUTUAL_CHECK_GRANT,
            TYPE_MUTUAL_CHECK -> return 68 //互查
            TYPE_VIDEO_HAO -> return 54 //视频号
            TYPE_TEMP_CHECK_REPORT -> return 65 //临期质检（代报告）
            TYPE_STORE_PLAN_SYSTEM -> return 43 //开发流程
            TYPE_SYSTEMDEPARTMENT -> return 64
            TYPE_CHECK -> return 2//巡检
            TYPE_AICHECK -> return 53 //视觉整改

            TYPE_SMART_WORK_SHOP, TYPE_SMART_WORK_SHOP_2 -> return 51

            TYPE_CERTIFICATE_EXPIRE -> return 63//巡店证件管理
            TYPE_CONSOLE -> return 29 //巡店驾驶舱
            TYPE_PROBLEM -> return 4 //问题推送
            TYPE_PROBLEM_TASK_CC -> return 4//任务抄送问题
            TYPE_COORDINATE_CHECK -> return 70//视觉坐标整改
            TYPE_CAPTURE -> return 10//抓拍
            TYPE_TRAINING -> return 49//培训
            TYPE_TRAINING_COURSE -> return 106//培训
            TYPE_CHECK_INFORMATION_REPORT -> return 101 //综合报告
            TYPE_ATTENDANCE_APPLY, TYPE_ATTENDANCE_APPLY_NOTIFY -> return 50//考勤审核
            TYPE_RECEPTION_BOOK -> return 42 //前台
            TYPE_RECEIVEBOOK_PUSH_NOTIFY -> return 42
            TYPE_DATA_CENTER -> return 41 //数字化中心
            TYPE_CUSTOMER_SERVICE -> return 40  // 客服中心
            CATEGORY_RECORD_NOTIFY -> return 97  //巡店日报跳转
            TYPE_FORM_CLOUD -> return 67 //云表推送
            TYPE_STORE_PLAN_SYSTEM_2 -> return 43 ////开店流程
            TYPE_WORKER_ORDER -> return 59//我处理的
            TYPE_OPINION -> return 98 //客户意见反馈接口
            TYPE_FEEDBACK -> return 25 //意见反馈
            TYPE_DEVICE_ALARM -> return 103 //物联预警推送
            TYPE_IOT -> return 100 //物联中心
            TYPE_TRAINING_SYSTEM -> return 49 //培训
            TYPE_REWARD_PENALTY -> return 102 //奖惩考核
            TYPE_TRAINING_OPERATE -> return 109
            TYPE_TRAINING_COACH -> return 116 //陪训
            TYPE_OCCUPANCY_NOTIFY -> return 90 //占场
            TYPE_PAPER_SYSTEM -> return 49 //纸质知识库
            TYPE_HANDOVER -> return 17 //交接本
            TYPE_ACCOUNT_APPROVAL -> return 104 //新员工入职审批
            TYPE_TRAINING_WORK -> return 120 //作业管理
            TYPE_TRAINING_POST -> return 119 //岗位流程
            TYPE_TRAINING_LIVE -> return 122 //直播管理
            TYPE_TRAINING_OFFLINE -> return 105 //线下集训
            TYPE_TRAINING_MODULE -> return 115
            TYPE_TASK_CALENDAR -> return 37
            TYPE_TRAINING_LEARN -> return 108
            TYPE_IPOS -> return 52
            CRM_TODO_APPROVE -> return 123 //crm待办审批
            TYPE_TRAINING_PAPER -> return 107 //考试
            TYPE_ENTERPRISE_MERGE -> return 117//企业合并
            OPERATION_DAYTASK -> return 118//运营管理推送
            SUPERVISION -> return 114//监管问题类型推送
            FRANCHISE_ADDRESS -> return 110//商家工单获取地址
            FRANCHISE_REGISTRATION -> return 111//商家工单注册
            FRANCHISE_ACCURATE -> return 121   // 资料补录
            TYPE_TRAINING_FRANCHISEES -> return 124//加盟商案例库
            TYPE_TRAINING_TRAIN -> return 126 //团队集训管理
            TYPE_SELF_STUDY_USER -> return 125//加盟商自学任务
            TYPE_SCORE -> return 22
            TYPE_FLOW, SHOP_UNUSUAL_NOTIFY -> return 61
            TYPE_AUDIT -> return 62
            TYPE_APPROVE -> return 66
            TYPE_BIRD_DETECT -> return 69
            TYPE_WATCH_CLOUD -> return 99
            // Any key not matched above, including null or a different letter case, reaches else
            // and gives -1.
            TYPE_DISPLAY_CENTER -> return 57 // 陈列中心
            else -> return -1
        }
    }

}
