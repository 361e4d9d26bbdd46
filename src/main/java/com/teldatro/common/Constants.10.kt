package com.teldatro.common

// Nested objects of constant keys and codes for video, video tags, watermark permissions,
// websocket message types, work circles, work orders and Xinfa.
object Constants {

    /**
     * 视频
     */
    object Video {
        /**
         * Player kinds 0 and 1 are the same numbers as the states VIDEO_PREPARING and
         * VIDEO_LOADING, so context has to say which set a value belongs to.
         */
        const val VIDEO_TELDATRO_PLAYER = 0
        const val VIDEO_THIRD_PLAYER = 1
        const val VIDEO_PREPARING = 0
        /**
         * Play states run from -1 to 6, with -1 sitting below the VIDEO_PREPARING value of 0.
         */
        const val VIDEO_IDLE = -1
        const val VIDEO_LOADING = 1
        const val VIDEO_START_PLAY = 2
        const val VIDEO_PAUSE = 3
        const val VIDEO_OFFLINE = 4
        const val VIDEO_EZPLAYER = 5
        /**
         * This has the same value 5 as VIDEO_EZPLAYER, so one `when` over one variable cannot tell
         * the two apart.
         */
        const val VIDEO_STOP = 5
        const val VIDEO_FAILED = 6
        const val INTENT_TAG_FROM = "INTENT_TAG_FROM"
        const val INTENT_TAG_POS = "INTENT_TAG_POS"
        const val INTENT_TAG_FROM_CURRENT_SHOP = "INTENT_TAG_FROM_CURRENT_SHOP"
        /**
         * The key string "SHOP_TIME_ZONE" differs from the constant name, so anything reading the
         * extra by its literal must use the string value.
         */
        const val INTENT_TAG_TIME_ZONE = "SHOP_TIME_ZONE"

        const val INTENT_FROM_STATION = "INTENT_FROM_STATION"
        const val INTENT_FROM_PARK = "INTENT_FROM_PARK"
        const val INTENT_FROM_MINE = "INTENT_FROM_MINE"
        const val INTENT_FROM_GLANCE = "INTENT_FROM_GLANCE"
        const val INTENT_FROM_HOME_STORE_VIDEO = "INTENT_FROM_HOME_STORE_VIDEO"
        const val INTENT_FROM_PROBLEM = "INTENT_FROM_PROBLEM"


        const val INTENT_DEVICE_ID = "INTENT_DEVICE_ID"
        const val INTENT_DEVICE_LIST_CACHE = "INTENT_DEVICE_LIST_CACHE"
        /**
         * Both keys are stored as "INTENT_SHOP_ID" and "INTENT_SHOP_NAME", not under the MENDIAN
         * names.
         */
        const val INTENT_MENDIAN_ID = "INTENT_SHOP_ID"
        const val INTENT_MENDIAN_NAME = "INTENT_SHOP_NAME"
        //是否进行智能分析
        const val INTENT_AI_AUDIT = "INTENT_AI_AUDIT"


        const val INTENT_PRESET_NO = "INTENT_PRESET_NO"
        const val INTENT_ORIENTATION_LEFT = "INTENT_ORIENTATION_LEFT"


        const val INTENT_START_TIME = "INTENT_START_TIME"
        const val INTENT_END_TIME = "INTENT_END_TIME"
        const val INTENT_CATCH_TIME = "INTENT_CATCH_TIME"
        const val INTENT_ALARM_ID = "INTENT_ALARM_ID"
        const val INTENT_BOOLEAN = "INTENT_BOOLEAN"

        //长按摇杆时灵巧触发开始和结束事件
        const val LC_ON_CLICK = 9876653
        /**
         * This sits next to LC_ON_CLICK, and the range 9876651 to 9876655 also holds the playback
         * loading codes, so a new code must avoid all five.
         */
        const val LC_ON_CLICK_LONG_START = 9876654
        const val LC_ON_CLICK_LONG_END = 9876655

