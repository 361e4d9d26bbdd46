package com.teldatro.common

/**
 * Constants is a plain class, but its members live in nested objects. They are reached as
 * Constants.Privilege.X or Constants.Prefs.X without creating an instance. Every member is a const
 * val, so its value is copied into the calling code at compile time. A changed value only reaches
 * other modules once they are recompiled.
 */
class Constants {

    // 权限相关
    object Privilege {
        /**
         * Renaming a constant here keeps its value. Editing a value changes every comparison made
         * with it.
         */
        const val ALARM = "ALARM" // 报警
        const val BLACKLIST = "BLACKLIST" // 顽固分子员工黑名单管理
        const val BLACKLIST_ADD = "BLACKLIST_ADD" // 顽固分子员工黑名单添加
        const val BLACKLIST_MODIFY = "BLACKLIST_MODIFY" // 顽固分子员工黑名单修改
        const val BLACKLIST_DELETE = "BLACKLIST_DELETE" // 顽固分子员工黑名单删除
        const val BLACKLIST_FOLLOW = "BLACKLIST_FOLLOW" // 顽固分子员工黑名单跟踪执行
        const val BLACKLIST_WARNING = "BLACKLIST_WARNING" // 顽固分子员工黑名单告警
        const val CHECK = "CHECK" // 检查
        const val CUSTOMERFLOW = "CUSTOMERFLOW" // 客流（客流一店一档）
        const val CUSTOMERFLOW_CONFIG = "CUSTOMERFLOW_CONFIG" // 客流配置
        const val CUSTOMER_ANALYSIS = "CUSTOMER_ANALYSIS" // 客流分析
        const val CUSTOMER_ANALYSIS_CHANGE_STATUS = "CUSTOMER_ANALYSIS_CHANGE_STATUS"
        const val CUSTOMER_FEEDBACK = "CUSTOMER_FEEDBACK" // 客流-反馈
        const val CUSTOMER_SERVICE = "CUSTOMER_SERVICE" // 客流-专员服务
        const val CUSTOMER_DETAILS = "CUSTOMER_DETAILS" // 停车详情
        const val CUSTOMER_MY = "CUSTOMER_MY" // 专员管理
        const val CUSTOMER_FLOW_BOOK = "CUSTOMER_FLOW_BOOK"
        const val CUSTOMER_FLOW_INSIGHTS = "CUSTOMER_FLOW_INSIGHTS"
        const val CUSTOMER_INFORMATION = "CUSTOMER_INFORMATION"
        const val DEVICE = "DEVICE" // 设备
        const val ADD_DEVICE = "ADD_DEVICE" // 添加设备
        const val DATA_CENTER = "DATA_CENTER" // 数据中心
        const val DATA_COLLECTION = "DATA_COLLECTION" // 数据采集
        const val DATA_DETAIL = "DATA_DETAIL" // 详细数据
        const val EDIT_PERSONAL_INFORMATION = "EDIT_PERSONAL_INFORMATION" // 编辑个人资料
        const val DEVICE_SNAPSHOT = "DEVICE_SNAPSHOT" // 设备抓拍
        const val DEVICE_REPORT_NEW = "DEVICE_REPORT_NEW"  //设备缴费详情
        const val CASE_ANALYSIS = "CASE_ANALYSIS"//案例分析
        const val CHECK_CONFIG = "CHECK_CONFIG" // 检查配置
        const val CHECK_CONFIG_STORE_SCENE = "CHECK_CONFIG_STORE_SCENE" //检查配置关联巡店
        const val CHECK_MANAGE = "CHECK_MANAGE" // 检查管理
        const val CREATE_ORDER = "CREATE_ORDER"
        const val DEVICE_NETWORK_REGIST = "DEVICE_NETWORK_REGIST" //抓拍/互动注册入网
        const val CAM_CLAW = "CAM_CLAW" //抓拍分析
        const val ALARM_CONFIG = "ALARM_CONFIG"//警报配置
        const val ALL_COPY_TASK_SHOW = "ALL_COPY_TASK_SHOW"  // 全部巡店任务
        const val ATTENDENCE_MANAGE = "ATTENDENCE_MANAGE" //排班规则
        const val ADD_SHIFT = "ADD_SHIFT" //新增班次
        const val EDIT_SHIFT = "EDIT_SHIFT" //编辑班次
        const val DELETE_SHIFT = "DELETE_SHIFT" //删除班次
        const val ATTENDENCE_SHIFT = "ATTENDENCE_SHIFT" //移动端排班查看
        const val ADD_ATTENDANCE_GROUP = "ADD_ATTENDANCE_GROUP" //新增考勤规则
        const val EDIT_SHIFT_GROUP = "EDIT_SHIFT_GROUP" //编辑考勤规则
        const val DELETE_SHIFT_GROUP= "DELETE_SHIFT_GROUP" //删除考勤规则
        const val ADD_SHIFT_CLASSIFICATION = "ADD_SHIFT_CLASSIFICATION" //新增班次分类
        const val EDIT_SHIFT_CLASSIFICATION = "EDIT_SHIFT_CLASSIFICATION" //编辑班次分类
        const val DELETE_SHIFT_CLASSIFICATION = "DELETE_SHIFT_CLASSIFICATION" //删除班次分类
        const val ADD_FRANCHISEE =  "ADD_FRANCHISEE" //新增加盟商
        const val ADD_FRANCHISEE_EMPLOYEE = "ADD_FRANCHISEE_EMPLOYEE" //新增加盟商员工
        const val DELETE_FRANCHISEE  = "DELETE_FRANCHISEE" //删除加盟商
        const val DELETE_FRANCHISEE_EMPLOYEE = "DELETE_FRANCHISEE_EMPLOYEE" //删除加盟商员工
        const val DIMISSION_FRANCHISEE =  "DIMISSION_FRANCHISEE" //离职加盟商
        const val DIMISSION_FRANCHISEE_EMPLOYEE = "DIMISSION_FRANCHISEE_EMPLOYEE" //离职加盟商员工
        const val CRM = "CRM" //CRM
        const val CRM_MODULE = "CRM_MODULE" //CRM迭代模块
        const val CRM_MODULE_CLUE_OPEN_SEA = "CRM_MODULE_CLUE_OPEN_SEA" //CRM迭代模块-线索公海
        const val CRM_MODULE_TARGET = "CRM_MODULE_TARGET" //CRM迭代客户管理
        const val CRM_MODULE_REGIONAL_CLUE = "CRM_MODULE_REGIONAL_CLUE" //CRM迭代区域线索
        const val CRM_MODULE_REGIONAL_CLUE_ALLOCATION = "CRM_MODULE_REGIONAL_CLUE_ALLOCATION" //CRM迭代区域分配线索
        const val CRM_MODULE_REGIONAL_CLUE_CLAIM = "CRM_MODULE_REGIONAL_CLUE_CLAIM" //CRM迭代区域认领线索
        const val CRM_MODULE_MY_CLUE = "CRM_MODULE_MY_CLUE" //CRM迭代我的线索
        const val CRM_MODULE_CONTRACT = "CRM_MODULE_CONTRACT" //CRM迭代合同管理

