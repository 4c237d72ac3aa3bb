package com.th.bimdatas.db.wcdb.app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.th.bimdatas.db.wcdb.app.entity.FormNode;
import com.th.bimdatas.db.wcdb.app.entity.FormNodeConverter;
import java.util.List;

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

}
