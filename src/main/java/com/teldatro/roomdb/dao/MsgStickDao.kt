/*
 * Finds the MsgStick row for a message group code through one bound parameter and BaseDao.doFind.
 */
package com.teldatro.roomdb.dao

import androidx.room.Dao
import androidx.sqlite.db.SimpleSQLiteQuery

import com.teldatro.roomdb.BaseDao
import com.teldatro.roomdb.model.MsgStick

/**
 * 消息置顶
 */
@Dao
abstract class MsgStickDao: BaseDao<MsgStick>() {

    fun findTopGroup(msgGroupCode:String): MsgStick? {
        // Filters only on msgGroupCode; the entity's userId column is not part of the match.
        val query = SimpleSQLiteQuery("SELECT * FROM msgStick WHERE msgGroupCode= ?", arrayOf<Any?>(msgGroupCode));
        return doFind(query)
    }
}