        const val CRM_WORK = "CRM_WORK" //CRM工作
        const val CRM_MESSAGE = "CRM_MESSAGE" //CRM消息
        const val CRM_APPROVAL = "CRM_APPROVAL" //CRM审批
        const val SUPER_MANAGER_USER = "SUPER_MANAGER_USER"
        const val CRM_SAAS =  "CRM_SAAS"
        const val CRM_KANBAN = "CRM_KANBAN" //CRM看板
        const val CRM_WORK_TRUE = "CRM_WORK_TRUE" //CRM工作提交
        const val CRM_WORK_FALSE = "CRM_WORK_FALSE" //CRM工作审核列表
        const val CRM_MODULE_TARGET_MANAGEMENT = "CRM_MODULE_TARGET_MANAGEMENT" //CRM迭代目标管理
        const val CRM_MODULE_BRANDING = "CRM_MODULE_BRANDING" //CRM迭代品牌
        const val CRM_MODULE_CUSTOMER_MANAGEMENT = "CRM_MODULE_CUSTOMER_MANAGEMENT" //CRM迭代门店管理
        const val CRM_MODULE_CODE = "CRM_MODULE_CODE"
        const val CRM_MODULE_CARD_HOLDER = "CRM_MODULE_CARD_HOLDER" //CRM迭代会籍管理
        const val CRM_MODULE_CONTRACT_MANAGEMENT = "CRM_MODULE_CONTRACT_MANAGEMENT" //CRM迭代签约管理
        const val CRM_MODULE_CLUE_MANAGEMENT = "CRM_MODULE_CLUE_MANAGEMENT" //CRM迭代线索管理
        const val CRM_MODULE_PROJECT_MANAGEMENT = "CRM_MODULE_PROJECT_MANAGEMENT" //CRM迭代项目管理
        const val CRM_MODULE_LOGISTICS = "CRM_MODULE_LOGISTICS" //CRM迭代物流管理
        const val CRM_MODULE_INTELLIGENCE_REPORT = "CRM_MODULE_INTELLIGENCE_REPORT" //CRM迭代智能报表
        const val CRM_MODULE_WORK_REPORT = "CRM_MODULE_WORK_REPORT" //CRM迭代工作量报表
        const val CRM_MODULE_ADVANCE_SHIPMENT = "CRM_MODULE_ADVANCE_SHIPMENT" //CRM迭代出货单报表
        const val CRM_MODULE_CHARGING = "CRM_MODULE_CHARGING" //CRM迭代计费
        const val CRM_MODULE_PRODUCT_CENTER = "CRM_MODULE_PRODUCT_CENTER" //CRM迭代产品中心
        const val CRM_MODULE_CUSTOMER_MANAGE = "CRM_MODULE_CUSTOMER_MANAGE" //CRM顾客管理
        const val CRM_MODULE_CUSTOMER_ANALYSIS = "CRM_MODULE_CUSTOMER_ANALYSIS"//CRM客流分析

