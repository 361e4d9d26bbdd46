package com.teldatro.api.data

import com.teldatro.common.Constants
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.NewAddressUtils

class DataManager private constructor() {
    fun isTest(): Boolean = baseUrl.contains("test.staging.example")

    /**
     * This is copied from ALY_TEST_URL once, when the instance is built. Reassigning ALY_TEST_URL
     * later does not change an existing instance. Every check below reads baseUrl on each call, so
     * changing it takes effect at once. A backend URL stored in full under
     * Constants.Prefs.BASE_URL_KEY (see backendUrl) is read before it.
     */
    var baseUrl: String = ALY_TEST_URL
        get() = backendUrl().ifEmpty { field }

    fun isFormServer(): Boolean {
        return baseUrl.contains("www.brand.example") ||
                baseUrl.contains("www.company.example") ||
                baseUrl.contains("mobile.company.example")
    }

    /**
     * The lookup result is returned as it is, with no trailing slash added, unlike
     * getCrmCardServerUrl below.
     */
    fun getCrmTiantiServerUrl() = NewAddressUtils.getNewServerUrl(12)

    /**
     * This matches on the host only, so both BASE_URL_TAIJI2 (port 8090) and STORE_PAPER_TAIJI
     * (port 9701) would satisfy it.
     */
    fun isTaiJiFormServer() = baseUrl.contains("shop.client-a.example")
    fun getCrmCardServerUrl(): String {
        // A trailing "/" is appended so that slash-less paths, such as the api/crm/ constants,
        // join with a single separator. For example, base + "/" +
        // "api/crm/contract/v1/getContractList".
        return NewAddressUtils.getNewServerUrl(21) + "/"
    }

