/*
 * Collects screen path strings as compile-time constants, grouped into nested objects by feature
 * area, with the outer object holding one extra plain string, TAG. Each path constant has two
 * segments, "/segment/Name", where the last segment is mostly a name ending in Activity. Nothing
 * here is computed or mutable. Callers read qualified names such as
 * RouterMap.Problem.ACTIVITY_URL_PROBLEM, and because every member is a const val, its text is
 * copied into each caller at compile time. Editing a value therefore only reaches code that is
 * rebuilt against this file. Some constant names repeat across nested objects with different
 * values, so the object qualifier decides which string a caller gets.
 */
package com.teldatro.common

/**
 * The object holds only const members. Reading any of them is resolved by the compiler, so no
 * instance setup or call order is involved, and the values can also serve as annotation arguments.
 */
object RouterMap {
     /**
      * TAG holds "app", but no path below is built from it. Strings such as "/app/HomeActivity"
      * spell the segment out in full, so changing TAG alters none of them.
      */
     const val TAG = "app"

    /**
     * 短视频
     */
    object ShortVideo {
        /**
         * The first segment is spelled two ways in this object: "/libshortvideo" here and
         * "/lib_short_video" in the next two constants. Code comparing these strings treats the
         * two prefixes as unrelated text.
         */
        const val SHORT_VIDEO = "/libshortvideo/ShortVideoActivity"
        const val ACTIVITY_VIDEO_MSG = "/lib_short_video/VideoMsgListActivity"
        const val ACTIVITY_RELEASE_VIDEO = "/lib_short_video/ReleaseVideoActivity"
    }


    /**
     * 视频管理
     */
    object Video {
        //视频轮播
        const val ACTIVITY_URL_VIDEO = "/lib_video/VideoActivity"

        //视频回播
        const val ACTIVITY_URL_REPLAY = "/lib_video/ReplayActivity"

        //视频分屏预览页
        const val ACTIVITY_URL_VIDEO_SPLIT = "/lib_video/VideoSplitActivity"

        //视频一键算法
        const val ACTIVITY_URL_VIDEO_SPLIT_ALL = "/lib_video/VideoSplitAllActivity"

    }

    /**
     * 扫码
     */
    object Scan {
        /**
         * Both scan paths share the "/lib_scan" segment but end in different names,
         * ScanCodeActivity and CaptureActivity. They are two distinct values, not two spellings of
         * one target.
         */
        const val ACTIVITY_SCAN_CODE = "/lib_scan/ScanCodeActivity"
        const val ACTIVITY_URL_CAPTURE = "/lib_scan/CaptureActivity"
    }


    /**
     * 媒体预览, 图片、视频预览
     */
    object MediaViewer {
        //图片、视频小图预览
        const val ACTIVITY_URL_PIC_VIDEO_PREVIEW = "/lib_media_viewer/PicVideoPreviewActivity"

        //图片、视频大图预览
        const val ACTIVITY_URL_IMAGE_VIDEO_DETAIL_ACTIVITY = "/lib_media_viewer/ImageVideoDetailActivity"

        //图片预览
        const val ACTIVITY_URL_IMAGE_DETAIL_VIEW = "/lib_media_viewer/ImageDetailViewActivity"

        //问题视图
        const val ACTIVITY_URL_PROBLEM_VIEW = "/lib_media_viewer/ImageProblemActivity"
    }


    /**
     * 公用文件附件阅读器
     */
    object AttachmentReader {
        //文件附件阅读器
        const val ACTIVITY_URL_MATERIAL_DETAIL = "/lib_attachment_reader/FileAttachmentReaderActivity"
        /**
         * OpenShop also declares a constant named ACTIVITY_URL_MATERIAL_DETAIL, with the value
         * "/lib_open_shop/OpenShopFileAttachmentReaderActivity". Importing that name from the
         * wrong object gives that string instead of the "/lib_attachment_reader" one defined here.
         */
        const val ACTIVITY_PATH_PREVIEW = "/lib_attachment_reader/DocumentPreviewActivity"
    }


    /**
     * 问题
     */
    object Problem {

        /**
         * Every Problem path uses "/libproblem" with no underscore, unlike "/lib_problem_audit" in
         * ProblemAudit and "/lib_ai_problem" in AiProblem. A new entry copied from a neighbouring
         * object's pattern would not share this prefix.
         */
        const val ACTIVITY_URL_PROBLEM_CHANGE = "/libproblem/ProblemChangeActivity"

        const val ACTIVITY_URL_UNREAD_PROBLEM = "/libproblem/UnreadProblemActivity"

        const val ACTIVITY_URL_PROBLEM = "/libproblem/ProblemActivity"

        const val ACTIVITY_URL_PROBLEM_TASK_MODEL = "/libproblem/ProblemTaskModelActivity"

        /**
         * The constant names here and on the next entry leave out the "New" that appears in their
         * values, ProblemRecheckNewActivity and ProblemDetailNewActivity. Search by value when
         * tracing which screen a constant reaches.
         */
        const val ACTIVITY_URL_PROBLEM_RECHECK = "/libproblem/ProblemRecheckNewActivity"

        const val ACTIVITY_URL_PROBLEM_DETAIL = "/libproblem/ProblemDetailNewActivity"

        const val ACTIVITY_URL_MERGE_PROBLEM = "/libproblem/MergeProblemActivity"

        const val ACTIVITY_URL_PROBLEM_CREATE = "/libproblem/ProblemCreateActivity"//快速创建问题界面

        const val ACTIVITY_URL_PROBLEM_DEFER_AUDIT_DETAIL = "/libproblem/ProblemDeferAuditDetailActivity"

        const val ACTIVITY_URL_PROBLEM_AUDIT = "/libproblem/ProblemDeferAuditActivity"

        const val ACTIVITY_URL_PROBLEM_CATEGORY = "/libproblem/ProblemCategoryActivity"//问题选择页

        const val ACTIVITY_URL_PROBLEM_CHECK_CATEGORY = "/libproblem/CheckCategoryActivity"//检查标准选择页

        const val ACTIVITY_URL_PROBLEM_PIC_MODIFY = "/libproblem/ProblemPicModifyActivity"//问题中修改单张图片

        const val ACTIVITY_URL_PROBLEM_PIC_SHOW = "/libproblem/ProblemPicShowActivity"//问题中展示单张图片

        /**
         * Despite the EDIT name, this value ends in ProblemQuickCreateActivity, while
         * ACTIVITY_URL_PROBLEM_CREATE ends in ProblemCreateActivity. The two constants are
         * different strings and cannot stand in for each other.
         */
        const val ACTIVITY_URL_PROBLEM_EDIT = "/libproblem/ProblemQuickCreateActivity"//快速创建问题界面

        /**
         * This path shares the "/libproblem" prefix even though its name does not mention
         * problems. Its group follows the string, not the constant name.
         */
        const val ACTIVITY_URL_DATA_DETAIL_LIST = "/libproblem/DataDetailListActivity"
    }

    /**
     * 巡店
     */
    object PatrolShop {
        /**
         * This problem-detail path sits under "/lib_patrol_shop", not "/libproblem".
         * Problem.ACTIVITY_URL_PROBLEM_DETAIL and this constant are separate values.
         */
        const val ACTIVITY_URL_ASSIST_PROBLEM_DETAIL = "/lib_patrol_shop/AssistProblemDetailActivity"

