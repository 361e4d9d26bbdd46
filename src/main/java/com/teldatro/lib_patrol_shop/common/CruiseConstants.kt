/*
 * Groups string key constants for a plan detail id, a plan task id and record data.
 */
package com.teldatro.lib_patrol_shop.common

object CruiseConstants {
    object Prefs {
        const val TRANSIT_PLAN_DETAIL_ID : String = "planDetailId"
        const val TRANSIT_PLAN_TASK_ID : String = "planTaskId"
        const val EXTRA_RECORD_DATA: String = "patrol.data"
    }
}
