package com.teldatro.lib_patrol_shop.activity

/**
 * The answer of one of [CruiseCommitModel]'s requests: the parsed result, or the failure code and
 * message.
 */
interface BusinessDispatchListener<T> {
    fun onSuccess(result: T?)
    fun onFailure(code: Int, error: String)
}
