/*
 * Stores PendingSort records in the pendingSort table through Room and reads them back. The
 * constructor builds three statement adapters that copy an entity's getters into positional SQL
 * parameters, one each for insert, delete-by-id and update-by-id. Each write method wraps its
 * adapter call in a transaction on the shared database, so a throw rolls the whole call back. The
 * protected do* methods take an already built SupportSQLiteQuery and run it through DBUtil.query.
 * They then turn the cursor either into entities, using the private row converter, or into a
 * single int from the first column.
 */
package com.teldatro.roomdb.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teldatro.roomdb.model.PendingSort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PendingSortDao_Impl extends PendingSortDao {
  // Database used by all three adapters and every method; all transactions and cursor queries in
  // this class go through it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PendingSort> __insertionAdapterOfPendingSort;

  private final EntityDeletionOrUpdateAdapter<PendingSort> __deletionAdapterOfPendingSort;

  private final EntityDeletionOrUpdateAdapter<PendingSort> __updateAdapterOfPendingSort;

  public PendingSortDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds parameters 1 to 4 in the column order of the SQL, and a null id or userId becomes SQL
    // NULL. With OR REPLACE, a row that clashes on a uniqueness constraint such as the key is
    // deleted and the new one written in its place, so inserting an existing id overwrites that
    // row instead of failing.
    this.__insertionAdapterOfPendingSort = new EntityInsertionAdapter<PendingSort>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `pendingSort` (`id`,`userId`,`tabType`,`sortType`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PendingSort value) {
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
        // tabType and sortType come from primitive int getters, so they are never null and are
        // bound straight as longs.
        stmt.bindLong(3, value.getTabType());
        stmt.bindLong(4, value.getSortType());
      }
    };
    // Deletion matches on id alone and ignores the entity's other fields. A null id binds `id` =
    // NULL, which SQL never treats as true, so nothing is deleted.
    this.__deletionAdapterOfPendingSort = new EntityDeletionOrUpdateAdapter<PendingSort>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `pendingSort` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PendingSort value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Rewrites every column of the row whose id equals the entity's id. Parameters 1 and 5 both
    // come from getId, so the key itself stays the same. With OR ABORT, a constraint violation
    // stops the statement with an exception instead of replacing rows.
    this.__updateAdapterOfPendingSort = new EntityDeletionOrUpdateAdapter<PendingSort>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `pendingSort` SET `id` = ?,`userId` = ?,`tabType` = ?,`sortType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PendingSort value) {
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
        stmt.bindLong(3, value.getTabType());
        stmt.bindLong(4, value.getSortType());
        // Parameter 5 is the WHERE key; a null id matches no row, so that entity adds 0 to the
        // update count.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getId());
        }
      }
    };
  }

  @Override
  public long insert(final PendingSort obj) {
    // setTransactionSuccessful runs only after insertAndReturnId returns. If the insert throws,
    // the transaction stays unmarked and endTransaction in finally rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfPendingSort.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(final PendingSort... objs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in the same order as objs. All inserts share one transaction, so if any one
      // throws, none of them is kept.
      final long[] _result = __insertionAdapterOfPendingSort.insertAndReturnIdsArray(objs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends PendingSort> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same as the array variant, but the ids are returned as a List<Long> in item order.
      final List<Long> _result = __insertionAdapterOfPendingSort.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PendingSort obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle yields the number of rows removed, but this method discards it.
      __deletionAdapterOfPendingSort.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final PendingSort... obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per entity and sums the affected rows. For example,
      // three entities of which one has no matching id give 2.
      _total += __updateAdapterOfPendingSort.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<PendingSort> doQueryByLimit(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Runs without a cancellation signal; the finally block closes the cursor even if conversion
    // throws.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Presized to the row count, with rows appended in cursor order, so any ORDER BY or LIMIT in
      // the passed query decides the list.
      final List<PendingSort> _result = new ArrayList<PendingSort>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comTeldatroRoomdbModelPendingSort(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<PendingSort> doQueryByOrder(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Body is identical to doQueryByLimit; only the query passed in differs.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<PendingSort> _result = new ArrayList<PendingSort>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comTeldatroRoomdbModelPendingSort(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<PendingSort> doFindAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<PendingSort> _result = new ArrayList<PendingSort>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comTeldatroRoomdbModelPendingSort(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected PendingSort doFind(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Only the first row is converted and later rows are ignored; an empty result yields null.
      if(_cursor.moveToFirst()) {
        final PendingSort _result = __entityCursorConverter_comTeldatroRoomdbModelPendingSort(_cursor);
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
      // Reads column 0 of the first row as an int, so the query must select the count first; no
      // row gives 0.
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
    // Runs the statement as a cursor query and returns column 0 of its first row, or 0 when no row
    // comes back, so the number is only what the query selects.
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
    // Same first-row, first-column read as doDeleteAll.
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
    // No type converters are needed because every mapped field is an Integer, a String or an int.
    return Collections.emptyList();
  }

  private PendingSort __entityCursorConverter_comTeldatroRoomdbModelPendingSort(
      final Cursor cursor) {
    // getColumnIndex gives -1 when the cursor lacks a column, so a query selecting only some
    // columns still converts, and missing Integer or String fields become null.
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfUserId = cursor.getColumnIndex("userId");
    final int _cursorIndexOfTabType = cursor.getColumnIndex("tabType");
    final int _cursorIndexOfSortType = cursor.getColumnIndex("sortType");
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
    final int _tmpTabType;
    // tabType is checked only for a missing column, not for NULL; a missing column yields 0, and
    // the same holds for sortType below.
    if (_cursorIndexOfTabType == -1) {
      _tmpTabType = 0;
    } else {
      _tmpTabType = cursor.getInt(_cursorIndexOfTabType);
    }
    final int _tmpSortType;
    if (_cursorIndexOfSortType == -1) {
      _tmpSortType = 0;
    } else {
      _tmpSortType = cursor.getInt(_cursorIndexOfSortType);
    }
    final PendingSort _item = new PendingSort(_tmpId,_tmpUserId,_tmpTabType,_tmpSortType);
    return _item;
  }
}
