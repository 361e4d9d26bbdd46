/*
 * Caches batches of log entries in SQLite until they are uploaded. saveDataToDB inserts a JSON
 * array string as a pending row. getLogData reads the six oldest pending rows and flattens their
 * arrays into one list. setIsUpLoad then marks the same six rows as uploaded, and cleanLogData
 * deletes every uploaded row. getDBCount reports how many rows are still pending. The expected
 * order is getLogData, upload, setIsUpLoad, then cleanLogData.
 */
package com.lorreno.opensdk.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lorreno.common.log.LCLogger;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class DBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "log_cache.db";

    private static final String TABLE_NAME = "t_log_cache";

    /**
     * isUpLoaded holds 0 for pending and 1 for uploaded. The autoincrement log_id follows
     * insertion order, which the oldest-first reads and updates rely on.
     */
    private static final String TABLE_CREATE_SQL = "create table " + TABLE_NAME + "(log_id integer primary key autoincrement, log_content text, modify_time integer, isUpLoaded integer)";
    private static final String[] TABLE_COLUMNS = new String[]{"log_id", "log_content", "modify_time", "isUpLoaded"};

    private static final String TAG = "LCOpenSDK_SQLiteOpenHelper";
    private static volatile DBHelper dbHelper;

    private DBHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    /**
     * 单例获取 数据库
     * Context 通过反射获取当前 Application
     */
    public static DBHelper getInstance() {
        // The current Application is fetched by reflection on each call, even after the instance
        // exists. If the lookup throws, the exception is printed and context stays null.
        Context context = null;
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method currentApplication = activityThread.getMethod("currentApplication");
            context = (Context) currentApplication.invoke(null, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (dbHelper == null) {
            synchronized (DBHelper.class) {
                if (dbHelper == null) {
                    dbHelper = new DBHelper(context);
                }
            }
        }
        return dbHelper;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // 创建表
        db.execSQL(TABLE_CREATE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    //存入数据
    public int saveDataToDB(String data) {
        LCLogger.d(TAG, "========> saveLogData to DataBase =========");
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("log_content", data);
        values.put("isUpLoaded", 0);
        values.put("modify_time", System.currentTimeMillis());
        long count = db.insert(TABLE_NAME, null, values);

        db.close();
        // insert returns -1 on failure, so this maps to 1 when the row was added and 0 when it was
        // not.
        return count != -1 ? 1 : 0;
    }

    //将数据转为List
    public List<String> getLogData() throws JSONException {
        LCLogger.d(TAG, "========> getLogData from DataBase =========");
        List<String> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        String selection = "isUpLoaded = ?";
        String[] selectionArgs = new String[]{"0"};
        // 查询操作
        Cursor cursor = db.query(TABLE_NAME, null, selection, selectionArgs, null, null, "log_id");
        int maxCount = 0;
        while (cursor.moveToNext()) {
            // The counter goes up before the check, so rows 1 to 6 are read and the seventh
            // triggers the break. With 10 pending rows, rows 7 to 10 stay pending for a later
            // call.
            maxCount++;

            //该次数最多只取6条记录
            if (maxCount > 6) {
                LCLogger.d(TAG, "========> getLogData from DataBase: has reached the limits =========");
                break;
            }

            String jsonArrStr = cursor.getString(cursor.getColumnIndex("log_content"));
            // Each stored row must hold a JSON array. A row with 3 elements adds 3 strings to the
            // list, and malformed content throws JSONException out of this method.
            JSONArray jsonArray = new JSONArray(jsonArrStr);
            for (int i = 0; i < jsonArray.length(); i++) {
                String jArrStr = jsonArray.getString(i);
                list.add(jArrStr);
            }
        }
        cursor.close();
        db.close();
        return list;
    }

    public void cleanLogData() {
        SQLiteDatabase db = getWritableDatabase();
        String selection = "isUpLoaded = ?";
        String[] selectionArgs = new String[]{"1"};
        // Deletes only rows already flagged as uploaded, so pending rows survive the cleanup.
        int count = db.delete(TABLE_NAME, selection, selectionArgs);
        LCLogger.d(TAG, "========> cleanLogData from DataBase =========, delCount = " + count);
        db.close();
    }

    public int getDBCount() {
        int totalCount = 0;
        SQLiteDatabase db = getReadableDatabase();
        String[] columns = new String[]{"0"};
        // Counts only pending rows (isUpLoaded = 0); rows that are flagged but not yet deleted are
        // left out.
        Cursor cursor = db.rawQuery("select count(1) from " + TABLE_NAME + " where isUpLoaded=?", columns);

        if (cursor.moveToFirst()) {
            totalCount = cursor.getInt(0);
        }
        LCLogger.d(TAG, "========> getCount from DataBase =========, totalCount = " + totalCount);
        cursor.close();
        return totalCount;
    }

    //更新数据状态
    public int setIsUpLoad() {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isUpLoaded", 1);
        // The subquery picks the same oldest six pending rows in log_id order that getLogData
        // reads. Rows saved in between get higher ids, so they do not displace the batch.
        String whereClause = "log_id in (select log_id from " + TABLE_NAME + " where isUpLoaded = ? order by log_id limit 6)";
        String[] whereArgs = new String[]{"0"};
        // Marks as uploaded only the pending rows (6 at most, oldest first) that getLogData
        // returned.
        int affectedRows = db.update(TABLE_NAME, values, whereClause, whereArgs);
        LCLogger.d(TAG, "========> setIsUpLoad to DataBase =========, setUpLoadCount = " + affectedRows);
        return affectedRows;
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        return super.getReadableDatabase();
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        return super.getWritableDatabase();
    }
}
