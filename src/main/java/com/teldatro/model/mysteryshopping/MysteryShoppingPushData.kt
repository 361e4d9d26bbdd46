/*
 * Carries the identifiers and type of one item.
 */
package com.teldatro.model.mysteryshopping

/**
 * Unlike Data, objectId is a non-null String here, not an optional Int.
 */
data class MysteryShoppingPushData(
    var id: Int,
    var objectId: String,
    var objectIds: String,
    var objectType: String
)
