/*
 * Holds a banner picture URL, an integer jump type and an optional jump detail.
 */
package com.teldatro.model.train

data class CategoryBanner(
    var picUrl: String,
    var jumpType: Int,
    var jumpDetail: String?
)
