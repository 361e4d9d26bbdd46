package com.teldatro.common

/**
 * Holds only constants. A const val is copied into each place that reads it when that code is
 * compiled, so changing a value here takes effect only after every reader is rebuilt.
 */
class Constants {
    interface TaskType {
        companion object {
            /**
             * Same value as TASK_TYPE_WORK_PLAN, so a check for either one also matches the other.
             */
            const val TASK_TYPE_ALL: Int = 0 // 工作计划
            const val TASK_TYPE_WORK_PLAN: Int = 0 // 工作计划
            const val TASK_TYPE_INSPECTION: Int = 4 // 巡店任务
            const val TASK_TYPE_APPRAISAL: Int = 6 // 考核查评任务
            const val TASK_TYPE_PATROL_INSPECTION: Int = 8 // 常规巡店检查项
        }
    }

    interface NOTICE_ID {
        companion object {
            /**
             * 0x7f is 127.
             */
            const val VOICE_CALL: Int = 0x7f
        }
    }

    interface USER_KEY {
        companion object {
            const val USER_ID: String = "user_id" //用户id
            const val USER_NICK: String = "user_nick" //昵称
            const val USER_AVATAR: String = "user_avatar" //头像
            const val USER_ROOM_NUM: String = "user_room_num" //房间号
            const val USER_SIGN: String = "user_sign" //签名
            const val USER_SIG: String = "user_sig" //签名
            const val LIVE_ANIMATOR: String = "live_animator" //直播权限
            const val USER_INFO: String = "user_info" //用户信息
            const val USER_TOKEN: String = "user_token" //用户Token
            const val IM_STATE: String = "im_state" //IM状态
            const val TLS_NAME: String = "tls_name"
        }
    }

    object PreferenceKeys {
        const val BOOLEAN_SHOW_SHOP_IMEI = "BOOLEAN_SHOW_SHOP_IMEI"
    }

    object Version {
        const val REQ_CODE: Int = 20

        const val GPS_REQUEST_CODE = 10 //系统GPS设置界面

        /**
         * 1001 and 1002 here are also Tags.NORMAL_ADDRESS and SHOP_LOCATION, and 1001 is also
         * TASK.REQUEST_FOR_ONE_PASS. Values from these groups must not be mixed in one switch.
         */
        const val APPLICATION_ID = 1001 //消息任务关联APPID Key

        const val FLAVOR = 1002 //版本渠道Key
    }


    object Transfer {
        const val TRANSFER: String = "TRANSFER" //模块ID

        const val TRANSFER_TYPE: String = "TRANSFER_TYPE" //Type Id
    }

    object Tags {
        const val TAG_GET_MESSAGE: Int = 0x1006//加载更多

        //网络延迟结果
        const val TAG_GET_DELAYED: Int = 0x1008

        //加载无数据结果
        const val TAG_NO_DATA: Int = 0x1007

        //刷新失败
        const val TAG_REFRESH_FAILED: Int = 0x1005

        //刷新界面
        const val TAG_REFRESH_INTERFACE: Int = 0x1004

        //刷新文件
        const val TAG_REFRESH_FILE: Int = 0x1003

        //结束加载
        const val TAG_LOAD_END: Int = 0x1002

        //开始刷新
        const val TAG_BEGIN: Int = 0x1000

        //结束刷新
        const val TAG_REFRESH_END: Int = 0x1001

        //刷新失败
        const val TAG_FAILED: Int = 0x1009

        //飞机模式情况下
        const val TAG_AIR_PLANE_ONE: Int = 0x100A

        /**
         * Has five hex digits (0x10004 = 65540), so it lies outside the 0x1000–0x100A tag range
         * above and matches none of those tags.
         */
        const val GET_TIME: Int = 0x10004

        const val SET_COUNT_DOWN: Int = 0x10005

        /**
         * 返回结果码 需要取两个字段的参数
         */
        ///Camera
        const val REQUEST_CAPTURE_CODE: Int = 0x000000C8

        const val REQUEST_RESULT_CODE: Int = 0x000000C9

