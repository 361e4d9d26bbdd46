package com.teldatro.model.distributeorder

/**
 * No field has a default, so every value must be supplied; commission rate is kept as text,
 * commission as a number.
 */
data class OrderGoods(
        var img:String,//图片url
        var name:String,//商品名称
        var quantity:Int,//数量
        var goodsPrice:Float,//价格
        var commissionRate:String,//佣金比例
        var commission:Float,//佣金
        var refundNum:Int,//退款数量
        var isRefund:Boolean,//是否已退货
)
