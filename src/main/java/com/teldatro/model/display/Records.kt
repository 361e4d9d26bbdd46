package com.teldatro.model.display

/**
 * @param id 商品id
 * @param goodsImgList 商品图片列表
 *
 */
data class Records(
    val id: Int,
    val goodsName:String,
    val status:Int,
    val goodsImgList:List<GoodsImg>

)
