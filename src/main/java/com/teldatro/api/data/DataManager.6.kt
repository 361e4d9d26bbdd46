package com.teldatro.api.data

/**
 * The nested objects hold no state and need no DataManager instance, so callers read them as
 * DataManager.Mall.MALL_DETAIL and so on. const val values are inlined where they are used, so a
 * changed path reaches callers only after they are recompiled.
 */
class DataManager {

    /**
     * GET_DEVICE_STATISTICS and POST_GET_DEVICE_STATISTICS are different paths on different
     * services. Pick by the full name, not the suffix. Some paths here start with "/" and some do
     * not. Keep each prefix as written, because how a path joins a base URL can depend on it.
     */
    object HomeItemDataPage {


        /**
         * The POST_ prefix in a name records the intended method. Nothing in these constants
         * enforces it.
         */
        const val POST_GET_APP_HOME_PAGE_DATA = "shopweb-passengerflow/webview/getAppHomepageData"

        /**
         * 获取首页组织数据统计
         */
        const val GET_DEVICE_STATISTICS = "teldatro-device/device-report/getDeviceStatistics"

        /**
         * 获取首页设备在线数量统计
         */
        const val GET_DEVICE_ONLINE_COUNT = "teldatro-tuya/device/getDeviceOnlineCount"

        /**
         * Same shopweb-detect-business service as POST_GET_SHOP_RANK. The value is split across
         * two lines only for length.
         */
        const val GET_BIRD_SCOUT_ENTERPRISE_DATA_OVERVIEW =
                "shopweb-detect-business/reportAnalysis/getEnterpriseDataOverview"
        /**
         * 今日异常温湿度展示接口
         */
        const val GET_TODAY_HUMITURE = "teldatro-tuya/deviceUpload/getTodayHumiture"
        /**
         * 今日异常温湿度折线图接口
         */
        const val GET_HUMITURE_CHART= "teldatro-tuya/deviceUpload/humitureLineChart"
        /**
         * 获取温湿度设备 Mac 列表
         */
        const val GET_TEM_DEVICE_LIST = "teldatro-tuya/deviceUpload/getDeviceMacList"

        /**
         * 获取首页小音设备在线数量统计
         */
        const val GET_XIAOYIN_ONLINE_COUNT = "teldatro-marketing/deviceOnlineCount/getXiaoyinOnlineCount"
        /**
         * 获取首页信发设备在线数量统计
         */
        const val GET_XINFA_ONLINE_COUNT = "teldatro-marketing/deviceOnlineCount/getXinfaOnlineCount"
        /**
         * 获取部门员工统计信息
         */
        const val GET_DEPART_MENTS_STATISTICS = "/teldatro-organize/departments/departmentsStatistics"
        /**
         * 获取登陆统计
         */
        const val GET_LOGIN_SUMMARY = "/teldatro-log/loginLog/getLoginSummary"
        /**获取业绩目标*/
        const val POST_GET_BUSINESS_QUOTA = "shopweb-ipos/storeOperating/homePage/getBusinessQuota"
        /**用户积分排行榜*/
        const val POST_GET_USER_GOLD_RANKING_BY_USER_BY_PAGE = "shopweb-support/gold/getUserGoldRankingByUserByPage"
        /**门店商品销量*/
        const val POST_GET_HOT_SELLING_PRODUCTS = "shopweb-ipos/storeOperating/homePage/getHotSellingProducts"
        /**门店销量排行榜*/
        const val POST_GET_STORE_SALES_RANKING = "shopweb-ipos/storeOperating/homePage/getStoreSalesRanking"
        /**区域销售排行榜*/
        const val POST_GET_AREA_SALES_RANKING = "shopweb-ipos/storeOperating/homePage/getAreaSalesRanking"
        /**组织稽查排行榜*/
        const val POST_GET_ORGANIZE_RANKING = "check-report/rank/getOrganizeRanking"
        /**
         * Same check-report/rank/ family as the organize and classification rankings around it.
         */
        const val POST_GET_DEPARTMENT_RANKING = "check-report/rank/getDepartmentRanking"
        /**班级业绩分布*/
        const val POST_GET_ORGANIZE_DISTRIBUTION_RANKING = "check-report/rank/getOrganizeDistributionRanking"
        /**项分布*/
        const val POST_GET_INSPECTION_ITEM_RANKING = "check-report/rank/getInspectionItemRanking"
        /**稽查成绩排行榜*/
        const val POST_GET_CLASSIFICATION_RANKING = "check-report/rank/getClassificationRanking"
        /**门店排行*/
        const val POST_GET_SHOP_RANK = "shopweb-detect-business/shopDetect/getShopRank"
        /**获取超管今日新开数量*/
        const val POST_GET_DEP_LIST = "/open-shop/config/getDepList"
        /**获取超管本月新开数量*/
        const val POST_GET_OPEN_DEP_NUM_BY_MONTH = "/open-shop/config/getOpenDepNumByMonth"


