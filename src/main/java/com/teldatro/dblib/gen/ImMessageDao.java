package com.teldatro.dblib.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldatro.dblib.database.model.ImMessage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps ImMessage rows to and from the IM_MESSAGE table (greenDAO's generated form).
 */
public class ImMessageDao extends AbstractDao<ImMessage, Long> {

    public static final String TABLENAME = "IM_MESSAGE";

    public static class Properties {
        public final static Property Autoid = new Property(0, Long.class, "autoid", true, "_id");
        public final static Property Id = new Property(1, int.class, "id", false, "ID");
        public final static Property GroupId = new Property(2, int.class, "groupId", false, "GROUP_ID");
        public final static Property FromUserId = new Property(3, int.class, "fromUserId", false, "FROM_USER_ID");
    }

    public ImMessageDao(DaoConfig config) {
        super(config);
    }

    public ImMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"IM_MESSAGE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoid
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"GROUP_ID\" INTEGER NOT NULL ," + // 2: groupId
                "\"FROM_USER_ID\" INTEGER NOT NULL );"); // 3: fromUserId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IM_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ImMessage entity) {
        stmt.clearBindings();

        Long autoid = entity.getAutoid();
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getGroupId());
        stmt.bindLong(4, entity.getFromUserId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ImMessage entity) {
        stmt.clearBindings();

        Long autoid = entity.getAutoid();
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getGroupId());
        stmt.bindLong(4, entity.getFromUserId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ImMessage readEntity(Cursor cursor, int offset) {
        ImMessage entity = new ImMessage(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoid
            cursor.getInt(offset + 1), // id
            cursor.getInt(offset + 2), // groupId
            cursor.getInt(offset + 3) // fromUserId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ImMessage entity, int offset) {
        entity.setAutoid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getInt(offset + 1));
        entity.setGroupId(cursor.getInt(offset + 2));
        entity.setFromUserId(cursor.getInt(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(ImMessage entity, long rowId) {
        entity.setAutoid(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ImMessage entity) {
        if(entity != null) {
            return entity.getAutoid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ImMessage entity) {
        return entity.getAutoid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
