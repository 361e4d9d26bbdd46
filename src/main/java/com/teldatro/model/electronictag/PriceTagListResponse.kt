/*
 * Wraps a mutable list of PriceTag records, which callers may change in place.
 */
package com.teldatro.model.electronictag

data class PriceTagListResponse(
    var pricetagList: MutableList<PriceTag>,
)
