/*
 * Enumerates trackable pages and their actions, each carrying a page id, a page name code and a
 * page path. Every entry passes -1 as pageId and an empty pagePath, so pageName is the only value
 * that tells entries apart. The codes form a two-level tree: a page code such as "01-02-a-223",
 * and its actions, which append a three-digit suffix to that page code.
 */
package com.teldatro.lib_statistic

/**
 * Kotlin does not check pageName for uniqueness, so two entries could share a code and still
 * compile; each new code has to be chosen by hand.
 */
enum class EventTrackRecord(val pageId: Int, val pageName: String, val pagePath: String) {
    //日志首页
    BP_RECORD_HOME(-1, "01-02-a-223", ""),//选项切换
    BP_RECORD_HOME_MY(-1, "01-02-a-223-001", ""),
    BP_RECORD_HOME_MY_SEARCH(-1, "01-02-a-223-002", ""),
    BP_RECORD_HOME_MY_FILTER(-1, "01-02-a-223-003", ""),

    BP_RECORD_HOME_MY_DETAIL(-1, "01-02-a-223-004", ""),
    BP_RECORD_HOME_MY_PERSON_HOME(-1, "01-02-a-223-005", ""),
    BP_RECORD_HOME_MANAGE(-1, "01-02-a-223-006", ""),

    BP_RECORD_HOME_MANAGE_SEARCH(-1, "01-02-a-223-007", ""),
    BP_RECORD_HOME_MANAGE_FILTER(-1, "01-02-a-223-008", ""),
    BP_RECORD_HOME_MANAGE_DETAIL(-1, "01-02-a-223-009", ""),

    BP_RECORD_HOME_MANAGE_PERSON_HOME(-1, "01-02-a-223-010", ""),
    BP_RECORD_HOME_CALENDAR(-1, "01-02-a-223-011", ""),
    BP_RECORD_HOME_CALENDAR_SEARCH(-1, "01-02-a-223-012", ""),

    BP_RECORD_HOME_CALENDAR_FILTER(-1, "01-02-a-223-013", ""),
    BP_RECORD_HOME_CALENDAR_YEAR_MONTH(-1, "01-02-a-223-014", ""),
    /**
     * Example: page 223, action 015; the suffixes under 223 run from 001 to 017 with no gaps.
     */
    BP_RECORD_HOME_CALENDAR_DAY(-1, "01-02-a-223-015", ""),

    BP_RECORD_HOME_CALENDAR_DETAIL(-1, "01-02-a-223-016", ""),
    BP_RECORD_HOME_CALENDAR_PERSON_HOME(-1, "01-02-a-223-017", ""),


    //个人首页
    BP_RECORD_PERSON_HOME(-1, "01-02-a-239", ""),//个人首页
    /**
     * Person home actions restart their suffix at 001 under page 239.
     */
    BP_RECORD_PERSON_HOME_FILTER(-1, "01-02-a-239-001", ""),//个人首页-筛选
    BP_RECORD_PERSON_HOME_YEAR_MONTH(-1, "01-02-a-239-002", ""),//年月
    BP_RECORD_PERSON_HOME_DAY(-1, "01-02-a-239-003", ""),//日期
    BP_RECORD_PERSON_HOME_VIEW_TRACKING(-1, "01-02-a-239-004", ""),//查看跟踪记录
    BP_RECORD_PERSON_HOME_DETAIL(-1, "01-02-a-239-005", ""),//日志详情

    //日志详情
    BP_RECORD_DETAIL(-1, "01-02-a-240", ""),//日志详情
    /**
     * Detail actions run from 001 to 016 under page 240, while the parent page entry itself
     * carries no suffix.
     */
    BP_RECORD_DETAIL_VIEW_RECORD(-1, "01-02-a-240-001", ""),//查看跟踪记录
    BP_RECORD_DETAIL_SHARE(-1, "01-02-a-240-002", ""),//分享
    BP_RECORD_DETAIL_EXPORT_PDF_ALL(-1, "01-02-a-240-003", ""),//导出PDF-全部
    BP_RECORD_DETAIL_EXPORT_PDF_UNQUALIFIED(-1, "01-02-a-240-004", ""),//导出PDF-不合格项

    BP_RECORD_DETAIL_SHOW_SCORE(-1, "01-02-a-240-005", ""),//展开评分项
    BP_RECORD_DETAIL_SHOW_RECORD(-1, "01-02-a-240-006", ""),//展开工作日志
    BP_RECORD_DETAIL_COMMENT(-1, "01-02-a-240-007", ""),//评论
    BP_RECORD_DETAIL_COMMENT_CLICK(-1, "01-02-a-240-008", ""),//点击评论文本框

    BP_RECORD_DETAIL_COMMENT_SCORE(-1, "01-02-a-240-009", ""),//评分
    BP_RECORD_DETAIL_COMMENT_EVALUATION(-1, "01-02-a-240-010", ""),//评价项
    BP_RECORD_DETAIL_COMMENT_ITEM(-1, "01-02-a-240-011", ""),//选择巡店单据
    BP_RECORD_DETAIL_COMMENT_PROCESS(-1, "01-02-a-240-012", ""),//选择工单处理

    BP_RECORD_DETAIL_COMMENT_SUBMIT(-1, "01-02-a-240-013", ""),//提交
    BP_RECORD_DETAIL_ITEM_RECORD(-1, "01-02-a-240-014", ""),//关联单据
    BP_RECORD_DETAIL_TODO(-1, "01-02-a-240-015", ""),//去处理
    BP_RECORD_DETAIL_ITEM_COMMENT(-1, "01-02-a-240-016", ""),//评论关联单据
}
