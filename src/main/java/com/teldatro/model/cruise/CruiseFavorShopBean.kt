/*
 * Immutable shop record with id, nullable logo URL and name, and integer status.
 */
package com.teldatro.model.cruise

data class CruiseFavorShopBean(
    val id: Int,
    val logoUrl: String?,
    val name: String?,
    val validateStatus: Int
)
