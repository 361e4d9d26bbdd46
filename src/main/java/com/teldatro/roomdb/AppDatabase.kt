/*
 * Defines the app's Room database: eight entity tables, one DAO accessor per entity, and a single
 * instance created lazily for the whole process. getDatabase builds that instance once, under a
 * lock on the companion, and registers the migration array. Each migration runs a single CREATE
 * TABLE and leaves existing tables and rows alone. An older file is brought up to version 10 by
 * adding the tables it lacks. Callers get DAOs from the returned instance, and Room generates the
 * concrete subclass behind the abstract accessors.
 */
package com.teldatro.roomdb

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.teldatro.roomdb.dao.CruiseTempdbPhotoDao
import com.teldatro.roomdb.dao.InspectionRecordDao
import com.teldatro.roomdb.dao.MsgStickDao
import com.teldatro.roomdb.dao.PendingSortDao
import com.teldatro.roomdb.dao.ProblemSubmitDao
import com.teldatro.roomdb.dao.RecordVideoDao
import com.teldatro.roomdb.dao.UserRoleDbDao
import com.teldatro.roomdb.dao.VideoWatermarkTaskDao
import com.teldatro.roomdb.model.CruiseTempdbPhoto
import com.teldatro.roomdb.model.InspectionRecord
import com.teldatro.roomdb.model.MsgStick
import com.teldatro.roomdb.model.PendingSort
import com.teldatro.roomdb.model.ProblemSubmit
import com.teldatro.roomdb.model.RecordVideo
import com.teldatro.roomdb.model.UserRoleDb
import com.teldatro.roomdb.model.VideoWatermarkTask

/**
 * Raising version needs a Migration chain that reaches the new number. No destructive fallback is
 * set on the builder, so Room fails on open without that chain. With exportSchema = false no
 * schema JSON is written, so the SQL below is the only record of each version's tables.
 */
@Database(
    entities = [UserRoleDb::class, MsgStick::class, ProblemSubmit::class, PendingSort::class, VideoWatermarkTask::class, InspectionRecord::class, CruiseTempdbPhoto::class, RecordVideo::class],
    version = 10,
    exportSchema = false
)
abstract class AppDatabase: RoomDatabase() {

    abstract fun createUserRoleDao(): UserRoleDbDao
    abstract fun msgStickDao(): MsgStickDao
    abstract fun problemSubmitDao(): ProblemSubmitDao
    abstract fun pendingSortDao(): PendingSortDao
    abstract fun videoWatermarkTaskDao(): VideoWatermarkTaskDao
    abstract fun inspectionRecordDao(): InspectionRecordDao
    // 巡查暂存照片
    abstract fun cruiseTempdbPhotoDao(): CruiseTempdbPhotoDao
    // 巡查远程视频下载记录
    abstract fun recordVideoDao(): RecordVideoDao


    companion object {

        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * This is the file name under the app's databases directory. Changing it makes Room open a
         * new, empty file and leaves the old data unread.
         */
        private var db_name: String = "database_name"

        /**
         * For example, two threads may both see null on first use. The block re-reads INSTANCE
         * under the lock, so the second thread reuses the first thread's database.
         * applicationContext keeps an Activity from being held by the singleton. ALL_MIGRATIONS is
         * filled once, when the companion initializes, so reassigning one of the var migrations
         * later does not change it.
         */
        fun getDatabase(context: Context): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                val instance = INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    db_name
                ).addMigrations(*ALL_MIGRATIONS)
                  .build()

