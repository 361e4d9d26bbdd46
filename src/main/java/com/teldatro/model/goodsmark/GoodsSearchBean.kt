/*
 * Holds only a nullable goods name and carries no other fields.
 */
package com.teldatro.model.goodsmark

data class GoodsSearchBean(
    val goodsName: String?
)
