package com.teldatro.model.displaytask

import java.io.Serializable

//productInfoList :  商品名称列表
data class ProductInfoList(
    val goods: MutableList<Good>?,
    val total_category: Int,
    val total_obj_num: Int
) : Serializable {
}
