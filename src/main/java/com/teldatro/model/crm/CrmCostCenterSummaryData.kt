/*
 * Serializable summary of balance and counts; serviceList stays null until assigned, and its
 * element type is Serializable as well.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmCostCenterSummaryData: Serializable {

    var accountMoney = 0.0
    var serviceNum = 0
    var billNum = 0
    var authCodeNum = 0
    var serviceList: MutableList<CrmCostCenterServiceListInfo>? = null
}
