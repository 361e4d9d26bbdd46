package com.teldatro.dblib.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldatro.dblib.database.model.UserPassWordCache;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps UserPassWordCache rows to and from the USER_PASS_WORD_CACHE table (greenDAO's generated form).
 */
public class UserPassWordCacheDao extends AbstractDao<UserPassWordCache, Long> {

    public static final String TABLENAME = "USER_PASS_WORD_CACHE";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User = new Property(1, String.class, "user", false, "USER");
        public final static Property PassWord = new Property(2, String.class, "passWord", false, "PASS_WORD");
        public final static Property WeakPWDPromptDate = new Property(3, String.class, "weakPWDPromptDate", false, "WEAK_PWDPROMPT_DATE");
    }

    public UserPassWordCacheDao(DaoConfig config) {
        super(config);
    }

    public UserPassWordCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_PASS_WORD_CACHE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER\" TEXT," + // 1: user
                "\"PASS_WORD\" TEXT," + // 2: passWord
                "\"WEAK_PWDPROMPT_DATE\" TEXT);"); // 3: weakPWDPromptDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_PASS_WORD_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserPassWordCache entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String user = entity.getUser();
        if (user != null) {
            stmt.bindString(2, user);
        }

        String passWord = entity.getPassWord();
        if (passWord != null) {
            stmt.bindString(3, passWord);
        }

        String weakPWDPromptDate = entity.getWeakPWDPromptDate();
        if (weakPWDPromptDate != null) {
            stmt.bindString(4, weakPWDPromptDate);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserPassWordCache entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String user = entity.getUser();
        if (user != null) {
            stmt.bindString(2, user);
        }

        String passWord = entity.getPassWord();
        if (passWord != null) {
            stmt.bindString(3, passWord);
        }

        String weakPWDPromptDate = entity.getWeakPWDPromptDate();
        if (weakPWDPromptDate != null) {
            stmt.bindString(4, weakPWDPromptDate);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserPassWordCache readEntity(Cursor cursor, int offset) {
        UserPassWordCache entity = new UserPassWordCache(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // passWord
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // weakPWDPromptDate
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserPassWordCache entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPassWord(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWeakPWDPromptDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserPassWordCache entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserPassWordCache entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserPassWordCache entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