        const val VIDEO_LC_PLAYER = 64
        /**
         * The value 3 is the same as VIDEO_PAUSE and VIDEO_ACCESS_TYPE_RTSP.
         */
        const val VIDEO_ULU_PLAYER = 3
        /**
         * Third-party type codes are Strings and must be compared as strings. The string "3" is
         * not equal to the Int VIDEO_ULU_PLAYER.
         */
        const val VIDEO_THIRD_TYPE_ULU = "3"
        const val VIDEO_THIRD_TYPE_TELDATRO = "0"
        const val VIDEO_THIRD_TYPE_FR3 = "11"
        const val VIDEO_THIRD_TYPE_FR3_P1 = "41"
        const val VIDEO_THIRD_TYPE_PC4 = "7"
        /**
         * This one is an Int, unlike its String siblings, so matching it against a string type
         * needs a conversion, for example 62 becomes "62".
         */
        const val VIDEO_THIRD_TYPE_EZPLAYER = 62
        const val VIDEO_THIRD_TYPE_YUSHI_IPC = "21"
        const val VIDEO_THIRD_TYPE_NET_MANAGER = "22"
        const val VIDEO_THIRD_TYPE_GB28181 = "51"
        const val VIDEO_THIRD_TYPE_OSS = "2333"
        const val VIDEO_D_TYPE_KEDA = "1"

        /**
         * These two codes take the values just below LC_ON_CLICK and share its range.
         */
        const val VIDEO_LC_PLAY_BACK_START_LOADING = 9876652
        const val VIDEO_LC_PLAY_BACK_EDD_LOADING = 9876651

        const val VIDEO_TYPE = "VIDEO_TYPE"
        const val VIDEO_AUDIO = "VIDEO_AUDIO"
        const val VIDEO_IMAGE = "VIDEO_IMAGE"
        const val VIDEO_NORMAL = "VIDEO_NORMAL"
        const val VIDEO_FLV = "VIDEO_FLV"
        const val VIDEO_FLV_START_TIME = "VIDEO_FLV_START_TIME"
        const val VIDEO_ACCESS_TYPE_RTSP = 3
        /**
         * Source codes run from 10001 to 10005, well above the play-state and player values.
         */
        const val VIDEO_FROM_NORMAL = 10001
        const val VIDEO_FROM_CRUISE = 10002
        const val VIDEO_FROM_SCENE_SETTING = 10003
        const val VIDEO_FROM_TICKET = 10004
        const val VIDEO_FROM_IPC = 10005


    }

    object VideoTags {
        const val INTENT_TAG_POSITION = "INTENT_TAG_POSITION"
    }

    object WaterMarkPermission {
        /**
         * Page codes are the strings "1" to "5". The three constants below them are keys, not page
         * codes.
         */
        const val DATA_CENTER: String = "1"
        const val STORE_LIST = "2"
        const val POS_LIST = "3"
        const val STORE_HOME = "4"
        const val NEW_FLOW = "5"

        const val BLACKLIST_WATER_MARK_IS_OPEN = "BLACKLIST_WATER_MARK_IS_OPEN"
        const val FACE_VIP_WATER_MARK_IS_OPEN = "FACE_VIP_WATER_MARK_IS_OPEN"
        const val RECEPTION_WATER_MARK_IS_OPEN = "RECEPTION_WATER_MARK_IS_OPEN"
    }

    object WebsocketMessageType {
        const val HOME_STRONG_REMIND_MSG = 141
        const val NEW_PROBLEM = 1000
        const val SYSTEM_NOTIFY = 1002
        const val HAS_HANDLED = 1006
        const val OVER_TIME_TYPE = 1008
        const val MSG_REFRESH = 5001 //刷新B5的列表
        const val MSG_NOTICE = 5002
        const val TODO_NOTICE = 5005
        const val MSG_UPDATE = 5004 //刷新所选页面的列表
        const val TODO_UPDATE: Int = 5006 // 待办应用刷新通知
        const val TODO_WORK_BENCH = 5101 //工作台点击刷新服务
        const val XINFA_MESSAGE_WARNING = 992 //心法巡查到店客流提醒
        const val MEMBER_SHIP_REMIND = 9004
        const val BLACK_LIST_TYPE = 9005
        const val BLACK_LIST_TYPE_HUAWEI = 9006
        const val TODO_CHECK = 9007
        const val TODO_MATERIAL_WATERMARK_PROCESS_SUCCESS = 7001
    }


