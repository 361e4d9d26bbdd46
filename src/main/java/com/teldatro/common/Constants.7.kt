package com.teldatro.common

/**
 * A single shared instance that groups constants; there is nothing to construct or configure.
 */
object Constants {

    /**
     * 权限列表，同一权限可能在多个页面显示，需注意
     */
    object Privilege {

        /**
         * Every entry is a const val, so the compiler copies each string into the code that uses
         * it. A changed value reaches callers only after they are rebuilt, and reading one of
         * these never initialises Privilege. Keep every value distinct: two names holding the same
         * string would be indistinguishable wherever the string is compared.
         */
        const val TASK = "TASK"

        /**
         * The value ends in _APP and the name does not. The name can be renamed freely, but the
         * string must stay exactly as it is.
         */
        const val COLLECTION = "PERSONALCOLLECTION_APP"//收藏
        const val TASK_MAGE = "TASK_MANAGE"//我的任务
        const val TASK_REPORT = "TASK_REPORT"//任务报告
        const val TASK_REPORT_TASK_TEMPLATE = "TASK_REPORT_TASK_TEMPLATE"//任务模板
        const val TASK_REPORT_TEMPLATE_MODIFY = "TASK_REPORT_TEMPLATE_MODIFY"//任务模板-编辑
        const val TASK_REPORT_TEMPLATE_DELETE = "TASK_REPORT_TEMPLATE_DELETE"//任务模板-删除

        const val TASK_SHOPPAPER_TEMPLATE_STATISTICS = "TASK_SHOPPAPER_TEMPLATE_STATISTICS"//任务循环设置

        /**
         * This shares the 任务模板 label with TASK_REPORT_TASK_TEMPLATE, yet the two are separate
         * codes. Tell them apart by value, not by label.
         */
        const val TASK_GROUP = "TASK_GROUP"//任务模板
        const val TASK_GROUP_EDIT = "TASK_GROUP_EDIT"//分组编辑
        const val TASK_GROUP_DELETE = "TASK_GROUP_DELETE"//分组删除
        const val PROBLEM_MANAGE = "PROBLEM_MANAGE"//问题管理
        const val LOOK_TRACK = "LOOK_TRACK"//查看问题跟踪

        const val TASK_CREATE = "TASK_CREATE"
        const val TASK_ALL_DATA_VISIBLE = "TASK_ALL_DATA_VISIBLE"
        const val PROBLEM_LIST = "PROBLEM_LIST"
        const val REVIEW_CENTER_DETAILS = "REVIEW_CENTER_DETAILS"

        const val PAGE_ZERO = "PAGE_ZERO"

        const val MESSAGE_GROUP_CHAT = "MESSAGE_GROUP_CHAT"//消息-群聊
        const val MESSAGE_ADDRESS_BOOK = "MESSAGE_ADDRESS_BOOK"//消息-通讯录

        const val FEEDBACK = "FEEDBACK"//意见反馈

        /**
         * The name and the value differ here: the string is TASKDETAILS_TASK, not TASK_DETAIS.
         * Only the string is the permission code, so go by the value when searching or matching.
         */
        const val TASK_DETAIS = "TASKDETAILS_TASK"//任务 - 查看任务详情
        const val TASK_COMMENT = "TASK_COMMENT"//任务 - 我的任务列表
        const val TASK_ADVANCED_AUDIT = "TASK_ADVANCED_AUDIT"
        /**
         * This value is spelled exactly as its name, unlike TASK_DETAIS above, whose value has a
         * different shape.
         */
        const val TASK_CENTRE_DETAIS = "TASK_CENTRE_DETAIS"
        const val IN_PROGRESS_TASK_SHOW = "IN_PROGRESS_TASK_SHOW"

        const val SCHEDULING_SHIFT_GROUP = "SCHEDULING_SHIFT_GROUP"//班次组设置
        const val SIGN_IN_WORKING_SCHEDULE = "SIGN_IN_WORKING_SCHEDULE"
        const val SIGN_IN_SHARE = "SIGN_IN_SHARE"
        const val KNOWLEDGE_LIBRARY = "KNOWLEDGE_LIBRARY"
        const val KNOWLEDGE_MATERIAL = "KNOWLEDGE_MATERIAL"

