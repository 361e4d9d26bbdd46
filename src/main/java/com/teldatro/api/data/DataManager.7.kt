package com.teldatro.api.data

/**
 * Groups relative endpoint paths by feature; it holds only string constants and no state of its
 * own.
 */
class DataManager {

    /**
     * const val here, so each path is a compile-time constant and can be used in annotation
     * arguments.
     */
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
        /**
         * Unlike the other groups these are var, not const val, so they can be reassigned at
         * runtime and cannot be used where Kotlin requires a compile-time constant, such as
         * annotation arguments.
         */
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
        /**
         * This path has no leading slash, unlike the rest of this object, so it is joined to a
         * base URL differently from its neighbours.
         */
        var GET_TODO_FINISH_STATE = "messagehub-manage/todoMessage/V2/countExtendTodoMessagesGroup"

    }

    object RewardPunishment {
        /**
         * Paths in this group have no leading slash, unlike OpenShop and Robot, so whatever joins
         * them to a base URL has to supply the separator itself.
         */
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
        /**
         * Holds the same path as GET_ENTERPRISE_ROBOT_ALGO_LIST; the two are separate constants,
         * so editing one does not update the other.
         */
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
        /**
         * Not interchangeable with UPDATE_ROBOT_MAP, which points at a different path.
         */
        const val POST_UPDATE_ROBOT_MAP = "/ai-check-robot/map/app/updateRobotMap"
        /**
         * Different endpoint from POST_UPDATE_ROBOT_MAP despite the similar name: this one is
         * under robot/, that one under map/app/.
         */
        const val UPDATE_ROBOT_MAP = "/ai-check-robot/robot/updateRobotMap"
        const val DELETE_ROBOT_OBJ_MAP = "/ai-check-robot/robot/deleteRobotObjMap"
        const val DELETE_ROBOT_PATH = "/ai-check-robot/map/path/deleteRobotPath"
        /**
         * Together with ROBOT_ALL_STATUS_WS_URL, holds only a path, with no scheme or host.
         */
        const val ROBOT_STATUS_WS_URL = "/ai-check-robot/webSocket"
        const val ROBOT_ALL_STATUS_WS_URL = "/ai-check-robot/getCurrentPosition"

        /**
         * Still compiles and can be referenced; callers only get a deprecation warning.
         */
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
        /**
         * The name says config, but the path is robot/getTimeZone; the list endpoint is under
         * config/.
         */
        const val POST_CONFIG_TIME_ZONE = "/ai-check-robot/robot/getTimeZone"
        const val POST_CONFIG_TIME_ZONE_LIST = "/ai-check-robot/config/getTimeZoneList"
        const val POST_CONFIG_TIME_ZONE_SET = "/ai-check-robot/robot/setTimeZone"

        /**
         * The path uses an underscore in query-detect_area while its neighbours use hyphens; it
         * must be kept exactly as written to keep the same path.
         */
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
        /**
         * Floor-scoped variant of POST_QUERY_STORE_MAP_BY_DEP_ID; the plain one stays for callers
         * that do not pass a floor.
         */
        const val POST_QUERY_STORE_MAP_BY_DEP_ID_V3 = "/ai-check-robot/map/app/queryStoreMapByDepIdAndFloor"
        const val GET_ROBOT_MAP_DOWN = "/ai-check-robot/robot/if-downloading-map"
        const val GET_FLOOR_LIST = "/ai-check-robot/map/floor/query-dep-floor"
        const val CREATE_FLOOR_LIST = "/ai-check-robot/map/floor/create-floor"
        const val GET_ABSOLUTE_PTZ_POSITION = "/ai-check-robot/robot/getAbsolPTZPosition"
        const val RENAME_ROBOT_TASK = "/ai-check-robot/task/renameTask"

        const val POST_SHORTAGE_SHORTAGE_DETAILS = "/ai-check-robot/data/shortage-details"
        const val POST_ROBOT_SHORTAGE_DAILY_STATS = "/ai-check-robot/data/shortage-daily-stats"
        const val CHECK_IF_HAVE_NEW_ROBOT_SIDE_MAP = "/ai-check-robot/map/app/checkIfHaveNewRobotSideMap"
        /**
         * Split across lines only for length; the string is still a single compile-time constant.
         */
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
        /**
         * Same description as GET_SELECT_SHELF_LIST but a different path, selectList rather than
         * select-list, so the two are not aliases.
         */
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
}
