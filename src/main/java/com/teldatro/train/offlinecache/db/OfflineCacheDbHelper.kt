/*
 * Opens the offline cache database and creates both tables with their indexes on first creation.
 * Because onUpgrade does nothing, schema changes reach only fresh installs. Each statement uses IF
 * NOT EXISTS, so running it again is harmless.
 */
package com.teldatro.train.offlinecache.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class OfflineCacheDbHelper(context: Context) :
    SQLiteOpenHelper(
        context,
        OfflineCacheContract.DB_NAME,
        null,
        OfflineCacheContract.DB_VERSION
    ) {

    /**
     * Called by SQLiteOpenHelper only when the database file does not exist yet.
     */
    override fun onCreate(db: SQLiteDatabase) {
        createLearningEventTable(db)
        createDownloadTaskTable(db)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // No migrations exist for the current schema version.
    }

    private fun createLearningEventTable(db: SQLiteDatabase) {
        val table = OfflineCacheContract.LearningEventTable
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS ${table.TABLE} (
              ${table.ID} INTEGER PRIMARY KEY,
              ${table.USER_ID} TEXT NOT NULL,
              ${table.CACHE_KEY} TEXT NOT NULL,
              ${table.EVENT_TYPE} TEXT NOT NULL,
              ${table.PAYLOAD_JSON} TEXT NOT NULL,
              ${table.CREATED_AT} INTEGER NOT NULL,
              ${table.UPDATED_AT} INTEGER NOT NULL
            )
            """.trimIndent()
        )
        // Composite index matching lookups that filter by user and order by creation time.
        db.execSQL(
            "CREATE INDEX IF NOT EXISTS idx_offline_event_user_created ON ${table.TABLE}(${table.USER_ID},${table.CREATED_AT})"
        )
    }

    /**
     * Builds the cache task table. cache_key is UNIQUE, so a second insert with the same key
     * fails, while url and name must be non-null and every other column may be null.
     */
    private fun createDownloadTaskTable(db: SQLiteDatabase) {
        val table = OfflineCacheContract.CacheTaskTable
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS ${table.TABLE} (
              ${table.ID} INTEGER PRIMARY KEY,
              ${table.CACHE_KEY} TEXT NOT NULL UNIQUE,
              ${table.URL} TEXT NOT NULL,
              ${table.NAME} TEXT NOT NULL,
              ${table.PATH} TEXT,
              ${table.SOURCE} TEXT,
              ${table.EXTRAS} TEXT,
              ${table.CREATE_TIME} INTEGER,
              ${table.FINISH_TIME} INTEGER,
              ${table.MATERIAL_ID} INTEGER,
              ${table.CONTENT_LENGTH} INTEGER,
              ${table.FINISHED_LENGTH} INTEGER,
              ${table.STATE} INTEGER
            )
            """.trimIndent()
        )
        db.execSQL(
            "CREATE INDEX IF NOT EXISTS idx_offline_download_key ON ${table.TABLE}(${table.CACHE_KEY})"
        )
    }
}
