/*
 * Serializable id and name pair; objectId starts at -1 until a value is assigned.
 */
package com.teldatro.model.calendar

import java.io.Serializable

class TaskStoreMemberFiltersModel : Serializable {
    var objectId: Int = -1
    var objectName: String = ""
}