        /**检查计划表*/
        const val POST_GET_CHECK_TEMPLATES_APP =
                "shopweb-check/live-check-task-model/getCheckTemplatesApp"

        /**获取超管设备统计*/
        const val POST_GET_DEVICE_STATISTICS = "/teldatro-organize/departments/departmentsDeviceStatistics"
        /**获取人员培训积分排行榜*/
        const val GET_MEMBER_RANKING = "training/app/home/getMemberRanking"

        /**任务汇总*/
        const val GET_TASK_SUMMARY = "teldatro-task/task/statistics/taskSummary"

        /**运营数据信息*/
        const val GET_OPERATE_DATA_INFO = "training/app/home/getOperateDataInfo"

        /**培训数据信息*/
        const val GET_TRAINING_DATA_INFO = "training/app/home/getTrainingDataInfo"
        /**学习信息*/
        const val GET_STUDY_INFO = "training/app/home/getStudyInfo"
        /**培训排行*/
        const val GET_TRAINING_RANKING = "training/app/home/getTrainingRanking"
        /**项目数据信息*/
        const val GET_PROJECT_DATA_INFO = "training/app/home/getProjectDataInfo"
        /**考卷数据信息*/
        const val GET_PAPER_DATA_INFO = "training/app/home/getPaperDataInfo"
        /**计划数据信息*/
        const val GET_PLAN_DATA_INFO = "training/app/home/getPlanDataInfo"
        /**任务统计*/
        const val GET_TASK_BOARD = "teldatro-task/task/statistics/operationalData"

        /*    今日审核  */
        /**
         * 获取门店下的审核汇总信息
         */
        const val POST_GET_TASK_REVIEW = "store-plan/expand/getPlanDataTop"
    }

    /**
     * CHECK_TASK is the prefix of most paths below. CHECK_ACKNOWLEDGE, CHECK_START and
     * CHECK_TASK_SUBMIT have no leading "/", unlike the others in this object.
     */
    object HotelCheck {
        /** 酒店检查-任务列表/ */
        const val CHECK_TASK = "/roomcheck/inspection/tasks"
        /** 酒店检查-我的记录 */
        const val CHECK_RECORDS = "/roomcheck/inspection/tasks/my-records"
        /** 酒店检查-待保存 */
        const val CHECK_STEP_SAVE = "/roomcheck/inspection/tasks/steps/media"
        /** 酒店检查-确认按钮 */
        const val CHECK_ACKNOWLEDGE = "roomcheck/inspection/tasks/acknowledge"

        /**
         * Same tasks resource as CHECK_TASK, with the "start" action and no leading "/".
         */
        const val CHECK_START= "roomcheck/inspection/tasks/start"

        /**
         * Same tasks resource as CHECK_TASK, with the "submit" action and no leading "/".
         */
        const val CHECK_TASK_SUBMIT= "roomcheck/inspection/tasks/submit"

        /** 酒店检查-详情 */
        const val CHECK_DETAIL = "/roomcheck/inspection/reviews/detail"
        /** 酒店检查-排行榜 */
        const val CHECK_RANKING= "/roomcheck/inspection/reviews/ranking"
        /** 酒店检查-数据统计 */
        const val CHECK_SUMMARY= "/roomcheck/inspection/tasks/my-summary"
    }


