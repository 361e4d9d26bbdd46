package com.teldatro.api.data

/**
 * Holds no state. The nested objects act as namespaces, so paths are read as
 * DataManager.Audit.AUDIT without creating a DataManager.
 */
class DataManager {

    // 审核模块
    object Audit {
        /**
         * Each const val is a compile-time constant inlined into every call site, so a changed
         * path reaches only code compiled against the new value.
         */
        const val GETAUDITLIST = "/api/aicheck/execution/record/v1/getAuditList"  //获取审核消息接口
        const val GETAUDITDETAIL = "/api/aicheck/execution/record/v1/getAuditDetailById" //获取审核消息详情接口
        const val AUDIT = "/api/aicheck/execution/record/v1/audit" //审核接口
        const val MISDETECT = "/api/aicheck/execution/record/v1/misdetect" //误检接口
        /**
         * Unlike the paths above it, this one and several below have no leading slash. Keep each
         * value exactly as written, because the code that uses it decides how it joins the base
         * address.
         */
        const val LEVELTREE = "api/aicheck/execution/record/v1/getLevelTree" //获取岗位责任人接口
        const val GET_CHECK_ITEM = "api/aicheck/dashboard/v1/check/item" //获取巡检项
        const val GET_APPLICATION_LABEL = "api/aicheck/execution/record/v1/getApplicationByLabel" //查询当前企业下,应用意图
        const val GET_REMIND_USER = "api/aicheck/execution/record/v1/getRemindUserList" //查询提醒人

        /**
         * Returns only messages that are neither audited nor released by the system, which makes
         * it narrower than GETAUDITLIST.
         */
        const val GETAUDITMSGLIST = "/api/aicheck/execution/record/v1/getAICheckAuditMessageList" //只要未被审核、系统释放的消息列表
        const val SCENE_NOT_APPLICABLE = "api/aicheck/execution/record/v1/sceneNotApplicable" //场景不适用
        const val AUDITDELETE = "/api/aicheck/execution/record/v1/ai/check/delete" //消息删除接口
        const val GETREMINDLIST = "/api/aicheck/execution/record/v1/pageRemindList" //提醒列表接口
        const val GETCONFIG = "api/aicheck/notice/v1/getConfig" //消息配置查询接口
        const val SAVECONFIG = "api/aicheck/notice/v1/saveConfig" //消息配置保存接口
        const val GETAPPLICATIONLIST = "/api/aicheck/execution/record/v1/getApplicationList" //审核消息应用列表查询
        /**
         * The statistics paths use v2 of the notice service, while GETCONFIG and SAVECONFIG above
         * stay on v1.
         */
        const val GETSTATISTIC = "api/aicheck/notice/v2/pageStatistic" //消息统计结果查询版本v2
        const val GETSTATISTICDETAIL = "api/aicheck/notice/v2/pageStatisticDetail" //消息统计结果详情

        //巡检工单
        const val GETSWAPPLICATIONLIST="/api/aicheck/workshop/v1/getSWApplicationList"
        /**
         * The workshop paths sit under /api/aicheck/workshop, not under the execution/record
         * prefix used by the other constants in this object.
         */
        const val GETAUDITWORKSHOPLIST="/api/aicheck/workshop/v1/getAbnormalList"
        const val GETAUDITWORKSHOPDETAIL="/api/aicheck/workshop/v1/getAbnormalDetailById"
        /**
         * Differs from MISDETECT only in the workshop segment. The two paths reach different
         * endpoints and are not interchangeable.
         */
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
        /**
         * The only path in this object under eventhub-control. It does not share a service prefix
         * with its neighbours.
         */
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
        /**
         * Trailing semicolons are optional in Kotlin and do not change the value.
         */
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
        /**
         * Shares its prefix with GET_USERS_COUNT above, but unlike that path it has no leading
         * slash.
         */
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
        /**
         * The V2 segment is upper-case and must keep that casing.
         */
        const val GET_TODAY_TODO_MESSAGES = "messagehub-manage/todoMessage/V2/todayTodoMessages"
        //企业合并
        const val WITHDRAW_ENTERPRISE = "teldatro-organize/enterprise/withdrawEnterprise";
        const val MOVE_ENTERPRISE = "teldatro-organize/enterprise/requestEnterpriseMerge";
        const val GET_INVITE_CODE_INFO = "teldatro-organize/enterprise/getEnterpriseMergeInvitationInfo";
        //首页配置
        const val GET_USER_HOME_MODULES = "teldatro-privilege/app-home-module/getUserModules";
        /**
         * This holds the same path as GET_USER_HOME_MODULES. They are separate constants, so
         * editing one leaves users of the other on the old value.
         */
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
        /**
         * Shares the flowInstanceMessages prefix with READ_APPROVE_MESSAGE but names the separate
         * readTodoMessage endpoint.
         */
        const val READ_APPROVE_READ_TODO_MESSAGE = "/teldatro-approval-flow/flowInstanceMessages/readTodoMessage";
        const val GET_APPROVE_MESSAGE_LIST = "/teldatro-approval-flow/flowInstanceMessages/list";
        /**
         * Unlike the other approval paths, this one targets component-approval-flow rather than
         * teldatro-approval-flow, and it has no leading slash.
         */
        const val GET_PENDING_COUNT = "component-approval-flow/flowInstance/countPendingActions";
    }
}
