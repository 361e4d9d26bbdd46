package com.teldatro.model.cruise

/**
 * A shop found by the pre-search; its id and name open the store home.
 */
data class PreSearchStore(
    var id: Int? = null,
    var name: String? = null
)
