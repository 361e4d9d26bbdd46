package com.teldatro.dblib.dbutil;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.teldatro.dblib.gen.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the cache database. Unlike DaoMaster.DevOpenHelper, an upgrade keeps the cached rows: it
 * only creates the tables that are missing.
 */
public class UpgradeHelper extends DaoMaster.OpenHelper {

    public UpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.createAllTables(db, true);
    }
}