        const val CRM_SAAS_CARD_HOLDER = "CRM_SAAS_CARD_HOLDER" //CRM会籍管理
        const val CRM_SAAS_STORE_MANAGE = "CRM_SAAS_STORE_MANAGE" //CRM门店管理

        const val CRM_MODULE_DISCOUNT_APPLICATION = "CRM_MODULE_DISCOUNT_APPLICATION" //CRM申请打折
        const val CRM_MODULE_DELAY_SERVICE = "CRM_MODULE_DELAY_SERVICE" //CRM延期服务

        const val ABNORMAL_ALARM_MANAGE = "ABNORMAL_ALARM_MANAGE"//异常告警

        const val ALARM_DEL = "ALARM_DEL" //报警管理模块删除权限

        const val DISPLAY_CENTER = "DISPLAY_CENTER" //展示中心模块
        const val WARNING_SIGN_SHOW = "WARNING_SIGN_SHOW" // 敬请期待标签显示
        const val BBS = "BBS" // 一圈
        const val BAGUETTE_PERSON = "BAGUETTE_PERSON" // 长棍面包人
        const val BAGUETTE_PERSON_REGISTER_AND_MERGE_PERSONNEL = "BAGUETTE_PERSON_REGISTER_AND_MERGE_PERSONNEL" // 长棍面包人-注册与合并人员
        const val BAGUETTE_PERSON_REMOVE_PERSONNEL = "BAGUETTE_PERSON_REMOVE_PERSONNEL" // 长棍面包人-移除人员
        const val BAGUETTE_PERSON_TAG = "BAGUETTE_PERSON_TAG" // 长棍面包人-标签管理
        const val BAGUETTE_PERSON_EDIT = "BAGUETTE_PERSON_EDIT" // 长棍面包人-修改档案
        const val DASH_BOARD_NEW = "DASH_BOARD_NEW" // 新看板
        const val DEVICE_MANAGEMENT = "DEVICE_MANAGEMENT" // 设备异常信息管理
        const val DEVICE_MANAGEMENT_TAB_REMOVAL = "DEVICE_MANAGEMENT_TAB_REMOVAL" // 该设备已被卸载
        const val DEVICE_MANAGEMENT_TAB_RESTART = "DEVICE_MANAGEMENT_TAB_RESTART" // 重启
        const val DEVICE_MANAGEMENT_TAB_FORMATTING = "DEVICE_MANAGEMENT_TAB_FORMATTING" // 格式化
        const val DEP_CHANGE_HISTORY = "DEP_CHANGE_HISTORY" // 部门变更记录
        const val AI_INSPECTION_SEND_TASK = "AI_INSPECTION_SEND_TASK" //AI智能巡检-下发任务
        const val AI_INSPECTION_AI_MISDETECTION = "AI_INSPECTION_AI_MISDETECTION" //AI智能巡检-智能误报
        const val AI_INSPECTION_UNSUITABLE_SCENE = "AI_INSPECTION_UNSUITABLE_SCENE" //AI智能巡检-不适合场景
        const val AI_INSPECTION_REMIND_CONFIG = "AI_INSPECTION_REMIND_CONFIG" // 智能巡检-提醒配置
        const val AI_CHAT = "AI_CHAT" // AI-智聊
        const val AI_INCIDENT = "AI_INCIDENT" // AI-智事
        /**
         * The stored string is "AI_CHECK_TASK_TASK_CONFIG", which differs from the constant name.
         * Anything matched against this privilege sees that string, not the name.
         */
        const val AI_CHECK_ITEM_DEVICE_TASK_CONFIG = "AI_CHECK_TASK_TASK_CONFIG" // AI-检查项设备任务配置
        const val CLOUDWATCHING_EMPLOYEE_DASHBOARD = "CLOUDWATCHING_EMPLOYEE_DASHBOARD"  //云监工-员工看板
        const val COLLEGE_CONFIG = "COLLEGE_CONFIG" //云监工-员工大学配置
        const val CONTRACT_MANAGEMENT = "CONTRACT_MANAGEMENT" //合同管理
        const val COURSE = "COURSE" //课程

    }

