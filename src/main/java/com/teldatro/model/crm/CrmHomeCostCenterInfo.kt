/*
 * Serializable holder of nullable counts, an auth flag and a message; every field starts non-null.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmHomeCostCenterInfo : Serializable {
    /**
     * 账单数量
     */
    var billNum: Int? = 0

    /**
     * 需要跟进的服务完成度
     */
    var number: Int? = 0
    var serviceNum: Int? = 0
    var hasAuth: Boolean? = false
    var msg: String? = ""
    var msgType: Int? = 0
}
