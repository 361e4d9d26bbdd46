package com.teldatro.common

/**
 * A const val is inlined into each caller at compile time, so changing one needs every user
 * rebuilt. The vars in Mobile are the only mutable state here.
 */
object Constants {

    interface MemberType{}

    object OAType {
        const val ROLE_TYPE = "ROLE_TYPE"
    }

    object LeaveType {
        /**
         * Numbering starts at 1, so 0 or any value above 9 matches no leave type.
         */
        const val TYPE_PRIVATE_AFFAIR_LEAVE = 1//事假
        const val SICK_LEAVE = 2//病假
        const val MARITAL_LEAVE = 3//婚假
        const val MATERNITY_LEAVE = 4//产假
        const val PATERNITY_LEAVE = 5//陪护假
        const val DEAD_LEAVE = 6//丧假
        const val TRAVEL_ON_HOME_LEAVE = 7//探亲假
        const val INJURY_LEAVE = 8//工伤
        const val ANNUAL_LEAVE = 9//年假
    }

    object LoginDetailsStatus {
        /**
         * Only 1 and 2 are defined, so 0 matches neither state.
         */
        const val LOGIN_OUT = 1
        const val LOGIN_IN = 2
    }

    object MAP {
        const val AMAP = 0
        const val BDMAP = 1
        const val GMAP = 2
    }

    /**
     * 排序方式
     */
    object OrderType{
        /**
         * No entry is 0, so an Int left at its default matches no ordering.
         */
        const val BY_WORK_START_TIME = 1
        const val BY_CREATE_TIME = 2
    }

    object OrgSelectedType {
        /**
         * NONE_SELECTED is 0, so an Int left at its default reads as nothing selected.
         * PART_SELECTED sits between none and all.
         */
        const val NONE_SELECTED = 0
        const val PART_SELECTED = 1
        const val ALL_SELECTED = 2
    }

    object LanguageCode {
        const val SIMPLIFIED_CHINESE = "SIMPLIFIED_CHINESE"
        const val TRADITIONAL_CHINESE = "TRADITIONAL_CHINESE"
        const val ENGLISH = "ENGLISH"
        const val JAPANESE = "JAPANESE"
        const val FRENCH = "FRENCH"
        const val MALAYSIA = "MALAYSIA"
        const val INDONESIA = "INDONESIA"
        const val THAI = "THAI"
        const val VIETNAMESE = "VIETNAMESE"
        const val SPANISH = "SPANISH"
        const val ITALIAN = "ITALIAN"
        const val CATALAN = "CATALAN"
        const val DEFAULT = "DEFAULT"
    }

    /**
     * Display names are paired with LanguageCode by constant name. INDONESIA has a second
     * spelling, INDONESIA_2, with no code of its own, so mapping a display name back to a code
     * must accept both. DEFAULT is the one entry whose text equals its code.
     */
    object LANGUAGE {
        const val SIMPLIFIED_CHINESE = "简体中文"
        const val TRADITIONAL_CHINESE = "繁體中文"
        const val ENGLISH = "English"
        const val JAPANESE = "日本語"
        const val FRENCH = "français"
        const val MALAYSIA = "Bahasa Melayu"
        const val INDONESIA = "Republik Indonesia"
        const val INDONESIA_2 = "Indonesia"
        const val THAI = "ไทย"
        const val VIETNAMESE = "Tiếng Việt"
        const val SPANISH = "Español"
        const val ITALIAN = "Italiano"
        const val CATALAN = "Català"
        const val DEFAULT = "DEFAULT"
    }

    object MipLink {
        const val FROM = "from"
        const val TOKEN = "token"
    }

    object Mobile {
        @JvmField
        var VERSION_NAME: String? = null
        @JvmField
        var VERSION_CODE: Int = 0
        @JvmField
        var SDK_INT: Int = 0
        const val OS = "ANDROID"
        @JvmField
        var PUSHREGISTID: String? = null
        //获取手机号码
        var NUMBER = ""
        //获取UUID
        var UUID = ""
    }

