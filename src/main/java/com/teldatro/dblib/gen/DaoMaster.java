package com.teldatro.dblib.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO : knows all DAOs (greenDAO's generated form).
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        UserCacheDao.createTable(db, ifNotExists);
        AuditOrgCacheDao.createTable(db, ifNotExists);
        CruiseSubmitCacheDao.createTable(db, ifNotExists);
        DataCacheDao.createTable(db, ifNotExists);
        FavorShopCacheDao.createTable(db, ifNotExists);
        ShopListDbCacheDao.createTable(db, ifNotExists);
        ImMessageDao.createTable(db, ifNotExists);
        OffLineMsgCacheDao.createTable(db, ifNotExists);
        AltMessageCacheDao.createTable(db, ifNotExists);
        UserPassWordCacheDao.createTable(db, ifNotExists);
        LoginInfoCacheDao.createTable(db, ifNotExists);
        RecordCacheDao.createTable(db, ifNotExists);
        ShopReportCacheDao.createTable(db, ifNotExists);
        VideoInfoCacheDao.createTable(db, ifNotExists);
        AbnormalInfoCacheDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        UserCacheDao.dropTable(db, ifExists);
        AuditOrgCacheDao.dropTable(db, ifExists);
        CruiseSubmitCacheDao.dropTable(db, ifExists);
        DataCacheDao.dropTable(db, ifExists);
        FavorShopCacheDao.dropTable(db, ifExists);
        ShopListDbCacheDao.dropTable(db, ifExists);
        ImMessageDao.dropTable(db, ifExists);
        OffLineMsgCacheDao.dropTable(db, ifExists);
        AltMessageCacheDao.dropTable(db, ifExists);
        UserPassWordCacheDao.dropTable(db, ifExists);
        LoginInfoCacheDao.dropTable(db, ifExists);
        RecordCacheDao.dropTable(db, ifExists);
        ShopReportCacheDao.dropTable(db, ifExists);
        VideoInfoCacheDao.dropTable(db, ifExists);
        AbnormalInfoCacheDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(UserCacheDao.class);
        registerDaoClass(AuditOrgCacheDao.class);
        registerDaoClass(CruiseSubmitCacheDao.class);
        registerDaoClass(DataCacheDao.class);
        registerDaoClass(FavorShopCacheDao.class);
        registerDaoClass(ShopListDbCacheDao.class);
        registerDaoClass(ImMessageDao.class);
        registerDaoClass(OffLineMsgCacheDao.class);
        registerDaoClass(AltMessageCacheDao.class);
        registerDaoClass(UserPassWordCacheDao.class);
        registerDaoClass(LoginInfoCacheDao.class);
        registerDaoClass(RecordCacheDao.class);
        registerDaoClass(ShopReportCacheDao.class);
        registerDaoClass(VideoInfoCacheDao.class);
        registerDaoClass(AbnormalInfoCacheDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
