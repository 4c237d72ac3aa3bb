/*
 * Stores and loads DTGroup rows in dt_group through Room adapters and shared statements that the
 * constructor builds once. Entity delete and update match rows by groupId, while the other queries
 * and deletes select by prjId or by the nullable id column. The two list fields go through one
 * DTGroupConverters instance in both directions, objectToString when binding and stringToObject
 * when reading, so the text written and the lists read back use the same format. Each write runs
 * in its own transaction and rolls back on an exception. Each read maps rows by column name and
 * always closes the cursor and releases the pooled query.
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

import com.th.bimdatas.db.wcdb.app.entity.DTGroup;
import com.th.bimdatas.db.wcdb.app.entity.DTGroupConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Room DAO implementation for the dt_group table; dtIds and invIds are stored as JSON text through
 * DTGroupConverters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DTGroupDao_Impl extends DTGroupDao {
  // Shared by every adapter and statement; its transaction calls bracket each write below.
  private final RoomDatabase __db;

  // INSERT OR REPLACE: an entity that conflicts with a stored row replaces it instead of being
  // rejected.
  private final EntityInsertionAdapter<DTGroup> __insertionAdapterOfDTGroup;

  // One converter instance used by both write adapters and every reader. It is created here with
  // new, and getRequiredConverters lists nothing for it.
  private final DTGroupConverters __dTGroupConverters = new DTGroupConverters();

  // Matches on groupId only; the other fields of the passed entity are not used.
  private final EntityDeletionOrUpdateAdapter<DTGroup> __deletionAdapterOfDTGroup;

  // Rewrites the row whose groupId matches. No match changes nothing. A constraint conflict aborts
  // with an exception.
  private final EntityDeletionOrUpdateAdapter<DTGroup> __updateAdapterOfDTGroup;

  // Cached statement that removes all groups of one prjId; acquire and release must stay paired.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPrjId;

  // Cached statement keyed on the id column, which is not the groupId that entity delete uses.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public DTGroupDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDTGroup = new EntityInsertionAdapter<DTGroup>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column list fixes the bind indices: groupId 1, id 2, name 3, dtIds 4, invIds 5 and
        // prjId 6.
        return "INSERT OR REPLACE INTO `dt_group` (`groupId`,`id`,`name`,`dtIds`,`invIds`,`prjId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DTGroup entity) {
        // groupId and prjId are bound without a null check, while id, name and the two list
        // columns may be stored as NULL.
        statement.bindString(1, entity.getGroupId());
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        // The list is turned into text first. A null result from the converter is stored as NULL;
        // any other string is stored as text.
        final String _tmp_dtIds = __dTGroupConverters.objectToString(entity.getDtIds());
        if (_tmp_dtIds == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_dtIds);
        }
        final String _tmp_invIds = __dTGroupConverters.objectToString(entity.getInvIds());
        if (_tmp_invIds == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_invIds);
        }
        statement.bindString(6, entity.getPrjId());
      }
    };
    this.__deletionAdapterOfDTGroup = new EntityDeletionOrUpdateAdapter<DTGroup>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `dt_group` WHERE `groupId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DTGroup entity) {
        statement.bindString(1, entity.getGroupId());
      }
    };
    this.__updateAdapterOfDTGroup = new EntityDeletionOrUpdateAdapter<DTGroup>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The seventh placeholder is the WHERE groupId, so groupId is bound at both 1 and 7 and
        // the key keeps its value.
        return "UPDATE OR ABORT `dt_group` SET `groupId` = ?,`id` = ?,`name` = ?,`dtIds` = ?,`invIds` = ?,`prjId` = ? WHERE `groupId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DTGroup entity) {
        statement.bindString(1, entity.getGroupId());
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        // Uses the same conversion as the insert adapter, so an updated row holds list text in the
        // same format as an inserted one.
        final String _tmp_dtIds = __dTGroupConverters.objectToString(entity.getDtIds());
        if (_tmp_dtIds == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_dtIds);
        }
        final String _tmp_invIds = __dTGroupConverters.objectToString(entity.getInvIds());
        if (_tmp_invIds == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_invIds);
        }
        statement.bindString(6, entity.getPrjId());
        statement.bindString(7, entity.getGroupId());
      }
    };
    this.__preparedStmtOfDeleteByPrjId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from dt_group where prjId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from dt_group where id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DTGroup entity) {
    // Throws if the calling coroutine is inside a suspending Room transaction; it is checked
    // before any transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDTGroup.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      // Commits only when setTransactionSuccessful ran; if insert throws, the row is rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public void inserts(final List<? extends DTGroup> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list: an exception on any element discards every row
      // written so far.
      __insertionAdapterOfDTGroup.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertsInTransaction(final List<? extends DTGroup> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same steps as inserts, with a single transaction around all elements.
      __insertionAdapterOfDTGroup.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DTGroup entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the row with this entity's groupId; an unknown groupId deletes nothing and raises
      // no error.
      __deletionAdapterOfDTGroup.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletes(final List<? extends DTGroup> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each entity by groupId in turn; a failure partway through rolls back the earlier
      // deletes as well.
      __deletionAdapterOfDTGroup.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DTGroup entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A groupId that is not stored updates zero rows and adds nothing.
      __updateAdapterOfDTGroup.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void startTransaction(final Function0<Unit> body) {
    // The inherited startTransaction and every DAO write made during it nest in this transaction.
    // They commit together only if that call returns normally.
    __db.beginTransaction();
    try {
      super.startTransaction(body);
      __db.setTransactionSuccessful();
    } finally {
      // If the inherited call throws, setTransactionSuccessful is skipped and all nested writes
      // are undone here.
      __db.endTransaction();
    }
  }

  @Override
  public List<DTGroup> getItemsByPrjId(final String id) {
    // The argument is matched against prjId, not id, so every group of that project is returned,
    // and a null argument matches nothing.
    final String _sql = "select * from dt_group where prjId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Reads the cursor directly without copying it into memory; it is closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name before any row is read, so a schema without one of
      // these columns throws at this point.
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDtIds = CursorUtil.getColumnIndexOrThrow(_cursor, "dtIds");
      final int _cursorIndexOfInvIds = CursorUtil.getColumnIndexOrThrow(_cursor, "invIds");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      // getCount sizes the list; when nothing matches, an empty list is returned rather than null.
      final List<DTGroup> _result = new ArrayList<DTGroup>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DTGroup _item;
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        final String _tmpId;
        // A NULL id or name becomes Java null, whereas groupId and prjId are read without a check.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final ArrayList<String> _tmpDtIds;
        final String _tmp_dtIds;
        // A NULL column reaches stringToObject as null, so what dtIds holds for such a row is
        // decided by the converter.
        if (_cursor.isNull(_cursorIndexOfDtIds)) {
          _tmp_dtIds = null;
        } else {
          _tmp_dtIds = _cursor.getString(_cursorIndexOfDtIds);
        }
        _tmpDtIds = __dTGroupConverters.stringToObject(_tmp_dtIds);
        final ArrayList<String> _tmpInvIds;
        final String _tmp_invIds;
        if (_cursor.isNull(_cursorIndexOfInvIds)) {
          _tmp_invIds = null;
        } else {
          _tmp_invIds = _cursor.getString(_cursorIndexOfInvIds);
        }
        // invIds goes through the same converter path as dtIds, so both list fields follow one
        // rule for NULL and for text.
        _tmpInvIds = __dTGroupConverters.stringToObject(_tmp_invIds);
        final String _tmpPrjId;
        _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        _item = new DTGroup(_tmpGroupId,_tmpId,_tmpName,_tmpDtIds,_tmpInvIds,_tmpPrjId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DTGroup getItemById(final String id) {
    // Matches the nullable id column rather than groupId, so several rows can match. Only the
    // first row the cursor returns is used, and with no ORDER BY that choice is not fixed.
    final String _sql = "select * from dt_group where id = ?";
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
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDtIds = CursorUtil.getColumnIndexOrThrow(_cursor, "dtIds");
      final int _cursorIndexOfInvIds = CursorUtil.getColumnIndexOrThrow(_cursor, "invIds");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final DTGroup _result;
      // No matching row, or a null argument (since id = NULL is never true), yields null.
      if (_cursor.moveToFirst()) {
        final DTGroup _item;
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final ArrayList<String> _tmpDtIds;
        final String _tmp_dtIds;
        if (_cursor.isNull(_cursorIndexOfDtIds)) {
          _tmp_dtIds = null;
        } else {
          _tmp_dtIds = _cursor.getString(_cursorIndexOfDtIds);
        }
        _tmpDtIds = __dTGroupConverters.stringToObject(_tmp_dtIds);
        final ArrayList<String> _tmpInvIds;
        final String _tmp_invIds;
        if (_cursor.isNull(_cursorIndexOfInvIds)) {
          _tmp_invIds = null;
        } else {
          _tmp_invIds = _cursor.getString(_cursorIndexOfInvIds);
        }
        _tmpInvIds = __dTGroupConverters.stringToObject(_tmp_invIds);
        final String _tmpPrjId;
        _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        _item = new DTGroup(_tmpGroupId,_tmpId,_tmpName,_tmpDtIds,_tmpInvIds,_tmpPrjId);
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
  public DTGroup getItemByGroupId(final String gid) {
    // Looks up by groupId, the column that entity delete and update also match on; no match
    // returns null.
    final String _sql = "select * from dt_group where groupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (gid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDtIds = CursorUtil.getColumnIndexOrThrow(_cursor, "dtIds");
      final int _cursorIndexOfInvIds = CursorUtil.getColumnIndexOrThrow(_cursor, "invIds");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final DTGroup _result;
      if (_cursor.moveToFirst()) {
        final DTGroup _item;
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final ArrayList<String> _tmpDtIds;
        final String _tmp_dtIds;
        if (_cursor.isNull(_cursorIndexOfDtIds)) {
          _tmp_dtIds = null;
        } else {
          _tmp_dtIds = _cursor.getString(_cursorIndexOfDtIds);
        }
        _tmpDtIds = __dTGroupConverters.stringToObject(_tmp_dtIds);
        final ArrayList<String> _tmpInvIds;
        final String _tmp_invIds;
        if (_cursor.isNull(_cursorIndexOfInvIds)) {
          _tmp_invIds = null;
        } else {
          _tmp_invIds = _cursor.getString(_cursorIndexOfInvIds);
        }
        _tmpInvIds = __dTGroupConverters.stringToObject(_tmp_invIds);
        final String _tmpPrjId;
        _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        _item = new DTGroup(_tmpGroupId,_tmpId,_tmpName,_tmpDtIds,_tmpInvIds,_tmpPrjId);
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
  public void deleteByPrjId(final String prjId) {
    __db.assertNotSuspendingTransaction();
    // Acquired and bound before the transaction and released in finally after it ends, so the
    // cached statement is free for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPrjId.acquire();
    int _argIndex = 1;
    if (prjId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, prjId);
    }
    __db.beginTransaction();
    try {
      // Removes all groups of the project in one statement; the affected count is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPrjId.release(_stmt);
    }
  }

  @Override
  public void deleteById(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Empty because DTGroupConverters is created by this class itself instead of being supplied from
  // outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
