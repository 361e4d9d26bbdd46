package com.teldatro.common

// Nested holder objects and interfaces of string and int constants for privileges,
// problems, QA, request states, results, robots, sales orders, SDK keys, scenes,
// services, sharing, shops, signing, snapshots, speech identification and store
// home subscriptions.
object Constants {
    /**
     * Each value equals its constant's name, so renaming a constant must leave its string
     * unchanged or privilege checks that match by string stop matching.
     */
    object Privilege {
        // 工单新增任务
        const val TASK_CREATE = "TASK_CREATE"

        // 借阅模式  新增任务
        const val TASK_CREATE_READING = "TASK_CREATE_READING"

        // 巡查模式 新增任务
        const val TASK_CREATE_PERSONNEL = "TASK_CREATE_PERSONNEL"

        // 门店任务
        const val TASK_CREATE_STORE = "TASK_CREATE_STORE"

        // 点击图标是否有任务
        const val TRAFFIC_FLOW = "TRAFFIC_FLOW"

        // 工单执行经营
        const val TASK_DATA_SUM_REPORT = "TASK_DATA_SUM_REPORT"

        // 修改工单任务
        const val TASK_MODIFY = "TASK_MODIFY"

        //           复制任务
        const val TASK_COPY = "TASK_COPY"

        // 任务撤回
        const val TASK_WITHDRAW = "TASK_WITHDRAW"

        //  转执行
        const val TASK_TRANSFER_TO_EXECUTION = "TASK_TRANSFER_TO_EXECUTION"

        //        过程照片上传
        const val TASK_PHOTO = "TASK_PHOTO"

        //        成果照片上传
        const val TASK_PERFORM_PHOTO = "TASK_PERFORM_PHOTO"

        // 分享
        const val TASK_SHARE = "TASK_SHARE"

        // 删除评论
        const val TASK_DELETE_COMMENT = "TASK_DELETE_COMMENT"

        // 在用户管理中显示      意识拜访
        const val TRAINING_LIVE = "TRAINING_LIVE"

        // 在用户管理中显示      每日学习
        const val TRAINING_AUDIT_MANAGEMENT = "TRAINING_AUDIT_MANAGEMENT"

        // 在用户管理中显示      统计管理：轨迹数据
        const val TRACK = "TRACK"

        const val TRACK_POS_REPORT = "TRACK_POS_REPORT"
        const val TRACK_STORAGE_REPORT = "TRACK_STORAGE_REPORT"
        const val TRACK_VALIDITY_PERIOD_REPORT = "TRACK_VALIDITY_PERIOD_REPORT"

        // 统计管理：客流统计
        const val VIDEO = "VIDEO"

        // 在用户管理中显示      统计管理：视频巡检
        const val WORKSHOP_MONITOR = "WORKSHOP_MONITOR"

        // 在首页右上角显示     三方设备托管
        const val THIRD_DEVICE_HOSTING = "THIRD_DEVICE_HOSTING"

        // 在首页右上角显示     三方设备托管-开发者
        const val THIRD_DEVICE_HOSTING_LC_DEVELOPER = "THIRD_DEVICE_HOSTING_LC_DEVELOPER"

        // 首页右上角展示不走动检测
        const val XUNGENG = "XUNGENG"

        // 在用户管理中显示       传单管理
        const val XIAOYIN = "XIAOYIN"

        // 工具管理-客户端-手表管理；手表管理下的泛微修改员工接口权限（账户管理、角色管理）
        const val WATCH_MANAGEMENT = "WATCH_MANAGEMENT"

        // 手表，手环定位配置权限【手表管理-上班打出，或员工考勤-非正常-考勤】
        const val WATCH_POSITION_CONFIGURATION = "WATCH_POSITION_CONFIGURATION"

        // 在用户管理中显示       巡检管理-巡检配置
        const val VIDEO_CONFIG = "VIDEO_CONFIG"

        // 抓拍管理-客户端-抓拍历史
        const val VIDEO_SNAPSHOT = "VIDEO_SNAPSHOT"

        // 巡检管理-任务管理
        const val XUNGENG_MANAGE = "XUNGENG_MANAGE"

        // 巡检管理-巡检管理
        const val VIDEO_OPERATE = "VIDEO_OPERATE"

