/*
 * Gathers the string keys under which task configuration settings are stored and read, plus three
 * plain numeric limits, as compile-time constants in one object with no state or logic. Most key
 * comments name the type of value expected under the key. For several keys they also list the
 * small integer codes the value may take, such as 0, 1 or 2 for a description being unrestricted,
 * optional or required. Code that stores a setting and code that reads it should both use these
 * constants, so the two sides agree on the exact spelling.
 */
package com.teldatro.libtask.constant

/**
 * Every member is const val, so its value is inlined into callers at compile time, and a changed
 * key string only takes effect in code recompiled against it. Most key values repeat the
 * constant's own name, but not all. INTENT_KEY_INT_ISCONFIGURE stores under
 * "INTENT_KEY_BOOLEAN_isConfigure", and INTENT_KEY_STRING_CC_TIME_LIST_JSON stores under
 * "INTENT_KEY_STRING_EXECUTE_TIME_LIST_JSON". Lookups must therefore go through the constant, not
 * a typed-out name. MAX_MSG_NOTIFY_TIME_COUNT (3), MAX_MSG_NEW_NOTIFY_TIME_COUNT (20) and
 * DEFAULT_AT_LEAST_PIC_COUNT (1) are Int values, not keys.
 */
object TaskConfigKeys {
    /**
     * int
     */
    const val INTENT_KEY_INT_DISABLE_COMMENT = "INTENT_KEY_INT_DISABLE_COMMENT"

    /**
     * int
     * 是否允许驳回
     */
    const val INTENT_KEY_INT_ENABLE_REJECT = "INTENT_KEY_INT_ENABLE_REJECT"

    /**
     * int
     */
    const val INTENT_KEY_INT_OPEN_STRONG_REMINDER = "INTENT_KEY_INT_OPEN_STRONG_REMINDER"

    /**
     * int
     */
    const val INTENT_KEY_INT_STRONG_REMIND_TYPE = "INTENT_KEY_INT_STRONG_REMIND_TYPE"

    /**
     * Int
     * 允许回复限制
     */
    const val INTENT_KEY_INT_ENABLE_INAPPLICABLE = "INTENT_KEY_INT_ENABLE_INAPPLICABLE"

    /**
     * int
     * 无法执行理由
     */
    const val INTENT_KEY_INT_ENABLE_INAPPLICABLE_COMMENT =
        "INTENT_KEY_INT_ENABLE_INAPPLICABLE_COMMENT"

    /**
     * int
     * 执行内巡检内容是否允许重复执行
     */
    const val INTENT_KEY_INT_CANNOT_EXECUTE_AGAIN = "INTENT_KEY_INT_CANNOT_EXECUTE_AGAIN"


    /**
     * int
     * 执行内巡检内容是否允许逾期执行
     */
    const val INTENT_KEY_INT_CANNOT_OVERDUE_EXECUTION = "INTENT_KEY_INT_CANNOT_OVERDUE_EXECUTION"


    /**
     * int
     * 允许不超过N次完成任务
     */
    const val INTENT_KEY_INT_LIMIT_COMPLETION_TOP_N = "INTENT_KEY_INT_LIMIT_COMPLETION_TOP_N"


    /**
     * int
     * 根据次数减少星币
     */
    const val INTENT_KEY_INT_LIMIT_COMPLETION_TOP_N_COIN =
        "INTENT_KEY_INT_LIMIT_COMPLETION_TOP_N_COIN"


    /**
     * int
     * 巡检描述
     * 0:不限制
     * 1:选填
     * 2:必填
     */
    const val INTENT_KEY_INT_INSPECTION_DESC_REQUIRE = "INTENT_KEY_INT_INSPECTION_DESC_REQUIRE"

    /**
     * int
     * 配置类型
     */
    const val INTENT_KEY_INT_CONFIG_TYPE = "INTENT_KEY_INT_CONFIG_TYPE"

    /**
     * int
     * 执行人是否可见
     */
    const val INTENT_KEY_INT_EXECUTOR_IS_VISIBLE = "INTENT_KEY_INT_EXECUTOR_IS_VISIBLE"

