/*
 * Holds one task's detail in mutable fields: only the shop list and the template list may be null,
 * while the rule object and every string field must be non-null.
 */
package com.teldatro.model.detective

data class ShopDetectiveTaskDetail(
        var id:Int,
        var title:String,
        var createTime:String,
        var deadline:String,
        var detectAfterTime:String,
        var detectStartTime:String,
        var enterpriseId:Int,
        var shopDetectShopnames:List<TaskShopItemBean>?,
        var templates:List<String>?,
        var userName:String,
        var excelName:String,
        var excelUrl:String,
        var agentShopEndDate:String,
        var agentShopStartDate:String,
        var shopDetectRule: ShopDetectRule)
