/*
 * Stores SketchList objects as rows of the sketch_list table and reads them back through Room. The
 * constructor builds each adapter and shared statement once. Write methods pass entities or a
 * tplId to them, and query methods bind one string argument, run a select *, and rebuild objects
 * column by column from the cursor. Every write runs inside its own transaction, which commits
 * only if the statement completes. Single-entity delete and update find their row by the id
 * column. The dataList column holds a nested list of SketchList, turned into one string and back
 * by a single shared SketchListConverters instance.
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

import com.th.bimdatas.db.wcdb.app.entity.SketchList;
import com.th.bimdatas.db.wcdb.app.entity.SketchListConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implements the abstract SketchListDao against one RoomDatabase. Every field is final and set
 * during construction, so an instance is ready as soon as it is built and keeps no other mutable
 * state of its own.
 */
@SuppressWarnings("unchecked")
public final class SketchListDao_Impl extends SketchListDao {
  /**
   * Database that every method uses: its beginTransaction and endTransaction pair brackets each
   * write, and the query methods read through it with DBUtil.query.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter whose SQL uses INSERT OR REPLACE: a new row that clashes with an existing one
   * on a unique or key constraint removes the old row and writes the new one, instead of failing.
   */
  private final EntityInsertionAdapter<SketchList> __insertionAdapterOfSketchList;

  /**
   * One converter shared by all reads and writes. It turns the entity's dataList into the string
   * kept in the dataList column and back, so insert, update and every query rely on its two
   * directions agreeing.
   */
  private final SketchListConverters __sketchListConverters = new SketchListConverters();

