/*
 * Serializable bundle of customer fields with a nullable CrmLinkManInfo list; most strings default
 * to empty, but usercode, username, customerTaxpayerAccount and creditCode accept null.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmClueTransFormCustomerData : Serializable {
    var id: Int = 0
    var customerId: Int = 0
    var ascription: Int = 0
    var usercode:String? = ""
    var username:String? = ""
    var cluingId: Int = 0
    var cluingSource = ""
    var cooperationStatus = ""
    var customerName = ""
    var customerType = ""
    /**
     * Starts at -1 rather than 0, unlike the other ids.
     */
    var fatherCustomerId: Int = -1
    var customerTaxpayerAccount: String? = null
    var creditCode: String? = null
    var brand = ""
    var brandIds = ""
    var industry = ""
    var shopCount: Int = 0
    var province = ""
    var city = ""
    var remark = ""
    var transformCustomerType = ""
    var specificIndustryName = ""
    var linkMans: List<CrmLinkManInfo>? = null
    var intl = ""
}
