/*
 * Holds one staff member's performance share for a customer, tied by customerId; staffPercentage
 * is a Float defaulting to 0.
 */
package com.teldatro.model.crm

import java.io.Serializable

/**
 * 业绩比例
 */
class CrmCustomerPerformancesInfo : Serializable {
    var customerId: Int = 0
    var id: Int = 0
    var staffPercentage: Float = 0f
    var periodContribution: String = ""
    var staffCode: String = ""
    var staffName: String = ""
}
