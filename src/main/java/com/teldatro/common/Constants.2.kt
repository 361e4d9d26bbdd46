package com.teldatro.common

/**
 * Groups the constants in nested objects, so callers reach them by path without creating an
 * instance, as in Constants.CruiseType.LIVE_CHECK_PLAN.
 */
class Constants {
    /**
     * These members are plain val, not const val, so they are not compile-time constants and
     * cannot be used in annotations. From Java they are reached through a getter on INSTANCE, not
     * as static fields. The error codes below are strings such as "-1", so they must be compared
     * as text, not parsed as numbers.
     */
    object WebBusinessSign {
        /**
         * 打开网页
         */
        val OPEN_EXTERNAL = "open_external"
        /**
         * 复制
         */
        val CLIPBOARD_WRITE = "clipboard_write"
        /**
         * 关闭弹窗
         */
        val WIN_CLOSE = "win_close"
        /**
         * 模版选择
         */
        val CHOOSE_MOBXTC = "choose_mobxtc"
        /**
         * 文件选择
         */
        val CHOOSE_FILE = "choose_file"
        /**
         * 相册选择(目前仅适用于考勤中，H5选择器相册多选接口)
         */
        val CHOOSE_GALLERY_RECORD = "choose_gallery_record"
        /**
         * 微信支付
         */
        val REQUEST_PAYMENT = "request_payment"
        /**
         *电子发票
         */
        val REQUEST_INVOICE = "request_invoice"

        /**
         * 拨号
         */
        val MAKE_PHONE_CALL = "make_phone_call"

        /**
         * 视频选择
         */
        val CHOOSE_VIDEO = "choose_video"

        /**
         * 拼图编辑
         */
        val CNVS_JOING_CHOOSEPIC = "cnvs_joing_choosepic"

        /**
         * 自由截取
         */
        val CNVS_SPWH = "cnvs_spwh"

        /**
         * 获取当前地图坐标
         */
        val GEOLOCATION = "geolocation"

        /**
         * 打开地图导航
         */
        val GEOLOCATION_IN_MAP = "geolocation_in_map"

        /**
         * 相册选择
         */
        val CHOOSE_PIC = "choose_pic"

        /**
         * -1 系统错误
         */
        val COMMON_SYSTEM_ERROR = "-1"

        /**
         * -10000  无调用权限
         */
        val COMMON_NO_PERMISSION = "-10000"

        /**
         * -10001  api处理异常
         */
        val COMMON_API_ERROR = "-10001"

        /**
         * -10002  api不存在
         */
        val COMMON_API_NOT_FOUND = "-10002"

        /**
         * -10005  通信失败：one_pass_id不存在
         */
        val COMMON_NO_ONEPASS = "-10005"

        /**
         * -10006  无法获取当前地图坐标
         */
        val COMMON_NO_LOCATION = "-10006"

        /**
         * -10007  获取当前地图坐标超时
         */
        val COMMON_LOCATION_TIME_OUT = "-10007"

        /**
         * -10008  标示通信失败：用户信息不存在
         */
        val COMMON_NO_USER = "-10008"
    }

    /**
     * GRAY and GREEN are plain ints, 0 and 1. Nothing here ties them to any colour resource.
     */
    object Display{
        const val GRAY = 0
        const val GREEN = 1
    }
    /**
     * The values run 0, 1, 2 with no gaps. Keep them distinct if one is added.
     */
    object TrendFilterType{
        const val PASS_RATE = 0
        const val WORK_TIME = 1
        const val WORK_STRENGTH = 2
    }


    /**
     * These are the int forms of three plan types. CruiseShop below holds string forms under the
     * same names, for example LIVE_CHECK_PLAN. Nothing here links the two, so a new plan type has
     * to be added to both by hand.
     */
    object CruiseType {
        const val LIVE_CHECK_PLAN = 0
        const val REMOTE_CHECK_PLAN = 1
        const val DEP_CHECK_PLAN = 2
    }