    companion object {
        @Volatile
        private var instance: DataManager? = null
        private var TAG = "DataManager"

        /**
         * The var fields in this object can be reassigned at runtime, and every reader sees the
         * new value. The const val fields are inlined into callers at compile time, so changing
         * one needs those callers rebuilt.
         */
        var SERVICE_PHONE = "400-000-0000"

        /**
         * The backend URL stored in full ("http://host:port/") under Constants.Prefs.BASE_URL_KEY,
         * else the backend.url system property, else "". A bare host stored there by the server
         * switch screen is not taken here: that screen sets baseUrl itself.
         */
        @JvmStatic
        fun backendUrl(): String {
            val stored = AppDataAttach.sApplication?.let { LoginUtils.getSPContentForKey(it, Constants.Prefs.BASE_URL_KEY) } ?: ""
            return if (stored.startsWith("http")) stored else System.getProperty("backend.url", "")
        }

        /**
         * A server address written in the code, moved to the host and port of backendUrl() when one
         * is set, with backendUrl()'s http or https (ws or wss for a web socket); for example
         * "http://203.0.113.10:34006/wdz/init" becomes "http://127.0.0.1:18081/wdz/init".
         */
        @JvmStatic
        fun toBackend(url: String): String {
            val backend = Regex("^\\w+?(s?)://([^/?#]*)").find(backendUrl()) ?: return url
            val origin = (if (url.startsWith("ws")) "ws" else "http") + backend.groupValues[1] + "://" + backend.groupValues[2]
            return url.replaceFirst(Regex("^\\w+://[^/?#]*"), origin)
        }

        const val BASE_URL_SCEHME = "http://"
        const val BASE_URL_SCEHME_S = "https://"
        /**
         * This is the default baseUrl for new instances. It ends with "/", as the other base URLs
         * here do, so relative paths are appended directly.
         */
        var ALY_TEST_URL = "https://www.company.example/"
        /**
         * This is the same host as ALY_TEST_URL but over plain http. isFormServer matches it;
         * isTest does not.
         */
        var DEBUG_TEST_URL = "http://www.company.example/"
        /**
         * This includes an explicit port, which the substring checks ignore.
         */
        var BASE_URL_TAIJI2 = "http://shop.client-a.example:8090/"
        var BASE_URL_LBX = "http://app.client-b.example:8081/"
        var BASE_URL_YINMAN = "https://shop.client-c.example/"
        var OPRETAIL_URL = "http://www.partner.example/"
        var BASE_URL_MINISO = "https://xd.client-d.example/"
        var BASE_URL_DSYY = "https://app.client-e.example/"
        var BASE_URL_SDZ = "https://www.client-f.example/"
        var BASE_URL_SJGL = "https://ai-portal.client-g.example/"
        var BASE_URL_BIGCARING = "https://portal.client-h.example/"
        /**
         * These MANAGER_SERVER_URL values are bare host names, with no scheme and no trailing
         * slash. BASE_URL_SCEHME or BASE_URL_SCEHME_S has to be prefixed before they form a URL.
         */
        var MANAGER_SERVER_URL = "www.company.example"
        var MANAGER_SERVER_URL_AU = "eu.partner.example"
        var MANAGER_SERVER_URL_HW = "hwc.company.example"

        const val GET_COUNTRY_INFO = "/teldatro-organize/national/getNationalCode"

        //paas服务地址
        const val PASS_BASE_URL = "https://paas.company.example"

        //测试paas服务地址
        const val PASS_TEST_URL = "https://paas.staging.example"

        /**
         * These are complete endpoint URLs ending in a path, not base URLs, so nothing should be
         * appended to them.
         */
        const val PLATFORM_API_TEST = "http://apitest.staging.example/m.api"
        const val PLATFORM_API = "http://api.company.example/m.api"

        //关于隐私和服务的协议
        const val OVO_SERVICE = "AppService.html"

        /**
         * Unlike OVO_SERVICE above, which is only a file name, this and the agreement constants
         * below are absolute URLs.
         */
        const val OVO_PRIVACY =
            "https://www.company.example/version/common/pdf/web/privacy_app.html"

        const val MANAGER_SERVICE = "https://www.company.example/mobile/service.html"

        const val MANAGER_PRIVACY = "https://www.company.example/mobile/privacy.html"

        const val OP_SERVICE = "https://www.partner.example/service_2025.html"

        const val OP_PRIVACY = "https://www.partner.example/privacy_2025.html"

        const val SDZ_SERVICE = "https://www.client-f.example/mobile/lian_service.html"

        const val SDZ_PRIVACY = "https://www.client-f.example/mobile/lian_privacy.html"

        const val SJGL_SERVICE = "https://ai-portal.client-g.example/mobile/service-client.html"

        const val SJGL_PRIVACY = "https://ai-portal.client-g.example/mobile/privacy-client.html"

        const val ZHLS_SERVICE = "https://www.company.example/servicePolicy/cloud_service.html"

        const val ZHLS_PRIVACY = "https://www.company.example/privacyAgreement/cloud_privacy.html"

        const val YQB_SERVICE = "https://www.company.example/mobile/yqb_service.html"

        const val YQB_PRIVACY = "https://www.company.example/mobile/yqb_privacy.html"

        const val BIGCARING_SERVICE: String = "https://portal.client-h.example/servicePolicy/index.html"

        const val BIGCARING_PRIVACY: String = "https://portal.client-h.example/privacyAgreement/index.html"

        //角色列表
        var GET_ROLE_LIST = "/teldatro-organize/userManagement/getUsersRoles"

        //自创角色列表
        var GET_ROLE_LIST_JMSYG = "teldatro-privilege/role/getCreateRoleListByUser"

        //员工的角色
        var GET_ROLE_LIST_BY_USER = "/teldatro-privilege/role/getRoleListByUser"

        var SAVE_U_ROLES = "/teldatro-organize/userManagement/saveUsuallyRoles"

        //商圈
        var BUSINESS_LIST = "/teldatro-organize/enterprise/getTradingAreas"

        var GET_SECRET_VISITS_RANK = "/shopweb-detect-business/shopDetect/getShopRankApp"

        var GET_REVIEW_CONFIG = "/shopweb-detect-business/reviewConfig/getReviewConfig"

        const val GET_MY_CUSTOMER = "/shopweb-estate/person/myCustomer"


        const val GET_SUBMODULE = "/loan/template/getSubmoduleIsUsedDtoList"

        //申请信用状态
        const val CREDIT_APPLY_STATUS = "/loan/template/getApplyState"

        const val CREDIT_PROPERTY_LIST = "/loan/template/getSubmodulePropertyList"

        //申请信用
        const val APPLY_CREDIT = "/loan/template/saveApply"

        const val GET_MODULE_SCORE = "/loan/template/getSixScore"

        const val GET_CREDIT_SCORE = "/loan/template/getScore"

        /**
         * ##################客户#####################
         */

        const val GET_SHOP_DEVICE = "/shopweb-intelligent-control/shop/getShopDevices"

        //删除设备
        const val DELETE_DEVICE = "/shopweb-intelligent-control/shop/deleteDevice"

        const val BIND_DEVICE = "/shopweb-intelligent-control/shop/bindDevice"

        //温湿度历史
        const val TEMPERATURE_HISTORY = "/shopweb-intelligent-control/device/humidity/temperature/findPage"

        //企业信息
        const val GET_ENTERPRISE_INFO = "/shopweb-intelligent-control/enterprise/getEnterpriseInfo"

        //拜访客户
        const val GET_VISIT_CUSTOMER_LIST = "/shopweb-estate/faceCustomer/getCustomerList"

        const val GET_MERGE_CUSTOMER_LIST = "/shopweb-estate/faceCustomer/getCustomerListByTime"

        //合并客户
        const val MERGE_CUSTOMER = "/shopweb-estate/faceCustomer/combineIntoTheSameBatch"

        //更新登记类型
        const val GET_UPDATE_REG_TYPE = "/shopweb-estate/faceCustomer/updateRegType"

        //根据人脸客户获取客户
        const val GET_CUSTOMERS_BY_FACECUSTOMER_ID = "/shopweb-estate/person/getCustomersByFaceCustomerId"

        //全部客户
        const val GET_ALL_CUSTOMER = "/shopweb-estate/business/getPersonManagement"

        //第三方带客信息
        const val GET_THIRD_PART_PERSON = "/shopweb-estate/person/getOtherPersonTakeGuestInfo"

        //我的状态
        const val GET_MY_STATUS = "/shopweb-estate/person/getMyStatus"

        //变更状态
        const val SET_MY_STATUS = "/shopweb-estate/person/changeMyStatus"

        const val GET_FINISH_PROGRESS = "/shopweb-estate/person/finishProgress"

        const val SAVE_REALPROPERTY_RECORD = "/shopweb-estate/record/addOtherRecord"

        /**
         * The api/crm/ paths have no leading slash, unlike the /shopweb-estate/ paths above.
         * Joined onto a base ending in "/", such as getCrmCardServerUrl(), they give exactly one
         * separator. A leading-slash path on the same base would give "//".
         */
        const val GET_CONTRACT_LIST = "api/crm/contract/v1/getContractList"

        const val CRM_GET_CUSTOMER_FOLLOW_RECORD_LIST = "api/crm/customer/v1/getTraceLogsPage"

        const val FORM_EXPANDFINISH = "/store-plan/check/storePlan/expandFinish"

        /**
         * ------------------------房产订单列表------------------
         */
        //分配置业顾问
        const val DISTRIBUTE_CONSULTANT = "/shopweb-estate/record/distributionReceptionist"

        const val GET_OTHER_RECORD = "/shopweb-estate/record/getOtherRecord"

        //签单签单列表
        const val GET_CLOSED_DEAL = "/shopweb-estate/person/getPaymentCustomer"

        //接待接待列表
        const val GET_RETURN_VISIT_AND_RECEPTION_RECORD = "/shopweb-estate/record/getReturnVisitAndReceptionRecord"

        //获取置业顾问列表
        const val GET_DISTRIBUTE_CONSULTANT_LIST = "/shopweb-estate/person/getHomeBuyersConsultant"

        //移除客户
        const val GET_REMOVE_FACE_CUSTOMER = "/shopweb-estate/faceCustomer/removeFaceCustomer"

        const val HOME_RENT_REMIND = "/teldatro-organize/departments/getShopRentWarning"

        const val DETECTIVE_TASK_LIST = "/shopweb-detect-business/shopDetect/getShopDetectsByPage"

        //暗访相关
        const val DETECTIVE_UNREAD_MESSAGE = "/shopweb-detect-business/shopDetect/getMessageList"
        const val DETECTIVE_TASK_DELETE = "/shopweb-detect-business/shopDetect/deleteShopDetect"
        const val DETECTIVE_TASK_CREATE = "/shopweb-detect-business/shopDetect/saveShopDetect"
        const val DETECTIVE_TASK_DETAIL = "/shopweb-detect-business/shopDetect/getShopDetectDetails"
        /**
         * Unlike the neighbouring detective paths, this one is served by shopweb-check rather than
         * shopweb-detect-business.
         */
        const val DETECTIVE_CHECK_LIST = "/shopweb-check/checkTemplate/getCheckTemplates"
        const val DETECTIVE_SHOP_LOG = "/shopweb-detect-business/shopDetect/getUserTaskLog"

        //获取相册信息
        const val GET_ALBUM_PHOTO = "/albumCenter/getPhotosByUserId"

        //水印相机上传图片
        const val WATER_CAMERA_PATTING = "service/patting.action"

        const val GET_MODULE_DICTIONARY = "/shopweb-estate/config/getModuleDictionaryInWeb"

        //获取部门列表
        const val GET_DEPARTMENTS = "/teldatro-organize/departments/getDepartments"
        const val DELETE_SHOP = "teldatro-organize/departments/deleteShop"
        const val SEARCH_SHOP_LIST = "teldatro-organize/deparentAndOther/searchShopList"
        //获取账号注销原因
        const val GET_CANCELLATION_REASONS = "/teldatro-privilege/user/getCancelReasonList"

        //判断是否已经提交注销申请
        const val GET_CANCELLATION_RECORD = "/teldatro-privilege/user/getUserCancelRecord"

        /**
         * These are base URLs, each ending in "/". STORE_PAPER_TAIJI shares its host with
         * BASE_URL_TAIJI2 but uses a different port.
         */
        const val STORE_PAPER_TEST = "http://teststorepaper.company.example/"
        const val STORE_PAPER_FORM = "http://storepaper.company.example/"
        const val STORE_PAPER_TAIJI = "http://shop.client-a.example:9701/"

        const val SHOP_SALES_TOP_LIST = "/shopweb-ipos/sales/getDepartmentSalesRanking"

        //注销申请
        const val APPLY_CANCELLATION = "/teldatro-privilege/user/cancelUser"

        //crm
        /**
         * ###################################crm修改#####################
         */

        //获取商机漏斗数据
        const val CRM_GET_CLUING_FUNNEL = "api/crm/cluing/v1/cluingFunnel"

        //获取商机相关设置字段数据
        const val CRM_SAVE_CLUES = "api/crm/cluing/v1/checkpre"

        //获取信息统计
        const val CRM_GET_USER_INFORMATION_COUNT = "api/crm/cluingInformation/v1/getUserInformationCount"

        //商机收藏 添加收藏
        const val CRM_ADD_STAR = "api/crm/cluing/v1/addStar"

        //删除收藏
        const val CRM_DELETE_STAR = "api/crm/cluing/v1/delStar"

        //获取商机跟进记录
        const val CRM_GET_CLUE_FOLLOW_RECORD_LIST = "api/crm/follow/v1/getFollowRecordNew"

        //获取设置定性列表
        const val CRM_SET_QUALIFIED_LIST = "api/crm/follow/v1/setQualifiedList"

        //获取商机详情
        const val CRM_GET_CLUE_DETAIL = "api/crm/cluing/v1/getCluingDetailForUsercodes"

        //删除商机跟进记录
        const val CRM_DELETE_CLUE_RECORD = "api/crm/cluing/v1/delCommRecord"

        //获取商机下的我的目标客户列表
        const val CRM_GET_MY_AIM_CLUE_LIST = "api/crm/cluing/v1/getMyAimCluing"

        //点赞
        const val CRM_ADD_LIKE = "api/crm/comment/v1/addLike"

        //取消点赞
        const val CRM_DELETE_LIKE = "api/crm/comment/v1/deleteLike"

        //添加评论
        const val CRM_ADD_COMMENT = "api/crm/comment/v1/addComment"

        //删除评论
        const val CRM_DELETE_COMMENT = "api/crm/comment/v1/deleteComment"

        //删除合同
        const val CRM_DELETE_CONTRACT = "api/crm/contract/v1/deleteContract"

        //删除合同签核
        const val CONTRACT_CANCEL_AUDIT = "api/crm/contract/v1/deleteContractFlow"

        //获取用户消息
        const val CRM_GET_USER_MESSAGE_LIST = "api/crm/message/v1/getUserMessage"

        const val CRM_GET_TARGET_BULLETINBOARD = "api/crm/target/v1/bulletinBoard"

        //商机数据统计
        const val CRM_GET_COUNT_DATA = "api/crm/cluing/v1/getSaleCluing"

        //业务员数据统计
        const val CRM_GET_COUNT_CUSTOMER = "api/crm/cluing/v1/getSaleCustomer"

        //获取信息列表
        const val CRM_GET_MESSAGE_LIST = "api/crm/work/v1/getMessageList"

        //读取信息
        const val CRM_READ_MESSAGE_BATCH = "api/crm/work/v1/readBatch"

        //获取信息详情
        const val CRM_GET_MESSAGE_DETAIL = "api/crm/message/v1/getMessageDetail"

        //获取信息总数
        const val CRM_GET_UNREAD_COUNT = "api/crm/message/v1/getUnreadCount"

        //获取日历信息
        const val CRM_GET_SCHEDULE_LIST = "api/crm/work/v1/getSchedule"

        const val CRM_GET_REPAYMENT_UNREAD_COUNT = "api/crm/repaymentManage/v1/getPaymentCount"

        const val CRM_GET_USER_PERMISSION = "api/crm/repaymentManage/v1/getUserPermission"

        //获取逾期账单数
        const val CRM_GET_COUNT_OVERDUE_BILL = "api/crm/repaymentManage/v1/getCountOverdueBill"

        //企服关于 业务跟进 待办相关的方法
        const val CRM_GET_FOLLOW_RECORD_LIST = "api/crm/work/v1/getFollowRecord"

        //已读未读
        const val CRM_CLUES_READ = "api/crm/message/v1/readBatch"

        //导出合同PDF
        const val CRM_EXPORT_READ = "api/crm/contract/v1/exportContractPdf"

        const val CRM_GET_FOLLOW_AND_COMM_TYPE_REL = "api/crm/customer/v1/getFollowAndCommTypeRel"

        //获取合同详情列表
        const val GET_CONTRACT_DETAIL = "api/crm/contract/v1/getContractDetail"

        //获取最新产品价格数据
        const val GET_LATEST_PRODUCT_PRICE = "api/crm/contract/v1/getLatestProductPrice"

        const val CRM_GET_HISTORY_PRICE_DATA = "api/crm/contract/v1/getHistoryPriceList"

        //获取可用产品
        const val GET_PRODUCTS_FOR_COPY= "api/crm/contract/v1/getProductsForCopy"

        //获取早期单
        const val CRM_GET_EARLY_ORDER_DETAIL = "api/crm/contractReceiver/v1/getEarlyOrderDetail"

        //早期单流程
        const val CRM_POST_EARLY_ORDER_EXAMINE = "api/crm/contractReceiver/v1/earlyOrderExamine"

        //校验签核状态
        const val CRM_JUDGE_CONTRACT_USER = "api/crm/contract/v1/judgeContractUser"

        //获取销售概况数据
        const val CRM_GET_SALE_SUMMARY = "api/crm/customer/v1/getSalesOverview"

        //获取客户基本品牌
        const val CRM_GET_BRAND_BY_CUSTOMER = "api/crm/brand/v1/getBrandByCustomer"

        //获取首页数据
        const val CRM_GET_CRM_FIRST_PAGE_DATA = "api/crm/firstPage/v1/crmFirstPage"

        //获取审核数据
        const val CRM_GET_FIRST_PAGE_AUDIT_LIST = "api/crm/firstPage/v1/getAuditList"

        //获取产品基本信息
        const val CRM_GET_PRODUCT_SALE_DATA = "api/crm/contract/v1/getProductsForSale"

        //获取跟单数据
        const val CRM_GET_FORM_CLOUD_MESSAGE = "api/dynamic/form/message/v1/getFormCloudMessage/"

        //获取跟单列表数据
        const val CRM_GET_FORM_CLOUD_MESSAGE_LIST = "api/dynamic/form/message/v1/getMessageList/"

        const val CRM_DYNAMIC_GET_APP_INFOLIST = "api/dynamic/form/application/v1/getInfoList"

        //获取跟进详情
        const val CRM_DYNAMIC_GET_APP_DETAIL_INFO = "api/dynamic/form/application/v1/getAppDetailInfo"

        //根据用户ID获取银行数据
        const val CRM_GET_CUSTOMER_BANK_LIST= "api/crm/customer/v1/getBankList"

        //保存银行数据
        const val CRM_POST_CUSTOMER_SAVE_BANK= "api/crm/customer/v1/saveBank"

        //校验contractProduct
        const val CRM_CONTRACT_VALIDATE_PRODUCT = "api/crm/contractRuleConfig/v1/validateProduct"

        //判断成本中心权限（添加，编辑，转让）
        const val CRM_USER_COST_CENTER_AUTHORITY = "api/crm/cost/app/v1/getUserCostCenterAuthority/"

        //获取成本中心权限（添加，编辑，转让）
        var GET_USER_COST_AUTH = "api/crm/cost/app/v1/getUserCostAuth"

        //名片识别
        const val CRM_CARD_IDENTIFY = "api/crm/publicServer/baidu/getbusinessCard"

/**
         * ------------------------更新客户URL-----------------
         */
        const val CUSTOMER_TEST = "http://203.0.113.11:18081/"
        /**
         * This is the same port as CUSTOMER_TEST on a different address. CUSTOMER_BASE1 instead
         * uses a host name with the default http port.
         */
        const val CUSTOMER_BASE = "http://203.0.113.10:18081/"
        const val CUSTOMER_BASE1 = "http://workorder.company.example/"

        /**
         * ------------------------更新协议API-----------------
         */
        const val GET_RELEASE_NOTES = "/teldatro-organize/mobile/getReleaseNotes"

        /**
         * ------------------------租金存档API-----------------
         */
        const val STORE_RENT_RECORD = "/teldatro-organize/rentRule/getDepartmentRentHistory"
        const val STORE_UPLOAD_VOUCHER = "/teldatro-organize/rentRule/uploadEvidence"

        //上传源文件
        const val FILE_UPLOAD_URL = "api/dc/storage/standard/upload"

        //上传衍生文件
        const val FILE_SEQUEL_UPLOAD_URL = "api/dc/point/standard/sequel"

        //视频状态
        const val FILE_VIDEO_STATE = "/api/dc/storage/standard/videoState"

        /**
         * ------------------视频号------------------------------------
         */
        //获取用户信息
        const val SHORT_VIDEO_USER_CENTER = "gold/video/getMyInfo"

        //获取所有用户短视频
        const val GET_ALL_SHORT_VIDEO_LIST = "gold/video/videoList"

        //获取短视频评论
        const val GET_SHORT_VIDEO_COMMENT_LIST = "gold/video/commentList"

        //发布短视频
        const val RELEASE_SHORT_VIDEO = "gold/video/release"

        //点赞或者评论
        const val GIVE_THUMBS_OR_COMMENT = "gold/video/praiseOrComment"

        //删除视频
        const val SHORT_VIDEO_DELETE_VIDEO = "gold/video/deleteVideo"

        const val GIVE_VIDEO_NOTICELIST= "gold/video/noticeList"

        //获取视频
        const val GIVE_VIDEO_INFO = "gold/video/getVideo"

        const val GET_STORE_DATA_LIST = "/teldatro-organize/enterpriseConfigureTag/getDepartmentAndConfigureList"

        /**
         * 获取客户信息
         */
        const val GET_CUSTOMER_TOKEN = "/customer-server/users/login"

        /**
         * 工单签名
         */
        const val WORK_ORDER_SIGN = "/shopweb-smart-workshop/workshop-order/userSign"

        /**
         * 获取历史消息
         */
        const val GET_CUSTOMER_HISTORY = "/customer-server/messages/history"

        //流量异常
        const val ABNORMAL_FLOW_LIST = "/shopweb-passengerflow/message/getUnreadMessagesListByUserAndMessageType"

        var GET_CUSTOMER_ONLINE_UNREAD = "/online/h5/session/unread-summary"

        /**
         * 智能重点商品
         */
        const val GOODS_TRAIN_TEST = "https://ai-open.staging.example/"
        /**
         * Only this variant carries an explicit port (8082). The test and partner variants use the
         * default https port 443.
         */
        const val GOODS_TRAIN_BASE = "https://ai-open.company.example:8082/"
        const val GOODS_TRAIN_OP = "https://ai-open.partner.example/"


        //我的商务卡
        const val MY_BUSINMESS_EMPOWER_AREA_LIST="/teldatro-organize/userManagement/getMyBusinessCard"

        //分销APP统计
        const val DISTRIBUTE_DATA_KANBAN="mall/distributorApp/getDataKanban"

        //分销APP，用户金币
        const val DISTRIBUTE_DATA_GET="mall/distributorApp/getUserGold"

        //分销APP，实时订单
        const val DISTRIBUTE_REAL_TIME="mall/distributorApp/getRealTimeOrderToday"

        //分销APP，订单分页
        const val DISTRIBUTE_ORDER_PAGE="mall/distributorApp/getDistributorOrderCPage"

        //分销APP，分销点单数
        const val DISTRIBUTE_ORDER_NUMBER="mall/distributorApp/geMytDistributionOrderNum"

        //分销APP，下级人数
        const val DISTRIBUTE_SUBORDINATE_NUMBER="mall/distributorApp/getMySubordinateNum"

        //分销APP，下级列表
        const val DISTRIBUTE_SUBORDINATE_ONE_LIST="mall/distributorApp/getOneSonList"

        //分销APP，下级列表
        const val DISTRIBUTE_SUBORDINATE_TWO_LIST="mall/distributorApp/getSecondSonList"

        //新小助手
        const val GUIDANCE_LOGIN_CODE = "teldatro-demo/open/user/getVerificationCode"
        const val GUIDANCE_LOGIN_WITH_CODE = "/teldatro-demo/open/user/login"

        const val GUIDANCE_BIND_USER_ENTERPRISE = "/teldatro-demo/open/user/binding"

        const val GUIDANCE_MODULE_LIST = "/teldatro-demo/open/module/list"

        const val GUIDANCE_MODULE_DETAIL = "/teldatro-demo/open/module/detail"

        const val GUIDANCE_MODULE_DETAIL_PREVIEW = "/teldatro-demo/open/module/preview"
        const val CONFIRM_MESSAGE_OVER_TIME = "/teldatro-organize/deparentAndOther/confirmValidationMessage"

        const val GET_JPUSH_ALL_CONFIGURE_LIST = "/teldatro-organize/messageConfigure/getMessageType"

        const val GET_JPUSH_CLOSE_CONFIGURE_LIST = "/teldatro-organize/messageConfigure/getMessageConfigureByUser"

        const val SAVE_JPUSH_CLOSE_CONFIGURE_LIST = "/teldatro-organize/messageConfigure/saveNullSendUserMenus"

        var DELETE_PIC_NEW = "/shopweb-media/picture/deleteUserPictures"
        //语音识别
        const val SPEECH_IDENTIFY_TEST = "http://203.0.113.12:8751/"

        /***
         * 广告点击统计
         */
        const val ADVERTISEMENT_CLICK = "/teldatro-super-manage/Advertisement/updateAdvertisementClick"
        /***
         * 广告分享统计
         */
        const val ADVERTISEMENT_SHARE = "/teldatro-super-manage/Advertisement/updateAdvertisementShare"
    }


}