    object Package {
        /**
         * These four are short names, not application ids, so they never equal a value of the full
         * package form below.
         */
        const val PACKAGE_OPPO = "oppo"
        const val PACKAGE_MI = "mi"
        const val PACKAGE_HUAWEI = "huawei"
        const val PACKAGE_COMMON = "common"
        /**
         * Values are compared as exact strings. Package names are case-sensitive and some here
         * join segments without a dot, so they must be copied verbatim.
         */
        const val PACKAGE_TELDATRO = "com.dallalix.teldatro"
        const val PACKAGE_SPS = "com.teldatro.sps"
        const val PACKAGE_SJGL = "com.teldatro.sjgl"
        const val PACKAGE_HEACAD = "com.teldatro.heacad"
        const val PACKAGE_ZLL = "com.teldatro.ZLL"
        const val PACKAGE_SDZ = "com.teldatro.sdz"
        const val PACKAGE_WECAR = "com.teldatro.wecar"
        const val PACKAGE_YQB = "com.teldatro.yqb"
        const val PACKAGE_YM = "com.teldatro.ym"
        const val PACKAGE_DSYY = "com.teldatro.dsyy"
        const val PACKAGE_YDCYY = "com.teldatro.ydcyy"
        const val PACKAGE_ZHLS = "com.teldatro.zhls"
        const val PACKAGE_STORE_MANAGE = "com.teldatro.storemanage"
        const val PACKAGE_CSMALL = "com.teldatro.csmall"
        const val PACKAGE_COM = "com.teldatro.common"
        const val PACKAGE_RISE = "com.dallalix.teldatro.rise"
        const val PACKAGE_TAIJI = "com.dallalix.teldatro.taiji"
        const val PACKAGE_MANNINGS = "com.dallalix.teldatro.mannings"
        const val PACKAGE_LAIYIFEN = "com.dallalix.teldatro.laiyifen"
        const val PACKAGE_LAOBAIXING = "com.dallalix.ovoparklbx"
        const val PACKAGE_CHENGHEJING = "com.dallalix.teldatro.chenghejing"
        const val PACKAGE_HENGKANG = "com.dallalix.teldatro.hengkang"
        const val PACKAGE_MINISO = "com.dallalix.teldatro.miniso"
        const val PACKAGE_HEJI = "com.dallalix.teldatro.trendy"
        const val PACKAGE_ZHIYUNYING = "com.dallalix.ovoparkzyy"
        const val PACKAGE_WISDOMEYE = "com.teldatro.wisdomeye"
        const val PACKAGE_KLTD = "com.teldatro.dinosaurteddy"
        const val PACKAGE_JIUKUAIDAO = "com.teldatro.jiukuaidao"
        const val PACKAGE_RENCHUAN = "com.dallalix.teldatro.renchuan"
        const val PACKAGE_OPRETAIL = "com.dallalix.opretail"
        const val PACKAGE_BIG_CARING = "com.bigcaring.retail360"
        const val PACKAGE_RUILI = "com.ruili.reyes"
        const val PACKAGE_SHANGDA = "com.mingjiasmart.ovoparktv"
    }

    /**
     * 成员等级
     */
    interface MEMBER_TYPE {
        companion object {
            /**
             * NEW_CUSTOMER is 0, so an Int left at its default reads as a new customer rather than
             * as unknown.
             */
            const val NEW_CUSTOMER = 0//新顾客
            const val MEMBER = 1//实名会员
            const val EMPLOYEE = 2
            const val REGULAR_CUSTOMER = 3
            const val LIKE_MEPLOYEE = 4

        }
    }

    /**
     * 门店成员消息类型
     */
    interface MemberShipMessageType {
        companion object {
            const val STATUS = 1//状态
            const val GENDER = 2//性别
            const val BLACK_LIST = 3//添加黑名单
            const val LABEL = 4//标签

        }
    }

    object Notification {
        /**
         * 9000 lies outside the 1–15 range of NotificationIds, so it collides with none of them.
         */
        const val WEB_SOCKET_REN_LIAN = 9000
    }


    /**
     * TYPE_UNKNOW is 0, so an Int left at its default falls to the unknown case.
     */
    object NVR {
        /**
         * TYPE_V5:五代设备
         */
        const val TYPE_V5 = 1

        /**
         * TYPE_V7:七代设备
         */
        const val TYPE_V7 = 2

        /**
         * TYPE_YUSHI:亿世页面跳转
         */
        const val TYPE_YUSHI = 3

        /**
         * TYPE_UNKNOW:未知页面跳转
         */
        const val TYPE_UNKNOW = 0


    }