        const val REQUEST_SWITCH_RESULT_CODE: Int = 0x000000CA

        const val RESPONSE_RESULT_CODE: Int = 0x000000CB

        //二维码
        const val REQUEST_SCAN_CODE: Int = 0x000000CC

        ///GPS
        const val NORMAL_ADDRESS: Int = 1001

        const val SHOP_LOCATION: Int = 1002

        ///加时返岗申请类型
        const val OVER_TIME_TYPE = 1008

        ///初始密码
        const val INITIAL_PWD = 0

        const val PERMISSIONS_CODE_CAMERA: Int = 3001

        const val PERMISSIONS_CODE_LOCATION: Int = 2001

        /**
         * 相机
         */
        //进入相册请求码
        const val REQUEST_CODE_GALLERY: Int = 23333

        // 相册裁剪请求码
        const val REQUEST_CROP_CODE_GALLERY: Int = 23332

        /**
         * 悬浮窗
         */
        const val REQUEST_CODE_SYSTEM_ALERT_WINDOW: Int = 4107
    }

    object Config {
        /**
         * A var, not a const, because its value comes from BuildConfig. It can be changed at
         * runtime, and because this is a single object every reader sees the change.
         */
        var SHOW_DEBUG_LOG: Boolean = BuildConfig.SHOW_DEBUG_LOG //是否打印log
    }

    interface RequestParams {
        companion object {
            const val READ_TASK: String = "readTask"
            const val START_TASK_TIME: String = "startTaskTime"
            const val END_TASK_TIME: String = "endTaskTime"
            /**
             * Reads "beginTime", unlike START_TASK_TIME's "startTaskTime", while
             * END_TASK_TIME_DICT uses "endTime". The start and end pairs here do not follow one
             * naming pattern.
             */
            const val START_TASK_TIME_DICE: String = "beginTime"
            const val END_TASK_TIME_DICT: String = "endTime"

            const val START_TIME_U_FM_0E: String = "startTime"
            const val END_TIME_U_FM_0: String = "endTime"

            const val START_TIME_S_FORM_G: String = "startTime"

            const val END_TIME_S_FORM_G: String = "endTime"

            const val EV_S_ID: String = "evsId"

            const val START_INDEX: String = "start"

            const val ROWS: String = "rows"

            //查询参数
            const val KEYWORD: String = "keyword"

            const val PERIOD: String = "period"

            /**
             * The same "startTime" text as START_TIME_U_FM_0E and START_TIME_S_FORM_G, and
             * END_TIME matches the other "endTime" keys. They are separate constants, so renaming
             * one key leaves the others unchanged.
             */
            const val START_TIME: String = "startTime"

            const val END_TIME: String = "endTime"

            const val DEPARTMENT_ID: String = "departmentId"

            const val RECORD_ID: String = "recordId"

            const val AUTH_CODE: String = "auth_code"
        }
    }

    object UserApplyState {
        const val FROM_MSG: String = "FROM_MSG"

        //需要提到关联类中
        const val COPY_TO_ME: Int = -888 //抄送给我的

        const val NEED_I_EXAMINE: Int = -777 //需要我审核的

        const val PASS: Int = -1 //通过

        const val REFUSE: Int = -2 //拒绝

        const val I_AUDITED: Int = -3 //我已审核

        const val EXAMINE: Int = 0 //未审核

        const val KEY_APPLY_STATE: String = "KEY_IS_JUST_SHOW"

        const val KEY_APPLICATION_STATE: String = "APPLICATION_STATE"
        const val KEY_APPLY_TYPE: String = "KEY_APPLY_TYPE"

        const val SOURCE_ID: String = "SOURCE_ID"

        const val USER_TYPE: String = "USER_TYPE"
    }

    object VacationUnit {
        const val UNIT_HOUR: Int = 0

        const val UNIT_DAY: Int = 1
    }

    object TicketType {
        const val POS: Int = 1 //  POS单

        const val TICKET: Int = 2 // 小票

        const val EXPIRY: Int = 3 // 有效期
    }

