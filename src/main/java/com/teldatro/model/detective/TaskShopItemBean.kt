package com.teldatro.model.detective

/**
 * 任务创建编辑门店 item
 */
data class TaskShopItemBean(
        var shopName:String,
        var id:Long,
        var detectId:Long,
        var flag:Boolean//标记是否系统添加的门店，true是，false不是
)