    /**
     * Prefs mixes String keys with Int codes, so check the type before reusing a value or its
     * group.
     */
    object Prefs {
        const val MAP_NAME = "map_name"
        const val LANGUAGE = "language" // 设置语言
        /**
         * Within this set the KEY_ values 1 to 4 are all distinct. KEY_POS shares the value 2 with
         * OTHER and POS_TOTAL, so codes from different groups here must not be compared with each
         * other.
         */
        const val KEY_POS = 2 // POS机
        const val KEY_YCXD = 1 // 移除性动
        const val KEY_XCXD = 4 //巡查性动
        const val KEY_HOME_LIST = 3 // 首页快捷菜单按钮列表
        /**
         * SINGLE_SELECT, MULTI_SELECT and OTHER form one set with the values 0, 1 and 2.
         */
        const val SINGLE_SELECT = 0 // 单选
        const val MULTI_SELECT = 1 // 多选
        const val OTHER = 2
        const val OTHER_DATA = "OTHER_DATA"
        /**
         * POS_UNIT and POS_TOTAL are 1 and 2. POS_UNSELECT is -1, so it can never equal either of
         * them.
         */
        const val POS_UNIT = 1
        const val POS_TOTAL = 2
        const val POS_UNSELECT = -1
        /**
         * POS_SAVE_MODE and PREF_POS_SAVE_MODE are different strings, so they name two separate
         * entries, not one.
         */
        const val POS_SAVE_MODE = "POS_SAVE_MODE"
        const val PREF_POS_SAVE_MODE = "PREF_POS_SAVE_MODE"
        const val KEY_STAFF_IMAGE_URL = "KEY_STAFF_IMAGE_URL" //员工配图字段
        const val ZERO_USER_ID = "ZERO_USER_ID"
        const val KEY_NO_PWD_REMIND_TIME = "KEY_NO_PWD_REMIND_TIME"//未设置密码提醒修改密码时间
        const val LOCATION_ID = "LOCATION_ID"
        const val LOCATION_NAME = "LOCATION_NAME"
        const val LOGIN_TYPE_PHONE = "LOGIN_TYPE_PHONE"

        const val MANAGER_RECENTLY_OPEN = "MANAGER_RECENTLY_OPEN" //悬浮球最近打开记录
        const val MANAGER_RECENTLY_LIST = "MANAGER_RECENTLY_LIST" //悬浮球最近打开记录列表
        const val MANAGER_ITEM_ORDER = "MANAGER_ITEM_ORDER" // 悬浮球升降序

        /**
         * This prefix carries no trailing separator.
         */
        const val MODULE_STATUS_PREFIX = "MODULE_STATUS"