    object StorePlan {
        const val DEP_PATRDL: Int = 7 //部门巡店计划

        /**
         * 8 is also TaskType.TASK_TYPE_PATROL_INSPECTION. The two groups are separate, so the same
         * number means different things in each.
         */
        const val LIVE_PATRDL: Int = 8// 现场巡店计划

        const val REMOTE_PATRDL: Int = 9 // 远程巡店计划
    }

    object TimeGroup {
        /**
         * Positions run from 0 to 6 with no gaps. Adding one in the middle shifts every later
         * position.
         */
        const val STR_YESTERDAY_POS: Int = 0

        const val STR_TODAY_POS: Int = 1

        const val STR_CURRENT_WEEK_POS: Int = 2

        const val STR_CURRENT_MONTH_POS: Int = 3

        const val STR_SEVEN_DAY_POS: Int = 4

        const val STR_HALF_MONTH_POS: Int = 5

        const val STR_IN_MONTH_POS: Int = 6
    }

    /*
   * 门店选择默认激活的各种"全部"的常量值
   * */
    object StoreSelect {
        /**
         * 1000 lies above every filter value in this object, which run from 0 to 3, so it cannot
         * be taken for a real filter choice.
         */
        const val FILTER_SELECT_ALL: Int = 1000

        const val INTENT_BOOLEAN_USE_CONTACTS_PRIVILEGE: String = "INTENT_BOOLEAN_USE_CONTACTS_PRIVILEGE"

        const val INTENT_BOOLEAN_SHOW_ALL_TREE: String = "INTENT_BOOLEAN_SHOW_ALL_TREE"

        const val INTENT_STRING_TAG: String = "INTENT_STRING_TAG"

        const val INTENT_INT_USER_ID: String = "INTENT_INT_USER_ID"

        const val INTENT_SHOW_UNGROUPED: String = "INTENT_SHOW_UNGROUPED"

        const val INTENT_HIDE_SELECT_ALL: String = "INTENT_HIDE_SELECT_ALL"

        const val FILTER_HAS_MANAGER: Int = 1 //有店长

        const val FILTER_NO_MANAGER: Int = 0 //无店长

        const val FILTER_DEVICE_SITUATION_HAVE_DEVICE: Int = 1 //有设备

        const val FILTER_DEVICE_SITUATION_NO_DEVICE: Int = 2 //无设备

        const val FILTER_DUTY_GUARD_ON: Int = 1 //开启

        const val FILTER_DUTY_GUARD_OFF: Int = 0 //关闭

        const val FILTER_TITLE_DEVICE_SITUATION: Int = 0x66

        const val  FILTER_TITLE_DUTY_GUARD_SERVICE: Int = 0x68

        const val FILTER_TITLE_HAS_DEPT_MANAGER: Int = 0x6A

        const val FILTER_VALIDATE_STATUS_NORMAL: Int = 0 //正常营业

        const val FILTER_VALIDATE_STATUS_EXPIRED: Int = 1 // 已到期

        const val FILTER_VALIDATE_STATUS_EXPIRED_SOON: Int = 2 // 快到期

        /**
         * Shop status uses 0–3, while the validate-status and device filters reuse 0–2 with other
         * meanings. A value only means something together with its title id.
         */
        const val FILTER_SHOP_STATUS_PREPARE: Int = 0
        const val FILTER_SHOP_STATUS_NORMAL: Int = 1
        const val FILTER_SHOP_STATUS_CLOSE: Int = 2
        const val FILTER_SHOP_STATUS_STOP: Int = 3


        /**
         * The title ids cover 0x64–0x6A (100–106), one distinct value per filter group, so any two
         * titles can be told apart.
         */
        const val FILTER_TITLE_SHOP_STATUS: Int = 0x64

        const val FILTER_TITLE_VALIDATE_STATUS: Int = 0x65

        const val FILTER_TITLE_STORE_TYPE: Int = 0x67

        const val FILTER_TITLE_STORE_CLOSE: Int = 0x69

    }

    /*
     * 任务模块使用的常量
     * */
    object TASK {


