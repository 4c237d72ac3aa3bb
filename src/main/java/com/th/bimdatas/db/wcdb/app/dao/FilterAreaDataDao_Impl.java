/*
 * Persists FilterAreaData rows in the filter_area_data table through Room, keyed by prjId for
 * delete, update and lookup. The constructor builds three statement adapters that bind an entity's
 * six columns, turning the type list and both user lists into text with the two converters. Each
 * write method runs its adapter inside its own database transaction. getItem turns the first
 * matching row back into an entity with the same converters, so each converter must be able to
 * read back the text it writes.
 */
package com.th.bimdatas.db.wcdb.app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.th.bimdatas.db.wcdb.app.entity.FilterAreaData;
import com.th.bimdatas.db.wcdb.app.entity.TypeTree;
import com.th.bimdatas.db.wcdb.app.entity.TypeTreeConverter;
import com.th.bimdatas.db.wcdb.app.entity.UserInfoConverter;
import com.th.bimdatas.network.model.UserInfo;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FilterAreaDataDao_Impl extends FilterAreaDataDao {
  // Shared by all adapters and queries; each write method opens its own transaction on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FilterAreaData> __insertionAdapterOfFilterAreaData;

  private final EntityDeletionOrUpdateAdapter<FilterAreaData> __deletionAdapterOfFilterAreaData;

  private final EntityDeletionOrUpdateAdapter<FilterAreaData> __updateAdapterOfFilterAreaData;

  // Converts the typeList column in both directions; the insert adapter, the update adapter and
  // getItem share this one instance.
  private final TypeTreeConverter __typeTreeConverter = new TypeTreeConverter();

  // Used for both userList and rawUserList, so those two columns share one text format.
  private final UserInfoConverter __userInfoConverter = new UserInfoConverter();

  public FilterAreaDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means an entity whose key already exists replaces the stored row instead
    // of failing.
    this.__insertionAdapterOfFilterAreaData = new EntityInsertionAdapter<FilterAreaData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `filter_area_data` (`prjId`,`typeList`,`startTime`,`endTime`,`userList`,`rawUserList`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FilterAreaData value) {
        // Placeholders are 1-based and follow the column order in the query: prjId 1, typeList 2,
        // startTime 3, endTime 4, userList 5, rawUserList 6.
        if (value.getPrjId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrjId());
        }
        // A null from the converter is stored as SQL NULL rather than as text.
        final String _tmp = __typeTreeConverter.objectToString(value.getTypeList());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEndTime());
        }
        final String _tmp_1 = __userInfoConverter.objectToString(value.getUserList());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2 = __userInfoConverter.objectToString(value.getRawUserList());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
      }
    };
    // Rows are matched by prjId only; a null prjId binds NULL, and prjId = NULL matches no row in
    // SQL, so such an entity deletes nothing.
    this.__deletionAdapterOfFilterAreaData = new EntityDeletionOrUpdateAdapter<FilterAreaData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `filter_area_data` WHERE `prjId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FilterAreaData value) {
        if (value.getPrjId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrjId());
        }
      }
    };
    // UPDATE OR ABORT stops the statement on a constraint violation; rows are matched by prjId, so
    // an entity whose prjId is not stored changes nothing.
    this.__updateAdapterOfFilterAreaData = new EntityDeletionOrUpdateAdapter<FilterAreaData>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `filter_area_data` SET `prjId` = ?,`typeList` = ?,`startTime` = ?,`endTime` = ?,`userList` = ?,`rawUserList` = ? WHERE `prjId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FilterAreaData value) {
        if (value.getPrjId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrjId());
        }
        final String _tmp = __typeTreeConverter.objectToString(value.getTypeList());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEndTime());
        }
        final String _tmp_1 = __userInfoConverter.objectToString(value.getUserList());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2 = __userInfoConverter.objectToString(value.getRawUserList());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        // The seventh placeholder is the WHERE key; prjId is also written in SET at position 1
        // with the same value, so this adapter never changes a row's key.
        if (value.getPrjId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPrjId());
        }
      }
    };
  }

  // Every write method follows one pattern: the adapter runs between beginTransaction and
  // setTransactionSuccessful, and endTransaction in finally commits only if the adapter returned,
  // so an exception rolls the write back and propagates.
  @Override
  public void insert(final FilterAreaData entity) {
    // Room's check that this blocking call is not made inside a suspending transaction on the
    // current thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFilterAreaData.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void inserts(final List<? extends FilterAreaData> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in within one transaction, so a failure on any entity leaves none of
      // the list stored.
      __insertionAdapterOfFilterAreaData.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same body as inserts; the list is inserted in a single transaction here as well.
  @Override
  public void insertsInTransaction(final List<? extends FilterAreaData> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFilterAreaData.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FilterAreaData entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFilterAreaData.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletes(final List<? extends FilterAreaData> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is deleted by its own prjId inside one transaction; one failure undoes the
      // deletions of the whole list.
      __deletionAdapterOfFilterAreaData.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FilterAreaData entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFilterAreaData.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the base class's startTransaction in a database transaction, so writes made by block
  // commit together; if block throws, the success mark is skipped and endTransaction rolls them
  // back. Unlike the other writes, it does not call assertNotSuspendingTransaction.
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
  public FilterAreaData getItem(final String prjId) {
    final String _sql = "select * from filter_area_data where prjId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null prjId binds NULL, which no row matches, so the method then returns null.
    if (prjId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prjId);
    }
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so the query cannot be cancelled from outside.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looking up columns by name throws if the table lacks one, instead of reading a wrong
      // index.
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfTypeList = CursorUtil.getColumnIndexOrThrow(_cursor, "typeList");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfUserList = CursorUtil.getColumnIndexOrThrow(_cursor, "userList");
      final int _cursorIndexOfRawUserList = CursorUtil.getColumnIndexOrThrow(_cursor, "rawUserList");
      final FilterAreaData _result;
      // Only the first row is read; with no match the method returns null, so callers must handle
      // a null result.
      if(_cursor.moveToFirst()) {
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        final List<TypeTree> _tmpTypeList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTypeList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTypeList);
        }
        // The converter is called even when the column is NULL, so its stringToObject decides what
        // a missing type list becomes.
        _tmpTypeList = __typeTreeConverter.stringToObject(_tmp);
        final String _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        final String _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        }
        final List<UserInfo> _tmpUserList;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUserList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUserList);
        }
        _tmpUserList = __userInfoConverter.stringToObject(_tmp_1);
        final List<UserInfo> _tmpRawUserList;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRawUserList)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfRawUserList);
        }
        _tmpRawUserList = __userInfoConverter.stringToObject(_tmp_2);
        _result = new FilterAreaData(_tmpPrjId,_tmpTypeList,_tmpStartTime,_tmpEndTime,_tmpUserList,_tmpRawUserList);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and returning the query to Room's pool happen on every exit, including
      // a throw while reading.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because the converters are created directly as fields here, not supplied through the
  // database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