        const val PLATFORM_COURSES = "PLATFORM_COURSES"
        const val NEW_COURSE = "NEW_COURSE"
        const val ONLINE_COURSES_RECOMMEND_TO_TEAM_APP = "ONLINE_COURSES_RECOMMEND_TO_TEAM_APP"

        const val ORGANIZE_ARCHITECTURE_SET = "ORGANIZE_ARCHITECTURE_SET"//组织架构
        const val NEW_STORE_SHOP_CREATE = "NEW_STORE_SHOP_CREATE"//门店
        const val NEW_STORE_CREATE_FLOW_BOOK = "NEW_STORE_CREATE_FLOW_BOOK"//新建门店流程建档
        const val NEW_STORE_DATA_FLOW_BOOK = "NEW_STORE_DATA_FLOW_BOOK"//门店资料流程建档
        const val NEW_STORE_TASK_TEMPLATE = "NEW_STORE_TASK_TEMPLATE"//门店任务模板

        const val NEW_STORE_OPENING_PROCESS_APP = "NEW_STORE_OPENING_PROCESS_APP"//开业流程
        /**
         * Several children of the opening-process entry carry short labels such as 门店 or 任务. They
         * differ only in the part of the value after NEW_STORE_OPENING_PROCESS_APP.
         */
        const val NEW_STORE_OPENING_PROCESS_APP_SHOP = "NEW_STORE_OPENING_PROCESS_APP_SHOP"//门店
        const val NEW_STORE_OPENING_PROCESS_APP_TASK = "NEW_STORE_OPENING_PROCESS_APP_TASK"//任务
        const val NEW_STORE_OPENING_PROCESS_APP_SHOP_OVERVIEW = "NEW_STORE_OPENING_PROCESS_APP_SHOP_OVERVIEW"//门店 查看概览
        const val NEW_STORE_OPENING_PROCESS_APP_SHOP_REMINDER = "NEW_STORE_OPENING_PROCESS_APP_SHOP_REMINDER"//门店 催办已选
        const val NEW_STORE_OPENING_PROCESS_APP_DOCUMENT = "NEW_STORE_OPENING_PROCESS_APP_DOCUMENT"//资料 节点更新
        const val NEW_STORE_OPENING_PROCESS_APP_VOICE = "NEW_STORE_OPENING_PROCESS_APP_VOICE"//语音 催办

        //店铺管理
        const val SHOP_CREDIT = "SHOP_CREDIT"//信用分
        const val SHOP_MANAGE = "SHOP_MANAGE"
        /**
         * MAAGE is part of the value itself. Respelling it produces a different string that no
         * longer matches the existing code.
         */
        const val SHOP_MANAGE_MAAGE_ADD = "SHOP_MANAGE_MAAGE_ADD"
        const val SHOP_MANAGE_MAAGE_EDIT = "SHOP_MANAGE_MAAGE_EDIT"
        const val SHOP_MANAGE_DOCUMENT_MANAGE_DEL = "SHOP_MANAGE_DOCUMENT_MANAGE_DEL"
        const val SHOP_MANAGE_DOCUMENT_MANAGE_ADD = "SHOP_MANAGE_DOCUMENT_MANAGE_ADD"
        const val SHOP_MANAGE_DOCUMENT_MANAGE_DOWNLOAD = "SHOP_MANAGE_DOCUMENT_MANAGE_DOWNLOAD"
        const val SHOP_MANAGE_TAG_MANAGE_DELETE = "SHOP_MANAGE_TAG_MANAGE_DELETE"
        const val SHOP_MANAGE_TAG_MANAGE_IMPORT = "SHOP_MANAGE_TAG_MANAGE_IMPORT"
        const val SHOP_MANAGE_TAG_MANAGE_EDIT_TAG_GROUP_STORES = "SHOP_MANAGE_TAG_MANAGE_EDIT_TAG_GROUP_STORES"
        const val SHOP_MANAGE_TAG_MANAGE_ADD = "SHOP_MANAGE_TAG_MANAGE_ADD"
        const val SHOP_MANAGE_TAG_MANAGE_GROUP_DELETE = "SHOP_MANAGE_TAG_MANAGE_GROUP_DELETE"
        const val SHOP_MANAGE_TAG_MANAGE_GROUP_IMPORT_UNGROUP = "SHOP_MANAGE_TAG_MANAGE_GROUP_IMPORT_UNGROUP"
        const val SHOP_MANAGE_TAG_MANAGE_GROUP_EDIT_INFO = "SHOP_MANAGE_TAG_MANAGE_GROUP_EDIT_INFO"
        const val SHOP_MANAGE_TAG_MANAGE_GROUP_CREATE = "SHOP_MANAGE_TAG_MANAGE_GROUP_CREATE"
        const val EDIT_TAGS = "EDIT_TAGS"
        //store_manage_upper
        const val SHOP_MANAGE_STORE_STAFF = "SHOP_MANAGE_STORE_STAFF"
        const val SHOP_MANAGE_SERVICE_PERIOD = "SHOP_MANAGE_SERVICE_PERIOD"
        const val SHOP_MANAGE_TAG_MANAGE_EDIT_INFO = "SHOP_MANAGE_TAG_MANAGE_EDIT_INFO"

