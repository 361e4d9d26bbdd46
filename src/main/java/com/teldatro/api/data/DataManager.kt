/*
 * Decides which server the app addresses and holds a catalog of endpoint path strings. A single
 * lazily built DataManager holds baseUrl, whose getter returns backendUrl() when a full backend
 * URL is stored or set as a system property, and otherwise the value copied from ALY_TEST_URL at
 * construction. isTest, isFormServer and isTaiJiFormServer test that result by substring, so they
 * follow whichever source wins. toBackend moves a hard-coded absolute address onto backendUrl()'s
 * scheme and host. Endpoints sit in the companion and in nested objects grouped by feature and are
 * read statically, with no instance; const entries are fixed at compile time, var entries can be
 * reassigned at run time.
 */
package com.teldatro.api.data

import com.teldatro.common.Constants
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.NewAddressUtils
import androidx.annotation.Keep

/**
 * The constructor is private, so getInstance() in the companion is the only way to get an
 * instance. Only baseUrl and the server-check functions need one. Every endpoint string lives in
 * the companion or in a nested object and is read as DataManager.NAME or DataManager.Group.NAME
 * without creating anything.
 */
class DataManager private constructor() {
    /**
     * Tests the getter of baseUrl, not the backing field. With a full backend URL stored, the
     * answer depends on that backend's host alone. With nothing stored, it depends on the field.
     * For a fresh instance that field holds ALY_TEST_URL, which lacks the staging substring, so
     * the result stays false until baseUrl is assigned an address that contains it.
     */
    fun isTest(): Boolean = baseUrl.contains("test.staging.example")

    /**
     * This is copied from ALY_TEST_URL once, when the instance is built. Reassigning ALY_TEST_URL
     * later does not change an existing instance. Every check below reads baseUrl on each call, so
     * changing it takes effect at once. A backend URL stored in full under
     * Constants.Prefs.BASE_URL_KEY (see backendUrl) is read before it.
     */
    var baseUrl: String = ALY_TEST_URL
        get() = backendUrl().ifEmpty { field }

    /**
     * True when the effective base URL contains any one of three host substrings, checked left to
     * right with short-circuit. contains() matches anywhere, so the substring also counts inside a
     * longer host or inside the path. Worked case: a fresh instance with no backend setting reads
     * ALY_TEST_URL, which contains the second substring, so this returns true. DEBUG_TEST_URL
     * gives true the same way, while every BASE_URL_* client address below gives false.
     */
    fun isFormServer(): Boolean {
        return baseUrl.contains("www.brand.example") ||
                baseUrl.contains("www.company.example") ||
                baseUrl.contains("mobile.company.example")
    }

    /**
     * Kotlin callers read these both as functions and as properties (isFormServer, isTest,
     * isTaiJiFormServer, crmTiantiServerUrl, crmCardServerUrl); Java callers use the functions.
     */
    @get:JvmName("isFormServerValue")
    val isFormServer: Boolean get() = isFormServer()
    @get:JvmName("isTestValue")
    val isTest: Boolean get() = isTest()
    /**
     * This is the same clash as for isTest. The default getter name isTaiJiFormServer() equals the
     * function's JVM name, so the getter becomes isTaiJiFormServerValue.
     */
    @get:JvmName("isTaiJiFormServerValue")
    val isTaiJiFormServer: Boolean get() = isTaiJiFormServer()
    /**
     * For a String property named crmTiantiServerUrl, the default JVM getter is
     * getCrmTiantiServerUrl(), which is exactly the function declared below, so the getter is
     * renamed to crmTiantiServerUrlValue. Kotlin code may write dataManager.crmTiantiServerUrl or
     * call the function. Both call NewAddressUtils again on each access.
     */
    @get:JvmName("crmTiantiServerUrlValue")
    val crmTiantiServerUrl: String get() = getCrmTiantiServerUrl()
    /**
     * Renamed for the same reason, because the default getter getCrmCardServerUrl() would collide
     * with the function of that name. Reading the property returns the function's result, appended
     * slash included.
     */
    @get:JvmName("crmCardServerUrlValue")
    val crmCardServerUrl: String get() = getCrmCardServerUrl()

    /**
     * Returns NewAddressUtils.getNewServerUrl(12) as it comes back, with nothing appended, unlike
     * getCrmCardServerUrl. No part of baseUrl is passed to the utility here, so the substring
     * checks above play no part in this method.
     */
    fun getCrmTiantiServerUrl() = NewAddressUtils.getNewServerUrl(12)

    /**
     * True only when the effective base URL contains the client host that BASE_URL_TAIJI2 and
     * STORE_PAPER_TAIJI also carry. Assigning BASE_URL_TAIJI2 to baseUrl while no backend setting
     * is stored therefore makes this true. The substring has no port, so it matches whatever port
     * the address uses.
     */
    fun isTaiJiFormServer() = baseUrl.contains("shop.client-a.example")
    /**
     * Appends one '/' to the utility's result every time, without checking whether one is already
     * there. A result already ending in '/' would come back ending in two. A result without one
     * gets exactly one separator before any relative 'api/crm/...' path joined after it.
     */
    fun getCrmCardServerUrl(): String {
        return NewAddressUtils.getNewServerUrl(21) + "/"
    }