        // 工单设置->用户管理->语音采集审核
        const val VOICE_ACQUISITION_REVIEW = "VOICE_ACQUISITION_REVIEW"

        // 工单设置->对讲设置
        const val VOICE_INTERCOM = "VOICE_INTERCOM"

        // 工单设置->工单类型配置->语音类型工单
        const val VOICE_OPTION = "VOICE_OPTION"

        // 客户端-加盟商
        const val VIEW_FRANCHISEE = "VIEW_FRANCHISEE"
        const val UPDATE_FRANCHISEE = "UPDATE_FRANCHISEE"
        const val USER_CHANGE_HISTORY = "USER_CHANGE_HISTORY" // 用户变更历史

        // 首页 - 客户端
        const val TO_BE_AUDITED_OR_MODIFIED = "TO_BE_AUDITED_OR_MODIFIED" // 待审核修改

        // 客户端-根据页面埋点权限显示
        const val XINFA = "XINFA"//心法
        const val XINFA_CONFIG = "XINFA_CONFIG"
        const val XINFA_TASK_MANAGEMENT = "XINFA_TASK_MANAGEMENT"
        const val XIAOYIN_MANAGE_TASK_MANAGE = "XIAOYIN_MANAGE_TASK_MANAGE"//传单管理

        const val USER_MANAGE_MY_MANUAL = "USER_MANAGE_MY_MANUAL"

        // 手机号
        const val USER_MANAGE_ADD_USER = "USER_MANAGE_ADD_USER" // 用户管理新增人员按钮  新增人员时手机号是否允许完全可见
        const val USER_MANAGE_VIEW_USER = "USER_MANAGE_VIEW_USER" // 查看用户
        const val USER_MANAGE_DELETE_USER = "USER_MANAGE_DELETE_USER" // 删除用户
        const val USER_MANAGE_EDIT_USER = "USER_MANAGE_EDIT_USER" // 编辑用户
        const val USER_MANAGE_DIMISSION_USER = "USER_MANAGE_DIMISSION_USER" // 离职用户
        const val USER_MANAGE_FROZEN_USER = "USER_MANAGE_FROZEN_USER" // 冻结用户
        const val USER_MANAGE_ENABLE_ADDRESS_BOOK = "USER_MANAGE_ENABLE_ADDRESS_BOOK" // 是否显示通讯录入口
        const val VIEW_PERSONNEL_MANAGEMENT = "VIEW_PERSONNEL_MANAGEMENT" // 通讯录管理菜单管理权限
        const val VIEW_PERSONNEL_MANAGEMENT_CHANGE_STATUS = "VIEW_PERSONNEL_MANAGEMENT_CHANGE_STATUS" // 通讯录管理改变人员状态
        // call 加盟商职工
        const val VIEW_FRANCHISEE_EMPLOYEE = "VIEW_FRANCHISEE_EMPLOYEE"
        const val UPDATE_FRANCHISEE_EMPLOYEE = "UPDATE_FRANCHISEE_EMPLOYEE"
    }


    object SharedPreference {
        //朋友圈
        const val WORKCIRCLE_SHARED_PREFERENCE = "workcircle_shared_preference"
    }

    interface ShareTypeName {
        /**
         * Since these sit in the companion of an interface, they are read as
         * Constants.ShareTypeName.PROBLEM, the same way as the constants in the nested objects.
         */
        companion object {
            const val PROBLEM = "Problem"
            const val WECHAT = "WeChat"
            const val QQ = "QQ"
            const val WEIBO = "Weibo"
            const val WECHAT_FRIEND = "WeChatFriend"
            const val DINGTALK = "DingTalk"
            const val IM = "IM"
            const val WORKCIRCLE = "WorkCircle"
        }
    }

