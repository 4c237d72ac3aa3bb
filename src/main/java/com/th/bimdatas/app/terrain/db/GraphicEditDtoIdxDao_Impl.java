/*
 * Stores, replaces, updates, deletes and lists rows of the Room table idx_graphic_edit_dto, each
 * row being an int id and four doubles minX, minY, maxX and maxY. The constructor builds three
 * prepared-statement adapters on the shared database, and each write method runs its adapter
 * inside its own transaction. Writes commit only when the adapter call returns normally. getItems
 * reads every row back through a cursor and maps each row to a new GraphicEditDtoIdx.
 */
package com.th.bimdatas.app.terrain.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GraphicEditDtoIdxDao_Impl extends GraphicEditDtoIdxDao {
  // Shared by all three adapters and by every transaction and query below, so all of them act on
  // one connection pool.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GraphicEditDtoIdx> __insertionAdapterOfGraphicEditDtoIdx;

  private final EntityDeletionOrUpdateAdapter<GraphicEditDtoIdx> __deletionAdapterOfGraphicEditDtoIdx;

  private final EntityDeletionOrUpdateAdapter<GraphicEditDtoIdx> __updateAdapterOfGraphicEditDtoIdx;

  public GraphicEditDtoIdxDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGraphicEditDtoIdx = new EntityInsertionAdapter<GraphicEditDtoIdx>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means inserting an id that already exists overwrites that row instead of
        // failing; inserting id 3 twice leaves one row holding the second values.
        return "INSERT OR REPLACE INTO `idx_graphic_edit_dto` (`id`,`minX`,`minY`,`maxX`,`maxY`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GraphicEditDtoIdx value) {
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getMinX());
        stmt.bindDouble(3, value.getMinY());
        stmt.bindDouble(4, value.getMaxX());
        stmt.bindDouble(5, value.getMaxY());
      }
    };
    this.__deletionAdapterOfGraphicEditDtoIdx = new EntityDeletionOrUpdateAdapter<GraphicEditDtoIdx>(__db) {
      @Override
      public String createQuery() {
        // Only the id is matched, so the four doubles on the passed entity play no part in which
        // row is removed.
        return "DELETE FROM `idx_graphic_edit_dto` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GraphicEditDtoIdx value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfGraphicEditDtoIdx = new EntityDeletionOrUpdateAdapter<GraphicEditDtoIdx>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint error abort the statement, and the exception then skips
        // setTransactionSuccessful in update.
        return "UPDATE OR ABORT `idx_graphic_edit_dto` SET `id` = ?,`minX` = ?,`minY` = ?,`maxX` = ?,`maxY` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GraphicEditDtoIdx value) {
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getMinX());
        stmt.bindDouble(3, value.getMinY());
        stmt.bindDouble(4, value.getMaxX());
        stmt.bindDouble(5, value.getMaxY());
        // The id is bound twice, at position 1 for SET and position 6 for WHERE. For id 7, the row
        // with id 7 is rewritten with the entity's four doubles, and an id with no row changes
        // nothing.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public void insert(final GraphicEditDtoIdx entity) {
    __db.assertNotSuspendingTransaction();
    // endTransaction in the finally block rolls back unless setTransactionSuccessful was reached,
    // so a failed insert leaves the table unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGraphicEditDtoIdx.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void inserts(final List<? extends GraphicEditDtoIdx> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so if one row throws, none of the list is
      // kept; an empty list commits nothing.
      __insertionAdapterOfGraphicEditDtoIdx.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertsInTransaction(final List<? extends GraphicEditDtoIdx> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the same statements as inserts, with the same all-or-nothing behaviour.
      __insertionAdapterOfGraphicEditDtoIdx.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final GraphicEditDtoIdx entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGraphicEditDtoIdx.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletes(final List<? extends GraphicEditDtoIdx> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete statement once per entity inside one transaction; entities whose id has no
      // row are passed over without error.
      __deletionAdapterOfGraphicEditDtoIdx.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final GraphicEditDtoIdx entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfGraphicEditDtoIdx.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void startTransaction(final Function0<Unit> block) {
    // The superclass body runs inside this transaction and is committed only if it returns without
    // throwing.
    __db.beginTransaction();
    try {
      super.startTransaction(block);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<GraphicEditDtoIdx> getItems() {
    final String _sql = "select * from idx_graphic_edit_dto";
    // The query takes zero bind arguments; the pooled statement must be handed back, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMinX = CursorUtil.getColumnIndexOrThrow(_cursor, "minX");
      final int _cursorIndexOfMinY = CursorUtil.getColumnIndexOrThrow(_cursor, "minY");
      final int _cursorIndexOfMaxX = CursorUtil.getColumnIndexOrThrow(_cursor, "maxX");
      final int _cursorIndexOfMaxY = CursorUtil.getColumnIndexOrThrow(_cursor, "maxY");
      // getCount presizes the list, and an empty table yields an empty list rather than null.
      final List<GraphicEditDtoIdx> _result = new ArrayList<GraphicEditDtoIdx>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GraphicEditDtoIdx _item;
        final int _tmpId;
        // The id column is read with getInt, so it comes back as an int.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final double _tmpMinX;
        _tmpMinX = _cursor.getDouble(_cursorIndexOfMinX);
        final double _tmpMinY;
        _tmpMinY = _cursor.getDouble(_cursorIndexOfMinY);
        final double _tmpMaxX;
        _tmpMaxX = _cursor.getDouble(_cursorIndexOfMaxX);
        final double _tmpMaxY;
        _tmpMaxY = _cursor.getDouble(_cursorIndexOfMaxY);
        _item = new GraphicEditDtoIdx(_tmpId,_tmpMinX,_tmpMinY,_tmpMaxX,_tmpMaxY);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released on both normal return and exception,
      // freeing the database resources.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, since every column binds directly as a long or a double.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
