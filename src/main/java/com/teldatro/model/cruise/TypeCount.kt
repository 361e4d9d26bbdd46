/*
 * Record pairing an id and name with a count and trend text, all nullable and defaulting to null.
 */
package com.teldatro.model.cruise

data class TypeCount(
    var id: Int? = null,
    var name: Any? = null,
    var num: Int? = null,
    var trend: String? = null
)
