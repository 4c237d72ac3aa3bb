/*
 * Persists FormRelation rows in the form_relation table through Room, keyed by invId for delete,
 * update and lookup. The constructor builds three adapters that bind invId, prjId and the
 * relations list. The relations list is turned into text by one shared converter, which getItmById
 * also uses to read it back. Each write method runs its adapter in its own transaction and commits
 * only when the adapter returns.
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

import com.th.bimdatas.db.wcdb.app.entity.FormRelation;
import com.th.bimdatas.db.wcdb.app.entity.FormRelationConverter;
import com.th.bimdatas.db.wcdb.app.entity.Relationship;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FormRelationDao_Impl extends FormRelationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FormRelation> __insertionAdapterOfFormRelation;

  private final EntityDeletionOrUpdateAdapter<FormRelation> __deletionAdapterOfFormRelation;

  private final EntityDeletionOrUpdateAdapter<FormRelation> __updateAdapterOfFormRelation;

  // Shared by both adapters that store relations and by getItmById, so stored text and parsed
  // lists use one format.
  private final FormRelationConverter __formRelationConverter = new FormRelationConverter();

  public FormRelationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means an entity whose key already exists replaces the stored row;
    // placeholders follow column order, with invId at 1, prjId at 2 and relations at 3.
    this.__insertionAdapterOfFormRelation = new EntityInsertionAdapter<FormRelation>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `form_relation` (`invId`,`prjId`,`relations`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormRelation value) {
        if (value.getInvId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getInvId());
        }
        if (value.getPrjId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPrjId());
        }
        // A null converter result is stored as SQL NULL.
        final String _tmp = __formRelationConverter.objectToString(value.getRelations());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    // Rows are matched by invId only; a null invId binds NULL, which matches no row, so nothing is
    // deleted.
    this.__deletionAdapterOfFormRelation = new EntityDeletionOrUpdateAdapter<FormRelation>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `form_relation` WHERE `invId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormRelation value) {
        if (value.getInvId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getInvId());
        }
      }
    };
    // UPDATE OR ABORT stops the statement on a constraint violation. invId is bound at 1 for SET
    // and again at 4 for WHERE, so the key keeps its value and an invId that is not stored updates
    // nothing.
    this.__updateAdapterOfFormRelation = new EntityDeletionOrUpdateAdapter<FormRelation>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `form_relation` SET `invId` = ?,`prjId` = ?,`relations` = ? WHERE `invId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormRelation value) {
        if (value.getInvId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getInvId());
        }
        if (value.getPrjId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPrjId());
        }
        final String _tmp = __formRelationConverter.objectToString(value.getRelations());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getInvId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInvId());
        }
      }
    };
  }

  @Override
  public void insert(final FormRelation entity) {
    // Every write uses the same transaction pattern: endTransaction in finally commits only after
    // setTransactionSuccessful ran, so an exception from the adapter rolls back and propagates.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFormRelation.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void inserts(final List<? extends FormRelation> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction; one failing entity leaves none of the list
      // stored.
      __insertionAdapterOfFormRelation.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Identical to inserts; the list already goes in within one transaction.
  @Override
  public void insertsInTransaction(final List<? extends FormRelation> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFormRelation.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FormRelation entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFormRelation.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletes(final List<? extends FormRelation> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is deleted by its own invId inside one transaction, so one failure undoes the
      // whole batch.
      __deletionAdapterOfFormRelation.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FormRelation entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFormRelation.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs block inside a database transaction through the base class's startTransaction; a throw
  // from block skips the success mark, so its writes roll back. This path does not call
  // assertNotSuspendingTransaction.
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
  public FormRelation getItmById(final String id) {
    final String _sql = "select * from form_relation where invId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Lookup is by invId; a null id binds NULL and finds no row, so the result is null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looking up columns by name throws if a column is missing from the table.
      final int _cursorIndexOfInvId = CursorUtil.getColumnIndexOrThrow(_cursor, "invId");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfRelations = CursorUtil.getColumnIndexOrThrow(_cursor, "relations");
      final FormRelation _result;
      // Only the first row is read; with no match the method returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpInvId;
        if (_cursor.isNull(_cursorIndexOfInvId)) {
          _tmpInvId = null;
        } else {
          _tmpInvId = _cursor.getString(_cursorIndexOfInvId);
        }
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        final List<Relationship> _tmpRelations;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRelations)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRelations);
        }
        // Called even when the column is NULL, leaving the converter to decide what a missing
        // relations list becomes.
        _tmpRelations = __formRelationConverter.stringToObject(_tmp);
        _result = new FormRelation(_tmpInvId,_tmpPrjId,_tmpRelations);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every exit, so the cursor is closed and the query goes back to Room's pool even
      // after a throw.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because the converter is created as a field here, not supplied by the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
