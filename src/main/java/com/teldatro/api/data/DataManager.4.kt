package com.teldatro.api.data

/**
 * DataManager has no state of its own and only groups CruiseShop. CruiseShop is a nested object,
 * not an inner class, so it is reached as DataManager.CruiseShop without ever creating a
 * DataManager.
 */
class DataManager {

    /**
     * Every entry is a const val, so the compiler copies each string into the code that reads it.
     * After a value changes, every module that uses it must be rebuilt, or it keeps requesting the
     * old path. The values hold only a path, with no scheme, host or query string, so callers must
     * supply those.
     */
    object CruiseShop {
        const val GET_RECOMMEND_SHOPS = "teldatro-organize/departmentAndDevice/getNewRecommendShopList"
        const val GET_CHECK_DEVICE_TIME = "shopweb-check/checkTaskRecord/getDeviceByTaskRecordIdAndSceneId"
        const val GET_LIVE_CHECK_LOG_TASK = "shopweb-check/live-check-task-model/getLiveCheckLogByTaskId"
        const val GET_TASK_INFO = "shopweb-check/checkLog/getTaskInfo"
        /**
         * From here on, some paths start with "/" and some do not, even within one service. This
         * store-plan path has one, but GET_STORE_PLAN_TYPE's store-plan path does not. Whatever
         * joins a path to its base must treat both forms the same, or the two groups reach
         * different addresses. Give a new path the same form its neighbours in that service
         * already use.
         */
        const val GET_PLAN_LIST = "/store-plan/open/getPlanList"  //巡店计划列表
        const val GET_PLAN_LIVE_TASK_LIST = "/store-plan/open/getPlanByWindows"  //查询巡店计划日程列表
        const val GET_STORE_CRUISE_LIST = "/check-report/storeHome/getStoreCheckRecords"  //巡店门店列表
        const val GET_STORE_ISSUE_LIST = "/check-report/storeHome/getStorePerspectiveIssue"  //门店视角巡店问题列表
        const val GET_STORE_PERFORMANCE = "/check-report/storeHome/getStorePerformance"  //门店视角门店绩效
        const val GET_STORE_PLAN_TYPE = "store-plan/check/storePlan/getStorePlanByExpandId"  //根据SceneId/DepId获取巡店计划
        const val GET_DEP_CONTENT = "teldatro-organize/departmentConfigure/getDepContentByDepId"  //获取部门信息
        const val GET_STORE_PLAN_TASK_SHOP_LIST = "teldatro-organize/departmentAndDevice/getStorePlanTaskShopList"  //根据planId获取参与计划的门店

        /**
         * This one starts with "/", unlike most live-check-task-model paths around it. The note on
         * leading slashes above applies here too.
         */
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
        /**
         * The constant name leaves out the "V2" that the path ends with. Searching for the name
         * will not show which version is being called.
         */
        const val GET_CURRENT_LIVE_CHECK_SCORE = "shopweb-check/live-check-task-model/showLiveTaskScoreV2"  // 根据任务记录获取当前巡店分数

        const val GET_DETAILS_RULES = "shopweb-check/dbviewshop/getDetailedRules"  //根据门店id获明细规则
        const val GET_CHECK_USER_BY_ID = "shopweb-check/dbviewshop/getCheckUsersByDbViewShopId"  //根据门店id获取指定巡检人员
        const val GET_PARENT_TEMPLATE_ID = "shopweb-check/live-check-task-model/getParentViewShopByTemplateId"
        const val GET_CHECK_TEMPLATES_LIMIT = "shopweb-check/checkTemplate/getDataQueryVisibilityTemplate"  //获取有权限查看数据的巡检项
        const val GET_PARENT_SHOP_LIST = "shopweb-check/dbviewshop/getParentViewShopList"  // 获取父级巡检项
        const val GET_SUBITEMS_BY_ID = "shopweb-check/dbviewshop/getSubItemsByMainItemId"
        /**
         * GET_NEW_SHOP_CHECK_ITEM_EXPIRE_DAY is a different path, not an alias for this one. This
         * path is looked up by dbViewShopId, and that one by item id, so switching between them
         * changes which id the request must carry.
         */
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
        /**
         * This has a leading "/" while other live-check-task-model paths do not. Keep it as is
         * unless the base-joining logic handles both forms the same way.
         */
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
        /**
         * This is separate from GET_SHOP_CHECK_ITEM_EXPIRE_DAY. Its last segment asks for a
         * duration by item id rather than an expire time by dbViewShopId, so the two cannot be
         * swapped without changing the request.
         */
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
        /**
         * This also starts with "/" among live-check-task-model paths that mostly do not.
         */
        const val GET_TASK_SUBMITCC = "/shopweb-check/live-check-task-model/getTaskSubmitCc"  //抄送人列表
        const val GET_QUICK_PHRASES_BY_CHECK_TASK_ID = "shopweb-check/quickPhrasesConfig/getQuickPhrasesByCheckTaskId"  //根据任务id获取常用语

