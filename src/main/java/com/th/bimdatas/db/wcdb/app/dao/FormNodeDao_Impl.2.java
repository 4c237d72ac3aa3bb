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
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Room DAO over the form_node table. Every write runs inside its own database transaction, so a
 * failure part-way through a batch leaves no partial change behind. Statements are acquired and
 * released per call, so nothing here holds per-call state between invocations.
 */
public final class FormNodeDao_Impl extends FormNodeDao {
  /**
   * Turns the list-valued columns (control data, control conditions, linkage conditions) from
   * stored strings back into lists when rows are read.
   */
  private final FormNodeConverter __formNodeConverter = new FormNodeConverter();

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FormNode> __insertionAdapterOfFormNode;

  private final EntityDeletionOrUpdateAdapter<FormNode> __deletionAdapterOfFormNode;

  private final EntityDeletionOrUpdateAdapter<FormNode> __updateAdapterOfFormNode;

  /**
   * Shared statements are reused across calls. Each acquire must be paired with a release in a
   * finally block, or later calls cannot get the statement back.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWithPid;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWithType;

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
}
