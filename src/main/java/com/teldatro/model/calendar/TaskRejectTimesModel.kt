/*
 * Selectable entry identified by its index, left unselected unless isChecked is passed as true.
 */
package com.teldatro.model.calendar

data class TaskRejectTimesModel(
        //索引
        var index: Int,
        //是否选中
        var isChecked: Boolean = false
)
