package com.teldatro.api.data

/**
 * 数据管理类，用于管理数据
 */
class DataManager private constructor() {

    /**
     * These are mutable vars on the companion object, so any code can reassign an address or path
     * at runtime. Every later reader sees the new value, because all instances share one copy.
     */
    companion object {

        /**
         * The volatile flag makes a thread that skips the lock see the write made inside it.
         * Without it, a thread could read the reference before another thread's construction is
         * visible.
         */
        @Volatile
        private var instance: DataManager? = null
        /**
         * This is a mutable, nullable var, so a reader can get null if some code has cleared it.
         */
        var TAG: String? = "DataManager"

        //客服电话
        var SERVICE_PHONE = "400-555-0100"

        //特殊服务器地址
        var ALY_TEST_URL = "https://www.retail-platform.example/"
        /**
         * Same host as ALY_TEST_URL but over plain http rather than https.
         */
        var DEBUG_TEST_URL = "http://www.retail-platform.example/"
        var BASE_URL_TAIJI2 = "http://shopweb.customer-one.example:8090/"
        var BASE_URL_LBX = "http://store.customer-two.example:8081/"
        var BASE_URL_YINMAN = "https://shopweb.customer-three.example/"
        var OPRETAIL_URL = "http://www.retail-global.example/"
        var BASE_URL_MINISO = "https://portal.customer-four.example/"
        var BASE_URL_DSYY = "https://portal.customer-five.example/"
        var BASE_URL_SDZ = "https://www.customer-six.example/"
        var BASE_URL_SJGL = "https://ai-portal.customer-seven.example/"
        var BASE_URL_BIGCARING = "https://portal.customer-eight.example/"

        /**
         * These are bare host names with no scheme and no trailing slash. The base URLs above
         * include both, so the two groups cannot be swapped for each other.
         */
        var MANAGER_SERVER_URL = "www.retail-platform.example"
        var MANAGER_SERVER_URL_AU = "eu.retail-global.example"
        var MANAGER_SERVER_URL_HW = "hwc.retail-platform.example"


        //账号管理模块接口
        var GET_ROLE_LIST = "/teldatro-organize/userManagement/getUsersRoles"

        /**
         * This path has no leading slash, unlike the other role paths. The caller's joining rule
         * decides the resulting URL.
         */
        var GET_ROLE_LIST_JMSYG = "teldatro-privilege/role/getCreateRoleListByUser"

        var GET_ROLE_LIST_BY_USER = "/teldatro-privilege/role/getRoleListByUser"

        var SAVE_U_ROLES = "/teldatro-organize/userManagement/saveUsuallyRoles"//保存常用角色

        //商圈
        var BUSINESS_LIST = "/teldatro-organize/enterprise/getTradingAreas"


        /** 密访店评排名 */
        var GET_SECRET_VISITS_RANK: String =
            "/shopweb-detect-business/shopDetect/getShopRankApp"
        /** 活动点评考核配置 */
        var GET_REVIEW_CONFIG: String =
            "/shopweb-detect-business/reviewConfig/getReviewConfig"
        /** 删除图片*/
        var DELETE_PIC_NEW: String = "/shopweb-media/picture/deleteUserPictures"
        /**
         * OKR >- 成本 >- 获取改进成本权限
         *
         */
        var GET_USER_COST_AUTH: String = "api/crm/cost/app/v1/getUserCostAuth"

        //在线客服未读消息总数
        var GET_CUSTOMER_ONLINE_UNREAD: String = "/online/h5/session/unread-summary"

        /**
         * Lazily creates the single DataManager with double-checked locking, so the lock is taken
         * only while the instance is still null. The instance field is private and assigned only
         * here, so every call after the first returns the same object. The return type is still
         * nullable, so callers must handle that type.
         */
        fun getInstance(): DataManager? {
            // This unlocked check is a fast path. Once the instance exists, calls return without
            // synchronizing.
            if (instance == null) {
                synchronized(DataManager::class.java) {
                    // This second check is needed because two threads can both pass the outer
                    // check. The one that enters the lock second must not build another instance.
                    if (instance == null) {
                        instance = DataManager()
                    }
                }
            }
            return instance
        }
    }

    /**
     * 通讯录标签接口
     */
    object ContactLabel {
        /**
         * This path has no leading slash, while DELETE_LABEL and GET_LABEL_DETAIL do. The final
         * URL depends on how the caller joins it to a base address ending in "/".
         */
        var GET_USERLABEL_LIST: String = "teldatro-organize/userManagement/getUserTagsByUserId"
        var DELETE_LABEL: String = "/teldatro-organize/userManagement/deleteUserTags"
        var SAVE_LABEL: String = "teldatro-organize/userTag/saveUserTags"
        var GET_LABEL_DETAIL: String = "/teldatro-organize/userManagement/getUserTagDetail"

        /**
         * Unlike the var fields above, const vals are inlined into calling code at compile time.
         * Changing one has no effect on callers until they are recompiled, and it cannot be
         * reassigned at runtime.
         */
        const val DELETE_ENTERPRISETAG = "/teldatro-organize/departments/deleteEnterpriseTag"
        const val DELETE_USER_TARGET_TAG =
            "/teldatro-organize/enterpriseConfigureTag/deleteUserTargetTagsByTagId"
        /**
         * This is the same path as GET_LABEL_DETAIL, so both names reach one endpoint. Changing
         * one does not change the other.
         */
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
        /**
         * This department list path is on the same customerDept service as the group-id and
         * user-id lookups around it.
         */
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

        /**
         * This path differs from the one above: it looks up by top parent id
         * (getDictByTopParentId) rather than by direct parent id.
         */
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
        /**
         * This path is on the same reimbursement service as GET_ENABLE_INVOICE_RESERVE above.
         */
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

        /**
         * This is on the reimbursement service, alongside the settings list below.
         */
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


        /**
         * This is the update counterpart of POST_SAVE_RECORD_COST on the same recordCost service.
         */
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


        /**
         * This path is on the dynamic form application service.
         */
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
}
