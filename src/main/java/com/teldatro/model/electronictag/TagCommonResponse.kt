/*
 * Generic response envelope that carries status, msg and sid around an optional data payload of
 * type T, which may be null.
 */
package com.teldatro.model.electronictag

data class TagCommonResponse<T>(
    var status: Int,
    var msg: String,
    var sid: String,
    var data: T?
)