    /**
     * Every value is spelled exactly like its constant name. Renaming a constant without changing
     * its string, or the reverse, breaks that match.
     */
    object CruiseShop {
        const val INSPECTION_PLAN = "INSPECTION_PLAN"
        const val INSPECTION_DISPATCH_CREATE = "INSPECTION_DISPATCH_CREATE"
        const val INSPECTION_DISPATCH_DEADLINE_REMINDER = "INSPECTION_DISPATCH_DEADLINE_REMINDER"
        const val DISPLAY_CENTER = "DISPLAY_CENTER"
        const val LIVE_CHECK_PLAN = "LIVE_CHECK_PLAN"
        const val DEP_CHECK_PLAN = "DEP_CHECK_PLAN"
        const val REMOTE_CHECK_PLAN = "REMOTE_CHECK_PLAN"
        const val DISPLAY_PLAN = "DISPLAY_PLAN"
        const val READ_PLAN = "READ_PLAN"
        const val EXECUTE_PLAN = "EXECUTE_PLAN"
        const val DEPT_INFO = "DEPT_INFO"
        const val PROGRESS_INFO = "PROGRESS_INFO"
        const val CHECK_AUDIT = "CHECK_AUDIT"
    }

    /**
     * The constants sit in the companion of an interface, so they are read as
     * Constants.CrmType.NAME without an implementing class.
     */
    interface CrmType {
        companion object {
            /**
             * CRM 查看审批信息
             */
            const val REQUEST_CODE_CRM_APPROVE = 203


            /**
             * CRM 编辑发票
             */
            const val REQUEST_CODE_EDIT_INVOICE = 202

            /**
             * CRM 跟新合同列表
             */
            const val REQUEST_CODE_UPDATE_CONTRACT_LIST = 201
            /**
             * CRM 附件
             */
            const val REQUEST_CODE_FOR_COMMENT = 200


            /**
             * CRM 合同审核流程页面
             */
            const val CONTRACT_SUBMIT = "contract_submit"

            /**
             * 客户summary
             */
            const val INTENT_CRM_INT_CUSTOMER_ID = "INTENT_CRM_INT_CUSTOMER_ID"

            /**
             * 线索商机 summary
             */
            const val INTENT_CRM_INT_CLUE_ID = "INTENT_CRM_INT_CLUE_ID"

            /**
             * 线索商机 类型
             */
            const val INTENT_CRM_INT_CLUE_TYPE = "INTENT_CRM_INT_CLUE_TYPE"


            /**
             * CRM 填报页面
             */
            const val INTENT_CRM_OBJECT_AGENT_INFO = "INTENT_CRM_OBJECT_AGENT_INFO"
            /**
             * CRM 客户填报 客户信息
             */
            const val INTENT_CRM_OBJECT_CUSTOMER_INFO = "INTENT_CRM_OBJECT_CUSTOMER_INFO"
            /**
             * CRM 合同详情
             */
            const val INTENT_CRM_OBJECT_CONTRACT_INFO = "INTENT_CRM_OBJECT_CONTRACT_INFO"
            /**
             * CRM 门店详情
             */
            const val INTENT_CRM_OBJECT_STORE_INFO = "INTENT_CRM_OBJECT_STORE_INFO"
            /**
             * CRM 门店门店id
             */
            const val INTENT_CRM_INT_STORE_ID = "INTENT_CRM_INT_STORE_ID"

            /**
             * CRM 工单详情
             */
            const val INTENT_KEY_INT_TRANSIT_ID = "INTENT_KEY_INT_TRANSIT_ID"
            /**
             * CRM keyBoard
             */
            const val FORM_APPLICATION_CRM = "FORM_APPLICATION_CRM"
            /**
             * CRM 正式合同
             */
            const val FORMAL_CONTRACT = "1"
            /**
             * CRM 非正式合同
             */
            const val INFORMAL_CONTRACT = "2"
            /**
             * CRM 三方续费合同
             */
            const val RENEWAL_CONTRACT = "3"

            /**
             * CRM 不需要提报
             */
            const val INFO_SERVER = "1"
            /**
             * CRM 需要提报
             */
            const val INFO_BUILD = "2"
            /**
             * CRM 需要提报
             */
            const val INFO_MACHINE = "4"

            // CRM 表单类型数据ID
            const val INTENT_KEY_STRING_DATAID = "INTENT_KEY_STRING_DATAID"

            /**
             * These are short lowercase tags, unlike the INTENT_KEY_* strings around them. They
             * must not repeat any other key used in the same place.
             */
            const val CLOSE_SCREEN = "close_screen"
            const val SEARCH = "search"
            const val SCREEN = "screen"
            const val SCREEN_SUBMIT = "screen_submit"
            const val CLOSE_ADD = "close_add"


            // CRM SKU
            const val INTENT_KEY_STRING_CONTROL_ID = "INTENT_KEY_STRING_CONTROL_ID"
            /**
             * Each Intent extra key is its own name as a string. The type in the name, such as
             * STRING, INT or BOOLEAN, tells which put/get pair the sender and receiver should use.
             */
            const val INTENT_KEY_STRING_PART_MODEL_JSON = "INTENT_KEY_STRING_PART_MODEL_JSON"
            const val INTENT_KEY_STRING_PART_MODEL_LIST_JSON = "INTENT_KEY_STRING_PART_MODEL_LIST_JSON"
            const val INTENT_KEY_STRING_CRM_BILL_TYPE_NAME = "INTENT_KEY_STRING_CRM_BILL_TYPE_NAME"
            const val INTENT_KEY_BOOLEAN_CAN_DELIVER = "INTENT_KEY_BOOLEAN_CAN_DELIVER"
            const val INTENT_KEY_STRING_FORM_TYPE = "INTENT_KEY_STRING_FORM_TYPE"
            const val INTENT_KEY_STRING_ORDER_NO = "INTENT_KEY_STRING_ORDER_NO"
            const val INTENT_KEY_STRING_FROM_WHERE = "INTENT_KEY_STRING_FROM_WHERE"
            const val INTENT_KEY_OBJECT_CRM_GOODS_LIST = "INTENT_KEY_OBJECT_CRM_GOODS_LIST"
            const val INTENT_KEY_INT_PAGE_STATUS = "INTENT_KEY_INT_PAGE_STATUS"
            const val INTENT_KEY_STRING_TAB_CRM_ORDER_STATUS = "INTENT_KEY_STRING_TAB_CRM_ORDER_STATUS"
            const val INTENT_KEY_STRING_CRM_COMMENT_MODULE_NAME = "INTENT_KEY_STRING_CRM_COMMENT_MODULE_NAME"
            const val INTENT_KEY_STRING_CRM_CONTRACT_ID = "INTENT_KEY_STRING_CRM_CONTRACT_ID"
            const val INTENT_KEY_INT_CRM_CONTRACT_ID = "INTENT_KEY_INT_CRM_CONTRACT_ID"
            const val INTENT_KEY_INT_CRM_MESSAGE_ID = "INTENT_KEY_INT_CRM_MESSAGE_ID"
            const val INTENT_KEY_INT_CRM_ADDRESS_ID = "INTENT_KEY_INT_CRM_ADDRESS_ID"
            const val INTENT_KEY_BOOLEAN_NEED_CONFIRM_READ_MESSAGE = "INTENT_KEY_BOOLEAN_NEED_CONFIRM_READ_MESSAGE"
            const val INTENT_KEY_BOOLEAN_FROM_ADD_COST_PAGE = "INTENT_KEY_BOOLEAN_FROM_ADD_COST_PAGE"
            const val INTENT_KEY_INT_PARENT_POSITION = "INTENT_KEY_INT_PARENT_POSITION"
            const val INTENT_KEY_INT_POSITION = "INTENT_KEY_INT_POSITION"

            const val INTENT_KEY_DELIVER_ADDRESS_INFO = "INTENT_KEY_DELIVER_ADDRESS_INFO"
            const val INTENT_KEY_OBJ_INVOICE = "INTENT_KEY_OBJ_INVOICE"

            const val INTENT_KEY_STRING_USER_JSON = "INTENT_KEY_STRING_USER_JSON"
            const val INTENT_KEY_STRING_USER_CODE = "INTENT_KEY_STRING_USER_CODE"
            const val INTENT_KEY_STRING_FORM_INFO_MAP_JSON = "INTENT_KEY_STRING_FORM_INFO_MAP_JSON"
            const val INTENT_KEY_STRING_OTHER_INFO_MAP_JSON = "INTENT_KEY_STRING_OTHER_INFO_MAP_JSON"
            const val INTENT_KEY_INT_DEPT_ID = "INTENT_KEY_INT_DEPT_ID"
            /**
             * The value repeats the constant name, so sender and receiver must both use this same
             * constant.
             */
            const val INTENT_KEY_INT_DEPT_NAME = "INTENT_KEY_INT_DEPT_NAME"

            const val INTENT_KEY_STR_INVOICE_TYPE = "INTENT_KEY_STR_INVOICE_TYPE"
            const val INTENT_KEY_STRING_CRM_CONTRACT_TYPE = "INTENT_KEY_STRING_CRM_CONTRACT_TYPE" //(formal）表示正式合同，(temporary)表示临时合同
            const val INTENT_KEY_STRING_CRM_CONTRACT_PAY_TYPE = "INTENT_KEY_STRING_CRM_CONTRACT_PAY_TYPE" //(odd）表示单笔, (arithmetic)表示分期
            const val INTENT_KEY_FLOAT_LEFT_SHARE_AMOUNT = "INTENT_KEY_FLOAT_LEFT_SHARE_AMOUNT"
            const val INTENT_KEY_STRING_CRM_GOODS_TOP_TYPE = "INTENT_KEY_STRING_CRM_GOODS_TOP_TYPE"
            const val INTENT_KEY_STRING_CRM_GOODS_CUSTOMER_ID = "INTENT_KEY_STRING_CRM_GOODS_CUSTOMER_ID"
            const val INTENT_KEY_STRING_EXTRA_TAG = "INTENT_KEY_STRING_EXTRA_TAG"
            const val INTENT_KEY_STRING_LEGAL_ENTITY = "INTENT_KEY_STRING_LEGAL_ENTITY"
            const val INTENT_KEY_BOOLEAN_SELECT_SHARE_DEPT = "INTENT_KEY_BOOLEAN_SELECT_SHARE_DEPT"   //选择分享部门的key
            const val INTENT_KEY_BOOLEAN_IS_FROM_STORE_MANAGE = "INTENT_KEY_BOOLEAN_IS_FROM_STORE_MANAGE"
            const val INTENT_KEY_STRING_BANKOWN_LIST = "INTENT_KEY_STRING_BANKOWN_LIST"   //VO附属银行列表
            const val INTENT_KEY_STRING_AI_INVOICE_LIST_JSON = "INTENT_KEY_STRING_AI_INVOICE_LIST_JSON"   //AI表单创建合同时，合同中的发票列表 ContractInvoiceNumListVO JSON串
            const val INTENT_KEY_STRING_SELECT_SHARE_PROJECT_JSON = "INTENT_KEY_STRING_SELECT_SHARE_PROJECT_JSON"    //四级项目分享
            const val INTENT_KEY_BOOLEAN_IS_EDIT = "INTENT_KEY_BOOLEAN_IS_EDIT"   //判断是不是对合同进行了编辑修改过,编辑过会关闭清列表重新加载合同列表
            // 日志
            const val INTENT_DATA_KEY_RECORD_INFO = "INTENT_KEY_RECORD_INFO"
            const val INTENT_DATA_KEY_RECORD_POSITION = "INTENT_DATA_KEY_RECORD_POSITION"
            // CRM 配件流程查看审批界面cloudfiy固定属性
            const val CLOUD_FIX_FIELD_ORDER_NAME = "orderName"    //订单名称
            const val CLOUD_FIX_FIELD_SHOP_NAME = "shopName"      //门店名称
            const val CLOUD_FIX_FIELD_AMOUNT = "amount"           //订单金额
            const val CLOUD_FIX_FIELD_APPROVE = "approve"         //费用申请
            const val CLOUD_FIX_FIELD_GROUP_NAME = "groupName"    //所属行业

            const val INTENT_KEY_STRING_REIMBURSEMENT_DETAIL_JSON = "INTENT_KEY_STRING_REIMBURSEMENT_DETAIL_JSON"   //VO报销数据的Json串


            /**
             * Both values repeat their constant names, so the key in an Intent is the same text as
             * the constant.
             */
            const val  INTENT_DATA_KEY_TO_USERNAME = "INTENT_DATA_KEY_TO_USERNAME"
            const val  INTENT_DATA_KEY_TO_USERCODE = "INTENT_DATA_KEY_TO_USERCODE"
        }
    }

