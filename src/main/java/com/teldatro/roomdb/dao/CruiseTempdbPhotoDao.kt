/*
 * Looks up CruiseTempdbPhoto rows by taskId with bound raw queries passed to BaseDao helpers: one
 * overload binds both columns of the entity's composite primary key, so at most one row matches,
 * while the other returns every row for the task.
 */
package com.teldatro.roomdb.dao

import androidx.room.Dao
import androidx.sqlite.db.SimpleSQLiteQuery

import com.teldatro.roomdb.BaseDao
import com.teldatro.roomdb.model.CruiseTempdbPhoto

@Dao
abstract class CruiseTempdbPhotoDao : BaseDao<CruiseTempdbPhoto>() {

    fun findByTaskId(taskId: String?, lastModified: Long): CruiseTempdbPhoto? {
        val query = SimpleSQLiteQuery("select * from CruiseTempdbPhoto where taskId = ? and lastModified = ?", arrayOf<Any?>(taskId, lastModified))
        return doFind(query)
    }

    /**
     * A null taskId binds as SQL NULL, and "taskId = NULL" matches no row, so null yields no rows.
     */
    fun findByTaskId(taskId: String?): MutableList<CruiseTempdbPhoto>? {
        val query = SimpleSQLiteQuery("select * from CruiseTempdbPhoto where taskId = ?", arrayOf<Any?>(taskId))
        return doQueryByOrder(query)
    }
}
