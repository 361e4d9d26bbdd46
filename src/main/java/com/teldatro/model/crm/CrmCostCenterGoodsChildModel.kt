/*
 * Data class for one goods item, so equality and copy use all four properties.
 */
package com.teldatro.model.crm

data class CrmCostCenterGoodsChildModel(
    var id: Int,
    var dname: String,
    var imgUrl: String,
    var shieldPrice: String
)
