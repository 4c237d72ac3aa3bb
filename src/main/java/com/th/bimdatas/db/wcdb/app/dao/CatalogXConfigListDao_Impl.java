/*
 * Maps CatalogXConfigList objects to rows of catalogX_config_list and back, with the list-valued
 * data field passed through one shared converter in both directions. The constructor builds one
 * statement holder for each write path: insert-or-replace, delete by id, update by id, delete by
 * tplId and delete all. Each public write method runs its holder inside its own database
 * transaction, so a failure part way through a batch leaves nothing written. The read methods
 * share one pattern: bind the arguments into a pooled query, run it, find each column's position
 * once by name, build one entity per row, then close the cursor and return the query to the pool.
 * Writes and reads use the same nine-column order, so the bind indices and the entity
 * constructor's argument order must change together.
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

import com.th.bimdatas.db.wcdb.app.entity.CatalogXConfig;
import com.th.bimdatas.db.wcdb.app.entity.CatalogXConfigConverter;
import com.th.bimdatas.db.wcdb.app.entity.CatalogXConfigList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Room DAO implementation for the catalogX_config_list table; data is stored as JSON text through
 * CatalogXConfigConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CatalogXConfigListDao_Impl extends CatalogXConfigListDao {
  // Database every statement and transaction in this class runs against; the constructor receives
  // it and never replaces it.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE SQL and binds one entity's nine fields into it; insert and both
  // list-insert methods use it.
  private final EntityInsertionAdapter<CatalogXConfigList> __insertionAdapterOfCatalogXConfigList;

  // One converter instance shared by the insert and update binders and all four read methods, so
  // writing and reading the data column go through the same object.
  private final CatalogXConfigConverter __catalogXConfigConverter = new CatalogXConfigConverter();

  // Binds only the entity's id, so two objects with the same id delete the same row whatever their
  // other fields hold.
  private final EntityDeletionOrUpdateAdapter<CatalogXConfigList> __deletionAdapterOfCatalogXConfigList;

  // Used only by update; it writes every column of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<CatalogXConfigList> __updateAdapterOfCatalogXConfigList;

  // Reusable compiled statement for deleteWithTplId; acquire and release must be paired around
  // each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteWithTplId;

  // Reusable statement behind the no-argument delete(), which removes every row in the table.
  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  // Only builds the statement holders; no SQL runs here, so creating this object costs no database
  // work.
  public CatalogXConfigListDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCatalogXConfigList = new EntityInsertionAdapter<CatalogXConfigList>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a new row that collides on a unique key replaces the old row instead of
        // failing, so repeated inserts of the same id leave one row holding the latest values.
        return "INSERT OR REPLACE INTO `catalogX_config_list` (`createBy`,`createTime`,`data`,`id`,`kind`,`status`,`tplId`,`updateBy`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      // Positions are 1-based and follow the column list in the INSERT text; for example, position
      // 3 is data and position 4 is id.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CatalogXConfigList entity) {
        statement.bindString(1, entity.getCreateBy());
        statement.bindLong(2, entity.getCreateTime());
        // The converter turns the entity's list into the text stored in the data column; a null
        // result is written as SQL NULL, because bindString cannot store a missing value.
        final String _tmp_data = __catalogXConfigConverter.objectToString(entity.getData());
        if (_tmp_data == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_data);
        }
        statement.bindString(4, entity.getId());
        statement.bindString(5, entity.getKind());
        statement.bindLong(6, entity.getStatus());
        statement.bindString(7, entity.getTplId());
        statement.bindString(8, entity.getUpdateBy());
        statement.bindLong(9, entity.getUpdateTime());
      }
    };
    this.__deletionAdapterOfCatalogXConfigList = new EntityDeletionOrUpdateAdapter<CatalogXConfigList>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A row whose id is absent from the table is simply not matched, so deleting an entity
        // that was never stored is not an error.
        return "DELETE FROM `catalogX_config_list` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CatalogXConfigList entity) {
        statement.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfCatalogXConfigList = new EntityDeletionOrUpdateAdapter<CatalogXConfigList>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT stops this one statement if it breaks a constraint. The id column is both set
        // and used as the key, so this statement cannot move a row to a new id.
        return "UPDATE OR ABORT `catalogX_config_list` SET `createBy` = ?,`createTime` = ?,`data` = ?,`id` = ?,`kind` = ?,`status` = ?,`tplId` = ?,`updateBy` = ?,`updateTime` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CatalogXConfigList entity) {
        statement.bindString(1, entity.getCreateBy());
        statement.bindLong(2, entity.getCreateTime());
        final String _tmp_data = __catalogXConfigConverter.objectToString(entity.getData());
        if (_tmp_data == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_data);
        }
        statement.bindString(4, entity.getId());
        statement.bindString(5, entity.getKind());
        statement.bindLong(6, entity.getStatus());
        statement.bindString(7, entity.getTplId());
        statement.bindString(8, entity.getUpdateBy());
        statement.bindLong(9, entity.getUpdateTime());
        // Position 10 feeds the WHERE clause. For an entity with id "a1", both position 4 and
        // position 10 get "a1", so the row keeps its key. If no row has that id, nothing changes
        // and no row is added.
        statement.bindString(10, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteWithTplId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Binding null to this placeholder matches no rows, because in SQL a comparison with NULL
        // using = is never true.
        final String _query = "delete from catalogX_config_list where tplId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has no WHERE clause, so running it clears the whole table.
        final String _query = "delete from catalogX_config_list";
        return _query;
      }
    };
  }

  // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the write
  // back. The assert first rejects a blocking call made from inside a suspending Room transaction.
  @Override
  public void insert(final CatalogXConfigList entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCatalogXConfigList.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All entities go through one transaction: with three entities, a failure on the third also
  // undoes the first two.
  @Override
  public void inserts(final List<? extends CatalogXConfigList> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCatalogXConfigList.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the same steps as inserts, including its own transaction; inside an outer transaction,
  // both commit or roll back together.
  @Override
  public void insertsInTransaction(final List<? extends CatalogXConfigList> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCatalogXConfigList.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The adapter runs the id-based DELETE once; the transaction makes it commit or roll back as one
  // unit.
  @Override
  public void delete(final CatalogXConfigList entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCatalogXConfigList.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs one DELETE per entity inside a single transaction, so either all the listed ids are
  // removed or none are.
  @Override
  public void deletes(final List<? extends CatalogXConfigList> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCatalogXConfigList.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Matching is by id only; the number of rows changed is not returned to the caller.
  @Override
  public void update(final CatalogXConfigList entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCatalogXConfigList.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps whatever the superclass does with body in one transaction. Calls this DAO makes from
  // inside body open nested transactions that join this one, and an exception from body skips
  // setTransactionSuccessful, so everything rolls back.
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

  // Both conditions must hold, so a row is returned only when its tplId and kind both equal the
  // arguments; an empty list, never null, means no match.
  @Override
  public List<CatalogXConfigList> getItemsWithTplId(final String tplId, final String kind) {
    final String _sql = "select * from catalogX_config_list where tplId = ? and kind = ?";
    // Takes a query object from Room's pool sized for two arguments; it must be released in the
    // finally block so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null tplId or kind is bound as NULL, which matches nothing under =, so the result is then
    // an empty list.
    if (tplId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tplId);
    }
    _argIndex = 2;
    if (kind == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, kind);
    }
    __db.assertNotSuspendingTransaction();
    // The false flag asks Room not to copy the cursor into memory first, and null means the query
    // has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are looked up once by name before the loop, so the code does not depend on
      // SELECT * column order; a missing column throws here instead of returning partial rows.
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTplId = CursorUtil.getColumnIndexOrThrow(_cursor, "tplId");
      final int _cursorIndexOfUpdateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updateBy");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      // Sized to the row count so the list does not have to grow while rows are added.
      final List<CatalogXConfigList> _result = new ArrayList<CatalogXConfigList>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CatalogXConfigList _item;
        final String _tmpCreateBy;
        _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final List<CatalogXConfig> _tmpData;
        final String _tmp_data;
        // A NULL data column is passed to the converter as null rather than read with getString,
        // so the converter decides what list, if any, the entity gets.
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp_data = null;
        } else {
          _tmp_data = _cursor.getString(_cursorIndexOfData);
        }
        _tmpData = __catalogXConfigConverter.stringToObject(_tmp_data);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpKind;
        _tmpKind = _cursor.getString(_cursorIndexOfKind);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpTplId;
        _tmpTplId = _cursor.getString(_cursorIndexOfTplId);
        final String _tmpUpdateBy;
        _tmpUpdateBy = _cursor.getString(_cursorIndexOfUpdateBy);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        // Argument order matches the column order used by the write binders; keep them in step if
        // a column is added.
        _item = new CatalogXConfigList(_tmpCreateBy,_tmpCreateTime,_tmpData,_tmpId,_tmpKind,_tmpStatus,_tmpTplId,_tmpUpdateBy,_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if reading a row or converting
      // data throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns null when no row has this id; if several matched, only the first row the cursor
  // returns would be used.
  @Override
  public CatalogXConfigList getItem(final String id) {
    final String _sql = "select * from catalogX_config_list where id = ?";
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
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTplId = CursorUtil.getColumnIndexOrThrow(_cursor, "tplId");
      final int _cursorIndexOfUpdateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updateBy");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final CatalogXConfigList _result;
      // moveToFirst reads at most one row, unlike the list queries that loop with moveToNext.
      if (_cursor.moveToFirst()) {
        final CatalogXConfigList _item;
        final String _tmpCreateBy;
        _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final List<CatalogXConfig> _tmpData;
        final String _tmp_data;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp_data = null;
        } else {
          _tmp_data = _cursor.getString(_cursorIndexOfData);
        }
        _tmpData = __catalogXConfigConverter.stringToObject(_tmp_data);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpKind;
        _tmpKind = _cursor.getString(_cursorIndexOfKind);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpTplId;
        _tmpTplId = _cursor.getString(_cursorIndexOfTplId);
        final String _tmpUpdateBy;
        _tmpUpdateBy = _cursor.getString(_cursorIndexOfUpdateBy);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item = new CatalogXConfigList(_tmpCreateBy,_tmpCreateTime,_tmpData,_tmpId,_tmpKind,_tmpStatus,_tmpTplId,_tmpUpdateBy,_tmpUpdateTime);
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
  public List<CatalogXConfigList> getItemWithKind(final String kind) {
    // Filters on kind alone, so rows from every tplId of that kind come back together; a null kind
    // yields an empty list.
    final String _sql = "select * from catalogX_config_list where kind = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (kind == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, kind);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTplId = CursorUtil.getColumnIndexOrThrow(_cursor, "tplId");
      final int _cursorIndexOfUpdateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updateBy");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final List<CatalogXConfigList> _result = new ArrayList<CatalogXConfigList>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CatalogXConfigList _item;
        final String _tmpCreateBy;
        _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final List<CatalogXConfig> _tmpData;
        final String _tmp_data;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp_data = null;
        } else {
          _tmp_data = _cursor.getString(_cursorIndexOfData);
        }
        _tmpData = __catalogXConfigConverter.stringToObject(_tmp_data);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpKind;
        _tmpKind = _cursor.getString(_cursorIndexOfKind);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpTplId;
        _tmpTplId = _cursor.getString(_cursorIndexOfTplId);
        final String _tmpUpdateBy;
        _tmpUpdateBy = _cursor.getString(_cursorIndexOfUpdateBy);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item = new CatalogXConfigList(_tmpCreateBy,_tmpCreateTime,_tmpData,_tmpId,_tmpKind,_tmpStatus,_tmpTplId,_tmpUpdateBy,_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CatalogXConfigList> getItemWithCreateBy(final String createBy) {
    // Same read pattern filtered on createBy; a null argument matches no rows, and no matches
    // gives an empty list.
    final String _sql = "select * from catalogX_config_list where createBy = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (createBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, createBy);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTplId = CursorUtil.getColumnIndexOrThrow(_cursor, "tplId");
      final int _cursorIndexOfUpdateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updateBy");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final List<CatalogXConfigList> _result = new ArrayList<CatalogXConfigList>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CatalogXConfigList _item;
        final String _tmpCreateBy;
        _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final List<CatalogXConfig> _tmpData;
        final String _tmp_data;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp_data = null;
        } else {
          _tmp_data = _cursor.getString(_cursorIndexOfData);
        }
        _tmpData = __catalogXConfigConverter.stringToObject(_tmp_data);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpKind;
        _tmpKind = _cursor.getString(_cursorIndexOfKind);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpTplId;
        _tmpTplId = _cursor.getString(_cursorIndexOfTplId);
        final String _tmpUpdateBy;
        _tmpUpdateBy = _cursor.getString(_cursorIndexOfUpdateBy);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item = new CatalogXConfigList(_tmpCreateBy,_tmpCreateTime,_tmpData,_tmpId,_tmpKind,_tmpStatus,_tmpTplId,_tmpUpdateBy,_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteWithTplId(final String tplId) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction opens. The statement goes back through release
    // only after endTransaction, so another caller cannot take it while it is still running.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWithTplId.acquire();
    int _argIndex = 1;
    if (tplId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tplId);
    }
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows, but the count is dropped; deleting a tplId with no
      // rows does nothing and does not fail.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWithTplId.release(_stmt);
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // This statement has no placeholders, so nothing is bound between acquire and execution.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();

    __db.beginTransaction();
    try {
      // Runs inside its own transaction; called from within startTransaction, the clear is undone
      // if the outer body later fails.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete_1.release(_stmt);
    }
  }

  // Always returns an empty list; the converter field above is created directly by this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