        const val ACTIVITY_URL_RECORD_EDIT = "/lib_patrol_shop/CruiseRecordEditActivity"

        const val ACTIVITY_URL_RECORD = "/lib_patrol_shop/CruiseRecordActivity"

        const val ACTIVITY_URL_CRUISE_APPENDIX = "/lib_patrol_shop/CruiseAppendixActivity"

        const val ACTIVITY_URL_CRUISE_APPENDIX_HISTORY = "/lib_patrol_shop/AppendixHistoryActivity"

        const val ACTIVITY_URL_UNREAD_CRUISE = "/lib_patrol_shop/UnReadCruisePresentationActivity"

        const val ACTIVITY_URL_CRUISE_TASK_RESULT = "/lib_patrol_shop/CruiseTaskResultActivity"

        const val ACTIVITY_URL_CRUISE_AUDIT = "/lib_patrol_shop/CruiseAuditActivity"

        const val ACTIVITY_URL_CRUISE_PRESENTATION_WEB_VIEW = "/lib_patrol_shop/CruisePresentationWebViewActivity"

        const val ACTIVITY_URL_CRUISE_PRESENTATION = "/lib_patrol_shop/CruisePresentationActivity"

        const val ACTIVITY_URL_CLOUD_WATCH = "/lib_patrol_shop/CloudWatchMsgActivity"

        const val ACTIVITY_URL_CRUISE_DISPALY_CENTER = "/lib_patrol_shop/DisplayCenterMsgActivity"

        /**
         * The value ends in CruiseShopTourActivityNew, with New after Activity.
         * ACTIVITY_URL_CRUISE_SHOP_TOUR ends in CruiseShopTourActivity. Both exist side by side,
         * so the constant a caller picks decides which of the two strings is used.
         */
        const val ACTIVITY_URL_CRUISE_SHOP_TOUR_NEW = "/lib_patrol_shop/CruiseShopTourActivityNew"

        /**
         * The V2 name maps to CruiseShopSignActivity, while ACTIVITY_URL_CRUISE_SHOP_TAKE_PHOTO
         * maps to CruiseShopTakePhotoActivity. The names suggest versions of one screen, but the
         * values share no last segment.
         */
        const val ACTIVITY_URL_CRUISE_SHOP_TAKE_PHOTO_V2 = "/lib_patrol_shop/CruiseShopSignActivity"

        const val ACTIVITY_URL_CRUISE_SELECT_TEMPLATE = "/lib_patrol_shop/CruiseSelectTemplateActivity"

        const val ACTIVITY_URL_CRUISE_HISTORY_MAP = "/lib_patrol_shop/CruiseHistoryMapActivity"

        const val ACTIVITY_URL_CRUISE_TEMPLATE = "/lib_patrol_shop/CruiseTemplateActivity"

        const val ACTIVITY_URL_CRUISE_SHOP_TOUR = "/lib_patrol_shop/CruiseShopTourActivity"

        const val ACTIVITY_URL_CRUISE_SHOP_TAKE_PHOTO = "/lib_patrol_shop/CruiseShopTakePhotoActivity"

        const val ACTIVITY_URL_CRUISE_STORE_PLAN_WEB = "/lib_patrol_shop/CruiseStorePlanWebActivity"

        const val ACTIVITY_URL_CRUISE_STORE_PLAN_LIST = "/lib_patrol_shop/CruiseStorePlanListActivity"

        const val ACTIVITY_URL_CRUISE_SHOP_HISTORY_PERSON_PATH_ACTIVITY = "/lib_patrol_shop/CruiseShopHistoryPersonPathActivity"

        const val ACTIVITY_URL_CRUISE_SHOP_HISTORY = "/lib_patrol_shop/CruiseShopHistoryActivity"

        /**
         * This value ends in CruiseVideoChangeActivity, and
         * ACTIVITY_URL_CRUISE_REMOTE_VIDEO_CHANGE ends in CruiseRemoteChangeActivity, without
         * "Video". Match against the exact string, not the name.
         */
        const val ACTIVITY_URL_CRUISE_VIDEO_CHANGE = "/lib_patrol_shop/CruiseVideoChangeActivity"

        const val ACTIVITY_URL_CRUISE_REMOTE_VIDEO_CHANGE = "/lib_patrol_shop/CruiseRemoteChangeActivity"

        const val ACTIVITY_URL_CHOOSE_CRUISE_TEMPLATE = "/lib_patrol_shop/CruiseChooseTemplateActivity"

        const val ACTIVITY_URL_CRUISE_SUBSCRIBE_TEMPLATE = "/lib_patrol_shop/CruiseShopSubscribeChangeActivity"

        const val ACTIVITY_URL_CRUISE_REPORT = "/lib_patrol_shop/CruiseReportActivity"

        const val ACTIVITY_URL_SHOP_CHOOSE = "/lib_patrol_shop/ShopChooseActivity"

        const val ACTIVITY_URL_CRUISE_TEMPDB_CHOOSE = "/lib_patrol_shop/CruiseTempdbChooseActivity"

        const val ACTIVITY_URL_CRUISE_OBJECTTYPE = "/lib_patrol_shop/CruiseObjectTypeActivity"

        const val ACTIVITY_URL_SHAKE_CHECK = "/lib_patrol_shop/ShakeCheckActivity"

        const val ACTIVITY_URL_CRUISE_SHOP_CHANGE = "/lib_patrol_shop/CruiseShopChangeActivity"

        const val ACTIVITY_URL_CRUISE_SHOP_UNION = "/lib_patrol_shop/CruiseShopUnionActivity"

        /**
         * SignNameActivity lives under "/lib_patrol_shop". It is unrelated by prefix to the
         * "/lib_sign" paths in SignModule.
         */
        const val ACTIVITY_URL_SIGN_NAME = "/lib_patrol_shop/SignNameActivity"


    }

    /**
     * All three store-home paths share "/lib_store_home". StoreManager, StoreChoose and
     * StoreListInfo below each use their own segment.
     */
    object StoreHome {
        //门店首页
        const val ACTIVITY_STORE_HOME = "/lib_store_home/StoreHomeActivity"

        //门店模块订阅
        const val ACTIVITY_STORE_MODULE_SUBSCRIBE = "/lib_store_home/StoreModuleSubscribeActivity"

        //门店文件管理
        const val ACTIVITY_STORE_FILE_MANAGE = "/lib_store_home/StoreFileManageActivity"

    }


    object StoreCredit {
        const val STORE_CREDIT_MAIN = "/lib_store_credit/StoreCreditMainActivity"

    }

    /**
     * 问题审核
     */
    object ProblemAudit {

        /**
         * The LIST name maps to DetectionRateActivity. Like the rest of ProblemAudit, it uses
         * "/lib_problem_audit", which differs from Problem's "/libproblem".
         */
        const val DETECTION_RATE_LIST = "/lib_problem_audit/DetectionRateActivity"

        const val WORK_AUDIT_DETAIL = "/lib_problem_audit/WorkAuditDetailActivity"

