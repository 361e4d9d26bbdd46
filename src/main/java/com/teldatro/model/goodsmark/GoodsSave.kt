/*
 * Pairs a mutable, nullable goods name with a picture URL.
 */
package com.teldatro.model.goodsmark

data class GoodsSave(
    var goodsName: String?,
    var picUrl: String?
)
