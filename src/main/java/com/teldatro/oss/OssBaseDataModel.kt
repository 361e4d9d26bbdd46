/*
 * Pairs a numeric response code with an untyped data payload.
 */
package com.teldatro.oss

data class OssBaseDataModel(
    val code: Int,
    val data: Any
)
