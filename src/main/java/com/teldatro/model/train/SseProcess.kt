/*
 * Holds a boolean is_final flag, an integer process value and a status string.
 */
package com.teldatro.model.train

data class SseProcess(
    val is_final: Boolean,
    val process: Int,
    val status: String
)
