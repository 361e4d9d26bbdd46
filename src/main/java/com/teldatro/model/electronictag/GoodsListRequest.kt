package com.teldatro.model.electronictag

/**
 * match and isEffect are Strings: match takes "0" for fuzzy or "1" for exact, and isEffect takes
 * "-1" when unset.
 */
data class GoodsListRequest(
    var userId:String,//	用户ID
    var storeId:String,
    var sid:String,//	令牌
    var maxRows:Int,//每页设定条数	多每页几条
    var currentPage:Int,//	页码	查询第几页的数据（默认第一页）
    var match:String,//0:模糊查询1:精准查询
    var isEffect:String,//暂无填-1
    var goodsBarcode:String,//	商品barcode
    var goodsName:String,//	商品名称

)