    /**
     * All three paths share shopweb-check/introspection-task-model/ and have no leading "/".
     */
    object Introspection {
        /** 创建拍摄任务 */
        const val CREATE_INTROSPECTION_TASK = "shopweb-check/introspection-task-model/createIntrospectionTask"
        /** 提交巡视任务 */
        const val COMMIT_INTROSPECTION_TASK = "shopweb-check/introspection-task-model/commitIntrospectionTask"
        /** 获取巡视正在进行中的任务 */
        const val GET_INTROSPECTION_INPROGRESS = "shopweb-check/introspection-task-model/getIntrospectionInProgress"
    }

    /**
     * No leading "/" here, while GET_LOGIN_SUMMARY in HomeItemDataPage hits the same loginLog
     * controller with one.
     */
    object Log {
        /** 获取登录账号列表 */
        const val GET_LOGIN_ACCOUNT_LIST = "teldatro-log/loginLog/getLoginAccountList"
        /** 获取登录账号统计 */
        const val GET_LOGIN_ACCOUNT_SUMMARY = "teldatro-log/loginLog/getLoginAccountSummary"
        /** 保存本地日志 */
        const val SAVE_LOG = "teldatro-log/logManagement/saveLocalLog"
    }

    /**
     * These are var, not const val, so any code can reassign them at runtime and readers get
     * whatever value was set last. They are not compile-time constants and cannot be used as
     * annotation arguments.
     */
    object MessageConfig {
        // 获取消息模块的配置列表
        var GET_USER_MESSAGE_CONFIG: String = "/messagehub-manage/userMessageConfig/getUserMessageConfigList"
        // 获取模块的配置
        var GET_SINGLE_MESSAGE_CONFIG: String = "/messagehub-manage/userMessageConfig/getUserMessageConfig"

        // 修改消息模块的配置列表
        var UPDATE_USER_MESSAGE_CONFIG: String = "/messagehub-manage/userMessageConfig/updateUserMessageConfig"

        //    获取消息弹窗
        var GET_SCREEN_POP: String = "/messagehub-manage/userMessage/getPopMessage"
    }

    object MysteryShopping {
        //    获取未读消息接口
        const val GET_MESSAGE_MYSTERY_SHOPPING_REPORT = "/shopweb-core/message/getUndoneMessageByClassify"
    }

    /**
     * These are var, as in MessageConfig, so they are mutable at runtime and cannot be used as
     * annotation arguments. GET_USER_LOGIN_HISTORY points at the teldatro-log service, not
     * teldatro-privilege like the rest of this object.
     */
    object LoginDevice {
        /**
         * 获取当前登录的web设备
         */
        var GET_WEB_DEVICES: String = "/teldatro-privilege/userLoginDevice/getUserWebLoggedInDevices"


        /**
         * 获取用户登录设备
         */
        var GET_USER_CREDIBLE_DEVICES: String = "/teldatro-privilege/userLoginDevice/getUserCredibleDevices"


        /**
         * 设置用户登录设备
         */
        var SET_CREDIBLE_DEVICES: String = "/teldatro-privilege/userLoginDevice/setCredibleLoginDevice"


        /**
         * 获取我的登录设备
         */
        var GET_USER_LOGIN_DEVICES: String = "/teldatro-privilege/userLoginDevice/getUserLoginDevices"


        /**
         * 获取用户登录历史
         */
        var GET_USER_LOGIN_HISTORY: String = "/teldatro-log/loginLog/getUserLoginHistory"


        /**
         * 踢掉已登录设备
         */
        var KICK_OFF_LOGGED_IN_DEVICE: String = "/teldatro-privilege/userLoginDevice/kickoffLoggedInDevice"


        /**
         * 获取企业登录配置
         */
        var GET_ENTERPRISE_LOGIN_CONFIG: String = "/teldatro-privilege/enterpriseLoginApply/getEnterpriseLoginConfig"

    }


    /**
     * Every path here is under attendance except GET_ROLE_LIST, which is on teldatro-privilege.
     * GET_SIGN_DETAIL_BY_ID, SAVE_SIGN_SHARE and SIGN_OUT_REMINDER have no leading "/".
     */
    object OA {

        /**获取多层级的签到数据*/
        const val GET_SIGNS = "/teldatro/attendance/sign/getSigns"

