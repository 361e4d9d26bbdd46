/*
 * Same fields as StorePassengerFlowRanking, but totalSale is typed Float and passengerFlow becomes
 * Any.
 */
package com.teldatro.model.homItemData

data class StoreSalesRanking(
    var avgPassengerFlow: Any? = null,
    var enterStoreRate: Any? = null,
    var id: String? = null,
    var name: String? = null,
    var orderNum: Any? = null,
    var passengerFlow: Any? = null,
    var totalSale: Float? = null
)