    /**
     * 工作圈
     */
    object WorkCircle {
        //保存当前的Tab
        const val SP_KEY_CURRENT_TAB_TAG = "SP_KEY_CURRENT_TAB_TAG"

        //模板类型
        const val MOUDLE_TYPE_MODULE = 0
        const val MOUDLE_TYPE_MISSION = 1
        const val MOUDLE_TYPE_FEEDBACK = 2
        const val MOUDLE_TYPE_SUGGESTION = 3
        const val MOUDLE_TYPE_GOLD_APPROVE = 4
        const val MOUDLE_TYPE_GOLD_APPRECIATION = 5

        //金点子的审批状态
        const val GOLD_APPRECIATION_STATUS_CHECK = 0
        const val GOLD_APPRECIATION_STATUS_PASS = 1
        const val GOLD_APPRECIATION_STATUS_REFUSE = -1
        const val GOLD_APPRECIATION_STATUS_ONE_MONTH = 3
        const val GOLD_APPRECIATION_STATUS_THREE_MONTH = 4

        /*****sub item type*********/
        const val SUB_ITEM_TYPE_MULTI_INPUT = 1
        const val SUB_ITEM_TYPE_DATE = 2
        const val SUB_ITEM_TYPE_CALCULATE_RESULT = 12
        const val SUB_ITEM_TYPE_SINGLE_TEXT: Int = 14
        const val SUB_ITEM_TYPE_MULTI_CHECKBOX = 4
        const val SUB_ITEM_TYPE_IMAGE = 5
        const val SUB_ITEM_TYPE_NUMBER_INPUT = 6
        const val SUB_ITEM_TYPE_SINGLE_CHECKBOX = 7
        const val SUB_ITEM_TYPE_SELECT_PROJECT = 8
        const val SUB_ITEM_TYPE_IMAGE_INPUT = 9

        const val SUB_ITEM_TYPE_SIGNATURE = 20
        const val SUB_ITEM_TYPE_INVOICE: Int = 21
        const val SUB_ITEM_TYPE_SPILITE_LINE = 22
        const val SUB_ITEM_TYPE_VIDEO = 23


        /******** 传值 *************/
        const val TRANSIT_MODULE_TYPE = "TRANSIT_MODULE_TYPE"
        const val TRANSIT_MODULE_ID = "TRANSIT_MODULE_ID"
        const val TRANSIT_MODULE_NAME = "TRANSIT_MODULE_NAME"
        const val TRANSIT_SHOP_IDS = "TRANSIT_SHOP_IDS"
        const val TRANSIT_SHOP_NAME = "TRANSIT_SHOP_NAME"
        const val TRANSIT_TARGET_HANDOVER_BOOK_ID = "TRANSIT_TARGET_HANDOVER_BOOK_ID"
        const val TRANSIT_BOOLEAN_IS_FROM_WORKCIRCLE_COPY_AND_CREATE = "TRANSIT_BOOLEAN_IS_FROM_WORKCIRCLE_COPY_AND_CREATE"
        const val TRANSIT_BOOLEAN_IS_FROM_WORKCIRCLE_APPRECIATION = "TRANSIT_BOOLEAN_IS_FROM_WORKCIRCLE_APPRECIATION"
        const val TRANSIT_APPRECIATED_USER_ID = "TRANSIT_APPRECIATED_USER_ID"
        const val TRANSIT_APPRECIATED_USER_NAME = "TRANSIT_APPRECIATED_USER_NAME"

        /**
         * Keys are case-sensitive, and this value is mixed case, unlike the other TRANSIT keys.
         */
        const val TRANSIT_BOOLEAN_IS_USEDRAFT = "transit_BOOLEAN_is_usedraft"


        const val TRANSIT_INVOICE_OBJ = "TRANSIT_INVOICE_OBJ"
        const val TRANSIT_INVOICE_LIST = "TRANSIT_INVOICE_LIST"
    }

