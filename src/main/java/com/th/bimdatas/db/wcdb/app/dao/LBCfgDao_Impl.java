/*
 * Maps LandBuildingType objects to rows of the lb_type_cfg table and back, using Room's SQLite
 * helpers. Each write runs inside its own database transaction, so a failure part way through a
 * list rolls back the whole call. The layers value is turned into a string by a shared
 * LBTypeCfgConverters instance on every write and turned back on every read. The other columns are
 * bound or read one to one, with a null check on each nullable string column.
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

import com.th.bimdatas.db.wcdb.app.entity.LBTypeCfgConverters;
import com.th.bimdatas.db.wcdb.app.entity.LandBuildingType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LBCfgDao_Impl extends LBCfgDao {
  private final RoomDatabase __db;

  // INSERT OR REPLACE makes a row that clashes on a unique constraint get replaced rather than
  // failing the insert.
  private final EntityInsertionAdapter<LandBuildingType> __insertionAdapterOfLandBuildingType;

  private final EntityDeletionOrUpdateAdapter<LandBuildingType> __deletionAdapterOfLandBuildingType;

  private final EntityDeletionOrUpdateAdapter<LandBuildingType> __updateAdapterOfLandBuildingType;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPrjId;

  // One instance serves the insert and update binders and the query, so layers are written and
  // read with the same conversion.
  private final LBTypeCfgConverters __lBTypeCfgConverters = new LBTypeCfgConverters();

  public LBCfgDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLandBuildingType = new EntityInsertionAdapter<LandBuildingType>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `lb_type_cfg` (`id`,`layers`,`typeId`,`typeName`,`typeCode`,`type`,`prjId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LandBuildingType value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // Column 2 stores the converter's string form of layers, not the object itself, so the
        // query below can match it only as text.
        final String _tmp = __lBTypeCfgConverters.objectToString(value.getLayers());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getTypeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTypeId());
        }
        if (value.getTypeName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTypeName());
        }
        if (value.getTypeCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTypeCode());
        }
        // type is bound with no null branch because getType() yields a primitive value here.
        stmt.bindLong(6, value.getType());
        if (value.getPrjId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPrjId());
        }
      }
    };
    // Only the id is bound, so any fields of the passed object other than id have no effect on
    // which row is deleted.
    this.__deletionAdapterOfLandBuildingType = new EntityDeletionOrUpdateAdapter<LandBuildingType>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `lb_type_cfg` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LandBuildingType value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfLandBuildingType = new EntityDeletionOrUpdateAdapter<LandBuildingType>(__db) {
      @Override
      public String createQuery() {
        // The eight placeholders are the seven SET columns followed by the WHERE id, so the binder
        // below fills id twice. If no row has that id, nothing changes and no error is raised.
        return "UPDATE OR ABORT `lb_type_cfg` SET `id` = ?,`layers` = ?,`typeId` = ?,`typeName` = ?,`typeCode` = ?,`type` = ?,`prjId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LandBuildingType value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final String _tmp = __lBTypeCfgConverters.objectToString(value.getLayers());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getTypeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTypeId());
        }
        if (value.getTypeName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTypeName());
        }
        if (value.getTypeCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTypeCode());
        }
        stmt.bindLong(6, value.getType());
        if (value.getPrjId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPrjId());
        }
        // id again for the WHERE clause
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
      }
    };
    // The SQL is compiled once, and the statement is reused through acquire and release in
    // deleteByPrjId.
    this.__preparedStmtOfDeleteByPrjId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from lb_type_cfg where prjId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final LandBuildingType entity) {
    // Room's guard against making this blocking call inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLandBuildingType.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void inserts(final List<? extends LandBuildingType> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so either every row lands or, if one throws,
      // none do. An empty list commits an empty transaction.
      __insertionAdapterOfLandBuildingType.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertsInTransaction(final List<? extends LandBuildingType> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLandBuildingType.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LandBuildingType landBuildingType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLandBuildingType.handle(landBuildingType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletes(final List<? extends LandBuildingType> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is deleted by its id within the single transaction opened above.
      __deletionAdapterOfLandBuildingType.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LandBuildingType landBuildingType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLandBuildingType.handle(landBuildingType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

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
  public void deleteByPrjId(final String prjId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction starts and released in the finally
    // block, so it returns for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPrjId.acquire();
    int _argIndex = 1;
    // When prjId is null, the SQL becomes prjId = NULL, which SQLite never treats as true, so no
    // rows are deleted.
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
      __preparedStmtOfDeleteByPrjId.release(_stmt);
    }
  }

  @Override
  public List<LandBuildingType> getItemsByLayer(final String layer, final String prjId) {
    // A row matches when its stored layers text contains the layer argument anywhere. For example,
    // layer "2" matches layers text "12,3". If layer is null, the concatenation is NULL and LIKE
    // matches nothing. A null prjId likewise returns no rows.
    final String _sql = "select * from lb_type_cfg where layers LIKE '%' || ? || '%' and prjId =?";
    // The query object comes from Room's pool sized for two arguments and goes back to it in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (layer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, layer);
    }
    _argIndex = 2;
    if (prjId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prjId);
    }
    __db.assertNotSuspendingTransaction();
    // This runs outside an explicit transaction with no cancellation signal. The false argument
    // leaves the cursor unwrapped.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop. A missing column throws here instead
      // of giving wrong values per row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLayers = CursorUtil.getColumnIndexOrThrow(_cursor, "layers");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
      final int _cursorIndexOfTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "typeCode");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      // The list is sized to the row count up front. With no matching rows, the loop is skipped
      // and an empty list is returned, never null.
      final List<LandBuildingType> _result = new ArrayList<LandBuildingType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LandBuildingType _item;
        _item = new LandBuildingType();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLayers)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLayers);
        }
        // A null column is passed to the converter as null. The converter decides what layers
        // becomes for such a row.
        _item.setLayers(__lBTypeCfgConverters.stringToObject(_tmp_1));
        final String _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
        }
        _item.setTypeId(_tmpTypeId);
        final String _tmpTypeName;
        if (_cursor.isNull(_cursorIndexOfTypeName)) {
          _tmpTypeName = null;
        } else {
          _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
        }
        _item.setTypeName(_tmpTypeName);
        final String _tmpTypeCode;
        if (_cursor.isNull(_cursorIndexOfTypeCode)) {
          _tmpTypeCode = null;
        } else {
          _tmpTypeCode = _cursor.getString(_cursorIndexOfTypeCode);
        }
        _item.setTypeCode(_tmpTypeCode);
        final int _tmpType;
        // type is read with no null check, matching the primitive binding on write.
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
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
      // The cursor and the pooled query are both released here, whether or not building a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // The converter is created directly in this class instead of being supplied to Room, so no
  // converter classes are reported as required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
