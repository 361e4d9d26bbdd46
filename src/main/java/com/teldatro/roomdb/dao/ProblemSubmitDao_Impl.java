/*
 * Maps ProblemSubmit records to the problemSubmit table and back, much like the pendingSort DAO.
 * The constructor prepares an insert-or-replace adapter, a delete-by-id adapter and an
 * update-by-id adapter that bind the six fields id, userId, problemId, type, msg and picList by
 * position. Public write methods run each adapter call inside one transaction on the shared
 * database, which is marked successful only once the call returns. The protected do* methods
 * execute a caller-built query and convert rows through the private converter, or read one int
 * from the first column.
 */
package com.teldatro.roomdb.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teldatro.roomdb.model.ProblemSubmit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProblemSubmitDao_Impl extends ProblemSubmitDao {
  // Single database handle shared by the adapters and all query methods.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ProblemSubmit> __insertionAdapterOfProblemSubmit;

  private final EntityDeletionOrUpdateAdapter<ProblemSubmit> __deletionAdapterOfProblemSubmit;

  private final EntityDeletionOrUpdateAdapter<ProblemSubmit> __updateAdapterOfProblemSubmit;

  public ProblemSubmitDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Six parameters follow the column list. Nullable fields (id, userId, problemId, msg, picList)
    // become SQL NULL when their getter returns null. OR REPLACE makes an insert that collides on
    // the key, or another uniqueness constraint, delete the old row and write this one.
    this.__insertionAdapterOfProblemSubmit = new EntityInsertionAdapter<ProblemSubmit>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `problemSubmit` (`id`,`userId`,`problemId`,`type`,`msg`,`picList`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProblemSubmit value) {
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
        if (value.getProblemId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getProblemId());
        }
        // type is a primitive int, so it has no null branch and is always bound as a number.
        stmt.bindLong(4, value.getType());
        if (value.getMsg() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMsg());
        }
        if (value.getPicList() == null) {
          stmt.bindNull(6);
        } else {
          // picList is stored as a single string column; its inner format is not handled here.
          stmt.bindString(6, value.getPicList());
        }
      }
    };
    // Only the id identifies the row to delete; a null id compares as NULL and removes nothing.
    this.__deletionAdapterOfProblemSubmit = new EntityDeletionOrUpdateAdapter<ProblemSubmit>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `problemSubmit` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProblemSubmit value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // The SET part writes all six columns from the entity, and the WHERE part reuses getId as
    // parameter 7, so the update never moves a row to a different id. OR ABORT throws on a
    // constraint violation, and that skips setTransactionSuccessful in update.
    this.__updateAdapterOfProblemSubmit = new EntityDeletionOrUpdateAdapter<ProblemSubmit>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `problemSubmit` SET `id` = ?,`userId` = ?,`problemId` = ?,`type` = ?,`msg` = ?,`picList` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProblemSubmit value) {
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
        if (value.getProblemId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getProblemId());
        }
        stmt.bindLong(4, value.getType());
        if (value.getMsg() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMsg());
        }
        if (value.getPicList() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPicList());
        }
        // A null id here makes the WHERE match nothing, so that entity is counted as 0 rows.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId());
        }
      }
    };
  }

  @Override
  public long insert(final ProblemSubmit obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insertAndReturnId throws, the finally block ends the transaction without success and
      // the insert is rolled back.
      final long _result = __insertionAdapterOfProblemSubmit.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(final ProblemSubmit... objs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers every element. A failure partway, say on the third of five
      // entities, also undoes the first two, and no ids are returned.
      final long[] _result = __insertionAdapterOfProblemSubmit.insertAndReturnIdsArray(objs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends ProblemSubmit> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // List form of the bulk insert; the returned ids line up with items by index.
      final List<Long> _result = __insertionAdapterOfProblemSubmit.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ProblemSubmit obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row count from handle is not passed back to the caller.
      __deletionAdapterOfProblemSubmit.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final ProblemSubmit... obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Sums the rows changed by each entity in obj. An empty array gives 0, and a failing entity
      // rolls back the updates before it.
      _total += __updateAdapterOfProblemSubmit.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<ProblemSubmit> doQueryByLimit(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The cursor is always closed in finally, whether the loop finishes or the converter throws.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Rows are added in cursor order, so the passed query alone controls limit and ordering.
      final List<ProblemSubmit> _result = new ArrayList<ProblemSubmit>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comTeldatroRoomdbModelProblemSubmit(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<ProblemSubmit> doQueryByOrder(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Same cursor-to-list path as doQueryByLimit.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<ProblemSubmit> _result = new ArrayList<ProblemSubmit>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comTeldatroRoomdbModelProblemSubmit(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<ProblemSubmit> doFindAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Same body again; an empty result gives an empty list, not null.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<ProblemSubmit> _result = new ArrayList<ProblemSubmit>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comTeldatroRoomdbModelProblemSubmit(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected ProblemSubmit doFind(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Returns the first matching row only, or null when the query yields nothing.
      if(_cursor.moveToFirst()) {
        final ProblemSubmit _result = __entityCursorConverter_comTeldatroRoomdbModelProblemSubmit(_cursor);
        return _result;
      } else  {
        return null;
      }
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected int doFindCount(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Expects the count in column 0 of the first row; an empty cursor counts as 0.
      if(_cursor.moveToFirst()) {
        final int _result = _cursor.getInt(0);
        return _result;
      } else  {
        return 0;
      }
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected int doDeleteAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The statement is run as a cursor query, and the returned int is column 0 of the first row,
    // or 0 when no row comes back.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      if(_cursor.moveToFirst()) {
        final int _result = _cursor.getInt(0);
        return _result;
      } else  {
        return 0;
      }
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected int doDeleteByParams(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Identical first-column read; the result depends entirely on what the passed query selects.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      if(_cursor.moveToFirst()) {
        final int _result = _cursor.getInt(0);
        return _result;
      } else  {
        return 0;
      }
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected int doUpdate(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Same read as the delete helpers: column 0 of the first row or 0.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      if(_cursor.moveToFirst()) {
        final int _result = _cursor.getInt(0);
        return _result;
      } else  {
        return 0;
      }
    } finally {
      _cursor.close();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty list, as every field maps to a built-in column type without a converter.
    return Collections.emptyList();
  }

  private ProblemSubmit __entityCursorConverter_comTeldatroRoomdbModelProblemSubmit(
      final Cursor cursor) {
    // Columns are looked up by name, so their order in the query does not matter; an absent column
    // gives index -1.
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfUserId = cursor.getColumnIndex("userId");
    final int _cursorIndexOfProblemId = cursor.getColumnIndex("problemId");
    final int _cursorIndexOfType = cursor.getColumnIndex("type");
    final int _cursorIndexOfMsg = cursor.getColumnIndex("msg");
    final int _cursorIndexOfPicList = cursor.getColumnIndex("picList");
    final Integer _tmpId;
    if (_cursorIndexOfId == -1 || cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    final String _tmpUserId;
    if (_cursorIndexOfUserId == -1 || cursor.isNull(_cursorIndexOfUserId)) {
      _tmpUserId = null;
    } else {
      _tmpUserId = cursor.getString(_cursorIndexOfUserId);
    }
    final Integer _tmpProblemId;
    if (_cursorIndexOfProblemId == -1 || cursor.isNull(_cursorIndexOfProblemId)) {
      _tmpProblemId = null;
    } else {
      _tmpProblemId = cursor.getInt(_cursorIndexOfProblemId);
    }
    // type falls back to 0 only when the column is absent; unlike the other fields it has no NULL
    // check.
    final int _tmpType;
    if (_cursorIndexOfType == -1) {
      _tmpType = 0;
    } else {
      _tmpType = cursor.getInt(_cursorIndexOfType);
    }
    final String _tmpMsg;
    if (_cursorIndexOfMsg == -1 || cursor.isNull(_cursorIndexOfMsg)) {
      _tmpMsg = null;
    } else {
      _tmpMsg = cursor.getString(_cursorIndexOfMsg);
    }
    final String _tmpPicList;
    if (_cursorIndexOfPicList == -1 || cursor.isNull(_cursorIndexOfPicList)) {
      _tmpPicList = null;
    } else {
      _tmpPicList = cursor.getString(_cursorIndexOfPicList);
    }
    // Arguments go to the constructor in the order id, userId, problemId, type, msg, picList.
    final ProblemSubmit _item = new ProblemSubmit(_tmpId,_tmpUserId,_tmpProblemId,_tmpType,_tmpMsg,_tmpPicList);
    return _item;
  }
}
