/*
 * Stores, updates, deletes and reads rows of the `terrain_data` table as `TerrainData` objects,
 * using the androidx Room and SupportSQLite APIs. The constructor builds reusable adapters for
 * insert, delete-by-id and update, plus two shared delete statements, all bound to the one
 * `RoomDatabase` passed in. Every write method runs its work between `beginTransaction`,
 * `setTransactionSuccessful` and `endTransaction`, so an exception skips the success mark and the
 * work is rolled back. The read methods bind parameters into a pooled `RoomSQLiteQuery`, look up
 * column indexes by name, and copy each cursor row into a `TerrainData`. In `finally`, they close
 * the cursor and release the query. The insert and update binders share the same column order,
 * parameters 1 to 18, which must stay in step with their SQL text.
 */
package com.th.bimdatas.app.terrain.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * Concrete `TerrainDataDao` whose methods all go through the single `__db` instance. Each field
 * below is created once in the constructor and reused for every call on this object.
 */
@SuppressWarnings("unchecked")
public final class TerrainDataDao_Impl extends TerrainDataDao {
  /**
   * Database used for every statement, query and transaction here; each adapter and shared
   * statement is also constructed with it.
   */
  private final RoomDatabase __db;

  /**
   * Binds a `TerrainData` into the `INSERT OR REPLACE` statement, so a row whose key conflicts
   * with an existing row replaces that row instead of raising an error.
   */
  private final EntityInsertionAdapter<TerrainData> __insertionAdapterOfTerrainData;

  /**
   * Deletes one row, matched only on its `id` column; the entity's other fields play no part.
   */
  private final EntityDeletionOrUpdateAdapter<TerrainData> __deletionAdapterOfTerrainData;

  /**
   * Rewrites every column of the row whose `id` matches; `OR ABORT` makes a constraint violation
   * abort the statement and surface as an exception.
   */
  private final EntityDeletionOrUpdateAdapter<TerrainData> __updateAdapterOfTerrainData;

