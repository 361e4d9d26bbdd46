/*
 * Stores a task's commit cache. When a previously found row is given, its autoid is copied onto
 * the new object and the row is updated; otherwise a new row is inserted.
 */
package com.teldatro.lib_patrol_shop.activity

import com.teldatro.dblib.DbService
import com.teldatro.dblib.database.model.CruiseSubmitCache

fun CruiseCommitActivity.saveCruiseSubmitCache(oldCache: CruiseSubmitCache?, cruiseSubmitCache: CruiseSubmitCache) {
    if (oldCache != null) {
        cruiseSubmitCache.autoid = oldCache.autoid
        val dbService = DbService.getInstance(this)
        dbService.updateByTaskIdCruiseSubmit(cruiseSubmitCache)
    } else {
        val dbService = DbService.getInstance(this)
        dbService.insertCruiseSubmit(cruiseSubmitCache)
    }
}
