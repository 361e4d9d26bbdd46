package com.teldatro.model.crm

import java.io.Serializable

/**
 * Extends CrmBillListInfo with a contract's number, price, customer, creator, creation time,
 * status and payment status.
 */
class CrmContractListInfo : CrmBillListInfo(), Serializable {
    var id = 0
    var contractNo = ""
    var price = 0f
    var customerId = ""
    var usercode = ""
    var username = ""
    var createTime = ""
    var customerName = ""
    var status = ""
    var paymentStatus = ""
}