        const val INTENT_TASK_TYPE: String = "INTENT_TASK_TYPE" //任务类型

        const val INTENT_TASK_CANCHECKEACHOTHER_BOOLEAN: String = "INTENT_TASK_CANCHECKEACHOTHER_BOOLEAN" //是否允许查看同级部门任务

        const val INTENT_TASK_MODIFY_BOOLEAN: String = "INTENT_TASK_MODIFY_BOOLEAN" //是否展示修改任务入口

        const val INTENT_TASK_FORWARD_BOOLEAN: String = "INTENT_TASK_FORWARD_BOOLEAN" //是否展示转发任务入口

        const val INTENT_TASK_COPY_BOOLEAN: String = "INTENT_TASK_COPY_BOOLEAN" //是否展示抄送任务入口

        const val INTENT_TASK_DEPT_ID_INT: String = "INTENT_TASK_DEPT_ID_INT" //门店部门ID

        const val INTENT_TASK_STARTTIME: String = "INTENT_TASK_STARTTIME" //开始录音画面使用的常量

        const val INTENT_TASK_ENDTIME: String = "INTENT_TASK_ENDTIME" //结束录音画面使用的常量

        const val INTENT_TASK_LINK_MAX_COUNT: String = "INTENT_TASK_LINK_MAX_COUNT" //关联任务页面的最大条数

        const val INTENT_TASK_LINK_DATA: String = "INTENT_TASK_LINK_DATA" //关联任务的list，建议传json

        const val INTENT_TASK_CHILD_DATA: String = "INTENT_TASK_CHILD_DATA"

        const val INTENT_TASK_REMIND_TIEM_DATA: String = "INTENT_TASK_REMIND_TIEM_DATA" //提醒数据

        const val INTENT_TASK_TASKDETAILVO_DATA: String = "INTENT_TASK_TASKDETAILVO_DATA" //任务详情的数据

        const val INTENT_TASK_EXECUTION_DETAIL_DATA: String = "INTENT_TASK_EXECUTION_DETAIL_DATA" //任务执行的数据
        const val INTENT_BOOLEAN_ISINSPECTOR: String = "INTENT_BOOLEAN_ISINSPECTOR" //判断是否是验收人

        const val INTENT_BOOLEAN_ISEXPIRED: String = "INTENT_BOOLEAN_ISEXPIRED" //是否过期

        const val INTENT_INT_OVERDUE_EXECUTION_TIME: String = "INTENT_INT_OVERDUE_EXECUTION_TIME" //超时执行

        const val INTENT_BOOLEAN_CANNOTOVERDUEEXECUTION: String = "INTENT_BOOLEAN_CANNOTOVERDUEEXECUTION" //是否允许超时打卡的常量

        const val INTENT_BOOLEAN_ENABLE_DETAIL_COMMENT: String = "INTENT_BOOLEAN_ENABLE_DETAIL_COMMENT" //是否允许任务评论

        const val INTENT_BOOLEAN_CANNOT_EXECUTE_AGAIN: String = "INTENT_BOOLEAN_CANNOT_EXECUTE_AGAIN" //是否允许执行人多次提交(不允许是强制执行)

        const val INTENT_TASK_START_TIME: String = "INTENT_TASK_START_TIME"

        const val INTENT_TASK_END_TIME: String = "INTENT_TASK_END_TIME"

        const val START_TIME: String = "START_TIME"

        const val END_TIME: String = "END_TIME"

        //返回码
        const val REQUEST_FOR_MODIFY_TASK: Int = 1000 //编辑更新任务

        const val REQUEST_FOR_ONE_PASS: Int = 1001 //DOO过关任务

        const val REQUEST_FOR_SPREAD_TASK: Int = 1002

        const val REQUEST_FOR_LINK: Int = 1003 //关联任务

        const val REQUEST_FOR_CONFIG: Int = 1004 //配置任务信息

        const val REQUEST_FOR_QUESTIONNAIRE_LINK: Int = 1005 //关联任务问卷

