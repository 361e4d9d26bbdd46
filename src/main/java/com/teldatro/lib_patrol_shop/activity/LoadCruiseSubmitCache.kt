/*
 * Fetches the locally stored cruise submission cache for the activity's mTaskId through DbService.
 * The result may be null.
 */
package com.teldatro.lib_patrol_shop.activity

import com.teldatro.dblib.DbService
import com.teldatro.dblib.database.model.CruiseSubmitCache

fun loadCruiseSubmitCache(activity: CruiseCommitNewActivity): CruiseSubmitCache? {
    return DbService.getInstance(activity).findByTaskIdCruiseSubmit(activity.mTaskId)
}
