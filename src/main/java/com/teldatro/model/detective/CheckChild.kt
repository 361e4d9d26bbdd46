/*
 * Holds a mutable integer id and name pair, compared by value as a data class.
 */
package com.teldatro.model.detective

 data class CheckChild(
    var id: Int,
    var name: String
)
