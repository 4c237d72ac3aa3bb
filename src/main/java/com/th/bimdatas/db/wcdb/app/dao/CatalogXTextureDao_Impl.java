/*
 * Reads and writes CatalogXTexture rows in the catalogX_texture table through Room adapters and
 * shared statements that the constructor builds once from the SQL held here. Every write first
 * checks that it is not inside a suspending transaction, then opens a transaction, runs one
 * adapter or statement, marks success and ends the transaction in finally, so an exception rolls
 * the write back. Reads bind their single argument into a pooled RoomSQLiteQuery, map each cursor
 * row to a CatalogXTexture by column name, and always close the cursor and release the query. All
 * members share the one RoomDatabase passed in, and rows are matched by id for entity delete and
 * update.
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

import com.th.bimdatas.db.wcdb.app.entity.CatalogXTexture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Room DAO implementation for the catalogX_texture table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CatalogXTextureDao_Impl extends CatalogXTextureDao {
  // Database that every adapter and statement below is bound to; its beginTransaction and
  // endTransaction pair brackets each write.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so an entity that conflicts with a stored row replaces that row
  // instead of failing.
  private final EntityInsertionAdapter<CatalogXTexture> __insertionAdapterOfCatalogXTexture;

  // Removes rows by id only; the other fields of the passed entity play no part in the match.
  private final EntityDeletionOrUpdateAdapter<CatalogXTexture> __deletionAdapterOfCatalogXTexture;

  // Rewrites the row whose id matches. If no row has that id, nothing changes and nothing is
  // inserted. A constraint conflict aborts the statement with an exception.
  private final EntityDeletionOrUpdateAdapter<CatalogXTexture> __updateAdapterOfCatalogXTexture;

  // Cached delete-by-orgId statement; each acquire must be paired with a release so the same
  // compiled statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteWithOrgId;

  // Cached statement that empties the whole table; it has no placeholder, so nothing is bound
  // before it runs.
  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  public CatalogXTextureDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCatalogXTexture = new EntityInsertionAdapter<CatalogXTexture>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column list fixes the bind indices used below: file is 1, fileId 2, id 3, name 4,
        // orgId 5, textureType 6, type 7 and path 8.
        return "INSERT OR REPLACE INTO `catalogX_texture` (`file`,`fileId`,`id`,`name`,`orgId`,`textureType`,`type`,`path`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CatalogXTexture entity) {
        // file is the only column given a null check and bound as NULL; the other strings go
        // straight to bindString, so they are expected to be non-null.
        if (entity.getFile() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getFile());
        }
        statement.bindString(2, entity.getFileId());
        statement.bindString(3, entity.getId());
        statement.bindString(4, entity.getName());
        statement.bindString(5, entity.getOrgId());
        statement.bindString(6, entity.getTextureType());
        // type is stored as an integer, and the readers read it back with getInt.
        statement.bindLong(7, entity.getType());
        statement.bindString(8, entity.getPath());
      }
    };
    this.__deletionAdapterOfCatalogXTexture = new EntityDeletionOrUpdateAdapter<CatalogXTexture>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `catalogX_texture` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CatalogXTexture entity) {
        statement.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfCatalogXTexture = new EntityDeletionOrUpdateAdapter<CatalogXTexture>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The ninth placeholder is the WHERE id, so the entity's id is bound at both 3 and 9. The
        // id column is therefore written with its own value and never changes through this
        // statement.
        return "UPDATE OR ABORT `catalogX_texture` SET `file` = ?,`fileId` = ?,`id` = ?,`name` = ?,`orgId` = ?,`textureType` = ?,`type` = ?,`path` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CatalogXTexture entity) {
        if (entity.getFile() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getFile());
        }
        statement.bindString(2, entity.getFileId());
        statement.bindString(3, entity.getId());
        statement.bindString(4, entity.getName());
        statement.bindString(5, entity.getOrgId());
        statement.bindString(6, entity.getTextureType());
        statement.bindLong(7, entity.getType());
        statement.bindString(8, entity.getPath());
        statement.bindString(9, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteWithOrgId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from catalogX_texture where orgId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from catalogX_texture";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CatalogXTexture entity) {
    // Throws if called from a coroutine inside a suspending Room transaction; it runs before
    // beginTransaction, so no transaction is left open when it fails.
    __db.assertNotSuspendingTransaction();
    // When called from inside startTransaction this transaction nests in the outer one, and the
    // outer one decides whether the row is finally kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCatalogXTexture.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached; an exception from
      // insert skips that call, so the insert is rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public void inserts(final List<? extends CatalogXTexture> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written under one transaction, so if any element throws, none of the
      // rows are kept. An empty list executes no insert.
      __insertionAdapterOfCatalogXTexture.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertsInTransaction(final List<? extends CatalogXTexture> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Follows the same steps as inserts: one transaction around the whole list.
      __insertionAdapterOfCatalogXTexture.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CatalogXTexture entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's id and executes the delete; if no row has that id, nothing is
      // removed and no error is raised.
      __deletionAdapterOfCatalogXTexture.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletes(final List<? extends CatalogXTexture> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is deleted in turn inside one transaction, so a failure partway through also
      // rolls back the earlier deletes.
      __deletionAdapterOfCatalogXTexture.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CatalogXTexture entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose id is not stored updates zero rows and is not added; use insert for new
      // rows.
      __updateAdapterOfCatalogXTexture.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void startTransaction(final Function0<Unit> body) {
    // Puts the inherited startTransaction and every DAO call made during it into one transaction,
    // so they commit or roll back together. Unlike the other writes, this method makes no
    // assertNotSuspendingTransaction call.
    __db.beginTransaction();
    try {
      super.startTransaction(body);
      // Reached only if the inherited call returns normally; an exception leaves the transaction
      // unsuccessful, and endTransaction then rolls back all nested writes.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public CatalogXTexture getItem(final String id) {
    final String _sql = "select * from catalogX_texture where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL is never true in SQL, so the query finds no row and the
    // method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // The false argument means the cursor is read directly rather than copied into memory first;
    // it is closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before any row is read, so a missing column
      // throws here and not partway through mapping.
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfTextureType = CursorUtil.getColumnIndexOrThrow(_cursor, "textureType");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final CatalogXTexture _result;
      // Only the first row is read; an empty result gives null rather than an exception.
      if (_cursor.moveToFirst()) {
        final CatalogXTexture _item;
        final String _tmpFile;
        // file is the only column tested for NULL; the other columns are read as they are.
        if (_cursor.isNull(_cursorIndexOfFile)) {
          _tmpFile = null;
        } else {
          _tmpFile = _cursor.getString(_cursorIndexOfFile);
        }
        final String _tmpFileId;
        _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpOrgId;
        _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
        final String _tmpTextureType;
        _tmpTextureType = _cursor.getString(_cursorIndexOfTextureType);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        // The constructor takes seven values with no parameter for path, so path is applied
        // afterwards through its setter.
        _item = new CatalogXTexture(_tmpFile,_tmpFileId,_tmpId,_tmpName,_tmpOrgId,_tmpTextureType,_tmpType);
        _item.setPath(_tmpPath);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when mapping throws: the cursor is closed and the RoomSQLiteQuery is returned to
      // Room's pool for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CatalogXTexture> getItemsWithOrgId(final String orgId) {
    final String _sql = "select * from catalogX_texture where orgId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null orgId binds NULL, which matches no row, so the result is an empty list.
    if (orgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfTextureType = CursorUtil.getColumnIndexOrThrow(_cursor, "textureType");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      // getCount sizes the list up front; with no matching rows the method returns an empty list,
      // never null.
      final List<CatalogXTexture> _result = new ArrayList<CatalogXTexture>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CatalogXTexture _item;
        final String _tmpFile;
        if (_cursor.isNull(_cursorIndexOfFile)) {
          _tmpFile = null;
        } else {
          _tmpFile = _cursor.getString(_cursorIndexOfFile);
        }
        final String _tmpFileId;
        _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpOrgId;
        _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
        final String _tmpTextureType;
        _tmpTextureType = _cursor.getString(_cursorIndexOfTextureType);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _item = new CatalogXTexture(_tmpFile,_tmpFileId,_tmpId,_tmpName,_tmpOrgId,_tmpTextureType,_tmpType);
        _item.setPath(_tmpPath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CatalogXTexture> getItemWithName(final String name) {
    // Returns every row whose name equals the argument, in whatever order SQLite yields them,
    // since the query has no ORDER BY.
    final String _sql = "select * from catalogX_texture where name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfTextureType = CursorUtil.getColumnIndexOrThrow(_cursor, "textureType");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final List<CatalogXTexture> _result = new ArrayList<CatalogXTexture>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CatalogXTexture _item;
        final String _tmpFile;
        if (_cursor.isNull(_cursorIndexOfFile)) {
          _tmpFile = null;
        } else {
          _tmpFile = _cursor.getString(_cursorIndexOfFile);
        }
        final String _tmpFileId;
        _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpOrgId;
        _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
        final String _tmpTextureType;
        _tmpTextureType = _cursor.getString(_cursorIndexOfTextureType);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _item = new CatalogXTexture(_tmpFile,_tmpFileId,_tmpId,_tmpName,_tmpOrgId,_tmpTextureType,_tmpType);
        _item.setPath(_tmpPath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteWithOrgId(final String orgId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction opens and released in finally
    // after it ends, so the next call can reuse it even after a failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWithOrgId.acquire();
    int _argIndex = 1;
    // Binding NULL makes orgId = NULL, which is never true, so a null orgId deletes nothing.
    if (orgId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orgId);
    }
    __db.beginTransaction();
    try {
      // Removes every row with this orgId in one statement; the returned row count is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWithOrgId.release(_stmt);
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();

    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete_1.release(_stmt);
    }
  }

  // Empty because no type converter is used for this table.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
