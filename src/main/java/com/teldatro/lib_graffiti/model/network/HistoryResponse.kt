/*
 * Envelope pairing an error flag, code and message with operation history records; every field
 * must be passed.
 */
package com.teldatro.lib_graffiti.model.network

data class HistoryResponse(
    val isError: Boolean?,
    val data: List<OperationHistoryRecord>? ,
    val code: String?,
    val message: String?
)