        const val USER_PASSWORD = "USER_PASSWORD"
        const val USER_NAME = "USER_NAME"
        /**
         * The three organization keys share the "ds.organization." prefix and differ only in the
         * last segment.
         */
        const val KEY_ORGANIZATION_ALL = "ds.organization.all"//所有网络设备类型 标识
        const val KEY_ORGANIZATION_GROUP = "ds.organization.group" //分组信息 标识
        const val KEY_ORGANIZATION_WITH_OWER = "ds.organization.ower"//我的分组信息 标识
        const val VIDEO_ID = "VIDEO_ID" //视频id
        const val SCREENSHOT_PROMPT_SWITCH = "screenshot_prompt_switch"
        const val USER_FACE_UP_FROM = "USER_FACE_UP_FROM"//用户人脸上传状态
        const val PUSH_TITLE = "push_title"//消息推送标题
        const val PUSH_INFO_USER_ID = "PUSH_INFO_USER_ID"//推送消息-用户id
        const val PUSH_INFO_CHANNEL_ID = "PUSH_INFO_CHANNEL_ID"//推送消息-渠道id
        const val PUSH_INFO_UPLOAD = "PUSH_INFO_UPLOAD"//推送消息-百度本地缓存
        const val RECEIVE_PUSH_NEED_I_APPORVE_MSG = "RECEIVE_PUSH_NEED_I_APPORVE_MSG"
        const val RECEIVE_PUSH_PASSED_MSG = "RECEIVE_PUSH_PASSED_MSG"
        const val RECEIVE_PUSH_REFUSED_MSG = "RECEIVE_PUSH_REFUSED_MSG"
        const val SPLAH_PATH = "SPLAH_PATH"
        const val USER_PASSWORD_LEVEL = "USER_PASSWORD_LEVEL" // 设置密码强度
        /**
         * These two are Ints among String keys. 0X90 is 144 and 0X96 is 150, so they never collide
         * with each other.
         */
        const val SHOW_TOAST = 0X90
        const val SHELF_MANAGEMENT = 0X96
        const val SHOW_VIDEO_PROGRESS = "progress_video"
        const val TRANSIT_RULES_SWITCH = "TRANSIT_RULES_SWITCH"
        const val SHOW_VIBRATOR_SWITCH = "ShowVibratorKey"
        const val VIBRATOR_SWITCH = "VibratorKey"
        const val WIFI_SWITCH = "WifiKey"
        const val PUSH_SWITCH = "PushKey"
        const val PUSH_REGID = "push_regid"
        const val PUSH_KICKED = "push_kicked"
        const val WEBVIEW_VERSION = "WEBVIEW_VERSION" //webview版本
        const val WEBVIEW_DEBUG_PERMISSION = "WEBVIEW_DEBUG_PERMISSION"
        const val VIDEO_DOWN_WARN = "VIDEO_DOWN_WARN" // 视频下载弹窗警告
        const val VIDEO_SAVE_WARN = "VIDEO_SAVE_WARN" // 保存到相簿弹窗警告
        const val VIDEO_BROWSE_HD_PLAYBACK = "video_browse_hd_playback" // 视频浏览默认高清
        const val VIDEO_ACCELERATE = "VIDEO_ACCELERATE"

        const val WORK_NAME = "WORK_NAME"
        const val STORE_NAME = "STORE_NAME"
        const val WORK_ORDER = "WORK_ORDER"
        const val WORK_STATUS = "WORK_STATUS"