        /**考勤详情*/
        const val GET_SIGN_DETAILS = "/teldatro/attendance/sign/getSignInDetail"
        /**审批列表*/
        const val AUDITED_APPLY = "/teldatro/attendance/config/getApplyByTarget"
        /**审批详情*/
        const val GET_SIGN_DETAIL_BY_ID = "teldatro/attendance/sign/getSignDetailById"
        /**签到*/
        const val SIGNIG_TO_SERVICE = "/teldatro/attendance/sign/signIn"
        /**
         * The name says remark tag, but the path ends in getSignLabel.
         */
        const val GET_REMARK_TAG = "/teldatro/attendance/config/getSignLabel"
        /**签到设置*/
        const val GET_USER_ATTENDANCES = "/teldatro/attendance/config/getUserAttendances"
        /**
         * Split across two lines for length. The value is still one path string.
         */
        const val GET_TOTAL_USER_ATTENDANCES_STATUS =
                "/teldatro/attendance/config/getTotalUserAttendancesStatus"
        const val UPDATE_SIGN_INFO = "/teldatro/attendance/sign/updateSignInfo"
        /**显示班次详情 */
        const val GET_SHIFT_DETAIL = "/teldatro/attendance/shift/getUserShiftGroup"
        /**展示我的班组 */
        const val GET_MY_SHIFT_GROUP = "/teldatro/attendance/config/getMyShiftGroup"
        /**展示补卡次数*/
        const val GET_LIMIT_TIMES = "/teldatro/attendance/config/getReissueSignCount"
        const val GET_SIGNNUM= "/teldatro/attendance/sign/getSignNum"
        /**我审核的列表*/
        const val SHOW_MORE_APPLY = "/teldatro/attendance/apply/showMoreApply"
        /**我待审批的列表*/
        const val NEED_AGREE_APPLY = "/teldatro/attendance/apply/needAngreeApply"
        /**我审核的类型列表*/
        const val NEED_AGREE_APPLY_TYPE = "/teldatro/attendance/apply/needAngreeApplyType"
        /**同意申请*/
        const val AGREE_APPLY = "/teldatro/attendance/apply/agreeApply"
        /**驳回申请*/
        const val NO_AGREE_APPLY = "/teldatro/attendance/apply/noAgreeApply"
        /**我审核的人列表*/
        const val GET_APPLY_USERS = "/teldatro/attendance/apply/getApplyUsers"
        /**展示通知人列表*/
        const val APPLY_NOTICE = "/teldatro/attendance/apply/applyNotice"
        /**
         * Same apply controller as SHOW_USER_APPLY_BY_TYPE, which is a separate path, so the two
         * are not aliases.
         */
        const val SHOW_USER_APPLY = "/teldatro/attendance/apply/showUserApply"
        /**审批单列表*/
        const val SHOW_USER_APPLY_BY_TYPE = "/teldatro/attendance/apply/showUserApplyTypeByType"
        /**删除审批申请*/
        const val REMOVE_APPLY = "/teldatro/attendance/apply/removeApply"
        /**获取审核列表*/
        const val GET_ALL_APPLY_TYPE = "/teldatro/attendance/apply/getAllApplyType"
        /**确认考勤记录 */
        const val CONFIRM_WORK_RECORD = "/teldatro/attendance/config/isConfirm"
        /**
         * The save endpoints below share /teldatro/attendance/apply/, one per request type. The
         * constant names do not mirror the last path segment, so match them by the full string.
         */
        const val SAVE_APPLY_RETROACTIVE = "/teldatro/attendance/apply/saveApplyRetroactive"
        const val SAVE_APPLY_WORK_OUTSIDE = "/teldatro/attendance/apply/saveApplyOutwork"
        const val SAVE_APPLY_OVOTIME = "/teldatro/attendance/apply/saveApplyOvotime"
        /**
         * Keep the segment spelled exactly as shown.
         */
        const val SAVE_APPLY_LEAVE = "/teldatro/attendance/apply/saveApplyleave"
        /**修改排班 */
        const val SAVE_APPLY_SHIFT = "/teldatro/attendance/apply/saveApplyShift"
        /**
         * The name says paid leave, but the path segment is saveApplyOff.
         */
        const val SAVE_APPLY_PAID_LEAVE = "/teldatro/attendance/apply/saveApplyOff"
        /**
         * The name says business travel, but the path segment is saveApplyGoout.
         */
        const val SAVE_APPLY_BUSINESS_TRAVEL = "/teldatro/attendance/apply/saveApplyGoout"
        /**获取签到规矩说明 */
        const val GET_SIGN_RULE = "/teldatro/attendance/config/showSignRule"
        /**获取排班审批中的人 */
        const val GET_SHIFT_SIGN_SHOW = "/teldatro/attendance/apply/getShiftSignShow"
        /**获取补班或调班的人 */
        const val GET_GROUP_IS_APPLYS = "/teldatro/attendance/apply/groupIsApplys"
        /**根据角色获取人员列表 */
        const val GET_ROLE_LIST = "/teldatro-privilege/role/getRoleList"
        /**保存分享的人 */
        const val SAVE_SIGN_SHARE = "teldatro/attendance/sign/saveSignShare"
        /**获取假期规则 */
        const val GET_VACATION_RULE = "/teldatro/attendance/vacation/getVacationRuleNew"

