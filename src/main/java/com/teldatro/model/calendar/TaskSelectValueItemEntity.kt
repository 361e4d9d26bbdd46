package com.teldatro.model.calendar

/**
 * One choice of a task value list (roles, labels, statuses, execute modes): its id and name,
 * and for rows with more to show, a count (extra), an avatar (iconUrl) and two further lines
 * (name2, name3). canSelect is false for rows that may not be picked; isChecked marks a picked
 * row.
 */
data class TaskSelectValueItemEntity(
    var id: Int,
    var name: String?
) {
    var extra: Int? = null
    var iconUrl: String? = null
    var name2: String? = null
    var name3: String? = null
    var canSelect: Boolean = true
    var isChecked: Boolean = false
}
