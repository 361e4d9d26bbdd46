/*
 * Names the SQLite database file, its schema version and the columns of two tables, one for queued
 * learning events and one for persisted cache tasks. The helper builds its table DDL from these
 * constants, so renaming a constant renames the column.
 */
package com.teldatro.train.offlinecache.db

object OfflineCacheContract {

    const val DB_NAME = "train_offline_cache.db"
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade, which currently changes nothing.
     */
    const val DB_VERSION = 1

    object LearningEventTable {
        const val TABLE = "offline_learning_event"
        const val ID = "_id"
        const val USER_ID = "user_id"
        const val CACHE_KEY = "cache_key"
        const val EVENT_TYPE = "event_type"
        const val PAYLOAD_JSON = "payload_json"
        const val CREATED_AT = "created_at"
        const val UPDATED_AT = "updated_at"
    }

    object CacheTaskTable {
        const val TABLE = "offline_cache_task"
        const val ID = "_id"
        const val CACHE_KEY = "cache_key"
        const val URL = "url"
        const val NAME = "name"
        const val PATH = "path"
        const val SOURCE = "source"
        const val EXTRAS = "extras"
        const val CREATE_TIME = "create_time"
        const val FINISH_TIME = "finish_time"
        const val MATERIAL_ID = "material_id"
        const val CONTENT_LENGTH = "content_length"
        const val FINISHED_LENGTH = "finished_length"
        const val STATE = "state"
    }
}
