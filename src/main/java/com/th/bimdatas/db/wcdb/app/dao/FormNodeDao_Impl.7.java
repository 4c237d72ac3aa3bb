package com.th.bimdatas.db.wcdb.app.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.th.bimdatas.db.wcdb.app.entity.FormNode;
import com.th.bimdatas.db.wcdb.app.entity.FormNodeConverter;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FormNodeDao_Impl extends FormNodeDao {
  // One converter instance is shared by every row this DAO maps.
  private final FormNodeConverter __formNodeConverter = new FormNodeConverter();
  private final RoomDatabase __db;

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
}
