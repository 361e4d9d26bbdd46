/*
 * Stores download task records in the offline_cache_task table and maps them to and from
 * OfflineCacheInfo. Writes go through toContentValues and every read goes back through fromCursor,
 * so the two mappings must stay column-for-column in step. Rows are matched by cache_key in
 * insert, update, delete, exists and findByKey. Each public method locks the DAO instance while it
 * touches the database.
 */
package com.teldatro.train.offlinecache.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.teldatro.train.offlinecache.model.OfflineCacheInfo

/**
 * The synchronized(this) blocks only serialise calls on this one DAO instance; a second instance
 * built on the same helper would not share the lock.
 */
class OfflineCacheTaskDao(private val helper: OfflineCacheDbHelper) {

    fun insert(info: OfflineCacheInfo): Boolean {
        synchronized(this) {
            val values = toContentValues(info)
            // SQLiteDatabase.insert returns -1 when the row could not be written, so false reports
            // a failed write.
            return helper.writableDatabase.insert("offline_cache_task", null, values) != -1L
        }
    }

    fun delete(info: OfflineCacheInfo): Boolean {
        synchronized(this) {
            // Every row whose cache_key equals the info's key is removed, and the other fields of
            // info are ignored; true means at least one row was deleted.
            return helper.writableDatabase.delete(
                "offline_cache_task",
                "cache_key=?",
                arrayOf(info.key)
            ) > 0
        }
    }

    fun query(): List<OfflineCacheInfo> {
        synchronized(this) {
            // Returns all tasks with the newest createTime first, and an empty table gives an
            // empty list; use closes the cursor even if the mapping throws.
            helper.readableDatabase.query(
                "offline_cache_task",
                null,
                null,
                null,
                null,
                null,
                "create_time DESC"
            ).use { cursor ->
                val data = ArrayList<OfflineCacheInfo>()
                while (cursor.moveToNext()) {
                    data.add(fromCursor(cursor))
                }
                return data
            }
        }
    }

    /**
     * The userId is compared against the extras column, so only rows whose extras string equals it
     * exactly are returned, newest first.
     */
    fun queryByUser(userId: String): List<OfflineCacheInfo> {
        synchronized(this) {
            helper.readableDatabase.query(
                "offline_cache_task",
                null,
                "extras=?",
                arrayOf(userId),
                null,
                null,
                "create_time DESC"
            ).use { cursor ->
                val data = ArrayList<OfflineCacheInfo>()
                while (cursor.moveToNext()) {
                    data.add(fromCursor(cursor))
                }
                return data
            }
        }
    }

    fun findByKey(cacheKey: String): OfflineCacheInfo? {
        synchronized(this) {
            return findOne(helper.readableDatabase, "cache_key=?", arrayOf(cacheKey))
        }
    }

    fun update(info: OfflineCacheInfo): Boolean {
        synchronized(this) {
            val values = toContentValues(info)
            // Rewrites every mapped column, cache_key included, on the rows matching info.key;
            // false means no row had that key, and nothing is inserted in that case.
            return helper.writableDatabase.update(
                "offline_cache_task",
                values,
                "cache_key=?",
                arrayOf(info.key)
            ) > 0
        }
    }

    fun exists(info: OfflineCacheInfo): Boolean {
        synchronized(this) {
            // COUNT always yields one row, so the count alone decides the result.
            helper.readableDatabase.rawQuery(
                "SELECT COUNT(cache_key) FROM offline_cache_task WHERE cache_key=?",
                arrayOf(info.key)
            ).use { cursor ->
                return cursor.moveToFirst() && cursor.getInt(0) > 0
            }
        }
    }

    /**
     * The limit of 1 returns at most one row; with no ordering, SQLite decides which row comes
     * back when several match.
     */
    private fun findOne(db: SQLiteDatabase, selection: String, selectionArgs: Array<String>): OfflineCacheInfo? {
        db.query(
            "offline_cache_task",
            null,
            selection,
            selectionArgs,
            null,
            null,
            null,
            "1"
        ).use { cursor ->
            return if (cursor.moveToFirst()) fromCursor(cursor) else null
        }
    }

    /**
     * No _id is put, so neither insert nor update ever writes that column.
     */
    private fun toContentValues(info: OfflineCacheInfo): ContentValues {
        val values = ContentValues()
        values.put("cache_key", info.key)
        values.put("url", info.url)
        values.put("name", info.name)
        values.put("path", info.path)
        values.put("source", info.source)
        values.put("extras", info.extras)
        values.put("create_time", info.createTime)
        values.put("finish_time", info.finishTime)
        values.put("material_id", info.materialId)
        values.put("content_length", info.contentLength)
        values.put("finished_length", info.finishedLength)
        values.put("state", info.state)
        return values
    }

    private fun fromCursor(cursor: Cursor): OfflineCacheInfo {
        // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing, so any
        // query feeding this method must select every column.
        val id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
        val materialId = cursor.getInt(cursor.getColumnIndexOrThrow("material_id"))
        val key = cursor.getString(cursor.getColumnIndexOrThrow("cache_key"))
        val url = cursor.getString(cursor.getColumnIndexOrThrow("url"))
        val name = cursor.getString(cursor.getColumnIndexOrThrow("name"))
        val path = cursor.getString(cursor.getColumnIndexOrThrow("path"))
        val source = cursor.getString(cursor.getColumnIndexOrThrow("source"))
        val extras = cursor.getString(cursor.getColumnIndexOrThrow("extras"))
        val createTime = cursor.getLong(cursor.getColumnIndexOrThrow("create_time"))
        val finishTime = cursor.getLong(cursor.getColumnIndexOrThrow("finish_time"))
        val contentLength = cursor.getLong(cursor.getColumnIndexOrThrow("content_length"))
        val finishedLength = cursor.getLong(cursor.getColumnIndexOrThrow("finished_length"))
        val state = cursor.getInt(cursor.getColumnIndexOrThrow("state"))
        // The arguments are positional and several share the String or Long type, so their order
        // must match the OfflineCacheInfo constructor or fields would be swapped silently.
        return OfflineCacheInfo(
            id, key, materialId, name, url, path, source, extras,
            state, finishedLength, contentLength, createTime, finishTime
        )
    }
}
