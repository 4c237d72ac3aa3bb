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

import com.th.bimdatas.db.wcdb.app.entity.FormNode;
import com.th.bimdatas.db.wcdb.app.entity.FormNodeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Room binding class for the form_node table: one insert-or-replace adapter, one delete-by-key
 * adapter, one update-by-key adapter and three shared delete statements keyed on nodeGroup,
 * parentId and typeId.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FormNodeDao_Impl extends FormNodeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FormNode> __insertionAdapterOfFormNode;

  // One converter instance is shared by the insert and update binders, so both serialize lists in
  // the same way.
  private final FormNodeConverter __formNodeConverter = new FormNodeConverter();

  private final EntityDeletionOrUpdateAdapter<FormNode> __deletionAdapterOfFormNode;

  private final EntityDeletionOrUpdateAdapter<FormNode> __updateAdapterOfFormNode;

  // Each SharedSQLiteStatement compiles its query once and reuses it across calls.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWithPid;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWithType;

  // All statements are built against the same database, so the inserts and shared deletes below
  // share its transactions.
  public FormNodeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFormNode = new EntityInsertionAdapter<FormNode>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a number of 0 into NULL, so an entity whose number is still 0 lets
        // SQLite assign the key instead of overwriting row 0; any nonzero number replaces the
        // existing row with that key.
        return "INSERT OR REPLACE INTO `form_node` (`number`,`uid`,`parentId`,`typeId`,`structureType`,`controlType`,`columnTag`,`controlDataList`,`controlDataType`,`controlConditions`,`controlId`,`controlDefaultData`,`associateTableDataId`,`associateOptionNodeId`,`associateEnumNodeId`,`associateIconNodeId`,`linkageTypeId`,`linkageConditions`,`linkageDataNodeId`,`formula`,`monitorOnce`,`plateMulti`,`nodeHide`,`unupload`,`precise`,`name`,`nameHidden`,`columnName`,`jsonPath`,`topName`,`unit`,`enable`,`infomation`,`required`,`canCustom`,`onlyRead`,`automatically`,`nodeGroup`,`otherId`,`sketch`,`iconPath`,`iconFieldId`,`url`,`deleteUrl`,`listUrl`,`deleteTag`,`orderNum`,`tag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FormNode value) {
        // The number is bound as a plain long; the nullif in the query decides whether 0 means "no
        // key yet".
        statement.bindLong(1, value.getNumber());
        if (value.getUid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUid());
        }
        if (value.getParentId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getParentId());
        }
        if (value.getTypeId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getTypeId());
        }
        statement.bindLong(5, value.getStructureType());
        statement.bindLong(6, value.getControlType());
        if (value.getColumnTag() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getColumnTag());
        }
        // The three list and condition fields are stored as strings made by FormNodeConverter; the
        // update binder must call the same converters so both paths write the same text form.
        final String _tmp = __formNodeConverter.converterControlData(value.getControlDataList());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp);
        }
        statement.bindLong(9, value.getControlDataType());
        final String _tmp_1 = __formNodeConverter.converterControlCondition(value.getControlConditions());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_1);
        }
        if (value.getControlId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getControlId());
        }
        if (value.getControlDefaultData() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getControlDefaultData());
        }
        if (value.getAssociateTableDataId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getAssociateTableDataId());
        }
        if (value.getAssociateOptionNodeId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getAssociateOptionNodeId());
        }
        if (value.getAssociateEnumNodeId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getAssociateEnumNodeId());
        }
        if (value.getAssociateIconNodeId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getAssociateIconNodeId());
        }
        if (value.getLinkageTypeId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getLinkageTypeId());
        }
        final String _tmp_2 = __formNodeConverter.converterLinkageConditions(value.getLinkageConditions());
        if (_tmp_2 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_2);
        }
        if (value.getLinkageDataNodeId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getLinkageDataNodeId());
        }
        if (value.getFormula() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getFormula());
        }
        // Booleans are stored as 1 or 0, since SQLite has no boolean type; the same holds for
        // every flag below.
        final int _tmp_3;
        _tmp_3 = value.getMonitorOnce() ? 1 : 0;
        statement.bindLong(21, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getPlateMulti() ? 1 : 0;
        statement.bindLong(22, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getNodeHide() ? 1 : 0;
        statement.bindLong(23, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getUnupload() ? 1 : 0;
        statement.bindLong(24, _tmp_6);
        // Precise is nullable, so a null stays NULL in the column rather than becoming 0.
        if (value.getPrecise() == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, value.getPrecise().intValue());
        }
        if (value.getName() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, value.getName());
        }
        final int _tmp_7;
        _tmp_7 = value.getNameHidden() ? 1 : 0;
        statement.bindLong(27, _tmp_7);
        if (value.getColumnName() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, value.getColumnName());
        }
        if (value.getJsonPath() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, value.getJsonPath());
        }
        if (value.getTopName() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, value.getTopName());
        }
        if (value.getUnit() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, value.getUnit());
        }
        final int _tmp_8;
        _tmp_8 = value.getEnable() ? 1 : 0;
        statement.bindLong(32, _tmp_8);
        if (value.getInfomation() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, value.getInfomation());
        }
        final int _tmp_9;
        _tmp_9 = value.getRequired() ? 1 : 0;
        statement.bindLong(34, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.getCanCustom() ? 1 : 0;
        statement.bindLong(35, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.getOnlyRead() ? 1 : 0;
        statement.bindLong(36, _tmp_11);
        final int _tmp_12;
        _tmp_12 = value.getAutomatically() ? 1 : 0;
        statement.bindLong(37, _tmp_12);
        if (value.getNodeGroup() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, value.getNodeGroup());
        }
        if (value.getOtherId() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, value.getOtherId());
        }
        if (value.getSketch() == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, value.getSketch());
        }
        if (value.getIconPath() == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, value.getIconPath());
        }
        if (value.getIconFieldId() == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, value.getIconFieldId());
        }
        if (value.getUrl() == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, value.getUrl());
        }
        if (value.getDeleteUrl() == null) {
          statement.bindNull(44);
        } else {
          statement.bindString(44, value.getDeleteUrl());
        }
        if (value.getListUrl() == null) {
          statement.bindNull(45);
        } else {
          statement.bindString(45, value.getListUrl());
        }
        final int _tmp_13;
        _tmp_13 = value.getDeleteTag() ? 1 : 0;
        statement.bindLong(46, _tmp_13);
        // OrderNum is bound as a double, so the column keeps fractional ordering values.
        statement.bindDouble(47, value.getOrderNum());
        if (value.getTag() == null) {
          statement.bindNull(48);
        } else {
          statement.bindString(48, value.getTag());
        }
      }
    };
    // Each adapter compiles its statement once; bind is called for every entity written.
    this.__deletionAdapterOfFormNode = new EntityDeletionOrUpdateAdapter<FormNode>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `form_node` WHERE `number` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FormNode value) {
        // Deletion matches only on number; every other field of the passed entity is ignored.
        statement.bindLong(1, value.getNumber());
      }
    };
    this.__updateAdapterOfFormNode = new EntityDeletionOrUpdateAdapter<FormNode>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement and undoes its changes on a constraint conflict,
        // unlike the insert, which replaces the row.
        return "UPDATE OR ABORT `form_node` SET `number` = ?,`uid` = ?,`parentId` = ?,`typeId` = ?,`structureType` = ?,`controlType` = ?,`columnTag` = ?,`controlDataList` = ?,`controlDataType` = ?,`controlConditions` = ?,`controlId` = ?,`controlDefaultData` = ?,`associateTableDataId` = ?,`associateOptionNodeId` = ?,`associateEnumNodeId` = ?,`associateIconNodeId` = ?,`linkageTypeId` = ?,`linkageConditions` = ?,`linkageDataNodeId` = ?,`formula` = ?,`monitorOnce` = ?,`plateMulti` = ?,`nodeHide` = ?,`unupload` = ?,`precise` = ?,`name` = ?,`nameHidden` = ?,`columnName` = ?,`jsonPath` = ?,`topName` = ?,`unit` = ?,`enable` = ?,`infomation` = ?,`required` = ?,`canCustom` = ?,`onlyRead` = ?,`automatically` = ?,`nodeGroup` = ?,`otherId` = ?,`sketch` = ?,`iconPath` = ?,`iconFieldId` = ?,`url` = ?,`deleteUrl` = ?,`listUrl` = ?,`deleteTag` = ?,`orderNum` = ?,`tag` = ? WHERE `number` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FormNode value) {
        statement.bindLong(1, value.getNumber());
        if (value.getUid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUid());
        }
        if (value.getParentId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getParentId());
        }
        if (value.getTypeId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getTypeId());
        }
        statement.bindLong(5, value.getStructureType());
        statement.bindLong(6, value.getControlType());
        if (value.getColumnTag() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getColumnTag());
        }
        final String _tmp = __formNodeConverter.converterControlData(value.getControlDataList());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp);
        }
        statement.bindLong(9, value.getControlDataType());
        final String _tmp_1 = __formNodeConverter.converterControlCondition(value.getControlConditions());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_1);
        }
        if (value.getControlId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getControlId());
        }
        if (value.getControlDefaultData() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getControlDefaultData());
        }
        if (value.getAssociateTableDataId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getAssociateTableDataId());
        }
        if (value.getAssociateOptionNodeId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getAssociateOptionNodeId());
        }
        if (value.getAssociateEnumNodeId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getAssociateEnumNodeId());
        }
        if (value.getAssociateIconNodeId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getAssociateIconNodeId());
        }
        if (value.getLinkageTypeId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getLinkageTypeId());
        }
        final String _tmp_2 = __formNodeConverter.converterLinkageConditions(value.getLinkageConditions());
        if (_tmp_2 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_2);
        }
        if (value.getLinkageDataNodeId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getLinkageDataNodeId());
        }
        if (value.getFormula() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getFormula());
        }
        final int _tmp_3;
        _tmp_3 = value.getMonitorOnce() ? 1 : 0;
        statement.bindLong(21, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getPlateMulti() ? 1 : 0;
        statement.bindLong(22, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getNodeHide() ? 1 : 0;
        statement.bindLong(23, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getUnupload() ? 1 : 0;
        statement.bindLong(24, _tmp_6);
        if (value.getPrecise() == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, value.getPrecise().intValue());
        }
        if (value.getName() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, value.getName());
        }
        final int _tmp_7;
        _tmp_7 = value.getNameHidden() ? 1 : 0;
        statement.bindLong(27, _tmp_7);
        if (value.getColumnName() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, value.getColumnName());
        }
        if (value.getJsonPath() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, value.getJsonPath());
        }
        if (value.getTopName() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, value.getTopName());
        }
        if (value.getUnit() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, value.getUnit());
        }
        final int _tmp_8;
        _tmp_8 = value.getEnable() ? 1 : 0;
        statement.bindLong(32, _tmp_8);
        if (value.getInfomation() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, value.getInfomation());
        }
        final int _tmp_9;
        _tmp_9 = value.getRequired() ? 1 : 0;
        statement.bindLong(34, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.getCanCustom() ? 1 : 0;
        statement.bindLong(35, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.getOnlyRead() ? 1 : 0;
        statement.bindLong(36, _tmp_11);
        final int _tmp_12;
        _tmp_12 = value.getAutomatically() ? 1 : 0;
        statement.bindLong(37, _tmp_12);
        if (value.getNodeGroup() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, value.getNodeGroup());
        }
        if (value.getOtherId() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, value.getOtherId());
        }
        if (value.getSketch() == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, value.getSketch());
        }
        if (value.getIconPath() == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, value.getIconPath());
        }
        if (value.getIconFieldId() == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, value.getIconFieldId());
        }
        if (value.getUrl() == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, value.getUrl());
        }
        if (value.getDeleteUrl() == null) {
          statement.bindNull(44);
        } else {
          statement.bindString(44, value.getDeleteUrl());
        }
        if (value.getListUrl() == null) {
          statement.bindNull(45);
        } else {
          statement.bindString(45, value.getListUrl());
        }
        final int _tmp_13;
        _tmp_13 = value.getDeleteTag() ? 1 : 0;
        statement.bindLong(46, _tmp_13);
        statement.bindDouble(47, value.getOrderNum());
        if (value.getTag() == null) {
          statement.bindNull(48);
        } else {
          statement.bindString(48, value.getTag());
        }
        // Index 49 is the WHERE key: the row is found by the entity's own number, which is also
        // written back unchanged at index 1, so a FormNode whose number is not yet in the table
        // updates nothing.
        statement.bindLong(49, value.getNumber());
      }
    };
    // Removes every row in one nodeGroup; a NULL argument matches no row, because "= NULL" is
    // never true in SQL.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from form_node where nodeGroup = ?";
        return _query;
      }
    };
    // Removes all children of one parentId; this does not cascade to deeper descendants.
    this.__preparedStmtOfDeleteWithPid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from form_node where parentId = ?";
        return _query;
      }
    };
    // Removes all rows of one typeId.
    this.__preparedStmtOfDeleteWithType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from form_node where typeId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final FormNode entity) {
    // Throws if called from inside a suspending transaction, where running this blocking work
    // would be invalid.
    __db.assertNotSuspendingTransaction();
    // The transaction lets the write be rolled back: if the insert throws,
    // setTransactionSuccessful is skipped and endTransaction undoes it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFormNode.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      // Always runs, so the transaction is closed even when the insert throws.
      __db.endTransaction();
    }
  }

  // The whole list is written in one transaction: either every entity is stored or, on an
  // exception, none is. An empty list commits without writing.
  @Override
  public void inserts(final List<? extends FormNode> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Within the list, a later entity with the same nonzero number replaces an earlier one, so
      // only the last of any duplicates remains.
      __insertionAdapterOfFormNode.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertsInTransaction(final List<? extends FormNode> nodes) {
    // Blocking transactions must not run inside a suspending (coroutine) transaction on the same
    // database, so this call fails fast instead of deadlocking.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All nodes are inserted in one transaction, so either the whole list lands or none of it
      // does. An empty list commits an empty transaction and changes nothing.
      __insertionAdapterOfFormNode.insert(nodes);
      // The transaction is only marked successful after the insert returns. An exception skips
      // this line, and endTransaction in the finally block then rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FormNode node) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFormNode.handle(node);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletes(final List<? extends FormNode> nodes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting the whole list in one transaction means a failure on any element also undoes the
      // rows already deleted in this call.
      __deletionAdapterOfFormNode.handleMultiple(nodes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FormNode node) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFormNode.handle(node);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * There is no assertNotSuspendingTransaction here, unlike the other writes. The body passed to
   * the superclass runs inside this transaction and commits only if it returns without throwing.
   */
  @Override
  public void startTransaction(final Function0<Unit> body) {
    __db.beginTransaction();
    try {
      // Calls to the other DAO methods made from the body begin nested transactions. Those nest
      // into this outer one, so they commit or roll back together with it.
      super.startTransaction(body);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String nodeGroup) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins, but it is released in the finally
    // block after endTransaction. This way it is returned even when the bind or the execute
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null group is bound as SQL NULL. Under ordinary "=" comparison NULL matches no row, so a
    // null argument deletes nothing.
    if (nodeGroup == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, nodeGroup);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteWithPid(final String pid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWithPid.acquire();
    int _argIndex = 1;
    // Same null rule as the group delete: a null pid binds NULL and matches no row.
    if (pid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWithPid.release(_stmt);
    }
  }

  @Override
  public void deleteWithType(final String tid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWithType.acquire();
    int _argIndex = 1;
    // Same null rule: a null tid binds NULL, so no row is removed.
    if (tid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWithType.release(_stmt);
    }
  }

  @Override
  public FormNode getItemById(final String id) {
    final String _sql = "select * from form_node where uid = ?";
    // The pooled query is sized for exactly one bind argument, the uid. It must be released in the
    // finally block below, together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Runs outside any transaction started here. Passing false means the cursor is not copied into
    // a fresh window before it is read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, not position, so a reordered table still maps correctly. A
      // missing column throws here, before any row is read.
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfStructure = CursorUtil.getColumnIndexOrThrow(_cursor, "structureType");
      final int _cursorIndexOfControl = CursorUtil.getColumnIndexOrThrow(_cursor, "controlType");
      final int _cursorIndexOfColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "columnTag");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDataList");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDataType");
      final int _cursorIndexOfDataContent = CursorUtil.getColumnIndexOrThrow(_cursor, "controlConditions");
      final int _cursorIndexOfDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlId");
      final int _cursorIndexOfDefaultData = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDefaultData");
      final int _cursorIndexOfAssociateTable = CursorUtil.getColumnIndexOrThrow(_cursor, "associateTableDataId");
      final int _cursorIndexOfAssociateOption = CursorUtil.getColumnIndexOrThrow(_cursor, "associateOptionNodeId");
      final int _cursorIndexOfAssociateEnum = CursorUtil.getColumnIndexOrThrow(_cursor, "associateEnumNodeId");
      final int _cursorIndexOfAssociateIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "associateIconNodeId");
      final int _cursorIndexOfLinkageType = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageTypeId");
      final int _cursorIndexOfLinkageConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageConditions");
      final int _cursorIndexOfLinkageNode = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageDataNodeId");
      final int _cursorIndexOfFormula = CursorUtil.getColumnIndexOrThrow(_cursor, "formula");
      final int _cursorIndexOfMonitor = CursorUtil.getColumnIndexOrThrow(_cursor, "monitorOnce");
      final int _cursorIndexOfPlate = CursorUtil.getColumnIndexOrThrow(_cursor, "plateMulti");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeHide");
      final int _cursorIndexOfUnupload = CursorUtil.getColumnIndexOrThrow(_cursor, "unupload");
      final int _cursorIndexOfPrecise = CursorUtil.getColumnIndexOrThrow(_cursor, "precise");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "nameHidden");
      final int _cursorIndexOfColumnName = CursorUtil.getColumnIndexOrThrow(_cursor, "columnName");
      final int _cursorIndexOfJsonPath = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonPath");
      final int _cursorIndexOfTopName = CursorUtil.getColumnIndexOrThrow(_cursor, "topName");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfInfomation = CursorUtil.getColumnIndexOrThrow(_cursor, "infomation");
      final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
      final int _cursorIndexOfCanCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "canCustom");
      final int _cursorIndexOfOnlyRead = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyRead");
      final int _cursorIndexOfAutomatically = CursorUtil.getColumnIndexOrThrow(_cursor, "automatically");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeGroup");
      final int _cursorIndexOfOtherType = CursorUtil.getColumnIndexOrThrow(_cursor, "otherId");
      final int _cursorIndexOfSketch = CursorUtil.getColumnIndexOrThrow(_cursor, "sketch");
      final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "iconPath");
      final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconFieldId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDeleteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteUrl");
      final int _cursorIndexOfListUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "listUrl");
      final int _cursorIndexOfDeleteTag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTag");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final FormNode _result;
      // Only the first row is read. If uid matches nothing, the method returns null instead of
      // throwing, so callers must handle null.
      if (_cursor.moveToFirst()) {
        final int _tmpNum;
        // Non-null int columns are read with getInt, which yields 0 for a stored NULL instead of
        // failing.
        _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpPid;
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null;
        } else {
          _tmpPid = _cursor.getString(_cursorIndexOfPid);
        }
        final String _tmpTid;
        if (_cursor.isNull(_cursorIndexOfTid)) {
          _tmpTid = null;
        } else {
          _tmpTid = _cursor.getString(_cursorIndexOfTid);
        }
        final int _tmpStructureType;
        _tmpStructureType = _cursor.getInt(_cursorIndexOfStructure);
        final int _tmpControlType;
        _tmpControlType = _cursor.getInt(_cursorIndexOfControl);
        final String _tmpColumnTag;
        if (_cursor.isNull(_cursorIndexOfColumn)) {
          _tmpColumnTag = null;
        } else {
          _tmpColumnTag = _cursor.getString(_cursorIndexOfColumn);
        }
        final List<FormNode.ControlData> _tmpControlDataList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfData);
        }
        // The converter receives null when the column is NULL. Whatever it returns for null is
        // what the entity gets.
        _tmpControlDataList = __formNodeConverter.revertControlData(_tmp);
        final int _tmpControlDataType;
        _tmpControlDataType = _cursor.getInt(_cursorIndexOfDataType);
        final ArrayList<FormNode.ControlCondition> _tmpControlConditions;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDataContent)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDataContent);
        }
        _tmpControlConditions = __formNodeConverter.revertControlCondition(_tmp_1);
        final String _tmpControlId;
        if (_cursor.isNull(_cursorIndexOfDataId)) {
          _tmpControlId = null;
        } else {
          _tmpControlId = _cursor.getString(_cursorIndexOfDataId);
        }
        final String _tmpControlDefaultData;
        if (_cursor.isNull(_cursorIndexOfDefaultData)) {
          _tmpControlDefaultData = null;
        } else {
          _tmpControlDefaultData = _cursor.getString(_cursorIndexOfDefaultData);
        }
        final String _tmpAssociateTableDataId;
        if (_cursor.isNull(_cursorIndexOfAssociateTable)) {
          _tmpAssociateTableDataId = null;
        } else {
          _tmpAssociateTableDataId = _cursor.getString(_cursorIndexOfAssociateTable);
        }
        final String _tmpAssociateOptionNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateOption)) {
          _tmpAssociateOptionNodeId = null;
        } else {
          _tmpAssociateOptionNodeId = _cursor.getString(_cursorIndexOfAssociateOption);
        }
        final String _tmpAssociateEnumNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateEnum)) {
          _tmpAssociateEnumNodeId = null;
        } else {
          _tmpAssociateEnumNodeId = _cursor.getString(_cursorIndexOfAssociateEnum);
        }
        final String _tmpAssociateIconNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateIcon)) {
          _tmpAssociateIconNodeId = null;
        } else {
          _tmpAssociateIconNodeId = _cursor.getString(_cursorIndexOfAssociateIcon);
        }
        final String _tmpLinkageTypeId;
        if (_cursor.isNull(_cursorIndexOfLinkageType)) {
          _tmpLinkageTypeId = null;
        } else {
          _tmpLinkageTypeId = _cursor.getString(_cursorIndexOfLinkageType);
        }
        final List<FormNode.LinkageCondition> _tmpLinkageConditions;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLinkageConditions)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLinkageConditions);
        }
        _tmpLinkageConditions = __formNodeConverter.revertLinkageConditions(_tmp_2);
        final String _tmpLinkageDataNodeId;
        if (_cursor.isNull(_cursorIndexOfLinkageNode)) {
          _tmpLinkageDataNodeId = null;
        } else {
          _tmpLinkageDataNodeId = _cursor.getString(_cursorIndexOfLinkageNode);
        }
        final String _tmpFormula;
        if (_cursor.isNull(_cursorIndexOfFormula)) {
          _tmpFormula = null;
        } else {
          _tmpFormula = _cursor.getString(_cursorIndexOfFormula);
        }
        final boolean _tmpMonitorOnce;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMonitor);
        // Booleans are stored as integers, and any non-zero value reads as true. For example, 2
        // maps to true and 0 maps to false.
        _tmpMonitorOnce = _tmp_3 != 0;
        final boolean _tmpPlateMulti;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPlate);
        _tmpPlateMulti = _tmp_4 != 0;
        final boolean _tmpNodeHide;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfHide);
        _tmpNodeHide = _tmp_5 != 0;
        final boolean _tmpUnupload;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfUnupload);
        _tmpUnupload = _tmp_6 != 0;
        // precise is the only nullable number here. It is boxed so that a NULL column stays null
        // instead of collapsing to 0.
        final Integer _tmpPrecise;
        if (_cursor.isNull(_cursorIndexOfPrecise)) {
          _tmpPrecise = null;
        } else {
          _tmpPrecise = _cursor.getInt(_cursorIndexOfPrecise);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpNameHidden;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfNameHidden);
        _tmpNameHidden = _tmp_7 != 0;
        final String _tmpColumnName;
        if (_cursor.isNull(_cursorIndexOfColumnName)) {
          _tmpColumnName = null;
        } else {
          _tmpColumnName = _cursor.getString(_cursorIndexOfColumnName);
        }
        final String _tmpJsonPath;
        if (_cursor.isNull(_cursorIndexOfJsonPath)) {
          _tmpJsonPath = null;
        } else {
          _tmpJsonPath = _cursor.getString(_cursorIndexOfJsonPath);
        }
        final String _tmpTopName;
        if (_cursor.isNull(_cursorIndexOfTopName)) {
          _tmpTopName = null;
        } else {
          _tmpTopName = _cursor.getString(_cursorIndexOfTopName);
        }
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        final boolean _tmpEnable;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfEnable);
        _tmpEnable = _tmp_8 != 0;
        final String _tmpInfomation;
        if (_cursor.isNull(_cursorIndexOfInfomation)) {
          _tmpInfomation = null;
        } else {
          _tmpInfomation = _cursor.getString(_cursorIndexOfInfomation);
        }
        final boolean _tmpRequired;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfRequired);
        _tmpRequired = _tmp_9 != 0;
        final boolean _tmpCanCustom;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfCanCustom);
        _tmpCanCustom = _tmp_10 != 0;
        final boolean _tmpOnlyRead;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfOnlyRead);
        _tmpOnlyRead = _tmp_11 != 0;
        final boolean _tmpAutomatically;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfAutomatically);
        _tmpAutomatically = _tmp_12 != 0;
        final String _tmpNodeGroup;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpNodeGroup = null;
        } else {
          _tmpNodeGroup = _cursor.getString(_cursorIndexOfGroupId);
        }
        final String _tmpOtherId;
        if (_cursor.isNull(_cursorIndexOfOtherType)) {
          _tmpOtherId = null;
        } else {
          _tmpOtherId = _cursor.getString(_cursorIndexOfOtherType);
        }
        final String _tmpSketch;
        if (_cursor.isNull(_cursorIndexOfSketch)) {
          _tmpSketch = null;
        } else {
          _tmpSketch = _cursor.getString(_cursorIndexOfSketch);
        }
        final String _tmpIconPath;
        if (_cursor.isNull(_cursorIndexOfIconPath)) {
          _tmpIconPath = null;
        } else {
          _tmpIconPath = _cursor.getString(_cursorIndexOfIconPath);
        }
        final String _tmpIconFieldId;
        if (_cursor.isNull(_cursorIndexOfIconId)) {
          _tmpIconFieldId = null;
        } else {
          _tmpIconFieldId = _cursor.getString(_cursorIndexOfIconId);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpDeleteUrl;
        if (_cursor.isNull(_cursorIndexOfDeleteUrl)) {
          _tmpDeleteUrl = null;
        } else {
          _tmpDeleteUrl = _cursor.getString(_cursorIndexOfDeleteUrl);
        }
        final String _tmpListUrl;
        if (_cursor.isNull(_cursorIndexOfListUrl)) {
          _tmpListUrl = null;
        } else {
          _tmpListUrl = _cursor.getString(_cursorIndexOfListUrl);
        }
        final boolean _tmpDeleteTag;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfDeleteTag);
        _tmpDeleteTag = _tmp_13 != 0;
        // The constructor arguments are positional and must match FormNode's constructor order
        // exactly. A swap between two arguments of the same type would compile but silently
        // scramble fields.
        _result = new FormNode(_tmpNum,_tmpUid,_tmpPid,_tmpTid,_tmpStructureType,_tmpControlType,_tmpColumnTag,_tmpControlDataList,_tmpControlDataType,_tmpControlConditions,_tmpControlId,_tmpControlDefaultData,_tmpAssociateTableDataId,_tmpAssociateOptionNodeId,_tmpAssociateEnumNodeId,_tmpAssociateIconNodeId,_tmpLinkageTypeId,_tmpLinkageConditions,_tmpLinkageDataNodeId,_tmpFormula,_tmpMonitorOnce,_tmpPlateMulti,_tmpNodeHide,_tmpUnupload,_tmpPrecise,_tmpName,_tmpNameHidden,_tmpColumnName,_tmpJsonPath,_tmpTopName,_tmpUnit,_tmpEnable,_tmpInfomation,_tmpRequired,_tmpCanCustom,_tmpOnlyRead,_tmpAutomatically,_tmpNodeGroup,_tmpOtherId,_tmpSketch,_tmpIconPath,_tmpIconFieldId,_tmpUrl,_tmpDeleteUrl,_tmpListUrl,_tmpDeleteTag);
        // orderNum and tag are not constructor parameters, so they are applied through setters
        // after construction. A NULL orderNum reads as 0.0.
        _result.setOrderNum(_cursor.getDouble(_cursorIndexOfOrder));
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfTag);
        }
        _result.setTag(_tmp_14);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on both the found and not-found
      // paths and on exceptions.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads one form node row by its uid and node group, and rebuilds the entity from the cursor.
   */
  @Override
  public FormNode getItemById(String id, String group) {
    final String _sql = "select * from form_node where uid = ? and nodeGroup = ?";
    // Each mapped column is looked up by name below, so the column order that select * returns
    // does not matter, but every expected column must exist.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null id is bound as SQL NULL. "uid = NULL" is never true in SQL, so a null id always
    // yields no row and the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    // The same applies to group: a null group can never match a nodeGroup value, even a stored
    // NULL.
    if (group == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group);
    }
    // Room fails fast here if a suspending transaction is active. This blocking query would
    // otherwise run outside that transaction.
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied (false) and no cancellation signal is passed (null). The query
    // can't be cancelled, and the cursor stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent. Renaming or
      // dropping any listed column in form_node fails here, before any row is read.
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfStructureType = CursorUtil.getColumnIndexOrThrow(_cursor, "structureType");
      final int _cursorIndexOfControlType = CursorUtil.getColumnIndexOrThrow(_cursor, "controlType");
      final int _cursorIndexOfColumnTag = CursorUtil.getColumnIndexOrThrow(_cursor, "columnTag");
      final int _cursorIndexOfControlDataList = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDataList");
      final int _cursorIndexOfControlDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDataType");
      final int _cursorIndexOfControlConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "controlConditions");
      final int _cursorIndexOfControlId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlId");
      final int _cursorIndexOfControlDefaultData = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDefaultData");
      final int _cursorIndexOfAssociateTableDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateTableDataId");
      final int _cursorIndexOfAssociateOptionNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateOptionNodeId");
      final int _cursorIndexOfAssociateEnumNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateEnumNodeId");
      final int _cursorIndexOfAssociateIconNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateIconNodeId");
      final int _cursorIndexOfLinkageTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageTypeId");
      final int _cursorIndexOfLinkageConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageConditions");
      final int _cursorIndexOfLinkageDataNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageDataNodeId");
      final int _cursorIndexOfFormula = CursorUtil.getColumnIndexOrThrow(_cursor, "formula");
      final int _cursorIndexOfMonitorOnce = CursorUtil.getColumnIndexOrThrow(_cursor, "monitorOnce");
      final int _cursorIndexOfPlateMulti = CursorUtil.getColumnIndexOrThrow(_cursor, "plateMulti");
      final int _cursorIndexOfNodeHide = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeHide");
      final int _cursorIndexOfUnupload = CursorUtil.getColumnIndexOrThrow(_cursor, "unupload");
      final int _cursorIndexOfPrecise = CursorUtil.getColumnIndexOrThrow(_cursor, "precise");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "nameHidden");
      final int _cursorIndexOfColumnName = CursorUtil.getColumnIndexOrThrow(_cursor, "columnName");
      final int _cursorIndexOfJsonPath = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonPath");
      final int _cursorIndexOfTopName = CursorUtil.getColumnIndexOrThrow(_cursor, "topName");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfInfomation = CursorUtil.getColumnIndexOrThrow(_cursor, "infomation");
      final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
      final int _cursorIndexOfCanCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "canCustom");
      final int _cursorIndexOfOnlyRead = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyRead");
      final int _cursorIndexOfAutomatically = CursorUtil.getColumnIndexOrThrow(_cursor, "automatically");
      final int _cursorIndexOfNodeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeGroup");
      final int _cursorIndexOfOtherId = CursorUtil.getColumnIndexOrThrow(_cursor, "otherId");
      final int _cursorIndexOfSketch = CursorUtil.getColumnIndexOrThrow(_cursor, "sketch");
      final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "iconPath");
      final int _cursorIndexOfIconFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconFieldId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDeleteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteUrl");
      final int _cursorIndexOfListUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "listUrl");
      final int _cursorIndexOfDeleteTag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTag");
      final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final FormNode _result;
      // Only the first matching row is mapped. If several rows share the same uid and nodeGroup,
      // the rest are ignored. With no match the result is null rather than an exception.
      if (_cursor.moveToFirst()) {
        final int _tmpNumber;
        // number, structureType, controlType and controlDataType are primitive ints. A NULL in
        // these columns reads as 0, so NULL and 0 can't be told apart.
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
        }
        final int _tmpStructureType;
        _tmpStructureType = _cursor.getInt(_cursorIndexOfStructureType);
        final int _tmpControlType;
        _tmpControlType = _cursor.getInt(_cursorIndexOfControlType);
        final String _tmpColumnTag;
        if (_cursor.isNull(_cursorIndexOfColumnTag)) {
          _tmpColumnTag = null;
        } else {
          _tmpColumnTag = _cursor.getString(_cursorIndexOfColumnTag);
        }
        // The list columns are stored as text. The raw string, or null for a NULL column, goes to
        // FormNodeConverter, and the converter decides what a null or malformed value becomes.
        final List<FormNode.ControlData> _tmpControlDataList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfControlDataList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfControlDataList);
        }
        _tmpControlDataList = __formNodeConverter.revertControlData(_tmp);
        final int _tmpControlDataType;
        _tmpControlDataType = _cursor.getInt(_cursorIndexOfControlDataType);
        // The declared type is ArrayList rather than List, so revertControlCondition's return type
        // must stay ArrayList-compatible.
        final ArrayList<FormNode.ControlCondition> _tmpControlConditions;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfControlConditions)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfControlConditions);
        }
        _tmpControlConditions = __formNodeConverter.revertControlCondition(_tmp_1);
        final String _tmpControlId;
        if (_cursor.isNull(_cursorIndexOfControlId)) {
          _tmpControlId = null;
        } else {
          _tmpControlId = _cursor.getString(_cursorIndexOfControlId);
        }
        final String _tmpControlDefaultData;
        if (_cursor.isNull(_cursorIndexOfControlDefaultData)) {
          _tmpControlDefaultData = null;
        } else {
          _tmpControlDefaultData = _cursor.getString(_cursorIndexOfControlDefaultData);
        }
        final String _tmpAssociateTableDataId;
        if (_cursor.isNull(_cursorIndexOfAssociateTableDataId)) {
          _tmpAssociateTableDataId = null;
        } else {
          _tmpAssociateTableDataId = _cursor.getString(_cursorIndexOfAssociateTableDataId);
        }
        final String _tmpAssociateOptionNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateOptionNodeId)) {
          _tmpAssociateOptionNodeId = null;
        } else {
          _tmpAssociateOptionNodeId = _cursor.getString(_cursorIndexOfAssociateOptionNodeId);
        }
        final String _tmpAssociateEnumNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateEnumNodeId)) {
          _tmpAssociateEnumNodeId = null;
        } else {
          _tmpAssociateEnumNodeId = _cursor.getString(_cursorIndexOfAssociateEnumNodeId);
        }
        final String _tmpAssociateIconNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateIconNodeId)) {
          _tmpAssociateIconNodeId = null;
        } else {
          _tmpAssociateIconNodeId = _cursor.getString(_cursorIndexOfAssociateIconNodeId);
        }
        final String _tmpLinkageTypeId;
        if (_cursor.isNull(_cursorIndexOfLinkageTypeId)) {
          _tmpLinkageTypeId = null;
        } else {
          _tmpLinkageTypeId = _cursor.getString(_cursorIndexOfLinkageTypeId);
        }
        final List<FormNode.LinkageCondition> _tmpLinkageConditions;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLinkageConditions)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLinkageConditions);
        }
        _tmpLinkageConditions = __formNodeConverter.revertLinkageConditions(_tmp_2);
        final String _tmpLinkageDataNodeId;
        if (_cursor.isNull(_cursorIndexOfLinkageDataNodeId)) {
          _tmpLinkageDataNodeId = null;
        } else {
          _tmpLinkageDataNodeId = _cursor.getString(_cursorIndexOfLinkageDataNodeId);
        }
        final String _tmpFormula;
        if (_cursor.isNull(_cursorIndexOfFormula)) {
          _tmpFormula = null;
        } else {
          _tmpFormula = _cursor.getString(_cursorIndexOfFormula);
        }
        // Booleans are stored as integers. Any nonzero value counts as true, so 2 or -1 read as
        // true, and NULL reads as 0 and becomes false.
        final boolean _tmpMonitorOnce;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMonitorOnce);
        _tmpMonitorOnce = _tmp_3 != 0;
        final boolean _tmpPlateMulti;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPlateMulti);
        _tmpPlateMulti = _tmp_4 != 0;
        final boolean _tmpNodeHide;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfNodeHide);
        _tmpNodeHide = _tmp_5 != 0;
        final boolean _tmpUnupload;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfUnupload);
        _tmpUnupload = _tmp_6 != 0;
        // precise is an Integer, unlike the other numeric fields, so a NULL column stays null
        // instead of collapsing to 0.
        final Integer _tmpPrecise;
        if (_cursor.isNull(_cursorIndexOfPrecise)) {
          _tmpPrecise = null;
        } else {
          _tmpPrecise = _cursor.getInt(_cursorIndexOfPrecise);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpNameHidden;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfNameHidden);
        _tmpNameHidden = _tmp_7 != 0;
        final String _tmpColumnName;
        if (_cursor.isNull(_cursorIndexOfColumnName)) {
          _tmpColumnName = null;
        } else {
          _tmpColumnName = _cursor.getString(_cursorIndexOfColumnName);
        }
        final String _tmpJsonPath;
        if (_cursor.isNull(_cursorIndexOfJsonPath)) {
          _tmpJsonPath = null;
        } else {
          _tmpJsonPath = _cursor.getString(_cursorIndexOfJsonPath);
        }
        final String _tmpTopName;
        if (_cursor.isNull(_cursorIndexOfTopName)) {
          _tmpTopName = null;
        } else {
          _tmpTopName = _cursor.getString(_cursorIndexOfTopName);
        }
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        final boolean _tmpEnable;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfEnable);
        _tmpEnable = _tmp_8 != 0;
        final String _tmpInfomation;
        if (_cursor.isNull(_cursorIndexOfInfomation)) {
          _tmpInfomation = null;
        } else {
          _tmpInfomation = _cursor.getString(_cursorIndexOfInfomation);
        }
        final boolean _tmpRequired;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfRequired);
        _tmpRequired = _tmp_9 != 0;
        final boolean _tmpCanCustom;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfCanCustom);
        _tmpCanCustom = _tmp_10 != 0;
        final boolean _tmpOnlyRead;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfOnlyRead);
        _tmpOnlyRead = _tmp_11 != 0;
        final boolean _tmpAutomatically;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfAutomatically);
        _tmpAutomatically = _tmp_12 != 0;
        final String _tmpNodeGroup;
        if (_cursor.isNull(_cursorIndexOfNodeGroup)) {
          _tmpNodeGroup = null;
        } else {
          _tmpNodeGroup = _cursor.getString(_cursorIndexOfNodeGroup);
        }
        final String _tmpOtherId;
        if (_cursor.isNull(_cursorIndexOfOtherId)) {
          _tmpOtherId = null;
        } else {
          _tmpOtherId = _cursor.getString(_cursorIndexOfOtherId);
        }
        final String _tmpSketch;
        if (_cursor.isNull(_cursorIndexOfSketch)) {
          _tmpSketch = null;
        } else {
          _tmpSketch = _cursor.getString(_cursorIndexOfSketch);
        }
        final String _tmpIconPath;
        if (_cursor.isNull(_cursorIndexOfIconPath)) {
          _tmpIconPath = null;
        } else {
          _tmpIconPath = _cursor.getString(_cursorIndexOfIconPath);
        }
        final String _tmpIconFieldId;
        if (_cursor.isNull(_cursorIndexOfIconFieldId)) {
          _tmpIconFieldId = null;
        } else {
          _tmpIconFieldId = _cursor.getString(_cursorIndexOfIconFieldId);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpDeleteUrl;
        if (_cursor.isNull(_cursorIndexOfDeleteUrl)) {
          _tmpDeleteUrl = null;
        } else {
          _tmpDeleteUrl = _cursor.getString(_cursorIndexOfDeleteUrl);
        }
        final String _tmpListUrl;
        if (_cursor.isNull(_cursorIndexOfListUrl)) {
          _tmpListUrl = null;
        } else {
          _tmpListUrl = _cursor.getString(_cursorIndexOfListUrl);
        }
        final boolean _tmpDeleteTag;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfDeleteTag);
        _tmpDeleteTag = _tmp_13 != 0;
        // Arguments are passed by position. Their order must exactly match the FormNode
        // constructor, and swapping two adjacent String parameters would compile but put values
        // into the wrong fields.
        _result = new FormNode(_tmpNumber,_tmpUid,_tmpParentId,_tmpTypeId,_tmpStructureType,_tmpControlType,_tmpColumnTag,_tmpControlDataList,_tmpControlDataType,_tmpControlConditions,_tmpControlId,_tmpControlDefaultData,_tmpAssociateTableDataId,_tmpAssociateOptionNodeId,_tmpAssociateEnumNodeId,_tmpAssociateIconNodeId,_tmpLinkageTypeId,_tmpLinkageConditions,_tmpLinkageDataNodeId,_tmpFormula,_tmpMonitorOnce,_tmpPlateMulti,_tmpNodeHide,_tmpUnupload,_tmpPrecise,_tmpName,_tmpNameHidden,_tmpColumnName,_tmpJsonPath,_tmpTopName,_tmpUnit,_tmpEnable,_tmpInfomation,_tmpRequired,_tmpCanCustom,_tmpOnlyRead,_tmpAutomatically,_tmpNodeGroup,_tmpOtherId,_tmpSketch,_tmpIconPath,_tmpIconFieldId,_tmpUrl,_tmpDeleteUrl,_tmpListUrl,_tmpDeleteTag);
        // orderNum and tag are not constructor parameters, so they are set after construction. A
        // NULL orderNum reads as 0.0.
        _result.setOrderNum(_cursor.getDouble(_cursorIndexOfOrderNum));
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        _result.setTag(_tmpTag);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool. This runs on both the
      // return and the exception paths, including a throw from getColumnIndexOrThrow or a
      // converter.
      _cursor.close();
      // After release the statement may be reused by another query, so it must not be touched
      // again here.
      _statement.release();
    }
  }

  /**
   * Loads the first form node with the given column tag and type id, ordered by orderNum,
   * or null when none matches.
   */
  @Override
  public FormNode getItemByColumnTag(final String columnTag, final String typeId) {
    // Only the first row is read, so when several nodes share the same columnTag and typeId
    // the one with the lowest orderNum wins; removing the order by would make the chosen node
    // depend on SQLite's row order.
    final String _sql = "select * from form_node where columnTag = ? and typeId = ? order by orderNum";
    // The 2 must equal the number of placeholders in the query; the statement comes from a
    // shared pool and has to be released after use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL, and "columnTag = NULL" is never true in SQLite, so
    // a null columnTag or typeId always yields no row and the method returns null rather than
    // matching rows whose column is NULL.
    if (columnTag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, columnTag);
    }
    _argIndex = 2;
    if (typeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeId);
    }
    // Throws if called from inside a suspending transaction, so this blocking query is not run
    // on a coroutine thread that holds the transaction.
    __db.assertNotSuspendingTransaction();
    // The query is not cancellable and its cursor is not copied, so the cursor must stay open
    // until every field has been read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column is looked up by name and getColumnIndexOrThrow throws when the name is
      // missing, so renaming a FormNode field without a migration makes this method fail
      // instead of silently reading the wrong column.
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfStructureType = CursorUtil.getColumnIndexOrThrow(_cursor, "structureType");
      final int _cursorIndexOfControlType = CursorUtil.getColumnIndexOrThrow(_cursor, "controlType");
      final int _cursorIndexOfColumnTag = CursorUtil.getColumnIndexOrThrow(_cursor, "columnTag");
      final int _cursorIndexOfControlDataList = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDataList");
      final int _cursorIndexOfControlDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDataType");
      final int _cursorIndexOfControlConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "controlConditions");
      final int _cursorIndexOfControlId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlId");
      final int _cursorIndexOfControlDefaultData = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDefaultData");
      final int _cursorIndexOfAssociateTableDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateTableDataId");
      final int _cursorIndexOfAssociateOptionNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateOptionNodeId");
      final int _cursorIndexOfAssociateEnumNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateEnumNodeId");
      final int _cursorIndexOfAssociateIconNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateIconNodeId");
      final int _cursorIndexOfLinkageTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageTypeId");
      final int _cursorIndexOfLinkageConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageConditions");
      final int _cursorIndexOfLinkageDataNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageDataNodeId");
      final int _cursorIndexOfFormula = CursorUtil.getColumnIndexOrThrow(_cursor, "formula");
      final int _cursorIndexOfMonitorOnce = CursorUtil.getColumnIndexOrThrow(_cursor, "monitorOnce");
      final int _cursorIndexOfPlateMulti = CursorUtil.getColumnIndexOrThrow(_cursor, "plateMulti");
      final int _cursorIndexOfNodeHide = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeHide");
      final int _cursorIndexOfUnupload = CursorUtil.getColumnIndexOrThrow(_cursor, "unupload");
      final int _cursorIndexOfPrecise = CursorUtil.getColumnIndexOrThrow(_cursor, "precise");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "nameHidden");
      final int _cursorIndexOfColumnName = CursorUtil.getColumnIndexOrThrow(_cursor, "columnName");
      final int _cursorIndexOfJsonPath = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonPath");
      final int _cursorIndexOfTopName = CursorUtil.getColumnIndexOrThrow(_cursor, "topName");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfInfomation = CursorUtil.getColumnIndexOrThrow(_cursor, "infomation");
      final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
      final int _cursorIndexOfCanCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "canCustom");
      final int _cursorIndexOfOnlyRead = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyRead");
      final int _cursorIndexOfAutomatically = CursorUtil.getColumnIndexOrThrow(_cursor, "automatically");
      final int _cursorIndexOfNodeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeGroup");
      final int _cursorIndexOfOtherId = CursorUtil.getColumnIndexOrThrow(_cursor, "otherId");
      final int _cursorIndexOfSketch = CursorUtil.getColumnIndexOrThrow(_cursor, "sketch");
      final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "iconPath");
      final int _cursorIndexOfIconFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconFieldId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDeleteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteUrl");
      final int _cursorIndexOfListUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "listUrl");
      final int _cursorIndexOfDeleteTag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTag");
      final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final FormNode _result;
      // When the cursor is empty nothing past this check is read and the method returns
      // null, so callers must handle a missing node.
      if (_cursor.moveToFirst()) {
        final int _tmpNumber;
        // Primitive columns are read with getInt, which gives 0 for SQL NULL, so a NULL
        // number, structureType, controlType or controlDataType comes back as 0 and cannot
        // be told apart from a stored 0.
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
        }
        final int _tmpStructureType;
        _tmpStructureType = _cursor.getInt(_cursorIndexOfStructureType);
        final int _tmpControlType;
        _tmpControlType = _cursor.getInt(_cursorIndexOfControlType);
        final String _tmpColumnTag;
        if (_cursor.isNull(_cursorIndexOfColumnTag)) {
          _tmpColumnTag = null;
        } else {
          _tmpColumnTag = _cursor.getString(_cursorIndexOfColumnTag);
        }
        // The JSON-like text columns are handed to the converter even when they are NULL,
        // so whether an absent list becomes null or an empty list is decided by
        // FormNodeConverter, not here.
        final List<FormNode.ControlData> _tmpControlDataList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfControlDataList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfControlDataList);
        }
        _tmpControlDataList = __formNodeConverter.revertControlData(_tmp);
        final int _tmpControlDataType;
        _tmpControlDataType = _cursor.getInt(_cursorIndexOfControlDataType);
        final ArrayList<FormNode.ControlCondition> _tmpControlConditions;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfControlConditions)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfControlConditions);
        }
        _tmpControlConditions = __formNodeConverter.revertControlCondition(_tmp_1);
        final String _tmpControlId;
        if (_cursor.isNull(_cursorIndexOfControlId)) {
          _tmpControlId = null;
        } else {
          _tmpControlId = _cursor.getString(_cursorIndexOfControlId);
        }
        final String _tmpControlDefaultData;
        if (_cursor.isNull(_cursorIndexOfControlDefaultData)) {
          _tmpControlDefaultData = null;
        } else {
          _tmpControlDefaultData = _cursor.getString(_cursorIndexOfControlDefaultData);
        }
        final String _tmpAssociateTableDataId;
        if (_cursor.isNull(_cursorIndexOfAssociateTableDataId)) {
          _tmpAssociateTableDataId = null;
        } else {
          _tmpAssociateTableDataId = _cursor.getString(_cursorIndexOfAssociateTableDataId);
        }
        final String _tmpAssociateOptionNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateOptionNodeId)) {
          _tmpAssociateOptionNodeId = null;
        } else {
          _tmpAssociateOptionNodeId = _cursor.getString(_cursorIndexOfAssociateOptionNodeId);
        }
        final String _tmpAssociateEnumNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateEnumNodeId)) {
          _tmpAssociateEnumNodeId = null;
        } else {
          _tmpAssociateEnumNodeId = _cursor.getString(_cursorIndexOfAssociateEnumNodeId);
        }
        final String _tmpAssociateIconNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateIconNodeId)) {
          _tmpAssociateIconNodeId = null;
        } else {
          _tmpAssociateIconNodeId = _cursor.getString(_cursorIndexOfAssociateIconNodeId);
        }
        final String _tmpLinkageTypeId;
        if (_cursor.isNull(_cursorIndexOfLinkageTypeId)) {
          _tmpLinkageTypeId = null;
        } else {
          _tmpLinkageTypeId = _cursor.getString(_cursorIndexOfLinkageTypeId);
        }
        final List<FormNode.LinkageCondition> _tmpLinkageConditions;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLinkageConditions)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLinkageConditions);
        }
        _tmpLinkageConditions = __formNodeConverter.revertLinkageConditions(_tmp_2);
        final String _tmpLinkageDataNodeId;
        if (_cursor.isNull(_cursorIndexOfLinkageDataNodeId)) {
          _tmpLinkageDataNodeId = null;
        } else {
          _tmpLinkageDataNodeId = _cursor.getString(_cursorIndexOfLinkageDataNodeId);
        }
        final String _tmpFormula;
        if (_cursor.isNull(_cursorIndexOfFormula)) {
          _tmpFormula = null;
        } else {
          _tmpFormula = _cursor.getString(_cursorIndexOfFormula);
        }
        final boolean _tmpMonitorOnce;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMonitorOnce);
        // Booleans are stored as integers: any nonzero value reads as true and 0 or NULL
        // reads as false, for example a stored 2 gives true.
        _tmpMonitorOnce = _tmp_3 != 0;
        final boolean _tmpPlateMulti;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPlateMulti);
        _tmpPlateMulti = _tmp_4 != 0;
        final boolean _tmpNodeHide;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfNodeHide);
        _tmpNodeHide = _tmp_5 != 0;
        final boolean _tmpUnupload;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfUnupload);
        _tmpUnupload = _tmp_6 != 0;
        // precise is the one numeric column read into a boxed Integer, so unlike the other
        // numbers a NULL here stays null instead of turning into 0.
        final Integer _tmpPrecise;
        if (_cursor.isNull(_cursorIndexOfPrecise)) {
          _tmpPrecise = null;
        } else {
          _tmpPrecise = _cursor.getInt(_cursorIndexOfPrecise);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpNameHidden;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfNameHidden);
        _tmpNameHidden = _tmp_7 != 0;
        final String _tmpColumnName;
        if (_cursor.isNull(_cursorIndexOfColumnName)) {
          _tmpColumnName = null;
        } else {
          _tmpColumnName = _cursor.getString(_cursorIndexOfColumnName);
        }
        final String _tmpJsonPath;
        if (_cursor.isNull(_cursorIndexOfJsonPath)) {
          _tmpJsonPath = null;
        } else {
          _tmpJsonPath = _cursor.getString(_cursorIndexOfJsonPath);
        }
        final String _tmpTopName;
        if (_cursor.isNull(_cursorIndexOfTopName)) {
          _tmpTopName = null;
        } else {
          _tmpTopName = _cursor.getString(_cursorIndexOfTopName);
        }
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        final boolean _tmpEnable;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfEnable);
        _tmpEnable = _tmp_8 != 0;
        final String _tmpInfomation;
        if (_cursor.isNull(_cursorIndexOfInfomation)) {
          _tmpInfomation = null;
        } else {
          _tmpInfomation = _cursor.getString(_cursorIndexOfInfomation);
        }
        final boolean _tmpRequired;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfRequired);
        _tmpRequired = _tmp_9 != 0;
        final boolean _tmpCanCustom;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfCanCustom);
        _tmpCanCustom = _tmp_10 != 0;
        final boolean _tmpOnlyRead;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfOnlyRead);
        _tmpOnlyRead = _tmp_11 != 0;
        final boolean _tmpAutomatically;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfAutomatically);
        _tmpAutomatically = _tmp_12 != 0;
        final String _tmpNodeGroup;
        if (_cursor.isNull(_cursorIndexOfNodeGroup)) {
          _tmpNodeGroup = null;
        } else {
          _tmpNodeGroup = _cursor.getString(_cursorIndexOfNodeGroup);
        }
        final String _tmpOtherId;
        if (_cursor.isNull(_cursorIndexOfOtherId)) {
          _tmpOtherId = null;
        } else {
          _tmpOtherId = _cursor.getString(_cursorIndexOfOtherId);
        }
        final String _tmpSketch;
        if (_cursor.isNull(_cursorIndexOfSketch)) {
          _tmpSketch = null;
        } else {
          _tmpSketch = _cursor.getString(_cursorIndexOfSketch);
        }
        final String _tmpIconPath;
        if (_cursor.isNull(_cursorIndexOfIconPath)) {
          _tmpIconPath = null;
        } else {
          _tmpIconPath = _cursor.getString(_cursorIndexOfIconPath);
        }
        final String _tmpIconFieldId;
        if (_cursor.isNull(_cursorIndexOfIconFieldId)) {
          _tmpIconFieldId = null;
        } else {
          _tmpIconFieldId = _cursor.getString(_cursorIndexOfIconFieldId);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpDeleteUrl;
        if (_cursor.isNull(_cursorIndexOfDeleteUrl)) {
          _tmpDeleteUrl = null;
        } else {
          _tmpDeleteUrl = _cursor.getString(_cursorIndexOfDeleteUrl);
        }
        final String _tmpListUrl;
        if (_cursor.isNull(_cursorIndexOfListUrl)) {
          _tmpListUrl = null;
        } else {
          _tmpListUrl = _cursor.getString(_cursorIndexOfListUrl);
        }
        final boolean _tmpDeleteTag;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfDeleteTag);
        _tmpDeleteTag = _tmp_13 != 0;
        // Argument order must follow the FormNode constructor exactly; most arguments are
        // Strings or booleans, so swapping two of the same type still compiles but fills
        // the wrong fields.
        _result = new FormNode(_tmpNumber,_tmpUid,_tmpParentId,_tmpTypeId,_tmpStructureType,_tmpControlType,_tmpColumnTag,_tmpControlDataList,_tmpControlDataType,_tmpControlConditions,_tmpControlId,_tmpControlDefaultData,_tmpAssociateTableDataId,_tmpAssociateOptionNodeId,_tmpAssociateEnumNodeId,_tmpAssociateIconNodeId,_tmpLinkageTypeId,_tmpLinkageConditions,_tmpLinkageDataNodeId,_tmpFormula,_tmpMonitorOnce,_tmpPlateMulti,_tmpNodeHide,_tmpUnupload,_tmpPrecise,_tmpName,_tmpNameHidden,_tmpColumnName,_tmpJsonPath,_tmpTopName,_tmpUnit,_tmpEnable,_tmpInfomation,_tmpRequired,_tmpCanCustom,_tmpOnlyRead,_tmpAutomatically,_tmpNodeGroup,_tmpOtherId,_tmpSketch,_tmpIconPath,_tmpIconFieldId,_tmpUrl,_tmpDeleteUrl,_tmpListUrl,_tmpDeleteTag);
        // orderNum and tag are not constructor parameters, so they are set after
        // construction; orderNum is read as a double, and a NULL there becomes 0.0.
        _result.setOrderNum(_cursor.getDouble(_cursorIndexOfOrderNum));
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        _result.setTag(_tmpTag);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a single form node by its column tag, type id and group, reading the row's columns
   * into a FormNode; returns null when no row matches.
   */
  @Override
  public FormNode getItemByColumnTag(String columnTag, String typeId, String group) {
    // The three placeholders are bound by position, so their order here must match the binding
    // order below: columnTag is 1, typeId is 2, nodeGroup is 3.
    final String _sql = "select * from form_node where columnTag = ? and typeId = ? and nodeGroup = ?";
    // The acquired statement comes from Room's shared pool and must be released after use; the
    // finally block below does this even when reading the cursor throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL, and "= NULL" never matches in SQLite, so a null
    // columnTag, typeId or group makes this query return no row and the method return null.
    if (columnTag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, columnTag);
    }
    _argIndex = 2;
    if (typeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeId);
    }
    _argIndex = 3;
    if (group == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group);
    }
    // Room throws here when it is called from inside a suspending transaction on this thread,
    // because a blocking query there could deadlock.
    __db.assertNotSuspendingTransaction();
    // The cursor is not wrapped for cancellation (null signal) and is not copied into memory
    // (false), so it stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every mapped column is looked up by name and throws if it is absent, so a change to the
      // form_node schema or the "select *" projection fails here instead of reading a wrong
      // column.
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfStructureType = CursorUtil.getColumnIndexOrThrow(_cursor, "structureType");
      final int _cursorIndexOfControlType = CursorUtil.getColumnIndexOrThrow(_cursor, "controlType");
      final int _cursorIndexOfColumnTag = CursorUtil.getColumnIndexOrThrow(_cursor, "columnTag");
      final int _cursorIndexOfControlDataList = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDataList");
      final int _cursorIndexOfControlDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDataType");
      final int _cursorIndexOfControlConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "controlConditions");
      final int _cursorIndexOfControlId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlId");
      final int _cursorIndexOfControlDefaultData = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDefaultData");
      final int _cursorIndexOfAssociateTableDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateTableDataId");
      final int _cursorIndexOfAssociateOptionNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateOptionNodeId");
      final int _cursorIndexOfAssociateEnumNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateEnumNodeId");
      final int _cursorIndexOfAssociateIconNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateIconNodeId");
      final int _cursorIndexOfLinkageTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageTypeId");
      final int _cursorIndexOfLinkageConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageConditions");
      final int _cursorIndexOfLinkageDataNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageDataNodeId");
      final int _cursorIndexOfFormula = CursorUtil.getColumnIndexOrThrow(_cursor, "formula");
      final int _cursorIndexOfMonitorOnce = CursorUtil.getColumnIndexOrThrow(_cursor, "monitorOnce");
      final int _cursorIndexOfPlateMulti = CursorUtil.getColumnIndexOrThrow(_cursor, "plateMulti");
      final int _cursorIndexOfNodeHide = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeHide");
      final int _cursorIndexOfUnupload = CursorUtil.getColumnIndexOrThrow(_cursor, "unupload");
      final int _cursorIndexOfPrecise = CursorUtil.getColumnIndexOrThrow(_cursor, "precise");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "nameHidden");
      final int _cursorIndexOfColumnName = CursorUtil.getColumnIndexOrThrow(_cursor, "columnName");
      final int _cursorIndexOfJsonPath = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonPath");
      final int _cursorIndexOfTopName = CursorUtil.getColumnIndexOrThrow(_cursor, "topName");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfInfomation = CursorUtil.getColumnIndexOrThrow(_cursor, "infomation");
      final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
      final int _cursorIndexOfCanCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "canCustom");
      final int _cursorIndexOfOnlyRead = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyRead");
      final int _cursorIndexOfAutomatically = CursorUtil.getColumnIndexOrThrow(_cursor, "automatically");
      final int _cursorIndexOfNodeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeGroup");
      final int _cursorIndexOfOtherId = CursorUtil.getColumnIndexOrThrow(_cursor, "otherId");
      final int _cursorIndexOfSketch = CursorUtil.getColumnIndexOrThrow(_cursor, "sketch");
      final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "iconPath");
      final int _cursorIndexOfIconFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconFieldId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDeleteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteUrl");
      final int _cursorIndexOfListUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "listUrl");
      final int _cursorIndexOfDeleteTag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTag");
      final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      // Only the first matching row is read; if several rows share the same columnTag, typeId and
      // nodeGroup, the rest are ignored, and which one comes first is not fixed because the query
      // has no ORDER BY.
      final FormNode _result;
      if (_cursor.moveToFirst()) {
        // getInt on a NULL column gives 0 in Android cursors, so primitive int and boolean fields
        // come back as 0 or false for NULL rather than null.
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
        }
        final int _tmpStructureType;
        _tmpStructureType = _cursor.getInt(_cursorIndexOfStructureType);
        final int _tmpControlType;
        _tmpControlType = _cursor.getInt(_cursorIndexOfControlType);
        final String _tmpColumnTag;
        if (_cursor.isNull(_cursorIndexOfColumnTag)) {
          _tmpColumnTag = null;
        } else {
          _tmpColumnTag = _cursor.getString(_cursorIndexOfColumnTag);
        }
        final List<FormNode.ControlData> _tmpControlDataList;
        // The raw column text is passed to the converter even when it is null, so a NULL
        // controlDataList reaches revertControlData as null and that method decides what list, if
        // any, to return.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfControlDataList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfControlDataList);
        }
        _tmpControlDataList = __formNodeConverter.revertControlData(_tmp);
        final int _tmpControlDataType;
        _tmpControlDataType = _cursor.getInt(_cursorIndexOfControlDataType);
        final ArrayList<FormNode.ControlCondition> _tmpControlConditions;
        // The same rule applies here: a NULL controlConditions value is passed to
        // revertControlCondition as null.
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfControlConditions)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfControlConditions);
        }
        _tmpControlConditions = __formNodeConverter.revertControlCondition(_tmp_1);
        final String _tmpControlId;
        if (_cursor.isNull(_cursorIndexOfControlId)) {
          _tmpControlId = null;
        } else {
          _tmpControlId = _cursor.getString(_cursorIndexOfControlId);
        }
        final String _tmpControlDefaultData;
        if (_cursor.isNull(_cursorIndexOfControlDefaultData)) {
          _tmpControlDefaultData = null;
        } else {
          _tmpControlDefaultData = _cursor.getString(_cursorIndexOfControlDefaultData);
        }
        final String _tmpAssociateTableDataId;
        if (_cursor.isNull(_cursorIndexOfAssociateTableDataId)) {
          _tmpAssociateTableDataId = null;
        } else {
          _tmpAssociateTableDataId = _cursor.getString(_cursorIndexOfAssociateTableDataId);
        }
        final String _tmpAssociateOptionNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateOptionNodeId)) {
          _tmpAssociateOptionNodeId = null;
        } else {
          _tmpAssociateOptionNodeId = _cursor.getString(_cursorIndexOfAssociateOptionNodeId);
        }
        final String _tmpAssociateEnumNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateEnumNodeId)) {
          _tmpAssociateEnumNodeId = null;
        } else {
          _tmpAssociateEnumNodeId = _cursor.getString(_cursorIndexOfAssociateEnumNodeId);
        }
        final String _tmpAssociateIconNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateIconNodeId)) {
          _tmpAssociateIconNodeId = null;
        } else {
          _tmpAssociateIconNodeId = _cursor.getString(_cursorIndexOfAssociateIconNodeId);
        }
        final String _tmpLinkageTypeId;
        if (_cursor.isNull(_cursorIndexOfLinkageTypeId)) {
          _tmpLinkageTypeId = null;
        } else {
          _tmpLinkageTypeId = _cursor.getString(_cursorIndexOfLinkageTypeId);
        }
        final List<FormNode.LinkageCondition> _tmpLinkageConditions;
        // A NULL linkageConditions value is passed to revertLinkageConditions as null as well.
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLinkageConditions)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLinkageConditions);
        }
        _tmpLinkageConditions = __formNodeConverter.revertLinkageConditions(_tmp_2);
        final String _tmpLinkageDataNodeId;
        if (_cursor.isNull(_cursorIndexOfLinkageDataNodeId)) {
          _tmpLinkageDataNodeId = null;
        } else {
          _tmpLinkageDataNodeId = _cursor.getString(_cursorIndexOfLinkageDataNodeId);
        }
        final String _tmpFormula;
        if (_cursor.isNull(_cursorIndexOfFormula)) {
          _tmpFormula = null;
        } else {
          _tmpFormula = _cursor.getString(_cursorIndexOfFormula);
        }
        final boolean _tmpMonitorOnce;
        // Booleans are stored as integers; any non-zero value reads as true, so 1 and 2 both give
        // true and only 0 or NULL gives false.
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMonitorOnce);
        _tmpMonitorOnce = _tmp_3 != 0;
        final boolean _tmpPlateMulti;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPlateMulti);
        _tmpPlateMulti = _tmp_4 != 0;
        final boolean _tmpNodeHide;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfNodeHide);
        _tmpNodeHide = _tmp_5 != 0;
        final boolean _tmpUnupload;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfUnupload);
        _tmpUnupload = _tmp_6 != 0;
        // precise is the only nullable number here: a NULL column stays null instead of becoming
        // 0, so callers can tell "not set" apart from zero.
        final Integer _tmpPrecise;
        if (_cursor.isNull(_cursorIndexOfPrecise)) {
          _tmpPrecise = null;
        } else {
          _tmpPrecise = _cursor.getInt(_cursorIndexOfPrecise);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpNameHidden;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfNameHidden);
        _tmpNameHidden = _tmp_7 != 0;
        final String _tmpColumnName;
        if (_cursor.isNull(_cursorIndexOfColumnName)) {
          _tmpColumnName = null;
        } else {
          _tmpColumnName = _cursor.getString(_cursorIndexOfColumnName);
        }
        final String _tmpJsonPath;
        if (_cursor.isNull(_cursorIndexOfJsonPath)) {
          _tmpJsonPath = null;
        } else {
          _tmpJsonPath = _cursor.getString(_cursorIndexOfJsonPath);
        }
        final String _tmpTopName;
        if (_cursor.isNull(_cursorIndexOfTopName)) {
          _tmpTopName = null;
        } else {
          _tmpTopName = _cursor.getString(_cursorIndexOfTopName);
        }
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        final boolean _tmpEnable;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfEnable);
        _tmpEnable = _tmp_8 != 0;
        final String _tmpInfomation;
        if (_cursor.isNull(_cursorIndexOfInfomation)) {
          _tmpInfomation = null;
        } else {
          _tmpInfomation = _cursor.getString(_cursorIndexOfInfomation);
        }
        final boolean _tmpRequired;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfRequired);
        _tmpRequired = _tmp_9 != 0;
        final boolean _tmpCanCustom;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfCanCustom);
        _tmpCanCustom = _tmp_10 != 0;
        final boolean _tmpOnlyRead;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfOnlyRead);
        _tmpOnlyRead = _tmp_11 != 0;
        final boolean _tmpAutomatically;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfAutomatically);
        _tmpAutomatically = _tmp_12 != 0;
        final String _tmpNodeGroup;
        if (_cursor.isNull(_cursorIndexOfNodeGroup)) {
          _tmpNodeGroup = null;
        } else {
          _tmpNodeGroup = _cursor.getString(_cursorIndexOfNodeGroup);
        }
        final String _tmpOtherId;
        if (_cursor.isNull(_cursorIndexOfOtherId)) {
          _tmpOtherId = null;
        } else {
          _tmpOtherId = _cursor.getString(_cursorIndexOfOtherId);
        }
        final String _tmpSketch;
        if (_cursor.isNull(_cursorIndexOfSketch)) {
          _tmpSketch = null;
        } else {
          _tmpSketch = _cursor.getString(_cursorIndexOfSketch);
        }
        final String _tmpIconPath;
        if (_cursor.isNull(_cursorIndexOfIconPath)) {
          _tmpIconPath = null;
        } else {
          _tmpIconPath = _cursor.getString(_cursorIndexOfIconPath);
        }
        final String _tmpIconFieldId;
        if (_cursor.isNull(_cursorIndexOfIconFieldId)) {
          _tmpIconFieldId = null;
        } else {
          _tmpIconFieldId = _cursor.getString(_cursorIndexOfIconFieldId);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpDeleteUrl;
        if (_cursor.isNull(_cursorIndexOfDeleteUrl)) {
          _tmpDeleteUrl = null;
        } else {
          _tmpDeleteUrl = _cursor.getString(_cursorIndexOfDeleteUrl);
        }
        final String _tmpListUrl;
        if (_cursor.isNull(_cursorIndexOfListUrl)) {
          _tmpListUrl = null;
        } else {
          _tmpListUrl = _cursor.getString(_cursorIndexOfListUrl);
        }
        final boolean _tmpDeleteTag;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfDeleteTag);
        _tmpDeleteTag = _tmp_13 != 0;
        // The constructor takes its 46 arguments by position; the order must match FormNode's
        // constructor exactly, and same-typed neighbours such as the many String ids would be
        // swapped silently if the order drifted.
        _result = new FormNode(_tmpNumber,_tmpUid,_tmpParentId,_tmpTypeId,_tmpStructureType,_tmpControlType,_tmpColumnTag,_tmpControlDataList,_tmpControlDataType,_tmpControlConditions,_tmpControlId,_tmpControlDefaultData,_tmpAssociateTableDataId,_tmpAssociateOptionNodeId,_tmpAssociateEnumNodeId,_tmpAssociateIconNodeId,_tmpLinkageTypeId,_tmpLinkageConditions,_tmpLinkageDataNodeId,_tmpFormula,_tmpMonitorOnce,_tmpPlateMulti,_tmpNodeHide,_tmpUnupload,_tmpPrecise,_tmpName,_tmpNameHidden,_tmpColumnName,_tmpJsonPath,_tmpTopName,_tmpUnit,_tmpEnable,_tmpInfomation,_tmpRequired,_tmpCanCustom,_tmpOnlyRead,_tmpAutomatically,_tmpNodeGroup,_tmpOtherId,_tmpSketch,_tmpIconPath,_tmpIconFieldId,_tmpUrl,_tmpDeleteUrl,_tmpListUrl,_tmpDeleteTag);
        // orderNum and tag are not constructor parameters, so they are set after construction; a
        // NULL orderNum reads as 0.0 because getDouble returns 0 for NULL.
        _result.setOrderNum(_cursor.getDouble(_cursorIndexOfOrderNum));
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        _result.setTag(_tmpTag);
      } else {
        // No matching row gives a null result rather than an exception, so callers must check for
        // null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen on every path,
      // including when column lookup or a converter throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the nodes whose typeId and columnName both equal the arguments, in ascending
   * orderNum. If no row matches, the list is empty, never null. Rows with equal orderNum come
   * back in an order SQLite does not guarantee, so callers should not rely on it.
   */
  @Override
  public List<FormNode> getItemsBy(final String typeId, final String columnName) {
    // "select *" means every column must be in the table. A column the mapping below asks for
    // but the table lacks makes the lookups throw. Extra table columns are ignored.
    final String _sql = "select * from form_node where typeId = ? and columnName = ? order by orderNum";
    // The statement comes from a shared pool sized for two arguments. It must be released in
    // the finally block, or the pooled object is never reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // SQLite bind indexes start at 1, not 0.
    int _argIndex = 1;
    // Binding null keeps the statement valid, but "typeId = NULL" is never true in SQL. A null
    // typeId therefore returns an empty list rather than the rows whose typeId is NULL.
    if (typeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeId);
    }
    _argIndex = 2;
    // Same as typeId: a null columnName matches no rows, including rows whose columnName is
    // NULL.
    if (columnName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, columnName);
    }
    // This throws if called from inside a suspending transaction on the wrong thread. That
    // check runs before the query, so no cursor is opened when it fails.
    __db.assertNotSuspendingTransaction();
    // The false argument means the cursor is not copied into memory first; rows are read
    // lazily as the loop walks it. The null means the query cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up by name once, before the loop, so a missing column fails
      // fast with an IllegalArgumentException instead of partway through the rows. The
      // cursor is still closed by the finally block.
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfStructureType = CursorUtil.getColumnIndexOrThrow(_cursor, "structureType");
      final int _cursorIndexOfControlType = CursorUtil.getColumnIndexOrThrow(_cursor, "controlType");
      final int _cursorIndexOfColumnTag = CursorUtil.getColumnIndexOrThrow(_cursor, "columnTag");
      final int _cursorIndexOfControlDataList = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDataList");
      final int _cursorIndexOfControlDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDataType");
      final int _cursorIndexOfControlConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "controlConditions");
      final int _cursorIndexOfControlId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlId");
      final int _cursorIndexOfControlDefaultData = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDefaultData");
      final int _cursorIndexOfAssociateTableDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateTableDataId");
      final int _cursorIndexOfAssociateOptionNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateOptionNodeId");
      final int _cursorIndexOfAssociateEnumNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateEnumNodeId");
      final int _cursorIndexOfAssociateIconNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateIconNodeId");
      final int _cursorIndexOfLinkageTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageTypeId");
      final int _cursorIndexOfLinkageConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageConditions");
      final int _cursorIndexOfLinkageDataNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageDataNodeId");
      final int _cursorIndexOfFormula = CursorUtil.getColumnIndexOrThrow(_cursor, "formula");
      final int _cursorIndexOfMonitorOnce = CursorUtil.getColumnIndexOrThrow(_cursor, "monitorOnce");
      final int _cursorIndexOfPlateMulti = CursorUtil.getColumnIndexOrThrow(_cursor, "plateMulti");
      final int _cursorIndexOfNodeHide = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeHide");
      final int _cursorIndexOfUnupload = CursorUtil.getColumnIndexOrThrow(_cursor, "unupload");
      final int _cursorIndexOfPrecise = CursorUtil.getColumnIndexOrThrow(_cursor, "precise");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "nameHidden");
      final int _cursorIndexOfColumnName = CursorUtil.getColumnIndexOrThrow(_cursor, "columnName");
      final int _cursorIndexOfJsonPath = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonPath");
      final int _cursorIndexOfTopName = CursorUtil.getColumnIndexOrThrow(_cursor, "topName");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfInfomation = CursorUtil.getColumnIndexOrThrow(_cursor, "infomation");
      final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
      final int _cursorIndexOfCanCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "canCustom");
      final int _cursorIndexOfOnlyRead = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyRead");
      final int _cursorIndexOfAutomatically = CursorUtil.getColumnIndexOrThrow(_cursor, "automatically");
      final int _cursorIndexOfNodeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeGroup");
      final int _cursorIndexOfOtherId = CursorUtil.getColumnIndexOrThrow(_cursor, "otherId");
      final int _cursorIndexOfSketch = CursorUtil.getColumnIndexOrThrow(_cursor, "sketch");
      final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "iconPath");
      final int _cursorIndexOfIconFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconFieldId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDeleteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteUrl");
      final int _cursorIndexOfListUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "listUrl");
      final int _cursorIndexOfDeleteTag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTag");
      final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      // Sizing the list from getCount makes the cursor count all rows before the first one
      // is read. For a large result this is a full pass up front.
      final List<FormNode> _result = new ArrayList<FormNode>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _tmpNumber;
        // number is a primitive int. A NULL in the column reads as 0, so a stored NULL
        // cannot be told apart from a stored 0.
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        final String _tmpUid;
        // Text columns are null-checked first so a NULL in the database becomes a Java
        // null rather than whatever getString would return.
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
        }
        final int _tmpStructureType;
        // structureType, controlType and controlDataType are primitive ints like number: a
        // NULL in the column reads as 0.
        _tmpStructureType = _cursor.getInt(_cursorIndexOfStructureType);
        final int _tmpControlType;
        _tmpControlType = _cursor.getInt(_cursorIndexOfControlType);
        final String _tmpColumnTag;
        if (_cursor.isNull(_cursorIndexOfColumnTag)) {
          _tmpColumnTag = null;
        } else {
          _tmpColumnTag = _cursor.getString(_cursorIndexOfColumnTag);
        }
        // The JSON-like text column is read as a raw String and handed to the converter. A
        // NULL column reaches revertControlData as null, and the shape of the result, null
        // or empty list, is decided by the converter, not here.
        final List<FormNode.ControlData> _tmpControlDataList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfControlDataList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfControlDataList);
        }
        // If the stored text cannot be parsed, any exception from the converter escapes
        // the loop. The finally block still closes the cursor and releases the statement.
        _tmpControlDataList = __formNodeConverter.revertControlData(_tmp);
        final int _tmpControlDataType;
        _tmpControlDataType = _cursor.getInt(_cursorIndexOfControlDataType);
        // The declared type is ArrayList, not List, so revertControlCondition must return
        // an ArrayList for this assignment to compile.
        final ArrayList<FormNode.ControlCondition> _tmpControlConditions;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfControlConditions)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfControlConditions);
        }
        _tmpControlConditions = __formNodeConverter.revertControlCondition(_tmp_1);
        final String _tmpControlId;
        if (_cursor.isNull(_cursorIndexOfControlId)) {
          _tmpControlId = null;
        } else {
          _tmpControlId = _cursor.getString(_cursorIndexOfControlId);
        }
        final String _tmpControlDefaultData;
        if (_cursor.isNull(_cursorIndexOfControlDefaultData)) {
          _tmpControlDefaultData = null;
        } else {
          _tmpControlDefaultData = _cursor.getString(_cursorIndexOfControlDefaultData);
        }
        final String _tmpAssociateTableDataId;
        if (_cursor.isNull(_cursorIndexOfAssociateTableDataId)) {
          _tmpAssociateTableDataId = null;
        } else {
          _tmpAssociateTableDataId = _cursor.getString(_cursorIndexOfAssociateTableDataId);
        }
        final String _tmpAssociateOptionNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateOptionNodeId)) {
          _tmpAssociateOptionNodeId = null;
        } else {
          _tmpAssociateOptionNodeId = _cursor.getString(_cursorIndexOfAssociateOptionNodeId);
        }
        final String _tmpAssociateEnumNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateEnumNodeId)) {
          _tmpAssociateEnumNodeId = null;
        } else {
          _tmpAssociateEnumNodeId = _cursor.getString(_cursorIndexOfAssociateEnumNodeId);
        }
        final String _tmpAssociateIconNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateIconNodeId)) {
          _tmpAssociateIconNodeId = null;
        } else {
          _tmpAssociateIconNodeId = _cursor.getString(_cursorIndexOfAssociateIconNodeId);
        }
        final String _tmpLinkageTypeId;
        if (_cursor.isNull(_cursorIndexOfLinkageTypeId)) {
          _tmpLinkageTypeId = null;
        } else {
          _tmpLinkageTypeId = _cursor.getString(_cursorIndexOfLinkageTypeId);
        }
        final List<FormNode.LinkageCondition> _tmpLinkageConditions;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLinkageConditions)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLinkageConditions);
        }
        // Same rule as the other converter calls: a NULL column is passed through as null
        // and the converter decides what that becomes.
        _tmpLinkageConditions = __formNodeConverter.revertLinkageConditions(_tmp_2);
        final String _tmpLinkageDataNodeId;
        if (_cursor.isNull(_cursorIndexOfLinkageDataNodeId)) {
          _tmpLinkageDataNodeId = null;
        } else {
          _tmpLinkageDataNodeId = _cursor.getString(_cursorIndexOfLinkageDataNodeId);
        }
        final String _tmpFormula;
        if (_cursor.isNull(_cursorIndexOfFormula)) {
          _tmpFormula = null;
        } else {
          _tmpFormula = _cursor.getString(_cursorIndexOfFormula);
        }
        final boolean _tmpMonitorOnce;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMonitorOnce);
        // Booleans are stored as integers. Any non-zero value, including negatives, reads
        // as true; only 0 reads as false. A NULL column also reads as false because getInt
        // returns 0 for it.
        _tmpMonitorOnce = _tmp_3 != 0;
        final boolean _tmpPlateMulti;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPlateMulti);
        _tmpPlateMulti = _tmp_4 != 0;
        final boolean _tmpNodeHide;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfNodeHide);
        _tmpNodeHide = _tmp_5 != 0;
        final boolean _tmpUnupload;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfUnupload);
        _tmpUnupload = _tmp_6 != 0;
        // precise is a boxed Integer, unlike the other integer columns, so a NULL in the
        // database stays null and is kept distinct from 0.
        final Integer _tmpPrecise;
        if (_cursor.isNull(_cursorIndexOfPrecise)) {
          _tmpPrecise = null;
        } else {
          _tmpPrecise = _cursor.getInt(_cursorIndexOfPrecise);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        // nameHidden follows the same integer-to-boolean rule: 0 or NULL is false,
        // anything else is true.
        final boolean _tmpNameHidden;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfNameHidden);
        _tmpNameHidden = _tmp_7 != 0;
        final String _tmpColumnName;
        if (_cursor.isNull(_cursorIndexOfColumnName)) {
          _tmpColumnName = null;
        } else {
          _tmpColumnName = _cursor.getString(_cursorIndexOfColumnName);
        }
        final String _tmpJsonPath;
        if (_cursor.isNull(_cursorIndexOfJsonPath)) {
          _tmpJsonPath = null;
        } else {
          _tmpJsonPath = _cursor.getString(_cursorIndexOfJsonPath);
        }
        final String _tmpTopName;
        if (_cursor.isNull(_cursorIndexOfTopName)) {
          _tmpTopName = null;
        } else {
          _tmpTopName = _cursor.getString(_cursorIndexOfTopName);
        }
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        final boolean _tmpEnable;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfEnable);
        _tmpEnable = _tmp_8 != 0;
        final String _tmpInfomation;
        if (_cursor.isNull(_cursorIndexOfInfomation)) {
          _tmpInfomation = null;
        } else {
          _tmpInfomation = _cursor.getString(_cursorIndexOfInfomation);
        }
        final boolean _tmpRequired;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfRequired);
        _tmpRequired = _tmp_9 != 0;
        final boolean _tmpCanCustom;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfCanCustom);
        _tmpCanCustom = _tmp_10 != 0;
        final boolean _tmpOnlyRead;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfOnlyRead);
        _tmpOnlyRead = _tmp_11 != 0;
        final boolean _tmpAutomatically;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfAutomatically);
        _tmpAutomatically = _tmp_12 != 0;
        final String _tmpNodeGroup;
        if (_cursor.isNull(_cursorIndexOfNodeGroup)) {
          _tmpNodeGroup = null;
        } else {
          _tmpNodeGroup = _cursor.getString(_cursorIndexOfNodeGroup);
        }
        final String _tmpOtherId;
        if (_cursor.isNull(_cursorIndexOfOtherId)) {
          _tmpOtherId = null;
        } else {
          _tmpOtherId = _cursor.getString(_cursorIndexOfOtherId);
        }
        final String _tmpSketch;
        if (_cursor.isNull(_cursorIndexOfSketch)) {
          _tmpSketch = null;
        } else {
          _tmpSketch = _cursor.getString(_cursorIndexOfSketch);
        }
        final String _tmpIconPath;
        if (_cursor.isNull(_cursorIndexOfIconPath)) {
          _tmpIconPath = null;
        } else {
          _tmpIconPath = _cursor.getString(_cursorIndexOfIconPath);
        }
        final String _tmpIconFieldId;
        if (_cursor.isNull(_cursorIndexOfIconFieldId)) {
          _tmpIconFieldId = null;
        } else {
          _tmpIconFieldId = _cursor.getString(_cursorIndexOfIconFieldId);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpDeleteUrl;
        if (_cursor.isNull(_cursorIndexOfDeleteUrl)) {
          _tmpDeleteUrl = null;
        } else {
          _tmpDeleteUrl = _cursor.getString(_cursorIndexOfDeleteUrl);
        }
        final String _tmpListUrl;
        if (_cursor.isNull(_cursorIndexOfListUrl)) {
          _tmpListUrl = null;
        } else {
          _tmpListUrl = _cursor.getString(_cursorIndexOfListUrl);
        }
        final boolean _tmpDeleteTag;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfDeleteTag);
        _tmpDeleteTag = _tmp_13 != 0;
        // All values except orderNum and tag go through the constructor. The argument list
        // is positional, so reordering the constructor's parameters without reordering
        // this call would silently swap same-typed fields.
        final FormNode _item;
        _item = new FormNode(_tmpNumber,_tmpUid,_tmpParentId,_tmpTypeId,_tmpStructureType,_tmpControlType,_tmpColumnTag,_tmpControlDataList,_tmpControlDataType,_tmpControlConditions,_tmpControlId,_tmpControlDefaultData,_tmpAssociateTableDataId,_tmpAssociateOptionNodeId,_tmpAssociateEnumNodeId,_tmpAssociateIconNodeId,_tmpLinkageTypeId,_tmpLinkageConditions,_tmpLinkageDataNodeId,_tmpFormula,_tmpMonitorOnce,_tmpPlateMulti,_tmpNodeHide,_tmpUnupload,_tmpPrecise,_tmpName,_tmpNameHidden,_tmpColumnName,_tmpJsonPath,_tmpTopName,_tmpUnit,_tmpEnable,_tmpInfomation,_tmpRequired,_tmpCanCustom,_tmpOnlyRead,_tmpAutomatically,_tmpNodeGroup,_tmpOtherId,_tmpSketch,_tmpIconPath,_tmpIconFieldId,_tmpUrl,_tmpDeleteUrl,_tmpListUrl,_tmpDeleteTag);
        // orderNum and tag are not constructor parameters and are applied through setters
        // after construction. A NULL orderNum reads as 0.0, which sorts before positive
        // order numbers in the query and lands here as 0.0.
        final double _tmpOrderNum;
        _tmpOrderNum = _cursor.getDouble(_cursorIndexOfOrderNum);
        _item.setOrderNum(_tmpOrderNum);
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        // tag keeps NULL as null, like the other text columns.
        _item.setTag(_tmpTag);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, so the pooled statement is
      // not handed back while its cursor is still open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FormNode getItemByOtherId(final String otherId, final String typeId, final String group) {
    // SQL "= ?" never matches NULL, so passing null for any of the three arguments binds NULL and
    // the lookup finds no row, returning null rather than matching rows whose column is NULL.
    final String _sql = "select * from form_node where otherId = ? and typeId = ? and nodeGroup = ?";
    // The statement comes from a shared pool sized for three arguments; it must be released
    // exactly once, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (otherId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, otherId);
    }
    _argIndex = 2;
    if (typeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeId);
    }
    _argIndex = 3;
    if (group == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group);
    }
    // Calling this inside a suspending transaction throws here, before any query runs, instead of
    // risking a deadlock on the connection.
    __db.assertNotSuspendingTransaction();
    // The cursor is not opened with cancellation support, so a running query cannot be interrupted
    // from outside.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name, so the select-star column order does not matter, but
      // a renamed or dropped column throws IllegalArgumentException for every call, even one that
      // would return no row.
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfStructureType = CursorUtil.getColumnIndexOrThrow(_cursor, "structureType");
      final int _cursorIndexOfControlType = CursorUtil.getColumnIndexOrThrow(_cursor, "controlType");
      final int _cursorIndexOfColumnTag = CursorUtil.getColumnIndexOrThrow(_cursor, "columnTag");
      final int _cursorIndexOfControlDataList = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDataList");
      final int _cursorIndexOfControlDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDataType");
      final int _cursorIndexOfControlConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "controlConditions");
      final int _cursorIndexOfControlId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlId");
      final int _cursorIndexOfControlDefaultData = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDefaultData");
      final int _cursorIndexOfAssociateTableDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateTableDataId");
      final int _cursorIndexOfAssociateOptionNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateOptionNodeId");
      final int _cursorIndexOfAssociateEnumNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateEnumNodeId");
      final int _cursorIndexOfAssociateIconNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateIconNodeId");
      final int _cursorIndexOfLinkageTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageTypeId");
      final int _cursorIndexOfLinkageConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageConditions");
      final int _cursorIndexOfLinkageDataNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageDataNodeId");
      final int _cursorIndexOfFormula = CursorUtil.getColumnIndexOrThrow(_cursor, "formula");
      final int _cursorIndexOfMonitorOnce = CursorUtil.getColumnIndexOrThrow(_cursor, "monitorOnce");
      final int _cursorIndexOfPlateMulti = CursorUtil.getColumnIndexOrThrow(_cursor, "plateMulti");
      final int _cursorIndexOfNodeHide = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeHide");
      final int _cursorIndexOfUnupload = CursorUtil.getColumnIndexOrThrow(_cursor, "unupload");
      final int _cursorIndexOfPrecise = CursorUtil.getColumnIndexOrThrow(_cursor, "precise");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "nameHidden");
      final int _cursorIndexOfColumnName = CursorUtil.getColumnIndexOrThrow(_cursor, "columnName");
      final int _cursorIndexOfJsonPath = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonPath");
      final int _cursorIndexOfTopName = CursorUtil.getColumnIndexOrThrow(_cursor, "topName");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfInfomation = CursorUtil.getColumnIndexOrThrow(_cursor, "infomation");
      final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
      final int _cursorIndexOfCanCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "canCustom");
      final int _cursorIndexOfOnlyRead = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyRead");
      final int _cursorIndexOfAutomatically = CursorUtil.getColumnIndexOrThrow(_cursor, "automatically");
      final int _cursorIndexOfNodeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeGroup");
      final int _cursorIndexOfOtherId = CursorUtil.getColumnIndexOrThrow(_cursor, "otherId");
      final int _cursorIndexOfSketch = CursorUtil.getColumnIndexOrThrow(_cursor, "sketch");
      final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "iconPath");
      final int _cursorIndexOfIconFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconFieldId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDeleteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteUrl");
      final int _cursorIndexOfListUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "listUrl");
      final int _cursorIndexOfDeleteTag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTag");
      final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final FormNode _result;
      // Only the first row is read; if several rows match the three keys, the rest are ignored,
      // and the row picked depends on SQLite's scan order because the query has no ORDER BY.
      if (_cursor.moveToFirst()) {
        final int _tmpNumber;
        // Non-nullable int columns are read without a null check, so a NULL stored in the column
        // comes back as 0.
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
        }
        final int _tmpStructureType;
        _tmpStructureType = _cursor.getInt(_cursorIndexOfStructureType);
        final int _tmpControlType;
        _tmpControlType = _cursor.getInt(_cursorIndexOfControlType);
        final String _tmpColumnTag;
        if (_cursor.isNull(_cursorIndexOfColumnTag)) {
          _tmpColumnTag = null;
        } else {
          _tmpColumnTag = _cursor.getString(_cursorIndexOfColumnTag);
        }
        final List<FormNode.ControlData> _tmpControlDataList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfControlDataList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfControlDataList);
        }
        // The converter is handed null when the column is NULL, so what the list becomes for a
        // missing value is decided by revertControlData, not by this method.
        _tmpControlDataList = __formNodeConverter.revertControlData(_tmp);
        final int _tmpControlDataType;
        _tmpControlDataType = _cursor.getInt(_cursorIndexOfControlDataType);
        final ArrayList<FormNode.ControlCondition> _tmpControlConditions;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfControlConditions)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfControlConditions);
        }
        // Same rule as the control data list: a NULL column reaches revertControlCondition as
        // null.
        _tmpControlConditions = __formNodeConverter.revertControlCondition(_tmp_1);
        final String _tmpControlId;
        if (_cursor.isNull(_cursorIndexOfControlId)) {
          _tmpControlId = null;
        } else {
          _tmpControlId = _cursor.getString(_cursorIndexOfControlId);
        }
        final String _tmpControlDefaultData;
        if (_cursor.isNull(_cursorIndexOfControlDefaultData)) {
          _tmpControlDefaultData = null;
        } else {
          _tmpControlDefaultData = _cursor.getString(_cursorIndexOfControlDefaultData);
        }
        final String _tmpAssociateTableDataId;
        if (_cursor.isNull(_cursorIndexOfAssociateTableDataId)) {
          _tmpAssociateTableDataId = null;
        } else {
          _tmpAssociateTableDataId = _cursor.getString(_cursorIndexOfAssociateTableDataId);
        }
        final String _tmpAssociateOptionNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateOptionNodeId)) {
          _tmpAssociateOptionNodeId = null;
        } else {
          _tmpAssociateOptionNodeId = _cursor.getString(_cursorIndexOfAssociateOptionNodeId);
        }
        final String _tmpAssociateEnumNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateEnumNodeId)) {
          _tmpAssociateEnumNodeId = null;
        } else {
          _tmpAssociateEnumNodeId = _cursor.getString(_cursorIndexOfAssociateEnumNodeId);
        }
        final String _tmpAssociateIconNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateIconNodeId)) {
          _tmpAssociateIconNodeId = null;
        } else {
          _tmpAssociateIconNodeId = _cursor.getString(_cursorIndexOfAssociateIconNodeId);
        }
        final String _tmpLinkageTypeId;
        if (_cursor.isNull(_cursorIndexOfLinkageTypeId)) {
          _tmpLinkageTypeId = null;
        } else {
          _tmpLinkageTypeId = _cursor.getString(_cursorIndexOfLinkageTypeId);
        }
        final List<FormNode.LinkageCondition> _tmpLinkageConditions;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLinkageConditions)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLinkageConditions);
        }
        // A NULL linkage-conditions column reaches revertLinkageConditions as null.
        _tmpLinkageConditions = __formNodeConverter.revertLinkageConditions(_tmp_2);
        final String _tmpLinkageDataNodeId;
        if (_cursor.isNull(_cursorIndexOfLinkageDataNodeId)) {
          _tmpLinkageDataNodeId = null;
        } else {
          _tmpLinkageDataNodeId = _cursor.getString(_cursorIndexOfLinkageDataNodeId);
        }
        final String _tmpFormula;
        if (_cursor.isNull(_cursorIndexOfFormula)) {
          _tmpFormula = null;
        } else {
          _tmpFormula = _cursor.getString(_cursorIndexOfFormula);
        }
        final boolean _tmpMonitorOnce;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMonitorOnce);
        // Booleans are stored as integers; any non-zero value reads as true, so 2 or -1 are true,
        // and a NULL column reads as 0 and so as false.
        _tmpMonitorOnce = _tmp_3 != 0;
        final boolean _tmpPlateMulti;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPlateMulti);
        _tmpPlateMulti = _tmp_4 != 0;
        final boolean _tmpNodeHide;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfNodeHide);
        _tmpNodeHide = _tmp_5 != 0;
        final boolean _tmpUnupload;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfUnupload);
        _tmpUnupload = _tmp_6 != 0;
        // Precise is the one boxed number, so a NULL column stays null here instead of collapsing
        // to 0 like the plain int fields.
        final Integer _tmpPrecise;
        if (_cursor.isNull(_cursorIndexOfPrecise)) {
          _tmpPrecise = null;
        } else {
          _tmpPrecise = _cursor.getInt(_cursorIndexOfPrecise);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpNameHidden;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfNameHidden);
        _tmpNameHidden = _tmp_7 != 0;
        final String _tmpColumnName;
        if (_cursor.isNull(_cursorIndexOfColumnName)) {
          _tmpColumnName = null;
        } else {
          _tmpColumnName = _cursor.getString(_cursorIndexOfColumnName);
        }
        final String _tmpJsonPath;
        if (_cursor.isNull(_cursorIndexOfJsonPath)) {
          _tmpJsonPath = null;
        } else {
          _tmpJsonPath = _cursor.getString(_cursorIndexOfJsonPath);
        }
        final String _tmpTopName;
        if (_cursor.isNull(_cursorIndexOfTopName)) {
          _tmpTopName = null;
        } else {
          _tmpTopName = _cursor.getString(_cursorIndexOfTopName);
        }
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        final boolean _tmpEnable;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfEnable);
        _tmpEnable = _tmp_8 != 0;
        final String _tmpInfomation;
        if (_cursor.isNull(_cursorIndexOfInfomation)) {
          _tmpInfomation = null;
        } else {
          _tmpInfomation = _cursor.getString(_cursorIndexOfInfomation);
        }
        final boolean _tmpRequired;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfRequired);
        _tmpRequired = _tmp_9 != 0;
        final boolean _tmpCanCustom;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfCanCustom);
        _tmpCanCustom = _tmp_10 != 0;
        final boolean _tmpOnlyRead;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfOnlyRead);
        _tmpOnlyRead = _tmp_11 != 0;
        final boolean _tmpAutomatically;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfAutomatically);
        _tmpAutomatically = _tmp_12 != 0;
        final String _tmpNodeGroup;
        if (_cursor.isNull(_cursorIndexOfNodeGroup)) {
          _tmpNodeGroup = null;
        } else {
          _tmpNodeGroup = _cursor.getString(_cursorIndexOfNodeGroup);
        }
        final String _tmpOtherId;
        if (_cursor.isNull(_cursorIndexOfOtherId)) {
          _tmpOtherId = null;
        } else {
          _tmpOtherId = _cursor.getString(_cursorIndexOfOtherId);
        }
        final String _tmpSketch;
        if (_cursor.isNull(_cursorIndexOfSketch)) {
          _tmpSketch = null;
        } else {
          _tmpSketch = _cursor.getString(_cursorIndexOfSketch);
        }
        final String _tmpIconPath;
        if (_cursor.isNull(_cursorIndexOfIconPath)) {
          _tmpIconPath = null;
        } else {
          _tmpIconPath = _cursor.getString(_cursorIndexOfIconPath);
        }
        final String _tmpIconFieldId;
        if (_cursor.isNull(_cursorIndexOfIconFieldId)) {
          _tmpIconFieldId = null;
        } else {
          _tmpIconFieldId = _cursor.getString(_cursorIndexOfIconFieldId);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpDeleteUrl;
        if (_cursor.isNull(_cursorIndexOfDeleteUrl)) {
          _tmpDeleteUrl = null;
        } else {
          _tmpDeleteUrl = _cursor.getString(_cursorIndexOfDeleteUrl);
        }
        final String _tmpListUrl;
        if (_cursor.isNull(_cursorIndexOfListUrl)) {
          _tmpListUrl = null;
        } else {
          _tmpListUrl = _cursor.getString(_cursorIndexOfListUrl);
        }
        final boolean _tmpDeleteTag;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfDeleteTag);
        _tmpDeleteTag = _tmp_13 != 0;
        // Arguments are passed by position, so this order must match the FormNode constructor's
        // parameter order exactly; swapping two String columns compiles but silently mixes fields.
        _result = new FormNode(_tmpNumber,_tmpUid,_tmpParentId,_tmpTypeId,_tmpStructureType,_tmpControlType,_tmpColumnTag,_tmpControlDataList,_tmpControlDataType,_tmpControlConditions,_tmpControlId,_tmpControlDefaultData,_tmpAssociateTableDataId,_tmpAssociateOptionNodeId,_tmpAssociateEnumNodeId,_tmpAssociateIconNodeId,_tmpLinkageTypeId,_tmpLinkageConditions,_tmpLinkageDataNodeId,_tmpFormula,_tmpMonitorOnce,_tmpPlateMulti,_tmpNodeHide,_tmpUnupload,_tmpPrecise,_tmpName,_tmpNameHidden,_tmpColumnName,_tmpJsonPath,_tmpTopName,_tmpUnit,_tmpEnable,_tmpInfomation,_tmpRequired,_tmpCanCustom,_tmpOnlyRead,_tmpAutomatically,_tmpNodeGroup,_tmpOtherId,_tmpSketch,_tmpIconPath,_tmpIconFieldId,_tmpUrl,_tmpDeleteUrl,_tmpListUrl,_tmpDeleteTag);
        // orderNum is not a constructor argument and is set afterwards; a NULL column reads as 0.0
        // here.
        _result.setOrderNum(_cursor.getDouble(_cursorIndexOfOrderNum));
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        // Tag is also set after construction, and unlike orderNum it keeps null when the column is
        // NULL.
        _result.setTag(_tmpTag);
      } else {
        // An empty result yields null instead of throwing, so callers must handle a missing node.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads the form nodes under a given parent and group, ordered by their order number,
  // and maps each database row back into a FormNode.
  @Override
  public List<FormNode> getItems(final String pid, final String group) {
    // A NULL pid or group is bound as SQL NULL, and "= NULL" never matches any row, so passing
    // null for either argument always returns an empty list rather than the rows whose column is
    // NULL. Rows with equal orderNum come back in no defined order, because orderNum is the only
    // sort key.
    final String _sql = "select * from form_node where parentId = ? and nodeGroup = ? order by orderNum";
    // The 2 must equal the number of "?" placeholders in _sql. The statement comes from a shared
    // pool, so it has to be released in the finally block and must not be touched after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Bind indices are 1-based: index 1 is parentId and index 2 is nodeGroup, matching the order
    // of the placeholders in _sql.
    int _argIndex = 1;
    if (pid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pid);
    }
    _argIndex = 2;
    if (group == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group);
    }
    // Room rejects this blocking query when it runs inside a suspending transaction, so callers
    // must not reach it from that context.
    __db.assertNotSuspendingTransaction();
    // The false means the cursor is not copied into memory first, and the null means no
    // cancellation signal is used. Rows are therefore read from the live cursor until it is closed
    // in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column is looked up by name once, before the loop. A renamed or dropped column
      // throws here instead of silently reading the wrong data, so these names have to follow the
      // form_node schema.
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfStructureType = CursorUtil.getColumnIndexOrThrow(_cursor, "structureType");
      final int _cursorIndexOfControlType = CursorUtil.getColumnIndexOrThrow(_cursor, "controlType");
      final int _cursorIndexOfColumnTag = CursorUtil.getColumnIndexOrThrow(_cursor, "columnTag");
      final int _cursorIndexOfControlDataList = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDataList");
      final int _cursorIndexOfControlDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDataType");
      final int _cursorIndexOfControlConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "controlConditions");
      final int _cursorIndexOfControlId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlId");
      final int _cursorIndexOfControlDefaultData = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDefaultData");
      final int _cursorIndexOfAssociateTableDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateTableDataId");
      final int _cursorIndexOfAssociateOptionNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateOptionNodeId");
      final int _cursorIndexOfAssociateEnumNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateEnumNodeId");
      final int _cursorIndexOfAssociateIconNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateIconNodeId");
      final int _cursorIndexOfLinkageTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageTypeId");
      final int _cursorIndexOfLinkageConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageConditions");
      final int _cursorIndexOfLinkageDataNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageDataNodeId");
      final int _cursorIndexOfFormula = CursorUtil.getColumnIndexOrThrow(_cursor, "formula");
      final int _cursorIndexOfMonitorOnce = CursorUtil.getColumnIndexOrThrow(_cursor, "monitorOnce");
      final int _cursorIndexOfPlateMulti = CursorUtil.getColumnIndexOrThrow(_cursor, "plateMulti");
      final int _cursorIndexOfNodeHide = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeHide");
      final int _cursorIndexOfUnupload = CursorUtil.getColumnIndexOrThrow(_cursor, "unupload");
      final int _cursorIndexOfPrecise = CursorUtil.getColumnIndexOrThrow(_cursor, "precise");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "nameHidden");
      final int _cursorIndexOfColumnName = CursorUtil.getColumnIndexOrThrow(_cursor, "columnName");
      final int _cursorIndexOfJsonPath = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonPath");
      final int _cursorIndexOfTopName = CursorUtil.getColumnIndexOrThrow(_cursor, "topName");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfInfomation = CursorUtil.getColumnIndexOrThrow(_cursor, "infomation");
      final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
      final int _cursorIndexOfCanCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "canCustom");
      final int _cursorIndexOfOnlyRead = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyRead");
      final int _cursorIndexOfAutomatically = CursorUtil.getColumnIndexOrThrow(_cursor, "automatically");
      final int _cursorIndexOfNodeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeGroup");
      final int _cursorIndexOfOtherId = CursorUtil.getColumnIndexOrThrow(_cursor, "otherId");
      final int _cursorIndexOfSketch = CursorUtil.getColumnIndexOrThrow(_cursor, "sketch");
      final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "iconPath");
      final int _cursorIndexOfIconFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconFieldId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDeleteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteUrl");
      final int _cursorIndexOfListUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "listUrl");
      final int _cursorIndexOfDeleteTag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTag");
      final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      // The list is sized to the row count so the loop adds rows without regrowing. An empty
      // result gives an empty list, never null.
      final List<FormNode> _result = new ArrayList<FormNode>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpNumber;
        // Columns read into primitives skip the isNull check. A NULL stored here is read back as 0
        // instead of failing.
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
        }
        final int _tmpStructureType;
        _tmpStructureType = _cursor.getInt(_cursorIndexOfStructureType);
        final int _tmpControlType;
        _tmpControlType = _cursor.getInt(_cursorIndexOfControlType);
        final String _tmpColumnTag;
        if (_cursor.isNull(_cursorIndexOfColumnTag)) {
          _tmpColumnTag = null;
        } else {
          _tmpColumnTag = _cursor.getString(_cursorIndexOfColumnTag);
        }
        // The raw text of controlDataList goes to the converter, which may receive null when the
        // column is NULL. Whatever revertControlData returns for null becomes the node's list.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfControlDataList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfControlDataList);
        }
        final List<FormNode.ControlData> _tmpControlDataList;
        _tmpControlDataList = __formNodeConverter.revertControlData(_tmp);
        final int _tmpControlDataType;
        _tmpControlDataType = _cursor.getInt(_cursorIndexOfControlDataType);
        // controlConditions is declared as an ArrayList, not a List, so revertControlCondition has
        // to return that concrete type.
        final ArrayList<FormNode.ControlCondition> _tmpControlConditions;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfControlConditions)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfControlConditions);
        }
        _tmpControlConditions = __formNodeConverter.revertControlCondition(_tmp_1);
        final String _tmpControlId;
        if (_cursor.isNull(_cursorIndexOfControlId)) {
          _tmpControlId = null;
        } else {
          _tmpControlId = _cursor.getString(_cursorIndexOfControlId);
        }
        final String _tmpControlDefaultData;
        if (_cursor.isNull(_cursorIndexOfControlDefaultData)) {
          _tmpControlDefaultData = null;
        } else {
          _tmpControlDefaultData = _cursor.getString(_cursorIndexOfControlDefaultData);
        }
        final String _tmpAssociateTableDataId;
        if (_cursor.isNull(_cursorIndexOfAssociateTableDataId)) {
          _tmpAssociateTableDataId = null;
        } else {
          _tmpAssociateTableDataId = _cursor.getString(_cursorIndexOfAssociateTableDataId);
        }
        final String _tmpAssociateOptionNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateOptionNodeId)) {
          _tmpAssociateOptionNodeId = null;
        } else {
          _tmpAssociateOptionNodeId = _cursor.getString(_cursorIndexOfAssociateOptionNodeId);
        }
        final String _tmpAssociateEnumNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateEnumNodeId)) {
          _tmpAssociateEnumNodeId = null;
        } else {
          _tmpAssociateEnumNodeId = _cursor.getString(_cursorIndexOfAssociateEnumNodeId);
        }
        final String _tmpAssociateIconNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateIconNodeId)) {
          _tmpAssociateIconNodeId = null;
        } else {
          _tmpAssociateIconNodeId = _cursor.getString(_cursorIndexOfAssociateIconNodeId);
        }
        final String _tmpLinkageTypeId;
        if (_cursor.isNull(_cursorIndexOfLinkageTypeId)) {
          _tmpLinkageTypeId = null;
        } else {
          _tmpLinkageTypeId = _cursor.getString(_cursorIndexOfLinkageTypeId);
        }
        // linkageConditions follows the same path as controlDataList: read as possibly-null text,
        // then converted by revertLinkageConditions.
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLinkageConditions)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLinkageConditions);
        }
        final List<FormNode.LinkageCondition> _tmpLinkageConditions;
        _tmpLinkageConditions = __formNodeConverter.revertLinkageConditions(_tmp_2);
        final String _tmpLinkageDataNodeId;
        if (_cursor.isNull(_cursorIndexOfLinkageDataNodeId)) {
          _tmpLinkageDataNodeId = null;
        } else {
          _tmpLinkageDataNodeId = _cursor.getString(_cursorIndexOfLinkageDataNodeId);
        }
        final String _tmpFormula;
        if (_cursor.isNull(_cursorIndexOfFormula)) {
          _tmpFormula = null;
        } else {
          _tmpFormula = _cursor.getString(_cursorIndexOfFormula);
        }
        // Boolean flags are stored as integers, and any non-zero value reads as true. For example,
        // 1 and 2 both give true, while 0 or a NULL column (read as 0) gives false.
        final boolean _tmpMonitorOnce;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMonitorOnce);
        _tmpMonitorOnce = _tmp_3 != 0;
        final boolean _tmpPlateMulti;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPlateMulti);
        _tmpPlateMulti = _tmp_4 != 0;
        final boolean _tmpNodeHide;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfNodeHide);
        _tmpNodeHide = _tmp_5 != 0;
        final boolean _tmpUnupload;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfUnupload);
        _tmpUnupload = _tmp_6 != 0;
        // precise is the one numeric field kept nullable. A NULL column stays null instead of
        // becoming 0, so callers can tell an unset value apart from zero.
        final Integer _tmpPrecise;
        if (_cursor.isNull(_cursorIndexOfPrecise)) {
          _tmpPrecise = null;
        } else {
          _tmpPrecise = _cursor.getInt(_cursorIndexOfPrecise);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpNameHidden;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfNameHidden);
        _tmpNameHidden = _tmp_7 != 0;
        final String _tmpColumnName;
        if (_cursor.isNull(_cursorIndexOfColumnName)) {
          _tmpColumnName = null;
        } else {
          _tmpColumnName = _cursor.getString(_cursorIndexOfColumnName);
        }
        final String _tmpJsonPath;
        if (_cursor.isNull(_cursorIndexOfJsonPath)) {
          _tmpJsonPath = null;
        } else {
          _tmpJsonPath = _cursor.getString(_cursorIndexOfJsonPath);
        }
        final String _tmpTopName;
        if (_cursor.isNull(_cursorIndexOfTopName)) {
          _tmpTopName = null;
        } else {
          _tmpTopName = _cursor.getString(_cursorIndexOfTopName);
        }
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        final boolean _tmpEnable;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfEnable);
        _tmpEnable = _tmp_8 != 0;
        final String _tmpInfomation;
        if (_cursor.isNull(_cursorIndexOfInfomation)) {
          _tmpInfomation = null;
        } else {
          _tmpInfomation = _cursor.getString(_cursorIndexOfInfomation);
        }
        final boolean _tmpRequired;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfRequired);
        _tmpRequired = _tmp_9 != 0;
        final boolean _tmpCanCustom;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfCanCustom);
        _tmpCanCustom = _tmp_10 != 0;
        final boolean _tmpOnlyRead;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfOnlyRead);
        _tmpOnlyRead = _tmp_11 != 0;
        final boolean _tmpAutomatically;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfAutomatically);
        _tmpAutomatically = _tmp_12 != 0;
        final String _tmpNodeGroup;
        if (_cursor.isNull(_cursorIndexOfNodeGroup)) {
          _tmpNodeGroup = null;
        } else {
          _tmpNodeGroup = _cursor.getString(_cursorIndexOfNodeGroup);
        }
        final String _tmpOtherId;
        if (_cursor.isNull(_cursorIndexOfOtherId)) {
          _tmpOtherId = null;
        } else {
          _tmpOtherId = _cursor.getString(_cursorIndexOfOtherId);
        }
        final String _tmpSketch;
        if (_cursor.isNull(_cursorIndexOfSketch)) {
          _tmpSketch = null;
        } else {
          _tmpSketch = _cursor.getString(_cursorIndexOfSketch);
        }
        final String _tmpIconPath;
        if (_cursor.isNull(_cursorIndexOfIconPath)) {
          _tmpIconPath = null;
        } else {
          _tmpIconPath = _cursor.getString(_cursorIndexOfIconPath);
        }
        final String _tmpIconFieldId;
        if (_cursor.isNull(_cursorIndexOfIconFieldId)) {
          _tmpIconFieldId = null;
        } else {
          _tmpIconFieldId = _cursor.getString(_cursorIndexOfIconFieldId);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpDeleteUrl;
        if (_cursor.isNull(_cursorIndexOfDeleteUrl)) {
          _tmpDeleteUrl = null;
        } else {
          _tmpDeleteUrl = _cursor.getString(_cursorIndexOfDeleteUrl);
        }
        final String _tmpListUrl;
        if (_cursor.isNull(_cursorIndexOfListUrl)) {
          _tmpListUrl = null;
        } else {
          _tmpListUrl = _cursor.getString(_cursorIndexOfListUrl);
        }
        final boolean _tmpDeleteTag;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfDeleteTag);
        _tmpDeleteTag = _tmp_13 != 0;
        final FormNode _item;
        // The argument order must match the FormNode constructor's parameter order exactly. Many
        // neighbouring parameters share a type (String, boolean or int), so swapping two of them
        // would still compile but would fill the wrong fields.
        _item = new FormNode(_tmpNumber,_tmpUid,_tmpParentId,_tmpTypeId,_tmpStructureType,_tmpControlType,_tmpColumnTag,_tmpControlDataList,_tmpControlDataType,_tmpControlConditions,_tmpControlId,_tmpControlDefaultData,_tmpAssociateTableDataId,_tmpAssociateOptionNodeId,_tmpAssociateEnumNodeId,_tmpAssociateIconNodeId,_tmpLinkageTypeId,_tmpLinkageConditions,_tmpLinkageDataNodeId,_tmpFormula,_tmpMonitorOnce,_tmpPlateMulti,_tmpNodeHide,_tmpUnupload,_tmpPrecise,_tmpName,_tmpNameHidden,_tmpColumnName,_tmpJsonPath,_tmpTopName,_tmpUnit,_tmpEnable,_tmpInfomation,_tmpRequired,_tmpCanCustom,_tmpOnlyRead,_tmpAutomatically,_tmpNodeGroup,_tmpOtherId,_tmpSketch,_tmpIconPath,_tmpIconFieldId,_tmpUrl,_tmpDeleteUrl,_tmpListUrl,_tmpDeleteTag);
        // orderNum and tag are not constructor arguments. They are set through setters after
        // construction, so they must be assigned here or they keep whatever value FormNode gives
        // them by default.
        final double _tmpOrderNum;
        // orderNum is read as a double, so fractional sort keys such as 1.5 keep their place
        // between 1 and 2, as they do in the SQL ordering.
        _tmpOrderNum = _cursor.getDouble(_cursorIndexOfOrderNum);
        _item.setOrderNum(_tmpOrderNum);
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        _item.setTag(_tmpTag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs on the calling thread and returns only after every matching row has been read; the result
   * is a fully built list, never a live view, and is empty rather than null when no row has the
   * given parent id.
   */
  @Override
  public List<FormNode> getItems(final String pid) {
    final String _sql = "select * from form_node where parentId = ? order by orderNum";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pid is bound as SQL NULL, but "parentId = NULL" is never true in SQLite, so a null
    // argument always yields an empty list and never matches rows whose parentId column is null.
    if (pid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pid);
    }
    // Fails fast if called inside a transaction opened from a coroutine, where this blocking read
    // could run on a different thread than the one holding the connection.
    __db.assertNotSuspendingTransaction();
    // The false argument means no cancellation signal is attached, so the query cannot be
    // cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop, so the per-row reads below do
      // not depend on the column order produced by "select *"; a renamed or dropped column throws
      // here instead of returning wrong data.
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfStructureType = CursorUtil.getColumnIndexOrThrow(_cursor, "structureType");
      final int _cursorIndexOfControlType = CursorUtil.getColumnIndexOrThrow(_cursor, "controlType");
      final int _cursorIndexOfColumnTag = CursorUtil.getColumnIndexOrThrow(_cursor, "columnTag");
      final int _cursorIndexOfControlDataList = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDataList");
      final int _cursorIndexOfControlDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDataType");
      final int _cursorIndexOfControlConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "controlConditions");
      final int _cursorIndexOfControlId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlId");
      final int _cursorIndexOfControlDefaultData = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDefaultData");
      final int _cursorIndexOfAssociateTableDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateTableDataId");
      final int _cursorIndexOfAssociateOptionNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateOptionNodeId");
      final int _cursorIndexOfAssociateEnumNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateEnumNodeId");
      final int _cursorIndexOfAssociateIconNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateIconNodeId");
      final int _cursorIndexOfLinkageTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageTypeId");
      final int _cursorIndexOfLinkageConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageConditions");
      final int _cursorIndexOfLinkageDataNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageDataNodeId");
      final int _cursorIndexOfFormula = CursorUtil.getColumnIndexOrThrow(_cursor, "formula");
      final int _cursorIndexOfMonitorOnce = CursorUtil.getColumnIndexOrThrow(_cursor, "monitorOnce");
      final int _cursorIndexOfPlateMulti = CursorUtil.getColumnIndexOrThrow(_cursor, "plateMulti");
      final int _cursorIndexOfNodeHide = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeHide");
      final int _cursorIndexOfUnupload = CursorUtil.getColumnIndexOrThrow(_cursor, "unupload");
      final int _cursorIndexOfPrecise = CursorUtil.getColumnIndexOrThrow(_cursor, "precise");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "nameHidden");
      final int _cursorIndexOfColumnName = CursorUtil.getColumnIndexOrThrow(_cursor, "columnName");
      final int _cursorIndexOfJsonPath = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonPath");
      final int _cursorIndexOfTopName = CursorUtil.getColumnIndexOrThrow(_cursor, "topName");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfInfomation = CursorUtil.getColumnIndexOrThrow(_cursor, "infomation");
      final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
      final int _cursorIndexOfCanCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "canCustom");
      final int _cursorIndexOfOnlyRead = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyRead");
      final int _cursorIndexOfAutomatically = CursorUtil.getColumnIndexOrThrow(_cursor, "automatically");
      final int _cursorIndexOfNodeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeGroup");
      final int _cursorIndexOfOtherId = CursorUtil.getColumnIndexOrThrow(_cursor, "otherId");
      final int _cursorIndexOfSketch = CursorUtil.getColumnIndexOrThrow(_cursor, "sketch");
      final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "iconPath");
      final int _cursorIndexOfIconFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconFieldId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDeleteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteUrl");
      final int _cursorIndexOfListUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "listUrl");
      final int _cursorIndexOfDeleteTag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTag");
      final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      // Sizing the list with getCount() makes the cursor count all rows up front, which avoids
      // regrowing the list while rows are added.
      final List<FormNode> _result = new ArrayList<FormNode>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FormNode _item;
        final int _tmpNumber;
        // Primitive int columns are read without a null check, so a NULL in such a column comes
        // back as 0 rather than failing.
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
        }
        final int _tmpStructureType;
        _tmpStructureType = _cursor.getInt(_cursorIndexOfStructureType);
        final int _tmpControlType;
        _tmpControlType = _cursor.getInt(_cursorIndexOfControlType);
        final String _tmpColumnTag;
        if (_cursor.isNull(_cursorIndexOfColumnTag)) {
          _tmpColumnTag = null;
        } else {
          _tmpColumnTag = _cursor.getString(_cursorIndexOfColumnTag);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfControlDataList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfControlDataList);
        }
        final List<FormNode.ControlData> _tmpControlDataList;
        // The converter always receives the raw column text, including null, so how an absent list
        // is represented (null or empty) is decided by the converter rather than here.
        _tmpControlDataList = __formNodeConverter.revertControlData(_tmp);
        final int _tmpControlDataType;
        _tmpControlDataType = _cursor.getInt(_cursorIndexOfControlDataType);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfControlConditions)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfControlConditions);
        }
        final ArrayList<FormNode.ControlCondition> _tmpControlConditions;
        // Same rule as the control data list: null column text is passed straight to the
        // converter.
        _tmpControlConditions = __formNodeConverter.revertControlCondition(_tmp_1);
        final String _tmpControlId;
        if (_cursor.isNull(_cursorIndexOfControlId)) {
          _tmpControlId = null;
        } else {
          _tmpControlId = _cursor.getString(_cursorIndexOfControlId);
        }
        final String _tmpControlDefaultData;
        if (_cursor.isNull(_cursorIndexOfControlDefaultData)) {
          _tmpControlDefaultData = null;
        } else {
          _tmpControlDefaultData = _cursor.getString(_cursorIndexOfControlDefaultData);
        }
        final String _tmpAssociateTableDataId;
        if (_cursor.isNull(_cursorIndexOfAssociateTableDataId)) {
          _tmpAssociateTableDataId = null;
        } else {
          _tmpAssociateTableDataId = _cursor.getString(_cursorIndexOfAssociateTableDataId);
        }
        final String _tmpAssociateOptionNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateOptionNodeId)) {
          _tmpAssociateOptionNodeId = null;
        } else {
          _tmpAssociateOptionNodeId = _cursor.getString(_cursorIndexOfAssociateOptionNodeId);
        }
        final String _tmpAssociateEnumNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateEnumNodeId)) {
          _tmpAssociateEnumNodeId = null;
        } else {
          _tmpAssociateEnumNodeId = _cursor.getString(_cursorIndexOfAssociateEnumNodeId);
        }
        final String _tmpAssociateIconNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateIconNodeId)) {
          _tmpAssociateIconNodeId = null;
        } else {
          _tmpAssociateIconNodeId = _cursor.getString(_cursorIndexOfAssociateIconNodeId);
        }
        final String _tmpLinkageTypeId;
        if (_cursor.isNull(_cursorIndexOfLinkageTypeId)) {
          _tmpLinkageTypeId = null;
        } else {
          _tmpLinkageTypeId = _cursor.getString(_cursorIndexOfLinkageTypeId);
        }
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLinkageConditions)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLinkageConditions);
        }
        final List<FormNode.LinkageCondition> _tmpLinkageConditions;
        // Same rule again for linkage conditions; all three JSON-like columns go through the
        // single converter instance held by this DAO.
        _tmpLinkageConditions = __formNodeConverter.revertLinkageConditions(_tmp_2);
        final String _tmpLinkageDataNodeId;
        if (_cursor.isNull(_cursorIndexOfLinkageDataNodeId)) {
          _tmpLinkageDataNodeId = null;
        } else {
          _tmpLinkageDataNodeId = _cursor.getString(_cursorIndexOfLinkageDataNodeId);
        }
        final String _tmpFormula;
        if (_cursor.isNull(_cursorIndexOfFormula)) {
          _tmpFormula = null;
        } else {
          _tmpFormula = _cursor.getString(_cursorIndexOfFormula);
        }
        final boolean _tmpMonitorOnce;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMonitorOnce);
        // Booleans are stored as integers; any non-zero value reads as true, so 1 and 2 both give
        // true and 0 or NULL gives false.
        _tmpMonitorOnce = _tmp_3 != 0;
        final boolean _tmpPlateMulti;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPlateMulti);
        _tmpPlateMulti = _tmp_4 != 0;
        final boolean _tmpNodeHide;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfNodeHide);
        _tmpNodeHide = _tmp_5 != 0;
        final boolean _tmpUnupload;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfUnupload);
        _tmpUnupload = _tmp_6 != 0;
        // Unlike the other numeric columns this one is a boxed Integer, so a NULL stays null
        // instead of collapsing to 0; callers must check for null before unboxing.
        final Integer _tmpPrecise;
        if (_cursor.isNull(_cursorIndexOfPrecise)) {
          _tmpPrecise = null;
        } else {
          _tmpPrecise = _cursor.getInt(_cursorIndexOfPrecise);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpNameHidden;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfNameHidden);
        _tmpNameHidden = _tmp_7 != 0;
        final String _tmpColumnName;
        if (_cursor.isNull(_cursorIndexOfColumnName)) {
          _tmpColumnName = null;
        } else {
          _tmpColumnName = _cursor.getString(_cursorIndexOfColumnName);
        }
        final String _tmpJsonPath;
        if (_cursor.isNull(_cursorIndexOfJsonPath)) {
          _tmpJsonPath = null;
        } else {
          _tmpJsonPath = _cursor.getString(_cursorIndexOfJsonPath);
        }
        final String _tmpTopName;
        if (_cursor.isNull(_cursorIndexOfTopName)) {
          _tmpTopName = null;
        } else {
          _tmpTopName = _cursor.getString(_cursorIndexOfTopName);
        }
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        final boolean _tmpEnable;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfEnable);
        _tmpEnable = _tmp_8 != 0;
        final String _tmpInfomation;
        if (_cursor.isNull(_cursorIndexOfInfomation)) {
          _tmpInfomation = null;
        } else {
          _tmpInfomation = _cursor.getString(_cursorIndexOfInfomation);
        }
        final boolean _tmpRequired;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfRequired);
        _tmpRequired = _tmp_9 != 0;
        final boolean _tmpCanCustom;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfCanCustom);
        _tmpCanCustom = _tmp_10 != 0;
        final boolean _tmpOnlyRead;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfOnlyRead);
        _tmpOnlyRead = _tmp_11 != 0;
        final boolean _tmpAutomatically;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfAutomatically);
        _tmpAutomatically = _tmp_12 != 0;
        final String _tmpNodeGroup;
        if (_cursor.isNull(_cursorIndexOfNodeGroup)) {
          _tmpNodeGroup = null;
        } else {
          _tmpNodeGroup = _cursor.getString(_cursorIndexOfNodeGroup);
        }
        final String _tmpOtherId;
        if (_cursor.isNull(_cursorIndexOfOtherId)) {
          _tmpOtherId = null;
        } else {
          _tmpOtherId = _cursor.getString(_cursorIndexOfOtherId);
        }
        final String _tmpSketch;
        if (_cursor.isNull(_cursorIndexOfSketch)) {
          _tmpSketch = null;
        } else {
          _tmpSketch = _cursor.getString(_cursorIndexOfSketch);
        }
        final String _tmpIconPath;
        if (_cursor.isNull(_cursorIndexOfIconPath)) {
          _tmpIconPath = null;
        } else {
          _tmpIconPath = _cursor.getString(_cursorIndexOfIconPath);
        }
        final String _tmpIconFieldId;
        if (_cursor.isNull(_cursorIndexOfIconFieldId)) {
          _tmpIconFieldId = null;
        } else {
          _tmpIconFieldId = _cursor.getString(_cursorIndexOfIconFieldId);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpDeleteUrl;
        if (_cursor.isNull(_cursorIndexOfDeleteUrl)) {
          _tmpDeleteUrl = null;
        } else {
          _tmpDeleteUrl = _cursor.getString(_cursorIndexOfDeleteUrl);
        }
        final String _tmpListUrl;
        if (_cursor.isNull(_cursorIndexOfListUrl)) {
          _tmpListUrl = null;
        } else {
          _tmpListUrl = _cursor.getString(_cursorIndexOfListUrl);
        }
        final boolean _tmpDeleteTag;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfDeleteTag);
        _tmpDeleteTag = _tmp_13 != 0;
        // The constructor argument order must match FormNode's constructor exactly; many
        // neighbouring arguments share a type, so swapping two of them would still compile and
        // silently mix up fields.
        _item = new FormNode(_tmpNumber,_tmpUid,_tmpParentId,_tmpTypeId,_tmpStructureType,_tmpControlType,_tmpColumnTag,_tmpControlDataList,_tmpControlDataType,_tmpControlConditions,_tmpControlId,_tmpControlDefaultData,_tmpAssociateTableDataId,_tmpAssociateOptionNodeId,_tmpAssociateEnumNodeId,_tmpAssociateIconNodeId,_tmpLinkageTypeId,_tmpLinkageConditions,_tmpLinkageDataNodeId,_tmpFormula,_tmpMonitorOnce,_tmpPlateMulti,_tmpNodeHide,_tmpUnupload,_tmpPrecise,_tmpName,_tmpNameHidden,_tmpColumnName,_tmpJsonPath,_tmpTopName,_tmpUnit,_tmpEnable,_tmpInfomation,_tmpRequired,_tmpCanCustom,_tmpOnlyRead,_tmpAutomatically,_tmpNodeGroup,_tmpOtherId,_tmpSketch,_tmpIconPath,_tmpIconFieldId,_tmpUrl,_tmpDeleteUrl,_tmpListUrl,_tmpDeleteTag);
        // orderNum and tag are not constructor arguments, so they are applied through setters
        // after the object is built; any new column not in the constructor needs the same
        // treatment.
        final double _tmpOrderNum;
        // The sort key is read as a double, so fractional order numbers such as 1.5 sort between 1
        // and 2, allowing an item to be placed between neighbours without renumbering the rest.
        _tmpOrderNum = _cursor.getDouble(_cursorIndexOfOrderNum);
        _item.setOrderNum(_tmpOrderNum);
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        _item.setTag(_tmpTag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FormNode> getItems(final int structureType, final String name) {
    // The query returns only rows whose deleteTag is 0, ordered by orderNum, so the FormNode built
    // at 329 always gets a false deleteTag argument from this method.
    final String _sql = "select * from form_node where structureType = ? and name = ? and deleteTag = 0 order by orderNum";
    // The pooled statement is sized for exactly two arguments; adding a placeholder to the query
    // without raising this count leaves the extra argument unbound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, structureType);
    _argIndex = 2;
    // A null name binds SQL NULL, and "name = NULL" is never true in SQLite, so a null name always
    // yields an empty list rather than rows with a null name.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Runs the query on the calling thread and throws if called from inside a suspending
    // transaction, so callers must not invoke this from such a transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, and any missing column throws
      // at this point, so a renamed column in form_node fails here rather than mid-row.
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfStructureType = CursorUtil.getColumnIndexOrThrow(_cursor, "structureType");
      final int _cursorIndexOfControlType = CursorUtil.getColumnIndexOrThrow(_cursor, "controlType");
      final int _cursorIndexOfColumnTag = CursorUtil.getColumnIndexOrThrow(_cursor, "columnTag");
      final int _cursorIndexOfControlDataList = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDataList");
      final int _cursorIndexOfControlDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDataType");
      final int _cursorIndexOfControlConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "controlConditions");
      final int _cursorIndexOfControlId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlId");
      final int _cursorIndexOfControlDefaultData = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDefaultData");
      final int _cursorIndexOfAssociateTableDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateTableDataId");
      final int _cursorIndexOfAssociateOptionNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateOptionNodeId");
      final int _cursorIndexOfAssociateEnumNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateEnumNodeId");
      final int _cursorIndexOfAssociateIconNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateIconNodeId");
      final int _cursorIndexOfLinkageTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageTypeId");
      final int _cursorIndexOfLinkageConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageConditions");
      final int _cursorIndexOfLinkageDataNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageDataNodeId");
      final int _cursorIndexOfFormula = CursorUtil.getColumnIndexOrThrow(_cursor, "formula");
      final int _cursorIndexOfMonitorOnce = CursorUtil.getColumnIndexOrThrow(_cursor, "monitorOnce");
      final int _cursorIndexOfPlateMulti = CursorUtil.getColumnIndexOrThrow(_cursor, "plateMulti");
      final int _cursorIndexOfNodeHide = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeHide");
      final int _cursorIndexOfUnupload = CursorUtil.getColumnIndexOrThrow(_cursor, "unupload");
      final int _cursorIndexOfPrecise = CursorUtil.getColumnIndexOrThrow(_cursor, "precise");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "nameHidden");
      final int _cursorIndexOfColumnName = CursorUtil.getColumnIndexOrThrow(_cursor, "columnName");
      final int _cursorIndexOfJsonPath = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonPath");
      final int _cursorIndexOfTopName = CursorUtil.getColumnIndexOrThrow(_cursor, "topName");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfInfomation = CursorUtil.getColumnIndexOrThrow(_cursor, "infomation");
      final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
      final int _cursorIndexOfCanCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "canCustom");
      final int _cursorIndexOfOnlyRead = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyRead");
      final int _cursorIndexOfAutomatically = CursorUtil.getColumnIndexOrThrow(_cursor, "automatically");
      final int _cursorIndexOfNodeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeGroup");
      final int _cursorIndexOfOtherId = CursorUtil.getColumnIndexOrThrow(_cursor, "otherId");
      final int _cursorIndexOfSketch = CursorUtil.getColumnIndexOrThrow(_cursor, "sketch");
      final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "iconPath");
      final int _cursorIndexOfIconFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconFieldId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDeleteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteUrl");
      final int _cursorIndexOfListUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "listUrl");
      final int _cursorIndexOfDeleteTag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTag");
      final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      // Presizes the list to the row count; an empty result returns an empty list, never null.
      final List<FormNode> _result = new ArrayList<FormNode>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FormNode _item;
        // number, structureType, controlType and controlDataType are read with getInt without a
        // null check, so a NULL in those columns becomes 0.
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
        }
        final int _tmpStructureType;
        _tmpStructureType = _cursor.getInt(_cursorIndexOfStructureType);
        final int _tmpControlType;
        _tmpControlType = _cursor.getInt(_cursorIndexOfControlType);
        final String _tmpColumnTag;
        if (_cursor.isNull(_cursorIndexOfColumnTag)) {
          _tmpColumnTag = null;
        } else {
          _tmpColumnTag = _cursor.getString(_cursorIndexOfColumnTag);
        }
        final List<FormNode.ControlData> _tmpControlDataList;
        // The JSON-like text column is passed to the converter even when NULL, so
        // revertControlData decides what a null column becomes; the same holds for the conditions
        // at 134 and 184.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfControlDataList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfControlDataList);
        }
        _tmpControlDataList = __formNodeConverter.revertControlData(_tmp);
        final int _tmpControlDataType;
        _tmpControlDataType = _cursor.getInt(_cursorIndexOfControlDataType);
        final ArrayList<FormNode.ControlCondition> _tmpControlConditions;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfControlConditions)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfControlConditions);
        }
        _tmpControlConditions = __formNodeConverter.revertControlCondition(_tmp_1);
        final String _tmpControlId;
        if (_cursor.isNull(_cursorIndexOfControlId)) {
          _tmpControlId = null;
        } else {
          _tmpControlId = _cursor.getString(_cursorIndexOfControlId);
        }
        final String _tmpControlDefaultData;
        if (_cursor.isNull(_cursorIndexOfControlDefaultData)) {
          _tmpControlDefaultData = null;
        } else {
          _tmpControlDefaultData = _cursor.getString(_cursorIndexOfControlDefaultData);
        }
        final String _tmpAssociateTableDataId;
        if (_cursor.isNull(_cursorIndexOfAssociateTableDataId)) {
          _tmpAssociateTableDataId = null;
        } else {
          _tmpAssociateTableDataId = _cursor.getString(_cursorIndexOfAssociateTableDataId);
        }
        final String _tmpAssociateOptionNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateOptionNodeId)) {
          _tmpAssociateOptionNodeId = null;
        } else {
          _tmpAssociateOptionNodeId = _cursor.getString(_cursorIndexOfAssociateOptionNodeId);
        }
        final String _tmpAssociateEnumNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateEnumNodeId)) {
          _tmpAssociateEnumNodeId = null;
        } else {
          _tmpAssociateEnumNodeId = _cursor.getString(_cursorIndexOfAssociateEnumNodeId);
        }
        final String _tmpAssociateIconNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateIconNodeId)) {
          _tmpAssociateIconNodeId = null;
        } else {
          _tmpAssociateIconNodeId = _cursor.getString(_cursorIndexOfAssociateIconNodeId);
        }
        final String _tmpLinkageTypeId;
        if (_cursor.isNull(_cursorIndexOfLinkageTypeId)) {
          _tmpLinkageTypeId = null;
        } else {
          _tmpLinkageTypeId = _cursor.getString(_cursorIndexOfLinkageTypeId);
        }
        final List<FormNode.LinkageCondition> _tmpLinkageConditions;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLinkageConditions)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLinkageConditions);
        }
        _tmpLinkageConditions = __formNodeConverter.revertLinkageConditions(_tmp_2);
        final String _tmpLinkageDataNodeId;
        if (_cursor.isNull(_cursorIndexOfLinkageDataNodeId)) {
          _tmpLinkageDataNodeId = null;
        } else {
          _tmpLinkageDataNodeId = _cursor.getString(_cursorIndexOfLinkageDataNodeId);
        }
        final String _tmpFormula;
        if (_cursor.isNull(_cursorIndexOfFormula)) {
          _tmpFormula = null;
        } else {
          _tmpFormula = _cursor.getString(_cursorIndexOfFormula);
        }
        // Flag columns are stored as integers and any nonzero value reads as true; a NULL also
        // reads as getInt's 0, i.e. false.
        final boolean _tmpMonitorOnce;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMonitorOnce);
        _tmpMonitorOnce = _tmp_3 != 0;
        final boolean _tmpPlateMulti;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPlateMulti);
        _tmpPlateMulti = _tmp_4 != 0;
        final boolean _tmpNodeHide;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfNodeHide);
        _tmpNodeHide = _tmp_5 != 0;
        final boolean _tmpUnupload;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfUnupload);
        _tmpUnupload = _tmp_6 != 0;
        // precise is the only numeric column kept nullable, so a NULL stays null instead of
        // collapsing to 0 like the other integers.
        final Integer _tmpPrecise;
        if (_cursor.isNull(_cursorIndexOfPrecise)) {
          _tmpPrecise = null;
        } else {
          _tmpPrecise = _cursor.getInt(_cursorIndexOfPrecise);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpNameHidden;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfNameHidden);
        _tmpNameHidden = _tmp_7 != 0;
        final String _tmpColumnName;
        if (_cursor.isNull(_cursorIndexOfColumnName)) {
          _tmpColumnName = null;
        } else {
          _tmpColumnName = _cursor.getString(_cursorIndexOfColumnName);
        }
        final String _tmpJsonPath;
        if (_cursor.isNull(_cursorIndexOfJsonPath)) {
          _tmpJsonPath = null;
        } else {
          _tmpJsonPath = _cursor.getString(_cursorIndexOfJsonPath);
        }
        final String _tmpTopName;
        if (_cursor.isNull(_cursorIndexOfTopName)) {
          _tmpTopName = null;
        } else {
          _tmpTopName = _cursor.getString(_cursorIndexOfTopName);
        }
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        final boolean _tmpEnable;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfEnable);
        _tmpEnable = _tmp_8 != 0;
        final String _tmpInfomation;
        if (_cursor.isNull(_cursorIndexOfInfomation)) {
          _tmpInfomation = null;
        } else {
          _tmpInfomation = _cursor.getString(_cursorIndexOfInfomation);
        }
        final boolean _tmpRequired;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfRequired);
        _tmpRequired = _tmp_9 != 0;
        final boolean _tmpCanCustom;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfCanCustom);
        _tmpCanCustom = _tmp_10 != 0;
        final boolean _tmpOnlyRead;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfOnlyRead);
        _tmpOnlyRead = _tmp_11 != 0;
        final boolean _tmpAutomatically;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfAutomatically);
        _tmpAutomatically = _tmp_12 != 0;
        final String _tmpNodeGroup;
        if (_cursor.isNull(_cursorIndexOfNodeGroup)) {
          _tmpNodeGroup = null;
        } else {
          _tmpNodeGroup = _cursor.getString(_cursorIndexOfNodeGroup);
        }
        final String _tmpOtherId;
        if (_cursor.isNull(_cursorIndexOfOtherId)) {
          _tmpOtherId = null;
        } else {
          _tmpOtherId = _cursor.getString(_cursorIndexOfOtherId);
        }
        final String _tmpSketch;
        if (_cursor.isNull(_cursorIndexOfSketch)) {
          _tmpSketch = null;
        } else {
          _tmpSketch = _cursor.getString(_cursorIndexOfSketch);
        }
        final String _tmpIconPath;
        if (_cursor.isNull(_cursorIndexOfIconPath)) {
          _tmpIconPath = null;
        } else {
          _tmpIconPath = _cursor.getString(_cursorIndexOfIconPath);
        }
        final String _tmpIconFieldId;
        if (_cursor.isNull(_cursorIndexOfIconFieldId)) {
          _tmpIconFieldId = null;
        } else {
          _tmpIconFieldId = _cursor.getString(_cursorIndexOfIconFieldId);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpDeleteUrl;
        if (_cursor.isNull(_cursorIndexOfDeleteUrl)) {
          _tmpDeleteUrl = null;
        } else {
          _tmpDeleteUrl = _cursor.getString(_cursorIndexOfDeleteUrl);
        }
        final String _tmpListUrl;
        if (_cursor.isNull(_cursorIndexOfListUrl)) {
          _tmpListUrl = null;
        } else {
          _tmpListUrl = _cursor.getString(_cursorIndexOfListUrl);
        }
        final int _tmpDeleteTag;
        _tmpDeleteTag = _cursor.getInt(_cursorIndexOfDeleteTag);
        // The constructor takes 46 arguments in a fixed order; reordering FormNode's constructor
        // parameters without matching this call silently swaps same-typed fields such as the many
        // String ids.
        _item = new FormNode(_tmpNumber,_tmpUid,_tmpParentId,_tmpTypeId,_tmpStructureType,_tmpControlType,_tmpColumnTag,_tmpControlDataList,_tmpControlDataType,_tmpControlConditions,_tmpControlId,_tmpControlDefaultData,_tmpAssociateTableDataId,_tmpAssociateOptionNodeId,_tmpAssociateEnumNodeId,_tmpAssociateIconNodeId,_tmpLinkageTypeId,_tmpLinkageConditions,_tmpLinkageDataNodeId,_tmpFormula,_tmpMonitorOnce,_tmpPlateMulti,_tmpNodeHide,_tmpUnupload,_tmpPrecise,_tmpName,_tmpNameHidden,_tmpColumnName,_tmpJsonPath,_tmpTopName,_tmpUnit,_tmpEnable,_tmpInfomation,_tmpRequired,_tmpCanCustom,_tmpOnlyRead,_tmpAutomatically,_tmpNodeGroup,_tmpOtherId,_tmpSketch,_tmpIconPath,_tmpIconFieldId,_tmpUrl,_tmpDeleteUrl,_tmpListUrl,_tmpDeleteTag != 0);
        // orderNum and tag are not constructor arguments, so they are applied through setters
        // after construction; the list order already follows orderNum from the query.
        final double _tmpOrderNum;
        _tmpOrderNum = _cursor.getDouble(_cursorIndexOfOrderNum);
        _item.setOrderNum(_tmpOrderNum);
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        _item.setTag(_tmpTag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the form nodes of the given structure type, ordered by order number,
   * and maps each row onto a FormNode.
   */
  @Override
  public List<FormNode> getItems(final int structureType) {
    // The ordering is done by SQL on orderNum, so the returned list is already sorted and callers
    // should not re-sort it. Rows with equal orderNum come back in an order SQLite does not fix.
    final String _sql = "select * from form_node where structureType = ? order by orderNum";
    // The acquired statement comes from Room's shared pool and takes one bind argument. It must be
    // released once the cursor is done, which the finally block handles.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, structureType);
    // Room rejects this blocking read when it runs inside a suspending transaction, so the check
    // happens before any query work.
    __db.assertNotSuspendingTransaction();
    // The last two arguments mean the cursor is not wrapped for multi-window use, and no
    // cancellation signal is attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A renamed or missing column
      // fails here with an exception instead of producing a half-filled FormNode. This lookup list
      // must stay in step with the form_node table schema.
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfStructureType = CursorUtil.getColumnIndexOrThrow(_cursor, "structureType");
      final int _cursorIndexOfControlType = CursorUtil.getColumnIndexOrThrow(_cursor, "controlType");
      final int _cursorIndexOfColumnTag = CursorUtil.getColumnIndexOrThrow(_cursor, "columnTag");
      final int _cursorIndexOfControlDataList = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDataList");
      final int _cursorIndexOfControlDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDataType");
      final int _cursorIndexOfControlConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "controlConditions");
      final int _cursorIndexOfControlId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlId");
      final int _cursorIndexOfControlDefaultData = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDefaultData");
      final int _cursorIndexOfAssociateTableDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateTableDataId");
      final int _cursorIndexOfAssociateOptionNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateOptionNodeId");
      final int _cursorIndexOfAssociateEnumNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateEnumNodeId");
      final int _cursorIndexOfAssociateIconNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateIconNodeId");
      final int _cursorIndexOfLinkageTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageTypeId");
      final int _cursorIndexOfLinkageConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageConditions");
      final int _cursorIndexOfLinkageDataNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageDataNodeId");
      final int _cursorIndexOfFormula = CursorUtil.getColumnIndexOrThrow(_cursor, "formula");
      final int _cursorIndexOfMonitorOnce = CursorUtil.getColumnIndexOrThrow(_cursor, "monitorOnce");
      final int _cursorIndexOfPlateMulti = CursorUtil.getColumnIndexOrThrow(_cursor, "plateMulti");
      final int _cursorIndexOfNodeHide = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeHide");
      final int _cursorIndexOfUnupload = CursorUtil.getColumnIndexOrThrow(_cursor, "unupload");
      final int _cursorIndexOfPrecise = CursorUtil.getColumnIndexOrThrow(_cursor, "precise");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "nameHidden");
      final int _cursorIndexOfColumnName = CursorUtil.getColumnIndexOrThrow(_cursor, "columnName");
      final int _cursorIndexOfJsonPath = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonPath");
      final int _cursorIndexOfTopName = CursorUtil.getColumnIndexOrThrow(_cursor, "topName");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfInfomation = CursorUtil.getColumnIndexOrThrow(_cursor, "infomation");
      final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
      final int _cursorIndexOfCanCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "canCustom");
      final int _cursorIndexOfOnlyRead = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyRead");
      final int _cursorIndexOfAutomatically = CursorUtil.getColumnIndexOrThrow(_cursor, "automatically");
      final int _cursorIndexOfNodeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeGroup");
      final int _cursorIndexOfOtherId = CursorUtil.getColumnIndexOrThrow(_cursor, "otherId");
      final int _cursorIndexOfSketch = CursorUtil.getColumnIndexOrThrow(_cursor, "sketch");
      final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "iconPath");
      final int _cursorIndexOfIconFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconFieldId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDeleteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteUrl");
      final int _cursorIndexOfListUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "listUrl");
      final int _cursorIndexOfDeleteTag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTag");
      final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      // The cursor's row count presizes the list. When no rows match, the method returns an empty
      // list, never null.
      final List<FormNode> _result = new ArrayList<FormNode>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FormNode _item;
        final int _tmpNumber;
        // number, structureType, controlType and controlDataType are read as plain int with no
        // null check. A NULL in any of them becomes 0.
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
        }
        final int _tmpStructureType;
        _tmpStructureType = _cursor.getInt(_cursorIndexOfStructureType);
        final int _tmpControlType;
        _tmpControlType = _cursor.getInt(_cursorIndexOfControlType);
        final String _tmpColumnTag;
        if (_cursor.isNull(_cursorIndexOfColumnTag)) {
          _tmpColumnTag = null;
        } else {
          _tmpColumnTag = _cursor.getString(_cursorIndexOfColumnTag);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfControlDataList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfControlDataList);
        }
        final List<FormNode.ControlData> _tmpControlDataList;
        // The controlDataList column holds a serialized string that the converter turns back into
        // a list. A NULL column reaches the converter as null, so the converter decides what an
        // absent list becomes. Any change to how the converter writes this column must stay
        // readable here, or stored rows stop mapping.
        _tmpControlDataList = __formNodeConverter.revertControlData(_tmp);
        final int _tmpControlDataType;
        _tmpControlDataType = _cursor.getInt(_cursorIndexOfControlDataType);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfControlConditions)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfControlConditions);
        }
        final ArrayList<FormNode.ControlCondition> _tmpControlConditions;
        // Same converter path for controlConditions. The declared type here is ArrayList rather
        // than List, so it must match the converter's return type and the FormNode constructor
        // parameter.
        _tmpControlConditions = __formNodeConverter.revertControlCondition(_tmp_1);
        final String _tmpControlId;
        if (_cursor.isNull(_cursorIndexOfControlId)) {
          _tmpControlId = null;
        } else {
          _tmpControlId = _cursor.getString(_cursorIndexOfControlId);
        }
        final String _tmpControlDefaultData;
        if (_cursor.isNull(_cursorIndexOfControlDefaultData)) {
          _tmpControlDefaultData = null;
        } else {
          _tmpControlDefaultData = _cursor.getString(_cursorIndexOfControlDefaultData);
        }
        final String _tmpAssociateTableDataId;
        if (_cursor.isNull(_cursorIndexOfAssociateTableDataId)) {
          _tmpAssociateTableDataId = null;
        } else {
          _tmpAssociateTableDataId = _cursor.getString(_cursorIndexOfAssociateTableDataId);
        }
        final String _tmpAssociateOptionNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateOptionNodeId)) {
          _tmpAssociateOptionNodeId = null;
        } else {
          _tmpAssociateOptionNodeId = _cursor.getString(_cursorIndexOfAssociateOptionNodeId);
        }
        final String _tmpAssociateEnumNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateEnumNodeId)) {
          _tmpAssociateEnumNodeId = null;
        } else {
          _tmpAssociateEnumNodeId = _cursor.getString(_cursorIndexOfAssociateEnumNodeId);
        }
        final String _tmpAssociateIconNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateIconNodeId)) {
          _tmpAssociateIconNodeId = null;
        } else {
          _tmpAssociateIconNodeId = _cursor.getString(_cursorIndexOfAssociateIconNodeId);
        }
        final String _tmpLinkageTypeId;
        if (_cursor.isNull(_cursorIndexOfLinkageTypeId)) {
          _tmpLinkageTypeId = null;
        } else {
          _tmpLinkageTypeId = _cursor.getString(_cursorIndexOfLinkageTypeId);
        }
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLinkageConditions)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLinkageConditions);
        }
        final List<FormNode.LinkageCondition> _tmpLinkageConditions;
        // linkageConditions is decoded the same way as the other serialized columns. A NULL column
        // is passed through to the converter unchanged.
        _tmpLinkageConditions = __formNodeConverter.revertLinkageConditions(_tmp_2);
        final String _tmpLinkageDataNodeId;
        if (_cursor.isNull(_cursorIndexOfLinkageDataNodeId)) {
          _tmpLinkageDataNodeId = null;
        } else {
          _tmpLinkageDataNodeId = _cursor.getString(_cursorIndexOfLinkageDataNodeId);
        }
        final String _tmpFormula;
        if (_cursor.isNull(_cursorIndexOfFormula)) {
          _tmpFormula = null;
        } else {
          _tmpFormula = _cursor.getString(_cursorIndexOfFormula);
        }
        final boolean _tmpMonitorOnce;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMonitorOnce);
        // Booleans are stored as integers, and any non-zero value reads as true. getInt on a NULL
        // column yields 0, so a NULL flag reads as false rather than failing.
        _tmpMonitorOnce = _tmp_3 != 0;
        final boolean _tmpPlateMulti;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPlateMulti);
        _tmpPlateMulti = _tmp_4 != 0;
        final boolean _tmpNodeHide;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfNodeHide);
        _tmpNodeHide = _tmp_5 != 0;
        final boolean _tmpUnupload;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfUnupload);
        _tmpUnupload = _tmp_6 != 0;
        // precise is the only numeric column read as a nullable Integer. A NULL stays null here
        // instead of collapsing to 0, so callers can tell "unset" from zero.
        final Integer _tmpPrecise;
        if (_cursor.isNull(_cursorIndexOfPrecise)) {
          _tmpPrecise = null;
        } else {
          _tmpPrecise = _cursor.getInt(_cursorIndexOfPrecise);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpNameHidden;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfNameHidden);
        _tmpNameHidden = _tmp_7 != 0;
        final String _tmpColumnName;
        if (_cursor.isNull(_cursorIndexOfColumnName)) {
          _tmpColumnName = null;
        } else {
          _tmpColumnName = _cursor.getString(_cursorIndexOfColumnName);
        }
        final String _tmpJsonPath;
        if (_cursor.isNull(_cursorIndexOfJsonPath)) {
          _tmpJsonPath = null;
        } else {
          _tmpJsonPath = _cursor.getString(_cursorIndexOfJsonPath);
        }
        final String _tmpTopName;
        if (_cursor.isNull(_cursorIndexOfTopName)) {
          _tmpTopName = null;
        } else {
          _tmpTopName = _cursor.getString(_cursorIndexOfTopName);
        }
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        final boolean _tmpEnable;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfEnable);
        _tmpEnable = _tmp_8 != 0;
        final String _tmpInfomation;
        if (_cursor.isNull(_cursorIndexOfInfomation)) {
          _tmpInfomation = null;
        } else {
          _tmpInfomation = _cursor.getString(_cursorIndexOfInfomation);
        }
        final boolean _tmpRequired;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfRequired);
        _tmpRequired = _tmp_9 != 0;
        final boolean _tmpCanCustom;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfCanCustom);
        _tmpCanCustom = _tmp_10 != 0;
        final boolean _tmpOnlyRead;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfOnlyRead);
        _tmpOnlyRead = _tmp_11 != 0;
        final boolean _tmpAutomatically;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfAutomatically);
        _tmpAutomatically = _tmp_12 != 0;
        final String _tmpNodeGroup;
        if (_cursor.isNull(_cursorIndexOfNodeGroup)) {
          _tmpNodeGroup = null;
        } else {
          _tmpNodeGroup = _cursor.getString(_cursorIndexOfNodeGroup);
        }
        final String _tmpOtherId;
        if (_cursor.isNull(_cursorIndexOfOtherId)) {
          _tmpOtherId = null;
        } else {
          _tmpOtherId = _cursor.getString(_cursorIndexOfOtherId);
        }
        final String _tmpSketch;
        if (_cursor.isNull(_cursorIndexOfSketch)) {
          _tmpSketch = null;
        } else {
          _tmpSketch = _cursor.getString(_cursorIndexOfSketch);
        }
        final String _tmpIconPath;
        if (_cursor.isNull(_cursorIndexOfIconPath)) {
          _tmpIconPath = null;
        } else {
          _tmpIconPath = _cursor.getString(_cursorIndexOfIconPath);
        }
        final String _tmpIconFieldId;
        if (_cursor.isNull(_cursorIndexOfIconFieldId)) {
          _tmpIconFieldId = null;
        } else {
          _tmpIconFieldId = _cursor.getString(_cursorIndexOfIconFieldId);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpDeleteUrl;
        if (_cursor.isNull(_cursorIndexOfDeleteUrl)) {
          _tmpDeleteUrl = null;
        } else {
          _tmpDeleteUrl = _cursor.getString(_cursorIndexOfDeleteUrl);
        }
        final String _tmpListUrl;
        if (_cursor.isNull(_cursorIndexOfListUrl)) {
          _tmpListUrl = null;
        } else {
          _tmpListUrl = _cursor.getString(_cursorIndexOfListUrl);
        }
        final boolean _tmpDeleteTag;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfDeleteTag);
        _tmpDeleteTag = _tmp_13 != 0;
        // Constructor arguments are positional. Their order must match FormNode's constructor
        // exactly, and because many neighbouring arguments share a type such as String or boolean,
        // a swap would still compile.
        _item = new FormNode(_tmpNumber,_tmpUid,_tmpParentId,_tmpTypeId,_tmpStructureType,_tmpControlType,_tmpColumnTag,_tmpControlDataList,_tmpControlDataType,_tmpControlConditions,_tmpControlId,_tmpControlDefaultData,_tmpAssociateTableDataId,_tmpAssociateOptionNodeId,_tmpAssociateEnumNodeId,_tmpAssociateIconNodeId,_tmpLinkageTypeId,_tmpLinkageConditions,_tmpLinkageDataNodeId,_tmpFormula,_tmpMonitorOnce,_tmpPlateMulti,_tmpNodeHide,_tmpUnupload,_tmpPrecise,_tmpName,_tmpNameHidden,_tmpColumnName,_tmpJsonPath,_tmpTopName,_tmpUnit,_tmpEnable,_tmpInfomation,_tmpRequired,_tmpCanCustom,_tmpOnlyRead,_tmpAutomatically,_tmpNodeGroup,_tmpOtherId,_tmpSketch,_tmpIconPath,_tmpIconFieldId,_tmpUrl,_tmpDeleteUrl,_tmpListUrl,_tmpDeleteTag);
        // orderNum and tag are not constructor arguments, so they are set on the built object
        // afterwards. orderNum is read with getDouble, so fractional order values survive. A NULL
        // orderNum comes back as 0.0 rather than null.
        _item.setOrderNum(_cursor.getDouble(_cursorIndexOfOrderNum));
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        _item.setTag(_tmpTag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads the form nodes under the given parent, ordered by order number.
  @Override
  public List<FormNode> getItemsByPid(final String pid) {
    final String _sql = "select * from form_node where parentId = ? order by orderNum";
    // The pooled statement has exactly one bind slot, matching the single placeholder in the
    // query; adding a parameter to the SQL means raising this count.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pid is bound as SQL NULL, but "parentId = NULL" is never true in SQLite, so a null
    // pid returns an empty list rather than the root nodes.
    if (pid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pid);
    }
    // Blocking reads must not run while a suspending transaction holds the connection; this check
    // throws instead of risking a deadlock.
    __db.assertNotSuspendingTransaction();
    // Passing false means the cursor is not wrapped for cancellation, and null means no
    // cancellation signal can stop the query.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    // Everything after the query sits inside try so the cursor and the pooled statement are
    // released even when a column lookup or a converter throws.
    try {
      // Columns are looked up by name once, before the loop, so the row mapping does not depend on
      // the table's column order; a missing column throws immediately.
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfStructureType = CursorUtil.getColumnIndexOrThrow(_cursor, "structureType");
      final int _cursorIndexOfControlType = CursorUtil.getColumnIndexOrThrow(_cursor, "controlType");
      final int _cursorIndexOfColumnTag = CursorUtil.getColumnIndexOrThrow(_cursor, "columnTag");
      final int _cursorIndexOfControlDataList = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDataList");
      final int _cursorIndexOfControlDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDataType");
      final int _cursorIndexOfControlConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "controlConditions");
      final int _cursorIndexOfControlId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlId");
      final int _cursorIndexOfControlDefaultData = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDefaultData");
      final int _cursorIndexOfAssociateTableDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateTableDataId");
      final int _cursorIndexOfAssociateOptionNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateOptionNodeId");
      final int _cursorIndexOfAssociateEnumNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateEnumNodeId");
      final int _cursorIndexOfAssociateIconNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateIconNodeId");
      final int _cursorIndexOfLinkageTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageTypeId");
      final int _cursorIndexOfLinkageConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageConditions");
      final int _cursorIndexOfLinkageDataNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageDataNodeId");
      final int _cursorIndexOfFormula = CursorUtil.getColumnIndexOrThrow(_cursor, "formula");
      final int _cursorIndexOfMonitorOnce = CursorUtil.getColumnIndexOrThrow(_cursor, "monitorOnce");
      final int _cursorIndexOfPlateMulti = CursorUtil.getColumnIndexOrThrow(_cursor, "plateMulti");
      final int _cursorIndexOfNodeHide = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeHide");
      final int _cursorIndexOfUnupload = CursorUtil.getColumnIndexOrThrow(_cursor, "unupload");
      final int _cursorIndexOfPrecise = CursorUtil.getColumnIndexOrThrow(_cursor, "precise");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "nameHidden");
      final int _cursorIndexOfColumnName = CursorUtil.getColumnIndexOrThrow(_cursor, "columnName");
      final int _cursorIndexOfJsonPath = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonPath");
      final int _cursorIndexOfTopName = CursorUtil.getColumnIndexOrThrow(_cursor, "topName");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfInfomation = CursorUtil.getColumnIndexOrThrow(_cursor, "infomation");
      final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
      final int _cursorIndexOfCanCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "canCustom");
      final int _cursorIndexOfOnlyRead = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyRead");
      final int _cursorIndexOfAutomatically = CursorUtil.getColumnIndexOrThrow(_cursor, "automatically");
      final int _cursorIndexOfNodeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeGroup");
      final int _cursorIndexOfOtherId = CursorUtil.getColumnIndexOrThrow(_cursor, "otherId");
      final int _cursorIndexOfSketch = CursorUtil.getColumnIndexOrThrow(_cursor, "sketch");
      final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "iconPath");
      final int _cursorIndexOfIconFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconFieldId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDeleteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteUrl");
      final int _cursorIndexOfListUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "listUrl");
      final int _cursorIndexOfDeleteTag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTag");
      final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      // Presizing to the row count only avoids regrowth; the list is empty, not null, when nothing
      // matches.
      final List<FormNode> _result = new ArrayList<FormNode>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FormNode _item;
        // Primitive columns are read without a null check, so a NULL number reads as 0.
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
        }
        final int _tmpStructureType;
        _tmpStructureType = _cursor.getInt(_cursorIndexOfStructureType);
        final int _tmpControlType;
        _tmpControlType = _cursor.getInt(_cursorIndexOfControlType);
        final String _tmpColumnTag;
        if (_cursor.isNull(_cursorIndexOfColumnTag)) {
          _tmpColumnTag = null;
        } else {
          _tmpColumnTag = _cursor.getString(_cursorIndexOfColumnTag);
        }
        // The raw text is passed to the converter even when it is null, so the converter decides
        // what a NULL column becomes for this list.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfControlDataList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfControlDataList);
        }
        final List<FormNode.ControlData> _tmpControlDataList;
        // Whatever revertControlData returns for null or malformed text is stored as is on the
        // node.
        _tmpControlDataList = __formNodeConverter.revertControlData(_tmp);
        final int _tmpControlDataType;
        _tmpControlDataType = _cursor.getInt(_cursorIndexOfControlDataType);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfControlConditions)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfControlConditions);
        }
        final ArrayList<FormNode.ControlCondition> _tmpControlConditions;
        // Same rule as the control data list: a NULL column is handed to the converter unchanged.
        _tmpControlConditions = __formNodeConverter.revertControlCondition(_tmp_1);
        final String _tmpControlId;
        if (_cursor.isNull(_cursorIndexOfControlId)) {
          _tmpControlId = null;
        } else {
          _tmpControlId = _cursor.getString(_cursorIndexOfControlId);
        }
        final String _tmpControlDefaultData;
        if (_cursor.isNull(_cursorIndexOfControlDefaultData)) {
          _tmpControlDefaultData = null;
        } else {
          _tmpControlDefaultData = _cursor.getString(_cursorIndexOfControlDefaultData);
        }
        final String _tmpAssociateTableDataId;
        if (_cursor.isNull(_cursorIndexOfAssociateTableDataId)) {
          _tmpAssociateTableDataId = null;
        } else {
          _tmpAssociateTableDataId = _cursor.getString(_cursorIndexOfAssociateTableDataId);
        }
        final String _tmpAssociateOptionNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateOptionNodeId)) {
          _tmpAssociateOptionNodeId = null;
        } else {
          _tmpAssociateOptionNodeId = _cursor.getString(_cursorIndexOfAssociateOptionNodeId);
        }
        final String _tmpAssociateEnumNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateEnumNodeId)) {
          _tmpAssociateEnumNodeId = null;
        } else {
          _tmpAssociateEnumNodeId = _cursor.getString(_cursorIndexOfAssociateEnumNodeId);
        }
        final String _tmpAssociateIconNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateIconNodeId)) {
          _tmpAssociateIconNodeId = null;
        } else {
          _tmpAssociateIconNodeId = _cursor.getString(_cursorIndexOfAssociateIconNodeId);
        }
        final String _tmpLinkageTypeId;
        if (_cursor.isNull(_cursorIndexOfLinkageTypeId)) {
          _tmpLinkageTypeId = null;
        } else {
          _tmpLinkageTypeId = _cursor.getString(_cursorIndexOfLinkageTypeId);
        }
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLinkageConditions)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLinkageConditions);
        }
        final List<FormNode.LinkageCondition> _tmpLinkageConditions;
        // Linkage conditions also come from stored text through the converter, with NULL passed
        // straight in.
        _tmpLinkageConditions = __formNodeConverter.revertLinkageConditions(_tmp_2);
        final String _tmpLinkageDataNodeId;
        if (_cursor.isNull(_cursorIndexOfLinkageDataNodeId)) {
          _tmpLinkageDataNodeId = null;
        } else {
          _tmpLinkageDataNodeId = _cursor.getString(_cursorIndexOfLinkageDataNodeId);
        }
        final String _tmpFormula;
        if (_cursor.isNull(_cursorIndexOfFormula)) {
          _tmpFormula = null;
        } else {
          _tmpFormula = _cursor.getString(_cursorIndexOfFormula);
        }
        // Booleans are stored as integers; any nonzero value reads as true and NULL reads as 0, so
        // false.
        final boolean _tmpMonitorOnce;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMonitorOnce);
        _tmpMonitorOnce = _tmp_3 != 0;
        final boolean _tmpPlateMulti;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPlateMulti);
        _tmpPlateMulti = _tmp_4 != 0;
        final boolean _tmpNodeHide;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfNodeHide);
        _tmpNodeHide = _tmp_5 != 0;
        final boolean _tmpUnupload;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfUnupload);
        _tmpUnupload = _tmp_6 != 0;
        // Unlike the other numbers, precise is a boxed Integer, so a NULL column stays null
        // instead of becoming 0.
        final Integer _tmpPrecise;
        if (_cursor.isNull(_cursorIndexOfPrecise)) {
          _tmpPrecise = null;
        } else {
          _tmpPrecise = _cursor.getInt(_cursorIndexOfPrecise);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpNameHidden;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfNameHidden);
        _tmpNameHidden = _tmp_7 != 0;
        final String _tmpColumnName;
        if (_cursor.isNull(_cursorIndexOfColumnName)) {
          _tmpColumnName = null;
        } else {
          _tmpColumnName = _cursor.getString(_cursorIndexOfColumnName);
        }
        final String _tmpJsonPath;
        if (_cursor.isNull(_cursorIndexOfJsonPath)) {
          _tmpJsonPath = null;
        } else {
          _tmpJsonPath = _cursor.getString(_cursorIndexOfJsonPath);
        }
        final String _tmpTopName;
        if (_cursor.isNull(_cursorIndexOfTopName)) {
          _tmpTopName = null;
        } else {
          _tmpTopName = _cursor.getString(_cursorIndexOfTopName);
        }
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        final boolean _tmpEnable;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfEnable);
        _tmpEnable = _tmp_8 != 0;
        final String _tmpInfomation;
        if (_cursor.isNull(_cursorIndexOfInfomation)) {
          _tmpInfomation = null;
        } else {
          _tmpInfomation = _cursor.getString(_cursorIndexOfInfomation);
        }
        final boolean _tmpRequired;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfRequired);
        _tmpRequired = _tmp_9 != 0;
        final boolean _tmpCanCustom;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfCanCustom);
        _tmpCanCustom = _tmp_10 != 0;
        final boolean _tmpOnlyRead;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfOnlyRead);
        _tmpOnlyRead = _tmp_11 != 0;
        final boolean _tmpAutomatically;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfAutomatically);
        _tmpAutomatically = _tmp_12 != 0;
        final String _tmpNodeGroup;
        if (_cursor.isNull(_cursorIndexOfNodeGroup)) {
          _tmpNodeGroup = null;
        } else {
          _tmpNodeGroup = _cursor.getString(_cursorIndexOfNodeGroup);
        }
        final String _tmpOtherId;
        if (_cursor.isNull(_cursorIndexOfOtherId)) {
          _tmpOtherId = null;
        } else {
          _tmpOtherId = _cursor.getString(_cursorIndexOfOtherId);
        }
        final String _tmpSketch;
        if (_cursor.isNull(_cursorIndexOfSketch)) {
          _tmpSketch = null;
        } else {
          _tmpSketch = _cursor.getString(_cursorIndexOfSketch);
        }
        final String _tmpIconPath;
        if (_cursor.isNull(_cursorIndexOfIconPath)) {
          _tmpIconPath = null;
        } else {
          _tmpIconPath = _cursor.getString(_cursorIndexOfIconPath);
        }
        final String _tmpIconFieldId;
        if (_cursor.isNull(_cursorIndexOfIconFieldId)) {
          _tmpIconFieldId = null;
        } else {
          _tmpIconFieldId = _cursor.getString(_cursorIndexOfIconFieldId);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpDeleteUrl;
        if (_cursor.isNull(_cursorIndexOfDeleteUrl)) {
          _tmpDeleteUrl = null;
        } else {
          _tmpDeleteUrl = _cursor.getString(_cursorIndexOfDeleteUrl);
        }
        final String _tmpListUrl;
        if (_cursor.isNull(_cursorIndexOfListUrl)) {
          _tmpListUrl = null;
        } else {
          _tmpListUrl = _cursor.getString(_cursorIndexOfListUrl);
        }
        final boolean _tmpDeleteTag;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfDeleteTag);
        _tmpDeleteTag = _tmp_13 != 0;
        // The argument order must follow the FormNode constructor exactly; many neighbours share
        // the type String, so a swap would still compile but put values in the wrong fields.
        _item = new FormNode(_tmpNumber,_tmpUid,_tmpParentId,_tmpTypeId,_tmpStructureType,_tmpControlType,_tmpColumnTag,_tmpControlDataList,_tmpControlDataType,_tmpControlConditions,_tmpControlId,_tmpControlDefaultData,_tmpAssociateTableDataId,_tmpAssociateOptionNodeId,_tmpAssociateEnumNodeId,_tmpAssociateIconNodeId,_tmpLinkageTypeId,_tmpLinkageConditions,_tmpLinkageDataNodeId,_tmpFormula,_tmpMonitorOnce,_tmpPlateMulti,_tmpNodeHide,_tmpUnupload,_tmpPrecise,_tmpName,_tmpNameHidden,_tmpColumnName,_tmpJsonPath,_tmpTopName,_tmpUnit,_tmpEnable,_tmpInfomation,_tmpRequired,_tmpCanCustom,_tmpOnlyRead,_tmpAutomatically,_tmpNodeGroup,_tmpOtherId,_tmpSketch,_tmpIconPath,_tmpIconFieldId,_tmpUrl,_tmpDeleteUrl,_tmpListUrl,_tmpDeleteTag);
        // orderNum and tag are not constructor arguments, so they are set after construction
        // through setters.
        final double _tmpOrderNum;
        // orderNum is read as a double, which keeps fractional order values such as 1.5 between 1
        // and 2; NULL reads as 0.0.
        _tmpOrderNum = _cursor.getDouble(_cursorIndexOfOrderNum);
        _item.setOrderNum(_tmpOrderNum);
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        _item.setTag(_tmpTag);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, which always happens on
      // both normal return and exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FormNode> getItemByCtrlType(final int ctrlType, final String typeId, final String group) {
    // In SQL, "= ?" bound to null matches no row, so a null typeId or group always gives an empty
    // list, not rows whose column is null.
    final String _sql = "select * from form_node where controlType = ? and typeId = ? and nodeGroup = ? order by orderNum";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ctrlType);
    _argIndex = 2;
    // A null typeId is bound as SQL NULL rather than rejected; with the "=" comparison above this
    // yields no matches.
    if (typeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeId);
    }
    _argIndex = 3;
    // Same as typeId: a null group binds NULL and the query then returns an empty list.
    if (group == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group);
    }
    // Throws if called from inside a suspending (coroutine) transaction on this thread, where a
    // blocking query could deadlock.
    __db.assertNotSuspendingTransaction();
    // Passing false means the cursor is not copied into memory; rows are read straight from the
    // open query, so it must stay open until the loop ends.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is looked up by name once, before the loop. If the table lacks any of
      // these columns this throws IllegalArgumentException before any row is read, so a schema
      // change must keep all of these names.
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfStructureType = CursorUtil.getColumnIndexOrThrow(_cursor, "structureType");
      final int _cursorIndexOfControlType = CursorUtil.getColumnIndexOrThrow(_cursor, "controlType");
      final int _cursorIndexOfColumnTag = CursorUtil.getColumnIndexOrThrow(_cursor, "columnTag");
      final int _cursorIndexOfControlDataList = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDataList");
      final int _cursorIndexOfControlDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDataType");
      final int _cursorIndexOfControlConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "controlConditions");
      final int _cursorIndexOfControlId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlId");
      final int _cursorIndexOfControlDefaultData = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDefaultData");
      final int _cursorIndexOfAssociateTableDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateTableDataId");
      final int _cursorIndexOfAssociateOptionNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateOptionNodeId");
      final int _cursorIndexOfAssociateEnumNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateEnumNodeId");
      final int _cursorIndexOfAssociateIconNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateIconNodeId");
      final int _cursorIndexOfLinkageTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageTypeId");
      final int _cursorIndexOfLinkageConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageConditions");
      final int _cursorIndexOfLinkageDataNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageDataNodeId");
      final int _cursorIndexOfFormula = CursorUtil.getColumnIndexOrThrow(_cursor, "formula");
      final int _cursorIndexOfMonitorOnce = CursorUtil.getColumnIndexOrThrow(_cursor, "monitorOnce");
      final int _cursorIndexOfPlateMulti = CursorUtil.getColumnIndexOrThrow(_cursor, "plateMulti");
      final int _cursorIndexOfNodeHide = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeHide");
      final int _cursorIndexOfUnupload = CursorUtil.getColumnIndexOrThrow(_cursor, "unupload");
      final int _cursorIndexOfPrecise = CursorUtil.getColumnIndexOrThrow(_cursor, "precise");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "nameHidden");
      final int _cursorIndexOfColumnName = CursorUtil.getColumnIndexOrThrow(_cursor, "columnName");
      final int _cursorIndexOfJsonPath = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonPath");
      final int _cursorIndexOfTopName = CursorUtil.getColumnIndexOrThrow(_cursor, "topName");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfInfomation = CursorUtil.getColumnIndexOrThrow(_cursor, "infomation");
      final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
      final int _cursorIndexOfCanCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "canCustom");
      final int _cursorIndexOfOnlyRead = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyRead");
      final int _cursorIndexOfAutomatically = CursorUtil.getColumnIndexOrThrow(_cursor, "automatically");
      final int _cursorIndexOfNodeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeGroup");
      final int _cursorIndexOfOtherId = CursorUtil.getColumnIndexOrThrow(_cursor, "otherId");
      final int _cursorIndexOfSketch = CursorUtil.getColumnIndexOrThrow(_cursor, "sketch");
      final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "iconPath");
      final int _cursorIndexOfIconFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconFieldId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDeleteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteUrl");
      final int _cursorIndexOfListUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "listUrl");
      final int _cursorIndexOfDeleteTag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTag");
      final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      // The list is sized from the row count up front; an empty result gives an empty list, never
      // null.
      final List<FormNode> _result = new ArrayList<FormNode>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FormNode _item;
        // Primitive int fields read with getInt, so a NULL in this column becomes 0 rather than
        // failing.
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
        }
        final int _tmpStructureType;
        _tmpStructureType = _cursor.getInt(_cursorIndexOfStructureType);
        final int _tmpControlType;
        _tmpControlType = _cursor.getInt(_cursorIndexOfControlType);
        final String _tmpColumnTag;
        if (_cursor.isNull(_cursorIndexOfColumnTag)) {
          _tmpColumnTag = null;
        } else {
          _tmpColumnTag = _cursor.getString(_cursorIndexOfColumnTag);
        }
        // Collection fields are stored as one text column and turned back into objects by the
        // converter; a NULL column is passed to it as null, and what comes back for null is
        // decided there.
        final List<FormNode.ControlData> _tmpControlDataList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfControlDataList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfControlDataList);
        }
        _tmpControlDataList = __formNodeConverter.revertControlData(_tmp);
        final int _tmpControlDataType;
        _tmpControlDataType = _cursor.getInt(_cursorIndexOfControlDataType);
        final ArrayList<FormNode.ControlCondition> _tmpControlConditions;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfControlConditions)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfControlConditions);
        }
        _tmpControlConditions = __formNodeConverter.revertControlCondition(_tmp_1);
        final String _tmpControlId;
        if (_cursor.isNull(_cursorIndexOfControlId)) {
          _tmpControlId = null;
        } else {
          _tmpControlId = _cursor.getString(_cursorIndexOfControlId);
        }
        final String _tmpControlDefaultData;
        if (_cursor.isNull(_cursorIndexOfControlDefaultData)) {
          _tmpControlDefaultData = null;
        } else {
          _tmpControlDefaultData = _cursor.getString(_cursorIndexOfControlDefaultData);
        }
        final String _tmpAssociateTableDataId;
        if (_cursor.isNull(_cursorIndexOfAssociateTableDataId)) {
          _tmpAssociateTableDataId = null;
        } else {
          _tmpAssociateTableDataId = _cursor.getString(_cursorIndexOfAssociateTableDataId);
        }
        final String _tmpAssociateOptionNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateOptionNodeId)) {
          _tmpAssociateOptionNodeId = null;
        } else {
          _tmpAssociateOptionNodeId = _cursor.getString(_cursorIndexOfAssociateOptionNodeId);
        }
        final String _tmpAssociateEnumNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateEnumNodeId)) {
          _tmpAssociateEnumNodeId = null;
        } else {
          _tmpAssociateEnumNodeId = _cursor.getString(_cursorIndexOfAssociateEnumNodeId);
        }
        final String _tmpAssociateIconNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateIconNodeId)) {
          _tmpAssociateIconNodeId = null;
        } else {
          _tmpAssociateIconNodeId = _cursor.getString(_cursorIndexOfAssociateIconNodeId);
        }
        final String _tmpLinkageTypeId;
        if (_cursor.isNull(_cursorIndexOfLinkageTypeId)) {
          _tmpLinkageTypeId = null;
        } else {
          _tmpLinkageTypeId = _cursor.getString(_cursorIndexOfLinkageTypeId);
        }
        final List<FormNode.LinkageCondition> _tmpLinkageConditions;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLinkageConditions)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLinkageConditions);
        }
        _tmpLinkageConditions = __formNodeConverter.revertLinkageConditions(_tmp_2);
        final String _tmpLinkageDataNodeId;
        if (_cursor.isNull(_cursorIndexOfLinkageDataNodeId)) {
          _tmpLinkageDataNodeId = null;
        } else {
          _tmpLinkageDataNodeId = _cursor.getString(_cursorIndexOfLinkageDataNodeId);
        }
        final String _tmpFormula;
        if (_cursor.isNull(_cursorIndexOfFormula)) {
          _tmpFormula = null;
        } else {
          _tmpFormula = _cursor.getString(_cursorIndexOfFormula);
        }
        // Flags are stored as integers: any non-zero value reads as true, and 0 or NULL reads as
        // false.
        final boolean _tmpMonitorOnce;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMonitorOnce);
        _tmpMonitorOnce = _tmp_3 != 0;
        final boolean _tmpPlateMulti;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPlateMulti);
        _tmpPlateMulti = _tmp_4 != 0;
        final boolean _tmpNodeHide;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfNodeHide);
        _tmpNodeHide = _tmp_5 != 0;
        final boolean _tmpUnupload;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfUnupload);
        _tmpUnupload = _tmp_6 != 0;
        // Unlike the flags and the other numbers, this is an Integer, so a NULL column stays null
        // instead of becoming 0.
        final Integer _tmpPrecise;
        if (_cursor.isNull(_cursorIndexOfPrecise)) {
          _tmpPrecise = null;
        } else {
          _tmpPrecise = _cursor.getInt(_cursorIndexOfPrecise);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpNameHidden;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfNameHidden);
        _tmpNameHidden = _tmp_7 != 0;
        final String _tmpColumnName;
        if (_cursor.isNull(_cursorIndexOfColumnName)) {
          _tmpColumnName = null;
        } else {
          _tmpColumnName = _cursor.getString(_cursorIndexOfColumnName);
        }
        final String _tmpJsonPath;
        if (_cursor.isNull(_cursorIndexOfJsonPath)) {
          _tmpJsonPath = null;
        } else {
          _tmpJsonPath = _cursor.getString(_cursorIndexOfJsonPath);
        }
        final String _tmpTopName;
        if (_cursor.isNull(_cursorIndexOfTopName)) {
          _tmpTopName = null;
        } else {
          _tmpTopName = _cursor.getString(_cursorIndexOfTopName);
        }
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        final boolean _tmpEnable;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfEnable);
        _tmpEnable = _tmp_8 != 0;
        final String _tmpInfomation;
        if (_cursor.isNull(_cursorIndexOfInfomation)) {
          _tmpInfomation = null;
        } else {
          _tmpInfomation = _cursor.getString(_cursorIndexOfInfomation);
        }
        final boolean _tmpRequired;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfRequired);
        _tmpRequired = _tmp_9 != 0;
        final boolean _tmpCanCustom;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfCanCustom);
        _tmpCanCustom = _tmp_10 != 0;
        final boolean _tmpOnlyRead;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfOnlyRead);
        _tmpOnlyRead = _tmp_11 != 0;
        final boolean _tmpAutomatically;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfAutomatically);
        _tmpAutomatically = _tmp_12 != 0;
        final String _tmpNodeGroup;
        if (_cursor.isNull(_cursorIndexOfNodeGroup)) {
          _tmpNodeGroup = null;
        } else {
          _tmpNodeGroup = _cursor.getString(_cursorIndexOfNodeGroup);
        }
        final String _tmpOtherId;
        if (_cursor.isNull(_cursorIndexOfOtherId)) {
          _tmpOtherId = null;
        } else {
          _tmpOtherId = _cursor.getString(_cursorIndexOfOtherId);
        }
        final String _tmpSketch;
        if (_cursor.isNull(_cursorIndexOfSketch)) {
          _tmpSketch = null;
        } else {
          _tmpSketch = _cursor.getString(_cursorIndexOfSketch);
        }
        final String _tmpIconPath;
        if (_cursor.isNull(_cursorIndexOfIconPath)) {
          _tmpIconPath = null;
        } else {
          _tmpIconPath = _cursor.getString(_cursorIndexOfIconPath);
        }
        final String _tmpIconFieldId;
        if (_cursor.isNull(_cursorIndexOfIconFieldId)) {
          _tmpIconFieldId = null;
        } else {
          _tmpIconFieldId = _cursor.getString(_cursorIndexOfIconFieldId);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpDeleteUrl;
        if (_cursor.isNull(_cursorIndexOfDeleteUrl)) {
          _tmpDeleteUrl = null;
        } else {
          _tmpDeleteUrl = _cursor.getString(_cursorIndexOfDeleteUrl);
        }
        final String _tmpListUrl;
        if (_cursor.isNull(_cursorIndexOfListUrl)) {
          _tmpListUrl = null;
        } else {
          _tmpListUrl = _cursor.getString(_cursorIndexOfListUrl);
        }
        final boolean _tmpDeleteTag;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfDeleteTag);
        _tmpDeleteTag = _tmp_13 != 0;
        // Constructor arguments are positional and must stay in the order the FormNode constructor
        // declares them; swapping two String or boolean values of the same type would still
        // compile but fill the wrong fields.
        _item = new FormNode(_tmpNumber,_tmpUid,_tmpParentId,_tmpTypeId,_tmpStructureType,_tmpControlType,_tmpColumnTag,_tmpControlDataList,_tmpControlDataType,_tmpControlConditions,_tmpControlId,_tmpControlDefaultData,_tmpAssociateTableDataId,_tmpAssociateOptionNodeId,_tmpAssociateEnumNodeId,_tmpAssociateIconNodeId,_tmpLinkageTypeId,_tmpLinkageConditions,_tmpLinkageDataNodeId,_tmpFormula,_tmpMonitorOnce,_tmpPlateMulti,_tmpNodeHide,_tmpUnupload,_tmpPrecise,_tmpName,_tmpNameHidden,_tmpColumnName,_tmpJsonPath,_tmpTopName,_tmpUnit,_tmpEnable,_tmpInfomation,_tmpRequired,_tmpCanCustom,_tmpOnlyRead,_tmpAutomatically,_tmpNodeGroup,_tmpOtherId,_tmpSketch,_tmpIconPath,_tmpIconFieldId,_tmpUrl,_tmpDeleteUrl,_tmpListUrl,_tmpDeleteTag);
        // orderNum and tag are not constructor parameters, so they are set after construction
        // through setters. orderNum is read as a double; a NULL there reads as 0.0.
        final double _tmpOrderNum;
        _tmpOrderNum = _cursor.getDouble(_cursorIndexOfOrderNum);
        _item.setOrderNum(_tmpOrderNum);
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        _item.setTag(_tmpTag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Queries the nodes that match the given control type and type id, ordered by orderNum,
   * and maps each result row into a FormNode.
   */
  @Override
  public List<FormNode> getItemByCtrlType(int ctrlType, String typeId) {
    // Both filters are plain equality tests, so a null typeId bound below matches no row, because
    // in SQL "typeId = NULL" is never true. A caller who wants rows with a null typeId gets an
    // empty list, not an error.
    final String _sql = "select * from form_node where controlType = ? and typeId = ? order by orderNum";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ctrlType);
    _argIndex = 2;
    if (typeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeId);
    }
    // This guard makes the blocking query throw if the current thread is inside a suspending
    // transaction. Without it, this call could run on a connection it does not own.
    __db.assertNotSuspendingTransaction();
    // The query runs outside an explicit transaction and without a cancellation signal. The
    // statement is acquired from a shared pool, so it must be released only after the cursor is
    // closed. The finally block keeps that order even when mapping throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once, before the loop, so the name lookup is not repeated for
      // every row. getColumnIndexOrThrow makes the call fail at once if the table schema is
      // missing any of these columns.
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfStructureType = CursorUtil.getColumnIndexOrThrow(_cursor, "structureType");
      final int _cursorIndexOfControlType = CursorUtil.getColumnIndexOrThrow(_cursor, "controlType");
      final int _cursorIndexOfColumnTag = CursorUtil.getColumnIndexOrThrow(_cursor, "columnTag");
      final int _cursorIndexOfControlDataList = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDataList");
      final int _cursorIndexOfControlDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDataType");
      final int _cursorIndexOfControlConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "controlConditions");
      final int _cursorIndexOfControlId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlId");
      final int _cursorIndexOfControlDefaultData = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDefaultData");
      final int _cursorIndexOfAssociateTableDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateTableDataId");
      final int _cursorIndexOfAssociateOptionNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateOptionNodeId");
      final int _cursorIndexOfAssociateEnumNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateEnumNodeId");
      final int _cursorIndexOfAssociateIconNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateIconNodeId");
      final int _cursorIndexOfLinkageTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageTypeId");
      final int _cursorIndexOfLinkageConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageConditions");
      final int _cursorIndexOfLinkageDataNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageDataNodeId");
      final int _cursorIndexOfFormula = CursorUtil.getColumnIndexOrThrow(_cursor, "formula");
      final int _cursorIndexOfMonitorOnce = CursorUtil.getColumnIndexOrThrow(_cursor, "monitorOnce");
      final int _cursorIndexOfPlateMulti = CursorUtil.getColumnIndexOrThrow(_cursor, "plateMulti");
      final int _cursorIndexOfNodeHide = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeHide");
      final int _cursorIndexOfUnupload = CursorUtil.getColumnIndexOrThrow(_cursor, "unupload");
      final int _cursorIndexOfPrecise = CursorUtil.getColumnIndexOrThrow(_cursor, "precise");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "nameHidden");
      final int _cursorIndexOfColumnName = CursorUtil.getColumnIndexOrThrow(_cursor, "columnName");
      final int _cursorIndexOfJsonPath = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonPath");
      final int _cursorIndexOfTopName = CursorUtil.getColumnIndexOrThrow(_cursor, "topName");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfInfomation = CursorUtil.getColumnIndexOrThrow(_cursor, "infomation");
      final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
      final int _cursorIndexOfCanCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "canCustom");
      final int _cursorIndexOfOnlyRead = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyRead");
      final int _cursorIndexOfAutomatically = CursorUtil.getColumnIndexOrThrow(_cursor, "automatically");
      final int _cursorIndexOfNodeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeGroup");
      final int _cursorIndexOfOtherId = CursorUtil.getColumnIndexOrThrow(_cursor, "otherId");
      final int _cursorIndexOfSketch = CursorUtil.getColumnIndexOrThrow(_cursor, "sketch");
      final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "iconPath");
      final int _cursorIndexOfIconFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconFieldId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDeleteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteUrl");
      final int _cursorIndexOfListUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "listUrl");
      final int _cursorIndexOfDeleteTag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTag");
      final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      // getCount only gives the list its initial capacity. When no rows match, the result is an
      // empty list, never null.
      final List<FormNode> _result = new ArrayList<FormNode>(_cursor.getCount());
      // Rows are added in cursor order, so the list keeps the ascending orderNum ordering the
      // query asks for.
      while(_cursor.moveToNext()) {
        final FormNode _item;
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
        }
        final int _tmpStructureType;
        _tmpStructureType = _cursor.getInt(_cursorIndexOfStructureType);
        final int _tmpControlType;
        _tmpControlType = _cursor.getInt(_cursorIndexOfControlType);
        final String _tmpColumnTag;
        if (_cursor.isNull(_cursorIndexOfColumnTag)) {
          _tmpColumnTag = null;
        } else {
          _tmpColumnTag = _cursor.getString(_cursorIndexOfColumnTag);
        }
        final List<FormNode.ControlData> _tmpControlDataList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfControlDataList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfControlDataList);
        }
        // The converter gets null whenever the column is null, so revertControlData decides what
        // an absent list becomes. The revertControlCondition and revertLinkageConditions calls
        // below work the same way.
        _tmpControlDataList = __formNodeConverter.revertControlData(_tmp);
        final int _tmpControlDataType;
        _tmpControlDataType = _cursor.getInt(_cursorIndexOfControlDataType);
        final ArrayList<FormNode.ControlCondition> _tmpControlConditions;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfControlConditions)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfControlConditions);
        }
        _tmpControlConditions = __formNodeConverter.revertControlCondition(_tmp_1);
        final String _tmpControlId;
        if (_cursor.isNull(_cursorIndexOfControlId)) {
          _tmpControlId = null;
        } else {
          _tmpControlId = _cursor.getString(_cursorIndexOfControlId);
        }
        final String _tmpControlDefaultData;
        if (_cursor.isNull(_cursorIndexOfControlDefaultData)) {
          _tmpControlDefaultData = null;
        } else {
          _tmpControlDefaultData = _cursor.getString(_cursorIndexOfControlDefaultData);
        }
        final String _tmpAssociateTableDataId;
        if (_cursor.isNull(_cursorIndexOfAssociateTableDataId)) {
          _tmpAssociateTableDataId = null;
        } else {
          _tmpAssociateTableDataId = _cursor.getString(_cursorIndexOfAssociateTableDataId);
        }
        final String _tmpAssociateOptionNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateOptionNodeId)) {
          _tmpAssociateOptionNodeId = null;
        } else {
          _tmpAssociateOptionNodeId = _cursor.getString(_cursorIndexOfAssociateOptionNodeId);
        }
        final String _tmpAssociateEnumNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateEnumNodeId)) {
          _tmpAssociateEnumNodeId = null;
        } else {
          _tmpAssociateEnumNodeId = _cursor.getString(_cursorIndexOfAssociateEnumNodeId);
        }
        final String _tmpAssociateIconNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateIconNodeId)) {
          _tmpAssociateIconNodeId = null;
        } else {
          _tmpAssociateIconNodeId = _cursor.getString(_cursorIndexOfAssociateIconNodeId);
        }
        final String _tmpLinkageTypeId;
        if (_cursor.isNull(_cursorIndexOfLinkageTypeId)) {
          _tmpLinkageTypeId = null;
        } else {
          _tmpLinkageTypeId = _cursor.getString(_cursorIndexOfLinkageTypeId);
        }
        final List<FormNode.LinkageCondition> _tmpLinkageConditions;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLinkageConditions)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLinkageConditions);
        }
        _tmpLinkageConditions = __formNodeConverter.revertLinkageConditions(_tmp_2);
        final String _tmpLinkageDataNodeId;
        if (_cursor.isNull(_cursorIndexOfLinkageDataNodeId)) {
          _tmpLinkageDataNodeId = null;
        } else {
          _tmpLinkageDataNodeId = _cursor.getString(_cursorIndexOfLinkageDataNodeId);
        }
        final String _tmpFormula;
        if (_cursor.isNull(_cursorIndexOfFormula)) {
          _tmpFormula = null;
        } else {
          _tmpFormula = _cursor.getString(_cursorIndexOfFormula);
        }
        final boolean _tmpMonitorOnce;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMonitorOnce);
        _tmpMonitorOnce = _tmp_3 != 0;
        final boolean _tmpPlateMulti;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPlateMulti);
        _tmpPlateMulti = _tmp_4 != 0;
        final boolean _tmpNodeHide;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfNodeHide);
        _tmpNodeHide = _tmp_5 != 0;
        final boolean _tmpUnupload;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfUnupload);
        _tmpUnupload = _tmp_6 != 0;
        final Integer _tmpPrecise;
        if (_cursor.isNull(_cursorIndexOfPrecise)) {
          _tmpPrecise = null;
        } else {
          // The precise column is the only numeric field held as an Integer, so it keeps a
          // database null as null. Every other int and boolean column is read with getInt, which
          // yields 0 for null, so null and zero look the same for those fields.
          _tmpPrecise = _cursor.getInt(_cursorIndexOfPrecise);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpNameHidden;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfNameHidden);
        _tmpNameHidden = _tmp_7 != 0;
        final String _tmpColumnName;
        if (_cursor.isNull(_cursorIndexOfColumnName)) {
          _tmpColumnName = null;
        } else {
          _tmpColumnName = _cursor.getString(_cursorIndexOfColumnName);
        }
        final String _tmpJsonPath;
        if (_cursor.isNull(_cursorIndexOfJsonPath)) {
          _tmpJsonPath = null;
        } else {
          _tmpJsonPath = _cursor.getString(_cursorIndexOfJsonPath);
        }
        final String _tmpTopName;
        if (_cursor.isNull(_cursorIndexOfTopName)) {
          _tmpTopName = null;
        } else {
          _tmpTopName = _cursor.getString(_cursorIndexOfTopName);
        }
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        final boolean _tmpEnable;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfEnable);
        _tmpEnable = _tmp_8 != 0;
        final String _tmpInfomation;
        if (_cursor.isNull(_cursorIndexOfInfomation)) {
          _tmpInfomation = null;
        } else {
          _tmpInfomation = _cursor.getString(_cursorIndexOfInfomation);
        }
        final boolean _tmpRequired;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfRequired);
        _tmpRequired = _tmp_9 != 0;
        final boolean _tmpCanCustom;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfCanCustom);
        _tmpCanCustom = _tmp_10 != 0;
        final boolean _tmpOnlyRead;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfOnlyRead);
        _tmpOnlyRead = _tmp_11 != 0;
        final boolean _tmpAutomatically;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfAutomatically);
        _tmpAutomatically = _tmp_12 != 0;
        final String _tmpNodeGroup;
        if (_cursor.isNull(_cursorIndexOfNodeGroup)) {
          _tmpNodeGroup = null;
        } else {
          _tmpNodeGroup = _cursor.getString(_cursorIndexOfNodeGroup);
        }
        final String _tmpOtherId;
        if (_cursor.isNull(_cursorIndexOfOtherId)) {
          _tmpOtherId = null;
        } else {
          _tmpOtherId = _cursor.getString(_cursorIndexOfOtherId);
        }
        final String _tmpSketch;
        if (_cursor.isNull(_cursorIndexOfSketch)) {
          _tmpSketch = null;
        } else {
          _tmpSketch = _cursor.getString(_cursorIndexOfSketch);
        }
        final String _tmpIconPath;
        if (_cursor.isNull(_cursorIndexOfIconPath)) {
          _tmpIconPath = null;
        } else {
          _tmpIconPath = _cursor.getString(_cursorIndexOfIconPath);
        }
        final String _tmpIconFieldId;
        if (_cursor.isNull(_cursorIndexOfIconFieldId)) {
          _tmpIconFieldId = null;
        } else {
          _tmpIconFieldId = _cursor.getString(_cursorIndexOfIconFieldId);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpDeleteUrl;
        if (_cursor.isNull(_cursorIndexOfDeleteUrl)) {
          _tmpDeleteUrl = null;
        } else {
          _tmpDeleteUrl = _cursor.getString(_cursorIndexOfDeleteUrl);
        }
        final String _tmpListUrl;
        if (_cursor.isNull(_cursorIndexOfListUrl)) {
          _tmpListUrl = null;
        } else {
          _tmpListUrl = _cursor.getString(_cursorIndexOfListUrl);
        }
        final int _tmpDeleteTag;
        _tmpDeleteTag = _cursor.getInt(_cursorIndexOfDeleteTag);
        // The deleteTag column is read as an int and passed as a boolean, so any nonzero stored
        // value becomes true. Every boolean column in this mapping follows the same rule, where 0
        // means false and anything else means true.
        _item = new FormNode(_tmpNumber,_tmpUid,_tmpParentId,_tmpTypeId,_tmpStructureType,_tmpControlType,_tmpColumnTag,_tmpControlDataList,_tmpControlDataType,_tmpControlConditions,_tmpControlId,_tmpControlDefaultData,_tmpAssociateTableDataId,_tmpAssociateOptionNodeId,_tmpAssociateEnumNodeId,_tmpAssociateIconNodeId,_tmpLinkageTypeId,_tmpLinkageConditions,_tmpLinkageDataNodeId,_tmpFormula,_tmpMonitorOnce,_tmpPlateMulti,_tmpNodeHide,_tmpUnupload,_tmpPrecise,_tmpName,_tmpNameHidden,_tmpColumnName,_tmpJsonPath,_tmpTopName,_tmpUnit,_tmpEnable,_tmpInfomation,_tmpRequired,_tmpCanCustom,_tmpOnlyRead,_tmpAutomatically,_tmpNodeGroup,_tmpOtherId,_tmpSketch,_tmpIconPath,_tmpIconFieldId,_tmpUrl,_tmpDeleteUrl,_tmpListUrl,_tmpDeleteTag != 0);
        // The orderNum and tag columns are applied through setters after construction because the
        // constructor takes no parameters for them. If the constructor is changed to take these
        // fields, these two calls must be removed so the values are not set twice.
        _item.setOrderNum(_cursor.getDouble(_cursorIndexOfOrderNum));
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        _item.setTag(_tmpTag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FormNode> getNotHideItems(final String pid, final String group) {
    // Both placeholders use "=", so a null pid or group binds SQL NULL, and "= NULL" is never true
    // in SQLite; a null argument therefore always yields an empty list rather than rows with a
    // null parentId or nodeGroup.
    final String _sql = "select * from form_node where parentId = ? and nodeHide = 0 and deleteTag = 0 and nodeGroup = ? order by orderNum";
    // The 2 must equal the number of "?" placeholders in _sql; RoomSQLiteQuery.acquire takes a
    // pooled statement sized for that many arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // SQLite argument indexes start at 1, so pid binds first and group second, matching the order
    // of the placeholders in _sql.
    int _argIndex = 1;
    if (pid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pid);
    }
    _argIndex = 2;
    if (group == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group);
    }
    // Room refuses to run this blocking query while a suspending transaction is open on the
    // database and throws instead.
    __db.assertNotSuspendingTransaction();
    // The cursor is opened outside the try block, so if the query itself throws there is nothing
    // to close here.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name rather than position because the query selects "*"; any
      // missing column throws here, before any row is read.
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfStructureType = CursorUtil.getColumnIndexOrThrow(_cursor, "structureType");
      final int _cursorIndexOfControlType = CursorUtil.getColumnIndexOrThrow(_cursor, "controlType");
      final int _cursorIndexOfColumnTag = CursorUtil.getColumnIndexOrThrow(_cursor, "columnTag");
      final int _cursorIndexOfControlDataList = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDataList");
      final int _cursorIndexOfControlDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDataType");
      final int _cursorIndexOfControlConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "controlConditions");
      final int _cursorIndexOfControlId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlId");
      final int _cursorIndexOfControlDefaultData = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDefaultData");
      final int _cursorIndexOfAssociateTableDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateTableDataId");
      final int _cursorIndexOfAssociateOptionNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateOptionNodeId");
      final int _cursorIndexOfAssociateEnumNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateEnumNodeId");
      final int _cursorIndexOfAssociateIconNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateIconNodeId");
      final int _cursorIndexOfLinkageTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageTypeId");
      final int _cursorIndexOfLinkageConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageConditions");
      final int _cursorIndexOfLinkageDataNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageDataNodeId");
      final int _cursorIndexOfFormula = CursorUtil.getColumnIndexOrThrow(_cursor, "formula");
      final int _cursorIndexOfMonitorOnce = CursorUtil.getColumnIndexOrThrow(_cursor, "monitorOnce");
      final int _cursorIndexOfPlateMulti = CursorUtil.getColumnIndexOrThrow(_cursor, "plateMulti");
      final int _cursorIndexOfNodeHide = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeHide");
      final int _cursorIndexOfUnupload = CursorUtil.getColumnIndexOrThrow(_cursor, "unupload");
      final int _cursorIndexOfPrecise = CursorUtil.getColumnIndexOrThrow(_cursor, "precise");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "nameHidden");
      final int _cursorIndexOfColumnName = CursorUtil.getColumnIndexOrThrow(_cursor, "columnName");
      final int _cursorIndexOfJsonPath = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonPath");
      final int _cursorIndexOfTopName = CursorUtil.getColumnIndexOrThrow(_cursor, "topName");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfInfomation = CursorUtil.getColumnIndexOrThrow(_cursor, "infomation");
      final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
      final int _cursorIndexOfCanCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "canCustom");
      final int _cursorIndexOfOnlyRead = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyRead");
      final int _cursorIndexOfAutomatically = CursorUtil.getColumnIndexOrThrow(_cursor, "automatically");
      final int _cursorIndexOfNodeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeGroup");
      final int _cursorIndexOfOtherId = CursorUtil.getColumnIndexOrThrow(_cursor, "otherId");
      final int _cursorIndexOfSketch = CursorUtil.getColumnIndexOrThrow(_cursor, "sketch");
      final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "iconPath");
      final int _cursorIndexOfIconFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconFieldId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDeleteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteUrl");
      final int _cursorIndexOfListUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "listUrl");
      final int _cursorIndexOfDeleteTag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTag");
      final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      // getCount sizes the list up front, so a row count of zero still gives an empty, non-null
      // list.
      final List<FormNode> _result = new ArrayList<FormNode>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _tmpNumber;
        // Integer columns read with getInt return 0 for a SQL NULL, so number, structureType,
        // controlType and controlDataType can never be null on the object.
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
        }
        final int _tmpStructureType;
        _tmpStructureType = _cursor.getInt(_cursorIndexOfStructureType);
        final int _tmpControlType;
        _tmpControlType = _cursor.getInt(_cursorIndexOfControlType);
        final String _tmpColumnTag;
        if (_cursor.isNull(_cursorIndexOfColumnTag)) {
          _tmpColumnTag = null;
        } else {
          _tmpColumnTag = _cursor.getString(_cursorIndexOfColumnTag);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfControlDataList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfControlDataList);
        }
        final List<FormNode.ControlData> _tmpControlDataList;
        // The serialized list is passed to the converter even when the column is null, so the
        // result for a null column depends on what revertControlData returns.
        _tmpControlDataList = __formNodeConverter.revertControlData(_tmp);
        final int _tmpControlDataType;
        _tmpControlDataType = _cursor.getInt(_cursorIndexOfControlDataType);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfControlConditions)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfControlConditions);
        }
        final ArrayList<FormNode.ControlCondition> _tmpControlConditions;
        // As with controlDataList, a null controlConditions column is handed to the converter
        // unchanged.
        _tmpControlConditions = __formNodeConverter.revertControlCondition(_tmp_1);
        final String _tmpControlId;
        if (_cursor.isNull(_cursorIndexOfControlId)) {
          _tmpControlId = null;
        } else {
          _tmpControlId = _cursor.getString(_cursorIndexOfControlId);
        }
        final String _tmpControlDefaultData;
        if (_cursor.isNull(_cursorIndexOfControlDefaultData)) {
          _tmpControlDefaultData = null;
        } else {
          _tmpControlDefaultData = _cursor.getString(_cursorIndexOfControlDefaultData);
        }
        final String _tmpAssociateTableDataId;
        if (_cursor.isNull(_cursorIndexOfAssociateTableDataId)) {
          _tmpAssociateTableDataId = null;
        } else {
          _tmpAssociateTableDataId = _cursor.getString(_cursorIndexOfAssociateTableDataId);
        }
        final String _tmpAssociateOptionNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateOptionNodeId)) {
          _tmpAssociateOptionNodeId = null;
        } else {
          _tmpAssociateOptionNodeId = _cursor.getString(_cursorIndexOfAssociateOptionNodeId);
        }
        final String _tmpAssociateEnumNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateEnumNodeId)) {
          _tmpAssociateEnumNodeId = null;
        } else {
          _tmpAssociateEnumNodeId = _cursor.getString(_cursorIndexOfAssociateEnumNodeId);
        }
        final String _tmpAssociateIconNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateIconNodeId)) {
          _tmpAssociateIconNodeId = null;
        } else {
          _tmpAssociateIconNodeId = _cursor.getString(_cursorIndexOfAssociateIconNodeId);
        }
        final String _tmpLinkageTypeId;
        if (_cursor.isNull(_cursorIndexOfLinkageTypeId)) {
          _tmpLinkageTypeId = null;
        } else {
          _tmpLinkageTypeId = _cursor.getString(_cursorIndexOfLinkageTypeId);
        }
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLinkageConditions)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLinkageConditions);
        }
        final List<FormNode.LinkageCondition> _tmpLinkageConditions;
        // linkageConditions is also decoded by the shared converter, including the null case.
        _tmpLinkageConditions = __formNodeConverter.revertLinkageConditions(_tmp_2);
        final String _tmpLinkageDataNodeId;
        if (_cursor.isNull(_cursorIndexOfLinkageDataNodeId)) {
          _tmpLinkageDataNodeId = null;
        } else {
          _tmpLinkageDataNodeId = _cursor.getString(_cursorIndexOfLinkageDataNodeId);
        }
        final String _tmpFormula;
        if (_cursor.isNull(_cursorIndexOfFormula)) {
          _tmpFormula = null;
        } else {
          _tmpFormula = _cursor.getString(_cursorIndexOfFormula);
        }
        final boolean _tmpMonitorOnce;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMonitorOnce);
        // Flags are stored as integers and any non-zero value reads as true; a NULL column reads
        // as 0 and thus false.
        _tmpMonitorOnce = _tmp_3 != 0;
        final boolean _tmpPlateMulti;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPlateMulti);
        _tmpPlateMulti = _tmp_4 != 0;
        final boolean _tmpNodeHide;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfNodeHide);
        // The WHERE clause already filters on nodeHide = 0, so every row this query returns has
        // _tmpNodeHide false.
        _tmpNodeHide = _tmp_5 != 0;
        final boolean _tmpUnupload;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfUnupload);
        _tmpUnupload = _tmp_6 != 0;
        final Integer _tmpPrecise;
        // precise is the only numeric column mapped to a nullable Integer, so a NULL stays null
        // here instead of turning into 0.
        if (_cursor.isNull(_cursorIndexOfPrecise)) {
          _tmpPrecise = null;
        } else {
          _tmpPrecise = _cursor.getInt(_cursorIndexOfPrecise);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpNameHidden;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfNameHidden);
        _tmpNameHidden = _tmp_7 != 0;
        final String _tmpColumnName;
        if (_cursor.isNull(_cursorIndexOfColumnName)) {
          _tmpColumnName = null;
        } else {
          _tmpColumnName = _cursor.getString(_cursorIndexOfColumnName);
        }
        final String _tmpJsonPath;
        if (_cursor.isNull(_cursorIndexOfJsonPath)) {
          _tmpJsonPath = null;
        } else {
          _tmpJsonPath = _cursor.getString(_cursorIndexOfJsonPath);
        }
        final String _tmpTopName;
        if (_cursor.isNull(_cursorIndexOfTopName)) {
          _tmpTopName = null;
        } else {
          _tmpTopName = _cursor.getString(_cursorIndexOfTopName);
        }
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        final boolean _tmpEnable;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfEnable);
        _tmpEnable = _tmp_8 != 0;
        final String _tmpInfomation;
        if (_cursor.isNull(_cursorIndexOfInfomation)) {
          _tmpInfomation = null;
        } else {
          _tmpInfomation = _cursor.getString(_cursorIndexOfInfomation);
        }
        final boolean _tmpRequired;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfRequired);
        _tmpRequired = _tmp_9 != 0;
        final boolean _tmpCanCustom;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfCanCustom);
        _tmpCanCustom = _tmp_10 != 0;
        final boolean _tmpOnlyRead;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfOnlyRead);
        _tmpOnlyRead = _tmp_11 != 0;
        final boolean _tmpAutomatically;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfAutomatically);
        _tmpAutomatically = _tmp_12 != 0;
        final String _tmpNodeGroup;
        if (_cursor.isNull(_cursorIndexOfNodeGroup)) {
          _tmpNodeGroup = null;
        } else {
          _tmpNodeGroup = _cursor.getString(_cursorIndexOfNodeGroup);
        }
        final String _tmpOtherId;
        if (_cursor.isNull(_cursorIndexOfOtherId)) {
          _tmpOtherId = null;
        } else {
          _tmpOtherId = _cursor.getString(_cursorIndexOfOtherId);
        }
        final String _tmpSketch;
        if (_cursor.isNull(_cursorIndexOfSketch)) {
          _tmpSketch = null;
        } else {
          _tmpSketch = _cursor.getString(_cursorIndexOfSketch);
        }
        final String _tmpIconPath;
        if (_cursor.isNull(_cursorIndexOfIconPath)) {
          _tmpIconPath = null;
        } else {
          _tmpIconPath = _cursor.getString(_cursorIndexOfIconPath);
        }
        final String _tmpIconFieldId;
        if (_cursor.isNull(_cursorIndexOfIconFieldId)) {
          _tmpIconFieldId = null;
        } else {
          _tmpIconFieldId = _cursor.getString(_cursorIndexOfIconFieldId);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpDeleteUrl;
        if (_cursor.isNull(_cursorIndexOfDeleteUrl)) {
          _tmpDeleteUrl = null;
        } else {
          _tmpDeleteUrl = _cursor.getString(_cursorIndexOfDeleteUrl);
        }
        final String _tmpListUrl;
        if (_cursor.isNull(_cursorIndexOfListUrl)) {
          _tmpListUrl = null;
        } else {
          _tmpListUrl = _cursor.getString(_cursorIndexOfListUrl);
        }
        final boolean _tmpDeleteTag;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfDeleteTag);
        // The query also filters on deleteTag = 0, so _tmpDeleteTag is false for every row
        // returned.
        _tmpDeleteTag = _tmp_13 != 0;
        final FormNode _item;
        // The argument order must match the FormNode constructor's parameter list exactly; several
        // neighbouring arguments share a type, so a swap would compile and silently misplace
        // values.
        _item = new FormNode(_tmpNumber,_tmpUid,_tmpParentId,_tmpTypeId,_tmpStructureType,_tmpControlType,_tmpColumnTag,_tmpControlDataList,_tmpControlDataType,_tmpControlConditions,_tmpControlId,_tmpControlDefaultData,_tmpAssociateTableDataId,_tmpAssociateOptionNodeId,_tmpAssociateEnumNodeId,_tmpAssociateIconNodeId,_tmpLinkageTypeId,_tmpLinkageConditions,_tmpLinkageDataNodeId,_tmpFormula,_tmpMonitorOnce,_tmpPlateMulti,_tmpNodeHide,_tmpUnupload,_tmpPrecise,_tmpName,_tmpNameHidden,_tmpColumnName,_tmpJsonPath,_tmpTopName,_tmpUnit,_tmpEnable,_tmpInfomation,_tmpRequired,_tmpCanCustom,_tmpOnlyRead,_tmpAutomatically,_tmpNodeGroup,_tmpOtherId,_tmpSketch,_tmpIconPath,_tmpIconFieldId,_tmpUrl,_tmpDeleteUrl,_tmpListUrl,_tmpDeleteTag);
        final double _tmpOrderNum;
        // orderNum is not a constructor argument and is set afterwards; a NULL reads as 0.0. It is
        // also the sort key of the query, so rows come back in ascending orderNum.
        _tmpOrderNum = _cursor.getDouble(_cursorIndexOfOrderNum);
        _item.setOrderNum(_tmpOrderNum);
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        // tag is likewise set after construction and may be null.
        _item.setTag(_tmpTag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FormNode> getNotHideItems(String pid) {
    // Only visible, undeleted children of one parent are returned, ordered by orderNum ascending;
    // both flags are compared to 0, so any nonzero stored value counts as hidden or deleted.
    final String _sql = "select * from form_node where parentId = ? and nodeHide = 0 and deleteTag = 0 order by orderNum";
    // The statement comes from a shared pool and holds exactly one bind argument; it must be
    // released in the finally block or the pooled object is never returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pid is bound as SQL NULL, but "parentId = NULL" never matches in SQLite, so a null
    // parent always yields an empty list rather than root nodes.
    if (pid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pid);
    }
    // Throws if called inside a suspending transaction, where a blocking query on this thread
    // could deadlock the transaction's connection.
    __db.assertNotSuspendingTransaction();
    // The false argument means no cancellation signal and no cursor copy; the cursor stays open
    // until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once by name before the loop, so column order in the table does not
      // matter, but a renamed or dropped column fails immediately with an exception instead of
      // reading garbage.
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfStructureType = CursorUtil.getColumnIndexOrThrow(_cursor, "structureType");
      final int _cursorIndexOfControlType = CursorUtil.getColumnIndexOrThrow(_cursor, "controlType");
      final int _cursorIndexOfColumnTag = CursorUtil.getColumnIndexOrThrow(_cursor, "columnTag");
      final int _cursorIndexOfControlDataList = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDataList");
      final int _cursorIndexOfControlDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDataType");
      final int _cursorIndexOfControlConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "controlConditions");
      final int _cursorIndexOfControlId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlId");
      final int _cursorIndexOfControlDefaultData = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDefaultData");
      final int _cursorIndexOfAssociateTableDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateTableDataId");
      final int _cursorIndexOfAssociateOptionNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateOptionNodeId");
      final int _cursorIndexOfAssociateEnumNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateEnumNodeId");
      final int _cursorIndexOfAssociateIconNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateIconNodeId");
      final int _cursorIndexOfLinkageTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageTypeId");
      final int _cursorIndexOfLinkageConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageConditions");
      final int _cursorIndexOfLinkageDataNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageDataNodeId");
      final int _cursorIndexOfFormula = CursorUtil.getColumnIndexOrThrow(_cursor, "formula");
      final int _cursorIndexOfMonitorOnce = CursorUtil.getColumnIndexOrThrow(_cursor, "monitorOnce");
      final int _cursorIndexOfPlateMulti = CursorUtil.getColumnIndexOrThrow(_cursor, "plateMulti");
      final int _cursorIndexOfNodeHide = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeHide");
      final int _cursorIndexOfUnupload = CursorUtil.getColumnIndexOrThrow(_cursor, "unupload");
      final int _cursorIndexOfPrecise = CursorUtil.getColumnIndexOrThrow(_cursor, "precise");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "nameHidden");
      final int _cursorIndexOfColumnName = CursorUtil.getColumnIndexOrThrow(_cursor, "columnName");
      final int _cursorIndexOfJsonPath = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonPath");
      final int _cursorIndexOfTopName = CursorUtil.getColumnIndexOrThrow(_cursor, "topName");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfInfomation = CursorUtil.getColumnIndexOrThrow(_cursor, "infomation");
      final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
      final int _cursorIndexOfCanCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "canCustom");
      final int _cursorIndexOfOnlyRead = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyRead");
      final int _cursorIndexOfAutomatically = CursorUtil.getColumnIndexOrThrow(_cursor, "automatically");
      final int _cursorIndexOfNodeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeGroup");
      final int _cursorIndexOfOtherId = CursorUtil.getColumnIndexOrThrow(_cursor, "otherId");
      final int _cursorIndexOfSketch = CursorUtil.getColumnIndexOrThrow(_cursor, "sketch");
      final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "iconPath");
      final int _cursorIndexOfIconFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconFieldId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDeleteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteUrl");
      final int _cursorIndexOfListUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "listUrl");
      final int _cursorIndexOfDeleteTag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTag");
      final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      // Presizing with getCount() forces the cursor to count all rows up front; an empty result
      // gives an empty list, never null.
      final List<FormNode> _result = new ArrayList<FormNode>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FormNode _item;
        final int _tmpNumber;
        // Non-null int columns are read without an isNull check, so a stored NULL comes back as 0
        // instead of failing.
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
        }
        final int _tmpStructureType;
        _tmpStructureType = _cursor.getInt(_cursorIndexOfStructureType);
        final int _tmpControlType;
        _tmpControlType = _cursor.getInt(_cursorIndexOfControlType);
        final String _tmpColumnTag;
        if (_cursor.isNull(_cursorIndexOfColumnTag)) {
          _tmpColumnTag = null;
        } else {
          _tmpColumnTag = _cursor.getString(_cursorIndexOfColumnTag);
        }
        // The three list-valued columns are stored as serialized text and rebuilt by the
        // converter; a NULL column passes null to the converter, which decides what the list
        // becomes.
        final List<FormNode.ControlData> _tmpControlDataList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfControlDataList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfControlDataList);
        }
        // The converter runs once per row, so the cost of parsing these columns grows with the
        // number of children returned.
        _tmpControlDataList = __formNodeConverter.revertControlData(_tmp);
        final int _tmpControlDataType;
        _tmpControlDataType = _cursor.getInt(_cursorIndexOfControlDataType);
        final ArrayList<FormNode.ControlCondition> _tmpControlConditionList;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfControlConditions)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfControlConditions);
        }
        _tmpControlConditionList = __formNodeConverter.revertControlCondition(_tmp_1);
        final String _tmpControlId;
        if (_cursor.isNull(_cursorIndexOfControlId)) {
          _tmpControlId = null;
        } else {
          _tmpControlId = _cursor.getString(_cursorIndexOfControlId);
        }
        final String _tmpControlDefaultData;
        if (_cursor.isNull(_cursorIndexOfControlDefaultData)) {
          _tmpControlDefaultData = null;
        } else {
          _tmpControlDefaultData = _cursor.getString(_cursorIndexOfControlDefaultData);
        }
        final String _tmpAssociateTableDataId;
        if (_cursor.isNull(_cursorIndexOfAssociateTableDataId)) {
          _tmpAssociateTableDataId = null;
        } else {
          _tmpAssociateTableDataId = _cursor.getString(_cursorIndexOfAssociateTableDataId);
        }
        final String _tmpAssociateOptionNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateOptionNodeId)) {
          _tmpAssociateOptionNodeId = null;
        } else {
          _tmpAssociateOptionNodeId = _cursor.getString(_cursorIndexOfAssociateOptionNodeId);
        }
        final String _tmpAssociateEnumNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateEnumNodeId)) {
          _tmpAssociateEnumNodeId = null;
        } else {
          _tmpAssociateEnumNodeId = _cursor.getString(_cursorIndexOfAssociateEnumNodeId);
        }
        final String _tmpAssociateIconNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateIconNodeId)) {
          _tmpAssociateIconNodeId = null;
        } else {
          _tmpAssociateIconNodeId = _cursor.getString(_cursorIndexOfAssociateIconNodeId);
        }
        final String _tmpLinkageTypeId;
        if (_cursor.isNull(_cursorIndexOfLinkageTypeId)) {
          _tmpLinkageTypeId = null;
        } else {
          _tmpLinkageTypeId = _cursor.getString(_cursorIndexOfLinkageTypeId);
        }
        final List<FormNode.LinkageCondition> _tmpLinkageConditionList;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLinkageConditions)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLinkageConditions);
        }
        _tmpLinkageConditionList = __formNodeConverter.revertLinkageConditions(_tmp_2);
        final String _tmpLinkageDataNodeId;
        if (_cursor.isNull(_cursorIndexOfLinkageDataNodeId)) {
          _tmpLinkageDataNodeId = null;
        } else {
          _tmpLinkageDataNodeId = _cursor.getString(_cursorIndexOfLinkageDataNodeId);
        }
        final String _tmpFormula;
        if (_cursor.isNull(_cursorIndexOfFormula)) {
          _tmpFormula = null;
        } else {
          _tmpFormula = _cursor.getString(_cursorIndexOfFormula);
        }
        // Boolean columns are stored as integers and any nonzero value reads as true, for example
        // 2 gives true and 0 gives false; a NULL also reads as false here.
        final boolean _tmpMonitorOnce;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMonitorOnce);
        _tmpMonitorOnce = _tmp_3 != 0;
        final boolean _tmpPlateMulti;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPlateMulti);
        _tmpPlateMulti = _tmp_4 != 0;
        final boolean _tmpNodeHide;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfNodeHide);
        _tmpNodeHide = _tmp_5 != 0;
        final boolean _tmpUnupload;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfUnupload);
        _tmpUnupload = _tmp_6 != 0;
        // precise is the only nullable numeric field, so NULL is kept as a null Integer instead of
        // collapsing to 0 like the other int columns.
        final Integer _tmpPrecise;
        if (_cursor.isNull(_cursorIndexOfPrecise)) {
          _tmpPrecise = null;
        } else {
          _tmpPrecise = _cursor.getInt(_cursorIndexOfPrecise);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpNameHidden;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfNameHidden);
        _tmpNameHidden = _tmp_7 != 0;
        final String _tmpColumnName;
        if (_cursor.isNull(_cursorIndexOfColumnName)) {
          _tmpColumnName = null;
        } else {
          _tmpColumnName = _cursor.getString(_cursorIndexOfColumnName);
        }
        final String _tmpJsonPath;
        if (_cursor.isNull(_cursorIndexOfJsonPath)) {
          _tmpJsonPath = null;
        } else {
          _tmpJsonPath = _cursor.getString(_cursorIndexOfJsonPath);
        }
        final String _tmpTopName;
        if (_cursor.isNull(_cursorIndexOfTopName)) {
          _tmpTopName = null;
        } else {
          _tmpTopName = _cursor.getString(_cursorIndexOfTopName);
        }
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        final boolean _tmpEnable;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfEnable);
        _tmpEnable = _tmp_8 != 0;
        final String _tmpInfomation;
        if (_cursor.isNull(_cursorIndexOfInfomation)) {
          _tmpInfomation = null;
        } else {
          _tmpInfomation = _cursor.getString(_cursorIndexOfInfomation);
        }
        final boolean _tmpRequired;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfRequired);
        _tmpRequired = _tmp_9 != 0;
        final boolean _tmpCanCustom;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfCanCustom);
        _tmpCanCustom = _tmp_10 != 0;
        final boolean _tmpOnlyRead;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfOnlyRead);
        _tmpOnlyRead = _tmp_11 != 0;
        final boolean _tmpAutomatically;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfAutomatically);
        _tmpAutomatically = _tmp_12 != 0;
        final String _tmpNodeGroup;
        if (_cursor.isNull(_cursorIndexOfNodeGroup)) {
          _tmpNodeGroup = null;
        } else {
          _tmpNodeGroup = _cursor.getString(_cursorIndexOfNodeGroup);
        }
        final String _tmpOtherId;
        if (_cursor.isNull(_cursorIndexOfOtherId)) {
          _tmpOtherId = null;
        } else {
          _tmpOtherId = _cursor.getString(_cursorIndexOfOtherId);
        }
        final String _tmpSketch;
        if (_cursor.isNull(_cursorIndexOfSketch)) {
          _tmpSketch = null;
        } else {
          _tmpSketch = _cursor.getString(_cursorIndexOfSketch);
        }
        final String _tmpIconPath;
        if (_cursor.isNull(_cursorIndexOfIconPath)) {
          _tmpIconPath = null;
        } else {
          _tmpIconPath = _cursor.getString(_cursorIndexOfIconPath);
        }
        final String _tmpIconFieldId;
        if (_cursor.isNull(_cursorIndexOfIconFieldId)) {
          _tmpIconFieldId = null;
        } else {
          _tmpIconFieldId = _cursor.getString(_cursorIndexOfIconFieldId);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpDeleteUrl;
        if (_cursor.isNull(_cursorIndexOfDeleteUrl)) {
          _tmpDeleteUrl = null;
        } else {
          _tmpDeleteUrl = _cursor.getString(_cursorIndexOfDeleteUrl);
        }
        final String _tmpListUrl;
        if (_cursor.isNull(_cursorIndexOfListUrl)) {
          _tmpListUrl = null;
        } else {
          _tmpListUrl = _cursor.getString(_cursorIndexOfListUrl);
        }
        final boolean _tmpDeleteTag;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfDeleteTag);
        _tmpDeleteTag = _tmp_13 != 0;
        // The constructor takes the fields in a fixed positional order; adding or reordering a
        // FormNode constructor parameter must be mirrored here or values land in the wrong field
        // with no compile error when types match.
        _item = new FormNode(_tmpNumber,_tmpUid,_tmpParentId,_tmpTypeId,_tmpStructureType,_tmpControlType,_tmpColumnTag,_tmpControlDataList,_tmpControlDataType,_tmpControlConditionList,_tmpControlId,_tmpControlDefaultData,_tmpAssociateTableDataId,_tmpAssociateOptionNodeId,_tmpAssociateEnumNodeId,_tmpAssociateIconNodeId,_tmpLinkageTypeId,_tmpLinkageConditionList,_tmpLinkageDataNodeId,_tmpFormula,_tmpMonitorOnce,_tmpPlateMulti,_tmpNodeHide,_tmpUnupload,_tmpPrecise,_tmpName,_tmpNameHidden,_tmpColumnName,_tmpJsonPath,_tmpTopName,_tmpUnit,_tmpEnable,_tmpInfomation,_tmpRequired,_tmpCanCustom,_tmpOnlyRead,_tmpAutomatically,_tmpNodeGroup,_tmpOtherId,_tmpSketch,_tmpIconPath,_tmpIconFieldId,_tmpUrl,_tmpDeleteUrl,_tmpListUrl,_tmpDeleteTag);
        // orderNum and tag are not constructor parameters and are applied after construction
        // through setters, so anything the constructor derives cannot depend on them.
        final double _tmpOrderNum;
        // orderNum is read as a double, so fractional sort keys such as 1.5 between 1 and 2 keep
        // their position, matching the ORDER BY in the query.
        _tmpOrderNum = _cursor.getDouble(_cursorIndexOfOrderNum);
        _item.setOrderNum(_tmpOrderNum);
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        _item.setTag(_tmpTag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the form nodes whose structureType, typeId and nodeGroup all equal the given values,
   * with every column of each row copied into a new FormNode. It blocks the calling thread until
   * all rows are read.
   */
  @Override
  public List<FormNode> getItemsWithType(String typeId, int structureType, String group) {
    // Rows come back sorted by orderNum ascending. Ties have no further ordering, so rows with
    // equal orderNum may arrive in any order.
    final String _sql = "select * from form_node where structureType = ? and typeId = ? and nodeGroup = ? order by orderNum";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The SQL puts structureType first, so it binds to placeholder 1 even though typeId is the
    // method's first parameter. If the WHERE clause is reordered, these indexes must move with it.
    _statement.bindLong(_argIndex, structureType);
    _argIndex = 2;
    // A null typeId binds SQL NULL. "typeId = NULL" is never true, so a null argument matches no
    // rows and the method returns an empty list; it does not match rows whose typeId is NULL.
    if (typeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeId);
    }
    _argIndex = 3;
    // The same rule applies to group: a null group gives an empty result, not the rows with no
    // nodeGroup.
    if (group == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group);
    }
    // This throws if called from inside a suspending transaction, because this blocking query
    // would run on a different connection than that transaction.
    __db.assertNotSuspendingTransaction();
    // Passing false means the cursor is not copied into memory first. Rows are read from the live
    // cursor, so it must stay open until the loop ends.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is looked up once, before any row is read. If a column is missing from
      // the table, the method throws IllegalArgumentException up front rather than returning
      // half-built nodes.
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfStructureType = CursorUtil.getColumnIndexOrThrow(_cursor, "structureType");
      final int _cursorIndexOfControlType = CursorUtil.getColumnIndexOrThrow(_cursor, "controlType");
      final int _cursorIndexOfColumnTag = CursorUtil.getColumnIndexOrThrow(_cursor, "columnTag");
      final int _cursorIndexOfControlDataList = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDataList");
      final int _cursorIndexOfControlDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDataType");
      final int _cursorIndexOfControlConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "controlConditions");
      final int _cursorIndexOfControlId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlId");
      final int _cursorIndexOfControlDefaultData = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDefaultData");
      final int _cursorIndexOfAssociateTableDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateTableDataId");
      final int _cursorIndexOfAssociateOptionNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateOptionNodeId");
      final int _cursorIndexOfAssociateEnumNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateEnumNodeId");
      final int _cursorIndexOfAssociateIconNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateIconNodeId");
      final int _cursorIndexOfLinkageTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageTypeId");
      final int _cursorIndexOfLinkageConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageConditions");
      final int _cursorIndexOfLinkageDataNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageDataNodeId");
      final int _cursorIndexOfFormula = CursorUtil.getColumnIndexOrThrow(_cursor, "formula");
      final int _cursorIndexOfMonitorOnce = CursorUtil.getColumnIndexOrThrow(_cursor, "monitorOnce");
      final int _cursorIndexOfPlateMulti = CursorUtil.getColumnIndexOrThrow(_cursor, "plateMulti");
      final int _cursorIndexOfNodeHide = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeHide");
      final int _cursorIndexOfUnupload = CursorUtil.getColumnIndexOrThrow(_cursor, "unupload");
      final int _cursorIndexOfPrecise = CursorUtil.getColumnIndexOrThrow(_cursor, "precise");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "nameHidden");
      final int _cursorIndexOfColumnName = CursorUtil.getColumnIndexOrThrow(_cursor, "columnName");
      final int _cursorIndexOfJsonPath = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonPath");
      final int _cursorIndexOfTopName = CursorUtil.getColumnIndexOrThrow(_cursor, "topName");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfInfomation = CursorUtil.getColumnIndexOrThrow(_cursor, "infomation");
      final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
      final int _cursorIndexOfCanCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "canCustom");
      final int _cursorIndexOfOnlyRead = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyRead");
      final int _cursorIndexOfAutomatically = CursorUtil.getColumnIndexOrThrow(_cursor, "automatically");
      final int _cursorIndexOfNodeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeGroup");
      final int _cursorIndexOfOtherId = CursorUtil.getColumnIndexOrThrow(_cursor, "otherId");
      final int _cursorIndexOfSketch = CursorUtil.getColumnIndexOrThrow(_cursor, "sketch");
      final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "iconPath");
      final int _cursorIndexOfIconFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconFieldId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDeleteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteUrl");
      final int _cursorIndexOfListUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "listUrl");
      final int _cursorIndexOfDeleteTag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTag");
      final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      // The list is sized from the row count, so no resizing happens while it is filled. With zero
      // rows it stays empty and is returned as is, never null.
      final List<FormNode> _result = new ArrayList<FormNode>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FormNode _item;
        final int _tmpNumber;
        // Primitive columns are read without an isNull check. A NULL number, structureType,
        // controlType or controlDataType therefore becomes 0.
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
        }
        final int _tmpStructureType;
        _tmpStructureType = _cursor.getInt(_cursorIndexOfStructureType);
        final int _tmpControlType;
        _tmpControlType = _cursor.getInt(_cursorIndexOfControlType);
        final String _tmpColumnTag;
        if (_cursor.isNull(_cursorIndexOfColumnTag)) {
          _tmpColumnTag = null;
        } else {
          _tmpColumnTag = _cursor.getString(_cursorIndexOfColumnTag);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfControlDataList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfControlDataList);
        }
        final List<FormNode.ControlData> _tmpControlDataList;
        // When the column is NULL the converter receives null. Whatever it returns for that case,
        // including null, is passed straight into the node.
        _tmpControlDataList = __formNodeConverter.revertControlData(_tmp);
        final int _tmpControlDataType;
        _tmpControlDataType = _cursor.getInt(_cursorIndexOfControlDataType);
        final ArrayList<FormNode.ControlCondition> _tmpControlConditions;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfControlConditions)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfControlConditions);
        }
        // controlConditions is typed as an ArrayList rather than a List, so revertControlCondition
        // must return that concrete type.
        _tmpControlConditions = __formNodeConverter.revertControlCondition(_tmp_1);
        final String _tmpControlId;
        if (_cursor.isNull(_cursorIndexOfControlId)) {
          _tmpControlId = null;
        } else {
          _tmpControlId = _cursor.getString(_cursorIndexOfControlId);
        }
        final String _tmpControlDefaultData;
        if (_cursor.isNull(_cursorIndexOfControlDefaultData)) {
          _tmpControlDefaultData = null;
        } else {
          _tmpControlDefaultData = _cursor.getString(_cursorIndexOfControlDefaultData);
        }
        final String _tmpAssociateTableDataId;
        if (_cursor.isNull(_cursorIndexOfAssociateTableDataId)) {
          _tmpAssociateTableDataId = null;
        } else {
          _tmpAssociateTableDataId = _cursor.getString(_cursorIndexOfAssociateTableDataId);
        }
        final String _tmpAssociateOptionNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateOptionNodeId)) {
          _tmpAssociateOptionNodeId = null;
        } else {
          _tmpAssociateOptionNodeId = _cursor.getString(_cursorIndexOfAssociateOptionNodeId);
        }
        final String _tmpAssociateEnumNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateEnumNodeId)) {
          _tmpAssociateEnumNodeId = null;
        } else {
          _tmpAssociateEnumNodeId = _cursor.getString(_cursorIndexOfAssociateEnumNodeId);
        }
        final String _tmpAssociateIconNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateIconNodeId)) {
          _tmpAssociateIconNodeId = null;
        } else {
          _tmpAssociateIconNodeId = _cursor.getString(_cursorIndexOfAssociateIconNodeId);
        }
        final String _tmpLinkageTypeId;
        if (_cursor.isNull(_cursorIndexOfLinkageTypeId)) {
          _tmpLinkageTypeId = null;
        } else {
          _tmpLinkageTypeId = _cursor.getString(_cursorIndexOfLinkageTypeId);
        }
        final List<FormNode.LinkageCondition> _tmpLinkageConditions;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLinkageConditions)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLinkageConditions);
        }
        _tmpLinkageConditions = __formNodeConverter.revertLinkageConditions(_tmp_2);
        final String _tmpLinkageDataNodeId;
        if (_cursor.isNull(_cursorIndexOfLinkageDataNodeId)) {
          _tmpLinkageDataNodeId = null;
        } else {
          _tmpLinkageDataNodeId = _cursor.getString(_cursorIndexOfLinkageDataNodeId);
        }
        final String _tmpFormula;
        if (_cursor.isNull(_cursorIndexOfFormula)) {
          _tmpFormula = null;
        } else {
          _tmpFormula = _cursor.getString(_cursorIndexOfFormula);
        }
        final boolean _tmpMonitorOnce;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMonitorOnce);
        // Flags are stored as integers. Any nonzero value reads as true, and NULL reads as 0 and
        // so as false.
        _tmpMonitorOnce = _tmp_3 != 0;
        final boolean _tmpPlateMulti;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPlateMulti);
        _tmpPlateMulti = _tmp_4 != 0;
        final boolean _tmpNodeHide;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfNodeHide);
        _tmpNodeHide = _tmp_5 != 0;
        final boolean _tmpUnupload;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfUnupload);
        _tmpUnupload = _tmp_6 != 0;
        // precise is the only numeric field read as a nullable Integer. A NULL here stays null
        // instead of becoming 0, so callers can tell "unset" from zero.
        final Integer _tmpPrecise;
        if (_cursor.isNull(_cursorIndexOfPrecise)) {
          _tmpPrecise = null;
        } else {
          _tmpPrecise = _cursor.getInt(_cursorIndexOfPrecise);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpNameHidden;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfNameHidden);
        _tmpNameHidden = _tmp_7 != 0;
        final String _tmpColumnName;
        if (_cursor.isNull(_cursorIndexOfColumnName)) {
          _tmpColumnName = null;
        } else {
          _tmpColumnName = _cursor.getString(_cursorIndexOfColumnName);
        }
        final String _tmpJsonPath;
        if (_cursor.isNull(_cursorIndexOfJsonPath)) {
          _tmpJsonPath = null;
        } else {
          _tmpJsonPath = _cursor.getString(_cursorIndexOfJsonPath);
        }
        final String _tmpTopName;
        if (_cursor.isNull(_cursorIndexOfTopName)) {
          _tmpTopName = null;
        } else {
          _tmpTopName = _cursor.getString(_cursorIndexOfTopName);
        }
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        final boolean _tmpEnable;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfEnable);
        _tmpEnable = _tmp_8 != 0;
        final String _tmpInfomation;
        if (_cursor.isNull(_cursorIndexOfInfomation)) {
          _tmpInfomation = null;
        } else {
          _tmpInfomation = _cursor.getString(_cursorIndexOfInfomation);
        }
        final boolean _tmpRequired;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfRequired);
        _tmpRequired = _tmp_9 != 0;
        final boolean _tmpCanCustom;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfCanCustom);
        _tmpCanCustom = _tmp_10 != 0;
        final boolean _tmpOnlyRead;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfOnlyRead);
        _tmpOnlyRead = _tmp_11 != 0;
        final boolean _tmpAutomatically;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfAutomatically);
        _tmpAutomatically = _tmp_12 != 0;
        final String _tmpNodeGroup;
        if (_cursor.isNull(_cursorIndexOfNodeGroup)) {
          _tmpNodeGroup = null;
        } else {
          _tmpNodeGroup = _cursor.getString(_cursorIndexOfNodeGroup);
        }
        final String _tmpOtherId;
        if (_cursor.isNull(_cursorIndexOfOtherId)) {
          _tmpOtherId = null;
        } else {
          _tmpOtherId = _cursor.getString(_cursorIndexOfOtherId);
        }
        final String _tmpSketch;
        if (_cursor.isNull(_cursorIndexOfSketch)) {
          _tmpSketch = null;
        } else {
          _tmpSketch = _cursor.getString(_cursorIndexOfSketch);
        }
        final String _tmpIconPath;
        if (_cursor.isNull(_cursorIndexOfIconPath)) {
          _tmpIconPath = null;
        } else {
          _tmpIconPath = _cursor.getString(_cursorIndexOfIconPath);
        }
        final String _tmpIconFieldId;
        if (_cursor.isNull(_cursorIndexOfIconFieldId)) {
          _tmpIconFieldId = null;
        } else {
          _tmpIconFieldId = _cursor.getString(_cursorIndexOfIconFieldId);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpDeleteUrl;
        if (_cursor.isNull(_cursorIndexOfDeleteUrl)) {
          _tmpDeleteUrl = null;
        } else {
          _tmpDeleteUrl = _cursor.getString(_cursorIndexOfDeleteUrl);
        }
        final String _tmpListUrl;
        if (_cursor.isNull(_cursorIndexOfListUrl)) {
          _tmpListUrl = null;
        } else {
          _tmpListUrl = _cursor.getString(_cursorIndexOfListUrl);
        }
        final boolean _tmpDeleteTag;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfDeleteTag);
        _tmpDeleteTag = _tmp_13 != 0;
        // The arguments are positional and must follow the FormNode constructor's parameter order
        // exactly. Two adjacent Strings that are swapped will still compile, but each field will
        // then hold the other's value.
        _item = new FormNode(_tmpNumber,_tmpUid,_tmpParentId,_tmpTypeId,_tmpStructureType,_tmpControlType,_tmpColumnTag,_tmpControlDataList,_tmpControlDataType,_tmpControlConditions,_tmpControlId,_tmpControlDefaultData,_tmpAssociateTableDataId,_tmpAssociateOptionNodeId,_tmpAssociateEnumNodeId,_tmpAssociateIconNodeId,_tmpLinkageTypeId,_tmpLinkageConditions,_tmpLinkageDataNodeId,_tmpFormula,_tmpMonitorOnce,_tmpPlateMulti,_tmpNodeHide,_tmpUnupload,_tmpPrecise,_tmpName,_tmpNameHidden,_tmpColumnName,_tmpJsonPath,_tmpTopName,_tmpUnit,_tmpEnable,_tmpInfomation,_tmpRequired,_tmpCanCustom,_tmpOnlyRead,_tmpAutomatically,_tmpNodeGroup,_tmpOtherId,_tmpSketch,_tmpIconPath,_tmpIconFieldId,_tmpUrl,_tmpDeleteUrl,_tmpListUrl,_tmpDeleteTag);
        // orderNum and tag are not constructor parameters, so they are applied through setters
        // after the node is built.
        final double _tmpOrderNum;
        // A NULL orderNum reads as 0.0. Such rows sort first in SQL, where NULL sorts lowest, and
        // then carry 0.0 in the object.
        _tmpOrderNum = _cursor.getDouble(_cursorIndexOfOrderNum);
        _item.setOrderNum(_tmpOrderNum);
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        _item.setTag(_tmpTag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FormNode> getItemsWithType(final String typeId, final int structureType) {
    final String _sql = "select * from form_node where structureType = ? and typeId = ? order by orderNum";
    // The placeholders are bound in SQL order, not parameter order. Index 1 is structureType and
    // index 2 is typeId, so swapping the two bind calls would compare each column against the
    // wrong value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The statement comes from Room's shared pool, sized for two arguments. It must be released in
    // the finally block below so it can be reused.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, structureType);
    _argIndex = 2;
    // A null typeId is bound as SQL NULL. Because "typeId = NULL" is never true in SQLite, a null
    // argument returns an empty list rather than matching rows whose typeId is null.
    if (typeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeId);
    }
    // This throws if called from inside a suspending (coroutine) transaction, where a blocking
    // query on this thread could deadlock.
    __db.assertNotSuspendingTransaction();
    // The query runs without a cancellation signal. The cursor is closed in the finally block
    // whatever happens while rows are read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Because the query is "select *", every column name below must exist in form_node. A
      // missing or renamed column makes getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfStructureType = CursorUtil.getColumnIndexOrThrow(_cursor, "structureType");
      final int _cursorIndexOfControlType = CursorUtil.getColumnIndexOrThrow(_cursor, "controlType");
      final int _cursorIndexOfColumnTag = CursorUtil.getColumnIndexOrThrow(_cursor, "columnTag");
      final int _cursorIndexOfControlDataList = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDataList");
      final int _cursorIndexOfControlDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDataType");
      final int _cursorIndexOfControlConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "controlConditions");
      final int _cursorIndexOfControlId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlId");
      final int _cursorIndexOfControlDefaultData = CursorUtil.getColumnIndexOrThrow(_cursor, "controlDefaultData");
      final int _cursorIndexOfAssociateTableDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateTableDataId");
      final int _cursorIndexOfAssociateOptionNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateOptionNodeId");
      final int _cursorIndexOfAssociateEnumNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateEnumNodeId");
      final int _cursorIndexOfAssociateIconNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "associateIconNodeId");
      final int _cursorIndexOfLinkageTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageTypeId");
      final int _cursorIndexOfLinkageConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageConditions");
      final int _cursorIndexOfLinkageDataNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageDataNodeId");
      final int _cursorIndexOfFormula = CursorUtil.getColumnIndexOrThrow(_cursor, "formula");
      final int _cursorIndexOfMonitorOnce = CursorUtil.getColumnIndexOrThrow(_cursor, "monitorOnce");
      final int _cursorIndexOfPlateMulti = CursorUtil.getColumnIndexOrThrow(_cursor, "plateMulti");
      final int _cursorIndexOfNodeHide = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeHide");
      final int _cursorIndexOfUnupload = CursorUtil.getColumnIndexOrThrow(_cursor, "unupload");
      final int _cursorIndexOfPrecise = CursorUtil.getColumnIndexOrThrow(_cursor, "precise");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "nameHidden");
      final int _cursorIndexOfColumnName = CursorUtil.getColumnIndexOrThrow(_cursor, "columnName");
      final int _cursorIndexOfJsonPath = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonPath");
      final int _cursorIndexOfTopName = CursorUtil.getColumnIndexOrThrow(_cursor, "topName");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfInfomation = CursorUtil.getColumnIndexOrThrow(_cursor, "infomation");
      final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
      final int _cursorIndexOfCanCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "canCustom");
      final int _cursorIndexOfOnlyRead = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyRead");
      final int _cursorIndexOfAutomatically = CursorUtil.getColumnIndexOrThrow(_cursor, "automatically");
      final int _cursorIndexOfNodeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeGroup");
      final int _cursorIndexOfOtherId = CursorUtil.getColumnIndexOrThrow(_cursor, "otherId");
      final int _cursorIndexOfSketch = CursorUtil.getColumnIndexOrThrow(_cursor, "sketch");
      final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "iconPath");
      final int _cursorIndexOfIconFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconFieldId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDeleteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteUrl");
      final int _cursorIndexOfListUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "listUrl");
      final int _cursorIndexOfDeleteTag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTag");
      final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      // Presizing from getCount avoids regrowing the list. When no rows match, the result is an
      // empty list, never null.
      final List<FormNode> _result = new ArrayList<FormNode>(_cursor.getCount());
      // Rows arrive ascending by orderNum. Rows with equal orderNum come back in no guaranteed
      // order.
      while(_cursor.moveToNext()) {
        final FormNode _item;
        final int _tmpNumber;
        // Plain int columns are read without a null check. A SQL NULL here reads as 0 rather than
        // failing.
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
        }
        final int _tmpStructureType;
        _tmpStructureType = _cursor.getInt(_cursorIndexOfStructureType);
        final int _tmpControlType;
        _tmpControlType = _cursor.getInt(_cursorIndexOfControlType);
        final String _tmpColumnTag;
        if (_cursor.isNull(_cursorIndexOfColumnTag)) {
          _tmpColumnTag = null;
        } else {
          _tmpColumnTag = _cursor.getString(_cursorIndexOfColumnTag);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfControlDataList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfControlDataList);
        }
        final List<FormNode.ControlData> _tmpControlDataList;
        // The converter receives null when the column is NULL, so it must accept a null input.
        // Whatever it returns for null is stored as the node's list.
        _tmpControlDataList = __formNodeConverter.revertControlData(_tmp);
        final int _tmpControlDataType;
        _tmpControlDataType = _cursor.getInt(_cursorIndexOfControlDataType);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfControlConditions)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfControlConditions);
        }
        final ArrayList<FormNode.ControlCondition> _tmpControlConditions;
        // Like controlDataList, this column is stored as a string and rebuilt by the same
        // converter instance. A null column value is passed through to revertControlCondition.
        _tmpControlConditions = __formNodeConverter.revertControlCondition(_tmp_1);
        final String _tmpControlId;
        if (_cursor.isNull(_cursorIndexOfControlId)) {
          _tmpControlId = null;
        } else {
          _tmpControlId = _cursor.getString(_cursorIndexOfControlId);
        }
        final String _tmpControlDefaultData;
        if (_cursor.isNull(_cursorIndexOfControlDefaultData)) {
          _tmpControlDefaultData = null;
        } else {
          _tmpControlDefaultData = _cursor.getString(_cursorIndexOfControlDefaultData);
        }
        final String _tmpAssociateTableDataId;
        if (_cursor.isNull(_cursorIndexOfAssociateTableDataId)) {
          _tmpAssociateTableDataId = null;
        } else {
          _tmpAssociateTableDataId = _cursor.getString(_cursorIndexOfAssociateTableDataId);
        }
        final String _tmpAssociateOptionNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateOptionNodeId)) {
          _tmpAssociateOptionNodeId = null;
        } else {
          _tmpAssociateOptionNodeId = _cursor.getString(_cursorIndexOfAssociateOptionNodeId);
        }
        final String _tmpAssociateEnumNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateEnumNodeId)) {
          _tmpAssociateEnumNodeId = null;
        } else {
          _tmpAssociateEnumNodeId = _cursor.getString(_cursorIndexOfAssociateEnumNodeId);
        }
        final String _tmpAssociateIconNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociateIconNodeId)) {
          _tmpAssociateIconNodeId = null;
        } else {
          _tmpAssociateIconNodeId = _cursor.getString(_cursorIndexOfAssociateIconNodeId);
        }
        final String _tmpLinkageTypeId;
        if (_cursor.isNull(_cursorIndexOfLinkageTypeId)) {
          _tmpLinkageTypeId = null;
        } else {
          _tmpLinkageTypeId = _cursor.getString(_cursorIndexOfLinkageTypeId);
        }
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLinkageConditions)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLinkageConditions);
        }
        final List<FormNode.LinkageCondition> _tmpLinkageConditions;
        // As with the other converted columns, NULL reaches revertLinkageConditions unchanged.
        _tmpLinkageConditions = __formNodeConverter.revertLinkageConditions(_tmp_2);
        final String _tmpLinkageDataNodeId;
        if (_cursor.isNull(_cursorIndexOfLinkageDataNodeId)) {
          _tmpLinkageDataNodeId = null;
        } else {
          _tmpLinkageDataNodeId = _cursor.getString(_cursorIndexOfLinkageDataNodeId);
        }
        final String _tmpFormula;
        if (_cursor.isNull(_cursorIndexOfFormula)) {
          _tmpFormula = null;
        } else {
          _tmpFormula = _cursor.getString(_cursorIndexOfFormula);
        }
        final boolean _tmpMonitorOnce;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMonitorOnce);
        // Booleans are stored as integers. Any nonzero value reads as true, and NULL reads as 0
        // and therefore false.
        _tmpMonitorOnce = _tmp_3 != 0;
        final boolean _tmpPlateMulti;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPlateMulti);
        _tmpPlateMulti = _tmp_4 != 0;
        final boolean _tmpNodeHide;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfNodeHide);
        _tmpNodeHide = _tmp_5 != 0;
        final boolean _tmpUnupload;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfUnupload);
        _tmpUnupload = _tmp_6 != 0;
        final Integer _tmpPrecise;
        // precise is the one nullable numeric column. It maps to Integer, so NULL stays null
        // instead of collapsing to 0.
        if (_cursor.isNull(_cursorIndexOfPrecise)) {
          _tmpPrecise = null;
        } else {
          _tmpPrecise = _cursor.getInt(_cursorIndexOfPrecise);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpNameHidden;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfNameHidden);
        _tmpNameHidden = _tmp_7 != 0;
        final String _tmpColumnName;
        if (_cursor.isNull(_cursorIndexOfColumnName)) {
          _tmpColumnName = null;
        } else {
          _tmpColumnName = _cursor.getString(_cursorIndexOfColumnName);
        }
        final String _tmpJsonPath;
        if (_cursor.isNull(_cursorIndexOfJsonPath)) {
          _tmpJsonPath = null;
        } else {
          _tmpJsonPath = _cursor.getString(_cursorIndexOfJsonPath);
        }
        final String _tmpTopName;
        if (_cursor.isNull(_cursorIndexOfTopName)) {
          _tmpTopName = null;
        } else {
          _tmpTopName = _cursor.getString(_cursorIndexOfTopName);
        }
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        final boolean _tmpEnable;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfEnable);
        _tmpEnable = _tmp_8 != 0;
        final String _tmpInfomation;
        if (_cursor.isNull(_cursorIndexOfInfomation)) {
          _tmpInfomation = null;
        } else {
          _tmpInfomation = _cursor.getString(_cursorIndexOfInfomation);
        }
        final boolean _tmpRequired;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfRequired);
        _tmpRequired = _tmp_9 != 0;
        final boolean _tmpCanCustom;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfCanCustom);
        _tmpCanCustom = _tmp_10 != 0;
        final boolean _tmpOnlyRead;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfOnlyRead);
        _tmpOnlyRead = _tmp_11 != 0;
        final boolean _tmpAutomatically;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfAutomatically);
        _tmpAutomatically = _tmp_12 != 0;
        final String _tmpNodeGroup;
        if (_cursor.isNull(_cursorIndexOfNodeGroup)) {
          _tmpNodeGroup = null;
        } else {
          _tmpNodeGroup = _cursor.getString(_cursorIndexOfNodeGroup);
        }
        final String _tmpOtherId;
        if (_cursor.isNull(_cursorIndexOfOtherId)) {
          _tmpOtherId = null;
        } else {
          _tmpOtherId = _cursor.getString(_cursorIndexOfOtherId);
        }
        final String _tmpSketch;
        if (_cursor.isNull(_cursorIndexOfSketch)) {
          _tmpSketch = null;
        } else {
          _tmpSketch = _cursor.getString(_cursorIndexOfSketch);
        }
        final String _tmpIconPath;
        if (_cursor.isNull(_cursorIndexOfIconPath)) {
          _tmpIconPath = null;
        } else {
          _tmpIconPath = _cursor.getString(_cursorIndexOfIconPath);
        }
        final String _tmpIconFieldId;
        if (_cursor.isNull(_cursorIndexOfIconFieldId)) {
          _tmpIconFieldId = null;
        } else {
          _tmpIconFieldId = _cursor.getString(_cursorIndexOfIconFieldId);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpDeleteUrl;
        if (_cursor.isNull(_cursorIndexOfDeleteUrl)) {
          _tmpDeleteUrl = null;
        } else {
          _tmpDeleteUrl = _cursor.getString(_cursorIndexOfDeleteUrl);
        }
        final String _tmpListUrl;
        if (_cursor.isNull(_cursorIndexOfListUrl)) {
          _tmpListUrl = null;
        } else {
          _tmpListUrl = _cursor.getString(_cursorIndexOfListUrl);
        }
        final boolean _tmpDeleteTag;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfDeleteTag);
        _tmpDeleteTag = _tmp_13 != 0;
        // The argument order must match the FormNode constructor exactly. Adjacent String and
        // boolean parameters would still compile if two were swapped, silently mixing up fields.
        _item = new FormNode(_tmpNumber,_tmpUid,_tmpParentId,_tmpTypeId,_tmpStructureType,_tmpControlType,_tmpColumnTag,_tmpControlDataList,_tmpControlDataType,_tmpControlConditions,_tmpControlId,_tmpControlDefaultData,_tmpAssociateTableDataId,_tmpAssociateOptionNodeId,_tmpAssociateEnumNodeId,_tmpAssociateIconNodeId,_tmpLinkageTypeId,_tmpLinkageConditions,_tmpLinkageDataNodeId,_tmpFormula,_tmpMonitorOnce,_tmpPlateMulti,_tmpNodeHide,_tmpUnupload,_tmpPrecise,_tmpName,_tmpNameHidden,_tmpColumnName,_tmpJsonPath,_tmpTopName,_tmpUnit,_tmpEnable,_tmpInfomation,_tmpRequired,_tmpCanCustom,_tmpOnlyRead,_tmpAutomatically,_tmpNodeGroup,_tmpOtherId,_tmpSketch,_tmpIconPath,_tmpIconFieldId,_tmpUrl,_tmpDeleteUrl,_tmpListUrl,_tmpDeleteTag);
        // orderNum and tag are not constructor parameters, so they are applied through setters
        // after construction. Any logic in the constructor sees them unset.
        final double _tmpOrderNum;
        // orderNum is read as a double, so fractional values such as 1.5 can sit between 1 and 2
        // in the sort.
        _tmpOrderNum = _cursor.getDouble(_cursorIndexOfOrderNum);
        _item.setOrderNum(_tmpOrderNum);
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        // tag keeps NULL as null, unlike the boolean and int columns above.
        _item.setTag(_tmpTag);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor comes before releasing the statement, so the pooled statement is not
      // handed back while its results are still open. Both calls also run when a column lookup or
      // a converter throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This returns no converter classes because FormNodeConverter is created directly as a field
   * here, rather than supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