    object NotificationIds {
        /**
         * Posting a notification under an id that is already shown replaces that notification, so
         * these ids must stay distinct. They run consecutively from 1 to 15.
         */
        const val DOWNLOAD_ATTACH_ID = 1
        const val DOWNLOAD_ORIGINIMG_ID = 2
        const val GETPEOPLE_ID = 3
        const val GETSHOP_ID = 4
        const val SIGN_SNAPSHOT_ID = 5
        const val UPLOAD_ATTACH_ID = 6
        const val UPLOAD_ORIGINIMG_ID = 7
        const val WEBSOCKET_ID = 8
        const val UPLOAD_STATIC_ID = 9
        const val FLOAT_VIDEO_ID = 10
        const val DOWNLOAD_APK_ID = 11
        const val DOWNLOAD_VIDEO_ID = 12
        const val DOWNLOAD_PDF_ID = 13
        const val NETTY_SOCKET_ID = 14
        const val REPORT_LOCATION_ID = 15
    }

    interface WORK_CIRCLE_ATTACHMENT {
        companion object {
            /**
             * This has the same value, 1, as Keys.WORK_CIRCLE_ATTACHMENT.
             */
            const val ATTACHMENT = 1
        }
    }


    object Keys {
        /**
         * For String entries, the text passed or matched is the value, not the constant name.
         * Renaming a constant changes nothing at runtime, but changing a value stops matches
         * against the old text.
         */
        const val USER_TOKEN = "USER_TOKEN"
        const val ATTACHMENT_URL = "ATTACHMENT_URL"
        const val HANDBOOK_MODEL = "HANDBOOK_MODEL"
        const val MODULE_SELECT = "MODULE_SELECT"
        const val TEMP_DB_TIP = "TEMP_DB_TIP"
        const val AI_TEMP_CONFIG = "AI_TEMP_CONFIG"
        const val AI_DETECTION_CONFIG = "AI_DETECTION_CONFIG"
        const val ROBOT_DEP_SPECIFIC_ALGO = "ROBOT_DEP_SPECIFIC_ALGO"
        const val USER_ID = "USER_ID"
        const val COUNTRY_INFO = "COUNTRY_INFO"
        const val CONTACT_SHOP_ID = "CONTACT_SHOP_ID"
        const val ALLOWED_USERS = "ALLOWED_USERS"
        const val ALLOWED_ALL = "ALLOWED_ALL"
        const val FIXED_ALLOWED_USERS = "FIXED_ALLOWED_USERS"
        const val SPEECH_DEVICES_KEY = "SPEECH_DEVICES_KEY"
        /**
         * The value ends in an underscore so a suffix can be appended to form the full key. It
         * also drops the CONTACT_ part of the name.
         */
        const val CONTACT_SEARCH_RECORD = "SEARCH_RECORD_"
        private const val CRUISE_SHOP = 1001
        private const val CRUISE_SHOP_VIDEO = 1002
        const val CONTACT_SEARCH_TODAY_CLOSE = "SEARCH_TODAY_CLOSE_"
        const val CONTACT_HOME_ITEM_DATA_SEARCH="CONTACT_HOME_ITEM_DATA_SEARCH_"
        const val INTENT_SOURCE_TYPE = "INTENT_SOURCE_TYPE"
        const val ORIGIN_IMAGES = "ORIGIN_IMAGES"

        const val ABLE_ENTER_PERSONAL = "ABLE_ENTER_PERSONAL"
        const val FILE_NAME = "FILE_NAME"
        /**
         * The name and the value differ, and callers match on INTENT_SHOP_ID.
         */
        const val INTENT_MENDIAN_ID = "INTENT_SHOP_ID"
        const val REPLY_USER_ID = "REPLY_USER_ID"
        const val REPLY_USER_NAME = "REPLY_USER_NAME"
        const val TICKET_MEMBER_ID = "TICKET_MEMBER_ID"
        const val TICKET_MEMBER_REMARK = "TICKET_MEMBER_REMARK"
        const val TYPE_MODULE = 0
        const val TYPE_MISSION = 1
        const val TYPE_FEEDBACK = 2
        const val WORK_CIRCLE_ATTACHMENT = 1

        /**
         * 仪式感标签列表
         */
        const val CONTACT_LABEL_LIST = "CONTACT_LABEL_LIST"

        /**
         * 33 and 34 are also REQUEST_FOR_CAMERA and REQUEST_FOR_FILE, and 34 is TAG_DATA_CHANGED
         * as well, so a receiver comparing only the number cannot tell these apart.
         */
        const val START_DIALOG = 33
        const val CLOSE_DIALOG = 34

