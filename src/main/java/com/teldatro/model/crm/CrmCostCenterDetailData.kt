/*
 * Pairs a total amount and count with a detail list that stays null until assigned.
 */
package com.teldatro.model.crm

class CrmCostCenterDetailData {
    var amount = 0f
    var count = 0
    var data: List<CrmCostCenterDetailListInfo>? = null

}
