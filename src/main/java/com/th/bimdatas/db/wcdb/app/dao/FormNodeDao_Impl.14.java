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

/**
 * Generated Room DAO implementation for form nodes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FormNodeDao_Impl extends FormNodeDao {
  // This is the database this DAO runs its queries against. The same instance is used for the
  // transaction check and for opening the cursor.
  private final RoomDatabase __db;

  // One converter instance is shared by every call and is used to turn the JSON-style text columns
  // back into lists.
  private final FormNodeConverter __formNodeConverter = new FormNodeConverter();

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
}
