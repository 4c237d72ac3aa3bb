/*
 * Stores and reads ContainTemplate rows in the contain_template table through Room. The
 * constructor builds five write helpers that share one RoomDatabase: two insert adapters that
 * differ only in how they handle a key conflict (replace or ignore), a delete-by-uid adapter, an
 * update-by-uid adapter and a reusable delete-by-tplId statement. Each write method that takes
 * entities wraps its call in begin, mark-successful and end, so an exception rolls that write
 * back. Each read binds its arguments in SQL placeholder order, maps all 37 columns by name into
 * new ContainTemplate objects, then closes the cursor and releases the pooled query in a finally
 * block.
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

import com.th.bimdatas.db.wcdb.app.entity.ContainTemplate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Silences unchecked and deprecation warnings for the whole class; it has no effect on behaviour
 * at run time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContainTemplateDao_Impl extends ContainTemplateDao {
  // The one database that every adapter, statement and query here runs against. Transactions begun
  // on it are what make each write method, and startTransaction, all-or-nothing.
  private final RoomDatabase __db;

  // Insert adapter behind insert, inserts and insertsInTransaction. Its SQL replaces a row that
  // clashes on a key, so saving an entity whose key already exists overwrites the stored row.
  private final EntityInsertionAdapter<ContainTemplate> __insertionAdapterOfContainTemplate;

  // Second insert adapter, used only by insertsByIgnore. It has the same columns and bindings as
  // the first, but a clashing row is skipped and the stored row keeps its old values.
  private final EntityInsertionAdapter<ContainTemplate> __insertionAdapterOfContainTemplate_1;

  // Deletes by uid alone, so only the uid of the entity passed in matters; its other fields may
  // differ from the stored row without effect.
  private final EntityDeletionOrUpdateAdapter<ContainTemplate> __deletionAdapterOfContainTemplate;

  // Rewrites every column of the row whose uid matches, so the entity's whole state, null fields
  // included, replaces what is stored.
  private final EntityDeletionOrUpdateAdapter<ContainTemplate> __updateAdapterOfContainTemplate;

  // Delete statement reused across calls to delete(String). Each acquire must be paired with a
  // release so the statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Only the SQL text and the binding code are supplied here. The statements are compiled when a
  // method below first acquires them, so building this object does no database work.
  public ContainTemplateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Replace-on-conflict insert. createQuery gives the SQL and bind fills its 37 placeholders
    // from one entity; EntityInsertionAdapter calls bind once for each row written.
    this.__insertionAdapterOfContainTemplate = new EntityInsertionAdapter<ContainTemplate>(__db) {
      @Override
      public String createQuery() {
        // Lists 37 columns whose order must match the bind indexes below. nullif(?, 0) turns a
        // bound uid of 0 into NULL, so uid 0 is never written as 0, while for example uid 12 is
        // written as 12. OR REPLACE deletes a row that would clash on a unique or primary key
        // before writing the new one.
        return "INSERT OR REPLACE INTO `contain_template` (`uid`,`id`,`columnPropertyId`,`columnTag`,`condition1`,`condition2`,`condition3`,`controlCondition`,`controlData`,`controlType`,`createBy`,`createTime`,`defaultValue`,`deleteFlag`,`domain`,`exportCad`,`isCustom`,`isTotal`,`linkSplashes`,`name`,`orderNo`,`orgId`,`parentId`,`precise`,`prjStageId`,`prompt`,`readonly`,`templateName`,`tplId`,`typeId`,`unitCode`,`unitName`,`updateBy`,`updateTime`,`variableType`,`formula`,`sketch`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one entity into the placeholders of the replace insert. Index n here is the nth
      // column in the SQL list, so both must change together.
      @Override
      public void bind(SupportSQLiteStatement stmt, ContainTemplate value) {
        // uid is a primitive and is always bound, even when it is 0; the nullif in the SQL, not
        // this line, turns 0 into NULL.
        stmt.bindLong(1, value.getUid());
        // Each nullable field is checked first: null binds SQL NULL, and any other value is bound
        // as text. Index 2 is the id column.
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getColumnPropertyId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getColumnPropertyId());
        }
        if (value.getColumnTag() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColumnTag());
        }
        if (value.getCondition1() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCondition1());
        }
        if (value.getCondition2() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCondition2());
        }
        if (value.getCondition3() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCondition3());
        }
        if (value.getControlCondition() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getControlCondition());
        }
        if (value.getControlData() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getControlData());
        }
        if (value.getControlType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getControlType());
        }
        if (value.getCreateBy() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreateBy());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreateTime());
        }
        if (value.getDefaultValue() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDefaultValue());
        }
        if (value.getDeleteFlag() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDeleteFlag());
        }
        if (value.getDomain() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDomain());
        }
        if (value.getExportCad() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getExportCad());
        }
        // isCustom is a String on the entity despite its name, so it is stored as text such as
        // 'N'. getTabBarItems filters on that exact text.
        if (value.isCustom() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.isCustom());
        }
        // isTotal, like isCustom, is stored as text and not as a number or boolean.
        if (value.isTotal() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.isTotal());
        }
        if (value.getLinkSplashes() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLinkSplashes());
        }
        if (value.getName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getName());
        }
        // orderNo is an Integer, so it gets an explicit null check and is then bound as an
        // integer. For example, 3 is stored as the number 3, which is the value the list queries
        // sort by.
        if (value.getOrderNo() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getOrderNo());
        }
        if (value.getOrgId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getOrgId());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getParentId());
        }
        // precise is the only field besides orderNo and uid that is bound as an integer.
        if (value.getPrecise() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getPrecise());
        }
        if (value.getPrjStageId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPrjStageId());
        }
        if (value.getPrompt() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPrompt());
        }
        if (value.getReadonly() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getReadonly());
        }
        if (value.getTemplateName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getTemplateName());
        }
        if (value.getTplId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getTplId());
        }
        if (value.getTypeId() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getTypeId());
        }
        if (value.getUnitCode() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getUnitCode());
        }
        if (value.getUnitName() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getUnitName());
        }
        if (value.getUpdateBy() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getUpdateBy());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getUpdateTime());
        }
        if (value.getVariableType() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getVariableType());
        }
        if (value.getFormula() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getFormula());
        }
        if (value.getSketch() == null) {
          stmt.bindNull(37);
        } else {
          // sketch takes index 37, the last placeholder. Adding a column means extending the
          // column list, the placeholder count and this index sequence together.
          stmt.bindString(37, value.getSketch());
        }
      }
    };
    // Same statement shape as the replace adapter; only the conflict clause differs. The bind code
    // below must stay identical to it so that both write the same column values.
    this.__insertionAdapterOfContainTemplate_1 = new EntityInsertionAdapter<ContainTemplate>(__db) {
      // Supplies the insert SQL that uses the ignore conflict clause.
      @Override
      public String createQuery() {
        // OR IGNORE: a row that would break a unique or primary key is skipped without an error,
        // and the rest of the batch continues. The nullif(?, 0) on uid works as it does in the
        // replace adapter.
        return "INSERT OR IGNORE INTO `contain_template` (`uid`,`id`,`columnPropertyId`,`columnTag`,`condition1`,`condition2`,`condition3`,`controlCondition`,`controlData`,`controlType`,`createBy`,`createTime`,`defaultValue`,`deleteFlag`,`domain`,`exportCad`,`isCustom`,`isTotal`,`linkSplashes`,`name`,`orderNo`,`orgId`,`parentId`,`precise`,`prjStageId`,`prompt`,`readonly`,`templateName`,`tplId`,`typeId`,`unitCode`,`unitName`,`updateBy`,`updateTime`,`variableType`,`formula`,`sketch`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one entity for the ignore insert, with every index matching the replace adapter's
      // bind.
      @Override
      public void bind(SupportSQLiteStatement stmt, ContainTemplate value) {
        // Bindings repeat the replace adapter index for index. Index 1 is uid, 21 and 24 are the
        // Integer fields, and every other index from 2 to 37 is text.
        stmt.bindLong(1, value.getUid());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getColumnPropertyId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getColumnPropertyId());
        }
        if (value.getColumnTag() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColumnTag());
        }
        if (value.getCondition1() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCondition1());
        }
        if (value.getCondition2() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCondition2());
        }
        if (value.getCondition3() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCondition3());
        }
        if (value.getControlCondition() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getControlCondition());
        }
        if (value.getControlData() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getControlData());
        }
        if (value.getControlType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getControlType());
        }
        if (value.getCreateBy() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreateBy());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreateTime());
        }
        if (value.getDefaultValue() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDefaultValue());
        }
        if (value.getDeleteFlag() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDeleteFlag());
        }
        if (value.getDomain() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDomain());
        }
        if (value.getExportCad() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getExportCad());
        }
        if (value.isCustom() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.isCustom());
        }
        if (value.isTotal() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.isTotal());
        }
        if (value.getLinkSplashes() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLinkSplashes());
        }
        if (value.getName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getName());
        }
        // orderNo goes to index 21 here as it does in the replace adapter; the two column lists
        // name it in the same position.
        if (value.getOrderNo() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getOrderNo());
        }
        if (value.getOrgId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getOrgId());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getParentId());
        }
        if (value.getPrecise() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getPrecise());
        }
        if (value.getPrjStageId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPrjStageId());
        }
        if (value.getPrompt() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPrompt());
        }
        if (value.getReadonly() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getReadonly());
        }
        if (value.getTemplateName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getTemplateName());
        }
        if (value.getTplId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getTplId());
        }
        if (value.getTypeId() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getTypeId());
        }
        if (value.getUnitCode() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getUnitCode());
        }
        if (value.getUnitName() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getUnitName());
        }
        if (value.getUpdateBy() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getUpdateBy());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getUpdateTime());
        }
        if (value.getVariableType() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getVariableType());
        }
        if (value.getFormula() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getFormula());
        }
        if (value.getSketch() == null) {
          stmt.bindNull(37);
        } else {
          // Last binding of the ignore adapter; it must stay at 37 to match the placeholder count
          // in its SQL.
          stmt.bindString(37, value.getSketch());
        }
      }
    };
    // Delete adapter used by delete(ContainTemplate) and deletes; it reads nothing from the entity
    // but uid.
    this.__deletionAdapterOfContainTemplate = new EntityDeletionOrUpdateAdapter<ContainTemplate>(__db) {
      // Supplies the single-row delete SQL.
      @Override
      public String createQuery() {
        // Matches on uid only. If no row has that uid, nothing is removed and no error is raised.
        return "DELETE FROM `contain_template` WHERE `uid` = ?";
      }

      // Fills the single WHERE placeholder.
      @Override
      public void bind(SupportSQLiteStatement stmt, ContainTemplate value) {
        // Only uid is bound, so an entity built with just the right uid is enough to delete the
        // row.
        stmt.bindLong(1, value.getUid());
      }
    };
    // Update adapter used by update. It binds 38 values: 37 for SET and one for WHERE.
    this.__updateAdapterOfContainTemplate = new EntityDeletionOrUpdateAdapter<ContainTemplate>(__db) {
      // Supplies the full-row update SQL.
      @Override
      public String createQuery() {
        // OR ABORT: if the new values break a constraint, this statement's change is undone and an
        // exception reaches update's transaction. uid appears in both SET and WHERE, so the row
        // keeps its key.
        return "UPDATE OR ABORT `contain_template` SET `uid` = ?,`id` = ?,`columnPropertyId` = ?,`columnTag` = ?,`condition1` = ?,`condition2` = ?,`condition3` = ?,`controlCondition` = ?,`controlData` = ?,`controlType` = ?,`createBy` = ?,`createTime` = ?,`defaultValue` = ?,`deleteFlag` = ?,`domain` = ?,`exportCad` = ?,`isCustom` = ?,`isTotal` = ?,`linkSplashes` = ?,`name` = ?,`orderNo` = ?,`orgId` = ?,`parentId` = ?,`precise` = ?,`prjStageId` = ?,`prompt` = ?,`readonly` = ?,`templateName` = ?,`tplId` = ?,`typeId` = ?,`unitCode` = ?,`unitName` = ?,`updateBy` = ?,`updateTime` = ?,`variableType` = ?,`formula` = ?,`sketch` = ? WHERE `uid` = ?";
      }

      // Binds SET values 1 to 37 in the same column order as the inserts, then the WHERE key.
      @Override
      public void bind(SupportSQLiteStatement stmt, ContainTemplate value) {
        // Indexes 1 to 37 follow the SET list. Unlike the inserts, there is no nullif here, so a
        // uid of 0 is written as 0 and also looked up as 0.
        stmt.bindLong(1, value.getUid());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getColumnPropertyId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getColumnPropertyId());
        }
        if (value.getColumnTag() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColumnTag());
        }
        if (value.getCondition1() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCondition1());
        }
        if (value.getCondition2() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCondition2());
        }
        if (value.getCondition3() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCondition3());
        }
        if (value.getControlCondition() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getControlCondition());
        }
        if (value.getControlData() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getControlData());
        }
        if (value.getControlType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getControlType());
        }
        if (value.getCreateBy() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreateBy());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreateTime());
        }
        if (value.getDefaultValue() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDefaultValue());
        }
        if (value.getDeleteFlag() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDeleteFlag());
        }
        if (value.getDomain() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDomain());
        }
        if (value.getExportCad() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getExportCad());
        }
        if (value.isCustom() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.isCustom());
        }
        if (value.isTotal() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.isTotal());
        }
        if (value.getLinkSplashes() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLinkSplashes());
        }
        if (value.getName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getName());
        }
        if (value.getOrderNo() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getOrderNo());
        }
        if (value.getOrgId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getOrgId());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getParentId());
        }
        if (value.getPrecise() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getPrecise());
        }
        if (value.getPrjStageId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPrjStageId());
        }
        if (value.getPrompt() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPrompt());
        }
        if (value.getReadonly() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getReadonly());
        }
        if (value.getTemplateName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getTemplateName());
        }
        if (value.getTplId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getTplId());
        }
        if (value.getTypeId() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getTypeId());
        }
        if (value.getUnitCode() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getUnitCode());
        }
        if (value.getUnitName() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getUnitName());
        }
        if (value.getUpdateBy() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getUpdateBy());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getUpdateTime());
        }
        if (value.getVariableType() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getVariableType());
        }
        if (value.getFormula() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getFormula());
        }
        if (value.getSketch() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getSketch());
        }
        // Index 38 is the WHERE placeholder. Binding the same uid as index 1 means the update
        // finds the row by its current uid and writes that same uid back. For example, uid 7 finds
        // row 7 and leaves its key at 7, and an entity whose uid matches no row changes nothing.
        stmt.bindLong(38, value.getUid());
      }
    };
    // Statement behind delete(String). Unlike the adapters, it is acquired, bound and released by
    // hand in that method.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      // Supplies the delete-by-template SQL.
      @Override
      public String createQuery() {
        // Removes every row of one template, whatever its typeId or parentId. A NULL tplId matches
        // nothing, because = NULL is never true in SQL.
        final String _query = "delete from contain_template where tplId = ?";
        // The string is fixed, so one compiled statement serves every call.
        return _query;
      }
    };
  }

  // Writes one entity and overwrites any stored row it clashes with.
  @Override
  public void insert(final ContainTemplate entity) {
    // Throws if this thread carries a suspending Room transaction that the database does not
    // report as active here, instead of touching the database from the wrong context.
    __db.assertNotSuspendingTransaction();
    // Opens a transaction for this single write. If the caller already holds one, for example
    // inside startTransaction, it nests inside that one.
    __db.beginTransaction();
    try {
      // Uses the replace adapter. The row id of the inserted row is not returned to the caller.
      __insertionAdapterOfContainTemplate.insert(entity);
      // Reached only if the insert did not throw. Without it, endTransaction rolls the insert
      // back.
      __db.setTransactionSuccessful();
    } finally {
      // In a finally block so the transaction always ends: it commits when marked successful and
      // rolls back otherwise.
      __db.endTransaction();
    }
  }

  // Writes a list of entities with replace-on-conflict semantics in one transaction.
  @Override
  public void inserts(final List<? extends ContainTemplate> entities) {
    // Same context check as insert, done before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written inside one transaction, so a row that throws rolls back the rows
      // written earlier in this call. An empty list opens and commits an empty transaction.
      __insertionAdapterOfContainTemplate.insert(entities);
      // Marks the batch as committed only after every row was bound and executed.
      __db.setTransactionSuccessful();
    } finally {
      // Ends the batch transaction on every path; on an exception, nothing from this list stays
      // written.
      __db.endTransaction();
    }
  }

  // Does exactly what inserts does: the same replace adapter inside the same single transaction,
  // so the two can be used interchangeably.
  @Override
  public void insertsInTransaction(final List<? extends ContainTemplate> entities) {
    // Context check, as in the other writes.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Writes all entities with the replace adapter. Duplicates within the list also replace each
      // other, so the last one with a given key wins.
      __insertionAdapterOfContainTemplate.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Adds only entities whose keys are not yet stored. It takes a List of ContainTemplate, not the
  // wildcard list that inserts takes.
  @Override
  public void insertsByIgnore(final List<ContainTemplate> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Clashing rows are skipped, not overwritten. For example, if one of three rows matches a
      // stored key, two rows are added and the stored one keeps its old values. A uid of 0 becomes
      // NULL through nullif and so never clashes on uid by that value.
      __insertionAdapterOfContainTemplate_1.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the one row whose uid equals the entity's uid.
  @Override
  public void delete(final ContainTemplate entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds uid and runs the delete. The count of removed rows is dropped, so callers
      // cannot tell whether a row existed.
      __deletionAdapterOfContainTemplate.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes one row per entity, by uid, as one all-or-nothing step.
  @Override
  public void deletes(final List<? extends ContainTemplate> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once for each entity inside this one transaction, so a
      // failure undoes the deletions already done by this call.
      __deletionAdapterOfContainTemplate.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the stored row that has the entity's uid with all of the entity's fields.
  @Override
  public void update(final ContainTemplate entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all 38 values and runs the update. The count of changed rows is dropped, so
      // this method does not report whether any row matched.
      __updateAdapterOfContainTemplate.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      // Ends the update's transaction, rolling it back if handle threw, for example on an OR ABORT
      // constraint failure.
      __db.endTransaction();
    }
  }

  // Runs the parent's startTransaction inside a transaction held by this method, so every write
  // done during that call commits together or not at all.
  @Override
  public void startTransaction(final Function0<Unit> block) {
    // Begins the outer transaction. Write methods called during the parent's call begin nested
    // transactions on the same thread, and their changes are committed only when this outer
    // transaction ends successfully.
    __db.beginTransaction();
    try {
      // Delegates to ContainTemplateDao's own implementation, which receives block; what it does
      // with block is defined there.
      super.startTransaction(block);
      // Marks success only after the parent's call returns normally. If it throws, the exception
      // propagates and the next line rolls back everything done since beginTransaction.
      __db.setTransactionSuccessful();
    } finally {
      // Ends the outer transaction on every path.
      __db.endTransaction();
    }
  }

  // Deletes all rows of one template in a single statement.
  @Override
  public void delete(final String tplId) {
    // Context check before the shared statement is taken.
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; the release in the finally block below hands it back
    // for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // Only one placeholder exists, so the index stays 1.
    int _argIndex = 1;
    // A null tplId binds SQL NULL, which matches no row, so delete(null) removes nothing.
    if (tplId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // The statement keeps this binding until it is next bound or released.
      _stmt.bindString(_argIndex, tplId);
    }
    // Binding happens before the transaction begins; only the execution runs inside it.
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows, which is dropped. A tplId that has no rows is not an
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Commits or rolls back the delete before the statement is handed back.
      __db.endTransaction();
      // Runs after endTransaction and also when execution throws, so the shared statement is not
      // left held.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Looks up one row by template, type and id, and returns the first match or null.
  @Override
  public ContainTemplate getItemById(final String id, final String tplId, final String typeId) {
    // Placeholder order is tplId, typeId, id, which differs from the parameter order (id, tplId,
    // typeId). The binding below follows the SQL, so reordering the WHERE clause means changing
    // the indexes too.
    final String _sql = "select * from contain_template where tplId = ? and typeId = ? and id = ?";
    // Takes a query object from Room's shared pool, sized for three arguments; the finally block
    // releases it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Index 1 is tplId, the first condition in the SQL, not the first parameter.
    int _argIndex = 1;
    // A null argument binds SQL NULL, and since = NULL is never true, a null for any of the three
    // makes this method return null.
    if (tplId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tplId);
    }
    // Index 2 is typeId, the second condition.
    _argIndex = 2;
    if (typeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeId);
    }
    // Index 3 is id, even though id is the method's first parameter.
    _argIndex = 3;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Same context check as the writes; reads run outside any transaction this class opens.
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the result into memory and without a cancellation signal, so
    // rows are read straight from the open cursor, which the finally block closes.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. A column missing from
      // the result throws IllegalArgumentException instead of returning wrong data.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfColumnPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "columnPropertyId");
      final int _cursorIndexOfColumnTag = CursorUtil.getColumnIndexOrThrow(_cursor, "columnTag");
      final int _cursorIndexOfCondition1 = CursorUtil.getColumnIndexOrThrow(_cursor, "condition1");
      final int _cursorIndexOfCondition2 = CursorUtil.getColumnIndexOrThrow(_cursor, "condition2");
      final int _cursorIndexOfCondition3 = CursorUtil.getColumnIndexOrThrow(_cursor, "condition3");
      final int _cursorIndexOfControlCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "controlCondition");
      final int _cursorIndexOfControlData = CursorUtil.getColumnIndexOrThrow(_cursor, "controlData");
      final int _cursorIndexOfControlType = CursorUtil.getColumnIndexOrThrow(_cursor, "controlType");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultValue");
      final int _cursorIndexOfDeleteFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteFlag");
      final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
      final int _cursorIndexOfExportCad = CursorUtil.getColumnIndexOrThrow(_cursor, "exportCad");
      final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
      final int _cursorIndexOfIsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "isTotal");
      final int _cursorIndexOfLinkSplashes = CursorUtil.getColumnIndexOrThrow(_cursor, "linkSplashes");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfPrecise = CursorUtil.getColumnIndexOrThrow(_cursor, "precise");
      final int _cursorIndexOfPrjStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjStageId");
      final int _cursorIndexOfPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "prompt");
      final int _cursorIndexOfReadonly = CursorUtil.getColumnIndexOrThrow(_cursor, "readonly");
      final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
      final int _cursorIndexOfTplId = CursorUtil.getColumnIndexOrThrow(_cursor, "tplId");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfUnitCode = CursorUtil.getColumnIndexOrThrow(_cursor, "unitCode");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
      final int _cursorIndexOfUpdateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updateBy");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfVariableType = CursorUtil.getColumnIndexOrThrow(_cursor, "variableType");
      final int _cursorIndexOfFormula = CursorUtil.getColumnIndexOrThrow(_cursor, "formula");
      final int _cursorIndexOfSketch = CursorUtil.getColumnIndexOrThrow(_cursor, "sketch");
      // Holds the single mapped row, or null when nothing matched.
      final ContainTemplate _result;
      // Only the first row is read. With no ORDER BY, which of several matching rows comes first
      // is left to SQLite.
      if (_cursor.moveToFirst()) {
        final int _tmpUid;
        // uid is read without a null check because the entity holds it as a primitive int.
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpId;
        // Each text column is tested with isNull first, so a stored NULL reaches the entity as a
        // Java null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpColumnPropertyId;
        if (_cursor.isNull(_cursorIndexOfColumnPropertyId)) {
          _tmpColumnPropertyId = null;
        } else {
          _tmpColumnPropertyId = _cursor.getString(_cursorIndexOfColumnPropertyId);
        }
        final String _tmpColumnTag;
        if (_cursor.isNull(_cursorIndexOfColumnTag)) {
          _tmpColumnTag = null;
        } else {
          _tmpColumnTag = _cursor.getString(_cursorIndexOfColumnTag);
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
        final String _tmpControlCondition;
        if (_cursor.isNull(_cursorIndexOfControlCondition)) {
          _tmpControlCondition = null;
        } else {
          _tmpControlCondition = _cursor.getString(_cursorIndexOfControlCondition);
        }
        final String _tmpControlData;
        if (_cursor.isNull(_cursorIndexOfControlData)) {
          _tmpControlData = null;
        } else {
          _tmpControlData = _cursor.getString(_cursorIndexOfControlData);
        }
        final String _tmpControlType;
        if (_cursor.isNull(_cursorIndexOfControlType)) {
          _tmpControlType = null;
        } else {
          _tmpControlType = _cursor.getString(_cursorIndexOfControlType);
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
        final String _tmpDefaultValue;
        if (_cursor.isNull(_cursorIndexOfDefaultValue)) {
          _tmpDefaultValue = null;
        } else {
          _tmpDefaultValue = _cursor.getString(_cursorIndexOfDefaultValue);
        }
        final String _tmpDeleteFlag;
        if (_cursor.isNull(_cursorIndexOfDeleteFlag)) {
          _tmpDeleteFlag = null;
        } else {
          _tmpDeleteFlag = _cursor.getString(_cursorIndexOfDeleteFlag);
        }
        final String _tmpDomain;
        if (_cursor.isNull(_cursorIndexOfDomain)) {
          _tmpDomain = null;
        } else {
          _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
        }
        final String _tmpExportCad;
        if (_cursor.isNull(_cursorIndexOfExportCad)) {
          _tmpExportCad = null;
        } else {
          _tmpExportCad = _cursor.getString(_cursorIndexOfExportCad);
        }
        final String _tmpIsCustom;
        if (_cursor.isNull(_cursorIndexOfIsCustom)) {
          _tmpIsCustom = null;
        } else {
          _tmpIsCustom = _cursor.getString(_cursorIndexOfIsCustom);
        }
        final String _tmpIsTotal;
        if (_cursor.isNull(_cursorIndexOfIsTotal)) {
          _tmpIsTotal = null;
        } else {
          _tmpIsTotal = _cursor.getString(_cursorIndexOfIsTotal);
        }
        final String _tmpLinkSplashes;
        if (_cursor.isNull(_cursorIndexOfLinkSplashes)) {
          _tmpLinkSplashes = null;
        } else {
          _tmpLinkSplashes = _cursor.getString(_cursorIndexOfLinkSplashes);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        // orderNo is held in an Integer so that a NULL column stays null instead of becoming 0;
        // any other value is read with getInt.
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
        // precise, like orderNo, stays null when its column is NULL; a stored 2 comes back as
        // Integer 2.
        final Integer _tmpPrecise;
        if (_cursor.isNull(_cursorIndexOfPrecise)) {
          _tmpPrecise = null;
        } else {
          _tmpPrecise = _cursor.getInt(_cursorIndexOfPrecise);
        }
        final String _tmpPrjStageId;
        if (_cursor.isNull(_cursorIndexOfPrjStageId)) {
          _tmpPrjStageId = null;
        } else {
          _tmpPrjStageId = _cursor.getString(_cursorIndexOfPrjStageId);
        }
        final String _tmpPrompt;
        if (_cursor.isNull(_cursorIndexOfPrompt)) {
          _tmpPrompt = null;
        } else {
          _tmpPrompt = _cursor.getString(_cursorIndexOfPrompt);
        }
        final String _tmpReadonly;
        if (_cursor.isNull(_cursorIndexOfReadonly)) {
          _tmpReadonly = null;
        } else {
          _tmpReadonly = _cursor.getString(_cursorIndexOfReadonly);
        }
        final String _tmpTemplateName;
        if (_cursor.isNull(_cursorIndexOfTemplateName)) {
          _tmpTemplateName = null;
        } else {
          _tmpTemplateName = _cursor.getString(_cursorIndexOfTemplateName);
        }
        final String _tmpTplId;
        if (_cursor.isNull(_cursorIndexOfTplId)) {
          _tmpTplId = null;
        } else {
          _tmpTplId = _cursor.getString(_cursorIndexOfTplId);
        }
        final String _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
        }
        final String _tmpUnitCode;
        if (_cursor.isNull(_cursorIndexOfUnitCode)) {
          _tmpUnitCode = null;
        } else {
          _tmpUnitCode = _cursor.getString(_cursorIndexOfUnitCode);
        }
        final String _tmpUnitName;
        if (_cursor.isNull(_cursorIndexOfUnitName)) {
          _tmpUnitName = null;
        } else {
          _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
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
        final String _tmpVariableType;
        if (_cursor.isNull(_cursorIndexOfVariableType)) {
          _tmpVariableType = null;
        } else {
          _tmpVariableType = _cursor.getString(_cursorIndexOfVariableType);
        }
        final String _tmpFormula;
        if (_cursor.isNull(_cursorIndexOfFormula)) {
          _tmpFormula = null;
        } else {
          _tmpFormula = _cursor.getString(_cursorIndexOfFormula);
        }
        final String _tmpSketch;
        if (_cursor.isNull(_cursorIndexOfSketch)) {
          _tmpSketch = null;
        } else {
          _tmpSketch = _cursor.getString(_cursorIndexOfSketch);
        }
        // Constructor arguments follow the entity's 37 fields in column order. Swapping two String
        // arguments would still compile but put values into the wrong fields.
        _result = new ContainTemplate(_tmpUid,_tmpId,_tmpColumnPropertyId,_tmpColumnTag,_tmpCondition1,_tmpCondition2,_tmpCondition3,_tmpControlCondition,_tmpControlData,_tmpControlType,_tmpCreateBy,_tmpCreateTime,_tmpDefaultValue,_tmpDeleteFlag,_tmpDomain,_tmpExportCad,_tmpIsCustom,_tmpIsTotal,_tmpLinkSplashes,_tmpName,_tmpOrderNo,_tmpOrgId,_tmpParentId,_tmpPrecise,_tmpPrjStageId,_tmpPrompt,_tmpReadonly,_tmpTemplateName,_tmpTplId,_tmpTypeId,_tmpUnitCode,_tmpUnitName,_tmpUpdateBy,_tmpUpdateTime,_tmpVariableType,_tmpFormula,_tmpSketch);
      } else {
        // No matching row returns null rather than throwing, so callers must check for null.
        _result = null;
      }
      // Returned from inside try, so the finally block still closes the cursor first.
      return _result;
    } finally {
      // Closes the cursor even when mapping throws.
      _cursor.close();
      // Returns the query object to the pool; it must not be used after this.
      _statement.release();
    }
  }

  // Looks up one row by template, type and name. The three parameters bind in the order they are
  // declared, which matches the SQL.
  @Override
  public ContainTemplate getItem(final String tplId, final String typeId, final String name) {
    // name is the third condition. If several rows share the same template, type and name, only
    // the first one read is returned.
    final String _sql = "select * from contain_template where tplId = ? and typeId = ? and name = ?";
    // Pooled query sized for three arguments, released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (tplId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tplId);
    }
    _argIndex = 2;
    if (typeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeId);
    }
    _argIndex = 3;
    // A null name binds NULL and so matches nothing, not even rows whose stored name is NULL.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Context check before reading.
    __db.assertNotSuspendingTransaction();
    // A single SELECT needs no transaction, so none is opened here.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The 37 lookups mirror the entity fields, so select * must keep returning every one of them
      // or this method throws.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfColumnPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "columnPropertyId");
      final int _cursorIndexOfColumnTag = CursorUtil.getColumnIndexOrThrow(_cursor, "columnTag");
      final int _cursorIndexOfCondition1 = CursorUtil.getColumnIndexOrThrow(_cursor, "condition1");
      final int _cursorIndexOfCondition2 = CursorUtil.getColumnIndexOrThrow(_cursor, "condition2");
      final int _cursorIndexOfCondition3 = CursorUtil.getColumnIndexOrThrow(_cursor, "condition3");
      final int _cursorIndexOfControlCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "controlCondition");
      final int _cursorIndexOfControlData = CursorUtil.getColumnIndexOrThrow(_cursor, "controlData");
      final int _cursorIndexOfControlType = CursorUtil.getColumnIndexOrThrow(_cursor, "controlType");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultValue");
      final int _cursorIndexOfDeleteFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteFlag");
      final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
      final int _cursorIndexOfExportCad = CursorUtil.getColumnIndexOrThrow(_cursor, "exportCad");
      final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
      final int _cursorIndexOfIsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "isTotal");
      final int _cursorIndexOfLinkSplashes = CursorUtil.getColumnIndexOrThrow(_cursor, "linkSplashes");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfPrecise = CursorUtil.getColumnIndexOrThrow(_cursor, "precise");
      final int _cursorIndexOfPrjStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjStageId");
      final int _cursorIndexOfPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "prompt");
      final int _cursorIndexOfReadonly = CursorUtil.getColumnIndexOrThrow(_cursor, "readonly");
      final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
      final int _cursorIndexOfTplId = CursorUtil.getColumnIndexOrThrow(_cursor, "tplId");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfUnitCode = CursorUtil.getColumnIndexOrThrow(_cursor, "unitCode");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
      final int _cursorIndexOfUpdateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updateBy");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfVariableType = CursorUtil.getColumnIndexOrThrow(_cursor, "variableType");
      final int _cursorIndexOfFormula = CursorUtil.getColumnIndexOrThrow(_cursor, "formula");
      final int _cursorIndexOfSketch = CursorUtil.getColumnIndexOrThrow(_cursor, "sketch");
      // Null unless the cursor holds at least one row.
      final ContainTemplate _result;
      // Reads only the first matching row, as getItemById does.
      if (_cursor.moveToFirst()) {
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpColumnPropertyId;
        if (_cursor.isNull(_cursorIndexOfColumnPropertyId)) {
          _tmpColumnPropertyId = null;
        } else {
          _tmpColumnPropertyId = _cursor.getString(_cursorIndexOfColumnPropertyId);
        }
        final String _tmpColumnTag;
        if (_cursor.isNull(_cursorIndexOfColumnTag)) {
          _tmpColumnTag = null;
        } else {
          _tmpColumnTag = _cursor.getString(_cursorIndexOfColumnTag);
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
        final String _tmpControlCondition;
        if (_cursor.isNull(_cursorIndexOfControlCondition)) {
          _tmpControlCondition = null;
        } else {
          _tmpControlCondition = _cursor.getString(_cursorIndexOfControlCondition);
        }
        final String _tmpControlData;
        if (_cursor.isNull(_cursorIndexOfControlData)) {
          _tmpControlData = null;
        } else {
          _tmpControlData = _cursor.getString(_cursorIndexOfControlData);
        }
        final String _tmpControlType;
        if (_cursor.isNull(_cursorIndexOfControlType)) {
          _tmpControlType = null;
        } else {
          _tmpControlType = _cursor.getString(_cursorIndexOfControlType);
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
        final String _tmpDefaultValue;
        if (_cursor.isNull(_cursorIndexOfDefaultValue)) {
          _tmpDefaultValue = null;
        } else {
          _tmpDefaultValue = _cursor.getString(_cursorIndexOfDefaultValue);
        }
        final String _tmpDeleteFlag;
        if (_cursor.isNull(_cursorIndexOfDeleteFlag)) {
          _tmpDeleteFlag = null;
        } else {
          _tmpDeleteFlag = _cursor.getString(_cursorIndexOfDeleteFlag);
        }
        final String _tmpDomain;
        if (_cursor.isNull(_cursorIndexOfDomain)) {
          _tmpDomain = null;
        } else {
          _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
        }
        final String _tmpExportCad;
        if (_cursor.isNull(_cursorIndexOfExportCad)) {
          _tmpExportCad = null;
        } else {
          _tmpExportCad = _cursor.getString(_cursorIndexOfExportCad);
        }
        // isCustom and isTotal are read back as text, matching how the insert adapters store them.
        final String _tmpIsCustom;
        if (_cursor.isNull(_cursorIndexOfIsCustom)) {
          _tmpIsCustom = null;
        } else {
          _tmpIsCustom = _cursor.getString(_cursorIndexOfIsCustom);
        }
        final String _tmpIsTotal;
        if (_cursor.isNull(_cursorIndexOfIsTotal)) {
          _tmpIsTotal = null;
        } else {
          _tmpIsTotal = _cursor.getString(_cursorIndexOfIsTotal);
        }
        final String _tmpLinkSplashes;
        if (_cursor.isNull(_cursorIndexOfLinkSplashes)) {
          _tmpLinkSplashes = null;
        } else {
          _tmpLinkSplashes = _cursor.getString(_cursorIndexOfLinkSplashes);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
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
        final Integer _tmpPrecise;
        if (_cursor.isNull(_cursorIndexOfPrecise)) {
          _tmpPrecise = null;
        } else {
          _tmpPrecise = _cursor.getInt(_cursorIndexOfPrecise);
        }
        final String _tmpPrjStageId;
        if (_cursor.isNull(_cursorIndexOfPrjStageId)) {
          _tmpPrjStageId = null;
        } else {
          _tmpPrjStageId = _cursor.getString(_cursorIndexOfPrjStageId);
        }
        final String _tmpPrompt;
        if (_cursor.isNull(_cursorIndexOfPrompt)) {
          _tmpPrompt = null;
        } else {
          _tmpPrompt = _cursor.getString(_cursorIndexOfPrompt);
        }
        final String _tmpReadonly;
        if (_cursor.isNull(_cursorIndexOfReadonly)) {
          _tmpReadonly = null;
        } else {
          _tmpReadonly = _cursor.getString(_cursorIndexOfReadonly);
        }
        final String _tmpTemplateName;
        if (_cursor.isNull(_cursorIndexOfTemplateName)) {
          _tmpTemplateName = null;
        } else {
          _tmpTemplateName = _cursor.getString(_cursorIndexOfTemplateName);
        }
        final String _tmpTplId;
        if (_cursor.isNull(_cursorIndexOfTplId)) {
          _tmpTplId = null;
        } else {
          _tmpTplId = _cursor.getString(_cursorIndexOfTplId);
        }
        final String _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
        }
        final String _tmpUnitCode;
        if (_cursor.isNull(_cursorIndexOfUnitCode)) {
          _tmpUnitCode = null;
        } else {
          _tmpUnitCode = _cursor.getString(_cursorIndexOfUnitCode);
        }
        final String _tmpUnitName;
        if (_cursor.isNull(_cursorIndexOfUnitName)) {
          _tmpUnitName = null;
        } else {
          _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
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
        final String _tmpVariableType;
        if (_cursor.isNull(_cursorIndexOfVariableType)) {
          _tmpVariableType = null;
        } else {
          _tmpVariableType = _cursor.getString(_cursorIndexOfVariableType);
        }
        final String _tmpFormula;
        if (_cursor.isNull(_cursorIndexOfFormula)) {
          _tmpFormula = null;
        } else {
          _tmpFormula = _cursor.getString(_cursorIndexOfFormula);
        }
        final String _tmpSketch;
        if (_cursor.isNull(_cursorIndexOfSketch)) {
          _tmpSketch = null;
        } else {
          _tmpSketch = _cursor.getString(_cursorIndexOfSketch);
        }
        // Builds the entity from the first row's 37 values, in the same argument order as the
        // other readers.
        _result = new ContainTemplate(_tmpUid,_tmpId,_tmpColumnPropertyId,_tmpColumnTag,_tmpCondition1,_tmpCondition2,_tmpCondition3,_tmpControlCondition,_tmpControlData,_tmpControlType,_tmpCreateBy,_tmpCreateTime,_tmpDefaultValue,_tmpDeleteFlag,_tmpDomain,_tmpExportCad,_tmpIsCustom,_tmpIsTotal,_tmpLinkSplashes,_tmpName,_tmpOrderNo,_tmpOrgId,_tmpParentId,_tmpPrecise,_tmpPrjStageId,_tmpPrompt,_tmpReadonly,_tmpTemplateName,_tmpTplId,_tmpTypeId,_tmpUnitCode,_tmpUnitName,_tmpUpdateBy,_tmpUpdateTime,_tmpVariableType,_tmpFormula,_tmpSketch);
      } else {
        // No row for that template, type and name yields null.
        _result = null;
      }
      // Returns the mapped item or null.
      return _result;
    } finally {
      // Cursor closed on every path.
      _cursor.close();
      // Query object returned to the pool.
      _statement.release();
    }
  }

  // Narrows the name lookup further by domain. It returns the first row matching all four values,
  // or null.
  @Override
  public ContainTemplate getItem(final String tplId, final String typeId, final String domain,
      final String name) {
    // The parameter list declares domain before name, but the SQL asks for name third and domain
    // fourth. Indexes 3 and 4 below follow the SQL, so passing arguments in their declared order
    // is correct.
    final String _sql = "select * from contain_template where tplId = ? and typeId = ? and name = ? and domain =?";
    // Pool entry sized for four arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (tplId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tplId);
    }
    _argIndex = 2;
    if (typeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeId);
    }
    _argIndex = 3;
    // Index 3 takes name, not domain, because the SQL puts name first.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 4;
    // Index 4 takes domain. For example, getItem(t, y, d, n) binds t, y, n, d in that order.
    if (domain == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, domain);
    }
    // Context check before the read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfColumnPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "columnPropertyId");
      final int _cursorIndexOfColumnTag = CursorUtil.getColumnIndexOrThrow(_cursor, "columnTag");
      final int _cursorIndexOfCondition1 = CursorUtil.getColumnIndexOrThrow(_cursor, "condition1");
      final int _cursorIndexOfCondition2 = CursorUtil.getColumnIndexOrThrow(_cursor, "condition2");
      final int _cursorIndexOfCondition3 = CursorUtil.getColumnIndexOrThrow(_cursor, "condition3");
      final int _cursorIndexOfControlCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "controlCondition");
      final int _cursorIndexOfControlData = CursorUtil.getColumnIndexOrThrow(_cursor, "controlData");
      final int _cursorIndexOfControlType = CursorUtil.getColumnIndexOrThrow(_cursor, "controlType");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultValue");
      final int _cursorIndexOfDeleteFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteFlag");
      // domain is read back like the other text columns; it equals the argument for any returned
      // row.
      final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
      final int _cursorIndexOfExportCad = CursorUtil.getColumnIndexOrThrow(_cursor, "exportCad");
      final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
      final int _cursorIndexOfIsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "isTotal");
      final int _cursorIndexOfLinkSplashes = CursorUtil.getColumnIndexOrThrow(_cursor, "linkSplashes");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfPrecise = CursorUtil.getColumnIndexOrThrow(_cursor, "precise");
      final int _cursorIndexOfPrjStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjStageId");
      final int _cursorIndexOfPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "prompt");
      final int _cursorIndexOfReadonly = CursorUtil.getColumnIndexOrThrow(_cursor, "readonly");
      final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
      final int _cursorIndexOfTplId = CursorUtil.getColumnIndexOrThrow(_cursor, "tplId");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfUnitCode = CursorUtil.getColumnIndexOrThrow(_cursor, "unitCode");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
      final int _cursorIndexOfUpdateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updateBy");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfVariableType = CursorUtil.getColumnIndexOrThrow(_cursor, "variableType");
      final int _cursorIndexOfFormula = CursorUtil.getColumnIndexOrThrow(_cursor, "formula");
      final int _cursorIndexOfSketch = CursorUtil.getColumnIndexOrThrow(_cursor, "sketch");
      final ContainTemplate _result;
      // Only the first of any rows matching all four values is mapped.
      if (_cursor.moveToFirst()) {
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpColumnPropertyId;
        if (_cursor.isNull(_cursorIndexOfColumnPropertyId)) {
          _tmpColumnPropertyId = null;
        } else {
          _tmpColumnPropertyId = _cursor.getString(_cursorIndexOfColumnPropertyId);
        }
        final String _tmpColumnTag;
        if (_cursor.isNull(_cursorIndexOfColumnTag)) {
          _tmpColumnTag = null;
        } else {
          _tmpColumnTag = _cursor.getString(_cursorIndexOfColumnTag);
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
        final String _tmpControlCondition;
        if (_cursor.isNull(_cursorIndexOfControlCondition)) {
          _tmpControlCondition = null;
        } else {
          _tmpControlCondition = _cursor.getString(_cursorIndexOfControlCondition);
        }
        final String _tmpControlData;
        if (_cursor.isNull(_cursorIndexOfControlData)) {
          _tmpControlData = null;
        } else {
          _tmpControlData = _cursor.getString(_cursorIndexOfControlData);
        }
        final String _tmpControlType;
        if (_cursor.isNull(_cursorIndexOfControlType)) {
          _tmpControlType = null;
        } else {
          _tmpControlType = _cursor.getString(_cursorIndexOfControlType);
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
        final String _tmpDefaultValue;
        if (_cursor.isNull(_cursorIndexOfDefaultValue)) {
          _tmpDefaultValue = null;
        } else {
          _tmpDefaultValue = _cursor.getString(_cursorIndexOfDefaultValue);
        }
        final String _tmpDeleteFlag;
        if (_cursor.isNull(_cursorIndexOfDeleteFlag)) {
          _tmpDeleteFlag = null;
        } else {
          _tmpDeleteFlag = _cursor.getString(_cursorIndexOfDeleteFlag);
        }
        // Reads the domain column into the entity's domain field.
        final String _tmpDomain;
        if (_cursor.isNull(_cursorIndexOfDomain)) {
          _tmpDomain = null;
        } else {
          _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
        }
        final String _tmpExportCad;
        if (_cursor.isNull(_cursorIndexOfExportCad)) {
          _tmpExportCad = null;
        } else {
          _tmpExportCad = _cursor.getString(_cursorIndexOfExportCad);
        }
        final String _tmpIsCustom;
        if (_cursor.isNull(_cursorIndexOfIsCustom)) {
          _tmpIsCustom = null;
        } else {
          _tmpIsCustom = _cursor.getString(_cursorIndexOfIsCustom);
        }
        final String _tmpIsTotal;
        if (_cursor.isNull(_cursorIndexOfIsTotal)) {
          _tmpIsTotal = null;
        } else {
          _tmpIsTotal = _cursor.getString(_cursorIndexOfIsTotal);
        }
        final String _tmpLinkSplashes;
        if (_cursor.isNull(_cursorIndexOfLinkSplashes)) {
          _tmpLinkSplashes = null;
        } else {
          _tmpLinkSplashes = _cursor.getString(_cursorIndexOfLinkSplashes);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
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
        final Integer _tmpPrecise;
        if (_cursor.isNull(_cursorIndexOfPrecise)) {
          _tmpPrecise = null;
        } else {
          _tmpPrecise = _cursor.getInt(_cursorIndexOfPrecise);
        }
        final String _tmpPrjStageId;
        if (_cursor.isNull(_cursorIndexOfPrjStageId)) {
          _tmpPrjStageId = null;
        } else {
          _tmpPrjStageId = _cursor.getString(_cursorIndexOfPrjStageId);
        }
        final String _tmpPrompt;
        if (_cursor.isNull(_cursorIndexOfPrompt)) {
          _tmpPrompt = null;
        } else {
          _tmpPrompt = _cursor.getString(_cursorIndexOfPrompt);
        }
        final String _tmpReadonly;
        if (_cursor.isNull(_cursorIndexOfReadonly)) {
          _tmpReadonly = null;
        } else {
          _tmpReadonly = _cursor.getString(_cursorIndexOfReadonly);
        }
        final String _tmpTemplateName;
        if (_cursor.isNull(_cursorIndexOfTemplateName)) {
          _tmpTemplateName = null;
        } else {
          _tmpTemplateName = _cursor.getString(_cursorIndexOfTemplateName);
        }
        final String _tmpTplId;
        if (_cursor.isNull(_cursorIndexOfTplId)) {
          _tmpTplId = null;
        } else {
          _tmpTplId = _cursor.getString(_cursorIndexOfTplId);
        }
        final String _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
        }
        final String _tmpUnitCode;
        if (_cursor.isNull(_cursorIndexOfUnitCode)) {
          _tmpUnitCode = null;
        } else {
          _tmpUnitCode = _cursor.getString(_cursorIndexOfUnitCode);
        }
        final String _tmpUnitName;
        if (_cursor.isNull(_cursorIndexOfUnitName)) {
          _tmpUnitName = null;
        } else {
          _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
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
        final String _tmpVariableType;
        if (_cursor.isNull(_cursorIndexOfVariableType)) {
          _tmpVariableType = null;
        } else {
          _tmpVariableType = _cursor.getString(_cursorIndexOfVariableType);
        }
        final String _tmpFormula;
        if (_cursor.isNull(_cursorIndexOfFormula)) {
          _tmpFormula = null;
        } else {
          _tmpFormula = _cursor.getString(_cursorIndexOfFormula);
        }
        final String _tmpSketch;
        if (_cursor.isNull(_cursorIndexOfSketch)) {
          _tmpSketch = null;
        } else {
          _tmpSketch = _cursor.getString(_cursorIndexOfSketch);
        }
        // Same 37-argument mapping as the other single-row readers.
        _result = new ContainTemplate(_tmpUid,_tmpId,_tmpColumnPropertyId,_tmpColumnTag,_tmpCondition1,_tmpCondition2,_tmpCondition3,_tmpControlCondition,_tmpControlData,_tmpControlType,_tmpCreateBy,_tmpCreateTime,_tmpDefaultValue,_tmpDeleteFlag,_tmpDomain,_tmpExportCad,_tmpIsCustom,_tmpIsTotal,_tmpLinkSplashes,_tmpName,_tmpOrderNo,_tmpOrgId,_tmpParentId,_tmpPrecise,_tmpPrjStageId,_tmpPrompt,_tmpReadonly,_tmpTemplateName,_tmpTplId,_tmpTypeId,_tmpUnitCode,_tmpUnitName,_tmpUpdateBy,_tmpUpdateTime,_tmpVariableType,_tmpFormula,_tmpSketch);
      } else {
        // Null when no row matches all four conditions, or when any argument was null.
        _result = null;
      }
      return _result;
    } finally {
      // Cursor closed whether or not a row was found.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row of one template across all types and parents, sorted by orderNo.
  @Override
  public List<ContainTemplate> getAllItems(final String tplId) {
    // Ascending sort. SQLite puts rows with a NULL orderNo first, then values such as 1, 2, 10 in
    // numeric order when they are stored as integers. There is no GROUP BY here, so rows that
    // share an id all come back.
    final String _sql = "select * from contain_template where tplId = ? order by orderNo ASC";
    // Pooled query sized for one argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null tplId binds NULL, so the result is an empty list.
    if (tplId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tplId);
    }
    __db.assertNotSuspendingTransaction();
    // Cursor read without copying, so it stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfColumnPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "columnPropertyId");
      final int _cursorIndexOfColumnTag = CursorUtil.getColumnIndexOrThrow(_cursor, "columnTag");
      final int _cursorIndexOfCondition1 = CursorUtil.getColumnIndexOrThrow(_cursor, "condition1");
      final int _cursorIndexOfCondition2 = CursorUtil.getColumnIndexOrThrow(_cursor, "condition2");
      final int _cursorIndexOfCondition3 = CursorUtil.getColumnIndexOrThrow(_cursor, "condition3");
      final int _cursorIndexOfControlCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "controlCondition");
      final int _cursorIndexOfControlData = CursorUtil.getColumnIndexOrThrow(_cursor, "controlData");
      final int _cursorIndexOfControlType = CursorUtil.getColumnIndexOrThrow(_cursor, "controlType");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultValue");
      final int _cursorIndexOfDeleteFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteFlag");
      final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
      final int _cursorIndexOfExportCad = CursorUtil.getColumnIndexOrThrow(_cursor, "exportCad");
      final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
      final int _cursorIndexOfIsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "isTotal");
      final int _cursorIndexOfLinkSplashes = CursorUtil.getColumnIndexOrThrow(_cursor, "linkSplashes");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfPrecise = CursorUtil.getColumnIndexOrThrow(_cursor, "precise");
      final int _cursorIndexOfPrjStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjStageId");
      final int _cursorIndexOfPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "prompt");
      final int _cursorIndexOfReadonly = CursorUtil.getColumnIndexOrThrow(_cursor, "readonly");
      final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
      final int _cursorIndexOfTplId = CursorUtil.getColumnIndexOrThrow(_cursor, "tplId");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfUnitCode = CursorUtil.getColumnIndexOrThrow(_cursor, "unitCode");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
      final int _cursorIndexOfUpdateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updateBy");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfVariableType = CursorUtil.getColumnIndexOrThrow(_cursor, "variableType");
      final int _cursorIndexOfFormula = CursorUtil.getColumnIndexOrThrow(_cursor, "formula");
      final int _cursorIndexOfSketch = CursorUtil.getColumnIndexOrThrow(_cursor, "sketch");
      // Capacity comes from the row count, so the list does not resize while filling. An empty
      // result gives an empty list, never null.
      final List<ContainTemplate> _result = new ArrayList<ContainTemplate>(_cursor.getCount());
      // moveToNext starts before the first row, so this loop visits each row once, in sort order.
      while(_cursor.moveToNext()) {
        final ContainTemplate _item;
        // Fresh values for each row; the entity below is built new for each pass, so list items
        // share no state.
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpColumnPropertyId;
        if (_cursor.isNull(_cursorIndexOfColumnPropertyId)) {
          _tmpColumnPropertyId = null;
        } else {
          _tmpColumnPropertyId = _cursor.getString(_cursorIndexOfColumnPropertyId);
        }
        final String _tmpColumnTag;
        if (_cursor.isNull(_cursorIndexOfColumnTag)) {
          _tmpColumnTag = null;
        } else {
          _tmpColumnTag = _cursor.getString(_cursorIndexOfColumnTag);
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
        final String _tmpControlCondition;
        if (_cursor.isNull(_cursorIndexOfControlCondition)) {
          _tmpControlCondition = null;
        } else {
          _tmpControlCondition = _cursor.getString(_cursorIndexOfControlCondition);
        }
        final String _tmpControlData;
        if (_cursor.isNull(_cursorIndexOfControlData)) {
          _tmpControlData = null;
        } else {
          _tmpControlData = _cursor.getString(_cursorIndexOfControlData);
        }
        final String _tmpControlType;
        if (_cursor.isNull(_cursorIndexOfControlType)) {
          _tmpControlType = null;
        } else {
          _tmpControlType = _cursor.getString(_cursorIndexOfControlType);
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
        final String _tmpDefaultValue;
        if (_cursor.isNull(_cursorIndexOfDefaultValue)) {
          _tmpDefaultValue = null;
        } else {
          _tmpDefaultValue = _cursor.getString(_cursorIndexOfDefaultValue);
        }
        final String _tmpDeleteFlag;
        if (_cursor.isNull(_cursorIndexOfDeleteFlag)) {
          _tmpDeleteFlag = null;
        } else {
          _tmpDeleteFlag = _cursor.getString(_cursorIndexOfDeleteFlag);
        }
        final String _tmpDomain;
        if (_cursor.isNull(_cursorIndexOfDomain)) {
          _tmpDomain = null;
        } else {
          _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
        }
        final String _tmpExportCad;
        if (_cursor.isNull(_cursorIndexOfExportCad)) {
          _tmpExportCad = null;
        } else {
          _tmpExportCad = _cursor.getString(_cursorIndexOfExportCad);
        }
        final String _tmpIsCustom;
        if (_cursor.isNull(_cursorIndexOfIsCustom)) {
          _tmpIsCustom = null;
        } else {
          _tmpIsCustom = _cursor.getString(_cursorIndexOfIsCustom);
        }
        final String _tmpIsTotal;
        if (_cursor.isNull(_cursorIndexOfIsTotal)) {
          _tmpIsTotal = null;
        } else {
          _tmpIsTotal = _cursor.getString(_cursorIndexOfIsTotal);
        }
        final String _tmpLinkSplashes;
        if (_cursor.isNull(_cursorIndexOfLinkSplashes)) {
          _tmpLinkSplashes = null;
        } else {
          _tmpLinkSplashes = _cursor.getString(_cursorIndexOfLinkSplashes);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        // A NULL orderNo reaches the item as null; those items come first in the list, given the
        // ascending sort.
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
        final Integer _tmpPrecise;
        if (_cursor.isNull(_cursorIndexOfPrecise)) {
          _tmpPrecise = null;
        } else {
          _tmpPrecise = _cursor.getInt(_cursorIndexOfPrecise);
        }
        final String _tmpPrjStageId;
        if (_cursor.isNull(_cursorIndexOfPrjStageId)) {
          _tmpPrjStageId = null;
        } else {
          _tmpPrjStageId = _cursor.getString(_cursorIndexOfPrjStageId);
        }
        final String _tmpPrompt;
        if (_cursor.isNull(_cursorIndexOfPrompt)) {
          _tmpPrompt = null;
        } else {
          _tmpPrompt = _cursor.getString(_cursorIndexOfPrompt);
        }
        final String _tmpReadonly;
        if (_cursor.isNull(_cursorIndexOfReadonly)) {
          _tmpReadonly = null;
        } else {
          _tmpReadonly = _cursor.getString(_cursorIndexOfReadonly);
        }
        final String _tmpTemplateName;
        if (_cursor.isNull(_cursorIndexOfTemplateName)) {
          _tmpTemplateName = null;
        } else {
          _tmpTemplateName = _cursor.getString(_cursorIndexOfTemplateName);
        }
        final String _tmpTplId;
        if (_cursor.isNull(_cursorIndexOfTplId)) {
          _tmpTplId = null;
        } else {
          _tmpTplId = _cursor.getString(_cursorIndexOfTplId);
        }
        final String _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
        }
        final String _tmpUnitCode;
        if (_cursor.isNull(_cursorIndexOfUnitCode)) {
          _tmpUnitCode = null;
        } else {
          _tmpUnitCode = _cursor.getString(_cursorIndexOfUnitCode);
        }
        final String _tmpUnitName;
        if (_cursor.isNull(_cursorIndexOfUnitName)) {
          _tmpUnitName = null;
        } else {
          _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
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
        final String _tmpVariableType;
        if (_cursor.isNull(_cursorIndexOfVariableType)) {
          _tmpVariableType = null;
        } else {
          _tmpVariableType = _cursor.getString(_cursorIndexOfVariableType);
        }
        final String _tmpFormula;
        if (_cursor.isNull(_cursorIndexOfFormula)) {
          _tmpFormula = null;
        } else {
          _tmpFormula = _cursor.getString(_cursorIndexOfFormula);
        }
        final String _tmpSketch;
        if (_cursor.isNull(_cursorIndexOfSketch)) {
          _tmpSketch = null;
        } else {
          _tmpSketch = _cursor.getString(_cursorIndexOfSketch);
        }
        // Maps the current row into a new entity.
        _item = new ContainTemplate(_tmpUid,_tmpId,_tmpColumnPropertyId,_tmpColumnTag,_tmpCondition1,_tmpCondition2,_tmpCondition3,_tmpControlCondition,_tmpControlData,_tmpControlType,_tmpCreateBy,_tmpCreateTime,_tmpDefaultValue,_tmpDeleteFlag,_tmpDomain,_tmpExportCad,_tmpIsCustom,_tmpIsTotal,_tmpLinkSplashes,_tmpName,_tmpOrderNo,_tmpOrgId,_tmpParentId,_tmpPrecise,_tmpPrjStageId,_tmpPrompt,_tmpReadonly,_tmpTemplateName,_tmpTplId,_tmpTypeId,_tmpUnitCode,_tmpUnitName,_tmpUpdateBy,_tmpUpdateTime,_tmpVariableType,_tmpFormula,_tmpSketch);
        // Items are added in cursor order, so the list keeps the SQL ordering.
        _result.add(_item);
      }
      // Returns the filled list, which may be empty.
      return _result;
    } finally {
      // Cursor closed after all rows are read or on an exception.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the top-level rows of one template and type, skipping rows whose isCustom is 'N', with
  // at most one row per id, sorted by orderNo.
  @Override
  public List<ContainTemplate> getTabBarItems(final String tplId, final String typeId) {
    // Top level means parentId is '' or NULL; both tests are needed, because = '' is never true
    // for NULL. isCustom must be NULL, '' or any text other than 'N'; the isNull test is needed
    // because NULL != 'N' is not true in SQL. For example, 'Y' is kept and 'N' is dropped.
    final String _sql = "select * from contain_template where tplId = ? and typeId = ? and (parentId = '' or parentId isNull) and (isCustom isNull or isCustom = '' or isCustom != 'N') group by id order by orderNo ASC";
    // Pooled query sized for two arguments: tplId, then typeId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (tplId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tplId);
    }
    _argIndex = 2;
    if (typeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeId);
    }
    __db.assertNotSuspendingTransaction();
    // Reads the grouped, sorted result directly from the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfColumnPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "columnPropertyId");
      final int _cursorIndexOfColumnTag = CursorUtil.getColumnIndexOrThrow(_cursor, "columnTag");
      final int _cursorIndexOfCondition1 = CursorUtil.getColumnIndexOrThrow(_cursor, "condition1");
      final int _cursorIndexOfCondition2 = CursorUtil.getColumnIndexOrThrow(_cursor, "condition2");
      final int _cursorIndexOfCondition3 = CursorUtil.getColumnIndexOrThrow(_cursor, "condition3");
      final int _cursorIndexOfControlCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "controlCondition");
      final int _cursorIndexOfControlData = CursorUtil.getColumnIndexOrThrow(_cursor, "controlData");
      final int _cursorIndexOfControlType = CursorUtil.getColumnIndexOrThrow(_cursor, "controlType");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultValue");
      final int _cursorIndexOfDeleteFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteFlag");
      final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
      final int _cursorIndexOfExportCad = CursorUtil.getColumnIndexOrThrow(_cursor, "exportCad");
      final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
      final int _cursorIndexOfIsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "isTotal");
      final int _cursorIndexOfLinkSplashes = CursorUtil.getColumnIndexOrThrow(_cursor, "linkSplashes");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfPrecise = CursorUtil.getColumnIndexOrThrow(_cursor, "precise");
      final int _cursorIndexOfPrjStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjStageId");
      final int _cursorIndexOfPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "prompt");
      final int _cursorIndexOfReadonly = CursorUtil.getColumnIndexOrThrow(_cursor, "readonly");
      final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
      final int _cursorIndexOfTplId = CursorUtil.getColumnIndexOrThrow(_cursor, "tplId");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfUnitCode = CursorUtil.getColumnIndexOrThrow(_cursor, "unitCode");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
      final int _cursorIndexOfUpdateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updateBy");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfVariableType = CursorUtil.getColumnIndexOrThrow(_cursor, "variableType");
      final int _cursorIndexOfFormula = CursorUtil.getColumnIndexOrThrow(_cursor, "formula");
      final int _cursorIndexOfSketch = CursorUtil.getColumnIndexOrThrow(_cursor, "sketch");
      // Sized to the number of groups, since each row of the cursor is one id group.
      final List<ContainTemplate> _result = new ArrayList<ContainTemplate>(_cursor.getCount());
      // Each pass is one id group, so the list holds at most one item per distinct id. For a bare
      // column, SQLite takes its values from an arbitrary row of the group, so with rows (a,
      // orderNo 1) and (a, orderNo 5) the item for a may carry either value.
      while(_cursor.moveToNext()) {
        final ContainTemplate _item;
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpColumnPropertyId;
        if (_cursor.isNull(_cursorIndexOfColumnPropertyId)) {
          _tmpColumnPropertyId = null;
        } else {
          _tmpColumnPropertyId = _cursor.getString(_cursorIndexOfColumnPropertyId);
        }
        final String _tmpColumnTag;
        if (_cursor.isNull(_cursorIndexOfColumnTag)) {
          _tmpColumnTag = null;
        } else {
          _tmpColumnTag = _cursor.getString(_cursorIndexOfColumnTag);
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
        final String _tmpControlCondition;
        if (_cursor.isNull(_cursorIndexOfControlCondition)) {
          _tmpControlCondition = null;
        } else {
          _tmpControlCondition = _cursor.getString(_cursorIndexOfControlCondition);
        }
        final String _tmpControlData;
        if (_cursor.isNull(_cursorIndexOfControlData)) {
          _tmpControlData = null;
        } else {
          _tmpControlData = _cursor.getString(_cursorIndexOfControlData);
        }
        final String _tmpControlType;
        if (_cursor.isNull(_cursorIndexOfControlType)) {
          _tmpControlType = null;
        } else {
          _tmpControlType = _cursor.getString(_cursorIndexOfControlType);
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
        final String _tmpDefaultValue;
        if (_cursor.isNull(_cursorIndexOfDefaultValue)) {
          _tmpDefaultValue = null;
        } else {
          _tmpDefaultValue = _cursor.getString(_cursorIndexOfDefaultValue);
        }
        final String _tmpDeleteFlag;
        if (_cursor.isNull(_cursorIndexOfDeleteFlag)) {
          _tmpDeleteFlag = null;
        } else {
          _tmpDeleteFlag = _cursor.getString(_cursorIndexOfDeleteFlag);
        }
        final String _tmpDomain;
        if (_cursor.isNull(_cursorIndexOfDomain)) {
          _tmpDomain = null;
        } else {
          _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
        }
        final String _tmpExportCad;
        if (_cursor.isNull(_cursorIndexOfExportCad)) {
          _tmpExportCad = null;
        } else {
          _tmpExportCad = _cursor.getString(_cursorIndexOfExportCad);
        }
        final String _tmpIsCustom;
        if (_cursor.isNull(_cursorIndexOfIsCustom)) {
          _tmpIsCustom = null;
        } else {
          // A returned item's isCustom is null, empty, or anything but 'N', including lowercase
          // 'n', because the comparison is case-sensitive.
          _tmpIsCustom = _cursor.getString(_cursorIndexOfIsCustom);
        }
        final String _tmpIsTotal;
        if (_cursor.isNull(_cursorIndexOfIsTotal)) {
          _tmpIsTotal = null;
        } else {
          _tmpIsTotal = _cursor.getString(_cursorIndexOfIsTotal);
        }
        final String _tmpLinkSplashes;
        if (_cursor.isNull(_cursorIndexOfLinkSplashes)) {
          _tmpLinkSplashes = null;
        } else {
          _tmpLinkSplashes = _cursor.getString(_cursorIndexOfLinkSplashes);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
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
        // Given the WHERE clause, every returned item has a parentId that is null or empty.
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final Integer _tmpPrecise;
        if (_cursor.isNull(_cursorIndexOfPrecise)) {
          _tmpPrecise = null;
        } else {
          _tmpPrecise = _cursor.getInt(_cursorIndexOfPrecise);
        }
        final String _tmpPrjStageId;
        if (_cursor.isNull(_cursorIndexOfPrjStageId)) {
          _tmpPrjStageId = null;
        } else {
          _tmpPrjStageId = _cursor.getString(_cursorIndexOfPrjStageId);
        }
        final String _tmpPrompt;
        if (_cursor.isNull(_cursorIndexOfPrompt)) {
          _tmpPrompt = null;
        } else {
          _tmpPrompt = _cursor.getString(_cursorIndexOfPrompt);
        }
        final String _tmpReadonly;
        if (_cursor.isNull(_cursorIndexOfReadonly)) {
          _tmpReadonly = null;
        } else {
          _tmpReadonly = _cursor.getString(_cursorIndexOfReadonly);
        }
        final String _tmpTemplateName;
        if (_cursor.isNull(_cursorIndexOfTemplateName)) {
          _tmpTemplateName = null;
        } else {
          _tmpTemplateName = _cursor.getString(_cursorIndexOfTemplateName);
        }
        final String _tmpTplId;
        if (_cursor.isNull(_cursorIndexOfTplId)) {
          _tmpTplId = null;
        } else {
          _tmpTplId = _cursor.getString(_cursorIndexOfTplId);
        }
        final String _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
        }
        final String _tmpUnitCode;
        if (_cursor.isNull(_cursorIndexOfUnitCode)) {
          _tmpUnitCode = null;
        } else {
          _tmpUnitCode = _cursor.getString(_cursorIndexOfUnitCode);
        }
        final String _tmpUnitName;
        if (_cursor.isNull(_cursorIndexOfUnitName)) {
          _tmpUnitName = null;
        } else {
          _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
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
        final String _tmpVariableType;
        if (_cursor.isNull(_cursorIndexOfVariableType)) {
          _tmpVariableType = null;
        } else {
          _tmpVariableType = _cursor.getString(_cursorIndexOfVariableType);
        }
        final String _tmpFormula;
        if (_cursor.isNull(_cursorIndexOfFormula)) {
          _tmpFormula = null;
        } else {
          _tmpFormula = _cursor.getString(_cursorIndexOfFormula);
        }
        final String _tmpSketch;
        if (_cursor.isNull(_cursorIndexOfSketch)) {
          _tmpSketch = null;
        } else {
          _tmpSketch = _cursor.getString(_cursorIndexOfSketch);
        }
        // One entity for each id group.
        _item = new ContainTemplate(_tmpUid,_tmpId,_tmpColumnPropertyId,_tmpColumnTag,_tmpCondition1,_tmpCondition2,_tmpCondition3,_tmpControlCondition,_tmpControlData,_tmpControlType,_tmpCreateBy,_tmpCreateTime,_tmpDefaultValue,_tmpDeleteFlag,_tmpDomain,_tmpExportCad,_tmpIsCustom,_tmpIsTotal,_tmpLinkSplashes,_tmpName,_tmpOrderNo,_tmpOrgId,_tmpParentId,_tmpPrecise,_tmpPrjStageId,_tmpPrompt,_tmpReadonly,_tmpTemplateName,_tmpTplId,_tmpTypeId,_tmpUnitCode,_tmpUnitName,_tmpUpdateBy,_tmpUpdateTime,_tmpVariableType,_tmpFormula,_tmpSketch);
        _result.add(_item);
      }
      // The list may be empty when the template has no top-level rows of this type.
      return _result;
    } finally {
      // Cursor closed on every path.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the direct children of one parent within one template and type, with at most one row per
  // id, sorted by orderNo.
  @Override
  public List<ContainTemplate> getChildItems(final String tplId, final String typeId,
      final String parentId) {
    // Only rows whose parentId equals the argument are returned. Passing '' matches top-level rows
    // with an empty parentId but not those whose parentId is NULL. GROUP BY id keeps one row per
    // id, with values from an arbitrary row of the group, and then sorts by orderNo.
    final String _sql = "select * from contain_template where tplId = ? and typeId = ? and parentId = ? group by id order by orderNo ASC";
    // Pooled query sized for three arguments, bound in declared order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (tplId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tplId);
    }
    _argIndex = 2;
    if (typeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeId);
    }
    _argIndex = 3;
    // A null parentId binds NULL and yields an empty list, even for rows whose parentId is NULL.
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfColumnPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "columnPropertyId");
      final int _cursorIndexOfColumnTag = CursorUtil.getColumnIndexOrThrow(_cursor, "columnTag");
      final int _cursorIndexOfCondition1 = CursorUtil.getColumnIndexOrThrow(_cursor, "condition1");
      final int _cursorIndexOfCondition2 = CursorUtil.getColumnIndexOrThrow(_cursor, "condition2");
      final int _cursorIndexOfCondition3 = CursorUtil.getColumnIndexOrThrow(_cursor, "condition3");
      final int _cursorIndexOfControlCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "controlCondition");
      final int _cursorIndexOfControlData = CursorUtil.getColumnIndexOrThrow(_cursor, "controlData");
      final int _cursorIndexOfControlType = CursorUtil.getColumnIndexOrThrow(_cursor, "controlType");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultValue");
      final int _cursorIndexOfDeleteFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteFlag");
      final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
      final int _cursorIndexOfExportCad = CursorUtil.getColumnIndexOrThrow(_cursor, "exportCad");
      final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
      final int _cursorIndexOfIsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "isTotal");
      final int _cursorIndexOfLinkSplashes = CursorUtil.getColumnIndexOrThrow(_cursor, "linkSplashes");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfPrecise = CursorUtil.getColumnIndexOrThrow(_cursor, "precise");
      final int _cursorIndexOfPrjStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjStageId");
      final int _cursorIndexOfPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "prompt");
      final int _cursorIndexOfReadonly = CursorUtil.getColumnIndexOrThrow(_cursor, "readonly");
      final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
      final int _cursorIndexOfTplId = CursorUtil.getColumnIndexOrThrow(_cursor, "tplId");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfUnitCode = CursorUtil.getColumnIndexOrThrow(_cursor, "unitCode");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
      final int _cursorIndexOfUpdateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updateBy");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfVariableType = CursorUtil.getColumnIndexOrThrow(_cursor, "variableType");
      final int _cursorIndexOfFormula = CursorUtil.getColumnIndexOrThrow(_cursor, "formula");
      final int _cursorIndexOfSketch = CursorUtil.getColumnIndexOrThrow(_cursor, "sketch");
      // List capacity comes from the number of grouped rows.
      final List<ContainTemplate> _result = new ArrayList<ContainTemplate>(_cursor.getCount());
      // One pass per id group of children.
      while(_cursor.moveToNext()) {
        final ContainTemplate _item;
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpColumnPropertyId;
        if (_cursor.isNull(_cursorIndexOfColumnPropertyId)) {
          _tmpColumnPropertyId = null;
        } else {
          _tmpColumnPropertyId = _cursor.getString(_cursorIndexOfColumnPropertyId);
        }
        final String _tmpColumnTag;
        if (_cursor.isNull(_cursorIndexOfColumnTag)) {
          _tmpColumnTag = null;
        } else {
          _tmpColumnTag = _cursor.getString(_cursorIndexOfColumnTag);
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
        final String _tmpControlCondition;
        if (_cursor.isNull(_cursorIndexOfControlCondition)) {
          _tmpControlCondition = null;
        } else {
          _tmpControlCondition = _cursor.getString(_cursorIndexOfControlCondition);
        }
        final String _tmpControlData;
        if (_cursor.isNull(_cursorIndexOfControlData)) {
          _tmpControlData = null;
        } else {
          _tmpControlData = _cursor.getString(_cursorIndexOfControlData);
        }
        final String _tmpControlType;
        if (_cursor.isNull(_cursorIndexOfControlType)) {
          _tmpControlType = null;
        } else {
          _tmpControlType = _cursor.getString(_cursorIndexOfControlType);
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
        final String _tmpDefaultValue;
        if (_cursor.isNull(_cursorIndexOfDefaultValue)) {
          _tmpDefaultValue = null;
        } else {
          _tmpDefaultValue = _cursor.getString(_cursorIndexOfDefaultValue);
        }
        final String _tmpDeleteFlag;
        if (_cursor.isNull(_cursorIndexOfDeleteFlag)) {
          _tmpDeleteFlag = null;
        } else {
          _tmpDeleteFlag = _cursor.getString(_cursorIndexOfDeleteFlag);
        }
        final String _tmpDomain;
        if (_cursor.isNull(_cursorIndexOfDomain)) {
          _tmpDomain = null;
        } else {
          _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
        }
        final String _tmpExportCad;
        if (_cursor.isNull(_cursorIndexOfExportCad)) {
          _tmpExportCad = null;
        } else {
          _tmpExportCad = _cursor.getString(_cursorIndexOfExportCad);
        }
        final String _tmpIsCustom;
        if (_cursor.isNull(_cursorIndexOfIsCustom)) {
          _tmpIsCustom = null;
        } else {
          _tmpIsCustom = _cursor.getString(_cursorIndexOfIsCustom);
        }
        final String _tmpIsTotal;
        if (_cursor.isNull(_cursorIndexOfIsTotal)) {
          _tmpIsTotal = null;
        } else {
          _tmpIsTotal = _cursor.getString(_cursorIndexOfIsTotal);
        }
        final String _tmpLinkSplashes;
        if (_cursor.isNull(_cursorIndexOfLinkSplashes)) {
          _tmpLinkSplashes = null;
        } else {
          _tmpLinkSplashes = _cursor.getString(_cursorIndexOfLinkSplashes);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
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
        // Every returned item's parentId equals the argument.
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final Integer _tmpPrecise;
        if (_cursor.isNull(_cursorIndexOfPrecise)) {
          _tmpPrecise = null;
        } else {
          _tmpPrecise = _cursor.getInt(_cursorIndexOfPrecise);
        }
        final String _tmpPrjStageId;
        if (_cursor.isNull(_cursorIndexOfPrjStageId)) {
          _tmpPrjStageId = null;
        } else {
          _tmpPrjStageId = _cursor.getString(_cursorIndexOfPrjStageId);
        }
        final String _tmpPrompt;
        if (_cursor.isNull(_cursorIndexOfPrompt)) {
          _tmpPrompt = null;
        } else {
          _tmpPrompt = _cursor.getString(_cursorIndexOfPrompt);
        }
        final String _tmpReadonly;
        if (_cursor.isNull(_cursorIndexOfReadonly)) {
          _tmpReadonly = null;
        } else {
          _tmpReadonly = _cursor.getString(_cursorIndexOfReadonly);
        }
        final String _tmpTemplateName;
        if (_cursor.isNull(_cursorIndexOfTemplateName)) {
          _tmpTemplateName = null;
        } else {
          _tmpTemplateName = _cursor.getString(_cursorIndexOfTemplateName);
        }
        final String _tmpTplId;
        if (_cursor.isNull(_cursorIndexOfTplId)) {
          _tmpTplId = null;
        } else {
          _tmpTplId = _cursor.getString(_cursorIndexOfTplId);
        }
        final String _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
        }
        final String _tmpUnitCode;
        if (_cursor.isNull(_cursorIndexOfUnitCode)) {
          _tmpUnitCode = null;
        } else {
          _tmpUnitCode = _cursor.getString(_cursorIndexOfUnitCode);
        }
        final String _tmpUnitName;
        if (_cursor.isNull(_cursorIndexOfUnitName)) {
          _tmpUnitName = null;
        } else {
          _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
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
        final String _tmpVariableType;
        if (_cursor.isNull(_cursorIndexOfVariableType)) {
          _tmpVariableType = null;
        } else {
          _tmpVariableType = _cursor.getString(_cursorIndexOfVariableType);
        }
        final String _tmpFormula;
        if (_cursor.isNull(_cursorIndexOfFormula)) {
          _tmpFormula = null;
        } else {
          _tmpFormula = _cursor.getString(_cursorIndexOfFormula);
        }
        final String _tmpSketch;
        if (_cursor.isNull(_cursorIndexOfSketch)) {
          _tmpSketch = null;
        } else {
          _tmpSketch = _cursor.getString(_cursorIndexOfSketch);
        }
        // Builds the child entity from the current group row.
        _item = new ContainTemplate(_tmpUid,_tmpId,_tmpColumnPropertyId,_tmpColumnTag,_tmpCondition1,_tmpCondition2,_tmpCondition3,_tmpControlCondition,_tmpControlData,_tmpControlType,_tmpCreateBy,_tmpCreateTime,_tmpDefaultValue,_tmpDeleteFlag,_tmpDomain,_tmpExportCad,_tmpIsCustom,_tmpIsTotal,_tmpLinkSplashes,_tmpName,_tmpOrderNo,_tmpOrgId,_tmpParentId,_tmpPrecise,_tmpPrjStageId,_tmpPrompt,_tmpReadonly,_tmpTemplateName,_tmpTplId,_tmpTypeId,_tmpUnitCode,_tmpUnitName,_tmpUpdateBy,_tmpUpdateTime,_tmpVariableType,_tmpFormula,_tmpSketch);
        _result.add(_item);
      }
      // Returns the children, possibly an empty list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the children of a parent across every template and type.
  @Override
  public List<ContainTemplate> getChildItems(final String parentId) {
    // There is no tplId or typeId filter. If two templates use the same parentId, children of both
    // come back, and GROUP BY id merges rows across them that share an id into one.
    final String _sql = "select * from contain_template where parentId = ? group by id order by orderNo ASC";
    // Pooled query sized for its single argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null parentId matches nothing, so the result is an empty list.
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfColumnPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "columnPropertyId");
      final int _cursorIndexOfColumnTag = CursorUtil.getColumnIndexOrThrow(_cursor, "columnTag");
      final int _cursorIndexOfCondition1 = CursorUtil.getColumnIndexOrThrow(_cursor, "condition1");
      final int _cursorIndexOfCondition2 = CursorUtil.getColumnIndexOrThrow(_cursor, "condition2");
      final int _cursorIndexOfCondition3 = CursorUtil.getColumnIndexOrThrow(_cursor, "condition3");
      final int _cursorIndexOfControlCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "controlCondition");
      final int _cursorIndexOfControlData = CursorUtil.getColumnIndexOrThrow(_cursor, "controlData");
      final int _cursorIndexOfControlType = CursorUtil.getColumnIndexOrThrow(_cursor, "controlType");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultValue");
      final int _cursorIndexOfDeleteFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteFlag");
      final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
      final int _cursorIndexOfExportCad = CursorUtil.getColumnIndexOrThrow(_cursor, "exportCad");
      final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
      final int _cursorIndexOfIsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "isTotal");
      final int _cursorIndexOfLinkSplashes = CursorUtil.getColumnIndexOrThrow(_cursor, "linkSplashes");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfPrecise = CursorUtil.getColumnIndexOrThrow(_cursor, "precise");
      final int _cursorIndexOfPrjStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjStageId");
      final int _cursorIndexOfPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "prompt");
      final int _cursorIndexOfReadonly = CursorUtil.getColumnIndexOrThrow(_cursor, "readonly");
      final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
      final int _cursorIndexOfTplId = CursorUtil.getColumnIndexOrThrow(_cursor, "tplId");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfUnitCode = CursorUtil.getColumnIndexOrThrow(_cursor, "unitCode");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
      final int _cursorIndexOfUpdateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updateBy");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfVariableType = CursorUtil.getColumnIndexOrThrow(_cursor, "variableType");
      final int _cursorIndexOfFormula = CursorUtil.getColumnIndexOrThrow(_cursor, "formula");
      final int _cursorIndexOfSketch = CursorUtil.getColumnIndexOrThrow(_cursor, "sketch");
      // Capacity comes from the number of id groups.
      final List<ContainTemplate> _result = new ArrayList<ContainTemplate>(_cursor.getCount());
      // Each pass maps one id group.
      while(_cursor.moveToNext()) {
        final ContainTemplate _item;
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpColumnPropertyId;
        if (_cursor.isNull(_cursorIndexOfColumnPropertyId)) {
          _tmpColumnPropertyId = null;
        } else {
          _tmpColumnPropertyId = _cursor.getString(_cursorIndexOfColumnPropertyId);
        }
        final String _tmpColumnTag;
        if (_cursor.isNull(_cursorIndexOfColumnTag)) {
          _tmpColumnTag = null;
        } else {
          _tmpColumnTag = _cursor.getString(_cursorIndexOfColumnTag);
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
        final String _tmpControlCondition;
        if (_cursor.isNull(_cursorIndexOfControlCondition)) {
          _tmpControlCondition = null;
        } else {
          _tmpControlCondition = _cursor.getString(_cursorIndexOfControlCondition);
        }
        final String _tmpControlData;
        if (_cursor.isNull(_cursorIndexOfControlData)) {
          _tmpControlData = null;
        } else {
          _tmpControlData = _cursor.getString(_cursorIndexOfControlData);
        }
        final String _tmpControlType;
        if (_cursor.isNull(_cursorIndexOfControlType)) {
          _tmpControlType = null;
        } else {
          _tmpControlType = _cursor.getString(_cursorIndexOfControlType);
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
        final String _tmpDefaultValue;
        if (_cursor.isNull(_cursorIndexOfDefaultValue)) {
          _tmpDefaultValue = null;
        } else {
          _tmpDefaultValue = _cursor.getString(_cursorIndexOfDefaultValue);
        }
        final String _tmpDeleteFlag;
        if (_cursor.isNull(_cursorIndexOfDeleteFlag)) {
          _tmpDeleteFlag = null;
        } else {
          _tmpDeleteFlag = _cursor.getString(_cursorIndexOfDeleteFlag);
        }
        final String _tmpDomain;
        if (_cursor.isNull(_cursorIndexOfDomain)) {
          _tmpDomain = null;
        } else {
          _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
        }
        final String _tmpExportCad;
        if (_cursor.isNull(_cursorIndexOfExportCad)) {
          _tmpExportCad = null;
        } else {
          _tmpExportCad = _cursor.getString(_cursorIndexOfExportCad);
        }
        final String _tmpIsCustom;
        if (_cursor.isNull(_cursorIndexOfIsCustom)) {
          _tmpIsCustom = null;
        } else {
          _tmpIsCustom = _cursor.getString(_cursorIndexOfIsCustom);
        }
        final String _tmpIsTotal;
        if (_cursor.isNull(_cursorIndexOfIsTotal)) {
          _tmpIsTotal = null;
        } else {
          _tmpIsTotal = _cursor.getString(_cursorIndexOfIsTotal);
        }
        final String _tmpLinkSplashes;
        if (_cursor.isNull(_cursorIndexOfLinkSplashes)) {
          _tmpLinkSplashes = null;
        } else {
          _tmpLinkSplashes = _cursor.getString(_cursorIndexOfLinkSplashes);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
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
        // parentId equals the argument for every item returned.
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final Integer _tmpPrecise;
        if (_cursor.isNull(_cursorIndexOfPrecise)) {
          _tmpPrecise = null;
        } else {
          _tmpPrecise = _cursor.getInt(_cursorIndexOfPrecise);
        }
        final String _tmpPrjStageId;
        if (_cursor.isNull(_cursorIndexOfPrjStageId)) {
          _tmpPrjStageId = null;
        } else {
          _tmpPrjStageId = _cursor.getString(_cursorIndexOfPrjStageId);
        }
        final String _tmpPrompt;
        if (_cursor.isNull(_cursorIndexOfPrompt)) {
          _tmpPrompt = null;
        } else {
          _tmpPrompt = _cursor.getString(_cursorIndexOfPrompt);
        }
        final String _tmpReadonly;
        if (_cursor.isNull(_cursorIndexOfReadonly)) {
          _tmpReadonly = null;
        } else {
          _tmpReadonly = _cursor.getString(_cursorIndexOfReadonly);
        }
        final String _tmpTemplateName;
        if (_cursor.isNull(_cursorIndexOfTemplateName)) {
          _tmpTemplateName = null;
        } else {
          _tmpTemplateName = _cursor.getString(_cursorIndexOfTemplateName);
        }
        final String _tmpTplId;
        if (_cursor.isNull(_cursorIndexOfTplId)) {
          _tmpTplId = null;
        } else {
          _tmpTplId = _cursor.getString(_cursorIndexOfTplId);
        }
        final String _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
        }
        final String _tmpUnitCode;
        if (_cursor.isNull(_cursorIndexOfUnitCode)) {
          _tmpUnitCode = null;
        } else {
          _tmpUnitCode = _cursor.getString(_cursorIndexOfUnitCode);
        }
        final String _tmpUnitName;
        if (_cursor.isNull(_cursorIndexOfUnitName)) {
          _tmpUnitName = null;
        } else {
          _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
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
        final String _tmpVariableType;
        if (_cursor.isNull(_cursorIndexOfVariableType)) {
          _tmpVariableType = null;
        } else {
          _tmpVariableType = _cursor.getString(_cursorIndexOfVariableType);
        }
        final String _tmpFormula;
        if (_cursor.isNull(_cursorIndexOfFormula)) {
          _tmpFormula = null;
        } else {
          _tmpFormula = _cursor.getString(_cursorIndexOfFormula);
        }
        final String _tmpSketch;
        if (_cursor.isNull(_cursorIndexOfSketch)) {
          _tmpSketch = null;
        } else {
          _tmpSketch = _cursor.getString(_cursorIndexOfSketch);
        }
        // Same 37-argument mapping as the other readers.
        _item = new ContainTemplate(_tmpUid,_tmpId,_tmpColumnPropertyId,_tmpColumnTag,_tmpCondition1,_tmpCondition2,_tmpCondition3,_tmpControlCondition,_tmpControlData,_tmpControlType,_tmpCreateBy,_tmpCreateTime,_tmpDefaultValue,_tmpDeleteFlag,_tmpDomain,_tmpExportCad,_tmpIsCustom,_tmpIsTotal,_tmpLinkSplashes,_tmpName,_tmpOrderNo,_tmpOrgId,_tmpParentId,_tmpPrecise,_tmpPrjStageId,_tmpPrompt,_tmpReadonly,_tmpTemplateName,_tmpTplId,_tmpTypeId,_tmpUnitCode,_tmpUnitName,_tmpUpdateBy,_tmpUpdateTime,_tmpVariableType,_tmpFormula,_tmpSketch);
        _result.add(_item);
      }
      // May be empty; it is never null.
      return _result;
    } finally {
      // Cursor closed after reading.
      _cursor.close();
      // Query object handed back to the pool.
      _statement.release();
    }
  }

  // Reports the type converters this DAO depends on: none, since every field maps directly to a
  // text or integer column.
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty immutable list.
    return Collections.emptyList();
  }
}