    /** 即时服务 */
    object Service {
        /**
         * These ints are codes, not an ordered range: 6 to 13 are spread across unrelated events.
         * WIFI_DIS_ABLE (13) and WIFI_TURN_OFF (8) share a description but are distinct codes, so
         * both have to be handled.
         */
        const val LOCATION_PERMISSION = 10                      //定位是否可用
        const val AIR_PLANE_ON = 6                              //飞行模式被开启
        const val NETWORK_TURN_OFF = 7                          //关闭移动网络
        const val WIFI_DIS_ABLE = 13                            //关闭wifi
        const val WIFI_TURN_OFF = 8                             //关闭wifi
        const val PHONE_SHUTDOWN = 9                            //手机被关机
        const val END_PROCESS = 11                              //应用进程被结束
        const val END_PROCESS_SYSTEM = 12                       //系统结束进程
        /**
         * This is the one String in an object of int codes, so it can't be compared with or stored
         * alongside the event codes above.
         */
        const val SERVICE_CYCLE_REPORT = "SERVICE_CYCLE_REPORT" //推送广播接收
    }

    /**老调用打开拍摄的类型*/
    object SnapshotType {
        /**
         * SnapshotType and SnapshotTypeResult both use 0 to 3, so a value must be read against the
         * object it was sent as: 1 is an update type here and a success in the result object.
         */
        const val SNAPSHOT = 0               //抓拍拍摄
        const val SIGN_INFO_UPDATE_TYPE1 = 1 //上班拍摄修改最新时间
        const val SIGN_INFO_UPDATE_TYPE2 = 2 //下班拍摄修改最新时间
        const val SHUT_SNAPSHOT = 3           //直接关闭拍摄
    }

    /**
     * 打开拍照回调结果类型
     */
    object SnapshotTypeResult {
        //开始拍照
        const val SIGN_START = 0

        // 拍照成功
        const val SIGN_SUCCESS = 1

        // 拍照失败
        const val SIGN_FAIL = 2
    }

    /**各个签到类型，非正常签到*/
    object SignType {
        const val TYPE_NORMAL = 1               //正常的签到
        const val TYPE_LATE = 2                 //迟到
        const val TYPE_LEAVE_EARLY = 3          //早退
        const val TYPE_NO_WORK = 4              //旷工
        const val TYPE_WORK_OUTSIDE = 5         //外勤应用申请之后的
        const val TYPE_WORK_OUTSIDE_NEED_APPLY = 6   //外勤需要申请
        const val TYPE_BUSINESS_TRAVEL = 7 //出差应用申请之后的
        const val TYPE_BUSINESS_TRAVEL_NEED_APPLY = 8  //出差需要申请
        const val TYPE_NO_SIGN = 9                  //没签到状态
        /**
         * SING_FACE shares the value 1 with TYPE_NORMAL and belongs to a different field, so a
         * check like `type == SING_FACE` also matches a normal sign-in.
         */
        const val SING_FACE = 1                     // 人脸识别签到
    }

    //签到班次状态提示
    object ShiftSignShowStatus {
        /**
         * Only 0 to 3 are declared. The 4 to 6 listed below exist only as comments, so matching on
         * these constants alone won't catch them.
         */
        const val NO_ATTENDANCE = 0   //无排班时不展示状态
        const val NORMAL_SIGN = 1   //非旷工的所有状态（正常，迟到，早退）
        const val ERROR_SIGN = 2   //缺卡 //签退未打卡  ---- 旷工
        const val REST_SIGN = 3   //休息
        //4 请假
        //5 出差
        //6 外出
    }

    /**
     * 签到状态提示
     */
    object SignStatus {
        const val SIGN_IN = 1   //签到
        const val SIGN_OUT = 2  //签退
    }

    /**
     * 门店测试的店铺状态
     */
    object ShopStatusType {
        const val NORMAL = 0
        const val EXPIRED = 1
        /**
         * Per the existing note, renewal is allowed only in this state. NORMAL (0) and EXPIRED (1)
         * do not allow it.
         */
        const val BEING_EXPIRED = 2//大于20或者到期前7天 可续费，其它不能续费
    }

    /**正常签到需要比对左移的距离分界线*/
    object SignRule {
        /**
         * This object holds three independent groups (display level 0..3, description style 0..2,
         * apply flag 0/1) that reuse the same numbers. APPLY_NEED is 0 and APPLY_NONE is 1, so a 0
         * or missing value reads as needing an application.
         */
        const val ALL = 0              //所有层面的数据都显示
        const val NONE = 1             //不显示人员详情
        const val STATISTICS = 2       //只显示统计数据
        const val DETAIL = 3           //人员详情
        const val DESCRIBET_LABEL_TEXT = 0//描述，标签，文字
        const val DESCRIBET_TEXT = 1    //描述，文字
        const val DESCRIBET_LABEL = 2  //描述，标签
        const val APPLY_NONE = 1       //无申请
        const val APPLY_NEED = 0       //需要申请
    }

