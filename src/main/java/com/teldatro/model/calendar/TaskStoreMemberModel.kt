/*
 * Serializable member entry with an id, a name, a list of executor ids and a list of executor
 * filter entries, both lists empty by default.
 */
package com.teldatro.model.calendar

import java.io.Serializable

class TaskStoreMemberModel : Serializable {
    var objectId: Int = -1
    var objectName: String = ""
    var executors: List<Int> = emptyList()
    var executorsFilters: List<TaskStoreMemberFiltersModel> = emptyList()

}