    object WorkOrderType {
        const val WORK_ORDER_TYPE = "work_order_type"
        const val DEFAULT_MODULE_NAME = "cluing"
        const val STORE_MODULE_NAME = "dept"
        const val ORDER_NODE_NONE = 0
        const val ORDER_TYPE_REPAIRS = 1//维修工单
        const val ORDER_TYPE_QUALITY_TESTING = 2//质检工单

        const val DICT_TYPE_CUSTOMER_INDUSTRY = "customer_industry"


        //质检单节点
        const val QUALITY_TESTING_NODE_COMMIT = 10
        const val QUALITY_TESTING_NODE_CONFIRM = 11
        const val QUALITY_TESTING_NODE_SEND = 12
        const val QUALITY_TESTING_NODE_RECEIVE = 13
        const val QUALITY_TESTING_NODE_DESTROY = 14
        const val QUALITY_TESTING_NODE_COMPLETE = 15

        const val MY_ORDER = 0
        const val PENDING_ORDER = 1

        //常量
        const val ACTION_STATUS_TO_BE_ACTIVATED = 0 //待激活
        const val ACTION_STATUS_PENDING = 1 //待办
        const val ACTION_STATUS_PROCESSED = 2 //已处理
        const val ACTION_STATUS_COPIED = 3 //已抄送
        const val ACTION_STATUS_INITIATED = 4  //已发起
        const val ACTION_STATUS_REJECT_REFILL = 5 //驳回可重填


        const val INTENT_DYNAMIC_MY_ORDER = 1
        const val INTENT_DYNAMIC_HANDLE_ORDER = 2
        const val INTENT_DYNAMIC_CREATE_ORDER = 3


        //列表筛选条件
        const val SP_FORM_LIST_CURRENT_SORT_VALUE_HANDLE_ORDER = "SP_FORM_LIST_CURRENT_SORT_VALUE_HANDLE_ORDER"
        const val SP_FORM_LIST_CURRENT_SORT_VALUE_MY_ORDER = "SP_FORM_LIST_CURRENT_SORT_VALUE_MY_ORDER"

        //云表单
        const val MAINTENANCE_REASON_TYPE = "maintenance_reason_type"
        const val PROBLEM_DIFFICULTY_TYPE = "problem_difficulty_type"
        const val CALL_TIME_TYPE = "call_time_type"
        const val EXPENSES_BEARING_TYPE = "expenses_bearing_type"
        const val SP_NAME_CRM_ORDER = "SP_NAME_CRM_ORDER"
        const val SP_PARAMS_NAME_USER_DEPT_OBJECT = "SP_PARAMS_NAME_USER_DEPT_OBJECT"
        const val SP_PARAMS_NAME_USER_WECHAT = "SP_PARAMS_NAME_USER_WECHAT"
        const val INTENT_DYNAMIC_FORM_INFO_DATA = "INTENT_DYNAMIC_FORM_INFO_DATA"
        const val INTENT_DYNAMIC_FORM_CLUE_INFO_DATA = "INTENT_DYNAMIC_FORM_CLUE_INFO_DATA"
        const val INTENT_DYNAMIC_FORM_APPLICATION_ID = "INTENT_DYNAMIC_FORM_APPLICATION_ID"
        const val INTENT_DYNAMIC_FORM_MESSAGE_ID = "INTENT_DYNAMIC_FORM_MESSAGE_ID"
        const val INTENT_FORM_TYPE_INFO_DATA = "INTENT_FORM_TYPE_INFO_DATA"
        const val INTENT_INT_FORM_ID = "INTENT_INT_FORM_ID"
        const val INTENT_INT_DYNAMIC_FORM_PAGE_TYPE = "INTENT_INT_DYNAMIC_FORM_PAGE_TYPE"
        /**
         * The stored key leaves out the "INT_" in the constant name.
         */
        const val INTENT_INT_DYNAMIC_FORM_PURVIEW = "INTENT_DYNAMIC_FORM_PURVIEW"

        //工单控件类型
        const val DYNAMIC_FORM_ITEM_TYPE_TEXT = "text"
        const val DYNAMIC_FORM_ITEM_TYPE_AMOUNT = "amount"
        const val DYNAMIC_FORM_ITEM_TYPE_PHONE = "phone"