        /**
         * NDB_NAME and PREFRENCE_NAME are file names. Changing either string names a different
         * file, and anything stored under the old name is no longer reached through these
         * constants.
         */
        const val NDB_NAME = "Teldatro.db" // 数据库名称
        const val PREFRENCE_NAME = "TELDATRO_APP.prefs" // 偏好文件名称
        const val BREAK_SECOND = "BREAK_SECOND" // 广播相关
        const val BREAK_MINS = "BREAK_MINS" // 广播相关
        const val PUSH_CONTENT_KEY = "PUSH_CONTENT_KEY"
        const val BREAK_MINS_LIST = "BREAK_MINS_LIST"
        /**
         * This is a second file name, separate from PREFRENCE_NAME. PREFER_NAME_IM_KEY is only
         * meaningful inside it.
         */
        const val PREFER_NAME_IM = "IM" // 偏好文件名称
        const val PREFER_NAME_IM_KEY = "imToken"
        const val SERVER_ADDR = "SERVER_ADDR"
        /**
         * SERVER_ADDR_KEY and SERVER_NEW_ADDR_KEY are two distinct keys, so the old and new
         * addresses are held apart.
         */
        const val SERVER_ADDR_KEY = "SERVER_ADDR_KEY" // 设置服务器地址
        const val SERVER_NEW_ADDR_KEY = "SERVER_NEW_ADDR_KEY" // 设置新服务器地址
        const val MSG_CLASSIFY =  "MSG_CLASSIFY"//处理中心 消息分类缓存
        const val KEY_IS_NEW_HOME = "KEY_IS_NEW_HOME" // 当前服务器地址是否新的服务器地址
        const val MEMBER_SHIP_FORM_DEPT_ID = "MEMBER_SHIP_FORM_DEPT_ID"//(新增/离职)会员入会/离职  本公司门店名单
        const val MEMBER_SHIP_RECEPTION_DEP_ID = "MEMBER_SHIP_RECEPTION_DEP_ID"//(新增/离职)会员入会/离职  他店接待名单
        const val MSG_DISTURB =  "MsgDisturb"//推送消息勿扰模式
        const val TRANSIT_STRING_TAG =  "TRANSIT_STRING_TAG"
        /**
         * Many TRANSIT_ values are short, generic words such as "title", "id", "type", "data" and
         * "list". Two keys with the same string would overwrite each other in one map or bundle,
         * so a new key must not reuse an existing value.
         */
        const val TRANSIT_TITLE = "title"
        const val TRANSIT_TEMPLATE_ID ="template_id"
        const val TRANSIT_TEMPLATE_NAME = "template_name"
        const val TRANSIT_TEMPLATE_TAG ="is_template"
        const val TRANSIT_TEMPLATE_CATEGORY_ID ="template_category_id"
        const val TRANSIT_SCORE_OPTIONS ="score_options"
        const val TRANSIT_JSONSTR ="jsonstr"
        const val TRANSIT_PROGRESS = "progress"
        const val TRANSIT_ID ="id"
        const val TRANSIT_LIST ="list"
        /**
         * These three use dotted strings, which keeps them apart from the plain one-word TRANSIT_
         * keys.
         */
        const val TRANSIT_FROM_PAGE_TAG ="intent.from.page" // intent --> page :来自哪一个页面
        const val TRANSIT_FROM_TYPE ="intent.from.type" // 来自的类型:巡店，工单
        const val TRANSIT_PLAN_CRUISE_WITH_TEMPLATE = "plan.with.templateid" // 巡店跳转至计划巡店页面的标识
        const val TRANSIT_BOOLEAN = "boolean"
        const val TRANSIT_BOOLEAN_TEMPLATE_CHANGE = "boolean.template"
        const val TRANSIT_BOOLEAN_TWO = "boolean_second"
        const val TRANSIT_BOOLEAN_THREE = "boolean_three"
        const val TRANSIT_SCENE_ASSOCIATION_CHECK_ITEMS = "scene.association.check.items" //场景关联的检查项
        const val TRANSIT_CHECKTASK_ID = "checktask_id" //检查知识库ID
        const val TRANSIT_SHARE_BOOLEAN = "boolean_share"
        const val TRANSIT_BOOLEAN_SEARCH_BY_USER = "template_search_by_user"

        const val TRANSIT_DATA_TYPE ="datatype"
        const val TRANSIT_TYPE ="type"
        const val TRANSIT_DATA ="data"
        const val TRANSIT_MSG ="tab_message" //CRM消息主页列表刷新参数
        const val TRANSIT_VIDEONUM ="video_num"
        const val TRANSIT_PICNUM ="pic_num"

        const val TRANSIT_PIC ="picture" //单个图片
        const val TRANSIT_EXTRA_ID ="extra_id"
        const val TRANSIT_EXTRA_VERSION ="extra_item_version"
        const val TRANSIT_SHOP_LIST ="shop_list"//人流备案
        const val TRANSIT_DESCRIBE_CONFIG = "describeConfig"//客流一店一档-编辑经营状况
        const val TRANSIT_VIEW_SHOP_STATUS = "cruise.viewshop.status"//跳转看店记录
        const val TRANSIT_REFORM ="reform_info" //新建跳转至整改
        const val TRANSIT_ITEM_LIST ="cruise_detail_items" //巡店详情中添加的项目
        const val TRANSIT_REFORM_DEFAULT ="reform_info_default" //修复页以及保存userDescription
        const val TRANSIT_PIC_LIST ="picList" //巡店添加的图片
        const val TRANSIT_LINK_SCORE_TAG = "transit_link_score_tag"//检查项关联评分项

        const val SP_SHOP_FILTER_FROM_LOCAL = "SP_SHOP_FILTER_FROM_LOCAL"//筛选门店缓存
        const val SELECTED_STORES = "SELECTED_STORES" // 存储数据，门店可多选

