/*
 * Reads the PendingSort row for one user and tab type with a raw query and BaseDao.doFind.
 */
package com.teldatro.roomdb.dao

import androidx.room.Dao
import androidx.sqlite.db.SimpleSQLiteQuery

import com.teldatro.roomdb.BaseDao
import com.teldatro.roomdb.model.PendingSort

@Dao
abstract class PendingSortDao: BaseDao<PendingSort>() {

    fun findPendingSort(userId: String?, tabType:Int): PendingSort? {
        // tabType is spliced into the SQL as a quoted literal while userId is bound; "$userId"
        // turns a null userId into the text "null".
        val query = SimpleSQLiteQuery("SELECT * FROM pendingSort WHERE userId= ? AND tabType= '$tabType'", arrayOf<Any?>("$userId"));
        return doFind(query)
    }
}
