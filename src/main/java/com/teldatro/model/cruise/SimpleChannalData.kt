/*
 * Mutable channel entry whose nullable fields all default to null, allowing no-argument
 * construction.
 */
package com.teldatro.model.cruise

data class SimpleChannalData(
    var amount: Int? = null,
    var channel: String? = null,
    var percent: Double? = null,
    var type: Int? = null
)