        const val DYNAMIC_FORM_ITEM_TYPE_QRCODE = "qrCode"

        const val DYNAMIC_FORM_ITEM_TYPE_DEPARTMENT = "department"
        const val DYNAMIC_FORM_ITEM_TYPE_USER = "user"

        const val DYNAMIC_FORM_ITEM_TYPE_FORMULA = "formula"
        const val DYNAMIC_FORM_ITEM_TYPE_LOGIC = "logic"

        const val DYNAMIC_FORM_ITEM_TYPE_DATETIME = "datetime"
        const val DYNAMIC_FORM_ITEM_TYPE_STAR = "star"
        const val DYNAMIC_FORM_ITEM_TYPE_IMAGE = "image"
        const val DYNAMIC_FORM_ITEM_TYPE_FILE = "file"
        const val DYNAMIC_FORM_ITEM_TYPE_CHECKBOX = "checkbox"

        const val DYNAMIC_FORM_ITEM_TYPE_CLASSIFY = "classify"

        /**
         * The control type for a node is the string "layout".
         */
        const val DYNAMIC_FORM_ITEM_TYPE_NODE = "layout"

        const val DYNAMIC_FORM_ITEM_TYPE_TABLE_BOX = "tableBox"

        const val DYNAMIC_FORM_ITEM_TYPE_GOODS = "goods"
        const val DYNAMIC_FORM_ITEM_TYPE_STORE = "store"

        const val DYNAMIC_FORM_ITEM_TYPE_PRODUCT = "product"

        const val DYNAMIC_FORM_ITEM_TYPE_PURVEYOR = "purveyor"
        const val DYNAMIC_FORM_ITEM_TYPE_SUPPLIER = "supplier"

        const val DYNAMIC_FORM_ITEM_TYPE_EXPRESS = "express"
        const val DYNAMIC_FORM_ITEM_TYPE_EXPRESS_NO = "expressNo"
        const val DYNAMIC_FORM_ITEM_TYPE_REIMBURSEMENT_DETAIL = "reimbursementDetail"

        const val DYNAMIC_FORM_ITEM_TYPE_REIMBURSER = "reimburser"
        const val DYNAMIC_FORM_ITEM_TYPE_LOAN_AMOUNT = "loanAmount"
        const val DYNAMIC_FORM_ITEM_TYPE_BANKCARD = "bankCard"
        const val DYNAMIC_FORM_ITEM_TYPE_JOB_NUMBER = "jobNumber"
        const val DYNAMIC_FORM_ITEM_TYPE_STORETYPE = "storeType"
        const val DYNAMIC_FORM_ITEM_TYPE_STORE_ADDRESS = "storeadress"

        //Intent
        const val INTENT_BOOLEAN_ENABLE_QUERY = "INTENT_BOOLEAN_ENABLE_QUERY"
        const val INTENT_BOOLEAN_NEED_REQUEST_DETAIL = "INTENT_BOOLEAN_NEED_REQUEST_DETAIL"
        const val INTENT_ORDER_DETAIL = "INTENT_ORDER_DETAIL"
        const val INTENT_STRING_ORDER_STATE = "INTENT_STRING_ORDER_STATE"
        const val INTENT_STRING_FIELD_JSON_STR = "INTENT_STRING_FIELD_JSON_STR"
        const val INTENT_INT_KEY_SHOW_TAB_INDEX = "INTENT_INT_KEY_SHOW_TAB_INDEX"
        const val INTENT_INT_KEY_SHOW_STATUS_TAB_INDEX = "INTENT_INT_KEY_SHOW_STATUS_TAB_INDEX"

        const val DYNAMIC_FORM_ACTION_USER_NODE_FINISH = 0
        const val DYNAMIC_FORM_ACTION_USER_NODE_START = 1
        const val DYNAMIC_FORM_ACTION_USER_NODE_CONDITION = 2
        const val DYNAMIC_FORM_ACTION_USER_NODE_CHECK = 3
        const val DYNAMIC_FORM_ACTION_USER_NODE_HANDLE = 4
        const val DYNAMIC_FORM_ACTION_USER_NODE_COPY = 5

