/*
 * Ranking entry whose fields are all nullable and default to null, so it can be built with no
 * arguments; passengerFlow is typed Any and needs a type check before use.
 */
package com.teldatro.model.homItemData

data class AreaPassengerFlowRanking(
    var avgPassengerFlow: Int? = null,
    var enterStoreRate: Float? = null,
    var id: String? = null,
    var name: String? = null,
    var orderNum: Int? = null,
    var passengerFlow: Any? = null,
    var totalSale: Float? = null
)