        const val LEAVE_TIME = "LEAVE_TIME" // 记录01-01 （日月格式）
        const val GUIDE_IMAGES = "GUIDE_IMAGES" // 记录 2.0 需要显示的照片
        const val SCENE_LIST = "SCENE_LIST" // 云直播获取的热播场景列表
        /**
         * The value is "ENTER_TIME", not "SERVICE_LIST", so whatever is kept through this constant
         * sits under "ENTER_TIME".
         */
        const val SERVICE_LIST = "ENTER_TIME" // 服务人数列表，本地统计的环比信息
        const val SERVICE_MEMBER = "SERVICE_MEMBER" // 存储接口获取的服务人数信息

        const val SHOP_NAME = "SHOP_NAME" // 门店名称
        const val SCENE_REQUEST_RETURN_DATA = "SCENE_REQUEST_RETURN_DATA" // 新增计划到选择巡店场景客户获取本地数据

        const val CHEESE = "CHEESE"

        /**
         * This holds the same string as Privilege.SUPER_MANAGER_USER. The two are separate members
         * of separate objects but compare equal, so changing one without the other makes them
         * diverge.
         */
        const val SUPER_MANAGER_USER = "SUPER_MANAGER_USER" // 是否超级管理员
        const val SELECTED_SHOP_NAME_AND_ID = "SELECTED_SHOP_NAME_AND_ID" // 已选中的门店的id和名称
        const val SELECT_TYPE = "SELECT_TYPE" // 标示选择哪个
        const val SELECT_DATA = "SELECT_DATA" // 选择的数据
        const val SELECT_ALL_SHOP = "SELECT_ALL_SHOP" // 选择所有门店
        const val SELECT_ALL_WHAT_EVER = "SELECT_ALL_WHAT_EVER" // 选择所有
        const val SELECT_LIMIT_NUM = "SELECT_LIMIT_NUM" // 选择数量限制

        // 国资委
        const val XZQH_TREE = "XZQH_TREE" // 行政区划Sp 国资委 树缓存
        const val SHOP_REPORT_CACHE = "SHOP_REPORT_CACHE" // 门店录入
        const val NATIONAL_INFO = "NATIONAL_INFO"  // 国资委信息
        const val PROBLEM_DETAIL = "problem_detail" // 问题反馈页面参数
        const val PROBLEM_DATA_MANAGE = "problem_data_manage" // 工作管理参数

        /********** 巡店上传本地缓存 **********/
        const val CRUISE_CATEGORY_CACHE = "CRUISE_CATEGORY_CACHE" // 巡店计划分类

        const val SECOND_LIST_CACHE_KEY = "SecondListCache" // 全图巡店数据本地缓存

        const val SPLASH_VERSION = "SPLASH_VERSION" // 升级之后清除开屏页(版本号改变)
        const val UPDATE_IGNORE_VERSION = "UPDATE_IGNORE_VERSION"
        const val VERSION_APPLICATION_ID = "applicationId"

        const val HIDE_TIP = "HIDE_TIP" // 提示
        const val SHOP_MEMBER_SHIP_BEAR_SHOP = "SHOP_MEMBER_SHIP_BEAR_SHOP"
        const val SMART_WORK_DEP_ID = "SMART_WORK_DEP_ID"
        const val PRIVACY_AGREEMENT = "PRIVACY_AGREEMENT"
        const val PRIVILEGE_COST_CENTER = "PRIVILEGE_COST_CENTER"
        /**
         * This holds the same string as Privilege.WARNING_SIGN_SHOW. Keep them equal if both are
         * meant to refer to the same flag.
         */
        const val WARNING_SIGN_SHOW = "WARNING_SIGN_SHOW" // 敬请期待标签显示

        const val PROBLEM_LIST_TYPE = "PROBLEM_LIST_TYPE" // 问题反馈列表保存状态设定

        const val PROBLEM_LIST_TYPE_DEFAULT = "PROBLEM_LIST_TYPE_DEFAULT"
        const val PROBLEM_LIST_TYPE_STATISTIC = "PROBLEM_LIST_TYPE_STATISTIC"

        const val MEMBER_SHIP_STOP_LOSS_SHOP_LIST = "MEMBER_SHIP_STOP_LOSS_SHOP_LIST" //会员站截流的门店列表信息
        /**
         * The value drops the "_JSON" ending of the name. The string actually in use is
         * "MEMBER_SHIP_REMIND_SAVE".
         */
        const val MEMBER_SHIP_REMIND_SAVE_JSON = "MEMBER_SHIP_REMIND_SAVE"  //会员提醒设置保存
    }

}
