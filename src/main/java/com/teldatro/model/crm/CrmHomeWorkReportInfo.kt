/*
 * Per-user report holding an account code, a display name and several clue and customer counts;
 * the strings default to empty and the counts to zero.
 */
package com.teldatro.model.crm

class CrmHomeWorkReportInfo {
    /**
     * 用户账号
     */
    var usercode: String = ""

    /**
     * 负责线索量
     */
    var chargeCluing: Int = 0

    /**
     *负责客户量
     */
    var chargeCustomer: Int = 0

    /**
     *新增线索
     */
    var addCluing: Int = 0

    var pushCluing: Int = 0
    /**
     * 跟进客户
     */
    var traceCustomer: Int = 0

    /**
     * 本月签单（未回款）
     */
    var addContract: Int = 0

    /**
     * 用户姓名
     */
    var username: String = ""
}