    companion object {
        @Volatile
        private var instance: DataManager? = null
        /**
         * Nullable and mutable, so a reader must handle null and may see a value assigned
         * elsewhere at run time.
         */
        var TAG: String? = "DataManager"

        /**
         * A plain var, so a read returns whatever was last assigned anywhere in the process, not
         * necessarily the literal written here.
         */
        var SERVICE_PHONE = "400-000-0000"

        /**
         * The backend URL stored in full ("http://host:port/") under Constants.Prefs.BASE_URL_KEY,
         * else the backend.url system property, else "". A bare host stored there by the server
         * switch screen is not taken here: that screen sets baseUrl itself.
         */
        @JvmStatic
        fun backendUrl(): String {
            // Reads the stored value only when AppDataAttach.sApplication is non-null. If the
            // application reference is null, or the lookup yields null, the Elvis operator turns
            // the result into an empty string, so backendUrl() never returns null.
            val stored = AppDataAttach.sApplication?.let { LoginUtils.getSPContentForKey(it, Constants.Prefs.BASE_URL_KEY) } ?: ""
            // Only a value starting with 'http' counts as a full backend URL, and 'https' passes
            // the same test. The comparison is case-sensitive, so an upper-case scheme is ignored.
            // Anything else, including a bare host, falls through to the backend.url system
            // property. Its default of '' is what lets baseUrl fall back to its field.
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

        /**
         * Scheme prefixes with no host. MANAGER_SERVER_URL and its two siblings below hold bare
         * hosts with no scheme or trailing slash, so one of these prefixes placed before one of
         * those hosts forms a complete origin.
         */
        const val BASE_URL_SCEHME = "http://"
        /**
         * The https counterpart of the constant above. Both are const, so they can be used in
         * annotation arguments and in other const string concatenations.
         */
        const val BASE_URL_SCEHME_S = "https://"
        /**
         * A var ending in '/', unlike the bare hosts in the MANAGER_SERVER_URL entries. With no
         * backend setting stored, a fresh instance's baseUrl returns it. It contains
         * isFormServer's second substring but not the staging one, so isFormServer is true and
         * isTest false.
         */
        var ALY_TEST_URL = "https://www.company.example/"
        /**
         * Same host as ALY_TEST_URL over plain http, so it also satisfies isFormServer's second
         * substring. Switching baseUrl between the two changes only the scheme, not the result of
         * any server check.
         */
        var DEBUG_TEST_URL = "http://www.company.example/"
        /**
         * Carries an explicit port and the host isTaiJiFormServer looks for. Using it as baseUrl
         * makes that check true and leaves isFormServer and isTest false.
         */
        var BASE_URL_TAIJI2 = "http://shop.client-a.example:8090/"
        /**
         * BASE_URL_LBX and the client base addresses that follow each end in '/' and match none of
         * the three substring checks. With any of them as baseUrl, isTest, isFormServer and
         * isTaiJiFormServer all return false. As vars they can be redirected at run time, and
         * every later reader sees the new value.
         */
        var BASE_URL_LBX = "http://app.client-b.example:8081/"
        var BASE_URL_YINMAN = "https://shop.client-c.example/"
        /**
         * Same host as OP_SERVICE and OP_PRIVACY below, but over http, while those two use https.
         */
        var OPRETAIL_URL = "http://www.partner.example/"
        var BASE_URL_MINISO = "https://xd.client-d.example/"
        var BASE_URL_DSYY = "https://app.client-e.example/"
        /**
         * Shares its host with SDZ_SERVICE and SDZ_PRIVACY, so the three move together if that
         * host changes.
         */
        var BASE_URL_SDZ = "https://www.client-f.example/"
        /**
         * Shares its host with SJGL_SERVICE and SJGL_PRIVACY.
         */
        var BASE_URL_SJGL = "https://ai-portal.client-g.example/"
        /**
         * Shares its host with BIGCARING_SERVICE and BIGCARING_PRIVACY.
         */
        var BASE_URL_BIGCARING = "https://portal.client-h.example/"
        /**
         * A bare host, the same one ALY_TEST_URL and Urls.BASEURL use, so an address built from it
         * passes isFormServer. The _HW host below contains none of isFormServer's substrings, so
         * an address built from it fails all three checks. The _AU host is on another domain
         * entirely.
         */
        var MANAGER_SERVER_URL = "www.company.example"
        var MANAGER_SERVER_URL_AU = "eu.partner.example"
        var MANAGER_SERVER_URL_HW = "hwc.company.example"

        /**
         * Leading '/'. Concatenated onto a base ending in '/', such as ALY_TEST_URL, it gives a
         * double slash; resolved as a relative reference, it replaces any path the base has. The
         * unslashed constants behave the other way round, so keep an entry's existing form when
         * editing it.
         */
        const val GET_COUNTRY_INFO = "/teldatro-organize/national/getNationalCode"

        //paas服务地址
        const val PASS_BASE_URL = "https://paas.company.example"

        //测试paas服务地址
        const val PASS_TEST_URL = "https://paas.staging.example"

        /**
         * A complete address including its path, so no base URL is joined to it. This test entry
         * and PLATFORM_API below differ only in host. Nothing in DataManager chooses between them;
         * the caller does.
         */
        const val PLATFORM_API_TEST = "http://apitest.staging.example/m.api"
        const val PLATFORM_API = "http://api.company.example/m.api"

        //关于隐私和服务的协议
        const val OVO_SERVICE = "AppService.html"

        /**
         * A complete page address, whereas OVO_SERVICE above is only a file name that whoever uses
         * it must place after some base. The service and privacy pairs below are all complete
         * https addresses, each pair on one host.
         */
        const val OVO_PRIVACY =
            "https://www.company.example/version/common/pdf/web/privacy_app.html"

        /**
         * MANAGER_SERVICE and MANAGER_PRIVACY use the ALY_TEST_URL host under a '/mobile/'
         * directory. The YQB pair further down uses the same host and directory with different
         * file names.
         */
        const val MANAGER_SERVICE = "https://www.company.example/mobile/service.html"

        const val MANAGER_PRIVACY = "https://www.company.example/mobile/privacy.html"

        const val OP_SERVICE = "https://www.partner.example/service_2025.html"

        const val OP_PRIVACY = "https://www.partner.example/privacy_2025.html"

        /**
         * The SDZ pair shares its host with BASE_URL_SDZ, and the SJGL pair with BASE_URL_SJGL.
         * All three constants of a client have to change together if that client's host moves.
         */
        const val SDZ_SERVICE = "https://www.client-f.example/mobile/lian_service.html"

        const val SDZ_PRIVACY = "https://www.client-f.example/mobile/lian_privacy.html"

        const val SJGL_SERVICE = "https://ai-portal.client-g.example/mobile/service-client.html"

        const val SJGL_PRIVACY = "https://ai-portal.client-g.example/mobile/privacy-client.html"

        /**
         * The ZHLS pair also uses the ALY_TEST_URL host, but under two different directories, one
         * per page.
         */
        const val ZHLS_SERVICE = "https://www.company.example/servicePolicy/cloud_service.html"

        const val ZHLS_PRIVACY = "https://www.company.example/privacyAgreement/cloud_privacy.html"

        const val YQB_SERVICE = "https://www.company.example/mobile/yqb_service.html"

        const val YQB_PRIVACY = "https://www.company.example/mobile/yqb_privacy.html"

        /**
         * The explicit ': String' type changes nothing, because a const val here is a String
         * either way. The BIGCARING pair shares its host with BASE_URL_BIGCARING.
         */
        const val BIGCARING_SERVICE: String = "https://portal.client-h.example/servicePolicy/index.html"

        const val BIGCARING_PRIVACY: String = "https://portal.client-h.example/privacyAgreement/index.html"

        //角色列表
        var GET_ROLE_LIST = "/teldatro-organize/userManagement/getUsersRoles"

        //自创角色列表
        var GET_ROLE_LIST_JMSYG = "teldatro-privilege/role/getCreateRoleListByUser"

        //员工的角色
        var GET_ROLE_LIST_BY_USER = "/teldatro-privilege/role/getRoleListByUser"

        /**
         * GET_ROLE_LIST, GET_ROLE_LIST_JMSYG, GET_ROLE_LIST_BY_USER and this entry are vars, so
         * they can be reassigned at run time and cannot appear in annotation arguments.
         * GET_ROLE_LIST here is a different path from OA.GET_ROLE_LIST; only the qualifier a
         * caller writes decides which one it gets.
         */
        var SAVE_U_ROLES = "/teldatro-organize/userManagement/saveUsuallyRoles"

        //商圈
        var BUSINESS_LIST = "/teldatro-organize/enterprise/getTradingAreas"

        /**
         * Another var. This entry and GET_REVIEW_CONFIG share the '/shopweb-detect-business/'
         * prefix with the DETECTIVE_* entries further down, which are const.
         */
        var GET_SECRET_VISITS_RANK = "/shopweb-detect-business/shopDetect/getShopRankApp"

        var GET_REVIEW_CONFIG = "/shopweb-detect-business/reviewConfig/getReviewConfig"

        /**
         * From here on most companion entries are const vals. The compiler copies their values
         * into the code that uses them, so a changed path needs those callers recompiled. The vars
         * above are read at run time instead.
         */
        const val GET_MY_CUSTOMER = "/shopweb-estate/person/myCustomer"


        /**
         * The loan entries share '/loan/template/' and all begin with '/', unlike the
         * 'api/crm/...' group further down.
         */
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

        /**
         * BIND_DEVICE here and CruiseShop.BIND_DEVICE are different paths under the same name.
         * Code in DataManager or its companion that writes a plain BIND_DEVICE gets this path.
         * Inside CruiseShop, the same name means CruiseShop's own entry.
         */
        const val BIND_DEVICE = "/shopweb-intelligent-control/shop/bindDevice"

        //温湿度历史
        const val TEMPERATURE_HISTORY = "/shopweb-intelligent-control/device/humidity/temperature/findPage"

        //企业信息
        const val GET_ENTERPRISE_INFO = "/shopweb-intelligent-control/enterprise/getEnterpriseInfo"

        //拜访客户
        const val GET_VISIT_CUSTOMER_LIST = "/shopweb-estate/faceCustomer/getCustomerList"

        /**
         * Same faceCustomer controller as GET_VISIT_CUSTOMER_LIST above; the last segment adds
         * 'ByTime'.
         */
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
         * No leading '/', matching the 'api/crm/...' entries later in the companion and in Urls.
         * Against a base that has a path, this form keeps that path in front of 'api/crm/'.
         */
        const val GET_CONTRACT_LIST = "api/crm/contract/v1/getContractList"

        const val CRM_GET_CUSTOMER_FOLLOW_RECORD_LIST = "api/crm/customer/v1/getTraceLogsPage"

        /**
         * The only companion entry under '/store-plan/check/storePlan/'.
         * CruiseShop.GET_STORE_PLAN_TYPE, CHECK_STORE_PLAN_REPEAT_SUBMIT and
         * GET_PLAN_TASK_NAME_LIST use the same route without the leading '/'.
         */
        const val FORM_EXPANDFINISH = "/store-plan/check/storePlan/expandFinish"

        /**
         * ------------------------房产订单列表------------------
         */
        //分配置业顾问
        const val DISTRIBUTE_CONSULTANT = "/shopweb-estate/record/distributionReceptionist"

        /**
         * Same record controller as SAVE_REALPROPERTY_RECORD; the last segments are
         * 'getOtherRecord' and 'addOtherRecord'.
         */
        const val GET_OTHER_RECORD = "/shopweb-estate/record/getOtherRecord"

        //签单签单列表
        const val GET_CLOSED_DEAL = "/shopweb-estate/person/getPaymentCustomer"

        //接待接待列表
        const val GET_RETURN_VISIT_AND_RECEPTION_RECORD = "/shopweb-estate/record/getReturnVisitAndReceptionRecord"

        //获取置业顾问列表
        const val GET_DISTRIBUTE_CONSULTANT_LIST = "/shopweb-estate/person/getHomeBuyersConsultant"

        //移除客户
        const val GET_REMOVE_FACE_CUSTOMER = "/shopweb-estate/faceCustomer/removeFaceCustomer"

        /**
         * On the departments controller that GET_DEPARTMENTS also uses. The DETECTIVE_* entries
         * that follow move to the detect-business prefix.
         */
        const val HOME_RENT_REMIND = "/teldatro-organize/departments/getShopRentWarning"

        /**
         * DETECTIVE_TASK_LIST and the DETECTIVE_* entries below share
         * '/shopweb-detect-business/shopDetect/', except DETECTIVE_CHECK_LIST.
         */
        const val DETECTIVE_TASK_LIST = "/shopweb-detect-business/shopDetect/getShopDetectsByPage"

        //暗访相关
        const val DETECTIVE_UNREAD_MESSAGE = "/shopweb-detect-business/shopDetect/getMessageList"
        const val DETECTIVE_TASK_DELETE = "/shopweb-detect-business/shopDetect/deleteShopDetect"
        const val DETECTIVE_TASK_CREATE = "/shopweb-detect-business/shopDetect/saveShopDetect"
        const val DETECTIVE_TASK_DETAIL = "/shopweb-detect-business/shopDetect/getShopDetectDetails"
        /**
         * DETECTIVE_CHECK_LIST starts with '/shopweb-check/' and uses the checkTemplate controller
         * that CruiseShop's GET_CHECK_TEMPLATES_LIMIT and GET_CHECK_BY_TEMPLATE also use, though
         * those two have no leading '/'.
         */
        const val DETECTIVE_CHECK_LIST = "/shopweb-check/checkTemplate/getCheckTemplates"
        const val DETECTIVE_SHOP_LOG = "/shopweb-detect-business/shopDetect/getUserTaskLog"

        //获取相册信息
        const val GET_ALBUM_PHOTO = "/albumCenter/getPhotosByUserId"

        //水印相机上传图片
        const val WATER_CAMERA_PATTING = "service/patting.action"

        /**
         * Shares '/shopweb-estate/' with the customer entries, but sits under 'config/'.
         */
        const val GET_MODULE_DICTIONARY = "/shopweb-estate/config/getModuleDictionaryInWeb"

        //获取部门列表
        const val GET_DEPARTMENTS = "/teldatro-organize/departments/getDepartments"
        /**
         * DELETE_SHOP and SEARCH_SHOP_LIST drop the leading '/' that GET_DEPARTMENTS just above
         * has, although all three share one service prefix. SEARCH_SHOP_LIST is not
         * Urls.POST_SEARCH_SHOP_LIST, which ends in the same segment on the 'departmentAndDevice'
         * controller instead of 'deparentAndOther'.
         */
        const val DELETE_SHOP = "teldatro-organize/departments/deleteShop"
        const val SEARCH_SHOP_LIST = "teldatro-organize/deparentAndOther/searchShopList"
        //获取账号注销原因
        const val GET_CANCELLATION_REASONS = "/teldatro-privilege/user/getCancelReasonList"

        //判断是否已经提交注销申请
        const val GET_CANCELLATION_RECORD = "/teldatro-privilege/user/getUserCancelRecord"

        /**
         * Three complete base addresses, each ending in '/', rather than paths. STORE_PAPER_TAIJI
         * carries the host isTaiJiFormServer tests for, with its own port. The other two match
         * none of the substring checks, so those checks alone do not tell STORE_PAPER_TEST from
         * STORE_PAPER_FORM.
         */
        const val STORE_PAPER_TEST = "http://teststorepaper.company.example/"
        const val STORE_PAPER_FORM = "http://storepaper.company.example/"
        const val STORE_PAPER_TAIJI = "http://shop.client-a.example:9701/"

        /**
         * On '/shopweb-ipos/sales/', the controller Urls.HOME_GET_DATA_CENTER_FOR_MANAGER and
         * HOME_GET_DATA_CENTER_FOR_SUPERVISOR also use.
         */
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

        /**
         * The only 'target/' route in this block. Like all the 'api/crm/...' entries, it has no
         * leading '/'.
         */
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

        /**
         * CRM_GET_REPAYMENT_UNREAD_COUNT, CRM_GET_USER_PERMISSION and CRM_GET_COUNT_OVERDUE_BILL
         * share 'api/crm/repaymentManage/v1/'.
         */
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

        /**
         * Under 'customer/v1/' like CRM_GET_SALE_SUMMARY and CRM_GET_CUSTOMER_BANK_LIST below, not
         * under 'follow/' like CRM_GET_CLUE_FOLLOW_RECORD_LIST.
         */
        const val CRM_GET_FOLLOW_AND_COMM_TYPE_REL = "api/crm/customer/v1/getFollowAndCommTypeRel"

        //获取合同详情列表
        const val GET_CONTRACT_DETAIL = "api/crm/contract/v1/getContractDetail"

        //获取最新产品价格数据
        const val GET_LATEST_PRODUCT_PRICE = "api/crm/contract/v1/getLatestProductPrice"

        /**
         * GET_LATEST_PRODUCT_PRICE above and this entry are on the same 'contract/v1/' controller.
         */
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

        /**
         * CRM_GET_FORM_CLOUD_MESSAGE and CRM_GET_FORM_CLOUD_MESSAGE_LIST above end in '/', so text
         * appended to them becomes the next path segment directly. This entry and
         * CRM_DYNAMIC_GET_APP_DETAIL_INFO have no trailing '/', so anything added must bring its
         * own separator or go in the query. CRM_USER_COST_CENTER_AUTHORITY further down also ends
         * in '/'.
         */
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
         * CUSTOMER_TEST and CUSTOMER_BASE are numeric-host bases sharing one port, and
         * CUSTOMER_BASE1 is a named-host base; each ends in '/'. toBackend would move any of them
         * to the backend host and keep its 'http' kind.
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
        /**
         * STORE_RENT_RECORD and STORE_UPLOAD_VOUCHER share the 'rentRule/' controller with a
         * leading '/'. FILE_UPLOAD_URL and FILE_VIDEO_STATE below share
         * 'api/dc/storage/standard/', but only FILE_VIDEO_STATE starts with '/'.
         */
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

        /**
         * All short-video entries share 'gold/video/' with no leading '/'. The GIVE_VIDEO_* names
         * belong to the same group despite their prefix.
         */
        const val GIVE_VIDEO_NOTICELIST= "gold/video/noticeList"

        //获取视频
        const val GIVE_VIDEO_INFO = "gold/video/getVideo"

        /**
         * Uses the 'enterpriseConfigureTag' controller, which ContactLabel.DELETE_USER_TARGET_TAG
         * also uses.
         */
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

        /**
         * A var among consts, so it is read at run time and can be replaced while the app runs.
         * Its first segment, '/online/', is used by no other entry in the companion.
         */
        var GET_CUSTOMER_ONLINE_UNREAD = "/online/h5/session/unread-summary"

        /**
         * 智能重点商品
         */
        const val GOODS_TRAIN_TEST = "https://ai-open.staging.example/"
        /**
         * GOODS_TRAIN_TEST, GOODS_TRAIN_BASE and GOODS_TRAIN_OP are complete bases ending in '/'.
         * Only GOODS_TRAIN_BASE names a port, so a path joined to it goes to that port rather than
         * the https default.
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
        /**
         * GUIDANCE_LOGIN_CODE above has no leading '/'. This entry and the other GUIDANCE_*
         * entries have one, though all share the same 'open/' prefix.
         */
        const val GUIDANCE_LOGIN_WITH_CODE = "/teldatro-demo/open/user/login"

        const val GUIDANCE_BIND_USER_ENTERPRISE = "/teldatro-demo/open/user/binding"

        const val GUIDANCE_MODULE_LIST = "/teldatro-demo/open/module/list"

        const val GUIDANCE_MODULE_DETAIL = "/teldatro-demo/open/module/detail"

        /**
         * GUIDANCE_MODULE_LIST, GUIDANCE_MODULE_DETAIL and this entry share 'open/module/'. The
         * preview route's last segment is 'preview' on its own, not a segment under 'detail/'.
         */
        const val GUIDANCE_MODULE_DETAIL_PREVIEW = "/teldatro-demo/open/module/preview"
        /**
         * Uses the same 'deparentAndOther' controller as SEARCH_SHOP_LIST, but with a leading '/'.
         */
        const val CONFIRM_MESSAGE_OVER_TIME = "/teldatro-organize/deparentAndOther/confirmValidationMessage"

        /**
         * GET_JPUSH_ALL_CONFIGURE_LIST, GET_JPUSH_CLOSE_CONFIGURE_LIST and
         * SAVE_JPUSH_CLOSE_CONFIGURE_LIST share the 'messageConfigure/' controller. The two CLOSE
         * entries are a read and a save on it.
         */
        const val GET_JPUSH_ALL_CONFIGURE_LIST = "/teldatro-organize/messageConfigure/getMessageType"

        const val GET_JPUSH_CLOSE_CONFIGURE_LIST = "/teldatro-organize/messageConfigure/getMessageConfigureByUser"

        const val SAVE_JPUSH_CLOSE_CONFIGURE_LIST = "/teldatro-organize/messageConfigure/saveNullSendUserMenus"

        /**
         * A var. It shares '/shopweb-media/picture/' with Urls.MY_ALBUM, and
         * Urls.SAVE_MARK_PIC_NEW uses the same route without the leading '/'.
         */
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

        /**
         * Double-checked locking. The first null test lets every call after creation return
         * without taking the lock. The second test inside synchronized stops two threads that both
         * saw null from each building an instance. The lock is the DataManager class object, so
         * any other code synchronizing on DataManager::class.java contends with this block.
         */
        @JvmStatic
        fun getInstance(): DataManager? {
            if (instance == null) {
                synchronized(DataManager::class.java) {
                    if (instance == null) {
                        // The private constructor runs here at most once. A thread that was
                        // blocked at synchronized finds instance already set on the re-check and
                        // skips this line.
                        instance = DataManager()
                    }
                }
            }
            // Returns the property rather than a local, and Kotlin cannot smart-cast a mutable
            // property, so the declared type stays DataManager? although the value is set by this
            // point. Kotlin callers write getInstance()!! or use ?. on each access.
            return instance
        }

        /**
         * These private consts are visible only inside DataManager: its body, its companion and
         * its nested objects.
         */
        private const val ID_APP = "app"

        private const val CREATE_USER_NAME = "createUserName"

        private const val FOLLOWER_ID = "followerId"

        private const val FOLLOWER_NAME = "followerName"

        private const val KEY_WORD = "keyWord"

        private const val REGISTRATION_ID = "registrationId"

        private const val GROUP_ID = "groupId"
    }

    // 审核模块
    object Audit {
        /**
         * Audit paths are mixed: some start with '/', others such as LEVELTREE and GET_CHECK_ITEM
         * do not, though all share 'api/aicheck/'. The execution/record/v1/ controller used here
         * is also used by CruiseShop.GET_AI_RECORDS and GET_AI_ENVENT_LIST.
         */
        const val GETAUDITLIST = "/api/aicheck/execution/record/v1/getAuditList"  //获取审核消息接口
        const val GETAUDITDETAIL = "/api/aicheck/execution/record/v1/getAuditDetailById" //获取审核消息详情接口
        const val AUDIT = "/api/aicheck/execution/record/v1/audit" //审核接口
        const val MISDETECT = "/api/aicheck/execution/record/v1/misdetect" //误检接口
        const val LEVELTREE = "api/aicheck/execution/record/v1/getLevelTree" //获取岗位责任人接口
        /**
         * Holds the same string as CruiseShop.GET_AI_ENVENT_ITEMS. The two constants are separate,
         * so editing one leaves the other on the old path.
         */
        const val GET_CHECK_ITEM = "api/aicheck/dashboard/v1/check/item" //获取巡检项
        const val GET_APPLICATION_LABEL = "api/aicheck/execution/record/v1/getApplicationByLabel" //查询当前企业下,应用意图
        const val GET_REMIND_USER = "api/aicheck/execution/record/v1/getRemindUserList" //查询提醒人

        const val GETAUDITMSGLIST = "/api/aicheck/execution/record/v1/getAICheckAuditMessageList" //只要未被审核、系统释放的消息列表
        const val SCENE_NOT_APPLICABLE = "api/aicheck/execution/record/v1/sceneNotApplicable" //场景不适用
        const val AUDITDELETE = "/api/aicheck/execution/record/v1/ai/check/delete" //消息删除接口
        const val GETREMINDLIST = "/api/aicheck/execution/record/v1/pageRemindList" //提醒列表接口
        /**
         * GETCONFIG and SAVECONFIG are the read and write on 'notice/v1/'. GETSTATISTIC and
         * GETSTATISTICDETAIL below use 'notice/v2/'.
         */
        const val GETCONFIG = "api/aicheck/notice/v1/getConfig" //消息配置查询接口
        const val SAVECONFIG = "api/aicheck/notice/v1/saveConfig" //消息配置保存接口
        const val GETAPPLICATIONLIST = "/api/aicheck/execution/record/v1/getApplicationList" //审核消息应用列表查询
        const val GETSTATISTIC = "api/aicheck/notice/v2/pageStatistic" //消息统计结果查询版本v2
        const val GETSTATISTICDETAIL = "api/aicheck/notice/v2/pageStatisticDetail" //消息统计结果详情

        //巡检工单
        const val GETSWAPPLICATIONLIST="/api/aicheck/workshop/v1/getSWApplicationList"
        /**
         * The workshop entries use 'api/aicheck/workshop/v1/' with a leading '/'.
         * WORKSHOPMISDETECT ends like MISDETECT above but sits on the workshop controller rather
         * than execution/record.
         */
        const val GETAUDITWORKSHOPLIST="/api/aicheck/workshop/v1/getAbnormalList"
        const val GETAUDITWORKSHOPDETAIL="/api/aicheck/workshop/v1/getAbnormalDetailById"
        const val WORKSHOPMISDETECT="/api/aicheck/workshop/v1/misdetect"

    }

    // 考核项模块
    object Abnormal {

        // 获取巡店审核项
        const val GET_CHECK_MESSAGE = "/shopweb-ipos/record/getReviewInfo"

        // 上传整改意见
        const val UPLOAD_CHECK_MESSAGE = "/shopweb-ipos/warning/updateReviewPosWarning"

        // 获取审核项通知列表
        const val GET_WARNING_POST_TICKET_CHECK = "/shopweb-ipos/iposAbnormalOrder/getList"

        // 获取审核项通知详情
        const val GET_WARNING_POST_TICKET_DETAIL = "/shopweb-ipos/iposAbnormalOrder/getAbnormalOrder"

        // 获取审核项通知详情
        const val GET_WARNING_POST_TICKET_DETAIL_V2 = "/shopweb-ipos/iposAbnormalOrder/getAiCheckData"

        // 获取审核项未读数量
        const val GET_WARNING_POST_TICKET_UNREAD = "/shopweb-ipos/warning/getMessage"

        // 审核项标记已读
        const val GET_WARNING_POST_TICKET_READ = "/shopweb-ipos/warning/updateStatus"

        // 更新审核状态
        const val UPDATE_WARNING_STATE = "/shopweb-ipos/iposAbnormalOrder/reviewOrder"
    }

    // 基本设置模块
    object BaseSetting {
        /**
         * Checks sign-user apply privilege in teldatro-organize, while the enterprise privilege
         * lookup below is served by teldatro-privilege.
         */
        const val CHECK_SIGN_USER_PRIVILEGE = "/teldatro-organize/signUsers/checkSignUserApplyPrivilege"
        //添加用户及权限部门
        const val ADD_USER_PRIVILEGE_DEP = "/teldatro-organize/userManagement/addUserAndPrivilegeDep"
        const val GET_ENTERPRISE_HAS_PRIVILEGES = "/teldatro-privilege/privilege/enterpriseHasPrivileges"

        //gt 验证码
        const val CHECK_USERNAME_VALCODE = "teldatro-privilege/gt/checkUserNameAndValCode"
        /**
         * Pairs with CHECK_USERNAME_VALCODE above. Both sit under teldatro-privilege/gt with no
         * leading slash.
         */
        const val CONFIRM_VALCODE = "teldatro-privilege/gt/confirmValCode"


        //登录日志
        const val RECORD_LOGIN_LOG = "/teldatro-log/loginLog/recordLoginLog";
        //警告消息配置
        const val GET_REMINDER_MESSAGE = "/teldatro-organize/message/getUndoneMandatoryReminderMessage";
        const val GET_DEP_CONFIGURE_BY_GROUPID = "/teldatro-organize/departmentConfigure/getDepConfigureByGroupId"
        const val GET_LAST_WATCH = "eventhub-control/device-log/user/latest"
        //新建员工/员工资料
        const val CHECK_USER_BEFORE_SAVE = "teldatro-organize/userManagement/checkUserBeforeSave"
        const val SAVE_USER_BRIEF = "teldatro-organize/userManagement/saveUserBrief"
        const val CONFIRM_NO_PHONE_WARNING = "teldatro-organize/userManagement/confirmNoPhoneWarning"
        const val DATA_TRANSFER = "teldatro-organize/userManagement/dataTransfer"

        /**
         * Delete, freeze, unfreeze and password reset go to teldatro-privilege. The user create and
         * save paths above go to teldatro-organize.
         */
        const val USER_DELETE = "/teldatro-privilege/user/deleteUser"
        const val USER_FREEZE = "/teldatro-privilege/user/userFreeze";
        const val USER_UN_FREEZE = "/teldatro-privilege/user/userUnfreeze";
        const val INIT_PASS_WORD = "/teldatro-privilege/user/initPassword";


        //验证手机号
        const val CHECK_MOBILE_PHONE = "teldatro-privilege/common/checkMobilePhone"

        //员工离职
        const val USER_RESIGN = "teldatro-organize/resignUser/userResign"

        //推送设置
        const val GET_PUSH_SET = "teldatro-organize/userManagement/getUserSetting"

        //获取数据来源
        const val GET_DATA_SOURCES = "teldatro-organize/changeHistory/getDataSources"

        //config
        const val GET_USER_CONFIG = "/teldatro-privilege/app-home-course/getUserCourseConfig"

        const val GET_USER_OR_DEPT_BY_USER_ROLE = "/teldatro-organize/userManagement/getUserOrDepByUser"


        //获取下属门店评分
        const val GET_COMMENT_LIST = "dc-comment-server/meituanComment/storeRating"


        //用户权限[新接口]
        const val GET_DEPT_PRIVILEGE_BY_USERID = "/teldatro-organize/userManagement/getDeptPrivilegeByUserId"

        //获取员工个数
        const val GET_USERS_COUNT = "/teldatro-organize/userManagement/getDealUsersCount";
        const val GET_USERS_PAGE = "teldatro-organize/userManagement/getDealUsersPage";


        //返回指定部门的相应信息
        const val GET_DEPARTMENT_INFO_WEATHER = "teldatro-organize/departmentAndDevice/getDepartmentInfoWithWeather";
        const val GET_ENTERPRISE_STATISTICS = "teldatro-organize/enterprise/getEnterpriseStatistics";

        //用户数据转移
        const val GET_HAS_BUSINESS_USERS = "teldatro-organize/userManagement/getHasBusinessUsers";
        const val GET_USER_CERTIFICATE_STATUS_NUM = "teldatro-organize/certificate/getUserCertificateStatusNum"
        const val GET_DUTIES_BY_GROUP = "/teldatro-organize/userDuties/getDutiesDateList"
        const val GET_USER_DUTY_LIST = "teldatro-organize/userDuties/getDutiesList"
        const val GET_USER_BY_DUTY_ID = "teldatro-organize/userDuties/getUsersByDutiesId"
        const val GET_PRIVILEGES_BY_ROLE = "/teldatro-privilege/role/getRolePrivilegesByRoleId"
        const val GET_USER_CARD = "/teldatro-organize/userOrganize/getUserCard"
        const val GET_DEP_CARD = "/teldatro-organize/userOrganize/getDepartmentCard"
        const val GET_USER_CONTENT_BY_USER_ID = "/teldatro-organize/departmentConfigure/getUserContentByUserId"
        const val SAVE_DEP_CONFIGURE = "/teldatro-organize/departmentConfigure/saveOrUpdateDepContent"

        // 核心企业数据
        const val GET_USER_TYPE = "teldatro-organize/enterprise/getUserType"
        const val GET_ENTERPRISE_EDIT_THIRD_ORG="teldatro-organize/organize/getEnterprisesNotEditThirdOrg"

        // 获取勋章
        const val GET_EMBLEM_LIST_BY_USER = "/teldatro-emblem/emblem/getEmblemListByUser"

        // 上传POI埋点
        const val UPLOAD_POI_2_SERVICE = "buriedPoints/acquisition/v1/upload/checkPOI"
        const val GET_MESSAGE_PRIVILEGE = "/teldatro-organize/message/getMessagePrivilege";
        const val GET_SHOPS_BY_TAG = "/teldatro-organize/departmentTag/getShopsByTagId";
        const val GET_RECENTVIEW_TAG_DETAIL = "teldatro-organize/enterpriseTag/getRecentViewTagDetail"
        const val GET_FAVORITE_TAG_DETAIL = "/teldatro-organize/enterpriseTag/getFavoriteTagDetail"
        const val GET_TODAY_TODO_MESSAGES = "messagehub-manage/todoMessage/V2/todayTodoMessages"
        //企业合并
        const val WITHDRAW_ENTERPRISE = "teldatro-organize/enterprise/withdrawEnterprise";
        const val MOVE_ENTERPRISE = "teldatro-organize/enterprise/requestEnterpriseMerge";
        const val GET_INVITE_CODE_INFO = "teldatro-organize/enterprise/getEnterpriseMergeInvitationInfo";
        //首页配置
        const val GET_USER_HOME_MODULES = "teldatro-privilege/app-home-module/getUserModules";
        const val GET_USER_MODULES = "teldatro-privilege/app-home-module/getUserModules";
        const val GET_USER_TEMPLATE = "teldatro-privilege/app-home-module/getUserTemplate";
        const val SAVE_USER_HOME_MODULES = "teldatro-privilege/privilege/saveUserHomeModules";
        const val GET_USER_COLUMNS = "teldatro-privilege/app-home-column/getUserColumns";
        const val GET_HOME_BANNER = "teldatro-privilege/app-home-advertisement/getUserAdvertisements";
        const val GET_USER_BRIEF = "teldatro-organize/userManagement/getUserBrief";
        const val GET_USER_TAGS = "teldatro-privilege/app-home-tag/getUserTags";
        //系统时间校准
        const val GET_SYSTEM_TIME = "teldatro-organize/common/getSystemTime"
    }

    // 证书模块
    object Certificates {
        //异常证书
        const val ABNORMAL_CERTIFICATE = "/teldatro-organize/certificate/getAbnormalCertificate";
        //个人证书列表
        const val PERSON_CERTIFICATE = "/teldatro-organize/certificate/getUserCertificates";
        //多人异常证书
        const val ABNORMAL_CERTIFICATE_BY_USERS = "/teldatro-organize/certificate/getAbnormalCertificateByUsers";
        // 获取异常证书归属库 config
        const val ABNORMAL_CERTIFICATE_STORE = "/teldatro-organize/certificate/getSystemConfigCertificateTag";
        //过期证书记录消息
        const val OVERTIME_CERTIFICATE_RECORDS = "teldatro-organize/certificate/getMessageByCommonIds";
        //删除证书
        const val DELETE_CERTIFICATE = "teldatro-organize/certificate/deleteByCommonIds";
        //app取消申请
        const val CANCEL_APPLY = "/teldatro-organize/certificate/deleteByCommonIdsApp";
        //按部门获取证书状态数量
        const val CERTIFICATE_STATUS_NUM = "/teldatro-organize/certificate/getCertificateStatusNumByDepId";

        //证书配置
        const val CREATE_CERTIFICATE_CONFIG_V_POST = "/teldatro-organize/certificate/saveAndUpdateCertificateDate";

        //按字段获取证书配置
        const val GET_CERTIFICATE_CONFIG_V_POST = "/teldatro-organize/certificate/getCertificateByFieldId";
        //证书列表
        const val GET_CERTIFICATES_LIST_V_POST = "/teldatro-organize/certificate/getCertificateList"
        const val GET_EXCEK_DATA="/teldatro-organize/certificate/getCertificateUserExcelData";
        //证书状态流水
        const val PROCESS_HISTORY = "/teldatro-organize/certificate/getCertificateStatusHistory";
        //删除证书消息
        const val DELETE_CERTIFICATE_MSG = "/teldatro-organize/certificate/updateMessageById";
        // 校验证书是否可编辑
        const val CERTIFICATE_EDIT = "/teldatro-organize/certificate/checkCertificateEdit";
        //OCR识别证书
        const val GET_OCR_INFO = "/teldatro-organize/certificate/getOCRInfo";
        // 获取复核列表
        const val GET_DETAIL_LIST_V_POST = "/teldatro-organize/certificate/getDetailCertificateList";
        //个人消息数量统计
        const val GET_CERTIFICATE_MES = "/teldatro-organize/certificate/getMessageByUserId";
        //点击清空状态消息
        const val SET_CERTIFICATE_MES_STATUS ="/teldatro-organize/certificate/getMessageByStatus"
        //查询单个证书详情
        const val GET_DETAIL_V_POST = "teldatro-organize/certificate/getOneCertificateDetail";
        //审核校验数据
        const val INSPECT_CHECK = "/teldatro-organize/certificate/examineVerifyData";
        //证书操作人员权限判断
        const val PERSON_INSPECT_PRIVILEGE = "/teldatro-organize/certificate/checkHasPrivilegeCertificates";
        //证书统计
        const val GET_APP_CERTIFICATE_STATISTICS = "/teldatro-organize/certificate/getAppCertificateStatistics";
    }

    // AI 分析报告
    object AiReport {
        // 获取订阅任务列表
        const val SUB_TASK = "aicheck-service/api/aicheck/subscribe/v1/list"
        // 保存订阅任务
        const val SUB_TASK_SAVE = "aicheck-service/api/aicheck/subscribe/v1/save"
        //删除订阅任务
        const val SUB_TASK_DELETE = "aicheck-service/api/aicheck/subscribe/v1/del"
        // 订阅消息
        const val SUB_MSG = "aicheck-service/api/aicheck/subMsg/v1/list"
        // 订阅消息已读
        const val SUB_MSG_READ = "aicheck-service/api/aicheck/subMsg/v1/view"
    }

    // 审批
    object ApproveModule {
        //审批、回访
        const val READ_APPROVE_MESSAGE = "/teldatro-approval-flow/flowInstanceMessages/read";
        const val READ_APPROVE_READ_TODO_MESSAGE = "/teldatro-approval-flow/flowInstanceMessages/readTodoMessage";
        const val GET_APPROVE_MESSAGE_LIST = "/teldatro-approval-flow/flowInstanceMessages/list";
        /**
         * Unlike the other approval paths, this one targets component-approval-flow rather than
         * teldatro-approval-flow, and it has no leading slash.
         */
        const val GET_PENDING_COUNT = "component-approval-flow/flowInstance/countPendingActions";
    }

    /**
     * 通讯录标签接口
     */
    object ContactLabel {
        var GET_USERLABEL_LIST: String = "teldatro-organize/userManagement/getUserTagsByUserId"
        var DELETE_LABEL: String = "/teldatro-organize/userManagement/deleteUserTags"
        var SAVE_LABEL: String = "teldatro-organize/userTag/saveUserTags"
        var GET_LABEL_DETAIL: String = "/teldatro-organize/userManagement/getUserTagDetail"

        const val DELETE_ENTERPRISETAG = "/teldatro-organize/departments/deleteEnterpriseTag"
        const val DELETE_USER_TARGET_TAG =
            "/teldatro-organize/enterpriseConfigureTag/deleteUserTargetTagsByTagId"
        const val GET_USER_BY_TAG = "/teldatro-organize/userManagement/getUserTagDetail"
        const val REMOVE_USERS_FOR_TAG = "/teldatro-organize/userManagement/removeUsersForTag"
        const val SAVE_ENTERPRISETAG = "/teldatro-organize/departments/saveEnterpriseTag"
        const val SAVE_USER_TARGET_TAGS = "/teldatro-organize/userManagement/saveUserTargetTags"
    }

    /**
     * 消息接口
     */
    object Conversation {
        /**
         * 根据类型获取消息（未读消息）
         */
        var GET_MSG_GROUP: String = "/messagehub-manage/userMessage/getMsgGroup"

        /**
         * 模糊查询所有未读消息
         */
        var GET_MSG_GROUP_LIST: String = "/messagehub-manage/userMessage/msgGroupAggrView"

        /**
         * 根据聚合code查询消息详细列表（未读消息）
         */
        var GET_MSG_LIST: String = "/messagehub-manage/userMessage/groupMsgCodeView"

        /**
         * 根据聚合code查询消息详细列表（消息列表展示最上层的三条详细消息）
         */
        var GET_THREE_MSG_LIST: String = "/messagehub-manage/userMessage/msgCodeView"

        /**
         * 根据消息code全部已读，全部消息已读
         */
        var READ_ALL_MSG: String = "/messagehub-manage/userMessage/oneClickRead"

        /**
         * 根据消息获取未读消息数量
         */
        var GET_TOTAL_UNREAD_MSG: String = "/messagehub-manage/userMessage/countUnreadMsg"

        /**
         * 根据消息code删除全部消息
         */
        var DELETE_ALL_MSG: String = "/messagehub-manage/userMessage/oneClickDel"
        /**
         * Unlike the other entries here, this path is on the teldatro-organize service rather than
         * messagehub-manage.
         */
        var CHANGE_MSG_STATUS: String = "/teldatro-organize/message/changeAllMsgStauts"
    }

    /**
     * 工单
     */
    object CrmWorkOrder {
        /** 查询当前客户详情 */
        const val GET_CURRENT_CUSTOMER_INFO = "api/crm/stbCustomer/v1/getCurrentCustomer"


        /**
         *  获取字典项
         *  eg:
         *  { "key": ".customEnterpriseBusiness",
         *    "name": "所属行业",
         *    "required": 0,
         *    "longTxt": 0,
         *    "placeholder": "请输入所属行业",
         *    "detail": { "data": { "itemValue": [ { "value": "8", "name": "政府" } ] } }
         *   }
         *
         */
        /**
         * 获取字典项
         */
        const val GET_DICT = "api/crm/dict/v1/getDict"

        /**
         * 获取所有字典项
         */
        const val GET_ALLDICT = "api/crm/dict/v1/getAllDict"

        //获取动态表单可用项目列表
        const val GET_DYNAMIC_MANY_RECORD = "api/dynamic/form/summary/v1/getManyRecord"
        //获取我发起的，我经手的/我协助的表单列表
        const val GET_MY_PART_ORDER_LIST = "api/dynamic/form/summary/v1/getMyPartOrderList"
        /**
         * 获取动态表单配置信息
         */
        const val GET_DYNAMIC_CONTROLS = "api/dynamic/form/info/v1/getDynamicControls"
        /**
         * 获取工单表单配置信息
         */
        const val GET_WORK_FORM_CONTROLS = "api/dynamic/form/info/v1/getWorkFormControls"
        /**
         * 删除产品配置内容
         */
        const val DELETE_RECORD_BY_DATA_ID =
            "api/dynamic/form/record/v1/deleteRecordByDataId"


        /**
         * 获取动态表单部门列表
         */
        const val GET_DYNAMIC_FORM_DEPT_BY_GROUPID =
            "api/crm/customerDept/v1/getDeptByGroupId"
        const val GET_DEP_LIST = "api/crm/customerDept/v1/getDeptList"

        /**
         * 根据用户id获取部门列表
         */
        const val GET_DYNAMIC_FORM_DEPT_BY_USERID =
            "api/crm/customerDept/v1/getDeptByUserId"

        /**
         * 获取动态表单供应商列表
         */
        const val GET_DYNAMIC_SUPPLIER_BY_PRODUCT =
            "api/dynamic/form/supplier/v1/getSupplierAndProduct"

        /**
         * 获取动态表单产品列表
         */
        const val GET_DYNAMIC_PRODUCT_BY_SUPPLIER =
            "api/dynamic/form/product/v1/getProductAndSupplier"

        /**
         * 附加字典字典，根据parentid获取明细
         */
        const val GET_DYNAMIC_FORM_DICT_LIST_BY_PARENTID =
            "api/dynamic/form/dictionary/v1/getDictListByParentId"

        const val GET_DYNAMIC_FORM_DICT_LIST_ALL_BY_PARENTID =
            "api/dynamic/form/dictionary/v1/getDictByTopParentId"

        /**
         * 获取当前用户审批流表单配置
         */
        const val GET_FLOW_FORM_FIELDS_PRIVILEGE =
            "crm-approval-flow/flowFrom/fieldsPrivilege"


        /**
         * 获取表单审批流表单配置
         */
        const val POST_FLOW_FORM_FLOWINSTANCE_APPLY =
            "crm-approval-flow/flowInstance/apply"
        /**
         * 审批流撤销
         */
        const val POST_FLOW_INSTANCE_CANCEL =
            "crm-approval-flow/flowInstance/cancel"
        /**
         * 获取表单审批流预览表单配置
         */
        const val POST_FLOW_FORM_FLOWINSTANCE_PREAPPLY =
            "crm-approval-flow/flowInstance/preApply"

        /**
         * 获取表单审批流提交数据表单配置
         */
        const val POST_FLOW_FORM_SAVE_RECORD =
            "api/dynamic/form/record/v1/saveRecord"

        /**
         * 获取表单审批流重新申请列表
         */
        const val POST_FLOW_FORM_FLOWINSTANCE_REAPPLY =
            "crm-approval-flow/flowInstance/reApply"
        /**
         * 工单-》通过条数获取数据
         */
        const val POST_DYNAMIC_FORM_RECORD_COUNTPARAMETER =
            "api/dynamic/form/record/v1/countParameter"
        /**
         * 工单,审核-》查询数据
         */
        const val GET_DYNAMIC_FORM_DATA_BY_DATA_ID =
            "api/dynamic/form/record/v1/getFormDataByDataId"
        /**
         * 表单审批流审批详情
         */
        const val GET_FLOW_FORM_FLOWINSTANCE_DETAIL =
            "crm-approval-flow/flowInstance/detail"
        /**
         * 表单审批流审批候选人
         */
        const val GET_FLOW_FORM_FLOWINSTANCE_ACTIONUSERS =
            "crm-approval-flow/flowInstance/actionUsers"

        /**
         * 表单审批流提交
         */
        const val POST_FLOW_FORM_FLOWINSTANCE_SUBMIT =
            "crm-approval-flow/flowInstance/submit"
        /**
         * 表单审批流审批
         */
        const val POST_FLOW_FORM_FLOWINSTANCE_APPROVAL =
            "crm-approval-flow/flowInstance/approval"
        /**
         * 表单审批流回退
         */
        const val POST_FLOW_FORM_FLOWINSTANCE_BACK =
            "crm-approval-flow/flowInstance/back"
        /**
         * 表单审批流转发
         */
        const val POST_FLOW_FORM_FLOWINSTANCE_FORWARD =
            "crm-approval-flow/flowInstance/forward"
        /**
         * 表单审批流加签
         */
        const val POST_FLOW_FORM_FLOWINSTANCE_ADDSIGN =
            "crm-approval-flow/flowInstance/addSign"
        /**
         * 表单审批流批量通过
         */
        const val POST_APPROVAL_BATCH =
            "crm-approval-flow/flowInstance/approvalBatch"

        /**
         * 确定订单接口
         */
        const val SUBMIT_ORDER =
            "api/crm/order/v1/start"

        /**
         * 根据worksheetid获取alias
         */
        const val GET_WORK_SHEET_BY_FORM =
            "api/dynamic/form/info/v1/getWorksheetByForm"
        /**
         * 获取订单详情
         */
        const val GET_ORDER_DETAILS =
            "api/crm/order/v1/getOrderInfoDetail"
        /**
         * 获取订单信息
         */
        const val GET_ORDER_INFO =
            "api/crm/order/v1/getOrderInfoList"
        /**
          * 获取中订型号
         */
        const val GET_ORDER_TYPE_INFO =
            "api/crm/order/v1/getMiddleOrder"

        /**
         * 获取是否第一次下单
         */
        const val QT_EXAMINEINFO =
            "api/crm/order/v1/qtExamineInfo"

        /**
         * 获取是否是老客户
         */

        const val EXAMINEINFO =
            "api/crm/order/v1/examineInfo"

        //获取当前公司是否可以使用开票功能
        const val GET_ENABLE_INVOICE_RESERVE =
            "api/crm/reimbursement/v1/getInvoiceReserve1"
        const val GET_PROJECT_LIST =
            "api/crm/reimbursement/v1/getProjectList"

        //获取所有发票类型
        const val GET_INVOICE_TYPE =
            "api/common/tool/v1/getInvoiceType"

        //获取发票抬头
        const val GET_INVOICE_INFO =
            "api/common/tool/v1/getInvoiceInfo"

        //账单列表查询
        const val GET_RECORD_COSTS =
            "api/crm/recordCost/v1/getRecordCosts"

        const val GET_REIMBURSEMENT_CORPORATION_LIST =
            "api/crm/reimbursement/v1/getCorporationList"
        // 获取报销设置列表
        const val GET_REIMBURSEMENT_SETTING_LIST =
            "api/crm/reimbursement/v1/getReimbursementSettingList"
        /**
         * 获取可用企业
         */
        const val GET_ENTERPRISE_LIST =
            "api/crm/customer/v1/getEnterpriseByLogin"
        /**
         * 获取当前用户借款金额
         */
        const val GET_CURRENT_CUSTOMER_LOAN_MONEY =
            "api/crm/reimbursement/v1/getLoanAmountByUserId"

        /**
         * 保存报销单
         */
        const val POST_SAVE_RECORD_COST =
            "api/crm/recordCost/v1/saveRecordCost"

        /**
         * 判断报销
         */
        const val POST_VERIFY_STANDARD =
            "api/crm/reimbursement/v1/verifyStandard"

        /**
         * 删除报销单
         */
        const val DELETE_DELETE_RECORD_COST =
            "api/crm/recordCost/v1/deleteRecordCost"


        const val POST_UPDATE_RECORD_COST =
            "api/crm/recordCost/v1/updateRecordCost"

        /**
         * 获取当前客户列表
         */
        const val GET_CURRENT_GROUP_USER_LIST =
            "api/crm/stbCustomer/v1/getCurrentGroupUserPage"
        /**
         * 获取部门类型
         */
        const val GET_DEPT_TYPES =
            "api/dynamic/form/summary/v1/getDeptTypes"


        const val GET_APP_FORM_COUNT =
            "api/dynamic/form/application/v1/getAppFormCount"

        /**
         * 销售设置回显
         */
        const val GET_CUSTOMER_SETTING_BY_GROUP =
            "api/crm/customer/v1/getCustomerSettingByGroup"

        /**
         * 表单应用-动态表单配置项数据列表
         */
        const val GET_APP_FORM_LIST_INFO =
            "api/dynamic/form/workBasic/v1/getInfoList"

        /**
         * 表单应用-保存流程节点的配置项
         */
        const val POST_DYNAMIC_FORM_SAVEINFO =
            "api/dynamic/form/node/v1/saveInfo"

    }

    object CruiseShop {
        const val GET_RECOMMEND_SHOPS = "teldatro-organize/departmentAndDevice/getNewRecommendShopList"
        const val GET_CHECK_DEVICE_TIME = "shopweb-check/checkTaskRecord/getDeviceByTaskRecordIdAndSceneId"
        const val GET_LIVE_CHECK_LOG_TASK = "shopweb-check/live-check-task-model/getLiveCheckLogByTaskId"
        const val GET_TASK_INFO = "shopweb-check/checkLog/getTaskInfo"
        const val GET_PLAN_LIST = "/store-plan/open/getPlanList"  //巡店计划列表
        const val GET_PLAN_LIVE_TASK_LIST = "/store-plan/open/getPlanByWindows"  //查询巡店计划日程列表
        const val GET_STORE_CRUISE_LIST = "/check-report/storeHome/getStoreCheckRecords"  //巡店门店列表
        const val GET_STORE_ISSUE_LIST = "/check-report/storeHome/getStorePerspectiveIssue"  //门店视角巡店问题列表
        const val GET_STORE_PERFORMANCE = "/check-report/storeHome/getStorePerformance"  //门店视角门店绩效
        const val GET_STORE_PLAN_TYPE = "store-plan/check/storePlan/getStorePlanByExpandId"  //根据SceneId/DepId获取巡店计划
        const val GET_DEP_CONTENT = "teldatro-organize/departmentConfigure/getDepContentByDepId"  //获取部门信息
        const val GET_STORE_PLAN_TASK_SHOP_LIST = "teldatro-organize/departmentAndDevice/getStorePlanTaskShopList"  //根据planId获取参与计划的门店

        const val GET_LINKED_SCORE = "/shopweb-check/live-check-task-model/getLinkedScore"
        const val GET_CREATE_LIMIT = "shopweb-check/common-config/getProblemCreateUserLimit"  //问题被提交人配置
        const val GET_CC_LIMIT = "shopweb-check/common-config/getProblemCcUserLimit"  // //问题被抄送人配置

        const val GET_LIVE_TASK_PROGRESS = "shopweb-check/live-check-task-model/getLiveTaskInProgress"  //获取移动巡店任务进度
        const val GET_UNFINISHED_PROBLEMS = "/shopweb-check/overview/getUnfinishedProblems"  // 获取待处理问题

        const val GET_INSPECTION_CAPTURE_LIST = "shopweb-check/task/getTaskByPage"   // 巡店拍照获取列表
        const val DELETE_MY_SUBSCRIBE_API = "shopweb-check/report-message/deleteReportMessage"  //删除我的订阅
        const val CRUISE_SHOP_UPDATE_MESSAGE = "shopweb-check/report-message/updateMessageStatus"  //修改巡店消息的状态
        const val COMMIT_LIVE_TASK = "shopweb-check/live-check-task-model/commitLiveTask"  //创建巡店任务
        const val CALL_SHOP_INSPECTION = "shopweb-check/live-check-task-model/calShopInspection"  //计算巡店分数对象
        const val GET_NEW_PROFILE_FINISH = "shopweb-check/checkReport/getNewProfile"  //获取任务最新的场景照片（没提交时）
        const val GET_NEW_PROFILE_DISPOSE = "shopweb-check/live-check-temp-report-model/getLiveCheckTempReportProfileByTaskId"  //获取任务最新的场景照片 (提交后)
        const val FORWARDING_OR_COPY = "shopweb-check/problem/forwardingOrCopy"  //转发/抄送问题
        const val GET_PROBLEM_DETAIL = "shopweb-check/rect/v1"  //问题详情 - 必复查问题信息+排查内容+处理列表
        const val GET_APPENDIX_HISTORY = "shopweb-check/live-check-task-model/getTaskHistoryAppendix"  //获取所有附录信息
        const val GENERATE_AI_EVENT_STREAM_IMAGE = "aicheck-service/api/aicheck/logEventStream/v1/generateImageForEventStream"  // generateImage

        const val CREATE_LIVE_CHECK_TASK_NEW = "shopweb-check/live-check-task-model/createLiveCheckTaskNew"
        const val GET_CHECK_TEMPLATES = "shopweb-check/live-check-task-model/getCheckTemplatesApp"  //获取巡检模板列表
        const val GET_CURRENT_LIVE_CHECK_SCORE = "shopweb-check/live-check-task-model/showLiveTaskScoreV2"  // 根据任务记录获取当前巡店分数

        const val GET_DETAILS_RULES = "shopweb-check/dbviewshop/getDetailedRules"  //根据门店id获明细规则
        const val GET_CHECK_USER_BY_ID = "shopweb-check/dbviewshop/getCheckUsersByDbViewShopId"  //根据门店id获取指定巡检人员
        const val GET_PARENT_TEMPLATE_ID = "shopweb-check/live-check-task-model/getParentViewShopByTemplateId"
        const val GET_CHECK_TEMPLATES_LIMIT = "shopweb-check/checkTemplate/getDataQueryVisibilityTemplate"  //获取有权限查看数据的巡检项
        const val GET_PARENT_SHOP_LIST = "shopweb-check/dbviewshop/getParentViewShopList"  // 获取父级巡检项
        const val GET_SUBITEMS_BY_ID = "shopweb-check/dbviewshop/getSubItemsByMainItemId"
        const val GET_SHOP_CHECK_ITEM_EXPIRE_DAY = "shopweb-check/dbviewshop/getExpireTimeByDbViewShopId"

        const val GET_LIVE_TASK_PROGRESS_LIST = "shopweb-check/live-check-task-model/getTaskListInProgress" //移动巡店任务进度全部
        const val GET_LIVE_TASK_PROGRESS_DETAIL = "shopweb-check/live-check-task-model/getTaskDetailById"
        const val GET_LIVE_TASK_DBVIEW_BY_PARENT = "shopweb-check/live-check-task-model/getLiveTaskDbViewShopByParentId"  //获取移动巡店项目下子节点信息
        const val GET_LIVE_TASK_DBVIEW_QUALIFIED = "shopweb-check/live-check-task-model/getQualifiedDbViewsByTaskId"
        const val GET_LIVE_TASK_DBVIEW_UNFITED = "shopweb-check/live-check-task-model/getDisabledDbViewsByTaskId"
        const val GET_LIVE_TASK_DBVIEW_UNQUALIFIED = "shopweb-check/live-check-task-model/getUnqualifiedDbViewsByTaskId"

        const val BIND_DEVICE = "open/paas/app/bindDevice"
        const val ACCEPT_COORDINATE = "shopweb-check/coordinateInsp/accept"  //接受联合巡检
        const val COMMIT_COORDINATE = "shopweb-check/coordinateInsp/submit"  //创建联合巡店任务
        const val GET_START_COORDINATE = "shopweb-check/coordinateInsp/start"   // 获取开启联合巡检 开通开关
        const val GET_AVAILABLE_COOPERATORS = "shopweb-check/coordinateInsp/getAvailableCooperators"
        const val GET_UNION_INVITE_LIST = "shopweb-check/coordinateInsp/getInvitedCooperators"

        const val APPLY_CLAIM = "shopweb-check/problem/claim"  //申请认领我的下属问题
        const val CLAIM_REJECT = "shopweb-check/problem/rejectClaim"  //拒绝认领我的下属问题
        const val FIND_CONFIG_CLAIM = "shopweb-check/claim-conduct/find-claim-config"
        const val CLAIMREFORM_FEED_BACK_APPENDING_CLAIM = "shopweb-check/claimReform/claim"
        const val CLAIMREFORM_FEED_BACK_PROBLEM_CLAIM = "shopweb-check/claimReform/reform"
        const val CLAIMREFORM_REJECT_CLAIM = "shopweb-check/claimReform/rejectClaim"
        const val CLAIMREFORM_REVIEWPASS_CLAIM = "shopweb-check/claimReform/reviewPass"
        const val CLAIMREFORM_REVIEWREJECT_CLAIM = "shopweb-check/claimReform/reviewReject"
        const val ASSIST_PROBLEM_DETAIL = "shopweb-check/storeVisitTask/support/unqualifiedItems/detail"
        const val ASSIST_PROBLEM_SAVE_HELP_RECORD = "shopweb-check/storeVisitTask/support/saveHelpRecord"
        const val ASSIST_PROBLEM_UPDATE_HELP_RECORD = "shopweb-check/storeVisitTask/support/updateHelpRecord"
        const val ASSIST_PROBLEM_DELETE_HELP_RECORD = "shopweb-check/storeVisitTask/support/deleteHelpRecord"
        const val GET_PROBLEM_RELATED = "shopweb-check/dbviewshop/getProblemRelated"  //获取问题相关巡检项信息
        const val GET_PROBLEM_SOURCE = "shopweb-check/problem/getProblemSource"  //获取问题 来源列表

        const val GET_DATA_MANAGE = "shopweb-check/customizeProblemSearch/get"  //获取数据管理筛选项列表
        const val DELETE_DATA_MANAGE = "shopweb-check/customizeProblemSearch/delete"  //删除数据管理筛选项

        const val GET_FAVOR_DEPARTMENT = "/teldatro-organize/departments/getFavorDepartment"
        const val GET_FAVOR_DEPARTMENT_BYPAGE = "/teldatro-organize/departments/getFavorDepartmentByPage"
        const val GET_TASK_DBVIEW_SHOP_ID = "/shopweb-check/live-check-task-model/getLiveTaskDbViewShopIdByTaskId"
        const val CRUISE_SELECT_SUBSCRIBE = "shopweb-check/live-check-temp-report-model/findReportSubscriptionTaskById"
        const val FIND_STATISTICS_OF_TASK_APP = "shopweb-check/live-check-temp-report-model/findStatisticsOfTaskApp"
        const val CRUISE_ADD_SUBSCRIBE = "shopweb-check/report-subscription-task/saveReportSubscriptionTask"
        const val CRUISE_SUBSCRIBE_LIST = "shopweb-check/report-subscription-task/querySubscriptionTaskList"

        const val GET_INSPECTION_TIPS_SETTING = "shopweb-check/common-config/getAllCommonConfig" //巡检小贴士-系统公共参数
        const val GET_CRUISE_SIGNIN_PHOTO_CONFIG = "/shopweb-check/signInPhotoConfig/get" //打卡-打卡照片配置

        const val GET_INSPECTION_PLAN_LIST = "/inspection-plan/task/getPlanList"

        const val GET_CHECK_TASK_RECORDS = "shopweb-check/checkTask/getCheckTaskRecords"
        const val GET_CHECK_TASK_DETAIL = "shopweb-check/live-check-task-model/getCheckTaskDetail"
        const val GET_CHECK_TIME = "shopweb-check/liveCheckTaskTime/getTimeByTaskId"
        const val GET_NEW_SHOP_CHECK_ITEM_EXPIRE_DAY = "shopweb-check/dbviewshop/getExpireDurationByItemId"

        const val GET_CHECK_SCENE_RECORDS = "shopweb-check/checkTask/getCheckTaskRecordScene"
        const val GET_CHECK_SCENE_TASKS = "shopweb-check/checkTask/getRecordSceneTask"
        const val GET_DEVICE_WIFI_INFO = "teldatro-device-manage/networkStatus/getDeviceWifiInfo"
        const val GET_SHARE_INFO = "shopweb-check/live-check-record-model/getSharedInfo"
        const val GET_RLAY_BACK_DEVICE = "teldatro-device-manage/device/getPlayBackDeviceId"

        const val GET_MY_CRUISE_HISTORY_LIST = "/shopweb-check/myCheckLog/list"
        const val GET_CRUISE_HISTORY_LIST = "/shopweb-check/checkLog/get"
        const val GET_CRUISE_STATISTIC = "check-report/dashboard/indexAppStores"
        const val GET_CRUISE_VIDEO_DOWNLOAD_LIST = "shopweb-check/short-videos-model/getVideosByTask"
        const val GET_DEPARTMENT_LIST = "/teldatro-organize/feign/department/getDepartmentByIds"
        const val GET_JOURNEY_DETAIL = "/shopweb-check/liveCheckTaskJourney/getJourney"
        const val GET_JOURNEY_DETAIL_PATH = "/shopweb-check/liveCheckTaskJourney/getJourneyPath"
        const val GET_JOURNEY_SUMMARY = "/shopweb-check/liveCheckTaskJourney/summary"
        const val GET_ACTIVITY_TRACK_REPORT_INTERVAL = "shopweb-check/common-config/v2/getActivityTrackReportInterval"

        const val CALL_SHOP_LOCATION = "shopweb-check/liveCheckTaskMidwayLocation/addLocation"
        const val GET_CRUISE_ENTER_TIKET = "shopweb-check/live-check-task-model/enterCheckTask"
        const val GET_EVALUATION_RANK = "/check-report/rank/getEvaluationRank"
        const val GET_ONLY_PHOTO = "shopweb-check/common-config/getCreateLivePhoto"
        const val GET_DEVICE_CONFIG_ALGO = "open/paas/app/algo/config" //	获取ai算法开关配置
        const val GET_BASE_CONFI_INFO = "open/paas/app/algo/config/getAlgoBaseConfigInfo" // 获取算法配置
        const val DELETE_CONFIG = "open/paas/app/algo/config/delAlgoDetailConfig"
        const val GET_ALGO_CODE_GROUP = "open/paas/app/enterprise/getAlgoCodeWithGroup" //获取算法分组集
        const val GET_AI_TASK_ALGO = "open/paas/app/enterprise/algo" //根据代码获取ai算法开关
        const val GET_AI_INSP = "shop-inspection/ai/suggustInspItem"

        const val AI_MEDIA_ANALYZE = "shopweb-check/aiMediaAnalyze/analyzeMedia" //创建AI多媒体图片分析任务
        const val AI_TASK_OPERATION = "open/paas/app/algo/operation/status" //绘制AIbox端检测区域
        const val AI_LARGE_TASK_DELETE = "inspection-agent/api/tasks/delete"

        const val CUSTOM_EVENT = "shopweb-check/checkCustomEvent/page" // 自定义事件
        const val CUSTOM_EVENT_DELETE = "shopweb-check/checkCustomEvent/delete" // 删除自定义
        const val CUSTOM_EVENT_UPDATE = "shopweb-check/checkCustomEvent/update" // 更新自定义事件
        const val ADD_CUSTOM_EVENT = "shopweb-check/checkCustomEvent/add" // 新增自定义事件
        const val GET_TASK_SUBMITCC = "/shopweb-check/live-check-task-model/getTaskSubmitCc"  //抄送人列表
        const val GET_QUICK_PHRASES_BY_CHECK_TASK_ID = "shopweb-check/quickPhrasesConfig/getQuickPhrasesByCheckTaskId"  //根据任务id获取常用语

        const val GET_SINGLESCENE = "shopweb-check/checkTask/getSingleScene" //根据SceneId获取单个巡店时长
        const val GET_SCENES = "shopweb-check/checkTask/getScenesByTaskId" //根据taskId获取巡店记录最后添加的照片时间


        const val GET_PROBLEM_RECORD = "shopweb-check/problemTempRecord/get" //根据提交问题流水id获取问题处理过程
        const val DELETE_PENDING_PROBLEM = "shopweb-check/problem/delProblem" //删除提交问题
        const val GET_UNQUALIIFIED_DESCRIPTION = "shopweb-check/live-check-task-model/copyUnqualifiedDescription"  //复制常用语接口

        // AI事件
        const val GET_AI_EVENT_LIST = "aicheck-service/api/aicheck/taskLog/v1/queryAIEventLogList"
        const val GET_AI_ENVENT_SUM_LIST = "aicheck-service/api/aicheck/taskLog/v1/queryAIEventSumList"
        const val GET_AI_EVENT_TOTAL = "aicheck-service/api/aicheck/taskLog/v1/queryAIEvent"
        const val GET_AI_EVENT_LOG = "aicheck-service/api/aicheck/taskLog/v1/getAIEventLogLast"
        const val GET_AI_EVENT_TIMELINE = "aicheck-service/api/aicheck/taskLog/v1/queryAIEventTimeline"
        const val GET_DETECTION_LIST = "teldatro-device/alert/queryMoveEventTimeline"
        const val GET_AI_RECORDS = "api/aicheck/execution/record/v1/getRecordsForXundian"
        const val GET_RECORD_LIST = "aicheck-service/api/aicheck/taskLog/v1/getRecordList"
        const val GET_AI_EVENT_SUBSCRIBE = "aicheck-service/api/aicheck/serve/v1/event/getSubscribe"
        const val AI_EVENT_SUBSCRIBE = "aicheck-service/api/aicheck/serve/v1/event/subscribe"
        const val GET_EVENT_LABEL = "aicheck-service/api/aicheck/serve/v1/getMyServeLabelList"
        const val GET_PROBLEM_FEEDBACK_RECORD_LIST = "aicheck-service/api/aicheck/taskLog/v1/problemFeedbackRecordList"//获取问题反馈回调
         const val GET_MERGE_PROBLEMS = "shopweb-check/problem/getMergeProblems" //获取合并问题信息
         const val GET_AI_EVENT_PAGE_BY_CHECK_ITEM = "aicheck-service/api/aicheck/logEvent/v1/getEventPageByCheckItem"
         const val GET_AI_PROBLEM_LOG = "aicheck-service/api/aicheck/taskLog/v1/getProblemLogDetailList" //AI问题事件结果列表
         const val GET_AI_ENVENT_LIST = "api/aicheck/execution/record/v1/queryTaskLogList" //AI问题事件结果列表
         const val GET_AI_ENVENT_ITEMS = "api/aicheck/dashboard/v1/check/item"
         const val GET_AI_EVENT_SIMPLE_DETAIL_LIST = "aicheck-service/api/aicheck/logEvent/v1/getEventSimpleDetailList" //AI问题事件关联视频
         const val GET_AI_EVENT_PERMISSION =  "eventhub-control/device-event-overlay/event/onOff" //AI问题事件权限
         const val GET_DAILY_AI_EVENT_COUNT_BY_CHECK_ITEM = "aicheck-service/api/aicheck/logEvent/v1/getDailyEventCountByCheckItem"

         const val GET_LAST_LIVECHECKDATE = "/shopweb-check/live-check-task-model/getLastLiveCheckDate"
         const val GET_ACCESS_TOKEN = "shopweb-check/openApi/getAccessToken"
         const val GET_SHOP_MANAGER = "shopweb-check/dbviewshop/getShopManager"

         const val GET_CHECK_QUICK_PHRASES =  "/shopweb-check/quickPhrasesConfig/getQuickPhrasesByEvaluationId" //获取常用语
         const val GET_CHECK_QUICK_PHRASES_SORT =  "/shopweb-check/quickPhrasesConfig/getQuickPhrasesWithCatByInspId" //获取常用语抽屉列表
         const val GET_MATERIAL =  "/training/material/getMaterialById"
         const val GET_CHECK_BY_TEMPLATE = "shopweb-check/checkTemplate/getSingleCheckTemplate"

         // 巡检问题整改
         const val GET_PROBLEM_BY_DEPT = "/shopweb-check/problem/getCustomizeProblemOfDept"
         const val GET_INFORMATION_REPORT = "/shopweb-check/informationReport/page"

         const val GET_TASK_BYMESSAGEID = "shopweb-check/checkReport/getTaskByMessageId"

         const val GET_SOURCE_DISTRIBUTION = "check-report/rectDashboard/sourceDistribution"  //整改来源
         const val GET_DATA_OVERVIEW = "check-report/rectDashboard/statusDistribution"//数据总览
         const val GET_DEPT_RECT_DETAIL = "check-report/rectDashboard/deptRectDetail"  // 部门明细
         const val GET_ITEM_RECT_DETAIL = "/check-report/rectDashboard/itemRectDetail"  // 未完成问题明细
         const val GET_ORG_RECT_DETAIL = "check-report/rectDashboard/orgRectDetail"  //组织明细
         const val GET_CHECK_ITEM_RANK = "check-report/rectDashboard/itemRectNumRank" // 巡检项排名
         const val GET_REFORM_CONSUME_RANK = "check-report/rectDashboard/deptReformConsumeRank" // 限时整改榜
         const val GET_SHOP_SUMMARY = "check-report/rectDashboard/summary" // 巡店总览
         const val GET_AVG_SCORE = "check-report/checkTaskResultDetail/recent30DaysAvgScore" // 平均分与排名
         const val GET_RECT_COMPLETE = "check-report/rectDashboard/rectCompleteNum" // 问题整改完成率排名
         const val GET_NUM_RANK = "check-report/rectDashboard/deptRectNumRank" // 问题数量排名


         const val GET_PROBLEMS_APP = "shopweb-check/problem/getProblemsApp"
         const val GET_PROBLEMS_SUM_OF_APP = "shopweb-check/problem/getProblemsSumOfApp"
         const val GET_SINGLE_PROBLEM = "shopweb-check/problem/getSingleProblemV2"
         const val GET_SINGLE_PROBLEM_AI = "shopweb-check/problem/getSingleProblemV2"
         const val GET_MONTH_UNQUALIFIED_IDS = "shopweb-check/problem/getThisMonthUnqualified"
         const val GET_QUARTER_UNQUALIFIED_IDS = "shopweb-check/problem/getThisQuarterUnqualified"
         const val GET_RECENT_SUMMARY = "shopweb-check/live-check-task-model/getRecentSummary" //最近巡店记录中整改问题总结 （累计发现问题）
         const val GET_RECENT_PROLEM = "shopweb-check/live-check-task-model/getRecentProlem"

         const val GET_DEP_CC_LIST = "/shopweb-check/live-check-task-model/getDeptAuthorForPage"  //获取抄送人列表

         const val CK_TOUCH = "open/paas/foreign/trigger/judgment" //CK触发器
         const val GET_PROBLEM_TAGS = "shopweb-check/tag/getTags" //获取issuelights-tag标签
         const val ADD_CASE_ANALYSIS = "shopweb-check/issueLight/saveIssueLight" //保存问题Issue 和问题保存到一起

         const val DELETE_CASE_ANALYSIS = "shopweb-check/issueLight/dropIssueLight" //删除问题Issue 和问题删除

         const val CHECK_ALLOW_BATCH_SYNC_MATCH_TASK = "shopweb-check/checkAllowBatchSyncConfig/matchTask" //巡检同步配置

         const val GET_FLOW_EVENT_DETAIL = "shopweb-passengerflow/aiCustomerflow/event/page" //事件详情
         const val GET_FLOW_EVENT_PERIOD = "shopweb-passengerflow/aiCustomerflow/event/periodList" //事件段
         const val GET_FLOW_EVENT_PERIOD_V2 = "shopweb-passengerflow/aiCustomerflow/event/periodListV2" //事件段
         const val GET_FLOW_EVENT_SUMMARY = "shopweb-passengerflow/aiCustomerflow/event/summary" //事件统计
        const val GET_FLOW_EVENT_SUMMARY_V2 = "shopweb-passengerflow/aiCustomerflow/event/summaryV2" //事件统计V2

        const val CHECK_STORE_PLAN_REPEAT_SUBMIT = "store-plan/check/storePlan/checkStorePlanRepeatSubmit"
        const val GET_PLAN_TASK_NAME_LIST = "store-plan/check/storePlan/getStorePlanNameList" //计划名称列表
        const val CRUISE_PRESENTATION_LIST = "shopweb-check/report-message/getReportMessage"


        const val COMPLETE_STUDY = "shopweb-check/problem/reform" //学习完成
        const val DEAL_WAIT_CHECKBATCH = "/shopweb-check/problem/dealWaitCheckBatch" //待加入整改批次/加入下次巡店整改批次
        const val CRUISE_SCENCE = "/shopweb-check/preset/getGroupPresetList" //场景
        const val CREATE_PROBLEM_EXTEND =  "shopweb-check/problemExtend/create"
        const val EXTEND_CHECK = "shopweb-check/problemExtend/checkExsit"
        const val GET_PASSENGER_FLOW = "shopweb-passengerflow/flowDeviceStatus/getDevicePassengerFlow"

        const val GET_PROBLEM_EXTEND_COUNT = "shopweb-check/problemExtend/getCount"
        const val GET_DEFER_AUDIT = "shopweb-check/problemExtend/getList"
        const val GET_AUDIT_DETAIL =  "shopweb-check/problemExtend/getOne"
        const val GET_DEP_COUNT_LIVE_CHECK_LOG = "shopweb-check/live-check-task-model/getDeptCountLiveCheckLog"




        const val GET_DEPCREATE_LIST = "/teldatro-organize/departments/getDepCreateTimeByIds" //通过部门获取子部门列表并通过创建时间排序

         const val GET_EVALUATION_DESCRIPTION = "shopweb-check/live-check-task-model/getEvaluationDescription"

        const val ROBOT_HIVISION_SYX = "open/paas/app/robothivision/zhcz/syx"
        const val ROBOT_HIVISION_CLEAN = "open/paas/app/robothivision/zhcz/clean"
        const val ROBOT_HIVISION_HASHTABLEPER = "open/paas/app/robothivision/zhcz/hashtableper"

        const val UPDATE_PROBLEM_TAG = "shopweb-check/tag/saveOrUpdate"

        const val TEMPLATE_USED_TODAY = "/shopweb-check/live-check-task-model/templateUsedToday"

        const val UPDATE_LIVE_CHECK_V1 = "/shopweb-check/live-check-task-model/updateCheckTask/v1"

        const val LABEL_EVENT_COUNT = "aicheck-service/api/aicheck/taskLog/v1/queryLabelTotalTimes"

        const val INVITE_COORDINATE = "/shopweb-check/coordinateInsp/invite"

        const val REMOVE_COORDINATE = "shopweb-check/coordinateInsp/remove"

        const val STORE_VISIT_MATCH_STORE_WORK_MODE = "shopweb-check/storeVisitTask/matchStoreWorkMode"

        const val STORE_VISIT_ONGOING_TASK = "shopweb-check/storeVisitTask/ongoingTask"

        const val SAVE_USER_PARENT_SHOP_LIST = "shopweb-check/dbviewshop/saveUserParentViewShopList"

        const val PROBLEM_ISCOMPLETESTUDY = "shopweb-check/problem/isCompleteStudy"

        const val PROBLEM_MODIFY_LOG = "shopweb-check/rect/modifyLog"

        const val PROBLEM_DELETE_COMMENT = "shopweb-check/evaluationDialog/deleteComment"

        const val GET_USER_RECT_RANK = "check-report/rectDashboard/userRectNumRank"

        const val GET_USER_RECT_DETAIL = "check-report/rectDashboard/userRectDetail"

        const val GET_USER_REFORM_CONSUME_RANK = "check-report/rectDashboard/userReformConsumeRank"

        const val PROBLEM_IS_FINISH = "shopweb-check/problem/isFinished"

        const val GET_SHOP_DATA_URL = "teldatro-organize/shop/userShopList" //查询门店

        const val ASYNC_SHOP_API = "teldatro-organize/shop/asynUserShopList" // 异步获取全量门店接口

        const val GET_SHOP_TREE_URL = "/shopweb-user/shop/tree/dept/planshow"//获取部门下门店

        const val GET_ALL_SHOOP = "api/organize/shop/all"

        const val SCENE_TO_PROBLEM = "shopweb-check/checkTask/submitSceneToProblem"

        const val SUBMIT_FEED_BACK_PROBLEM = "shopweb-check/problem/submitFeedBackProblem"

        const val SAVE_LIVE_CHECK_POINTS_OSS = "shopweb-check/live-check-task-model/saveLiveCheckPointsPicOnOss"

        const val SAVE_LIVE_CHECK_POINTS = "shopweb-check/live-check-task-model/saveLiveCheckPoints"

        const val COUNT_VISIT_SHOP = "shopweb-check/bizRecord/countVisitShop"  //商库优化 查看门店详细数据

        const val CRUISE_STORE_API = "shopweb-check/checkTask/queryProblemCheckTaskPage" //问题巡店 --> 巡店

        const val ALL_REFORM_STORE_API = "shopweb-check/checkTask/selectAllToBeRequiredCheckTaskPage"//问题整改 全部

        const val COMPREHANSIVE_REFORM_DETAIL_API = "shopweb-check/checkTask/queryProblemStatus"//综合整改进度

        const val DELETE_ENUMERATE_API = "shopweb-check/photo/enumerateDelete"

        const val BIG_AND_SMALL_CRUISE_API = "shopweb-check/checkTask/selectTaskByType"//查询小巡检大巡店列表

        const val CRUISE_GET_PROBLEM_STATUS_API = "shopweb-check/checkTask/getProblemStatus"//整改进度

        const val EMPLOYEE_LEADER_INFO_API = "shopweb-check/checkTask/employeeLeaderInfo"//员工详情

        const val DATAMANAGE_USERS_API = "teldatro-organize/usergroup/list"//数据管理

        const val FIND_MACHINE_TYPE_LIST_API = "shopweb-check/oss/findMachineTypeList"

        const val SAVE_SUMMARY = "shopweb-check/live-check-task-model/saveSummary"

        const val SAVE_PROBLEM_RECORD = "shopweb-check/problemTempRecord/save"

        const val EVALUATEDIMENSION_BYID_API = "shopweb-check/evaluateDimension/selectById"//评分

        const val SAVE_PROBLEMS = "shopweb-check/problem/saveToProblemSS"//同步问题

        const val DIVIDE_INTO_VIDEO = "shopweb-check/checkTask/finishTaskVideoReview"//拆分视频回调函数

        const val GET_CRUISE_LATEST_API = "shopweb-check/checkTask/isTheLatestTask"//巡检任务

        const val GET_EMLOYEE_LEADER_INFO_API = "shopweb-check/report/employeeLeaderInfo"//小巡检巡店

        const val USER_INFO_COLLECTION = "teldatro-privilege/userCollect/saveUserCollect"//用户信息收集

        const val INVALIDATE_TASK = "shopweb-check/live-check-task-model/invalidNotSubmittedTask"//作废按钮接口

        const val REVOKE_COMMIT = "shopweb-check/live-check-task-model/revokeCommitToEdit"//撤回按钮接口

        const val SAVE_LIVE_CHECK_ALL = "shopweb-check/live-check-task-model/syncRecord/v1"//【巡检任务】编辑或者保存巡检任务接口

        const val SAVE_SCENE = "shopweb-check/scene/saveSceneNew"

        const val WATCH_SCENE = "shopweb-check/scene/setWatchingScene"

        const val SAVE_TO_PROBLEM = "shopweb-check/problem/saveToProblem"//保存【快速提交】按钮的问题点

        const val MERGE_LIVE_CHECK_MODE = "shopweb-check/live-check-task-model/LiveCheckTaskMerger"

        const val COMMIT_TO_ISSUE = "shopweb-check/live-check-task-model/commitToIssue"

        const val SYNC_RECORD = "shopweb-check/live-check-task-model/syncRecord"

        const val SAVE_SNAP_PICTRUE = "shopweb-check/problem/saveSnapPictrue"

        const val SUBMIT_REJECT_CLAIM = "shopweb-check/claim-conduct/reject-claim" //提交驳回领取

        const val JOIN_COORDINATE = "shopweb-check/check-coordinator/joinTask"//加入分组

        const val CRUISE_NOTIFY = "shopweb-check/clue/cruise/notify"//选择陈列为提醒更多

        const val CLUE_FINISH_CONNECTION = "shopweb-check/clue/finish/connection"//上报卖场线索

        const val CHECK_GAME_EXCHANGE = "/shopweb-check/product/gameExchange"

        //问题巡店拿标签
        const val GET_LABEL_LIST_API = "shopweb-check/labels/v1/getLabelList"

        const val GET_REVERT = "/shopweb-user/user/device/active/nick/get/v2"//获取用户设备呼吸灯名称

        const val MUTUAL_PROPOSE = "shopweb-check/mutual/propose"

        const val MUTUAL_GRANT = "shopweb-check/mutual/grant"

        const val MUTUAL_PROPOSE_DETAIL = "shopweb-check/mutual/propose/detail"

        const val MUTUAL_PROPOSE_CANCEL = "shopweb-check/mutual/propose/cancel"

        const val MUTUAL_PROPOSE_GRANTED = "shopweb-check/mutual/propose/granted"

        const val MUTUAL_PROPOSE_APPLYING = "shopweb-check/mutual/propose/applying"

        const val GET_SPU_OPTIONS = "shopweb-check/checkTask/getSpuOptions"//spu列表

        const val ADD_SPU_OPTIONS = "shopweb-check/checkTask/addSpu"//spu列表added

        const val DELETE_BY_ID: String = "shopweb-check/checkTask/deleteCheckTaskById"

        const val ACTION_LIST_API = "shopweb-check/leaderAction/actionList"//行动名录

        const val FINISH_ACTION_API = "shopweb-check/leaderAction/finishAction"

        const val FAVOURITE_STRATEGY_API = "shopweb-user/favourite/strategy/add"//添加收藏

        const val CREATE_FAVOURITE_API = "shopweb-user/favourite/strategy/create"//创建收藏夹

        const val CANCEL_FAVOURITE_API = "shopweb-user/favourite/strategy/cancel"//取消收藏

        const val ASK_INSPECTIOR_INFO_MULTIPLE_API = "shopweb-check/device/askInspectorInfoMultiple"

        const val ASK_INSPECTIOR_INFO_SINGLE = "shopweb-check/device/askInspectorInfoSingle"

        const val DEVICE_DIVISION_API = "shopweb-check/device/division"

        const val GET_DVISION_API = "shopweb-check/device/getDivision"

        const val DEL_LABEL_API = "shopweb-check/checkTask/delLabel"

        const val GET_REPORT_TASK_LIST = "/shopweb-log/taskLog/getReportTaskLogList"

        const val SUBMIT_AI_CONFIG = "open/paas/app/algo/config/detail"//问题巡店AI设配

        const val SET_INSPECTION_TIPS_SETTING = "shopweb-check/common-config/updateCommonConfig"

        //新闻
        const val GET_NEWS = "shopweb-check/indexArticleOfCommunity/getViewpoints"//获取新闻

        const val GET_CATEGORIES_NEWS = "shopweb-check/indexArticleOfCommunity/getCategories"//获取新闻类型

        const val ADD_NEWS_STAR = "shopweb-check/indexArticleOfCommunity/addStar"//新闻点赞

        const val SAVE_DATA_MANAGE = "shopweb-check/customizeProblemSearch/save"//保存数据管理

        const val DASHBOARD_PERFORMANCE =
                "teldatro-organize/interface/dashboardPerformance"

        const val DASHBOARD_PERFORMANCE_LIST =
                "teldatro-organize/interface/dashboardPerformanceList"

        const val GET_USERS_FOR_PROBLEM = "shopweb-check/dbviewshop/getUsersForProblem"

        const val SUBMIT_COMMENT = "shopweb-check/problem/submitComment"

        const val ACTION_INFO = "/shopweb-check/tag/actionInfo"

        const val INSPECTION_ITEM_CUSTOM_REVIEWS_ANALYZE = "dc-comment-server/inspectionItem/inspectionItemCustomReviewsAnalyze"

        const val CHECK_TASK_ACTIVITY_IN_VALID = "shopweb-check/check-coordinator/activity/in/valid"

        const val HAS_FORWARD_REVIEW = "shopweb-check/problemExtend/hasForwardReview"

        const val OPERATE_EXTEND = "shopweb-check/problemExtend/operate"

        const val HANDLER_CHANGE = "/shopweb-check/problem/handlerTransfer"

        const val UPDATE_MSG = "teldatro-organize/message/updateMessage"

        const val BUSINESS_SETTING = "/teldatro-privilege/groupProcess/getListByBusinessSetting"

        const val BUSINESS_SETTING_STATE = "/teldatro-privilege/groupProcess/getWeightStateByBusinessSetting"

        const val CARD = "shopweb-check/cards"

        const val TRACK_POST = "shopweb-check/activityTrack/post"

        const val TRACK_POST_BATCH = "shopweb-check/activityTrack/post/batch"

        const val TASK_SUMMARY = "sis/llm/completion/inspTaskSummary"
    }

    object Display {
        const val ADD_EXHIBIT = "/api/aicheck/aiExhibit/v1/addExhibit"
        const val GET_EXHIBIT_LIST = "/api/aicheck/aiExhibit/v1/getExhibitByPage"
        const val GET_EXHIBIT_INFO = "/api/aicheck/aiExhibit/v1/getExhibitInfo"
        const val DEL_EXHIBIT = "/api/aicheck/aiExhibit/v1/delExhibit"
        const val DETECT_EXHIBIT_STANDARD = "/api/aicheck/aiExhibit/v1/detectExhibitStandard"
        const val GET_EXHIBIT_RECORD = "/api/aicheck/aiExhibit/v1/getExhibitLogByPage"
        const val DETECT_COMPARISON_EXHIBIT = "/api/aicheck/aiExhibit/v1/detectComparisonExhibit"
        const val GET_COMPARISON_EXHIBIT_INFO = "/api/aicheck/aiExhibit/v1/getExhibitLogInfo"
        const val UPDATE_EXHIBIT_NAME = "/api/aicheck/aiExhibit/v1/updateExhibitByid"
        const val ADD_GOODS = "/api/aicheck/goods/v1/add"
        const val GET_GOODS_LIST = "api/aicheck/goods/v1/page"
        const val GET_PACK_TYPE_LIST = "/api/aicheck/goods/dict/v1/getPackingTypeList"
        const val GET_CATE_LIST = "/api/aicheck/goods/dict/v1/getCateList"
        const val GET_GOODS_DETAIL = "/api/aicheck/goods/v1/detail"
        const val SEARCH_GOODS = "/api/aicheck/goods/v1/getList"
    }

    object DisplayComparison {
        const val GET_DISPLAY_CHECK_TASK = "/api/aicheck/medicine/app/getAuditList"
        const val GET_DISPLAY_CHILD_TASK = "/api/aicheck/medicine/app/getProblemDetail"
        const val SUBMIT_DISPLAY_TASK = "/api/aicheck/medicine/app/problem/submit"
        const val GET_DISPLAY_CHILD_DETAIL_TASK = "/api/aicheck/medicine/app/getProblemShelfDetail"
        const val GET_BATCH_NUM = "/api/aicheck/medicine/app/problemShelf/fetchBatchNum"
        const val GET_DISPLAY_TASK = "/api/aicheck/medicine/app/getProblemList"
        const val APPEAL_DISPLAY_TASK = "/api/aicheck/medicine/app/problemShelf/appeal"
        const val PASS_OR_REFUSE = "/api/aicheck/medicine/app/problemShelf/audit"
        const val CLEAR_SHELF = "/api/aicheck/medicine/app/problemShelf/clear"
        const val RESTART_PHOTO = "/api/aicheck/medicine/app/problemShelf/rePhoto"
        const val APPEAL_MARK = "/api/aicheck/medicine/app/problemShelf/mark"
        const val GET_AUDIT_DETAIL = "/api/aicheck/medicine/app/getAuditDetail"
    }

    object DeviceInfos {
        const val DEPARTMENT_DEVICE_ERROR_LIST = "/teldatro-device/device-status/getDeptDevStaNumListNew"
        const val DEVICES_STATUS_LIST_4_APP = "teldatro-device/deviceStatusRecord/getDeviceLastSevenRecord"
        const val  NOTIFY_ALL_SHOP_OWNER = "service/notifyAllShopowner.action"
        const val  NOTIFY_ONE_SHOP_OWNER = "service/notifyOneShopowner.action"
        const val DEVICES_STATUS_TREND = "/teldatro-device/device-report/getDeviceStatusTrend"
        const val COUNT_DETAIL_LOGS = "/teldatro-log/loginLog/countDetailLogs"
    }

    object ElectronicTag {
        const val URL_BASE_ALOZI = "http://203.0.113.10:34006"
        const val SDN_INIT = "/wdz/init"
        const val UNBIND_TAG = "/wdz/unbind"
        const val BIND_TAG = "/wdz/bindTag"
        const val GET_GOODS_INFO = "/wdz/getGoodsInfo"
        const val UPDATE_BIND_CONFIG = "/wdz/updateGoodsConfig"
        const val GET_DETAIL_CONFIG = "/wdz/getGoodsDetailConfig"
        const val UPDATE_DETAIL_CONFIG = "/wdz/updateGoodsDetailConfig"
        const val GET_STORE_LIST = "/wdz/getStoreList"
        const val GET_TAG_LIST = "/wdz/getTagList"
        const val SWITCH_STORE = "/wdz/switchStore"
        const val PUSH_TAG = "/wdz/pushTag"
        const val GET_GOODS_LIST = "/wdz/getGoodsList"
        const val UPDATE_GOODS = "/wdz/updateGoods"
        const val GET_PROMOTION_GOODS_LIST = "/wdz/getPromotionGoodsList"
        const val GET_UPDATE_RECORD_LIST = "/wdz/getGoodsChangeRecodeList"
    }

    /**
     * Most Franchisee paths use teldatro-franchise. GET_FRANCHISEES_MODULE,
     * GET_FRANCHISEES_RECYCLE_REASON, DELETE_FRANCHISEES, NEW_USER_LIST and UPDATE_FRANCHISEE use
     * teldatro-organize instead. Check the service prefix before moving or renaming one of them.
     */
    object Franchisee {
        const val GET_ALL_APPROVAL_STATUS = "teldatro-franchise/system/getAllApprovalFormOpenStatus"
        const val GET_APPROVAL_STATUS = "teldatro-franchise/system/getApprovalFormOpenStatus"
        const val SAVE_UPDATE_ADDRESS = "teldatro-franchise/franchiseesApproval/saveOrUpdateAddress"
        const val GET_FRANCHISEES = "teldatro-franchise/franchiseesRegistration/getFranchiseesRegistrationByGroupId"
        const val GET_FRANCHISEES_MODULE = "teldatro-organize/franchiseesRegistration/getFranchiseesRegistrationModuleByGroupId"
        const val GET_FRANCHISEES_DETAIL = "teldatro-franchise/system/getFranchiseConfig"
        const val GET_FRANCHISEES_FOLLOW_BY_ID = "teldatro-franchise/franchiseesRegistration/getRegistrationFollows"
        const val GET_FRANCHISEES_MODULE_DETAIL = "teldatro-franchise/template/getRegistrationTemplateInfoByGroupId"
        const val GET_FRANCHISEES_APPROVAL = "teldatro-franchise/franchiseesApproval/getAddressListByRegistrationId"
        const val GET_FRANCHISEES_RECYCLE_REASON = "teldatro-organize/franchiseesRegistration/getRecycleByGroupId"
        const val RECYCLE_FRANCHISEES = "teldatro-franchise/franchiseesRegistration/recycleByRegistrationId"
        const val RESTORE_FRANCHISEES = "teldatro-franchise/franchiseesRegistration/recoveryRegistration"
        const val DELETE_FRANCHISEES = "teldatro-organize/franchiseesRegistration/deletedFranchiseesRegistrationById"
        const val GET_TEMPLATE_BY_GROUP_ID = "teldatro-franchise/template/listTemplateByGroupId"
        const val SAVE_REGISTRATION_FOLLOW = "teldatro-franchise/franchiseesRegistration/saveRegistrationFollow"
        const val DELETE_REGISTRATION_FOLLOW = "teldatro-franchise/franchiseesRegistration/deleteRegistrationFollow"
        const val GET_RECORDS_BY_ADDRESSID = "teldatro-franchise/template/listSysTemplateSubmitRecord"
        const val NEW_USER_LIST = "teldatro-organize/userManagement/getNewUserList"
        const val UPDATE_FRANCHISEE = "teldatro-organize/userManagement/updateFranchisee"
        const val FOLLOW_CLUE_STAGE_COUNT = "teldatro-franchise/franchiseesRegistration/countFollowPeriodRegistration"
        const val REMOVE_APPROVAL = "teldatro-franchise/template/deleteSubmitRecord"
        const val UPDATE_ASSIGN = "teldatro-franchise/franchiseesRegistration/updateAssignOnePersonnel"
        const val BATCH_ASSIGN = "teldatro-franchise/franchiseesRegistration/updateAssignPersonnel"
        const val COMMON_APPROVAL_TRANSITION = "teldatro-franchise/franchiseesRegistration/commonApprovalTransition"
        const val UPDATE_GIVE_UP = "teldatro-franchise/franchiseesRegistration/updateGiveUp"
        const val GET_REGISTRATION_PERIOD = "teldatro-franchise/franchiseesRegistration/listRegistrationPeriod"
        const val GET_LIST_BUSINESS = "teldatro-franchise/setting/listBusinessSetting"
        const val GET_FRANCHISEES_BY_ID = "teldatro-franchise/franchiseesRegistration/getFranchiseesRegistrationById"
    }

    object GoodsMark {
        const val RECOGNIZE_GOODS = "aicheck-service/api/aicheck/annotation/goods/v1/app/recognize"
        const val RECOGNIZE_GOODS_V2 = "aicheck-service/api/aicheck/annotation/goods/v2/app/recognize"
        const val SAVE_GOODS = "aicheck-service/api/aicheck/annotation/goods/v1/app/save"
        const val SAVE_GOODS_V2 = "aicheck-service/api/aicheck/annotation/goods/v2/app/save"
        const val GET_RECOMMEND_GOODS = "aicheck-service/api/aicheck/annotation/goods/v1/app/nameRecommend"
        const val GOODS_RECORD = "aicheck-service/api/aicheck/annotation/goods/v1/app/list"
        const val GOODS_LIB = "aicheck-service/api/aicheck/annotation/goods/statistics/v1/app/page"
        const val GOODS_SEARCH = "aicheck-service/api/aicheck/annotation/goods/goods/query"
        const val GOODS_LIST = "aicheck-service/api/aicheck/annotation/goods/statistics/v1/app/goodsList"
        const val GOODS_REACH_STANDARD = "aicheck-service/api/aicheck/annotation/goods/statistics/v1/app/canList"
        const val GOODS_TRAIN_RECORD = "aicheck-service/api/aicheck/annotation/train/snapshoot/page"
        const val GOODS_TRAIN = "aicheck-service/api/aicheck/annotation/goods/statistics/train"
        const val GOODS_ABILITY = "aicheck-service/api/aicheck/annotation/model/page"
        const val GOODS_VERSION = "aicheck-service/api/aicheck/annotation/goods/statistics/v1/app/cate/goodsList"
        const val VERI_MODEL = "/open/paas/algo/group/store"
        const val ENTERPRISE_RECORD = "aicheck-service/api/aicheck/annotation/goods/v1/app/statisticsByEnterprise"
        const val ENTERPRISE_GOODS_RECORD = "aicheck-service/api/aicheck/annotation/goods/v1/app/statisticsByEntGoods"
        const val USER_RECORD = "aicheck-service/api/aicheck/annotation/goods/v1/app/statisticsByUser"
    }

    /**
     * GoodsTrain paths are under teldatro-open-ai, separate from the aicheck-service annotation
     * paths in GoodsMark.
     */
    object GoodsTrain {
        const val GOODS_RECOGNIZE = "teldatro-open-ai/tagged/v2/app/recognize"
        const val SUMBIT_TRAIN = "teldatro-open-ai/tagged/data/set/add"
        const val TRAIN_RECORD = "teldatro-open-ai/tagged/train/records"
        const val TRAIN_RESULT = "teldatro-open-ai/tagged/latest/log"
    }

    /**
     * Device registration, search, rename and the outLineDevice call use teldatro-device.
     * GRAFFITI_REGIST_WSDCGQ_DEVICE also uses teldatro-device, under "iot/addIotChild". Child
     * lists, the switch toggle, operation history and the IoT list use teldatro-device-manage.
     */
    object Graffiti {
        const val GRAFFITI_REGIST_DLQ_DEVICE = "/teldatro-device/devices/registerDeviceNoDms"
        const val GRAFFITI_SERACH_ZNWG_DEVICE = "/teldatro-device/devices/searchDevice"
        const val GRAFFITI_REGIST_ZNWG_DEVICE = "/teldatro-device/devices/registDevice"
        const val GRAFFITI_SERACH_DLQ_DEVICE = ""
        const val GRAFFITI_UPDATE_DEVICE_NAME = "/teldatro-device/devices/updateDeviceName"
        const val GRAFFITI_DELETE_DEVICE = "/teldatro-device/devices/outLineDevice"
        const val GRAFFITI_ZNWG_CHILD_LIST = "/teldatro-device-manage/iot/getWgChildList"
        const val GRAFFITI_DLQ_CHILD_LIST = "/teldatro-device-manage/iot/getKkChildList"
        const val GRAFFITI_TOGGLE_SWITCH = "/teldatro-device-manage/iot/toggleSwitch"
        const val GRAFFITI_HISTORY_URL = "/teldatro-device-manage/iot/getOperationHistoryRecords"
        const val GRAFFITI_REGIST_WSDCGQ_DEVICE = "/teldatro-device/iot/addIotChild"
        const val GRAFFITI_IOT_LIST = "/teldatro-device-manage/iot/getDepIotList"
        const val GRAFFITI_ZNWG_CHILD_LIST_PRE = "/teldatro-device-manage/iot/getWgChildList"
    }

    object HomeItemDataPage {


        const val POST_GET_APP_HOME_PAGE_DATA = "shopweb-passengerflow/webview/getAppHomepageData"

        /**
         * 获取首页组织数据统计
         */
        const val GET_DEVICE_STATISTICS = "teldatro-device/device-report/getDeviceStatistics"

        /**
         * 获取首页设备在线数量统计
         */
        const val GET_DEVICE_ONLINE_COUNT = "teldatro-tuya/device/getDeviceOnlineCount"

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

    object HotelCheck {
        /** 酒店检查-任务列表/ */
        const val CHECK_TASK = "/roomcheck/inspection/tasks"
        /** 酒店检查-我的记录 */
        const val CHECK_RECORDS = "/roomcheck/inspection/tasks/my-records"
        /** 酒店检查-待保存 */
        const val CHECK_STEP_SAVE = "/roomcheck/inspection/tasks/steps/media"
        /** 酒店检查-确认按钮 */
        const val CHECK_ACKNOWLEDGE = "roomcheck/inspection/tasks/acknowledge"

        const val CHECK_START= "roomcheck/inspection/tasks/start"

        const val CHECK_TASK_SUBMIT= "roomcheck/inspection/tasks/submit"

        /** 酒店检查-详情 */
        const val CHECK_DETAIL = "/roomcheck/inspection/reviews/detail"
        /** 酒店检查-排行榜 */
        const val CHECK_RANKING= "/roomcheck/inspection/reviews/ranking"
        /** 酒店检查-数据统计 */
        const val CHECK_SUMMARY= "/roomcheck/inspection/tasks/my-summary"
    }


    object Introspection {
        /** 创建拍摄任务 */
        const val CREATE_INTROSPECTION_TASK = "shopweb-check/introspection-task-model/createIntrospectionTask"
        /** 提交巡视任务 */
        const val COMMIT_INTROSPECTION_TASK = "shopweb-check/introspection-task-model/commitIntrospectionTask"
        /** 获取巡视正在进行中的任务 */
        const val GET_INTROSPECTION_INPROGRESS = "shopweb-check/introspection-task-model/getIntrospectionInProgress"
    }

    object Log {
        /** 获取登录账号列表 */
        const val GET_LOGIN_ACCOUNT_LIST = "teldatro-log/loginLog/getLoginAccountList"
        /** 获取登录账号统计 */
        const val GET_LOGIN_ACCOUNT_SUMMARY = "teldatro-log/loginLog/getLoginAccountSummary"
        /** 保存本地日志 */
        const val SAVE_LOG = "teldatro-log/logManagement/saveLocalLog"
    }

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
        const val GET_REMARK_TAG = "/teldatro/attendance/config/getSignLabel"
        /**签到设置*/
        const val GET_USER_ATTENDANCES = "/teldatro/attendance/config/getUserAttendances"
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
        const val SAVE_APPLY_LEAVE = "/teldatro/attendance/apply/saveApplyleave"
        /**修改排班 */
        const val SAVE_APPLY_SHIFT = "/teldatro/attendance/apply/saveApplyShift"
        const val SAVE_APPLY_PAID_LEAVE = "/teldatro/attendance/apply/saveApplyOff"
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

        const val SIGN_OUT_REMINDER= "teldatro/attendance/sign/shouldShowEarlySignOutReminder"


    }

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

    object Mall {
        // 个人商城首页

        // 模板数据
        const val MALL_HOME_TEMPLATE = "/mall/appGoodsActivity/getHomepageTemplate"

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

    object OpenShop {
        const val GET_PROJECT_STATE = "/open-shop/config/getUserProjectByTask"
        const val GET_OPEN_SHOP_OVERVIEW = "/open-shop/config/getTaskViewById"
        const val GET_OPEN_SHOP_REPORT_BY_ID = "/open-shop/app/getOpenShopByDep"
        const val GET_OPEN_SHOP_REPORT_LIST = "/open-shop/app/getOpenShopsByState"
        const val GET_OPEN_SHOP_LIST = "/open-shop/config/getDepList"
        const val GET_OPEN_SHOP_TASK_COUNT = "/open-shop/app/getTaskCount"
        const val GET_TARGET_NUM = "/open-shop/app/getProjectTargetProgress"
        const val GET_TASK_CALENDAR = "/open-shop/app/getTaskCalendar"
        const val GET_OPEN_SHOP_TEMPLATE_LIST = "/open-shop/app/getTemplateFile"
        const val OPEN_SHOP_TASK_DETAIL = "/open-shop/app/getUserTaskById"
        const val SAVE_TASK_ATTACH = "/open-shop/app/saveUserTaskAttach"
        const val GET_OPEN_SHOP_ATTACHMENT_LIST = "/open-shop/app/getAttachmentByProjectId"
        const val DEL_OPEN_SHOP_ATTACHMENT = "/open-shop/app/deleteAttachment"
        const val SAVE_DOWNLOAD_RECORD = "/open-shop/config/addAttachmentDownloadLog"
        const val GET_USER_ISSUE = "/open-shop/app/getAllAttachmentLog"
        const val REMIND_TASK = "/open-shop/app/remindFinishTask"
        const val GET_MONTH_TASK_PROGRESS = "/open-shop/app/getProjectTargetProgressAllMonth"
        const val GET_TIMEOUT_RULE = "/open-shop/config/getTimeoutRule"
        const val GET_USER_PROJECT = "/open-shop/app/getUserProjectById"
        const val GET_CHART_DATA = "/open-shop/config/getOpenAvgByMonth"
        const val GET_OPEN_SHOP_TEMPLATES = "/open-shop/config/getTemplates"
        const val GET_DEP_STATISTIC_DATA = "/open-shop/config/getOpenDepNumByMonth"
        const val GET_DEP_STATISTIC_DATA_BY_DEP = "/open-shop/config/getTaskByDep"
    }

    object PendingMsg {
        var GET_TODO_MSG = "/teldatro-organize/message/getTodoMessages"
        var GET_All_MSG_MODULES = "/teldatro-organize/message/getAllTodoMessageModules"
        var GET_STATUS_MSG_COUNT = "/teldatro-organize/message/getTodoMessageStatusCount"
        var GET_MSG_COUNT = "/teldatro-organize/message/getMessageCount"
        var DEL_TODO_MSG = "/teldatro-organize/message/deleteTodoMessage"
        var GET_UNDONE_MSG = "/teldatro-organize/message/getUndoneMessageByClassify"
        var BATCH_DELETE_MESSAGE = "/messagehub-manage/todoMessage/V2/batchDeleteTodoMessages"  // 批量删除待办消息
        var GET_TODO_GROUP = "/messagehub-manage/todoMessage/V2/groupView"
        var GET_TODO_LIST = "/messagehub-manage/todoMessage/V2/groupTodoMessages"
        var BATCH_FINISH_MESSAGE = "/messagehub-manage/todoMessage/V2/batchCompleteTodoMessages"
        var GET_TODO_CALENDAR = "/messagehub-manage/todoMessage/V2/groupDailyTodoMessages"
        var GET_TODO_UNREAD_COUNT = "/messagehub-manage/todoMessage/V2/countUndoneTodoMsg"
        var GET_TODO_STATUS = "/messagehub-manage/todoMessage/V2/checkTodoMsgIfCompleted"
        var GET_TODO_LIST_TWO = "/messagehub-manage/todoMessage/V2/extendTodoMessagesGroup"
        var GET_TODO_CALENDAR_LIST_TWO = "/messagehub-manage/todoMessage/V2/extendDayTodoMessagesGroup"
        var GET_TODO_FINISH_STATE = "messagehub-manage/todoMessage/V2/countExtendTodoMessagesGroup"

    }

    object RewardPunishment {
        const val GET_RP_LIST = "shopweb-check/rp/list"
        const val GET_RANK_LIST = "shopweb-check/rp/ranking"
        const val ADD_RP = "shopweb-check/rp/add"
        const val GET_ITEM_RP = "shopweb-check/dbviewshop/getItemById"
        const val GET_RP_SOURCE = "shopweb-check/rpSource/getSource"
        const val GET_RP_COPY_USER = "shopweb-check/dbviewshop/getRpCcUser"
    }

    object Robot {
        const val GET_DEP_ROBOT_LIST = "/ai-check-robot/robot/getDepRobotList"
        const val GET_ENTERPRISE_ROBOT_ALGO_LIST = "/ai-check-robot/robot/getEnterpriseRobotCheckAlgoList"
        const val GET_ENTERPRISE_ROBOT_CHECK_AL_GO_LIST = "/ai-check-robot/robot/getEnterpriseRobotCheckAlgoList"
        const val GET_CUSTOMER_FLOW_HOURLY_FOR_ROBOT = "/ai-check-robot/task/getCustomerFlowHourlyForRobot"
        const val POST_LATEST_LOG_BY_DEP_ID = "/ai-check-robot/task/getLatestLogByDepId"
        const val GET_SHOP_ROBOT_MAP = "/ai-check-robot/robot/getDepRobotMap"
        const val POST_GET_BATTERY_LEVEL = "/ai-check-robot/robot/getRobotBattery"
        const val POST_GET_ROBOT_LIGHT_SHOW_STATUS = "/ai-check-robot/robot/getLightBeltCfg"
        const val POST_SET_ROBOT_LIGHT_SHOW_STATUS = "/ai-check-robot/robot/setLightBeltCfg"

        const val POST_SET_ROBOT_LIGHT = "/ai-check-robot/robot/setLedCfg"
        const val POST_SET_LIGHT_FLASH = "/ai-check-robot/robot/setLightFlash"
        const val POST_SET_GUI_ANIMATION = "/ai-check-robot/robot/setGuiAnimation"
        const val POST_SET_TIP_SOUND = "/ai-check-robot/robot/setVoicePlayer"
        const val POST_SET_CHARGE_THRESHOLD = "/ai-check-robot/robot/setChargerCfg"
        const val POST_GET_ROBOT_LIGHT = "/ai-check-robot/robot/getLedCfg"
        const val POST_GO_CHARGE = "/ai-check-robot/robot/gotoChargingStation"
        const val POST_GOTO_ROBOT_POINT_POSITION = "/ai-check-robot/robot/gotoRobotPointPosition"
        const val POST_GET_CURRENT_PWD = "/ai-check-robot/robot/getCurrPwd"
        const val POST_GET_SET_PWD = "/ai-check-robot/robot/setGuiPwd"
        const val POST_RENAME_ROBOT = "/ai-check-robot/robot/rename"

        const val POST_QUERY_ROBOT_POSITION_AND_SENSOR = "/ai-check-robot/robot/queryRobotPositionAndSensor"
        const val POST_QUERY_ROBOT_SENSOR_STATUS = "/ai-check-robot/robot/queryRobotSensorStatus"
        /**
         * Robot also groups endpoints from other services, such as teldatro-device and
         * teldatro-privilege, so the path prefix, not the object, tells which backend is called.
         */
        const val GET_WEBRTC_INFO = "/teldatro-device/robot/getWebRtcInfo"
        const val POST_AUTH_MY_PWD = "/teldatro-privilege/user/authmypwd"
        const val POST_CREATE_TASK = "/ai-check-robot/robot/createRobotTask"
        const val POST_CREATE_DELIVERY = "/ai-check-robot/task/create-delivery"

        const val POST_QUERY_LATEST_POS = "/ai-check-robot/task/delivery/query-latest-by-mac"
        const val POST_CREATE_ROBOT_OBJ_MAP = "/ai-check-robot/robot/createRobotObjMap"
        const val POST_CREATE_ROBOT_MAP = "/ai-check-robot/robot/createRobotMap"
        const val POST_UPDATE_ROBOT_MAP = "/ai-check-robot/map/app/updateRobotMap"
        const val UPDATE_ROBOT_MAP = "/ai-check-robot/robot/updateRobotMap"
        const val DELETE_ROBOT_OBJ_MAP = "/ai-check-robot/robot/deleteRobotObjMap"
        const val DELETE_ROBOT_PATH = "/ai-check-robot/map/path/deleteRobotPath"
        const val ROBOT_STATUS_WS_URL = "/ai-check-robot/webSocket"
        const val ROBOT_ALL_STATUS_WS_URL = "/ai-check-robot/getCurrentPosition"

        @Deprecated ("unused")
            const val START_ROBOT_TASK = "/ai-check-robot/robot/copyTaskAndStart"
        const val GET_ROBOT_POINT_POSITION_PAGE_LIST = "/ai-check-robot/robot/getRobotPointPositionPageList"
        const val POST_DEL_ROBOT_POINT_POSITION = "/ai-check-robot/robot/delRobotPointPosition"
        const val POST_SAVE_ROBOT_POINT_POSITION = "/ai-check-robot/robot/saveRobotPointPosition"
        const val GET_ROBOT_SHORT_TAGE = "/ai-check-robot/data/shortage-summary"
        const val GET_ROBOT_SHORT_TAGE_SHELF_DETAIL = "/ai-check-robot/data/shortage-shelf-detail"
        const val GET_WELCOME_GUESTS_DETAIL = "/ai-check-robot/task/query-welcome-mode-by-mac"
        const val POST_TRIGGER_MAPPING = "/ai-check-robot/robot/triggerMapping"
        const val GET_ROBOT_TASK_DETAIL = "/ai-check-robot/robot/getRobotTaskDetail"
        const val POST_UPGRADE_DEVICE = "/teldatro-device/devices/upgradeDevice"
        const val POST_UPGRADE_STATUS = "/teldatro-device/devices/getUpgradeStatus"
        const val GET_ROBOT_VERSION = "/ai-check-robot/robot/getRobotVersion"
        const val GET_ROBOT_TASK_CHECK_LIST = "/ai-check-robot/robot/getTaskChildDetail"
        const val GET_TRIGGER_MAPPING_INFO = "/ai-check-robot/robot/getTriggerMappingInfo"
        const val GET_ROBOT_CAMERA_LIST = "/ai-check-robot/robot/getRobotCameraList"
        const val CHECK_ROBOT_TASK_CHILD_CHECK_INFO_ITEM = "/ai-check-robot/robot/checkRobotTaskChildCheckInfoItem"
        const val POST_QUERY_STORE_MAP_BY_DEP_ID = "/ai-check-robot/map/app/queryStoreMapByDepId"

        const val POST_UPDATE_SHELF = "/ai-check-robot/map/shelves/update"
        const val POST_CREATE_SHELF = "/ai-check-robot/map/shelves/create"
        const val POST_EDITNAME_STORE_MAP_REGION = "/ai-check-robot/map/region/editName"
        const val POST_DEL_SHELF = "/ai-check-robot/map/shelves/delete"
        const val POST_CONFIG_TIME_ZONE = "/ai-check-robot/robot/getTimeZone"
        const val POST_CONFIG_TIME_ZONE_LIST = "/ai-check-robot/config/getTimeZoneList"
        const val POST_CONFIG_TIME_ZONE_SET = "/ai-check-robot/robot/setTimeZone"

        const val GET_DETECT_AREA = "/ai-check-robot/map/position/query-detect_area"
        const val ADD_DETECT_AREA = "/ai-check-robot/map/position/add-detect-area"
        const val UPDATE_DETECT_AREA = "/ai-check-robot/map/position/update-detect-area"
        const val QUERY_ALL_POSITION = "/ai-check-robot/map/position/query-all-position"
        const val POST_SPLIT_STORE_MAP_REGION = "/ai-check-robot/map/region/split"
        const val POST_MERGE_STORE_MAP_REGION = "/ai-check-robot/map/region/merge"
        const val POST_QUERY_STORE_MAP_REGION_BY_DEP_ID = "/ai-check-robot/map/region/query"

        const val QUERY_ROBOT_CURRENT_POSITION = "/ai-check-robot/robot/queryRobotCurrentPosition"
        const val QUERY_ROBOT_PATH_LIST = "/ai-check-robot/map/path/queryRobotPathList"
        const val SAVE_OR_UPDATE_ROBOT_PATH = "/ai-check-robot/map/path/saveOrUpdateRobotPath"
        const val POST_QUERY_STORE_MAP_BY_DEP_ID_V3 = "/ai-check-robot/map/app/queryStoreMapByDepIdAndFloor"
        const val GET_ROBOT_MAP_DOWN = "/ai-check-robot/robot/if-downloading-map"
        const val GET_FLOOR_LIST = "/ai-check-robot/map/floor/query-dep-floor"
        const val CREATE_FLOOR_LIST = "/ai-check-robot/map/floor/create-floor"
        const val GET_ABSOLUTE_PTZ_POSITION = "/ai-check-robot/robot/getAbsolPTZPosition"
        const val RENAME_ROBOT_TASK = "/ai-check-robot/task/renameTask"

        const val POST_SHORTAGE_SHORTAGE_DETAILS = "/ai-check-robot/data/shortage-details"
        const val POST_ROBOT_SHORTAGE_DAILY_STATS = "/ai-check-robot/data/shortage-daily-stats"
        const val CHECK_IF_HAVE_NEW_ROBOT_SIDE_MAP = "/ai-check-robot/map/app/checkIfHaveNewRobotSideMap"
        const val UPDATE_ROBOT_SIDE_MAP_TO_LATEST_VERSION =
            "/ai-check-robot/map/app/updateRobotSideMapToLatestVersion"
        const val GET_CHILD_SHELF = "/ai-check-robot/shelf/child-shelf"
        const val GET_TASK_DETAIL = "/ai-check-robot/task/queryDetailById"
        const val GET_STORE_TODAY_CHECK_COUNT = "/ai-check-robot/task/queryCurrentDayDepRobotCheckNums"
        const val GET_SHELF_LIST_IN_SEVEN_DAYS = "/ai-check-robot/data/scanned-shelves"
        const val GET_LACK_GOODS_TOP_X = "/ai-check-robot/data/lack-goods-topX"
        const val GET_LACK_GOODS_TREND = "/ai-check-robot/data/lack-goods-trend"
        const val POST_OUT_LINE_DEVICE = "/teldatro-device/devices/outLineDevice"
        const val REGISTER_DEVICE = "/teldatro-device/devices/registDevice"
        const val SEARCH_DEVICE = "/teldatro-device/devices/searchDevice"
        const val QUERY_MAP_VERSION = "/ai-check-robot/map/robot-side/query-map-version"
        const val DELETE_ROBOT_TASK = "/ai-check-robot/task/deleteTask"
        const val GET_SHOP_ROBOT_TASK = "/ai-check-robot/task/queryDepTaskList"
        const val GET_SHOP_ROBOT_TASK_CHILD_PAGE_LIST = "/ai-check-robot/robot/getRobotTaskChildPageList"
        const val CHANGE_ROBOT_TASK_ENABLE = "/ai-check-robot/task/openOrCloseTask" // 修改任务状态
        const val UPDATE_TASK = "/ai-check-robot/task/updateScheduleTask" // 编辑定时任务
        const val CREATE_TASK = "/ai-check-robot/task/createTask" // 创建定时任务
        const val QUERY_CHECK_RECORDS = "/ai-check-robot/task/queryCheckRecords" // 查询巡检记录列表
        const val GET_TASK_RECORD_DETAIL = "/ai-check-robot/task/queryCheckRecordsDetail" // 查询任务巡检记录汇总
        const val SET_PLAN_INFO = "/ai-check-robot/shelf/plane/batch/detection" // 设置货架平面信息（可操作、可巡检、可分档）
        const val QUERY_DEP_SPECIFIC_ALGO = "/ai-check-robot/config/query-dep-specific-algo" // 查询门店专项巡检算法接口
        const val GET_SELECT_SHELF_LIST = "/ai-check-robot/shelf/select-list" // 获取货架列表
        const val GET_SHELF_LIST = "/ai-check-robot/shelf/selectList" // 获取货架列表
        const val GET_DEP_ROBOT_OBJ_MAP_PAGE_LIST = "/ai-check-robot/robot/getDepRobotObjMapPageList"
        const val CREATE_OR_UPDATE_ELEVATOR = "/ai-check-robot/map/elevator/create-or-update"
        const val DELETE_ELEVATOR = "/ai-check-robot/map/elevator/delete-by-id"
        const val GET_ELEVATOR_LIST = "/ai-check-robot/map/elevator/query-by-mapId"
        const val GET_CHECK_IF_CAN_CREATE_MAP = "/ai-check-robot/robot/checkIfCanCreateMap"
        const val GET_ROBOT_OBJ_MAP_INFO_BEFORE_UPDATE = "/ai-check-robot/robot/getRobotObjMapInfoBeforeUpdate"

        const val ROBOT_SET_VOLUME = "/ai-check-robot/robot/setVolume" // 设置机器人音量大小
        const val ROBOT_QUERY_VOLUME = "/ai-check-robot/robot/queryVolume" // 查询机器人当前音量
        const val ROBOT_QUERY_ROBOT_CONFIG = "/ai-check-robot/robot/queryRobotConfig"
        const val ROBOT_CONTROL_ROBOT_VIDEO_PLAYER = "/ai-check-robot/task/controlRobotVideoPlayer"
        const val ROBOT_SET_INSPECT_CAMERA = "/ai-check-robot/robot/setInspectCamera"

        const val GET_ROBOT_DEP_LIST = "/ai-check-robot/robot/getUserRobotDeptList"
    }

    /**
     * 销售相关
     */
    interface SaleOrder {
        companion object {
            // 登陆
            const val LOGIN = "/live/businessUser/businessAutoLogin"

            // 修改订单状态
            const val MODIFY_ORDER_STATUS = "/live/order/businessUpdateOrderStatus/"

            // 获取已接订单列表
            const val GET_RECEIVED_ORDER_LIST = "/live/order/getReceivedOrderList"

            // 获取订单详情
            const val GET_RECEIVED_ORDER_DETAILS = "/live/order/getOrderInfoById/"

            // 添加订单备注
            const val ADD_ORDER_REMARK = "/live/order/addOrderMark"

            // 打开设置
            const val OPEN_REMIND = "liveOrderVoiceConfig/open"

            // 关闭设置
            const val CLOSE_REMIND = "liveOrderVoiceConfig/close"

            // 语音播报设置
            const val GET_REMIND_CONFIG = "liveOrderVoiceConfig/getSelfConfig"

        }
    }

    /**
     * 销售管理
     */
    object SaleOrderManage {
        //门店排行列表
        const val MALL_SHOP_RANKING_LIST = "/mall/dataStatistics/getStoreRankingList"

        //销售趋势
        const val MALL_TREND = "/mall/dataStatistics/getTrendBoard"

        //小店权限存客--存客列表
        const val MALL_CUSTOMER_MANAGER = "/mall/customerManagement/list"

        //小店权限存客--存客、沉默用户列表
        const val MALL_CUSTOMER_MANAGER_DETAIL = "/mall/customerManagement/detail"

        // 销售管理, 获取订单列表
        const val MALL_SALE_ORDER_LIST = "/mall/order/getOrderList"

        // 商品排行列表
        const val MALL_GOODS_RANKING_LIST = "/mall/dataStatistics/getGoodsRankingList"

        // 销售管理, 订单列表详情
        const val MALL_SALE_ORDER_LIST_DETAIL = "/mall/order/getOrderInfoById"

        // 销售管理, 获取物流模板
        const val MALL_SALE_ORDER_EXPRESS_LIST = "/mall/order/getExpressList"

        // 销售管理, 保存物流，并发货
        const val MALL_SALE_ORDER_EXPRESS_OPERATION = "/mall/order/saveLogistics"

        // 获取快递公司和物流公司集合
        const val GET_CUSTOMER_EXPRESS_LIST = "/mall/order/getCustomerExpress"

        // 拼多多订单（改价，出货）
        const val MALL_SALE_ORDER_STATUS_UPDATE = "/mall/order/putOrderStatusBusiness"

        // 数据概览
        const val MALL_DATA_STATISTICS_OVERVIEW = "/mall/dataStatistics/getOverview"

        //分销中心概览数据
        const val MALL_DISTRIBUTION_CENTER_OVERVIEW = "/mall/distributionCenter/getDistributorOverviewByTime"

        //分销商列表
        const val MALL_DISTRIBUTION_CENTER_DISTRIBUTOR = "/mall/distributionCenter/getDistributiorListByTime"

        //分销商品配置列表
        const val MALL_DISTRIBUTION_CENTER_GOODS = "/mall/distributionCenter/getDistributionGoodsListByTime"

        // 获取省市区
        const val MALL_PROVINCE_CITY_AREA = "/mall/storeApply/getLocationList"

        // 获取省市区
        const val MALL_PROVINCE_CITY_AREA_ALL = "/mall/storeApply/getAllLocationList"

        // 特权小店列表
        const val MALL_PRIVILEGE_SHOP = "/mall/store/getStoreList"

        // 创建即时配送单
        const val CREATE_SHIPPING_ORDER = "/mall/immediateDelivery/createShippingOrder"

        // 获取配送单信息
        const val GET_DELIVERY_ORDER_INFO = "/mall/immediateDelivery/getDeliveryOrderInfo"
    }

    object SpeechRequest {

        /**
         * 根据关键字获取关联话术
         */
        const val GET_VOICE_MESSAGE = "shopweb-core/voice/getVoiceMessage"

        /**
         * 匹配关键词
         */
        const val GET_MATCH_KEYWORD = "shopweb-core/voice/matchKeyWord"

        /**
         * 获取上传自定义实体关键字
         */
        const val GET_VOICE_KEYWORD = "shopweb-core/voice/getVoiceKeyWord"
    }

    /**
     * 缺货
     */
    object Stockout {
        /**
         * 货架列表
         */
        const val GET_SHELF_LIST = "business-aicheck/api/aicheck/tDisplayShelf/page"

        /**
         * 缺货记录列表
         */
        const val GET_STOCKOUT_LIST = "business-aicheck/api/aicheck/zd/displayNotice/v1/pageNoticeLog"

        /**
         * 缺货记录详情
         */
        const val GET_STOCKOUT_DETAIL = "business-aicheck/api/aicheck/zd/displayNotice/v1/getNoticeLog"

        /**
         * 缺货记录详情（v2）
         */
        const val GET_STOCKOUT_DETAIL_V2 = "business-aicheck/api/aicheck/zd/displayLog/v2/detail"
    }

    /**
     * 门店管理
     */
    object Store {

        var GET_CRUISE_REWARD = "/shopweb-check/rp/getTplManual"

        /**
         * 获取关闭商户原因
         */
        var GET_CLOSE_REASONS = "/teldatro-organize/departments/getCloseReasons"


        /**
         * 根据部门ID获取组织成员
         */
        const val GET_MEMBER_BY_DEP_ID = "/teldatro-organize/departments/getDepartmentMemberList"

        /**
         * 根据部门ID获取门店（集团，组织）名片
         */
        const val GET_DEPARTMENTS_CARD = "/teldatro-organize/departments/getDepartmentsCardTab"

        /**
         * 获取总部
         */
        const val GET_ORG_LEADER = "teldatro-organize/organize/getOrganizeLeader"

        /**
         * 添加或编辑组织（修改负责人和所属集团）
         */
        const val SAVE_OGR = "teldatro-organize/organize/saveOrUpdateOrganize"

        /**
         * 查询门店或集团更改日志列表
         */
        const val GET_STORE_CHANGE = "/teldatro-organize/changeHistory/getDepChangeHistory"

        /**
         * 门店=-》门店更改操作记录
         */
        const val GET_CHANGE_OPERATIONS = "/teldatro-organize/changeHistory/getDepChangeOperations"

        /**
         * 查询人员变动记录
         */
        const val GET_USER_CHANGE = "/teldatro-organize/changeHistory/getUserChangeHistory"

        /**
         * 人员-》人员变动操作记录
         */
        const val GET_USER_CHANGE_OPERATIONS = "/teldatro-organize/changeHistory/getUserChangeOperations"

        /**
         * 获取所有业务动态
         */
        const val GET_DEP_BUSINESS_OPERATION_LIST = "/teldatro-organize/businessOperation/getDepBusinessOperationList"

        /**
         * 获取门店今日营业时间数据
         */
        const val GET_BUSINESS_TIMES_VALID_TODAY = "/teldatro-organize/businessTimes/checkTimeInBusinessTimeByDepId"

        /**
         * 搜索运营时间列表
         */
        const val GET_BUSINESS_TIMES = "/teldatro-organize/businessTimes/getBusinessTimes"

        /**
         * 根据企业id查询模块列表
         */
        const val BUSINESS_MODULES = "teldatro-privilege/businessModule/getBusinessModules"

        /**
         * 保存一级目录
         */
        const val SAVE_PARENT_MODULES = "/teldatro-privilege/businessModule/saveParentBusinessModules"

        /**
         * 保存成员
         */
        const val SAVE_CHILD_MODULES = "/teldatro-privilege/businessModule/saveChildBusinessModules"

        /**
         * 获取门店待办状态
         */
        const val GET_SHOP_TODO_STATUS = "teldatro-organize/departments/hasTodoStatus"

        /**
         * 修改门店状态
         */
        var SAVE_SHOP_STATE = "/teldatro-organize/departments/saveDepartment"

        /**
         * 获取门店分类
         */
        var GET_ALL_DEPARTMENT_TYPE = "/teldatro-organize/departmentType/getAllDepartmentTypeList"

        /**
         * 获取门店存储空间
         */
        const val GET_REMAINING_SIZE = "/teldatro-organize/departmentFileManagement/getRemainingMemorySize"

        /**
         * 新增组织级别
         */
        const val SAVE_ENTERPRISE_FILE_LEVEL = "/teldatro-organize/enterpriseFileManagement/saveEnterpriseFile"

        /**
         * 新增门店资料级别
         */
        const val SAVE_FILE_LEVEL = "/teldatro-organize/departmentFileManagement/saveFileLevel"

        /**
         * 添加文件
         */
        const val UPLOAD_FILE = "/teldatro-organize/departmentFileManagement/saveDepartmentFileList"

        /**
         * 通过文件夹ID，获取子文件夹和文件
         */
        const val GET_FILES_BY_FILE_LEVEL_ID = "/teldatro-organize/departmentFileManagement/getAllDepartmentFileByFileLevelId"

        /**
         * 通过文件夹ID，获取文件
         */
        const val GET_STORE_OR_GROUP_FILE_LISTS = "/teldatro-organize/departmentFileManagement/getFileAndFileLevelByFileId"


        /**
         * 删除文件
         */
        const val DELETE_FILE = "/teldatro-organize/departmentFileManagement/deletedDepartmentFile"

        /**
         * 删除文件夹
         */
        const val DELETE_FILE_LEVEL = "/teldatro-organize/departmentFileManagement/deletedFileLevel"

        /**
         * CRM-通过部门ID，批量查询负责人信息
         */
        const val CRM_GET_MANAGER_BY_DEP_ID = "/teldatro-organize/userDepartment/getManagerByDep"

        /**
         * CRM-查询所有部门
         */
        const val CRM_GET_NEW_DEPARTMENTS = "/teldatro-organize/departments/getNewDepartments"

        /**
         * 获取帮扶记录数据
         */
        const val GET_ASSIST_RECORD_PAGE_LIST = "/shopweb-check/storeVisitTask/helpRecord/pageList"


    }

    /**
     * 超级直播间
     */
    object SuperRoom {
        /**
         * 设置多标签图，包含一个标题和多个标签信息
         */
        const val SET_MULTI_LABEL_CONFIG = "/open/paas/showroom/setMultiLabelConfig"

        /**
         * 获取超级直播间模块
         * - 直播坞
         * - 物料逐店复盘
         */
        const val GET_SHOWROOM_MODULE = "/open/paas/showroom/getShowroomModule"

    }

    /**
     * 供应链
     */
    object SupplyChain {
        /**
         * 获取受邀行业列表
         */
        var GET_CHAIN_LIST = "/teldatro-scm/industry/industryTree"

        /**
         * 搜索受邀企业
         */
        var SEARCH_CHAIN_ENTERPRISE = "/teldatro-scm/enterprise/search"

        /**
         * 搜索受邀企业(通过行业获取企业列表)
         */
        var SEARCH_CHAIN_INDUSTRY_ENTERPRISE = "/teldatro-scm/enterprise/searchEnterprise"

        /**
         * 供应链 通过企业ID获取完整的信息
         */
        var INDUSTRY_ENTERPRISE_DETAIL = "/teldatro-scm/enterprise/detail"
    }

    /**
     * 涂鸦
     */
    object TUYA {
        /**
         * 更名
         */
        const val TUYA_RENAME_DEVICE = "/teldatro-tuya/device/rename"

        /**
         * 根据deptId获取assertId
         */
        const val TUYA_ASSERTID = "/teldatro-tuya/asset/getAssertIdByDeptId"
        /**
         * 添加设备
         */
        const val TUYA_DEVICE_ADD = "/teldatro-tuya/device/addDevice"
        /**
         * Same "/teldatro-tuya/device" prefix as the add and rename entries. This one has no
         * version suffix, unlike TUYA_DEVICELIST, which ends in "/v2".
         */
        const val TUYA_DEVICE_CATEGORY = "/teldatro-tuya/device/getDeviceCategory"
        const val TUYA_DELETE_DEVICE = "/teldatro-tuya/device/delDevice"


        /**
         * 获取列表，根据设备分类
         */
        const val TUYA_DEVICELIST = "/teldatro-tuya/device/getList/v2"

        /**
         * 修改开关
         */
        const val TUYA_DEVICE_SWITCH = "/teldatro-tuya/deviceSwitch/switch"

        /**
         * 获取开关开关详情
         */
        const val TUYA_GET_STATUS_BY_ID = "/teldatro-tuya/device/getStatusById"

        /**
         * 获取环境状态折线图数据
         */
        const val TUYA_ENVIRONMENT_STATE_LINE_SUMMARY = "/teldatro-tuya/deviceUpload/lineSummary"

        /**
         * 保存环境告警配置
         */
        const val TUYA_DEVICE_WSDWARNING_SAVE = "/teldatro-tuya/deviceWarnConfig/wsdcg/save"

        /**
         * 获取环境状态配置告警
         */
        const val TUYA_DEVICE_WSDWARNING_GET = "/teldatro-tuya/deviceWarnConfig/wsdcg/get"

        /**
         * 删除环境状态的告警配置项
         */
        const val TUYA_ENVIRONMENT_STATE_DELETE = "/teldatro-tuya/deviceWarnConfig/wsdcg/delete"

        /**
         * 获取设备告警记录
         */
        const val GET_DEVICE_WARN_RECORD = "teldatro-tuya/deviceWarnRecord/getPage"

        /**
         * 处理告警信息
         */
        const val DEAL_DEVICE_WARN_RECORD = "teldatro-tuya/deviceWarnRecord/deal"

        /**
         * 获取环境状态上传记录
         */
        const val TUYA_DEVICE_PAGE = "/teldatro-tuya/deviceUpload/getPage"
        /**
         * 获取开关操作记录
         */
        const val TUYA_DEVICE_SWITCH_RECORD = "/teldatro-tuya/deviceSwitch/record"


    }

    /**
     * 溯源管理
     */
    object Traceability {
        // 根据企业id获取用户设备列表
        const val GET_VIDEO_CONFIG = "api/business/pos/equipment/v1/findVideoConfigureByEnterpriseId"

        // 根据条件获取当前企业/门店/渠道商开启列码的数据
        const val GET_LIST_NUMBER = "/shopweb-ipos/listNumber/getListNumber"

        // 根据条件获取列码关联商品信息
        const val GET_LIST_NUMBER_GOODS = "/shopweb-ipos/listNumberGoods/getListNumberGoods"

        // 列码信息删除前置调用
        const val GET_IPOS_LIST = "/shopweb-ipos/listNumber/getIposInfoList"

        // 线上小票查询接口
        const val GET_POS_HOUR_DATA = "/api/business/pos/shopweb/ipos/v1/getPosList"

        // 保存POS机录入的小票
        const val SAVE_POS_NEW_TICKET = "/api/business/pos/shopweb/ipos/v1/saveIposTicket"

        // 修改POS机录入的小票
        const val UPDATE_POS_NEW_TICKET = "/api/business/pos/shopweb/ipos/v1/updateIposTicket"

        // 删除POS机录入的小票
        const val DELETE_POS_DATA = "/api/business/pos/shopweb/ipos/v1/deleteIposTicket"

        // AI智能小票解析
        const val GET_SINGLE_INFO = "/shopweb-ipos/iposTicket/getSingleInfo"

        // 列码效应列表
        const val GET_EFFECT_LIST = "/api/business/pos/expiryDate/v1/searchExpiryDateRecord"

        // AI智能列码解析
        const val GET_EFFECT_DETAIL = "/api/business/pos/expiryDate/getSingleInfo"
    }

    /** 这里是业务接口请求的路径 */
    object Urls {
        /**
         * Host of the old .action services the entries below put in front of their paths: the
         * default server's (ALY_TEST_URL) without its trailing "/". Requests to it are pointed at
         * the backend setting like every other address.
         */
        const val BASEURL = "https://www.company.example"

        // 合并部门到门店
        const val CONFIG_SHOP = "/teldatro-organize/departments/configShop"

        // 授权登录申请
        const val AUTHORIZE_LOGIN_APPLY = "/teldatro-privilege/enterpriseLoginApply/authorizeLoginApply"

        const val ADD_DEVICE = "service/addDevice.action"

        //播放音频调用锐鉴 SDK需要获取鉴权接口
        const val AUDIO_CONFIG_YS = "teldatro-device/audio/getOnvifAudioConfig"

        /**
         * This path starts with "/", but AUDIO_CONFIG_YS and ADD_FAVOR, in the same
         * "teldatro-device" service, do not. Against a base URL that has a path, the two forms can
         * resolve to different addresses.
         */
        const val ADD_NVR_DEVICE_NEW = "/teldatro-device/devices/addDevices" // 添加nv2设备 originPlat表示添加平台类型 0:锐鉴 1：平安;

        //添加收藏
        const val ADD_FAVOR = "teldatro-device/favorDevice/add"

        //添加相册
        const val ADD_ALBUMS = "service/editAlbum.action"

        //添加图片到相册
        const val ADD_PICS_TO_ALBUM = "service/addPicture2Album.action"

        const val COPY_FILE = "fileOperation/copyFile"

        const val CHANGE_NAME = "fileOperation/changeName"

        //统计用户已被分配的权限组数量
        const val COUNT_USER_ROLE = "fileRole/countUserRole"

        //编辑权限组
        const val ADD_USER_ROLE = "fileRole/addUserRole"

        //分配组员
        const val ASSOCIATE_USER = "fileRole/associateUser"

        const val BATCH_SAVE_DELIVER_ADDRESS = "api/crm/contractReceiver/v1/batchSaveAddress"

        /** 车检 **/
        const val CAR_PREINSPECTION = "/shopweb-smart-workshop/workshopPreInspection/addPreInspectionApp"

        /**环信聊天**/
        const val CHECKSIGNUSERS = "teldatro-organize/signUsers/checkSignUser" //获取环信token
        /**
         * This route belongs to the "customer-server" service, not "teldatro-organize" like
         * CHECKSIGNUSERS above. The header groups the two by feature, not by service.
         */
        const val CREATE_SESSION_GROUP = "customer-server/groups/create"

        /**AI话题**/
        const val CREATE_TOPIC = "topic/create"

        /**AI**/
        const val CHAT = "/ovopark/api/bot/text2text/v1/streamingChat"
        const val CHAT_STOP = "/teldatro/api/bot/text2text/v1/chat/stop"
        const val CHAT_CLEAR = "/teldatro/api/bot/text2text/v1/chat/clear"
        const val CHAT_CLOSE = "/teldatro/api/bot/text2text/v1/chat/close"
        const val CHAT_HISTORY = "/teldatro/api/bot/text2text/v1/chat/history"
        const val CHAT_UPDATE_TITLE = "/teldatro/api/bot/text2text/v1/chat/title/update"

        /*体测*/
        const val SELECT_CURRICULUM_COMMENT = ""// 查询课程评价列表

        /*CRM*/
        const val CRM_GET_CUSTOMER_INFO_PAGE = "api/crm/customer/v1/getCustomerInfoPage" // 查询客户信息分页
        const val CRM_GET_CUSTOMER_INFO = "api/crm/customer/v1/getCustomerInfo" // 查询客户信息
        const val CRM_GET_EXIST_DISCOUNT_PRICE = "api/crm/contract/v1/getExistDiscountPrice" // 查询存在的折扣接口
        const val CRM_GET_CONTACT_CONTRACT_LIST = "api/crm/contract/v1/getContactContractList" // 查询联系人合同列表
        const val CRM_GET_ADD_DISCOUNT_PRICE = "api/crm/contract/v1/getAddDiscountPrice" // 查询增加的折扣接口
        const val CRM_COST_CENTER_CONTRACT_LIST = "api/crm/cost/app/v1/getCostCenterContractList" // 费用中心获取已签约SAAS合同列表
        const val CRM_COST_CENTER_NOT_CONFIRM_BILL_CONTRACT = "api/crm/cost/app/v1/costCenterSummary/" // 获取有未确认账单的合同列表，用于确认账单页面Tab配置
        const val CRM_COST_CENTER_DATA_SUMMARY = "api/crm/cost/app/v1/costDataSummary" // 获取服务资源大数据汇总
        const val CRM_COST_CENTER_ACCOUNT_MONEY = "api/crm/cmAccount/v1/getAccountMoney" // 获取账户余额、金额信息、套餐信息(套装余量)
        const val CRM_GET_CONTRACT_CUSTOMER_INFO = "api/crm/customer/v1/contractCustomerInfo"// 查询客户合同信息
        const val CRM_GET_CONTRACT_TEMPLATE_LIST = "api/crm/contract/template/v1/listByType"// 查询合同模版列表
        const val CRM_GET_CONTRACT_PRODUCT_LIST = "api/crm/product/v1/getProductList"// 查询合同产品列表
        const val CRM_GET_CUSTOMER_DISCOUNT_PRODUCT_LIST = "api/crm/customerDiscount/v1/getProductList"// 查询客户折扣产品列表
        const val CRM_APPROVAL_CONTRACT = "api/crm/contract/v1/approvalContract" // 提交审批接口
        const val CRM_CHECK_PRODUCT_CUSTOMER_RELATION = "api/crm/contract/v1/checkProductRelation"// 校验产品是否已跟其他客户签署合同
        const val CRM_GET_CONTRACTLIST_BY_CUSTOMER_ID = "api/crm/customer/v1/getContractListByCustomerId"// 根据客户id查询合同列表
        const val CRM_COST_CENTER_DETAIL_LIST = "api/crm/cost/app/v1/costCenterDetailList" // 获取指定SAAS合同的明细账单
        const val CRM_COST_CENTER_READ_SETTLEMENT_LOG = "api/crm/enterpriseCustomer/v1/readSettlementLog" // 标记SAAS账单明细为已读
        const val CRM_GET_ALL_SEARCH = "api/crm/system/v2/allSearch" // 全局搜索
        const val CRM_GET_GET_TRACE_LOGS = "api/crm/customer/v2/getTraceLogs" // 查询跟进记录
        const val ADD_LOG = "api/crm/cluing/v1/saveCommRecord" // 新增商机沟通记录

        /*电子名片：小程序名片、联系人、商机、合同、雷达分析*/
        const val CRM_CARD_CLUE_UPDATE = "api/crm/cluing/v1/updateCluing" // 更新电子名片商机线索信息
        const val CRM_CARD_CLUE_SAVE = "api/crm/cluing/v1/saveCluing" // 保存电子名片商机线索信息

        const val CRM_GET_OPENID_BY_MATER = "api/eleCard/card/v1/getOpenIdByMater" // 根据电子名片主人ID查询所有openID
        const val CRM_GET_ALL_MY_CARD = "api/eleCard/card/v1/getAllCardForApp" // 获取我的所有电子名片
        const val CRM_GET_CARD_BY_ID = "api/eleCard/card/v1/getCardByIdForApp" // 获取单个名片的详细信息
        const val CRM_DELETE_CARD = "api/eleCard/card/v1/deleteCardForApp" // 删除电子名片
        const val CRM_GET_CARD_INFO_MAP = "api/eleCard/card/v1/getCardInfoMap" // 获取名片分页信息

        /**
         * This path starts with "/", but ADD_FAVOR_SHOP, in the same "teldatro-organize" service,
         * does not. The two may resolve differently against a base URL that has a path.
         */
        const val ADD_CHILD_TAGS = "/teldatro-organize/enterpriseTag/addChildTags" //标签

        const val ADD_SHIFT_GROUP = "teldatro/attendance/shift/addShiftGroup" //team_oper  ShiftAPI

        const val CANCEL_COLLECT_SHOP_PAPER = "shopweb-support/mobile/shopPaper/cancelCollectShopPaper"

        const val CANCEL_GRADE = "workCircle/cancelGrade"

        const val CATEGORY_SHOP_PAPER_LIST = "shopweb-support/mobile/shopPaper/categoryList"

        const val CHAT_UPDATE_IMG_TITLE = "/api/smart/supports/text2img/updateTitle"

        const val CHAT_IMG_CLEAR = "/api/smart/supports/text2img/clear"

        const val CHAT_IMG_HISTORY = "/api/smart/supports/text2img/history"

        const val CHAT_GENERATE_IMG = "/api/smart/supports/text2img"

        const val CIRCLE_PAGE_LIST = "workCircle/getWorkWorldCircleArticlePageList"

        const val CIRCLE_LIST_DETAIL = "circle/getWorkWorldCircleListDetail"

        const val COLLECT_SHOP_PAPER = "shopweb-support/mobile/shopPaper/collectShopPaper"

        const val COMPLETE_TASK = "workCircle/completeTask"

        const val CONSTRUCT_SUBITEMBO = "workCircle/constructSubItemBosByMoudleId"
        const val CONSTRUCT_NEW_HANDOVER_BOOK = "workCircle/constructNewHandoverBookBo"
        /**
         * This path has no leading "/", unlike CONFIG_SHOP and ADD_CHILD_TAGS in the same
         * "teldatro-organize" service.
         */
        const val ADD_FAVOR_SHOP = "teldatro-organize/departments/addFavorShop"
        const val CLOSE_TOPIC = "topic/close"

        //获取人体数
        const val BODY_NUM = "/api/business/quartz/cashierTask/v1/getBodyNum"

        //登陆页面用这个
        const val MOBILE_LOGIN_NEW = "teldatro-privilege/user/mobileLogin"

        //登陆后台用这个
        const val MOBILE_LOGIN_REFRESH = "teldatro-privilege/user/reFreshToken"

        //通过扫描二维码登陆
        const val CONFIRM_QR_CODE = "teldatro-device/scan/autoLogin"

        //扫描二维码登陆以后再返回一个choice进来
        const val CONFIRM_QR_CODE_CHOICE = "teldatro-device/scan/autoChooseShop"

        //获取店铺列表
        const val GET_ORGANIZALL_BYSUBUSER = "/teldatro-organize/departments/getUserShopList"

        //获取登陆后默认分组列表--有新标签的时候使用
        const val GET_USER_GROUPS = "/teldatro-organize/organize/getUserGroups"


        //获取用户信息
        const val QUERY_USER_INFO = "customer-server/users/info"

        const val GET_JSLIST = "js/getJsList"  //获取用户js方法集

        // 签到相关

        const val GET_DICS = "check/getDicsByOrgId.action" //获取某一组织单位的字典列表

        //新的获取常用功能接口
        const val HOME_GET_COMMON_FUNCTION_NEW = "teldatro-privilege/privilege/getUserRecentModules"

        //首页获取所有权限菜单接口
        const val GET_USER_MENUS_PRIVILEGES = "teldatro-privilege/privilege/getPrivileges"

        const val GET_DEFAULT_MAINCHARTS = "statistics/getDefaultMainCharts.action"  //获取总看板最新接口

        const val GET_NEW_HOMELIST = "sysVersion/getMobileMainCharts.action" //获取门店看板首页的请求

        const val GET_NEW_HOMELIST_BYORGANIZEID = "sysVersion/getMobileMainChartsByOrgId.action"

        const val GET_MEMBERS_BY_ORGID = "privilege/getMembersByCurrentUser.action"//门店 通讯录

        //全部已读
        const val UPDATE_READSTATE = "teldatro-organize/message/updateMsgState"

        //信发消息数量
        const val GET_NOTICE_FROM_XINFA = "/api/soprano/notice/v1/getNoticeReportByUserName"

        //信发消息获取列表
        const val GET_NOTICE_FROM_XINFA_LIST = "/api/soprano/notice/v1/getNoticeReportPage"

        //信发消息更新已读
        const val UPDATE_READSTATE_XINFA = "/api/soprano/notice/v1/updateReadStatus"

        private const val UPDATE_VERSION = "teldatro-organize/version/updateVersion"

        private const val FIND_PASSWORD_SUBMIT = "teldatro-organize/userManagement/findPasswordSubmit"

        //数据中心

        const val GET_DATA_CENTER_NEWSST = "statistics/getBasicDataInfo.action"

        const val GET_Ng_TOTAL = "statistics/getNGTotal.action"

        const val GET_CHECK_DISGRID_DATATITLE = "statistics/getDataTitleFromConfigure.action"

        const val GET_CHECK_DISGRID_DATA = "statistics/getDataStaticsByConfig.action"


        //解读中心
        const val GET_READ_CENTER_DATA = "document/getDepartmentForIndex.action"

        const val GET_READ_CENTER_TITLE = "document/getFileSys.action?page=0&size=1000"

        const val GET_READ_CENTER_LIST = "document/getUploadFiles.action"

        const val GET_CODE_BY_USERID = "yg/getCodeByUserIdForCode"

        const val GET_MANAGER_INFO_BY_USERID = "/yg/getManagerInfoByUserId"

        //校区总
        const val GET_ATENDPAGECOUNT = "check/getDurationOfWeek.action"


        //智能工坊
        const val GET_AUTOMOBILE_MODEL = "shopweb-smart-workshop/carModel/getCarModelTreePage"//车系和车型获取

        const val GET_AUTOMOBILE_MODEL_ALL = "shopweb-smart-workshop/carModel/getAllCarModelTree"

        const val GET_SERVICE_KIND = "shopweb-smart-workshop/serviceCategory/categoryList"

        const val ADD_SERVICE_CODE = "shopweb-smart-workshop/workshop-order/saveAppWorkshopOrder"

        const val GET_ALL_SERVICE_LIST = "shopweb-smart-workshop/workshop-order/getToServicePageNew"//获取全部服务 小店长 降序

        const val GET_WORK_NUMBER = "shopweb-smart-workshop/location/listLocationByDepId"//工位获取

        const val GET_COMPANY_USERS = "shopweb-smart-workshop/user/listUserByDepId"//员工获取

        const val GET_WORK_ORDER_LIST = "/shopweb-smart-workshop/workshop-order/getPage"

        const val ASSIGN_ORDER = "shopweb-smart-workshop/workshop-order/assignOrder"

        const val ADD_SERVICE = "shopweb-smart-workshop/workshop-order/addToServiceOrder"

        const val GET_TEST_CAR_NUMBER = "shopweb-smart-workshop/plateFilter/checkPlate"

        const val START_WASH_HALF_INSPECTION = "shopweb-smart-workshop/workshop-order/updateStatus"

        const val CHANGE_STOP = "/shopweb-smart-workshop/workWorkshop/changeStop"

        const val CHANGE_STOP_BY_CARNUMBER = "/shopweb-smart-workshop/workWorkshop/changeStopByCarCode"

        const val CHANGE_APPOINTMENT_TIME = "shopweb-smart-workshop/workshop-order/changeServiceTime"

        const val GET_STOP_SERVICE = "shopweb-smart-workshop/workshop-order/finish"

        const val GET_DEFAULT_SERVICE = "/shopweb-smart-workshop/workshop/getSpecialThirdPartyShow"

        const val QR_CODE_APP_INFO = "/getClientInfo"

        const val QR_CODE_LOGIN = "/loginByQRCode"

        const val ONE_BIND = "teldatro-privilege/onelogin/bind"

        const val ONE_LOGIN = "/teldatro-privilege/onelogin/result"

        const val GET_REGISTER_API1 = "teldatro-privilege/gt/register"

        const val GET_REGISTER_API2 = "teldatro-privilege/gt/sendValidateCode"

        const val GET_REGISTER_API3 = "teldatro-privilege/gt/checkValCode"


        // org --- start
        const val GET_USER_INCLUDE_CHILD_ORG_BY_ORGID = "teldatro-organize/organize/getUsersInOrganize"

        private const val SEND_OPINION = "organize/sendOpinion"

        private const val SEND_OPINION_V2 = "teldatro-organize/organize/sendOpinion"

        const val GET_USER_LIST = "teldatro-organize/userManagement/getUserBySelectType"

        const val GET_PASSENGER_FLOW = "shopweb-passengerflow/customerFlow/getSecondaryFlow"

        const val GET_PASSENGER_FLOW_DAY = "shopweb-passengerflow/customerFlow/getDayFlow"

        // org --- end

        // office   start
        const val GET_UNDONE_MESSAGE = "teldatro-organize/message/getUndoneMessages"

        const val GET_UNFINISH_NUM = "teldatro-organize/mobile/getUnfinishNum"

        // office   end

        // 检查应用版本是否最新
        private const val GET_ISNEW_VERSION = "sysVersion/isNewestVersion.action"

        // 获取每个页面的标题
        private const val GET_PAGE_TITLES = "projectManage/getTodoCustomer.action"

        private const val GET_DEALING_MESSAGE = "projectManage/getDealingMessage.action"

        const val GET_MOBILE_ZYKP_MESSAGE = "/projectManage/getMobileZykpMessage.action"

        const val GET_BELONGERS_WITHCUR = "privilege/getBelongersWithCurrent.action"


        //直播预览
        const val GET_LIVE_RANDOM_SHOP = "monutorMobile/getRandomPublicMonutor.action"

        const val GET_EXCEPTION_DESC = "problem/getExceptionDescriptionOnAll.action"

        const val GET_APP_FEEDBACK_LIST = "/appFeedback/getProblemList.action"

        const val GET_APP_FEEDBACK_DETAIL = "/appFeedback/getInstanceDetail.action"

        // 教练说 开始
        const val GET_PROBLEMLIST = "im/getProblemList.action"

        // 教练说 结束
        const val CHECK_IMUSER_CANSPEAK = "im/checkImUserCanSpeak.action"

        // 团队
        const val GET_ORG_CADRE_LIST_BY_USERNAME = "privilege/getOrgCadreListByUserName.action"

        // 获取服务企业列表
        const val GET_GROUP_LIST = "privilege/getGroupList.action"

        // 获取表格字段标题
        private const val GET_DATA_TITLE_BY_PARENT_ID = "statistics/getDataTitleByParentId.action"

        private const val VERIFY_SHEET = "projectManage/verifySheet.action"

        private const val VERIFY_SHEET_V2 = "projectManage/verifySheetV2.action"

        private const val VERIFY_OR_REJECT_SHEET_V2 = "projectManage/verifyOrRejectSheetV2.action"

        // 是否回访
        private const val UPDATE_RETURN_STATUS = "projectManage/updateReturnStatus.action"

        // 店铺列表
        const val FIND_ORGANIZES_ALL = "privilege/findOrganizesAll.action"

        // 按照组织id查询其子组织
        const val GET_CHILD_ORG_BY_ORGID = "privilege/getChildOrgByOrgId.action"

        // 判断用户是否换机 isChangePhone
        const val GET_IS_CHANGE_PHONE = "privilege/isChangePhone.action"

        // 获取 客户 的 金牌导购
        private const val GET_GOLDEN_GUIDE = "privilege/getGoldenGuide.action"


        // 获取专属客服 privilege/getExclusiveServer.action
        const val GET_EXCLUSIVE_SERVER = "privilege/getExclusiveServer.action"

        // 获取客户的所有公告
        const val GET_ALLNEWS = "privilege/getSystemNewsListForZTGL.action"

        // 验证验证码是否正确
        private const val TEST_IDENTIFYING_CODE = "privilege/testidentifyingCode.action"

        val DOWNLOAD_URL = "$BASEURL/sysVersion/downLoadApp.action"

        //referer
        private const val VERSION_NICK_URL_PRERELEASE = "$BASEURL/iws/"

        private const val VERSION_NICK_URL_RELEASE = "$BASEURL/iws/"

        val VERSION_NICK_URL =
            if (BuildConfig.prerelease) VERSION_NICK_URL_PRERELEASE else VERSION_NICK_URL_RELEASE

        private const val BASE_RECOMMEND_PRERELEASE = "http://203.0.113.10:8080/wtxjma/"

        private const val BASE_RECOMMEND_RELEASE = "http://203.0.113.10:8080/wtx/"

        private const val BASE_RECOMMEND_PRERELEASE_USERID = "http://203.0.113.10:8080/wtxjma-receive-user/"

        private const val BASE_RECOMMEND_RELEASE_USERID = "http://203.0.113.10:8080/wtx-receive-user/"

        val BASE_RECOMMEND: String =
                if (BuildConfig.prerelease) {
                    BASE_RECOMMEND_PRERELEASE
                } else {
                    BASE_RECOMMEND_RELEASE
                }

        val BASE_RECOMMEND_USERID: String =
                if (BuildConfig.prerelease) {
                    BASE_RECOMMEND_PRERELEASE_USERID
                } else {
                    BASE_RECOMMEND_RELEASE_USERID
                }

        const val SAVE_USER_REC_INFO = "employeeRecruitment/saveUserRecInfo.action"

        const val GET_OWNORGANIZE = "teldatro-organize/organize/getOwnOrganize"

        const val GET_DATAOFLASTSEVENDAYS = "/teldatro-organize/mobile/getDataOfLastSevenDays"//补充经营详情接口

        const val GET_AVG_DATA_BOARD = "annual/getAvgData.action"//经营详情接口


        const val GET_INDEX_INFO = "statistics/getBasicDataInfo.action"

        const val GET_DEALWAIT_INFO = "projectManage/getTodoMessages.action"

        //工程文档详情
        const val GET_MAILPIC_INFO = "projectManage/getRealmMsgMessagePicsV3.action"

        const val GET_NEWEST_TASKID_BY_TASKTYPE = "projectManage/getNewestTaskIdByTaskType.action"

        const val GET_MESSAGE_BOARD = "/statistics/getMessageBoard.action" //工程文档看板列表

        const val GET_MESSAGE_BOARD_DETAIL = "/statistics/getApproveTaskMessageBoardDetail.action"

        const val GET_MAILPI_COUNT = "/mail/getMailPicCount.action"

        //借阅接口:account
        const val GET_LAOYUE_LOGIN = "XXHTService.action" //借阅

        const val GET_COUR_URL = "transCourseServlet"     //转接地址获取

        const val GET_ONE_COUR_URL = "studyOnlineOnePrevServlet"// 获取单个课程

        const val GET_MAIL_INFO = "/mail/info.action"

        const val GET_MAIL_CONTEN = "/mail/getMailContent.action"

        const val GET_FILE_TOKEN = "/mail/getFileToken.action"

        //发送message
        const val SEND_MESSAGE = "project/sendMessageV6.action"

        const val SEND_OPINION_CLOT = "/organize/sendOpinion.action"

        //上级运营回访状态
        const val SHOP_RECORDRETURN = "/customer/shopRecordReturn.action"

        const val GET_APP_MOBILE_CONFIG = "/privilege/getAppMobileConfig.action"

        const val GET_MESSAGE_CONSULTATION_DATA = "/yg/getMessageConsultationData"//获取宜管家单据详情

        private const val GET_HANDLING_DETAIL = "projectManage/getHandlingDetail.action"

        /**
         * 获取后台公告接口
         */
        private const val GET_ANNOUNCEMENT_LIST_BY_USERNAME =
                "projectManage/getAnnouncementListByUserName.action"

        const val STATISTICS_GET_BASIC_DATA_INFO = "statistics/getBasicDataInfo.action"

        const val STATISTICS_GET_DATA_TITLE_FROM_CONFIGURE =
                "statistics/getDataTitleFromConfigure.action"

        const val STATISTICS_GET_DATA_STATISTICS_BY_CONFIG =
                "statistics/getDataStaticsByConfig.action"

        private const val YG_GET_CODE_BY_USER_ID_FOR_CODE = "yg/getCodeByUserIdForCode"

        private const val YG_GET_INFO_BY_MAIL_ID = "yg/getInfoByMailId"

        private const val YG_GET_CENTER_INFO_BY_ORGANIZE_ID = "yg/getCenterInfoByOrganizeId"

        private const val YG_SET_CENTER_USER_CODE = "yg/setCenterByUserCode"

        private const val YG_TREND_ANALYSIS = "yg/getYgToTalData"

        /**
         * 工单流程起点 api.youguanjia.getCode
         * 维修工程起点 api.youguanjia.getBrandModelType
         */
        private const val YG_API_GET_BRAND_MODEL_TYPE = "api.youguanjia.getBrandModelType"

        private const val YG_API_GET_CODE = "api.youguanjia.getCode"

        private const val YG_API_ADD_WORK_ORDER_APP = "api.youguanjia.addWorkOrder"

        const val GET_LOGINOUT_AND_UPDATE_PHONE = "privilege/loginOutAndUpdatePhone.action"

        const val GET_DOWNLOAD_APP = "sysVersion/downLoadApp.action"

        //检查等级考核获取标准文本
        const val GET_EVALUATION_STAR_MSSAGE = "statistics/getEvaluationStaffMesssage.action"

        //检查支持柱状图数据
        const val GET_ALLORG_BY_USERNAME = "newSupport/allOrgListByUserName.action"

        const val GET_LIST_WITHWORK = "privilege/getListWithWork.action" //微信绑定

        /**
         * v2版本创建公告
         */
        const val CREATE_ANNOUNCEMENT_V2 = "im/sendAnnouncement.action"


        const val GET_COMPETITION_DETAIL = "getCompetitionDetail.action" //竞赛详情

        /**
         * 竞赛列表(报名)
         */
        const val GET_COMPETITION_LIST_DETAIL = "getCompetitionList.action"//竞赛列表

        //公告按组织机构群发接口（ios，安卓通用）
        const val CREATE_NEED_ANNOUNCEMENT = "im/sendAnnouncementOfMobile.action"

        /**
         * 电子档案，根据门店查激活礼包销售情况
         */
        const val GET_ACTIVE_PACK_NAME_SELL = "mobile/getAllSaleInfo.action"


        /*
         * 资料上传
         * */
        //新增文件
        const val UPLOAD_FILE_SAVE_FILE_MESSAGE = "document/saveFileMessage.action"

        const val GET_FILE_MESSAGES = "document/getFileMessages.action"


        /** --- ******** [[ 商学院 ]] ******** ---  start **/
        const val SCHOOL_MOUDLE_LIST = "mycommerce/getCourseCateL0.action"

        const val SCHOOL_SECOND_LIST = "mycommerce/getCourseCateL1.action"

        const val SCHOOL_VIDEO_EXTENSION_LIST = "mycommerce/studyOnline/isFree.action"

        const val SCHOOL_VIDEO_LIST = "mycommerce-content/course/v1/banners"


        const val SCHOOL_VIDEO_COURSE = "mycommerce-content/course/v1/coursewares"

        const val SCHOOL_VIDEO_COURSE_PRACTICE = "mycommerce-content/course/v1/new/coursewares"

        const val SCHOOL_VIDEO_COURSE_RELATED_VIDEOS = "mycommerce-content/course/v1/coursewares"

        const val SCHOOL_VIDEO_BIND_STUDY_REC = "mycommerce-content/courseware/v1/study"

        const val SCHOOL_VIDEO_TIME_COUNT = "mycommerce-content/courseware/v2/duration"

        const val SCHOOL_VIDEO_SEARCH = "mycommerce-content/course/v1/search/coursewares"

        const val SCHOOL_ACTIVITY_LIST = "mycommerce-content/activity/v1/next/activities"

        const val SCHOOL_VIDEO_ACTIVITY_INFO = "mycommerce-content/activity/v1/info"

        const val SCHOOL_ACTIVITY_JOIN = "mycommerce-content/activity/v1/sign/activity"

        const val SCHOOL_COURSE_CHECK_PWD = "mycommerce-content/course/v1/checkpassword"

        const val SCHOOL_COURSE_UPDATE_CATE = "mycommerce-content/courseware/v1/updateCourseCate"

        const val SCHOOL_COURSE_DELETE_COURSE = "mycommerce-content/my/v1/collect/coursewares"

        const val SCHOOL_TIW_JMA = "mycommerce-content/cms/v1/cms_content_page"

        const val SCHOOL_LOGIN_LANGUAGE = "privilege/wtx/obtainPermissions"

        /** --- ******** [[ 商学院 ]] ******** ---  end **/


        // --- 首页
        const val WEIXIN_BASEURL: String = "https://api.weixin.qq.com/cgi-bin/"

        const val WEIXIN_GET_NEW_CODE = "https://open.weixin.qq.com/connect/qrconnect"

        const val WEIXIN_HOME = BASEURL + "/wxauthorize/"

        const val GET_NEWSPAPER_LAYOUT = BASEURL + "/bulletin/paperNewestIssue.action"

        const val ADD_USERBOOK = BASEURL + "/textbook/addUserBook.action"

        const val GET_EVENTS_SHOP = "market/getDataEvents.action"

        const val GET_EVENTS_LIST = "market/getMarketAccountList.action"

        const val GET_MARKS_LIST = "market/getApplyForSignList.action" //获取打标列表

        const val SAVE_BURIED_POINTS = "/api/dc/buriedPoints/common/upload"

        private const val GET_MAILS_BY_USERNAME = "projectManage/getMailsByMailIds.action"

        private const val GET_MAIL_PICS = "projectManage/getRealmMsgMessagePics.action"

        /**
         * 红色仪表盘：
         * 获取计划总量、当前进度、计划完成预计时间
         */
        private const val GET_DASHBOARD_RED = "projectManage/getDataCollectOfPlanEndDate.action"

        /**
         * 蓝色
         * 获取各运营负责店铺人员数量
         */
        private const val GET_DASHBOARD_SHOP_NUM_BLUE =
                "projectManage/getSumOfEveryAssCount.action"

        /**
         * 版本
         * 展示数据量最多的三个媒体
         */
        private const val GET_DASHBOARD_VERSION = "projectManage/getTop3MediaVersionM.action"

        /**
         * 灰色
         * 获取当前运营负责人员公里数排前三的地址和公里数
         */
        private const val GET_DASHBOARD_GRAY = "projectManage/getDataCollectOfOperation.action"

        /**
         * 黄色
         * 电商负责人员各类型上传媒体数量展示
         */
        private const val GET_DASHBOARD_YELLOW =
                "projectManage/getGoodsCountOfEveryAssProperty.action"

        /**
         * 数据量排前五的公里数排名 （排名）
         */
        private const val GET_DASHBOARD_TOP5 = "projectManage/getTop5Media.action"

        private const val GET_CUSTOMER_FLOW_TREND_BY_MONTH = "shopweb-passengerflow/customerFlow/getCustomerFlowTrendByMonth"



        //离线下载相关接口

        //离线下载-获取外链图片
        const val GET_MAIL_PICS_OFFLINE = "/offlineLoad/getMailPicsV2.action"

        private const val GET_FORMALSIG_PIC_BY_MAILID = "/offlineLoad/getMailSighPicByMailId.action"


        //租赁接口
        const val GET_PAY_INFO = "payInfo.action"

        const val GET_CODE_USE_ORG = "660/coupon/getCouponUseList.action" //可用优惠劵列表

        const val GET_GATHER_PIC = "payInfo/getGatherPic.action"    //根据客户名 获取客户的收款码

        const val GET_CAR_DETAIL = "payInfo/getCarDetail.action" //获取 租赁详情


        const val ADD_RECOVERE = "customer/addRecover.action" //紧急电话

        const val GET_COUPONS_TEMPLATE = "rent/getCouponTemplate.action" //优惠劵列表

        const val ADD_COUPON = "rent/addCoupon.action" //新增优惠劵

        const val GET_GROUP_COUPON = "payInfo/getGroupCoupon.action" //获取多选的优惠劵列表

        // 授权码
        const val GET_CARD_COUPON = "payInfo/getItemCoupon.action"

        //查看 评价标签  客户评分
        const val GET_ORDER_APPRAISE = "payInfo/getOrderAppraise.action"

        // 车牌号 筛选
        const val GET_ORDER_CAR_NUM = "payInfo/getOrderCarNum.action"

        //添加员工
        const val ADD_COADE_SALETOR = "payInfo/addCoadeSaletor.action" //添加租赁--业务员专属码

        const val  CHANGE_RENT_PACK_ADD = "payInfo/changeRentPackAdd.action" //业务员专属码员工列表

        const val UPDATE_TASKSTATE = "new_version/updateTaskState.action" //车辆申请交换

        const val GET_CHANGE_CAR_LIST = "new_version/getChangeCarListForZLC.action" //获取果冻申请交换车辆

        const val GET_CAR_OUT_REASON  = "payInfo/getCarOutReason.action" //获取车辆退租原因

        const val CHECK_CURRENTUSER_STUDY   = "yg/checkCurrentUserStudy.action"//宜管家学习


        const val SHOP_SALES_LIST       = "/marketing/booking/getDepartmentChannelData" //预约销售 - 店铺列表


        /*
        *  门店转账
        * */
        const val  TRANSFER_DEPOS = "payInfo/transferDepos/updateDepositInfo.action"

        /*
        *  门店转账生成二维码
        * */
        const val UPDATE_DEPOS_RECID = "payInfo/transferDepos/updateDepositInfo.action"

        /*
        *  转账记录列表
        * */

        const val GET_DEPOS_TRANSFER_LIST = "payInfo/getTransferDepsList.action"

        /*
        * 获取转账记录详情
        * */
        const val GET_DEPOS_TRANSFER_DETAIL = "payInfo/getTransferDetail.action"


        const val GOLD_APPRECIATE: String = "gold/appreciate" //点赞

        const val GOLD_APPRECIATELOG: String = "gold/appreciateLog" //点赞记录

        const val GOLD_BALANCE: String = "gold/goldBalance" //金币余额

        /**
         * 门店工作台 轮播
         */
        const val GET_BANNER       = "/organize/userBanner/getBanner"

        const val GET_MSG_NOTICE       = "/organize//userBanner/getMsgNotice"

         const val UPD_SHOP_PAYMENT = "/organize/installment/updNode"

        /**
         * 待办数量
         */
        const val GET_UN_DONE_MSG = "teldatro-organize/message/getUndoneMessageClassify"

        const val GET_COMPLIMENT = "workCircle/getAppreciationInfo"

        const val CAN_COMPLIMENT = "workCircle/canAppreciation"

        private const val GET_GRADE = "workCircle/getGrade"

        private const val GET_SAVE_SUBHB_MODLE = "workCircleConfig/HandBookMoudleZDYSubscriptionAdd"

        private const val GET_LINE_BYID = "workCircle/getSpotLightAuthority"

        private const val GET_MYHB_SHEETS = "workCircle/getMyHandoverBook"

        private const val GET_HB_TEMLATE = "workCircle/getHandBookHxTmp"

        const val GET_RECORD_BY_DAY = "teldatro-device/device-status/getRecDaily"

        const val GET_RECORD_BY_MONTH = "teldatro-device/device-status/getRecMonth"

        const val GET_RECORD_TIME_SETTING = "/shopweb-core/enterprise/getRecordTimeSettings"

        const val GET_REMINDER_BOS = "circle/getReminderBos"

        const val GET_REMINDER_USER = "workCircle/queryHandbookReminderList"

        const val GET_SALE_DETAIL = "/shopweb-passengerflow/webview/getSaleDetailAndTrend"

        const val GET_SCENES_BY_DEVICE = "shopweb-check/scene/getScenesByDevice"

        const val GET_SCENE_CONFIGS = "shopweb-check/scene/getSceneConfigs"

        const val GET_SERVER_URL = "/teldatro-privilege/common/getServerMap"

        const val GET_SERVICE_MEMBER = "/shopweb-core/user/getUsersByDepId"

        const val GET_SERVICE_NAME = "shopweb-smart-workshop/server/page"

        const val GET_SESSION_LIST = "customer-server/messages/user/sessionList"

        const val GET_SEVEN_ALL_DATA = "teldatro-organize/mobile/getDataOfLastSevenDays"

        const val GET_SHIFT_GROUP_BY_DIRECTOR = "/teldatro/attendance/shift/getShiftGroupByDirector"

        const val GET_SHOPS_BY_DEPID_IN_PAGE = "teldatro-organize/organize/getDepartmentsByOrganizeInPage"

        const val GET_SHOP_ADDRESS = "teldatro-organize/departments/getDepartmentById"

        const val GET_SHOP_BUSINESS_MESSAGES_LIST_BY_USER = "/shopweb-passengerflow/jpush/getShopBusinessMessagesListByUser"

        const val GET_SHOP_BUSINESS_TIME = "/teldatro-organize/businessTimes/getBusinessTimesList"

        const val GET_SHOP_CUSTOMER = "/shopweb-passengerflow/webview/getShopCustomerPriceDetail"

        const val GET_SHOP_DEVICES = "/teldatro-device/device-new/deptDeviceList"

        const val GET_SHOP_DEVICES_LIST_NEW = "/teldatro-device/device-new/getDevicesNewVoListByDepIds"

        const val GET_SHOP_DEVICE_LIST = "/teldatro-organize/departments/getShopList"

        const val GET_SHOP_LIST_VIDEO = "/teldatro-organize/deparentAndOther/getRecommendShopList"

        const val GET_SHOP_MODULES = "/teldatro-privilege/shopModule/getShopModules"

        const val GET_SHOP_PAPER_ANALYSIS = "shopweb-support/mobile/shopPaper/shopPaperAnylze"

        const val GET_SHOP_PAPER_BY_STATE = "shopPaper/count/getShopPaperByState"

        const val GET_SHOP_PAPER_HELPER = "shopweb-support/mobile/shopPaper/messageSendHistory"

        const val GET_SHOP_PAPER_SEARC_HISTORY = "shopPaper/count/getShopPaperSearcHistory"

        const val GET_SHOP_PLAN_VIEW = "/teldatro-organize/departments/getDepartmentMaps"

        const val GET_SHOP_STATUS = "/teldatro-organize/departments/getShopStatus"

        const val GET_SINGLE_DEPT_REPORT = "check-report/dashboard/getSingleDeptReports"

        const val GET_SORT_TAG = "service/setOrder.action"

        const val GET_SPECIFIC_INDUSTRY = "api/crm/dict/v1/getAllIndustry"

        const val GET_SPOT_LIGHT_DETAIL = "workCircle/getSpotLightPromoteDetails"

        const val GET_STORAGE_INFO = "teldatro-device/device-status/getStorageInfo"

        const val GET_STORE_NUM_AMOUNT = "/teldatro-organize/departmentStatistics/getDepartmentStatisticsByMonth"

        const val GET_STORE_NUM_AMOUNT_BY_MONTH = "/teldatro-organize/departmentStatistics/getDepartmentStatisticsByDay"

        const val GET_STORE_NUM_SUMMARY = "teldatro-organize/departmentStatistics/getDepartmentStatisticsSummary"

        const val GET_STRONG_REMINDER = "workCircle/queryStrongReminder"

        const val GET_SUGGEST = "/check-report/suggest/getSuggest"

        const val GET_TAGS_AND_SHOPS = "/teldatro-organize/departments/getSubTagsAndShops"

        const val GET_TASK_LIST_BY_DEVICE_ID = "teldatro-marketing/xinfaTask/getTaskListByDeviceId"

        const val GET_TASK_RECORD_LIST = "/api/business/quartz/cashierTaskRecord/v1/getTaskRecordList"

        const val GET_TASK_REMIND_RECORD = "teldatro-marketing/taskRemindRecord/getPage"

        const val GET_TASK_REMIND_RECORD_INFO_DETAIL = "teldatro-marketing/taskRemindRecord/getById"

        const val GET_TICKET = "api.crm.system.getTicket"

        const val GET_TOP_MESSAGE = "customer-server/messages/user/topMessage"

        const val GET_TOP_RANK_HOURLY = "shopweb-passengerflow/customerFlow/v2/getTopData"

        const val GET_TOTAL_CUSTOMER = "/shopweb-passengerflow/webview/getTotalCustomerFlowAndSaleDetail"

        const val GET_UNCHECKEDSIGNUSERS = "teldatro-organize/userManagement/getUncheckedSignUsers"

        const val GET_UNDO_STORE_PLAN_MSG = "teldatro-organize/message/getUnDoStorePlanMsg"

        const val GET_UNIT_PRICE_RANKING = "/shopweb-ipos/storeOperating/unitPriceRanking"

        const val GET_UNSOLVED_COUNT = "workCircle/getUnsolveCount"

        const val GET_USERCONFIGS = "service/getUserconfigs.action"

        const val GET_USER_ORGANIZE_IN_PAGE = "teldatro-organize/organize/getUserDosByOrganizeInPage"

        const val GET_USER_PHONE = "teldatro-organize/userManagement/getUserPhoneAndPassLevel"

        const val GET_USER_SHOP_LIST_NEW = "/teldatro-organize/departments/getUserShopList"

        const val GET_VIDEO_LIST = "shopweb-check/short-videos-model/getVideosApp"

        const val GET_VIDEO_RVC = "/teldatro-device/video/getRvc"

        const val GET_WARNING_POST_TICKET = "/shopweb-ipos/warning/getWarningPosTicketWeb"

        const val GET_WARNING_POST_TICKET_ALL = "/shopweb-ipos/warning/getWarningPosTicket"

        const val GET_WARNING_POST_TICKET_CHECK = "/shopweb-ipos/warning/auditPosTicketWeb"

        const val GET_WARNING_POST_TICKET_DETAIL = "/shopweb-ipos/warning/auditWarningPosTicket"

        const val GET_WATERMARK_CONFIGG = "teldatro-organize/enterpriseConfigureWatermark/getMergeWatermarkByGroupId"

        const val GET_WORKCIRCLE_CONFIG = "workCircleConfig/getHandoverBookGroupConfiguration"

        const val GET_WORKCIRCLE_GETANNOUNCE = "workCircle/getAnnounce"

        const val GET_WORKCIRCLE_SUMMARIZE_DATA = "workCircleConfig/HandBookMoudleZDYQuery"

        const val GET_WORKCIRCLE_SUMMARIZE_DATA_SHOW = "workCircleConfig/HandBookMoudleZDYOpenShow"

        const val GET_WORKCIRCLE_USERS_BY_ORGID = "workCircle/getUsersByOrgOrStore"

        const val GET_WORK_CIRCLE_CONTENT = "teldatro-handoverbook-server/workCircle/getSaveHandoverBookBo"

        const val GET_XIAOYIN_AVAILABLE_NEW_MISSION = "teldatro-marketing/xiaoyinTask/getTaskListCanAdd"

        const val GET_XIAOYIN_NEW_MISSION_BY_DEVICEID = "teldatro-marketing/xiaoyinTask/getTaskListByDeviceId"

        const val GET_XIAOYIN_TEMP_MISSION = "teldatro-marketing/firstTask/getTaskExcludeDevice"

        const val GOLD_APPRECIATION = "workCircle/getAppreciationInfo"

        const val GOLD_CAN_APPRECIATION = "workCircle/canAppreciation"

        const val HANDLE_ALARM = "/teldatro-device/alert/handleAlarm"

        const val HAS_OPINION = "workCircle/hasOpinion"

        const val HAS_READ_CERTAIN_BOOK = "workCircle/hasReadCertainBook"

        const val HEALTH_STATE = "api/business/oa/training/v1/getTrainingQuestionnaireRule"

        const val HOME_GET_DATA_CENTER_FOR_MANAGER = "/shopweb-ipos/sales/getHomePageForGroup"

        const val HOME_GET_DATA_CENTER_FOR_SHOP = "/shopweb-passengerflow/customerFlow/getHomePageForDep"

        const val HOME_GET_DATA_CENTER_FOR_SUPERVISOR = "/shopweb-ipos/sales/getHomePageForArea"

        const val IM_LOGIN = "customer-server/users/login"

        const val IM_PUSHADDRESS = "customer-server/users/pushAddress"

        const val INIT_RANDOM_CHECK = "shopweb-check/live-check-task-model/initRandomCheck"

        const val INSPECTION_DISPATCH_CREATE_CHECK = "/inspection-plan/dispatch/create/check"

        const val IS_NEED_SAVE_PAPER = "/mobile/shopPaper/isNeedSavePaper"

        const val JOIN_CIRCLE = "circle/saveWorkWorldCircleVsUser"

        const val JOIN_IM_GROUP = "customer-server/groups/user/add"

        const val LIKE_lIST = "circle/saveWorkWorldGrade"

        const val LOCATION_NATIONAL_LIST = "teldatro-organize/xzqh/getNationXzqhTree"

        const val MOVE_FILE = "fileOperation/moveFile"

        const val MY_ALBUM = "/shopweb-media/picture/app/pagePicture"

        const val NAPSHOTNEWS = "teldatro-device/devices/snapshot"

        const val NEW_TASK_LIST = "teldatro-marketing/xinfaTask/taskList"

        const val NOT_MAIN_DEVICE_HISTORY = "/teldatro-privilege/enterpriseLoginApply/getLoginApplyHistory"

        const val PAPER_AI = "shopweb-support/mobile/shopPaper/shopPaperAiAnylze"

        const val PAPER_CHANGE_STATE = "shopweb-support/share/shopPaper/changeState"

        const val PAPER_DETAIL_BY_ID = "shopweb-support/mobile/shopPaper/shopPaperDetailByPaperId"

        const val PAPER_LINE_CHART = "shopweb-support/mobile/shopPaper/shopPaperLineChart"

        const val PAPER_SEE_AGAIN = "shopweb-support/mobile/shopPaper/shopPaperSeeAndSee"

        const val PAPER_TIME_AXIS = "shopweb-support/mobile/shopPaper/shopPaperTimeAxis"

        const val PAUSE_CASHIER_TASK = "/api/business/quartz/cashierTask/v1/pauseCashierTask"

        const val POST_BATCH_BIND_XIAOYIN_MISSION = "api/boss/marketing/xiaoyin/v1/deviceBindTasksApp"

        const val POST_BATCH_BIND_XINFA_MISSION_EQUIPMENT = "teldatro-marketing/xinfaMission/batchBindMissionEquipmentApp"

        const val POST_CACULATE_BOOK = "workCircle/caulatorBook"

        const val POST_CLAIM_CLUE = "api/crm/cluing/v1/claimCluing"

        const val POST_CLUE_STAGE_CHANGE = "api/crm/cluing/v1/stateChange"

        const val POST_CLUING_TRANSFORM_CUSTOMER = "api/crm/cluing/v1/cluingTransformCustomer"

        const val POST_CONTRACT_APPLY_RECEIVER = "api/crm/contractReceiver/v1/applyReceiver"

        const val POST_CONTRACT_INFO_EXAMINE = "api/crm/contract/v1/contractInfoExamine"

        const val POST_CONTRACT_RETURN_AND_EXCHANGE_EXAMINE = "api/crm/contract/v1/returnAndExchangeExamine"

        const val POST_CONTRACT_SAVE_RECEIVER_PRODUCT = "api/crm/contractReceiver/v1/saveReceiverProduct"

        const val POST_CRM_BRAND_LIST = "api/crm/brand/v1/getBrandList"

        const val POST_CRM_SAVE_BRAND = "api/crm/brand/v1/saveBrand"

        const val POST_CRM_UPDATE_BRAND = "api/crm/brand/v1/updateBrand"

        const val POST_DISTRIBUTE_CLUE = "api/crm/cluing/v1/distribute"

        const val POST_FLUSH_INVITATION_CODE = "teldatro-privilege/user/flushInvitationCode"

        const val POST_GET_BY_OBJECTID = "/shopweb-ipos/warning/getWarningPosByTicketId"

        const val POST_GET_CONFIG_BY_PAGE = "api/boss/marketing/config/v1/getConfigByPage"

        const val POST_GET_INVITATION_CODE = "teldatro-privilege/user/getInvitationCode"

        const val POST_GET_MISSION_BY_MAC = "api/boss/marketing/config/v1/getMissionByMac"

        const val POST_GET_MISSION_LIST_BY_GROUPID = "teldatro-marketing/xinfaMission/missionList"

        const val POST_GET_XIAOYIN_AVAILABLE_MISSION = "teldatro-marketing/xiaoyinTask/getTaskExcludeDevice"

        const val POST_GET_XIAOYIN_BY_PAGE = "api/boss/marketing/xiaoyin/v1/getXiaoYinConfigPage"

        const val POST_GET_XIAOYIN_MISSION_BY_MAC = "api/boss/marketing/xiaoyin/v1/getXiaoYinTask"

        const val POST_GOBACK_BATCH_CLUE = "api/crm/cluing/v1/goBackBatch"

        const val POST_HAS_TOPIC_ROLE = "workCircle/hasTopicRole"

        const val POST_NEW_SAVE_BURIED_POINTS = "/buriedPoints/acquisition/v1/upload/oldUploadBp"

        const val POST_RELEASE_CLUING_TRANSFORM_CUSTOMER = "api/crm/cluing/v1/releaseCluingTransfer"

        const val POST_SEARCH_SHOP_LIST = "/teldatro-organize/departmentAndDevice/searchShopList"

        const val POST_SEARCH_SHOP_LIST_NEW = "/teldatro-organize/departmentAndDevice/searchShopListNew"

        const val POST_SEARCH_SHOP_LIST_NEW_ROOT = "/teldatro-organize/departmentAndDevice/searchShopList"

        const val POST_SET_PAY_AMOUNT = "api/crm/payCollection/v1/setPayAmount"

        const val POST_TASK_REMIND_RECORD_INFO_DEAL = "teldatro-marketing/taskRemindRecord/deal"

        const val PTZ_CTRL_ALL = "/teldatro-device/ptz/ptzCtrlAll"

        const val PTZ_TOUR_CTRL = "teldatro-device/devices/ptzTourCtrl"

        const val PUT_END_TIME = "eventhub-control/device-log/putEndTime"

        const val PUT_UPDATE_DELIVER_ADDRESS = "api/crm/contractReceiver/v1/updateDeliverAddress"

        const val QUERY_BRANDS_BY_PAGE = "brand/queryBrandsByPage"

        const val QUERY_BRAND_PROBLEMS_PIC_BY_PAGE = "brand/queryBrandProblemsPicByPage"

        const val QUERY_BRAND_PROBLEM_BY_PAGE = "brand/queryBrandProblemByPage"

        const val QUERY_GROUP_DETAIL = "customer-server/groups/detail"

        const val QUERY_GROUP_INFO = "customer-server/groups/info"

        const val QUERY_MSG_LIST = "im/queryMessagesList"

        const val QUERY_SECRETARY = "im/querysecretary"

        const val QUERY_SPECIFIC_HANDOVER_BOOKS = "workCircle/querySpecificAllHandoverBooks"

        const val QUIT_CIRCLE = "circle/deleteWorkWorldCircleVsUser"

        const val QUIT_IM_GROUP = "customer-server/groups/user/update"

        const val REGISTER_DEVICE = "/teldatro-device/devices/registDevice"

        const val REGISTER_PUSH_INFO = "teldatro-organize/push/registerPushInfo"

        const val REGISTER_XIAOWAN_DEIVCE = "api.marketing.mobilescreen.equipmentInNetwork"

        const val REMOVE_IM_GROUP = "customer-server/groups/remove"

        const val REMOVE_USER_FROM_GROUP = "customer-server/groups/user/remove"

        const val REPLY_SET_TOP = "reply/setTop"

        const val RESET_DEVICE_NEW = "/teldatro-device/devices/rebootDevice"

        const val RESUME_CASHIER_TASK = "/api/business/quartz/cashierTask/v1/resumeCashierTask"

        const val SAVEUSERSHOPTAGS = "/teldatro-organize/enterpriseTag/saveUserShopTags"

        const val SAVE_APP_SALE_DELETE_FLAG = "/shopweb-passengerflow/customerFlow/saveAppSaleDeleteFlag"

        const val SAVE_CASHIER_TASK = "/api/business/quartz/cashierTask/v1/saveCashierTask"

        const val SAVE_CUSTOMER_LINK_MAN = "api/crm/customer/v1/saveLinkman"

        const val SAVE_DELIVER_ADDRESS = "api/crm/contractReceiver/v1/saveDeliverAddress"

        const val SAVE_ENTERPRISE_RECENT_MODULES = "workCircleConfig/HandBookMoudleZDYSubscriptionAdd"

        const val SAVE_GRADE = "workCircle/saveGrade"

        const val SAVE_LINK_MAN = "api/crm/cluing/v1/saveLinkman"

        const val SAVE_MARK_PIC_NEW = "shopweb-media/picture/markPicture"

        const val SAVE_MODULES_NEW = "teldatro-privilege/privilege/saveUserSubscribeModules"

        const val SAVE_MY_SHOP_MODULES = "/teldatro-privilege/shopModule/saveMyShopModules"

        const val SAVE_NEW_SPOT_PROCESS = "workCircle/saveNewSoptlightPromoteProcess"

        const val SAVE_NEW_TEMPLATE = "teldatro/attendance/shift/saveNewTemplate"

        const val SAVE_NEW_TRAINING_COMMENT = "/training/comment/saveComment"

        const val SAVE_OR_UPDATE_CARD = "/mobile/shopPaper/saveOrUpdateCard"

        const val SAVE_RECENT_MODULES_NEW = "teldatro-privilege/privilege/saveUserRecentModules"

        const val SAVE_SHOP_BUSINESS_TIME = "/teldatro-organize/businessTimes/saveBusinessTimesList"

        const val SAVE_SHOP_PAPER = "shopweb-support/mobile/shopPaper/saveOrShopPaper"

        const val SAVE_SHOP_PLAN_VIEW = "/teldatro-organize/departments/saveDepartmentMaps"

        const val SAVE_SPECIFIC_HANDOVER_BOOK = "workCircle/saveSpecificHandoverBookBo"

        const val SAVE_SPECIFIC_HANDOVER_BOOK_COMMENT = "workCircle/saveSpecificHandoverBookComment"

        const val SAVE_TO_MINE = "fileOperation/saveToMine"

        const val SAVE_USERCONFIGS = "service/saveUserConfigs.action"

        const val SAVE_USER_FREQUENT = "teldatro-organize/deparentAndOther/pushContacts"

        const val SAVE_USER_INFO = "teldatro-organize/deparentAndOther/saveMyInfo"

        const val SAVA_PHONEBOOK = "teldatro-organize/enterpriseTag/savePhonebook"

        const val EXPORT_PHONEBOOK = "teldatro-organize/userManagement/exPhonebook"

        const val GET_FILE_CONTENT = "teldatro-resource/file/anon/getFileContent"

        const val EXPORT_PDF = "api/pdf/v1/export"

        const val SMART_INFO_QUERY = "shopweb-smart-workshop/message/page"  //获取智慧工坊消息数据

        const val SMART_INFO_PROCESSED = "shopweb-smart-workshop/message/updateStatus"  //智慧工坊消息处理

        const val APP_PAGE_PERMISSIONS = "menu/getAppPagePermissions"

        const val APP_POPUP_LIST = "news/getAppPopupList"

        const val NEWS_APP_LIST = "news/getAppList"

        /**
         * Starts with "/", while several other teldatro-organize paths in this object do not.
         */
        const val SAVE_USER_MENUS = "/teldatro-organize/menus/saveUserMenus"

        const val SELECT_FILE = "fileOperation/selectFile"

        const val SHARE_FILE = "fileOperation/shareFile"

        const val UPLOAD_FILE = "fileOperation/uploadFile"

        const val ADD_WORKSHOPSTATION = "shopweb-smart-workshop/location/addLocation"  //添加工位

        const val EDIT_WORKSHOPSTATION = "shopweb-smart-workshop/location/editLocation"  //修改工位

        const val ADD_STOCK = "shopweb-smart-workshop/lastStock/addStock"  //添加物料--智慧工坊管理页

        const val QUERY_ALL_WORKSHOPSTATION = "shopweb-smart-workshop/location/queryAllLocation"  //查询所有的工位----获取该企业下面的所有工位<需要在缓存着几个数据>

        const val QUERY_ALL_PRODUCTS = "shopweb-smart-workshop/product/queryAllProducts"  //获取所有的产品

        const val PAGE_LAST_STOCK_LIST = "shopweb-smart-workshop/lastStock/pagelastStockList"  //分页查询物料列表

        const val PAHT_QUERY_ALL_STATIONHISTORY = "/shopweb-smart-workshop/workshop-order/workshopOrderRecord"  //查询所有的工站历史记录：

        const val DETELE_WORKSHOPSTATION = "shopweb-smart-workshop/location/delLocation"  //删除工位

        const val DETELE_WORKSHOPLASTSTOCK = "shopweb-smart-workshop/lastStock/dellastStock"  //删除物料

        const val EDIT_WORKSHOPLASTSTOCK = "shopweb-smart-workshop/lastStock/editLastStock"  //修改物料

        const val UNCARRY = "shopweb-smart-workshop/workshop-order/unCarry"  //取消搬运

        const val PULL_WORKSHOP_NOTICE_LIST = "shopweb-smart-workshop/workshop-order/OrderListByUid"  //拉取通知列表--->智慧工坊首页数据

        const val PULL_WORKSHOP_NOTICE_LIST_DETAIL = "shopweb-smart-workshop/workshop-order/getLocationDetail"  //拉取通知列表明细--->智慧工坊点击通知列表详情数据

        const val POST_CARRY = "shopweb-smart-workshop/workshop-order/handleCarry"  //搬运

        const val CONFIRM_CARRY = "shopweb-smart-workshop/workshop-order/confirmCarry"  //确认搬运完成，订单处理完成-----机器人拉货完成，确认

        const val POST_ALARM = "shopweb-smart-workshop/workshop-order/addAlarmMessage"  //报警并且分发给指定员工

        const val CREATE_ORDER = "shopweb-smart-workshop/workshop-order/createWorkShopOrder"  //创建订单，订单提交到后台，待调度

        const val UN_ALARM = "shopweb-smart-workshop/workshop-order/unMessageAlarm" //一键报警

        const val STARTNEWMEDIAPLAY = "teldatro-device/video/startNewMediaPlay"  //播放对讲视频 - 2

        const val START_PLAY_RECORE = "teldatro-device/video/startPlayRecReq"  //回放视频

        const val START_RECREQ_PLAY = "teldatro-device/video/downloadVideo"

        const val START_TELDATRO_PLAY = "teldatro-device/video/startVideoPlay"  //播放非成都视频

        const val START_AUDIO_CALL = "teldatro-device/audio/startAudioCall"     //单向对讲接口

        const val START_AUDIO_CALL_YS = "teldatro-device/audio/startOnvifAudioCall"  //onvif对讲接口

        const val HANDLE_HAND_CAPTURE_TASK = "shopweb-check/handCaptureTask/handleHandCaptureTask"  //手动截图校验异步捕获接口

        const val GET_LASTEST_VERSION = "teldatro/app/getLastAppVersion"

        const val FORCE_GET_LASTEST_VERSION = "form-generator/app/forceGetLastAppVersion"

        const val ADD_PLATFORM_ICON = "teldatro/app/addPlatFormIcon"

        const val DELETE_PLATFORM_ICON = "teldatro/app/deletePlatFormIcon"

        const val HISTORY_ICON = "teldatro/app/platFormHistoryIcon"

        const val UPDATE_LINK_MAN = "api/crm/cluing/v1/updateLinkman"

        const val UPDATE_CUSTOMER_LINK_MAN = "api/crm/customer/v1/updateLinkman"

        const val ENTERPRISE_ID_LIST = "onvif/enterpriseIdList"

        const val SET_PASSWD = "teldatro-organize/userManagement/setPasswd"

        const val UPDATE_PASSWORD = "teldatro-privilege/user/updatePassword"

        const val ANALYSIS_ANALYSIS = "analysis/getAnalysis"

        const val HANDLE_TIME_PATH = "teldatro-momo/robot/handleTime"

        const val WEB_LOGIN_CANCEL = "/teldatro-privilege/user/qrcode"

        const val NEWS_UPDATE = "/teldatro-organize/news/update"

        const val UPDATE_GROUP_INFO = "customer-server/groups/update"

        const val SHOP_PAPER_NEW_CATEGORY_LIST = "shopweb-support/mobile/shopPaper/categoryList4Creation"

        const val USER_IS_GROUP = "teldatro/attendance/config/userIsGroup"

        const val SHOW_DETAILS = "shopweb-check/dbviewshop/getDbViewShopStandard"      //查看任务详情

        const val QUERY_ROBOT_LIST = "teldatro-momo/robot/page"

        const val ADD_INVESTEGATION = "shopweb-investigation/mobile/investigation/addInvestigation/v1"

        const val UPDATE_CASHIER_TASK = "/api/business/quartz/cashierTask/v1/updateCashierTask"


        const val ONTROL_ROBOT = "teldatro-momo/robot/control"

        const val MOBILE_STATISTICS = "mobile/statistics"

        const val PASS_LOGIN = "login/passLogin"

        const val ROBOT_MAP_QUERY = "robot/querymap"

        const val ROBOT_IMG_RECOGNITION = "robot/imgRecognition"    //momo图片识别

        const val ROBOT_RECOGNITION = "robot/robot/recognition"    //momo-look接口

        const val CUSTOMER_SIMILARITY = "customer/similarity"

        const val ROBOT_IMAGERECOGNITION = "robot/imgRecognition"   //momo拍摄识别人脸

        const val ROBOT_EMERGENCYOPTION = "robot/emergencyOption"

        const val ROBOT_ACTIVE_BLUETOOTH = "robot/activeBluetooth"

        const val ROBOT_SHOP_INFO = "robot/shopInfo"

        // 门店图片删除接口

        const val DELETE_FILE_BY_ID = "shop/deleteFileById.do"

        const val AGENT_ADD = "customer/agent/add"  //对接客是对接代理

        const val QUERY_CUSTOMER_LIST = "customer/query/page"  //对接客列表查询

        const val ADD_CUSTOMER = "customer/add"

        const val FRUSTRATED_CUSTOMER = "customer/refuseAudit"

        const val QUERY_CUSTOMER_INFO = "customer/detail"

        const val AGENT_CUS_ADD = "customer/docking/add"

        const val MAINTENANCE_USER_LIST = "customer/follow/list"

        const val MAINTENANCE_EDIT = "customer/follow/edit"

        const val AGENT_MAINTENANCE = "customer/follow/save"

        const val AGENT_MAINTENANCE_LIST = "customer/follow/info"  //查询代理跟进信息  有数据

        const val CUST_INFO = "customer/custInfo"   //客户信息  自选

        const val CUST_STATISTICS = "customer/custStatistics" //代理信息 不是自选

        const val CUER_STATUS = "customer/permission"

        const val SAVE_POPUP_RECOMMENDATIONS_MOBILE = "popup/savePopupRecommendations"

        const val APP_RECOMMENDATION_MOBILE = "pop/app/get/recommendation"

        const val CANCEL_POPUP_RECOMMENDATIONS_MOBILE = "popup/cancelPopupRecommendations"

        const val SAVE_TASK_MSG_GROUP = "task/msg/group/v1/snapShot.do"

        const val MOMO_EXCEPTIONAL_REPORT = "supervise/reportOutlier"  //momo -异常上报

        const val USER_LIST = "circle/getWorkWorldCircleUserPageList"  //用户列表-

        //我的友访--成果展示
        const val ACHIEVEMENT_TIME = "patrol/achievement/time"

        const val ACHIEVEMENT = "patrol/achievement"

        const val QUESTION_QUERY = "patrol/question/query"

        const val QUESTION_PIC = "loadingImg/list/user"

        //获取奖品数据，针对某一个奖品   兑换提交接口
        const val EXCHANGE_PIC = "loadingImg/exchange"

        //首页----抽奖   动画登录
        const val DRAW_QUERY = "patrol/draw/query"

        const val DRAW_RANDOM = "patrol/randomDraw"

        const val CHECK_CHEST = "patrol/checkChest"

        //圈子攻略的增删改查

        const val HAND_BOOK_QUERY_ALL_HAND_BOOK_LIST = "workCircleConfig/queryAllHandBookList"

        const val HAND_BOOK_GET_ITEM_BY_ID = "workCircleConfig/getItemById"

        const val HAND_BOOK_ADD_ITEM = "workCircleConfig/addItem"

        const val HAND_BOOK_EDIT_ITEM = "workCircleConfig/editItem"

        const val HAND_BOOK_DELETE_ITEM = "workCircleConfig/deleteItem"

        const val SAVE_WORKCIRCLE_SUMMARIZE_DATA_SHOW = "workCircleConfig/HandBookMoudleZDYEditOpenShow" //编辑维度数据开关:



        const val TOPIC_GET_PAGE_LIST = "topic/pageList" //话题列表

        const val TOPIC_ADD_REPLY = "reply/add"

        const val TOPIC_BODY = "topic/topicBody"

        const val TOPIC_GET_SIMPLE_LIST = "topic/simpleList"

        const val TOPIC_GRADE = "grade/save"

        const val TOPIC_DETAIL = "topic/detail"

        const val TOPIC_JOIN_USER = "topic/joinUserList"

        const val STATION_STATUS = "shopweb-smart-workshop/location/getLocationById"     //获取工位状态

        const val STATION_DETAIL_INFO_QUERY = "shopweb-smart-workshop/workshop-order/getLocationDetail"  //获取工站详情数据——智慧工坊工位点击获取工位的详情数据

        const val SHARE_SHOP_PAPER = "shopweb-support/shareH5/shopPaper/shareShopPaper"  //门店快报分享Web

        const val SHARE_SHOP_PAPER_APP = "shopweb-support/mobile/shopPaper/shareShopPaperApp"  //门店快报分享App

        const val SELECT_SHOP_PAPER_LIST = "shopweb-support/mobile/shopPaper/selectShopPaperList"  //门店快报列表app

        const val SELECT_SHOP_PAPER_DETAILS = "shopweb-support/shareH5/shopPaper/selectShopPaperDetails" //门店快报详情

        const val SELECT_SHOP_BANNER_LIST = "shopweb-support/mobile/shopPaper/selectFeatureShopPaperList"  //门店快报banner


        const val WORKCIRCLE_GET_ORGANIZE_BY_GROUPID = "workCircle/getOrganizeByGroupId"  //查询组织

        const val SHOW_OR_HIDE_COMMENT_REQUEST = "workCircle/hideComment" //隐藏评论列表或评论虚拟账号

        const val UNREGISTER_PUSH_INFO = "teldatro-organize/push/unregisterPushInfo"  //取消注册推送消息


        const val UPDATE_MESSAGE = "teldatro-organize/message/updateMessage"   //获取未读消息--修改消息内容

        const val UPDATE_MSG_BATCH = "teldatro-organize/message/updateMessageBatch"//获取未读消息--批量修改消息

        const val SNAPSHOT = "teldatro-device/devices/snapshotByHand"  //手动抓图

        const val S3_UPLOAD = "/api/reource/resource/file/upload"


        const val VERIFY_RESHOT_PICTURE = "shopweb-check/checkTaskRecord/verifyReshotPicture"  //未采集点详情中，校验补图

        const val SPOTCHEK = "shopweb-check/checkTaskRecord/relatedPicForSpotCheck"

        const val UPLOAD_PIC = "shopweb-check/handCaptureTask/handleHandCaptureTask"

        const val UPDATE_LOGIN_GOLD = "gold/updateLoginGold" //添加登陆金币或任务金币

        const val UPDATE_GOLD = "gold/updateGold"



        const val ASK_BAYES = "ai/askBayes"


        const val SET_TAG_ORDER = "teldatro-organize/enterpriseTag/setEnterpriseTagOrder"//员工管理修改标签排序

        const val SET_USER_STAFF = "/teldatro-organize/userManagement/setUserStaffImage"

        const val SET_USER_THUMBNAIL = "teldatro-organize/userManagement/setUserThumbnail"

        const val SEARCH_DEVICE_INFO = "/teldatro-device/devices/searchDevice"

        const val SEARCH_DEVICE_INFO_BY_MAC = "/teldatro-device/devices/getDeviceByMac"

        const val SEARCH_NVR_DEVICE_NEW = "/teldatro-device/devices/searchNvrDev"    //根据nvr获得相应左侧的摄像机--->新接口

        const val SET_DEVICE_NAME_NEW = "/teldatro-device/devices/updateDeviceName"  //设备重命名---->改版设备重命名

        const val SET_ENCODE_PARAM = "teldatro-device/video/setEncodeParam"  //设备码率调节

        const val SET_DEVICE_THUMBNAIL = "teldatro-device/devices/setDeviceThumbnail"  //设置设备缩略图

        const val SET_OSD_NAME_NEW = "/teldatro-device/subtitles/updateOsdName"  //改版修改字幕

        const val SET_FLIP_DIRECTION = "/teldatro-device/device-status/setFlipDirection" //设置镜像翻转


        const val SET_NET_LOSS_REBOOT_CFG = "/teldatro-device/device-status/setNetLossRebootCfg" //设置掉线重启


        const val SET_DEVICE_FLASH = "/teldatro-device/device-status/setAntiScrnFlickerMode"

        const val SET_DEVCIE_KITCHEN_SHARE_INFO = "/teldatro-device-manage/foodservice/updateDepShareDevice"  //设备管理--修改后厨设备配置信息

        const val SET_DEVCIE_TIMER_RECORD = "/teldatro-device-manage/nvr/setTimerRecordTaskReq" //设备管理--nvr录制计划

        const val SWITCH_ENTERPRISE = "/teldatro-privilege/enterprise/switchEnterprise"

        const val ADD_MEAL_TIME_TASK_BY_ACTIVITY = "api/drink/unionTaskOper/v1/addMealTimeTaskByActivity"

        const val UPDATE_IS_SPREED = "shopPaper/app/updateIsSpreed"  //检查/设置是否强制热推

        public const val TOPIC_GRADE_ME = "topicMessage/gradeMeList"    //查询评分我的消息列表

        public const val TOPIC_REPLY_ME_LIST = "topicMessage/replyMeList"    //查询回复我的消息列表

        public const val TOPIC_INDEX_COUNT = "topicMessage/getIndexCount"    //获取消息中心未读消息数量


        public const val POST_TASK_AGENT_URGING = "api/app/v1/tasks/urging"

        public const val POST_TASK_REMIND_DOING_TASK = "api/app/v1/tasks/remindDoingTask"

        public const val DEL_TASK_COMMENT = "api/app/v1/tasks/comment/del"

        public const val SET_RANDOM_CHECKCONFIG = "shopweb-check/live-check-task-model/saveRandomCheckConfig"

        public const val LIVE_TASK_MODEL_INFO = "shopweb-check/live-check-task-model/LiveTaskModelInfo"

        public const val RANDOM_TASK_RECORD_LIST = "shopweb-check/random-task-record/randomTaskRecordList"

        public const val RANDOM_PHOTOS_PAGE = "shopweb-check/random-task-record/randomPhotosPage"

        public const val GET_USER_GROUP_LIST = "teldatro-approval-process/process/getUserGroupList"

        public const val GET_USER_IN_GROUP_LIST = "teldatro-approval-process/process/getUserInGroupList"

        const val GET_ORGANIZE_LIST = "teldatro-organize/organizeManagement/getOrganizeList"

        public const val POST_TASK_URGING_BY_REPORT_ID = "task/taskModule/v2/urgingBystorereportId"

        public const val CHANGE_STATUS_BY_REPORTID_NEW = "task/taskModule/v2/changeStatusByReportIdNew"

        public const val POST_DELETE_SAVE_COMMENTS_NEW = "task/taskModule/v2/delSavedTreasureComments"

        public const val GET_USER_DEP_BASE_NEW = "/teldatro-organize/userOrganize/getUserDepPathByOneUserId"

        public const val SAVE_PHONEBOOK = "teldatro-organize/enterpriseTag/savePhonebook"


        public const val HANG_UP =  "customer/call/hangUp"

        public const val ANSWER_RECEIVED = "/customer/call/answerReceived"


        public const val GET_TASK_FORM_LIST_BY_ENTERPRISEID = "teldatro-approval-process/process/getGroupAndFormByCategory"

        public const val POST_TASK_CONFIRM_RAED_BY_REPORT_ID = "task/taskModule/v2/confirmReadByReportId"

        public const val DC_SERVER_LIST = "/dreamcity-server-list"

        public const val GET_TASK_CASE_LIST = "circle/v2/getTaskCaseList"

        public const val GET_TASK_CASE_SEARCH = "circle/v2/getTaskCaseSearch"

        public const val GET_TASK_CASE_CIRCLE_LIST = "circle/v2/getTaskCaseCircleList"

        public const val MSG_AND_PIC_FOR_SUBMIT_TASK = "task/taskModule/OneClick/msgAndPicForSubmitTask"

        public const val GET_NEW_SUISHOUPAI_SCORE_TOTAL= "shopweb-check/live-task/getTotal"

        // 任务模块接口
        object TASK {
            /**
             * TASK is reached as Urls.TASK.NAME. Its paths come under two prefixes,
             * "teldatro-task/task/" and "task/taskModule/v2/", plus a few organize and approval
             * paths. GET_USER_DEP_BASE and GET_TASK_FORM_LIST hold the same strings as
             * GET_USER_DEP_BASE_NEW and GET_TASK_FORM_LIST_BY_ENTERPRISEID in Urls. Each constant
             * is separate, so a path change has to be made in both places.
             */
            const val GET_TASK_AGENT_LIST = "teldatro-task/task/agent/list"
            const val POST_APPROVAL = "teldatro-task/task/agent/approval"
            const val GET_QUICK_REPLY_LIST = "teldatro-task/task/quickPhrase/list"
            /**
             * This uses the "task/taskModule/v2/" prefix even though the entries around it use
             * "teldatro-task/task/agent/".
             */
            const val POST_TASK_CONFIRM_RAED = "task/taskModule/v2/confirmRead"
            const val POST_TASK_AGENT = "teldatro-task/task/agent/apply"
            const val POST_TASK_PENDING_MESSAGE_READ = "task/taskModule/v2/read"

            const val GET_USER_DEP_BASE = "/teldatro-organize/userOrganize/getUserDepPathByOneUserId"

            const val GET_TASK_DEPARTMENT_USERS_MAP = "/teldatro-organize/userOrganize/getDepartmentUsersMap"

            const val ADD_TASK_COMMENT_OR_CHANGE_STATUS = "task/taskModule/v2/addTaskCommentOrChangeStatus"

            const val GET_TASK_MESSAGE = "task/taskModule/v2/taskMessage"

            const val GET_PERSONNEL_MODE_SUMMARY = "task/taskModule/v2/personnelModeSummary" //任务人员模式

            const val GET_PERSONNEL_MODE_SUMMARY_DETAIL = "task/taskModule/v2/personnelModeSummaryDetail"  //任务人员模式详情接口

            const val TASK_ONE_CLICK = "task/taskModule/v2/taskOneClick"

            const val TASK_ONE_CLICK_LIST = "task/taskModule/v2/taskOneClickList"  //一句话任务：task-server  查询一句话任务处理记录列表


            const val DEPT_TASK_ONE_CLICK = "task/taskModule/v2/deptTaskOneClick" //部门一句话任务新接口

            const val GET_STORE_MODE_SUMMARY = "task/taskModule/v2/storeModeSummary"

            const val GET_STORE_MODE_SUMMARY_DETAIL = "task/taskModule/v2/storeModeSummaryDetail"

            const val GET_TASK_TEMPLATES = "task/taskModule/v2/getTaskTemplates" //替换获取模版接口

            const val POST_OPEN_TASK = "task/taskModule/v2/openTask"

            const val MODIFY_TASK = "task/taskModule/v2/modifyTask"

            const val CREATE_TASK = "task/taskModule/v2/createTask"

            const val DELETE_TASK = "task/taskModule/v2/deleteTask"

            const val POST_CLOSE_TASK =  "task/taskModule/v2/closeTask"

            const val POST_CANCEL_INSPECTION = "task/taskModule/v2/cancelInspection"

            const val POST_DELETE_PERIOD_TASK = "task/taskModule/v2/deletePeriodTask"

            const val GET_TASK_BY_CREATE_TIME = "task/taskModule/v2/getTaskByCreateTime"

            const val GET_ALL_TASKS = "task/taskModule/v2/getAllTasks" //获取全部任务

            const val GET_TASK_DETAIL = "task/taskModule/v2/getTaskDetail"

            const val GET_TASK_DETAILED_LIST = "task/taskModule/v2/getTaskByExcutor"

            const val GET_TASK_LABEL = "task/taskModule/v2/getTaskLabel"

            const val GET_TASK_PIC_VIDEO = "task/taskModule/v2/taskPictureSummary" //映射处理任务详情图片集合查询急调node接口命名

            const val GET_TASK_USER_DETAIL = "task/taskModule/v2/getTaskUserDetail"

            const val GET_TASK_DEPT_USER_DETAIL = "task/taskModule/v2/getTaskDepUserDetail"

            const val POST_TASK_URGING = "task/taskModule/v2/urging"

            const val GET_TASK_VIEW_CLASSIFY_TEMP_GALLERY = "teldatro-task/task/gallery/list/taskGroups"  //获取有分类的临时素材

            const val POST_TASK_SAVE_TEMP_GALLERY = "teldatro-task/task/gallery/save"

            const val GET_TASK_VIEW_NONE_CLASSIFY_TEMP_GALLERY = "teldatro-task/task/gallery/list/ungrouped" //获取无分类的临时素材

            const val POST_TASK_FORWARD_TASK_USER = "task/taskModule/v2/forwardTaskUser"

            const val GET_TASK_TAG_LIST = "teldatro-task/task/tag/list"

            const val SAVE_OR_UPDATE_TASK_TAG = "teldatro-task/task/tag/tagTaskUser" //保存修改的

            const val GET_TASK_CONFIGURATION = "teldatro-task/task/taskConfiguration/getTaskConfiguration"

            const val GET_DRAFT_DETAIL  = "teldatro-task/task/draft/detail"

            const val GET_TASK_DRAFT_LIST = "teldatro-task/task/draft/list"

            const val DELETE_TASK_DRAFT = "teldatro-task/task/draft/delete"

            const val GET_SUB_SELECT_USERS_BY_KEY = "teldatro-task/task/taskConfiguration/getSubSelectUsersByKey"

            const val SAVE_DRAFT = "teldatro-task/task/draft/save"    //保存草稿

            const val POST_SUBMIT_TASK = "task/taskModule/v2/submitTask"
            const val POST_FORWARD_TASK = "task/taskModule/v2/forward"

            const val POST_CHECK_CAN_FORWARD = "task/taskModule/v2/checkCanForward"
            const val POST_TASK_FORWARD_DEPT_TASK_USER = "task/taskModule/v2/forwardDepTaskUser"

            const val POST_TASK_EXECUTORS = "task/taskModule/v2/executors"

            const val POST_SUBMIT_TASK_DRAFT = "task/taskModule/v2/submitTaskDraft" //保存成草稿

            const val POST_TASK_EXECUTOR_PIC_VIDEO = "task/taskModule/v2/executorPicAndVideos"  //映射处理任务详情图片集合查询急调node接口命名

            const val POST_DELETE_SAVE_COMMENTS = "task/taskModule/v2/delSavedComments"

            const val POST_TASK_PIC_VIDEO_V2 = "task/taskModule/v2/taskPictureSummaryV2"

            const val POST_TASK_DETAIL_PIC_VIDEO = "task/taskModule/v2/taskDetailPictureSummary"

            const val GET_TEMPLATE_DETAIL = "task/template/detail"

            const val GET_TEMPLATE_CHECK_IS_COPIED = "task/template/checkIsCopied"

            const val POST_CREATE_TEMPLATE = "task/template/create"

            const val POST_INSPECTION_TASK = "task/taskModule/v2/inspectionTask"

            public const val GET_CHECK_HAS_TASK_PERMISSION  = "task/taskModule/v2/checkHasTaskPermission"

            public const val POST_REJECT_EXECUTION = "task/taskModule/v2/rejectExecution"

            public const val GET_TASK_FORM_LIST = "teldatro-approval-process/process/getGroupAndFormByCategory"

            const val TASK_MODIFY_RECORD = "task/taskModule/v2/changeTaskList"

            const val REPORT_TASK_USER_LOCATION = "task/taskModule/v2/reportTaskUserLocation"

            public const val GET_TASK_BY_PERIOD_V2 = "task/taskModule/v2/getTaskByPeriod"

            public const val GET_AGENT_TASK_LIST = "teldatro-task/task/agent/taskList"

            public const val GET_DEP_TASK_SUMMARY = "teldatro-task/task/statistics/depTaskSummary"

            public const val GET_DEP_TASK_LIST = "teldatro-task/task/statistics/depTaskList"

            public const val TASK_USER_CHECK_BATCH = "task/taskModule/v2/taskBatch"

            public const val CHANGE_TASK_USER_WITH_DRAWAL = "task/taskModule/v2/changeTaskUserWithdrawal"

            public const val TASK_DEPT_CHECK_BATCH = "task/taskModule/v2/depTaskBatch"

            public const val CHANGE_STATUS_BY_STOREREPORTID = "task/taskModule/v2/changeStatusByStoreReportId"

            public const val TASK_DETAIL_DELETE_COMMENT = "task/taskModule/v2/deleteTaskComment"

            public const val GET_TASK_OVERVIEW_LIST = "task/taskModule/v2/overview"

            public const val TASK_REJECT_AUDIT_RESULT = "task/taskModule/v2/rejectInspection" //审核任务，驳回
        }
    }

    /** 培训接口地址 */
    object TrainUrl {

        // -- todo  [tab 排序] 后续维护注意 ↓↓----------------------------------------------------
        // 【我的】获取最新的视频时长数据
        const val GET_VIDEO_TOTAL_TIME = "/training/config/getVideoTotalTimeV2"

        // -- todo  [tab 排序] 后续维护注意 ↓↓----------------------------------------------------
        // 【我的 】周期变更，刷新积分数据
        const val GET_USER_SCORE_BY_MONTH = "/training/credit/getUserCreditByMonth"

        // -- todo  [tab 排序] 后续维护注意 ↓↓----------------------------------------------------
        // 【我的】获取用户考试统计
        const val SELECT_EXAM_HOME_TOTAL_DATA = "/training/homePage/selectTrainingHomePaper"

        // -- todo  [tab 排序] 后续维护注意 ↓↓----------------------------------------------------
        // 【我的】获取用户任务计划占比
        const val SELECT_PLAN_HOME_TOTAL_DATA = "/training/homePage/selectTrainingHomeCourse"

        // -- todo  [tab 排序] 后续维护注意 ↓↓----------------------------------------------------
        // 获取课程默认评分，默认评论语
        const val GET_COURSE_DEFAULT_SORT_VALUE = "/training/recommend/getTypeDefaultSortValue"


        // -- todo  [tab 排序] 后续维护注意 ↓↓----------------------------------------------------
        // 创建/编辑/查看 企业培训项目
        const val SAVE_TRAINING = "/training/training/saveTraining"

        // -- todo  [tab 排序] 后续维护注意 ↓↓----------------------------------------------------
        // 删除培训项目
        const val DELETE_TRAINING = "/training/config/deleteTrainingById"

        // -- todo  [tab 排序] 后续维护注意 ↓↓----------------------------------------------------
        const val GET_RESOURCE_BY_PAGE_FOR_ADMIN = "/training/resource/getResourceByPageForAdmin"  // 获取门店资源列表

        // -- todo  [tab 排序] 后续维护注意 ↓↓----------------------------------------------------
        // 门店训练资源列表 带分页
        const val GET_MINE_TRAINING = "/training/resource/getMyResourceByPage"

        // 门店最新资源列表, 带分页
        const val GET_NEWEST_TRAINING = "/training/resource/getFirstPageResourceByPage"

        // 获取我的历史
        const val GET_MINE_HISTORY = "/training/resource/getMyHistoryResourceByPage"

        // 获取我的收藏
        const val GET_MINE_COLLECT = "/training/resource/getMyCollectResourceByPage"

        // 查询资源的点赞状态
        const val SELECT_CURRICULUM_POWER = "/training/resource/getResourceStatus"

        // -- todo  [tab 排序] 后续维护注意 ↓↓----------------------------------------------------
        // 获取课程下课程分类列表
        const val GET_COURSE_TYPE = "/training/navigation/getNavigation"

        // 根据课程分类ID和分页查询门店资源列表
        const val GET_TRAINING_DETIAL_BYTYPE_PAGE = "training/navigation/getTrainingDetailByPage"

        // 记录课程最后观看时间和观看次数
        const val NEW_LEARN_COUNT_TIME = "/training/navigation/saveTrainingViewTime"

        // 获取最新培训列表
        const val GET_NEW_LIST = "/training/course/selectAppNewTrainingByPage"

        // 获取过期培训列表
        const val GET_EXPIRE_NEW_LIST = "/training/c/task/getExpireTaskList"

        // 获取计划培训列表
        const val GET_PLAN_NEW_LIST = "/training/c/task/getTaskList"

        // 获取gpt应用id
        const val GET_APP_ID = "/training/aiKnowledge/getAppId"

        // 判断ai体验入口权限
        const val GET_AI_ENTRY_PERMISSION = "/training/aiKnowledge/getUserAssistantRole"

        // 获取AI搜索下方应用列表
        const val GET_AI_ENGINE_LIST = "/training/aiKnowledge/getAppList"

        // 获取AI搜索聊天记录
        const val GET_AI_CHAT_HISTORY = "/training/aiKnowledge/getRecordList"

        // 获取AI聊天详情
        const val GET_AI_CHAT_HISTORY_DETAIL = "/training/aiKnowledge/getMsgRecord"

        // 删除AI聊天历史
        const val DELETE_AI_CHAT_HISTORY_DETAIL = "/training/aiKnowledge/deleteRecordById"

        // 修改AI聊天问答反馈
        const val ADD_QUESTION_FEEDBACK = "/training/aiKnowledge/rateMsgRecord"

        // 获取老师培训列表
        const val GET_TEACHER_PLAN_NEW_LIST = "/training/review/getReviewByPage"

        // 参与校验
        const val GET_OPERATE_LIST = "training/app/operate/joinCheck"

        // 根据时间区间查询可用计划(按员工处理后动态查询范围内) --不会改变用户培训记录状态
        const val TRAIN_STUDY_PLAN_TASK = "/training/jobMap/getUserAllTaskByPage"

        // 获取用户学习地图列表（入口为适用地图）
        const val TRAIN_STUDY_MAP_LIST = "/training/jobMap/getMapsByUser"

        // 获取地图详情-根据NID（地图ID + 参与设置ID 查地图stage接口）
        const val TRAIN_STUDY_MAP_DETAIL = "/training/jobMap/getTrainingMapDetail"

        // 获取地图详情-根据地图ID（地图信息）
        const val TRAIN_STUDY_MAP_BY_ID = "/training/jobMap/selectMapsByMapId"

        // 查询项目是否完成
        const val GET_PLAN_FINISH_STATUS = "/training/jobMap/selectIsFinishProject"

        // 学习执行判断（最后一次学习时间，判断是否可以点击/新开下一程）
        const val TRAIN_PROJECT_FINISH_TAG = "/training/app/learn/getShowDetail"

        // 保存资料评价
        const val SAVE_TRAIN_CONTENT_COMMENT = "/training/comment/saveMaterialComment"

        // 上报用户学习状态
        const val UPDATE_TRAIN_STATUS = "/training/jobMap/saveAppProjectShow"

        // 保存资料下载记录
        const val SAVE_DOWNLOAD_RECORD = "/training/material/saveMaterialDownloads"

        // 检查岗位认证状态
        const val CHECK_JOB_CERTIFICATE = "/training/jobCertification/checkJobCertificationStatus"

        // 获取离线任务接口，不会记录阶段和任务
        const val TRAIN_STUDY_MAP_OFFLINE_REC_LIST = "/training/jobMap/getUserTask"

        // 获取地图证书列表接口
        const val TRAIN_STUDY_MAP_CERTIFICATE_LIST = "/training/jobMap/getUserCertificationByMapId"

        // 查看证书
        const val TRAIN_STUDY_MAP_CERTIFICATE_TASK_LIST = "/training/jobMap/selectJobStagesById"

        // 计划制定 , 新的学习计划列表接口
        const val TRAIN_PLAN_TASK_LIST = "/training/course/selectAppCourseContent"

        // 获取用户最后一次查看时间
        const val GET_LAST_TIME = "/training/course/selectLastViewTime"

        // 获取课程-判断权限 （判断详情中按钮是否显示-培训内容页面）
        const val SELECT_TRAIN_POWER = "/training/course/selectIsCoursePower"

        // 课程点赞与取消
        const val REQUEST_STAR_COMMENT = "/training/comment/likeComment"

        // 取消课程点赞
        const val CANCEL_STAR_COMMENT = "training/comment/cancelLikeComment"

        // 查询课程评价列表
        const val SELECT_CURRICULUM_COMMENT = "/training/comment/getCommentByPage"

        // 发布课程评价信息
        const val PUBLISH_CURRICULUM_COMMENT = "/training/comment/saveComment"

        // 删除课程评价信息
        const val DELETE_CURRICULUM_COMMENT = "/training/comment/deleteComment"

        // 查询用户的项目点赞数量
        const val GET_STAR_COMMENT = "/training/comment/getUserCommentStars"

        // 获取培训附件
        const val GET_TRAINING_BYID = "training/config/getAttachByTrainingId"

        // 老师更改发布培训显示状态
        const val UPDATE_TRAINING_STATUS_BY_ID = "training/config/updateTrainingStatusById"

        // 获取培训详情
        const val GET_TRAIN_CONTENT = "/training/train/getTrainContent"

        // 获取培训详情
        const val GET_TRAINING = "/training/config/getTrainingById"

        // 获取培训历史任务
        const val TRAIN_HISTORY_TRAIN_TASK = "/training/course/selectAppTrainingHistory"

        // 获取资料详情
        const val TRAIN_PLAN_DETAIL = "/training/course/selectAppCourse"

        // 我参与能看到的学习记录列表
        const val TRAIN_RECORD = "/training/app/learn/getTrainingProgressList"

        // 更新课程重新学习状态
        const val UPDATE_RELEARN_STATUS = "/training/course/updateAppCourseRelearnNew"

        // 获取资源分页列表
        const val SELECT_RESOURCE_PAGE = "/training/resource/getResourceByPage"

        // 全局搜索资料
        const val TRAIN_SEARCH_DATA = "/training/material/selectAllSearch"

        // 获取登录后模块（导航）
        const val GET_TRAINING_LABEL_BY_ENP = "/training/navigation/getTrainingLabelByEnp"

        // 获取文件是否可查看
        const val MATERIAL_STATUS = "/training/material/selectMaterialStatusById"

        // 文件（排除计划）中搜索资料
        const val GET_MATERIAL_SEARCH = "/training/material/selectAllSearchByMaterialByPage"

        // 获取资料类型（搜索下会用到，不排除计划）
        const val GET_MATERIAL_TYPE = "/training/material/getAppTrainingMaterialType"

        // 根据引用ID获取资料ID
        const val GET_MATERIAL_BY_SOURCE = "/training/aiKnowledge/getMaterialIdByReferId"

        /** 检测文件格式 */
        const val CHECK_FILE = "training/aiKnowledge/docParse"

        // 获取Banner推荐位图片
        const val GET_BANNER_BY_TYPE = "/training/recommend/getTypeBannerList"

        // 获取专题推荐
        const val GET_SPECIAL_RECOMMEND = "/training/recommend/getRecommendTrains"

        // 保存用户最后观看记录
        const val SAVE_LAST_WATCH_DATA = "/training/navigation/saveUserLastView"

        // 获取相关资源
        const val GET_RECOMMEND_RESOURCE_LIST = "/training/resource/getRecommendResourceList"

        // 获取培训模块
        const val GET_HOME_TRAINING = "training/navigation/getHomeTraining"

        // 添加员工个人水印队列
        const val ADD_WATERMARK_QUEUE = "/iohub-control/export/watermark4UI"

        // 获取水印导出进度
        const val GET_WATERMARK_PROGRESS = "/iohub-control/export/watermarkProgress4UI"

        // 获取水印导出文件
        const val GET_WATERMARK_LIST = "/iohub-control/export/training/watermarkFileList"

        // -- 培训问卷 ---------------------------------------------------------
        // ---- 培训问卷列表（APP）
        const val GET_SURVEY_LIST = "teldatro-franchise/template/listUserTemplate"  // --

        // --  APP-我的问卷（主管与管理员可看员工问卷）
        const val GET_SURVEY_HISTORY = "teldatro-franchise/template/listUserSubmitRecord"

        // --  APP-培训问卷内容
        const val GET_TEMPLATE_SUBMIT_INFO = "teldatro-franchise/template/getTemplateSubmitInfo"

        // 判断是否在培训小组中
        const val GET_IS_JOIN_TEAM_STUDY = "/training/team/getIsJoinTeamStudy"

        // 获取知识库应用（问候语）
        const val GET_GREETING = "/training/aiKnowledge/getKnowledgeApp"

        // 查询试卷次数状态
        const val GET_EXAM_COUNT_STATUS = "/training/jobMap/selectPaperCountById"

        // 分页获取培训下的试卷列表
        const val GET_EXAMINATION_LIST = "training/mobileTrainingPaper/getPaperByTrainingIdByPage"

        // 分页获取考试结果统计
        const val GET_EXAM_RESULT_STATISTICS = "/training/report/getPaperResultByPage"

        // 获取自定义学习列表
        const val GET_SELF_STUDY_LIST = "/training/study/getSelfStudyList"

        // 获取自定义学习任务
        const val GET_SELF_STUDY = "/training/study/getSelfStudy"

        // 加入自定义学习任务
        const val JOIN_SELF_STUDY = "/training/study/joinSelfStudy"

        // 离开 自定义学习
        const val EXIT_SELF_STUDY = "/training/study/exitSelfStudy"

        // 清空历史记录
        const val CLEAR_SEARCH_HISTORY = "/training/history/clearUserHistoryList"

        // 获取搜索历史
        const val GET_SEARCH_HISTORY = "/training/history/getHistoryList"

        // 删除自定义计划
        const val DELETE_SELF_STUDY = "/training/study/deleteSelfStudy"

        // 学习记录日历
        const val GET_LEARNING_HISTORY_CALENDAR = "/training/learning-history/calendar"

        // 学习记录某天列表
        const val GET_LEARNING_HISTORY_DAY_LIST = "/training/learning-history/day-list"

        // -- 学习报表 ---------------------------------------------------------
        // 学习概览
        const val APP_STUDY_OVERVIEW = "/training/report/getAppStudyOverview"

        // 培训概览
        const val APP_STUDY_OVERVIEW_DETAIL = "/training/report/getAppTrainOverview"

        // 考试概览
        const val APP_STUDY_OVERVIEW_EXAM = "/training/report/getAppPaperOverview"

        // 考试成绩分布
        const val APP_STUDY_OVERVIEW_EXAM_DISTRIBUTE = "/training/report/getAppPaperDistribution"

        // 部门学习报表
        const val APP_STUDY_DEPARTMENT = "/training/report/getAppDepartmentReport"

        // 部门考试参与情况
        const val APP_STUDY_DEPARTMENT_EXAM = "/training/report/getAppPaperDepJoin"

        // 个人学习报表
        const val APP_STUDY_PERSONAL = "/training/report/getAppUserReport"

        // 个人考试数据
        const val APP_STUDY_PERSONAL_EXAM = "/training/report/getPaperUserData"

        // 培训明细报表
        const val APP_TRAINING_DETAIL_REPORT = "/training/report/getTrainingDetailReportByApp"

        // -- localpro后台联通接口定义 ---------------------------------------------------------

        // 获取用户直播活动列表
        const val GET_LIVE_LIST = "/teldatro-training-live/appLiveActivity/getUserActivityList"

        // 获取用户直播权限连接-主播
        const val GET_LIVE_USER_POWER_MASTER = "/teldatro-training-live/liveActivity/teacherSSO"

        // 获取用户直播权限连接-观众
        const val GET_LIVE_USER_POWER = "/teldatro-training-live/liveActivity/getGuestUrl"

        // 返回直播配置信息，包括定制化信息
        const val GET_LIVE_DETAIL = "/teldatro-training-live/liveActivity/getActivityById"

        // 自定定制信息
        const val GET_LIVE_CUSTOM_PARAM = "/teldatro-training-ai/aiMakingCourse/accountResource"

        // -- 智能陪练后台联通接口定义 ---------------------------------------------------------

        // 智能陪练---计划详情-基础信息
        const val GET_TRAINER_DETAIL = "/training/aiCoach/getAppProjectDetail"
        /**
         * This route is in the "teldatro-training-ai" service under "aliyunCoach", while
         * GET_TRAINER_DETAIL is in "training" under "aiCoach". They are different endpoints, and
         * both remain defined.
         */
        const val GET_TRAINER_DETAIL_NEW = "/teldatro-training-ai/aliyunCoach/getAppProjectDetail"

        // 智能陪练---获取陪练列表信息
        const val GET_TRAINER_LIST = "/training/aiCoach/getMyProjectList"

        // 智能陪练---开启一次陪练
        const val GET_TRAINER_OPEN = "/training/aiCoach/getLastDuration"

        // 智能陪练---获取陪练报表数据
        const val GET_TRAINER_REPORT = "/training/aiCoach/getAppProjectReport"

        // 智能陪练---获取陪练历史
        const val GET_TRAINER_HISTORY = "/training/aiCoach/getAppProjectHistory"

        // 智能陪练---获取陪练历史详情
        const val GET_TRAINER_HISTORY_DETAIL = "/training/aliyunAiCoach/getRecordList"

        // 智能陪练---判断入口按钮权限
        const val GET_TRAINER_ENTER_EXAM = "/training/aiCoach/getUserRecord"

        // 智能陪练---保存答题记录
        const val GET_TRAINER_SUBMIT = "/training/aiCoach/saveUserRecord"

        // 智能陪练---保存单独环节的数据
        const val GET_TRAINER_SUBMIT_SINGLE = "/training/aiCoach/saveUserScene"

        // 主管点评---保存主管点评答案
        const val UPLOAD_JOB_WORK = "/training/work/saveUserAnswer"

        // 主管点评---获取主管点评详情
        const val GET_JOB_WORK_DETAIL = "/training/work/selectTrainingWorkUserAnswerVo"

        // 主管点评---查询点评截止时间是否结束
        const val SELECT_WORK_IS_OVER_TIME = "/training/work/selectWorkIsOverTime"

        // 面授考勤-通过工作信息（进入方式：扫码、输入密码）获取工作信息详细
        const val TRAIN_ATTEND_INFO_V_GET = "/training/app/learn/selectAttendDetailByScheduleId"

        // 是否为管理员
        const val TRAIN_ATTEND_ROLE_GET = "/training/app/learn/selectRoleByScheduleId"

        // 预判面授考勤次数是否已打卡
        const val TRAIN_ATTEND_PRE_JUDGE = "/training/app/learn/preAttend"

        // 通过扫码或口令进行签到或签退
        const val TRAIN_ATTEND_SIGN_WITH_CODE = "/training/app/learn/scanCode"

        // 查询用户上课记录
        const val TRAIN_ATTEND_SCAN_CODE_RECORD = "/training/app/learn/getMyAttendRecord"

        // 管理员获取扫码签到签退二维码及口令
        const val TRAIN_ATTEND_SCAN_CODE_V_GET = "/training/app/learn/getManagerScanCode"

        // 获取课程下的即将上课和所有的
        const val TRAIN_ATTEND_V_LIST = "/training/app/learn/selectAttendList"

        // 根据课程id获取参与人员及考勤结果接口
        const val TRAIN_ATTEND_SCAN_CODE_DETAIL_LIST = "/training/app/learn/getAttendUserList"

        // 主管审核
        const val TRAIN_ATTEND_APPROVE_COMMOIT = "/training/app/learn/saveAudit"

        // 审核详情
        const val TRAIN_ATTEND_APPROVE_DETAIL = "/training/app/learn/getAuditDetail"

        // 审核结果
        const val TRAIN_ATTEND_APPROVE_EVALUATE = "/training/app/learn/getAuditResult"

        // 待审核数量
        const val TRAIN_ATTEND_APPROVE = "/training/app/learn/getAuditNum"

        // 待审核列表
        const val TRAIN_ATTEND_APPROVE_LIST = "/training/app/learn/getAuditList"

        // 获取我参与的培训项目列表
        const val TRAIN_PROJECT_LIST_V_USER = "/training/app/learn/selectMyProject"

        // 获取培训班次
        const val TRAIN_PROJECT_V_GET = "/training/app/learn/getAppTrainingShift"

        // 根据班次获取任务列表
        const val TRAIN_PROJECT_TASK_LIST = "/training/app/learn/selectTaskByShiftId"

        // 点击任务，上报任务状态
        const val TRAIN_PROJECT_TASK_STATUS = "/training/app/learn/clickTask"

        // 获取证书分页
        const val MY_CERTIFICATE_LIST = "/training/certificate/selectMyAppCertificateByPage"

        // 回收证书
        const val RECYCLE_CETIFICATE = "/training/certificate/updateAppDetailShow"

        const val TRAIN_PROJECT_INFO_V_GET = "/training/app/learn/selectProjectById"

        // ---- 云学习--------------------------------------------------------------------

        // 获取岗位信息
        const val GET_USER_JOB = "/training/post/app/getUserPost"

        // 获取岗位的路径信息
        const val GET_USER_JOB_PATH = "/training/post/app/getUserPostSequence"

        // 保存员工与岗位的关联
        const val JOIN_MAP_SCHEME = "/training/post/user/savePostAndUser"

        // 获取岗位任务模块及场景
        const val GET_WORK_JOB_DETAIL = "/training/post/module/getPostModuleInfo"

        // 获取岗位详细报告
        const val GET_MAP_GROWTH_REPORT = "/training/post/user/getPostUserDetail"

        // 获取地图详情
        const val GET_MAP_DETAIL = "/training/level/map/info"

        // ## 等级模块接口
        // -- 获取等级数据集合
        const val GET_USER_LEVEL_MAP = "/training/level/user/getUserLevelMapList"

        // -- 获取员工指定地图的等级数据集合
        const val GET_USER_LEVEL_MAP_STAGE = "/training/level/user/getUserLevelList"

        // -- 获取员工指定地图内等级的详情
        const val GET_USER_LEVEL_MAP_STAGE_DETAIL = "/training/level/user/getLevelViewVo"

        // -- 获取地图内某个等级的报告
        const val GET_USER_LEVEL_MAP_STAGE_REPORT = "/training/level/user/getLevelUserDetail"

        // -- 保存等级地图
        const val ADD_USER_LEVEL_MAP = "/training/level/user/saveLevelUser"

        // ## 首页接口
        // -- 首页课程展示
        const val SELECT_TRAINING_HOME_TOTAL_DATA = "/training/homePage/selectTrainingHomeTotalData"

        // -- 员工能力数据接口
        const val SELECT_USER_GROWTH_DATA = "/training/homePage/selectTrainingHomeJob"

    }

    //电子档案
    object Dzda {

        const val GET_DZDA_USER_LIST = "dzdaloginserver/dzdaLogin.action"

        const val GET_USER_INFO = "dzdaloginserver/getAllUserInfo.action"

        const val EDIT_USER_INFO = "dzdaloginserver/auditUpdateUserInfo.action"

        const val GET_USER_ORDER_LIST = "dzdaloginserver/getAppUserOrderInfoPage.action"

        const val GET_USER_DAILY_LOG = "dzdaloginserver/getUserDailyLog.action"

        const val GET_SALETOR_SIGN = "newOrder/insertSPSign.action"

        const val GET_FILE_SIGN = "dzdaloginserver/getFileSigByOrderNo.action"

        const val GET_USER_DEVICE = "dzdaloginserver/getUserDeviceByMc.action"

        const val UPDATE_USER_SPSIGN = "dzdaloginserver/auditUpdateSPSignTime.txt"

        const val UPDATE_DAILY_LOG = "dzdaloginserver/updateDailyLog.action"

        const val CIPHER_SAVE = "newOrder/getSaleModule.action"

        const val SALE_MODULE_CONTENT = "new_version/getPsalesModuleContent.action"

    }


    //读取的接口
    object Amr {

        const val USER_LOGIN = "privilege/mobileLogin.action"

        const val GET_AMR_USER_MENU = "privilege/getMobilePrivilegeById.action"

        const val GET_ALL_ORGANIZE_WITHIN_MODULE = "amrReading/organizeWithinModule/getSubOrgAndAllUserName"

        const val NEW_TASK_LIST = "amrReading/getRecent15Record.action"

        const val REFRESH_TASK_LIST = "amrReading/getRecent24Records.action"

        const val TASK_DETAIL = "amrReading/getMeterReadTaskInfo.action"

        const val RECEIVE_TASK = "amrReading/receiveTask.action"

        const val EVALUATE_TASK = "amrReading/evaluateOn.action"

        const val GET_USAGE_INFO = "amrReading/getUsageInformation.action"

        const val GET_TAKE_PIC_INFO = "amrReading/getTakePicWater.action"

        const val GUNSHOT_UPDATE = "check/gNINFO/upload.action"

        const val SAVE_IMPORT_EXCEl_AMR = "amrReading/importDatas.action"

        const val GET_IMPORT_RECORD = "amrReading/orgUsesInformation/getOrgUserUsageInformation.action"

        const val GET_USAGE_INFO_BY_USERID = "meterReading/getUsageInformationByUserId.action"

        const val GET_OWNORGANIZE = "teldatro-organize/organize/getOwnOrganizeForMachine"

        const val GET_SUB_ORG_MESSAGE_TYPE_COUNT = "teldatro-organize/organize/getSubOrgMessageTypeCount"

        const val LOGIN_ROOT = "teldatro-privilege/user/"
    }

    //审批的接口
    object Amt {
        const val GET_MESSAGE_LIST = "transferApproval/getMessageList.action" //根据类型(未处理、已通过、已驳回)获取审批列表

        const val GET_MESSAGE_BY_ID_V2 = "transferApproval/getMessageByIdV2.action" //查看详情

        const val GET_unNormalMessageByIdV3= "transferApproval/getunNormalMessageByIdV3.action" //查看详情-应收款相关详情

        const val GET_payMessageById_ZTGL  = "transferApproval/getPayMessageById.action" //查看详情-门店转账详情

        const val GET_normalMessageByIdV3_ZTGL  = "transferApproval/getNormalMessageByIdV3.action" //查看详情-运营转账相关详情

        const val GET_UN_HANDLED_COUNT = "transferApproval/getUnHandledCount.action"  //获取未处理的数量

        const val GET_ALLMES_WITHBADget = "transferApproval/getAllMesWithBadget.action"  //列表打包接口，相关消息
    }


    object Mdjj {
        const val GET_NOT_DO_LIST_NEW = "checkQuality/getStaticsOfNotQualifiedDetailB.action" // 获取不合格列表新接口

        const val GET_NEWLISTBY_ORGID = "message/getNewListByOrgId.action" //首页检查计划列表
    }

    object Tjy {
        const val ADD_YG_MESSAGE = "api/yg/addYGMessage.txt"//添加

        const val GIVE_PRICE_REQUEST = "api/yg/calculation"//报价请求

        const val GIVE_PRICE_RESPONDS = "api/yg/getCalculationInfo"//报价响应

        const val FINANCE_VERIFY = "api/yg/getRealmObject"//财务确算

        const val FINANCE_VERIFY_MESSAGE = "api/yg/getCalculationMessage.txt"//财务收取提示

        const val PRICE_PAY = "api/yg/getCalculationInfo"//获取支付台账

        const val APP_INFO = "/yg/getNewDecorationInfo" //获取材料信息

        const val MANAGEMENT_APP_INFO = "/new_version/getManagementInfo"  //获取运管端材料审核信息


        //订单搜索
        const val GET_ORDER_DATA = "/api/yg/getOrderDataByCondition"

        //获取其他类型工单
        const val GET_OTHER_WORK_ORDER = "/api/yg/getOtherOrderForApp"

        //通过工单编码 查询 托管工单，巡检记录 发起签订工单
        const val GET_CONTRACT_ORDER = "/api/yg/addTrust"

        //获取签订人信息列表
        const val APP_GETUSERNAME = "/yg/getUsersName"
    }

    /**
     * ZeroPage paths are mutable vars, not consts, so any code can reassign them at run time, and
     * every later read sees the new path. Because they are not compile-time constants they also
     * cannot be used as annotation arguments. All of them start with "/" and share the
     * "/teldatro-community/" prefix, so moving that service means editing each entry.
     */
    object ZeroPage {

        var GET_ACCOUNT_INFO: String = "/teldatro-community/account/getAccountInfo"
        var CREATE_ACCOUNT_INFO: String = "/teldatro-community/account/createAccount"
        var EDIT_ACCOUNT_INFO: String = "/teldatro-community/account/editAccount"
        var GET_POSTS: String = "/teldatro-community/post/getTimelinePosts"
        var SUBMIT_POSTS: String = "/teldatro-community/post/submitPost"
        var GET_POST_DETAIL: String = "/teldatro-community/post/getPostDetail"
        var SUBMIT_COMMENT: String = "/teldatro-community/comment/submitComment"
        var GET_COMMENTS: String = "/teldatro-community/comment/getComments"
        var GET_SUB_COMMENTS: String = "/teldatro-community/comment/getSubComments"
        var COMMENT_LIKE: String = "/teldatro-community/comment/like"
        var COMMENT_DIS_LIKE: String = "/teldatro-community/comment/cancelLike"
        var POST_LIKE: String = "/teldatro-community/post/like"
        var POST_DIS_LIKE: String = "/teldatro-community/post/cancelLike"
        var GET_MY_POSTS: String = "/teldatro-community/post/getMyPosts"
        var GET_USER_POSTS: String = "/teldatro-community/post/getUserPosts"
    }


}
