/*
 * Queries UserRoleDb rows by role name or role id with raw queries, and replaces the inherited
 * update.
 */
package com.teldatro.roomdb.dao

import androidx.room.Dao
import androidx.sqlite.db.SimpleSQLiteQuery

import com.teldatro.roomdb.BaseDao
import com.teldatro.roomdb.model.UserRoleDb

@Dao
abstract class UserRoleDbDao : BaseDao<UserRoleDb>() {

    /**
     * Writes nothing and always reports 0 rows changed for any arguments.
     */
    override fun update(vararg obj: UserRoleDb?): Int {
        return 0
    }

    abstract fun changeCheckStatusByRoleId(id: Int, checkType: Int)

    fun findListByRoleName(name: String): List<UserRoleDb>? {
        // Wrapping name in % makes LIKE match any roleName that contains it; a % or _ inside name
        // also acts as a wildcard.
        val query = SimpleSQLiteQuery("select * from UserRoleDb where roleName like ?", arrayOf<Any?>("%$name%"))
        return doQueryByOrder(query)
    }


    fun findListByRoleId(id: Int): MutableList<UserRoleDb>? {
        // The Int id is written straight into the SQL text instead of being bound.
        val query = SimpleSQLiteQuery("select * from UserRoleDb where roleId = $id")
        return doQueryByOrder(query)
    }
}
