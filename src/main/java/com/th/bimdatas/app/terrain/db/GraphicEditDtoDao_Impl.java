/*
 * Stores and reads GraphicEditDto rows in the `graphic_edit_dto` table through Room, behind the
 * GraphicEditDtoDao contract. Whole-entity writes go through three adapters that bind an entity's
 * fields to a fixed INSERT, DELETE or UPDATE statement. Filtered deletes reuse two shared
 * statements. Reads bind their arguments to a pooled query and copy each cursor row into a new
 * GraphicEditDto. Every method works on the single RoomDatabase given to the constructor, and
 * every write runs in its own transaction, which commits only if the statement returns without
 * throwing.
 */
package com.th.bimdatas.app.terrain.db;

import android.database.Cursor;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class GraphicEditDtoDao_Impl extends GraphicEditDtoDao {
  // The database that every method runs its transactions and queries on; it is also handed to each
  // adapter and shared statement so they compile their SQL against it.
  private final RoomDatabase __db;

  // Writes whole entities with INSERT OR REPLACE, so a new row that clashes with an existing row
  // on a unique key replaces it instead of failing.
  private final EntityInsertionAdapter<GraphicEditDto> __insertionAdapterOfGraphicEditDto;

  // Deletes one row per entity, matched only by rid; the entity's other fields play no part.
  private final EntityDeletionOrUpdateAdapter<GraphicEditDto> __deletionAdapterOfGraphicEditDto;

  // Rewrites all ten columns of the row whose rid equals the entity's rid, with OR ABORT so a
  // constraint violation cancels the statement instead of replacing rows.
  private final EntityDeletionOrUpdateAdapter<GraphicEditDto> __updateAdapterOfGraphicEditDto;

  // Deletes every row matching a project, layer and file name; acquired and released around each
  // call to the three-argument delete.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Deletes every row of one project; used only by the single-argument delete.
  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  // Only wires each adapter and shared statement to the database and supplies its SQL through
  // createQuery; nothing is run against the database here.
  public GraphicEditDtoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGraphicEditDto = new EntityInsertionAdapter<GraphicEditDto>(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is wrapped in nullif(?, 0), so a rid of 0 is stored as NULL and
        // the database chooses the value, while any other rid is written as given: rid 0 gives
        // NULL, rid 7 gives 7.
        return "INSERT OR REPLACE INTO `graphic_edit_dto` (`rid`,`chgLonlatWkt`,`color`,`fileName`,`graphicId`,`id`,`layer`,`prjId`,`udid`,`opt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GraphicEditDto value) {
        // rid comes from a primitive getter, so it always binds as a number and never as NULL.
        stmt.bindLong(1, value.getRid());
        // Placeholders 2 to 10 follow the column list of the INSERT exactly. Any nullable string
        // is bound as SQL NULL when absent, because bindString cannot take a null. Reordering
        // these binds without the column list would write values into the wrong columns.
        if (value.getChgLonlatWkt() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChgLonlatWkt());
        }
        if (value.getColor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getColor());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFileName());
        }
        if (value.getGraphicId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGraphicId());
        }
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
        if (value.getLayer() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLayer());
        }
        if (value.getPrjId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPrjId());
        }
        if (value.getUdid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUdid());
        }
        // opt is a nullable Integer: NULL when missing, otherwise widened to a long for binding.
        if (value.getOpt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getOpt());
        }
      }
    };
    this.__deletionAdapterOfGraphicEditDto = new EntityDeletionOrUpdateAdapter<GraphicEditDto>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `graphic_edit_dto` WHERE `rid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GraphicEditDto value) {
        // Only the key is bound, because the DELETE filters on rid alone.
        stmt.bindLong(1, value.getRid());
      }
    };
    this.__updateAdapterOfGraphicEditDto = new EntityDeletionOrUpdateAdapter<GraphicEditDto>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `graphic_edit_dto` SET `rid` = ?,`chgLonlatWkt` = ?,`color` = ?,`fileName` = ?,`graphicId` = ?,`id` = ?,`layer` = ?,`prjId` = ?,`udid` = ?,`opt` = ? WHERE `rid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GraphicEditDto value) {
        // Binds the new values for the SET clause in column order, with rid first.
        stmt.bindLong(1, value.getRid());
        if (value.getChgLonlatWkt() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChgLonlatWkt());
        }
        if (value.getColor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getColor());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFileName());
        }
        if (value.getGraphicId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGraphicId());
        }
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
        if (value.getLayer() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLayer());
        }
        if (value.getPrjId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPrjId());
        }
        if (value.getUdid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUdid());
        }
        if (value.getOpt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getOpt());
        }
        // The WHERE placeholder gets the same rid as the SET clause, so an update never moves a
        // row to another key. An entity whose rid matches no row changes nothing and raises no
        // error.
        stmt.bindLong(11, value.getRid());
      }
    };
    // Parameter order is prjId, layer, fileName, and the three-argument delete binds its arguments
    // in that order.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from graphic_edit_dto where prjId = ? and layer = ? and fileName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row of the project whatever its layer or file name.
        final String _query = "delete from graphic_edit_dto where prjId = ?";
        return _query;
      }
    };
  }

  // Checks that the call is not made from inside a suspending Room transaction, then writes the
  // single entity inside its own transaction. If the insert throws, setTransactionSuccessful is
  // skipped, so endTransaction rolls the write back.
  @Override
  public void insert(final GraphicEditDto entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGraphicEditDto.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list in one transaction, so one failing row rolls back all rows written
  // before it. An empty list writes nothing but still opens and commits a transaction.
  @Override
  public void inserts(final List<? extends GraphicEditDto> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGraphicEditDto.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The body is the same as inserts: the list is written in one transaction that commits only if
  // every row succeeds.
  @Override
  public void insertsInTransaction(final List<? extends GraphicEditDto> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGraphicEditDto.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose rid matches the entity; the number of rows removed is not returned to
  // the caller.
  @Override
  public void delete(final GraphicEditDto entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGraphicEditDto.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each entity's row by rid inside one transaction, so either all of the deletions take
  // effect or, if one throws, none do.
  @Override
  public void deletes(final List<? extends GraphicEditDto> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGraphicEditDto.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the row with the entity's rid in its own transaction; the count of changed rows is
  // dropped.
  @Override
  public void update(final GraphicEditDto entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfGraphicEditDto.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Whatever the parent implementation does with block runs inside this database transaction. It
  // commits only if that call returns normally; an exception leaves the transaction unmarked, and
  // endTransaction rolls it back. Writes made by this DAO during the call open nested transactions
  // on the same database, so they commit or roll back together with this one.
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

  @Override
  public void delete(final String prjId, final String layerCode, final String layerGroup) {
    __db.assertNotSuspendingTransaction();
    // Borrows the compiled statement held by the shared field; it must be given back by release in
    // the finally block, or the shared statement cannot be reused cleanly.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (prjId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, prjId);
    }
    _argIndex = 2;
    if (layerCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, layerCode);
    }
    _argIndex = 3;
    if (layerGroup == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, layerGroup);
    }
    // Binding happens before the transaction, so only the execution itself is covered by it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after endTransaction, so the statement is returned whether the delete
      // succeeded or threw.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void delete(final String prjId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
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
      // Gives the borrowed statement back after the transaction ends, even when the delete threw.
      __preparedStmtOfDelete_1.release(_stmt);
    }
  }

  @Override
  public GraphicEditDto getItem(final String graphicId) {
    final String _sql = "select * from graphic_edit_dto where graphicId = ?";
    // Takes a pooled query object sized for one argument; release in the finally block returns it
    // to the pool after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (graphicId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, graphicId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before any row is read, and a missing column
      // throws at this point rather than while a row is being copied.
      final int _cursorIndexOfRid = CursorUtil.getColumnIndexOrThrow(_cursor, "rid");
      final int _cursorIndexOfChgLonlatWkt = CursorUtil.getColumnIndexOrThrow(_cursor, "chgLonlatWkt");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfGraphicId = CursorUtil.getColumnIndexOrThrow(_cursor, "graphicId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLayer = CursorUtil.getColumnIndexOrThrow(_cursor, "layer");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfUdid = CursorUtil.getColumnIndexOrThrow(_cursor, "udid");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final GraphicEditDto _result;
      // Only the first row is read; moveToFirst returns false on an empty result, which leads to
      // the null return below.
      if(_cursor.moveToFirst()) {
        final int _tmpRid;
        // rid is read back as an int, though the adapters bind it as a long.
        _tmpRid = _cursor.getInt(_cursorIndexOfRid);
        final String _tmpChgLonlatWkt;
        if (_cursor.isNull(_cursorIndexOfChgLonlatWkt)) {
          _tmpChgLonlatWkt = null;
        } else {
          _tmpChgLonlatWkt = _cursor.getString(_cursorIndexOfChgLonlatWkt);
        }
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpGraphicId;
        if (_cursor.isNull(_cursorIndexOfGraphicId)) {
          _tmpGraphicId = null;
        } else {
          _tmpGraphicId = _cursor.getString(_cursorIndexOfGraphicId);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpLayer;
        if (_cursor.isNull(_cursorIndexOfLayer)) {
          _tmpLayer = null;
        } else {
          _tmpLayer = _cursor.getString(_cursorIndexOfLayer);
        }
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        final String _tmpUdid;
        if (_cursor.isNull(_cursorIndexOfUdid)) {
          _tmpUdid = null;
        } else {
          _tmpUdid = _cursor.getString(_cursorIndexOfUdid);
        }
        // opt keeps the difference between NULL and 0 by using Integer and checking isNull first.
        final Integer _tmpOpt;
        if (_cursor.isNull(_cursorIndexOfOpt)) {
          _tmpOpt = null;
        } else {
          _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
        }
        // The constructor arguments follow the table's column order: rid, chgLonlatWkt, color,
        // fileName, graphicId, id, layer, prjId, udid, opt.
        _result = new GraphicEditDto(_tmpRid,_tmpChgLonlatWkt,_tmpColor,_tmpFileName,_tmpGraphicId,_tmpId,_tmpLayer,_tmpPrjId,_tmpUdid,_tmpOpt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, and both happen whether reading
      // succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public GraphicEditDto getItemByUdid(final String udid) {
    final String _sql = "select * from graphic_edit_dto where udid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (udid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, udid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRid = CursorUtil.getColumnIndexOrThrow(_cursor, "rid");
      final int _cursorIndexOfChgLonlatWkt = CursorUtil.getColumnIndexOrThrow(_cursor, "chgLonlatWkt");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfGraphicId = CursorUtil.getColumnIndexOrThrow(_cursor, "graphicId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLayer = CursorUtil.getColumnIndexOrThrow(_cursor, "layer");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfUdid = CursorUtil.getColumnIndexOrThrow(_cursor, "udid");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final GraphicEditDto _result;
      // An empty result falls through to null instead of throwing.
      if(_cursor.moveToFirst()) {
        final int _tmpRid;
        _tmpRid = _cursor.getInt(_cursorIndexOfRid);
        final String _tmpChgLonlatWkt;
        if (_cursor.isNull(_cursorIndexOfChgLonlatWkt)) {
          _tmpChgLonlatWkt = null;
        } else {
          _tmpChgLonlatWkt = _cursor.getString(_cursorIndexOfChgLonlatWkt);
        }
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpGraphicId;
        if (_cursor.isNull(_cursorIndexOfGraphicId)) {
          _tmpGraphicId = null;
        } else {
          _tmpGraphicId = _cursor.getString(_cursorIndexOfGraphicId);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpLayer;
        if (_cursor.isNull(_cursorIndexOfLayer)) {
          _tmpLayer = null;
        } else {
          _tmpLayer = _cursor.getString(_cursorIndexOfLayer);
        }
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        final String _tmpUdid;
        if (_cursor.isNull(_cursorIndexOfUdid)) {
          _tmpUdid = null;
        } else {
          _tmpUdid = _cursor.getString(_cursorIndexOfUdid);
        }
        final Integer _tmpOpt;
        if (_cursor.isNull(_cursorIndexOfOpt)) {
          _tmpOpt = null;
        } else {
          _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
        }
        _result = new GraphicEditDto(_tmpRid,_tmpChgLonlatWkt,_tmpColor,_tmpFileName,_tmpGraphicId,_tmpId,_tmpLayer,_tmpPrjId,_tmpUdid,_tmpOpt);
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
  public List<GraphicEditDto> getItems(final String prjId, final String layerCode, final String layerGroup,
      final int limit, final int offset) {
    final String _sql = "select * from graphic_edit_dto where prjId = ? and layer = ? and fileName = ? limit ? offset ?";
    // Five arguments: the three filters followed by limit and offset, in the order of the
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (prjId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prjId);
    }
    _argIndex = 2;
    if (layerCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, layerCode);
    }
    _argIndex = 3;
    if (layerGroup == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, layerGroup);
    }
    _argIndex = 4;
    // limit and offset are ints widened to long for binding.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 5;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRid = CursorUtil.getColumnIndexOrThrow(_cursor, "rid");
      final int _cursorIndexOfChgLonlatWkt = CursorUtil.getColumnIndexOrThrow(_cursor, "chgLonlatWkt");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfGraphicId = CursorUtil.getColumnIndexOrThrow(_cursor, "graphicId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLayer = CursorUtil.getColumnIndexOrThrow(_cursor, "layer");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfUdid = CursorUtil.getColumnIndexOrThrow(_cursor, "udid");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      // The list is sized to the cursor's row count, so adding the rows never grows it. A query
      // with no match returns an empty list, never null.
      final List<GraphicEditDto> _result = new ArrayList<GraphicEditDto>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances and tests for the end,
      // reading each row exactly once.
      while(_cursor.moveToNext()) {
        final GraphicEditDto _item;
        final int _tmpRid;
        _tmpRid = _cursor.getInt(_cursorIndexOfRid);
        final String _tmpChgLonlatWkt;
        if (_cursor.isNull(_cursorIndexOfChgLonlatWkt)) {
          _tmpChgLonlatWkt = null;
        } else {
          _tmpChgLonlatWkt = _cursor.getString(_cursorIndexOfChgLonlatWkt);
        }
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpGraphicId;
        if (_cursor.isNull(_cursorIndexOfGraphicId)) {
          _tmpGraphicId = null;
        } else {
          _tmpGraphicId = _cursor.getString(_cursorIndexOfGraphicId);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpLayer;
        if (_cursor.isNull(_cursorIndexOfLayer)) {
          _tmpLayer = null;
        } else {
          _tmpLayer = _cursor.getString(_cursorIndexOfLayer);
        }
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        final String _tmpUdid;
        if (_cursor.isNull(_cursorIndexOfUdid)) {
          _tmpUdid = null;
        } else {
          _tmpUdid = _cursor.getString(_cursorIndexOfUdid);
        }
        final Integer _tmpOpt;
        if (_cursor.isNull(_cursorIndexOfOpt)) {
          _tmpOpt = null;
        } else {
          _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
        }
        // Each row gets its own new GraphicEditDto; no instance is reused across rows.
        _item = new GraphicEditDto(_tmpRid,_tmpChgLonlatWkt,_tmpColor,_tmpFileName,_tmpGraphicId,_tmpId,_tmpLayer,_tmpPrjId,_tmpUdid,_tmpOpt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query object is released only after the cursor is closed, whether or not the
      // loop threw.
      _statement.release();
    }
  }

  // Returns an empty list because the queries map every column directly to a string or number and
  // use no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
