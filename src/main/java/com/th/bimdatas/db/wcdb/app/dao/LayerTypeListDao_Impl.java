/*
 * Maps LayerTypeList objects to and from rows of the layer_type_list table through one
 * RoomDatabase. Writes go through three entity adapters and one shared prepared statement. The
 * adapters insert or replace a row, delete a row by id, and update a row by id; the shared
 * statement deletes every row of a project. Each write runs in its own transaction, which commits
 * only if setTransactionSuccessful is reached. Reads bind their arguments into a pooled
 * RoomSQLiteQuery and map each cursor row back into a LayerTypeList over the same sixteen columns,
 * with LayerTypeConverters turning status between TerrainStatus and an integer in both directions.
 * Cursors and pooled statements are released in finally blocks, so an exception during mapping
 * still gives them back.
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

import com.th.bimdatas.db.wcdb.app.entity.LayerTypeConverters;
import com.th.bimdatas.db.wcdb.app.entity.LayerTypeList;
import com.th.bimdatas.db.wcdb.app.entity.TerrainStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implements LayerTypeListDao against the RoomDatabase passed to the constructor, which also
 * builds every write statement object once for the life of the instance. Each method blocks the
 * calling thread. The class takes no locks of its own and relies on the database's begin/end
 * transaction calls to make each write atomic.
 */
public final class LayerTypeListDao_Impl implements LayerTypeListDao {
  /**
   * Database that every adapter, shared statement and query runs against. It also supplies the
   * beginTransaction, setTransactionSuccessful and endTransaction calls that each write method
   * wraps itself in.
   */
  private final RoomDatabase __db;

  /**
   * Single converter instance used on both sides. The insert and update bind paths call
   * status2Int, and every read path calls int2Status on this same object, so the integer stored
   * for a status is decoded by the same converter that wrote it.
   */
  private final LayerTypeConverters __layerTypeConverters = new LayerTypeConverters();

  /**
   * Holds the INSERT OR REPLACE statement and binds a LayerTypeList into its sixteen placeholders;
   * insert, inserts and insertsInTransaction all write through it.
   */
  private final EntityInsertionAdapter<LayerTypeList> __insertionAdapterOfLayerTypeList;

  /**
   * Deletes the row whose id equals the entity's id; every other field of the entity is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<LayerTypeList> __deletionAdapterOfLayerTypeList;

  /**
   * Rewrites every column of the row whose id equals the entity's id; update is the only method
   * that uses it.
   */
  private final EntityDeletionOrUpdateAdapter<LayerTypeList> __updateAdapterOfLayerTypeList;