        //审核详情
        const val PROBLEM_AUDIT_DETAIL = "/lib_problem_audit/ProblemAuditDetailActivity"

        //问题审核消息
        const val PROBLEM_AUDIT_MSG = "/lib_problem_audit/ProblemAuditMsgActivity"

        //问题审核首页
        const val PROBLEM_AUDIT_LIST = "/lib_problem_audit/ProblemAuditActivity"
    }


    /**
     * All four task paths use "/lib_task". The calendar list resolves to
     * CalendarListNewSimpleActivity, which is a different string from
     * Shell.ACTIVITY_PENDING_CALENDAR under "/app".
     */
    object Task {

        //任務
        const val ACTIVITY_URL_TASK_AGENT = "/lib_task/TaskAgentActivity"

        //任務創建
        const val ACTIVITY_URL_TASK_CREATE = "/lib_task/TaskCreateActivity"

        //任務詳情
        const val ACTIVITY_URL_TASK_DETAIL = "/lib_task/TaskDetailActivity"

        //日程列表
        const val ACTIVITY_URL_CALENDAR_LIST = "/lib_task/CalendarListNewSimpleActivity"
    }

    /**
     * 门店商家对标
     */
    object ShopReportMarket {
        /**
         * The segment "/libshopreportmarket" has no underscores and differs from the "/shopreport"
         * segment used by ShopReport just below.
         */
        const val ACTIVITY_URL_MARKET_MAIN = "/libshopreportmarket/ShopReportMarketMainActivity"
    }


    /**
     * 门店报表系统
     */
    object ShopReport {

        /**
         * ShopReport uses "/shopreport", with neither the "lib" prefix nor underscores. The WEB
         * constant maps to ShopPaperWebActivity rather than a name containing "Report".
         */
        const val ACTIVITY_URL_SHOP_REPORT_WEB = "/shopreport/ShopPaperWebActivity"

        const val ACTIVITY_URL_SHOP_REPORT_MAIN = "/shopreport/ShopReportMainActivity"
    }
    /**
     * webview 系列页面
     */
    object WebViewRouter {

        //带有导航的webview
        const val ACTIVITY_URL_WEBVIEW_TOOLBAR = "/lib_base_webview/WebViewWithToolbarActivity"

        //没有导航栏的
        const val ACTIVITY_URL_WEBVIEW_NO_TOOL = "/lib_base_webview/WebNoToolBarActivity"

        //带有图片上传功能的
        const val ACTIVITY_URL_WEBVIEW_UP = "/lib_base_webview/UpLoadWebActivity"

        //带有自定义工具栏的
        const val ACTIVITY_URL_WEBVIEW_CUSTOM = "/lib_base_webview/WebViewCustomToolbarActivity"

        /**
         * The remaining web-view constants all keep the "/lib_base_webview" segment. Each one ends
         * in a different name, so each is a separate value.
         */
        const val ACTIVITY_URL_WEBVIEW_OTHER = "/lib_base_webview/WebOtherActivity"

        const val ACTIVITY_URL_WEBVIEW_REPORT = "/lib_base_webview/ReportActivity"

        const val ACTIVITY_AI_WEB_VIEW = "/lib_base_webview/AiWebviewActivity"

        /**
         * NewToolBarWebViewActivity is a different string from ACTIVITY_URL_WEBVIEW_TOOLBAR's
         * WebViewWithToolbarActivity. Both toolbar-style constants exist side by side.
         */
        const val ACTIVITY_NEW_URL_WEB_VIEW = "/lib_base_webview/NewToolBarWebViewActivity"

        /**
         * The training web view sits under "/lib_base_webview", not under the "/train" segment
         * used by the Train object.
         */
        const val ACTIVITY_URL_TRAIN_WEB_VIEW = "/lib_base_webview/TrainWebViewActivity"
    }


    /**
     * 供应链
     */
    object SupplyChain {
        //供应链首页
        const val SUPPLY_CHAIN_HOME = "/lib_supply_chain/SupplyChainHomeActivity"
    }


    /**
     * 联系人选择
     */
    object ContactChoose {
        const val ACTIVITY_URL_CONTACT_ADD = "/lib_contacts/ContactAddActivity"

        /**
         * The CHOOSE constant maps to ContactV2Activity. ChildRouteParent.ACTIVITY_CONTACT, under
         * "/app_contact", is a separate string.
         */
        const val ACTIVITY_URL_CONTACT_CHOOSE = "/lib_contacts/ContactV2Activity"

        const val ACTIVITY_URL_CONTACT_LABEL = "/lib_contacts/ContactLabelActivity"

        const val ACTIVITY_URL_ROLE_SELECT = "/lib_contacts/RoleSelectActivity"

        const val ACTIVITY_URL_SELF_CONTACT = "/lib_contacts/ContactSelfActivity"

        const val ACTIVITY_URL_USER_INFO = "/lib_contacts/UserInfoActivity"

        const val ACTIVITY_URL_USER_ROLE_LIST = "/lib_contacts/UserRoleListActivity"
    }

    /**
     * 报警
     */
    object Alarm {
        /**
         * Alarm paths use "/libalarm" with no underscore.
         */
        const val ACTIVITY_URL_UNREAD_ALARM = "/libalarm/UnreadAlarmActivity"

        const val ACTIVITY_URL_ALARM_LIST_CHANGE = "/libalarm/AlarmListChangeActivity"

    }

    /**
     * 签到
     */
    object SignModule {
        /**
         * SIGN_MAIN maps to SignModuleActivity. Shell's two attendance constants also use the
         * "/lib_sign" segment even though they are declared there.
         */
        const val SIGN_MAIN = "/lib_sign/SignModuleActivity"

        const val ACTIVITY_APPLICATION = "/lib_sign/MyApplicationsActivity"

        const val ACTIVITY_APPLICATION_DETAIL = "/lib_sign/ApplicationDetailActivity"

        const val ACTIVITY_APPLICATION_CONTENT = "/lib_sign/ApplicationContentActivity"

        const val ACTIVITY_SIGN_DETAIL = "/lib_sign/SignDetailInfoActivity"
    }

    object Pos {
        /**
         * All four Pos paths share "/lib_pos". Their trailing comments give the meaning of each,
         * and the values differ only in the last segment.
         */
        const val ACTIVITY_URL_POS_ENTRY = "/lib_pos/PosEntryActivity"//pos录入号

        const val ACTIVITY_URL_POS_ENTRY_EDIT = "/lib_pos/PosEntryEditActivity"//pos录入编辑

        const val ACTIVITY_URL_TICKET_LIST = "/lib_pos/TicketListActivity"//录单列表

        const val ACTIVITY_URL_TICKET_DETAIL = "/lib_pos/TicketDetailActivity"//录单详情


    }

    /**
     * 考勤排班
     */
    object AttendenceShift {

        /**
         * 排班
         */
        const val ACTIVITY_URL_SCHEDULING_MAIN = "/scheduling/SchedulingMainActivity"

        /**
         * 排班,web版本
         */
        const val ACTIVITY_URL_SCHEDULING_WEB = "/scheduling/SchedulingWebActivity"

