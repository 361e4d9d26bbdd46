/*
 * Same shape as the channel entry but labelled by sentiment; every field defaults to null.
 */
package com.teldatro.model.cruise

data class SimpleSentimentData(
    var amount: Int? = null,
    var percent: Double? = null,
    var sentiment: String? = null,
    var type: Int? = null
)