    //公告信息
    object ShopPaper {
        const val REQUEST_RESULT_CODE_SPREAD = 100
        const val TRANSIT_DATA_SPREAD = "transit_data_spread"
        const val CONTENT_KEY = "content"
    }

    /**
     * 销售单
     */
    interface SALE_ORDER {
        /**
         * Several values repeat inside this object: REQUEST_CODE and success are both 1001,
         * RESULT_OK and failed are both 1002. Compare a value only against constants from the same
         * group, or a request code will pass as a success.
         */
        companion object {
            const val REQUEST_CODE = 1001
            const val RESULT_OK = 1002
            const val BUNDLE_KEY_ORDER_ID = "order_id"
            const val success = 1001
            const val failed = 1002

            /**
             * 订单提货方式
             */
            const val PICK_TODAY = 0
            /**
             * PICK_TODAY/PICK_TOMORROW and PICK_OTHER/PICK_SELF are two separate choices that
             * reuse 0 and 1, so a stored 1 means tomorrow or self-pickup depending on which field
             * it came from.
             */
            const val PICK_TOMORROW = 1
            const val PICK_SELF = 1
            const val PICK_OTHER = 0

            /**
             * 订单支付方式
             */
            const val PAY_WECHAT = 0
            const val PAY_ALI = 1
            const val PAY_SCAN = 2


            /**
             * Order states run 1, 2, 3, 5, 6, 7, 8 with no 4, so code that steps through the
             * states by adding one will hit a number this object doesn't name.
             */
            const val OEDER_NO_PAY = 1                  //订单待支付
            const val ORDER_PAYED_WAIT_CONFIRM = 2      //订单待确认
            const val CONFIRM_PAYED = 3                 //确认支付
            const val SENDED_OR_PICKABLE = 5            //订单待自取
            const val FINISHED = 6                      //订单完成
            const val NOT_AVALIABLE = 7                 //订单作废
            const val ORDER_CLOSE = 8                 //订单关闭
        }

        /**
         * 判断用户是否需要走销售模式
         */
        interface USER_KEY {
            companion object {
                const val USER_ROLE_ID = "role_id"
                const val USER_NICK = "user_nick"
                const val YUNJI_USER = "yunji_user"
                const val USER_INFO = "user_info"
                const val USER_DEPID = "dep_id"
                const val USER_ID = "user_id"
                const val USER_TOKEN = "user_token"

                // 销售模块key
                const val USER_HAS_SALE_MODULE = "moudle_privilige"
            }
        }
    }

    object RequestState {
        /**
         * 请求结果的码
         */
        const val BEFORE_REQUEST = 0
        const val RESULT_SUCCESS = 1
        const val RESULT_FAILED = 2
        const val RESULT_ERR_TRANSFORM_INFO = 3
    }

    object SpeechIdentify {
        const val DEVICE = "DEVICE"
        const val DEVICE_ID = "DEVICE_ID"
        const val DEVICE_NAME = "DEVICE_NAME"
        const val DEVICE_BEAN = "DEVICE_BEAN"
        const val DEVICE_SAVE = "DEVICE_SAVE"
    }

    /**焦点拆分判断类型*/
    object QA {
        const val BRAND = 0
        const val PROBLEM = 1
        const val IMAGE = 2
    }

    object Result {
        const val DUPLICATE = "DUPLICATE"   //重复
        const val INVALID_PARAMETER = "INVALID_PARAMETER "
        const val ok = "ok"
    }

    /** 图片工单审核类型 */
    object ProblemAudit {
        const val AUDIT = 0
        const val COMPLETE_AUDIT = 1
        const val ALL = 2
    }

    /**群设置界面*/
    object ProfileSettingMoreAction {
        const val ADD_PEOPLE = 0
        const val KICK_PEOPLE = 1
    }