        const val REQUEST_FOR_CONFIG_REMIND: Int = 1006 //配置提醒信息

        /**
         * The same key text as StoreSelect.INTENT_INT_USER_ID, so an extra put with either
         * constant can be read with the other.
         */
        const val INTENT_INT_USER_ID: String = "INTENT_INT_USER_ID"

        const val INTENT_BOOLEAN_HAS_SELECT_ROLE: String = "INTENT_BOOLEAN_HAS_SELECT_ROLE"

        const val INTENT_BOOLEAN_NEED_NOT_SUITABLE: String = "INTENT_BOOLEAN_NEED_NOT_SUITABLE"

        const val INTENT_INT_CURRENT_TASK_STATUS: String = "INTENT_INT_CURRENT_TASK_STATUS"

        const val INTENT_TASK_DETAIL: String = "INTENT_TASK_DETAIL"

        const val INTENT_TASK_ID: String = "INTENT_TASK_ID"

        const val INTENT_TASK_IS_MODIFY: String = "INTENT_TASK_IS_MODIFY"

        const val INTENT_TASK_IS_PERIOD_TASK: String = "INTENT_TASK_IS_PERIOD_TASK"

        const val INTENT_STRING_TITLE: String = "INTENT_STRING_TITLE"

        const val INTENT_TASK_DETAIL_LAYOUT: String = "INTENT_TASK_DETAIL_LAYOUT" //执行画面布局

        const val INTENT_BOOLEAN_OPENUSERFORWARD: String = "INTENT_BOOLEAN_OPENUSERFORWARD"

        const val INTENT_BOOLEAN_OPEN_DEADLINE_TIME: String = "INTENT_BOOLEAN_OPEN_DEADLINE_TIME"

        const val INTENT_STRING_USER_NAME: String = "INTENT_STRING_USER_NAME"


        const val INTENT_BOOLEAN_TASK_STATUS_IS_CLOSED: String = "INTENT_BOOLEAN_TASK_STATUS_IS_CLOSED"

        const val INTENT_OBJECT_TASK_CONFIG: String = "INTENT_OBJECT_TASK_CONFIG"

        const val INTENT_INT_SEARCH_TYPE: String = "INTENT_INT_SEARCH_TYPE"

        const val INTENT_INT_PIC_VIDEO_MUST_UPLOAD: String = "INTENT_INT_PIC_VIDEO_MUST_UPLOAD"

        const val PREF_KEY_INT_TASK_TYPE: String = "PREF_KEY_INT_TASK_TYPE"

        const val PREF_KEY_INT_TASK_STOP_STATUS: String = "PREF_KEY_INT_TASK_STOP_STATUS"

        const val PREF_KEY_INT_TASK_OVERDUE_STATUS: String = "PREF_KEY_INT_TASK_OVERDUE_STATUS"

        const val PREF_KEY_INT_TASK_CANNOT_SUBMIT_AGAIN: String = "PREF_KEY_INT_TASK_CANNOT_SUBMIT_AGAIN"

        const val PREF_KEY_INT_TASK_OBJ: String = "PREF_KEY_INT_TASK_OBJ"

        const val PREF_KEY_STRING_CURRENT_SHOPNAME: String = "PREF_KEY_STRING_CURRENT_SHOPNAME"

        const val PREF_KEY_INT_TASK_SORT_TYPE: String = "PREF_KEY_INT_TASK_SORT_TYPE"

        const val NO_DATE: String = ""

        //前置条件
        const val INTENT_BOOLEAN_NEED_COMPRESS_PIC: String = "INTENT_BOOLEAN_NEED_COMPRESS_PIC"

        const val INTENT_BOOLEAN_ENABLE_REALTIME_SHOOTING: String = "INTENT_BOOLEAN_ENABLE_REALTIME_SHOOTING"

        /**
         * A compile-time flag, not an intent key. Changing it means rebuilding every reader, the
         * same as BURST_PHOTO_MODE.
         */
        const val TASK_CAN_SELECT_THE_SAME_FILE: Boolean = false