    /**
     * 逾期定义
     * 1: 创建任务类型
     * 2: 有到期执行时间参与逾期定义
     */
    const val INTENT_KEY_INT_OVERDUE_INSPECTION_TYPE = "INTENT_KEY_INT_OVERDUE_INSPECTION_TYPE"

    /**
     * 逾期执行时间
     * 0:无
     * 1:1小时
     * 2:2小时
     * 3:4小时
     * 4:8小时
     * 5:1天
     * 6:2天
     * 7:3天
     * 8:4天
     * 9:5天
     * 10:6天
     * 11:7天
     */
    const val INTENT_KEY_INT_OVERDUE_EXECUTION_TIME = "INTENT_KEY_INT_OVERDUE_EXECUTION_TIME"

    /**
     * 逾期默认关闭
     * 0:不默认
     * 1:默认关闭
     */
    const val INTENT_KEY_INT_OVERDUE_TASKDEFAULTCLOSE = "INTENT_KEY_INT_OVERDUE_TASKDEFAULTCLOSE"

    /**
     * 驳回执行条数
     * 1：1次
     * 2：2次
     * 3：3次
     */
    const val INTENT_KEY_INT_REJECT_EXECUTION_TIMES = "INTENT_KEY_INT_REJECT_EXECUTION_TIMES"

    /**
     * 任务描述
     * 0:不限制
     * 1:选填
     * 2:必填
     */
    const val INTENT_KEY_INT_TASK_DESC_REQUIRE = "INTENT_KEY_INT_TASK_DESC_REQUIRE"

    /**
     * 上传附件至少数量
     */
    const val INTENT_KEY_INT_ATTACH_MAX_LIMIT_COUNT = "INTENT_KEY_INT_ATTACH_MAX_LIMIT_COUNT"

    /**
     * 可上传附件限制格式
     */
    const val INTENT_KEY_STRING_ATTACH_REQUIRE_UPLOAD_FORMAT =
        "INTENT_KEY_STRING_ATTACH_REQUIRE_UPLOAD_FORMAT"

    /**
     * 1：表单任务
     * 2：答题任务
     * 3：创建人自检
     */
    const val INTENT_KEY_STRING_IS_FORM_TASK = "INTENT_KEY_STRING_IS_FORM_TASK"

    /**
     * 任务类型
     */
    const val INTENT_KEY_INT_SELECTED_TASK_TYPE = "INTENT_KEY_INT_SELECTED_TASK_TYPE"

    /**
     * boolean（值为true或false）
     * 控制是否可拖拽视频进度条
     */
    const val INTENT_KEY_BOOLEAN_DISABLE_VIDEO_PROGRESS_BAR_OPERATION =
        "INTENT_KEY_BOOLEAN_DISABLE_VIDEO_PROGRESS_BAR_OPERATION"


    /**
     * Int，mode 0:无模式  1:不可修改 view
     * */
    const val INTENT_KEY_INT_IS_STORE_MODE = "INTENT_KEY_INT_IS_STORE_MODE"


    /**
     * String
     * 门店范围：此key 值为距离数量值
     * 部分模块没有设定标题可手动设置 此key即可
     *
     */
    const val INTENT_KEY_STRING_STORE_RANGE_DISTANCE = "INTENT_KEY_STRING_STORE_RANGE_DISTANCE"

    /**
     * boolean
     */
    const val INTENT_KEY_BOOLEAN_IS_ASSOCIATE_MODE = "INTENT_KEY_BOOLEAN_IS_ASSOCIATE_MODE"

    /**
     * string
     *
     * 规则配置对象
     */
    const val INTENT_KEY_STRING_CONFIGURATION_OBJECT_JSON = "INTENT_KEY_STRING_CONFIGURATION_OBJECT_JSON"

    /**
     * 首次提醒发送次数
     */
    const val INTENT_KEY_INT_ISCONFIGURE_COUNT = "INTENT_KEY_INT_ISCONFIGURE_COUNT"


    /**
     * Boolean
     * 是否启动未配置首次提醒
     */
    const val INTENT_KEY_INT_ISCONFIGURE = "INTENT_KEY_BOOLEAN_isConfigure"


    /**
     * string:多个用,连接
     *  任务开始时间
     */
    const val INTENT_KEY_STRING_TASK_START_TIME = "INTENT_KEY_STRING_TASK_START_TIME"

