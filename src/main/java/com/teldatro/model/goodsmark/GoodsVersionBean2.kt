/*
 * Groups GoodsRecord entries under a goods name and a total, and every field defaults to null, so
 * it can be built with no arguments.
 */
package com.teldatro.model.goodsmark

data class GoodsVersionBean2(
    var goodsName:String?=null,
    var goodsTotal:Int?=null,
    var goodsRecord: MutableList<GoodsRecord>?=null,
)