    object SDK_KEY {
        /**
         * 错误日志上报平台
         */
        /**
         * bugly key
         */
        const val BUGLY_APP_ID = "YOUR_BUGLY_APP_ID"
        /**
         * LBX bugly key
         */
        const val LBX_BUGLY_APP_ID = "YOUR_LBX_BUGLY_APP_ID"
    }

    object Scene {
        const val APPLY = 0
        const val PERSON_UPLOAD = 1
        const val NOFIT = 2
    }

    /**
     * 问题菜单界面参数
     */
    object Problem {
        /**
         * The name FROM_TYPE_QUICK_SHOT carries the value "QUICK_SHOT", but FROM_TYPE_QUICK
         * carries "VIDEO_ACTIVITY". Receivers must compare against these constants, not against
         * strings guessed from the names.
         */
        const val FROM_TYPE_QUICK_SHOT = "QUICK_SHOT"//从手机拍摄
        const val FROM_TYPE_QUICK = "VIDEO_ACTIVITY"//从视频拍摄

        /**
         * The numbers 2, 3, 4 and 6 tag how a problem was created, and SOURCE_TYPE_ALARM below
         * adds 7. Any new source needs a number not already used here.
         */
        const val SOURCE_TYPE_SHAKE = 2    //   手机摇一摇
        const val SOURCE_TYPE_SNAPSHOT = 3 //   手机拍照
        const val SOURCE_TYPE_CREATE = 4   //   手机创建
        const val SOURCE_TYPE_QUICK = 6    //   视频拍摄创建

        /**
         * 告警管理上报的参数
         */
        const val SOURCE_TYPE_ALARM = 7    //告警

        const val INTENT_SOURCE_TYPE = "INTENT_SOURCE_TYPE"
        const val INTENT_SOURCE_FROM = "INTENT_SOURCE_FROM"

        const val INTENT_FLAG = "INTENT_FLAG"
        const val INTENT_IMAGE_URL = "INTENT_IMAGE_URL"
        const val INTENT_IMAGE_POS = "INTENT_IMAGE_POS"
        const val INTENT_ENABLE_DELETE = "INTENT_ENABLE_DELETE"
        //向优化接入设备页面传递标签信息
        const val INTENT_TAG_LIST = "INTENT_TAG_LIST "

        const val DATASTORE_PROBLEM_MODE = "DATASTORE_PROBLEM_MODE"
    }

    /**
     * 机器人相关页面参数
     */
    object Robot {
        const val COME_FORM = "COME_FORM"
        const val CURRENT_FLOOR = "CURRENT_FLOOR"
        const val DEP_ID = "DEP_ID"
        const val DETECT_AREA_INFO = "DETECT_AREA_INFO"
        /**
         * Robot.DEVICE_ID and SpeechIdentify.DEVICE_ID are the same string, so putting both into
         * one Bundle or Intent makes the later value overwrite the earlier one.
         */
        const val DEVICE_ID = "DEVICE_ID"
        const val DEVICE_ID_FUN = "DEVICE_ID_FUN"
        const val FLOOR_NAME = "FLOOR_NAME"
        const val MAP_ALGORITHM = "MAP_ALGORITHM"
        const val MAP_ID = "MAP_ID"
        const val MAP_NAME = "MAP_NAME"
        const val MAP_OBJ_ID = "MAP_OBJ_ID"
        const val MAP_TYPE = "MAP_TYPE"
        const val MAP_URL = "MAP_URL"
        const val QR_CODE_JSON = "QR_CODE_JSON"
        /**
         * The three request codes differ only in the last digit, 2024000 to 2024002. A new robot
         * screen result needs a code outside this run to avoid being routed to the wrong handler.
         */
        const val REQUEST_CODE_ADD_ROBOT = 2024001
        const val REQUEST_CODE_ADD_TASK = 2024000
        const val REQUEST_CODE_WIFI = 2024002
        const val ROBOT_CHILD_TASK_STATUS = "ROBOT_CHILD_TASK_STATUS"
        const val ROBOT_CREATE_MODE = "ROBOT_CREATE_MODE"
        const val ROBOT_ID = "ROBOT_ID"
        const val ROBOT_LIST_LOG_ID = "ROBOT_LIST_LOG_ID"
        const val ROBOT_MAC = "ROBOT_MAC"
        const val ROBOT_MAP_ID = "ROBOT_MAP_ID"
        const val ROBOT_MAP_VERSION = "ROBOT_MAP_VERSION"
        const val ROBOT_NAME = "ROBOT_NAME"
        const val ROBOT_ONLY_MAP_EDIT = "ROBOT_ONLY_MAP_EDIT"
        const val ROBOT_PIC_URL = "ROBOT_PIC_URL"
        const val ROBOT_POS_ID = "ROBOT_POS_ID"
        const val ROBOT_TASK_CHILD_ID = "ROBOT_TASK_CHILD_ID"
        const val ROBOT_TASK_COME_FROM = "ROBOT_TASK_COME_FROM"
        const val ROBOT_TASK_ID = "ROBOT_TASK_ID"
        const val ROBOT_TASK_NAME = "ROBOT_TASK_NAME"
        const val ROBOT_TASK_STORE_ID = "ROBOT_TASK_STORE_ID"
        const val ROBOT_TASK_TIME_MUT = "ROBOT_TASK_TIME_MUT"
        const val ROBOT_TASK_TIME_RANGE = "ROBOT_TASK_TIME_RANGE"
        const val ROBOT_TASK_TIME_STR = "ROBOT_TASK_TIME_STR"
        const val ROBOT_TASK_TYPE = "ROBOT_TASK_TYPE"
        const val SCAN_RESULT_DEVICE_TYPE = "SCAN_RESULT_DEVICE_TYPE"
        const val SCAN_RESULT_MAC = "SCAN_RESULT_MAC"
        const val SCAN_RESULT_NAME = "SCAN_RESULT_NAME"
        const val SCAN_RESULT_PLATFORM_ID = "SCAN_RESULT_PLATFORM_ID"
        const val SHOP_NAME = "SHOP_NAME"
        const val WEB_RTC_URL = "WEB_RTC_URL"
        const val WIFI_SSID = "WIFI_SSID"
    }

