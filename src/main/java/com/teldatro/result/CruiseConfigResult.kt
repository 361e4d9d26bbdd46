/*
 * Immutable configuration key and value, tied to an enterprise id and a user id.
 */
package com.teldatro.result

data class CruiseConfigResult(
    val configKey: String,
    val configValue: String,
    val enterpriseId: Int,
    val id: Int,
    val userId: Int
)