        /**
         * The values 1, 2 and 4 are distinct bits, so an OR of any of them can still be split back
         * apart.
         */
        const val DYNAMIC_FORM_PRIVILEGE_TYPE_HIDE = 1 // 隐藏
        const val DYNAMIC_FORM_PRIVILEGE_TYPE_WRITE = 2 //可写
        const val DYNAMIC_FORM_PRIVILEGE_TYPE_READ = 4 // 可读


        //工单操作类型
        const val OPERATION_TYPE_REFUSE = 0
        const val OPERATION_TYPE_PASS = 1
        const val OPERATION_TYPE_RESIGN = 2
        const val OPERATION_TYPE_REFUSE_TO_LAST_NODE = 3

        /**
         * Order states are Strings, not the Int ACTION_STATUS codes.
         */
        const val WORK_ORDER_STATE_HANDLING = "1"
        const val WORK_ORDER_STATE_FINISH = "2"
        const val WORK_ORDER_STATE_REFUSE = "3"
        const val WORK_ORDER_STATE_MY_DRAFT = "4"
        /**
         * This has the same value "4" as WORK_ORDER_STATE_MY_DRAFT, so a check on "4" matches
         * both.
         */
        const val WORK_ORDER_STATE_WAITING = "4" //工单处理状态，待我处理
        /**
         * The value "-1" is a string and is not the Int ACTION_STATUS_DRAFT.
         */
        const val WORK_ORDER_STATE_AT_ME = "-1" //工单处理状态，抄送我

        /**
         * The negative codes extend ACTION_STATUS, which here covers -2 to 11 with no repeats.
         */
        const val ACTION_STATUS_DRAFT = -1//草稿
        const val ACTION_STATUS_APPLY = -2//申请

        //1待提交，2已提交, 3待取货，4已取货，5暂停，6寄回，7已完成
        const val WORK_ORDER_LOGISTICS_STATE_TYPE: String = "logistics_state"
        // 物流方式
        const val WORK_ORDER_LOGISTICS_TYPE: String = "logistics"
        // 处理方式
        const val WORK_ORDER_HANDLING_TYPE: String = "handling_type"
        // 问题类型
        const val WORK_ORDER_QUESTION_TYPE: String = "store_problem_type"
        // 货损分类
        const val WORK_ORDER_FOREIGN_BODY_TYPE: String = "foreign_body_type"
        // 货损备注
        const val WORK_ORDER_FOREIGN_BODY_REMARK_TYPE: String = "foreign_body_remark"
        // 质检规格
        const val WORK_ORDER_SPECIFICATION: String = "quality_spec"

        // 扫描加签
        const val ACTION_STATUS_PRE_ADD_SIGN = 9
        const val ACTION_STATUS_AFTER_ADD_SIGN = 10
        // 扫描转签
        const val ACTION_STATUS_TRANSFER_SIGN = 11

        // 工单被转他人处理
        const val ACTION_STATUS_OTHER_PROCESSED = 7

        //跳过终审节点
        const val ACTION_STATUS_FORWARD_SKIP = 6

        //申请人撤回工单
        const val ACTION_STATUS_APPLY_CANCEL = 8


        //附件类型
        const val ATTACH_TYPE_PIC: Int = 1
        const val ATTACH_TYPE_ZIP: Int = 2
        const val ATTACH_TYPE_OFFICE: Int = 3
        const val ATTACH_TYPE_INSTALL: Int = 4
        const val ATTACH_TYPE_MEDIA: Int = 5
        const val ATTACH_TYPE_OTHER: Int = 6


    }

    object Xinfa {
        const val INTENT_KEY_STRING_MISSION_NAME_LIST: String = "INTENT_KEY_STRING_MISSION_NAME_LIST"
        const val INTENT_KEY_STRING_DEVICE_INFO_JSON: String = "INTENT_KEY_STRING_DEVICE_INFO_JSON"
        const val INTENT_KEY_STRING_MESSAGE: String = "INTENT_KEY_STRING_MESSAGE"
    }
}
