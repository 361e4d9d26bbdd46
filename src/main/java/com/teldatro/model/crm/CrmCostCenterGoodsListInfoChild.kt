/*
 * Pairs a name with a child item list that defaults to null when omitted.
 */
package com.teldatro.model.crm

data class CrmCostCenterGoodsListInfoChild(
    var dname: String,
    var childList: MutableList<CrmCostCenterGoodsChildModel>? = null
)