        // 标签管理新增分类: SHOP_MANAGE_ID_MANAGE_ADD_CATEGORY
        const val SHOP_MANAGE_ID_MANAGE_ADD_CATEGORY = "SHOP_MANAGE_ID_MANAGE_ADD_CATEGORY"
        // 标签管理编辑分类: SHOP_MANAGE_ID_MANAGE_EDIT_CATEGORY
        const val SHOP_MANAGE_ID_MANAGE_EDIT_CATEGORY = "SHOP_MANAGE_ID_MANAGE_EDIT_CATEGORY"


        const val SHOP_MANAGE_ID_MANAGE = "SHOP_MANAGE_ID_MANAGE"
        //经营数据
        const val SHOP_MANAGE_OPERATIONAL_DATA = "SHOP_MANAGE_OPERATIONAL_DATA"
        //经营纪录
        const val SHOP_MANAGE_OPERATIONAL_RECORDS = "SHOP_MANAGE_OPERATIONAL_RECORDS"

        //版本
        const val ENTERPRISE_CUSTOM_APPLICATION_CONFIG = "ENTERPRISE_CUSTOM_APPLICATION_CONFIG"//自定义应用管理

        //inspect app
        const val SHOP_INSPECTION = "SHOP_INSPECTION"
        const val SHOP_INSPECTION_SEARCH = "SHOP_INSPECTION_SEARCH"
        const val SHOP_INSPECTION_RECORDS = "SHOP_INSPECTION_RECORDS"
        const val SHOP_INTROSPECTION = "SHOP_INTROSPECTION"
        const val SHOP_INTROSPECTION_SEARCH = "SHOP_INTROSPECTION_SEARCH"

        const val RECORD_VIDEO = "RECORD_VIDEO"

        //问题单模块
        const val PROBLEM = "PROBLEM"
        const val PROBLEM_CREATE = "PROBLEM_CREATE"

        //报告模块
        const val REPORT = "REPORT"
        /**
         * The value has no REPORT_ prefix, so this is the bare PROBLEM_DETAILS code. Adding
         * another constant with that same string elsewhere would make the two indistinguishable.
         */
        const val REPORT_PROBLEM_DETAILS = "PROBLEM_DETAILS"
        const val REPORT_DETAILS = "REPORT_DETAILS"
        const val REPORT_SUBSCRIPTION = "REPORT_SUBSCRIPTION"

        /**
         * The name has no _APP suffix, but the code it holds is PROJECT_APP.
         */
        const val PROJECT = "PROJECT_APP"//工程

        const val HANDOVER_BOOK_DETAILS_CIRCLES = "HANDOVER_BOOK_DETAILS_CIRCLES"
        const val HANDOVER_BOOK_DETAILS_CREATE = "HANDOVER_BOOK_DETAILS_CREATE"
        const val HANDOVER_BOOK_DETAILS_TAB = "HANDOVER_BOOK_DETAILS_TAB"
        const val HANDOVER_BOOK_DETAILS_TOPIC = "HANDOVER_BOOK_DETAILS_TOPIC"
        const val HANDOVER_BOOK_DETAILS_VIEW_REPORT = "HANDOVER_BOOK_DETAILS_VIEW_REPORT"
        const val HANDOVER_BOOK_DETAILS_DELETE_COMMENT = "HANDOVER_BOOK_DETAILS_DELETE_COMMENT"

        const val VERSIONCODE_USERID = "VERSIONCODE_USERID"

