/*
 * Stores and reads MsgStick entries, each holding an id, a message group code and a user id, by
 * implementing MsgStickDao against a RoomDatabase. The constructor builds insert, delete and
 * update adapters whose bind methods fill numbered placeholders in column order. The insert,
 * delete and update methods each run their adapter inside a begin, mark-successful, end
 * transaction, so a failure leaves nothing written. The protected do* methods receive a ready
 * SupportSQLiteQuery and run it with DBUtil.query. They then either map rows through
 * cursorToMsgStick or return the int in column 0 of the first row. Unlike the boxed id and group
 * code, userId is a primitive int, so it is never bound or read as null.
 */
package com.teldatro.roomdb.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teldatro.roomdb.model.MsgStick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class MsgStickDao_Impl extends MsgStickDao {
    private final RoomDatabase db;

    /**
     * Overwrites an existing row whose id equals the new record's id instead of failing.
     */
    private final EntityInsertionAdapter<MsgStick> __insertionAdapterOfMsgStick;

    private final EntityDeletionOrUpdateAdapter<MsgStick> __deletionAdapterOfMsgStick;

    /**
     * Rewrites all three columns of the row whose id matches; the id is bound twice, into SET and
     * into WHERE.
     */
    private final EntityDeletionOrUpdateAdapter<MsgStick> __updateAdapterOfMsgStick;

    public MsgStickDao_Impl(RoomDatabase db) {
        this.db = db;
        this.__insertionAdapterOfMsgStick = new EntityInsertionAdapter<MsgStick>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `MsgStick` (`id`,`msgGroupCode`,`userId`) VALUES (?,?,?)";
            }

            // Slots follow the column list above: 1 id, 2 msgGroupCode, 3 userId; null boxed
            // values are bound as SQL NULL.
            @Override
            public void bind(SupportSQLiteStatement stmt, MsgStick value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getMsgGroupCode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getMsgGroupCode());
                }
                // userId is a primitive int, so it is always bound as a number and needs no null
                // branch.
                stmt.bindLong(3, value.getUserId());
            }
        };
        this.__deletionAdapterOfMsgStick = new EntityDeletionOrUpdateAdapter<MsgStick>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `MsgStick` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MsgStick value) {
                // A null id makes the WHERE test compare with NULL, which matches no row.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
            }
        };
        this.__updateAdapterOfMsgStick = new EntityDeletionOrUpdateAdapter<MsgStick>(db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `MsgStick` SET `id` = ?,`msgGroupCode` = ?,`userId` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MsgStick value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getMsgGroupCode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getMsgGroupCode());
                }
                stmt.bindLong(3, value.getUserId());
                // Slot 4 repeats the id for the WHERE clause, so the key stays as it was and a
                // null id updates nothing.
                if (value.getId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getId());
                }
            }
        };
    }

    @Override
    public long insert(final MsgStick obj) {
        // Rejects a call made from inside a suspending transaction before opening a transaction
        // here.
        this.db.assertNotSuspendingTransaction();
        long _result;
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls back.
        this.db.beginTransaction();
        try {
            // Returns the row id of the row just written.
            _result = this.__insertionAdapterOfMsgStick.insertAndReturnId(obj);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
        return _result;
    }

    @Override
    public long[] insert(final MsgStick... obj) {
        this.db.assertNotSuspendingTransaction();
        long[] _result;
        this.db.beginTransaction();
        try {
            // All records share one transaction, so one failure discards the whole batch; ids come
            // back one per input, in input order.
            _result = this.__insertionAdapterOfMsgStick.insertAndReturnIdsArray(obj);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
        return _result;
    }

    @Override
    public List<Long> insert(final List<? extends MsgStick> obj) {
        this.db.assertNotSuspendingTransaction();
        List<Long> _result;
        this.db.beginTransaction();
        try {
            _result = this.__insertionAdapterOfMsgStick.insertAndReturnIdsList(obj);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
        return _result;
    }

    @Override
    public void delete(final MsgStick obj) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The affected-row count from handle is dropped, so a missing row is not reported to
            // the caller.
            this.__deletionAdapterOfMsgStick.handle(obj);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public int update(final MsgStick... obj) {
        this.db.assertNotSuspendingTransaction();
        int _total = 0;
        this.db.beginTransaction();
        try {
            // Sums changed rows over all records: four records of which one id is absent returns
            // 3. An ABORT conflict throws and rolls back every update in the call.
            _total += this.__updateAdapterOfMsgStick.handleMultiple(obj);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
        return _total;
    }

    /**
     * Maps each row with cursorToMsgStick into a list presized to the row count; no rows gives an
     * empty list.
     */
    @Override
    protected List<MsgStick> doQueryByLimit(final SupportSQLiteQuery query) {
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, query, false, null);
        try {
            final List<MsgStick> _result = new ArrayList<MsgStick>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                MsgStick _item = cursorToMsgStick(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Same mapping as doQueryByLimit; row order is whatever the query specifies.
     */
    @Override
    protected List<MsgStick> doQueryByOrder(final SupportSQLiteQuery query) {
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, query, false, null);
        try {
            final List<MsgStick> _result = new ArrayList<MsgStick>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                MsgStick _item = cursorToMsgStick(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Same mapping again; only the passed query decides which rows appear.
     */
    @Override
    protected List<MsgStick> doFindAll(final SupportSQLiteQuery query) {
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, query, false, null);
        try {
            final List<MsgStick> _result = new ArrayList<MsgStick>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                MsgStick _item = cursorToMsgStick(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    protected MsgStick doFind(final SupportSQLiteQuery query) {
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, query, false, null);
        try {
            final MsgStick _result;
            // Only the first row is mapped; extra rows are ignored and an empty result gives null.
            if (_cursor.moveToFirst()) {
                _result = cursorToMsgStick(_cursor);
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
     * The count must sit in column 0 of the first row; no rows gives 0.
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
     * Runs the statement as a query and returns column 0 of its first row, or 0 if it yields none;
     * SQLite's changed-row count is not consulted.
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

    /**
     * Same first-column read as doDeleteAll.
     */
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

    /**
     * Same first-column read as doDeleteAll, with no transaction opened here.
     */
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
     * No converters are needed because every column maps directly to an Integer, String or int.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Reads the cursor's current row, so callers position it first with moveToFirst or moveToNext.
     */
    private MsgStick cursorToMsgStick(Cursor cursor) {
        // Indexes are found by name on each call, so column order in the query does not matter; an
        // absent column gives -1.
        final int _cursorIndexOfId = cursor.getColumnIndex("id");
        final int _cursorIndexOfMsgGroupCode = cursor.getColumnIndex("msgGroupCode");
        final int _cursorIndexOfUserId = cursor.getColumnIndex("userId");

        final java.lang.Integer _tmpId;
        // An absent column and a NULL value both produce a null id.
        if (_cursorIndexOfId == -1 || cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
        } else {
            _tmpId = cursor.getInt(_cursorIndexOfId);
        }
        final java.lang.String _tmpMsgGroupCode;
        if (_cursorIndexOfMsgGroupCode == -1 || cursor.isNull(_cursorIndexOfMsgGroupCode)) {
            _tmpMsgGroupCode = null;
        } else {
            _tmpMsgGroupCode = cursor.getString(_cursorIndexOfMsgGroupCode);
        }
        final int _tmpUserId;
        // Only an absent column is checked here, and it yields 0 because the field cannot hold
        // null; a present userId is read with getInt whatever it holds.
        if (_cursorIndexOfUserId == -1) {
            _tmpUserId = 0;
        } else {
            _tmpUserId = cursor.getInt(_cursorIndexOfUserId);
        }
        // Arguments follow the MsgStick constructor order: id, msgGroupCode, userId.
        final MsgStick _result = new MsgStick(_tmpId,_tmpMsgGroupCode,_tmpUserId);
        return _result;
    }
}
