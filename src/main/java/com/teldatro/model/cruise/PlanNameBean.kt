/*
 * Pairs an id and name with optional related ids and a mutable selection flag.
 */
package com.teldatro.model.cruise

data class PlanNameBean(
    val id: Int,
    val name: String,
    val relatedIds: List<Int>?,
    var isSelect: Boolean
)
