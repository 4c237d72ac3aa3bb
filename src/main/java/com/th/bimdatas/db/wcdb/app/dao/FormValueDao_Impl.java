/*
 * Stores, removes and reads FormNodeValue rows of the form_node_value table through one
 * RoomDatabase. Writes go through three entity adapters built in the constructor
 * (insert-or-replace, delete by uid, update by uid) and three shared delete-by-column statements,
 * and each write runs inside its own begin, mark-successful, end transaction so a failure rolls
 * that call back. Reads acquire a pooled RoomSQLiteQuery, bind their filter values by position,
 * map every column of each cursor row into a new FormNodeValue, then close the cursor and release
 * the query. One FormValueConverter field serves both directions: it flattens plateMultiIds to a
 * single text value when binding and turns that text back into a list when reading.
 * startTransaction and the three backup methods pass this instance to the FormValueDao interface's
 * default bodies instead of running SQL here.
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

import com.th.bimdatas.db.wcdb.app.entity.FormNodeValue;
import com.th.bimdatas.db.wcdb.app.entity.FormValueConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implements FormValueDao over the RoomDatabase handed to the constructor. Every adapter and
 * shared statement is created against that same database, so an instance belongs to exactly one
 * database for its whole life. Every method here that runs its own SQL first calls
 * assertNotSuspendingTransaction, so these blocking calls must not be made from inside a
 * suspending Room transaction. Method parameters are never checked for null in Java; a null filter
 * value is bound as SQL NULL.
 */
@SuppressWarnings("unchecked")
public final class FormValueDao_Impl implements FormValueDao {
  /**
   * Database that every adapter, shared statement and query in this class runs against, and on
   * which each transaction is opened and closed. It is final and set once, so all work of one DAO
   * instance goes to the same database.
   */
  private final RoomDatabase __db;

  /**
   * Adapter used by insert, inserts and insertsInTransaction. It holds one compiled INSERT OR
   * REPLACE statement and rebinds it for each entity, so a list insert reuses a single statement
   * rather than compiling one per row.
   */
  private final EntityInsertionAdapter<FormNodeValue> __insertionAdapterOfFormNodeValue;

  /**
   * Adapter used by delete(FormNodeValue) and deletes. It reads only the uid of each entity; every
   * other field of the passed object has no effect on which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<FormNodeValue> __deletionAdapterOfFormNodeValue;

  /**
   * Adapter used by update. It writes all sixteen columns of the row whose uid equals the entity's
   * uid, so fields left null on the entity become NULL in the row rather than being kept.
   */
  private final EntityDeletionOrUpdateAdapter<FormNodeValue> __updateAdapterOfFormNodeValue;

  /**
   * Shared statement behind delete(String); it removes every row with the given prjId. Each call
   * acquires it, binds the single argument and releases it afterwards so the compiled statement
   * can be reused by the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Shared statement behind deleteBy. Its SQL filters on areaId, so the argument passed to
   * deleteBy is compared with the areaId column.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBy;

  /**
   * Shared statement behind deleteByAreaId. Its SQL text is the same as the one used by deleteBy,
   * so the two methods remove the same rows for the same argument.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByAreaId;

  /**
   * One converter instance for this DAO, used on the write side by both the insert and update
   * adapters to flatten plateMultiIds, and on the read side by every query to rebuild the list. It
   * is created here directly, which is why getRequiredConverters below reports none.
   */
  private final FormValueConverter __formValueConverter = new FormValueConverter();