        const val GET_SINGLESCENE = "shopweb-check/checkTask/getSingleScene" //根据SceneId获取单个巡店时长
        const val GET_SCENES = "shopweb-check/checkTask/getScenesByTaskId" //根据taskId获取巡店记录最后添加的照片时间


        const val GET_PROBLEM_RECORD = "shopweb-check/problemTempRecord/get" //根据提交问题流水id获取问题处理过程
        const val DELETE_PENDING_PROBLEM = "shopweb-check/problem/delProblem" //删除提交问题
        const val GET_UNQUALIIFIED_DESCRIPTION = "shopweb-check/live-check-task-model/copyUnqualifiedDescription"  //复制常用语接口

        // AI事件
        const val GET_AI_EVENT_LIST = "aicheck-service/api/aicheck/taskLog/v1/queryAIEventLogList"
        /**
         * These taskLog paths share the aicheck-service/api/aicheck/taskLog/v1 prefix. Changing
         * the version segment for one does not move the others, because each string is stored in
         * full.
         */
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
         /**
          * This path goes to eventhub-control, not aicheck-service, even though it sits in the AI
          * event group. Grouping in this file does not tell you which service receives a request.
          */
         const val GET_AI_EVENT_PERMISSION =  "eventhub-control/device-event-overlay/event/onOff" //AI问题事件权限
         const val GET_DAILY_AI_EVENT_COUNT_BY_CHECK_ITEM = "aicheck-service/api/aicheck/logEvent/v1/getDailyEventCountByCheckItem"

         /**
          * This is another leading-"/" path among live-check-task-model entries. See the note on
          * leading slashes above.
          */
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
         /**
          * The path ends in "V2", but the constant name does not say so.
          */
         const val GET_SINGLE_PROBLEM = "shopweb-check/problem/getSingleProblemV2"
         /**
          * This holds the same string as GET_SINGLE_PROBLEM. The two constants are independent, so
          * editing one leaves callers of the other on the previous path.
          */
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
         /**
          * periodList and periodListV2 are separate endpoints that exist side by side. Moving a
          * caller from one constant to the other changes the request target, not just a name.
          */
         const val GET_FLOW_EVENT_PERIOD_V2 = "shopweb-passengerflow/aiCustomerflow/event/periodListV2" //事件段
         const val GET_FLOW_EVENT_SUMMARY = "shopweb-passengerflow/aiCustomerflow/event/summary" //事件统计
        /**
         * summary and summaryV2 are also separate endpoints. Choosing this constant over
         * GET_FLOW_EVENT_SUMMARY sends the request to a different path.
         */
        const val GET_FLOW_EVENT_SUMMARY_V2 = "shopweb-passengerflow/aiCustomerflow/event/summaryV2" //事件统计V2

        /**
         * This store-plan path and the next have no leading "/", while the store-plan paths in the
         * first group do. The rule about joining paths to a base applies to both.
         */
        const val CHECK_STORE_PLAN_REPEAT_SUBMIT = "store-plan/check/storePlan/checkStorePlanRepeatSubmit"
        const val GET_PLAN_TASK_NAME_LIST = "store-plan/check/storePlan/getStorePlanNameList" //计划名称列表
        const val CRUISE_PRESENTATION_LIST = "shopweb-check/report-message/getReportMessage"


        const val COMPLETE_STUDY = "shopweb-check/problem/reform" //学习完成
        /**
         * This starts with "/" while most shopweb-check/problem paths do not.
         */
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
    }


}
