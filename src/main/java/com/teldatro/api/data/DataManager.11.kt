package com.teldatro.api.data

import androidx.annotation.Keep

/***
* No delete no Modify!
*/
@Keep
class DataManager {

    /**
     * ZeroPage paths are mutable vars, not consts, so any code can reassign them at run time, and
     * every later read sees the new path. Because they are not compile-time constants they also
     * cannot be used as annotation arguments. All of them start with "/" and share the
     * "/teldatro-community/" prefix, so moving that service means editing each entry.
     */
    object ZeroPage {

        var GET_ACCOUNT_INFO: String = "/teldatro-community/account/getAccountInfo"
        /**
         * Like every ZeroPage entry, this can be reassigned. Code that caches the string keeps the
         * value it read at that moment.
         */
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

    /**
     * Every entry in Urls is a compile-time const. Kotlin copies the string into each caller when
     * that caller is compiled, so after changing a value, any module that reads it must be rebuilt
     * or it keeps sending the old path. Paths are stored exactly as written: some begin with "/"
     * and most do not. How the caller joins them to a host decides the final address, so adding or
     * removing a leading slash changes which URL is requested.
     */
    object Urls {
        /**
         * Holds the same path as SAVE_PHONEBOOK further down. The two constants are independent,
         * so editing one leaves the other as it was.
         */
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

        /**
         * This is the only smart-workshop path here that starts with "/". The leading slash is
         * part of the stored value, so it is sent as written.
         */
        const val PAHT_QUERY_ALL_STATIONHISTORY = "/shopweb-smart-workshop/workshop-order/workshopOrderRecord"  //查询所有的工站历史记录：

        const val DETELE_WORKSHOPSTATION = "shopweb-smart-workshop/location/delLocation"  //删除工位

        const val DETELE_WORKSHOPLASTSTOCK = "shopweb-smart-workshop/lastStock/dellastStock"  //删除物料

        const val EDIT_WORKSHOPLASTSTOCK = "shopweb-smart-workshop/lastStock/editLastStock"  //修改物料
        const val UNCARRY = "shopweb-smart-workshop/workshop-order/unCarry"  //取消搬运
        const val PULL_WORKSHOP_NOTICE_LIST = "shopweb-smart-workshop/workshop-order/OrderListByUid"  //拉取通知列表--->智慧工坊首页数据
        /**
         * Holds the same path as STATION_DETAIL_INFO_QUERY. Callers of either name hit the same
         * endpoint only while both strings stay equal.
         */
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
        /**
         * Holds the same path as UPLOAD_PIC. Changing one does not change the other.
         */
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

        /**
         * The version appears as a trailing "/v1" segment here. Most other versioned paths carry
         * it in the middle, as in "api/.../v1/...".
         */
        const val ADD_INVESTEGATION = "shopweb-investigation/mobile/investigation/addInvestigation/v1"

        /**
         * Starts with "/api/", while the other "api/" paths such as EXPORT_PDF and
         * ADD_MEAL_TIME_TASK_BY_ACTIVITY have no leading slash.
         */
        const val UPDATE_CASHIER_TASK = "/api/business/quartz/cashierTask/v1/updateCashierTask"


        const val ONTROL_ROBOT = "teldatro-momo/robot/control"

        const val MOBILE_STATISTICS = "mobile/statistics"
        const val PASS_LOGIN = "login/passLogin"
        const val ROBOT_MAP_QUERY = "robot/querymap"
        /**
         * Holds the same value as ROBOT_IMAGERECOGNITION. Keep them in step if this path ever
         * changes.
         */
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
        /**
         * The ".do" suffix is part of the path and must stay on the value.
         */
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

        /**
         * Starts with "/" and an "api/" segment, unlike the upload paths under fileOperation
         * above.
         */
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

        /**
         * Most of the device paths from here down to SET_DEVCIE_TIMER_RECORD start with "/", but
         * SET_ENCODE_PARAM and SET_DEVICE_THUMBNAIL do not. Keep each one as written rather than
         * making them match.
         */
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

        /**
         * Same string as TASK.GET_USER_DEP_BASE. The two are separate constants and must be edited
         * together.
         */
        public const val GET_USER_DEP_BASE_NEW = "/teldatro-organize/userOrganize/getUserDepPathByOneUserId"

        public const val SAVE_PHONEBOOK = "teldatro-organize/enterpriseTag/savePhonebook"


        public const val HANG_UP =  "customer/call/hangUp"
        /**
         * Starts with "/", while HANG_UP under the same "customer/call/" prefix does not.
         */
        public const val ANSWER_RECEIVED = "/customer/call/answerReceived"


        /**
         * Same string as TASK.GET_TASK_FORM_LIST. The two are separate constants and must be
         * edited together.
         */
        public const val GET_TASK_FORM_LIST_BY_ENTERPRISEID = "teldatro-approval-process/process/getGroupAndFormByCategory"
        public const val POST_TASK_CONFIRM_RAED_BY_REPORT_ID = "task/taskModule/v2/confirmReadByReportId"

        /**
         * This is a single top-level segment with no service prefix, unlike every other entry.
         */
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

}
