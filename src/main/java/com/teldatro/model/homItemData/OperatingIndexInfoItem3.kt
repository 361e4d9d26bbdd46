/*
 * One entry of OperatingIndexInfo's third list: depId, price and shop name, all null by default.
 */
package com.teldatro.model.homItemData

data class OperatingIndexInfoItem3(
    var depId : Int? = null,
    var price : Float? = null,
    var shopName : String? = null
)