        /**
         * 打开排班的我的考勤页面
         */
        const val ACTIVITY_URL_MY_ATTENDANCE_INFO = "/scheduling/SchedulingMyAttendanceInfoActivity"

        /**
         * 打开编辑班次页面
         */
        const val EDIT_SHIFT_ACTIVITY = "/scheduling/SchedulingCreateOrModifyShiftActivity"

        /**
         * 打开编辑考勤组页面
         */
        const val EDIT_ATTENDANCE_GROUP_ACTIVITY = "/scheduling/SchedulingCreateModifyAttendanceGroupActivity"
    }

    /**
     * 同业对比
     */
    object DisplayComparison {
        /**
         * DisplayComparison and DisplayThan carry the same doc text, but they are separate objects
         * with different segments, "/lib_display_comparison" and "/lib_display_than". Their
         * constants are not interchangeable.
         */
        const val DISPLAY_COMPARISON = "/lib_display_comparison/DisPlayTaskActivity"
    }

    /**
     * 同业对比
     */
    object DisplayThan {
        const val DISPLAY_THAN = "/lib_display_than/ThanMainActivity"
    }

    /**
     * 排队提醒
     */
    object QueueRemind {
        /**
         * The constant name refers to an AI trace task list, and the value matches it,
         * AiTraceTaskListActivity, under the "/lib_queue_remind" segment.
         */
        const val ACTIVITY_URL_AI_TRACE_TASK_LIST = "/lib_queue_remind/AiTraceTaskListActivity"
    }

    /**
     * 招商直营
     */
    object Franchisee {
        /**
         * FRANCHISEE_MANAGE uses "/lib_franchisee_contract", while the two clue paths use
         * "/lib_franchisee". Crm.ACTIVITY_URL_CRM_DETAIL also ends in ClueDetailActivity, but
         * under "/crm", so the strings differ. For example, "/lib_franchisee/ClueDetailActivity"
         * is not "/crm/ClueDetailActivity".
         */
        const val FRANCHISEE_MANAGE = "/lib_franchisee_contract/FranchiseeManageActivity"
        const val CLUE_DETAIL = "/lib_franchisee/ClueDetailActivity"
        const val CLUE_MANAGER = "/lib_franchisee/ClueManagerActivity"
    }

    /**
     * 效能分析
     */
    object DataStatistics {
        const val DATA_STATISTIC = "/lib_data_statistics/DataStatisticsActivity"
    }

    /**
     * crm系统
     */
    object Crm {
        /**
         * The NEW and older cost-centre constants differ only by the trailing "New" in the value,
         * CrmCostCenterActivityNew versus CrmCostCenterActivity.
         */
        const val ACTIVITY_URL_CRM_CRM_COST_CENTER_NEW = "/crm/CrmCostCenterActivityNew"//新crm线索管理

        const val ACTIVITY_URL_CRM_CRM_COST_CENTER = "/crm/CrmCostCenterActivity"//旧crm线索管理

        const val ACTIVITY_URL_CRM_DETAIL = "/crm/ClueDetailActivity"//线索详情

        /**
         * The name says CONTACT, but the value is CrmContractDetailActivityNew.
         */
        const val ACTIVITY_URL_CRM_CONTACT_DETAIL_NEW = "/crm/CrmContractDetailActivityNew"//新合同详情
        const val ACTIVITY_URL_CRM_PRE_DELIVERY_DETAIL = "/crm/CrmPreDeliveryDetailActivity"//预交付详情

    }

    /**
     * 工单列表
     */
    object WorkOrder {

        /**
         * ORDER_LIST_SELECT maps to SelectWOrderListActivity, while ORDER_SELECT maps to
         * SelectWOrderActivity. WorkOrderManager uses "/lib_work_order", a different segment from
         * the "/lib_crm_work_order" used throughout this object.
         */
        const val ORDER_LIST_SELECT = "/lib_crm_work_order/SelectWOrderListActivity"

        const val CRM_AI_INVOICE_LIST = "/lib_crm_work_order/CrmAiInvoiceListActivity"

        const val CRM_ADD_REIMBURSEMENT = "/lib_crm_work_order/CrmAddReimbursementActivity"

        const val DYNAMIC_FORM_DETAILS = "/lib_crm_work_order/DynamicFormDetailsActivity"

        const val DYNAMIC_FORM_ORDER_LIST = "/lib_crm_work_order/DynamicFormOrderListActivity"

        //工单品检详情
        const val ORDER_QUALITY_TESTING_DETAILS = "/lib_crm_work_order/OrderQualityTestingDetailsActivity"

        //工单品检列表
        const val ORDER_QUALITY_TESTING = "/lib_crm_work_order/WOrderQualityTestingActivity"

        //工单列表
        const val ORDER_LIST = "/lib_crm_work_order/OrderListActivity"

        //工单sumit
        const val ORDER_SUMIT = "/lib_crm_work_order/WOrderSubmitActivity"

        //工单详情
        const val ORDER_DETAILS = "/lib_crm_work_order/OrderDetailsActivity"

        //工单选择
        const val ORDER_SELECT = "/lib_crm_work_order/SelectWOrderActivity"

        //人力单据
        const val HR_FORM_MAIN = "/lib_crm_work_order/HrFormMainActivtiy"
    }

    /**
     * 工作组主页
     */
    object WorkGroup {

        /**
         * WorkGroup values mix WorkCircle and WorkGroup class-style names under one
         * "/lib_workgroup" segment. The topic detail, for instance, maps to
         * WorkGroupTopicDetailActivity.
         */
        const val ACTIVITY_URL_WORKCIRCLE_DATASUMMARIZE = "/lib_workgroup/WorkCircleDataSummarizeActivity"

        const val ACTIVITY_URL_WORKCIRCLE_TOPIC_DETAIL = "/lib_workgroup/WorkGroupTopicDetailActivity"

        //工作组详情
        const val ACTIVITY_URL_WORK_CIRCLE_DETAIL = "/lib_workgroup/WorkCircleDetailActivity"

        //工作组创建
        const val ACTIVITY_URL_WORK_CIRCLE_CREATE_NEW = "/lib_workgroup/WorkCircleCreateNewActivity"

        //可见成员选择
        const val ACTIVITY_URL_WORK_CIRCLE_VIEW_SELECT = "/lib_workgroup/WorkCircleViewSelectActivity"

        //工作组主页
        const val ACTIVITY_URL_WORK_CIRCLE = "/lib_workgroup/WorkGroupMainActivity"

        const val ACTIVITY_URL_PERSONAL_INFO = "/lib_workgroup/PersonalInfoActivity"
    }

    /**
     * 营销系列
     */
    object Mall {
        const val MALL_MAIN = "/lib_shopping_mall/MallMainActivity"
    }

    /**
     * 公众相册
     */
    object PictureCenter {
        /**
         * The name says PAPER, while the value ends in PicModifyPagerActivity.
         */
        const val ACTIVITY_URL_PIC_MODIFY_PAPER = "/lib_picture_center/PicModifyPagerActivity"
        const val ACTIVITY_URL_PICTURE_CENTER = "/lib_picture_center/PictureCenterHomeActivity"

        const val PIC_CENTER_ALBUM_DETAIL = "/lib_picture_center/PicCenterAlbumDetailActivity"
    }

