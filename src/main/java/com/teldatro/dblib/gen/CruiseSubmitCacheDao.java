/*
 * Maps CruiseSubmitCache objects to rows of the 19-column CRUISE_SUBMIT_CACHE SQLite table for
 * greenDAO's AbstractDao, which calls these methods. createTable and dropTable manage the schema.
 * The two bindValues overloads write an entity's fields into a prepared statement, and readKey and
 * the two readEntity methods rebuild a key or an entity from a cursor row. After an insert,
 * updateKeyAfterInsert copies the new row id into the entity, and getKey and hasKey report it. All
 * of these depend on one shared column order: Properties ordinal n is created as column n, bound
 * at index n + 1 and read from cursor offset + n.
 */
package com.teldatro.dblib.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldatro.dblib.database.model.CruiseSubmitCache;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CruiseSubmitCacheDao extends AbstractDao<CruiseSubmitCache, Long> {

    public static final String TABLENAME = "CRUISE_SUBMIT_CACHE";

    /**
     * Properties of entity CruiseSubmitCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Example of the shared numbering: SignList has ordinal 18, so it is created last, bound
         * at index 19 and read from offset + 18. Only Autoid carries the primary-key flag and maps
         * to _id.
         */
        public final static Property Autoid = new Property(0, Long.class, "autoid", true, "_id");
        /**
         * createTime is a primitive long, so its column is NOT NULL and it is bound for every
         * entity.
         */
        public final static Property CreateTime = new Property(1, long.class, "createTime", false, "CREATE_TIME");
        public final static Property TaskId = new Property(2, String.class, "taskId", false, "TASK_ID");
        public final static Property ManagerPath = new Property(3, String.class, "managerPath", false, "MANAGER_PATH");
        public final static Property PersonPath = new Property(4, String.class, "personPath", false, "PERSON_PATH");
        public final static Property CommitDescCount = new Property(5, String.class, "commitDescCount", false, "COMMIT_DESC_COUNT");
        public final static Property CopyUserStr = new Property(6, String.class, "copyUserStr", false, "COPY_USER_STR");
        public final static Property CopyUserIds = new Property(7, String.class, "copyUserIds", false, "COPY_USER_IDS");
        public final static Property FollowUserStr = new Property(8, String.class, "followUserStr", false, "FOLLOW_USER_STR");
        public final static Property FollowUserIds = new Property(9, String.class, "followUserIds", false, "FOLLOW_USER_IDS");
        public final static Property DutyUserName = new Property(10, String.class, "dutyUserName", false, "DUTY_USER_NAME");
        /**
         * dutyUserId is a primitive int placed among text fields, so like createTime it has no
         * null state.
         */
        public final static Property DutyUserId = new Property(11, int.class, "dutyUserId", false, "DUTY_USER_ID");
        public final static Property CheckConfigStr = new Property(12, String.class, "checkConfigStr", false, "CHECK_CONFIG_STR");
        public final static Property SignOutPath = new Property(13, String.class, "signOutPath", false, "SIGN_OUT_PATH");
        public final static Property AudioPath = new Property(14, String.class, "audioPath", false, "AUDIO_PATH");
        /**
         * approveState and unApproveState are two independent booleans, each kept in its own
         * INTEGER column as 1 or 0.
         */
        public final static Property ApproveState = new Property(15, boolean.class, "approveState", false, "APPROVE_STATE");
        public final static Property UnApproveState = new Property(16, boolean.class, "unApproveState", false, "UN_APPROVE_STATE");
        public final static Property UnApproveReason = new Property(17, String.class, "unApproveReason", false, "UN_APPROVE_REASON");
        public final static Property SignList = new Property(18, String.class, "signList", false, "SIGN_LIST");
    }


    /**
     * The DaoConfig supplies the table and column metadata that the base class uses.
     */
    public CruiseSubmitCacheDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This form also attaches the DAO to a DaoSession.
     */
    public CruiseSubmitCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing when the table already exists, so an
        // existing schema is left unchanged.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Of the 19 columns, _id is the key, the four primitive fields are NOT NULL, and the 14
        // String fields are nullable TEXT. Their order defines every index used in this class.
        db.execSQL("CREATE TABLE " + constraint + "\"CRUISE_SUBMIT_CACHE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoid
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 1: createTime
                "\"TASK_ID\" TEXT," + // 2: taskId
                "\"MANAGER_PATH\" TEXT," + // 3: managerPath
                "\"PERSON_PATH\" TEXT," + // 4: personPath
                "\"COMMIT_DESC_COUNT\" TEXT," + // 5: commitDescCount
                "\"COPY_USER_STR\" TEXT," + // 6: copyUserStr
                "\"COPY_USER_IDS\" TEXT," + // 7: copyUserIds
                "\"FOLLOW_USER_STR\" TEXT," + // 8: followUserStr
                "\"FOLLOW_USER_IDS\" TEXT," + // 9: followUserIds
                "\"DUTY_USER_NAME\" TEXT," + // 10: dutyUserName
                "\"DUTY_USER_ID\" INTEGER NOT NULL ," + // 11: dutyUserId
                "\"CHECK_CONFIG_STR\" TEXT," + // 12: checkConfigStr
                "\"SIGN_OUT_PATH\" TEXT," + // 13: signOutPath
                "\"AUDIO_PATH\" TEXT," + // 14: audioPath
                "\"APPROVE_STATE\" INTEGER NOT NULL ," + // 15: approveState
                "\"UN_APPROVE_STATE\" INTEGER NOT NULL ," + // 16: unApproveState
                "\"UN_APPROVE_REASON\" TEXT," + // 17: unApproveReason
                "\"SIGN_LIST\" TEXT);"); // 18: signList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CRUISE_SUBMIT_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CruiseSubmitCache entity) {
        // Clearing first matters because each null field below is simply skipped. On a reused
        // statement the skipped index would otherwise keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        // A null autoid leaves index 1 unbound, so _id is inserted as NULL and SQLite assigns it.
        Long autoid = entity.getAutoid();
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }
        // createTime is bound unconditionally because a primitive long cannot be null.
        stmt.bindLong(2, entity.getCreateTime());
 
        // Every nullable text field uses this pattern: it is bound at ordinal + 1 when non-null
        // and left NULL otherwise. Here taskId has ordinal 2, so it goes to index 3.
        String taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindString(3, taskId);
        }
 
        String managerPath = entity.getManagerPath();
        if (managerPath != null) {
            stmt.bindString(4, managerPath);
        }
 
        String personPath = entity.getPersonPath();
        if (personPath != null) {
            stmt.bindString(5, personPath);
        }
 
        String commitDescCount = entity.getCommitDescCount();
        if (commitDescCount != null) {
            stmt.bindString(6, commitDescCount);
        }
 
        String copyUserStr = entity.getCopyUserStr();
        if (copyUserStr != null) {
            stmt.bindString(7, copyUserStr);
        }
 
        String copyUserIds = entity.getCopyUserIds();
        if (copyUserIds != null) {
            stmt.bindString(8, copyUserIds);
        }
 
        String followUserStr = entity.getFollowUserStr();
        if (followUserStr != null) {
            stmt.bindString(9, followUserStr);
        }
 
        String followUserIds = entity.getFollowUserIds();
        if (followUserIds != null) {
            stmt.bindString(10, followUserIds);
        }
 
        String dutyUserName = entity.getDutyUserName();
        if (dutyUserName != null) {
            stmt.bindString(11, dutyUserName);
        }
        // The int is widened to long for bindLong. Index 12 sits between text fields, so a
        // numbering slip here would shift every later column.
        stmt.bindLong(12, entity.getDutyUserId());
 
        String checkConfigStr = entity.getCheckConfigStr();
        if (checkConfigStr != null) {
            stmt.bindString(13, checkConfigStr);
        }
 
        String signOutPath = entity.getSignOutPath();
        if (signOutPath != null) {
            stmt.bindString(14, signOutPath);
        }
 
        String audioPath = entity.getAudioPath();
        if (audioPath != null) {
            stmt.bindString(15, audioPath);
        }
        // Booleans become 1L or 0L at indexes 16 and 17, which match ordinals 15 and 16.
        stmt.bindLong(16, entity.getApproveState() ? 1L: 0L);
        stmt.bindLong(17, entity.getUnApproveState() ? 1L: 0L);
 
        String unApproveReason = entity.getUnApproveReason();
        if (unApproveReason != null) {
            stmt.bindString(18, unApproveReason);
        }
 
        // signList is the last column, at index 19. Adding a column means extending createTable,
        // Properties, both bindValues overloads and both readEntity methods in the same position.
        String signList = entity.getSignList();
        if (signList != null) {
            stmt.bindString(19, signList);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CruiseSubmitCache entity) {
        // Repeats the DatabaseStatement overload for the framework SQLiteStatement, with identical
        // indexes and null handling, so any change must be made in both.
        stmt.clearBindings();
 
        Long autoid = entity.getAutoid();
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }
        // createTime is always bound, as in the other overload.
        stmt.bindLong(2, entity.getCreateTime());
 
        String taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindString(3, taskId);
        }
 
        String managerPath = entity.getManagerPath();
        if (managerPath != null) {
            stmt.bindString(4, managerPath);
        }
 
        String personPath = entity.getPersonPath();
        if (personPath != null) {
            stmt.bindString(5, personPath);
        }
 
        String commitDescCount = entity.getCommitDescCount();
        if (commitDescCount != null) {
            stmt.bindString(6, commitDescCount);
        }
 
        String copyUserStr = entity.getCopyUserStr();
        if (copyUserStr != null) {
            stmt.bindString(7, copyUserStr);
        }
 
        String copyUserIds = entity.getCopyUserIds();
        if (copyUserIds != null) {
            stmt.bindString(8, copyUserIds);
        }
 
        String followUserStr = entity.getFollowUserStr();
        if (followUserStr != null) {
            stmt.bindString(9, followUserStr);
        }
 
        String followUserIds = entity.getFollowUserIds();
        if (followUserIds != null) {
            stmt.bindString(10, followUserIds);
        }
 
        String dutyUserName = entity.getDutyUserName();
        if (dutyUserName != null) {
            stmt.bindString(11, dutyUserName);
        }
        // dutyUserId is bound at index 12, as in the other overload.
        stmt.bindLong(12, entity.getDutyUserId());
 
        String checkConfigStr = entity.getCheckConfigStr();
        if (checkConfigStr != null) {
            stmt.bindString(13, checkConfigStr);
        }
 
        String signOutPath = entity.getSignOutPath();
        if (signOutPath != null) {
            stmt.bindString(14, signOutPath);
        }
 
        String audioPath = entity.getAudioPath();
        if (audioPath != null) {
            stmt.bindString(15, audioPath);
        }
        // The same 1L or 0L encoding as above, so rows written by either overload read back alike.
        stmt.bindLong(16, entity.getApproveState() ? 1L: 0L);
        stmt.bindLong(17, entity.getUnApproveState() ? 1L: 0L);
 
        String unApproveReason = entity.getUnApproveReason();
        if (unApproveReason != null) {
            stmt.bindString(18, unApproveReason);
        }
 
        String signList = entity.getSignList();
        if (signList != null) {
            stmt.bindString(19, signList);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is in column offset + 0. A NULL there gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CruiseSubmitCache readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order. With offset 0, audioPath comes from
        // column 14, while approveState comes from column 15 through getShort(...) != 0, so any
        // nonzero stored value reads as true. Nullable TEXT columns are checked with isNull first
        // so that NULL becomes a null String.
        CruiseSubmitCache entity = new CruiseSubmitCache(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoid
            cursor.getLong(offset + 1), // createTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // taskId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // managerPath
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // personPath
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // commitDescCount
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // copyUserStr
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // copyUserIds
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // followUserStr
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // followUserIds
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // dutyUserName
            cursor.getInt(offset + 11), // dutyUserId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // checkConfigStr
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // signOutPath
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // audioPath
            cursor.getShort(offset + 15) != 0, // approveState
            cursor.getShort(offset + 16) != 0, // unApproveState
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // unApproveReason
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // signList
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CruiseSubmitCache entity, int offset) {
        // Fills an existing entity in place from the same offsets as the constructing readEntity,
        // so the two methods must be kept in step.
        entity.setAutoid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreateTime(cursor.getLong(offset + 1));
        entity.setTaskId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setManagerPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPersonPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCommitDescCount(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCopyUserStr(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCopyUserIds(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFollowUserStr(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFollowUserIds(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDutyUserName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDutyUserId(cursor.getInt(offset + 11));
        entity.setCheckConfigStr(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSignOutPath(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAudioPath(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setApproveState(cursor.getShort(offset + 15) != 0);
        entity.setUnApproveState(cursor.getShort(offset + 16) != 0);
        entity.setUnApproveReason(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSignList(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CruiseSubmitCache entity, long rowId) {
        // Writes the row id SQLite assigned back into autoid so the entity now carries its key.
        entity.setAutoid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CruiseSubmitCache entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getAutoid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CruiseSubmitCache entity) {
        // True once autoid is non-null, whether the caller set it or updateKeyAfterInsert did.
        return entity.getAutoid() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that entities of this type may be updated.
        return true;
    }
    
}
