/*
 * Defines one object of string constants, each a module key, with no behaviour or state. Every
 * member is a const val, so Kotlin copies its value into each place that uses it at compile time,
 * and a changed value reaches callers only once they are recompiled. A string tested against these
 * keys matches through the value, never through the constant's name, and many names differ from
 * their values, so trace a key by its value. Several values share prefixes, which only matters
 * where a key is tested by prefix rather than by equality.
 */
package com.teldatro.enums

/**
 * 推送跳转模块
 */
object ManagerConfig {

    /**
     * MY_STUDY_NEW, MY_STUDY and STUDY further down are three separate strings, so equality on one
     * never matches the others.
     */
    const val MY_STUDY_NEW = "MY_STUDY_NEW"
    const val MY_STUDY = "MY_STUDY"

    const val APPROVAL_DATA_MANAGE_APP = "APPROVAL_DATA_MANAGE_APP" // 数据管理
    const val APPROVAL_APP = "APPROVAL_APP" // 审批页
    const val OUT_OF_STOCK_REMINDER_APP = "OUT_OF_STOCK_REMINDER_APP" // 库存告罄
    const val LEGAL_CONSULTATION = "LEGAL_CONSULTATION" // 法务咨询
    const val CONTRACT_MANAGEMENT = "CONTRACT_MANAGEMENT" // 合同管理
    const val FRANCHISEE_MANAGE = "FRANCHISEE_MANAGE" // 加盟商
    const val FRANCHISEE_INQUIRY_MANAGE = "FRANCHISEE_INQUIRY_MANAGE" // 加盟咨询

    //加盟招商主页
    const val FRANCHISEE_EMPLOYEE_MANAGE = "FRANCHISEE_EMPLOYEE_MANAGE"
    const val FRANCHISEE_PROJECT_EVALUATION_FORM = "FRANCHISEE_PROJECT_EVALUATION_FORM"

    //门店管理2.0
    const val SHOP_MANAGE_MAAGE = "SHOP_MANAGE_MAAGE" //门店管理
    const val SHOP_MANAGE_TAG_MANAGE = "SHOP_MANAGE_TAG_MANAGE" //标记管理
    const val SHOP_MANAGE_DOCUMENT_MANAGE = "SHOP_MANAGE_DOCUMENT_MANAGE" //文档管理 店铺管家APP

    //新品研发模块
    const val NEW_PRODUCT_DEVPLOPMENT_APP = "NEW_PRODUCT_DEVPLOPMENT_APP"//选品管理
    const val NEW_PRODUCT_DEVPLOPMENT_VISUALIZATION_APP =
        "NEW_PRODUCT_DEVPLOPMENT_VISUALIZATION_APP"

    //数据罗盘
    const val SELECT_TOOLS = "SELECT_TOOLS"// 选择工具

    const val EXAM_MANAGE_APP = "EXAM_MANAGE_APP"//随机考试

    //店铺代理
    const val SHOP_AGENT = "SHOP_AGENT"//店铺代理
    /**
     * SHOP_AGENT is a prefix of SHOP_AGENT_ANALYZE and the other SHOP_AGENT_ keys below; exact
     * comparison keeps them apart, but a startsWith test on SHOP_AGENT would catch all of them.
     */
    const val SHOP_AGENT_ANALYZE = "SHOP_AGENT_ANALYZE"//门店代理逐日分析
    const val SHOP_AGENT_PLAN_LIST_PLAN_PROGRESS =
        "SHOP_AGENT_PLAN_LIST_PLAN_PROGRESS"//门店代理计划进度
    const val JOB_MAP_APP = "JOB_MAP_APP"//岗位地图
    const val SHOP_AGENT_REPORT_APP = "SHOP_AGENT_REPORT_APP"//门店月度报告
    /**
     * Its own key with the _NEW suffix, so this and SHOP_AGENT_REPORT_APP exist side by side as
     * two strings.
     */
    const val SHOP_AGENT_REPORT_APP_NEW = "SHOP_AGENT_REPORT_APP_NEW"//门店月度报告new

    const val NEW_STORE_OPENING_PROCESS_APP = "NEW_STORE_OPENING_PROCESS_APP"//开业报告
    /**
     * The value is QUESTIONNAIRE_APP, singular and with an APP suffix, unlike the constant name.
     */
    const val QUESTIONNAIRES = "QUESTIONNAIRE_APP"//问卷调研
    const val NEW_STORE_OPENING_PROCESS_APP_DOCUMENT =
        "NEW_STORE_OPENING_PROCESS_APP_DOCUMENT"//开业流程文档
    const val AI_REPORT_SUBSCRIPTION_APP = "AI_REPORT_SUBSCRIPTION_APP"  // ai订阅

