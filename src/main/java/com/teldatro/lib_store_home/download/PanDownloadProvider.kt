package com.teldatro.lib_store_home.download

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.teldatro.lib_store_home.download.bean.PanDownloadInfo

/**
 * Keeps the store file download queue in SQLite, one row per task key, so the queue survives a
 * restart.
 */
class PanDownloadProvider(context: Context) :
    SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS $TABLE (" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "task_key TEXT NOT NULL UNIQUE, url TEXT NOT NULL, name TEXT NOT NULL, path TEXT, " +
                    "source TEXT, extras TEXT, state INTEGER, create_time INTEGER, start_time INTEGER, " +
                    "finish_time INTEGER, content_length INTEGER, finished_length INTEGER)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    private fun values(info: PanDownloadInfo): ContentValues {
        val values = ContentValues()
        values.put("task_key", info.key)
        values.put("url", info.url)
        values.put("name", info.name)
        values.put("path", info.path)
        values.put("source", info.source)
        values.put("extras", info.extras)
        values.put("state", info.state)
        values.put("create_time", info.createTime)
        values.put("start_time", info.startTime)
        values.put("finish_time", info.finishTime)
        values.put("content_length", info.contentLength)
        values.put("finished_length", info.finishedLength)
        return values
    }

    @Synchronized
    fun insert(info: PanDownloadInfo) {
        info.id = writableDatabase.insert(TABLE, null, values(info))
    }

    @Synchronized
    fun update(info: PanDownloadInfo) {
        writableDatabase.update(TABLE, values(info), "task_key = ?", arrayOf(info.key))
    }

    @Synchronized
    fun delete(info: PanDownloadInfo) {
        writableDatabase.delete(TABLE, "task_key = ?", arrayOf(info.key))
    }

    @Synchronized
    fun exists(info: PanDownloadInfo): Boolean {
        readableDatabase.query(TABLE, arrayOf("id"), "task_key = ?", arrayOf(info.key), null, null, null).use {
            return it.moveToFirst()
        }
    }

    @Synchronized
    fun queryAll(): List<PanDownloadInfo> {
        val list = ArrayList<PanDownloadInfo>()
        readableDatabase.query(TABLE, null, null, null, null, null, "create_time ASC").use { c ->
            while (c.moveToNext()) {
                val info = PanDownloadInfo(
                    c.getLong(c.getColumnIndexOrThrow("id")),
                    c.getString(c.getColumnIndexOrThrow("task_key")),
                    c.getString(c.getColumnIndexOrThrow("url")),
                    c.getString(c.getColumnIndexOrThrow("name")),
                    c.getString(c.getColumnIndexOrThrow("path")) ?: "",
                    c.getString(c.getColumnIndexOrThrow("source")) ?: "",
                    c.getString(c.getColumnIndexOrThrow("extras")) ?: ""
                )
                info.state = c.getInt(c.getColumnIndexOrThrow("state"))
                info.createTime = c.getLong(c.getColumnIndexOrThrow("create_time"))
                info.startTime = c.getLong(c.getColumnIndexOrThrow("start_time"))
                info.finishTime = c.getLong(c.getColumnIndexOrThrow("finish_time"))
                info.contentLength = c.getLong(c.getColumnIndexOrThrow("content_length"))
                info.finishedLength = c.getLong(c.getColumnIndexOrThrow("finished_length"))
                list.add(info)
            }
        }
        return list
    }

    companion object {
        private const val DB_NAME = "pan_download.db"
        private const val DB_VERSION = 1
        private const val TABLE = "pan_download_task"
    }
}