    /**
     * 智控中心
     */
    object IntelligentControl {
        const val ACTIVITY_URL_INTELLIGENT_CONTROL = "/lib_intelligentcontrol/IntelligentDeviceListActivity"

    }

    /**
     * 房产相关
     */
    object RealProperty {

        /**
         * The names and values here use different words. MY_CLIENT maps to MyCustomerActivity,
         * SIGNED_CLIENT maps to ClosedDealActivity, and PERSONNEL_MANAGE maps to
         * PersonManagerActivity.
         */
        const val ACTIVITY_URL_MY_CLIENT = "/lib_realproperty/MyCustomerActivity"

        const val ACTIVITY_URL_PERSONNEL_MANAGE = "/lib_realproperty/PersonManagerActivity"

        const val ACTIVITY_URL_SIGNED_CLIENT = "/lib_realproperty/ClosedDealActivity"

        const val ACTIVITY_URL_REAL_PROPERTY = "/lib_realproperty/RealPropertyActivity"

        const val ACTIVITY_URL_WORK_STATUS_MGMT = "/lib_realproperty/WorkStatusManagerActivity"

    }


    object RewardPunishment {
        const val REWARD_PUNISHMENT = "/lib_reward_punishment/RewardPunishmentActivity"
        const val REWARD_PUNISHMENT_RECORD = "/lib_reward_punishment/RewardPunishmentRecordActivity"
        /**
         * The SOURCE constant maps to RPSourceSelectActivity. The first two reward-punishment
         * values spell the words out in full.
         */
        const val REWARD_PUNISHMENT_SOURCE = "/lib_reward_punishment/RPSourceSelectActivity"
    }


    /**
     * 基础设置
     */
    object BaseSetting {
        const val MOVE_ENTERPRISE_ACTIVITY = "/lib_base_setting/MoveEnterpriseActivity"

    }

    /**
     * 电子价签
     */
    object ElectronicTag {
        /**
         * TAG_MAIN and TAG_STORE_CHOOSE are unrelated to RouterMap.TAG. TAG_STORE_CHOOSE maps to
         * SwitchStoreActivity under "/lib_electronic_tag", not to StoreChoose's
         * "/lib_store_choose" path.
         */
        const val TAG_MAIN = "/lib_electronic_tag/TagMainActivity"
        const val TAG_STORE_CHOOSE = "/lib_electronic_tag/SwitchStoreActivity"
    }

    /**
     * DistributeOrder and DistributionCenter below are separate objects with separate segments,
     * "/lib_distribute_order" and "/lib_distribution_center".
     */
    object DistributeOrder {
        const val DISTRIBUTE_ORDER_MAIN = "/lib_distribute_order/DistributeOrderMainActivity"

    }

    object DistributionCenter {
        const val DISTRIBUTION_CENTER = "/lib_distribution_center/DistributionCenterActivity"

    }

    object AiProblem {
        const val ACTIVITY_UNREAD_AI_PROBLEM = "/lib_ai_problem/UnreadAiProblemActivity"

        const val ACTIVITY_URL_AI_PROBLEM = "/lib_ai_problem/AiProblemActivity"

        /**
         * The AI check constant maps to ProblemAiCheckDetailActivity under "/lib_ai_problem". It
         * is distinct from any "/libproblem" path.
         */
        const val ACTIVITY_AI_CHECK_PROBLEM = "/lib_ai_problem/ProblemAiCheckDetailActivity"


    }

    object LoginAuth {
        const val NOT_MAIN_DEVICE = "/lib_login_auth/NotMainDeviceActivity"
    }

    object CheckCenter {

        const val ACTIVITY_URL_CHECK_CENTER = "/lib_checkcenter/CheckCenterActivity"

        const val ACTIVITY_URL_UNREAD_CHECK_CENTER = "/lib_checkcenter/UnreadCheckCenterActivity"

        const val ACTIVITY_URL_PRESET_UPLOAD = "/lib_checkcenter/PresetUploadActivity"

        /**
         * The PONIT name maps to PresetUploadPointsActivity.
         */
        const val ACTIVITY_URL_PRESET_UPLOAD_PONIT = "/lib_checkcenter/PresetUploadPointsActivity"

        /**
         * ACTIVITY_URL_SENCE maps to SenceActivity, while the next constant maps to
         * CenterSceneActivity. The two scene-related values share only the "/lib_checkcenter"
         * segment.
         */
        const val ACTIVITY_URL_SENCE = "/lib_checkcenter/SenceActivity"
        const val ACTIVITY_URL_CHECK_CENTER_SCENERY = "/lib_checkcenter/CenterSceneActivity"
    }
    /**
     * Most Robot paths use "/lib_robot". QUICK_START_AI_FLOW_ACTIVITY and QUICK_START_ACTIVITY use
     * "/lib_quick_start" instead, even though they are declared here.
     */
    object Robot {

        const val ROBOT_CHOOSE_DEVICE = "/lib_robot/RobotChooseDeviceActivity"

        const val ROBOT_HOME = "/lib_robot/RobotHomeActivity"

        const val ROBOT_TASK = "/lib_robot/RobotTaskActivity"

        const val ROBOT_TASK_RECORD = "/lib_robot/TaskRecordActivity"

        const val ROBOT_TASK_RECORD_DETAIL = "/lib_robot/TaskRecordDetailActivity"

        const val ROBOT_MAP_EDIT = "/lib_robot/MapEditActivity"

        /**
         * The UNBIND name maps to DelDeviceActivity.
         */
        const val ROBOT_UNBIND = "/lib_robot/DelDeviceActivity"

        const val ROBOT_SETTINGS_GUI = "/lib_robot/GuiSettingsActivity"

        const val ROBOT_SETTINGS_CHARGE = "/lib_robot/ChargeSettingsActivity"

        const val ROBOT_RANGE_EDIT = "/lib_robot/EditFlowRangeActivity"

        /**
         * This value ends in TaskRecordAnalysisActivity. ANALYSIS_OF_ROBOT_SHORTAGE maps to
         * AnalysisOfRobotShortageActivity, so the two names sound alike but address different
         * strings.
         */
        const val SINGLE_TASK_ANALYSIS_OF_ROBOT_SHORTAGE = "/lib_robot/TaskRecordAnalysisActivity"

        /**
         * The name describes empty-space detection, while the value ends in
         * ShelfSpaceRecordDetailActivity.
         */
        const val SHELF_EMPTY_SPACE_DETECTION_VIEW = "/lib_robot/ShelfSpaceRecordDetailActivity"

        const val ANALYSIS_OF_ROBOT_SHORTAGE = "/lib_robot/AnalysisOfRobotShortageActivity"

        const val ROBOT_SHELF_MANAGEMENT = "/lib_robot/ShelfManagementActivity"

        const val QUICK_START_AI_FLOW_ACTIVITY = "/lib_quick_start/QuickStartAiFlowActivity"

        const val EDIT_TIME_ACTIVITY = "/lib_robot/EditTimeActivity"

        const val ROBOT_SETTINGS_POINT_POS = "/lib_robot/SettingsPointPositionActivity"

        const val QUICK_START_ACTIVITY = "/lib_quick_start/QuickStartActivity"

