/*
 * One store's ranking row; passengerFlow is typed Int while other metrics stay untyped Any.
 */
package com.teldatro.model.homItemData

data class StorePassengerFlowRanking(
    var avgPassengerFlow: Any? = null,
    var enterStoreRate: Any? = null,
    var id: String? = null,
    var name: String? = null,
    var orderNum: Any? = null,
    var passengerFlow: Int? = null,
    var totalSale: Any? = null
)
