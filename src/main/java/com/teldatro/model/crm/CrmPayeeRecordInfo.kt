/*
 * Serializable mutable record of one payment entry: ids and status are integers, while amount,
 * times and all other values are strings defaulting to empty.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmPayeeRecordInfo : Serializable {
    var deptId = 0
    var groupId = 0
    var id = 0
    var payId = 0
    var payStatus: Int = 0
    var amount: String = ""
    var seqNo: String = ""
    var payTime: String = ""
    var paymentMode: String = ""
    var openId: String = ""
    var createUsername: String = ""
    var createTime: String = ""
    var mobilePhone: String = ""
    var groupName: String = ""
    var deptName: String = ""
    var mobileRemark: String = ""
    var reason: String = ""

}
