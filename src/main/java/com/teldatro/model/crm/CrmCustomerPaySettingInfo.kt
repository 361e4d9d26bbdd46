/*
 * Holds a customer's payment settings as a Serializable bean, tied to the customer by customerId
 * and nested in CrmCustomerInfoData as customerInfoPays. Credit line, periods and cycles are plain
 * strings defaulting to empty.
 */
package com.teldatro.model.crm

import java.io.Serializable

/**
 * 付款设置
 */
class CrmCustomerPaySettingInfo : Serializable {
    var id: Int = 0
    var payType: String = ""
    var contractClause: String = ""
    var customerId: Int = 0
    var customerLevel: String = ""
    var accountingPeriod: String = ""
    var creditLine: String = ""
    var cooperationStatus: String = ""
    var cooperationRemark: String = ""
    var paymentSubject: String = ""
    var billingCycle: String = ""
    var checkCycle: String = ""
    var billingType: String = ""
    var renewalMonth: String = ""
}
