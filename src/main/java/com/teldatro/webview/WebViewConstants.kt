/*
 * Defines compile-time constants that callers share. String keys name passed values, and Int codes
 * name a kind of web page to show. Everything sits in the companion object of an interface, so
 * callers write WebViewConstants.NAME with no instance and without implementing the interface. The
 * codes are plain Int values, not an enum, so the compiler does not require them to be distinct,
 * and their declaration order is not their numeric order. Two pairs of names share a value. There
 * is no state, no method and no required order of calls.
 */
package com.teldatro.webview

/**
 * The interface declares no members of its own and serves only as a namespace for the companion
 * object, so a class that implements it gains nothing to override.
 */
interface WebViewConstants {

    /**
     * Every member is a const val, so its value is inlined at each use site at compile time. A
     * changed number only reaches code that is rebuilt against it. Because they are constants, the
     * values can also be used as branch labels in a when expression.
     */
    companion object {
        /***** webview通用相关的一些 传递变量参数 **** */
        const val WEBVIEW_TYPE: String = "WEBVIEW_TYPE"
        const val WEBVIEW_URL: String = "WEBVIEW_URL"

        ///webview显示的类型
        const val DEFAULT: Int = 0 //默认是 容器内的某不知名h5 类型
        const val PROJECT_FILES: Int = 1 //（项目文件）
        const val HAND_OVER: Int = 2 //（项目文件-交接单）
        const val CHECK_REPORT: Int = 3 //（检报）
        const val SALE_DATA: Int = 4 //（销售数据）
        const val DEV_REGIST: Int = 5 //（设备注册）
        const val HOT_SPOT: Int = 6 //（热力图）
        const val PASSENGER_FLOW: Int = 7 //（客流统计-老版）
        const val FACE_REPORT: Int = 8 //（AI报表）
        const val CHECK_SETTING: Int = 9 //（体检设置）
        const val SCORE: Int = 10 //（积分商城）
        const val CUSTOMER_FEEDBACK: Int = 11 //（顾客反馈）
        const val CRM: Int = 12 //（CRM-老版）
        const val XUN_GEN: Int = 13 //（寻根）
        const val DATA_CENTER: Int = 14 //（数据中心）
        const val MEMBER_REGISTER: Int = 15 //（会员注册）
        const val QUESTION_ANSWER: Int = 16 //（智能问答）
        const val PICREC: Int = 17 //（图片识别）
        const val CAR_FLOW: Int = 18 //（车流统计）
        const val NEW_CONSOLE: Int = 19 //（首页轮播-新版导航）
        const val MEMBER_ARCHIVES: Int = 21 //（会员档案）
        const val MEMBER_REGISTER_FACE: Int = 22 //（会员人脸登记）
        const val MEMBER_REGISTER_EMPLOYEE: Int = 23 //（员工登记）
        const val MEMBER_REGISTER_EMPLOYEE_FACE: Int =
            23 //{会员注册--员工档案录入}, 注意 MEMBER_REGISTER_EMPLOYEE与 MEMBER_REGISTER_EMPLOYEE_FACE 其实是重复的
        /**
         * Value 25 is declared before SELECT_TOOLS, which holds 24, so this list is not in numeric
         * order. Scan the whole companion object before choosing a number for a new code.
         */
        const val MEMBER_REGISTER_EMPLOYEE_FACE_ARCHIVES: Int = 25 //进入会员注册后选择员工档录入
        const val SELECT_TOOLS: Int = 24 //（工具类-列表）{会员注册--工具箱列表 }
        const val MEMBER_RECEPTION_DESK_MAIN_HELP: Int =
            26 //（会员注册--工具箱 会员导购 人工辅导）
        const val MEMBER_MARKETING_REPORT: Int = 27 //（会员注册--工具箱 会员营销）{会员营销报告}
        const val PASSENGER_FLOW_NEW: Int = 28 //（客流统计-新版）
        const val AD_ALARM_MSG: Int = 29 //（设备告警消息-广告告警跳转）
        const val WAN_JI: Int = 30 //（万集天地）
        const val WAN_JI_MALL: Int = 31 //（万集mall商城）
        const val WAN_JI_GOODS: Int = 32 //（万集商品）
        const val WAN_JI_DATA_ANALY: Int = 33 //（万集数据分析）
        const val WAN_JI_PROMOTION: Int = 34 //（万集推广营销）
        const val WAN_JI_CUSTOMER_ANALY: Int = 35 //（万集客户分析）
        const val PASSENGER_FLOW_RANK: Int = 36 //（客流统计-客流排行）
        const val CRM_SALE_TARGET: Int = 37 //（CRM-销售目标）
        const val AI_CHECK_CONFI: Int = 38 //（AI-体检配置）

        const val WAN_JI_ORDER: Int = 39 //（万集-订单管理）
        const val REPORT_WORKCIRCLE: Int = 40 //工作圈报表
        const val CRM_RETURN_MONEY: Int = 41 //crm回款

        const val MEMBER_SHIP_REGISTER_OTHER: Int =
            42 //会员注册-其他录入

        const val MEMBER_SHIP_OTHER_ARCHIVES: Int = 43 //会员其他档案

        const val O2MINI_EQUIPMENT_REGISTER: Int = 44 //o2mini 设备注册

        const val CRM_WLGZ: Int = 45 //（crm物流跟踪)
        const val DISPLAY_CENTER: Int = 46 //（陈列中心)

        const val DISPLAY_CENTER_DETAIL: Int =
            47 //（陈列中心详情)

        const val CRUISE_TASK_DETAIL: Int = 48 //(巡店任务详情)
        const val CRUISE_TASK_LIST: Int = 49 //(巡店任务列表)

        const val CRUISE_FORM_DETAIL: Int =
            50 //(巡店表单详情)

        const val TASK_DETAIL: Int = 51 //(任务详情)

        const val AD_CLICK: Int = 52 //(广告点击)
        const val DISPLAY_CENTER_AUDIT: Int =
            53 //(陈列中心审核)

        const val CRM_WORK_REPORT: Int = 54 //CRM 工作汇报

        const val OA_APPROVAL_APP: Int = 55 //(OA审批)
        const val OA_APPROVAL_APP_DETAIL_FROM_LIST: Int = 56 //(审批应用 --- 列表进入详情)
        const val OA_APPROVAL_APP_DETAIL_FROM_JG: Int = 57 //(审批应用 -- 详情)

        const val AI_CHECK_ITEM_CONFIG: Int = 58 //AI检查项配置
        const val CRM_BILL_DETAIL: Int = 59 //订单明细
        const val CRM_CONTRACT_DETAIL: Int = 60 //合同详情

        const val CRUISE_REPORT: Int =
            61 //巡店报告

        const val AI_DASH_BOARD: Int = 62 //AI数据大盘

        const val HOME_AD_CLICK: Int =
            63 //(首页广告点击)

        const val MYSTERY_SHOPPING_REPORT: Int =
            64 //(神秘购物报告)
        const val EPIDEMIC_PREVENTION_SCREEN: Int =
            65 //防疫，体温筛查

        const val AI_SHOP_LOCATION: Int = 66 //AI布点, 门店可以使用

        /**
         * 神秘购物报告详情
         */
        const val MYSTERY_SHOPPING_REPORT_DETAIL: Int = 67

        /**
         * From 68 to 70, the codes continue the consecutive run that starts at 0.
         */
        const val CHECK_REPORT_SUBSCRIPTION: Int = 68

        const val CHECK_REPORT_DETAIL: Int = 69

        const val CHECK_REPORT_REALTIME_DETAIL: Int = 70
        const val OA_APPROVAL_APP_DETAIL_FROM_SHOP: Int = 71

        const val OA_APPLY_APP_DETAIL_FROM_SHOP: Int = 72
        const val OA_APPLY_APP_NEW_MSG: Int = 73

        /** 巡店引导提示-巡店流程详情 */
        const val CRUISE_GUIDE_TASK_DETAIL: Int = 74

        /** 巡店引导提示-巡检流程详情 */
        const val CRUISE_GUIDE_INSPECTION_TASK_DETAIL: Int = 75

        /** 巡店受理-巡店受理详情 */
        const val SHOP_REPORT_ACCEPT: Int = 76

        /** 巡店报告 */
        const val NEW_CRUISE_REPORT: Int = 77

        /** 实时报告 */
        const val REAL_CRUISE_REPORT: Int = 78

        /** 跳转微信名片 */
        const val CRM_GO_TO_WECHAT_CARD: Int = 79

        /** 云课堂 */
        const val CLOUD_COURSE: Int = 80

        /** 自动登录云课堂 */
        const val CLOUD_COURSE_LOGIN: Int = 81

        /** 审核管理 */
        const val CHECK_AUDIT: Int = 82

        /** 发票管理 */
        const val INVOICE_MANAGE: Int = 83

        /** 发起表单 */
        const val INITIATE_FORM: Int = 84


        /** 检查表单 */
        const val CHECK_FORM: Int = 85

        /**
         * AI看板
         */
        const val AI_DASH_BOARD_NEW: Int = 2048

        /**
         * 神秘购物新版上报
         */
        const val MYSTERY_SHOPPING_REPORT_NEW: Int = 96


        /**
         * The 2048 just above this line and the 96 and 97 declared here break the ascending order.
         * 2048 belongs numerically to the 2001 to 2051 group further down, where it fills the slot
         * between OPEN_THIRD_URL (2047) and AI_EVENTS (2049).
         */
        const val WANJI_CLOUD: Int = 97


        /**
         * 奖惩明细
         */
        const val REWARD_PENALTY_DETAIL: Int = 86
        /**
         * AI_CHECK takes 20, the one value between NEW_CONSOLE (19) and MEMBER_ARCHIVES (21) that
         * the run near the top passes over.
         */
        const val AI_CHECK: Int = 20

        /**
         * From here through 145 the codes rise, but they skip values such as 96, 97, 99, 105 to
         * 107 and 110, which are declared elsewhere in this object.
         */
        const val OA_APPROVAL_APP_DETAIL_FROM_LIST_OLD: Int = 90
        const val LOOK_TRACK: Int = 91
        const val DEP_CHECK_PLAN: Int = 92
        const val DEP_CHECK_PLAN_DETAIL: Int = 93
        const val BBS: Int = 94
        const val ADD_CLUE: Int = 95
        const val SHOP_AGENT_PLAN_LIST_PLAN_PROGRESS: Int = 98
        const val EDIT_CLUE: Int = 100
        const val EDIT_APPROVAL: Int = 101
        const val MYSTERY_SHOPPING_REPORT_ANALYZE: Int = 102
        const val FANTASTIC_IDEAS_PAGE: Int = 104
        const val ADD_APPROVAL: Int = 108
        const val MAC_EQUIPMENT_REGISTER: Int = 109
        const val SENDING_PROGRAM_MANAGEMENT: Int = 111
        const val QUEUE_MANAGEMENT_ANALYZE: Int = 112
        const val MYSTERY_SHOPPING_REPORT_DETAIL_WAIT_CHECK: Int = 113
        const val LOGIN_NEW_USER_SELECT_ENTERPRISE: Int = 114
        const val QUESTIONNAIRE_DETAIL: Int = 115
        const val CRUISE_INSPECTION_TASK_LIST: Int = 116
        const val CRUISE_STORE_PROBLEM_ANALYSIS: Int = 117
        const val ZERO_VIDEO: Int = 118
        const val QUESTION_ANSWER_DETAIL: Int = 119
        const val DEVICE_THIRD_PART_REGISTER: Int = 120
        const val FRANCHISEE_PROJECT_EVALUATION_FORM: Int = 121
        const val APPROVAL_CENTER: Int = 122
        const val REVIEW_CENTER: Int = 123
        const val FRANCHISE_ADDRESS: Int = 124
        const val APPROVAL_CENTER_DATA: Int = 125
        const val AI_REPORT_SUB: Int = 126
        const val OTHER_FRANCHISES_BASE_INFO: Int = 127
        const val OTHER_FRANCHISES_INFO: Int = 128
        const val FRANCHISES_OTHER_INFO: Int = 129
        const val WEBSITE_DATE_STATISTICS: Int = 130
        const val MALL_INSIGHT: Int = 131
        const val STORE_AI_ASSISTANT: Int = 132
        const val REVENUE_ANALYSIS: Int = 133
        const val COMMON_THIRD_PARTY_URL: Int = 134
        const val CASE_ANALYSIS: Int = 135
        const val CLOUD_HIGH_LIGHT: Int = 136
        const val STORE_HEALTH_REPORT: Int = 137
        const val OPERATION_EXAMINE: Int = 138
        const val OPERATION_EXAMINE_SUCCESS: Int = 139
        const val SUPERVISION_PROBLEM: Int = 140
        const val SUPERVISION_PROBLEM_DETAIL: Int = 141
        const val OPERATION_EXAMINE_DETAIL: Int = 142
        const val OPERATION_AUDIT_DETAIL: Int = 143
        const val PATROL_SHOP_CASE: Int = 144
        const val QUESTIONNAIRE_CONCISE: Int = 145

        //与 CRM_SPY_REPORT / CRM_SPY_REPORT_DETAIL 取值相同
        const val EDIT_OTHER_INFO: Int = 214
        /**
         * Value 215 equals CRM_SPY_REPORT_DETAIL, just as 214 equals CRM_SPY_REPORT. In a when on
         * the code, whichever of the equal branches comes first is the one taken.
         */
        const val EDIT_FRANCHISES_OTHER_INFO: Int = 215

        //巡店报告列表
        const val CHECK_REPORT_NEW: Int = 769

        //巡店报告详情
        const val CHECK_REPORT_PANE_DETAIL: Int = 772

        //行业洞察
        const val INDUSTRY_INSIGHT: Int = 771

        /**
         * The 769 to 777 group is declared out of numeric order: 769, 772, 771, 770, 773, then
         * 777.
         */
        const val SHOP_INSPECTION_RECORDS: Int = 770

        //巡店报告列表(加盟商)
        const val CHECK_REPORT_NEW_STORE: Int = 773

        //巡店报表（门店)
        const val CHECK_REPORT_NEW_STORE_2: Int = 777

        /**
         * Constants without a declared type, like this one, are still Int, because the type is
         * inferred from the integer literal. The group of values from 200 to 239 starts here.
         */
        const val CRM_SERVICE_MANAGE =
            200   //crm 服务管理

        const val COST_CENTER_RENEW_PAGE =
            201    //crm 服务管理 立即续费

        const val COST_CENTER_SERVICE_SUBSCRIBE_DETAIL = 202

        const val COST_CENTER_TRY_CONTACT_LIST =
            203 //crm 服务管理 申请试用记录
        const val CRM_PAY_CODE_REFUND_RECORD =
            204    //crm 付款码退款记录
        const val CRM_PAY_CODE_BANK_RECORD =
            205   //crm 付款码绑定银行记录
        const val CRM_PRE_PRE_DELIVERY_APPLY =
            206    //crm 申请预出库
        const val CRM_PRE_PRE_DELIVERY_LIST =
            207    //crm 预出库列表
        const val CRM_E_CONTRACT =
            208  //crm 电子合同
        const val CRM_CUSTOMER_INFO_ANALYSE =
            209  //crm 客户信息分析
        const val CRM_DELAY_SERVICE = 210    //crm 延期服务
        const val CRUISE_TASK_PREVIEW =
            211          //巡店任务预览

        const val DEP_CHECK_PLAN_CREATE = 212  //检查计划创建
        const val COST_CENTER_RECHARGE_PAGE =
            213          //费用中心 充值
        /**
         * Values 214 and 215 are also held by EDIT_OTHER_INFO and EDIT_FRANCHISES_OTHER_INFO. A
         * received 214 therefore cannot show by itself which of the two names the sender used.
         */
        const val CRM_SPY_REPORT = 214
        const val CRM_SPY_REPORT_DETAIL = 215
        const val CRM_SPY_CONTENT_SOURCE =
            216
        /**
         * AI_ASSISTANT holds 99, which belongs numerically to the group below 146, even though it
         * is declared among the 200 to 239 codes.
         */
        const val AI_ASSISTANT = 99

        const val COST_CENTER_AUTHORIZATION_CODE_MANAGEMENT_PAGE =
            217   //crm 付款码授权码管理页面
        const val CRM_CONTRACT_DETAIL_PAGE =
            218        //crm 合同详情
        const val CLOUD_DUTY =
            219   //云到家 值班

        const val CRM_CONTRIBUTION_RETURN_PAGE =
            220        //crm 贡献入账
        const val CLOUD_ORDER = 221     //云购商城 订单
        const val CRM_COST_CENTER_ORDER_MANAGE =
            222    //crm 订单管理
        const val CLOUD_RECOVERY = 223        //礼盒赠品回收
        const val CLOUD_REFUND =
            224         //礼盒赠品退货
        const val CLOUD_ATTENDANCE_REGISTER_POS = 225            //打卡机注册页面
        const val NVR_DEBUG_URL = 226         //NVR连接指南
        const val COST_CENTER = 227       //crm 增值工具
        const val CLOUD_NEAR_EXPIRY = 228        //AI存量管理 近效期

        const val CLOUD_INVENTORY_ALERT =
            229     //AI存量管理 库存预警

        const val CLOUD_DEVICE_MANAGE =
            230         //AI存量管理 设备管理
        const val CLOUD_DEFICIT = 231   //AI存量管理 亏损预警
        const val CRM_PRICE_ADJUSTMENT =
            232       //crm 价格调整
        const val CRM_ADJUSTMENT =
            233             //crm 调整明细
        const val CRM_CONTRACT_BORROWING =
            234    //crm 合同借用
        const val CLOUD_ENTRY_STORE_NOTIFY = 235  //进店通知
        const val CRM_SPECIAL_DISCOUNT_APPLY =
            236    //crm 特别优惠申请
        const val CRM_SPECIAL_DISCOUNT_APPLY_LIST = 237 //crm 特别优惠申请记录
        const val CK_TOUCH = 238

        const val COST_CENTER_SERVICE_SUBSCRIBE_DETAIL_FIXED =
            239   //crm 我的服务

        /**
         * The codes from 2026 continue the 2000 group, whose lowest member, FEED_BACK at 2001, is
         * declared further down. The whole group is spread over this and the following lines in no
         * single order.
         */
        const val JOIN: Int = 2026   //（进店登记）
        const val SECRET_VISIT: Int = 2027   //（神秘访客）
        const val ENTERPRISE_MANAGE: Int = 2028   //（企业管理）
        const val SMART_FACTORY: Int = 2029   //（智慧工坊）
        const val SMART_FACTORY_DETAIL: Int =
            2030   //（智慧工坊详情）
        const val WEB_URL_NO_TITLE: Int =
            2031   //（无标题网页）
        const val AI_AUDIT: Int = 2032   //（AI审计）
        const val AI_AUDIT_DETAIL: Int = 2033   //（AI审计详情）
        const val CRM_ACCOUNTS_RECEIVABLE: Int = 2034   //（CRM应收）
        const val AI_DETECTION_AUDIT: Int =
            2035  //（AI检测审核）
        const val APPROVAL_WORKBENCH: Int =
            2036   //（审批工作台）
        const val TASK_FORM_VIEW: Int = 2037 //（任务表单查看）
        const val TASK_FORM_EDIT: Int = 2038 //（任务表单编辑）
        const val ADDRESS_APPROVAL: Int = 2039 //（审批工作台 - 地址审批）
        const val ADDRESS_APPROVAL_DETAIL: Int =
            2040 //（审批工作台 - 地址审批详情）
        const val CRM_SERVICE_BUG: Int = 2041 //（CRM报BUG）

        const val APPROVAL_CERTIFICATE_EDIT: Int =
            2042  //证照审批编辑
        const val APPROVAL_CERTIFICATE_DETAIL: Int =
            2043 //证照审批详情

        /**
         * The two queue warnings are declared in reverse: QUEUE_WAIT_TIME takes 2045, and
         * QUEUE_WAIT_NUM takes the lower 2044.
         */
        const val QUEUE_WAIT_TIME: Int =
            2045 //排队等待超时报警
        const val QUEUE_WAIT_NUM: Int =
            2044 //排队人数预警
        const val CUSTOMER_FLOW_ABNORMAL_MESSAGE: Int = 2046
        const val OPEN_THIRD_URL: Int = 2047
        const val AI_EVENTS: Int = 2049
        const val CLOUD_STORE_LIVE: Int = 2050
        const val NEW_CUSTOMER_ONLINE: Int = 2051
        /**
         * Values 2013 and 2015 fill slots in the range below, between SCAN_REGISTER (2012),
         * THIRD_APP (2014) and YUNJI_MY_SHOP (2016).
         */
        const val BILL_SHARE: Int = 2013
        const val HEALTH_UPDATE: Int = 2015

        //区分扫码注册
        const val SCAN_REGISTER: Int = 2012

        //区分第三方应用
        const val THIRD_APP: Int = 2014

        const val YUNJI_MY_SHOP: Int = 2016
        const val YUNJI_SHOP_LIVE: Int = 2017
        const val YUNJI_SHOP_INCOME: Int = 2018

        const val PRIVACY_AGREEMENT: Int = 2019
        const val SERVICE_AGREEMENT: Int = 2020
        const val SERVICE_ERROR: Int = 2021
        const val STORE_PERFORMANCE: Int = 2022

        const val VIDEO_QUERY: Int = 2023
        const val SMART_SHOP_SYNTHESIS_ANALYSIS: Int = 2024
        const val WEB_SCAN_LOGIN: Int = 2025
        const val IMAGEREC = 2008

        /**
         * FEED_BACK through SHOP_REPORT are the lowest members of the 2000 group and have no
         * declared type, so each is inferred as Int.
         */
        const val FEED_BACK = 2001
        const val REGISTER = 2002
        const val USER_AUDIT = 2003
        const val CONSOLE = 2004
        const val GOLDSYSTEM = 2006
        const val GOLDSHOP = 2007
        const val GOLDDETAIL = 2009
        const val SHOP_REPORT = 2010

        /*** 问卷 ***/
        const val QUESTIONNAIRES: Int = 107

        /*** 法律咨询 ***/
        const val LEGAL_CONSULTATION: Int = 110

        /*** 企业活动 ***/
        const val ENTERPRISE_ACTIVITY: Int = 106

        /** 模块 H5  */
        const val MODULE_H5: Int = 105

        /***** 所有模块入口相关的一些 传递变量参数 	****/
        const val INTENT_ID_TAG: String = "INTENT_ID_TAG"
        /**
         * INTENT_ID_TAG through INTENT_ID7_TAG are seven numbered keys whose strings equal their
         * names, so up to seven separate values can be passed under distinct keys.
         */
        const val INTENT_ID2_TAG: String =
            "INTENT_ID2_TAG"
        const val INTENT_ID3_TAG: String = "INTENT_ID3_TAG"
        const val INTENT_ID4_TAG: String = "INTENT_ID4_TAG"
        const val INTENT_ID5_TAG: String = "INTENT_ID5_TAG"
        const val INTENT_ID6_TAG: String = "INTENT_ID6_TAG"
        const val INTENT_ID7_TAG: String = "INTENT_ID7_TAG"

        /**
         * Unlike most keys here, these two strings differ from the constant names. Code that uses
         * a literal must write "extra_name1" or "extra_name2", not the constant name.
         */
        const val INTENT_EXTRA1: String = "extra_name1"
        const val INTENT_EXTRA2: String = "extra_name2"

        const val INTENT_DIRECT_FLUTTER_RESULT: String =
            "INTENT_DIRECT_FLUTTER_RESULT"
        const val INTENT_NAME_TAG: String = "INTENT_NAME_TAG"
        const val INTENT_STATUS_TAG: String = "INTENT_STATUS_TAG"
        const val INTENT_SOURCE_TAG: String = "INTENT_SOURCE_TAG"
        const val INTENT_URL_TAG: String = "INTENT_URL_TAG"
        /**
         * The stored key is "INTENT_NEED_CLEAR_COOKIE", without the _TAG suffix of the constant's
         * name. A literal lookup that copies the constant's name would therefore not match.
         */
        const val INTENT_NEED_CLEAR_COOKIE_TAG: String =
            "INTENT_NEED_CLEAR_COOKIE"//是否需要清除 cookie
        /**
         * Latitude, longitude and the map parameter each have their own key, so the three values
         * travel separately rather than as one combined value.
         */
        const val INTENT_LATITUDE: String = "INTENT_LATITUDE"//纬度
        const val INTENT_LONGITUDE: String = "INTENT_LONGITUDE"//经度
        const val INTENT_MAP_PARAM: String = "INTENT_MAP_PARAM"//地图参数
    }
}
