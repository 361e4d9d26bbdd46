/*
 * Holds a label id and name with nullable serve and category fields, plus a changeable totalTimes
 * starting at 0 and isSelect starting false.
 */
package com.teldatro.model.ai.event

import java.io.Serializable

data class EventLabel(
    val labelId: Int,
    var labelName: String?,
    val serveName: String?,
    val serveType: Int?,
    val category: Int?,
    var totalTimes: Int = 0,
    var isSelect: Boolean = false
): Serializable