        /**
         * Caps how many files one task can send in a batch. The total size is capped on its own by
         * TASK_MAX_UPLOAD_FILE_TOTAL_SIZE_MB.
         */
        const val TASK_MAX_UPLOAD_FILE_NUM: Int = 50 // 发送任务时批量上传的文件数量最大限制

        const val TASK_QUERY_DEFAULT_DAYS: Int = 7 // 查询任务默认的天数
        const val INTENT_REQUIRE_UPLOAD_ATTACHMENT: String = "INTENT_REQUIRE_UPLOAD_ATTACHMENT"

        const val INTENT_REQUIRE_OPEN_INSPECTION_TAG: String = "INTENT_REQUIRE_OPEN_INSPECTION_TAG"

        const val BURST_PHOTO_MODE: Boolean = false  // 连拍模式(true:连拍模式 false:点拍模式)

        /**
         * If 1 MB is taken as 1024 × 1024 bytes, the limit is 104,857,600 bytes, which still fits
         * in an Int.
         */
        const val TASK_MAX_UPLOAD_FILE_TOTAL_SIZE_MB: Int = 100 // 单任务上传所有文件的总大小不能超过100M

        const val INTENT_BOOLEAN_IS_AIMODE: String = "INTENT_BOOLEAN_IS_AIMODE"

        const val INTENT_BOOLEAN_IS_NEEDUPLOAD_PIC_OR_VIDEO: String = "INTENT_BOOLEAN_IS_NEEDUPLOAD_PIC_OR_VIDEO"
        object ErrorCode {
           //Input参数校验相关错误码
            /**
             * 无效权限
             */
            const val INVALID_PRIVILEGE: String = "INVALID_PRIVILEGE"
            /**
             * 任务不存在
             */
            const val TASK_NOT_EXIST: String = "TASK_NOT_EXIST"

            /**
             * 任务已被删除
             */
            const val TASK_IS_DELETED: String = "TASK_IS_DELETED"

            /**
             * 任务已关闭, 不能操作
             */
            const val TASK_IS_CLOSED: String = "TASK_IS_CLOSED"

            /**
             * 任务已执行
             */
            const val TASK_IS_EXECUTED: String = "TASK_IS_EXECUTED"

            /**
             * 任务不能执行
             */
            const val TASK_CANNOT_EXECUTE: String = "TASK_CANNOT_EXECUTE"

            /**
             * 读任务不能提交
             */
            const val READ_TASK_CANNOT_SUBMIT: String = "READ_TASK_CANNOT_SUBMIT"

            /**
             * 任务执行中，不可再次提交
             */
            const val CANNOT_SUBMIT_REPEATEDLY_DURING_TASK_PROCESSING: String = "CANNOT_SUBMIT_REPEATEDLY_DURING_TASK_PROCESSING"

            /**
             * 任务执行部门未在执行阶段
             */
            const val TASK_DEP_IS_NOT_EXECUTING: String = "TASK_DEP_IS_NOT_EXECUTING"

            /**
             * 任务部门已提交,不能修改/重新提交
             */
            const val TASK_DEP_IS_SUBMITTED: String = "310044"

            /**
             * 任务不能驳回
             */
            const val TASK_CANNOT_REJECT_EXECUTION: String = "TASK_CANNOT_REJECT_EXECUTION"

            //输入参数校验错误码
            /**
             * 任务转发用户重复
             */
            const val TASK_USER_IS_FORWARDED: String = "TASK_USER_IS_FORWARDED"

            /**
             * 部门历史版本重复提交参数
             */
            const val RESULT_TASK_USER_REPEAT_FORWARD: String = "310013"

            /**
             * 转发人与执行人重复
             */
            const val RESULT_TASK_USER_IS_EXECUTOR: String = "310014"

            /**
             * 转发人员过期
             */
            const val RESULT_TASK_USER_IS_EXPIRED: String = "310015"

            /**
             * 时间参数校验错误码
             */
            const val INVALID_TIME_MORE_THAN_ONE_YEAR: String = "INVALID_TIME_MORE_THAN_ONE_YEAR"