  /**
   * Delete adapter that matches rows only on id; every other field of the entity passed in is
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter<SketchList> __deletionAdapterOfSketchList;

  /**
   * Update adapter that rewrites all sixteen columns of the row whose id equals the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<SketchList> __updateAdapterOfSketchList;

  /**
   * Reusable statement that empties the whole table; it is acquired and released around each call
   * of delete().
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Reusable statement that deletes every row with a given tplId; the argument is bound again on
   * each acquire.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteWithTplId;

  /**
   * Creates every adapter and shared statement against the given database; each one supplies its
   * SQL through a createQuery override.
   */
  public SketchListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSketchList = new EntityInsertionAdapter<SketchList>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder indexes used in bind below: tplId is 1,
        // textHeight is 10, dataList is 15 and id is 16. Adding or reordering a column means every
        // later index in bind must shift to match.
        return "INSERT OR REPLACE INTO `sketch_list` (`tplId`,`fileId`,`folderName`,`fileName`,`layer`,`graphicTypeCode`,`showProperty`,`original`,`color`,`textHeight`,`textRotation`,`widthFactor`,`nHor`,`nVer`,`dataList`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SketchList value) {
        // Each nullable field is bound as SQL NULL when absent, because the typed bind calls need
        // a concrete value; a null tplId therefore stores NULL, not an empty string.
        if (value.getTplId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTplId());
        }
        if (value.getFileId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileId());
        }
        if (value.getFolderName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFolderName());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFileName());
        }
        if (value.getLayer() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLayer());
        }
        // graphicTypeCode is an Integer but is bound with bindLong; the int widens to long, so
        // every int value fits without loss.
        if (value.getGraphicTypeCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getGraphicTypeCode());
        }
        if (value.getShowProperty() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getShowProperty());
        }
        if (value.getOriginal() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOriginal());
        }
        if (value.getColor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getColor());
        }
        // textHeight, textRotation and widthFactor are Doubles stored with bindDouble as SQLite
        // REAL values, and the queries read them back with getDouble.
        if (value.getTextHeight() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getTextHeight());
        }
        if (value.getTextRotation() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getTextRotation());
        }
        if (value.getWidthFactor() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getWidthFactor());
        }
        // nHor and nVer, like graphicTypeCode, are Integers widened to long when bound, and getInt
        // reads them back.
        if (value.getNHor() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getNHor());
        }
        if (value.getNVer() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getNVer());
        }
        // The nested list is serialized before binding. A null result leaves the dataList column
        // NULL, and any string it returns is the exact text stringToObject must parse again in the
        // query methods.
        final String _tmp = __sketchListConverters.objectToString(value.getDataList());
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp);
        }
        // id is bound last because it is the final column listed in the INSERT; the entity's id is
        // written as held, null included.
        if (value.getId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getId());
        }
      }
    };
    this.__deletionAdapterOfSketchList = new EntityDeletionOrUpdateAdapter<SketchList>(__db) {
      @Override
      public String createQuery() {
        // With a null id the test id = NULL is never true in SQL, so deleting an entity whose id
        // is null removes nothing.
        return "DELETE FROM `sketch_list` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SketchList value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfSketchList = new EntityDeletionOrUpdateAdapter<SketchList>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement and undoes its own change if it would break a
        // constraint. The SET list repeats the insert's column order, so placeholders 1 to 16 line
        // up with the insert bind, and placeholder 17 is the WHERE id.
        return "UPDATE OR ABORT `sketch_list` SET `tplId` = ?,`fileId` = ?,`folderName` = ?,`fileName` = ?,`layer` = ?,`graphicTypeCode` = ?,`showProperty` = ?,`original` = ?,`color` = ?,`textHeight` = ?,`textRotation` = ?,`widthFactor` = ?,`nHor` = ?,`nVer` = ?,`dataList` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SketchList value) {
        if (value.getTplId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTplId());
        }
        if (value.getFileId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileId());
        }
        if (value.getFolderName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFolderName());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFileName());
        }
        if (value.getLayer() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLayer());
        }
        if (value.getGraphicTypeCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getGraphicTypeCode());
        }
        if (value.getShowProperty() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getShowProperty());
        }
        if (value.getOriginal() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOriginal());
        }
        if (value.getColor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getColor());
        }
        if (value.getTextHeight() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getTextHeight());
        }
        if (value.getTextRotation() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getTextRotation());
        }
        if (value.getWidthFactor() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getWidthFactor());
        }
        if (value.getNHor() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getNHor());
        }
        if (value.getNVer() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getNVer());
        }
        final String _tmp = __sketchListConverters.objectToString(value.getDataList());
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp);
        }
        // Placeholder 16 writes id back into the row. It carries the same value that selects the
        // row at 17, so an update through this adapter never changes a row's id.
        if (value.getId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getId());
        }
        // Placeholder 17 selects the row. A null id matches nothing, so the update touches zero
        // rows and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in sketch_list is removed.
        final String _query = "delete from sketch_list";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWithTplId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is bound in deleteWithTplId just before the statement runs.
        final String _query = "delete from sketch_list where tplId = ?";
        return _query;
      }
    };
  }

  /**
   * Writes one entity with insert-or-replace behaviour inside its own transaction. Called inside
   * an outer transaction it joins that one, and a failure here also marks the outer transaction as
   * failed.
   */
  @Override
  public void insert(final SketchList entity) {
    // Throws if the calling thread is inside a suspending transaction, so this blocking write does
    // not run inside one.
    __db.assertNotSuspendingTransaction();
    // The transaction is marked successful only after the insert returns. If insert throws, the
    // finally block ends the transaction unmarked and its changes are rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSketchList.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the list one entity after another within a single transaction, so either all rows are
   * stored or, after an exception partway through, none are. An empty list commits an empty
   * transaction.
   */
  @Override
  public void inserts(final List<? extends SketchList> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSketchList.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Takes the same steps as inserts: the whole list goes in under one transaction, with the same
   * all-or-nothing result.
   */
  @Override
  public void insertsInTransaction(final List<? extends SketchList> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSketchList.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose id equals the entity's id. The deleted-row count that handle reports is
   * discarded, so a missing row is not reported to the caller.
   */
  @Override
  public void delete(final SketchList entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSketchList.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the id-based delete once per entity under one transaction. For a list holding the same
   * entity twice, the first pass deletes 1 row and the second deletes 0, with no error.
   */
  @Override
  public void deletes(final List<? extends SketchList> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSketchList.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Replaces every column of the row that matches the entity's id. An entity with no matching row
   * changes nothing, and the affected-row count is dropped.
   */
  @Override
  public void update(final SketchList entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSketchList.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the block through the superclass inside one transaction, so DAO writes the block makes
   * join it and commit together. An exception from the block skips setTransactionSuccessful and
   * rolls all of them back.
   */
  @Override
  public void startTransaction(final Function0<Unit> block) {
    __db.beginTransaction();
    try {
      // Any exception from the block propagates to the caller after the finally block has ended,
      // and so rolled back, the transaction.
      super.startTransaction(block);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released in finally after
    // it ends, so it is returned for reuse even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // The number of rows removed is returned by this call but not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Deletes every row that shares tplId. A null tplId is bound as NULL, and since tplId = NULL is
   * never true, no rows are deleted.
   */
  @Override
  public void deleteWithTplId(final String tplId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWithTplId.acquire();
    // The argument is bound before the transaction opens; binding does not touch the table.
    if (tplId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, tplId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWithTplId.release(_stmt);
    }
  }

  /**
   * Looks up one row by id and rebuilds it. Returns null when no row matches, including when id is
   * null, because id = NULL matches nothing.
   */
  @Override
  public SketchList getItem(final String id) {
    final String _sql = "select * from sketch_list where id = ?";
    // Acquires a pooled query holder sized for one argument; the finally block releases it after
    // closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without opening a transaction. The cursor must be closed, which the finally
    // block does on every path, including exceptions thrown while reading.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read, so the order of
      // columns in select * does not matter. A missing column makes getColumnIndexOrThrow throw
      // here, before any row is read.
      final int _cursorIndexOfTplId = CursorUtil.getColumnIndexOrThrow(_cursor, "tplId");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfLayer = CursorUtil.getColumnIndexOrThrow(_cursor, "layer");
      final int _cursorIndexOfGraphicTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "graphicTypeCode");
      final int _cursorIndexOfShowProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "showProperty");
      final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "original");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfTextHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "textHeight");
      final int _cursorIndexOfTextRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "textRotation");
      final int _cursorIndexOfWidthFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "widthFactor");
      final int _cursorIndexOfNHor = CursorUtil.getColumnIndexOrThrow(_cursor, "nHor");
      final int _cursorIndexOfNVer = CursorUtil.getColumnIndexOrThrow(_cursor, "nVer");
      final int _cursorIndexOfDataList = CursorUtil.getColumnIndexOrThrow(_cursor, "dataList");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final SketchList _result;
      // Only the first matching row is used. With no ORDER BY, SQLite decides which of several
      // matches comes first.
      if(_cursor.moveToFirst()) {
        final String _tmpTplId;
        if (_cursor.isNull(_cursorIndexOfTplId)) {
          _tmpTplId = null;
        } else {
          _tmpTplId = _cursor.getString(_cursorIndexOfTplId);
        }
        final String _tmpFileId;
        if (_cursor.isNull(_cursorIndexOfFileId)) {
          _tmpFileId = null;
        } else {
          _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        }
        final String _tmpFolderName;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolderName = null;
        } else {
          _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpLayer;
        if (_cursor.isNull(_cursorIndexOfLayer)) {
          _tmpLayer = null;
        } else {
          _tmpLayer = _cursor.getString(_cursorIndexOfLayer);
        }
        // isNull is checked first because getInt returns 0 for NULL; a NULL graphicTypeCode yields
        // null here, not 0.
        final Integer _tmpGraphicTypeCode;
        if (_cursor.isNull(_cursorIndexOfGraphicTypeCode)) {
          _tmpGraphicTypeCode = null;
        } else {
          _tmpGraphicTypeCode = _cursor.getInt(_cursorIndexOfGraphicTypeCode);
        }
        final String _tmpShowProperty;
        if (_cursor.isNull(_cursorIndexOfShowProperty)) {
          _tmpShowProperty = null;
        } else {
          _tmpShowProperty = _cursor.getString(_cursorIndexOfShowProperty);
        }
        final String _tmpOriginal;
        if (_cursor.isNull(_cursorIndexOfOriginal)) {
          _tmpOriginal = null;
        } else {
          _tmpOriginal = _cursor.getString(_cursorIndexOfOriginal);
        }
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        // getDouble would return 0.0 for NULL, so the isNull check is what keeps a missing
        // textHeight null instead of zero.
        final Double _tmpTextHeight;
        if (_cursor.isNull(_cursorIndexOfTextHeight)) {
          _tmpTextHeight = null;
        } else {
          _tmpTextHeight = _cursor.getDouble(_cursorIndexOfTextHeight);
        }
        final Double _tmpTextRotation;
        if (_cursor.isNull(_cursorIndexOfTextRotation)) {
          _tmpTextRotation = null;
        } else {
          _tmpTextRotation = _cursor.getDouble(_cursorIndexOfTextRotation);
        }
        final Double _tmpWidthFactor;
        if (_cursor.isNull(_cursorIndexOfWidthFactor)) {
          _tmpWidthFactor = null;
        } else {
          _tmpWidthFactor = _cursor.getDouble(_cursorIndexOfWidthFactor);
        }
        final Integer _tmpNHor;
        if (_cursor.isNull(_cursorIndexOfNHor)) {
          _tmpNHor = null;
        } else {
          _tmpNHor = _cursor.getInt(_cursorIndexOfNHor);
        }
        final Integer _tmpNVer;
        if (_cursor.isNull(_cursorIndexOfNVer)) {
          _tmpNVer = null;
        } else {
          _tmpNVer = _cursor.getInt(_cursorIndexOfNVer);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDataList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDataList);
        }
        // The raw dataList string, or null, goes to stringToObject to rebuild the nested list, and
        // its result is passed to the constructor as returned.
        final List<SketchList> _tmpDataList = __sketchListConverters.stringToObject(_tmp);
        // The constructor takes fifteen values in table column order but not id, so id is read and
        // set separately afterwards.
        _result = new SketchList(_tmpTplId,_tmpFileId,_tmpFolderName,_tmpFileName,_tmpLayer,_tmpGraphicTypeCode,_tmpShowProperty,_tmpOriginal,_tmpColor,_tmpTextHeight,_tmpTextRotation,_tmpWidthFactor,_tmpNHor,_tmpNVer,_tmpDataList);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        // Without this setId the object would not carry its stored id, and update and delete,
        // which match on id, would not find its row.
        _result.setId(_tmpId);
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
   * Follows the same read path as getItem but filters on folderName. If several rows share the
   * folder name only the first the cursor yields is returned; if none do, the result is null.
   */
  @Override
  public SketchList getItemWithFolderName(final String folderName) {
    final String _sql = "select * from sketch_list where folderName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (folderName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTplId = CursorUtil.getColumnIndexOrThrow(_cursor, "tplId");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfLayer = CursorUtil.getColumnIndexOrThrow(_cursor, "layer");
      final int _cursorIndexOfGraphicTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "graphicTypeCode");
      final int _cursorIndexOfShowProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "showProperty");
      final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "original");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfTextHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "textHeight");
      final int _cursorIndexOfTextRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "textRotation");
      final int _cursorIndexOfWidthFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "widthFactor");
      final int _cursorIndexOfNHor = CursorUtil.getColumnIndexOrThrow(_cursor, "nHor");
      final int _cursorIndexOfNVer = CursorUtil.getColumnIndexOrThrow(_cursor, "nVer");
      final int _cursorIndexOfDataList = CursorUtil.getColumnIndexOrThrow(_cursor, "dataList");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final SketchList _result;
      // Any further rows with the same folderName are left unread.
      if(_cursor.moveToFirst()) {
        final String _tmpTplId;
        if (_cursor.isNull(_cursorIndexOfTplId)) {
          _tmpTplId = null;
        } else {
          _tmpTplId = _cursor.getString(_cursorIndexOfTplId);
        }
        final String _tmpFileId;
        if (_cursor.isNull(_cursorIndexOfFileId)) {
          _tmpFileId = null;
        } else {
          _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        }
        final String _tmpFolderName;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolderName = null;
        } else {
          _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpLayer;
        if (_cursor.isNull(_cursorIndexOfLayer)) {
          _tmpLayer = null;
        } else {
          _tmpLayer = _cursor.getString(_cursorIndexOfLayer);
        }
        final Integer _tmpGraphicTypeCode;
        if (_cursor.isNull(_cursorIndexOfGraphicTypeCode)) {
          _tmpGraphicTypeCode = null;
        } else {
          _tmpGraphicTypeCode = _cursor.getInt(_cursorIndexOfGraphicTypeCode);
        }
        final String _tmpShowProperty;
        if (_cursor.isNull(_cursorIndexOfShowProperty)) {
          _tmpShowProperty = null;
        } else {
          _tmpShowProperty = _cursor.getString(_cursorIndexOfShowProperty);
        }
        final String _tmpOriginal;
        if (_cursor.isNull(_cursorIndexOfOriginal)) {
          _tmpOriginal = null;
        } else {
          _tmpOriginal = _cursor.getString(_cursorIndexOfOriginal);
        }
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final Double _tmpTextHeight;
        if (_cursor.isNull(_cursorIndexOfTextHeight)) {
          _tmpTextHeight = null;
        } else {
          _tmpTextHeight = _cursor.getDouble(_cursorIndexOfTextHeight);
        }
        final Double _tmpTextRotation;
        if (_cursor.isNull(_cursorIndexOfTextRotation)) {
          _tmpTextRotation = null;
        } else {
          _tmpTextRotation = _cursor.getDouble(_cursorIndexOfTextRotation);
        }
        final Double _tmpWidthFactor;
        if (_cursor.isNull(_cursorIndexOfWidthFactor)) {
          _tmpWidthFactor = null;
        } else {
          _tmpWidthFactor = _cursor.getDouble(_cursorIndexOfWidthFactor);
        }
        final Integer _tmpNHor;
        if (_cursor.isNull(_cursorIndexOfNHor)) {
          _tmpNHor = null;
        } else {
          _tmpNHor = _cursor.getInt(_cursorIndexOfNHor);
        }
        final Integer _tmpNVer;
        if (_cursor.isNull(_cursorIndexOfNVer)) {
          _tmpNVer = null;
        } else {
          _tmpNVer = _cursor.getInt(_cursorIndexOfNVer);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDataList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDataList);
        }
        // Decoded from this row's dataList string in the same way as in getItem.
        final List<SketchList> _tmpDataList = __sketchListConverters.stringToObject(_tmp);
        _result = new SketchList(_tmpTplId,_tmpFileId,_tmpFolderName,_tmpFileName,_tmpLayer,_tmpGraphicTypeCode,_tmpShowProperty,_tmpOriginal,_tmpColor,_tmpTextHeight,_tmpTextRotation,_tmpWidthFactor,_tmpNHor,_tmpNVer,_tmpDataList);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        // id is set last, after construction, as in getItem.
        _result.setId(_tmpId);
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
   * Filters on the fileId column, with the value passed in as id. Returns the first matching row
   * or null, and a null argument always gives null.
   */
  @Override
  public SketchList getItemWithFileId(final String id) {
    final String _sql = "select * from sketch_list where fileId = ?";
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
      final int _cursorIndexOfTplId = CursorUtil.getColumnIndexOrThrow(_cursor, "tplId");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfLayer = CursorUtil.getColumnIndexOrThrow(_cursor, "layer");
      final int _cursorIndexOfGraphicTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "graphicTypeCode");
      final int _cursorIndexOfShowProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "showProperty");
      final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "original");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfTextHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "textHeight");
      final int _cursorIndexOfTextRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "textRotation");
      final int _cursorIndexOfWidthFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "widthFactor");
      final int _cursorIndexOfNHor = CursorUtil.getColumnIndexOrThrow(_cursor, "nHor");
      final int _cursorIndexOfNVer = CursorUtil.getColumnIndexOrThrow(_cursor, "nVer");
      final int _cursorIndexOfDataList = CursorUtil.getColumnIndexOrThrow(_cursor, "dataList");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final SketchList _result;
      // When several rows share the fileId, only the first row the cursor yields is used.
      if(_cursor.moveToFirst()) {
        final String _tmpTplId;
        if (_cursor.isNull(_cursorIndexOfTplId)) {
          _tmpTplId = null;
        } else {
          _tmpTplId = _cursor.getString(_cursorIndexOfTplId);
        }
        final String _tmpFileId;
        if (_cursor.isNull(_cursorIndexOfFileId)) {
          _tmpFileId = null;
        } else {
          _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        }
        final String _tmpFolderName;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolderName = null;
        } else {
          _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpLayer;
        if (_cursor.isNull(_cursorIndexOfLayer)) {
          _tmpLayer = null;
        } else {
          _tmpLayer = _cursor.getString(_cursorIndexOfLayer);
        }
        final Integer _tmpGraphicTypeCode;
        if (_cursor.isNull(_cursorIndexOfGraphicTypeCode)) {
          _tmpGraphicTypeCode = null;
        } else {
          _tmpGraphicTypeCode = _cursor.getInt(_cursorIndexOfGraphicTypeCode);
        }
        final String _tmpShowProperty;
        if (_cursor.isNull(_cursorIndexOfShowProperty)) {
          _tmpShowProperty = null;
        } else {
          _tmpShowProperty = _cursor.getString(_cursorIndexOfShowProperty);
        }
        final String _tmpOriginal;
        if (_cursor.isNull(_cursorIndexOfOriginal)) {
          _tmpOriginal = null;
        } else {
          _tmpOriginal = _cursor.getString(_cursorIndexOfOriginal);
        }
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final Double _tmpTextHeight;
        if (_cursor.isNull(_cursorIndexOfTextHeight)) {
          _tmpTextHeight = null;
        } else {
          _tmpTextHeight = _cursor.getDouble(_cursorIndexOfTextHeight);
        }
        final Double _tmpTextRotation;
        if (_cursor.isNull(_cursorIndexOfTextRotation)) {
          _tmpTextRotation = null;
        } else {
          _tmpTextRotation = _cursor.getDouble(_cursorIndexOfTextRotation);
        }
        final Double _tmpWidthFactor;
        if (_cursor.isNull(_cursorIndexOfWidthFactor)) {
          _tmpWidthFactor = null;
        } else {
          _tmpWidthFactor = _cursor.getDouble(_cursorIndexOfWidthFactor);
        }
        final Integer _tmpNHor;
        if (_cursor.isNull(_cursorIndexOfNHor)) {
          _tmpNHor = null;
        } else {
          _tmpNHor = _cursor.getInt(_cursorIndexOfNHor);
        }
        final Integer _tmpNVer;
        if (_cursor.isNull(_cursorIndexOfNVer)) {
          _tmpNVer = null;
        } else {
          _tmpNVer = _cursor.getInt(_cursorIndexOfNVer);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDataList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDataList);
        }
        // Rebuilds the nested list from the stored string exactly as the other single-row lookups
        // do.
        final List<SketchList> _tmpDataList = __sketchListConverters.stringToObject(_tmp);
        _result = new SketchList(_tmpTplId,_tmpFileId,_tmpFolderName,_tmpFileName,_tmpLayer,_tmpGraphicTypeCode,_tmpShowProperty,_tmpOriginal,_tmpColor,_tmpTextHeight,_tmpTextRotation,_tmpWidthFactor,_tmpNHor,_tmpNVer,_tmpDataList);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Cursor and query holder are both freed even when reading a row throws.
      _statement.release();
    }
  }

  /**
   * Returns every row with the given tplId as a new list. The list is empty rather than null when
   * nothing matches, so a null tplId also yields an empty list.
   */
  @Override
  public List<SketchList> getItemsWithTplId(final String tplId) {
    final String _sql = "select * from sketch_list where tplId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tplId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tplId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTplId = CursorUtil.getColumnIndexOrThrow(_cursor, "tplId");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfLayer = CursorUtil.getColumnIndexOrThrow(_cursor, "layer");
      final int _cursorIndexOfGraphicTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "graphicTypeCode");
      final int _cursorIndexOfShowProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "showProperty");
      final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "original");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfTextHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "textHeight");
      final int _cursorIndexOfTextRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "textRotation");
      final int _cursorIndexOfWidthFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "widthFactor");
      final int _cursorIndexOfNHor = CursorUtil.getColumnIndexOrThrow(_cursor, "nHor");
      final int _cursorIndexOfNVer = CursorUtil.getColumnIndexOrThrow(_cursor, "nVer");
      final int _cursorIndexOfDataList = CursorUtil.getColumnIndexOrThrow(_cursor, "dataList");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is sized to the cursor's row count, since the loop adds exactly one item per row.
      final List<SketchList> _result = new ArrayList<SketchList>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row 0 and the
      // loop stops after the last row; with zero rows the body never runs.
      while(_cursor.moveToNext()) {
        final SketchList _item;
        final String _tmpTplId;
        if (_cursor.isNull(_cursorIndexOfTplId)) {
          _tmpTplId = null;
        } else {
          _tmpTplId = _cursor.getString(_cursorIndexOfTplId);
        }
        final String _tmpFileId;
        if (_cursor.isNull(_cursorIndexOfFileId)) {
          _tmpFileId = null;
        } else {
          _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        }
        final String _tmpFolderName;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolderName = null;
        } else {
          _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpLayer;
        if (_cursor.isNull(_cursorIndexOfLayer)) {
          _tmpLayer = null;
        } else {
          _tmpLayer = _cursor.getString(_cursorIndexOfLayer);
        }
        final Integer _tmpGraphicTypeCode;
        if (_cursor.isNull(_cursorIndexOfGraphicTypeCode)) {
          _tmpGraphicTypeCode = null;
        } else {
          _tmpGraphicTypeCode = _cursor.getInt(_cursorIndexOfGraphicTypeCode);
        }
        final String _tmpShowProperty;
        if (_cursor.isNull(_cursorIndexOfShowProperty)) {
          _tmpShowProperty = null;
        } else {
          _tmpShowProperty = _cursor.getString(_cursorIndexOfShowProperty);
        }
        final String _tmpOriginal;
        if (_cursor.isNull(_cursorIndexOfOriginal)) {
          _tmpOriginal = null;
        } else {
          _tmpOriginal = _cursor.getString(_cursorIndexOfOriginal);
        }
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final Double _tmpTextHeight;
        if (_cursor.isNull(_cursorIndexOfTextHeight)) {
          _tmpTextHeight = null;
        } else {
          _tmpTextHeight = _cursor.getDouble(_cursorIndexOfTextHeight);
        }
        final Double _tmpTextRotation;
        if (_cursor.isNull(_cursorIndexOfTextRotation)) {
          _tmpTextRotation = null;
        } else {
          _tmpTextRotation = _cursor.getDouble(_cursorIndexOfTextRotation);
        }
        final Double _tmpWidthFactor;
        if (_cursor.isNull(_cursorIndexOfWidthFactor)) {
          _tmpWidthFactor = null;
        } else {
          _tmpWidthFactor = _cursor.getDouble(_cursorIndexOfWidthFactor);
        }
        final Integer _tmpNHor;
        if (_cursor.isNull(_cursorIndexOfNHor)) {
          _tmpNHor = null;
        } else {
          _tmpNHor = _cursor.getInt(_cursorIndexOfNHor);
        }
        final Integer _tmpNVer;
        if (_cursor.isNull(_cursorIndexOfNVer)) {
          _tmpNVer = null;
        } else {
          _tmpNVer = _cursor.getInt(_cursorIndexOfNVer);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDataList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDataList);
        }
        // Decoded per row from that row's own dataList string.
        final List<SketchList> _tmpDataList = __sketchListConverters.stringToObject(_tmp);
        _item = new SketchList(_tmpTplId,_tmpFileId,_tmpFolderName,_tmpFileName,_tmpLayer,_tmpGraphicTypeCode,_tmpShowProperty,_tmpOriginal,_tmpColor,_tmpTextHeight,_tmpTextRotation,_tmpWidthFactor,_tmpNHor,_tmpNVer,_tmpDataList);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        // id is set before the item is added, so the list never holds an object without its stored
        // id.
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the whole table with no filter and no ordering. Rows come in whatever order SQLite
   * returns them, and an empty table yields an empty list.
   */
  @Override
  public List<SketchList> getItems() {
    final String _sql = "select * from sketch_list";
    // The query has no placeholders, so the holder is sized for zero arguments and nothing is
    // bound before it runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTplId = CursorUtil.getColumnIndexOrThrow(_cursor, "tplId");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfLayer = CursorUtil.getColumnIndexOrThrow(_cursor, "layer");
      final int _cursorIndexOfGraphicTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "graphicTypeCode");
      final int _cursorIndexOfShowProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "showProperty");
      final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "original");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfTextHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "textHeight");
      final int _cursorIndexOfTextRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "textRotation");
      final int _cursorIndexOfWidthFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "widthFactor");
      final int _cursorIndexOfNHor = CursorUtil.getColumnIndexOrThrow(_cursor, "nHor");
      final int _cursorIndexOfNVer = CursorUtil.getColumnIndexOrThrow(_cursor, "nVer");
      final int _cursorIndexOfDataList = CursorUtil.getColumnIndexOrThrow(_cursor, "dataList");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<SketchList> _result = new ArrayList<SketchList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SketchList _item;
        final String _tmpTplId;
        if (_cursor.isNull(_cursorIndexOfTplId)) {
          _tmpTplId = null;
        } else {
          _tmpTplId = _cursor.getString(_cursorIndexOfTplId);
        }
        final String _tmpFileId;
        if (_cursor.isNull(_cursorIndexOfFileId)) {
          _tmpFileId = null;
        } else {
          _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        }
        final String _tmpFolderName;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolderName = null;
        } else {
          _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpLayer;
        if (_cursor.isNull(_cursorIndexOfLayer)) {
          _tmpLayer = null;
        } else {
          _tmpLayer = _cursor.getString(_cursorIndexOfLayer);
        }
        final Integer _tmpGraphicTypeCode;
        if (_cursor.isNull(_cursorIndexOfGraphicTypeCode)) {
          _tmpGraphicTypeCode = null;
        } else {
          _tmpGraphicTypeCode = _cursor.getInt(_cursorIndexOfGraphicTypeCode);
        }
        final String _tmpShowProperty;
        if (_cursor.isNull(_cursorIndexOfShowProperty)) {
          _tmpShowProperty = null;
        } else {
          _tmpShowProperty = _cursor.getString(_cursorIndexOfShowProperty);
        }
        final String _tmpOriginal;
        if (_cursor.isNull(_cursorIndexOfOriginal)) {
          _tmpOriginal = null;
        } else {
          _tmpOriginal = _cursor.getString(_cursorIndexOfOriginal);
        }
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final Double _tmpTextHeight;
        if (_cursor.isNull(_cursorIndexOfTextHeight)) {
          _tmpTextHeight = null;
        } else {
          _tmpTextHeight = _cursor.getDouble(_cursorIndexOfTextHeight);
        }
        final Double _tmpTextRotation;
        if (_cursor.isNull(_cursorIndexOfTextRotation)) {
          _tmpTextRotation = null;
        } else {
          _tmpTextRotation = _cursor.getDouble(_cursorIndexOfTextRotation);
        }
        final Double _tmpWidthFactor;
        if (_cursor.isNull(_cursorIndexOfWidthFactor)) {
          _tmpWidthFactor = null;
        } else {
          _tmpWidthFactor = _cursor.getDouble(_cursorIndexOfWidthFactor);
        }
        final Integer _tmpNHor;
        if (_cursor.isNull(_cursorIndexOfNHor)) {
          _tmpNHor = null;
        } else {
          _tmpNHor = _cursor.getInt(_cursorIndexOfNHor);
        }
        final Integer _tmpNVer;
        if (_cursor.isNull(_cursorIndexOfNVer)) {
          _tmpNVer = null;
        } else {
          _tmpNVer = _cursor.getInt(_cursorIndexOfNVer);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDataList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDataList);
        }
        // Each row's nested list is converted from that row's string by the shared converter.
        final List<SketchList> _tmpDataList = __sketchListConverters.stringToObject(_tmp);
        _item = new SketchList(_tmpTplId,_tmpFileId,_tmpFolderName,_tmpFileName,_tmpLayer,_tmpGraphicTypeCode,_tmpShowProperty,_tmpOriginal,_tmpColor,_tmpTextHeight,_tmpTextRotation,_tmpWidthFactor,_tmpNHor,_tmpNVer,_tmpDataList);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        // Sets the stored id on the item before it is collected, as in getItemsWithTplId.
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query holder is released, on both normal return and
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty, immutable list: this DAO declares no converter classes that must be supplied
   * from outside, and the one converter it uses is built in its own field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