        // 我的奖惩中心APP
        // 我发起的
        const val MY_REWARD_PENALTY = "MY_REWARD_PENALTY"
        // 奖惩共享APP
        // 查看增加
        const val REWARD_PENALTY_SHARE = "REWARD_PENALTY_SHARE"
        // 记录排行
        const val REWARD_PENALTY_RANKING = "REWARD_PENALTY_RANKING"
        // 记录概括
        const val REWARD_PENALTY_SUMMARY = "REWARD_PENALTY_SUMMARY"
        // 记录管理APP
        // 记录管理 - 添加
        const val REWARD_PENALTY_CREATE = "REWARD_PENALTY_CREATE"
        // 我的创建
        const val REWARD_PENALTY_MY_CREATED = "REWARD_PENALTY_MY_CREATED"
        // 记录管理
        const val REWARD_PENALTY_MANAGE = "REWARD_PENALTY_MANAGE"
        // 我的受理
        const val REWARD_PENALTY_MY_ACCEPTANCE = "REWARD_PENALTY_MY_ACCEPTANCE"
        // 记录管理
        const val REIMBURSEMENT_CONTROL = "REIMBURSEMENT_CONTROL"

        // 实时监控APP
        // 远程控制
        const val REMOTE_CONTROL = "REMOTE_CONTROL"
        // 感知云盘
        const val RECORD_REPLAY = "RECORD_REPLAY"
        // 录像下载
        const val RECORD_DOWNLOAD = "RECORD_DOWNLOAD"
        // 云台控制
        const val PTZ_CONTROL = "PTZ_CONTROL"
        // 设置
        const val MAP_CONFIG = "MAP_CONFIG"

        // 排班管理
        const val SHIFT = "SHIFT"
        // 换班申请
        const val SHIFT_APPLY = "SHIFT_APPLY"
        // 假期设置
        const val SHIFT_VACATION = "SHIFT_VACATION"
        // 班次组
        const val SHIFT_GROUP = "ATTENDENCE_SHIFT_GROUP"
        // 班次名称
        const val SHIFT_NAME = "ATTENDENCE_SHIFT_NAME"
        // 调班记录
        const val SHIFT_REPORT = "SHIFT_REPORT"

        // 全景
        // 微景
        const val POS_TAG = "POS_TAG"
        // pos录入及巡检
        const val POS_INPUT = "POS_INPUT"
        // 查看POS预警
        const val POS_WARNING = "POS_WARNING"
        // 自助巡检APP
        const val SHOPPAPER = "SHOPPAPER"
        // 记录录入APP
        const val SHOPPAPER_CREATE = "SHOPPAPER_CREATE"
        // 门店试卷APP
        const val SHOPPAPER_LIST = "SHOPPAPER_LIST"
        // 请选择试卷分类APP
        const val SHOPPAPER_CATEGORY = "SHOPPAPER_CATEGORY"
        // 导购全景
        const val FACE = "FACE"
        // 新增人脸
        const val FACE_REGISTER = "FACE_REGISTER"
        // 导购全景
        // 人脸管理
        const val FACE_CUSTOMER = "FACE_CUSTOMER"
        // 人脸TAG
        const val FACE_TAG = "FACE_TAG"
        // 合并
        const val FACE_MERGE = "FACE_MERGE"
        // 删除
        const val FACE_DELETE = "FACE_DELETE"
        // 设为有效
        const val FACE_SET_AS_VALID = "FACE_SET_AS_VALID"

        // 客流设备-报警事件
        const val PASSENGER_FLOW_EVENT = "PASSENGER_FLOW_EVENT"
        // 图片列表-数据巡查（马赛克）
        const val PHOTO_PATTING = "PHOTO_PATTING"
        // 图片列表-数据管理
        const val PHOTO_MANAGE = "PHOTO_MANAGE"
        // 图片列表-数据管理  - 删除
        const val PHOTO_MANAGE_DEL = "PHOTO_MANAGE_DEL"
        // 图片列表-数据批次管理
        const val PHOTO_BATCH_MANAGE = "PHOTO_BATCH_MANAGE"
        // 图片列表
        const val PHOTO = "PHOTO"

        // 巡店报告页面
        const val SHOP_REPORT = "SHOP_REPORT"
        const val HISTORICAL_APPENDIX = "HISTORICAL_APPENDIX"
        const val INDUSTRY_INSIGHT = "INDUSTRY_INSIGHT"

