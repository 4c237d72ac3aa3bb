/*
 * Stores TypeTree records in the SQLite table type_tree through Room. Each object is written as 30
 * bound column values, and each result row is read back into an object. The constructor builds the
 * write adapters and shared statements once and keeps them in final fields. Every write method
 * runs inside its own transaction, which commits only if setTransactionSuccessful is reached.
 * Reads acquire a pooled query, bind their arguments and walk a cursor to rebuild TypeTree
 * instances. The two list-valued columns pass through the one TypeTreeConverters instance in both
 * directions, and every lookup filters on tplId.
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

import com.th.bimdatas.db.wcdb.app.entity.TypeTree;
import com.th.bimdatas.db.wcdb.app.entity.TypeTreeConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Concrete TypeTreeDao whose operations all run against the single RoomDatabase handed to the
 * constructor. Apart from that database, its only state is the reusable statement holders and the
 * converter instance, so one DAO object can serve repeated calls without rebuilding SQL.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TypeTreeDao_Impl extends TypeTreeDao {
  // Source of every transaction, query and compiled statement in this class. The adapters and
  // shared statements below are bound to this same instance, so their transactions and statements
  // all come from one database.
  private final RoomDatabase __db;

  // Compiles the INSERT OR REPLACE statement once and reuses it; both insert and the two list
  // insert methods feed objects through its bind method.
  private final EntityInsertionAdapter<TypeTree> __insertionAdapterOfTypeTree;

  // Deletes by the id column alone; the other 29 fields of the passed object play no part in which
  // row goes.
  private final EntityDeletionOrUpdateAdapter<TypeTree> __deletionAdapterOfTypeTree;

  // Rewrites all 30 columns of the row whose id matches the object's id. It is used by update
  // only.
  private final EntityDeletionOrUpdateAdapter<TypeTree> __updateAdapterOfTypeTree;

  // Created during field initialisation, which Java runs before the constructor body. The
  // adapters' bind methods and all read paths therefore share this one instance when turning the
  // subTypes and customTypes lists into strings and back.
  private final TypeTreeConverters __typeTreeConverters = new TypeTreeConverters();

  // Holds the compiled delete-by-tplId statement so that repeated calls to delete(String) reuse it
  // instead of recompiling it; acquire and release bracket each use.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Same reuse scheme as the field above, for the statement that deletes one row matched by both
  // tplId and id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByTypeId;

  // Wires every adapter and shared statement to the given database but runs no SQL itself. The
  // library asks each createQuery for its text only when the statement is first needed, so a fault
  // in that text shows up on the first write rather than here.
  public TypeTreeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column list in createQuery fixes placeholder positions 1 to 30, and bind must fill them
    // in exactly that order. For example, name is the 17th column, so it is bound at index 17.
    this.__insertionAdapterOfTypeTree = new EntityInsertionAdapter<TypeTree>(__db) {
      @Override
      public String createQuery() {
        // Under SQLite's OR REPLACE rule, a new row that collides with an existing row on a
        // uniqueness constraint, such as the table's key, causes the old row to be deleted before
        // the new one is stored. Inserting the same id twice therefore leaves one row holding the
        // second object's values rather than raising an error.
        return "INSERT OR REPLACE INTO `type_tree` (`id`,`color`,`condition1`,`condition2`,`condition3`,`createBy`,`createTime`,`subTypes`,`customTypes`,`isUserCustom`,`typeId`,`userId`,`deleteFlag`,`icon`,`isCustom`,`lineWidth`,`name`,`numberPrefix`,`objType`,`orderNo`,`orgId`,`parentId`,`pipeColor`,`pipeLength`,`pipeSize`,`prjStageId`,`tplId`,`updateBy`,`updateTime`,`isCustomY`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TypeTree value) {
        // Each nullable getter is tested first because the platform's bindString does not accept
        // null. A missing value becomes SQL NULL, and the read paths turn that NULL back into
        // null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getColor() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getColor());
        }
        if (value.getCondition1() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCondition1());
        }
        if (value.getCondition2() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCondition2());
        }
        if (value.getCondition3() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCondition3());
        }
        if (value.getCreateBy() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreateBy());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreateTime());
        }
        // The subTypes list is flattened to a string by the shared converter before binding. If
        // the converter yields null, NULL is stored, and on reading, that NULL is handed back to
        // stringToObject unchanged.
        final String _tmp = __typeTreeConverters.objectToString(value.getSubTypes());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        // customTypes uses the same converter and the same null handling as subTypes, stored at
        // position 9.
        final String _tmp_1 = __typeTreeConverters.objectToString(value.getCustomTypes());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        // isUserCustom is a primitive boolean, so no null test is needed; true is stored as 1 and
        // false as 0.
        final int _tmp_2 = value.isUserCustom() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        // typeId is stored as text at position 11. None of the shown queries filter on it;
        // deleteByTypeId matches on the id column instead.
        if (value.getTypeId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTypeId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUserId());
        }
        if (value.getDeleteFlag() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDeleteFlag());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIcon());
        }
        // isCustom returns a String and is bound with bindString, unlike the boolean isUserCustom
        // and isCustomY, so its stored value is whatever text the object holds.
        if (value.isCustom() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.isCustom());
        }
        // lineWidth is a boxed Integer, so null is possible. A present value is unboxed and
        // widened for bindLong; for example, 3 is stored as the integer 3 and read back with
        // getInt.
        if (value.getLineWidth() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getLineWidth());
        }
        if (value.getName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getName());
        }
        if (value.getNumberPrefix() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getNumberPrefix());
        }
        if (value.getObjType() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getObjType());
        }
        // orderNo follows the same Integer handling as lineWidth, at position 20; no shown query
        // sorts or filters by it.
        if (value.getOrderNo() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getOrderNo());
        }
        if (value.getOrgId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getOrgId());
        }
        // parentId decides membership in getTabbarItems. Both a null parentId, stored as NULL, and
        // an empty string make a row count as top level there.
        if (value.getParentId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getParentId());
        }
        if (value.getPipeColor() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPipeColor());
        }
        if (value.getPipeLength() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPipeLength());
        }
        if (value.getPipeSize() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPipeSize());
        }
        if (value.getPrjStageId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPrjStageId());
        }
        // tplId sits at position 27 and is the column every query in this class filters on. A row
        // saved with a null tplId holds NULL there, and no tplId = ? comparison can be true for
        // it.
        if (value.getTplId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getTplId());
        }
        if (value.getUpdateBy() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getUpdateBy());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getUpdateTime());
        }
        // isCustomY is the last column and feeds the isCustomY = 1 filter in getAllItem and
        // getTabbarItems. An object with isCustomY false is stored as 0 and is left out of both
        // lists.
        final int _tmp_3 = value.isCustomY() ? 1 : 0;
        stmt.bindLong(30, _tmp_3);
      }
    };
    // Deletion binds only the id, so a stale or partly filled TypeTree still deletes the stored
    // row, as long as its id matches.
    this.__deletionAdapterOfTypeTree = new EntityDeletionOrUpdateAdapter<TypeTree>(__db) {
      @Override
      public String createQuery() {
        // If the object's id is null, the bound NULL makes id = ? never true under SQL comparison
        // rules, so nothing is deleted and no error is raised.
        return "DELETE FROM `type_tree` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TypeTree value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // The update adapter binds 31 values: the 30 SET columns in the same order as the insert, then
    // the id again for the WHERE clause.
    this.__updateAdapterOfTypeTree = new EntityDeletionOrUpdateAdapter<TypeTree>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means that a constraint violation stops this statement, undoes its change and
        // raises an exception. The exception escapes update before setTransactionSuccessful, so
        // the surrounding transaction is rolled back.
        return "UPDATE OR ABORT `type_tree` SET `id` = ?,`color` = ?,`condition1` = ?,`condition2` = ?,`condition3` = ?,`createBy` = ?,`createTime` = ?,`subTypes` = ?,`customTypes` = ?,`isUserCustom` = ?,`typeId` = ?,`userId` = ?,`deleteFlag` = ?,`icon` = ?,`isCustom` = ?,`lineWidth` = ?,`name` = ?,`numberPrefix` = ?,`objType` = ?,`orderNo` = ?,`orgId` = ?,`parentId` = ?,`pipeColor` = ?,`pipeLength` = ?,`pipeSize` = ?,`prjStageId` = ?,`tplId` = ?,`updateBy` = ?,`updateTime` = ?,`isCustomY` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TypeTree value) {
        // Position 1 and position 31 both receive the object's current id, so the statement sets
        // id to the value it already matches. For example, an object with id A yields SET id = 'A'
        // ... WHERE id = 'A'. As a result, update cannot move a row to a new id.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getColor() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getColor());
        }
        if (value.getCondition1() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCondition1());
        }
        if (value.getCondition2() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCondition2());
        }
        if (value.getCondition3() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCondition3());
        }
        if (value.getCreateBy() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreateBy());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreateTime());
        }
        // The converter runs again on each update, so a changed subTypes list is fully rewritten
        // as a new string rather than merged with the stored one.
        final String _tmp = __typeTreeConverters.objectToString(value.getSubTypes());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        final String _tmp_1 = __typeTreeConverters.objectToString(value.getCustomTypes());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        // Same 1/0 encoding as on insert, keeping rows written by either path readable by the read
        // paths' nonzero test.
        final int _tmp_2 = value.isUserCustom() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        if (value.getTypeId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTypeId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUserId());
        }
        if (value.getDeleteFlag() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDeleteFlag());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIcon());
        }
        // isCustom is again bound as text, so update and insert store identical representations
        // for this column.
        if (value.isCustom() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.isCustom());
        }
        if (value.getLineWidth() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getLineWidth());
        }
        if (value.getName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getName());
        }
        if (value.getNumberPrefix() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getNumberPrefix());
        }
        if (value.getObjType() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getObjType());
        }
        // orderNo null becomes NULL here too; an update therefore clears a stored order number
        // when the object carries none.
        if (value.getOrderNo() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getOrderNo());
        }
        if (value.getOrgId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getOrgId());
        }
        // Changing parentId through update can move a row into or out of the top-level set
        // returned by getTabbarItems, depending on whether the new value is empty, NULL or
        // something else.
        if (value.getParentId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getParentId());
        }
        if (value.getPipeColor() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPipeColor());
        }
        if (value.getPipeLength() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPipeLength());
        }
        if (value.getPipeSize() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPipeSize());
        }
        if (value.getPrjStageId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPrjStageId());
        }
        // tplId is rewritten like any other column, so an update can reassign a row to a different
        // tplId; later lookups under the old tplId will then miss it.
        if (value.getTplId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getTplId());
        }
        if (value.getUpdateBy() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getUpdateBy());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getUpdateTime());
        }
        // Position 30 is the last SET value, so flipping isCustomY here adds the row to, or drops
        // it from, the two isCustomY = 1 list queries.
        final int _tmp_3 = value.isCustomY() ? 1 : 0;
        stmt.bindLong(30, _tmp_3);
        // The 31st placeholder is the WHERE id = ? value. A null id binds NULL, matches no row,
        // and the update then changes nothing without raising an error.
        if (value.getId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getId());
        }
      }
    };
    // Shared statement for delete(String). Its SQL has a single placeholder for tplId and no other
    // condition, so it clears every row under that tplId.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from type_tree where tplId = ?";
        return _query;
      }
    };
    // The SQL expects tplId first and id second, which is the reverse of deleteByTypeId's
    // parameter order; the binding code in that method swaps them accordingly.
    this.__preparedStmtOfDeleteByTypeId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from type_tree where tplId = ? and id = ?";
        return _query;
      }
    };
  }

  // Runs a single insert-or-replace in its own transaction. If the adapter throws,
  // setTransactionSuccessful is skipped and endTransaction rolls the write back.
  @Override
  public void insert(final TypeTree entity) {
    // Rejects calls made from inside one of Room's suspending transactions, which run on their own
    // coroutine dispatch. A blocking call there would bypass that transaction's thread handling.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTypeTree.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list inside one transaction, so either every row is written or, if one row
  // throws, all rows written earlier in this call are rolled back. An empty list writes nothing
  // but still opens and commits a transaction.
  @Override
  public void inserts(final List<? extends TypeTree> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter walks the list in order and reuses one compiled statement for each element.
      // Two elements with the same id leave only the later one stored, because of OR REPLACE.
      __insertionAdapterOfTypeTree.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Behaves exactly like inserts: same assertion, same single transaction, same adapter call.
  // Calling it inside startTransaction nests its transaction within the caller's.
  @Override
  public void insertsInTransaction(final List<? extends TypeTree> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTypeTree.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row matching the entity's id. The affected-row count from handle is discarded, so
  // deleting an id that is not stored returns normally.
  @Override
  public void delete(final TypeTree entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTypeTree.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple runs the id-based delete once per element inside this one transaction. A
  // failure part-way through rolls back the deletions already made in this call.
  @Override
  public void deletes(final List<? extends TypeTree> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTypeTree.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The count of rows changed is discarded, so updating an object whose id has no stored row
  // completes without error and leaves the table unchanged.
  @Override
  public void update(final TypeTree entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTypeTree.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Opens one transaction around whatever the superclass does with block; unlike the other
  // writers, this method skips the suspending-transaction assertion. DAO write methods called from
  // inside block open their own transactions, which nest in this one. Under Android's
  // nested-transaction rules, nothing commits until the outer endTransaction, and an inner
  // transaction ended without success rolls back everything.
  @Override
  public void startTransaction(final Function0<Unit> block) {
    __db.beginTransaction();
    try {
      // If the superclass call throws, setTransactionSuccessful is never reached, so the finally
      // block's endTransaction discards all the work done inside block.
      super.startTransaction(block);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every row whose tplId equals the argument. A null argument binds NULL, matches nothing
  // under SQL comparison, and leaves the table unchanged.
  @Override
  public void delete(final String tplId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken and bound before the transaction starts. It is handed back in
    // the finally block after endTransaction, so it returns to the holder even when the delete
    // throws, and a later call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (tplId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tplId);
    }
    __db.beginTransaction();
    try {
      // The number of deleted rows is returned by executeUpdateDelete but not passed on to the
      // caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Deletes at most the rows matching both values. Because the SQL lists tplId first, the second
  // parameter is bound to placeholder 1 and the first to placeholder 2. For example,
  // deleteByTypeId("t1", "p9") runs with tplId = 'p9' and id = 't1'.
  @Override
  public void deleteByTypeId(final String id, final String tplId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTypeId.acquire();
    int _argIndex = 1;
    if (tplId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tplId);
    }
    _argIndex = 2;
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
      // Releasing after endTransaction keeps the statement held for the whole transaction, so no
      // other caller rebinds it mid-delete.
      __preparedStmtOfDeleteByTypeId.release(_stmt);
    }
  }

  // Looks up one row by tplId and id. It returns a fully rebuilt TypeTree for the first matching
  // row, or null when no row matches.
  @Override
  public TypeTree getItem(final String id, final String tplId) {
    final String _sql = "select * from type_tree where tplId = ? and id = ?";
    // Borrows a pooled query object sized for two arguments. It must be released in the finally
    // block below, or the pool loses the entry.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The SQL lists tplId before id, so the parameters are bound in the opposite order to the
    // method signature. A null for either yields no match rather than an error.
    if (tplId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tplId);
    }
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // The false flag asks for no in-memory cursor copy, and the null means no cancellation signal.
    // The cursor reads from the live database until closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws if a name is absent from the result, so a table lacking any of these 30 columns
      // fails here rather than returning partial data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfCondition1 = CursorUtil.getColumnIndexOrThrow(_cursor, "condition1");
      final int _cursorIndexOfCondition2 = CursorUtil.getColumnIndexOrThrow(_cursor, "condition2");
      final int _cursorIndexOfCondition3 = CursorUtil.getColumnIndexOrThrow(_cursor, "condition3");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfSubTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "subTypes");
      final int _cursorIndexOfCustomTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "customTypes");
      final int _cursorIndexOfUserCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserCustom");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDeleteFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteFlag");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "lineWidth");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNumberPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "numberPrefix");
      final int _cursorIndexOfObjType = CursorUtil.getColumnIndexOrThrow(_cursor, "objType");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfPipeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "pipeColor");
      final int _cursorIndexOfPipeLength = CursorUtil.getColumnIndexOrThrow(_cursor, "pipeLength");
      final int _cursorIndexOfPipeSize = CursorUtil.getColumnIndexOrThrow(_cursor, "pipeSize");
      final int _cursorIndexOfPrjStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjStageId");
      final int _cursorIndexOfTplId = CursorUtil.getColumnIndexOrThrow(_cursor, "tplId");
      final int _cursorIndexOfUpdateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updateBy");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfCustomY = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomY");
      final TypeTree _result;
      // Only the first row is used. The query has no ORDER BY, so if several rows share this tplId
      // and id, which one comes first is left to SQLite.
      if(_cursor.moveToFirst()) {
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
        final String _tmpCondition1;
        if (_cursor.isNull(_cursorIndexOfCondition1)) {
          _tmpCondition1 = null;
        } else {
          _tmpCondition1 = _cursor.getString(_cursorIndexOfCondition1);
        }
        final String _tmpCondition2;
        if (_cursor.isNull(_cursorIndexOfCondition2)) {
          _tmpCondition2 = null;
        } else {
          _tmpCondition2 = _cursor.getString(_cursorIndexOfCondition2);
        }
        final String _tmpCondition3;
        if (_cursor.isNull(_cursorIndexOfCondition3)) {
          _tmpCondition3 = null;
        } else {
          _tmpCondition3 = _cursor.getString(_cursorIndexOfCondition3);
        }
        final String _tmpCreateBy;
        if (_cursor.isNull(_cursorIndexOfCreateBy)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        }
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        // The raw subTypes text, or null for SQL NULL, is read first and then handed to
        // stringToObject. The list is therefore rebuilt by the same converter that produced the
        // stored string.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSubTypes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSubTypes);
        }
        final List<TypeTree> _tmpSubTypes;
        _tmpSubTypes = __typeTreeConverters.stringToObject(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCustomTypes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCustomTypes);
        }
        final List<TypeTree> _tmpCustomTypes;
        _tmpCustomTypes = __typeTreeConverters.stringToObject(_tmp_1);
        // isUserCustom is read with getInt and no null test, and any nonzero integer counts as
        // true. For example, 1 or 2 gives true and 0 gives false, mirroring the 1/0 written by
        // bind.
        final boolean _tmpUserCustom;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUserCustom);
        _tmpUserCustom = _tmp_2 != 0;
        final String _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpDeleteFlag;
        if (_cursor.isNull(_cursorIndexOfDeleteFlag)) {
          _tmpDeleteFlag = null;
        } else {
          _tmpDeleteFlag = _cursor.getString(_cursorIndexOfDeleteFlag);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpCustom;
        if (_cursor.isNull(_cursorIndexOfCustom)) {
          _tmpCustom = null;
        } else {
          _tmpCustom = _cursor.getString(_cursorIndexOfCustom);
        }
        // Boxed Integer keeps SQL NULL distinct from 0, so a missing lineWidth comes back as null
        // rather than as zero.
        final Integer _tmpLineWidth;
        if (_cursor.isNull(_cursorIndexOfLineWidth)) {
          _tmpLineWidth = null;
        } else {
          _tmpLineWidth = _cursor.getInt(_cursorIndexOfLineWidth);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpNumberPrefix;
        if (_cursor.isNull(_cursorIndexOfNumberPrefix)) {
          _tmpNumberPrefix = null;
        } else {
          _tmpNumberPrefix = _cursor.getString(_cursorIndexOfNumberPrefix);
        }
        final String _tmpObjType;
        if (_cursor.isNull(_cursorIndexOfObjType)) {
          _tmpObjType = null;
        } else {
          _tmpObjType = _cursor.getString(_cursorIndexOfObjType);
        }
        final Integer _tmpOrderNo;
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getInt(_cursorIndexOfOrderNo);
        }
        final String _tmpOrgId;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrgId = null;
        } else {
          _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpPipeColor;
        if (_cursor.isNull(_cursorIndexOfPipeColor)) {
          _tmpPipeColor = null;
        } else {
          _tmpPipeColor = _cursor.getString(_cursorIndexOfPipeColor);
        }
        final String _tmpPipeLength;
        if (_cursor.isNull(_cursorIndexOfPipeLength)) {
          _tmpPipeLength = null;
        } else {
          _tmpPipeLength = _cursor.getString(_cursorIndexOfPipeLength);
        }
        final String _tmpPipeSize;
        if (_cursor.isNull(_cursorIndexOfPipeSize)) {
          _tmpPipeSize = null;
        } else {
          _tmpPipeSize = _cursor.getString(_cursorIndexOfPipeSize);
        }
        final String _tmpPrjStageId;
        if (_cursor.isNull(_cursorIndexOfPrjStageId)) {
          _tmpPrjStageId = null;
        } else {
          _tmpPrjStageId = _cursor.getString(_cursorIndexOfPrjStageId);
        }
        final String _tmpTplId;
        if (_cursor.isNull(_cursorIndexOfTplId)) {
          _tmpTplId = null;
        } else {
          _tmpTplId = _cursor.getString(_cursorIndexOfTplId);
        }
        final String _tmpUpdateBy;
        if (_cursor.isNull(_cursorIndexOfUpdateBy)) {
          _tmpUpdateBy = null;
        } else {
          _tmpUpdateBy = _cursor.getString(_cursorIndexOfUpdateBy);
        }
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        // The constructor takes 29 values, in table column order up to updateTime; isCustomY is
        // not among them and is applied through its setter just below.
        _result = new TypeTree(_tmpId,_tmpColor,_tmpCondition1,_tmpCondition2,_tmpCondition3,_tmpCreateBy,_tmpCreateTime,_tmpSubTypes,_tmpCustomTypes,_tmpUserCustom,_tmpTypeId,_tmpUserId,_tmpDeleteFlag,_tmpIcon,_tmpCustom,_tmpLineWidth,_tmpName,_tmpNumberPrefix,_tmpObjType,_tmpOrderNo,_tmpOrgId,_tmpParentId,_tmpPipeColor,_tmpPipeLength,_tmpPipeSize,_tmpPrjStageId,_tmpTplId,_tmpUpdateBy,_tmpUpdateTime);
        final boolean _tmpCustomY;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCustomY);
        _tmpCustomY = _tmp_3 != 0;
        // Without this setter call the object would carry whatever default the constructor gives
        // isCustomY, not the stored value.
        _result.setCustomY(_tmpCustomY);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in this order even when reading throws,
      // so neither the cursor nor the pooled entry leaks.
      _cursor.close();
      _statement.release();
    }
  }

  // Three-part lookup by tplId, name and objType, returning the first matching row or null. The
  // binding order below follows the SQL, not this method's parameter order.
  @Override
  public TypeTree getItem(final String name, final String tplId, final String objType) {
    final String _sql = "select * from type_tree where tplId = ? and name = ? and objType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Placeholder 1 is tplId, 2 is name and 3 is objType. A call such as getItem("pipe", "p9",
    // "line") therefore binds tplId = 'p9', name = 'pipe', objType = 'line'.
    if (tplId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tplId);
    }
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 3;
    if (objType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, objType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfCondition1 = CursorUtil.getColumnIndexOrThrow(_cursor, "condition1");
      final int _cursorIndexOfCondition2 = CursorUtil.getColumnIndexOrThrow(_cursor, "condition2");
      final int _cursorIndexOfCondition3 = CursorUtil.getColumnIndexOrThrow(_cursor, "condition3");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfSubTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "subTypes");
      final int _cursorIndexOfCustomTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "customTypes");
      final int _cursorIndexOfUserCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserCustom");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDeleteFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteFlag");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "lineWidth");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNumberPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "numberPrefix");
      final int _cursorIndexOfObjType = CursorUtil.getColumnIndexOrThrow(_cursor, "objType");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfPipeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "pipeColor");
      final int _cursorIndexOfPipeLength = CursorUtil.getColumnIndexOrThrow(_cursor, "pipeLength");
      final int _cursorIndexOfPipeSize = CursorUtil.getColumnIndexOrThrow(_cursor, "pipeSize");
      final int _cursorIndexOfPrjStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjStageId");
      final int _cursorIndexOfTplId = CursorUtil.getColumnIndexOrThrow(_cursor, "tplId");
      final int _cursorIndexOfUpdateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updateBy");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfCustomY = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomY");
      final TypeTree _result;
      // As in the two-argument overload, only the first row is turned into an object. Any further
      // matches are ignored, and no match yields null.
      if(_cursor.moveToFirst()) {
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
        final String _tmpCondition1;
        if (_cursor.isNull(_cursorIndexOfCondition1)) {
          _tmpCondition1 = null;
        } else {
          _tmpCondition1 = _cursor.getString(_cursorIndexOfCondition1);
        }
        final String _tmpCondition2;
        if (_cursor.isNull(_cursorIndexOfCondition2)) {
          _tmpCondition2 = null;
        } else {
          _tmpCondition2 = _cursor.getString(_cursorIndexOfCondition2);
        }
        final String _tmpCondition3;
        if (_cursor.isNull(_cursorIndexOfCondition3)) {
          _tmpCondition3 = null;
        } else {
          _tmpCondition3 = _cursor.getString(_cursorIndexOfCondition3);
        }
        final String _tmpCreateBy;
        if (_cursor.isNull(_cursorIndexOfCreateBy)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        }
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        // Conversion of subTypes here mirrors the other read paths exactly, so results from this
        // lookup and from getItem by id have the same shape for the same row.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSubTypes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSubTypes);
        }
        final List<TypeTree> _tmpSubTypes;
        _tmpSubTypes = __typeTreeConverters.stringToObject(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCustomTypes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCustomTypes);
        }
        final List<TypeTree> _tmpCustomTypes;
        _tmpCustomTypes = __typeTreeConverters.stringToObject(_tmp_1);
        // The same nonzero-means-true reading of isUserCustom applies here.
        final boolean _tmpUserCustom;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUserCustom);
        _tmpUserCustom = _tmp_2 != 0;
        final String _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpDeleteFlag;
        if (_cursor.isNull(_cursorIndexOfDeleteFlag)) {
          _tmpDeleteFlag = null;
        } else {
          _tmpDeleteFlag = _cursor.getString(_cursorIndexOfDeleteFlag);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpCustom;
        if (_cursor.isNull(_cursorIndexOfCustom)) {
          _tmpCustom = null;
        } else {
          _tmpCustom = _cursor.getString(_cursorIndexOfCustom);
        }
        final Integer _tmpLineWidth;
        if (_cursor.isNull(_cursorIndexOfLineWidth)) {
          _tmpLineWidth = null;
        } else {
          _tmpLineWidth = _cursor.getInt(_cursorIndexOfLineWidth);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpNumberPrefix;
        if (_cursor.isNull(_cursorIndexOfNumberPrefix)) {
          _tmpNumberPrefix = null;
        } else {
          _tmpNumberPrefix = _cursor.getString(_cursorIndexOfNumberPrefix);
        }
        final String _tmpObjType;
        if (_cursor.isNull(_cursorIndexOfObjType)) {
          _tmpObjType = null;
        } else {
          _tmpObjType = _cursor.getString(_cursorIndexOfObjType);
        }
        // orderNo is read the same nullable way as lineWidth; a stored NULL stays null in the
        // object.
        final Integer _tmpOrderNo;
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getInt(_cursorIndexOfOrderNo);
        }
        final String _tmpOrgId;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrgId = null;
        } else {
          _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpPipeColor;
        if (_cursor.isNull(_cursorIndexOfPipeColor)) {
          _tmpPipeColor = null;
        } else {
          _tmpPipeColor = _cursor.getString(_cursorIndexOfPipeColor);
        }
        final String _tmpPipeLength;
        if (_cursor.isNull(_cursorIndexOfPipeLength)) {
          _tmpPipeLength = null;
        } else {
          _tmpPipeLength = _cursor.getString(_cursorIndexOfPipeLength);
        }
        final String _tmpPipeSize;
        if (_cursor.isNull(_cursorIndexOfPipeSize)) {
          _tmpPipeSize = null;
        } else {
          _tmpPipeSize = _cursor.getString(_cursorIndexOfPipeSize);
        }
        final String _tmpPrjStageId;
        if (_cursor.isNull(_cursorIndexOfPrjStageId)) {
          _tmpPrjStageId = null;
        } else {
          _tmpPrjStageId = _cursor.getString(_cursorIndexOfPrjStageId);
        }
        final String _tmpTplId;
        if (_cursor.isNull(_cursorIndexOfTplId)) {
          _tmpTplId = null;
        } else {
          _tmpTplId = _cursor.getString(_cursorIndexOfTplId);
        }
        final String _tmpUpdateBy;
        if (_cursor.isNull(_cursorIndexOfUpdateBy)) {
          _tmpUpdateBy = null;
        } else {
          _tmpUpdateBy = _cursor.getString(_cursorIndexOfUpdateBy);
        }
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        // Object construction again stops at updateTime, leaving isCustomY to the setter call that
        // follows.
        _result = new TypeTree(_tmpId,_tmpColor,_tmpCondition1,_tmpCondition2,_tmpCondition3,_tmpCreateBy,_tmpCreateTime,_tmpSubTypes,_tmpCustomTypes,_tmpUserCustom,_tmpTypeId,_tmpUserId,_tmpDeleteFlag,_tmpIcon,_tmpCustom,_tmpLineWidth,_tmpName,_tmpNumberPrefix,_tmpObjType,_tmpOrderNo,_tmpOrgId,_tmpParentId,_tmpPipeColor,_tmpPipeLength,_tmpPipeSize,_tmpPrjStageId,_tmpTplId,_tmpUpdateBy,_tmpUpdateTime);
        final boolean _tmpCustomY;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCustomY);
        _tmpCustomY = _tmp_3 != 0;
        _result.setCustomY(_tmpCustomY);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup in the finally block matches the other single-row lookups: close the cursor, then
      // return the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  // Matches on tplId and name only, so rows of any objType with that name qualify. The first row
  // the cursor yields is returned, or null when none match.
  @Override
  public TypeTree getItemByName(final String name, final String tplId) {
    final String _sql = "select * from type_tree where tplId = ? and name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // tplId goes to placeholder 1 and name to 2, reversing the parameter order; a null name
    // matches no row.
    if (tplId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tplId);
    }
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfCondition1 = CursorUtil.getColumnIndexOrThrow(_cursor, "condition1");
      final int _cursorIndexOfCondition2 = CursorUtil.getColumnIndexOrThrow(_cursor, "condition2");
      final int _cursorIndexOfCondition3 = CursorUtil.getColumnIndexOrThrow(_cursor, "condition3");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfSubTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "subTypes");
      final int _cursorIndexOfCustomTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "customTypes");
      final int _cursorIndexOfUserCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserCustom");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDeleteFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteFlag");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "lineWidth");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNumberPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "numberPrefix");
      final int _cursorIndexOfObjType = CursorUtil.getColumnIndexOrThrow(_cursor, "objType");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfPipeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "pipeColor");
      final int _cursorIndexOfPipeLength = CursorUtil.getColumnIndexOrThrow(_cursor, "pipeLength");
      final int _cursorIndexOfPipeSize = CursorUtil.getColumnIndexOrThrow(_cursor, "pipeSize");
      final int _cursorIndexOfPrjStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjStageId");
      final int _cursorIndexOfTplId = CursorUtil.getColumnIndexOrThrow(_cursor, "tplId");
      final int _cursorIndexOfUpdateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updateBy");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfCustomY = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomY");
      final TypeTree _result;
      // With several same-named rows under one tplId and no ORDER BY, the row picked here is
      // whichever SQLite yields first.
      if(_cursor.moveToFirst()) {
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
        final String _tmpCondition1;
        if (_cursor.isNull(_cursorIndexOfCondition1)) {
          _tmpCondition1 = null;
        } else {
          _tmpCondition1 = _cursor.getString(_cursorIndexOfCondition1);
        }
        final String _tmpCondition2;
        if (_cursor.isNull(_cursorIndexOfCondition2)) {
          _tmpCondition2 = null;
        } else {
          _tmpCondition2 = _cursor.getString(_cursorIndexOfCondition2);
        }
        final String _tmpCondition3;
        if (_cursor.isNull(_cursorIndexOfCondition3)) {
          _tmpCondition3 = null;
        } else {
          _tmpCondition3 = _cursor.getString(_cursorIndexOfCondition3);
        }
        final String _tmpCreateBy;
        if (_cursor.isNull(_cursorIndexOfCreateBy)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        }
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSubTypes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSubTypes);
        }
        final List<TypeTree> _tmpSubTypes;
        _tmpSubTypes = __typeTreeConverters.stringToObject(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCustomTypes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCustomTypes);
        }
        final List<TypeTree> _tmpCustomTypes;
        _tmpCustomTypes = __typeTreeConverters.stringToObject(_tmp_1);
        // isUserCustom is decoded from its integer column exactly as in the lookups above.
        final boolean _tmpUserCustom;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUserCustom);
        _tmpUserCustom = _tmp_2 != 0;
        final String _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpDeleteFlag;
        if (_cursor.isNull(_cursorIndexOfDeleteFlag)) {
          _tmpDeleteFlag = null;
        } else {
          _tmpDeleteFlag = _cursor.getString(_cursorIndexOfDeleteFlag);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpCustom;
        if (_cursor.isNull(_cursorIndexOfCustom)) {
          _tmpCustom = null;
        } else {
          _tmpCustom = _cursor.getString(_cursorIndexOfCustom);
        }
        final Integer _tmpLineWidth;
        if (_cursor.isNull(_cursorIndexOfLineWidth)) {
          _tmpLineWidth = null;
        } else {
          _tmpLineWidth = _cursor.getInt(_cursorIndexOfLineWidth);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpNumberPrefix;
        if (_cursor.isNull(_cursorIndexOfNumberPrefix)) {
          _tmpNumberPrefix = null;
        } else {
          _tmpNumberPrefix = _cursor.getString(_cursorIndexOfNumberPrefix);
        }
        final String _tmpObjType;
        if (_cursor.isNull(_cursorIndexOfObjType)) {
          _tmpObjType = null;
        } else {
          _tmpObjType = _cursor.getString(_cursorIndexOfObjType);
        }
        final Integer _tmpOrderNo;
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getInt(_cursorIndexOfOrderNo);
        }
        final String _tmpOrgId;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrgId = null;
        } else {
          _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpPipeColor;
        if (_cursor.isNull(_cursorIndexOfPipeColor)) {
          _tmpPipeColor = null;
        } else {
          _tmpPipeColor = _cursor.getString(_cursorIndexOfPipeColor);
        }
        final String _tmpPipeLength;
        if (_cursor.isNull(_cursorIndexOfPipeLength)) {
          _tmpPipeLength = null;
        } else {
          _tmpPipeLength = _cursor.getString(_cursorIndexOfPipeLength);
        }
        final String _tmpPipeSize;
        if (_cursor.isNull(_cursorIndexOfPipeSize)) {
          _tmpPipeSize = null;
        } else {
          _tmpPipeSize = _cursor.getString(_cursorIndexOfPipeSize);
        }
        final String _tmpPrjStageId;
        if (_cursor.isNull(_cursorIndexOfPrjStageId)) {
          _tmpPrjStageId = null;
        } else {
          _tmpPrjStageId = _cursor.getString(_cursorIndexOfPrjStageId);
        }
        // tplId is read back from the row even though it equals the bound argument, because the
        // constructor needs every column value.
        final String _tmpTplId;
        if (_cursor.isNull(_cursorIndexOfTplId)) {
          _tmpTplId = null;
        } else {
          _tmpTplId = _cursor.getString(_cursorIndexOfTplId);
        }
        final String _tmpUpdateBy;
        if (_cursor.isNull(_cursorIndexOfUpdateBy)) {
          _tmpUpdateBy = null;
        } else {
          _tmpUpdateBy = _cursor.getString(_cursorIndexOfUpdateBy);
        }
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        // The rebuilt object gets 29 values from the constructor; isCustomY is read separately
        // from its own column and applied right after.
        _result = new TypeTree(_tmpId,_tmpColor,_tmpCondition1,_tmpCondition2,_tmpCondition3,_tmpCreateBy,_tmpCreateTime,_tmpSubTypes,_tmpCustomTypes,_tmpUserCustom,_tmpTypeId,_tmpUserId,_tmpDeleteFlag,_tmpIcon,_tmpCustom,_tmpLineWidth,_tmpName,_tmpNumberPrefix,_tmpObjType,_tmpOrderNo,_tmpOrgId,_tmpParentId,_tmpPipeColor,_tmpPipeLength,_tmpPipeSize,_tmpPrjStageId,_tmpTplId,_tmpUpdateBy,_tmpUpdateTime);
        final boolean _tmpCustomY;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCustomY);
        _tmpCustomY = _tmp_3 != 0;
        _result.setCustomY(_tmpCustomY);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row under the tplId whose isCustomY equals 1, in no specified order. The result
  // is an empty list, not null, when nothing matches.
  @Override
  public List<TypeTree> getAllItem(final String tplId) {
    // Rows stored with isCustomY 0, meaning objects saved with isCustomY false, are excluded by
    // this filter; so is a NULL in that column, since NULL = 1 is not true.
    final String _sql = "select * from type_tree where tplId = ? and isCustomY = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tplId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tplId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfCondition1 = CursorUtil.getColumnIndexOrThrow(_cursor, "condition1");
      final int _cursorIndexOfCondition2 = CursorUtil.getColumnIndexOrThrow(_cursor, "condition2");
      final int _cursorIndexOfCondition3 = CursorUtil.getColumnIndexOrThrow(_cursor, "condition3");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfSubTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "subTypes");
      final int _cursorIndexOfCustomTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "customTypes");
      final int _cursorIndexOfUserCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserCustom");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDeleteFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteFlag");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "lineWidth");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNumberPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "numberPrefix");
      final int _cursorIndexOfObjType = CursorUtil.getColumnIndexOrThrow(_cursor, "objType");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfPipeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "pipeColor");
      final int _cursorIndexOfPipeLength = CursorUtil.getColumnIndexOrThrow(_cursor, "pipeLength");
      final int _cursorIndexOfPipeSize = CursorUtil.getColumnIndexOrThrow(_cursor, "pipeSize");
      final int _cursorIndexOfPrjStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjStageId");
      final int _cursorIndexOfTplId = CursorUtil.getColumnIndexOrThrow(_cursor, "tplId");
      final int _cursorIndexOfUpdateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updateBy");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfCustomY = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomY");
      // The list is sized up front from the cursor's row count, so adding items in the loop needs
      // no regrowth.
      final List<TypeTree> _result = new ArrayList<TypeTree>(_cursor.getCount());
      // The cursor starts before its first row, so moveToNext visits each result row exactly once
      // and stops when it returns false.
      while(_cursor.moveToNext()) {
        final TypeTree _item;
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
        final String _tmpCondition1;
        if (_cursor.isNull(_cursorIndexOfCondition1)) {
          _tmpCondition1 = null;
        } else {
          _tmpCondition1 = _cursor.getString(_cursorIndexOfCondition1);
        }
        final String _tmpCondition2;
        if (_cursor.isNull(_cursorIndexOfCondition2)) {
          _tmpCondition2 = null;
        } else {
          _tmpCondition2 = _cursor.getString(_cursorIndexOfCondition2);
        }
        final String _tmpCondition3;
        if (_cursor.isNull(_cursorIndexOfCondition3)) {
          _tmpCondition3 = null;
        } else {
          _tmpCondition3 = _cursor.getString(_cursorIndexOfCondition3);
        }
        final String _tmpCreateBy;
        if (_cursor.isNull(_cursorIndexOfCreateBy)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        }
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        // Each row's subTypes text goes through a separate stringToObject call, so every returned
        // TypeTree gets its own rebuilt list.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSubTypes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSubTypes);
        }
        final List<TypeTree> _tmpSubTypes;
        _tmpSubTypes = __typeTreeConverters.stringToObject(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCustomTypes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCustomTypes);
        }
        final List<TypeTree> _tmpCustomTypes;
        _tmpCustomTypes = __typeTreeConverters.stringToObject(_tmp_1);
        // isUserCustom is decoded per row with the same nonzero rule.
        final boolean _tmpUserCustom;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUserCustom);
        _tmpUserCustom = _tmp_2 != 0;
        final String _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpDeleteFlag;
        if (_cursor.isNull(_cursorIndexOfDeleteFlag)) {
          _tmpDeleteFlag = null;
        } else {
          _tmpDeleteFlag = _cursor.getString(_cursorIndexOfDeleteFlag);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpCustom;
        if (_cursor.isNull(_cursorIndexOfCustom)) {
          _tmpCustom = null;
        } else {
          _tmpCustom = _cursor.getString(_cursorIndexOfCustom);
        }
        // Per-row Integer handling keeps a NULL lineWidth as null in that row's object.
        final Integer _tmpLineWidth;
        if (_cursor.isNull(_cursorIndexOfLineWidth)) {
          _tmpLineWidth = null;
        } else {
          _tmpLineWidth = _cursor.getInt(_cursorIndexOfLineWidth);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpNumberPrefix;
        if (_cursor.isNull(_cursorIndexOfNumberPrefix)) {
          _tmpNumberPrefix = null;
        } else {
          _tmpNumberPrefix = _cursor.getString(_cursorIndexOfNumberPrefix);
        }
        final String _tmpObjType;
        if (_cursor.isNull(_cursorIndexOfObjType)) {
          _tmpObjType = null;
        } else {
          _tmpObjType = _cursor.getString(_cursorIndexOfObjType);
        }
        final Integer _tmpOrderNo;
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getInt(_cursorIndexOfOrderNo);
        }
        final String _tmpOrgId;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrgId = null;
        } else {
          _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpPipeColor;
        if (_cursor.isNull(_cursorIndexOfPipeColor)) {
          _tmpPipeColor = null;
        } else {
          _tmpPipeColor = _cursor.getString(_cursorIndexOfPipeColor);
        }
        final String _tmpPipeLength;
        if (_cursor.isNull(_cursorIndexOfPipeLength)) {
          _tmpPipeLength = null;
        } else {
          _tmpPipeLength = _cursor.getString(_cursorIndexOfPipeLength);
        }
        final String _tmpPipeSize;
        if (_cursor.isNull(_cursorIndexOfPipeSize)) {
          _tmpPipeSize = null;
        } else {
          _tmpPipeSize = _cursor.getString(_cursorIndexOfPipeSize);
        }
        final String _tmpPrjStageId;
        if (_cursor.isNull(_cursorIndexOfPrjStageId)) {
          _tmpPrjStageId = null;
        } else {
          _tmpPrjStageId = _cursor.getString(_cursorIndexOfPrjStageId);
        }
        // The tplId read here always equals the argument, since only matching rows reach the
        // cursor.
        final String _tmpTplId;
        if (_cursor.isNull(_cursorIndexOfTplId)) {
          _tmpTplId = null;
        } else {
          _tmpTplId = _cursor.getString(_cursorIndexOfTplId);
        }
        final String _tmpUpdateBy;
        if (_cursor.isNull(_cursorIndexOfUpdateBy)) {
          _tmpUpdateBy = null;
        } else {
          _tmpUpdateBy = _cursor.getString(_cursorIndexOfUpdateBy);
        }
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item = new TypeTree(_tmpId,_tmpColor,_tmpCondition1,_tmpCondition2,_tmpCondition3,_tmpCreateBy,_tmpCreateTime,_tmpSubTypes,_tmpCustomTypes,_tmpUserCustom,_tmpTypeId,_tmpUserId,_tmpDeleteFlag,_tmpIcon,_tmpCustom,_tmpLineWidth,_tmpName,_tmpNumberPrefix,_tmpObjType,_tmpOrderNo,_tmpOrgId,_tmpParentId,_tmpPipeColor,_tmpPipeLength,_tmpPipeSize,_tmpPrjStageId,_tmpTplId,_tmpUpdateBy,_tmpUpdateTime);
        // isCustomY is read from the row and set after construction. Every row here passed the
        // isCustomY = 1 filter, so this sets true for each item.
        final boolean _tmpCustomY;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCustomY);
        _tmpCustomY = _tmp_3 != 0;
        _item.setCustomY(_tmpCustomY);
        // Items are appended in cursor order, which the SQL leaves unspecified for this query.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the top-level rows under a tplId, that is, rows whose parentId is empty or NULL and
  // whose isCustomY is 1. They are ordered newest createTime first, and the result is an empty
  // list when none qualify.
  @Override
  public List<TypeTree> getTabbarItems(final String tplId) {
    // In SQLite, the postfix isNull means IS NULL, so both '' and NULL parentId values qualify.
    // The descending sort compares createTime values as stored; for text values that comparison is
    // character by character, so '9' sorts before '10' in this descending order.
    final String _sql = "select * from type_tree where tplId = ? and (parentId = '' or parentId isNull) and isCustomY = 1 order by createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tplId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tplId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfCondition1 = CursorUtil.getColumnIndexOrThrow(_cursor, "condition1");
      final int _cursorIndexOfCondition2 = CursorUtil.getColumnIndexOrThrow(_cursor, "condition2");
      final int _cursorIndexOfCondition3 = CursorUtil.getColumnIndexOrThrow(_cursor, "condition3");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfSubTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "subTypes");
      final int _cursorIndexOfCustomTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "customTypes");
      final int _cursorIndexOfUserCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserCustom");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDeleteFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteFlag");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "lineWidth");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNumberPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "numberPrefix");
      final int _cursorIndexOfObjType = CursorUtil.getColumnIndexOrThrow(_cursor, "objType");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfPipeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "pipeColor");
      final int _cursorIndexOfPipeLength = CursorUtil.getColumnIndexOrThrow(_cursor, "pipeLength");
      final int _cursorIndexOfPipeSize = CursorUtil.getColumnIndexOrThrow(_cursor, "pipeSize");
      final int _cursorIndexOfPrjStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjStageId");
      final int _cursorIndexOfTplId = CursorUtil.getColumnIndexOrThrow(_cursor, "tplId");
      final int _cursorIndexOfUpdateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updateBy");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfCustomY = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomY");
      // Presized from the row count, like getAllItem, before the loop fills it.
      final List<TypeTree> _result = new ArrayList<TypeTree>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TypeTree _item;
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
        final String _tmpCondition1;
        if (_cursor.isNull(_cursorIndexOfCondition1)) {
          _tmpCondition1 = null;
        } else {
          _tmpCondition1 = _cursor.getString(_cursorIndexOfCondition1);
        }
        final String _tmpCondition2;
        if (_cursor.isNull(_cursorIndexOfCondition2)) {
          _tmpCondition2 = null;
        } else {
          _tmpCondition2 = _cursor.getString(_cursorIndexOfCondition2);
        }
        final String _tmpCondition3;
        if (_cursor.isNull(_cursorIndexOfCondition3)) {
          _tmpCondition3 = null;
        } else {
          _tmpCondition3 = _cursor.getString(_cursorIndexOfCondition3);
        }
        final String _tmpCreateBy;
        if (_cursor.isNull(_cursorIndexOfCreateBy)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        }
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        // subTypes is rebuilt here for top-level rows too, so any nested list stored with the row
        // comes back through the converter.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSubTypes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSubTypes);
        }
        final List<TypeTree> _tmpSubTypes;
        _tmpSubTypes = __typeTreeConverters.stringToObject(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCustomTypes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCustomTypes);
        }
        final List<TypeTree> _tmpCustomTypes;
        _tmpCustomTypes = __typeTreeConverters.stringToObject(_tmp_1);
        // The nonzero rule for isUserCustom applies to each returned row.
        final boolean _tmpUserCustom;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUserCustom);
        _tmpUserCustom = _tmp_2 != 0;
        final String _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpDeleteFlag;
        if (_cursor.isNull(_cursorIndexOfDeleteFlag)) {
          _tmpDeleteFlag = null;
        } else {
          _tmpDeleteFlag = _cursor.getString(_cursorIndexOfDeleteFlag);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpCustom;
        if (_cursor.isNull(_cursorIndexOfCustom)) {
          _tmpCustom = null;
        } else {
          _tmpCustom = _cursor.getString(_cursorIndexOfCustom);
        }
        // lineWidth keeps NULL as null for each row, as in the other read paths.
        final Integer _tmpLineWidth;
        if (_cursor.isNull(_cursorIndexOfLineWidth)) {
          _tmpLineWidth = null;
        } else {
          _tmpLineWidth = _cursor.getInt(_cursorIndexOfLineWidth);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpNumberPrefix;
        if (_cursor.isNull(_cursorIndexOfNumberPrefix)) {
          _tmpNumberPrefix = null;
        } else {
          _tmpNumberPrefix = _cursor.getString(_cursorIndexOfNumberPrefix);
        }
        final String _tmpObjType;
        if (_cursor.isNull(_cursorIndexOfObjType)) {
          _tmpObjType = null;
        } else {
          _tmpObjType = _cursor.getString(_cursorIndexOfObjType);
        }
        final Integer _tmpOrderNo;
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getInt(_cursorIndexOfOrderNo);
        }
        final String _tmpOrgId;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrgId = null;
        } else {
          _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
        }
        // parentId is read as stored, so a returned item's parentId is either the empty string or
        // null, never another value, given the WHERE clause.
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpPipeColor;
        if (_cursor.isNull(_cursorIndexOfPipeColor)) {
          _tmpPipeColor = null;
        } else {
          _tmpPipeColor = _cursor.getString(_cursorIndexOfPipeColor);
        }
        final String _tmpPipeLength;
        if (_cursor.isNull(_cursorIndexOfPipeLength)) {
          _tmpPipeLength = null;
        } else {
          _tmpPipeLength = _cursor.getString(_cursorIndexOfPipeLength);
        }
        final String _tmpPipeSize;
        if (_cursor.isNull(_cursorIndexOfPipeSize)) {
          _tmpPipeSize = null;
        } else {
          _tmpPipeSize = _cursor.getString(_cursorIndexOfPipeSize);
        }
        final String _tmpPrjStageId;
        if (_cursor.isNull(_cursorIndexOfPrjStageId)) {
          _tmpPrjStageId = null;
        } else {
          _tmpPrjStageId = _cursor.getString(_cursorIndexOfPrjStageId);
        }
        // tplId in each item matches the argument because of the filter.
        final String _tmpTplId;
        if (_cursor.isNull(_cursorIndexOfTplId)) {
          _tmpTplId = null;
        } else {
          _tmpTplId = _cursor.getString(_cursorIndexOfTplId);
        }
        final String _tmpUpdateBy;
        if (_cursor.isNull(_cursorIndexOfUpdateBy)) {
          _tmpUpdateBy = null;
        } else {
          _tmpUpdateBy = _cursor.getString(_cursorIndexOfUpdateBy);
        }
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        // Each row builds a new TypeTree from 29 column values in table order; isCustomY is
        // applied right after.
        _item = new TypeTree(_tmpId,_tmpColor,_tmpCondition1,_tmpCondition2,_tmpCondition3,_tmpCreateBy,_tmpCreateTime,_tmpSubTypes,_tmpCustomTypes,_tmpUserCustom,_tmpTypeId,_tmpUserId,_tmpDeleteFlag,_tmpIcon,_tmpCustom,_tmpLineWidth,_tmpName,_tmpNumberPrefix,_tmpObjType,_tmpOrderNo,_tmpOrgId,_tmpParentId,_tmpPipeColor,_tmpPipeLength,_tmpPipeSize,_tmpPrjStageId,_tmpTplId,_tmpUpdateBy,_tmpUpdateTime);
        // isCustomY for these rows is 1 by the filter, so the setter receives true for each item.
        final boolean _tmpCustomY;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCustomY);
        _tmpCustomY = _tmp_3 != 0;
        _item.setCustomY(_tmpCustomY);
        // Appending preserves the SQL's createTime ordering in the returned list.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, so no converter instance has to be supplied from outside; the one
  // converter this class uses is created in its own field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
