/*
 * Maps InspectionRecord objects to rows of the InspectionRecord table and back, implementing the
 * abstract InspectionRecordDao on top of a RoomDatabase. Writes go through three statement
 * adapters built once in the constructor. Each adapter supplies fixed SQL and binds the id,
 * userId, taskId and inspectionItemId properties to numbered placeholders. Every write method
 * wraps its adapter call in a transaction. Reads take a prepared SupportSQLiteQuery from the base
 * class and run it through DBUtil.query, then either turn rows into records with
 * cursorToInspectionRecord or read a single int from the first column. All methods share the one
 * database handle and call assertNotSuspendingTransaction before touching it.
 */
package com.teldatro.roomdb.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teldatro.roomdb.model.InspectionRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class InspectionRecordDao_Impl extends InspectionRecordDao {
    /**
     * Shared by every adapter and method; all statements run against this one database.
     */
    private final RoomDatabase db;

    /**
     * Replacing insert: a new record whose id matches an existing row overwrites that row instead
     * of raising a conflict.
     */
    private final EntityInsertionAdapter<InspectionRecord> __insertionAdapterOfInspectionRecord;

    private final EntityDeletionOrUpdateAdapter<InspectionRecord> __deletionAdapterOfInspectionRecord;

    /**
     * Rewrites all four columns of the row matched by the record's id; the id placeholder appears
     * twice, once in SET and once in WHERE.
     */
    private final EntityDeletionOrUpdateAdapter<InspectionRecord> __updateAdapterOfInspectionRecord;

    public InspectionRecordDao_Impl(RoomDatabase db) {
        this.db = db;
        this.__insertionAdapterOfInspectionRecord = new EntityInsertionAdapter<InspectionRecord>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `InspectionRecord` (`id`,`userId`,`taskId`,`inspectionItemId`) VALUES (?,?,?,?)";
            }

            // Placeholder order must match the column list in createQuery: 1 id, 2 userId, 3
            // taskId, 4 inspectionItemId. Null properties are bound as SQL NULL rather than
            // skipped, so no placeholder is left unbound.
            @Override
            public void bind(SupportSQLiteStatement stmt, InspectionRecord value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    // getId gives a boxed integer, which bindLong receives widened to a long.
                    stmt.bindLong(1, value.getId());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserId());
                }
                if (value.getTaskId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTaskId());
                }
                if (value.getInspectionItemId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getInspectionItemId());
                }
            }
        };
        this.__deletionAdapterOfInspectionRecord = new EntityDeletionOrUpdateAdapter<InspectionRecord>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `InspectionRecord` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, InspectionRecord value) {
                // With a null id the WHERE clause compares against NULL, which is never true in
                // SQL, so nothing is deleted.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
            }
        };
        this.__updateAdapterOfInspectionRecord = new EntityDeletionOrUpdateAdapter<InspectionRecord>(db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `InspectionRecord` SET `id` = ?,`userId` = ?,`taskId` = ?,`inspectionItemId` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, InspectionRecord value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserId());
                }
                if (value.getTaskId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTaskId());
                }
                if (value.getInspectionItemId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getInspectionItemId());
                }
                // Slot 5 feeds the WHERE clause with the same id bound in slot 1, so this
                // statement never changes a row's key, and a null id matches no row.
                if (value.getId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getId());
                }
            }
        };
    }

    @Override
    public long insert(final InspectionRecord obj) {
        // Fails fast when called from inside a suspending transaction, before any transaction is
        // opened here.
        this.db.assertNotSuspendingTransaction();
        long _result;
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls the work back, so no partial write survives.
        this.db.beginTransaction();
        try {
            // Returns the row id of the row just written.
            _result = this.__insertionAdapterOfInspectionRecord.insertAndReturnId(obj);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
        return _result;
    }

    @Override
    public long[] insert(final InspectionRecord... obj) {
        this.db.assertNotSuspendingTransaction();
        long[] _result;
        this.db.beginTransaction();
        try {
            // All records go in under one transaction: if the third of five fails, the first two
            // are rolled back too. The array holds one id per input, in input order.
            _result = this.__insertionAdapterOfInspectionRecord.insertAndReturnIdsArray(obj);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
        return _result;
    }

    @Override
    public List<Long> insert(final List<? extends InspectionRecord> obj) {
        this.db.assertNotSuspendingTransaction();
        List<Long> _result;
        this.db.beginTransaction();
        try {
            // Same as the array form, but the ids come back as a list in input order.
            _result = this.__insertionAdapterOfInspectionRecord.insertAndReturnIdsList(obj);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
        return _result;
    }

    @Override
    public void delete(final InspectionRecord obj) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The affected-row count reported by handle is dropped, so the caller cannot tell
            // whether a row was deleted.
            this.__deletionAdapterOfInspectionRecord.handle(obj);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public int update(final InspectionRecord... obj) {
        this.db.assertNotSuspendingTransaction();
        int _total = 0;
        this.db.beginTransaction();
        try {
            // handleMultiple runs the UPDATE once per record and sums the changed rows; updating
            // three records where only two ids exist returns 2. UPDATE OR ABORT makes a constraint
            // violation throw, which leaves the transaction unmarked and rolls back every update
            // in the call.
            _total += this.__updateAdapterOfInspectionRecord.handleMultiple(obj);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
        return _total;
    }

    /**
     * Runs the query passed in by the base class and maps every row; an empty result gives an
     * empty list, never null. The list is presized to the row count so adding does not regrow it.
     */
    @Override
    protected List<InspectionRecord> doQueryByLimit(final SupportSQLiteQuery query) {
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, query, false, null);
        try {
            final List<InspectionRecord> _result = new ArrayList<InspectionRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                InspectionRecord _item = cursorToInspectionRecord(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Same row mapping as doQueryByLimit; any ordering comes only from the query itself.
     */
    @Override
    protected List<InspectionRecord> doQueryByOrder(final SupportSQLiteQuery query) {
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, query, false, null);
        try {
            final List<InspectionRecord> _result = new ArrayList<InspectionRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                InspectionRecord _item = cursorToInspectionRecord(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Same row mapping as doQueryByLimit; which rows come back depends only on the passed query.
     */
    @Override
    protected List<InspectionRecord> doFindAll(final SupportSQLiteQuery query) {
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, query, false, null);
        try {
            final List<InspectionRecord> _result = new ArrayList<InspectionRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                InspectionRecord _item = cursorToInspectionRecord(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    protected InspectionRecord doFind(final SupportSQLiteQuery query) {
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, query, false, null);
        try {
            final InspectionRecord _result;
            // Only the first row is mapped; further rows are ignored, and no row at all yields
            // null.
            if (_cursor.moveToFirst()) {
                _result = cursorToInspectionRecord(_cursor);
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
     * Reads column 0 of the first row as an int, so the query must put the count first; an empty
     * result gives 0.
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
     * The statement is run as a query, so the returned number is whatever column 0 of its first
     * row holds, or 0 when it yields no rows; SQLite's changed-row count is not consulted.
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
     * Same first-column read as doDeleteAll, and unlike update it opens no transaction of its own.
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
     * Empty because every column maps to an Integer or String without a type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Builds one record from the cursor's current row, so the caller must already have moved the
     * cursor onto a row.
     */
    private InspectionRecord cursorToInspectionRecord(Cursor cursor) {
        // Column positions are looked up by name on each call, so the query may select columns in
        // any order; getColumnIndex yields -1 for an absent column.
        final int _cursorIndexOfId = cursor.getColumnIndex("id");
        final int _cursorIndexOfUserId = cursor.getColumnIndex("userId");
        final int _cursorIndexOfTaskId = cursor.getColumnIndex("taskId");
        final int _cursorIndexOfInspectionItemId = cursor.getColumnIndex("inspectionItemId");

        final java.lang.Integer _tmpId;
        // A missing column and a NULL value both become a null property, so a query selecting only
        // some columns still maps without error.
        if (_cursorIndexOfId == -1 || cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
        } else {
            _tmpId = cursor.getInt(_cursorIndexOfId);
        }
        final java.lang.String _tmpUserId;
        if (_cursorIndexOfUserId == -1 || cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
        } else {
            _tmpUserId = cursor.getString(_cursorIndexOfUserId);
        }
        final java.lang.String _tmpTaskId;
        if (_cursorIndexOfTaskId == -1 || cursor.isNull(_cursorIndexOfTaskId)) {
            _tmpTaskId = null;
        } else {
            _tmpTaskId = cursor.getString(_cursorIndexOfTaskId);
        }
        final java.lang.String _tmpInspectionItemId;
        if (_cursorIndexOfInspectionItemId == -1 || cursor.isNull(_cursorIndexOfInspectionItemId)) {
            _tmpInspectionItemId = null;
        } else {
            _tmpInspectionItemId = cursor.getString(_cursorIndexOfInspectionItemId);
        }
        // Argument order must match the InspectionRecord constructor: id, userId, taskId,
        // inspectionItemId.
        final InspectionRecord _result = new InspectionRecord(_tmpId,_tmpUserId,_tmpTaskId,_tmpInspectionItemId);
        return _result;
    }
}
