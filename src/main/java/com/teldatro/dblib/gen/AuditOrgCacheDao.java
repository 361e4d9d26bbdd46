/*
 * Maps AuditOrgCache objects to rows of the AUDIT_ORG_CACHE SQLite table for greenDAO's
 * AbstractDao, which calls the methods here. createTable and dropTable manage the schema. The two
 * bindValues overloads copy an entity's fields into a prepared statement in column order, and
 * readKey and the two readEntity methods turn a cursor row back into a key or an entity. After an
 * insert, updateKeyAfterInsert writes the new row id into the entity, and getKey and hasKey then
 * report it. The column order in createTable, the Properties ordinals, the bind indexes and the
 * cursor offsets must all agree.
 */
package com.teldatro.dblib.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldatro.dblib.database.model.AuditOrgCache;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AuditOrgCacheDao extends AbstractDao<AuditOrgCache, Long> {

    public static final String TABLENAME = "AUDIT_ORG_CACHE";

    /**
     * Properties of entity AuditOrgCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal is the column's position, so the bind index is ordinal + 1 and the cursor
         * index is offset + ordinal; only Autoid is flagged as the key, stored in _id.
         */
        public final static Property Autoid = new Property(0, Long.class, "autoid", true, "_id");
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property Tier = new Property(2, int.class, "tier", false, "TIER");
        public final static Property Id = new Property(3, String.class, "id", false, "ID");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property IsWorkShop = new Property(5, boolean.class, "isWorkShop", false, "IS_WORK_SHOP");
    }


    public AuditOrgCacheDao(DaoConfig config) {
        super(config);
    }
    
    public AuditOrgCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order fixes the positions used by every bind and read below. AUTOINCREMENT
        // lets SQLite assign _id when the value bound for it is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"AUDIT_ORG_CACHE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoid
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"TIER\" INTEGER NOT NULL ," + // 2: tier
                "\"ID\" TEXT," + // 3: id
                "\"NAME\" TEXT," + // 4: name
                "\"IS_WORK_SHOP\" INTEGER NOT NULL );"); // 5: isWorkShop
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUDIT_ORG_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AuditOrgCache entity) {
        // Earlier bindings are cleared first because a statement can be reused. Otherwise a null
        // field skipped below would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long autoid = entity.getAutoid();
        // A null autoid is left unbound, so _id goes in as NULL and SQLite assigns the next row
        // id.
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getTier());
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(4, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
        // The boolean is stored in an INTEGER column as 1 or 0.
        stmt.bindLong(6, entity.getIsWorkShop() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AuditOrgCache entity) {
        // Makes the same bindings as the DatabaseStatement overload, so the two must change
        // together.
        stmt.clearBindings();
 
        Long autoid = entity.getAutoid();
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getTier());
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(4, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
        stmt.bindLong(6, entity.getIsWorkShop() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset + 0 holds _id; the offset lets the entity's columns start partway through
        // a row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AuditOrgCache readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order. With offset 2, name is read from
        // column 6 (2 + 4), and isWorkShop reads as true for any nonzero stored value.
        AuditOrgCache entity = new AuditOrgCache(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoid
            cursor.getInt(offset + 1), // userId
            cursor.getInt(offset + 2), // tier
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.getShort(offset + 5) != 0 // isWorkShop
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AuditOrgCache entity, int offset) {
        // Fills an existing entity in place using the same offsets as the constructing version, so
        // the two readEntity methods must stay aligned.
        entity.setAutoid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setTier(cursor.getInt(offset + 2));
        entity.setId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsWorkShop(cursor.getShort(offset + 5) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AuditOrgCache entity, long rowId) {
        // Copies the SQLite row id into the entity so later getKey and hasKey calls see it as
        // stored.
        entity.setAutoid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AuditOrgCache entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getAutoid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(AuditOrgCache entity) {
        // True once autoid is set, either by the caller or by updateKeyAfterInsert.
        return entity.getAutoid() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that entities of this type may be updated.
        return true;
    }
    
}
