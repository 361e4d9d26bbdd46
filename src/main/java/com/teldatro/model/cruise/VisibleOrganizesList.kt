/*
 * Holds deps, orgs and tags; only deps defaults to an empty mutable list, while the others default
 * to null.
 */
package com.teldatro.model.cruise

data class VisibleOrganizesList(
    var deps: MutableList<Int>? = mutableListOf(),
    var orgs: List<Any>? = null,
    var tags: List<Any>? = null
)
