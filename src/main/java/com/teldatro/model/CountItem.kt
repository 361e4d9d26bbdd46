/*
 * Holds five nullable fields with no defaults; id is read-only, the others mutable, and all five
 * count in equals.
 */
package com.teldatro.model

data class CountItem (
    val id: Int?,
    var name: String?,
    var value : String?,
    var count: Int?,
    var isChecked: Boolean?
)
