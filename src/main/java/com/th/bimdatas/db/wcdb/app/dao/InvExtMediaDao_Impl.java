/*
 * Maps InvExtMedia objects to rows of the inv_ext_media table through Room. Three reusable
 * statement adapters built in the constructor handle insert-or-replace, delete by sourceId and
 * update by sourceId. The query methods bind arguments to pooled RoomSQLiteQuery objects and turn
 * cursor rows back into entities. Every write runs inside its own transaction on the shared
 * RoomDatabase, so a failure before setTransactionSuccessful rolls the whole call back. The
 * nullable Boolean hasChange is stored as 1, 0 or NULL, and the four read methods differ only in
 * their WHERE clause and in returning a list or a single first row.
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

import com.th.bimdatas.db.wcdb.app.entity.InvExtMedia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Room DAO implementation for the inv_ext_media table, keyed by sourceId.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InvExtMediaDao_Impl extends InvExtMediaDao {
  // Database handle shared by every adapter and query; all transactions below begin and end on it.
  private final RoomDatabase __db;

  // Writes whole rows with INSERT OR REPLACE, so an entity whose unique or primary key clashes
  // with an existing row replaces that row rather than failing.
  private final EntityInsertionAdapter<InvExtMedia> __insertionAdapterOfInvExtMedia;

  // Removes rows matched only by sourceId; the other fields of the passed entity are ignored.
  private final EntityDeletionOrUpdateAdapter<InvExtMedia> __deletionAdapterOfInvExtMedia;

  // Rewrites every column of the row whose sourceId equals the entity's sourceId, aborting the
  // statement on a constraint violation.
  private final EntityDeletionOrUpdateAdapter<InvExtMedia> __updateAdapterOfInvExtMedia;

  // Builds the three adapters once, each holding its SQL, so Room can reuse their compiled
  // statements across calls instead of compiling per call.
  public InvExtMediaDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInvExtMedia = new EntityInsertionAdapter<InvExtMedia>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The ten placeholders are bound in this exact column order by bind below; adding or
        // reordering a column means changing both the SQL and every index in bind.
        return "INSERT OR REPLACE INTO `inv_ext_media` (`fileId`,`id`,`note`,`params`,`prjId`,`invId`,`image`,`nodeId`,`hasChange`,`sourceId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Called by Room with the adapter's statement for each entity; indices 1 to 10 match the
      // column list in createQuery.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final InvExtMedia entity) {
        // Nullable text columns are bound as SQL NULL when the getter returns null, because
        // bindString does not accept null.
        if (entity.getFileId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getFileId());
        }
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getId());
        }
        if (entity.getNote() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getNote());
        }
        if (entity.getParams() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getParams());
        }
        // prjId is bound without a null check, so this insert expects a non-null prjId on every
        // entity.
        statement.bindString(5, entity.getPrjId());
        if (entity.getInvId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getInvId());
        }
        if (entity.getImage() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getImage());
        }
        if (entity.getNodeId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getNodeId());
        }
        // Converts the nullable Boolean to its stored form: true becomes 1, false becomes 0 and
        // null stays NULL, so the column keeps three states.
        final Integer _tmpHasChange = entity.getHasChange() == null ? null : (entity.getHasChange() ? 1 : 0);
        if (_tmpHasChange == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmpHasChange);
        }
        // sourceId is also bound unchecked; it must be non-null because it is the value that
        // delete and update later match on.
        statement.bindString(10, entity.getSourceId());
      }
    };
    this.__deletionAdapterOfInvExtMedia = new EntityDeletionOrUpdateAdapter<InvExtMedia>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only rows whose sourceId equals the entity's are deleted; an entity with no matching row
        // deletes nothing and raises no error.
        return "DELETE FROM `inv_ext_media` WHERE `sourceId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final InvExtMedia entity) {
        // The single placeholder takes the entity's sourceId, so two entities with the same
        // sourceId delete the same rows.
        statement.bindString(1, entity.getSourceId());
      }
    };
    this.__updateAdapterOfInvExtMedia = new EntityDeletionOrUpdateAdapter<InvExtMedia>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Eleven placeholders: ten for the new column values and a final one for the WHERE clause.
        return "UPDATE OR ABORT `inv_ext_media` SET `fileId` = ?,`id` = ?,`note` = ?,`params` = ?,`prjId` = ?,`invId` = ?,`image` = ?,`nodeId` = ?,`hasChange` = ?,`sourceId` = ? WHERE `sourceId` = ?";
      }

      // Indices 1 to 10 mirror the insert's bind, with index 11 added for the WHERE clause.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final InvExtMedia entity) {
        if (entity.getFileId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getFileId());
        }
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getId());
        }
        if (entity.getNote() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getNote());
        }
        if (entity.getParams() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getParams());
        }
        statement.bindString(5, entity.getPrjId());
        if (entity.getInvId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getInvId());
        }
        if (entity.getImage() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getImage());
        }
        if (entity.getNodeId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getNodeId());
        }
        // Same three-state mapping as the insert: true to 1, false to 0, null to NULL.
        final Integer _tmpHasChange = entity.getHasChange() == null ? null : (entity.getHasChange() ? 1 : 0);
        if (_tmpHasChange == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmpHasChange);
        }
        statement.bindString(10, entity.getSourceId());
        // Binding sourceId to both the SET value at index 10 and the WHERE value at index 11 means
        // an update finds the row by its current sourceId and writes that same key back, so this
        // method cannot move a row to a new sourceId.
        statement.bindString(11, entity.getSourceId());
      }
    };
  }

  @Override
  public void insert(final InvExtMedia entity) {
    // Room's guard that this blocking call is not made from inside a suspending (coroutine)
    // transaction.
    __db.assertNotSuspendingTransaction();
    // Wrapping the single insert in a transaction lets it join an outer transaction already open
    // on this thread, and commit on its own otherwise.
    __db.beginTransaction();
    try {
      __insertionAdapterOfInvExtMedia.insert(entity);
      // Marking success before endTransaction is what commits; if insert throws, this line is
      // skipped and endTransaction in finally rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list in one transaction, so one failing row rolls back all earlier rows of
  // the same call; an empty list commits an empty transaction.
  @Override
  public void inserts(final List<? extends InvExtMedia> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInvExtMedia.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Uses the same statement and transaction handling as inserts, so both give the same
  // all-or-nothing result for a list.
  @Override
  public void insertsInTransaction(final List<? extends InvExtMedia> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInvExtMedia.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by the entity's sourceId inside a transaction; the count of removed rows returned by
  // handle is not passed back to the caller.
  @Override
  public void delete(final InvExtMedia entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfInvExtMedia.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletes(final List<? extends InvExtMedia> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete statement once per entity, all within this one transaction.
      __deletionAdapterOfInvExtMedia.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the row with the entity's sourceId; if no row has it, nothing changes and no error is
  // raised.
  @Override
  public void update(final InvExtMedia entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfInvExtMedia.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Opens one transaction around the superclass's handling of body, so database writes made while
  // it runs commit together or, if an exception escapes, roll back together.
  @Override
  public void startTransaction(final Function0<Unit> body) {
    __db.beginTransaction();
    try {
      // The transaction is already open here, so the write methods above, when called on this
      // thread during body, join it rather than committing separately.
      super.startTransaction(body);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every row whose invId equals iid, as a list that is empty when none match.
  @Override
  public List<InvExtMedia> getItemsWithInvId(final String iid) {
    // A null iid is bound as NULL, and in SQL "invId = NULL" is never true, so a null argument
    // always yields an empty list rather than the rows with no invId.
    final String _sql = "select * from inv_ext_media where invId = ?";
    // acquire takes a pooled query with room for one argument; it is handed back by release in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (iid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, iid);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cursor copy and no cancellation signal; the cursor stays open until
    // the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the row loop; a missing column throws
      // here rather than yielding wrong values, and with select * the lookup works whatever the
      // table's column order.
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "params");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfInvId = CursorUtil.getColumnIndexOrThrow(_cursor, "invId");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeId");
      final int _cursorIndexOfHasChange = CursorUtil.getColumnIndexOrThrow(_cursor, "hasChange");
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
      // getCount presizes the list to the number of matching rows, so 3 rows give a capacity of 3
      // and no regrowth.
      final List<InvExtMedia> _result = new ArrayList<InvExtMedia>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final InvExtMedia _item;
        final String _tmpFileId;
        if (_cursor.isNull(_cursorIndexOfFileId)) {
          _tmpFileId = null;
        } else {
          _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final String _tmpParams;
        if (_cursor.isNull(_cursorIndexOfParams)) {
          _tmpParams = null;
        } else {
          _tmpParams = _cursor.getString(_cursorIndexOfParams);
        }
        final String _tmpPrjId;
        // prjId is read with no isNull check, matching the insert, which treats prjId as always
        // present.
        _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        final String _tmpInvId;
        if (_cursor.isNull(_cursorIndexOfInvId)) {
          _tmpInvId = null;
        } else {
          _tmpInvId = _cursor.getString(_cursorIndexOfInvId);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final String _tmpNodeId;
        if (_cursor.isNull(_cursorIndexOfNodeId)) {
          _tmpNodeId = null;
        } else {
          _tmpNodeId = _cursor.getString(_cursorIndexOfNodeId);
        }
        final Boolean _tmpHasChange;
        final Integer _tmpIntHasChange;
        // getInt cannot return null, so isNull is checked first to keep a missing value distinct
        // from a stored 0.
        if (_cursor.isNull(_cursorIndexOfHasChange)) {
          _tmpIntHasChange = null;
        } else {
          _tmpIntHasChange = _cursor.getInt(_cursorIndexOfHasChange);
        }
        // Reverses the write mapping: NULL gives null, 0 gives false and any other number gives
        // true, so a stored 2 would also read back as true.
        _tmpHasChange = _tmpIntHasChange == null ? null : _tmpIntHasChange != 0;
        final String _tmpSourceId;
        _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
        // The constructor takes nine fields but not sourceId, so sourceId is set separately on the
        // next line before the item is added.
        _item = new InvExtMedia(_tmpFileId,_tmpId,_tmpNote,_tmpParams,_tmpPrjId,_tmpInvId,_tmpImage,_tmpNodeId,_tmpHasChange);
        _item.setSourceId(_tmpSourceId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement returns the pooled query only after its
      // results are no longer in use, whether the method returns or throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up by fileId and returns only the first row; with several rows sharing a fileId, which
  // one comes first is not fixed by this query, which has no ORDER BY, and no match returns null.
  @Override
  public InvExtMedia getItemWithFileId(final String fileId) {
    final String _sql = "select * from inv_ext_media where fileId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null fileId binds NULL, which never equals any value in SQL, so the method then returns
    // null.
    if (fileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "params");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfInvId = CursorUtil.getColumnIndexOrThrow(_cursor, "invId");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeId");
      final int _cursorIndexOfHasChange = CursorUtil.getColumnIndexOrThrow(_cursor, "hasChange");
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
      final InvExtMedia _result;
      // moveToFirst is false on an empty result, which sends control to the null branch below; any
      // rows after the first are ignored.
      if (_cursor.moveToFirst()) {
        final InvExtMedia _item;
        final String _tmpFileId;
        if (_cursor.isNull(_cursorIndexOfFileId)) {
          _tmpFileId = null;
        } else {
          _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final String _tmpParams;
        if (_cursor.isNull(_cursorIndexOfParams)) {
          _tmpParams = null;
        } else {
          _tmpParams = _cursor.getString(_cursorIndexOfParams);
        }
        final String _tmpPrjId;
        _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        final String _tmpInvId;
        if (_cursor.isNull(_cursorIndexOfInvId)) {
          _tmpInvId = null;
        } else {
          _tmpInvId = _cursor.getString(_cursorIndexOfInvId);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final String _tmpNodeId;
        if (_cursor.isNull(_cursorIndexOfNodeId)) {
          _tmpNodeId = null;
        } else {
          _tmpNodeId = _cursor.getString(_cursorIndexOfNodeId);
        }
        final Boolean _tmpHasChange;
        final Integer _tmpIntHasChange;
        if (_cursor.isNull(_cursorIndexOfHasChange)) {
          _tmpIntHasChange = null;
        } else {
          _tmpIntHasChange = _cursor.getInt(_cursorIndexOfHasChange);
        }
        _tmpHasChange = _tmpIntHasChange == null ? null : _tmpIntHasChange != 0;
        final String _tmpSourceId;
        _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
        _item = new InvExtMedia(_tmpFileId,_tmpId,_tmpNote,_tmpParams,_tmpPrjId,_tmpInvId,_tmpImage,_tmpNodeId,_tmpHasChange);
        _item.setSourceId(_tmpSourceId);
        _result = _item;
      } else {
        // No matching row is reported as null, not as an exception, so callers must check the
        // result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads the row with the given sid in the sourceId column, the same key the delete and update
  // adapters match on; no match or a null sid returns null.
  @Override
  public InvExtMedia getItemWithSourceId(final String sid) {
    final String _sql = "select * from inv_ext_media where sourceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "params");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfInvId = CursorUtil.getColumnIndexOrThrow(_cursor, "invId");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeId");
      final int _cursorIndexOfHasChange = CursorUtil.getColumnIndexOrThrow(_cursor, "hasChange");
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
      final InvExtMedia _result;
      // Only the first row is read; since delete and update treat sourceId as the row key, at most
      // one row is expected here.
      if (_cursor.moveToFirst()) {
        final InvExtMedia _item;
        final String _tmpFileId;
        if (_cursor.isNull(_cursorIndexOfFileId)) {
          _tmpFileId = null;
        } else {
          _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final String _tmpParams;
        if (_cursor.isNull(_cursorIndexOfParams)) {
          _tmpParams = null;
        } else {
          _tmpParams = _cursor.getString(_cursorIndexOfParams);
        }
        final String _tmpPrjId;
        _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        final String _tmpInvId;
        if (_cursor.isNull(_cursorIndexOfInvId)) {
          _tmpInvId = null;
        } else {
          _tmpInvId = _cursor.getString(_cursorIndexOfInvId);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final String _tmpNodeId;
        if (_cursor.isNull(_cursorIndexOfNodeId)) {
          _tmpNodeId = null;
        } else {
          _tmpNodeId = _cursor.getString(_cursorIndexOfNodeId);
        }
        final Boolean _tmpHasChange;
        final Integer _tmpIntHasChange;
        if (_cursor.isNull(_cursorIndexOfHasChange)) {
          _tmpIntHasChange = null;
        } else {
          _tmpIntHasChange = _cursor.getInt(_cursorIndexOfHasChange);
        }
        _tmpHasChange = _tmpIntHasChange == null ? null : _tmpIntHasChange != 0;
        final String _tmpSourceId;
        _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
        _item = new InvExtMedia(_tmpFileId,_tmpId,_tmpNote,_tmpParams,_tmpPrjId,_tmpInvId,_tmpImage,_tmpNodeId,_tmpHasChange);
        _item.setSourceId(_tmpSourceId);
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

  // Finds the first row whose nodeId equals nid and whose invId equals fid; both must match, so a
  // null in either argument makes the result null.
  @Override
  public InvExtMedia getItemWithNodeId(final String nid, final String fid) {
    final String _sql = "select * from inv_ext_media where nodeId = ? and invId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (nid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nid);
    }
    // Indices follow the placeholder order in the SQL: nid goes to the nodeId placeholder at 1,
    // fid to the invId placeholder at 2.
    _argIndex = 2;
    if (fid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "params");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfInvId = CursorUtil.getColumnIndexOrThrow(_cursor, "invId");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeId");
      final int _cursorIndexOfHasChange = CursorUtil.getColumnIndexOrThrow(_cursor, "hasChange");
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
      final InvExtMedia _result;
      if (_cursor.moveToFirst()) {
        final InvExtMedia _item;
        final String _tmpFileId;
        if (_cursor.isNull(_cursorIndexOfFileId)) {
          _tmpFileId = null;
        } else {
          _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final String _tmpParams;
        if (_cursor.isNull(_cursorIndexOfParams)) {
          _tmpParams = null;
        } else {
          _tmpParams = _cursor.getString(_cursorIndexOfParams);
        }
        final String _tmpPrjId;
        _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        final String _tmpInvId;
        if (_cursor.isNull(_cursorIndexOfInvId)) {
          _tmpInvId = null;
        } else {
          _tmpInvId = _cursor.getString(_cursorIndexOfInvId);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final String _tmpNodeId;
        if (_cursor.isNull(_cursorIndexOfNodeId)) {
          _tmpNodeId = null;
        } else {
          _tmpNodeId = _cursor.getString(_cursorIndexOfNodeId);
        }
        final Boolean _tmpHasChange;
        final Integer _tmpIntHasChange;
        if (_cursor.isNull(_cursorIndexOfHasChange)) {
          _tmpIntHasChange = null;
        } else {
          _tmpIntHasChange = _cursor.getInt(_cursorIndexOfHasChange);
        }
        _tmpHasChange = _tmpIntHasChange == null ? null : _tmpIntHasChange != 0;
        final String _tmpSourceId;
        _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
        _item = new InvExtMedia(_tmpFileId,_tmpId,_tmpNote,_tmpParams,_tmpPrjId,_tmpInvId,_tmpImage,_tmpNodeId,_tmpHasChange);
        _item.setSourceId(_tmpSourceId);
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

  // No type converters are needed because every other field is bound as a string and hasChange is
  // converted inline to and from 0 and 1.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
