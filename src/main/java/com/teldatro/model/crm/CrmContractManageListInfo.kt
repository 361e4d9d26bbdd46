/*
 * Holds one contract row as mutable, Serializable properties. Every field starts at a non-null
 * default, so any value that is never set reads as zero, false or an empty string.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmContractManageListInfo: Serializable {

    var billingType = 0
    var billingName = ""
    var id = 0
    var customerType = ""
    var isBelowMinimumPrice = false
    /**
     * price is a Float, but the price breakdown and amount fields are Strings, so they must be
     * parsed before comparing or summing them.
     */
    var price = 0f
    var customerRemark = ""
    var straightClient = ""
    var contractType = ""
    var projectRemark = ""
    var contractNo = ""
    var signDate = ""
    var respUsername = ""
    var area: String = ""
    var customerName = ""
    var priceHard = ""
    var pricePlatform = ""
    var ownName = ""
    var priceConstruction = ""
    var status = ""
    var deliverStatus = ""
    var paymentAmount = ""
    var arrearsAmount = ""
    var alreadyBillingAmount = ""
    var auditFinTime = ""
    var syncErp = ""
}
