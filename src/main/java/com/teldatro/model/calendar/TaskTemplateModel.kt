/*
 * Pairs a task name with a template number; both start empty and the pair is Serializable.
 */
package com.teldatro.model.calendar

import java.io.Serializable

class TaskTemplateModel : Serializable {
    var taskName: String = ""
    var templateNo: String = ""
}