  /**
   * One reusable compiled statement that deletes all rows of a project. Each acquire must be
   * paired with a release so the statement can be handed to the next caller.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Builds all write statement objects up front. Each one gets its SQL through a createQuery
   * override and is compiled from that text when the statement is acquired.
   */
  public LayerTypeListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous subclass supplying only the SQL and the per-entity binding. EntityInsertionAdapter
    // does the acquiring, executing and releasing around bind.
    this.__insertionAdapterOfLayerTypeList = new EntityInsertionAdapter<LayerTypeList>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes placeholder positions 1 to 16, and bind must follow it
        // exactly. Because of OR REPLACE, a row that clashes on a unique or primary key is removed
        // and the new row is written in its place, so inserting an existing entity overwrites it
        // instead of failing. The first fourteen columns follow the entity constructor's argument
        // order; id and level come last at 15 and 16.
        return "INSERT OR REPLACE INTO `layer_type_list` (`canEdit`,`cnName`,`color`,`layerCode`,`layerGroup`,`prjId`,`totalNum`,`fileType`,`downloadedNum`,`transformedNum`,`status`,`isVisible`,`boundingBox`,`versionTag`,`id`,`level`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions are 1-based and follow the ? order in createQuery; for example, cnName is the
      // second column, so it binds at index 2.
      @Override
      public void bind(SupportSQLiteStatement stmt, LayerTypeList value) {
        final int _tmp;
        // SQLite has no boolean type, so canEdit is stored as 1 for true and 0 for false; the
        // readers treat any non-zero value as true.
        _tmp = value.getCanEdit() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        // A nullable text field binds SQL NULL instead of a string, so a null cnName is stored as
        // NULL and comes back as null through the isNull checks in the query methods.
        if (value.getCnName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCnName());
        }
        if (value.getColor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getColor());
        }
        if (value.getLayerCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLayerCode());
        }
        if (value.getLayerGroup() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLayerGroup());
        }
        if (value.getPrjId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPrjId());
        }
        // The count fields and fileType are bound with no null check and widened from int to long,
        // so any int value round-trips unchanged.
        stmt.bindLong(7, value.getTotalNum());
        stmt.bindLong(8, value.getFileType());
        stmt.bindLong(9, value.getDownloadedNum());
        stmt.bindLong(10, value.getTransformedNum());
        // The converter turns the TerrainStatus into its stored integer. That boxed Integer is
        // unboxed for bindLong, so status2Int must return a non-null value or this bind throws
        // NullPointerException.
        final Integer _tmp_1 = __layerTypeConverters.status2Int(value.getStatus());
        stmt.bindLong(11, _tmp_1);
        final int _tmp_2;
        // isVisible uses the same 1/0 encoding as canEdit; for example, a visible layer stores 1.
        _tmp_2 = value.isVisible() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        // boundingBox is stored as plain text, exactly as the getter returns it; nothing here
        // parses or checks its format.
        if (value.getBoundingBox() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBoundingBox());
        }
        // versionTag is an optional integer. Null stays NULL in the column, and any other value is
        // widened to long; the readers restore it as an Integer or as null.
        if (value.getVersionTag() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getVersionTag());
        }
        // A null id binds NULL. Whether the table accepts that depends on its own constraints,
        // which this class does not check.
        if (value.getId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getId());
        }
        // level is bound with no null check, like the count fields.
        stmt.bindLong(16, value.getLevel());
      }
    };
    // This adapter binds only the key, so a LayerTypeList whose id is right is enough to delete
    // its row, whatever its other fields hold.
    this.__deletionAdapterOfLayerTypeList = new EntityDeletionOrUpdateAdapter<LayerTypeList>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound. For an entity whose id is null, the comparison becomes id = NULL,
        // which SQL never treats as true, so such an entity deletes nothing.
        return "DELETE FROM `layer_type_list` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LayerTypeList value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Uses the same EntityDeletionOrUpdateAdapter base as the delete adapter and differs only in
    // its SQL and its binding.
    this.__updateAdapterOfLayerTypeList = new EntityDeletionOrUpdateAdapter<LayerTypeList>(__db) {
      @Override
      public String createQuery() {
        // Has seventeen placeholders: the first sixteen follow the insert column order, and the
        // seventeenth is the id in WHERE. Under OR ABORT, a constraint clash throws and undoes
        // this statement, and the calling transaction then ends without being marked successful.
        // An entity whose id matches no row updates zero rows and raises no error.
        return "UPDATE OR ABORT `layer_type_list` SET `canEdit` = ?,`cnName` = ?,`color` = ?,`layerCode` = ?,`layerGroup` = ?,`prjId` = ?,`totalNum` = ?,`fileType` = ?,`downloadedNum` = ?,`transformedNum` = ?,`status` = ?,`isVisible` = ?,`boundingBox` = ?,`versionTag` = ?,`id` = ?,`level` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LayerTypeList value) {
        // Placeholders 1 to 16 are bound exactly as in the insert adapter's bind. When a column is
        // added or reordered, both bind methods and both SQL strings must be kept in the same
        // order.
        final int _tmp;
        _tmp = value.getCanEdit() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        if (value.getCnName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCnName());
        }
        if (value.getColor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getColor());
        }
        if (value.getLayerCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLayerCode());
        }
        if (value.getLayerGroup() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLayerGroup());
        }
        if (value.getPrjId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPrjId());
        }
        stmt.bindLong(7, value.getTotalNum());
        stmt.bindLong(8, value.getFileType());
        stmt.bindLong(9, value.getDownloadedNum());
        stmt.bindLong(10, value.getTransformedNum());
        // Uses the same status2Int conversion as the insert path, so an updated row holds its
        // status in the form the queries decode, and the same non-null rule applies.
        final Integer _tmp_1 = __layerTypeConverters.status2Int(value.getStatus());
        stmt.bindLong(11, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isVisible() ? 1 : 0;
        // isVisible is again stored as 1 or 0.
        stmt.bindLong(12, _tmp_2);
        if (value.getBoundingBox() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBoundingBox());
        }
        if (value.getVersionTag() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getVersionTag());
        }
        // The id is bound twice: at 15 as the SET value and at 17 in WHERE. Both come from the
        // same getter, so the row keeps its id. For example, id "L7" gives SET id = 'L7' ... WHERE
        // id = 'L7'. An id therefore cannot be changed through update, because both positions
        // always take the entity's current id.
        if (value.getId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getId());
        }
        stmt.bindLong(16, value.getLevel());
        if (value.getId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getId());
        }
      }
    };
    // This statement has no bind method; delete(String) binds the prjId itself after acquiring the
    // statement.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on prjId instead of id, so one execution can remove many rows, or none.
        final String _query = "delete from layer_type_list where prjId = ?";
        return _query;
      }
    };
  }

  /**
   * Writes one entity through the insert adapter inside its own transaction. If the insert throws,
   * setTransactionSuccessful is skipped and endTransaction in finally rolls the transaction back.
   */
  @Override
  public void insert(LayerTypeList entity) {
    // Room throws IllegalStateException here if this thread is tied to a suspending Room
    // transaction that does not hold the database, so the check fails before any transaction is
    // opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Reuses the adapter's compiled statement. Because of INSERT OR REPLACE, inserting a second
      // entity with the same key replaces the first row instead of raising a constraint error.
      __insertionAdapterOfLayerTypeList.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts every entity in a single transaction. If a bind or insert throws part-way through the
   * list, the rows already written for this call are rolled back with the rest. An empty list
   * commits an empty transaction and changes nothing.
   */
  @Override
  public void inserts(List<? extends LayerTypeList> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter walks the list and binds and runs its one shared statement for each element,
      // in list order; a later duplicate key replaces an earlier one from the same list.
      __insertionAdapterOfLayerTypeList.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs exactly the same steps as inserts: the whole list is written in one transaction, which
   * commits only after every element has been inserted.
   */
  @Override
  public void insertsInTransaction(List<? extends LayerTypeList> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLayerTypeList.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose id matches the entity's, inside its own transaction. The method returns
   * nothing, so callers learn nothing of whether a row matched.
   */
  @Override
  public void delete(LayerTypeList entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's id into the delete statement and runs it once.
      __deletionAdapterOfLayerTypeList.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each entity's row by id in a single transaction. handleMultiple binds and runs the
   * delete once per element, and an exception on any element rolls back the deletions already made
   * for this list.
   */
  @Override
  public void deletes(List<? extends LayerTypeList> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLayerTypeList.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites every column of the row with the entity's id inside a transaction. A constraint
   * clash from the OR ABORT statement propagates out of handle before the success mark is set, so
   * the transaction is rolled back.
   */
  @Override
  public void update(LayerTypeList entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLayerTypeList.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Opens a database transaction and, inside it, runs the interface's default startTransaction
   * body with this DAO and the block. Unlike the other methods, it skips the
   * suspending-transaction check. Any write method of this DAO called while the transaction is
   * open starts a nested transaction on the same connection. Android's SQLite rolls back the outer
   * transaction if any nested one ends without being marked successful. If the default body
   * throws, the success mark here is skipped as well.
   */
  @Override
  public void startTransaction(Function0<Unit> block) {
    __db.beginTransaction();
    try {
      // The interface's default implementation does the work. Calling it from here is what puts
      // that work inside the transaction opened just above.
      LayerTypeListDao.DefaultImpls.startTransaction(LayerTypeListDao_Impl.this, block);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every row whose prjId equals the argument. A null prjId binds NULL, and prjId = NULL
   * matches no row, so nothing is removed.
   */
  @Override
  public void delete(String prjId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a fresh one if another caller holds it.
    // The release in finally must run even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // The argument is bound before the transaction opens; binding touches only the statement, not
    // the database.
    if (prjId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, prjId);
    }
    __db.beginTransaction();
    try {
      // Runs the DELETE once. For example, a project with 12 rows loses all 12 in this single
      // statement, and they are committed or rolled back together.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after endTransaction, so it is not handed to another caller
      // while this delete is still using it.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Returns every row of one project, in no guaranteed order because the query has no ORDER BY.
   * The result is an empty list, never null, when nothing matches, and that includes a null prjId,
   * since prjId = NULL is never true.
   */
  @Override
  public List<LayerTypeList> getItems(String prjId) {
    final String _sql = "SELECT * from layer_type_list where prjId = ?";
    // Takes a query object from Room's shared pool, sized for one argument. The release in finally
    // returns it to the pool, so it must not be kept past this method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (prjId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prjId);
    }
    // The check comes after binding but before the query touches the database.
    __db.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor first, and null means no cancellation signal, so
    // rows are read straight from the database cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the mapping does not
      // depend on the table's column order. A missing column makes getColumnIndexOrThrow throw
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfCanEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "canEdit");
      final int _cursorIndexOfCnName = CursorUtil.getColumnIndexOrThrow(_cursor, "cnName");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfLayerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "layerCode");
      final int _cursorIndexOfLayerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "layerGroup");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfTotalNum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNum");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfDownloadedNum = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedNum");
      final int _cursorIndexOfTransformedNum = CursorUtil.getColumnIndexOrThrow(_cursor, "transformedNum");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
      final int _cursorIndexOfBoundingBox = CursorUtil.getColumnIndexOrThrow(_cursor, "boundingBox");
      final int _cursorIndexOfVersionTag = CursorUtil.getColumnIndexOrThrow(_cursor, "versionTag");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLevelStr = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      // The list is pre-sized to the cursor's row count, so it does not grow while items are
      // added. An empty result gives an empty list.
      final List<LayerTypeList> _result = new ArrayList<LayerTypeList>(_cursor.getCount());
      // The cursor starts before the first row, so this loop visits each row once and stops when
      // moveToNext returns false.
      while(_cursor.moveToNext()) {
        final LayerTypeList _item;
        final boolean _tmpCanEdit;
        // Any non-zero stored value reads as true. For example, stored values 1 and 2 both give
        // canEdit = true, and only 0 gives false.
        _tmpCanEdit = _cursor.getInt(_cursorIndexOfCanEdit) != 0;
        final String _tmpCnName;
        // isNull is checked first so that a NULL column maps to a Java null explicitly instead of
        // going through getString.
        if (_cursor.isNull(_cursorIndexOfCnName)) {
          _tmpCnName = null;
        } else {
          _tmpCnName = _cursor.getString(_cursorIndexOfCnName);
        }
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final String _tmpLayerCode;
        if (_cursor.isNull(_cursorIndexOfLayerCode)) {
          _tmpLayerCode = null;
        } else {
          _tmpLayerCode = _cursor.getString(_cursorIndexOfLayerCode);
        }
        final String _tmpLayerGroup;
        if (_cursor.isNull(_cursorIndexOfLayerGroup)) {
          _tmpLayerGroup = null;
        } else {
          _tmpLayerGroup = _cursor.getString(_cursorIndexOfLayerGroup);
        }
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        final int _tmpTotalNum;
        // These int columns are read with no NULL check. Both adapters bind them with no null
        // check, so rows written by this class always hold a number here.
        _tmpTotalNum = _cursor.getInt(_cursorIndexOfTotalNum);
        final int _tmpFileType;
        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        final int _tmpDownloadedNum;
        _tmpDownloadedNum = _cursor.getInt(_cursorIndexOfDownloadedNum);
        final int _tmpTransformedNum;
        _tmpTransformedNum = _cursor.getInt(_cursorIndexOfTransformedNum);
        final TerrainStatus _tmpStatus;
        final int _tmp;
        // status is stored as an integer and turned back into a TerrainStatus by int2Status. The
        // integer is whatever status2Int produced when the row was written.
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = __layerTypeConverters.int2Status(_tmp);
        final boolean _tmpIsVisible;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisible);
        _tmpIsVisible = _tmp_1 != 0;
        final String _tmpBoundingBox;
        if (_cursor.isNull(_cursorIndexOfBoundingBox)) {
          _tmpBoundingBox = null;
        } else {
          _tmpBoundingBox = _cursor.getString(_cursorIndexOfBoundingBox);
        }
        final Integer _tmpVersionTag;
        if (_cursor.isNull(_cursorIndexOfVersionTag)) {
          _tmpVersionTag = null;
        } else {
          // versionTag keeps the null distinction: a NULL column gives a null Integer, while a
          // stored 0 gives Integer 0.
          _tmpVersionTag = _cursor.getInt(_cursorIndexOfVersionTag);
        }
        // The constructor takes the fourteen columns in insert order. id and level are not
        // constructor arguments, so they are set with setters straight afterwards.
        _item = new LayerTypeList(_tmpCanEdit,_tmpCnName,_tmpColor,_tmpLayerCode,_tmpLayerGroup,_tmpPrjId,_tmpTotalNum,_tmpFileType,_tmpDownloadedNum,_tmpTransformedNum,_tmpStatus,_tmpIsVisible,_tmpBoundingBox,_tmpVersionTag);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        // setId runs after construction so the returned object carries the row's stored id, or
        // null if the column is NULL.
        _item.setId(_tmpId);
        final int _tmpLevelStr;
        _tmpLevelStr = _cursor.getInt(_cursorIndexOfLevelStr);
        // level is read from its column and set the same way as id, after construction.
        _item.setLevel(_tmpLevelStr);
        _result.add(_item);
      }
      // The returned ArrayList is new and belongs to the caller. Changing it or its items has no
      // effect on the table until they are written back through insert or update.
      return _result;
    } finally {
      // The cursor is closed and the statement released in finally, so both happen even if a
      // getter or the converter throws partway through a row; the statement goes back to Room's
      // pool here.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Works like the one-argument getItems but also filters on the raw stored status integer. This
   * method does no conversion, so callers must pass the int that status2Int produces for the
   * wanted TerrainStatus. For example, if status2Int mapped a status to 3, getItems(p, 3) returns
   * project p's rows in that status.
   */
  @Override
  public List<LayerTypeList> getItems(String prjId, int status) {
    final String _sql = "SELECT * from layer_type_list where prjId = ? and status = ?";
    // Two placeholders: prjId at 1 and status at 2, in the order they appear in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (prjId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prjId);
    }
    _argIndex = 2;
    // status is a Java int, so it is bound with no null check; widening it to long keeps the
    // value.
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCanEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "canEdit");
      final int _cursorIndexOfCnName = CursorUtil.getColumnIndexOrThrow(_cursor, "cnName");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfLayerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "layerCode");
      final int _cursorIndexOfLayerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "layerGroup");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfTotalNum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNum");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfDownloadedNum = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedNum");
      final int _cursorIndexOfTransformedNum = CursorUtil.getColumnIndexOrThrow(_cursor, "transformedNum");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
      final int _cursorIndexOfBoundingBox = CursorUtil.getColumnIndexOrThrow(_cursor, "boundingBox");
      final int _cursorIndexOfVersionTag = CursorUtil.getColumnIndexOrThrow(_cursor, "versionTag");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLevelStr = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final List<LayerTypeList> _result = new ArrayList<LayerTypeList>(_cursor.getCount());
      // Each row goes through the same column-to-object mapping as getItems(String); only the
      // WHERE clause differs.
      while(_cursor.moveToNext()) {
        final LayerTypeList _item;
        final boolean _tmpCanEdit;
        _tmpCanEdit = _cursor.getInt(_cursorIndexOfCanEdit) != 0;
        final String _tmpCnName;
        if (_cursor.isNull(_cursorIndexOfCnName)) {
          _tmpCnName = null;
        } else {
          _tmpCnName = _cursor.getString(_cursorIndexOfCnName);
        }
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final String _tmpLayerCode;
        if (_cursor.isNull(_cursorIndexOfLayerCode)) {
          _tmpLayerCode = null;
        } else {
          _tmpLayerCode = _cursor.getString(_cursorIndexOfLayerCode);
        }
        final String _tmpLayerGroup;
        if (_cursor.isNull(_cursorIndexOfLayerGroup)) {
          _tmpLayerGroup = null;
        } else {
          _tmpLayerGroup = _cursor.getString(_cursorIndexOfLayerGroup);
        }
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        final int _tmpTotalNum;
        _tmpTotalNum = _cursor.getInt(_cursorIndexOfTotalNum);
        final int _tmpFileType;
        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        final int _tmpDownloadedNum;
        _tmpDownloadedNum = _cursor.getInt(_cursorIndexOfDownloadedNum);
        final int _tmpTransformedNum;
        _tmpTransformedNum = _cursor.getInt(_cursorIndexOfTransformedNum);
        final TerrainStatus _tmpStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        // Every row here matched the same bound status integer, so every returned item decodes to
        // the same TerrainStatus.
        _tmpStatus = __layerTypeConverters.int2Status(_tmp);
        final boolean _tmpIsVisible;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisible);
        _tmpIsVisible = _tmp_1 != 0;
        final String _tmpBoundingBox;
        if (_cursor.isNull(_cursorIndexOfBoundingBox)) {
          _tmpBoundingBox = null;
        } else {
          _tmpBoundingBox = _cursor.getString(_cursorIndexOfBoundingBox);
        }
        final Integer _tmpVersionTag;
        if (_cursor.isNull(_cursorIndexOfVersionTag)) {
          _tmpVersionTag = null;
        } else {
          _tmpVersionTag = _cursor.getInt(_cursorIndexOfVersionTag);
        }
        _item = new LayerTypeList(_tmpCanEdit,_tmpCnName,_tmpColor,_tmpLayerCode,_tmpLayerGroup,_tmpPrjId,_tmpTotalNum,_tmpFileType,_tmpDownloadedNum,_tmpTransformedNum,_tmpStatus,_tmpIsVisible,_tmpBoundingBox,_tmpVersionTag);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final int _tmpLevelStr;
        _tmpLevelStr = _cursor.getInt(_cursorIndexOfLevelStr);
        _item.setLevel(_tmpLevelStr);
        _result.add(_item);
      }
      // The result is empty when no row of the project has that status, or when prjId is null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one row by id and returns it. The result is null when no row has that id or when id
   * is null, since id = NULL never matches.
   */
  @Override
  public LayerTypeList getItem(String id) {
    final String _sql = "select * from layer_type_list where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is read without a copy, and only the first row is ever mapped.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCanEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "canEdit");
      final int _cursorIndexOfCnName = CursorUtil.getColumnIndexOrThrow(_cursor, "cnName");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfLayerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "layerCode");
      final int _cursorIndexOfLayerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "layerGroup");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfTotalNum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNum");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfDownloadedNum = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedNum");
      final int _cursorIndexOfTransformedNum = CursorUtil.getColumnIndexOrThrow(_cursor, "transformedNum");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
      final int _cursorIndexOfBoundingBox = CursorUtil.getColumnIndexOrThrow(_cursor, "boundingBox");
      final int _cursorIndexOfVersionTag = CursorUtil.getColumnIndexOrThrow(_cursor, "versionTag");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLevelStr = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final LayerTypeList _result;
      // moveToFirst returns false for an empty result, which is the only path that returns null.
      // If several rows shared an id, only the first the cursor yields would be returned.
      if(_cursor.moveToFirst()) {
        final boolean _tmpCanEdit;
        _tmpCanEdit = _cursor.getInt(_cursorIndexOfCanEdit) != 0;
        final String _tmpCnName;
        if (_cursor.isNull(_cursorIndexOfCnName)) {
          _tmpCnName = null;
        } else {
          _tmpCnName = _cursor.getString(_cursorIndexOfCnName);
        }
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final String _tmpLayerCode;
        if (_cursor.isNull(_cursorIndexOfLayerCode)) {
          _tmpLayerCode = null;
        } else {
          _tmpLayerCode = _cursor.getString(_cursorIndexOfLayerCode);
        }
        final String _tmpLayerGroup;
        if (_cursor.isNull(_cursorIndexOfLayerGroup)) {
          _tmpLayerGroup = null;
        } else {
          _tmpLayerGroup = _cursor.getString(_cursorIndexOfLayerGroup);
        }
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        final int _tmpTotalNum;
        _tmpTotalNum = _cursor.getInt(_cursorIndexOfTotalNum);
        final int _tmpFileType;
        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        final int _tmpDownloadedNum;
        _tmpDownloadedNum = _cursor.getInt(_cursorIndexOfDownloadedNum);
        final int _tmpTransformedNum;
        _tmpTransformedNum = _cursor.getInt(_cursorIndexOfTransformedNum);
        final TerrainStatus _tmpStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = __layerTypeConverters.int2Status(_tmp);
        final boolean _tmpIsVisible;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisible);
        _tmpIsVisible = _tmp_1 != 0;
        final String _tmpBoundingBox;
        if (_cursor.isNull(_cursorIndexOfBoundingBox)) {
          _tmpBoundingBox = null;
        } else {
          _tmpBoundingBox = _cursor.getString(_cursorIndexOfBoundingBox);
        }
        final Integer _tmpVersionTag;
        if (_cursor.isNull(_cursorIndexOfVersionTag)) {
          _tmpVersionTag = null;
        } else {
          _tmpVersionTag = _cursor.getInt(_cursorIndexOfVersionTag);
        }
        // The object is built and completed inside this branch, so the method never returns a
        // partly filled item.
        _result = new LayerTypeList(_tmpCanEdit,_tmpCnName,_tmpColor,_tmpLayerCode,_tmpLayerGroup,_tmpPrjId,_tmpTotalNum,_tmpFileType,_tmpDownloadedNum,_tmpTransformedNum,_tmpStatus,_tmpIsVisible,_tmpBoundingBox,_tmpVersionTag);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final int _tmpLevelStr;
        _tmpLevelStr = _cursor.getInt(_cursorIndexOfLevelStr);
        _result.setLevel(_tmpLevelStr);
      } else {
        _result = null;
      }
      // The caller owns the returned object; changes to it reach the table only through update or
      // insert.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one row per distinct layerGroup value within a project. With SELECT * and GROUP BY,
   * SQLite fills the other columns from one row of each group without saying which. Fields such as
   * cnName, totalNum or id in each item therefore belong to some member of the group, and only
   * layerGroup and prjId describe the whole group. Rows whose layerGroup is NULL form one group
   * together.
   */
  @Override
  public List<LayerTypeList> getLayerGroup(String prjId) {
    final String _sql = "SELECT * from layer_type_list where prjId = ? group by layerGroup";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (prjId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prjId);
    }
    __db.assertNotSuspendingTransaction();
    // There is no ORDER BY, so the order of the groups in the result is not specified.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCanEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "canEdit");
      final int _cursorIndexOfCnName = CursorUtil.getColumnIndexOrThrow(_cursor, "cnName");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfLayerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "layerCode");
      final int _cursorIndexOfLayerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "layerGroup");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfTotalNum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNum");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfDownloadedNum = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedNum");
      final int _cursorIndexOfTransformedNum = CursorUtil.getColumnIndexOrThrow(_cursor, "transformedNum");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
      final int _cursorIndexOfBoundingBox = CursorUtil.getColumnIndexOrThrow(_cursor, "boundingBox");
      final int _cursorIndexOfVersionTag = CursorUtil.getColumnIndexOrThrow(_cursor, "versionTag");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLevelStr = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      // The row count here is the number of groups, not the number of matching rows; for example,
      // five rows spread over two groups give a list of two.
      final List<LayerTypeList> _result = new ArrayList<LayerTypeList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LayerTypeList _item;
        final boolean _tmpCanEdit;
        _tmpCanEdit = _cursor.getInt(_cursorIndexOfCanEdit) != 0;
        final String _tmpCnName;
        if (_cursor.isNull(_cursorIndexOfCnName)) {
          _tmpCnName = null;
        } else {
          _tmpCnName = _cursor.getString(_cursorIndexOfCnName);
        }
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final String _tmpLayerCode;
        if (_cursor.isNull(_cursorIndexOfLayerCode)) {
          _tmpLayerCode = null;
        } else {
          _tmpLayerCode = _cursor.getString(_cursorIndexOfLayerCode);
        }
        final String _tmpLayerGroup;
        if (_cursor.isNull(_cursorIndexOfLayerGroup)) {
          _tmpLayerGroup = null;
        } else {
          _tmpLayerGroup = _cursor.getString(_cursorIndexOfLayerGroup);
        }
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        final int _tmpTotalNum;
        _tmpTotalNum = _cursor.getInt(_cursorIndexOfTotalNum);
        final int _tmpFileType;
        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        final int _tmpDownloadedNum;
        _tmpDownloadedNum = _cursor.getInt(_cursorIndexOfDownloadedNum);
        final int _tmpTransformedNum;
        _tmpTransformedNum = _cursor.getInt(_cursorIndexOfTransformedNum);
        final TerrainStatus _tmpStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = __layerTypeConverters.int2Status(_tmp);
        final boolean _tmpIsVisible;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisible);
        _tmpIsVisible = _tmp_1 != 0;
        final String _tmpBoundingBox;
        if (_cursor.isNull(_cursorIndexOfBoundingBox)) {
          _tmpBoundingBox = null;
        } else {
          _tmpBoundingBox = _cursor.getString(_cursorIndexOfBoundingBox);
        }
        final Integer _tmpVersionTag;
        if (_cursor.isNull(_cursorIndexOfVersionTag)) {
          _tmpVersionTag = null;
        } else {
          _tmpVersionTag = _cursor.getInt(_cursorIndexOfVersionTag);
        }
        // Each item stands for a whole group. Its fields other than layerGroup and prjId come from
        // whichever member row SQLite picked.
        _item = new LayerTypeList(_tmpCanEdit,_tmpCnName,_tmpColor,_tmpLayerCode,_tmpLayerGroup,_tmpPrjId,_tmpTotalNum,_tmpFileType,_tmpDownloadedNum,_tmpTransformedNum,_tmpStatus,_tmpIsVisible,_tmpBoundingBox,_tmpVersionTag);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final int _tmpLevelStr;
        _tmpLevelStr = _cursor.getInt(_cursorIndexOfLevelStr);
        _item.setLevel(_tmpLevelStr);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Groups the same way as getLayerGroup(String), but only rows with the given fileType take part.
   * A group therefore appears only if at least one of its rows has that fileType, and its
   * representative row is taken from those rows.
   */
  @Override
  public List<LayerTypeList> getLayerGroup(String prjId, int fileType) {
    final String _sql = "SELECT * from layer_type_list where prjId = ? and fileType = ? group by layerGroup";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (prjId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prjId);
    }
    _argIndex = 2;
    // fileType is compared with the stored value as it is; no conversion is applied on either
    // side.
    _statement.bindLong(_argIndex, fileType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCanEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "canEdit");
      final int _cursorIndexOfCnName = CursorUtil.getColumnIndexOrThrow(_cursor, "cnName");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfLayerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "layerCode");
      final int _cursorIndexOfLayerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "layerGroup");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfTotalNum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNum");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfDownloadedNum = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedNum");
      final int _cursorIndexOfTransformedNum = CursorUtil.getColumnIndexOrThrow(_cursor, "transformedNum");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
      final int _cursorIndexOfBoundingBox = CursorUtil.getColumnIndexOrThrow(_cursor, "boundingBox");
      final int _cursorIndexOfVersionTag = CursorUtil.getColumnIndexOrThrow(_cursor, "versionTag");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLevelStr = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final List<LayerTypeList> _result = new ArrayList<LayerTypeList>(_cursor.getCount());
      // The list holds one item per group that survived the fileType filter.
      while(_cursor.moveToNext()) {
        final LayerTypeList _item;
        final boolean _tmpCanEdit;
        _tmpCanEdit = _cursor.getInt(_cursorIndexOfCanEdit) != 0;
        final String _tmpCnName;
        if (_cursor.isNull(_cursorIndexOfCnName)) {
          _tmpCnName = null;
        } else {
          _tmpCnName = _cursor.getString(_cursorIndexOfCnName);
        }
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final String _tmpLayerCode;
        if (_cursor.isNull(_cursorIndexOfLayerCode)) {
          _tmpLayerCode = null;
        } else {
          _tmpLayerCode = _cursor.getString(_cursorIndexOfLayerCode);
        }
        final String _tmpLayerGroup;
        if (_cursor.isNull(_cursorIndexOfLayerGroup)) {
          _tmpLayerGroup = null;
        } else {
          _tmpLayerGroup = _cursor.getString(_cursorIndexOfLayerGroup);
        }
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        final int _tmpTotalNum;
        _tmpTotalNum = _cursor.getInt(_cursorIndexOfTotalNum);
        final int _tmpFileType;
        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        final int _tmpDownloadedNum;
        _tmpDownloadedNum = _cursor.getInt(_cursorIndexOfDownloadedNum);
        final int _tmpTransformedNum;
        _tmpTransformedNum = _cursor.getInt(_cursorIndexOfTransformedNum);
        final TerrainStatus _tmpStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = __layerTypeConverters.int2Status(_tmp);
        final boolean _tmpIsVisible;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisible);
        _tmpIsVisible = _tmp_1 != 0;
        final String _tmpBoundingBox;
        if (_cursor.isNull(_cursorIndexOfBoundingBox)) {
          _tmpBoundingBox = null;
        } else {
          _tmpBoundingBox = _cursor.getString(_cursorIndexOfBoundingBox);
        }
        final Integer _tmpVersionTag;
        if (_cursor.isNull(_cursorIndexOfVersionTag)) {
          _tmpVersionTag = null;
        } else {
          _tmpVersionTag = _cursor.getInt(_cursorIndexOfVersionTag);
        }
        // As in the one-argument overload, each item's non-group fields come from an unspecified
        // member row of its group.
        _item = new LayerTypeList(_tmpCanEdit,_tmpCnName,_tmpColor,_tmpLayerCode,_tmpLayerGroup,_tmpPrjId,_tmpTotalNum,_tmpFileType,_tmpDownloadedNum,_tmpTransformedNum,_tmpStatus,_tmpIsVisible,_tmpBoundingBox,_tmpVersionTag);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final int _tmpLevelStr;
        _tmpLevelStr = _cursor.getInt(_cursorIndexOfLevelStr);
        _item.setLevel(_tmpLevelStr);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row of the project whose layerGroup and totalNum both match exactly, or null
   * if none does. Unlike the list-returning overloads of the same name, this one does no grouping.
   * Because the query has no ORDER BY, which of several matching rows comes first is not
   * specified.
   */
  @Override
  public LayerTypeList getLayerGroup(String prjId, String groupName, int totalNum) {
    final String _sql = "SELECT * from layer_type_list where prjId = ? and layerGroup = ? and totalNum = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (prjId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prjId);
    }
    _argIndex = 2;
    // A null groupName binds NULL, so rows with a NULL layerGroup cannot be found through this
    // method.
    if (groupName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupName);
    }
    _argIndex = 3;
    // totalNum is matched exactly, so a total of 0 finds rows holding 0, unlike
    // getLayerListNotEmpty, which leaves them out.
    _statement.bindLong(_argIndex, totalNum);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCanEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "canEdit");
      final int _cursorIndexOfCnName = CursorUtil.getColumnIndexOrThrow(_cursor, "cnName");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfLayerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "layerCode");
      final int _cursorIndexOfLayerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "layerGroup");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfTotalNum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNum");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfDownloadedNum = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedNum");
      final int _cursorIndexOfTransformedNum = CursorUtil.getColumnIndexOrThrow(_cursor, "transformedNum");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
      final int _cursorIndexOfBoundingBox = CursorUtil.getColumnIndexOrThrow(_cursor, "boundingBox");
      final int _cursorIndexOfVersionTag = CursorUtil.getColumnIndexOrThrow(_cursor, "versionTag");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLevelStr = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final LayerTypeList _result;
      // Only the first matching row is read; the cursor is closed with any further rows unread.
      if(_cursor.moveToFirst()) {
        final boolean _tmpCanEdit;
        _tmpCanEdit = _cursor.getInt(_cursorIndexOfCanEdit) != 0;
        final String _tmpCnName;
        if (_cursor.isNull(_cursorIndexOfCnName)) {
          _tmpCnName = null;
        } else {
          _tmpCnName = _cursor.getString(_cursorIndexOfCnName);
        }
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final String _tmpLayerCode;
        if (_cursor.isNull(_cursorIndexOfLayerCode)) {
          _tmpLayerCode = null;
        } else {
          _tmpLayerCode = _cursor.getString(_cursorIndexOfLayerCode);
        }
        final String _tmpLayerGroup;
        if (_cursor.isNull(_cursorIndexOfLayerGroup)) {
          _tmpLayerGroup = null;
        } else {
          _tmpLayerGroup = _cursor.getString(_cursorIndexOfLayerGroup);
        }
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        final int _tmpTotalNum;
        _tmpTotalNum = _cursor.getInt(_cursorIndexOfTotalNum);
        final int _tmpFileType;
        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        final int _tmpDownloadedNum;
        _tmpDownloadedNum = _cursor.getInt(_cursorIndexOfDownloadedNum);
        final int _tmpTransformedNum;
        _tmpTransformedNum = _cursor.getInt(_cursorIndexOfTransformedNum);
        final TerrainStatus _tmpStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = __layerTypeConverters.int2Status(_tmp);
        final boolean _tmpIsVisible;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisible);
        _tmpIsVisible = _tmp_1 != 0;
        final String _tmpBoundingBox;
        if (_cursor.isNull(_cursorIndexOfBoundingBox)) {
          _tmpBoundingBox = null;
        } else {
          _tmpBoundingBox = _cursor.getString(_cursorIndexOfBoundingBox);
        }
        final Integer _tmpVersionTag;
        if (_cursor.isNull(_cursorIndexOfVersionTag)) {
          _tmpVersionTag = null;
        } else {
          _tmpVersionTag = _cursor.getInt(_cursorIndexOfVersionTag);
        }
        _result = new LayerTypeList(_tmpCanEdit,_tmpCnName,_tmpColor,_tmpLayerCode,_tmpLayerGroup,_tmpPrjId,_tmpTotalNum,_tmpFileType,_tmpDownloadedNum,_tmpTransformedNum,_tmpStatus,_tmpIsVisible,_tmpBoundingBox,_tmpVersionTag);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final int _tmpLevelStr;
        _tmpLevelStr = _cursor.getInt(_cursorIndexOfLevelStr);
        _result.setLevel(_tmpLevelStr);
      } else {
        _result = null;
      }
      // null here means no row matched all three values.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row of one group in one project, sorted ascending by cnName, with rows whose
   * cnName is NULL sorted before any text. A null prjId or layerGroup binds NULL, which never
   * matches, so the result is then an empty list.
   */
  @Override
  public List<LayerTypeList> getLayerList(String prjId, String layerGroup) {
    final String _sql = "SELECT * from layer_type_list where prjId = ? and layerGroup = ? order by cnName";
    // Two placeholders: prjId at 1 and layerGroup at 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (prjId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prjId);
    }
    _argIndex = 2;
    if (layerGroup == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, layerGroup);
    }
    __db.assertNotSuspendingTransaction();
    // The ORDER BY in the SQL fixes the order of the cursor rows, and the loop keeps that order in
    // the list.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCanEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "canEdit");
      final int _cursorIndexOfCnName = CursorUtil.getColumnIndexOrThrow(_cursor, "cnName");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfLayerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "layerCode");
      final int _cursorIndexOfLayerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "layerGroup");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfTotalNum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNum");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfDownloadedNum = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedNum");
      final int _cursorIndexOfTransformedNum = CursorUtil.getColumnIndexOrThrow(_cursor, "transformedNum");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
      final int _cursorIndexOfBoundingBox = CursorUtil.getColumnIndexOrThrow(_cursor, "boundingBox");
      final int _cursorIndexOfVersionTag = CursorUtil.getColumnIndexOrThrow(_cursor, "versionTag");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLevelStr = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final List<LayerTypeList> _result = new ArrayList<LayerTypeList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LayerTypeList _item;
        final boolean _tmpCanEdit;
        _tmpCanEdit = _cursor.getInt(_cursorIndexOfCanEdit) != 0;
        final String _tmpCnName;
        if (_cursor.isNull(_cursorIndexOfCnName)) {
          _tmpCnName = null;
        } else {
          _tmpCnName = _cursor.getString(_cursorIndexOfCnName);
        }
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final String _tmpLayerCode;
        if (_cursor.isNull(_cursorIndexOfLayerCode)) {
          _tmpLayerCode = null;
        } else {
          _tmpLayerCode = _cursor.getString(_cursorIndexOfLayerCode);
        }
        final String _tmpLayerGroup;
        if (_cursor.isNull(_cursorIndexOfLayerGroup)) {
          _tmpLayerGroup = null;
        } else {
          _tmpLayerGroup = _cursor.getString(_cursorIndexOfLayerGroup);
        }
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        final int _tmpTotalNum;
        _tmpTotalNum = _cursor.getInt(_cursorIndexOfTotalNum);
        final int _tmpFileType;
        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        final int _tmpDownloadedNum;
        _tmpDownloadedNum = _cursor.getInt(_cursorIndexOfDownloadedNum);
        final int _tmpTransformedNum;
        _tmpTransformedNum = _cursor.getInt(_cursorIndexOfTransformedNum);
        final TerrainStatus _tmpStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = __layerTypeConverters.int2Status(_tmp);
        final boolean _tmpIsVisible;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisible);
        _tmpIsVisible = _tmp_1 != 0;
        final String _tmpBoundingBox;
        if (_cursor.isNull(_cursorIndexOfBoundingBox)) {
          _tmpBoundingBox = null;
        } else {
          _tmpBoundingBox = _cursor.getString(_cursorIndexOfBoundingBox);
        }
        final Integer _tmpVersionTag;
        if (_cursor.isNull(_cursorIndexOfVersionTag)) {
          _tmpVersionTag = null;
        } else {
          _tmpVersionTag = _cursor.getInt(_cursorIndexOfVersionTag);
        }
        // The object is built the same way as in getItems(String), and the rows arrive already
        // sorted by cnName.
        _item = new LayerTypeList(_tmpCanEdit,_tmpCnName,_tmpColor,_tmpLayerCode,_tmpLayerGroup,_tmpPrjId,_tmpTotalNum,_tmpFileType,_tmpDownloadedNum,_tmpTransformedNum,_tmpStatus,_tmpIsVisible,_tmpBoundingBox,_tmpVersionTag);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final int _tmpLevelStr;
        _tmpLevelStr = _cursor.getInt(_cursorIndexOfLevelStr);
        _item.setLevel(_tmpLevelStr);
        _result.add(_item);
      }
      // The list is never null; it is empty when the group has no rows in the project.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Works like getLayerList but keeps only rows whose totalNum is above zero, so rows with a zero
   * or negative total are left out. For example, rows with totals 0, 3 and 7 return only the 3 and
   * 7 rows, still ordered by cnName.
   */
  @Override
  public List<LayerTypeList> getLayerListNotEmpty(String prjId, String layerGroup) {
    final String _sql = "SELECT * from layer_type_list where prjId = ? and layerGroup = ? and totalNum > 0 order by cnName";
    // Two placeholders, bound the same way as in getLayerList; the totalNum condition is fixed in
    // the SQL and takes no argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (prjId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prjId);
    }
    _argIndex = 2;
    if (layerGroup == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, layerGroup);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCanEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "canEdit");
      final int _cursorIndexOfCnName = CursorUtil.getColumnIndexOrThrow(_cursor, "cnName");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfLayerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "layerCode");
      final int _cursorIndexOfLayerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "layerGroup");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfTotalNum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNum");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfDownloadedNum = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedNum");
      final int _cursorIndexOfTransformedNum = CursorUtil.getColumnIndexOrThrow(_cursor, "transformedNum");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
      final int _cursorIndexOfBoundingBox = CursorUtil.getColumnIndexOrThrow(_cursor, "boundingBox");
      final int _cursorIndexOfVersionTag = CursorUtil.getColumnIndexOrThrow(_cursor, "versionTag");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLevelStr = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final List<LayerTypeList> _result = new ArrayList<LayerTypeList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LayerTypeList _item;
        final boolean _tmpCanEdit;
        _tmpCanEdit = _cursor.getInt(_cursorIndexOfCanEdit) != 0;
        final String _tmpCnName;
        if (_cursor.isNull(_cursorIndexOfCnName)) {
          _tmpCnName = null;
        } else {
          _tmpCnName = _cursor.getString(_cursorIndexOfCnName);
        }
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final String _tmpLayerCode;
        if (_cursor.isNull(_cursorIndexOfLayerCode)) {
          _tmpLayerCode = null;
        } else {
          _tmpLayerCode = _cursor.getString(_cursorIndexOfLayerCode);
        }
        final String _tmpLayerGroup;
        if (_cursor.isNull(_cursorIndexOfLayerGroup)) {
          _tmpLayerGroup = null;
        } else {
          _tmpLayerGroup = _cursor.getString(_cursorIndexOfLayerGroup);
        }
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        final int _tmpTotalNum;
        // Every item here has totalNum of at least 1, because the WHERE clause requires totalNum >
        // 0.
        _tmpTotalNum = _cursor.getInt(_cursorIndexOfTotalNum);
        final int _tmpFileType;
        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        final int _tmpDownloadedNum;
        _tmpDownloadedNum = _cursor.getInt(_cursorIndexOfDownloadedNum);
        final int _tmpTransformedNum;
        _tmpTransformedNum = _cursor.getInt(_cursorIndexOfTransformedNum);
        final TerrainStatus _tmpStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = __layerTypeConverters.int2Status(_tmp);
        final boolean _tmpIsVisible;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisible);
        _tmpIsVisible = _tmp_1 != 0;
        final String _tmpBoundingBox;
        if (_cursor.isNull(_cursorIndexOfBoundingBox)) {
          _tmpBoundingBox = null;
        } else {
          _tmpBoundingBox = _cursor.getString(_cursorIndexOfBoundingBox);
        }
        final Integer _tmpVersionTag;
        if (_cursor.isNull(_cursorIndexOfVersionTag)) {
          _tmpVersionTag = null;
        } else {
          _tmpVersionTag = _cursor.getInt(_cursorIndexOfVersionTag);
        }
        _item = new LayerTypeList(_tmpCanEdit,_tmpCnName,_tmpColor,_tmpLayerCode,_tmpLayerGroup,_tmpPrjId,_tmpTotalNum,_tmpFileType,_tmpDownloadedNum,_tmpTransformedNum,_tmpStatus,_tmpIsVisible,_tmpBoundingBox,_tmpVersionTag);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final int _tmpLevelStr;
        _tmpLevelStr = _cursor.getInt(_cursorIndexOfLevelStr);
        _item.setLevel(_tmpLevelStr);
        _result.add(_item);
      }
      // An empty list means the group has no rows with a positive total in this project; it may
      // still have rows with a zero total.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, so no converter instances have to be supplied to this DAO; it builds
   * its own LayerTypeConverters in a field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
