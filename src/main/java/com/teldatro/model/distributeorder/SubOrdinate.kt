package com.teldatro.model.distributeorder

/**
 * All five fields are required and non-null; the creation time is kept as text.
 */
data class SubOrdinate(
        var createTime:String,//成为下级时间
        var img:String,//下级头像
        var userName:String,//下级名称
        var validOrder:Int,//有效订单数
        var hisSubordinates:Int//下级网络数
)
