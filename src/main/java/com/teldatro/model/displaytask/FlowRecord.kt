package com.teldatro.model.displaytask

/**
createTime	创建时间		String
handlerName	申诉处理人姓名		String
recheckUserName	复检人姓名		String
reviewOperation	复核操作0未复核1进入申诉素材审核流程2复核不合规3复核合规4复核让位5发起复核6正在复核7重新拍摄/自检8选品错误/补图9未匹配到物品10当前货架无需展示该商品		int
reviewTime	复核时间		String
*/
data class FlowRecord(
        var reviewOperation:Int,
        val appealOperation:String?,
        val qualified:String?,
        val handlerName:String?,
        val recheckUserName:String?,
        val reviewTime:String?,
        val createTime:String?
)
