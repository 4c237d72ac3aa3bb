/*
 * Maps DTGroupItem objects to and from rows of the dt_group_item table, which has the columns id,
 * groupId, dataType and prjId. The constructor builds one insert adapter, one delete adapter and
 * one update adapter, plus three shared delete statements, all tied to the same RoomDatabase.
 * Every write method reuses these inside a begin, mark-successful, end transaction, so a write
 * that throws is rolled back. Read methods bind their arguments to pooled queries and copy each
 * cursor row into a new DTGroupItem. They always close the cursor and return the query to its
 * pool, even when reading fails.
 */
package com.th.bimdatas.db.wcdb.app.dao;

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

import com.th.bimdatas.db.wcdb.app.entity.DTGroupItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Room DAO implementation for the dt_group_item table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DTGroupItemDao_Impl extends DTGroupItemDao {
  // Database shared by every adapter and statement below; all transactions begin and end on it.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so an item that clashes with a stored row's key, such as a repeated
  // id, overwrites that row instead of failing; insert, inserts and insertsInTransaction all go
  // through it.
  private final EntityInsertionAdapter<DTGroupItem> __insertionAdapterOfDTGroupItem;

  // Matches rows on id alone; the other fields of the passed item play no part in the delete.
  private final EntityDeletionOrUpdateAdapter<DTGroupItem> __deletionAdapterOfDTGroupItem;

  // Rewrites every column of the row whose id equals the item's id; an id that is not stored
  // updates nothing.
  private final EntityDeletionOrUpdateAdapter<DTGroupItem> __updateAdapterOfDTGroupItem;

  // Each shared statement compiles one query, hands it out through acquire and must get it back
  // through release, so the next delete call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByGroupId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPrjId;

  public DTGroupItemDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDTGroupItem = new EntityInsertionAdapter<DTGroupItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `dt_group_item` (`id`,`groupId`,`dataType`,`prjId`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DTGroupItem entity) {
        // Placeholders 1 to 4 follow the column list; the three text fields are bound directly
        // with no null branch.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getGroupId());
        // dataType is an int widened to long for binding.
        statement.bindLong(3, entity.getDataType());
        statement.bindString(4, entity.getPrjId());
      }
    };
    this.__deletionAdapterOfDTGroupItem = new EntityDeletionOrUpdateAdapter<DTGroupItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `dt_group_item` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DTGroupItem entity) {
        statement.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfDTGroupItem = new EntityDeletionOrUpdateAdapter<DTGroupItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT ends this statement with an exception on a constraint failure, and the caller's
        // finally block then rolls the transaction back.
        return "UPDATE OR ABORT `dt_group_item` SET `id` = ?,`groupId` = ?,`dataType` = ?,`prjId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DTGroupItem entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getGroupId());
        statement.bindLong(3, entity.getDataType());
        statement.bindString(4, entity.getPrjId());
        // The fifth placeholder is the WHERE key and gets the same id as the first, so an update
        // never moves a row to a different id.
        statement.bindString(5, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteByGroupId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from dt_group_item where groupId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from dt_group_item where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPrjId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from dt_group_item where prjId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DTGroupItem entity) {
    // Room check that throws if this blocking call is made during a suspending transaction, where
    // it is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDTGroupItem.insert(entity);
      // Reached only if the insert returned normally; without it, endTransaction would roll the
      // new row back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void inserts(final List<? extends DTGroupItem> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDTGroupItem.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertsInTransaction(final List<? extends DTGroupItem> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDTGroupItem.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DTGroupItem entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDTGroupItem.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletes(final List<? extends DTGroupItem> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDTGroupItem.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DTGroupItem entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDTGroupItem.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void startTransaction(final Function0<Unit> body) {
    __db.beginTransaction();
    try {
      super.startTransaction(body);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DTGroupItem> getItemsByPrjId(final String id) {
    final String _sql = "select * from dt_group_item where prjId = ?";
    // Borrows a pooled query sized for one argument; release in the finally block returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and throw if a column is
      // missing, so each row is read by index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      // The row count pre-sizes the list; an empty result gives an empty list, never null.
      final List<DTGroupItem> _result = new ArrayList<DTGroupItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DTGroupItem _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        final int _tmpDataType;
        _tmpDataType = _cursor.getInt(_cursorIndexOfDataType);
        final String _tmpPrjId;
        _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        _item = new DTGroupItem(_tmpId,_tmpGroupId,_tmpDataType,_tmpPrjId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DTGroupItem> getItemsByGroupId(final String gid) {
    final String _sql = "select * from dt_group_item where groupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (gid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final List<DTGroupItem> _result = new ArrayList<DTGroupItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DTGroupItem _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        final int _tmpDataType;
        _tmpDataType = _cursor.getInt(_cursorIndexOfDataType);
        final String _tmpPrjId;
        _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        _item = new DTGroupItem(_tmpId,_tmpGroupId,_tmpDataType,_tmpPrjId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DTGroupItem> getItemsByGroupIdAndType(final String gid, final int type) {
    final String _sql = "select * from dt_group_item where groupId = ? and dataType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (gid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final List<DTGroupItem> _result = new ArrayList<DTGroupItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DTGroupItem _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        final int _tmpDataType;
        _tmpDataType = _cursor.getInt(_cursorIndexOfDataType);
        final String _tmpPrjId;
        _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        _item = new DTGroupItem(_tmpId,_tmpGroupId,_tmpDataType,_tmpPrjId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DTGroupItem> getGroupsByPrjId(final String prjId) {
    final String _sql = "select * from dt_group_item where prjId = ? order by groupId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (prjId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prjId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final List<DTGroupItem> _result = new ArrayList<DTGroupItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DTGroupItem _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        final int _tmpDataType;
        _tmpDataType = _cursor.getInt(_cursorIndexOfDataType);
        final String _tmpPrjId;
        _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        _item = new DTGroupItem(_tmpId,_tmpGroupId,_tmpDataType,_tmpPrjId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DTGroupItem getItem(final String id) {
    final String _sql = "select * from dt_group_item where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final DTGroupItem _result;
      // Reads only the first row; moveToFirst fails on an empty result, which leaves the result
      // null.
      if (_cursor.moveToFirst()) {
        final DTGroupItem _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        final int _tmpDataType;
        _tmpDataType = _cursor.getInt(_cursorIndexOfDataType);
        final String _tmpPrjId;
        _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        _item = new DTGroupItem(_tmpId,_tmpGroupId,_tmpDataType,_tmpPrjId);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByGroupId(final String gid) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts; release in finally
    // returns it even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGroupId.acquire();
    int _argIndex = 1;
    if (gid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, gid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByGroupId.release(_stmt);
    }
  }

  @Override
  public void deleteById(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteByPrjId(final String prjId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPrjId.acquire();
    int _argIndex = 1;
    if (prjId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, prjId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPrjId.release(_stmt);
    }
  }

  // Returns no type converters, because every column is a plain string or integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
