/*
 * Data class pairing a String storeId with storeName, so equality compares both fields.
 */
package com.teldatro.model.electronictag

data class Store(
    var storeId: String,
    var storeName: String
)