                INSTANCE = instance
                instance
            }
        }

        //升级数据库
        var MIGATION_1_2: Migration = object : Migration(1, 2) {
            // This CREATE TABLE has no IF NOT EXISTS, so it throws if UserRoleDb is already in the
            // file, and the upgrade then fails.
            override fun migrate(database: SupportSQLiteDatabase) {

                database.execSQL(
                    "CREATE TABLE UserRoleDb(" +
                            "id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," + "roleId INTEGER," + "roleName TEXT," + "checkType INTEGER" +
                            ") "
                )
            }
        }

        /**
         * This covers a direct jump from 1 to 3 with the same table. When upgrading, Room prefers
         * the step with the furthest end, so a version 1 file takes this step rather than
         * MIGATION_1_2.
         */
        var  MIGATION_1_3: Migration = object : Migration(1, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {

                database.execSQL(
                    "CREATE TABLE UserRoleDb(" +
                            "id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," + "roleId INTEGER," + "roleName TEXT," + "checkType INTEGER" +
                            ") "
                )
            }
        }

        var  MIGATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {

                // After all steps run, Room compares each table with its entity. Any difference in
                // column name, type, nullability or key makes opening fail with an
                // IllegalStateException.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS MsgStick " +
                            "( id INTEGER PRIMARY KEY AUTOINCREMENT," +
                            "msgGroupCode TEXT NOT NULL, "+
                            "userId INTEGER NOT NULL" +
                            ") "
                )
            }
        }
        var  MIGATION_4_5: Migration = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Apart from the key, only type is NOT NULL. userId, problemId, msg and picList
                // accept NULL, and the matching entity fields must be nullable for Room's check to
                // pass.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS ProblemSubmit " +
                            "( id INTEGER PRIMARY KEY AUTOINCREMENT," +
                            "userId TEXT, "+
                            "problemId INTEGER,"+
                            "type INTEGER NOT NULL,"+
                            "msg TEXT,"+
                            "picList TEXT" +
                            ") "
                )
            }
        }

        var  MIGATION_5_6: Migration = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // tabType and sortType are NOT NULL with no default, so every insert must supply
                // both values.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS PendingSort " +
                            "(id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                            "userId TEXT, "+
                            "tabType INTEGER NOT NULL,"+
                            "sortType INTEGER NOT NULL" +
                            ") "
                )
            }
        }

        var MIGATION_6_7: Migration = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The table name here is video_watermark_task, and every column has a NOT NULL
                // default, for example status 0 and maxRetryCount 3. Room's check also compares
                // these defaults when the entity declares them.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS video_watermark_task (\n" +
                            "    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                            "    taskId TEXT NOT NULL DEFAULT '',\n" +
                            "    inspectionId TEXT NOT NULL DEFAULT '',\n" +
                            "    localVideoPath TEXT NOT NULL DEFAULT '',\n" +
                            "    ossPath TEXT NOT NULL DEFAULT '',\n" +
                            "    coverImagePath TEXT NOT NULL DEFAULT '',\n" +
                            "    status INTEGER NOT NULL DEFAULT 0,\n" +
                            "    createTime INTEGER NOT NULL DEFAULT 0,\n" +
                            "    completeTime INTEGER NOT NULL DEFAULT 0,\n" +
                            "    errorMsg TEXT NOT NULL DEFAULT '',\n" +
                            "    retryCount INTEGER NOT NULL DEFAULT 0,\n" +
                            "    maxRetryCount INTEGER NOT NULL DEFAULT 3,\n" +
                            "    userId TEXT NOT NULL DEFAULT '',\n" +
                            "    shopId TEXT NOT NULL DEFAULT '',\n" +
                            "    videoDuration INTEGER NOT NULL DEFAULT 0,\n" +
                            "    videoSize INTEGER NOT NULL DEFAULT 0\n" +
                            ")"
                )
            }
        }

        var MIGATION_7_8: Migration = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // userId is required, while taskId and inspectionItemId may be NULL.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS InspectionRecord (\n" +
                            "    id INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                            "    userId TEXT NOT NULL,\n" +
                            "    taskId TEXT,\n" +
                            "    inspectionItemId TEXT\n" +
                            ")"
                )
            }
        }

        var MIGATION_8_9: Migration = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The key is the pair (taskId, lastModified). A second row with the same task and
                // timestamp therefore conflicts on the key.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS CruiseTempdbPhoto (\n" +
                            "    lastModified INTEGER NOT NULL,\n" +
                            "    taskId TEXT,\n" +
                            "    PRIMARY KEY(taskId, lastModified)\n" +
                            ")"
                )
            }
        }

        var MIGATION_9_10: Migration = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Here uid is the auto-incrementing key. id and every other column are nullable
                // TEXT, including startTS, endTS and finish.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `RecordVideo` (`id` TEXT, `url` TEXT, `startTS` TEXT, `endTS` TEXT, " +
                            "`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inspectionItemName` TEXT, `createTime` TEXT, " +
                            "`downloadReq` TEXT, `finish` TEXT)"
                )
            }
        }

        /**
         * Array order does not matter, because Room looks migrations up by start and end version.
         * Every step from each shipped version up to 10 must be reachable.
         */
        private val ALL_MIGRATIONS: Array<Migration> = arrayOf(
            MIGATION_1_2,
            MIGATION_1_3,
            MIGATION_3_4,
            MIGATION_4_5,
            MIGATION_5_6,
            MIGATION_6_7,
            MIGATION_7_8,
            MIGATION_8_9,
            MIGATION_9_10
        )
    }
}
