/*
 * Wraps one nullable picture URL; GoodsRecord keeps a list of these.
 */
package com.teldatro.model.goodstrain

data class GoodsPic(
    val url: String?
)
