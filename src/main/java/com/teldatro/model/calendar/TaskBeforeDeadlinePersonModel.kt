/*
 * Serializable id, name, sort and type record; every field has a default, so it can be built
 * without arguments.
 */
package com.teldatro.model.calendar

import java.io.Serializable

data class TaskBeforeDeadlinePersonModel(
    var objectId: String = "",
    var objectName: String = "",
    var objectSort: Int = 0,
    var objectType: Int = 1
) : Serializable
