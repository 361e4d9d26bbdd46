/*
 * Every field may be left out and defaults to null, except deployType, which is a non-null Int
 * that defaults to 1.
 */
package com.teldatro.model.goodsmark

data class AbilityBean(
    var algoCode: String? = null,
    var name: String? = null,
    var deployTypeDesc: String? = null,
    var trainCateNum: Int? = null,
    var version: String? = null,
    var deployType: Int = 1,
)
