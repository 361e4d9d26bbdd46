/*
 * Holds a code, a name and a mutable selection flag.
 */
package com.teldatro.model.display

data class SubCate(
    val code: Int,
    val name: String,
    var isSelect: Boolean
)
