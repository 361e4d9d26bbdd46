package com.teldatro.api.data

/**
 * 统一管理接口地址
 */
class DataManager {

    /**
     * DataManager holds no state. Every nested object and the SaleOrder interface is reached
     * through the type, for example DataManager.Store.GET_BUSINESS_TIMES, without creating a
     * DataManager instance.
     */
    companion object {
        /**
         * simpleName is nullable, so TAG is String?. For this named class it evaluates to
         * "DataManager". It is a val on the companion and is read as DataManager.TAG.
         */
        val TAG = DataManager::class.simpleName
    }

    /**
     * 销售相关
     */
    interface SaleOrder {
        /**
         * Kotlin interfaces cannot hold initialized properties, so these constants live in the
         * companion and are read as DataManager.SaleOrder.LOGIN. Two values end in "/", so
         * whatever is appended goes straight after that slash. The last three have no leading
         * slash and no "/live" prefix, unlike the rest of this group, and resolve differently
         * against a base URL.
         */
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

    /**
     * None of these paths starts with "/". Under RFC 3986 resolution against a base URL, a
     * relative path is added under the base's directory path, while a path starting with "/"
     * replaces the base's whole path. The two forms point to different URLs whenever the base has
     * a path, so adding or removing the slash changes the request target.
     */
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

        /**
         * Declared var, not const, as are GET_CLOSE_REASONS, SAVE_SHOP_STATE and
         * GET_ALL_DEPARTMENT_TYPE. These values are not compile-time constants, so they cannot be
         * used as annotation arguments. Any code can reassign them, and a reader always gets
         * whatever value was last assigned. Turning one into const breaks any assignment to it;
         * turning a const into var breaks any annotation that uses it.
         */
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
        var GET_CHAIN_LIST = "/teldatro-scm/industry/industryTree "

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
        /**
         * Delete path under the same device prefix. The only argument shown with it is deptId,
         * mapped by TUYA_ASSERTID, and that belongs to a different ("/asset") path.
         */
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
}