        // 巡店报告页Hotspot
        const val HOTSPOT_TOUCH_HEATMAP= "HOTSPOT_TOUCH_HEATMAP"

        const val SAFE_KITCHEN = "SAFE_KITCHEN"

        const val MINI_VIDEO = "MINI_VIDEO"

        // 材料库
        const val AI_SEARCH = "AI_SEARCH"
        // 配置中心
        // 告警事件
        const val MOTION_DETECTION_EVENT = "MOTION_DETECTION_EVENT"
        // 超级告警
        // 设置
        const val SERVICE_ERROR = "SERVICE_ERROR"
        const val OOS_CONFIG = "OOS_CONFIG"
        const val PROBLEM_DATA_MANAGE = "PROBLEM_DATA_MANAGE"
        const val PROBLEM_DATA_MANAGE_BATCH_TRANS = "PROBLEM_DATA_MANAGE_BATCH_TRANS"
        const val PROBLEM_DATA_MANAGE_ASSISTANCE = "PROBLEM_DATA_MANAGE_ASSISTANCE"
        const val PROBLEM_DEFERRED_REVIEW = "PROBLEM_DEFERRED_REVIEW"
        const val PROBLEM_DEFERRED_REVIEW_MY_APPROVAL = "PROBLEM_DEFERRED_REVIEW_MY_APPROVAL"
        const val PROBLEM_DEFERRED_REVIEW_ALL_APPROVAL = "PROBLEM_DEFERRED_REVIEW_ALL_APPROVAL"
        // 基础信息管理
        // 编辑
        const val PERSONNEL_DETAILS = "PERSONNEL_DETAILS"
        // 详情-新增人员
        const val REGISTER_AND_MERGE_PERSONNEL = "REGISTER_AND_MERGE_PERSONNEL"
        // 详情-删除
        const val PERSONNEL_DETAILS_DELETE = "PERSONNEL_DETAILS_DELETE"
        // 详情-编辑
        const val PERSONNEL_DETAILS_MERGE = "PERSONNEL_DETAILS_MERGE"
        // 移除节点成员
        const val REMOVE_PERSONNEL = "REMOVE_PERSONNEL"
        // 导购管理 - 基础信息
        const val FACE_CONFIG = "FACE_CONFIG"
        // 导购管理 - 员工成员
        const val FRANCHISEE_EMPLOYEE_CHANGES = "FRANCHISEE_EMPLOYEE_CHANGES"
        // 导购管理
        const val FACE_PERSONNEL_MGMT = "FACE_PERSONNEL_MGMT"
        // 导购管理 - 导购
        const val FACE_PERSONNEL_MGMT_CLERK = "FACE_PERSONNEL_MGMT_CLERK"
        // 导购管理 - 回头客
        const val FACE_PERSONNEL_MGMT_REPEAT_CUSTOMER = "FACE_PERSONNEL_MGMT_REPEAT_CUSTOMER"
        // 导购管理 - vip客
        const val FACE_PERSONNEL_MGMT_VIP_CUSTOMER = "FACE_PERSONNEL_MGMT_VIP_CUSTOMER"
        // 导购管理 - 新客
        const val FACE_PERSONNEL_MGMT_NEW_CUSTOMER = "FACE_PERSONNEL_MGMT_NEW_CUSTOMER"
        // 导购管理 - 其它
        const val FACE_PERSONNEL_MGMT_OTHER_CUSTOMER = "FACE_PERSONNEL_MGMT_OTHER_CUSTOMER"
        // 导购管理 - 注册
        const val FACE_PERSONNEL_MGMT_REGISTER = "FACE_PERSONNEL_MGMT_REGISTER"
        // 批量关联参考面
        const val FACE_BATCH_REFERENCE_FACE = "FACE_BATCH_REFERENCE_FACE"

        // 距离更新
        const val UPDATE_DISTANCE = "UPDATE_DISTANCE"
        // 抓拍删除
        const val FACE_CAPTURE_DELETE = "FACE_CAPTURE_DELETE"
        // 顾客画像
        const val FACE_CUSTOMER_REPORT = "FACE_CUSTOMER_REPORT"
        // 抓拍
        const val FACE_CAPTURE = "FACE_CAPTURE"
        // 加粉营销
        const val FACE_MARKETING = "FACE_MARKETING"
        // 地图配置
        const val GOLD_CONFIG = "GOLD_CONFIG"
        // 轨迹 - 画像
        const val GOLD_DETAILS = "GOLD_DETAILS"
        // 轨迹 - APP
        const val GOLD_APP = "GOLD_APP"

