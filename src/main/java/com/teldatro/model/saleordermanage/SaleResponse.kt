/*
 * Wraps a typed payload with a status code, message and error flag.
 */
package com.teldatro.model.saleordermanage

data class SaleResponse<T>(var code: String, var message: String, var isError: Boolean, var data: T)
