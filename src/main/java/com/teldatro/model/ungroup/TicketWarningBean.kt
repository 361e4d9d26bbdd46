/*
 * Holds one work-order warning: its status, description, order id and condition id.
 */
package com.teldatro.model.ungroup

import java.io.Serializable

class TicketWarningBean: Serializable{
    var status:Int = 0   // 1 待处理  2 已处理
    var describ: String? = null     // 工单描述
    var abnormalOrderId: Int = 0    // 工单Id
    var conditionId: Int = 0        // 门店Id

}
