/*
 * Groups a path's PathItemCheckInfo entries under its id and name.
 */
package com.teldatro.model.robot

data class PathItemInfo(
    var pathCheckItems: MutableList<PathItemCheckInfo>? = mutableListOf(),
    var pathId: Int? = 0,
    var pathName: String? = ""
)