    /**
     * 授权配置信息，管理后台-应用授权配置-应用权限-模块 => 本地存储使用
     */
    object StoreHomeSubscribe {
        const val CUSTOMER_ATTRIBUTE = "CUSTOMER_ATTRIBUTE"//客户画像
        /**
         * 手环
         */
        const val IOT = "IOT"
        const val TRAINING = "TRAINING"//培训-意识拜访
        const val SUPPORT_RECORD = "SUPPORT_RECORD"//培训-技术支持记录
        const val INSPECTION = "INSPECTION"//巡店模块
        const val BUSINESS_RESULT = "BUSINESS_RESULT"//经营成果
        const val BUSINESS_INDICATOR = "BUSINESS_INDICATOR"//经营指标
        const val BEST_SELLERS = "BEST_SELLERS"//最畅销商品
        const val PEAK_HOUR = "PEAK_HOUR"//高峰时段
        const val PER_CUSTOMER_TRANSACTION = "PER_CUSTOMER_TRANSACTION"//平均客单价
        const val PASSENGER_FLOW = "PASSENGER_FLOW"//客流
        const val PASSENGER_FLOW_TREND = "PASSENGER_FLOW_TREND"//客流趋势
        const val STORE_OPENING_PROCESS = "STORE_OPENING_PROCESS"
        const val TASK = "TASK"  //任务

        object OpenShopModuleNameConstants {
            /**
             * STORE_OPENING_PROGRESS is a different string from
             * StoreHomeSubscribe.STORE_OPENING_PROCESS, so a lookup with one never finds entries
             * stored under the other.
             */
            const val STORE_OPENING_PROGRESS  = "STORE_OPENING_PROGRESS"
            const val STORE_OPENING_TASK  = "STORE_OPENING_TASK"
            const val STORE_OPENING_DOCUMENT  = "STORE_OPENING_DOCUMENT"
        }

        // 培训信息tab
        object TrainInfoModuleNameConstants {
            /**
             * Same literal as StoreHomeSubscribe.TRAINING, so a map or set keyed by these strings
             * can't tell the tab from the subscribed module.
             */
            const val TRAINING = "TRAINING"
            const val LEARNING_DATA = "LEARNING_DATA"
            const val EXAMINATION = "EXAMINATION"
            const val EMPLOYEE_GROWTH = "EMPLOYEE_GROWTH"
        }
    }
}
