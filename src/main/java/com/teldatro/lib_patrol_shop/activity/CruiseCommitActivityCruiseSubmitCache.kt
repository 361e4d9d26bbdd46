/*
 * Looks up the cached commit data stored in the database for the activity's mTaskId; the result
 * may be null.
 */
package com.teldatro.lib_patrol_shop.activity

import com.teldatro.dblib.DbService
import com.teldatro.dblib.database.model.CruiseSubmitCache

fun CruiseCommitActivity.findCruiseSubmitCache(): CruiseSubmitCache? {
    val dbService = DbService.getInstance(this)
    return dbService.findByTaskIdCruiseSubmit(mTaskId)
}
