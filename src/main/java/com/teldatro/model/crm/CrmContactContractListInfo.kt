/*
 * Serializable model of an Int id, seven empty-default strings and a selected flag that starts
 * false.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmContactContractListInfo : Serializable {
    var id: Int = 0
    var contractNo: String = ""
    var brandName: String = ""
    var paymentTime: String = ""
    var remark: String = ""
    var auditFinTime: String = ""
    var customerName: String = ""
    var customerRemark: String = ""
    var selected: Boolean = false
}