    //培训模块
    const val TRAINING_CENTER_PROGRAM_APP = "TRAINING_CENTER_PROGRAM_APP"//课程列表
    const val TRAINING_LIVE_CENTER_APP = "TRAINING_LIVE_CENTER_APP"//直播
    const val REPORT_DETAILS_TASK_DETAILS = "REPORT_DETAILS_TASK_DETAILS"//任务详情
    const val STUDY_PROGRAM_APP = "STUDY_PROGRAM_APP"//进行中，已报名，未完成，考试
    const val PRACTICAL_ASSESSMENT_APP = "PRACTICAL_ASSESSMENT_APP"//完成与技能提升
    const val LEARNING_TASK_APP = "LEARNING_TASK_APP"//学习任务页
    const val TRAINING_AI_ASSISTANT_APP = "TRAINING_AI_ASSISTANT_APP"//AI学习助理

    //实训
    const val TRAINING_AI_PARTNER_TRAINING = "TRAINING_AI_PARTNER_TRAINING"//智能伙伴---知识

    //智能伙伴实训训练
    const val ZHI_SHI_YI_YU_FRIEND = "TRAINING_SMART_PARTNER_TRAINING"

    //培训审批
    const val TRAINING_AUDIT_MANAGEMENT = "TRAINING_AUDIT_MANAGEMENT"

    //培训日报
    const val TRAINING_MY_TEAM = "TRAINING_MY_TEAM"

    //培训管理报告
    const val TRAINING_REPORT = "TRAINING_REPORT"
    /**
     * These three share TRAINING_REPORT as a prefix, so only exact comparison tells them from
     * TRAINING_REPORT itself.
     */
    const val TRAINING_REPORT_EXAM_STATISTICS = "TRAINING_REPORT_EXAM_STATISTICS"
    const val TRAINING_REPORT_DAT_OVERVIEW = "TRAINING_REPORT_DAT_OVERVIEW"
    const val TRAINING_REPORT_CURRICULUM_STATISTICS = "TRAINING_REPORT_CURRICULUM_STATISTICS"


    const val CRM_SAAS = "CRM_SAAS"

    const val ACTIVITY_CENTER_APP = "ACTIVITY_CENTER_APP"//活动中心首页

    const val OFFLINE_ACTIVITIES_APP = "OFFLINE_ACTIVITIES_APP"//线下活动

    const val SITE_CUSTOMER_FLOW = "SITE_CUSTOMER_FLOW"//现场客流

    const val CASE_ANALYSIS = "CASE_ANALYSIS"//案例解析

    const val IOT_INTELLIGENT_CONTROL = "IOT_INTELLIGENT_CONTROL"//iot智能控制

    const val REVENUE_ANALYSIS = "REVENUE_ANALYSIS"//收益分析

    const val SHOP_REPORT = "SHOP_REPORT"//门店数据报告

    const val DISPLAY_CENTER = "DISPLAY_CENTER"//展示中心

    const val MALL_INSIGHT = "MALL_INSIGHT"//商场洞察

    const val INDUSTRY_INSIGHT = "INDUSTRY_INSIGHT"

    const val LIVE_APP = "LIVE_APP"

    const val ENTERPRISE_ACTIVITY = "ENTERPRISE_ACTIVITY"//企业活动

    const val AI_DASH_BOARD_NEW = "AI_DASH_BOARD_NEW"//ai 门店智慧大屏新版
    const val ELECTRONIC_PRICE_TIG = "ELECTRONIC_PRICE_TIG"//电子价签
    const val AI_WORKBENCH = "AI_WORKBENCH"

    /**
     * The value puts NEW first while the name puts it last; the CUSTOMER_FLOW constant further
     * down holds OLD_CUSTOMER_FLOW, so neither key equals the bare string CUSTOMER_FLOW.
     */
    const val CUSTOMER_FLOW_NEW = "NEW_CUSTOMER_FLOW"// 新版 排队 + 回头客合并
    const val AI_LOCATION = "AI_LOCATION"//AI 点位图
    const val REMOTE_CONTROL = "REMOTE_CONTROL"//悟空遥控
    const val SERVICE_ERROR = "SERVICE_ERROR"//服务报错
    const val SHELF_MANAGEMENT = "SHELF_MANAGEMENT"//货架管理

