/*
 * Stores DataBackup records in the data_backup table, whose eleven columns include did, did2,
 * did3, parentId, type, prjId and a long createTime. Writes go through one insert adapter, one
 * delete adapter and one update adapter, plus a shared statement that purges rows by createTime.
 * Each write runs in its own transaction and rolls back if it throws. Reads select whole rows by
 * did, by did2, by did2 within a createTime range, by did or parentId, by parentId with did3, or
 * by prjId with type, and rebuild each row into a DataBackup. The columns did2, prjId, did3 and
 * parentId may be null and are bound and read with explicit null checks; the other text columns
 * have no such checks.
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

import com.th.bimdatas.db.wcdb.app.entity.DataBackup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Room DAO implementation for the data_backup table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DataBackupDao_Impl extends DataBackupDao {
  // Shared by all adapters and statements; every transaction begins and ends on it.
  private final RoomDatabase __db;

  // INSERT OR REPLACE: a record whose key clashes with a stored row, such as a repeated id,
  // overwrites that row instead of failing.
  private final EntityInsertionAdapter<DataBackup> __insertionAdapterOfDataBackup;

  // Deletes by id only; the other fields of the passed record are ignored.
  private final EntityDeletionOrUpdateAdapter<DataBackup> __deletionAdapterOfDataBackup;

  // Rewrites all eleven columns of the row whose id equals the record's id.
  private final EntityDeletionOrUpdateAdapter<DataBackup> __updateAdapterOfDataBackup;

  // Reusable compiled delete used only by delete(long); each use is acquire, bind, execute, then
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  public DataBackupDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDataBackup = new EntityInsertionAdapter<DataBackup>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `data_backup` (`id`,`did`,`did2`,`data`,`type`,`prjId`,`createTime`,`createUserId`,`createUserName`,`did3`,`parentId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DataBackup entity) {
        // Placeholder order follows the column list: id, did, did2, data, type, prjId, createTime,
        // createUserId, createUserName, did3, parentId.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getDid());
        // Nullable fields take bindNull when they are null, so SQLite stores NULL; id, did, data,
        // type and the two createUser fields are bound with no such branch.
        if (entity.getDid2() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDid2());
        }
        statement.bindString(4, entity.getData());
        statement.bindString(5, entity.getType());
        if (entity.getPrjId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPrjId());
        }
        // createTime is a long, bound as an integer.
        statement.bindLong(7, entity.getCreateTime());
        statement.bindString(8, entity.getCreateUserId());
        statement.bindString(9, entity.getCreateUserName());
        if (entity.getDid3() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getDid3());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getParentId());
        }
      }
    };
    this.__deletionAdapterOfDataBackup = new EntityDeletionOrUpdateAdapter<DataBackup>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `data_backup` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DataBackup entity) {
        statement.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfDataBackup = new EntityDeletionOrUpdateAdapter<DataBackup>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT ends this statement with an exception on a constraint failure, and the caller's
        // transaction then rolls back.
        return "UPDATE OR ABORT `data_backup` SET `id` = ?,`did` = ?,`did2` = ?,`data` = ?,`type` = ?,`prjId` = ?,`createTime` = ?,`createUserId` = ?,`createUserName` = ?,`did3` = ?,`parentId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DataBackup entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getDid());
        if (entity.getDid2() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDid2());
        }
        statement.bindString(4, entity.getData());
        statement.bindString(5, entity.getType());
        if (entity.getPrjId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPrjId());
        }
        statement.bindLong(7, entity.getCreateTime());
        statement.bindString(8, entity.getCreateUserId());
        statement.bindString(9, entity.getCreateUserName());
        if (entity.getDid3() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getDid3());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getParentId());
        }
        // The twelfth placeholder is the WHERE key and repeats the id bound first, so an update
        // never moves a row to another id; a record whose id is not stored changes nothing.
        statement.bindString(12, entity.getId());
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Inclusive cut-off: with 1000 bound, rows at 999 and 1000 are deleted and a row at 1001
        // stays.
        final String _query = "delete from data_backup where createTime <= ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DataBackup entity) {
    // Room check that throws if this blocking write is called during a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDataBackup.insert(entity);
      // Marks success only after the insert returns; if the insert throws, this is skipped and
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void inserts(final List<? extends DataBackup> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDataBackup.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertsInTransaction(final List<? extends DataBackup> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDataBackup.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DataBackup entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDataBackup.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletes(final List<? extends DataBackup> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDataBackup.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DataBackup entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDataBackup.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void startTransaction(final Function0<Unit> body) {
    __db.beginTransaction();
    try {
      super.startTransaction(body);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DataBackup> getItems(final String did) {
    final String _sql = "select * from data_backup where did = ?";
    // Pooled query for one argument; release returns it only after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (did == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, did);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes for all eleven columns are looked up by name once; a missing column throws before
      // any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
      final int _cursorIndexOfDid2 = CursorUtil.getColumnIndexOrThrow(_cursor, "did2");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCreateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createUserId");
      final int _cursorIndexOfCreateUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "createUserName");
      final int _cursorIndexOfDid3 = CursorUtil.getColumnIndexOrThrow(_cursor, "did3");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      // The list is pre-sized from the row count and is empty, never null, when nothing matches.
      final List<DataBackup> _result = new ArrayList<DataBackup>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DataBackup _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpDid;
        _tmpDid = _cursor.getString(_cursorIndexOfDid);
        final String _tmpDid2;
        // Nullable columns are checked with isNull first, so a stored NULL maps to a Java null
        // explicitly; columns without the check are read straight with getString.
        if (_cursor.isNull(_cursorIndexOfDid2)) {
          _tmpDid2 = null;
        } else {
          _tmpDid2 = _cursor.getString(_cursorIndexOfDid2);
        }
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        final long _tmpCreateTime;
        // createTime is read as a long, matching how it was bound.
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmpCreateUserId;
        _tmpCreateUserId = _cursor.getString(_cursorIndexOfCreateUserId);
        final String _tmpCreateUserName;
        _tmpCreateUserName = _cursor.getString(_cursorIndexOfCreateUserName);
        final String _tmpDid3;
        if (_cursor.isNull(_cursorIndexOfDid3)) {
          _tmpDid3 = null;
        } else {
          _tmpDid3 = _cursor.getString(_cursorIndexOfDid3);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        // The constructor takes fields in a different order from the columns, with did3 and
        // parentId before data, so the arguments must follow the constructor and not the SELECT.
        // createUserId and createUserName are not constructor parameters and are set right after.
        _item = new DataBackup(_tmpId,_tmpDid,_tmpDid2,_tmpDid3,_tmpParentId,_tmpData,_tmpType,_tmpPrjId,_tmpCreateTime);
        _item.setCreateUserId(_tmpCreateUserId);
        _item.setCreateUserName(_tmpCreateUserName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query returns to the pool, even if building a record
      // threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DataBackup> getItemsBy(final String did2) {
    final String _sql = "select * from data_backup where did2 = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (did2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, did2);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
      final int _cursorIndexOfDid2 = CursorUtil.getColumnIndexOrThrow(_cursor, "did2");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCreateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createUserId");
      final int _cursorIndexOfCreateUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "createUserName");
      final int _cursorIndexOfDid3 = CursorUtil.getColumnIndexOrThrow(_cursor, "did3");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final List<DataBackup> _result = new ArrayList<DataBackup>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DataBackup _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpDid;
        _tmpDid = _cursor.getString(_cursorIndexOfDid);
        final String _tmpDid2;
        if (_cursor.isNull(_cursorIndexOfDid2)) {
          _tmpDid2 = null;
        } else {
          _tmpDid2 = _cursor.getString(_cursorIndexOfDid2);
        }
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmpCreateUserId;
        _tmpCreateUserId = _cursor.getString(_cursorIndexOfCreateUserId);
        final String _tmpCreateUserName;
        _tmpCreateUserName = _cursor.getString(_cursorIndexOfCreateUserName);
        final String _tmpDid3;
        if (_cursor.isNull(_cursorIndexOfDid3)) {
          _tmpDid3 = null;
        } else {
          _tmpDid3 = _cursor.getString(_cursorIndexOfDid3);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _item = new DataBackup(_tmpId,_tmpDid,_tmpDid2,_tmpDid3,_tmpParentId,_tmpData,_tmpType,_tmpPrjId,_tmpCreateTime);
        _item.setCreateUserId(_tmpCreateUserId);
        _item.setCreateUserName(_tmpCreateUserName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DataBackup> getItemsBy(final String did2, final long startCreateTime, final long endCreateTime) {
    final String _sql = "select * from data_backup where did2 = ? and createTime >= ? and createTime <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (did2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, did2);
    }
    _argIndex = 2;
    // Placeholders 2 and 3 take the lower bound and then the upper bound; swapping them would turn
    // most ranges into an empty result.
    _statement.bindLong(_argIndex, startCreateTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endCreateTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
      final int _cursorIndexOfDid2 = CursorUtil.getColumnIndexOrThrow(_cursor, "did2");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCreateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createUserId");
      final int _cursorIndexOfCreateUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "createUserName");
      final int _cursorIndexOfDid3 = CursorUtil.getColumnIndexOrThrow(_cursor, "did3");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final List<DataBackup> _result = new ArrayList<DataBackup>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DataBackup _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpDid;
        _tmpDid = _cursor.getString(_cursorIndexOfDid);
        final String _tmpDid2;
        if (_cursor.isNull(_cursorIndexOfDid2)) {
          _tmpDid2 = null;
        } else {
          _tmpDid2 = _cursor.getString(_cursorIndexOfDid2);
        }
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmpCreateUserId;
        _tmpCreateUserId = _cursor.getString(_cursorIndexOfCreateUserId);
        final String _tmpCreateUserName;
        _tmpCreateUserName = _cursor.getString(_cursorIndexOfCreateUserName);
        final String _tmpDid3;
        if (_cursor.isNull(_cursorIndexOfDid3)) {
          _tmpDid3 = null;
        } else {
          _tmpDid3 = _cursor.getString(_cursorIndexOfDid3);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _item = new DataBackup(_tmpId,_tmpDid,_tmpDid2,_tmpDid3,_tmpParentId,_tmpData,_tmpType,_tmpPrjId,_tmpCreateTime);
        _item.setCreateUserId(_tmpCreateUserId);
        _item.setCreateUserName(_tmpCreateUserName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DataBackup> getItemsWithParent(final String pid) {
    final String _sql = "select * from data_backup where did = ? or parentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (pid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pid);
    }
    // The same pid fills both placeholders, so it is bound again at index 2 with the same null
    // check.
    _argIndex = 2;
    if (pid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
      final int _cursorIndexOfDid2 = CursorUtil.getColumnIndexOrThrow(_cursor, "did2");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCreateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createUserId");
      final int _cursorIndexOfCreateUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "createUserName");
      final int _cursorIndexOfDid3 = CursorUtil.getColumnIndexOrThrow(_cursor, "did3");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final List<DataBackup> _result = new ArrayList<DataBackup>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DataBackup _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpDid;
        _tmpDid = _cursor.getString(_cursorIndexOfDid);
        final String _tmpDid2;
        if (_cursor.isNull(_cursorIndexOfDid2)) {
          _tmpDid2 = null;
        } else {
          _tmpDid2 = _cursor.getString(_cursorIndexOfDid2);
        }
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmpCreateUserId;
        _tmpCreateUserId = _cursor.getString(_cursorIndexOfCreateUserId);
        final String _tmpCreateUserName;
        _tmpCreateUserName = _cursor.getString(_cursorIndexOfCreateUserName);
        final String _tmpDid3;
        if (_cursor.isNull(_cursorIndexOfDid3)) {
          _tmpDid3 = null;
        } else {
          _tmpDid3 = _cursor.getString(_cursorIndexOfDid3);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _item = new DataBackup(_tmpId,_tmpDid,_tmpDid2,_tmpDid3,_tmpParentId,_tmpData,_tmpType,_tmpPrjId,_tmpCreateTime);
        _item.setCreateUserId(_tmpCreateUserId);
        _item.setCreateUserName(_tmpCreateUserName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataBackup getItemWithNodeId(final String pid, final String nodeId) {
    final String _sql = "select * from data_backup where parentId = ? and did3 = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (pid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pid);
    }
    _argIndex = 2;
    if (nodeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nodeId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
      final int _cursorIndexOfDid2 = CursorUtil.getColumnIndexOrThrow(_cursor, "did2");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCreateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createUserId");
      final int _cursorIndexOfCreateUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "createUserName");
      final int _cursorIndexOfDid3 = CursorUtil.getColumnIndexOrThrow(_cursor, "did3");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final DataBackup _result;
      // moveToFirst fails on an empty result, which leaves the result null; a second row never
      // exists because of the limit.
      if (_cursor.moveToFirst()) {
        final DataBackup _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpDid;
        _tmpDid = _cursor.getString(_cursorIndexOfDid);
        final String _tmpDid2;
        if (_cursor.isNull(_cursorIndexOfDid2)) {
          _tmpDid2 = null;
        } else {
          _tmpDid2 = _cursor.getString(_cursorIndexOfDid2);
        }
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmpCreateUserId;
        _tmpCreateUserId = _cursor.getString(_cursorIndexOfCreateUserId);
        final String _tmpCreateUserName;
        _tmpCreateUserName = _cursor.getString(_cursorIndexOfCreateUserName);
        final String _tmpDid3;
        if (_cursor.isNull(_cursorIndexOfDid3)) {
          _tmpDid3 = null;
        } else {
          _tmpDid3 = _cursor.getString(_cursorIndexOfDid3);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _item = new DataBackup(_tmpId,_tmpDid,_tmpDid2,_tmpDid3,_tmpParentId,_tmpData,_tmpType,_tmpPrjId,_tmpCreateTime);
        _item.setCreateUserId(_tmpCreateUserId);
        _item.setCreateUserName(_tmpCreateUserName);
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
  public List<DataBackup> getItems(final String type, final String prjId) {
    final String _sql = "select * from data_backup where prjId = ? and type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (prjId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prjId);
    }
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
      final int _cursorIndexOfDid2 = CursorUtil.getColumnIndexOrThrow(_cursor, "did2");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCreateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createUserId");
      final int _cursorIndexOfCreateUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "createUserName");
      final int _cursorIndexOfDid3 = CursorUtil.getColumnIndexOrThrow(_cursor, "did3");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      // Rows that match both prjId and type come back in no fixed order; a null in either argument
      // gives an empty list.
      final List<DataBackup> _result = new ArrayList<DataBackup>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DataBackup _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpDid;
        _tmpDid = _cursor.getString(_cursorIndexOfDid);
        final String _tmpDid2;
        if (_cursor.isNull(_cursorIndexOfDid2)) {
          _tmpDid2 = null;
        } else {
          _tmpDid2 = _cursor.getString(_cursorIndexOfDid2);
        }
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmpCreateUserId;
        _tmpCreateUserId = _cursor.getString(_cursorIndexOfCreateUserId);
        final String _tmpCreateUserName;
        _tmpCreateUserName = _cursor.getString(_cursorIndexOfCreateUserName);
        final String _tmpDid3;
        if (_cursor.isNull(_cursorIndexOfDid3)) {
          _tmpDid3 = null;
        } else {
          _tmpDid3 = _cursor.getString(_cursorIndexOfDid3);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _item = new DataBackup(_tmpId,_tmpDid,_tmpDid2,_tmpDid3,_tmpParentId,_tmpData,_tmpType,_tmpPrjId,_tmpCreateTime);
        _item.setCreateUserId(_tmpCreateUserId);
        _item.setCreateUserName(_tmpCreateUserName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(final long createTime) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts; release in finally
    // returns it even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, createTime);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete_1.release(_stmt);
    }
  }

  // Returns no type converters, because every column is a string or a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
