/*
 * Persists and reads UserRoleDb rows in a Room database through SQLite statements. Inserts and
 * deletes go through adapters built once in the constructor, and each call runs in its own
 * transaction that commits only if setTransactionSuccessful runs before endTransaction. The
 * check-type update reuses one shared prepared statement, which must be acquired, bound, executed
 * and released in that order. Read methods take a query built by the caller, walk the resulting
 * cursor and turn rows into UserRoleDb objects with one shared converter, closing the cursor on
 * every path.
 */
package com.teldatro.roomdb.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teldatro.roomdb.model.UserRoleDb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class UserRoleDbDao_Impl extends UserRoleDbDao {
  /**
   * Database that owns every statement, cursor and transaction used by this class.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserRoleDb> __insertionAdapterOfUserRoleDb;

  private final EntityDeletionOrUpdateAdapter<UserRoleDb> __deletionAdapterOfUserRoleDb;

  /**
   * One compiled UPDATE reused across calls; each use must acquire it and then release it so the
   * next call can get it back.
   */
  private final SharedSQLiteStatement __preparedStmtOfChangeCheckStatusByRoleId;

  public UserRoleDbDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserRoleDb = new EntityInsertionAdapter<UserRoleDb>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an unset id does not reach the table as key 0; OR
        // REPLACE overwrites an existing row whose key conflicts instead of failing.
        return "INSERT OR REPLACE INTO `UserRoleDb` (`id`,`roleId`,`roleName`,`checkType`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserRoleDb value) {
        // Parameter positions are 1-based and follow the INSERT column order, so id is 1 and
        // checkType is 4; null boxed fields are bound as SQL NULL because unboxing them would
        // throw.
        stmt.bindLong(1, value.getId());
        if (value.getRoleId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getRoleId());
        }
        if (value.getRoleName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRoleName());
        }
        if (value.getCheckType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCheckType());
        }
      }
    };
    this.__deletionAdapterOfUserRoleDb = new EntityDeletionOrUpdateAdapter<UserRoleDb>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `UserRoleDb` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserRoleDb value) {
        // Only the key is bound, so the other fields of the passed object play no part in which
        // row is deleted.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfChangeCheckStatusByRoleId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new checkType and the second the roleId to match; the
        // method binds them in that order.
        final String _query = "UPDATE UserRoleDb SET checkType = ? WHERE roleId = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final UserRoleDb obj) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted or replaced row; the transaction rolls back if the
      // insert throws.
      final long _result = __insertionAdapterOfUserRoleDb.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(final UserRoleDb... objs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements are inserted in one transaction, so a failure on any of them rolls back the
      // earlier ones; the ids come back in input order.
      final long[] _result = __insertionAdapterOfUserRoleDb.insertAndReturnIdsArray(objs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends UserRoleDb> personList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfUserRoleDb.insertAndReturnIdsList(personList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UserRoleDb obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row whose id matches; if none matches, nothing is removed and no error is
      // raised.
      __deletionAdapterOfUserRoleDb.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void changeCheckStatusByRoleId(final int id, final int checkType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeCheckStatusByRoleId.acquire();
    // Swapping these binds would update the wrong rows: for id 5 and checkType 1, every row with
    // roleId 5 gets checkType 1.
    _stmt.bindLong(1, checkType);
    _stmt.bindLong(2, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, after the transaction ends, so the shared statement is returned even
      // when execution throws.
      __preparedStmtOfChangeCheckStatusByRoleId.release(_stmt);
    }
  }

  @Override
  protected List<UserRoleDb> doQueryByLimit(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Runs the caller's query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The list is sized from the row count, so a query with no rows yields an empty list rather
      // than null.
      final List<UserRoleDb> _result = new ArrayList<UserRoleDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        UserRoleDb _item;
        _item = __entityCursorConverter_comTeldatroRoomdbModelUserRoleDb(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<UserRoleDb> doQueryByOrder(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<UserRoleDb> _result = new ArrayList<UserRoleDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        UserRoleDb _item;
        _item = __entityCursorConverter_comTeldatroRoomdbModelUserRoleDb(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<UserRoleDb> doFindAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<UserRoleDb> _result = new ArrayList<UserRoleDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        UserRoleDb _item;
        _item = __entityCursorConverter_comTeldatroRoomdbModelUserRoleDb(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected UserRoleDb doFind(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final UserRoleDb _result;
      // Only the first row is used; an empty result gives null, so callers must handle a missing
      // row.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comTeldatroRoomdbModelUserRoleDb(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected int doFindCount(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Reads the first column of the first row, such as a COUNT(*) value; with no rows the
        // count is 0.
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
  protected int doDeleteAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Runs the statement as a query and returns the integer in the first column of the first row,
    // or 0 when no row comes back.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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
    __db.assertNotSuspendingTransaction();
    // Same result rule as doDeleteAll: first column of the first row, else 0.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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
    __db.assertNotSuspendingTransaction();
    // Same result rule as doDeleteAll: first column of the first row, else 0.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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
    // The entity needs no type converters, so the list is empty.
    return Collections.emptyList();
  }

  /**
   * Get a new entity instance by reading values from a {@link Cursor}.
   */
  private UserRoleDb __entityCursorConverter_comTeldatroRoomdbModelUserRoleDb(
      final Cursor cursor) {
    // getColumnIndex gives -1 for a column the query did not select, and that field then keeps
    // whatever the no-argument constructor set.
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfRoleId = cursor.getColumnIndex("roleId");
    final int _cursorIndexOfRoleName = cursor.getColumnIndex("roleName");
    final int _cursorIndexOfCheckType = cursor.getColumnIndex("checkType");
    final com.teldatro.roomdb.model.UserRoleDb _entity = new com.teldatro.roomdb.model.UserRoleDb();
    final int _tmpId;
    if (_cursorIndexOfId != -1) {
      // id is read as a primitive int, so a NULL id column reads as 0.
      _tmpId = cursor.getInt(_cursorIndexOfId);
      _entity.setId(_tmpId);
    }
    final Integer _tmpRoleId;
    if (_cursorIndexOfRoleId != -1) {
      // The isNull check is needed because getInt on NULL returns 0, which would make a missing
      // roleId look like role 0.
      if (cursor.isNull(_cursorIndexOfRoleId)) {
        _tmpRoleId = null;
      } else {
        _tmpRoleId = cursor.getInt(_cursorIndexOfRoleId);
      }
      _entity.setRoleId(_tmpRoleId);
    }
    final String _tmpRoleName;
    if (_cursorIndexOfRoleName != -1) {
      if (cursor.isNull(_cursorIndexOfRoleName)) {
        _tmpRoleName = null;
      } else {
        _tmpRoleName = cursor.getString(_cursorIndexOfRoleName);
      }
      _entity.setRoleName(_tmpRoleName);
    }
    final Integer _tmpCheckType;
    if (_cursorIndexOfCheckType != -1) {
      // Same rule as roleId: NULL stays null instead of becoming check type 0.
      if (cursor.isNull(_cursorIndexOfCheckType)) {
        _tmpCheckType = null;
      } else {
        _tmpCheckType = cursor.getInt(_cursorIndexOfCheckType);
      }
      _entity.setCheckType(_tmpCheckType);
    }
    return _entity;
  }
}