    const val INSPECTION_REPORT = "INSPECTION_REPORT"//巡店报告下发
    const val ONLINE_INSPECTION = "ONLINE_INSPECTION"//线上巡检

    const val EPIDEMIC_PREVENTION_SCREEN = "EPIDEMIC_PREVENTION_SCREEN"//疫情防控

    const val CUSTOMER_SERVICE = "CUSTOMER_SERVICE"//客服处理

    const val CHIEF_OPERATION_OFFICER = "CHIEF_OPERATION_OFFICER"//首席运营官

    const val SMART_SHOP_SYNTHESIS_ANALYSIS = "SMART_SHOP_SYNTHESIS_ANALYSIS"//综合分析

    /**
     * DATA_CENTER_APP and DATA_CENTER near the end are two different keys.
     */
    const val DATA_CENTER_APP = "DATA_CENTER_APP"//数据中心

    /**
     * HOT_SPOT near the end holds HOTSPOT, a different key from this one.
     */
    const val HOTSPOT_TOUCH_HEATMAP = "HOTSPOT_TOUCH_HEATMAP"//热点软触

    const val CLOUD_HIGH_LIGHT = "CLOUD_HIGH_LIGHT"//云周刊

    const val CUSTOMER_REPORT = "CUSTOMER_REPORT"//客户觉察报告

    const val MARKETING_REPORT = "MARKETING_REPORT"//营销行动报告


    const val POS_INPUT = "POS_INPUT"

    const val ROBOT_TASK_MODULE = "ROBOT_TASK_MODULE"
    const val ROBOT_PRODUCT_LIBRARY = "ROBOT_PRODUCT_LIBRARY"

    const val STATE_FOOD_DRUG_ADMINISTRATION = "STATE_FOOD_DRUG_ADMINISTRATION"//智能后厨
    const val STORE_HEALTH_REPORT = "STORE_HEALTH_REPORT"
    const val ROBOT = "ROBOT"//巡检机器人（巡会盒）
    const val VIDEO_QUERY = "VIDEO_QUERY"//视频查询

    /**
     * AI_CHECK_CONFIG and MANAGER_CHECKSETTING hold different strings; the latter's value
     * CHECK_CONFIG is this value without the AI_ prefix.
     */
    const val AI_CHECK_CONFIG = "AI_CHECK_CONFIG"
    const val MANAGER_CHECKSETTING = "CHECK_CONFIG"
    const val CUSTOMER_INFORMATION = "CUSTOMER_INFORMATION"//客户信息
    const val WORKSHOP_MONITOR = "WORKSHOP_MONITOR"//后厨监控
    const val AI_CHECK_ITEM_CONFIG_APP = "AI_CHECK_ITEM_CONFIG_APP"//AI质检项设置
    const val NON_PRIMARY_DEVICE_LOGIN = "NON_PRIMARY_DEVICE_LOGIN"
    /**
     * ORDER_MGMT holds WORK_ORDERS, not a string built from its name.
     */
    const val ORDER_MGMT = "WORK_ORDERS"

    const val SMART_FACTORY = "SMART_FACTORY"

    const val AI_DASH_BOARD = "AI_DASH_BOARD"
    /**
     * Holds AI_RECOGNITION_EXAM, which shares only the AI part with the constant name.
     */
    const val AI_INSPECTION_INSPECTION_AUDIT = "AI_RECOGNITION_EXAM"//巡检审核
    const val AI_EVENTS = "AI_EVENTS"

    const val PROBLEM = "PROBLEM"//问题整改
    const val HANDOVER_BOOK = "HANDOVER_BOOK"//交接班
    const val VOICE = "VOICE"
    /**
     * Holds TRAINING_RESEARCH_CENTER, so this key carries the TRAINING_ prefix like the training
     * keys above.
     */
    const val SURVEY_CENTER = "TRAINING_RESEARCH_CENTER"//问卷中心
    const val SHOP_INTROSPECTION = "SHOP_INTROSPECTION"//门店自省
    const val SHOP_INSPECTION = "SHOP_INSPECTION"//门店巡检
    const val PHOTO = "PHOTO"
    /**
     * AI_WARNING holds AI_PENDING_ORDER.
     */
    const val AI_WARNING = "AI_PENDING_ORDER"
    const val AI_COMPARISON = "AI_COMPARISON"
    const val SHAKE_INSPECTION = "SHAKE_INSPECTION"
    const val VEHICLE_INSPECTION = "VEHICLE_INSPECTION"
    /**
     * ABNORMAL_ORDER holds POS_WARNING, which shares the POS_ prefix with POS_INPUT above but is a
     * separate key.
     */
    const val ABNORMAL_ORDER = "POS_WARNING"
    const val WD_SPIN = "WD_SPIN"
    const val SENDING_PROGRAM_MANAGEMENT = "SENDING_PROGRAM_MANAGEMENT"
    const val CHECK_SCENE = "CHECK"//检查前往：配置，场景

