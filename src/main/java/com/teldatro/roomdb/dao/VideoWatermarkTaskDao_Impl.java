/*
 * Stores and reads VideoWatermarkTask rows in the video_watermark_task table of a Room database,
 * mapping each of the entity's sixteen properties to a column of the same name. The constructor
 * builds three reusable statement adapters once: an insert-or-replace, a delete keyed on id, and a
 * full-row update keyed on id. Each public write method wraps its adapter call in its own
 * transaction. The read methods take a prepared SupportSQLiteQuery from the abstract parent, run
 * it on the shared database and turn each cursor row into a task through one private mapper, while
 * the int-returning ones read the first column of the first row.
 */
package com.teldatro.roomdb.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teldatro.roomdb.model.VideoWatermarkTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoWatermarkTaskDao_Impl extends VideoWatermarkTaskDao {
  // Shared database handle used by every adapter and query. Every method first asserts that no
  // suspending transaction is open on it, so these blocking calls fail fast if made from inside a
  // coroutine transaction.
  private final RoomDatabase __db;

  // Holds one compiled INSERT statement that is rebound for each task, so a batch insert compiles
  // the SQL once rather than once per row.
  private final EntityInsertionAdapter<VideoWatermarkTask> __insertionAdapterOfVideoWatermarkTask;

  // Delete adapter whose statement matches on the id column only, so the other properties of the
  // passed task play no part in choosing the row.
  private final EntityDeletionOrUpdateAdapter<VideoWatermarkTask> __deletionAdapterOfVideoWatermarkTask;

  // Update adapter that rewrites every column of the row whose id equals the task's id.
  private final EntityDeletionOrUpdateAdapter<VideoWatermarkTask> __updateAdapterOfVideoWatermarkTask;

  public VideoWatermarkTaskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoWatermarkTask = new EntityInsertionAdapter<VideoWatermarkTask>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any existing row that clashes on a unique key before
        // inserting, so saving a task with an existing id overwrites it instead of failing.
        // nullif(?, 0) turns an id of 0 into NULL, so a new task with id 0 is not stored with a
        // literal id of 0.
        return "INSERT OR REPLACE INTO `video_watermark_task` (`id`,`taskId`,`inspectionId`,`localVideoPath`,`ossPath`,`coverImagePath`,`status`,`createTime`,`completeTime`,`errorMsg`,`retryCount`,`maxRetryCount`,`userId`,`shopId`,`videoDuration`,`videoSize`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoWatermarkTask value) {
        // Placeholder positions follow the column list above in order, 1 for id through 16 for
        // videoSize. Reordering either the list or these binds without the other would shift
        // values into the wrong columns.
        stmt.bindLong(1, value.getId());
        // Nullable string properties are bound as SQL NULL rather than as an empty string, so
        // reads can tell a missing value from an empty one. The numeric properties come from
        // primitive getters and are bound directly.
        if (value.getTaskId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaskId());
        }
        if (value.getInspectionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInspectionId());
        }
        if (value.getLocalVideoPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocalVideoPath());
        }
        if (value.getOssPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOssPath());
        }
        if (value.getCoverImagePath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCoverImagePath());
        }
        // status, the two timestamps, the retry counters and the video length and size are always
        // written as integers, with no null branch.
        stmt.bindLong(7, value.getStatus());
        stmt.bindLong(8, value.getCreateTime());
        stmt.bindLong(9, value.getCompleteTime());
        if (value.getErrorMsg() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getErrorMsg());
        }
        stmt.bindLong(11, value.getRetryCount());
        stmt.bindLong(12, value.getMaxRetryCount());
        if (value.getUserId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUserId());
        }
        if (value.getShopId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getShopId());
        }
        stmt.bindLong(15, value.getVideoDuration());
        stmt.bindLong(16, value.getVideoSize());
      }
    };
    this.__deletionAdapterOfVideoWatermarkTask = new EntityDeletionOrUpdateAdapter<VideoWatermarkTask>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key is bound, so a task loaded earlier and changed in memory still
        // deletes the right row as long as its id is unchanged.
        return "DELETE FROM `video_watermark_task` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoWatermarkTask value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfVideoWatermarkTask = new EntityDeletionOrUpdateAdapter<VideoWatermarkTask>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint violation and undoes its change, and
        // the exception then rolls back the surrounding transaction. Because id appears in both
        // SET and WHERE, a row is always rewritten with the id it already has.
        return "UPDATE OR ABORT `video_watermark_task` SET `id` = ?,`taskId` = ?,`inspectionId` = ?,`localVideoPath` = ?,`ossPath` = ?,`coverImagePath` = ?,`status` = ?,`createTime` = ?,`completeTime` = ?,`errorMsg` = ?,`retryCount` = ?,`maxRetryCount` = ?,`userId` = ?,`shopId` = ?,`videoDuration` = ?,`videoSize` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoWatermarkTask value) {
        // Positions 1 to 16 mirror the insert bind. Position 17 repeats the id for the WHERE
        // clause, so a task with id 7 rewrites only the row whose id is 7.
        stmt.bindLong(1, value.getId());
        if (value.getTaskId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaskId());
        }
        if (value.getInspectionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInspectionId());
        }
        if (value.getLocalVideoPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocalVideoPath());
        }
        if (value.getOssPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOssPath());
        }
        if (value.getCoverImagePath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCoverImagePath());
        }
        stmt.bindLong(7, value.getStatus());
        stmt.bindLong(8, value.getCreateTime());
        stmt.bindLong(9, value.getCompleteTime());
        if (value.getErrorMsg() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getErrorMsg());
        }
        stmt.bindLong(11, value.getRetryCount());
        stmt.bindLong(12, value.getMaxRetryCount());
        if (value.getUserId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUserId());
        }
        if (value.getShopId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getShopId());
        }
        stmt.bindLong(15, value.getVideoDuration());
        stmt.bindLong(16, value.getVideoSize());
        // If no row has this id, the update changes nothing and adds 0 to the total returned by
        // update().
        stmt.bindLong(17, value.getId());
      }
    };
  }

  @Override
  public long insert(final VideoWatermarkTask obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfVideoWatermarkTask.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(final VideoWatermarkTask... objs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfVideoWatermarkTask.insertAndReturnIdsArray(objs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends VideoWatermarkTask> personList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfVideoWatermarkTask.insertAndReturnIdsList(personList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final VideoWatermarkTask obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfVideoWatermarkTask.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final VideoWatermarkTask... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __updateAdapterOfVideoWatermarkTask.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<VideoWatermarkTask> doQueryByLimit(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The cursor is closed in the finally block even if mapping a row throws, so no database
    // cursor is left open.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      List<VideoWatermarkTask> _result = new ArrayList<VideoWatermarkTask>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoWatermarkTask _item;
        _item = __cursorToVideoWatermarkTask(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<VideoWatermarkTask> doQueryByOrder(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      List<VideoWatermarkTask> _result = new ArrayList<VideoWatermarkTask>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoWatermarkTask _item;
        _item = __cursorToVideoWatermarkTask(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<VideoWatermarkTask> doFindAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      List<VideoWatermarkTask> _result = new ArrayList<VideoWatermarkTask>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoWatermarkTask _item;
        _item = __cursorToVideoWatermarkTask(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected VideoWatermarkTask doFind(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final VideoWatermarkTask _result;
      if(_cursor.moveToFirst()) {
        _result = __cursorToVideoWatermarkTask(_cursor);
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
      final Integer _result;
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
  protected int doDeleteAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Integer _result;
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
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Integer _result;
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
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Integer _result;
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

  // Returns an empty list because every mapped property is a String or a primitive, so no type
  // converter classes are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Looks up every column by name instead of by position, so it works with any projection and
  // column order. getColumnIndex returns -1 for a column the query did not select, and each branch
  // below then falls back to a default. For example, a query selecting only id and status yields a
  // task whose strings are null and whose other numbers are 0.
  private VideoWatermarkTask __cursorToVideoWatermarkTask(final Cursor _cursor) {
    final VideoWatermarkTask _cls;
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfTaskId = _cursor.getColumnIndex("taskId");
    final int _cursorIndexOfInspectionId = _cursor.getColumnIndex("inspectionId");
    final int _cursorIndexOfLocalVideoPath = _cursor.getColumnIndex("localVideoPath");
    final int _cursorIndexOfOssPath = _cursor.getColumnIndex("ossPath");
    final int _cursorIndexOfCoverImagePath = _cursor.getColumnIndex("coverImagePath");
    final int _cursorIndexOfStatus = _cursor.getColumnIndex("status");
    final int _cursorIndexOfCreateTime = _cursor.getColumnIndex("createTime");
    final int _cursorIndexOfCompleteTime = _cursor.getColumnIndex("completeTime");
    final int _cursorIndexOfErrorMsg = _cursor.getColumnIndex("errorMsg");
    final int _cursorIndexOfRetryCount = _cursor.getColumnIndex("retryCount");
    final int _cursorIndexOfMaxRetryCount = _cursor.getColumnIndex("maxRetryCount");
    final int _cursorIndexOfUserId = _cursor.getColumnIndex("userId");
    final int _cursorIndexOfShopId = _cursor.getColumnIndex("shopId");
    final int _cursorIndexOfVideoDuration = _cursor.getColumnIndex("videoDuration");
    final int _cursorIndexOfVideoSize = _cursor.getColumnIndex("videoSize");
    {
      final long _tmpId;
      // A missing id column gives 0, the same value the insert's nullif treats as "no id yet".
      if (_cursorIndexOfId == -1) {
        _tmpId = 0;
      } else {
        _tmpId = _cursor.getLong(_cursorIndexOfId);
      }
      final String _tmpTaskId;
      // Strings check both for a missing column and for SQL NULL, so null comes back in either
      // case. Numeric columns are checked only for absence.
      if (_cursorIndexOfTaskId == -1 || _cursor.isNull(_cursorIndexOfTaskId)) {
        _tmpTaskId = null;
      } else {
        _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
      }
      final String _tmpInspectionId;
      if (_cursorIndexOfInspectionId == -1 || _cursor.isNull(_cursorIndexOfInspectionId)) {
        _tmpInspectionId = null;
      } else {
        _tmpInspectionId = _cursor.getString(_cursorIndexOfInspectionId);
      }
      final String _tmpLocalVideoPath;
      if (_cursorIndexOfLocalVideoPath == -1 || _cursor.isNull(_cursorIndexOfLocalVideoPath)) {
        _tmpLocalVideoPath = null;
      } else {
        _tmpLocalVideoPath = _cursor.getString(_cursorIndexOfLocalVideoPath);
      }
      final String _tmpOssPath;
      if (_cursorIndexOfOssPath == -1 || _cursor.isNull(_cursorIndexOfOssPath)) {
        _tmpOssPath = null;
      } else {
        _tmpOssPath = _cursor.getString(_cursorIndexOfOssPath);
      }
      final String _tmpCoverImagePath;
      if (_cursorIndexOfCoverImagePath == -1 || _cursor.isNull(_cursorIndexOfCoverImagePath)) {
        _tmpCoverImagePath = null;
      } else {
        _tmpCoverImagePath = _cursor.getString(_cursorIndexOfCoverImagePath);
      }
      final int _tmpStatus;
      // Missing numeric columns such as status, the retry counters and the video length and size
      // all default to 0.
      if (_cursorIndexOfStatus == -1) {
        _tmpStatus = 0;
      } else {
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
      }
      final long _tmpCreateTime;
      if (_cursorIndexOfCreateTime == -1) {
        _tmpCreateTime = 0;
      } else {
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
      }
      final long _tmpCompleteTime;
      if (_cursorIndexOfCompleteTime == -1) {
        _tmpCompleteTime = 0;
      } else {
        _tmpCompleteTime = _cursor.getLong(_cursorIndexOfCompleteTime);
      }
      final String _tmpErrorMsg;
      if (_cursorIndexOfErrorMsg == -1 || _cursor.isNull(_cursorIndexOfErrorMsg)) {
        _tmpErrorMsg = null;
      } else {
        _tmpErrorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
      }
      final int _tmpRetryCount;
      if (_cursorIndexOfRetryCount == -1) {
        _tmpRetryCount = 0;
      } else {
        _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
      }
      final int _tmpMaxRetryCount;
      if (_cursorIndexOfMaxRetryCount == -1) {
        _tmpMaxRetryCount = 0;
      } else {
        _tmpMaxRetryCount = _cursor.getInt(_cursorIndexOfMaxRetryCount);
      }
      final String _tmpUserId;
      if (_cursorIndexOfUserId == -1 || _cursor.isNull(_cursorIndexOfUserId)) {
        _tmpUserId = null;
      } else {
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
      }
      final String _tmpShopId;
      if (_cursorIndexOfShopId == -1 || _cursor.isNull(_cursorIndexOfShopId)) {
        _tmpShopId = null;
      } else {
        _tmpShopId = _cursor.getString(_cursorIndexOfShopId);
      }
      final long _tmpVideoDuration;
      if (_cursorIndexOfVideoDuration == -1) {
        _tmpVideoDuration = 0;
      } else {
        _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
      }
      final long _tmpVideoSize;
      if (_cursorIndexOfVideoSize == -1) {
        _tmpVideoSize = 0;
      } else {
        _tmpVideoSize = _cursor.getLong(_cursorIndexOfVideoSize);
      }
      // Constructor arguments must stay in the same order as the sixteen columns.
      _cls = new VideoWatermarkTask(_tmpId,_tmpTaskId,_tmpInspectionId,_tmpLocalVideoPath,_tmpOssPath,_tmpCoverImagePath,_tmpStatus,_tmpCreateTime,_tmpCompleteTime,_tmpErrorMsg,_tmpRetryCount,_tmpMaxRetryCount,_tmpUserId,_tmpShopId,_tmpVideoDuration,_tmpVideoSize);
    }
    return _cls;
  }
}
