/*
 * Pairs a path name with its id; both are nullable.
 */
package com.teldatro.model.robot

data class TaskPathInfo(
    var name: String? = "",
    var pathId: Int? = 0,
)
