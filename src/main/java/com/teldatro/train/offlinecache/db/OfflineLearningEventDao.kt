/*
 * Keeps learning events in the offline_learning_event table as a per-user queue ordered by
 * created_at. Objects are mapped in through toContentValues and out through fromCursor, and each
 * call locks the DAO instance.
 */
package com.teldatro.train.offlinecache.db

import android.content.ContentValues
import android.database.Cursor

import com.teldatro.train.offlinecache.model.OfflineLearningEvent

class OfflineLearningEventDao(private val helper: OfflineCacheDbHelper) {

    fun insert(entity: OfflineLearningEvent): Long {
        synchronized(this) {
            // Returns the new row's id, or -1 if the write failed.
            return helper.writableDatabase.insert(
                "offline_learning_event",
                null,
                toContentValues(entity)
            )
        }
    }

    /**
     * Nothing marks an event as sent, so each call returns the same oldest rows, up to limit
     * (default 50). For example, with 120 stored events every call returns the same oldest 50
     * until those are deleted, and then the next 50 follow.
     */
    fun queryPending(userId: String, limit: Int = 50): List<OfflineLearningEvent> {
        synchronized(this) {
            helper.readableDatabase.query(
                "offline_learning_event",
                null,
                "user_id=?",
                arrayOf(userId),
                null,
                null,
                "created_at ASC",
                limit.toString()
            ).use { cursor ->
                val data = ArrayList<OfflineLearningEvent>()
                while (cursor.moveToNext()) {
                    data.add(fromCursor(cursor))
                }
                return data
            }
        }
    }

    fun delete(id: Long): Int {
        synchronized(this) {
            // Returns the number of rows removed, which is 0 when no row has that id.
            return helper.writableDatabase.delete(
                "offline_learning_event",
                "_id=?",
                arrayOf(id.toString())
            )
        }
    }

    private fun toContentValues(entity: OfflineLearningEvent) =
        ContentValues().apply {
            put("user_id", entity.userId)
            put("cache_key", entity.cacheKey)
            put("event_type", entity.eventType)
            put("payload_json", entity.payloadJson)
            put("created_at", entity.createdAt)
            put("updated_at", entity.updatedAt)
        }

    private fun fromCursor(cursor: Cursor): OfflineLearningEvent =
        OfflineLearningEvent(
            id = cursor.getLong(cursor.getColumnIndexOrThrow("_id")),
            userId = cursor.getString(cursor.getColumnIndexOrThrow("user_id")),
            cacheKey = cursor.getString(cursor.getColumnIndexOrThrow("cache_key")),
            eventType = cursor.getString(cursor.getColumnIndexOrThrow("event_type")),
            payloadJson = cursor.getString(cursor.getColumnIndexOrThrow("payload_json")),
            createdAt = cursor.getLong(cursor.getColumnIndexOrThrow("created_at")),
            updatedAt = cursor.getLong(cursor.getColumnIndexOrThrow("updated_at"))
        )
}