        // 客户访问
        const val CUSTOMER_VISIT = CUSTOMER_VISIT_CS_APP
        // 拜访目的
        const val VISIT_PURPOSE = VISIT_PURPOSE_APP
        // 一企一业
        const val VERSION_QIYI = FRANCHISEE_MGMT_ABLE
        // 新建客户流程
        val ADD_CUSTOMER_FLOW = ClientType.DEFAULT.shopType.toString()
        /**
         * Unlike this entry, ADD_CUSTOMER_FLOW just above is a plain val computed from ClientType
         * when Privilege is first initialised. It is not inlined into callers, and it cannot be
         * used where a compile-time constant is required, such as an annotation argument.
         */
        const val NEW_CUSTOMER_FLOW = "NEW_CUSTOMER_FLOW"
        // 客流详情 实时
        const val SITE_CUSTOMER_FLOW = "SITE_CUSTOMER_FLOW"

        // 作业中心选项控制
        const val HOTSPOT = "HOTSPOT"

        // 权限
        const val OPERATION = "OPERATION"
        const val OPERATION_CAROUSEL = "OPERATION_CAROUSEL"
        const val OPERATION_COLLEGE = "OPERATION_COLLEGE"
        const val OPERATION_OVOLICENSE = "OPERATION_OVOLICENSE"
        const val INSPECTION_REPORT = "INSPECTION_REPORT"
        const val INSPECTION_AUDIT = "INSPECTION_AUDIT"
        const val TALENT_DEVELOPMENT_JOB_MAP = "TALENT_DEVELOPMENT_JOB_MAP"
        const val TALENT_DEVELOPMENT_LAYERED_MAP = "TALENT_DEVELOPMENT_LAYERED_MAP"
        const val STORE_PERFORMANCE = "STORE_PERFORMANCE"
        const val TAKE_A_GLANCE = "TAKE_A_GLANCE"
        const val ONLINE_INSPECTION = "ONLINE_INSPECTION"
        const val NON_PRIMARY_DEVICE_LOGIN = "NON_PRIMARY_DEVICE_LOGIN"
        const val OVOSTATION_CTRL = "OVOSTATION_CTRL"
        const val SHOP_CONFIG = "SHOP_CONFIG"
        const val SYSTEM = "SYSTEM"
        const val SYSTEM_MALL = "SYSTEM_MALL"

        // 菜单平台版本过滤所需常量
        // 运营平台版本ID
        const val VERSIONCODE_GREYID = "VERSIONCODE_GREYID"
        // 排测平台版本ID
        const val VERSIONCODE_PAICEID = "VERSIONCODE_PAICEID"

        // 权限功能
        const val INSPECTION_RECORDS_INVALIDATE = "INSPECTION_RECORDS_INVALIDATE"
        const val INSPECTION_RECORDS_UNDER_MY_CHARGE = "INSPECTION_RECORDS_UNDER_MY_CHARGE"
        const val INSPECTION_RECORDS_MY_INSP = "INSPECTION_RECORDS_MY_INSP"

        // 工具模块
        const val TOOLS = "TOOLS"
        // 拜数据
        const val BAI_DATA = "BAI_DATA"

        const val ROBOT = "ROBOT"
        const val ROBOT_TASK_MODULE = "ROBOT_TASK_MODULE"
        const val ROBOT_PRODUCT_LIBRARY = "ROBOT_PRODUCT_LIBRARY"
        const val ORDER_MGMT = "ORDER_MGMT"

        /**
         * The _APP suffix is on the name only; the value is STORE_PLAN. The two entries below do
         * carry _APP in their values, so the suffix cannot be inferred from the name.
         */
        const val STORE_PLAN_APP = "STORE_PLAN"
        const val STORE_PLAN_REPORT_INSPECTION_PLAN = "STORE_PLAN_REPORT_INSPECTION_PLAN_APP"
        const val STORE_PLAN_REPORT_SHOP_TASK = "STORE_PLAN_REPORT_SHOP_TASK_APP"
        // 排版中OVO ID
        const val UPLOAD_DATA_OVO_ID = "UPLOAD_DATA_OVO_ID"

