/*
 * Holds a response code, result text, optional Data and an error flag.
 */
package com.teldatro.oss

data class OssDataModel(
    var code: Int, var result: String, var data: Data? = null, var isError: Boolean
)
