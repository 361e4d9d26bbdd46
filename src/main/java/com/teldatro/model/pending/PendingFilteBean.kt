/*
 * Filter entry whose fields can all change after construction except drawable and type.
 */
package com.teldatro.model.pending

data class PendingFilteBean(
    var categorie: String,
    var count: Int,
    var name: String,
    val drawable: Int,
    var select: Boolean,
    val type: Int
) {
    /**
     * Takes count last and always sets categorie to an empty string before delegating.
     */
    constructor(name: String, drawable: Int, select: Boolean, type: Int, count: Int) :
            this("", count, name, drawable, select, type)
}
