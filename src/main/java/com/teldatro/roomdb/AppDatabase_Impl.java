package com.teldatro.roomdb;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.teldatro.roomdb.dao.CruiseTempdbPhotoDao;
import com.teldatro.roomdb.dao.CruiseTempdbPhotoDao_Impl;
import com.teldatro.roomdb.dao.InspectionRecordDao;
import com.teldatro.roomdb.dao.InspectionRecordDao_Impl;
import com.teldatro.roomdb.dao.MsgStickDao;
import com.teldatro.roomdb.dao.MsgStickDao_Impl;
import com.teldatro.roomdb.dao.PendingSortDao;
import com.teldatro.roomdb.dao.PendingSortDao_Impl;
import com.teldatro.roomdb.dao.ProblemSubmitDao;
import com.teldatro.roomdb.dao.ProblemSubmitDao_Impl;
import com.teldatro.roomdb.dao.RecordVideoDao;
import com.teldatro.roomdb.dao.RecordVideoDao_Impl;
import com.teldatro.roomdb.dao.UserRoleDbDao;
import com.teldatro.roomdb.dao.UserRoleDbDao_Impl;
import com.teldatro.roomdb.dao.VideoWatermarkTaskDao;
import com.teldatro.roomdb.dao.VideoWatermarkTaskDao_Impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The database implementation that Room.databaseBuilder loads by name for AppDatabase: creates the
 * tables the migrations create, checks them after a migration, and hands out the DAO
 * implementations.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    private static final String IDENTITY_HASH = "teldatro_app_database_v10";

    /** Table name and CREATE statement of each entity, in the column layout of the DAO implementations. */
    private static final String[][] TABLES = {
            {"UserRoleDb", "CREATE TABLE IF NOT EXISTS `UserRoleDb` (`id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, `roleId` INTEGER, `roleName` TEXT, `checkType` INTEGER)"},
            {"MsgStick", "CREATE TABLE IF NOT EXISTS `MsgStick` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `msgGroupCode` TEXT NOT NULL, `userId` INTEGER NOT NULL)"},
            {"ProblemSubmit", "CREATE TABLE IF NOT EXISTS `ProblemSubmit` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` TEXT, `problemId` INTEGER, `type` INTEGER NOT NULL, `msg` TEXT, `picList` TEXT)"},
            {"PendingSort", "CREATE TABLE IF NOT EXISTS `PendingSort` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` TEXT, `tabType` INTEGER NOT NULL, `sortType` INTEGER NOT NULL)"},
            {"video_watermark_task", "CREATE TABLE IF NOT EXISTS `video_watermark_task` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `taskId` TEXT NOT NULL DEFAULT '', `inspectionId` TEXT NOT NULL DEFAULT '', `localVideoPath` TEXT NOT NULL DEFAULT '', `ossPath` TEXT NOT NULL DEFAULT '', `coverImagePath` TEXT NOT NULL DEFAULT '', `status` INTEGER NOT NULL DEFAULT 0, `createTime` INTEGER NOT NULL DEFAULT 0, `completeTime` INTEGER NOT NULL DEFAULT 0, `errorMsg` TEXT NOT NULL DEFAULT '', `retryCount` INTEGER NOT NULL DEFAULT 0, `maxRetryCount` INTEGER NOT NULL DEFAULT 3, `userId` TEXT NOT NULL DEFAULT '', `shopId` TEXT NOT NULL DEFAULT '', `videoDuration` INTEGER NOT NULL DEFAULT 0, `videoSize` INTEGER NOT NULL DEFAULT 0)"},
            {"InspectionRecord", "CREATE TABLE IF NOT EXISTS `InspectionRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` TEXT NOT NULL, `taskId` TEXT, `inspectionItemId` TEXT)"},
            {"CruiseTempdbPhoto", "CREATE TABLE IF NOT EXISTS `CruiseTempdbPhoto` (`lastModified` INTEGER NOT NULL, `taskId` TEXT, PRIMARY KEY(`taskId`, `lastModified`))"},
            {"RecordVideo", "CREATE TABLE IF NOT EXISTS `RecordVideo` (`id` TEXT, `url` TEXT, `startTS` TEXT, `endTS` TEXT, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inspectionItemName` TEXT, `createTime` TEXT, `downloadReq` TEXT, `finish` TEXT)"},
    };

    private volatile UserRoleDbDao _userRoleDbDao;
    private volatile MsgStickDao _msgStickDao;
    private volatile ProblemSubmitDao _problemSubmitDao;
    private volatile PendingSortDao _pendingSortDao;
    private volatile VideoWatermarkTaskDao _videoWatermarkTaskDao;
    private volatile InspectionRecordDao _inspectionRecordDao;
    private volatile CruiseTempdbPhotoDao _cruiseTempdbPhotoDao;
    private volatile RecordVideoDao _recordVideoDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                for (String[] table : TABLES) {
                    _db.execSQL(table[1]);
                }
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                for (String[] table : TABLES) {
                    _db.execSQL("DROP TABLE IF EXISTS `" + table[0] + "`");
                }
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            /** After a migration each table must hold the columns the DAO implementations read and write. */
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                for (TableInfo expected : expectedTables()) {
                    final TableInfo existing = TableInfo.read(_db, expected.name);
                    if (!expected.equals(existing)) {
                        return new RoomOpenHelper.ValidationResult(false, expected.name + "(" + expected.name + ").\n"
                                + " Expected:\n" + expected + "\n"
                                + " Found:\n" + existing);
                    }
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    private static TableInfo.Column column(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue) {
        return new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, TableInfo.CREATED_FROM_ENTITY);
    }

    private static TableInfo table(String name, TableInfo.Column... columns) {
        final Map<String, TableInfo.Column> _columns = new LinkedHashMap<>();
        for (TableInfo.Column c : columns) {
            _columns.put(c.name, c);
        }
        return new TableInfo(name, _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
    }

    private static TableInfo[] expectedTables() {
        return new TableInfo[]{
                table("UserRoleDb",
                        column("id", "INTEGER", true, 1, null),
                        column("roleId", "INTEGER", false, 0, null),
                        column("roleName", "TEXT", false, 0, null),
                        column("checkType", "INTEGER", false, 0, null)),
                table("MsgStick",
                        column("id", "INTEGER", false, 1, null),
                        column("msgGroupCode", "TEXT", true, 0, null),
                        column("userId", "INTEGER", true, 0, null)),
                table("ProblemSubmit",
                        column("id", "INTEGER", false, 1, null),
                        column("userId", "TEXT", false, 0, null),
                        column("problemId", "INTEGER", false, 0, null),
                        column("type", "INTEGER", true, 0, null),
                        column("msg", "TEXT", false, 0, null),
                        column("picList", "TEXT", false, 0, null)),
                table("PendingSort",
                        column("id", "INTEGER", false, 1, null),
                        column("userId", "TEXT", false, 0, null),
                        column("tabType", "INTEGER", true, 0, null),
                        column("sortType", "INTEGER", true, 0, null)),
                table("video_watermark_task",
                        column("id", "INTEGER", true, 1, null),
                        column("taskId", "TEXT", true, 0, "''"),
                        column("inspectionId", "TEXT", true, 0, "''"),
                        column("localVideoPath", "TEXT", true, 0, "''"),
                        column("ossPath", "TEXT", true, 0, "''"),
                        column("coverImagePath", "TEXT", true, 0, "''"),
                        column("status", "INTEGER", true, 0, "0"),
                        column("createTime", "INTEGER", true, 0, "0"),
                        column("completeTime", "INTEGER", true, 0, "0"),
                        column("errorMsg", "TEXT", true, 0, "''"),
                        column("retryCount", "INTEGER", true, 0, "0"),
                        column("maxRetryCount", "INTEGER", true, 0, "3"),
                        column("userId", "TEXT", true, 0, "''"),
                        column("shopId", "TEXT", true, 0, "''"),
                        column("videoDuration", "INTEGER", true, 0, "0"),
                        column("videoSize", "INTEGER", true, 0, "0")),
                table("InspectionRecord",
                        column("id", "INTEGER", false, 1, null),
                        column("userId", "TEXT", true, 0, null),
                        column("taskId", "TEXT", false, 0, null),
                        column("inspectionItemId", "TEXT", false, 0, null)),
                table("CruiseTempdbPhoto",
                        column("lastModified", "INTEGER", true, 2, null),
                        column("taskId", "TEXT", false, 1, null)),
                table("RecordVideo",
                        column("id", "TEXT", false, 0, null),
                        column("url", "TEXT", false, 0, null),
                        column("startTS", "TEXT", false, 0, null),
                        column("endTS", "TEXT", false, 0, null),
                        column("uid", "INTEGER", true, 1, null),
                        column("inspectionItemName", "TEXT", false, 0, null),
                        column("createTime", "TEXT", false, 0, null),
                        column("downloadReq", "TEXT", false, 0, null),
                        column("finish", "TEXT", false, 0, null)),
        };
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        final String[] _tableNames = new String[TABLES.length];
        for (int i = 0; i < TABLES.length; i++) {
            _tableNames[i] = TABLES[i][0];
        }
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, _tableNames);
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            for (String[] table : TABLES) {
                _db.execSQL("DELETE FROM `" + table[0] + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @NonNull
    @Override
    protected Map<Class<?>, java.util.List<Class<?>>> getRequiredTypeConverters() {
        return Collections.emptyMap();
    }

    @Override
    public UserRoleDbDao createUserRoleDao() {
        if (_userRoleDbDao != null) {
            return _userRoleDbDao;
        }
        synchronized (this) {
            if (_userRoleDbDao == null) {
                _userRoleDbDao = new UserRoleDbDao_Impl(this);
            }
            return _userRoleDbDao;
        }
    }

    @Override
    public MsgStickDao msgStickDao() {
        if (_msgStickDao != null) {
            return _msgStickDao;
        }
        synchronized (this) {
            if (_msgStickDao == null) {
                _msgStickDao = new MsgStickDao_Impl(this);
            }
            return _msgStickDao;
        }
    }

    @Override
    public ProblemSubmitDao problemSubmitDao() {
        if (_problemSubmitDao != null) {
            return _problemSubmitDao;
        }
        synchronized (this) {
            if (_problemSubmitDao == null) {
                _problemSubmitDao = new ProblemSubmitDao_Impl(this);
            }
            return _problemSubmitDao;
        }
    }

    @Override
    public PendingSortDao pendingSortDao() {
        if (_pendingSortDao != null) {
            return _pendingSortDao;
        }
        synchronized (this) {
            if (_pendingSortDao == null) {
                _pendingSortDao = new PendingSortDao_Impl(this);
            }
            return _pendingSortDao;
        }
    }

    @Override
    public VideoWatermarkTaskDao videoWatermarkTaskDao() {
        if (_videoWatermarkTaskDao != null) {
            return _videoWatermarkTaskDao;
        }
        synchronized (this) {
            if (_videoWatermarkTaskDao == null) {
                _videoWatermarkTaskDao = new VideoWatermarkTaskDao_Impl(this);
            }
            return _videoWatermarkTaskDao;
        }
    }

    @Override
    public InspectionRecordDao inspectionRecordDao() {
        if (_inspectionRecordDao != null) {
            return _inspectionRecordDao;
        }
        synchronized (this) {
            if (_inspectionRecordDao == null) {
                _inspectionRecordDao = new InspectionRecordDao_Impl(this);
            }
            return _inspectionRecordDao;
        }
    }

    @Override
    public CruiseTempdbPhotoDao cruiseTempdbPhotoDao() {
        if (_cruiseTempdbPhotoDao != null) {
            return _cruiseTempdbPhotoDao;
        }
        synchronized (this) {
            if (_cruiseTempdbPhotoDao == null) {
                _cruiseTempdbPhotoDao = new CruiseTempdbPhotoDao_Impl(this);
            }
            return _cruiseTempdbPhotoDao;
        }
    }

    @Override
    public RecordVideoDao recordVideoDao() {
        if (_recordVideoDao != null) {
            return _recordVideoDao;
        }
        synchronized (this) {
            if (_recordVideoDao == null) {
                _recordVideoDao = new RecordVideoDao_Impl(this);
            }
            return _recordVideoDao;
        }
    }
}