    /**
     * ALL is 0, OFFLINE 1 and ONLINE 2. This order differs from DeviceStatusTrendSeriesName below,
     * which lists TOTAL, ONLINE, OFFLINE.
     */
    object DeviceStatusType{
        const val ALL = 0
        const val OFFLINE = 1
        const val ONLINE = 2
    }

    /**
     * These strings are shown to the user and also act as series names. Changing the wording
     * changes both the label and the result of any comparison against these values.
     */
    object DeviceStatusTrendSeriesName{
        const val TOTAL = "全部"
        const val ONLINE = "在线"
        const val OFFLINE = "离线"
    }

    /**
     * The item kinds are ints 0 to 2. A new kind needs a value that none of these already uses.
     */
    object CustomerServiceItemType{
        /**
         *  文字
         */
        const val TEXT = 0

        /**
         *  链接
         */
        const val URL = 1

        /**
         *  视频
         */
        const val VIDEO = 2
    }

    /**
     * 审批页面操作类型
     */
    object CruiseOperate {
        /**
         *  撤销
         */
        const val REVOKE = "revoke"
        /**
         *  重提
         */
        const val COMMIT = "commit"
        /**
         *  转发
         */
        const val FORWARD = "forward"
        /**
         *  通过/同意
         */
        const val PASS = "pass"
        /**
         *  拒绝
         */
        const val REJECT = "reject"

