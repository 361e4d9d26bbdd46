package com.teldatro.roomdb.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teldatro.roomdb.model.RecordVideo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * DAO for the `RecordVideo` table (remote patrol video downloads). Each write runs in its own transaction, and each read maps
 * rows by column name through cursorToRecordVideo.
 */
@SuppressWarnings("unchecked")
public final class RecordVideoDao_Impl extends RecordVideoDao {
    private final RoomDatabase db;

    private final EntityInsertionAdapter<RecordVideo> __insertionAdapterOfRecordVideo;

    private final EntityDeletionOrUpdateAdapter<RecordVideo> __deletionAdapterOfRecordVideo;

    private final EntityDeletionOrUpdateAdapter<RecordVideo> __updateAdapterOfRecordVideo;

    public RecordVideoDao_Impl(RoomDatabase db) {
        this.db = db;
        // A uid of 0 is sent as NULL, so SQLite gives a new row its next key.
        this.__insertionAdapterOfRecordVideo = new EntityInsertionAdapter<RecordVideo>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `RecordVideo` (`id`,`url`,`startTS`,`endTS`,`uid`,`inspectionItemName`,`createTime`,`downloadReq`,`finish`) VALUES (?,?,?,?,nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RecordVideo value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getUrl() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUrl());
                }
                if (value.getStartTS() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getStartTS());
                }
                if (value.getEndTS() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getEndTS());
                }
                stmt.bindLong(5, value.getUid());
                if (value.getInspectionItemName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getInspectionItemName());
                }
                if (value.getCreateTime() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCreateTime());
                }
                if (value.getDownloadReq() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getDownloadReq());
                }
                if (value.getFinish() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getFinish());
                }
            }
        };
        this.__deletionAdapterOfRecordVideo = new EntityDeletionOrUpdateAdapter<RecordVideo>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `RecordVideo` WHERE `uid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RecordVideo value) {
                stmt.bindLong(1, value.getUid());
            }
        };
        this.__updateAdapterOfRecordVideo = new EntityDeletionOrUpdateAdapter<RecordVideo>(db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `RecordVideo` SET `id` = ?,`url` = ?,`startTS` = ?,`endTS` = ?,`uid` = ?,`inspectionItemName` = ?,`createTime` = ?,`downloadReq` = ?,`finish` = ? WHERE `uid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RecordVideo value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getUrl() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUrl());
                }
                if (value.getStartTS() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getStartTS());
                }
                if (value.getEndTS() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getEndTS());
                }
                stmt.bindLong(5, value.getUid());
                if (value.getInspectionItemName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getInspectionItemName());
                }
                if (value.getCreateTime() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCreateTime());
                }
                if (value.getDownloadReq() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getDownloadReq());
                }
                if (value.getFinish() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getFinish());
                }
                stmt.bindLong(10, value.getUid());
            }
        };
    }

    /**
     * Room refuses these blocking calls while a suspending transaction is active. If the insert
     * throws, endTransaction runs without setTransactionSuccessful and the insert is rolled back.
     */
    @Override
    public long insert(final RecordVideo obj) {
        this.db.assertNotSuspendingTransaction();
        long _result;
        this.db.beginTransaction();
        try {
            _result = this.__insertionAdapterOfRecordVideo.insertAndReturnId(obj);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
        return _result;
    }

    /**
     * All records are inserted in one transaction. One failure rolls back the whole batch, and no
     * ids are returned.
     */
    @Override
    public long[] insert(final RecordVideo... obj) {
        this.db.assertNotSuspendingTransaction();
        long[] _result;
        this.db.beginTransaction();
        try {
            _result = this.__insertionAdapterOfRecordVideo.insertAndReturnIdsArray(obj);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
        return _result;
    }

    @Override
    public List<Long> insert(final List<? extends RecordVideo> obj) {
        this.db.assertNotSuspendingTransaction();
        List<Long> _result;
        this.db.beginTransaction();
        try {
            _result = this.__insertionAdapterOfRecordVideo.insertAndReturnIdsList(obj);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
        return _result;
    }

    @Override
    public void delete(final RecordVideo obj) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.__deletionAdapterOfRecordVideo.handle(obj);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Returns the number of rows changed across all arguments. It is 0 for no arguments or when no
     * id matches.
     */
    @Override
    public int update(final RecordVideo... obj) {
        this.db.assertNotSuspendingTransaction();
        int _total = 0;
        this.db.beginTransaction();
        try {
            _total += this.__updateAdapterOfRecordVideo.handleMultiple(obj);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
        return _total;
    }

    @Override
    protected List<RecordVideo> doQueryByLimit(final SupportSQLiteQuery query) {
        this.db.assertNotSuspendingTransaction();
        // Every read below runs the caller's query as given. The finally block closes the cursor
        // on every path, including exceptions.
        final Cursor _cursor = DBUtil.query(this.db, query, false, null);
        try {
            // The list is sized from the row count. An empty result gives an empty list, never
            // null.
            final List<RecordVideo> _result = new ArrayList<RecordVideo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                RecordVideo _item = cursorToRecordVideo(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    protected List<RecordVideo> doQueryByOrder(final SupportSQLiteQuery query) {
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, query, false, null);
        try {
            final List<RecordVideo> _result = new ArrayList<RecordVideo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                RecordVideo _item = cursorToRecordVideo(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    protected List<RecordVideo> doFindAll(final SupportSQLiteQuery query) {
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, query, false, null);
        try {
            final List<RecordVideo> _result = new ArrayList<RecordVideo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                RecordVideo _item = cursorToRecordVideo(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Only the first row is mapped and further rows are ignored. Returns null when the query
     * yields no rows.
     */
    @Override
    protected RecordVideo doFind(final SupportSQLiteQuery query) {
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, query, false, null);
        try {
            final RecordVideo _result;
            if (_cursor.moveToFirst()) {
                _result = cursorToRecordVideo(_cursor);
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
     * Reads column 0 of the first row, so the query must put the count first. No rows gives 0.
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
     * The result is column 0 of the first row the statement returns, or 0 when it returns no row.
     * It is not a changed-row count taken from SQLite.
     */
    @Override
    protected int doDeleteAll(final SupportSQLiteQuery query) {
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

    @Override
    protected int doDeleteByParams(final SupportSQLiteQuery query) {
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

    /**
     * No type converters are needed, since every column maps to Long or String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Columns are looked up by name, so the query may select them in any order.
     */
    private RecordVideo cursorToRecordVideo(Cursor cursor) {
        final int _cursorIndexOfId = cursor.getColumnIndex("id");
        final int _cursorIndexOfUrl = cursor.getColumnIndex("url");
        final int _cursorIndexOfStartTS = cursor.getColumnIndex("startTS");
        final int _cursorIndexOfEndTS = cursor.getColumnIndex("endTS");
        final int _cursorIndexOfUid = cursor.getColumnIndex("uid");
        final int _cursorIndexOfInspectionItemName = cursor.getColumnIndex("inspectionItemName");
        final int _cursorIndexOfCreateTime = cursor.getColumnIndex("createTime");
        final int _cursorIndexOfDownloadReq = cursor.getColumnIndex("downloadReq");
        final int _cursorIndexOfFinish = cursor.getColumnIndex("finish");
        final RecordVideo _result = new RecordVideo(_cursorIndexOfId == -1 || cursor.isNull(_cursorIndexOfId) ? null : cursor.getString(_cursorIndexOfId),
                _cursorIndexOfUrl == -1 || cursor.isNull(_cursorIndexOfUrl) ? null : cursor.getString(_cursorIndexOfUrl),
                _cursorIndexOfStartTS == -1 || cursor.isNull(_cursorIndexOfStartTS) ? null : cursor.getString(_cursorIndexOfStartTS),
                _cursorIndexOfEndTS == -1 || cursor.isNull(_cursorIndexOfEndTS) ? null : cursor.getString(_cursorIndexOfEndTS));
        if (_cursorIndexOfUid != -1) {
            _result.setUid(cursor.getLong(_cursorIndexOfUid));
        }
        _result.setInspectionItemName(_cursorIndexOfInspectionItemName == -1 || cursor.isNull(_cursorIndexOfInspectionItemName) ? null : cursor.getString(_cursorIndexOfInspectionItemName));
        _result.setCreateTime(_cursorIndexOfCreateTime == -1 || cursor.isNull(_cursorIndexOfCreateTime) ? null : cursor.getString(_cursorIndexOfCreateTime));
        _result.setDownloadReq(_cursorIndexOfDownloadReq == -1 || cursor.isNull(_cursorIndexOfDownloadReq) ? null : cursor.getString(_cursorIndexOfDownloadReq));
        _result.setFinish(_cursorIndexOfFinish == -1 || cursor.isNull(_cursorIndexOfFinish) ? null : cursor.getString(_cursorIndexOfFinish));
        return _result;
    }
}
