/*
 * Maps PrjConfigItem objects to and from rows of prj_config_item. The constructor builds three
 * prepared-statement adapters: insert-or-replace, delete by id, and update by id. Their bind
 * methods share one converter instance for the data map. Each write method wraps a single adapter
 * call in its own transaction. Each read acquires a pooled RoomSQLiteQuery, binds its arguments,
 * reads columns by name into new PrjConfigItem instances, and then closes the cursor and releases
 * the query in a finally block. Every method except startTransaction first calls
 * assertNotSuspendingTransaction before touching the database.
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

import com.th.bimdatas.db.wcdb.app.entity.PrjConfigConverters;
import com.th.bimdatas.db.wcdb.app.entity.PrjConfigItem;
import java.util.Map;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Room DAO implementation for the prj_config_item table; data is stored as JSON text through
 * PrjConfigConverters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PrjConfigDao_Impl extends PrjConfigDao {
  // Database that every adapter and query runs against; each write method begins, marks and ends
  // its transaction here.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PrjConfigItem> __insertionAdapterOfPrjConfigItem;

  // One converter instance serves both bind methods and all four reads, so the data map is written
  // and read back through the same objectToString and stringToObject pair.
  private final PrjConfigConverters __prjConfigConverters = new PrjConfigConverters();

  private final EntityDeletionOrUpdateAdapter<PrjConfigItem> __deletionAdapterOfPrjConfigItem;

  private final EntityDeletionOrUpdateAdapter<PrjConfigItem> __updateAdapterOfPrjConfigItem;

  public PrjConfigDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // With OR REPLACE, an insert that conflicts with an existing row on a unique constraint
    // deletes that row and writes the new one instead of throwing, so inserting an item whose id
    // is already stored overwrites it.
    this.__insertionAdapterOfPrjConfigItem = new EntityInsertionAdapter<PrjConfigItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `prj_config_item` (`createBy`,`createTime`,`data`,`id`,`kind`,`prjId`,`updateBy`,`updateTime`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Placeholders 1 to 8 follow the column order of the INSERT above. Each nullable field binds
      // SQL NULL when absent, so an entity with createTime null and updateTime 5 binds NULL at 2
      // and 5 at 8.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PrjConfigItem entity) {
        if (entity.getCreateBy() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getCreateBy());
        }
        if (entity.getCreateTime() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getCreateTime());
        }
        // The data map is turned into text before binding; whenever the converter returns null,
        // the column is written as NULL rather than as text.
        final String _tmp_data = __prjConfigConverters.objectToString(entity.getData());
        if (_tmp_data == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_data);
        }
        // Unlike the other fields, id is bound without a null check, so every entity passed in
        // must carry an id.
        statement.bindString(4, entity.getId());
        if (entity.getKind() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getKind());
        }
        if (entity.getPrjId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPrjId());
        }
        if (entity.getUpdateBy() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getUpdateBy());
        }
        if (entity.getUpdateTime() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getUpdateTime());
        }
      }
    };
    // Deletion matches on id alone; every other field of the passed entity is ignored, so a stale
    // copy still removes the current row.
    this.__deletionAdapterOfPrjConfigItem = new EntityDeletionOrUpdateAdapter<PrjConfigItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `prj_config_item` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PrjConfigItem entity) {
        statement.bindString(1, entity.getId());
      }
    };
    // UPDATE OR ABORT makes a constraint violation stop this statement and surface as an
    // exception, which the caller's transaction then rolls back. There are nine placeholders: 1 to
    // 8 are new values and 9 feeds the WHERE clause.
    this.__updateAdapterOfPrjConfigItem = new EntityDeletionOrUpdateAdapter<PrjConfigItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `prj_config_item` SET `createBy` = ?,`createTime` = ?,`data` = ?,`id` = ?,`kind` = ?,`prjId` = ?,`updateBy` = ?,`updateTime` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PrjConfigItem entity) {
        if (entity.getCreateBy() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getCreateBy());
        }
        if (entity.getCreateTime() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getCreateTime());
        }
        final String _tmp_data = __prjConfigConverters.objectToString(entity.getData());
        if (_tmp_data == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_data);
        }
        statement.bindString(4, entity.getId());
        if (entity.getKind() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getKind());
        }
        if (entity.getPrjId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPrjId());
        }
        if (entity.getUpdateBy() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getUpdateBy());
        }
        if (entity.getUpdateTime() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getUpdateTime());
        }
        // The same id is bound at 4 and at 9, so the row found is rewritten with its own id and an
        // update can never change an item's id. If no row has that id, nothing changes and no
        // error is raised.
        statement.bindString(9, entity.getId());
      }
    };
  }

  // The adapter call sits in a transaction. If it throws, setTransactionSuccessful is skipped, and
  // endTransaction in finally rolls the work back.
  @Override
  public void insert(final PrjConfigItem entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPrjConfigItem.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list is written in one transaction, so if any item fails, none of the list is kept.
  // An empty list commits an empty transaction.
  @Override
  public void inserts(final List<? extends PrjConfigItem> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPrjConfigItem.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Behaves exactly like inserts: the whole list goes through the insertion adapter inside one
  // transaction.
  @Override
  public void insertsInTransaction(final List<? extends PrjConfigItem> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPrjConfigItem.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deleting an entity whose id has no row affects nothing and still commits.
  @Override
  public void delete(final PrjConfigItem entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPrjConfigItem.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple runs the delete statement once per entity, all inside one transaction, so a
  // failure part way restores every row.
  @Override
  public void deletes(final List<? extends PrjConfigItem> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPrjConfigItem.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Only the row whose id equals the entity's id is touched; see the update adapter for how the
  // nine placeholders are filled.
  @Override
  public void update(final PrjConfigItem entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPrjConfigItem.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs body through the superclass inside a transaction. An exception from body skips
  // setTransactionSuccessful, so everything body wrote is rolled back. Write methods called from
  // body begin nested transactions, and on SQLite those commit only when this outer one does.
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
  public List<PrjConfigItem> getItems() {
    // Reads every row. The list is sized from the cursor count, and an empty table yields an empty
    // list, never null.
    final String _sql = "select * from prj_config_item";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    __db.assertNotSuspendingTransaction();
    // The arguments false and null ask for no cursor copy and no cancellation signal, so the query
    // runs on the calling thread until the cursor is filled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the table lacks any of these columns.
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfUpdateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updateBy");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final List<PrjConfigItem> _result = new ArrayList<PrjConfigItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PrjConfigItem _item;
        final String _tmpCreateBy;
        // SQLite cursors return 0 from getLong and null from getString on NULL. The isNull checks
        // keep a NULL createTime as null rather than 0.
        if (_cursor.isNull(_cursorIndexOfCreateBy)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        }
        final Long _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        final Map<String, Object> _tmpData;
        final String _tmp_data;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp_data = null;
        } else {
          _tmp_data = _cursor.getString(_cursorIndexOfData);
        }
        // stringToObject is called even when the stored text is NULL, so whatever it returns for
        // null becomes the item's data.
        _tmpData = __prjConfigConverters.stringToObject(_tmp_data);
        final String _tmpId;
        // id is read without an isNull check, mirroring the insert side, where id is always bound.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpKind;
        if (_cursor.isNull(_cursorIndexOfKind)) {
          _tmpKind = null;
        } else {
          _tmpKind = _cursor.getString(_cursorIndexOfKind);
        }
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        final String _tmpUpdateBy;
        if (_cursor.isNull(_cursorIndexOfUpdateBy)) {
          _tmpUpdateBy = null;
        } else {
          _tmpUpdateBy = _cursor.getString(_cursorIndexOfUpdateBy);
        }
        final Long _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        // Arguments are passed positionally, so their order must match the PrjConfigItem
        // constructor's parameter order exactly.
        _item = new PrjConfigItem(_tmpCreateBy,_tmpCreateTime,_tmpData,_tmpId,_tmpKind,_tmpPrjId,_tmpUpdateBy,_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement returns the query to Room's shared pool
      // only after its results are no longer in use.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PrjConfigItem getItemById(final String id) {
    final String _sql = "select * from prj_config_item where id = ?";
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
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfUpdateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updateBy");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final PrjConfigItem _result;
      // Only the first row is read; if the query matches nothing, moveToFirst is false and the
      // method returns null.
      if (_cursor.moveToFirst()) {
        final PrjConfigItem _item;
        final String _tmpCreateBy;
        if (_cursor.isNull(_cursorIndexOfCreateBy)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        }
        final Long _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        final Map<String, Object> _tmpData;
        final String _tmp_data;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp_data = null;
        } else {
          _tmp_data = _cursor.getString(_cursorIndexOfData);
        }
        _tmpData = __prjConfigConverters.stringToObject(_tmp_data);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpKind;
        if (_cursor.isNull(_cursorIndexOfKind)) {
          _tmpKind = null;
        } else {
          _tmpKind = _cursor.getString(_cursorIndexOfKind);
        }
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        final String _tmpUpdateBy;
        if (_cursor.isNull(_cursorIndexOfUpdateBy)) {
          _tmpUpdateBy = null;
        } else {
          _tmpUpdateBy = _cursor.getString(_cursorIndexOfUpdateBy);
        }
        final Long _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        _item = new PrjConfigItem(_tmpCreateBy,_tmpCreateTime,_tmpData,_tmpId,_tmpKind,_tmpPrjId,_tmpUpdateBy,_tmpUpdateTime);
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
  public List<PrjConfigItem> getItemByPrjId(final String prjId) {
    final String _sql = "select * from prj_config_item where prjId = ?";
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
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfUpdateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updateBy");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final List<PrjConfigItem> _result = new ArrayList<PrjConfigItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PrjConfigItem _item;
        final String _tmpCreateBy;
        if (_cursor.isNull(_cursorIndexOfCreateBy)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        }
        final Long _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        final Map<String, Object> _tmpData;
        final String _tmp_data;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp_data = null;
        } else {
          _tmp_data = _cursor.getString(_cursorIndexOfData);
        }
        _tmpData = __prjConfigConverters.stringToObject(_tmp_data);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpKind;
        if (_cursor.isNull(_cursorIndexOfKind)) {
          _tmpKind = null;
        } else {
          _tmpKind = _cursor.getString(_cursorIndexOfKind);
        }
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        final String _tmpUpdateBy;
        if (_cursor.isNull(_cursorIndexOfUpdateBy)) {
          _tmpUpdateBy = null;
        } else {
          _tmpUpdateBy = _cursor.getString(_cursorIndexOfUpdateBy);
        }
        final Long _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        _item = new PrjConfigItem(_tmpCreateBy,_tmpCreateTime,_tmpData,_tmpId,_tmpKind,_tmpPrjId,_tmpUpdateBy,_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PrjConfigItem getItemByPrjIdAndKind(final String prjId, final String kind) {
    final String _sql = "select * from prj_config_item where prjId = ? and kind = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (prjId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prjId);
    }
    // The index moves to 2 so that kind fills the second placeholder; swapping the two bindings
    // would query the columns crosswise.
    _argIndex = 2;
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
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfUpdateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updateBy");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final PrjConfigItem _result;
      if (_cursor.moveToFirst()) {
        final PrjConfigItem _item;
        final String _tmpCreateBy;
        if (_cursor.isNull(_cursorIndexOfCreateBy)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        }
        final Long _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        final Map<String, Object> _tmpData;
        final String _tmp_data;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp_data = null;
        } else {
          _tmp_data = _cursor.getString(_cursorIndexOfData);
        }
        _tmpData = __prjConfigConverters.stringToObject(_tmp_data);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpKind;
        if (_cursor.isNull(_cursorIndexOfKind)) {
          _tmpKind = null;
        } else {
          _tmpKind = _cursor.getString(_cursorIndexOfKind);
        }
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        final String _tmpUpdateBy;
        if (_cursor.isNull(_cursorIndexOfUpdateBy)) {
          _tmpUpdateBy = null;
        } else {
          _tmpUpdateBy = _cursor.getString(_cursorIndexOfUpdateBy);
        }
        final Long _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        _item = new PrjConfigItem(_tmpCreateBy,_tmpCreateTime,_tmpData,_tmpId,_tmpKind,_tmpPrjId,_tmpUpdateBy,_tmpUpdateTime);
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

  // An empty list means the database builder need not supply any converter objects, because this
  // class builds its own PrjConfigConverters in the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
