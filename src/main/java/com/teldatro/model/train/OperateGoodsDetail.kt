/*
 * Mutable data holder for one goods detail, with its barcode and nested detail entries.
 */
package com.teldatro.model.train

data class OperateGoodsDetail(
        var detailName:String,
        var detailType:Int,
        var id:Int,
        var barCode:String,
        var isRight:Int?,
        var detailDataList:MutableList<DetailData>
)
