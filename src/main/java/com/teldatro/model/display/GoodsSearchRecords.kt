/*
 * One search result: goods id, nullable name and its image list.
 */
package com.teldatro.model.display

data class GoodsSearchRecords(
    var id: Int,
    var goodsName:String?,

    var goodsImgList:List<GoodsImgList>
)
