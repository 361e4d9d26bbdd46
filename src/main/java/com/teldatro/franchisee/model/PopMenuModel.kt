/*
 * Immutable pair of two required strings, a menu name and tag.
 */
package com.teldatro.franchisee.model

data class PopMenuModel(
    val menuName:String,
    val menuTag:String,
)