        /**
         * No leading "/", unlike most paths in this object.
         */
        const val SIGN_OUT_REMINDER= "teldatro/attendance/sign/shouldShowEarlySignOutReminder"


    }

    /**
     * GET_OPEN_SHOP_LIST and GET_DEP_STATISTIC_DATA end in the same segments as POST_GET_DEP_LIST
     * and POST_GET_OPEN_DEP_NUM_BY_MONTH in HomeItemDataPage. The first path segment differs
     * (/open-object here, /open-shop there), so the two sets are not interchangeable.
     */
    object NewProduct {
        /** 获取我参与的列表 */
        const val GET_OPEN_SHOP_REPORT_LIST = "/open-object/app/getOpenShopsByState"
        /** 获取抄见列表 */
        const val GET_OPEN_SHOP_REPORT_BY_ID = "/open-object/app/getOpenShopByDep"
        /** 获取项目 */
        const val GET_USER_PROJECT = "/open-object/app/getUserProjectById"
        /** 获取模板 */
        const val GET_OPEN_SHOP_TEMPLATES = "/open-object/config/getTemplates"
        /** 获取模板列表 */
        const val GET_OPEN_SHOP_TEMPLATE_LIST = "/open-object/app/getTemplateFile"

        /** 提醒 */
        const val REMIND_TASK = "/open-object/app/remindFinishTask"
        /** 获取表单详情 */
        const val OPEN_SHOP_TASK_DETAIL = "/open-object/app/getUserTaskById"
        /** 获取附件 */
        const val GET_OPEN_SHOP_ATTACHMENT_LIST = "/open-object/app/getAttachmentByProjectId"
        /** 删除附件 */
        const val DEL_OPEN_SHOP_ATTACHMENT = "/open-object/app/deleteAttachment"
        /** 按名称搜索 */
        const val SEARCH_NEW_PRODUCT = "/open-object/app/getObjectByName"
        /** 新增附件 */
        const val SAVE_TASK_ATTACH = "/open-object/app/saveUserTaskAttach"

        /** 记录 */
        const val GET_USER_ISSUE = "/open-object/app/getAttachmentLog"
        /** 店铺列表 */
        const val GET_OPEN_SHOP_LIST = "/open-object/config/getDepList"
        /** 统计的图表 */
        const val GET_DEP_STATISTIC_DATA = "/open-object/config/getOpenDepNumByMonth"
        /** 获取图表数据 */
        const val GET_CHART_DATA = "/open-object/config/getOpenAvgByMonth"

    }

    /**
     * All paths are under /mall except MALL_GOODS_SEARCH, which is under /dataAnalysis.
     * MALL_DELETE_SHOPCART is defined once, in the detail section, and the cart section reuses it.
     */
    object Mall {
        // 个人商城首页

        // 模板数据
        const val MALL_HOME_TEMPLATE = "/mall/appGoodsActivity/getHomepageTemplate"

        /**
         * Same appGoodsActivity controller as MALL_HOME_TEMPLATE.
         */
        const val MALL_HOME_VERIFY_GOODS = "/mall/appGoodsActivity/verifyGoods"

