package com.teldatro.model.detective

/**
 * 巡店任务
 */
data class ShopDetectiveTask(
    var id:Int,
    var title:String,
    var createTime:String,
    var deadline:String,
    var enterpriseId:Int,
    var shopDetectShopnames:List<TaskShopItemBean>?,
    var userName:String
)
