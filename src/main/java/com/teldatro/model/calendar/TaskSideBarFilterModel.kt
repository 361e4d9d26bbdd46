package com.teldatro.model.calendar

/**
 * An entry of the task list's side-bar filter: a label (id, name; id 0 = no label) or a task
 * template (templateNo, name; "0" = common task).
 */
class TaskSideBarFilterModel {
    var id: Int = 0
    var name: String? = null
    var templateNo: String = ""
}
