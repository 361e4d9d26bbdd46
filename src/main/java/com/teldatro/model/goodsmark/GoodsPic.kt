/*
 * Holds one mutable, nullable picture path and implements Java Serializable.
 */
package com.teldatro.model.goodsmark

import java.io.Serializable

data class GoodsPic(
    var picPath: String?
) : Serializable
