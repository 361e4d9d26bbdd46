/*
 * Zero-initialised integer counters for a home-page summary, plus one optional nested work-report
 * object that stays null until it is assigned.
 */
package com.teldatro.model.crm

class CrmHomePageData {
    /**
     * 新增电话线索
     */
    var phoneCluing: Int = 0

    /**
     * 新增拜访
     */
    var contactCluing: Int = 0

    /**
     * 确认线索
     */
    var confirmCluing: Int = 0

    /**
     * 超级签单
     */
    var talkCluing: Int = 0

    /**
     * 跟进客户
     */
    var followingCluing: Int = 0

    /**
     * 成功签单
     */
    var winCluing: Int = 0

    /**
     * 记录放弃
     */
    var loseCluing: Int = 0

    /**
     * 工作汇报
     */
    var workRecordModel: CrmHomeWorkReportInfo? = null
}
