/*
 * Pairs a task name with its open-shop department list.
 */
package com.teldatro.model.storehome

data class ShopReportModel(
    var taskName:String,
    var openShopDeps:List<OpenShopDeps>
)
