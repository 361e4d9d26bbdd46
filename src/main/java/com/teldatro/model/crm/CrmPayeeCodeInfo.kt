/*
 * Serializable mutable payee code record whose fields default to zero or empty text.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmPayeeCodeInfo : Serializable {
    var id = 0
    var isDefault = 0
    var num = 0
    var totalAmount = 0f
    var orderNo = ""
    var amount = ""
    var reason = ""
    var createBy = ""
    var createTime = ""
}