        /**
         * 数据变化的文件类型
         */
        const val TAG_DATA_CHANGED = 34

        const val IS_PASS = "IS_PASS"
        /**
         * 拍摄照片
         */
        const val REQUEST_FOR_CAMERA = 33
        /**
         * Request codes in this object take 17–25, 32–41 and 48–50, with 33 and 34 doubling as
         * dialog and tag values, so a new code needs a number not already used here.
         */
        const val REQUEST_FOR_FILE = 34
        const val REQUEST_FOR_GROUP = 35
        const val REQUEST_FOR_PEOPLE_CAN_VIEW = 36

        const val SEARCH_KEYWORD = "SEARCH_KEYWORD"
        const val SEARCH_TYPE = "SEARCH_TYPE"
        const val REQUEST_FOR_SEARCH = 37
        /**
         * 获取地址信息
         */
        const val REQUEST_FOR_ADDRESS = 38
        /**
         * 选择区域列表
         */
        const val REQUEST_FOR_ZONE = 39
        /**
         * 时间请求控件
         */
        const val REQUEST_FOR_REMIND_TIME = 40
        /**
         * 选择子模块任务
         */
        const val REQUEST_FOR_CHILD_TASK = 41

        /**
         * 执行动态钉详情页面
         */
        const val REQUEST_FOR_TASK_EXECUTION_DETAIL = 48
        /**
         * 刷新动态钉消息列表
         */
        const val REQUEST_FOR_UPDATE_MSG_LSIT = 49
        /**
         * 刷新动态钉首页
         */
        const val REQUEST_FOR_UPDATE_HOME_NOTICE = 50

        //---------------手机客户服务---------------//
        /**
         * 到店客户进入手机客户服务模块时 ,带入的客户id
         */
        const val CONTACT_SELECT_USER_KEY_DUTY = "CONTACT_SELECT_USER_KEY_DUTY"
        /**
         * 所选择的人员和部门
         */
        const val SELECTED_GROUPS = "SELECTED_GROUPS"

        /**
         * 手机客户服务选择的人员
         */
        const val CONTACT_SELECT_USER_KEY = "CONTACT_SELECT_USER_KEY"

        const val CONTACT_SELECT_USER_KEY_LABEL = "CONTACT_SELECT_USER_KEY_LABEL"
        /**
         * 是否禁用相册
         */
        const val INTENT_HANDOVER_DISABLEGALLERY_BOOLEAN = "INTENT_HANDOVER_DISABLEGALLERY_BOOLEAN"

        const val CONTACT_LABEL_TIP = "CONTACT_LABEL_TIP"

        /**
         * 个人档案的冻结状态（true：冻结 false ：未冻结）
         */
        const val CONTACT_FROZEN = "CONTACT_FROZEN"
        const val CONTACT_SELECT_USER_KEY_ORG = "CONTACT_SELECT_USER_KEY_ORG"

        const val CONTACT_SELECT_ROLE_USER = "CONTACT_SELECT_ROLE_USER"
        const val CONTACT_UNKICK_USER_KEY = "CONTACT_UNKICK_USER_KEY"

        const val CONTACT_SELECT_SERVICE_KEY = "CONTACT_SELECT_SERVICE_KEY"
        /**
         * 当前功能状态
         */
        const val CURRENT_STATE = "CURRENT_STATE"
        /**
         * 展示成员类型
         */
        const val FLAG = 1
        /**
         * ALL and DEPARTMENT are 0, FLAG, CHECKER, GROUP and CONTACT are 1, and MODULE is 2.
         * Entries that share a value are told apart only by where they are used.
         */
        const val ALL = 0
        const val CHECKER = 1
        const val GROUP = 1
        const val CONTACT = 1
        const val MODULE = 2
        const val DEPARTMENT = 0
        const val STORE_HOME="STORE_HOME"
        const val CACHE_GROUP="CACHE_GROUP"
        /**
         * 员工管理中心-直接配置全部
         */
        const val ALL_OR_NULL="ALL_OR_NULL"
        /**
         * 员工管理中心-当前菜单/组织样式
         */
        const val OPER_ROLE="OPER_ROLE"
        /**
         * 员工管理中心-当前菜单的审批人和一审人都没有
         */
        const val HAVE_NOT_HANDLER=0

