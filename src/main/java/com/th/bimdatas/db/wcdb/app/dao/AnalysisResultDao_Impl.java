/*
 * A Room-generated data access object for the `analysis_result` table, with four columns: `uid`,
 * `id`, `property` and `prjId`. The constructor builds one insert adapter, one delete adapter, one
 * update adapter and one shared delete-by-project statement, all bound to the same database. Each
 * write method checks that no suspending transaction is active, then runs its statement inside its
 * own transaction. It commits only if the statement finishes without throwing. `getItemsById`
 * reads rows by `id` through a pooled query and a cursor, and maps each row into an
 * `AnalysisResult` value.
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

import com.th.bimdatas.db.wcdb.app.entity.AnalysisResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AnalysisResultDao_Impl extends AnalysisResultDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AnalysisResult> __insertionAdapterOfAnalysisResult;

  private final EntityDeletionOrUpdateAdapter<AnalysisResult> __deletionAdapterOfAnalysisResult;

  private final EntityDeletionOrUpdateAdapter<AnalysisResult> __updateAdapterOfAnalysisResult;

  // One compiled statement is reused across calls through acquire and release, rather than being
  // prepared again for every project deletion.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPrjId;

  public AnalysisResultDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAnalysisResult = new EntityInsertionAdapter<AnalysisResult>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A `uid` of 0 is turned into NULL by `nullif`, so a new entity with no `uid` reaches
        // SQLite without one. OR REPLACE means a row that conflicts on a key is replaced instead
        // of making the insert fail.
        return "INSERT OR REPLACE INTO `analysis_result` (`uid`,`id`,`property`,`prjId`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AnalysisResult entity) {
        // The bind positions 1 to 4 follow the column order in the INSERT text. Null strings are
        // bound as SQL NULL rather than passed to `bindString`.
        statement.bindLong(1, entity.getUid());
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getId());
        }
        if (entity.getProperty() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProperty());
        }
        if (entity.getPrjId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPrjId());
        }
      }
    };
    this.__deletionAdapterOfAnalysisResult = new EntityDeletionOrUpdateAdapter<AnalysisResult>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rows are matched only by `uid`, so the entity's other fields play no part in which row
        // is removed.
        return "DELETE FROM `analysis_result` WHERE `uid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AnalysisResult entity) {
        statement.bindLong(1, entity.getUid());
      }
    };
    this.__updateAdapterOfAnalysisResult = new EntityDeletionOrUpdateAdapter<AnalysisResult>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail this statement instead of replacing or
        // skipping rows.
        return "UPDATE OR ABORT `analysis_result` SET `uid` = ?,`id` = ?,`property` = ?,`prjId` = ? WHERE `uid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AnalysisResult entity) {
        statement.bindLong(1, entity.getUid());
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getId());
        }
        if (entity.getProperty() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProperty());
        }
        if (entity.getPrjId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPrjId());
        }
        // The `uid` is bound a second time, for the WHERE clause. For example, an entity with
        // `uid` 7 gives `SET uid = 7 ... WHERE uid = 7`, so only the matching row is rewritten.
        statement.bindLong(5, entity.getUid());
      }
    };
    this.__preparedStmtOfDeleteByPrjId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from analysis_result where prjId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AnalysisResult data) {
    // `endTransaction` in the finally block commits only if `setTransactionSuccessful` was
    // reached. An exception from the insert therefore rolls the change back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAnalysisResult.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void inserts(final List<? extends AnalysisResult> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so a failure partway through leaves none of
      // the list's rows written.
      __insertionAdapterOfAnalysisResult.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertsInTransaction(final List<? extends AnalysisResult> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The body is the same as `inserts`: one transaction around the whole batch.
      __insertionAdapterOfAnalysisResult.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AnalysisResult bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A `uid` with no matching row deletes nothing and does not throw.
      __deletionAdapterOfAnalysisResult.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletes(final List<? extends AnalysisResult> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All deletions share a single transaction, so they take effect together or not at all.
      __deletionAdapterOfAnalysisResult.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AnalysisResult entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The update targets the row whose `uid` equals the entity's. If no row matches, nothing
      // changes.
      __updateAdapterOfAnalysisResult.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void startTransaction(final Function0<Unit> body) {
    // There is no suspending-transaction check here. The superclass call runs inside this
    // transaction, and if it throws, `setTransactionSuccessful` is skipped and the work is rolled
    // back.
    __db.beginTransaction();
    try {
      super.startTransaction(body);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByPrjId(final String prjId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPrjId.acquire();
    int _argIndex = 1;
    // A null `prjId` binds SQL NULL, and in SQL `prjId = NULL` is never true, so no rows are
    // deleted.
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
      // The statement is released only after the transaction ends, so it stays held for the whole
      // delete.
      __preparedStmtOfDeleteByPrjId.release(_stmt);
    }
  }

  @Override
  public List<AnalysisResult> getItemsById(final String id) {
    final String _sql = "select * from analysis_result where id = ?";
    // The pooled query is acquired with one argument slot, matching the single placeholder, and it
    // is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with the delete, a null `id` becomes `id = NULL` and yields an empty list.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "property");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      // The list is sized from the cursor's row count, so adding the rows does not need to grow
      // it.
      final List<AnalysisResult> _result = new ArrayList<AnalysisResult>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AnalysisResult _item;
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpProperty;
        if (_cursor.isNull(_cursorIndexOfProperty)) {
          _tmpProperty = null;
        } else {
          _tmpProperty = _cursor.getString(_cursorIndexOfProperty);
        }
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        // The arguments follow the constructor's order: `uid`, `id`, `property`, `prjId`.
        _item = new AnalysisResult(_tmpUid,_tmpId,_tmpProperty,_tmpPrjId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // An empty list, because none of the columns needs a type converter.
    return Collections.emptyList();
  }
}