        /**
         *  驳回
         */
        const val REBUT = "rebut"

    }

    /**
     * 委托结构类型
     */
    object DelegateType {
        /** 类型0 储存委托公共样式信息 */
        const val COMMON_TYPE = 0
        /** 类型1 储存委托时间 */
        const val TIME_TYPE = 1
        /** 类型2 过期委托 */
        const val EXPTIME_TYPE = 2
        /** * 类型3 时间多种查询 影响时间检测!一直递归 */
        const val CHECK_TYPE = 3
        /** 类型4 联系人 */
        const val CONTACT_TYPE = 4
        /** 类型5 场景 */
        const val SHOP_TYPE = 5
        /** 类型6 模板 */
        const val TEMPLATE_TYPE = 6
        /** 类型7 模板2(Map形式) */
        const val TEMPLATE_TYPE_TWO = 7
        /** 类型8 场景Map形式 */
        const val SCENCE_TYPE = 8
        /** 类型9 任务名称 */
        const val TASK_NAME = 9
        /** 类型10 问题检查时间 */
        const val TIME_TWO_TYPE = 10
        /** 类型11 执行对象处理标签 */
        const val TAG_TYPE = 11
        /** 类型12 创建人 */
        const val CREATER_TYPE = 12
        /** 类型13 抄送人 */
        const val COPYER_TYPE = 13
        /** 类型14 问题来源类型处理 */
        const val RP_SOURCE_TYPE = 14
        /** 类型15 计划任务对象处理类型 */
        const val PLAN_TASK_TYPE = 15
        /** 类型16 组织结构 */
        const val ORG_STU = 16
        /** 类型17 门店标签 */
        const val SHOP_TAG = 17
        /** 类型18 门店列表 */
        const val STORE_TYPE = 18
        /** 类型19 巡屏查询 */
        const val INSPECTION_CAPTURE = 19
    }
}
