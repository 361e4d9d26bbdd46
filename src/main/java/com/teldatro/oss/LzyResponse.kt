/*
 * Serializable response envelope: code, code name, result text, error flag, payload T.
 */
package com.teldatro.oss

import java.io.Serializable

data class LzyResponse<T>(
    var code: Int,
    var codename:String,
    var result:String,
    var isError:Boolean,
    var data: T
)  : Serializable
