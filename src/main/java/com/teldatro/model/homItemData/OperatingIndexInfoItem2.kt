/*
 * One entry of OperatingIndexInfo's second list: goods name, price and quantity, all nullable.
 */
package com.teldatro.model.homItemData

data class OperatingIndexInfoItem2(
    var goodName : String? = null,
    var price : Float? = null,
    var quantity : Int? = null
)