    /**
     * string:多个用,连接
     * 任务结束时间
     */
    const val INTENT_KEY_STRING_TASK_END_TIME = "INTENT_KEY_STRING_TASK_END_TIME"

    /**
     * String
     * 协助人执行时间列表
     */
    const val INTENT_KEY_STRING_CC_TIME_LIST_JSON = "INTENT_KEY_STRING_EXECUTE_TIME_LIST_JSON"


    /**
     * 任务开始提醒节点列表
     */
    const val INTENT_KEY_STRING_START_NOTIFY_TIME_LIST_JSON =
        "INTENT_KEY_STRING_START_NOTIFY_TIME_LIST_JSON"


    /**
     * String
     * 消息提醒时间点
     */
    const val INTENT_KEY_STRING_NOTIFY_TIME_LIST_JSON = "INTENT_KEY_STRING_NOTIFY_TIME_LIST_JSON"

    /**
     * 未检查/检查人消息提醒节点列表
     */
    const val INTENT_KEY_STRING_UNINSPECTOR_NOTIFY_TIME_LIST_JSON =
        "INTENT_KEY_STRING_UNINSPECTOR_NOTIFY_TIME_LIST_JSON"
    /**
     * string  JSON
     * 事项开始后提醒对象
     *
     */
    const val INTENT_KEY_STRING_AFTER_START_NOTIFY_OBJECT_JSON =
        "INTENT_KEY_STRING_AFTER_START_NOTIFY_OBJECT_JSON"

    /**
     * String JSON
     * 事项缺交提醒对象
     */
    const val INTENT_KEY_STRING_BEFORE_DEADLINE_NOTIFY_OBJECT_JSON =
        "INTENT_KEY_STRING_BEFORE_DEADLINE_NOTIFY_OBJECT_JSON"

    /**
     * String JSON
     * 事项到期后提醒对象
     */
    const val INTENT_KEY_STRING_EXPIRE_NOTIFY_OBJECT_JSON =
        "INTENT_KEY_STRING_EXPIRE_NOTIFY_OBJECT_JSON"

    /**
     * String JSON
     * 事项被执行后提醒对象
     */
    const val INTENT_KEY_STRING_UNINSPECTED_NOTIFY_OBJECT_JSON =
        "INTENT_KEY_STRING_UNINSPECTED_NOTIFY_OBJECT_JSON"


    /**
     * boolean
     * 是否有详情配置
     */
    const val INTENT_KEY_BOOLEAN_HAS_DETAILS = "INTENT_KEY_BOOLEAN_HAS_DETAILS"

    /**
     * Boolean
     * 是否是复制任务
     */
    const val INTENT_KEY_BOOLEAN_IS_COPY = "INTENT_KEY_BOOLEAN_IS_COPY"


    /**
     * Boolean
     * 是否为编辑任务
     */
    const val INTENT_KEY_BOOLEAN_IS_MODIFY = "INTENT_KEY_BOOLEAN_IS_MODIFY"

    /**
     * int  最大消息提醒时间个数
     */
    const val MAX_MSG_NOTIFY_TIME_COUNT = 3

    /**
     * int  最大新消息提醒时间个数
     */
    const val MAX_MSG_NEW_NOTIFY_TIME_COUNT = 20

    /*
    是否是共用场景
    boolean
     */
    const val INTENT_KEY_BOOLEAN_IS_READ_TASK = "INTENT_KEY_BOOLEAN_IS_READ_TASK"

    /**
     * 跳转时是否是草稿任务 是的话后续为userTaskId  否的话是userRepeatId
     */
    const val INTENT_KEY_BOOLEAN_IS_DRAFT = "INTENT_KEY_BOOLEAN_IS_DRAFT"


    /**
     * 门店范围是否限制为web端发布配置
     * 只限制web端配置，app选择范围完成范围都不限制
     */
    const val INTENT_KEY_INT_STORE_RANGE_LIMIT_WEB = "INTENT_KEY_INT_STORE_RANGE_LIMIT_WEB"


    /**
     * int
     * 最小图片个数
     */
    const val DEFAULT_AT_LEAST_PIC_COUNT = 1
}
