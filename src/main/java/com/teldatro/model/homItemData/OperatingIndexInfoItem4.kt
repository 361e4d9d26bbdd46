/*
 * One entry of OperatingIndexInfo's fourth list: area id and name, order total and sales.
 */
package com.teldatro.model.homItemData

data class OperatingIndexInfoItem4(
    var areaId : Int? = null,
    var areaName : String? = null,
    var orderTotal : Int? = null,
    var sales : Float? = null
)