        /**
         * Despite the QUICK_START prefix, this value uses "/lib_robot", not "/lib_quick_start"
         * like the other two quick-start constants.
         */
        const val QUICK_START_CREATE_TASK_BY_VIDEO_PAGE = "/lib_robot/CreateTaskByVideoPageActivity"

        const val ROBOT_PHOTO = "/lib_robot/RobotPhotoActivity"

        const val VIDEO_AND_ROBOT_SETTINGS = "/lib_robot/VideoAndRobotSettingsActivity"

        const val ROBOT_VIDEO_PLAY_CONTROL = "/lib_robot/RobotVideoPlayControlActivity"

        const val ROBOT_WELCOME_GUESTS = "/lib_robot/WelcomeGuestsActivity"

        const val ROBOT_WELCOME_GUESTS_POINT_SETTINGS = "/lib_robot/WelcomeGuestsPointSettingsActivity"

        const val CREATE_TASK_V2_ACTIVITY = "/lib_robot/CreateTaskV2Activity"

        const val ROBOT_DEVICE_UPDATE = "/lib_robot/RobotDeviceUpdateActivity"

        /**
         * EditMapWithControlActivity is a different value from ROBOT_MAP_EDIT's MapEditActivity.
         * Both map-editing constants exist.
         */
        const val EDIT_MAP_WITH_CONTROL = "/lib_robot/EditMapWithControlActivity"

        /**
         * aicall聊天界面
         */
        const val CLAW_CHAT_ACTIVITY = "/lib_robot/ClawChatActivity"
    }


    /**
     * 报告订阅
     */
    object AiReport {
        const val REPORT_SUBSCRIPTION_ACTIVITY = "/lib_ai_report/ReportSubscriptionActivity"

    }

    object GoodsTrain {
        const val GOODS_TRAIN_ACTIVITY = "/lib_goods_train/GoodsTrainMainActivity"
    }

    /**
     * 关于我们
     */
    object AboutUs {
        /**
         * The about-us path sits under "/lib_home".
         */
        const val ACTIVITY_ABOUT_US = "/lib_home/AboutUsActivity"

    }

    object MysteryShopping {
        const val MYSTERY_MESSAGE_LIST = "/lib_mysteryshopping/MysteryMessageShoppingActivity"
    }

    object StoreManager {
        const val STORE_MANAGER_ACTIVITY = "/lib_store_manager/StoreManagerActivity"
    }

    object OrderManage {
        const val SALE_ORDER = "/lib_order_manage/SaleOrderManageActivity"

        const val SALE_ORDER_DETAIL = "/lib_order_manage/SaleOrderDetailActivity"
    }

    object CustomerManager {
        const val CUSTOMER_MANAGER = "/lib_customer_manager/CustomerManagerActivity"
    }

    object MemberManage {
        const val ACTIVITY_URL_MEMBER_MANAGE = "/lib_member_manage/MemberShipManagerActivity"
    }

    object AiHotel {
        /**
         * The value's last segment is the generic MainActivity. Only the "/lib_ai_check" segment
         * sets it apart from any other MainActivity name.
         */
        const val CHECK_ENTRY_ACTIVITY = "/lib_ai_check/MainActivity"
    }

    object MemberStatement {
        const val ACTIVITY_URL_STATEMENT = "/lib_member_statement/MemberShipStatementActivity"
    }

    object ZeroPage {
        const val ZERO_PAGE_HOME = "/lib_zero_page/ZeroPageHomeActivity"
    }

    object SalesTop {
        const val SALES_TOP_MAIN = "/lib_sales_top/SalesTopMainActivity"
    }

    object Xinfa {
        /**
         * Both Xinfa paths share "/lib_xinfa" and differ in the last segment, device list versus
         * message list.
         */
        const val XINFA_DEVICE_LIST = "/lib_xinfa/XinfaDeviceListActivity"
        const val XINFA_MESSAGE_LIST = "/lib_xinfa/XinfaMessageListActivity"
    }

    object StockoutWarn {
        const val STOCKOUT_WARN_ACTIVITY = "/lib_stockout_warn/StockoutWarnActivity"
    }

    /**
     * These values use lowercase, underscore-joined last segments instead of class-style names.
     * ACTIVITY_CONTACT uses the "/app_contact" segment rather than "/app".
     */
    object ChildRouteParent {
        const val CHILD_ROUTE = "/app/child_route_parent"

        const val ACTIVITY_FILL_STORE_INFO = "/app/fill_store_info"

        const val DEMO_CHILD_ROUTE = "/app/demo_child_route_parent"

        const val ACTIVITY_CONTACT = "/app_contact/activity_contact"
    }

    object OpenShop {
        //主页
        const val OPEN_SHOP_MAIN = "/lib_open_shop/OpenShopMainActivity"
        //月度计划
        const val OPEN_SHOP_PLAN = "/lib_open_shop/ShopOpenMonthTargetPlanActivity"
        //历史开工
        const val OPEN_SHOP_MORE = "/lib_open_shop/ShopOpenMoreShopActivity"
        //数据统计
        const val OPEN_SHOP_STATISTIC = "/lib_open_shop/StatisticDataActivity"
        //简单模式任务
        const val OPEN_SHOP_SIMPLE_MODE_TASK = "/lib_open_shop/SimpleModeTaskProcessActivity"
        //简单模式任务详情
        const val OPEN_SHOP_SIMPLE_MODE_TASK_DETAIL = "/lib_open_shop/SimpleModeTaskDetailActivity"
        //开店消息
        const val ACTIVITY_URL_OPEN_SHOP_MESSAGE = "/lib_open_shop/OpenShopMessageActivity"
        //文件
        const val ACTIVITY_URL_MATERIAL_DETAIL = "/lib_open_shop/OpenShopFileAttachmentReaderActivity"
        //文件管理
        const val ACTIVITY_URL_OPEN_SHOP_STORE_DOCUMENT = "/lib_open_shop/StoreOpenShopDocumentActivity"
    }

    /**
     * The constant names repeat OpenShop's OPEN_SHOP_ wording with a _NEW_PRODUCT suffix. All
     * values point under "/lib_new_product", so none equals an OpenShop string.
     */
    object NewProduct {
        //主页
        const val OPEN_SHOP_MAIN_NEW_PRODUCT = "/lib_new_product/NewProductMainActivity"
        //数据统计
        const val OPEN_SHOP_STATISTIC_NEW_PRODUCT = "/lib_new_product/NewProductStatisticDataActivity"
        //简单模式任务
        const val OPEN_SHOP_SIMPLE_MODE_TASK_NEW_PRODUCT = "/lib_new_product/NewProductSimpleModeTaskProcessActivity"
        //简单模式任务详情
        const val OPEN_SHOP_SIMPLE_MODE_TASK_DETAIL_NEW_PRODUCT = "/lib_new_product/NewProductSimpleModeTaskDetailActivity"
        //新品消息
        const val ACTIVITY_URL_OPEN_SHOP_MESSAGE_NEW_PRODUCT = "/lib_new_product/NewProductMessageActivity"
        //文件管理
        const val ACTIVITY_URL_OPEN_SHOP_STORE_DOCUMENT_NEW_PRODUCT = "/lib_new_product/StoreNewProductDocumentActivity"
    }