  /**
   * Builds the adapters and shared statements but runs no SQL; each createQuery below is only
   * consulted when its statement is first acquired, so constructing a DAO does no database work.
   */
  public FormValueDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion uses INSERT OR REPLACE: when a new row conflicts with an existing row on a unique
    // or primary key constraint, SQLite deletes the old row and inserts the new one, so inserting
    // the same uid twice leaves one row holding the second entity's values rather than failing.
    this.__insertionAdapterOfFormNodeValue = new EntityInsertionAdapter<FormNodeValue>(__db) {
      @Override
      public String createQuery() {
        // The column list order fixes the bind positions used in bind below: uid is 1, tag 2,
        // parentId 3, plateMultiIds 4, tableNodeId 5, columnName 6, areaId 7, value 8, numberValue
        // 9, isNumber 10, relation 11, prjId 12, tplId 13, otherId 14, updateTime 15, createTime
        // 16. Adding or moving a column means changing both this list and every bind index, or
        // values land in the wrong columns.
        return "INSERT OR REPLACE INTO `form_node_value` (`uid`,`tag`,`parentId`,`plateMultiIds`,`tableNodeId`,`columnName`,`areaId`,`value`,`numberValue`,`isNumber`,`relation`,`prjId`,`tplId`,`otherId`,`updateTime`,`createTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the sixteen placeholders. The statement is reused, so every
      // position must be bound on every call; a skipped position would keep the previous entity's
      // value.
      @Override
      public void bind(SupportSQLiteStatement stmt, FormNodeValue value) {
        // bindString does not accept a null value, so each nullable text field branches: null goes
        // through bindNull and is stored as SQL NULL, anything else is bound as text.
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUid());
        }
        if (value.getTag() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTag());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParentId());
        }
        // plateMultiIds is a list on the entity but one text column in the table, so the converter
        // flattens it first; the null check then applies to the converter's result rather than to
        // the list itself.
        final String _tmp = __formValueConverter.converterPlateMultiIds(value.getPlateMultiIds());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getTableNodeId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTableNodeId());
        }
        if (value.getColumnName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getColumnName());
        }
        if (value.getAreaId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAreaId());
        }
        if (value.getValue() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getValue());
        }
        // numberValue is a boxed Double, so null is kept as SQL NULL instead of becoming 0.0; the
        // read side checks isNull on this column so a missing number and a stored zero stay
        // distinct.
        if (value.getNumberValue() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getNumberValue());
        }
        // SQLite has no boolean type, so isNumber is stored as an integer: true becomes 1 and
        // false becomes 0. It is a primitive on the entity, so there is no null branch here.
        final int _tmp_1 = value.isNumber() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        if (value.getRelation() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRelation());
        }
        if (value.getPrjId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPrjId());
        }
        if (value.getTplId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTplId());
        }
        if (value.getOtherId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOtherId());
        }
        // updateTime and createTime are primitive longs on the entity, so they are bound directly
        // with no null case; an entity can never write NULL into these two columns through this
        // adapter.
        stmt.bindLong(15, value.getUpdateTime());
        stmt.bindLong(16, value.getCreateTime());
      }
    };
    // Deletion matches on uid alone. With a null uid the statement becomes uid = NULL, which is
    // never true in SQL, so deleting an entity whose uid is null removes no row and raises no
    // error.
    this.__deletionAdapterOfFormNodeValue = new EntityDeletionOrUpdateAdapter<FormNodeValue>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `form_node_value` WHERE `uid` = ?";
      }

      // Binds only the key; handle and handleMultiple call this once per entity before executing
      // the DELETE.
      @Override
      public void bind(SupportSQLiteStatement stmt, FormNodeValue value) {
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUid());
        }
      }
    };
    // Update uses UPDATE OR ABORT: if the new values break a constraint, SQLite aborts the
    // statement and the exception reaches update(), whose transaction is then rolled back instead
    // of committed.
    this.__updateAdapterOfFormNodeValue = new EntityDeletionOrUpdateAdapter<FormNodeValue>(__db) {
      @Override
      public String createQuery() {
        // The SET list includes uid itself and the WHERE clause also tests uid, giving seventeen
        // placeholders; positions 1 to 16 are the new values in table column order and position 17
        // selects the row.
        return "UPDATE OR ABORT `form_node_value` SET `uid` = ?,`tag` = ?,`parentId` = ?,`plateMultiIds` = ?,`tableNodeId` = ?,`columnName` = ?,`areaId` = ?,`value` = ?,`numberValue` = ?,`isNumber` = ?,`relation` = ?,`prjId` = ?,`tplId` = ?,`otherId` = ?,`updateTime` = ?,`createTime` = ? WHERE `uid` = ?";
      }

      // Positions 1 to 16 are bound exactly as in the insertion adapter, including the converter
      // call for plateMultiIds and the 1/0 form of isNumber, so a row written by insert and later
      // by update holds values in the same format.
      @Override
      public void bind(SupportSQLiteStatement stmt, FormNodeValue value) {
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUid());
        }
        if (value.getTag() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTag());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParentId());
        }
        final String _tmp = __formValueConverter.converterPlateMultiIds(value.getPlateMultiIds());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getTableNodeId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTableNodeId());
        }
        if (value.getColumnName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getColumnName());
        }
        if (value.getAreaId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAreaId());
        }
        if (value.getValue() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getValue());
        }
        if (value.getNumberValue() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getNumberValue());
        }
        final int _tmp_1 = value.isNumber() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        if (value.getRelation() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRelation());
        }
        if (value.getPrjId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPrjId());
        }
        if (value.getTplId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTplId());
        }
        if (value.getOtherId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOtherId());
        }
        stmt.bindLong(15, value.getUpdateTime());
        stmt.bindLong(16, value.getCreateTime());
        // Position 17 is bound from the same getUid() as position 1, so an update can never change
        // a row's uid; changing it takes a delete followed by an insert. For example, updating an
        // entity with uid "a" touches only the row keyed "a", and if no such row exists zero rows
        // change and no error is raised.
        if (value.getUid() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUid());
        }
      }
    };
    // Removes every row sharing one prjId in a single statement, so it can remove many rows at
    // once, or none if the project has no rows.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from form_node_value where prjId = ?";
        return _query;
      }
    };
    // Removes every row whose areaId equals the bound argument.
    this.__preparedStmtOfDeleteBy = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from form_node_value where areaId = ?";
        return _query;
      }
    };
    // Same SQL as the statement above; kept as its own shared statement so deleteBy and
    // deleteByAreaId each acquire and release their own instance.
    this.__preparedStmtOfDeleteByAreaId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from form_node_value where areaId = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one row inside its own transaction. If this is called while an outer
   * transaction is already open on the same thread, the begin and end here nest inside it and the
   * row is only kept if the outer transaction also commits.
   */
  @Override
  public void insert(final FormNodeValue entity) {
    // Room check that rejects a blocking call made inside a suspending transaction; it runs before
    // the transaction is opened so nothing is left half-started when it throws.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // setTransactionSuccessful is reached only when the adapter returns normally; if it throws,
    // the flag is never set and endTransaction in the finally block rolls the insert back.
    try {
      __insertionAdapterOfFormNodeValue.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction, so the batch is all-or-nothing: with three entities
   * where the second fails a constraint, the exception skips setTransactionSuccessful and none of
   * the three rows remain. An empty list opens and commits a transaction that writes nothing.
   */
  @Override
  public void inserts(final List<? extends FormNodeValue> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFormNodeValue.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same body as inserts: one transaction around the adapter's list insert, with the same
   * all-or-nothing rollback when any entity fails.
   */
  @Override
  public void insertsInTransaction(final List<? extends FormNodeValue> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFormNodeValue.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the single row keyed by the entity's uid inside its own transaction; the count of
   * removed rows returned by handle is discarded, so a missing row and a removed row look the same
   * to the caller.
   */
  @Override
  public void delete(final FormNodeValue entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFormNodeValue.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by uid for each entity in turn within one transaction; if any delete throws, the rows
   * already removed in this call are restored by the rollback in endTransaction. The total count
   * from handleMultiple is not returned.
   */
  @Override
  public void deletes(final List<? extends FormNodeValue> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFormNodeValue.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites every column of the row matching the entity's uid inside its own transaction. The
   * number of rows changed is discarded, so updating an entity that has no stored row silently
   * does nothing.
   */
  @Override
  public void update(final FormNodeValue entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFormNodeValue.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Opens a transaction around the interface's default startTransaction body and commits it only
   * if that body returns without throwing. Unlike the other methods it does not call
   * assertNotSuspendingTransaction. DAO methods reached from inside the body open nested
   * transactions on the same thread, so their writes commit or roll back together with this outer
   * one.
   */
  @Override
  public void startTransaction(final Function0<Unit> block) {
    __db.beginTransaction();
    try {
      FormValueDao.DefaultImpls.startTransaction(FormValueDao_Impl.this,block);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every row of the given prjId. The statement is acquired and bound before the
   * transaction starts, and the affected-row count from executeUpdateDelete is discarded. A null
   * prjId is bound as NULL, which matches no row, so nothing is deleted.
   */
  @Override
  public void delete(final String prjId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; if another thread already holds it, a
    // separate statement is compiled for this call, so concurrent callers do not overwrite each
    // other's bound argument.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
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
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Deletes every row whose areaId equals did, using the same pattern as delete(String): bind
   * first, execute inside a transaction, then end the transaction and release the statement in
   * finally.
   */
  @Override
  public void deleteBy(final String did) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBy.acquire();
    int _argIndex = 1;
    if (did == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, did);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBy.release(_stmt);
    }
  }

  /**
   * Deletes every row whose areaId equals areaId. Behaves the same as deleteBy for the same
   * argument; a null argument deletes nothing because areaId = NULL is never true.
   */
  @Override
  public void deleteByAreaId(final String areaId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAreaId.acquire();
    int _argIndex = 1;
    if (areaId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, areaId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByAreaId.release(_stmt);
    }
  }

  /**
   * Looks up one row by uid and returns it as a new FormNodeValue, or null when no row matches. A
   * null id also yields null, since uid = NULL matches nothing.
   */
  @Override
  public FormNodeValue getItem(final String id) {
    final String _sql = "select * from form_node_value where uid =?";
    // Takes a query object from Room's shared pool sized for one argument; it must be returned
    // with release in the finally block below, after the cursor is no longer used.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The suspending-transaction check comes after binding but before any database access, so a
    // rejected call leaves no open cursor behind.
    __db.assertNotSuspendingTransaction();
    // The false argument asks Room not to copy the cursor into memory first and null means no
    // cancellation signal, so the rows are read straight from the returned cursor, which must be
    // closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read, so the mapping does
      // not depend on the order SELECT * returns columns in; if a column were missing from the
      // table, getColumnIndexOrThrow throws here instead of reading a wrong column.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfPlateMultiIds = CursorUtil.getColumnIndexOrThrow(_cursor, "plateMultiIds");
      final int _cursorIndexOfTableNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableNodeId");
      final int _cursorIndexOfColumnName = CursorUtil.getColumnIndexOrThrow(_cursor, "columnName");
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfNumberValue = CursorUtil.getColumnIndexOrThrow(_cursor, "numberValue");
      final int _cursorIndexOfIsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "isNumber");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfTplId = CursorUtil.getColumnIndexOrThrow(_cursor, "tplId");
      final int _cursorIndexOfOtherId = CursorUtil.getColumnIndexOrThrow(_cursor, "otherId");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final FormNodeValue _result;
      // Only the first row is read. uid is the column the delete and update adapters key on, so
      // normally at most one row matches; if the cursor is empty the method returns null.
      if (_cursor.moveToFirst()) {
        final String _tmpUid;
        // Each text column is tested with isNull before getString, so a stored NULL comes back as
        // a Java null rather than as some string form of it.
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpPlateMultiIds;
        if (_cursor.isNull(_cursorIndexOfPlateMultiIds)) {
          _tmpPlateMultiIds = null;
        } else {
          _tmpPlateMultiIds = _cursor.getString(_cursorIndexOfPlateMultiIds);
        }
        // The raw plateMultiIds text, which may be null, is passed to the converter to rebuild the
        // list; the converter decides what a null text becomes, and this method does not check its
        // result.
        final List<String> _tmpPlateMultiIds_1 = __formValueConverter.revertPlateMultiIds(_tmpPlateMultiIds);
        final String _tmpTableNodeId;
        if (_cursor.isNull(_cursorIndexOfTableNodeId)) {
          _tmpTableNodeId = null;
        } else {
          _tmpTableNodeId = _cursor.getString(_cursorIndexOfTableNodeId);
        }
        final String _tmpColumnName;
        if (_cursor.isNull(_cursorIndexOfColumnName)) {
          _tmpColumnName = null;
        } else {
          _tmpColumnName = _cursor.getString(_cursorIndexOfColumnName);
        }
        final String _tmpAreaId;
        if (_cursor.isNull(_cursorIndexOfAreaId)) {
          _tmpAreaId = null;
        } else {
          _tmpAreaId = _cursor.getString(_cursorIndexOfAreaId);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        // numberValue is read into a boxed Double so a NULL column stays null; reading it with
        // getDouble alone would not let callers tell a missing number from 0.0.
        final Double _tmpNumberValue;
        if (_cursor.isNull(_cursorIndexOfNumberValue)) {
          _tmpNumberValue = null;
        } else {
          _tmpNumberValue = _cursor.getDouble(_cursorIndexOfNumberValue);
        }
        // Any nonzero integer reads back as true, matching the 1/0 written by the adapters; for
        // example a stored 1 gives true and a stored 0 gives false. There is no isNull check for
        // this column.
        final boolean _tmpIsNumber;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNumber);
        _tmpIsNumber = _tmp != 0;
        final String _tmpRelation;
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmpRelation = null;
        } else {
          _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
        }
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        final String _tmpTplId;
        if (_cursor.isNull(_cursorIndexOfTplId)) {
          _tmpTplId = null;
        } else {
          _tmpTplId = _cursor.getString(_cursorIndexOfTplId);
        }
        final String _tmpOtherId;
        if (_cursor.isNull(_cursorIndexOfOtherId)) {
          _tmpOtherId = null;
        } else {
          _tmpOtherId = _cursor.getString(_cursorIndexOfOtherId);
        }
        // updateTime and createTime are read with getLong straight into primitives, with no isNull
        // check, matching the write side which never binds NULL for them.
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        // The sixteen values are passed positionally in table column order; the FormNodeValue
        // constructor must keep that same parameter order, or values such as tag and parentId
        // would swap silently since both are strings.
        _result = new FormNodeValue(_tmpUid,_tmpTag,_tmpParentId,_tmpPlateMultiIds_1,_tmpTableNodeId,_tmpColumnName,_tmpAreaId,_tmpValue,_tmpNumberValue,_tmpIsNumber,_tmpRelation,_tmpPrjId,_tmpTplId,_tmpOtherId,_tmpUpdateTime,_tmpCreateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose tableNodeId equals nid and whose areaId equals did, or null if
   * none. The SQL has no ORDER BY, so when several rows share both values, which one comes first
   * is up to SQLite and the rest are ignored; getItems(nid, did) returns all of them.
   */
  @Override
  public FormNodeValue getItem(final String nid, final String did) {
    final String _sql = "select * from form_node_value where tableNodeId = ? and areaId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (nid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nid);
    }
    // Placeholders are numbered from 1 in the order they appear in the SQL, so nid fills the
    // tableNodeId test and did the areaId test; swapping these indexes would compare each value
    // with the wrong column.
    _argIndex = 2;
    if (did == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, did);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query against the bound two-argument statement; the cursor stays open until the
    // finally block, after the single row has been copied out.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfPlateMultiIds = CursorUtil.getColumnIndexOrThrow(_cursor, "plateMultiIds");
      final int _cursorIndexOfTableNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableNodeId");
      final int _cursorIndexOfColumnName = CursorUtil.getColumnIndexOrThrow(_cursor, "columnName");
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfNumberValue = CursorUtil.getColumnIndexOrThrow(_cursor, "numberValue");
      final int _cursorIndexOfIsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "isNumber");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfTplId = CursorUtil.getColumnIndexOrThrow(_cursor, "tplId");
      final int _cursorIndexOfOtherId = CursorUtil.getColumnIndexOrThrow(_cursor, "otherId");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final FormNodeValue _result;
      // Reads at most one row; an empty result leaves _result null, which the caller receives as
      // no match.
      if (_cursor.moveToFirst()) {
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpPlateMultiIds;
        if (_cursor.isNull(_cursorIndexOfPlateMultiIds)) {
          _tmpPlateMultiIds = null;
        } else {
          _tmpPlateMultiIds = _cursor.getString(_cursorIndexOfPlateMultiIds);
        }
        // As in the uid lookup, the stored text of plateMultiIds is turned back into a list by the
        // shared converter, which is the inverse step of the flattening done on insert and update.
        final List<String> _tmpPlateMultiIds_1 = __formValueConverter.revertPlateMultiIds(_tmpPlateMultiIds);
        final String _tmpTableNodeId;
        if (_cursor.isNull(_cursorIndexOfTableNodeId)) {
          _tmpTableNodeId = null;
        } else {
          _tmpTableNodeId = _cursor.getString(_cursorIndexOfTableNodeId);
        }
        final String _tmpColumnName;
        if (_cursor.isNull(_cursorIndexOfColumnName)) {
          _tmpColumnName = null;
        } else {
          _tmpColumnName = _cursor.getString(_cursorIndexOfColumnName);
        }
        final String _tmpAreaId;
        if (_cursor.isNull(_cursorIndexOfAreaId)) {
          _tmpAreaId = null;
        } else {
          _tmpAreaId = _cursor.getString(_cursorIndexOfAreaId);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final Double _tmpNumberValue;
        if (_cursor.isNull(_cursorIndexOfNumberValue)) {
          _tmpNumberValue = null;
        } else {
          _tmpNumberValue = _cursor.getDouble(_cursorIndexOfNumberValue);
        }
        final boolean _tmpIsNumber;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNumber);
        _tmpIsNumber = _tmp != 0;
        final String _tmpRelation;
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmpRelation = null;
        } else {
          _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
        }
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        final String _tmpTplId;
        if (_cursor.isNull(_cursorIndexOfTplId)) {
          _tmpTplId = null;
        } else {
          _tmpTplId = _cursor.getString(_cursorIndexOfTplId);
        }
        final String _tmpOtherId;
        if (_cursor.isNull(_cursorIndexOfOtherId)) {
          _tmpOtherId = null;
        } else {
          _tmpOtherId = _cursor.getString(_cursorIndexOfOtherId);
        }
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        // Builds the entity from the first matching row only, using the same column-to-constructor
        // order as every other reader in this class.
        _result = new FormNodeValue(_tmpUid,_tmpTag,_tmpParentId,_tmpPlateMultiIds_1,_tmpTableNodeId,_tmpColumnName,_tmpAreaId,_tmpValue,_tmpNumberValue,_tmpIsNumber,_tmpRelation,_tmpPrjId,_tmpTplId,_tmpOtherId,_tmpUpdateTime,_tmpCreateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose otherId equals oid within area did, or null if none. The SQL has
   * no ORDER BY, so with several matching rows the choice among them is SQLite's; a null oid or
   * did makes the match fail and returns null.
   */
  @Override
  public FormNodeValue getItemWithOtherId(final String oid, final String did) {
    final String _sql = "select * from form_node_value where otherId = ? and areaId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (oid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, oid);
    }
    // The second placeholder is the areaId test, so did is bound at index 2 after oid at index 1.
    _argIndex = 2;
    if (did == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, did);
    }
    __db.assertNotSuspendingTransaction();
    // Same uncopied cursor read as the other lookups; it is closed and the query released in
    // finally whatever the outcome.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfPlateMultiIds = CursorUtil.getColumnIndexOrThrow(_cursor, "plateMultiIds");
      final int _cursorIndexOfTableNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableNodeId");
      final int _cursorIndexOfColumnName = CursorUtil.getColumnIndexOrThrow(_cursor, "columnName");
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfNumberValue = CursorUtil.getColumnIndexOrThrow(_cursor, "numberValue");
      final int _cursorIndexOfIsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "isNumber");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfTplId = CursorUtil.getColumnIndexOrThrow(_cursor, "tplId");
      final int _cursorIndexOfOtherId = CursorUtil.getColumnIndexOrThrow(_cursor, "otherId");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final FormNodeValue _result;
      // A row is only mapped when moveToFirst succeeds; otherwise _result is null.
      if (_cursor.moveToFirst()) {
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpPlateMultiIds;
        if (_cursor.isNull(_cursorIndexOfPlateMultiIds)) {
          _tmpPlateMultiIds = null;
        } else {
          _tmpPlateMultiIds = _cursor.getString(_cursorIndexOfPlateMultiIds);
        }
        final List<String> _tmpPlateMultiIds_1 = __formValueConverter.revertPlateMultiIds(_tmpPlateMultiIds);
        final String _tmpTableNodeId;
        if (_cursor.isNull(_cursorIndexOfTableNodeId)) {
          _tmpTableNodeId = null;
        } else {
          _tmpTableNodeId = _cursor.getString(_cursorIndexOfTableNodeId);
        }
        final String _tmpColumnName;
        if (_cursor.isNull(_cursorIndexOfColumnName)) {
          _tmpColumnName = null;
        } else {
          _tmpColumnName = _cursor.getString(_cursorIndexOfColumnName);
        }
        final String _tmpAreaId;
        if (_cursor.isNull(_cursorIndexOfAreaId)) {
          _tmpAreaId = null;
        } else {
          _tmpAreaId = _cursor.getString(_cursorIndexOfAreaId);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final Double _tmpNumberValue;
        if (_cursor.isNull(_cursorIndexOfNumberValue)) {
          _tmpNumberValue = null;
        } else {
          _tmpNumberValue = _cursor.getDouble(_cursorIndexOfNumberValue);
        }
        final boolean _tmpIsNumber;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNumber);
        // isNumber is rebuilt from its stored integer with the same nonzero-is-true rule as the
        // other readers.
        _tmpIsNumber = _tmp != 0;
        final String _tmpRelation;
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmpRelation = null;
        } else {
          _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
        }
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        final String _tmpTplId;
        if (_cursor.isNull(_cursorIndexOfTplId)) {
          _tmpTplId = null;
        } else {
          _tmpTplId = _cursor.getString(_cursorIndexOfTplId);
        }
        final String _tmpOtherId;
        if (_cursor.isNull(_cursorIndexOfOtherId)) {
          _tmpOtherId = null;
        } else {
          _tmpOtherId = _cursor.getString(_cursorIndexOfOtherId);
        }
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        // The returned entity carries every column of the matched row, not only the otherId and
        // areaId that were searched on.
        _result = new FormNodeValue(_tmpUid,_tmpTag,_tmpParentId,_tmpPlateMultiIds_1,_tmpTableNodeId,_tmpColumnName,_tmpAreaId,_tmpValue,_tmpNumberValue,_tmpIsNumber,_tmpRelation,_tmpPrjId,_tmpTplId,_tmpOtherId,_tmpUpdateTime,_tmpCreateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row in area did whose value text equals value exactly, as a list in the order
   * SQLite yields them with no ORDER BY. Comparison is on the text column only, so numbers held
   * only in numberValue are not searched. A null value or did gives an empty list.
   */
  @Override
  public List<FormNodeValue> getItemWithValue(final String value, final String did) {
    final String _sql = "select * from form_node_value where value = ? and areaId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (value == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, value);
    }
    // value goes to the first placeholder and did to the second, following the order of the tests
    // in the SQL.
    _argIndex = 2;
    if (did == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, did);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfPlateMultiIds = CursorUtil.getColumnIndexOrThrow(_cursor, "plateMultiIds");
      final int _cursorIndexOfTableNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableNodeId");
      final int _cursorIndexOfColumnName = CursorUtil.getColumnIndexOrThrow(_cursor, "columnName");
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfNumberValue = CursorUtil.getColumnIndexOrThrow(_cursor, "numberValue");
      final int _cursorIndexOfIsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "isNumber");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfTplId = CursorUtil.getColumnIndexOrThrow(_cursor, "tplId");
      final int _cursorIndexOfOtherId = CursorUtil.getColumnIndexOrThrow(_cursor, "otherId");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      // The list is sized from the cursor's row count up front; when nothing matches, an empty
      // list is returned, never null.
      final List<FormNodeValue> _result = new ArrayList<FormNodeValue>(_cursor.getCount());
      // A new cursor starts before the first row, so moveToNext both advances and ends the loop
      // once all rows are read; each pass builds a separate FormNodeValue.
      while(_cursor.moveToNext()) {
        final FormNodeValue _item;
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpPlateMultiIds;
        if (_cursor.isNull(_cursorIndexOfPlateMultiIds)) {
          _tmpPlateMultiIds = null;
        } else {
          _tmpPlateMultiIds = _cursor.getString(_cursorIndexOfPlateMultiIds);
        }
        final List<String> _tmpPlateMultiIds_1 = __formValueConverter.revertPlateMultiIds(_tmpPlateMultiIds);
        final String _tmpTableNodeId;
        if (_cursor.isNull(_cursorIndexOfTableNodeId)) {
          _tmpTableNodeId = null;
        } else {
          _tmpTableNodeId = _cursor.getString(_cursorIndexOfTableNodeId);
        }
        final String _tmpColumnName;
        if (_cursor.isNull(_cursorIndexOfColumnName)) {
          _tmpColumnName = null;
        } else {
          _tmpColumnName = _cursor.getString(_cursorIndexOfColumnName);
        }
        final String _tmpAreaId;
        if (_cursor.isNull(_cursorIndexOfAreaId)) {
          _tmpAreaId = null;
        } else {
          _tmpAreaId = _cursor.getString(_cursorIndexOfAreaId);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final Double _tmpNumberValue;
        if (_cursor.isNull(_cursorIndexOfNumberValue)) {
          _tmpNumberValue = null;
        } else {
          _tmpNumberValue = _cursor.getDouble(_cursorIndexOfNumberValue);
        }
        final boolean _tmpIsNumber;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNumber);
        _tmpIsNumber = _tmp != 0;
        final String _tmpRelation;
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmpRelation = null;
        } else {
          _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
        }
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        final String _tmpTplId;
        if (_cursor.isNull(_cursorIndexOfTplId)) {
          _tmpTplId = null;
        } else {
          _tmpTplId = _cursor.getString(_cursorIndexOfTplId);
        }
        final String _tmpOtherId;
        if (_cursor.isNull(_cursorIndexOfOtherId)) {
          _tmpOtherId = null;
        } else {
          _tmpOtherId = _cursor.getString(_cursorIndexOfOtherId);
        }
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item = new FormNodeValue(_tmpUid,_tmpTag,_tmpParentId,_tmpPlateMultiIds_1,_tmpTableNodeId,_tmpColumnName,_tmpAreaId,_tmpValue,_tmpNumberValue,_tmpIsNumber,_tmpRelation,_tmpPrjId,_tmpTplId,_tmpOtherId,_tmpUpdateTime,_tmpCreateTime);
        // Items are appended in cursor order, so the list keeps whatever order SQLite produced.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all rows whose tableNodeId equals nid within area did, using the same filter as
   * getItem(nid, did) but keeping every match rather than only the first. No match, or a null
   * argument, gives an empty list.
   */
  @Override
  public List<FormNodeValue> getItems(final String nid, final String did) {
    final String _sql = "select * from form_node_value where tableNodeId = ? and areaId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (nid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nid);
    }
    _argIndex = 2;
    if (did == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, did);
    }
    __db.assertNotSuspendingTransaction();
    // The column indexes looked up next are reused for every row of the loop rather than being
    // looked up per row.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfPlateMultiIds = CursorUtil.getColumnIndexOrThrow(_cursor, "plateMultiIds");
      final int _cursorIndexOfTableNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableNodeId");
      final int _cursorIndexOfColumnName = CursorUtil.getColumnIndexOrThrow(_cursor, "columnName");
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfNumberValue = CursorUtil.getColumnIndexOrThrow(_cursor, "numberValue");
      final int _cursorIndexOfIsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "isNumber");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfTplId = CursorUtil.getColumnIndexOrThrow(_cursor, "tplId");
      final int _cursorIndexOfOtherId = CursorUtil.getColumnIndexOrThrow(_cursor, "otherId");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      // Capacity comes from getCount so the list does not need to grow while rows are added.
      final List<FormNodeValue> _result = new ArrayList<FormNodeValue>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FormNodeValue _item;
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpPlateMultiIds;
        if (_cursor.isNull(_cursorIndexOfPlateMultiIds)) {
          _tmpPlateMultiIds = null;
        } else {
          _tmpPlateMultiIds = _cursor.getString(_cursorIndexOfPlateMultiIds);
        }
        final List<String> _tmpPlateMultiIds_1 = __formValueConverter.revertPlateMultiIds(_tmpPlateMultiIds);
        final String _tmpTableNodeId;
        if (_cursor.isNull(_cursorIndexOfTableNodeId)) {
          _tmpTableNodeId = null;
        } else {
          _tmpTableNodeId = _cursor.getString(_cursorIndexOfTableNodeId);
        }
        final String _tmpColumnName;
        if (_cursor.isNull(_cursorIndexOfColumnName)) {
          _tmpColumnName = null;
        } else {
          _tmpColumnName = _cursor.getString(_cursorIndexOfColumnName);
        }
        final String _tmpAreaId;
        if (_cursor.isNull(_cursorIndexOfAreaId)) {
          _tmpAreaId = null;
        } else {
          _tmpAreaId = _cursor.getString(_cursorIndexOfAreaId);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final Double _tmpNumberValue;
        if (_cursor.isNull(_cursorIndexOfNumberValue)) {
          _tmpNumberValue = null;
        } else {
          _tmpNumberValue = _cursor.getDouble(_cursorIndexOfNumberValue);
        }
        final boolean _tmpIsNumber;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNumber);
        _tmpIsNumber = _tmp != 0;
        final String _tmpRelation;
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmpRelation = null;
        } else {
          _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
        }
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        final String _tmpTplId;
        if (_cursor.isNull(_cursorIndexOfTplId)) {
          _tmpTplId = null;
        } else {
          _tmpTplId = _cursor.getString(_cursorIndexOfTplId);
        }
        final String _tmpOtherId;
        if (_cursor.isNull(_cursorIndexOfOtherId)) {
          _tmpOtherId = null;
        } else {
          _tmpOtherId = _cursor.getString(_cursorIndexOfOtherId);
        }
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item = new FormNodeValue(_tmpUid,_tmpTag,_tmpParentId,_tmpPlateMultiIds_1,_tmpTableNodeId,_tmpColumnName,_tmpAreaId,_tmpValue,_tmpNumberValue,_tmpIsNumber,_tmpRelation,_tmpPrjId,_tmpTplId,_tmpOtherId,_tmpUpdateTime,_tmpCreateTime);
        // Each mapped row is added as soon as it is built; the loop ends when moveToNext returns
        // false after the last row.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row of area did, in SQLite's order. The SQL is the same as in
   * getItemsWithAreaId, so the two methods return the same rows for the same argument. A null did
   * returns an empty list.
   */
  @Override
  public List<FormNodeValue> getItems(final String did) {
    final String _sql = "select * from form_node_value where areaId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (did == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, did);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly without copying and is closed in finally once the list is
    // complete.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfPlateMultiIds = CursorUtil.getColumnIndexOrThrow(_cursor, "plateMultiIds");
      final int _cursorIndexOfTableNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableNodeId");
      final int _cursorIndexOfColumnName = CursorUtil.getColumnIndexOrThrow(_cursor, "columnName");
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfNumberValue = CursorUtil.getColumnIndexOrThrow(_cursor, "numberValue");
      final int _cursorIndexOfIsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "isNumber");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfTplId = CursorUtil.getColumnIndexOrThrow(_cursor, "tplId");
      final int _cursorIndexOfOtherId = CursorUtil.getColumnIndexOrThrow(_cursor, "otherId");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      // Sized to the row count; an area with no rows yields an empty list rather than null.
      final List<FormNodeValue> _result = new ArrayList<FormNodeValue>(_cursor.getCount());
      // Each pass maps one row of the area into a new FormNodeValue using the indexes found above.
      while(_cursor.moveToNext()) {
        final FormNodeValue _item;
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpPlateMultiIds;
        if (_cursor.isNull(_cursorIndexOfPlateMultiIds)) {
          _tmpPlateMultiIds = null;
        } else {
          _tmpPlateMultiIds = _cursor.getString(_cursorIndexOfPlateMultiIds);
        }
        final List<String> _tmpPlateMultiIds_1 = __formValueConverter.revertPlateMultiIds(_tmpPlateMultiIds);
        final String _tmpTableNodeId;
        if (_cursor.isNull(_cursorIndexOfTableNodeId)) {
          _tmpTableNodeId = null;
        } else {
          _tmpTableNodeId = _cursor.getString(_cursorIndexOfTableNodeId);
        }
        final String _tmpColumnName;
        if (_cursor.isNull(_cursorIndexOfColumnName)) {
          _tmpColumnName = null;
        } else {
          _tmpColumnName = _cursor.getString(_cursorIndexOfColumnName);
        }
        final String _tmpAreaId;
        if (_cursor.isNull(_cursorIndexOfAreaId)) {
          _tmpAreaId = null;
        } else {
          _tmpAreaId = _cursor.getString(_cursorIndexOfAreaId);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final Double _tmpNumberValue;
        if (_cursor.isNull(_cursorIndexOfNumberValue)) {
          _tmpNumberValue = null;
        } else {
          _tmpNumberValue = _cursor.getDouble(_cursorIndexOfNumberValue);
        }
        final boolean _tmpIsNumber;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNumber);
        _tmpIsNumber = _tmp != 0;
        final String _tmpRelation;
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmpRelation = null;
        } else {
          _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
        }
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        final String _tmpTplId;
        if (_cursor.isNull(_cursorIndexOfTplId)) {
          _tmpTplId = null;
        } else {
          _tmpTplId = _cursor.getString(_cursorIndexOfTplId);
        }
        final String _tmpOtherId;
        if (_cursor.isNull(_cursorIndexOfOtherId)) {
          _tmpOtherId = null;
        } else {
          _tmpOtherId = _cursor.getString(_cursorIndexOfOtherId);
        }
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item = new FormNodeValue(_tmpUid,_tmpTag,_tmpParentId,_tmpPlateMultiIds_1,_tmpTableNodeId,_tmpColumnName,_tmpAreaId,_tmpValue,_tmpNumberValue,_tmpIsNumber,_tmpRelation,_tmpPrjId,_tmpTplId,_tmpOtherId,_tmpUpdateTime,_tmpCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose tableNodeId equals nid across all areas, since unlike getItems(nid,
   * did) there is no areaId test. A null nid gives an empty list.
   */
  @Override
  public List<FormNodeValue> getItemsBy(final String nid) {
    final String _sql = "select * from form_node_value where tableNodeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (nid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nid);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs with one bound argument; rows are mapped one at a time inside the loop below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfPlateMultiIds = CursorUtil.getColumnIndexOrThrow(_cursor, "plateMultiIds");
      final int _cursorIndexOfTableNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableNodeId");
      final int _cursorIndexOfColumnName = CursorUtil.getColumnIndexOrThrow(_cursor, "columnName");
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfNumberValue = CursorUtil.getColumnIndexOrThrow(_cursor, "numberValue");
      final int _cursorIndexOfIsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "isNumber");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfTplId = CursorUtil.getColumnIndexOrThrow(_cursor, "tplId");
      final int _cursorIndexOfOtherId = CursorUtil.getColumnIndexOrThrow(_cursor, "otherId");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      // An empty list is returned when the node has no rows in any area.
      final List<FormNodeValue> _result = new ArrayList<FormNodeValue>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FormNodeValue _item;
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpPlateMultiIds;
        if (_cursor.isNull(_cursorIndexOfPlateMultiIds)) {
          _tmpPlateMultiIds = null;
        } else {
          _tmpPlateMultiIds = _cursor.getString(_cursorIndexOfPlateMultiIds);
        }
        final List<String> _tmpPlateMultiIds_1 = __formValueConverter.revertPlateMultiIds(_tmpPlateMultiIds);
        final String _tmpTableNodeId;
        if (_cursor.isNull(_cursorIndexOfTableNodeId)) {
          _tmpTableNodeId = null;
        } else {
          _tmpTableNodeId = _cursor.getString(_cursorIndexOfTableNodeId);
        }
        final String _tmpColumnName;
        if (_cursor.isNull(_cursorIndexOfColumnName)) {
          _tmpColumnName = null;
        } else {
          _tmpColumnName = _cursor.getString(_cursorIndexOfColumnName);
        }
        final String _tmpAreaId;
        if (_cursor.isNull(_cursorIndexOfAreaId)) {
          _tmpAreaId = null;
        } else {
          _tmpAreaId = _cursor.getString(_cursorIndexOfAreaId);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final Double _tmpNumberValue;
        if (_cursor.isNull(_cursorIndexOfNumberValue)) {
          _tmpNumberValue = null;
        } else {
          _tmpNumberValue = _cursor.getDouble(_cursorIndexOfNumberValue);
        }
        final boolean _tmpIsNumber;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNumber);
        _tmpIsNumber = _tmp != 0;
        final String _tmpRelation;
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmpRelation = null;
        } else {
          _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
        }
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        final String _tmpTplId;
        if (_cursor.isNull(_cursorIndexOfTplId)) {
          _tmpTplId = null;
        } else {
          _tmpTplId = _cursor.getString(_cursorIndexOfTplId);
        }
        final String _tmpOtherId;
        if (_cursor.isNull(_cursorIndexOfOtherId)) {
          _tmpOtherId = null;
        } else {
          _tmpOtherId = _cursor.getString(_cursorIndexOfOtherId);
        }
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item = new FormNodeValue(_tmpUid,_tmpTag,_tmpParentId,_tmpPlateMultiIds_1,_tmpTableNodeId,_tmpColumnName,_tmpAreaId,_tmpValue,_tmpNumberValue,_tmpIsNumber,_tmpRelation,_tmpPrjId,_tmpTplId,_tmpOtherId,_tmpUpdateTime,_tmpCreateTime);
        // Rows from different areas are mixed in the result in SQLite's order, because the query
        // has no areaId test and no ORDER BY.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose tableNodeId equals nid and whose parentId equals parentId, or null
   * if none, across all areas. With several matches and no ORDER BY, which row is returned is up
   * to SQLite.
   */
  @Override
  public FormNodeValue getItemBy(final String nid, final String parentId) {
    final String _sql = "select * from form_node_value where tableNodeId = ? and parentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (nid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nid);
    }
    // parentId fills the second placeholder; a null parentId is bound as NULL and so never
    // matches, even for rows whose parentId column is itself NULL.
    _argIndex = 2;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfPlateMultiIds = CursorUtil.getColumnIndexOrThrow(_cursor, "plateMultiIds");
      final int _cursorIndexOfTableNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableNodeId");
      final int _cursorIndexOfColumnName = CursorUtil.getColumnIndexOrThrow(_cursor, "columnName");
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfNumberValue = CursorUtil.getColumnIndexOrThrow(_cursor, "numberValue");
      final int _cursorIndexOfIsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "isNumber");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfTplId = CursorUtil.getColumnIndexOrThrow(_cursor, "tplId");
      final int _cursorIndexOfOtherId = CursorUtil.getColumnIndexOrThrow(_cursor, "otherId");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final FormNodeValue _result;
      // Only the first matching row is mapped; a further match is left unread.
      if (_cursor.moveToFirst()) {
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpPlateMultiIds;
        if (_cursor.isNull(_cursorIndexOfPlateMultiIds)) {
          _tmpPlateMultiIds = null;
        } else {
          _tmpPlateMultiIds = _cursor.getString(_cursorIndexOfPlateMultiIds);
        }
        final List<String> _tmpPlateMultiIds_1 = __formValueConverter.revertPlateMultiIds(_tmpPlateMultiIds);
        final String _tmpTableNodeId;
        if (_cursor.isNull(_cursorIndexOfTableNodeId)) {
          _tmpTableNodeId = null;
        } else {
          _tmpTableNodeId = _cursor.getString(_cursorIndexOfTableNodeId);
        }
        final String _tmpColumnName;
        if (_cursor.isNull(_cursorIndexOfColumnName)) {
          _tmpColumnName = null;
        } else {
          _tmpColumnName = _cursor.getString(_cursorIndexOfColumnName);
        }
        final String _tmpAreaId;
        if (_cursor.isNull(_cursorIndexOfAreaId)) {
          _tmpAreaId = null;
        } else {
          _tmpAreaId = _cursor.getString(_cursorIndexOfAreaId);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final Double _tmpNumberValue;
        if (_cursor.isNull(_cursorIndexOfNumberValue)) {
          _tmpNumberValue = null;
        } else {
          _tmpNumberValue = _cursor.getDouble(_cursorIndexOfNumberValue);
        }
        final boolean _tmpIsNumber;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNumber);
        _tmpIsNumber = _tmp != 0;
        final String _tmpRelation;
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmpRelation = null;
        } else {
          _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
        }
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        final String _tmpTplId;
        if (_cursor.isNull(_cursorIndexOfTplId)) {
          _tmpTplId = null;
        } else {
          _tmpTplId = _cursor.getString(_cursorIndexOfTplId);
        }
        final String _tmpOtherId;
        if (_cursor.isNull(_cursorIndexOfOtherId)) {
          _tmpOtherId = null;
        } else {
          _tmpOtherId = _cursor.getString(_cursorIndexOfOtherId);
        }
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        // The entity is built with the same positional constructor call used by every reader here.
        _result = new FormNodeValue(_tmpUid,_tmpTag,_tmpParentId,_tmpPlateMultiIds_1,_tmpTableNodeId,_tmpColumnName,_tmpAreaId,_tmpValue,_tmpNumberValue,_tmpIsNumber,_tmpRelation,_tmpPrjId,_tmpTplId,_tmpOtherId,_tmpUpdateTime,_tmpCreateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row matching nid on tableNodeId, parentId on parentId and formId on areaId,
   * or null if none. The formId argument is compared with the areaId column, so it narrows the
   * two-argument getItemBy to one area.
   */
  @Override
  public FormNodeValue getItemBy(final String nid, final String parentId, final String formId) {
    // Three placeholders in order: tableNodeId, parentId, areaId; the bind indexes 1, 2 and 3
    // below follow this order.
    final String _sql = "select * from form_node_value where tableNodeId = ? and parentId = ? and areaId= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (nid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nid);
    }
    _argIndex = 2;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    // formId is bound at index 3, the areaId test; a null formId makes the whole lookup return
    // null.
    _argIndex = 3;
    if (formId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, formId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfPlateMultiIds = CursorUtil.getColumnIndexOrThrow(_cursor, "plateMultiIds");
      final int _cursorIndexOfTableNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableNodeId");
      final int _cursorIndexOfColumnName = CursorUtil.getColumnIndexOrThrow(_cursor, "columnName");
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfNumberValue = CursorUtil.getColumnIndexOrThrow(_cursor, "numberValue");
      final int _cursorIndexOfIsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "isNumber");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfTplId = CursorUtil.getColumnIndexOrThrow(_cursor, "tplId");
      final int _cursorIndexOfOtherId = CursorUtil.getColumnIndexOrThrow(_cursor, "otherId");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final FormNodeValue _result;
      // The three-way filter is applied by SQLite, and this method still reads only the first
      // matching row.
      if (_cursor.moveToFirst()) {
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpPlateMultiIds;
        if (_cursor.isNull(_cursorIndexOfPlateMultiIds)) {
          _tmpPlateMultiIds = null;
        } else {
          _tmpPlateMultiIds = _cursor.getString(_cursorIndexOfPlateMultiIds);
        }
        final List<String> _tmpPlateMultiIds_1 = __formValueConverter.revertPlateMultiIds(_tmpPlateMultiIds);
        final String _tmpTableNodeId;
        if (_cursor.isNull(_cursorIndexOfTableNodeId)) {
          _tmpTableNodeId = null;
        } else {
          _tmpTableNodeId = _cursor.getString(_cursorIndexOfTableNodeId);
        }
        final String _tmpColumnName;
        if (_cursor.isNull(_cursorIndexOfColumnName)) {
          _tmpColumnName = null;
        } else {
          _tmpColumnName = _cursor.getString(_cursorIndexOfColumnName);
        }
        final String _tmpAreaId;
        if (_cursor.isNull(_cursorIndexOfAreaId)) {
          _tmpAreaId = null;
        } else {
          _tmpAreaId = _cursor.getString(_cursorIndexOfAreaId);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final Double _tmpNumberValue;
        if (_cursor.isNull(_cursorIndexOfNumberValue)) {
          _tmpNumberValue = null;
        } else {
          _tmpNumberValue = _cursor.getDouble(_cursorIndexOfNumberValue);
        }
        final boolean _tmpIsNumber;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNumber);
        _tmpIsNumber = _tmp != 0;
        final String _tmpRelation;
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmpRelation = null;
        } else {
          _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
        }
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        final String _tmpTplId;
        if (_cursor.isNull(_cursorIndexOfTplId)) {
          _tmpTplId = null;
        } else {
          _tmpTplId = _cursor.getString(_cursorIndexOfTplId);
        }
        final String _tmpOtherId;
        if (_cursor.isNull(_cursorIndexOfOtherId)) {
          _tmpOtherId = null;
        } else {
          _tmpOtherId = _cursor.getString(_cursorIndexOfOtherId);
        }
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        // Mapping is identical to the other single-row readers, including rebuilding plateMultiIds
        // through the shared converter.
        _result = new FormNodeValue(_tmpUid,_tmpTag,_tmpParentId,_tmpPlateMultiIds_1,_tmpTableNodeId,_tmpColumnName,_tmpAreaId,_tmpValue,_tmpNumberValue,_tmpIsNumber,_tmpRelation,_tmpPrjId,_tmpTplId,_tmpOtherId,_tmpUpdateTime,_tmpCreateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose parentId equals pid, from any area and node, as a list in SQLite's
   * order. A null pid returns an empty list rather than rows with a NULL parentId.
   */
  @Override
  public List<FormNodeValue> getItemsByParentId(final String pid) {
    final String _sql = "select * from form_node_value where parentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pid);
    }
    __db.assertNotSuspendingTransaction();
    // The uncopied cursor is read in full into the list and then closed in finally along with the
    // pooled query.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfPlateMultiIds = CursorUtil.getColumnIndexOrThrow(_cursor, "plateMultiIds");
      final int _cursorIndexOfTableNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableNodeId");
      final int _cursorIndexOfColumnName = CursorUtil.getColumnIndexOrThrow(_cursor, "columnName");
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfNumberValue = CursorUtil.getColumnIndexOrThrow(_cursor, "numberValue");
      final int _cursorIndexOfIsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "isNumber");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfTplId = CursorUtil.getColumnIndexOrThrow(_cursor, "tplId");
      final int _cursorIndexOfOtherId = CursorUtil.getColumnIndexOrThrow(_cursor, "otherId");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      // The list starts at the cursor's row count; no match yields an empty list.
      final List<FormNodeValue> _result = new ArrayList<FormNodeValue>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FormNodeValue _item;
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpPlateMultiIds;
        if (_cursor.isNull(_cursorIndexOfPlateMultiIds)) {
          _tmpPlateMultiIds = null;
        } else {
          _tmpPlateMultiIds = _cursor.getString(_cursorIndexOfPlateMultiIds);
        }
        final List<String> _tmpPlateMultiIds_1 = __formValueConverter.revertPlateMultiIds(_tmpPlateMultiIds);
        final String _tmpTableNodeId;
        if (_cursor.isNull(_cursorIndexOfTableNodeId)) {
          _tmpTableNodeId = null;
        } else {
          _tmpTableNodeId = _cursor.getString(_cursorIndexOfTableNodeId);
        }
        final String _tmpColumnName;
        if (_cursor.isNull(_cursorIndexOfColumnName)) {
          _tmpColumnName = null;
        } else {
          _tmpColumnName = _cursor.getString(_cursorIndexOfColumnName);
        }
        final String _tmpAreaId;
        if (_cursor.isNull(_cursorIndexOfAreaId)) {
          _tmpAreaId = null;
        } else {
          _tmpAreaId = _cursor.getString(_cursorIndexOfAreaId);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final Double _tmpNumberValue;
        if (_cursor.isNull(_cursorIndexOfNumberValue)) {
          _tmpNumberValue = null;
        } else {
          _tmpNumberValue = _cursor.getDouble(_cursorIndexOfNumberValue);
        }
        final boolean _tmpIsNumber;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNumber);
        _tmpIsNumber = _tmp != 0;
        final String _tmpRelation;
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmpRelation = null;
        } else {
          _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
        }
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        final String _tmpTplId;
        if (_cursor.isNull(_cursorIndexOfTplId)) {
          _tmpTplId = null;
        } else {
          _tmpTplId = _cursor.getString(_cursorIndexOfTplId);
        }
        final String _tmpOtherId;
        if (_cursor.isNull(_cursorIndexOfOtherId)) {
          _tmpOtherId = null;
        } else {
          _tmpOtherId = _cursor.getString(_cursorIndexOfOtherId);
        }
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item = new FormNodeValue(_tmpUid,_tmpTag,_tmpParentId,_tmpPlateMultiIds_1,_tmpTableNodeId,_tmpColumnName,_tmpAreaId,_tmpValue,_tmpNumberValue,_tmpIsNumber,_tmpRelation,_tmpPrjId,_tmpTplId,_tmpOtherId,_tmpUpdateTime,_tmpCreateTime);
        // Each child row found for pid is appended in the order the cursor returns it.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row of area aid. The SQL matches getItems(String), so both give the same rows
   * for the same argument; a null aid returns an empty list.
   */
  @Override
  public List<FormNodeValue> getItemsWithAreaId(final String aid) {
    final String _sql = "select * from form_node_value where areaId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (aid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, aid);
    }
    __db.assertNotSuspendingTransaction();
    // Rows are read directly from the cursor without copying it first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfPlateMultiIds = CursorUtil.getColumnIndexOrThrow(_cursor, "plateMultiIds");
      final int _cursorIndexOfTableNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableNodeId");
      final int _cursorIndexOfColumnName = CursorUtil.getColumnIndexOrThrow(_cursor, "columnName");
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfNumberValue = CursorUtil.getColumnIndexOrThrow(_cursor, "numberValue");
      final int _cursorIndexOfIsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "isNumber");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfTplId = CursorUtil.getColumnIndexOrThrow(_cursor, "tplId");
      final int _cursorIndexOfOtherId = CursorUtil.getColumnIndexOrThrow(_cursor, "otherId");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      // Pre-sized from the row count; an empty area returns an empty list.
      final List<FormNodeValue> _result = new ArrayList<FormNodeValue>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FormNodeValue _item;
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpPlateMultiIds;
        if (_cursor.isNull(_cursorIndexOfPlateMultiIds)) {
          _tmpPlateMultiIds = null;
        } else {
          _tmpPlateMultiIds = _cursor.getString(_cursorIndexOfPlateMultiIds);
        }
        final List<String> _tmpPlateMultiIds_1 = __formValueConverter.revertPlateMultiIds(_tmpPlateMultiIds);
        final String _tmpTableNodeId;
        if (_cursor.isNull(_cursorIndexOfTableNodeId)) {
          _tmpTableNodeId = null;
        } else {
          _tmpTableNodeId = _cursor.getString(_cursorIndexOfTableNodeId);
        }
        final String _tmpColumnName;
        if (_cursor.isNull(_cursorIndexOfColumnName)) {
          _tmpColumnName = null;
        } else {
          _tmpColumnName = _cursor.getString(_cursorIndexOfColumnName);
        }
        final String _tmpAreaId;
        if (_cursor.isNull(_cursorIndexOfAreaId)) {
          _tmpAreaId = null;
        } else {
          _tmpAreaId = _cursor.getString(_cursorIndexOfAreaId);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final Double _tmpNumberValue;
        if (_cursor.isNull(_cursorIndexOfNumberValue)) {
          _tmpNumberValue = null;
        } else {
          _tmpNumberValue = _cursor.getDouble(_cursorIndexOfNumberValue);
        }
        final boolean _tmpIsNumber;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNumber);
        _tmpIsNumber = _tmp != 0;
        final String _tmpRelation;
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmpRelation = null;
        } else {
          _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
        }
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        final String _tmpTplId;
        if (_cursor.isNull(_cursorIndexOfTplId)) {
          _tmpTplId = null;
        } else {
          _tmpTplId = _cursor.getString(_cursorIndexOfTplId);
        }
        final String _tmpOtherId;
        if (_cursor.isNull(_cursorIndexOfOtherId)) {
          _tmpOtherId = null;
        } else {
          _tmpOtherId = _cursor.getString(_cursorIndexOfOtherId);
        }
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item = new FormNodeValue(_tmpUid,_tmpTag,_tmpParentId,_tmpPlateMultiIds_1,_tmpTableNodeId,_tmpColumnName,_tmpAreaId,_tmpValue,_tmpNumberValue,_tmpIsNumber,_tmpRelation,_tmpPrjId,_tmpTplId,_tmpOtherId,_tmpUpdateTime,_tmpCreateTime);
        // Every row of the area is added in cursor order before the cursor is closed.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs no SQL here: passes this instance, the entity and backupId to the interface's default
   * insertAndBackup body, which can reach the other methods of this DAO through the instance. No
   * transaction is opened at this level.
   */
  @Override
  public void insertAndBackup(final FormNodeValue entity, final String backupId) {
    FormValueDao.DefaultImpls.insertAndBackup(FormValueDao_Impl.this,entity,backupId);
  }

  /**
   * Passes this instance, the list and backupId to the interface's default insertsAndBackup body;
   * no transaction or suspending-transaction check is added here.
   */
  @Override
  public void insertsAndBackup(final List<FormNodeValue> entities, final String backupId) {
    FormValueDao.DefaultImpls.insertsAndBackup(FormValueDao_Impl.this,entities,backupId);
  }

  /**
   * Passes this instance, the entity and backupId to the interface's default updateAndBackup body;
   * any SQL it triggers runs through this DAO's own methods and their transactions.
   */
  @Override
  public void updateAndBackup(final FormNodeValue entity, final String backupId) {
    FormValueDao.DefaultImpls.updateAndBackup(FormValueDao_Impl.this,entity,backupId);
  }

  /**
   * Reports no converters that the database must supply, because the only converter used here is
   * created directly in this class; the returned list is empty and cannot be added to.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
