/*
 * Carries path fields; only pathId can be reassigned, and the others default to -200, empty
 * strings and an empty list.
 */
package com.teldatro.model.robot

data class AddOrUpdatePathInfo(
    var pathId: Int? = null,
    val depId: Int? = -200,
    val mapVersion: String? = "",
    val name: String? = "",
    val pointList: List<PostPoint>? = arrayListOf(),
)
