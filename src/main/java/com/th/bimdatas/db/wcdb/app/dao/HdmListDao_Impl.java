/*
 * Stores and reads rows of the hdm_list SQLite table through Room, turning each row into an
 * HdmList object with twenty nullable fields and back. Writes go through three entity adapters
 * (insert-or-replace, delete by id, update by id) and two shared statements (delete all rows,
 * delete by prjId). Each write runs inside its own transaction, so a failing statement rolls back
 * the whole call. Reads borrow a pooled RoomSQLiteQuery, bind their arguments, run it with
 * DBUtil.query and copy each cursor row column by column into a new HdmList. They then close the
 * cursor and release the query in a finally block. The only shared state is the database handle
 * plus the adapters and statements built once in the constructor.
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

import com.th.bimdatas.db.wcdb.app.entity.HdmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implements the abstract queries of HdmListDao against the database passed to the constructor,
 * and wraps the inherited startTransaction(block) in a real database transaction.
 */
public final class HdmListDao_Impl extends HdmListDao {
  /**
   * Database handle used by every adapter, shared statement and query in this class. Each
   * transaction below begins and ends on it, so calls made while another transaction is open on
   * the same thread nest inside that transaction.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and its binding logic. The same adapter serves the
   * single-object insert and both list inserts.
   */
  private final EntityInsertionAdapter<HdmList> __insertionAdapterOfHdmList;

  /**
   * Deletes by the id column only. Every other field of the passed object is ignored when choosing
   * the row.
   */
  private final EntityDeletionOrUpdateAdapter<HdmList> __deletionAdapterOfHdmList;

  /**
   * Rewrites all twenty columns of the row whose id equals the object's id. It uses the same
   * column order and binding rules as the insertion adapter.
   */
  private final EntityDeletionOrUpdateAdapter<HdmList> __updateAdapterOfHdmList;