  /**
   * Shared statement deleting all rows of one project, layer code and layer group combination; it
   * is acquired and released around each call to the three-argument `delete`.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Shared statement deleting every row of a project, used by the one-argument `delete`.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  /**
   * Only builds the adapter and statement objects; no SQL is executed until one of the methods
   * below is called.
   */
  public TerrainDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTerrainData = new EntityInsertionAdapter<TerrainData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Eighteen placeholders, in the same order as the bind indexes in the binder below; adding
        // a column means changing both the column list and every index after it.
        return "INSERT OR REPLACE INTO `terrain_data` (`id`,`color`,`graphicTypeCode`,`layerCode`,`layerGroup`,`prjId`,`showProperty`,`transform`,`textHeight`,`widthFactor`,`textRotation`,`minX`,`minY`,`maxX`,`maxY`,`coordinates`,`canEdit`,`wkb`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TerrainData entity) {
        // Nullable reference fields bind SQL NULL explicitly, because a Java null cannot be passed
        // to `bindString`.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getColor() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getColor());
        }
        // `graphicTypeCode` is a primitive int with no null branch, so it is always stored as an
        // integer; for example 3 is bound as 3L.
        statement.bindLong(3, entity.getGraphicTypeCode());
        if (entity.getLayerCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLayerCode());
        }
        if (entity.getLayerGroup() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLayerGroup());
        }
        if (entity.getPrjId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPrjId());
        }
        if (entity.getShowProperty() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getShowProperty());
        }
        if (entity.getTransform() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getTransform());
        }
        // The geometry and text fields are boxed `Double` values, so each one can be stored as
        // NULL; a missing `minX`, for example, stays NULL in the table.
        if (entity.getTextHeight() == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, entity.getTextHeight());
        }
        if (entity.getWidthFactor() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getWidthFactor());
        }
        if (entity.getTextRotation() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, entity.getTextRotation());
        }
        if (entity.getMinX() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, entity.getMinX());
        }
        if (entity.getMinY() == null) {
          statement.bindNull(13);
        } else {
          statement.bindDouble(13, entity.getMinY());
        }
        if (entity.getMaxX() == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, entity.getMaxX());
        }
        if (entity.getMaxY() == null) {
          statement.bindNull(15);
        } else {
          statement.bindDouble(15, entity.getMaxY());
        }
        if (entity.getCoordinates() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getCoordinates());
        }
        if (entity.getCanEdit() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getCanEdit());
        }
        // The `wkb` bytes are stored as a BLOB exactly as given, with no conversion in this code.
        if (entity.getWkb() == null) {
          statement.bindNull(18);
        } else {
          statement.bindBlob(18, entity.getWkb());
        }
      }
    };
    this.__deletionAdapterOfTerrainData = new EntityDeletionOrUpdateAdapter<TerrainData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only parameter 1, the id, is bound for this statement, so two entities with the same id
        // delete the same row.
        return "DELETE FROM `terrain_data` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TerrainData entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfTerrainData = new EntityDeletionOrUpdateAdapter<TerrainData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Nineteen parameters: 1 to 18 set every column, including `id`, and parameter 19 selects
        // the row in `WHERE`.
        return "UPDATE OR ABORT `terrain_data` SET `id` = ?,`color` = ?,`graphicTypeCode` = ?,`layerCode` = ?,`layerGroup` = ?,`prjId` = ?,`showProperty` = ?,`transform` = ?,`textHeight` = ?,`widthFactor` = ?,`textRotation` = ?,`minX` = ?,`minY` = ?,`maxX` = ?,`maxY` = ?,`coordinates` = ?,`canEdit` = ?,`wkb` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TerrainData entity) {
        // Parameters 1 to 18 follow the same order and null handling as the insert binder, so
        // changes to one must be mirrored in the other.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getColor() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getColor());
        }
        statement.bindLong(3, entity.getGraphicTypeCode());
        if (entity.getLayerCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLayerCode());
        }
        if (entity.getLayerGroup() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLayerGroup());
        }
        if (entity.getPrjId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPrjId());
        }
        if (entity.getShowProperty() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getShowProperty());
        }
        if (entity.getTransform() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getTransform());
        }
        if (entity.getTextHeight() == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, entity.getTextHeight());
        }
        if (entity.getWidthFactor() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getWidthFactor());
        }
        if (entity.getTextRotation() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, entity.getTextRotation());
        }
        if (entity.getMinX() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, entity.getMinX());
        }
        if (entity.getMinY() == null) {
          statement.bindNull(13);
        } else {
          statement.bindDouble(13, entity.getMinY());
        }
        if (entity.getMaxX() == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, entity.getMaxX());
        }
        if (entity.getMaxY() == null) {
          statement.bindNull(15);
        } else {
          statement.bindDouble(15, entity.getMaxY());
        }
        if (entity.getCoordinates() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getCoordinates());
        }
        if (entity.getCanEdit() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getCanEdit());
        }
        if (entity.getWkb() == null) {
          statement.bindNull(18);
        } else {
          statement.bindBlob(18, entity.getWkb());
        }
        // The `WHERE` id takes the same value as parameter 1, so the update rewrites a row in
        // place and never moves it to another id.
        if (entity.getId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // All three columns must match. Since SQL `=` against NULL is never true, a NULL bound
        // here matches no rows.
        final String _query = "delete from terrain_data where prjId = ? and layerCode = ? and layerGroup = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from terrain_data where prjId = ?";
        return _query;
      }
    };
  }

  /**
   * `assertNotSuspendingTransaction` checks that the call is not made from inside a suspending
   * Room transaction before this blocking write runs.
   */
  @Override
  public void insert(@NonNull final TerrainData entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, `setTransactionSuccessful` is never reached, so `endTransaction`
      // rolls the insert back.
      __insertionAdapterOfTerrainData.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction, so a failure on any element discards the rows
   * already written for that list; for example, if the third of three entities fails, none of them
   * are kept.
   */
  @Override
  public void inserts(@NonNull final List<? extends TerrainData> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTerrainData.insert(entityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same body as `inserts`: the list is written inside one transaction that commits only if every
   * element is inserted.
   */
  @Override
  public void insertsInTransaction(@NonNull final List<? extends TerrainData> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTerrainData.insert(entityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row with the entity's id; when no row has that id, nothing changes and no error is
   * raised.
   */
  @Override
  public void delete(@NonNull final TerrainData entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTerrainData.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * `handleMultiple` runs the delete once per element inside one transaction, so either all
   * matching rows are removed or, on an exception, none are.
   */
  @Override
  public void deletes(@NonNull final List<? extends TerrainData> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTerrainData.handleMultiple(entityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the row with the entity's id; when no such row exists the statement affects nothing
   * and no exception follows.
   */
  @Override
  public void update(@NonNull final TerrainData entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTerrainData.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the action through the base class's `startTransaction` inside a database transaction.
   * Write methods called from the action open nested transactions, so their changes commit only
   * when this outer one ends successfully. An exception from the action skips
   * `setTransactionSuccessful` and undoes all of them.
   */
  @Override
  public void startTransaction(@NonNull final Function0<Unit> action) {
    __db.beginTransaction();
    try {
      TerrainDataDao_Impl.super.startTransaction(action);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every row of one project, layer code and layer group, for example all lines of one
   * layer before it is reloaded.
   */
  @Override
  public void delete(@NonNull final String prjId, @NonNull final String layerCode,
      @NonNull final String layerGroup) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused across calls; releasing it in `finally` hands it back even
    // when the delete throws.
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
    // Parameters are bound before the transaction begins; only the execution runs inside it.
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
   * Deletes every row for the project, whatever its layer code or group.
   */
  @Override
  public void delete(@NonNull final String prjId) {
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
      __preparedStmtOfDelete_1.release(_stmt);
    }
  }

  /**
   * Returns the row with the given id, or null when no row matches.
   */
  @Override
  @Nullable
  public TerrainData getItem(@NonNull final String id) {
    final String _sql = "select * from terrain_data where id = ?";
    // Takes a pooled query sized for one argument; `release` in `finally` returns it to the pool.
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
      // Column indexes are resolved by name once per query; if a column is missing,
      // `getColumnIndexOrThrow` throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfGraphicTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "graphicTypeCode");
      final int _cursorIndexOfLayerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "layerCode");
      final int _cursorIndexOfLayerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "layerGroup");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfShowProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "showProperty");
      final int _cursorIndexOfTransform = CursorUtil.getColumnIndexOrThrow(_cursor, "transform");
      final int _cursorIndexOfTextHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "textHeight");
      final int _cursorIndexOfWidthFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "widthFactor");
      final int _cursorIndexOfTextRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "textRotation");
      final int _cursorIndexOfMinX = CursorUtil.getColumnIndexOrThrow(_cursor, "minX");
      final int _cursorIndexOfMinY = CursorUtil.getColumnIndexOrThrow(_cursor, "minY");
      final int _cursorIndexOfMaxX = CursorUtil.getColumnIndexOrThrow(_cursor, "maxX");
      final int _cursorIndexOfMaxY = CursorUtil.getColumnIndexOrThrow(_cursor, "maxY");
      final int _cursorIndexOfCoordinates = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinates");
      final int _cursorIndexOfCanEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "canEdit");
      final int _cursorIndexOfWkb = CursorUtil.getColumnIndexOrThrow(_cursor, "wkb");
      final TerrainData _result;
      // Only the first row is read; an empty cursor makes `moveToFirst` return false, and the
      // method then returns null.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final int _tmpGraphicTypeCode;
        // There is no null check here, so a NULL `graphicTypeCode` is read through `getInt`, which
        // on Android returns 0 for NULL.
        _tmpGraphicTypeCode = _cursor.getInt(_cursorIndexOfGraphicTypeCode);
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
        final String _tmpShowProperty;
        if (_cursor.isNull(_cursorIndexOfShowProperty)) {
          _tmpShowProperty = null;
        } else {
          _tmpShowProperty = _cursor.getString(_cursorIndexOfShowProperty);
        }
        final String _tmpTransform;
        if (_cursor.isNull(_cursorIndexOfTransform)) {
          _tmpTransform = null;
        } else {
          _tmpTransform = _cursor.getString(_cursorIndexOfTransform);
        }
        final Double _tmpTextHeight;
        if (_cursor.isNull(_cursorIndexOfTextHeight)) {
          _tmpTextHeight = null;
        } else {
          _tmpTextHeight = _cursor.getDouble(_cursorIndexOfTextHeight);
        }
        final Double _tmpWidthFactor;
        if (_cursor.isNull(_cursorIndexOfWidthFactor)) {
          _tmpWidthFactor = null;
        } else {
          _tmpWidthFactor = _cursor.getDouble(_cursorIndexOfWidthFactor);
        }
        final Double _tmpTextRotation;
        if (_cursor.isNull(_cursorIndexOfTextRotation)) {
          _tmpTextRotation = null;
        } else {
          _tmpTextRotation = _cursor.getDouble(_cursorIndexOfTextRotation);
        }
        final Double _tmpMinX;
        if (_cursor.isNull(_cursorIndexOfMinX)) {
          _tmpMinX = null;
        } else {
          _tmpMinX = _cursor.getDouble(_cursorIndexOfMinX);
        }
        final Double _tmpMinY;
        if (_cursor.isNull(_cursorIndexOfMinY)) {
          _tmpMinY = null;
        } else {
          _tmpMinY = _cursor.getDouble(_cursorIndexOfMinY);
        }
        final Double _tmpMaxX;
        if (_cursor.isNull(_cursorIndexOfMaxX)) {
          _tmpMaxX = null;
        } else {
          _tmpMaxX = _cursor.getDouble(_cursorIndexOfMaxX);
        }
        final Double _tmpMaxY;
        if (_cursor.isNull(_cursorIndexOfMaxY)) {
          _tmpMaxY = null;
        } else {
          _tmpMaxY = _cursor.getDouble(_cursorIndexOfMaxY);
        }
        final String _tmpCoordinates;
        if (_cursor.isNull(_cursorIndexOfCoordinates)) {
          _tmpCoordinates = null;
        } else {
          _tmpCoordinates = _cursor.getString(_cursorIndexOfCoordinates);
        }
        // The constructor takes sixteen values; `canEdit` and `wkb` are not constructor parameters
        // and are set through setters right after.
        _result = new TerrainData(_tmpId,_tmpColor,_tmpGraphicTypeCode,_tmpLayerCode,_tmpLayerGroup,_tmpPrjId,_tmpShowProperty,_tmpTransform,_tmpTextHeight,_tmpWidthFactor,_tmpTextRotation,_tmpMinX,_tmpMinY,_tmpMaxX,_tmpMaxY,_tmpCoordinates);
        final String _tmpCanEdit;
        if (_cursor.isNull(_cursorIndexOfCanEdit)) {
          _tmpCanEdit = null;
        } else {
          _tmpCanEdit = _cursor.getString(_cursorIndexOfCanEdit);
        }
        _result.setCanEdit(_tmpCanEdit);
        final byte[] _tmpWkb;
        if (_cursor.isNull(_cursorIndexOfWkb)) {
          _tmpWkb = null;
        } else {
          _tmpWkb = _cursor.getBlob(_cursorIndexOfWkb);
        }
        // `getBlob` returns the stored bytes as a new array, or null when the column is NULL.
        _result.setWkb(_tmpWkb);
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
   * Returns one page of rows for a project, layer code and layer group. For example, limit 50 and
   * offset 100 skip the first 100 matches and return at most the next 50. The SQL has no `ORDER
   * BY`, so which rows fall in a page follows SQLite's row order.
   */
  @Override
  @NonNull
  public List<TerrainData> getItems(@NonNull final String prjId, @NonNull final String layerCode,
      @NonNull final String layerGroup, final int limit, final int offset) {
    final String _sql = "select * from terrain_data where prjId = ? and layerCode = ? and layerGroup = ? limit ? offset ?";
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
    // `limit` and `offset` are widened to long for binding; in SQLite a negative `LIMIT` means no
    // upper bound.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 5;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfGraphicTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "graphicTypeCode");
      final int _cursorIndexOfLayerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "layerCode");
      final int _cursorIndexOfLayerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "layerGroup");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfShowProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "showProperty");
      final int _cursorIndexOfTransform = CursorUtil.getColumnIndexOrThrow(_cursor, "transform");
      final int _cursorIndexOfTextHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "textHeight");
      final int _cursorIndexOfWidthFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "widthFactor");
      final int _cursorIndexOfTextRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "textRotation");
      final int _cursorIndexOfMinX = CursorUtil.getColumnIndexOrThrow(_cursor, "minX");
      final int _cursorIndexOfMinY = CursorUtil.getColumnIndexOrThrow(_cursor, "minY");
      final int _cursorIndexOfMaxX = CursorUtil.getColumnIndexOrThrow(_cursor, "maxX");
      final int _cursorIndexOfMaxY = CursorUtil.getColumnIndexOrThrow(_cursor, "maxY");
      final int _cursorIndexOfCoordinates = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinates");
      final int _cursorIndexOfCanEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "canEdit");
      final int _cursorIndexOfWkb = CursorUtil.getColumnIndexOrThrow(_cursor, "wkb");
      // The list is presized to the cursor's row count; no matching rows gives an empty list,
      // never null.
      final List<TerrainData> _result = new ArrayList<TerrainData>(_cursor.getCount());
      // Each row is built exactly as in `getItem`, with `canEdit` and `wkb` set after
      // construction.
      while (_cursor.moveToNext()) {
        final TerrainData _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final int _tmpGraphicTypeCode;
        _tmpGraphicTypeCode = _cursor.getInt(_cursorIndexOfGraphicTypeCode);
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
        final String _tmpShowProperty;
        if (_cursor.isNull(_cursorIndexOfShowProperty)) {
          _tmpShowProperty = null;
        } else {
          _tmpShowProperty = _cursor.getString(_cursorIndexOfShowProperty);
        }
        final String _tmpTransform;
        if (_cursor.isNull(_cursorIndexOfTransform)) {
          _tmpTransform = null;
        } else {
          _tmpTransform = _cursor.getString(_cursorIndexOfTransform);
        }
        final Double _tmpTextHeight;
        if (_cursor.isNull(_cursorIndexOfTextHeight)) {
          _tmpTextHeight = null;
        } else {
          _tmpTextHeight = _cursor.getDouble(_cursorIndexOfTextHeight);
        }
        final Double _tmpWidthFactor;
        if (_cursor.isNull(_cursorIndexOfWidthFactor)) {
          _tmpWidthFactor = null;
        } else {
          _tmpWidthFactor = _cursor.getDouble(_cursorIndexOfWidthFactor);
        }
        final Double _tmpTextRotation;
        if (_cursor.isNull(_cursorIndexOfTextRotation)) {
          _tmpTextRotation = null;
        } else {
          _tmpTextRotation = _cursor.getDouble(_cursorIndexOfTextRotation);
        }
        final Double _tmpMinX;
        if (_cursor.isNull(_cursorIndexOfMinX)) {
          _tmpMinX = null;
        } else {
          _tmpMinX = _cursor.getDouble(_cursorIndexOfMinX);
        }
        final Double _tmpMinY;
        if (_cursor.isNull(_cursorIndexOfMinY)) {
          _tmpMinY = null;
        } else {
          _tmpMinY = _cursor.getDouble(_cursorIndexOfMinY);
        }
        final Double _tmpMaxX;
        if (_cursor.isNull(_cursorIndexOfMaxX)) {
          _tmpMaxX = null;
        } else {
          _tmpMaxX = _cursor.getDouble(_cursorIndexOfMaxX);
        }
        final Double _tmpMaxY;
        if (_cursor.isNull(_cursorIndexOfMaxY)) {
          _tmpMaxY = null;
        } else {
          _tmpMaxY = _cursor.getDouble(_cursorIndexOfMaxY);
        }
        final String _tmpCoordinates;
        if (_cursor.isNull(_cursorIndexOfCoordinates)) {
          _tmpCoordinates = null;
        } else {
          _tmpCoordinates = _cursor.getString(_cursorIndexOfCoordinates);
        }
        _item = new TerrainData(_tmpId,_tmpColor,_tmpGraphicTypeCode,_tmpLayerCode,_tmpLayerGroup,_tmpPrjId,_tmpShowProperty,_tmpTransform,_tmpTextHeight,_tmpWidthFactor,_tmpTextRotation,_tmpMinX,_tmpMinY,_tmpMaxX,_tmpMaxY,_tmpCoordinates);
        final String _tmpCanEdit;
        if (_cursor.isNull(_cursorIndexOfCanEdit)) {
          _tmpCanEdit = null;
        } else {
          _tmpCanEdit = _cursor.getString(_cursorIndexOfCanEdit);
        }
        _item.setCanEdit(_tmpCanEdit);
        final byte[] _tmpWkb;
        if (_cursor.isNull(_cursorIndexOfWkb)) {
          _tmpWkb = null;
        } else {
          _tmpWkb = _cursor.getBlob(_cursorIndexOfWkb);
        }
        _item.setWkb(_tmpWkb);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released whether the loop finishes or a read throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every mapped column is a String, int, Double or byte array, so
   * no type converter is involved.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
