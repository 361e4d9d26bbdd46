package com.teldatro.roomdb.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teldatro.roomdb.model.CruiseTempdbPhoto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * DAO for the `CruiseTempdbPhoto` table (巡查暂存照片), keyed by taskId and lastModified. Each write
 * runs in its own transaction, and each read maps rows by column name.
 */
@SuppressWarnings("unchecked")
public final class CruiseTempdbPhotoDao_Impl extends CruiseTempdbPhotoDao {
    private final RoomDatabase db;

    private final EntityInsertionAdapter<CruiseTempdbPhoto> __insertionAdapterOfCruiseTempdbPhoto;

    private final EntityDeletionOrUpdateAdapter<CruiseTempdbPhoto> __deletionAdapterOfCruiseTempdbPhoto;

    private final EntityDeletionOrUpdateAdapter<CruiseTempdbPhoto> __updateAdapterOfCruiseTempdbPhoto;

    public CruiseTempdbPhotoDao_Impl(RoomDatabase db) {
        this.db = db;
        this.__insertionAdapterOfCruiseTempdbPhoto = new EntityInsertionAdapter<CruiseTempdbPhoto>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `CruiseTempdbPhoto` (`lastModified`,`taskId`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CruiseTempdbPhoto value) {
                stmt.bindLong(1, value.getLastModified());
                if (value.getTaskId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTaskId());
                }
            }
        };
        this.__deletionAdapterOfCruiseTempdbPhoto = new EntityDeletionOrUpdateAdapter<CruiseTempdbPhoto>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `CruiseTempdbPhoto` WHERE `taskId` = ? AND `lastModified` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CruiseTempdbPhoto value) {
                if (value.getTaskId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getTaskId());
                }
                stmt.bindLong(2, value.getLastModified());
            }
        };
        this.__updateAdapterOfCruiseTempdbPhoto = new EntityDeletionOrUpdateAdapter<CruiseTempdbPhoto>(db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `CruiseTempdbPhoto` SET `lastModified` = ?,`taskId` = ? WHERE `taskId` = ? AND `lastModified` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CruiseTempdbPhoto value) {
                stmt.bindLong(1, value.getLastModified());
                if (value.getTaskId() == null) {
                    stmt.bindNull(2);
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(2, value.getTaskId());
                    stmt.bindString(3, value.getTaskId());
                }
                stmt.bindLong(4, value.getLastModified());
            }
        };
    }

    /**
     * If the insert throws, endTransaction runs without setTransactionSuccessful, so nothing is
     * written.
     */
    @Override
    public long insert(final CruiseTempdbPhoto obj) {
        this.db.assertNotSuspendingTransaction();
        long _result;
        this.db.beginTransaction();
        try {
            _result = this.__insertionAdapterOfCruiseTempdbPhoto.insertAndReturnId(obj);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
        return _result;
    }

    /**
     * The whole batch shares one transaction and succeeds or rolls back as a unit.
     */
    @Override
    public long[] insert(final CruiseTempdbPhoto... obj) {
        this.db.assertNotSuspendingTransaction();
        long[] _result;
        this.db.beginTransaction();
        try {
            _result = this.__insertionAdapterOfCruiseTempdbPhoto.insertAndReturnIdsArray(obj);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
        return _result;
    }

    @Override
    public List<Long> insert(final List<? extends CruiseTempdbPhoto> obj) {
        this.db.assertNotSuspendingTransaction();
        List<Long> _result;
        this.db.beginTransaction();
        try {
            _result = this.__insertionAdapterOfCruiseTempdbPhoto.insertAndReturnIdsList(obj);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
        return _result;
    }

    @Override
    public void delete(final CruiseTempdbPhoto obj) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.__deletionAdapterOfCruiseTempdbPhoto.handle(obj);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Returns the total rows changed. It is 0 when no argument's id exists.
     */
    @Override
    public int update(final CruiseTempdbPhoto... obj) {
        this.db.assertNotSuspendingTransaction();
        int _total = 0;
        this.db.beginTransaction();
        try {
            _total += this.__updateAdapterOfCruiseTempdbPhoto.handleMultiple(obj);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
        return _total;
    }

    @Override
    protected List<CruiseTempdbPhoto> doQueryByLimit(final SupportSQLiteQuery query) {
        this.db.assertNotSuspendingTransaction();
        // The cursor is closed in finally whether mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(this.db, query, false, null);
        try {
            final List<CruiseTempdbPhoto> _result = new ArrayList<CruiseTempdbPhoto>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                CruiseTempdbPhoto _item = cursorToCruiseTempdbPhoto(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    protected List<CruiseTempdbPhoto> doQueryByOrder(final SupportSQLiteQuery query) {
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, query, false, null);
        try {
            final List<CruiseTempdbPhoto> _result = new ArrayList<CruiseTempdbPhoto>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                CruiseTempdbPhoto _item = cursorToCruiseTempdbPhoto(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    protected List<CruiseTempdbPhoto> doFindAll(final SupportSQLiteQuery query) {
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, query, false, null);
        try {
            final List<CruiseTempdbPhoto> _result = new ArrayList<CruiseTempdbPhoto>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                CruiseTempdbPhoto _item = cursorToCruiseTempdbPhoto(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Maps only the first row. Returns null on an empty result.
     */
    @Override
    protected CruiseTempdbPhoto doFind(final SupportSQLiteQuery query) {
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, query, false, null);
        try {
            final CruiseTempdbPhoto _result;
            if (_cursor.moveToFirst()) {
                _result = cursorToCruiseTempdbPhoto(_cursor);
                return _result;
            } else {
                _result = null;
                return _result;
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * The count must be the first selected column. An empty result gives 0.
     */
    @Override
    protected int doFindCount(final SupportSQLiteQuery query) {
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, query, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Returns the number of rows deleted by the statement.
     */
    @Override
    protected int doDeleteAll(final SupportSQLiteQuery query) {
        this.db.assertNotSuspendingTransaction();
        return executeUpdateDelete(query);
    }

    @Override
    protected int doDeleteByParams(final SupportSQLiteQuery query) {
        this.db.assertNotSuspendingTransaction();
        return executeUpdateDelete(query);
    }

    private int executeUpdateDelete(final SupportSQLiteQuery query) {
        final SupportSQLiteStatement _stmt = this.db.compileStatement(query.getSql());
        try {
            query.bindTo(_stmt);
            return _stmt.executeUpdateDelete();
        } finally {
            try {
                _stmt.close();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    protected int doUpdate(final SupportSQLiteQuery query) {
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, query, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    private CruiseTempdbPhoto cursorToCruiseTempdbPhoto(Cursor cursor) {
        final int _cursorIndexOfLastModified = cursor.getColumnIndex("lastModified");
        final int _cursorIndexOfTaskId = cursor.getColumnIndex("taskId");
        final long _tmpLastModified;
        if (_cursorIndexOfLastModified == -1) {
            _tmpLastModified = 0;
        } else {
            _tmpLastModified = cursor.getLong(_cursorIndexOfLastModified);
        }
        final String _tmpTaskId;
        if (_cursorIndexOfTaskId == -1 || cursor.isNull(_cursorIndexOfTaskId)) {
            _tmpTaskId = null;
        } else {
            _tmpTaskId = cursor.getString(_cursorIndexOfTaskId);
        }
        return new CruiseTempdbPhoto(_tmpLastModified, _tmpTaskId);
    }
}
