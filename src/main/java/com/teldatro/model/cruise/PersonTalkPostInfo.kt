/*
 * Carries an optional start and end time, inspection item ids and visible organizations, all
 * defaulting to null.
 */
package com.teldatro.model.cruise

data class PersonTalkPostInfo(

        var endTime: String? = null,
        var inspectionItems: MutableList<Int>? = null,
        var startTime: String? = null,
        var visibleOrganizesList: VisibleOrganizesList? = null
)
