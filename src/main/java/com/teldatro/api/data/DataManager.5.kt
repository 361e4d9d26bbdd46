package com.teldatro.api.data

/**
 * DataManager holds backend endpoint paths, grouped by feature in nested objects. Every value is a
 * const val, so the compiler copies it into each caller; after changing a value, the code that
 * uses it must be recompiled. None of these objects hold state.
 */
class DataManager {

    /**
     * These keys are private, so only code inside DataManager can read them.
     */
    companion object {
        private const val ID_APP = "app"
        private const val CREATE_USER_NAME = "createUserName"
        private const val FOLLOWER_ID = "followerId"
        private const val FOLLOWER_NAME = "followerName"
        private const val KEY_WORD = "keyWord"
        private const val REGISTRATION_ID = "registrationId"
        private const val GROUP_ID = "groupId"

    }

    /**
     * This group is organised by feature, not by backend service. Its paths sit under several
     * service prefixes: shopweb-check, check-report, aicheck-service, teldatro-organize,
     * shopweb-user, teldatro-privilege, dc-comment-server, open/paas and sis. Some paths begin with
     * "/" and some do not.
     */
    object CruiseShop {
        const val UPDATE_PROBLEM_TAG = "shopweb-check/tag/saveOrUpdate"
        const val TEMPLATE_USED_TODAY = "/shopweb-check/live-check-task-model/templateUsedToday"
        const val UPDATE_LIVE_CHECK_V1 = "/shopweb-check/live-check-task-model/updateCheckTask/v1"
        const val LABEL_EVENT_COUNT = "aicheck-service/api/aicheck/taskLog/v1/queryLabelTotalTimes"
        /**
         * INVITE_COORDINATE and REMOVE_COORDINATE share the coordinateInsp prefix. Only
         * INVITE_COORDINATE starts with "/".
         */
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

        const val GET_PLAN_LIST = "/shopweb-check/plans/information/list" //applicationFilter	ENUM(PUBLICITY,CHECK,FRANCHISEE)	宣传特供: PUBLICITY, 巡店: CHECK, 加盟:FRANCHISEE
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
        /**
         * This and GET_EMLOYEE_LEADER_INFO_API both end in employeeLeaderInfo. This one is under
         * checkTask and the other is under report, so they are two different endpoints.
         */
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
        /**
         * This path and SYNC_RECORD differ only by the trailing "/v1". They are separate
         * constants, so changing one leaves the other unchanged.
         */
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

        /**
         * All MUTUAL_* paths share "shopweb-check/mutual". The other variants add detail, cancel,
         * granted and applying after "propose".
         */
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

        /**
         * This is one of the two open/paas paths in the file; VERI_MODEL in GoodsMark is the
         * other.
         */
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
    /**
     * Display paths start with "/api/aicheck/", except GET_GOODS_LIST, which has no leading slash.
     */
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

    /**
     * Every DisplayComparison path is under "/api/aicheck/medicine/app/". The shelf actions
     * (fetchBatchNum, appeal, audit, clear, rePhoto, mark) sit one level deeper, under
     * problemShelf.
     */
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

    /**
     * This group mixes two path styles. Most are REST-style service paths, but the two NOTIFY_*
     * constants use the "service/<name>.action" form with no leading slash.
     */
    object DeviceInfos {
        const val DEPARTMENT_DEVICE_ERROR_LIST = "/teldatro-device/device-status/getDeptDevStaNumListNew"
        const val DEVICES_STATUS_LIST_4_APP = "teldatro-device/deviceStatusRecord/getDeviceLastSevenRecord"
        const val  NOTIFY_ALL_SHOP_OWNER = "service/notifyAllShopowner.action"
        const val  NOTIFY_ONE_SHOP_OWNER = "service/notifyOneShopowner.action"
        const val DEVICES_STATUS_TREND = "/teldatro-device/device-report/getDeviceStatusTrend"
        const val COUNT_DETAIL_LOGS = "/teldatro-log/loginLog/countDetailLogs"
    }

    object ElectronicTag {
        /**
         * This is the only constant in the file that carries a scheme, host and port. The other
         * ElectronicTag constants are bare paths that all start with "/wdz/".
         */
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
        /**
         * The v1 and v2 recognize and save paths are kept side by side as separate constants.
         * Switching a caller to v2 does not change anything that still uses v1.
         */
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
        /**
         * Unlike the rest of GoodsMark, VERI_MODEL is under "/open/paas", not aicheck-service.
         */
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
        /**
         * This holds the same path as GRAFFITI_ZNWG_CHILD_LIST. The two are separate constants, so
         * editing one does not change the other.
         */
        const val GRAFFITI_ZNWG_CHILD_LIST_PRE = "/teldatro-device-manage/iot/getWgChildList"
    }
}