    /**
     * The segment is "/lib_good_mark", singular, while the object name is GoodsMark.
     */
    object GoodsMark {
        const val GOODS_LIB_ACTIVITY = "/lib_good_mark/GoodsLibActivity"

        const val GOODS_MARK_ACTIVITY = "/lib_good_mark/CameraMarkActivity"

        const val GOODS_MARK_RECOGNIZE_ACTIVITY = "/lib_good_mark/CameraMarkRecognizeActivity"

    }

    object StoreChoose {
        //门店树
        const val ACTIVITY_URL_STORE_CHOOSE = "/lib_store_choose/StoreChooseActivity"
        //门店标签
        const val ACTIVITY_URL_TAG_LIST = "/lib_store_choose/StoreTagListActivity"
        //部门
        const val ACTIVITY_URL_DEPT_SELECT = "/lib_store_choose/DeptSelectActivity"
        //组织
        const val ACTIVITY_URL_ORG_SELECT = "/lib_store_choose/StoreOrgActivity"
        //上传凭证
        const val ACTIVITY_URL_STORE_RENT_RECORDS = "/lib_store_choose/UploadVoucherActivity"

        /**
         * STORE_EXPIRE maps to MsgStoreExpireActivity under "/lib_store_choose".
         */
        const val ACTIVITY_URL_STORE_EXPIRE = "/lib_store_choose/MsgStoreExpireActivity"
    }

    /**
     * CERTIFICATE_CHANGE maps to CertificatesRecordActivity. Train.ACTIVITY_URL_CERTIFICATE_HOME
     * and ACTIVITY_CERTIFICATE_DETAIL live under "/train" and are separate values from these
     * "/lib_certificates" paths.
     */
    object Certificates {
        const val CERTIFICATE_MSG = "/lib_certificates/CertificateMSGActivity"
        const val CERTIFICATE_OVERTIME_RECORD = "/lib_certificates/CertificatesOverTimeRecordActivity"
        const val CERTIFICATE_CHANGE = "/lib_certificates/CertificatesRecordActivity"
        const val CERTIFICATE_DETAIL = "/lib_certificates/CertificateDetailActivity"
        const val CERTIFICATE_PERSON_CREATE = "/lib_certificates/CertificateCreateActivity"
        const val CERTIFICATE_PERSON_INFO = "/lib_certificates/PersonCertificateListAdapter"
    }


    /**
     * The segment "/StoreList" starts with a capital letter, and string equality is
     * case-sensitive, so "/storelist/..." would not match.
     */
    object StoreListInfo {
        const val ALL_STORE_CAMERA_ACTIVITY = "/StoreList/AllStoreCameraActivity"
        const val STORE_VIDEO_LIST_ACTIVITY = "/StoreList/StoreVideoListActivity"
    }

    /**
     * Shell.ACTIVITY_ABNORMAL_FLOW_LIST, under "/app", is unrelated by prefix to these
     * "/lib_abnormal" paths.
     */
    object Abnormal {
        const val ABNORMAL = "/lib_abnormal/AbnormalOrderNewActivity"
        const val ABNORMAL_PUSH = "/lib_abnormal/AbnormalPushActivity"
    }

    /**
     * All three paths under this object use the "/lib_graffiti" segment.
     */
    object TYZK {
        const val DEVICE_HOME = "/lib_graffiti/DeviceHomeActivity"
        const val DEVICE_INFO = "/lib_graffiti/TempertureInforActivity"
        const val WARN_RECORD = "/lib_graffiti/WarnRecordActivity"
    }

    object DataBoard {
        const val LOGIN_DETAIL_ACTIVITY = "/lib_data_board/LoginDetailsNewActivity"
    }

    /**
     * Most Shell paths use "/app". Some use other segments: the mutual-inspection detail uses
     * "/lib_patrol_shop", the chat constants use "/im", and the two attendance constants use
     * "/lib_sign".
     */
    object Shell {

        const val ACTIVITY_SHOP_FRAGMENT = "/app/ShopFragmentActivity"

        const val ACTIVITY_CHOOSE_COUNTRY = "/app/ChooseCountryActivity"

        const val ACTIVITY_BIND_CHANGE_PHONE = "/app/BindChangePhoneActivity"

        const val ACTIVITY_MY_PROFILE_SETTING = "/app/MyProfileSettingActivity"

        const val ACTIVITY_CONVERSATION = "/app/ConversationActivity"

        const val ACTIVITY_SHOP_POSITION = "/app/ShopPositionActivity"

        const val ACTIVITY_PRIVILEGE_MANAGE = "/app/PrivilegeManageActivity"

        const val ACTIVITY_HAND_CAPTURE_TASK = "/app/HandCaptureTaskActivity"

        const val ACTIVITY_SIMPLE_HOME_WEBVIEW = "/app/SimpleHomeWebviewActivity"

        const val ACTIVITY_MUTUAL_PROPOSE_DETAIL = "/lib_patrol_shop/MutualInspectionDetailActivity"

        const val ACTIVITY_PROPOSE_MESSAGE = "/app/ProposeMessageActivity"

        const val ACTIVITY_PENDING_CALENDAR = "/app/PendingCalendarActivity"

        const val ACTIVITY_ABNORMAL_FLOW_LIST = "/app/MessageAbnormalFlowActivity"

        const val ACTIVITY_URL_DEVICE_SETTING = "/app/DeviceSettingActivity"

        const val ACTIVITY_URL_DEVICE_REGISTER = "/app/DeviceRegisterActivity"

        /**
         * The trailing 2 is part of the value, DeviceSettingActivity2, so this is a different
         * string from ACTIVITY_URL_DEVICE_SETTING.
         */
        const val ACTIVITY_URL_DEVICE_SETTING2 = "/app/DeviceSettingActivity2"

        const val ACTIVITY_URL_SHOP_SCENE = "/app/ShopSceneListActivity"

        const val ACTIVITY_URL_ACCOUNT_SECURITY = "/app/AcountAndSecurityActivity"

        const val ACTIVITY_URL_VIDEO_RECORD_TIME = "/app/VideoRecordTimeActivity"

        const val ACTIVITY_URL_SHOP_SETTING = "/app/ShopSettingActivity"

        const val ACTIVITY_URL_CLIP_IMAGE = "/app/ClipImageActivity"

        const val ACTIVITY_URL_IM_SHARE = "/app/ImShareActivity"

        const val ACTIVITY_URL_LOGIN = "/app/LoginActivity"

        /**
         * HomeOldActivity and HomeActivity, held by Activity_URL_HOME below, are separate values.
         */
        const val ACTIVITY_URL_HOME_OLD = "/app/HomeOldActivity"

        /**
         * The customer-chat constant maps to SessionActivity1 under "/im", next to
         * CustomerGptActivity and ImChatActivity in the same segment.
         */
        const val ACTIVITY_URL_CUSTOMER_CHAT = "/im/SessionActivity1"

        const val ACTIVITY_URL_CUSTOMER_CHAT_GPT = "/im/CustomerGptActivity"

