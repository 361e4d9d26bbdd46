/*
 * Wraps a payload of generic type T together with a message, an integer code and an error flag.
 */
package com.teldatro.model.detective

data class ShopDetectiveResponse<T>(
    var data: T,
    var message: String,
    var code: Int,
    var isError: Boolean
)
