package com.teldatro.lib_patrol_shop.activity

import com.teldatro.dblib.DbService
import com.teldatro.dblib.database.model.CruiseSubmitCache

/**
 * Looks up the cached submission for this activity's mTaskId; the result may be null.
 */
fun CruiseCommitActivity.findCruiseSubmitCache(): CruiseSubmitCache? {
    return DbService.getInstance(this).findByTaskIdCruiseSubmit(mTaskId)
}