        /**
         * This name and Activity_URL_HOME use mixed case. Kotlin identifiers are case-sensitive,
         * so they must be referenced exactly as declared.
         */
        const val Activity_URL_IM = "/im/ImChatActivity"

        const val Activity_URL_HOME = "/app/HomeActivity"

        const val ACTIVITY_URL_DEVICE_MANAGER = "/app/DeviceManagerActivity"

        const val ACTIVITY_URL_MEMBER_SHIP_IMAGE_VIEW = "/app/MemberShipImageViewActivity"

        const val ACTIVITY_URL_DEVICE_LIST = "/app/DeviceListV2Activity"

        const val ACTIVITY_URL_ATTENDANCE_DETAILS = "/lib_sign/AttendanceNewDetailsActivity"

        const val ACTIVITY_URL_ATTENDANCE_NEW_STATISTIC = "/lib_sign/AttendanceNewStatisticsActivity"

        const val ACTIVITY_URL_MINE_IM = "/app/MineImActivity"


    }

    /**
     * All Train paths use "/train", and several names differ from their values. GRADE_MAIN maps to
     * MapMainActivity, MORE_CLASSIFY maps to MaterialMainActivity, and CODE_OFFLINE maps to
     * ScanSignConfirmActivity.
     */
    object Train {

        const val ACTIVITY_URL_TRAIN_TASK_MAIN = "/train/StudyTaskMainActivity"
        const val ACTIVITY_URL_MORE_LIVE = "/train/MoreLiveActivity"
        const val ACTIVITY_URL_SURVEY_CENTER = "/train/SurveyCenterActivity"
        const val ACTIVITY_URL_GRADE_MAIN = "/train/MapMainActivity"
        const val ACTIVITY_URL_JOB_WORK_UPLOAD = "/train/JobWorkUploadActivity"
        const val ACTIVITY_URL_DOWNLOAD = "/train/FormatMaterialDownloadActivity"
        const val ACTIVITY_URL_OFFLINE_CACHE = "/train/OfflineCacheListActivity"
        const val ACTIVITY_CODE_OFFLINE = "/train/ScanSignConfirmActivity"
        const val ACTIVITY_URL_MATERIAL_INFO_DETAIL_NEW = "/train/MaterialInfoActivity"
        const val ACTIVITY_URL_CERTIFICATE_HOME = "/train/MyCertificateActivity"
        const val ACTIVITY_CERTIFICATE_DETAIL = "/train/MyCertificateDetailActivity"
        const val ACTIVITY_NO_POWER_MATERIAL_DETAIL = "/train/MaterialAuthorityJudgmentActivity"
        const val ACTIVITY_URL_MORE_CLASSIFY = "/train/MaterialMainActivity"
        /**
         * The LEVEL variants add a "Level" prefix to the class segment. TRAINING_ACTIVITY_LEVEL
         * maps to LevelMapSchemeActivity, while ACTIVITY_URL_TRAINING_ACTIVITY maps to
         * MapSchemeActivity.
         */
        const val ACTIVITY_URL_TRAINING_ACTIVITY_LEVEL = "/train/LevelMapSchemeActivity"
        /**
         * Likewise, TALENT_DEVELOPMENT_LEVEL maps to LevelMapPathRouteActivity, while
         * ACTIVITY_URL_TALENT_DEVELOPMENT maps to MapPathRouteActivity.
         */
        const val ACTIVITY_URL_TALENT_DEVELOPMENT_LEVEL = "/train/LevelMapPathRouteActivity"
        const val ACTIVITY_TRAIN_DETAIL = "/train/TrainPlanDetailActivity"

        const val ACTIVITY_URL_TRAINING_ACTIVITY = "/train/MapSchemeActivity"
        const val ACTIVITY_PROJECT_DETAIL = "/train/StudyProjectDetailActivity"
        const val ACTIVITY_MAP_TASK_DETAIL = "/train/PostMapDetailTaskActivity"
        const val ACTIVITY_MAP_TASK_LIST = "/train/PostMapDetailActivity"
        const val ACTIVITY_URL_COURSE_CACHE_SELECT = "/train/CourseCacheSelectActivity"
        const val ACTIVITY_URL_COURSE_DOWNLOAD = "/train/CourseDownloadActivity"
        /**
         * The AI_LEARN name maps to AiChatActivity under "/train". Robot.CLAW_CHAT_ACTIVITY is a
         * separate chat path under "/lib_robot".
         */
        const val ACTIVITY_URL_AI_LEARN = "/train/AiChatActivity"

        const val ACTIVITY_URL_TALENT_DEVELOPMENT = "/train/MapPathRouteActivity"
        //口播任务界面
        const val ACTIVITY_URL_AI_MAIN = "/train/OralTaskMainTempActivity"
        //口播任务列表
        const val ACTIVITY_URL_ORAL_TASK_LIST = "/train/OralTaskListNewActivity"
        const val ACTIVITY_URL_MINE_LEARN = "/train/TrainMineStudyActivity"
        const val ACTIVITY_URL_KNOELEDGE = "/train/KnowledgeActivity"
        const val ACTIVITY_URL_LIVE_DETAIL = "/train/LiveInfoActivity"
        const val ACTIVITY_URL_LIVE_CENTER = "/train/LiveCenterActivity"
        /**
         * This barcode scan path stays under "/train", not under Scan's "/lib_scan".
         */
        const val ACTIVITY_URL_MULTIPLE_SCAN_GOODS = "/train/MultipleBarcodeScanActivity"
        /**
         * The record constant maps to OralTaskHistoryRecordTempActivity.
         */
        const val ACTIVITY_URL_ORAL_RECORD = "/train/OralTaskHistoryRecordTempActivity"
    }

    /**
     * 视频指导
     */
    object VideoGuidance {
        const val GUIDANCE_DETAIL = "/lib_video_guidance/VideoGuidanceNewActivity"
        const val GUIDANCE_LOGIN = "/lib_video_guidance/GuidanceLoginActivity"
        const val GUIDANCE_MAIN = "/lib_video_guidance/GuidanceMainActivity"
    }

    /**
     * The list uses "/lib_work_order", while the detail uses "/lib_create_order".
     * SmartShop.ACTIVITY_URL_CREATE_ORDER shares that second segment.
     */
    object WorkOrderManager {
        const val ACTIVITY_WORK_ORDER_MANAGER = "/lib_work_order/WorkOrderListActivity"
        const val ACTIVITY_WORK_ORDER_DETAIL = "/lib_create_order/WorkOrderDetailActivity"
    }

    object SmartShop {
        /**
         * Three SmartShop paths use "/lib_electronic_control_engineer". ACTIVITY_URL_CREATE_ORDER
         * uses "/lib_create_order".
         */
        const val ACTIVITY_URL_STATION_DETAIL = "/lib_electronic_control_engineer/StationDetailActivity"
        const val ACTIVITY_URL_PRE_SCREENING = "/lib_electronic_control_engineer/PreScreeningInfoActivity"
        const val ACTIVITY_URL_CREATE_ORDER = "/lib_create_order/CreateOrderActivity"
        const val ACTIVITY_URL_ELECTRONIC_CONTROL_ENGINEER = "/lib_electronic_control_engineer/ElectronicControlActivity"

    }
}
