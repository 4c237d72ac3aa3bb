/*
 * Turns UploadTask objects into SQL rows and back. Writes go through adapters and shared
 * statements built once in the constructor, and each write runs in its own transaction. Every read
 * binds its arguments to a pooled RoomSQLiteQuery, walks the cursor and rebuilds each UploadTask
 * column by column. Reads filter by dataId, prjId and status, or join form_data and type_tree.
 * startTransaction lets a caller group several writes so they commit or roll back together. Every
 * other method first asserts it is not running inside a suspending transaction, so these are
 * blocking calls.
 */
package com.th.bimdatas.app.upload.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;



import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Room DAO implementation for the UploadTask table; the status is stored as its number through
 * UploadConverters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UploadTaskDao_Impl extends UploadTaskDao {
  // The database every adapter and query runs against; it also opens and closes the transactions.
  private final RoomDatabase __db;

  // Writes all six columns with INSERT OR REPLACE, so inserting a task whose id already exists
  // overwrites that row instead of failing.
  private final EntityInsertionAdapter<UploadTask> __insertionAdapterOfUploadTask;

  // Turns UploadStatus into the stored integer on writes and back on reads; this one instance
  // serves every method.
  private final UploadConverters __uploadConverters = new UploadConverters();

  // Deletes by id only; the other fields of the passed task play no part.
  private final EntityDeletionOrUpdateAdapter<UploadTask> __deletionAdapterOfUploadTask;

  // Rewrites every column of the row whose id matches the task's id; a task with no stored row
  // changes nothing.
  private final EntityDeletionOrUpdateAdapter<UploadTask> __updateAdapterOfUploadTask;

  // Compiled statement kept for reuse; it removes every row with a given dataId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUploadTaskByFormUdid;

  // Holds the same delete-by-dataId SQL as the statement above, so both delete methods remove the
  // same rows.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUploadFileTask;

  public UploadTaskDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUploadTask = new EntityInsertionAdapter<UploadTask>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `UploadTask` (`id`,`dataId`,`prjId`,`tip`,`status`,`uploadTime`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UploadTask entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getDataId());
        statement.bindString(3, entity.getPrjId());
        statement.bindString(4, entity.getTip());
        // The status column holds the converter's integer, and the status filters in
        // getUploadTasks and getUploadTasksByPid compare against that integer.
        statement.bindLong(5, __uploadConverters.statusToInt(entity.getStatus()));
        // uploadTime is the only value checked for null, and a null time is stored as SQL NULL.
        if (entity.getUploadTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getUploadTime());
        }
      }
    };
    this.__deletionAdapterOfUploadTask = new EntityDeletionOrUpdateAdapter<UploadTask>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `UploadTask` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UploadTask entity) {
        statement.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfUploadTask = new EntityDeletionOrUpdateAdapter<UploadTask>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `UploadTask` SET `id` = ?,`dataId` = ?,`prjId` = ?,`tip` = ?,`status` = ?,`uploadTime` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UploadTask entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getDataId());
        statement.bindString(3, entity.getPrjId());
        statement.bindString(4, entity.getTip());
        statement.bindLong(5, __uploadConverters.statusToInt(entity.getStatus()));
        if (entity.getUploadTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getUploadTime());
        }
        // Slot 7 is the WHERE id, so the row is found by the task's own id while slots 1 to 6
        // carry the new values.
        statement.bindString(7, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteUploadTaskByFormUdid = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from UploadTask where dataId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUploadFileTask = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from UploadTask where dataId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UploadTask entity) {
    // Throws when the caller is inside a suspending coroutine transaction, because this blocking
    // call would run outside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUploadTask.insert(entity);
      // Marked successful only after the insert returns; if it throws, endTransaction rolls the
      // insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void inserts(final List<? extends UploadTask> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes into one transaction, so a failure on any entity rolls back all of
      // them.
      __insertionAdapterOfUploadTask.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertsInTransaction(final List<? extends UploadTask> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same steps as inserts: the list is written inside a single transaction.
      __insertionAdapterOfUploadTask.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UploadTask entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the row whose id matches the entity's id; an id missing from the table just
      // changes nothing.
      __deletionAdapterOfUploadTask.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletes(final List<? extends UploadTask> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once per entity, all inside this one transaction.
      __deletionAdapterOfUploadTask.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UploadTask entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // UPDATE OR ABORT: a constraint violation makes the statement throw, so the transaction is
      // never marked successful and rolls back.
      __updateAdapterOfUploadTask.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void startTransaction(final Function0<Unit> body) {
    // There is no suspending-transaction check here. The DAO writes that body makes open nested
    // transactions that join this one, so they commit together only if body returns normally.
    __db.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped and endTransaction rolls back
      // everything done inside.
      super.startTransaction(body);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UploadTask> getUploadTasks(final String formId, final int status) {
    // Tasks for one dataId in one status; status is compared with the stored integer exactly as
    // passed.
    final String _sql = "select * from UploadTask where dataId = ? and status = ?";
    // Pooled query with two argument slots; it must be released, which the finally block does
    // after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null formId binds NULL; since dataId = NULL is never true in SQL, the result is then an
    // empty list.
    if (formId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, formId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means there is no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "dataId");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfTip = CursorUtil.getColumnIndexOrThrow(_cursor, "tip");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      // Sized to the row count; no matching rows gives an empty list, never null.
      final List<UploadTask> _result = new ArrayList<UploadTask>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UploadTask _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpDataId;
        _tmpDataId = _cursor.getString(_cursorIndexOfDataId);
        final String _tmpPrjId;
        _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        final String _tmpTip;
        _tmpTip = _cursor.getString(_cursorIndexOfTip);
        final UploadStatus _tmpStatus;
        // The stored integer goes back through the same converter used on writes to become an
        // UploadStatus.
        _tmpStatus = __uploadConverters.intToStatus(_cursor.getInt(_cursorIndexOfStatus));
        final String _tmpUploadTime;
        // A NULL uploadTime column is read back as null, matching how the adapters write a null
        // time.
        if (_cursor.isNull(_cursorIndexOfUploadTime)) {
          _tmpUploadTime = null;
        } else {
          _tmpUploadTime = _cursor.getString(_cursorIndexOfUploadTime);
        }
        _item = new UploadTask(_tmpId,_tmpDataId,_tmpPrjId,_tmpTip,_tmpStatus,_tmpUploadTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UploadTask> getUploadTasksByPid(final String prjId, final int status) {
    // Same steps as getUploadTasks, but filtered by prjId; UploadManager's paused, failed and
    // unfinished lists come from this query.
    final String _sql = "select * from UploadTask where prjId = ? and status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (prjId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prjId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "dataId");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfTip = CursorUtil.getColumnIndexOrThrow(_cursor, "tip");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final List<UploadTask> _result = new ArrayList<UploadTask>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UploadTask _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpDataId;
        _tmpDataId = _cursor.getString(_cursorIndexOfDataId);
        final String _tmpPrjId;
        _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        final String _tmpTip;
        _tmpTip = _cursor.getString(_cursorIndexOfTip);
        final UploadStatus _tmpStatus;
        _tmpStatus = __uploadConverters.intToStatus(_cursor.getInt(_cursorIndexOfStatus));
        final String _tmpUploadTime;
        if (_cursor.isNull(_cursorIndexOfUploadTime)) {
          _tmpUploadTime = null;
        } else {
          _tmpUploadTime = _cursor.getString(_cursorIndexOfUploadTime);
        }
        _item = new UploadTask(_tmpId,_tmpDataId,_tmpPrjId,_tmpTip,_tmpStatus,_tmpUploadTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UploadTask> getUploadTasksByTypeName(final String typeName) {
    // Implicit join: a task is kept when its dataId equals a form_data udid whose typeId is a
    // type_tree id with this name. Selecting t.* keeps only UploadTask's columns, so the lookups
    // below still find them. A task is listed once for every form_data and type_tree pair it joins
    // to.
    final String _sql = "select t.* from UploadTask t, form_data d, type_tree y where t.dataId = d.udid and d.typeId = y.id and y.name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (typeName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "dataId");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfTip = CursorUtil.getColumnIndexOrThrow(_cursor, "tip");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final List<UploadTask> _result = new ArrayList<UploadTask>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UploadTask _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpDataId;
        _tmpDataId = _cursor.getString(_cursorIndexOfDataId);
        final String _tmpPrjId;
        _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        final String _tmpTip;
        _tmpTip = _cursor.getString(_cursorIndexOfTip);
        final UploadStatus _tmpStatus;
        _tmpStatus = __uploadConverters.intToStatus(_cursor.getInt(_cursorIndexOfStatus));
        final String _tmpUploadTime;
        if (_cursor.isNull(_cursorIndexOfUploadTime)) {
          _tmpUploadTime = null;
        } else {
          _tmpUploadTime = _cursor.getString(_cursorIndexOfUploadTime);
        }
        _item = new UploadTask(_tmpId,_tmpDataId,_tmpPrjId,_tmpTip,_tmpStatus,_tmpUploadTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UploadTask> getUploadTasksByTypeIcon(final String typeIconPath) {
    // In SQL, || binds tighter than LIKE, so the argument is matched against '%/' + icon + '.png'.
    // For example, icon abc gives %/abc.png, which matches /sdcard/types/abc.png but not
    // /sdcard/types/xabc.png. SQLite's LIKE ignores ASCII case, and a null path matches nothing.
    final String _sql = "select t.* from UploadTask t, form_data d, type_tree y where t.dataId = d.udid and d.typeId = y.id and ? like '%/' || y.icon || '.png'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (typeIconPath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeIconPath);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "dataId");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfTip = CursorUtil.getColumnIndexOrThrow(_cursor, "tip");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final List<UploadTask> _result = new ArrayList<UploadTask>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UploadTask _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpDataId;
        _tmpDataId = _cursor.getString(_cursorIndexOfDataId);
        final String _tmpPrjId;
        _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        final String _tmpTip;
        _tmpTip = _cursor.getString(_cursorIndexOfTip);
        final UploadStatus _tmpStatus;
        _tmpStatus = __uploadConverters.intToStatus(_cursor.getInt(_cursorIndexOfStatus));
        final String _tmpUploadTime;
        if (_cursor.isNull(_cursorIndexOfUploadTime)) {
          _tmpUploadTime = null;
        } else {
          _tmpUploadTime = _cursor.getString(_cursorIndexOfUploadTime);
        }
        _item = new UploadTask(_tmpId,_tmpDataId,_tmpPrjId,_tmpTip,_tmpStatus,_tmpUploadTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UploadTask> getMediaTasks(final String guid) {
    // Returns every task for a dataId, whatever its status.
    final String _sql = "select * from UploadTask where dataId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (guid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, guid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "dataId");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfTip = CursorUtil.getColumnIndexOrThrow(_cursor, "tip");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final List<UploadTask> _result = new ArrayList<UploadTask>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UploadTask _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpDataId;
        _tmpDataId = _cursor.getString(_cursorIndexOfDataId);
        final String _tmpPrjId;
        _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        final String _tmpTip;
        _tmpTip = _cursor.getString(_cursorIndexOfTip);
        final UploadStatus _tmpStatus;
        _tmpStatus = __uploadConverters.intToStatus(_cursor.getInt(_cursorIndexOfStatus));
        final String _tmpUploadTime;
        if (_cursor.isNull(_cursorIndexOfUploadTime)) {
          _tmpUploadTime = null;
        } else {
          _tmpUploadTime = _cursor.getString(_cursorIndexOfUploadTime);
        }
        _item = new UploadTask(_tmpId,_tmpDataId,_tmpPrjId,_tmpTip,_tmpStatus,_tmpUploadTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteUploadTaskByFormUdid(final String udid) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, and release in the finally block returns it
    // for the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUploadTaskByFormUdid.acquire();
    int _argIndex = 1;
    // A null udid binds NULL, which equals no dataId, so nothing is deleted.
    if (udid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, udid);
    }
    __db.beginTransaction();
    try {
      // Removes every task row with this dataId, whatever its status or prjId.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement goes back to the pool even if the delete
      // throws.
      __preparedStmtOfDeleteUploadTaskByFormUdid.release(_stmt);
    }
  }

  @Override
  public void deleteUploadFileTask(final String udid) {
    // Same SQL and steps as deleteUploadTaskByFormUdid, through its own shared statement.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUploadFileTask.acquire();
    int _argIndex = 1;
    if (udid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, udid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUploadFileTask.release(_stmt);
    }
  }

  // Empty, because the only converter used here, UploadConverters, is created in this class's own
  // field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