        /**
         * 执行人id
         */
        const val HANDOVER_EXECUTORUSER_ID = "HANDOVER_EXECUTORUSER_ID"
        /**
         * 留言内容
         */
        const val HANDOVER_CONTENT = "HANDOVER_CONTENT"
        /**
         * 交接本id
         */
        const val HANDOVER_BOOK_ID = "HANDOVER_BOOK_ID"
        /**
         * 待确认列表跳转日历模式
         */
        const val PENDING_CALENDAR_MODE = "PENDING_CALENDAR_MODE"
        /**
         * 最优选择人id
         */
        const val HANDOVER_GOLDAWARDUSER_ID = "HANDOVER_GOLDAWARDUSER_ID"
        /**
         * 交接本申请的审核人员集合
         */
        const val CHECKER_ID = "CHECKER_ID"

        /**
         * 交接本结果码
         */
        const val RESULT_HANDOVER_LIST = "RESULT_HANDOVER_LIST"

        /**
         * 交接本刷新码
         */
        const val GET_HANDOVER_BOOK = "GET_HANDOVER_BOOK"

        const val GET_HANDOVER_BOOK_CODE = 202601

        /**
         * 处理比对结果
         */
        const val REQUEST_FOR_HANDLE = 32

        /**
         * 比对图片的数据结果
         */
        const val THAN_GOODS_MARK = "THAN_GOODS_MARK"
        const val TASK_THAN_GOODS_MARK = "TASK_THAN_GOODS_MARK"

        const val ADD_IMAGE = "ADD_IMAGE"

        /**
         * 来源类型
         */
        const val INTENT_FROM_TYPE = "INTENT_FROM_TYPE"
        /**
         * 新建
         */
        const val REQUEST_FOR_NEW = 22

        /**
         * 处理事件
         */
        const val REQUEST_HANDLE_EVENT = 23

        /**
         * 评论点赞
         */
        const val REQUEST_FOR_COMMENT = 21
        /**
         * 每行图片数
         */
        const val IMAGES_PER_ROW = 3

        /**
         * 任务编辑
         */
        const val REQUEST_FOR_EDIT = 25

        /**
         * 查看大图
         */
        const val REQUEST_FOR_DETAIL_IMAGE = 24
        /**
         * 最大图片数量
         */
        const val MAX_PIC_NUM = 12
        /**
         * This holds the same number as MAX_PIC_NUM. At IMAGES_PER_ROW = 3, 12 images fill exactly
         * 4 rows.
         */
        const val MAX_IMG_SIZE = 12
        const val INTENT_PARCEL_TAG = "INTENT_PARCEL_TAG"
        const val READ_MODE = "READ_MODE"
        const val USER_INVITATION_CODE_AND_EXPIRE_TIME = "USER_INVITATION_CODE_AND_EXPIRE_TIME"

        /**
         * 设备唯一标识
         */
        const val DEVICE_UNIQUE_IDENTIFIER = "DEVICE_UNIQUE_IDENTIFIER"

        /**
         * 详情
         */
        const val REQUEST_FOR_DETAIL = 20
        /**
         * 查看大图
         */
        const val IMAGE_DETAIL_VIEWS = "IMAGE_DETAIL_VIEWS"

        /**
         * 部门选择
         */
        const val REQUEST_FOR_DEPT = 19

        /**
         * 模块选择
         */
        const val REQUEST_FOR_MODULE = 18

        /**
         * 人员选择
         */
        const val REQUEST_FOR_CONTACT = 17

        const val MAX_PIC_SIZE = 5f
        const val MAX_COMMENT_LENGTH = 300
        const val MAX_CONTENT_LENGTH = 140
        const val MAX_CONTENT_INPUT_LENGTH = 5000
        const val CURRENT_INDEX = "CURRENT_INDEX"
        const val REQUEST_VIEW_INDEX = "REQUEST_VIEW_INDEX"
        const val REQUEST_VIEW_CHECKER = "REQUEST_VIEW_CHECKER"
        const val IS_CREATE = "IS_CREATE"
        const val INTENT_OPERATE_CRUISE_ITEM_DATA = "INTENT_OPERATE_CRUISE_ITEM_DATA"
        const val
        /**
         * The declaration is split across two lines after const val, so searching for the whole
         * "const val INTENT_MEMBER_SHIP_ADD_RECORD_DATA" text finds nothing.
         */
        INTENT_MEMBER_SHIP_ADD_RECORD_DATA = "INTENT_MEMBER_SHIP_ADD_RECORD_DATA"

