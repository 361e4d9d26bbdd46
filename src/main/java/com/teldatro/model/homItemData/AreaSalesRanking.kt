/*
 * Same fields as AreaPassengerFlowRanking, except that enterStoreRate is an Int here rather than a
 * Float; all fields are nullable and default to null.
 */
package com.teldatro.model.homItemData

data class AreaSalesRanking(
    var avgPassengerFlow: Int? = null,
    var enterStoreRate: Int? = null,
    var id: String? = null,
    var name: String? = null,
    var orderNum: Int? = null,
    var passengerFlow: Any? = null,
    var totalSale: Float? = null
)