        // 图标控制
        const val OBJECTTYPE = "OBJECTTYPE"

        const val UPLOAD_AI_URL_TEST = "UPLOAD_AI_URL_TEST"
        const val UPLOAD_AI_URL_REPAIR = "UPLOAD_AI_URL_REPAIR"
        const val FAILED_RECORD_DISPLAY = "FAILED_RECORD_DISPLAY"


        ///区域管理
        const val FRANCHISEE_INQUIRY_MANAGE = "FRANCHISEE_INQUIRY_MANAGE"
        const val FRANCHISEE_INQUIRY_MANAGE_MY_INQUIRY_FORM = "FRANCHISEE_INQUIRY_MANAGE_MY_INQUIRY_FORM"
        const val FRANCHISEE_INQUIRY_MANAGE_MY_INQUIRY_VIEW = "FRANCHISEE_INQUIRY_MANAGE_MY_INQUIRY_VIEW"
        const val FRANCHISEE_INQUIRY_MANAGE_MY_INQUIRY_EDIT = "FRANCHISEE_INQUIRY_MANAGE_MY_INQUIRY_EDIT"
        const val FRANCHISEE_INQUIRY_MANAGE_MY_INQUIRY_ADD = "FRANCHISEE_INQUIRY_MANAGE_MY_INQUIRY_ADD"
        const val FRANCHISEE_INQUIRY_MANAGE_MY_INQUIRY_DEL = "FRANCHISEE_INQUIRY_MANAGE_MY_INQUIRY_DEL"
        const val FRANCHISEE_INQUIRY_MANAGE_MY_INQUIRY_FOLLOW_RECORD = "FRANCHISEE_INQUIRY_MANAGE_MY_INQUIRY_FOLLOW_RECORD"
        const val FRANCHISEE_INQUIRY_MANAGE_ALL_INQUIRY_FORM = "FRANCHISEE_INQUIRY_MANAGE_ALL_INQUIRY_FORM"
        const val FRANCHISEE_INQUIRY_MANAGE_ALL_INQUIRY_VIEW = "FRANCHISEE_INQUIRY_MANAGE_ALL_INQUIRY_VIEW"
        const val FRANCHISEE_INQUIRY_MANAGE_ALL_INQUIRY_EDIT = "FRANCHISEE_INQUIRY_MANAGE_ALL_INQUIRY_EDIT"
        const val FRANCHISEE_INQUIRY_MANAGE_ALL_INQUIRY_ADD = "FRANCHISEE_INQUIRY_MANAGE_ALL_INQUIRY_ADD"
        const val FRANCHISEE_INQUIRY_MANAGE_ALL_INQUIRY_DELETE = "FRANCHISEE_INQUIRY_MANAGE_ALL_INQUIRY_DELETE"
        const val FRANCHISEE_INQUIRY_MANAGE_ALL_INQUIRY_DISTRIBUTE = "FRANCHISEE_INQUIRY_MANAGE_ALL_INQUIRY_DISTRIBUTE"
        const val FRANCHISEE_INQUIRY_MANAGE_ALL_INQUIRY_FOLLOW_RECORD = "FRANCHISEE_INQUIRY_MANAGE_ALL_INQUIRY_FOLLOW_RECORD"
        const val FRANCHISEE_INQUIRY_MANAGE_RECYCLE_BIN = "FRANCHISEE_INQUIRY_MANAGE_RECYCLE_BIN"
        const val FRANCHISEE_MANAGE_FOLLOW_RECORD = "FRANCHISEE_MANAGE_FOLLOW_RECORD"
        const val FRANCHISEE_PROJECT_EVALUATION_FORM_ADD = "FRANCHISEE_PROJECT_EVALUATION_FORM_ADD"
        const val FRANCHISEE_PROJECT_EVALUATION_FORM_DEL = "FRANCHISEE_PROJECT_EVALUATION_FORM_DEL"
        const val FRANCHISEE_PROJECT_EVALUATION_FORM_EDIT = "FRANCHISEE_PROJECT_EVALUATION_FORM_EDIT"
        const val FRANCHISEE_CHANGES = "FRANCHISEE_CHANGES"
        const val FRANCHISEE_CLUE_DETAIL = "FRANCHISEE_CLUE_DETAIL"
    }

}
