/*
 * Selectable named entry keyed by index; isChecked defaults to false when omitted.
 */
package com.teldatro.model.calendar

data class TaskSupportFormatsItemEntity(
        var index: Int,
        var name: String,
        var isChecked: Boolean = false
)
