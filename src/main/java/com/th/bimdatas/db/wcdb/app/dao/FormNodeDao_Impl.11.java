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
 * This is the Room data-access implementation for form_node. The converter instance is owned by
 * this DAO and reused for every row.
 */
public final class FormNodeDao_Impl extends FormNodeDao {
  private final RoomDatabase __db;

  private final FormNodeConverter __formNodeConverter = new FormNodeConverter();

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
}