  /**
   * Reusable statement that empties the whole table. acquire and release let repeated calls share
   * one compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Reusable statement that deletes every row of one project. It has a single placeholder, bound
   * for each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteWithPrjId;

  /**
   * Only constructs the adapters and shared statements. Their SQL comes from createQuery and is
   * compiled when a statement is first acquired, not here.
   */
  public HdmListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHdmList = new EntityInsertionAdapter<HdmList>(__db) {
      @Override
      public String createQuery() {
        // The twenty column names in this order correspond to bind positions 1 to 20 in bind
        // below. Adding, removing or reordering a column means changing both places together. OR
        // REPLACE makes a row that clashes with an existing unique key replace the stored row
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `hdm_list` (`id`,`prjId`,`fileId`,`routeName`,`realMile`,`surfMile`,`data`,`layerCode`,`graphicTypeCode`,`showProperty`,`original`,`color`,`lineTуре`,`lineWidth`,`textHeight`,`textRotation`,`widthFactor`,`fontName`,`nHor`,`nVer`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HdmList value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPrjId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPrjId());
        }
        if (value.getFileId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFileId());
        }
        if (value.getRouteName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRouteName());
        }
        // realMile is a boxed Double. The null check comes first because unboxing a null Double
        // for bindDouble would throw a NullPointerException.
        if (value.getRealMile() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getRealMile());
        }
        if (value.getSurfMile() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getSurfMile());
        }
        if (value.getData() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getData());
        }
        if (value.getLayerCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLayerCode());
        }
        // graphicTypeCode is an Integer widened to long for bindLong. The queries read it back
        // with getInt.
        if (value.getGraphicTypeCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getGraphicTypeCode());
        }
        if (value.getShowProperty() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getShowProperty());
        }
        if (value.getOriginal() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOriginal());
        }
        if (value.getColor() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getColor());
        }
        if (value.getLineTуре() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLineTуре());
        }
        // lineWidth, textHeight, textRotation and widthFactor all follow the same rule: boxed
        // Doubles bound as REAL, or NULL when absent.
        if (value.getLineWidth() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getLineWidth());
        }
        if (value.getTextHeight() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getTextHeight());
        }
        if (value.getTextRotation() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getTextRotation());
        }
        if (value.getWidthFactor() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getWidthFactor());
        }
        if (value.getFontName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFontName());
        }
        // nHor and nVer are Integers bound as long values. A null value leaves the column NULL
        // rather than zero.
        if (value.getNHor() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getNHor());
        }
        if (value.getNVer() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getNVer());
        }
      }
    };
    this.__deletionAdapterOfHdmList = new EntityDeletionOrUpdateAdapter<HdmList>(__db) {
      @Override
      public String createQuery() {
        // Removes at most the rows whose id equals the bound value. The remaining fields of the
        // entity play no part.
        return "DELETE FROM `hdm_list` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HdmList value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfHdmList = new EntityDeletionOrUpdateAdapter<HdmList>(__db) {
      @Override
      public String createQuery() {
        // Has twenty-one placeholders: positions 1 to 20 feed the SET list in column order, and
        // position 21 feeds the WHERE id match. OR ABORT makes a constraint violation throw and
        // undo this statement.
        return "UPDATE OR ABORT `hdm_list` SET `id` = ?,`prjId` = ?,`fileId` = ?,`routeName` = ?,`realMile` = ?,`surfMile` = ?,`data` = ?,`layerCode` = ?,`graphicTypeCode` = ?,`showProperty` = ?,`original` = ?,`color` = ?,`lineTуре` = ?,`lineWidth` = ?,`textHeight` = ?,`textRotation` = ?,`widthFactor` = ?,`fontName` = ?,`nHor` = ?,`nVer` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HdmList value) {
        // Position 1 writes the id back into the id column, so the matched row keeps the same id
        // it was found by.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPrjId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPrjId());
        }
        if (value.getFileId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFileId());
        }
        if (value.getRouteName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRouteName());
        }
        if (value.getRealMile() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getRealMile());
        }
        if (value.getSurfMile() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getSurfMile());
        }
        if (value.getData() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getData());
        }
        if (value.getLayerCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLayerCode());
        }
        // Integer fields again go through bindLong, with NULL for an absent value, exactly as in
        // the insertion adapter.
        if (value.getGraphicTypeCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getGraphicTypeCode());
        }
        if (value.getShowProperty() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getShowProperty());
        }
        if (value.getOriginal() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOriginal());
        }
        if (value.getColor() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getColor());
        }
        if (value.getLineTуре() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLineTуре());
        }
        if (value.getLineWidth() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getLineWidth());
        }
        if (value.getTextHeight() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getTextHeight());
        }
        if (value.getTextRotation() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getTextRotation());
        }
        if (value.getWidthFactor() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getWidthFactor());
        }
        if (value.getFontName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFontName());
        }
        if (value.getNHor() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getNHor());
        }
        if (value.getNVer() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getNVer());
        }
        // The id is bound a second time for the WHERE clause. With a null id, the comparison id =
        // NULL matches no row, so the update changes nothing and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row of the table regardless of project or route.
        final String _query = "delete from hdm_list";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWithPrjId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on prjId only. Rows from every route of that project go together.
        final String _query = "delete from hdm_list where prjId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final HdmList entity) {
    // Room check made before blocking database work; it rejects calls made from inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHdmList.insert(entity);
      // Reached only if the insert did not throw. Without this mark, endTransaction in the finally
      // block rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void inserts(final List<? extends HdmList> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes its one compiled statement once per element, in list order.
      // A later element whose key clashes with an earlier one replaces it.
      __insertionAdapterOfHdmList.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertsInTransaction(final List<? extends HdmList> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHdmList.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final HdmList entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfHdmList.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletes(final List<? extends HdmList> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple rebinds the same delete statement for each element in turn.
      __deletionAdapterOfHdmList.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final HdmList entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint violation raised through OR ABORT escapes as an exception.
      // setTransactionSuccessful is then skipped and the finally block rolls back.
      __updateAdapterOfHdmList.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void startTransaction(final Function0<Unit> block) {
    __db.beginTransaction();
    try {
      // If the superclass call throws, setTransactionSuccessful is never reached. endTransaction
      // then rolls everything back, and the exception still propagates to the caller.
      super.startTransaction(block);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled DELETE statement. It is handed back only in the finally block,
    // after the transaction has ended.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows. That count is ignored here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing the statement after endTransaction returns it to the shared slot, so the next
      // call reuses it instead of compiling a new one.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteWithPrjId(final String pid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWithPrjId.acquire();
    int _argIndex = 1;
    // A null pid is bound as NULL, and prjId = NULL never matches. So a null pid deletes nothing,
    // including rows whose prjId is itself null.
    if (pid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pid);
    }
    // The argument is bound before the transaction starts. Only the execution itself runs inside
    // it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWithPrjId.release(_stmt);
    }
  }

  @Override
  public HdmList getItem(final String id) {
    final String _sql = "select * from hdm_list where id = ?";
    // Takes a pooled query object with one argument slot. It must be released after the cursor is
    // closed, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Passes false so the cursor is read directly rather than copied into memory first, and null
    // as the cancellation signal, so the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once per query rather than assumed. This keeps
      // reading correct whatever column order SELECT * returns. A missing column throws before any
      // row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "routeName");
      final int _cursorIndexOfRealMile = CursorUtil.getColumnIndexOrThrow(_cursor, "realMile");
      final int _cursorIndexOfSurfMile = CursorUtil.getColumnIndexOrThrow(_cursor, "surfMile");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfLayerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "layerCode");
      final int _cursorIndexOfGraphicTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "graphicTypeCode");
      final int _cursorIndexOfShowProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "showProperty");
      final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "original");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfLineTуре = CursorUtil.getColumnIndexOrThrow(_cursor, "lineTуре");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "lineWidth");
      final int _cursorIndexOfTextHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "textHeight");
      final int _cursorIndexOfTextRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "textRotation");
      final int _cursorIndexOfWidthFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "widthFactor");
      final int _cursorIndexOfFontName = CursorUtil.getColumnIndexOrThrow(_cursor, "fontName");
      final int _cursorIndexOfNHor = CursorUtil.getColumnIndexOrThrow(_cursor, "nHor");
      final int _cursorIndexOfNVer = CursorUtil.getColumnIndexOrThrow(_cursor, "nVer");
      final HdmList _result;
      // moveToFirst is false on an empty result, which yields null. If several rows matched, only
      // the first one returned would be used.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        final String _tmpFileId;
        if (_cursor.isNull(_cursorIndexOfFileId)) {
          _tmpFileId = null;
        } else {
          _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        }
        final String _tmpRouteName;
        if (_cursor.isNull(_cursorIndexOfRouteName)) {
          _tmpRouteName = null;
        } else {
          _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
        }
        // getDouble on a NULL column would give 0.0. The isNull test keeps an absent realMile as
        // null instead of a misleading zero.
        final Double _tmpRealMile;
        if (_cursor.isNull(_cursorIndexOfRealMile)) {
          _tmpRealMile = null;
        } else {
          _tmpRealMile = _cursor.getDouble(_cursorIndexOfRealMile);
        }
        final Double _tmpSurfMile;
        if (_cursor.isNull(_cursorIndexOfSurfMile)) {
          _tmpSurfMile = null;
        } else {
          _tmpSurfMile = _cursor.getDouble(_cursorIndexOfSurfMile);
        }
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final String _tmpLayerCode;
        if (_cursor.isNull(_cursorIndexOfLayerCode)) {
          _tmpLayerCode = null;
        } else {
          _tmpLayerCode = _cursor.getString(_cursorIndexOfLayerCode);
        }
        // getInt returns 0 for NULL, so the isNull test is what keeps an absent graphicTypeCode
        // distinct from a stored 0.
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
        final String _tmpLineTуре;
        if (_cursor.isNull(_cursorIndexOfLineTуре)) {
          _tmpLineTуре = null;
        } else {
          _tmpLineTуре = _cursor.getString(_cursorIndexOfLineTуре);
        }
        final Double _tmpLineWidth;
        if (_cursor.isNull(_cursorIndexOfLineWidth)) {
          _tmpLineWidth = null;
        } else {
          _tmpLineWidth = _cursor.getDouble(_cursorIndexOfLineWidth);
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
        final String _tmpFontName;
        if (_cursor.isNull(_cursorIndexOfFontName)) {
          _tmpFontName = null;
        } else {
          _tmpFontName = _cursor.getString(_cursorIndexOfFontName);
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
        // Passes the twenty values positionally in column order. This order must stay aligned with
        // the HdmList constructor's parameters, since swapping two values of the same type would
        // compile but store data in the wrong field.
        _result = new HdmList(_tmpId,_tmpPrjId,_tmpFileId,_tmpRouteName,_tmpRealMile,_tmpSurfMile,_tmpData,_tmpLayerCode,_tmpGraphicTypeCode,_tmpShowProperty,_tmpOriginal,_tmpColor,_tmpLineTуре,_tmpLineWidth,_tmpTextHeight,_tmpTextRotation,_tmpWidthFactor,_tmpFontName,_tmpNHor,_tmpNVer);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both resources are freed even if reading a column throws. The cursor closes first, then
      // the query returns to the pool for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HdmList> getItemsWithRouteName(final String routeName) {
    final String _sql = "select * from hdm_list where routeName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (routeName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, routeName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "routeName");
      final int _cursorIndexOfRealMile = CursorUtil.getColumnIndexOrThrow(_cursor, "realMile");
      final int _cursorIndexOfSurfMile = CursorUtil.getColumnIndexOrThrow(_cursor, "surfMile");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfLayerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "layerCode");
      final int _cursorIndexOfGraphicTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "graphicTypeCode");
      final int _cursorIndexOfShowProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "showProperty");
      final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "original");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfLineTуре = CursorUtil.getColumnIndexOrThrow(_cursor, "lineTуре");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "lineWidth");
      final int _cursorIndexOfTextHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "textHeight");
      final int _cursorIndexOfTextRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "textRotation");
      final int _cursorIndexOfWidthFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "widthFactor");
      final int _cursorIndexOfFontName = CursorUtil.getColumnIndexOrThrow(_cursor, "fontName");
      final int _cursorIndexOfNHor = CursorUtil.getColumnIndexOrThrow(_cursor, "nHor");
      final int _cursorIndexOfNVer = CursorUtil.getColumnIndexOrThrow(_cursor, "nVer");
      // The list is presized to the cursor's row count, so adding the rows does not grow it.
      final List<HdmList> _result = new ArrayList<HdmList>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // stops after the last.
      while (_cursor.moveToNext()) {
        final HdmList _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        final String _tmpFileId;
        if (_cursor.isNull(_cursorIndexOfFileId)) {
          _tmpFileId = null;
        } else {
          _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        }
        final String _tmpRouteName;
        if (_cursor.isNull(_cursorIndexOfRouteName)) {
          _tmpRouteName = null;
        } else {
          _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
        }
        final Double _tmpRealMile;
        if (_cursor.isNull(_cursorIndexOfRealMile)) {
          _tmpRealMile = null;
        } else {
          _tmpRealMile = _cursor.getDouble(_cursorIndexOfRealMile);
        }
        final Double _tmpSurfMile;
        if (_cursor.isNull(_cursorIndexOfSurfMile)) {
          _tmpSurfMile = null;
        } else {
          _tmpSurfMile = _cursor.getDouble(_cursorIndexOfSurfMile);
        }
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final String _tmpLayerCode;
        if (_cursor.isNull(_cursorIndexOfLayerCode)) {
          _tmpLayerCode = null;
        } else {
          _tmpLayerCode = _cursor.getString(_cursorIndexOfLayerCode);
        }
        final Integer _tmpGraphicTypeCode;
        if (_cursor.isNull(_cursorIndexOfGraphicTypeCode)) {
          _tmpGraphicTypeCode = null;
        } else {
          // Same null-preserving read as in getItem. A NULL graphicTypeCode stays null rather than
          // becoming 0.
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
        final String _tmpLineTуре;
        if (_cursor.isNull(_cursorIndexOfLineTуре)) {
          _tmpLineTуре = null;
        } else {
          _tmpLineTуре = _cursor.getString(_cursorIndexOfLineTуре);
        }
        final Double _tmpLineWidth;
        if (_cursor.isNull(_cursorIndexOfLineWidth)) {
          _tmpLineWidth = null;
        } else {
          _tmpLineWidth = _cursor.getDouble(_cursorIndexOfLineWidth);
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
        final String _tmpFontName;
        if (_cursor.isNull(_cursorIndexOfFontName)) {
          _tmpFontName = null;
        } else {
          _tmpFontName = _cursor.getString(_cursorIndexOfFontName);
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
        _item = new HdmList(_tmpId,_tmpPrjId,_tmpFileId,_tmpRouteName,_tmpRealMile,_tmpSurfMile,_tmpData,_tmpLayerCode,_tmpGraphicTypeCode,_tmpShowProperty,_tmpOriginal,_tmpColor,_tmpLineTуре,_tmpLineWidth,_tmpTextHeight,_tmpTextRotation,_tmpWidthFactor,_tmpFontName,_tmpNHor,_tmpNVer);
        // Rows are appended in the order the cursor returns them. No ORDER BY is given, so that
        // order is whatever SQLite produces.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public HdmList getItemWithFileId(final String id) {
    final String _sql = "select * from hdm_list where fileId = ?";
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
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "routeName");
      final int _cursorIndexOfRealMile = CursorUtil.getColumnIndexOrThrow(_cursor, "realMile");
      final int _cursorIndexOfSurfMile = CursorUtil.getColumnIndexOrThrow(_cursor, "surfMile");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfLayerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "layerCode");
      final int _cursorIndexOfGraphicTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "graphicTypeCode");
      final int _cursorIndexOfShowProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "showProperty");
      final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "original");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfLineTуре = CursorUtil.getColumnIndexOrThrow(_cursor, "lineTуре");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "lineWidth");
      final int _cursorIndexOfTextHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "textHeight");
      final int _cursorIndexOfTextRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "textRotation");
      final int _cursorIndexOfWidthFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "widthFactor");
      final int _cursorIndexOfFontName = CursorUtil.getColumnIndexOrThrow(_cursor, "fontName");
      final int _cursorIndexOfNHor = CursorUtil.getColumnIndexOrThrow(_cursor, "nHor");
      final int _cursorIndexOfNVer = CursorUtil.getColumnIndexOrThrow(_cursor, "nVer");
      final HdmList _result;
      // With no ORDER BY, which of several rows sharing a fileId comes first is not fixed by the
      // query.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        final String _tmpFileId;
        if (_cursor.isNull(_cursorIndexOfFileId)) {
          _tmpFileId = null;
        } else {
          _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        }
        final String _tmpRouteName;
        if (_cursor.isNull(_cursorIndexOfRouteName)) {
          _tmpRouteName = null;
        } else {
          _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
        }
        final Double _tmpRealMile;
        if (_cursor.isNull(_cursorIndexOfRealMile)) {
          _tmpRealMile = null;
        } else {
          _tmpRealMile = _cursor.getDouble(_cursorIndexOfRealMile);
        }
        final Double _tmpSurfMile;
        if (_cursor.isNull(_cursorIndexOfSurfMile)) {
          _tmpSurfMile = null;
        } else {
          _tmpSurfMile = _cursor.getDouble(_cursorIndexOfSurfMile);
        }
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final String _tmpLayerCode;
        if (_cursor.isNull(_cursorIndexOfLayerCode)) {
          _tmpLayerCode = null;
        } else {
          _tmpLayerCode = _cursor.getString(_cursorIndexOfLayerCode);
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
        final String _tmpLineTуре;
        if (_cursor.isNull(_cursorIndexOfLineTуре)) {
          _tmpLineTуре = null;
        } else {
          _tmpLineTуре = _cursor.getString(_cursorIndexOfLineTуре);
        }
        final Double _tmpLineWidth;
        if (_cursor.isNull(_cursorIndexOfLineWidth)) {
          _tmpLineWidth = null;
        } else {
          _tmpLineWidth = _cursor.getDouble(_cursorIndexOfLineWidth);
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
        final String _tmpFontName;
        if (_cursor.isNull(_cursorIndexOfFontName)) {
          _tmpFontName = null;
        } else {
          _tmpFontName = _cursor.getString(_cursorIndexOfFontName);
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
        _result = new HdmList(_tmpId,_tmpPrjId,_tmpFileId,_tmpRouteName,_tmpRealMile,_tmpSurfMile,_tmpData,_tmpLayerCode,_tmpGraphicTypeCode,_tmpShowProperty,_tmpOriginal,_tmpColor,_tmpLineTуре,_tmpLineWidth,_tmpTextHeight,_tmpTextRotation,_tmpWidthFactor,_tmpFontName,_tmpNHor,_tmpNVer);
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
  public List<HdmList> getItemsWithPrjId(final String pid) {
    final String _sql = "select * from hdm_list where prjId = ?";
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
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "routeName");
      final int _cursorIndexOfRealMile = CursorUtil.getColumnIndexOrThrow(_cursor, "realMile");
      final int _cursorIndexOfSurfMile = CursorUtil.getColumnIndexOrThrow(_cursor, "surfMile");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfLayerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "layerCode");
      final int _cursorIndexOfGraphicTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "graphicTypeCode");
      final int _cursorIndexOfShowProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "showProperty");
      final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "original");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfLineTуре = CursorUtil.getColumnIndexOrThrow(_cursor, "lineTуре");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "lineWidth");
      final int _cursorIndexOfTextHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "textHeight");
      final int _cursorIndexOfTextRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "textRotation");
      final int _cursorIndexOfWidthFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "widthFactor");
      final int _cursorIndexOfFontName = CursorUtil.getColumnIndexOrThrow(_cursor, "fontName");
      final int _cursorIndexOfNHor = CursorUtil.getColumnIndexOrThrow(_cursor, "nHor");
      final int _cursorIndexOfNVer = CursorUtil.getColumnIndexOrThrow(_cursor, "nVer");
      // Presized from the cursor count. A project with no rows returns an empty list, never null.
      final List<HdmList> _result = new ArrayList<HdmList>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HdmList _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        final String _tmpFileId;
        if (_cursor.isNull(_cursorIndexOfFileId)) {
          _tmpFileId = null;
        } else {
          _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        }
        final String _tmpRouteName;
        if (_cursor.isNull(_cursorIndexOfRouteName)) {
          _tmpRouteName = null;
        } else {
          _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
        }
        final Double _tmpRealMile;
        if (_cursor.isNull(_cursorIndexOfRealMile)) {
          _tmpRealMile = null;
        } else {
          _tmpRealMile = _cursor.getDouble(_cursorIndexOfRealMile);
        }
        final Double _tmpSurfMile;
        if (_cursor.isNull(_cursorIndexOfSurfMile)) {
          _tmpSurfMile = null;
        } else {
          _tmpSurfMile = _cursor.getDouble(_cursorIndexOfSurfMile);
        }
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final String _tmpLayerCode;
        if (_cursor.isNull(_cursorIndexOfLayerCode)) {
          _tmpLayerCode = null;
        } else {
          _tmpLayerCode = _cursor.getString(_cursorIndexOfLayerCode);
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
        final String _tmpLineTуре;
        if (_cursor.isNull(_cursorIndexOfLineTуре)) {
          _tmpLineTуре = null;
        } else {
          _tmpLineTуре = _cursor.getString(_cursorIndexOfLineTуре);
        }
        final Double _tmpLineWidth;
        if (_cursor.isNull(_cursorIndexOfLineWidth)) {
          _tmpLineWidth = null;
        } else {
          _tmpLineWidth = _cursor.getDouble(_cursorIndexOfLineWidth);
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
        final String _tmpFontName;
        if (_cursor.isNull(_cursorIndexOfFontName)) {
          _tmpFontName = null;
        } else {
          _tmpFontName = _cursor.getString(_cursorIndexOfFontName);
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
        // Each row becomes a fresh HdmList, so the returned objects are independent of the cursor,
        // which is closed afterwards.
        _item = new HdmList(_tmpId,_tmpPrjId,_tmpFileId,_tmpRouteName,_tmpRealMile,_tmpSurfMile,_tmpData,_tmpLayerCode,_tmpGraphicTypeCode,_tmpShowProperty,_tmpOriginal,_tmpColor,_tmpLineTуре,_tmpLineWidth,_tmpTextHeight,_tmpTextRotation,_tmpWidthFactor,_tmpFontName,_tmpNHor,_tmpNVer);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HdmList> getItemsWithPrjId(final String pid, final String routeName, final double mile,
      final int num) {
    // The subquery orders the route's non-null surfMile values by distance from the bound mile.
    // Because SQLite takes the first row of a scalar subquery, the outer match uses the single
    // nearest value. Example: values 10.0, 12.5 and 15.0 with mile 12.0 give distances 2.0, 0.5
    // and 3.0, so rows with surfMile 12.5 are returned. With a tie, such as 11.0 and 13.0 for mile
    // 12.0, which value comes first is not specified.
    final String _sql = "select * from hdm_list where prjId = ? and routeName = ? and surfMile = (select surfMile from hdm_list where prjId = ? and routeName = ? and surfMile is not null order by abs(surfMile - ?) limit ?) limit ?";
    // Seven placeholders: pid and routeName for the outer filter, the same two again for the
    // subquery, then mile, then num for each of the two LIMIT clauses.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    if (pid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pid);
    }
    _argIndex = 2;
    if (routeName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, routeName);
    }
    _argIndex = 3;
    // The subquery needs its own copies of pid and routeName at positions 3 and 4. The outer pair
    // does not carry into it.
    if (pid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pid);
    }
    _argIndex = 4;
    if (routeName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, routeName);
    }
    _argIndex = 5;
    // mile is a primitive double, so it is always bound. There is no null branch as there is for
    // the string arguments.
    _statement.bindDouble(_argIndex, mile);
    _argIndex = 6;
    // num limits the subquery. If num is 0 the subquery is empty, its value is NULL, surfMile =
    // NULL matches nothing, and the method returns an empty list. A negative LIMIT means no limit
    // in SQLite.
    _statement.bindLong(_argIndex, num);
    _argIndex = 7;
    // The same num caps the outer result. For example, num 2 with five rows at the nearest
    // surfMile returns only two of them.
    _statement.bindLong(_argIndex, num);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "routeName");
      final int _cursorIndexOfRealMile = CursorUtil.getColumnIndexOrThrow(_cursor, "realMile");
      final int _cursorIndexOfSurfMile = CursorUtil.getColumnIndexOrThrow(_cursor, "surfMile");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfLayerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "layerCode");
      final int _cursorIndexOfGraphicTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "graphicTypeCode");
      final int _cursorIndexOfShowProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "showProperty");
      final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "original");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfLineTуре = CursorUtil.getColumnIndexOrThrow(_cursor, "lineTуре");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "lineWidth");
      final int _cursorIndexOfTextHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "textHeight");
      final int _cursorIndexOfTextRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "textRotation");
      final int _cursorIndexOfWidthFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "widthFactor");
      final int _cursorIndexOfFontName = CursorUtil.getColumnIndexOrThrow(_cursor, "fontName");
      final int _cursorIndexOfNHor = CursorUtil.getColumnIndexOrThrow(_cursor, "nHor");
      final int _cursorIndexOfNVer = CursorUtil.getColumnIndexOrThrow(_cursor, "nVer");
      // If the route has no non-null surfMile at all, the subquery yields NULL, nothing matches,
      // and this list stays empty.
      final List<HdmList> _result = new ArrayList<HdmList>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HdmList _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        final String _tmpFileId;
        if (_cursor.isNull(_cursorIndexOfFileId)) {
          _tmpFileId = null;
        } else {
          _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        }
        final String _tmpRouteName;
        if (_cursor.isNull(_cursorIndexOfRouteName)) {
          _tmpRouteName = null;
        } else {
          _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
        }
        final Double _tmpRealMile;
        if (_cursor.isNull(_cursorIndexOfRealMile)) {
          _tmpRealMile = null;
        } else {
          _tmpRealMile = _cursor.getDouble(_cursorIndexOfRealMile);
        }
        final Double _tmpSurfMile;
        if (_cursor.isNull(_cursorIndexOfSurfMile)) {
          _tmpSurfMile = null;
        } else {
          // surfMile is never null in returned rows, since the outer comparison only matches a
          // value produced by the subquery, which excludes nulls. The isNull check still guards
          // the read.
          _tmpSurfMile = _cursor.getDouble(_cursorIndexOfSurfMile);
        }
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final String _tmpLayerCode;
        if (_cursor.isNull(_cursorIndexOfLayerCode)) {
          _tmpLayerCode = null;
        } else {
          _tmpLayerCode = _cursor.getString(_cursorIndexOfLayerCode);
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
        final String _tmpLineTуре;
        if (_cursor.isNull(_cursorIndexOfLineTуре)) {
          _tmpLineTуре = null;
        } else {
          _tmpLineTуре = _cursor.getString(_cursorIndexOfLineTуре);
        }
        final Double _tmpLineWidth;
        if (_cursor.isNull(_cursorIndexOfLineWidth)) {
          _tmpLineWidth = null;
        } else {
          _tmpLineWidth = _cursor.getDouble(_cursorIndexOfLineWidth);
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
        final String _tmpFontName;
        if (_cursor.isNull(_cursorIndexOfFontName)) {
          _tmpFontName = null;
        } else {
          _tmpFontName = _cursor.getString(_cursorIndexOfFontName);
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
        // Builds the full object for each matching row, same as in the other full-row queries.
        _item = new HdmList(_tmpId,_tmpPrjId,_tmpFileId,_tmpRouteName,_tmpRealMile,_tmpSurfMile,_tmpData,_tmpLayerCode,_tmpGraphicTypeCode,_tmpShowProperty,_tmpOriginal,_tmpColor,_tmpLineTуре,_tmpLineWidth,_tmpTextHeight,_tmpTextRotation,_tmpWidthFactor,_tmpFontName,_tmpNHor,_tmpNVer);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer getCountWithPrjId(final String pid) {
    final String _sql = "select count(*) from hdm_list where prjId = ?";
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
      final Integer _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        // Index 0 is the count column, the only one selected. It is read by position because the
        // column has no name to look up.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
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
  public List<HdmList> getHDMNameList(final String pid) {
    final String _sql = "select id, prjId, routeName from hdm_list where prjId = ? group by routeName";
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
      // One list entry per group, not per stored row. A project with three routes over forty rows
      // yields three entries.
      final List<HdmList> _result = new ArrayList<HdmList>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HdmList _item;
        final String _tmpId;
        // Columns are read by position 0, 1 and 2, matching the order of the select list. Changing
        // the select list means changing these indexes too.
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(0);
        }
        final String _tmpPrjId;
        if (_cursor.isNull(1)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(1);
        }
        // fileId and every field after routeName are not selected, so they are set to null.
        // Callers get partial objects and must not treat those nulls as stored values.
        final String _tmpFileId = null;
        final String _tmpRouteName;
        if (_cursor.isNull(2)) {
          _tmpRouteName = null;
        } else {
          _tmpRouteName = _cursor.getString(2);
        }
        final Double _tmpRealMile = null;
        final Double _tmpSurfMile = null;
        final String _tmpData = null;
        final String _tmpLayerCode = null;
        final Integer _tmpGraphicTypeCode = null;
        final String _tmpShowProperty = null;
        final String _tmpOriginal = null;
        final String _tmpColor = null;
        final String _tmpLineTуре = null;
        final Double _tmpLineWidth = null;
        final Double _tmpTextHeight = null;
        final Double _tmpTextRotation = null;
        final Double _tmpWidthFactor = null;
        final String _tmpFontName = null;
        final Integer _tmpNHor = null;
        final Integer _tmpNVer = null;
        // The partial object goes through the same twenty-argument constructor, with nulls in the
        // unselected positions.
        _item = new HdmList(_tmpId,_tmpPrjId,_tmpFileId,_tmpRouteName,_tmpRealMile,_tmpSurfMile,_tmpData,_tmpLayerCode,_tmpGraphicTypeCode,_tmpShowProperty,_tmpOriginal,_tmpColor,_tmpLineTуре,_tmpLineWidth,_tmpTextHeight,_tmpTextRotation,_tmpWidthFactor,_tmpFontName,_tmpNHor,_tmpNVer);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HdmList> getItems() {
    final String _sql = "select * from hdm_list";
    // Zero argument slots, since the SQL has no placeholders. The query is still acquired from the
    // pool and released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "routeName");
      final int _cursorIndexOfRealMile = CursorUtil.getColumnIndexOrThrow(_cursor, "realMile");
      final int _cursorIndexOfSurfMile = CursorUtil.getColumnIndexOrThrow(_cursor, "surfMile");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfLayerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "layerCode");
      final int _cursorIndexOfGraphicTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "graphicTypeCode");
      final int _cursorIndexOfShowProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "showProperty");
      final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "original");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfLineTуре = CursorUtil.getColumnIndexOrThrow(_cursor, "lineTуре");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "lineWidth");
      final int _cursorIndexOfTextHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "textHeight");
      final int _cursorIndexOfTextRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "textRotation");
      final int _cursorIndexOfWidthFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "widthFactor");
      final int _cursorIndexOfFontName = CursorUtil.getColumnIndexOrThrow(_cursor, "fontName");
      final int _cursorIndexOfNHor = CursorUtil.getColumnIndexOrThrow(_cursor, "nHor");
      final int _cursorIndexOfNVer = CursorUtil.getColumnIndexOrThrow(_cursor, "nVer");
      // The whole table is loaded into memory at once, one HdmList per row, before the method
      // returns.
      final List<HdmList> _result = new ArrayList<HdmList>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HdmList _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        final String _tmpFileId;
        if (_cursor.isNull(_cursorIndexOfFileId)) {
          _tmpFileId = null;
        } else {
          _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        }
        final String _tmpRouteName;
        if (_cursor.isNull(_cursorIndexOfRouteName)) {
          _tmpRouteName = null;
        } else {
          _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
        }
        final Double _tmpRealMile;
        if (_cursor.isNull(_cursorIndexOfRealMile)) {
          _tmpRealMile = null;
        } else {
          _tmpRealMile = _cursor.getDouble(_cursorIndexOfRealMile);
        }
        final Double _tmpSurfMile;
        if (_cursor.isNull(_cursorIndexOfSurfMile)) {
          _tmpSurfMile = null;
        } else {
          _tmpSurfMile = _cursor.getDouble(_cursorIndexOfSurfMile);
        }
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final String _tmpLayerCode;
        if (_cursor.isNull(_cursorIndexOfLayerCode)) {
          _tmpLayerCode = null;
        } else {
          _tmpLayerCode = _cursor.getString(_cursorIndexOfLayerCode);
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
        final String _tmpLineTуре;
        if (_cursor.isNull(_cursorIndexOfLineTуре)) {
          _tmpLineTуре = null;
        } else {
          _tmpLineTуре = _cursor.getString(_cursorIndexOfLineTуре);
        }
        final Double _tmpLineWidth;
        if (_cursor.isNull(_cursorIndexOfLineWidth)) {
          _tmpLineWidth = null;
        } else {
          _tmpLineWidth = _cursor.getDouble(_cursorIndexOfLineWidth);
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
        final String _tmpFontName;
        if (_cursor.isNull(_cursorIndexOfFontName)) {
          _tmpFontName = null;
        } else {
          _tmpFontName = _cursor.getString(_cursorIndexOfFontName);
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
        // Each row maps through the same null-preserving reads as the filtered queries, so absent
        // numeric fields stay null rather than 0 or 0.0.
        _item = new HdmList(_tmpId,_tmpPrjId,_tmpFileId,_tmpRouteName,_tmpRealMile,_tmpSurfMile,_tmpData,_tmpLayerCode,_tmpGraphicTypeCode,_tmpShowProperty,_tmpOriginal,_tmpColor,_tmpLineTуре,_tmpLineWidth,_tmpTextHeight,_tmpTextRotation,_tmpWidthFactor,_tmpFontName,_tmpNHor,_tmpNVer);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps directly to a String, Double or Integer field,
   * so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
