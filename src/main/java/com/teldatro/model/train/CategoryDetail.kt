/*
 * Pairs a category name with its mutable list of OperateGoodsDetail entries.
 */
package com.teldatro.model.train

data class CategoryDetail(
    var catagoryName: String,
    var detailList: MutableList<OperateGoodsDetail>
)