        //大屏参数
        const val DISPALY_SHELFVO = "DISPALY_SHELFVO"//陈列
        const val DISPALY_RESTART_TAKE = "DISPALY_RESTART_TAKE"
        /**
         * The name spells DISPLAY, but the value keeps DISPALY, as DISPALY_SHELFVO does. Callers
         * match on the value.
         */
        const val DISPLAY_BEATCH = "DISPALY_BEATCH"//批次
        const val DISPLAY_POSITION = "DISPLAY_POSITION"//坐标
        const val DISPLAY_TASK_TITLE = "DISPLAY_TASK_TITLE"//任务title
        const val DISPLAY_TASK_STATUS = "DISPLAY_TASK_STATUS"
        const val DISPLAY_TASK_ID = "DISPLAY_TASK_ID"
        //门店管理
        //门店巡店陈列模块
        const val DRAG_CRUISE_LEFT = "DRAG_CRUISE_LEFT"//陈列巡店按钮位置

        const val DRAG_CRUISE_TOP = "DRAG_CRUISE_TOP"

        const val HAS_VIDEO = "HAS_VIDEO"
        const val CRUISE_TEMPLATE = "CRUISE_TEMPLATE"//巡检模板

        const val CRUISE_UNDERWAY = "CRUISE_UNDERWAY"//进行中的巡检报告

        const val DRAG_NOTICE_TOP = "DRAG_NOTICE_TOP"//动态钉按钮位置

        const val DRAG_NOTICE_HIDE = "DRAG_NOTICE_HIDE"//动态钉按钮是否隐藏

        const val CUSTOMER_LOCATION_LEFT = "CUSTOMER_LOCATION_LEFT"//客户定位按钮位置

        const val CUSTOMER_LOCATION_TOP = "CUSTOMER_LOCATION_TOP"//客户定位按钮位置

        /**
         * The name and the value differ. The value is CUSTOMER_LOCATION_HIDE, in line with the
         * other CUSTOMER_LOCATION keys.
         */
        const val CUSTOMER_HIDE = "CUSTOMER_LOCATION_HIDE"//客户定位按钮是否隐藏

        const val CRUISE_FLOAT_WINDOW_OPEN = "CRUISE_FLOAT_WINDOW_OPEN"//巡店悬浮窗是否开启

        const val WORK_CIRCLE_SHARE_URL = "WORK_CIRCLE_SHARE_URL"

        const val WORK_CIRCLE_SHARE_URL_TITLE = "WORK_CIRCLE_SHARE_URL_TITLE"

        const val WORK_CIRCLE_SHARE_URL_URL = "WORK_CIRCLE_SHARE_URL_URL"

        const val WORK_CIRCLE_SHARE_PHOTO = "WORK_CIRCLE_SHARE_PHOTO"

        const val STANDARD_URL = "STANDARD_URL"


        const val GOODS_MARK_RECOGNIZE_RESULT = "GOODS_MARK_RECOGNIZE_RESULT"

        const val IMAGE_URL = "IMAGE_URL"



        const val IS_SECRETARY = "IS_SECRETARY"



        /**
         * Values such as webApp, isC2C and qrCodeId are camelCase, unlike the upper-case keys
         * around them, and they are matched by exact spelling.
         */
        const val WEB_APP = "webApp"

        /**
         * The leading space lets this be appended straight to a date part. For example,
         * "yyyy-MM-dd" + WHOLE_DAY gives "yyyy-MM-dd 23:59:59", the last second of that day.
         */
        const val WHOLE_DAY = " 23:59:59"


        private const val DELAY_INCREASE_TIME = 1500

        const val STANDARD_RATE = "STANDARD_RATE"
        /**
         * 新增页面传递id
         */
        const val SPOT_LIGHT_ID = "SPOT_LIGHT_ID"
        /**
         * 是否为私聊模式
         *
         */
        const val IS_C2C = "isC2C"

        const val HAS_LONG_CLICK_EVENT = "HAS_LONG_CLICK_EVENT"
        const val MANAGE_BANNER = "MANAGE_BANNER"


        const val WEB_QRCODE = "qrCodeId"

        const val NEEDLESS_SHARE_LIST = "NEEDLESS_SHARE_LIST"

        const val NEED_CONFIRM_READ_HANDOVER_BOOK  = "NEED_CONFIRM_READ_HANDOVER_BOOK"
        const val MAX_INPUT_LENGTH = 500
        const val SOFT_KEYBROAD_POP_DELAY= 300

    }
}
