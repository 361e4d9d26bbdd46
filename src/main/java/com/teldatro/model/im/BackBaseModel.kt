/*
 * Pairs a nullable BackMessageModel payload with an integer code and a codename string.
 */
package com.teldatro.model.im

data class BackBaseModel(
    val `data`: BackMessageModel?,
    val code: Int,
    val codename: String
)
