/*
 * Reads and writes rows of the `lb_type_cfg_item` SQLite table through Room, mapping each row to
 * an `LBTypeCfg` whose eleven columns are all nullable strings. The constructor builds one insert,
 * one delete and one update adapter plus a shared delete-by-project statement, and the DAO methods
 * below reuse them for every call. Each write runs inside its own
 * `beginTransaction`/`endTransaction` pair and commits only if no exception escapes. Each read
 * binds its filter values, runs a pooled query, copies every cursor row into a new `LBTypeCfg`,
 * and always closes the cursor and releases the query in a `finally` block.
 */
package com.th.bimdatas.db.wcdb.app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.th.bimdatas.db.wcdb.app.entity.LBTypeCfg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implements the abstract `LBTypeDao` against one `RoomDatabase`; all state is the database handle
 * and the statement holders built once in the constructor, so an instance can be reused for any
 * number of calls on that database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LBTypeDao_Impl extends LBTypeDao {
  // Database every adapter, shared statement and query in this class runs against; the transaction
  // calls in each method also go through it.
  private final RoomDatabase __db;

  // Writes whole entities with `INSERT OR REPLACE`, so a row that breaks a unique or primary-key
  // constraint is deleted and replaced rather than raising an error.
  private final EntityInsertionAdapter<LBTypeCfg> __insertionAdapterOfLBTypeCfg;

  // Deletes entities by their `id` column only; the other ten fields of the passed object are
  // never read.
  private final EntityDeletionOrUpdateAdapter<LBTypeCfg> __deletionAdapterOfLBTypeCfg;

  // Rewrites all eleven columns of the row whose `id` matches the entity's `id`, aborting on a
  // constraint violation.
  private final EntityDeletionOrUpdateAdapter<LBTypeCfg> __updateAdapterOfLBTypeCfg;

  // Compiled statement for deleting every row of one project; it is acquired and released around
  // each use so the compiled SQL can be reused across calls.
  private final SharedSQLiteStatement __preparedStmtDeleteByPrjId;

  // All four statement holders are created here but compile their SQL lazily, so building this
  // object does not touch the database yet.
  public LBTypeDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLBTypeCfg = new EntityInsertionAdapter<LBTypeCfg>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the placeholder positions 1 to 11 that `bind` below must follow;
        // adding a column means changing both the list and every bind index.
        return "INSERT OR REPLACE INTO `lb_type_cfg_item` (`id`,`typeId`,`typeCode`,`fieldId`,`commonTplFieldId`,`typeName`,`subTypeName`,`propMapping`,`propMappingName`,`parentId`,`prjId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final LBTypeCfg value) {
        // Each field is checked for null because `bindString` cannot take null; a null field is
        // stored as SQL NULL instead. The same pattern repeats for positions 2 to 11.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTypeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTypeId());
        }
        if (value.getTypeCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTypeCode());
        }
        if (value.getFieldId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFieldId());
        }
        if (value.getCommonTplFieldId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCommonTplFieldId());
        }
        if (value.getTypeName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTypeName());
        }
        if (value.getSubTypeName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubTypeName());
        }
        if (value.getPropMapping() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPropMapping());
        }
        if (value.getPropMappingName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPropMappingName());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getParentId());
        }
        if (value.getPrjId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPrjId());
        }
      }
    };
    this.__deletionAdapterOfLBTypeCfg = new EntityDeletionOrUpdateAdapter<LBTypeCfg>(__db) {
      @Override
      public String createQuery() {
        // Matches on `id` only, so two entities with equal `id` but different other fields delete
        // the same row.
        return "DELETE FROM `lb_type_cfg_item` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final LBTypeCfg value) {
        // A null `id` binds NULL, and `id = NULL` is never true in SQL, so deleting an entity with
        // a null id removes no rows and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfLBTypeCfg = new EntityDeletionOrUpdateAdapter<LBTypeCfg>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 11 carry the new column values and placeholder 12 carries the key in
        // the WHERE clause. OR ABORT makes a constraint violation throw, which also rolls back the
        // caller's transaction here. If no row has the id, nothing changes and no error is raised.
        return "UPDATE OR ABORT `lb_type_cfg_item` SET `id` = ?,`typeId` = ?,`typeCode` = ?,`fieldId` = ?,`commonTplFieldId` = ?,`typeName` = ?,`subTypeName` = ?,`propMapping` = ?,`propMappingName` = ?,`parentId` = ?,`prjId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final LBTypeCfg value) {
        // Positions 1 to 11 follow the same null-or-string pattern and order as the insert
        // adapter.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTypeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTypeId());
        }
        if (value.getTypeCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTypeCode());
        }
        if (value.getFieldId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFieldId());
        }
        if (value.getCommonTplFieldId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCommonTplFieldId());
        }
        if (value.getTypeName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTypeName());
        }
        if (value.getSubTypeName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubTypeName());
        }
        if (value.getPropMapping() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPropMapping());
        }
        if (value.getPropMappingName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPropMappingName());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getParentId());
        }
        if (value.getPrjId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPrjId());
        }
        // The id is bound a second time for the WHERE clause; for an entity with id "x" the
        // statement becomes `SET id = 'x', ... WHERE id = 'x'`, so the row keeps its key. A null
        // id again matches no row.
        if (value.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getId());
        }
      }
    };
    this.__preparedStmtDeleteByPrjId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No explicit transaction is built into the SQL; `deleteByPrjId` wraps it in one when it
        // runs.
        final String _query = "delete from lb_type_cfg_item where prjId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final LBTypeCfg entity) {
    // Fails fast if the calling thread is inside a suspending (coroutine) Room transaction, where
    // a blocking transaction on this thread would not take part in it.
    __db.assertNotSuspendingTransaction();
    // The single insert still gets its own transaction; if one is already open on this thread,
    // SQLite nesting makes this part of the outer one.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLBTypeCfg.insert(entity);
      // Reached only when the insert returns normally; if it throws, this flag stays unset and
      // `endTransaction` rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs in every case so the transaction opened above is always closed, committed or not.
      __db.endTransaction();
    }
  }

  // Inserts every list element with the one shared `INSERT OR REPLACE` statement inside a single
  // transaction, so either all rows land or none do. An empty list executes nothing and commits an
  // empty transaction; if the list holds two entities that conflict on a key, the later one
  // replaces the earlier.
  @Override
  public void inserts(final List<? extends LBTypeCfg> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLBTypeCfg.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same body and behaviour as `inserts`: one transaction around one adapter call that writes each
  // element in list order.
  @Override
  public void insertsInTransaction(final List<? extends LBTypeCfg> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLBTypeCfg.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose `id` equals the entity's id, in its own transaction; the count of
  // deleted rows returned by `handle` is dropped.
  @Override
  public void delete(final LBTypeCfg entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLBTypeCfg.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the id-based delete once per element inside one transaction, so a failure part-way rolls
  // back the deletes already done for this list. Elements with a null id, or with ids that are not
  // in the table, delete nothing.
  @Override
  public void deletes(final List<? extends LBTypeCfg> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLBTypeCfg.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the row matching the entity's id in its own transaction; a missing row is silently
  // skipped, and a constraint failure throws and rolls back.
  @Override
  public void update(final LBTypeCfg entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLBTypeCfg.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the superclass's `startTransaction(block)` in a database transaction that commits only
  // if that call returns normally. Unlike the other methods, it does not check for a suspending
  // transaction first.
  @Override
  public void startTransaction(final Function0<Unit> block) {
    __db.beginTransaction();
    try {
      super.startTransaction(block);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row whose `prjId` equals the argument and discards the affected-row count.
  // Passing null binds NULL, which matches no row, so nothing is deleted.
  @Override
  public void deleteByPrjId(final String prjId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; it must be handed back with `release` after use, which
    // the `finally` below guarantees even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtDeleteByPrjId.acquire();
    int _argIndex = 1;
    // Argument binding happens before the transaction opens, so only the execution itself sits
    // inside the transaction.
    if (prjId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, prjId);
    }
    // The delete runs in a transaction of its own so that all matching rows are removed in one
    // commit or none are.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after `endTransaction`, so the statement is only returned once the
      // transaction that used it has closed.
      __preparedStmtDeleteByPrjId.release(_stmt);
    }
  }

  // Returns one row per distinct `subTypeName` among the rows of project `prjId` and type `tid`.
  // Either argument being null binds NULL and yields an empty list.
  @Override
  public List<LBTypeCfg> getItemGroupsByTypeId(final String tid, final String prjId) {
    // With GROUP BY and no aggregate, SQLite picks the other columns of each group from one
    // arbitrary row. For matching rows with subTypeName "A", "A", "B" and NULL, the result has 3
    // items, and the id and other fields of the "A" item may come from either "A" row.
    final String _sql = "select * from lb_type_cfg_item where prjId = ? and typeId = ? group by subTypeName";
    // Borrows a pooled query object sized for 2 bind arguments; it is returned to the pool by
    // `release` in the `finally` block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Placeholder 1 is `prjId` because it comes first in the SQL, even though `tid` is the first
    // method parameter; swapping these binds would silently return wrong rows.
    int _argIndex = 1;
    if (prjId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prjId);
    }
    // Placeholder 2 takes the type id that the `typeId = ?` condition compares against.
    _argIndex = 2;
    if (tid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tid);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without asking for an in-memory copy of the cursor and without a cancellation
    // signal; the cursor stays open until the `finally` block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; each lookup throws if the
      // result lacks that column, for example after a schema change renames it.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "typeCode");
      final int _cursorIndexOfFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldId");
      final int _cursorIndexOfCommonTplFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "commonTplFieldId");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
      final int _cursorIndexOfSubTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "subTypeName");
      final int _cursorIndexOfPropMapping = CursorUtil.getColumnIndexOrThrow(_cursor, "propMapping");
      final int _cursorIndexOfPropMappingName = CursorUtil.getColumnIndexOrThrow(_cursor, "propMappingName");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      // Initial capacity uses the row count, so the list holds every row without growing; a result
      // with no rows gives an empty list, never null.
      final List<LBTypeCfg> _result = new ArrayList<LBTypeCfg>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LBTypeCfg _item;
        _item = new LBTypeCfg();
        final String _tmpId;
        // Every column is read with a null check first, so SQL NULL becomes a Java null in the
        // entity instead of whatever `getString` would produce. The same pattern repeats for the
        // ten columns that follow.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
        }
        _item.setTypeId(_tmpTypeId);
        final String _tmpTypeCode;
        if (_cursor.isNull(_cursorIndexOfTypeCode)) {
          _tmpTypeCode = null;
        } else {
          _tmpTypeCode = _cursor.getString(_cursorIndexOfTypeCode);
        }
        _item.setTypeCode(_tmpTypeCode);
        final String _tmpFieldId;
        if (_cursor.isNull(_cursorIndexOfFieldId)) {
          _tmpFieldId = null;
        } else {
          _tmpFieldId = _cursor.getString(_cursorIndexOfFieldId);
        }
        _item.setFieldId(_tmpFieldId);
        final String _tmpCommonTplFieldId;
        if (_cursor.isNull(_cursorIndexOfCommonTplFieldId)) {
          _tmpCommonTplFieldId = null;
        } else {
          _tmpCommonTplFieldId = _cursor.getString(_cursorIndexOfCommonTplFieldId);
        }
        _item.setCommonTplFieldId(_tmpCommonTplFieldId);
        final String _tmpTypeName;
        if (_cursor.isNull(_cursorIndexOfTypeName)) {
          _tmpTypeName = null;
        } else {
          _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
        }
        _item.setTypeName(_tmpTypeName);
        final String _tmpSubTypeName;
        if (_cursor.isNull(_cursorIndexOfSubTypeName)) {
          _tmpSubTypeName = null;
        } else {
          _tmpSubTypeName = _cursor.getString(_cursorIndexOfSubTypeName);
        }
        _item.setSubTypeName(_tmpSubTypeName);
        final String _tmpPropMapping;
        if (_cursor.isNull(_cursorIndexOfPropMapping)) {
          _tmpPropMapping = null;
        } else {
          _tmpPropMapping = _cursor.getString(_cursorIndexOfPropMapping);
        }
        _item.setPropMapping(_tmpPropMapping);
        final String _tmpPropMappingName;
        if (_cursor.isNull(_cursorIndexOfPropMappingName)) {
          _tmpPropMappingName = null;
        } else {
          _tmpPropMappingName = _cursor.getString(_cursorIndexOfPropMappingName);
        }
        _item.setPropMappingName(_tmpPropMappingName);
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _item.setParentId(_tmpParentId);
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        _item.setPrjId(_tmpPrjId);
        _result.add(_item);
      }
      // The returned entities are fresh objects built from the cursor; changing them does not
      // change the table until they are passed to `update` or `insert`.
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query here happens whether the mapping loop
      // finishes or throws partway.
      _cursor.close();
      _statement.release();
    }
  }

  // Same filter as `getItemGroupsByTypeId` but without grouping, so every matching row is
  // returned, including several rows that share a `subTypeName`.
  @Override
  public List<LBTypeCfg> getItemsByTypeId(final String tid, final String prjId) {
    // No ORDER BY is given, so the order of returned items is whatever SQLite yields and callers
    // should not rely on it.
    final String _sql = "select * from lb_type_cfg_item where prjId = ? and typeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // As in the grouped query, `prjId` fills placeholder 1 and `tid` fills placeholder 2,
    // following the SQL text rather than the parameter order.
    int _argIndex = 1;
    if (prjId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prjId);
    }
    _argIndex = 2;
    if (tid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "typeCode");
      final int _cursorIndexOfFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldId");
      final int _cursorIndexOfCommonTplFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "commonTplFieldId");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
      final int _cursorIndexOfSubTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "subTypeName");
      final int _cursorIndexOfPropMapping = CursorUtil.getColumnIndexOrThrow(_cursor, "propMapping");
      final int _cursorIndexOfPropMappingName = CursorUtil.getColumnIndexOrThrow(_cursor, "propMappingName");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final List<LBTypeCfg> _result = new ArrayList<LBTypeCfg>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LBTypeCfg _item;
        _item = new LBTypeCfg();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
        }
        _item.setTypeId(_tmpTypeId);
        final String _tmpTypeCode;
        if (_cursor.isNull(_cursorIndexOfTypeCode)) {
          _tmpTypeCode = null;
        } else {
          _tmpTypeCode = _cursor.getString(_cursorIndexOfTypeCode);
        }
        _item.setTypeCode(_tmpTypeCode);
        final String _tmpFieldId;
        if (_cursor.isNull(_cursorIndexOfFieldId)) {
          _tmpFieldId = null;
        } else {
          _tmpFieldId = _cursor.getString(_cursorIndexOfFieldId);
        }
        _item.setFieldId(_tmpFieldId);
        final String _tmpCommonTplFieldId;
        if (_cursor.isNull(_cursorIndexOfCommonTplFieldId)) {
          _tmpCommonTplFieldId = null;
        } else {
          _tmpCommonTplFieldId = _cursor.getString(_cursorIndexOfCommonTplFieldId);
        }
        _item.setCommonTplFieldId(_tmpCommonTplFieldId);
        final String _tmpTypeName;
        if (_cursor.isNull(_cursorIndexOfTypeName)) {
          _tmpTypeName = null;
        } else {
          _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
        }
        _item.setTypeName(_tmpTypeName);
        final String _tmpSubTypeName;
        if (_cursor.isNull(_cursorIndexOfSubTypeName)) {
          _tmpSubTypeName = null;
        } else {
          _tmpSubTypeName = _cursor.getString(_cursorIndexOfSubTypeName);
        }
        _item.setSubTypeName(_tmpSubTypeName);
        final String _tmpPropMapping;
        if (_cursor.isNull(_cursorIndexOfPropMapping)) {
          _tmpPropMapping = null;
        } else {
          _tmpPropMapping = _cursor.getString(_cursorIndexOfPropMapping);
        }
        _item.setPropMapping(_tmpPropMapping);
        final String _tmpPropMappingName;
        if (_cursor.isNull(_cursorIndexOfPropMappingName)) {
          _tmpPropMappingName = null;
        } else {
          _tmpPropMappingName = _cursor.getString(_cursorIndexOfPropMappingName);
        }
        _item.setPropMappingName(_tmpPropMappingName);
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _item.setParentId(_tmpParentId);
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        _item.setPrjId(_tmpPrjId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row that matches all three of field id, project and type id; a null for any one
  // of them binds NULL and makes the result empty.
  @Override
  public List<LBTypeCfg> getItemsByFieldId(final String fid, final String prjId,
      final String tid) {
    // Here the placeholder order matches the parameter order: fid, then prjId, then tid.
    final String _sql = "select * from lb_type_cfg_item where fieldId = ? and prjId = ? and typeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Argument index 1 pairs with `fieldId = ?`, the first condition in the SQL above.
    int _argIndex = 1;
    if (fid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fid);
    }
    _argIndex = 2;
    if (prjId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prjId);
    }
    _argIndex = 3;
    if (tid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "typeCode");
      final int _cursorIndexOfFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldId");
      final int _cursorIndexOfCommonTplFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "commonTplFieldId");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
      final int _cursorIndexOfSubTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "subTypeName");
      final int _cursorIndexOfPropMapping = CursorUtil.getColumnIndexOrThrow(_cursor, "propMapping");
      final int _cursorIndexOfPropMappingName = CursorUtil.getColumnIndexOrThrow(_cursor, "propMappingName");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final List<LBTypeCfg> _result = new ArrayList<LBTypeCfg>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LBTypeCfg _item;
        _item = new LBTypeCfg();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
        }
        _item.setTypeId(_tmpTypeId);
        final String _tmpTypeCode;
        if (_cursor.isNull(_cursorIndexOfTypeCode)) {
          _tmpTypeCode = null;
        } else {
          _tmpTypeCode = _cursor.getString(_cursorIndexOfTypeCode);
        }
        _item.setTypeCode(_tmpTypeCode);
        final String _tmpFieldId;
        if (_cursor.isNull(_cursorIndexOfFieldId)) {
          _tmpFieldId = null;
        } else {
          _tmpFieldId = _cursor.getString(_cursorIndexOfFieldId);
        }
        _item.setFieldId(_tmpFieldId);
        final String _tmpCommonTplFieldId;
        if (_cursor.isNull(_cursorIndexOfCommonTplFieldId)) {
          _tmpCommonTplFieldId = null;
        } else {
          _tmpCommonTplFieldId = _cursor.getString(_cursorIndexOfCommonTplFieldId);
        }
        _item.setCommonTplFieldId(_tmpCommonTplFieldId);
        final String _tmpTypeName;
        if (_cursor.isNull(_cursorIndexOfTypeName)) {
          _tmpTypeName = null;
        } else {
          _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
        }
        _item.setTypeName(_tmpTypeName);
        final String _tmpSubTypeName;
        if (_cursor.isNull(_cursorIndexOfSubTypeName)) {
          _tmpSubTypeName = null;
        } else {
          _tmpSubTypeName = _cursor.getString(_cursorIndexOfSubTypeName);
        }
        _item.setSubTypeName(_tmpSubTypeName);
        final String _tmpPropMapping;
        if (_cursor.isNull(_cursorIndexOfPropMapping)) {
          _tmpPropMapping = null;
        } else {
          _tmpPropMapping = _cursor.getString(_cursorIndexOfPropMapping);
        }
        _item.setPropMapping(_tmpPropMapping);
        final String _tmpPropMappingName;
        if (_cursor.isNull(_cursorIndexOfPropMappingName)) {
          _tmpPropMappingName = null;
        } else {
          _tmpPropMappingName = _cursor.getString(_cursorIndexOfPropMappingName);
        }
        _item.setPropMappingName(_tmpPropMappingName);
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _item.setParentId(_tmpParentId);
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        _item.setPrjId(_tmpPrjId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the child rows whose `parentId` equals `pid`, with no project filter, so rows from any
  // project can match. A null pid gives an empty list, because `parentId = NULL` never matches,
  // even for rows whose parentId is NULL.
  @Override
  public List<LBTypeCfg> getItemsByParentId(final String pid) {
    // One placeholder only, so the pooled query below is acquired with an argument count of 1.
    final String _sql = "select * from lb_type_cfg_item where parentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "typeCode");
      final int _cursorIndexOfFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldId");
      final int _cursorIndexOfCommonTplFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "commonTplFieldId");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
      final int _cursorIndexOfSubTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "subTypeName");
      final int _cursorIndexOfPropMapping = CursorUtil.getColumnIndexOrThrow(_cursor, "propMapping");
      final int _cursorIndexOfPropMappingName = CursorUtil.getColumnIndexOrThrow(_cursor, "propMappingName");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      // Mapping below is column-for-column the same as in the other three queries; a change to the
      // entity's columns has to be repeated in each of them.
      final List<LBTypeCfg> _result = new ArrayList<LBTypeCfg>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LBTypeCfg _item;
        _item = new LBTypeCfg();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
        }
        _item.setTypeId(_tmpTypeId);
        final String _tmpTypeCode;
        if (_cursor.isNull(_cursorIndexOfTypeCode)) {
          _tmpTypeCode = null;
        } else {
          _tmpTypeCode = _cursor.getString(_cursorIndexOfTypeCode);
        }
        _item.setTypeCode(_tmpTypeCode);
        final String _tmpFieldId;
        if (_cursor.isNull(_cursorIndexOfFieldId)) {
          _tmpFieldId = null;
        } else {
          _tmpFieldId = _cursor.getString(_cursorIndexOfFieldId);
        }
        _item.setFieldId(_tmpFieldId);
        final String _tmpCommonTplFieldId;
        if (_cursor.isNull(_cursorIndexOfCommonTplFieldId)) {
          _tmpCommonTplFieldId = null;
        } else {
          _tmpCommonTplFieldId = _cursor.getString(_cursorIndexOfCommonTplFieldId);
        }
        _item.setCommonTplFieldId(_tmpCommonTplFieldId);
        final String _tmpTypeName;
        if (_cursor.isNull(_cursorIndexOfTypeName)) {
          _tmpTypeName = null;
        } else {
          _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
        }
        _item.setTypeName(_tmpTypeName);
        final String _tmpSubTypeName;
        if (_cursor.isNull(_cursorIndexOfSubTypeName)) {
          _tmpSubTypeName = null;
        } else {
          _tmpSubTypeName = _cursor.getString(_cursorIndexOfSubTypeName);
        }
        _item.setSubTypeName(_tmpSubTypeName);
        final String _tmpPropMapping;
        if (_cursor.isNull(_cursorIndexOfPropMapping)) {
          _tmpPropMapping = null;
        } else {
          _tmpPropMapping = _cursor.getString(_cursorIndexOfPropMapping);
        }
        _item.setPropMapping(_tmpPropMapping);
        final String _tmpPropMappingName;
        if (_cursor.isNull(_cursorIndexOfPropMappingName)) {
          _tmpPropMappingName = null;
        } else {
          _tmpPropMappingName = _cursor.getString(_cursorIndexOfPropMappingName);
        }
        _item.setPropMappingName(_tmpPropMappingName);
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _item.setParentId(_tmpParentId);
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        _item.setPrjId(_tmpPrjId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column is bound and read as a plain string, so no Room
  // type converter is needed for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
