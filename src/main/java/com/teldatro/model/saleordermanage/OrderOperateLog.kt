/*
 * Mutable holder for one order operation log entry. Every field defaults to 0 or an empty string,
 * so none starts out null.
 */
package com.teldatro.model.saleordermanage

class OrderOperateLog {
    var id: Int = 0
    var operateType: Int = 0
    var orderId: Int = 0
    var createTime = ""
    var operateContent:String=""
    var operatorType: Int = 0
    var operatorId: Int = 0
    var ts: String = ""
    var operateTypeName: String = ""
    var operator: String = ""
    var remarks: String = ""

}
