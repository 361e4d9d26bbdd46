/*
 * Reads one ProblemSubmit row for a user, problem and type with a raw query and BaseDao.doFind.
 */
package com.teldatro.roomdb.dao

import androidx.room.Dao
import androidx.sqlite.db.SimpleSQLiteQuery

import com.teldatro.roomdb.BaseDao
import com.teldatro.roomdb.model.ProblemSubmit

@Dao
abstract class ProblemSubmitDao: BaseDao<ProblemSubmit>() {

    fun findProblemSubmit(userId: String?, problemId:Int?, type:Int): ProblemSubmit? {
        // problemId and type are written into the SQL as quoted literals, so a null problemId
        // becomes 'null'; userId is bound as text, with null becoming "null".
        val query = SimpleSQLiteQuery("SELECT * FROM problemSubmit WHERE userId= ? AND problemId= '$problemId' AND type= '$type'", arrayOf<Any?>("$userId"));
        return doFind(query)
    }
}