        // 获取用户购物车数量
        const val MALL_CART_COUNT = "/mall/ShopCartC/getShopCartSkuCount"

        // 商品分类
        const val MALL_CATEGORY_LIST = "/mall/enterpriseCategory/getList"

        //商品分类请求接口
        const val MALL_CATEGORY_GOODS_LIST = "/mall/storeC/getGoodsList"

        // ---------------------------------- 详情页请求接口 -------------------------------------
        // 获取商品详情
        const val MALL_DETAIL = "/mall/storeC/getDetail"
        // 获取商品sku
        const val MALL_SKULIST = "/mall/goodsC/getSkuList"
        // 加入购物车
        const val MALL_ADD_SHOPCART = "/mall/ShopCartC/addToShopCart"
        // 删除购物车
        const val MALL_DELETE_SHOPCART = "/mall/ShopCartC/delShopCartsBySkuAndGoodsIds"
        // ---------------------------------- 详情页请求接口 -------------------------------------

        // ---------------------------------- 购物车页请求接口 -------------------------------------
        // 获取购物车列表 MALL_SHOPCART_LIST
        const val MALL_SHOPCART_LIST = "/mall/ShopCartC/getShopCartList"
        // 删除购物车 MALL_DELETE_SHOPCART
        // 更新商品数量 MALL_UPDATE_QUANTITY
        const val MALL_UPDATE_QUANTITY = "/mall/ShopCartC/putGoodsQuantity"
        // 更新选中状态 MALL_UPDATE_GOODS_CHECKSTATUS
        const val MALL_UPDATE_GOODS_CHECKSTATUS = "/mall/ShopCartC/updateShopCartSkuCheckState"
        /**
         * Same goodsC controller as MALL_SKULIST, ending in plain "get".
         */
        const val MALL_SPECFICATION_GET = "/mall/goodsC/get"
        // 登录
        const val MALL_LOGIN = "/mall/userC/teldatro/login"
        // 查询我的订单各类型数量
        const val MALL_ORDER_COUTN = "/mall/userC/getPersonalCenter"
        // 订单列表
        const val MALL_ORDER_LIST = "/mall/orderC/getOrderList"
        //订单详情
        const val MALL_ORDER_DETAIL = "/mall/orderC/getOrderInfoById"
        // 物流详情
        const val MALL_ORDER_DELIVERY = "/mall/orderC/getDelivery"
        // 取消订单
        const val MALL_ORDER_CANCEL_BY_USER = "/mall/orderC/cancelOrderForUser"
        // 用户确认收货
        const val MALL_ORDER_CONFIRM_RECEIPT = "/mall/orderC/manualConfirmReceipt"
        // 新增凭证
        const val MALL_ORDER_ADD_CERTIFICATE = "/mall/orderC/addPaymentVoucher"
        //用户删除订单
        const val MALL_ORDER_DELETE = "/mall/orderC/delOrderByConsumer"
        // ---------------------------------- 购物车页请求接口 -------------------------------------

        // 获取默认地址列表
        const val MALL_GET_USER_ADDRESS_LIST = "/mall/userAddressC/getAddressListByUserId"
        // 添加地址
        const val MALL_ADD_USER_ADDRESS = "/mall/userAddressC/saveAddress"
        // 修改收货地址
        const val MALL_UPDATE_USER_ADDRESS = "/mall/userAddressC/updateAddress"
        // 删除收货地址
        const val MALL_DELETE_USER_ADDRESS = "/mall/userAddressC/deleteAddressByIds"

        // 关于我们接口
        const val MALL_ABOUT_DOCMENT = "/mall/aboutUsC/listCEnd"
        // 购物车请求
        const val MALL_Place_Order = "/mall/xcx/order/placeOrder"
        // 商品搜索接口
        const val MALL_GOODS_SEARCH = "/dataAnalysis/analysis/searchEnterpriseGoods/keyword"
        // 定位推荐
        const val GET_RECENT_STORE = "/mall/appletsHomePage/getRecentStoreLocation"
        // 第三方获取企业信息
        const val GET_ENTERPRISE_INFO = "/mall/wechatEnter/getByAppId"
    }


}
