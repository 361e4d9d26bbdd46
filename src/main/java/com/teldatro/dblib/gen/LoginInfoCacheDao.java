package com.teldatro.dblib.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldatro.dblib.database.model.LoginInfoCache;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps LoginInfoCache rows to and from the LOGIN_INFO_CACHE table (greenDAO's generated form).
 */
public class LoginInfoCacheDao extends AbstractDao<LoginInfoCache, Long> {

    public static final String TABLENAME = "LOGIN_INFO_CACHE";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserCode = new Property(1, String.class, "userCode", false, "USER_CODE");
        public final static Property ShowName = new Property(2, String.class, "showName", false, "SHOW_NAME");
        public final static Property LoginDate = new Property(3, String.class, "loginDate", false, "LOGIN_DATE");
        public final static Property LoginSuccess = new Property(4, boolean.class, "loginSuccess", false, "LOGIN_SUCCESS");
        public final static Property LogType = new Property(5, String.class, "logType", false, "LOG_TYPE");
        public final static Property ErrorInfo = new Property(6, String.class, "errorInfo", false, "ERROR_INFO");
    }

    public LoginInfoCacheDao(DaoConfig config) {
        super(config);
    }

    public LoginInfoCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOGIN_INFO_CACHE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_CODE\" TEXT," + // 1: userCode
                "\"SHOW_NAME\" TEXT," + // 2: showName
                "\"LOGIN_DATE\" TEXT," + // 3: loginDate
                "\"LOGIN_SUCCESS\" INTEGER NOT NULL ," + // 4: loginSuccess
                "\"LOG_TYPE\" TEXT," + // 5: logType
                "\"ERROR_INFO\" TEXT);"); // 6: errorInfo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOGIN_INFO_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LoginInfoCache entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userCode = entity.getUserCode();
        if (userCode != null) {
            stmt.bindString(2, userCode);
        }

        String showName = entity.getShowName();
        if (showName != null) {
            stmt.bindString(3, showName);
        }

        String loginDate = entity.getLoginDate();
        if (loginDate != null) {
            stmt.bindString(4, loginDate);
        }
        stmt.bindLong(5, entity.getLoginSuccess() ? 1L: 0L);

        String logType = entity.getLogType();
        if (logType != null) {
            stmt.bindString(6, logType);
        }

        String errorInfo = entity.getErrorInfo();
        if (errorInfo != null) {
            stmt.bindString(7, errorInfo);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LoginInfoCache entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userCode = entity.getUserCode();
        if (userCode != null) {
            stmt.bindString(2, userCode);
        }

        String showName = entity.getShowName();
        if (showName != null) {
            stmt.bindString(3, showName);
        }

        String loginDate = entity.getLoginDate();
        if (loginDate != null) {
            stmt.bindString(4, loginDate);
        }
        stmt.bindLong(5, entity.getLoginSuccess() ? 1L: 0L);

        String logType = entity.getLogType();
        if (logType != null) {
            stmt.bindString(6, logType);
        }

        String errorInfo = entity.getErrorInfo();
        if (errorInfo != null) {
            stmt.bindString(7, errorInfo);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LoginInfoCache readEntity(Cursor cursor, int offset) {
        LoginInfoCache entity = new LoginInfoCache(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // showName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // loginDate
            cursor.getShort(offset + 4) != 0, // loginSuccess
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // logType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // errorInfo
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LoginInfoCache entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setShowName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLoginDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLoginSuccess(cursor.getShort(offset + 4) != 0);
        entity.setLogType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setErrorInfo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(LoginInfoCache entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LoginInfoCache entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LoginInfoCache entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
