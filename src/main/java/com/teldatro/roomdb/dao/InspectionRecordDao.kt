/*
 * Fetches one InspectionRecord by a user and a task, passing a two-parameter raw query to
 * BaseDao.doFind.
 */
package com.teldatro.roomdb.dao

import androidx.room.Dao
import androidx.sqlite.db.SimpleSQLiteQuery

import com.teldatro.roomdb.BaseDao
import com.teldatro.roomdb.model.InspectionRecord

@Dao
abstract class InspectionRecordDao : BaseDao<InspectionRecord>() {

    /**
     * Matches on userId and taskId only; inspectionItemId plays no part in the lookup.
     */
    fun findByInspectionId(userId: String?, taskId: String?): InspectionRecord? {
        val query = SimpleSQLiteQuery("select * from InspectionRecord where userId = ? and taskId = ?", arrayOf<Any?>(userId, taskId))
        return doFind(query)
    }
}
