/*
 * Response envelope holding an error flag, a list of IotKkVo items, a code and a message.
 */
package com.teldatro.lib_graffiti.model.network

data class DlqChildListBean(
    val isError: Boolean?= false,
    val data: List<IotKkVo>? = null,
    val code: String? = null,
    val message: String? = null
)
