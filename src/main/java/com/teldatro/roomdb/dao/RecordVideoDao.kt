package com.teldatro.roomdb.dao

import androidx.room.Dao
import androidx.sqlite.db.SimpleSQLiteQuery

import com.teldatro.roomdb.BaseDao
import com.teldatro.roomdb.model.RecordVideo

/**
 * Remote patrol video downloads (RecordVideo).
 */
@Dao
abstract class RecordVideoDao : BaseDao<RecordVideo>() {

    /**
     * The download recorded under the request [downloadReq], or null.
     */
    fun queryDownloadReq(downloadReq: String?): RecordVideo? {
        val query = SimpleSQLiteQuery(
            "SELECT * FROM RecordVideo WHERE downloadReq = ? LIMIT 1",
            arrayOf<Any?>(downloadReq)
        )
        return doFind(query)
    }
}