    // 班次考勤
    const val SHIFT_ATTENDENCE = "ATTENDENCE_SHIFT"

    const val AI_ROOM_INSPECTION = "AI_ROOM_INSPECTION"
    const val AI_MEDICAL_DISPLAY = "AI_MEDICAL_DISPLAY"

    const val CUSTOMER_FEEDBACK = "CUSTOMER_FEEDBACK"//顾客反馈率
    const val FACE_PERSONNEL_MGMT = "FACE_PERSONNEL_MGMT"//人脸管理
    /**
     * Holds OLD_CUSTOMER_FLOW, the counterpart of CUSTOMER_FLOW_NEW's NEW_CUSTOMER_FLOW.
     */
    const val CUSTOMER_FLOW = "OLD_CUSTOMER_FLOW"//客流 旧版
    /**
     * The value begins with an R that the constant name lacks, so the key to match is
     * RCUSTOMER_FLOW_RANK.
     */
    const val CUSTOMER_FLOW_RANK = "RCUSTOMER_FLOW_RANK"//客流排行榜
    const val REWARD_PENALTY = "REWARD_PENALTY"//打赏魅力值
    const val LOOK_TRACK = "LOOK_TRACK"//实时人员轨迹
    const val BIMT_SEE_THROUGH_KITCHENS = "BIMT_SEE_THROUGH_KITCHENS"//透视厨房
    const val BIMT_SEE_THROUGH_KITCHENS_E = "BIMT_SEE_THROUGH_KITCHENS_E"//透视厨房e
    const val FILES = "FILES"//文件
    const val TALENT_DEVELOPMENT = "TALENT_DEVELOPMENT"//人才发展
    const val PRODUCT_LABELING_APP = "PRODUCT_LABELING_APP"//产品打标签app
    /**
     * This value and those of the three constants below, plus PERSONNEL_MANAGE further down, carry
     * a SMART_SCENE_ prefix that the names omit.
     */
    const val MY_CLIENT = "SMART_SCENE_MY_CLIENT"//我的客流
    const val SHOPPAPER = "SHOPPAPER"//商务报告
    const val REIMBURSEMENT_CONTROL = "REIMBURSEMENT_CONTROL"//报销管控
    const val SHOP_INSPECTION_RECORDS = "SHOP_INSPECTION_RECORDS"//巡店记录
    const val SIGN_STATISTICS = "SIGN_STATISTICS"//巡店课程签到
    const val SHOPPAPER_REPORT = "SHOPPAPER_REPORT"//门店小报


    const val WORK_STATUS_MGMT = "SMART_SCENE_WORK_STATUS_MGMT"//工作中~人员状态管理
    const val VISIT_BOOK = "SMART_SCENE_VISIT_BOOK"//达成拜访本
    const val SIGNED_CLIENT = "SMART_SCENE_SIGNED_CLIENT"//已签单客户~待签单客户

    const val QUEUE_REMIND = "QUEUE_REMIND"//排队提醒
    const val QUEUE_MANAGEMENT_ANALYZE = "QUEUE_MANAGEMENT_ANALYZE"//商务分析
    const val INTEGRAL = "INTEGRAL"//积分

    const val SUPPLY_CHAIN = "SUPPLY_CHAIN"//供应链中心
    const val CREATE_ORDER = "CREATE_ORDER"//订单中心

    const val STORE_PLAN = "STORE_PLAN"//门店计划

    const val YUNJI = "YUNJI"
    /**
     * Holds YUNJI_INCOMING, not YUNJI_SHOP_INCOME.
     */
    const val YUNJI_SHOP_INCOME = "YUNJI_INCOMING"
    const val YUNJI_DATA_ANALY = "YUNJI_DATA_ANALY"
    const val YUNJI_CUSTOMER_ANALY = "YUNJI_CUSTOMER_ANALY"
    const val YUNJI_ORDER = "YUNJI_ORDER"
    const val ABNORMAL_ALARM_MANAGE = "ABNORMAL_ALARM_MANAGE"

