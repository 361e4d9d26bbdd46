package com.teldatro.lib_statistic

/**
 * Codes for the to-do task page, all under 01-02-a-004. There is no bare page entry; every code
 * carries a three-digit suffix. pageId is -1 and pagePath is empty throughout, so pageName is the
 * only field that varies. Sort options come in ascending and descending pairs with consecutive
 * numbers, from 008 and 009 for creation time to 014 and 015 for rectification time. The two reset
 * entries share the label 重置 but carry separate codes, 022 and 040. The store-statistics and
 * task-statistics entries each list a 更多 entry followed by the same ten states in the same order:
 * store from 023 to 033, task from 034 to 044. The two lists therefore stay parallel by state.
 */
enum class EventTrackTodo(
    val pageId: Int,
    val pageName: String,
    val pagePath: String
) {

    //待办任务页 - 门店
    BP_TODO_SELECT_STORE(-1, "01-02-a-004-001", ""),

    //待办任务页 - 排序
    BP_TODO_SORT(-1, "01-02-a-004-002", ""),

    //待办任务页 - 筛选
    BP_TODO_FILTER(-1, "01-02-a-004-003", ""),

    //待办任务页 - 更多
    BP_TODO_MORE(-1, "01-02-a-004-004", ""),

    //待办任务页 - 新建任务
    BP_TODO_NEW(-1, "01-02-a-004-005", ""),

    //待办任务页 - 作业统计 / 返回在工作台
    BP_TODO_WORK(-1, "01-02-a-004-006", ""),

    //待办任务页 - 统计
    BP_TODO_STATISTICS(-1, "01-02-a-004-007", ""),

    //待办任务页 - 排序 - 创建时间升序
    BP_TODO_SORT_CREATE_TIME_ASC(-1, "01-02-a-004-008", ""),

    //待办任务页 - 排序 - 创建时间倒序
    BP_TODO_SORT_CREATE_TIME_DESC(-1, "01-02-a-004-009", ""),

    //待办任务页 - 排序 - 优先级升序
    BP_TODO_SORT_PRIORITY_ASC(-1, "01-02-a-004-010", ""),

    //待办任务页 - 排序 - 优先级倒序
    BP_TODO_SORT_PRIORITY_DESC(-1, "01-02-a-004-011", ""),

    //待办任务页 - 排序 - 须完成时间升序
    BP_TODO_SORT_DUE_TIME_ASC(-1, "01-02-a-004-012", ""),

    //待办任务页 - 排序 - 须完成时间倒序
    BP_TODO_SORT_DUE_TIME_DESC(-1, "01-02-a-004-013", ""),

    //待办任务页 - 排序 - 整改时间升序
    BP_TODO_SORT_REPAIR_TIME_ASC(-1, "01-02-a-004-014", ""),

    //待办任务页 - 排序 - 整改时间倒序
    BP_TODO_SORT_REPAIR_TIME_DESC(-1, "01-02-a-004-015", ""),

    //待办任务页 - 门店模式切换
    BP_TODO_SHOP_MODEL(-1, "01-02-a-004-016", ""),

    //待办任务页 - 任务模式切换
    BP_TODO_TASK_MODEL(-1, "01-02-a-004-017", ""),

    //待办任务页 - 列表模式切换
    BP_TODO_LIST_MODEL(-1, "01-02-a-004-018", ""),

    //待办任务页 - 批量处理
    BP_TODO_BATCH_PROCESS(-1, "01-02-a-004-019", ""),

    //待办任务页 - 审批管理
    BP_TODO_APPROVAL_MANAGEMENT(-1, "01-02-a-004-020", ""),

    //待办任务页 - 筛选条件
    BP_TODO_FILTER_CONFIG(-1, "01-02-a-004-021", ""),

    //待办任务页 - 重置
    BP_TODO_RESET(-1, "01-02-a-004-022", ""),

    //待办任务页 - 流程状态
    BP_TODO_FLOW_STATUS(-1, "01-02-a-004-023", ""),

    //待办任务页 - 已超期
    BP_TODO_EXPIRED(-1, "01-02-a-004-024", ""),

    //待办任务页 - 优先级
    BP_TODO_PRIORITY(-1, "01-02-a-004-025", ""),

    //待办任务页 - 任务类型
    BP_TODO_PLAN_TYPE(-1, "01-02-a-004-026", ""),

    //待办任务页 - 核查类型
    BP_TODO_CHECK_TYPE(-1, "01-02-a-004-027", ""),

    //待办任务页 - 自动通过
    BP_TODO_AUTO_PASS(-1, "01-02-a-004-028", ""),

    //待办任务页 - 须完成时间
    BP_TODO_DUE_TIME(-1, "01-02-a-004-029", ""),

    //待办任务页 - 模板名称
    BP_TODO_TEMPLATE(-1, "01-02-a-004-030", ""),

    //待办任务页 - 项目专区
    BP_TODO_ITEM(-1, "01-02-a-004-031", ""),

    //待办任务页 - 整改人
    BP_TODO_REPAIR_PERSON(-1, "01-02-a-004-032", ""),

    //待办任务页 - 任务名称
    BP_TODO_TASK_NAME(-1, "01-02-a-004-033", ""),

    //待办任务页 - 标签
    BP_TODO_TAG(-1, "01-02-a-004-034", ""),

    //待办任务页 - 创建人
    BP_TODO_CREATE_PERSON(-1, "01-02-a-004-035", ""),

    //待办任务页 - 需整改
    BP_TODO_NEED_REPAIR(-1, "01-02-a-004-036", ""),

    //待办任务页 - 抄送人
    BP_TODO_COPY_PERSON(-1, "01-02-a-004-037", ""),

    //待办任务页 - 后台下发
    BP_TODO_PLAN_REMOTE(-1, "01-02-a-004-038", ""),

    //待办任务页 - 复查未通过
    BP_TODO_REVIEW_NOT_PASS(-1, "01-02-a-004-039", ""),

    //待办任务页 - 重置
    BP_TODO_RESET_DEFAULT(-1, "01-02-a-004-040", ""),

    //待办任务页 - 门店统计页 - 更多
    BP_TODO_SHOP_STATISTIC_MORE(-1, "01-02-a-004-023", ""),

    //待办任务页 - 门店统计页 - 总数
    BP_TODO_SHOP_STATISTICS_TOTAL(-1, "01-02-a-004-024", ""),

    //待办任务页 - 门店统计页 - 待申诉审批
    BP_TODO_SHOP_STATISTICS_WAIT_APPEAL(-1, "01-02-a-004-025", ""),

    //待办任务页 - 门店统计页 - 待整改
    BP_TODO_SHOP_STATISTICS_WAIT_REPAIR(-1, "01-02-a-004-026", ""),

    //待办任务页 - 门店统计页 - 待审批
    BP_TODO_SHOP_STATISTICS_WAIT_APPROVAL(-1, "01-02-a-004-027", ""),

    //待办任务页 - 门店统计页 - 待复查
    BP_TODO_SHOP_STATISTICS_WAIT_RECHECK(-1, "01-02-a-004-028", ""),

    //待办任务页 - 门店统计页 - 已完成
    BP_TODO_SHOP_STATISTICS_FINISH(-1, "01-02-a-004-029", ""),

    //待办任务页 - 门店统计页 - 不合格
    BP_TODO_SHOP_STATISTICS_UNQUALIFIED(-1, "01-02-a-004-030", ""),

    //待办任务页 - 门店统计页 - 已超期
    BP_TODO_SHOP_STATISTICS_EXPIRED(-1, "01-02-a-004-031", ""),

    //待办任务页 - 门店统计页 - 申诉通过
    BP_TODO_SHOP_STATISTICS_APPEAL_PASS(-1, "01-02-a-004-032", ""),

    //待办任务页 - 门店统计页 - 申诉未通过
    BP_TODO_SHOP_STATISTICS_APPEAL_NOT_PASS(-1, "01-02-a-004-033", ""),

    //待办任务页 - 任务统计页 - 更多
    BP_TODO_TASK_STATISTIC_MORE(-1, "01-02-a-004-034", ""),

    //待办任务页 - 任务统计页 - 总数
    BP_TODO_TASK_STATISTICS_TOTAL(-1, "01-02-a-004-035", ""),

    //待办任务页 - 任务统计页 - 待申诉审批
    BP_TODO_TASK_STATISTICS_WAIT_APPEAL(-1, "01-02-a-004-036", ""),

    //待办任务页 - 任务统计页 - 待整改
    BP_TODO_TASK_STATISTICS_WAIT_REPAIR(-1, "01-02-a-004-037", ""),

    //待办任务页 - 任务统计页 - 待审批
    BP_TODO_TASK_STATISTICS_WAIT_APPROVAL(-1, "01-02-a-004-038", ""),

    //待办任务页 - 任务统计页 - 待复查
    BP_TODO_TASK_STATISTICS_WAIT_RECHECK(-1, "01-02-a-004-039", ""),

    //待办任务页 - 任务统计页 - 已完成
    BP_TODO_TASK_STATISTICS_FINISH(-1, "01-02-a-004-040", ""),

    //待办任务页 - 任务统计页 - 不合格
    BP_TODO_TASK_STATISTICS_UNQUALIFIED(-1, "01-02-a-004-041", ""),

    //待办任务页 - 任务统计页 - 已超期
    BP_TODO_TASK_STATISTICS_EXPIRED(-1, "01-02-a-004-042", ""),

    //待办任务页 - 任务统计页 - 申诉通过
    BP_TODO_TASK_STATISTICS_APPEAL_PASS(-1, "01-02-a-004-043", ""),

    //待办任务页 - 任务统计页 - 申诉未通过
    BP_TODO_TASK_STATISTICS_APPEAL_NOT_PASS(-1, "01-02-a-004-044", ""),
}
