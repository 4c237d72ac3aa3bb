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
 * Room DAO implementation that maps rows of form_node to FormNode objects by column name, with one
 * query method shown here.
 */
public final class FormNodeDao_Impl extends FormNodeDao {
    private final RoomDatabase __db;

    private final FormNodeConverter __formNodeConverter = new FormNodeConverter();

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
}