    const val YUNJI_GOODS = "YUNJI_GOODS"
    const val YUNJI_PROMOTION = "YUNJI_PROMOTION"
    const val YUNJI_MALL = "YUNJI_MALL"
    const val YUNJI_MY_SHOP = "YUNJI_MY_SHOP"
    const val YUNJI_LIVE = "YUNJI_LIVE"
    const val YUNJI_MALL_DATA = "YUNJI_MALL_DATA"
    const val YUNJI_MALL_CUSTOMER = "YUNJI_MALL_CUSTOMER"
    const val YUNJI_MALL_ORDER_MANAGE = "YUNJI_MALL_ORDER_MANAGE"
    /**
     * The value is the bare word REPORT; keys such as SHOP_REPORT and TRAINING_REPORT contain it
     * but are not equal to it.
     */
    const val REPORT = "REPORT" // 云际跳转到数字化报告
    const val STORE_PERFORMANCE = "STORE_PERFORMANCE" // 门店绩效
    const val WEBSITE_DATE_STATISTICS = "WEBSITE_DATE_STATISTICS" // 门店绩效-网点数量统计
    const val YUNJI_MALL_DISTRIBUTION = "YUNJI_MALL_DISTRIBUTION" // 分销管理
    const val YUNJI_MALL_MY_DISTRIBUTION = "YUNJI_MALL_MY_DISTRIBUTION" // 我的分销
    const val QUALITY_SUPERVISION = "QUALITY_SUPERVISION"

    const val SIGN_IN = "SIGN_IN"
    const val TRACK = "TRACK"
    const val TRACK_CASH_REGISTER_LOSS_PREVENTION = "TRACK_CASH_REGISTER_LOSS_PREVENTION"//收银防损
    /**
     * CLOUD_WATCH holds WATCH_MANAGEMENT, while CLOUD_STORE_LIVE holds a value that starts with
     * CLOUD_WATCH, so the name and that value point at different constants.
     */
    const val CLOUD_WATCH = "WATCH_MANAGEMENT"//云段眼
    const val CLOUD_STORE_LIVE = "CLOUD_WATCH_WDZ_LIVE"//云店直播
    const val TRACK_SALES_RANKING = "TRACK_SALES_RANKING"//追踪销售排名

    const val FACE_CUSTOMER = "FACE_CUSTOMER"//人脸识客

    /**
     * DASH_BOARD, DASH_BOARD_NEW, AI_DASH_BOARD and AI_DASH_BOARD_NEW are four separate strings.
     */
    const val DASH_BOARD = "DASH_BOARD"//大盘

    const val DASH_BOARD_NEW = "DASH_BOARD_NEW"//大盘 6.0

    const val CRM = "CRM"

    const val XIAOYIN="XIAOYIN"

    const val WD_SHAKE_INVITE="WD_SHAKE_INVITE"

    const val STORE_MANAGEMENT_EXECUTE="STORE_MANAGEMENT_EXECUTE"

    const val XINFA="XINFA"

    /**
     * CALENDAR holds TASK.
     */
    const val CALENDAR="TASK"

    const val PERSONNEL_MANAGE="SMART_SCENE_PERSONNEL_MANAGE"
    const val ALARM="ALARM"

    const val BBS = "BBS"

    /**
     * PALM_SCHOOL holds TRAINING, the shared prefix of many training keys, yet as an exact value
     * it equals none of them.
     */
    const val PALM_SCHOOL = "TRAINING"

    /**
     * CAR_FLOW holds TRAFFIC_FLOW.
     */
    const val CAR_FLOW = "TRAFFIC_FLOW"
    const val CUSTOMER_FLOW_INSIGHTS = "CUSTOMER_FLOW_INSIGHTS"
    const val DATA_CENTER = "DATA_CENTER"
    const val FANTASTIC_IDEAS_PAGE = "FANTASTIC_IDEAS_PAGE"
    const val HOTEL_AI_ROOM_INSPECTION = "HOTEL_AI_ROOM_INSPECTION"
    const val HOT_SPOT = "HOTSPOT"
    const val KNOWLEDGE_LIBRARY = "KNOWLEDGE_LIBRARY"
    const val NEW_STORE_CREATE_FLOW_BOOK = "NEW_STORE_CREATE_FLOW_BOOK"
    const val PLATFORM_COURSES = "PLATFORM_COURSES"
    const val STUDY = "STUDY"

}
