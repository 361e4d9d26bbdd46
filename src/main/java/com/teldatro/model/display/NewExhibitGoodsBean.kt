package com.teldatro.model.display

/**
 * @param total  商品搜索总数
 * @param records 商品列表
 *
 */
data class NewExhibitGoodsBean(
    val total: Int,
    val records:List<Records>

)
