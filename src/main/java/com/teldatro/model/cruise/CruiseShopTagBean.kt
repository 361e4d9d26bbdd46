/*
 * Carries a single non-null tag name as an immutable value.
 */
package com.teldatro.model.cruise

data class CruiseShopTagBean(
    val tagName: String,
)