            // 时间参数无效 开始时间晚于结束时间
            const val INVALID_TIME_PARAMETER: String = "INVALID_TIME_PARAMETER"

            // 时间参数无效 结束时间早于当前时间
            const val INVALID_TIME_END_BEFORE_NOW: String = "INVALID_TIME_END_BEFORE_NOW"

            /**
             * 上一版本字段
             */
            const val FORBIDDEN_ACCESS: String = "403"
        }

        /**
         * 任务的详情状态变更(由检查状态变为执行状态等)
         */
        object StatusChange {
            /**
             * Each value names a move from one stage to another, for example EXECUTING_INSPECTING
             * is 1, from executing to inspecting.
             */
            const val EXECUTING_EXECUTING: Int = 0

            const val EXECUTING_INSPECTING: Int = 1

            const val INSPECTING_EXECUTING: Int = 2

            const val INSPECTING_FINISHED: Int = 3

            const val INSPECTING_PART: Int = 4

            const val EXECUTING_EXECUTING_DETAILS: Int = 5 //执行阶段驳回任务

            const val EXECUTING_REJECT: Int = 6 //驳回状态
        }

        /**
         * Status numbers from 0 to 4 are a separate code space from StatusChange. The value 4
         * means REJECT here but INSPECTING_PART there.
         */
        object Status {
            //任务状态
            const val WAITING: Int = 0 //待执行
            const val EXECUTING: Int = 1 // 执行中
            const val INSPECTING: Int = 2 //检查中
            const val FINISHED: Int = 3 // 已完成
            const val REJECT: Int = 4 // 已驳回
        }

        object TaskRoleType {
            const val CREATOR: Int = 0


            const val EXECUTOR: Int = 1


            const val INSPECTOR: Int = 2
        }

        object OuterIdType {
            const val TASK: Int = 0

            const val TASK_COMMENT: Int = 1

            const val TASK_USER_COMMENT: Int = 2
        }

        object PeriodType {
            /**
             * WEEK is 0 and MONTH is 1. These are ints sent as data, so reordering them changes
             * what a stored value means.
             */
            const val WEEK: Int = 0

            const val MONTH: Int = 1
        }

        object SelectType {
            const val SEND_TO_ME: Int = 0 //发送给我的
            const val I_CREATED: Int = 1 //我建立的
        }
    }

    object UploadParams {
        /*
         * intent 标签值，webview使用的常量
         * */
        const val INTENT_TITLE_TAG: String = "INTENT_TITLE_TAG"

        /**
         * The key ends with a space, so code that types the string without it reads a different
         * extra; always use this constant.
         */
        const val INTENT_CONTENT_TAG: String = "INTENT_CONTENT_TAG "

        const val INTENT_SHOW_NAVIGATION_TAG: String = "INTENT_SHOW_NAVIGATION_TAG"

        const val INTENT_NAME_TAG: String = "INTENT_NAME_TAG"

        const val INTENT_URL_TAG: String = "INTENT_URL_TAG"

        const val INTENT_ID_TAG: String = "INTENT_ID_TAG"

        const val INTENT_BOOLEAN_NEED_CLEAR_COOKIE: String = "INTENT_BOOLEAN_NEED_CLEAR_COOKIE"

        const val WEBVIEW_TYPE: String = "WEBVIEW_TYPE"
    }

    object TaskConfig {
        const val TASK_FILTER_QUERY_TIME_AFTER_DAYS: String = "TASK_FILTER_QUERY_TIME_AFTER_DAYS"
        const val TASK_FILTER_QUERY_TIME_BEFORE_DAYS: String = "TASK_FILTER_QUERY_TIME_BEFORE_DAYS"
    }

    object StoreInSpectionChild {
        const val PATROL_INSPECTION_RECORD: String = "PATROL_INSPECTION_RECORD" //巡店记录

        const val STORE_ISSUES: String = "STORE_ISSUES" //门店问题

        const val STORE_PERFORMANCE: String = "STORE_PERFORMANCE" //门店绩效
    }
}
