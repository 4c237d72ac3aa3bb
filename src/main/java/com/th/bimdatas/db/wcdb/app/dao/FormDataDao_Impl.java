/*
 * Stores FormData objects in the SQLite table form_data through Room and reads them back. The
 * constructor prepares three row adapters (INSERT OR REPLACE, DELETE by udid, UPDATE by udid) and
 * five shared delete statements; each write runs inside a begin, mark-successful, end transaction
 * on the one RoomDatabase. Each read acquires a pooled query, binds its arguments, opens a cursor
 * and looks up all 37 column indexes once. It then rebuilds each row into a FormData through its
 * positional constructor. The shared FormDataConverters handles dataType, lzxDisData and medias,
 * and the integer flag columns become booleans. The SQL text, the bind positions and the
 * constructor arguments must all list the 37 columns in the same order.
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

import com.th.bimdatas.db.wcdb.app.entity.FormData;
import com.th.bimdatas.db.wcdb.app.entity.FormDataConverters;
import com.th.bimdatas.db.wcdb.app.entity.FormDataType;
import com.th.bimdatas.db.wcdb.app.entity.FormMedia;
import com.th.bimdatas.db.wcdb.app.entity.LzxDisData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Overrides the FormDataDao members with concrete SQL against form_data. All fields are final and
 * are set in the constructor, so one instance holds the same adapters, statements and converter
 * for its whole life and can be used repeatedly.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FormDataDao_Impl extends FormDataDao {
  // The database that every adapter, shared statement and read query in this class runs on. It
  // also provides the beginTransaction, setTransactionSuccessful and endTransaction calls that
  // bracket every write method and startTransaction.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement. insert, inserts and insertsInTransaction all write
  // through it, so any change to its column list changes what all three store.
  private final EntityInsertionAdapter<FormData> __insertionAdapterOfFormData;

  // One converter instance shared by the insert bind, the update bind and every read method. It
  // turns dataType into an int and lzxDisData and medias into strings when writing, and turns them
  // back when reading, so a change to its formats affects rows already stored.
  private final FormDataConverters __formDataConverters = new FormDataConverters();

  // Deletes rows by udid alone. delete(FormData) uses it for one object and deletes uses it for a
  // list.
  private final EntityDeletionOrUpdateAdapter<FormData> __deletionAdapterOfFormData;

  // Rewrites a whole row found by udid. Only update(FormData) uses it.
  private final EntityDeletionOrUpdateAdapter<FormData> __updateAdapterOfFormData;

  // Shared statement for delete(String). Its SQL matches on prjId, not on udid.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Shared statement for deleteByUdid. It matches the same key that the deletion adapter uses, but
  // it takes a plain string.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUdid;

  // Shared statement for deleteByTypeId. It takes two placeholders, prjId first and typeId second.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByTypeId;

  // Shared statement for deleteByDesignId. It removes every row with the given designId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByDesignId;

  // Shared statement for deleteBySid. It removes every row with the given sid.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBySid;

  // Creates each adapter and shared statement with its SQL text and the database they belong to.
  // Each text is prepared as a statement only when the adapter or statement is first acquired, so
  // a SQL error in one of them shows up on first use, not here.
  public FormDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter that gives the insert SQL and copies one FormData into its placeholders.
    // Its insert methods reuse the prepared statement for each entity.
    this.__insertionAdapterOfFormData = new EntityInsertionAdapter<FormData>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when a new row clashes with an existing one on a uniqueness
        // constraint, SQLite deletes the existing row and writes the new one. Saving an object
        // whose key is already present therefore replaces the whole stored row instead of raising
        // an error. Placeholder n takes column n of this list, and bind follows the same order.
        return "INSERT OR REPLACE INTO `form_data` (`udid`,`sid`,`graphics`,`tplId`,`typeId`,`subTypeId`,`mile`,`acrossMile`,`startMile`,`endMile`,`note`,`dataType`,`number`,`offset`,`lzxDisData`,`angle`,`routeAngle`,`area`,`length`,`prjId`,`routeId`,`drillId`,`designId`,`relDtId`,`medias`,`createBy`,`createUser`,`createTime`,`deleteFlag`,`url`,`deleteUrl`,`listUrl`,`json`,`prvate`,`DK`,`serverData`,`category`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormData value) {
        // udid goes to position 1. The delete and update adapters find rows by this same value.
        if (value.getUdid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUdid());
        }
        // sid at position 2 is the column that deleteBySid and getItemBySid match on.
        if (value.getSid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSid());
        }
        if (value.getGraphics() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGraphics());
        }
        if (value.getTplId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTplId());
        }
        // typeId at position 5 is what deleteByTypeId, getItems(typeId, prjId) and
        // getItemByTypeWithTimeDesc filter on.
        if (value.getTypeId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTypeId());
        }
        if (value.getSubTypeId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSubTypeId());
        }
        if (value.getMile() == null) {
          // mile is stored as text through bindString. getItems(typeId, prjId) sorts by this
          // column.
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMile());
        }
        if (value.getAcrossMile() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAcrossMile());
        }
        if (value.getStartMile() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStartMile());
        }
        if (value.getEndMile() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEndMile());
        }
        if (value.getNote() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNote());
        }
        // dataType has no null branch. The converter's int result is bound with bindLong every
        // time, so this path never writes NULL to the column. The read methods turn it back with
        // intToFormDataType.
        stmt.bindLong(12, __formDataConverters.formDataTypeToInt(value.getDataType()));
        if (value.getNumber() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getNumber());
        }
        if (value.getOffset() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOffset());
        }
        // The converter may return null, and that case binds NULL. Otherwise the column holds
        // whatever text lzxDisDataToString produces, and stringToLzxDisData must be able to read
        // that text back.
        final String _tmp = __formDataConverters.lzxDisDataToString(value.getLzxDisData());
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp);
        }
        if (value.getAngle() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAngle());
        }
        if (value.getRouteAngle() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getRouteAngle());
        }
        if (value.getArea() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getArea());
        }
        if (value.getLength() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLength());
        }
        // prjId at position 20 is the column used by delete(String), deleteByTypeId and three of
        // the list reads, so a null prjId leaves the row unreachable by any of them.
        if (value.getPrjId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPrjId());
        }
        if (value.getRouteId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getRouteId());
        }
        if (value.getDrillId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDrillId());
        }
        // designId at position 23 is what deleteByDesignId and getItemBy match on.
        if (value.getDesignId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDesignId());
        }
        if (value.getRelDtId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getRelDtId());
        }
        // The whole media list is stored as one string built by objectToString. A null result from
        // the converter binds NULL, and stringToObject rebuilds the list when reading.
        final String _tmp_1 = __formDataConverters.objectToString(value.getMedias());
        if (_tmp_1 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_1);
        }
        if (value.getCreateBy() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCreateBy());
        }
        if (value.getCreateUser() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCreateUser());
        }
        // The createTime column is filled from getCreateTime1. The read methods pass the stored
        // value back into the constructor slot that follows createUser.
        if (value.getCreateTime1() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getCreateTime1());
        }
        // Booleans are stored as integers: true binds 1 and false binds 0. When reading, any
        // nonzero value becomes true, so a stored 1 round-trips to true.
        final int _tmp_2 = value.getDeleteFlag() ? 1 : 0;
        stmt.bindLong(29, _tmp_2);
        if (value.getUrl() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getUrl());
        }
        if (value.getDeleteUrl() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getDeleteUrl());
        }
        if (value.getListUrl() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getListUrl());
        }
        if (value.getJson() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getJson());
        }
        // prvate is stored in the same 1 or 0 form as deleteFlag and read back with the same
        // nonzero test.
        final int _tmp_3 = value.getPrvate() ? 1 : 0;
        stmt.bindLong(34, _tmp_3);
        // The DK column is filled from getDK as 1 or 0. getItems(prjId, isEnabled) later compares
        // against exactly these two values.
        final int _tmp_4 = value.getDK() ? 1 : 0;
        stmt.bindLong(35, _tmp_4);
        if (value.getServerData() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getServerData());
        }
        // category is read from getCategory1 as a nullable Integer. Null binds NULL, and any other
        // value is unboxed to a long. For example, 5 stores 5 and is read back as Integer 5.
        if (value.getCategory1() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, value.getCategory1());
        }
      }
    };
    // Deletes by udid only, so every other field of the passed object is ignored. A stale copy
    // holding an old sid or prjId still deletes the current row with the same udid.
    this.__deletionAdapterOfFormData = new EntityDeletionOrUpdateAdapter<FormData>(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is the udid. Room's handle returns how many rows this removed.
        return "DELETE FROM `form_data` WHERE `udid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormData value) {
        // A null udid binds NULL. Because udid = NULL is never true in SQL, such an object deletes
        // nothing and raises no error.
        if (value.getUdid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUdid());
        }
      }
    };
    // Anonymous adapter that rewrites an existing row in place. The SET list takes the same 37
    // values as the insert, and the WHERE clause takes the udid once more.
    this.__updateAdapterOfFormData = new EntityDeletionOrUpdateAdapter<FormData>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint violation stops this statement with an error and undoes only
        // what this statement changed. The row is found by placeholder 38. If no row has that
        // udid, nothing changes and no error is raised, unlike the insert, which would add a new
        // row.
        return "UPDATE OR ABORT `form_data` SET `udid` = ?,`sid` = ?,`graphics` = ?,`tplId` = ?,`typeId` = ?,`subTypeId` = ?,`mile` = ?,`acrossMile` = ?,`startMile` = ?,`endMile` = ?,`note` = ?,`dataType` = ?,`number` = ?,`offset` = ?,`lzxDisData` = ?,`angle` = ?,`routeAngle` = ?,`area` = ?,`length` = ?,`prjId` = ?,`routeId` = ?,`drillId` = ?,`designId` = ?,`relDtId` = ?,`medias` = ?,`createBy` = ?,`createUser` = ?,`createTime` = ?,`deleteFlag` = ?,`url` = ?,`deleteUrl` = ?,`listUrl` = ?,`json` = ?,`prvate` = ?,`DK` = ?,`serverData` = ?,`category` = ? WHERE `udid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormData value) {
        if (value.getUdid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUdid());
        }
        if (value.getSid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSid());
        }
        if (value.getGraphics() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGraphics());
        }
        if (value.getTplId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTplId());
        }
        if (value.getTypeId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTypeId());
        }
        if (value.getSubTypeId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSubTypeId());
        }
        if (value.getMile() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMile());
        }
        if (value.getAcrossMile() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAcrossMile());
        }
        if (value.getStartMile() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStartMile());
        }
        if (value.getEndMile() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEndMile());
        }
        if (value.getNote() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNote());
        }
        // dataType again goes through formDataTypeToInt with no null branch, so updates and
        // inserts store the same integer for the same enum value.
        stmt.bindLong(12, __formDataConverters.formDataTypeToInt(value.getDataType()));
        if (value.getNumber() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getNumber());
        }
        if (value.getOffset() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOffset());
        }
        // The lzxDisData text is rebuilt from the current object on every update. Any stored form
        // the converter no longer produces is overwritten.
        final String _tmp = __formDataConverters.lzxDisDataToString(value.getLzxDisData());
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp);
        }
        if (value.getAngle() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAngle());
        }
        if (value.getRouteAngle() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getRouteAngle());
        }
        if (value.getArea() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getArea());
        }
        if (value.getLength() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLength());
        }
        if (value.getPrjId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPrjId());
        }
        if (value.getRouteId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getRouteId());
        }
        if (value.getDrillId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDrillId());
        }
        if (value.getDesignId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDesignId());
        }
        if (value.getRelDtId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getRelDtId());
        }
        // medias is serialized again in full, so an update replaces the stored list instead of
        // merging with it.
        final String _tmp_1 = __formDataConverters.objectToString(value.getMedias());
        if (_tmp_1 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_1);
        }
        if (value.getCreateBy() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCreateBy());
        }
        if (value.getCreateUser() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCreateUser());
        }
        if (value.getCreateTime1() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getCreateTime1());
        }
        // deleteFlag is rewritten as 1 or 0 from the object's current value on every update.
        final int _tmp_2 = value.getDeleteFlag() ? 1 : 0;
        stmt.bindLong(29, _tmp_2);
        if (value.getUrl() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getUrl());
        }
        if (value.getDeleteUrl() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getDeleteUrl());
        }
        if (value.getListUrl() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getListUrl());
        }
        if (value.getJson() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getJson());
        }
        final int _tmp_3 = value.getPrvate() ? 1 : 0;
        stmt.bindLong(34, _tmp_3);
        // DK is rewritten from getDK. A row moves between the DK = 1 and DK = 0 results of
        // getItems(prjId, isEnabled) as soon as this update commits.
        final int _tmp_4 = value.getDK() ? 1 : 0;
        stmt.bindLong(35, _tmp_4);
        if (value.getServerData() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getServerData());
        }
        // A null getCategory1 clears the stored category to NULL. It does not keep the old value.
        if (value.getCategory1() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, value.getCategory1());
        }
        // Position 38 feeds the WHERE clause. The same udid is also written at position 1, so an
        // update cannot change a row's udid. Giving a row a new udid takes a delete followed by an
        // insert.
        if (value.getUdid() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getUdid());
        }
      }
    };
    // SQL for delete(String). Every row whose prjId equals the bound value goes, so one call can
    // remove many rows.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from form_data where prjId = ?";
        return _query;
      }
    };
    // SQL for deleteByUdid. It matches the same column as the deletion adapter.
    this.__preparedStmtOfDeleteByUdid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from form_data where udid = ?";
        return _query;
      }
    };
    // Placeholder 1 is prjId and placeholder 2 is typeId. deleteByTypeId binds them in that order
    // even though its parameters arrive as typeId, prjId.
    this.__preparedStmtOfDeleteByTypeId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from form_data where prjId = ? and typeId = ?";
        return _query;
      }
    };
    // SQL for deleteByDesignId. Every row sharing the designId is removed.
    this.__preparedStmtOfDeleteByDesignId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from form_data where designId = ?";
        return _query;
      }
    };
    // SQL for deleteBySid. Every row sharing the sid is removed.
    this.__preparedStmtOfDeleteBySid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from form_data where sid = ?";
        return _query;
      }
    };
  }

  // Writes or replaces one FormData. The insert runs in its own transaction, which nests inside
  // any transaction already open on this database, for example one opened by startTransaction.
  @Override
  public void insert(final FormData entity) {
    // Throws if this blocking call is made while a suspending transaction is active, which stops
    // it from running outside that transaction's connection.
    __db.assertNotSuspendingTransaction();
    // From here to endTransaction the database is in a transaction. Every write method in this
    // class uses the same begin, try, mark, finally-end shape.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFormData.insert(entity);
      // Marked successful only after the insert returned. An exception from insert skips this
      // line, so endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      // In the finally block, endTransaction commits if the transaction was marked successful and
      // rolls it back otherwise. It runs even when the insert throws, so the transaction is never
      // left open.
      __db.endTransaction();
    }
  }

  // Writes a list in one transaction. A failure on any element rolls back the elements already
  // written, so either all rows are saved or none are. An empty list writes nothing and commits an
  // empty transaction.
  @Override
  public void inserts(final List<? extends FormData> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter's list overload reuses one prepared statement for every element, binding and
      // executing it once per item in list order. A later element with the same key replaces an
      // earlier one.
      __insertionAdapterOfFormData.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the same steps as inserts: one transaction around the adapter's list insert. A list
  // written here is all saved or all rolled back.
  @Override
  public void insertsInTransaction(final List<? extends FormData> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFormData.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the stored row whose udid equals formData's udid. The number of rows removed is not
  // returned, so a missing row looks the same as a removed one.
  @Override
  public void delete(final FormData formData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the udid and runs the DELETE once.
      __deletionAdapterOfFormData.handle(formData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes a list of objects in one transaction, matching each by udid. Elements with no matching
  // row are passed over without error, and a failure partway rolls back the deletions already
  // made.
  @Override
  public void deletes(final List<? extends FormData> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple reuses the delete statement for each element and adds up the affected
      // counts. That total is then dropped.
      __deletionAdapterOfFormData.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the row with this object's udid from all of its fields. Nothing is returned, so a
  // udid with no matching row ends the same way as a successful update.
  @Override
  public void update(final FormData formData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all 38 positions and runs the UPDATE once.
      __updateAdapterOfFormData.handle(formData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the inherited startTransaction with actions inside one transaction on __db. If that call
  // returns normally, the transaction is committed. If it throws, endTransaction rolls back
  // everything done in between. Writes made through this DAO during the call open nested
  // transactions and commit or roll back with this outer one.
  @Override
  public void startTransaction(final Function0<Unit> actions) {
    // Opened before super is called, so everything the inherited method does runs inside this
    // transaction.
    __db.beginTransaction();
    try {
      // Delegates to FormDataDao's own startTransaction. This override adds only the transaction
      // around it.
      super.startTransaction(actions);
      // Reached only if the inherited call did not throw. It is the single point that decides
      // between commit and rollback.
      __db.setTransactionSuccessful();
    } finally {
      // In the finally block, this ends the outer transaction. If a nested write ended without
      // being marked successful, the whole transaction rolls back even though this level marked
      // success.
      __db.endTransaction();
    }
  }

  // Despite the parameter name, id is compared with prjId, so every row with that prjId is
  // removed, possibly many. A null id binds NULL, and because prjId = NULL is never true, nothing
  // is deleted.
  @Override
  public void delete(final String id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared prepared statement, or a new one if the shared one is in use.
    // The finally block must hand it back with release, and it does so after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // Placeholder indexes start at 1, as SQLite numbers them. This statement has only one.
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // Binding happens before the transaction starts. Only the execute runs inside it, so a bind
    // failure never leaves a transaction open.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows were deleted. Nothing reads that count, so the
      // caller cannot tell whether any row had this prjId.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Runs in the finally block, so the shared statement is returned to reuse even when the
      // delete throws.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Removes rows whose udid equals id. It uses the shared statement instead of the deletion
  // adapter, so the caller needs only the string, not a FormData.
  @Override
  public void deleteByUdid(final String id) {
    __db.assertNotSuspendingTransaction();
    // Uses its own shared statement, separate from the other deletes, so mixed calls do not rebind
    // each other's placeholders.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUdid.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // A null id binds NULL, which matches no row, so the call then completes without deleting
      // anything.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByUdid.release(_stmt);
    }
  }

  // Removes rows that match both prjId and typeId. The parameters arrive typeId first, but prjId
  // is bound to placeholder 1 to fit the SQL. Example: deleteByTypeId("T1", "P9") deletes rows
  // where prjId is P9 and typeId is T1.
  @Override
  public void deleteByTypeId(final String typeId, final String prjId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTypeId.acquire();
    int _argIndex = 1;
    // The second parameter, prjId, fills placeholder 1.
    if (prjId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, prjId);
    }
    // The first parameter, typeId, fills placeholder 2. Swapping these two bindings would delete
    // rows whose prjId equals the typeId.
    _argIndex = 2;
    if (typeId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, typeId);
    }
    __db.beginTransaction();
    try {
      // If either argument is null, its comparison is never true and the DELETE removes no rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByTypeId.release(_stmt);
    }
  }

  // Removes every row with this designId in one statement. getItemBy reads the same set of rows.
  @Override
  public void deleteByDesignId(final String designId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDesignId.acquire();
    int _argIndex = 1;
    // A null designId binds NULL, and rows whose designId is NULL are not removed by it.
    if (designId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, designId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByDesignId.release(_stmt);
    }
  }

  // Removes every row with this sid. getItemBySid reads one row from the same set.
  @Override
  public void deleteBySid(final String sid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySid.acquire();
    int _argIndex = 1;
    // A null sid matches no row, so the delete then changes nothing.
    if (sid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBySid.release(_stmt);
    }
  }

  // Looks up a row by udid and returns it as a FormData, or null when none matches. Like every
  // read here, it opens no transaction and queries the database directly.
  @Override
  public FormData getItem(final String id) {
    final String _sql = "select * from form_data where udid = ?";
    // Takes a pooled query object with room for one argument. The finally block returns it to the
    // pool with release, and after that it must not be used.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. Since udid = NULL matches no row, the call then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Checked after binding and just before the database is touched, so a call made inside a
    // suspending transaction fails before any cursor opens.
    __db.assertNotSuspendingTransaction();
    // The false flag asks for the cursor as the database returns it, without copying it into
    // memory, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column's index is looked up by name once, before any row is read. If the result lacks
      // a column, getColumnIndexOrThrow throws here, and the finally block still closes the
      // cursor.
      final int _cursorIndexOfUdid = CursorUtil.getColumnIndexOrThrow(_cursor, "udid");
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfGraphics = CursorUtil.getColumnIndexOrThrow(_cursor, "graphics");
      final int _cursorIndexOfTplId = CursorUtil.getColumnIndexOrThrow(_cursor, "tplId");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfSubTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "subTypeId");
      final int _cursorIndexOfMile = CursorUtil.getColumnIndexOrThrow(_cursor, "mile");
      final int _cursorIndexOfAcrossMile = CursorUtil.getColumnIndexOrThrow(_cursor, "acrossMile");
      final int _cursorIndexOfStartMile = CursorUtil.getColumnIndexOrThrow(_cursor, "startMile");
      final int _cursorIndexOfEndMile = CursorUtil.getColumnIndexOrThrow(_cursor, "endMile");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "offset");
      final int _cursorIndexOfLzxDisData = CursorUtil.getColumnIndexOrThrow(_cursor, "lzxDisData");
      final int _cursorIndexOfAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "angle");
      final int _cursorIndexOfRouteAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "routeAngle");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfDrillId = CursorUtil.getColumnIndexOrThrow(_cursor, "drillId");
      final int _cursorIndexOfDesignId = CursorUtil.getColumnIndexOrThrow(_cursor, "designId");
      final int _cursorIndexOfRelDtId = CursorUtil.getColumnIndexOrThrow(_cursor, "relDtId");
      final int _cursorIndexOfMedias = CursorUtil.getColumnIndexOrThrow(_cursor, "medias");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "createUser");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDeleteFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteFlag");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDeleteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteUrl");
      final int _cursorIndexOfListUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "listUrl");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final int _cursorIndexOfPrvate = CursorUtil.getColumnIndexOrThrow(_cursor, "prvate");
      // The local named _cursorIndexOfEnabled holds the index of the DK column. That value becomes
      // the constructor argument in the slot after prvate.
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "DK");
      final int _cursorIndexOfServerData = CursorUtil.getColumnIndexOrThrow(_cursor, "serverData");
      final int _cursorIndexOfCategory1 = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final FormData _result;
      // moveToFirst returns false on an empty result, which leads to the null branch. If several
      // rows matched, only the first would be read.
      if (_cursor.moveToFirst()) {
        final String _tmpUdid;
        // Each nullable text column is checked with isNull before reading, so a NULL column
        // becomes a Java null instead of going through getString.
        if (_cursor.isNull(_cursorIndexOfUdid)) {
          _tmpUdid = null;
        } else {
          _tmpUdid = _cursor.getString(_cursorIndexOfUdid);
        }
        final String _tmpSid;
        if (_cursor.isNull(_cursorIndexOfSid)) {
          _tmpSid = null;
        } else {
          _tmpSid = _cursor.getString(_cursorIndexOfSid);
        }
        final String _tmpGraphics;
        if (_cursor.isNull(_cursorIndexOfGraphics)) {
          _tmpGraphics = null;
        } else {
          _tmpGraphics = _cursor.getString(_cursorIndexOfGraphics);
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
        final String _tmpSubTypeId;
        if (_cursor.isNull(_cursorIndexOfSubTypeId)) {
          _tmpSubTypeId = null;
        } else {
          _tmpSubTypeId = _cursor.getString(_cursorIndexOfSubTypeId);
        }
        final String _tmpMile;
        if (_cursor.isNull(_cursorIndexOfMile)) {
          _tmpMile = null;
        } else {
          _tmpMile = _cursor.getString(_cursorIndexOfMile);
        }
        final String _tmpAcrossMile;
        if (_cursor.isNull(_cursorIndexOfAcrossMile)) {
          _tmpAcrossMile = null;
        } else {
          _tmpAcrossMile = _cursor.getString(_cursorIndexOfAcrossMile);
        }
        final String _tmpStartMile;
        if (_cursor.isNull(_cursorIndexOfStartMile)) {
          _tmpStartMile = null;
        } else {
          _tmpStartMile = _cursor.getString(_cursorIndexOfStartMile);
        }
        final String _tmpEndMile;
        if (_cursor.isNull(_cursorIndexOfEndMile)) {
          _tmpEndMile = null;
        } else {
          _tmpEndMile = _cursor.getString(_cursorIndexOfEndMile);
        }
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final FormDataType _tmpDataType;
        final int _tmp;
        // dataType is read with getInt without an isNull check, then mapped to a FormDataType by
        // intToFormDataType, the reverse of formDataTypeToInt used by the binds.
        _tmp = _cursor.getInt(_cursorIndexOfDataType);
        _tmpDataType = __formDataConverters.intToFormDataType(_tmp);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final String _tmpOffset;
        if (_cursor.isNull(_cursorIndexOfOffset)) {
          _tmpOffset = null;
        } else {
          _tmpOffset = _cursor.getString(_cursorIndexOfOffset);
        }
        final LzxDisData _tmpLzxDisData;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLzxDisData)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLzxDisData);
        }
        // When the column is NULL, stringToLzxDisData receives null. What it returns then is up to
        // the converter.
        _tmpLzxDisData = __formDataConverters.stringToLzxDisData(_tmp_1);
        final String _tmpAngle;
        if (_cursor.isNull(_cursorIndexOfAngle)) {
          _tmpAngle = null;
        } else {
          _tmpAngle = _cursor.getString(_cursorIndexOfAngle);
        }
        final String _tmpRouteAngle;
        if (_cursor.isNull(_cursorIndexOfRouteAngle)) {
          _tmpRouteAngle = null;
        } else {
          _tmpRouteAngle = _cursor.getString(_cursorIndexOfRouteAngle);
        }
        final String _tmpArea;
        if (_cursor.isNull(_cursorIndexOfArea)) {
          _tmpArea = null;
        } else {
          _tmpArea = _cursor.getString(_cursorIndexOfArea);
        }
        final String _tmpLength;
        if (_cursor.isNull(_cursorIndexOfLength)) {
          _tmpLength = null;
        } else {
          _tmpLength = _cursor.getString(_cursorIndexOfLength);
        }
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        final String _tmpRouteId;
        if (_cursor.isNull(_cursorIndexOfRouteId)) {
          _tmpRouteId = null;
        } else {
          _tmpRouteId = _cursor.getString(_cursorIndexOfRouteId);
        }
        final String _tmpDrillId;
        if (_cursor.isNull(_cursorIndexOfDrillId)) {
          _tmpDrillId = null;
        } else {
          _tmpDrillId = _cursor.getString(_cursorIndexOfDrillId);
        }
        final String _tmpDesignId;
        if (_cursor.isNull(_cursorIndexOfDesignId)) {
          _tmpDesignId = null;
        } else {
          _tmpDesignId = _cursor.getString(_cursorIndexOfDesignId);
        }
        final String _tmpRelDtId;
        if (_cursor.isNull(_cursorIndexOfRelDtId)) {
          _tmpRelDtId = null;
        } else {
          _tmpRelDtId = _cursor.getString(_cursorIndexOfRelDtId);
        }
        final List<FormMedia> _tmpMedias;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMedias)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMedias);
        }
        // The stored media string is turned back into a List<FormMedia> by stringToObject, the
        // reverse of objectToString in the binds.
        _tmpMedias = __formDataConverters.stringToObject(_tmp_2);
        final String _tmpCreateBy;
        if (_cursor.isNull(_cursorIndexOfCreateBy)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        }
        final String _tmpCreateUser;
        if (_cursor.isNull(_cursorIndexOfCreateUser)) {
          _tmpCreateUser = null;
        } else {
          _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
        }
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final boolean _tmpDeleteFlag;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeleteFlag);
        // Any nonzero integer is read as true. Example: a stored 1 gives true, 0 gives false, and
        // 2 would also give true.
        _tmpDeleteFlag = _tmp_3 != 0;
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
        final String _tmpJson;
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _tmpJson = null;
        } else {
          _tmpJson = _cursor.getString(_cursorIndexOfJson);
        }
        final boolean _tmpPrvate;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPrvate);
        // prvate uses the same nonzero test as deleteFlag.
        _tmpPrvate = _tmp_4 != 0;
        final boolean _tmpEnabled;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfEnabled);
        // The DK value is turned into the boolean passed in the constructor's DK slot.
        _tmpEnabled = _tmp_5 != 0;
        final String _tmpServerData;
        if (_cursor.isNull(_cursorIndexOfServerData)) {
          _tmpServerData = null;
        } else {
          _tmpServerData = _cursor.getString(_cursorIndexOfServerData);
        }
        final Integer _tmpCategory1;
        // category stays nullable: a NULL column gives a null Integer, and a stored 7 gives
        // Integer 7 through getInt and boxing.
        if (_cursor.isNull(_cursorIndexOfCategory1)) {
          _tmpCategory1 = null;
        } else {
          _tmpCategory1 = _cursor.getInt(_cursorIndexOfCategory1);
        }
        // Arguments follow table column order. A new column needs a matching constructor argument
        // here and in each of the other seven read methods.
        _result = new FormData(_tmpUdid,_tmpSid,_tmpGraphics,_tmpTplId,_tmpTypeId,_tmpSubTypeId,_tmpMile,_tmpAcrossMile,_tmpStartMile,_tmpEndMile,_tmpNote,_tmpDataType,_tmpNumber,_tmpOffset,_tmpLzxDisData,_tmpAngle,_tmpRouteAngle,_tmpArea,_tmpLength,_tmpPrjId,_tmpRouteId,_tmpDrillId,_tmpDesignId,_tmpRelDtId,_tmpMedias,_tmpCreateBy,_tmpCreateUser,_tmpCreateTime,_tmpDeleteFlag,_tmpUrl,_tmpDeleteUrl,_tmpListUrl,_tmpJson,_tmpPrvate,_tmpEnabled,_tmpServerData,_tmpCategory1);
      } else {
        // No row had this udid, so the caller gets null, not an exception.
        _result = null;
      }
      return _result;
    } finally {
      // Runs even if building the object throws, so neither the open cursor nor the pooled query
      // is leaked.
      _cursor.close();
      // Returns the query object to its pool. It comes after the cursor is closed because the
      // cursor was produced from it.
      _statement.release();
    }
  }

  // Returns the second most recent row for typeId, not the newest. Rows are sorted by createTime
  // descending, and limit 1 offset 1 skips the first row and takes the next. Example: three rows
  // with createTime values c, b, a in that order return the b row. With zero or one matching row
  // the result is null.
  @Override
  public FormData getItemByTypeWithTimeDesc(final String typeId) {
    // When several rows share a createTime, SQL defines no order among them, so which one sits at
    // offset 1 is not fixed then. Rows with NULL createTime sort after all others in descending
    // order.
    final String _sql = "select * from form_data where typeId = ? order by createTime desc limit 1 offset 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null typeId matches no row, so the method then returns null.
    if (typeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeId);
    }
    // Same check as in the other reads: the call must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 37 indexes are resolved up front, even though at most one row is read.
      final int _cursorIndexOfUdid = CursorUtil.getColumnIndexOrThrow(_cursor, "udid");
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfGraphics = CursorUtil.getColumnIndexOrThrow(_cursor, "graphics");
      final int _cursorIndexOfTplId = CursorUtil.getColumnIndexOrThrow(_cursor, "tplId");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfSubTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "subTypeId");
      final int _cursorIndexOfMile = CursorUtil.getColumnIndexOrThrow(_cursor, "mile");
      final int _cursorIndexOfAcrossMile = CursorUtil.getColumnIndexOrThrow(_cursor, "acrossMile");
      final int _cursorIndexOfStartMile = CursorUtil.getColumnIndexOrThrow(_cursor, "startMile");
      final int _cursorIndexOfEndMile = CursorUtil.getColumnIndexOrThrow(_cursor, "endMile");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "offset");
      final int _cursorIndexOfLzxDisData = CursorUtil.getColumnIndexOrThrow(_cursor, "lzxDisData");
      final int _cursorIndexOfAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "angle");
      final int _cursorIndexOfRouteAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "routeAngle");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfDrillId = CursorUtil.getColumnIndexOrThrow(_cursor, "drillId");
      final int _cursorIndexOfDesignId = CursorUtil.getColumnIndexOrThrow(_cursor, "designId");
      final int _cursorIndexOfRelDtId = CursorUtil.getColumnIndexOrThrow(_cursor, "relDtId");
      final int _cursorIndexOfMedias = CursorUtil.getColumnIndexOrThrow(_cursor, "medias");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "createUser");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDeleteFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteFlag");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDeleteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteUrl");
      final int _cursorIndexOfListUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "listUrl");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final int _cursorIndexOfPrvate = CursorUtil.getColumnIndexOrThrow(_cursor, "prvate");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "DK");
      final int _cursorIndexOfServerData = CursorUtil.getColumnIndexOrThrow(_cursor, "serverData");
      final int _cursorIndexOfCategory1 = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final FormData _result;
      // limit 1 lets at most one row come back, so a single moveToFirst covers it.
      if (_cursor.moveToFirst()) {
        final String _tmpUdid;
        if (_cursor.isNull(_cursorIndexOfUdid)) {
          _tmpUdid = null;
        } else {
          _tmpUdid = _cursor.getString(_cursorIndexOfUdid);
        }
        final String _tmpSid;
        if (_cursor.isNull(_cursorIndexOfSid)) {
          _tmpSid = null;
        } else {
          _tmpSid = _cursor.getString(_cursorIndexOfSid);
        }
        final String _tmpGraphics;
        if (_cursor.isNull(_cursorIndexOfGraphics)) {
          _tmpGraphics = null;
        } else {
          _tmpGraphics = _cursor.getString(_cursorIndexOfGraphics);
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
        final String _tmpSubTypeId;
        if (_cursor.isNull(_cursorIndexOfSubTypeId)) {
          _tmpSubTypeId = null;
        } else {
          _tmpSubTypeId = _cursor.getString(_cursorIndexOfSubTypeId);
        }
        final String _tmpMile;
        if (_cursor.isNull(_cursorIndexOfMile)) {
          _tmpMile = null;
        } else {
          _tmpMile = _cursor.getString(_cursorIndexOfMile);
        }
        final String _tmpAcrossMile;
        if (_cursor.isNull(_cursorIndexOfAcrossMile)) {
          _tmpAcrossMile = null;
        } else {
          _tmpAcrossMile = _cursor.getString(_cursorIndexOfAcrossMile);
        }
        final String _tmpStartMile;
        if (_cursor.isNull(_cursorIndexOfStartMile)) {
          _tmpStartMile = null;
        } else {
          _tmpStartMile = _cursor.getString(_cursorIndexOfStartMile);
        }
        final String _tmpEndMile;
        if (_cursor.isNull(_cursorIndexOfEndMile)) {
          _tmpEndMile = null;
        } else {
          _tmpEndMile = _cursor.getString(_cursorIndexOfEndMile);
        }
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final FormDataType _tmpDataType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDataType);
        // dataType converts through intToFormDataType exactly as in getItem, so each enum value
        // comes back the same way from every read method.
        _tmpDataType = __formDataConverters.intToFormDataType(_tmp);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final String _tmpOffset;
        if (_cursor.isNull(_cursorIndexOfOffset)) {
          _tmpOffset = null;
        } else {
          _tmpOffset = _cursor.getString(_cursorIndexOfOffset);
        }
        final LzxDisData _tmpLzxDisData;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLzxDisData)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLzxDisData);
        }
        // lzxDisData text becomes an object again here. A NULL column passes null to the
        // converter.
        _tmpLzxDisData = __formDataConverters.stringToLzxDisData(_tmp_1);
        final String _tmpAngle;
        if (_cursor.isNull(_cursorIndexOfAngle)) {
          _tmpAngle = null;
        } else {
          _tmpAngle = _cursor.getString(_cursorIndexOfAngle);
        }
        final String _tmpRouteAngle;
        if (_cursor.isNull(_cursorIndexOfRouteAngle)) {
          _tmpRouteAngle = null;
        } else {
          _tmpRouteAngle = _cursor.getString(_cursorIndexOfRouteAngle);
        }
        final String _tmpArea;
        if (_cursor.isNull(_cursorIndexOfArea)) {
          _tmpArea = null;
        } else {
          _tmpArea = _cursor.getString(_cursorIndexOfArea);
        }
        final String _tmpLength;
        if (_cursor.isNull(_cursorIndexOfLength)) {
          _tmpLength = null;
        } else {
          _tmpLength = _cursor.getString(_cursorIndexOfLength);
        }
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        final String _tmpRouteId;
        if (_cursor.isNull(_cursorIndexOfRouteId)) {
          _tmpRouteId = null;
        } else {
          _tmpRouteId = _cursor.getString(_cursorIndexOfRouteId);
        }
        final String _tmpDrillId;
        if (_cursor.isNull(_cursorIndexOfDrillId)) {
          _tmpDrillId = null;
        } else {
          _tmpDrillId = _cursor.getString(_cursorIndexOfDrillId);
        }
        final String _tmpDesignId;
        if (_cursor.isNull(_cursorIndexOfDesignId)) {
          _tmpDesignId = null;
        } else {
          _tmpDesignId = _cursor.getString(_cursorIndexOfDesignId);
        }
        final String _tmpRelDtId;
        if (_cursor.isNull(_cursorIndexOfRelDtId)) {
          _tmpRelDtId = null;
        } else {
          _tmpRelDtId = _cursor.getString(_cursorIndexOfRelDtId);
        }
        final List<FormMedia> _tmpMedias;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMedias)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMedias);
        }
        // The media list is rebuilt from its stored string for each row read.
        _tmpMedias = __formDataConverters.stringToObject(_tmp_2);
        final String _tmpCreateBy;
        if (_cursor.isNull(_cursorIndexOfCreateBy)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        }
        final String _tmpCreateUser;
        if (_cursor.isNull(_cursorIndexOfCreateUser)) {
          _tmpCreateUser = null;
        } else {
          _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
        }
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final boolean _tmpDeleteFlag;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeleteFlag);
        // deleteFlag is read as true for any nonzero value.
        _tmpDeleteFlag = _tmp_3 != 0;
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
        final String _tmpJson;
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _tmpJson = null;
        } else {
          _tmpJson = _cursor.getString(_cursorIndexOfJson);
        }
        final boolean _tmpPrvate;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPrvate);
        _tmpPrvate = _tmp_4 != 0;
        final boolean _tmpEnabled;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfEnabled);
        // The DK column becomes the boolean for the constructor's DK slot.
        _tmpEnabled = _tmp_5 != 0;
        final String _tmpServerData;
        if (_cursor.isNull(_cursorIndexOfServerData)) {
          _tmpServerData = null;
        } else {
          _tmpServerData = _cursor.getString(_cursorIndexOfServerData);
        }
        final Integer _tmpCategory1;
        // A NULL category gives null, not 0, so callers can tell a missing value from a stored
        // zero.
        if (_cursor.isNull(_cursorIndexOfCategory1)) {
          _tmpCategory1 = null;
        } else {
          _tmpCategory1 = _cursor.getInt(_cursorIndexOfCategory1);
        }
        // The same 37 arguments in column order as in getItem.
        _result = new FormData(_tmpUdid,_tmpSid,_tmpGraphics,_tmpTplId,_tmpTypeId,_tmpSubTypeId,_tmpMile,_tmpAcrossMile,_tmpStartMile,_tmpEndMile,_tmpNote,_tmpDataType,_tmpNumber,_tmpOffset,_tmpLzxDisData,_tmpAngle,_tmpRouteAngle,_tmpArea,_tmpLength,_tmpPrjId,_tmpRouteId,_tmpDrillId,_tmpDesignId,_tmpRelDtId,_tmpMedias,_tmpCreateBy,_tmpCreateUser,_tmpCreateTime,_tmpDeleteFlag,_tmpUrl,_tmpDeleteUrl,_tmpListUrl,_tmpJson,_tmpPrvate,_tmpEnabled,_tmpServerData,_tmpCategory1);
      } else {
        // Fewer than two rows for this typeId, so there is no second row to return.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in every case, including when the result is
      // null.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows whose createTime lies between start and end, both ends included, newest
  // first. A row equal to start or to end is part of the result. A null bound for either end makes
  // that comparison NULL, so no row matches and the list is empty. Rows with NULL createTime never
  // match.
  @Override
  public List<FormData> getItemsByCreateTime(final String start, final String end) {
    // Both limits are plain comparisons on the stored createTime values, and the result is sorted
    // descending on the same column.
    final String _sql = "select * from form_data where createTime >= ? and createTime <= ? order by createTime desc";
    // Room is told there are two arguments. Placeholder 1 takes start and placeholder 2 takes end.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (start == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, start);
    }
    // end must go to placeholder 2, the upper limit. Binding the two the other way round would
    // select only rows equal to both ends.
    _argIndex = 2;
    if (end == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, end);
    }
    // Same check as in the other reads, done after both bindings.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUdid = CursorUtil.getColumnIndexOrThrow(_cursor, "udid");
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfGraphics = CursorUtil.getColumnIndexOrThrow(_cursor, "graphics");
      final int _cursorIndexOfTplId = CursorUtil.getColumnIndexOrThrow(_cursor, "tplId");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfSubTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "subTypeId");
      final int _cursorIndexOfMile = CursorUtil.getColumnIndexOrThrow(_cursor, "mile");
      final int _cursorIndexOfAcrossMile = CursorUtil.getColumnIndexOrThrow(_cursor, "acrossMile");
      final int _cursorIndexOfStartMile = CursorUtil.getColumnIndexOrThrow(_cursor, "startMile");
      final int _cursorIndexOfEndMile = CursorUtil.getColumnIndexOrThrow(_cursor, "endMile");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "offset");
      final int _cursorIndexOfLzxDisData = CursorUtil.getColumnIndexOrThrow(_cursor, "lzxDisData");
      final int _cursorIndexOfAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "angle");
      final int _cursorIndexOfRouteAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "routeAngle");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfDrillId = CursorUtil.getColumnIndexOrThrow(_cursor, "drillId");
      final int _cursorIndexOfDesignId = CursorUtil.getColumnIndexOrThrow(_cursor, "designId");
      final int _cursorIndexOfRelDtId = CursorUtil.getColumnIndexOrThrow(_cursor, "relDtId");
      final int _cursorIndexOfMedias = CursorUtil.getColumnIndexOrThrow(_cursor, "medias");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "createUser");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDeleteFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteFlag");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDeleteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteUrl");
      final int _cursorIndexOfListUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "listUrl");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final int _cursorIndexOfPrvate = CursorUtil.getColumnIndexOrThrow(_cursor, "prvate");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "DK");
      final int _cursorIndexOfServerData = CursorUtil.getColumnIndexOrThrow(_cursor, "serverData");
      final int _cursorIndexOfCategory1 = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      // The list is sized from getCount. An empty result gives an empty list, never null.
      final List<FormData> _result = new ArrayList<FormData>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop runs once per row and not at all on an
      // empty result.
      while (_cursor.moveToNext()) {
        final FormData _item;
        final String _tmpUdid;
        if (_cursor.isNull(_cursorIndexOfUdid)) {
          _tmpUdid = null;
        } else {
          _tmpUdid = _cursor.getString(_cursorIndexOfUdid);
        }
        final String _tmpSid;
        if (_cursor.isNull(_cursorIndexOfSid)) {
          _tmpSid = null;
        } else {
          _tmpSid = _cursor.getString(_cursorIndexOfSid);
        }
        final String _tmpGraphics;
        if (_cursor.isNull(_cursorIndexOfGraphics)) {
          _tmpGraphics = null;
        } else {
          _tmpGraphics = _cursor.getString(_cursorIndexOfGraphics);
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
        final String _tmpSubTypeId;
        if (_cursor.isNull(_cursorIndexOfSubTypeId)) {
          _tmpSubTypeId = null;
        } else {
          _tmpSubTypeId = _cursor.getString(_cursorIndexOfSubTypeId);
        }
        final String _tmpMile;
        if (_cursor.isNull(_cursorIndexOfMile)) {
          _tmpMile = null;
        } else {
          _tmpMile = _cursor.getString(_cursorIndexOfMile);
        }
        final String _tmpAcrossMile;
        if (_cursor.isNull(_cursorIndexOfAcrossMile)) {
          _tmpAcrossMile = null;
        } else {
          _tmpAcrossMile = _cursor.getString(_cursorIndexOfAcrossMile);
        }
        final String _tmpStartMile;
        if (_cursor.isNull(_cursorIndexOfStartMile)) {
          _tmpStartMile = null;
        } else {
          _tmpStartMile = _cursor.getString(_cursorIndexOfStartMile);
        }
        final String _tmpEndMile;
        if (_cursor.isNull(_cursorIndexOfEndMile)) {
          _tmpEndMile = null;
        } else {
          _tmpEndMile = _cursor.getString(_cursorIndexOfEndMile);
        }
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final FormDataType _tmpDataType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDataType);
        // dataType is mapped per row through the shared converter, so every row in the list goes
        // through the same enum mapping.
        _tmpDataType = __formDataConverters.intToFormDataType(_tmp);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final String _tmpOffset;
        if (_cursor.isNull(_cursorIndexOfOffset)) {
          _tmpOffset = null;
        } else {
          _tmpOffset = _cursor.getString(_cursorIndexOfOffset);
        }
        final LzxDisData _tmpLzxDisData;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLzxDisData)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLzxDisData);
        }
        // lzxDisData is converted per row. A NULL column passes null to the converter.
        _tmpLzxDisData = __formDataConverters.stringToLzxDisData(_tmp_1);
        final String _tmpAngle;
        if (_cursor.isNull(_cursorIndexOfAngle)) {
          _tmpAngle = null;
        } else {
          _tmpAngle = _cursor.getString(_cursorIndexOfAngle);
        }
        final String _tmpRouteAngle;
        if (_cursor.isNull(_cursorIndexOfRouteAngle)) {
          _tmpRouteAngle = null;
        } else {
          _tmpRouteAngle = _cursor.getString(_cursorIndexOfRouteAngle);
        }
        final String _tmpArea;
        if (_cursor.isNull(_cursorIndexOfArea)) {
          _tmpArea = null;
        } else {
          _tmpArea = _cursor.getString(_cursorIndexOfArea);
        }
        final String _tmpLength;
        if (_cursor.isNull(_cursorIndexOfLength)) {
          _tmpLength = null;
        } else {
          _tmpLength = _cursor.getString(_cursorIndexOfLength);
        }
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        final String _tmpRouteId;
        if (_cursor.isNull(_cursorIndexOfRouteId)) {
          _tmpRouteId = null;
        } else {
          _tmpRouteId = _cursor.getString(_cursorIndexOfRouteId);
        }
        final String _tmpDrillId;
        if (_cursor.isNull(_cursorIndexOfDrillId)) {
          _tmpDrillId = null;
        } else {
          _tmpDrillId = _cursor.getString(_cursorIndexOfDrillId);
        }
        final String _tmpDesignId;
        if (_cursor.isNull(_cursorIndexOfDesignId)) {
          _tmpDesignId = null;
        } else {
          _tmpDesignId = _cursor.getString(_cursorIndexOfDesignId);
        }
        final String _tmpRelDtId;
        if (_cursor.isNull(_cursorIndexOfRelDtId)) {
          _tmpRelDtId = null;
        } else {
          _tmpRelDtId = _cursor.getString(_cursorIndexOfRelDtId);
        }
        final List<FormMedia> _tmpMedias;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMedias)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMedias);
        }
        // medias is rebuilt per row from its string form.
        _tmpMedias = __formDataConverters.stringToObject(_tmp_2);
        final String _tmpCreateBy;
        if (_cursor.isNull(_cursorIndexOfCreateBy)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        }
        final String _tmpCreateUser;
        if (_cursor.isNull(_cursorIndexOfCreateUser)) {
          _tmpCreateUser = null;
        } else {
          _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
        }
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final boolean _tmpDeleteFlag;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeleteFlag);
        // deleteFlag turns any nonzero value into true.
        _tmpDeleteFlag = _tmp_3 != 0;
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
        final String _tmpJson;
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _tmpJson = null;
        } else {
          _tmpJson = _cursor.getString(_cursorIndexOfJson);
        }
        final boolean _tmpPrvate;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPrvate);
        _tmpPrvate = _tmp_4 != 0;
        final boolean _tmpEnabled;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfEnabled);
        // The DK value becomes this row's boolean flag.
        _tmpEnabled = _tmp_5 != 0;
        final String _tmpServerData;
        if (_cursor.isNull(_cursorIndexOfServerData)) {
          _tmpServerData = null;
        } else {
          _tmpServerData = _cursor.getString(_cursorIndexOfServerData);
        }
        final Integer _tmpCategory1;
        if (_cursor.isNull(_cursorIndexOfCategory1)) {
          _tmpCategory1 = null;
        } else {
          // category keeps NULL as null for each row.
          _tmpCategory1 = _cursor.getInt(_cursorIndexOfCategory1);
        }
        // A new FormData is built per row with arguments in column order.
        _item = new FormData(_tmpUdid,_tmpSid,_tmpGraphics,_tmpTplId,_tmpTypeId,_tmpSubTypeId,_tmpMile,_tmpAcrossMile,_tmpStartMile,_tmpEndMile,_tmpNote,_tmpDataType,_tmpNumber,_tmpOffset,_tmpLzxDisData,_tmpAngle,_tmpRouteAngle,_tmpArea,_tmpLength,_tmpPrjId,_tmpRouteId,_tmpDrillId,_tmpDesignId,_tmpRelDtId,_tmpMedias,_tmpCreateBy,_tmpCreateUser,_tmpCreateTime,_tmpDeleteFlag,_tmpUrl,_tmpDeleteUrl,_tmpListUrl,_tmpJson,_tmpPrvate,_tmpEnabled,_tmpServerData,_tmpCategory1);
        // Rows are added in cursor order, so the list keeps the newest-first sort of the query.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed even if a converter throws partway through the rows. The rows already added are
      // then dropped with the exception.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row in form_data, newest createTime first. Rows with NULL createTime come last,
  // because SQLite sorts NULL below every other value and the order here is descending.
  @Override
  public List<FormData> getItemsOrderByCreateTime() {
    final String _sql = "select * from form_data order by createTime desc";
    // Zero is the argument count. This query has no placeholders, so nothing is bound before it
    // runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same check as in the other reads, done directly since there is nothing to bind.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUdid = CursorUtil.getColumnIndexOrThrow(_cursor, "udid");
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfGraphics = CursorUtil.getColumnIndexOrThrow(_cursor, "graphics");
      final int _cursorIndexOfTplId = CursorUtil.getColumnIndexOrThrow(_cursor, "tplId");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfSubTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "subTypeId");
      final int _cursorIndexOfMile = CursorUtil.getColumnIndexOrThrow(_cursor, "mile");
      final int _cursorIndexOfAcrossMile = CursorUtil.getColumnIndexOrThrow(_cursor, "acrossMile");
      final int _cursorIndexOfStartMile = CursorUtil.getColumnIndexOrThrow(_cursor, "startMile");
      final int _cursorIndexOfEndMile = CursorUtil.getColumnIndexOrThrow(_cursor, "endMile");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "offset");
      final int _cursorIndexOfLzxDisData = CursorUtil.getColumnIndexOrThrow(_cursor, "lzxDisData");
      final int _cursorIndexOfAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "angle");
      final int _cursorIndexOfRouteAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "routeAngle");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfDrillId = CursorUtil.getColumnIndexOrThrow(_cursor, "drillId");
      final int _cursorIndexOfDesignId = CursorUtil.getColumnIndexOrThrow(_cursor, "designId");
      final int _cursorIndexOfRelDtId = CursorUtil.getColumnIndexOrThrow(_cursor, "relDtId");
      final int _cursorIndexOfMedias = CursorUtil.getColumnIndexOrThrow(_cursor, "medias");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "createUser");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDeleteFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteFlag");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDeleteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteUrl");
      final int _cursorIndexOfListUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "listUrl");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final int _cursorIndexOfPrvate = CursorUtil.getColumnIndexOrThrow(_cursor, "prvate");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "DK");
      final int _cursorIndexOfServerData = CursorUtil.getColumnIndexOrThrow(_cursor, "serverData");
      final int _cursorIndexOfCategory1 = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      // Presized to the full row count, which here is the size of the whole table.
      final List<FormData> _result = new ArrayList<FormData>(_cursor.getCount());
      // The loop runs once per stored row, in the query's descending createTime order.
      while (_cursor.moveToNext()) {
        final FormData _item;
        final String _tmpUdid;
        if (_cursor.isNull(_cursorIndexOfUdid)) {
          _tmpUdid = null;
        } else {
          _tmpUdid = _cursor.getString(_cursorIndexOfUdid);
        }
        final String _tmpSid;
        if (_cursor.isNull(_cursorIndexOfSid)) {
          _tmpSid = null;
        } else {
          _tmpSid = _cursor.getString(_cursorIndexOfSid);
        }
        final String _tmpGraphics;
        if (_cursor.isNull(_cursorIndexOfGraphics)) {
          _tmpGraphics = null;
        } else {
          _tmpGraphics = _cursor.getString(_cursorIndexOfGraphics);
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
        final String _tmpSubTypeId;
        if (_cursor.isNull(_cursorIndexOfSubTypeId)) {
          _tmpSubTypeId = null;
        } else {
          _tmpSubTypeId = _cursor.getString(_cursorIndexOfSubTypeId);
        }
        final String _tmpMile;
        if (_cursor.isNull(_cursorIndexOfMile)) {
          _tmpMile = null;
        } else {
          _tmpMile = _cursor.getString(_cursorIndexOfMile);
        }
        final String _tmpAcrossMile;
        if (_cursor.isNull(_cursorIndexOfAcrossMile)) {
          _tmpAcrossMile = null;
        } else {
          _tmpAcrossMile = _cursor.getString(_cursorIndexOfAcrossMile);
        }
        final String _tmpStartMile;
        if (_cursor.isNull(_cursorIndexOfStartMile)) {
          _tmpStartMile = null;
        } else {
          _tmpStartMile = _cursor.getString(_cursorIndexOfStartMile);
        }
        final String _tmpEndMile;
        if (_cursor.isNull(_cursorIndexOfEndMile)) {
          _tmpEndMile = null;
        } else {
          _tmpEndMile = _cursor.getString(_cursorIndexOfEndMile);
        }
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final FormDataType _tmpDataType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDataType);
        // dataType is mapped through intToFormDataType for each row.
        _tmpDataType = __formDataConverters.intToFormDataType(_tmp);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final String _tmpOffset;
        if (_cursor.isNull(_cursorIndexOfOffset)) {
          _tmpOffset = null;
        } else {
          _tmpOffset = _cursor.getString(_cursorIndexOfOffset);
        }
        final LzxDisData _tmpLzxDisData;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLzxDisData)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLzxDisData);
        }
        // lzxDisData is rebuilt for each row. A NULL column passes null to the converter.
        _tmpLzxDisData = __formDataConverters.stringToLzxDisData(_tmp_1);
        final String _tmpAngle;
        if (_cursor.isNull(_cursorIndexOfAngle)) {
          _tmpAngle = null;
        } else {
          _tmpAngle = _cursor.getString(_cursorIndexOfAngle);
        }
        final String _tmpRouteAngle;
        if (_cursor.isNull(_cursorIndexOfRouteAngle)) {
          _tmpRouteAngle = null;
        } else {
          _tmpRouteAngle = _cursor.getString(_cursorIndexOfRouteAngle);
        }
        final String _tmpArea;
        if (_cursor.isNull(_cursorIndexOfArea)) {
          _tmpArea = null;
        } else {
          _tmpArea = _cursor.getString(_cursorIndexOfArea);
        }
        final String _tmpLength;
        if (_cursor.isNull(_cursorIndexOfLength)) {
          _tmpLength = null;
        } else {
          _tmpLength = _cursor.getString(_cursorIndexOfLength);
        }
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        final String _tmpRouteId;
        if (_cursor.isNull(_cursorIndexOfRouteId)) {
          _tmpRouteId = null;
        } else {
          _tmpRouteId = _cursor.getString(_cursorIndexOfRouteId);
        }
        final String _tmpDrillId;
        if (_cursor.isNull(_cursorIndexOfDrillId)) {
          _tmpDrillId = null;
        } else {
          _tmpDrillId = _cursor.getString(_cursorIndexOfDrillId);
        }
        final String _tmpDesignId;
        if (_cursor.isNull(_cursorIndexOfDesignId)) {
          _tmpDesignId = null;
        } else {
          _tmpDesignId = _cursor.getString(_cursorIndexOfDesignId);
        }
        final String _tmpRelDtId;
        if (_cursor.isNull(_cursorIndexOfRelDtId)) {
          _tmpRelDtId = null;
        } else {
          _tmpRelDtId = _cursor.getString(_cursorIndexOfRelDtId);
        }
        final List<FormMedia> _tmpMedias;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMedias)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMedias);
        }
        // The medias string is turned back into a list for each row.
        _tmpMedias = __formDataConverters.stringToObject(_tmp_2);
        final String _tmpCreateBy;
        if (_cursor.isNull(_cursorIndexOfCreateBy)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        }
        final String _tmpCreateUser;
        if (_cursor.isNull(_cursorIndexOfCreateUser)) {
          _tmpCreateUser = null;
        } else {
          _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
        }
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final boolean _tmpDeleteFlag;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeleteFlag);
        // deleteFlag is read with the nonzero rule. This method returns rows whatever their flag
        // value, since the query has no WHERE clause.
        _tmpDeleteFlag = _tmp_3 != 0;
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
        final String _tmpJson;
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _tmpJson = null;
        } else {
          _tmpJson = _cursor.getString(_cursorIndexOfJson);
        }
        final boolean _tmpPrvate;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPrvate);
        _tmpPrvate = _tmp_4 != 0;
        final boolean _tmpEnabled;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfEnabled);
        // The DK value is read into the boolean passed to the constructor.
        _tmpEnabled = _tmp_5 != 0;
        final String _tmpServerData;
        if (_cursor.isNull(_cursorIndexOfServerData)) {
          _tmpServerData = null;
        } else {
          _tmpServerData = _cursor.getString(_cursorIndexOfServerData);
        }
        final Integer _tmpCategory1;
        if (_cursor.isNull(_cursorIndexOfCategory1)) {
          _tmpCategory1 = null;
        } else {
          // A NULL category stays null in the built object.
          _tmpCategory1 = _cursor.getInt(_cursorIndexOfCategory1);
        }
        // Built in column order, the same as in every read method.
        _item = new FormData(_tmpUdid,_tmpSid,_tmpGraphics,_tmpTplId,_tmpTypeId,_tmpSubTypeId,_tmpMile,_tmpAcrossMile,_tmpStartMile,_tmpEndMile,_tmpNote,_tmpDataType,_tmpNumber,_tmpOffset,_tmpLzxDisData,_tmpAngle,_tmpRouteAngle,_tmpArea,_tmpLength,_tmpPrjId,_tmpRouteId,_tmpDrillId,_tmpDesignId,_tmpRelDtId,_tmpMedias,_tmpCreateBy,_tmpCreateUser,_tmpCreateTime,_tmpDeleteFlag,_tmpUrl,_tmpDeleteUrl,_tmpListUrl,_tmpJson,_tmpPrvate,_tmpEnabled,_tmpServerData,_tmpCategory1);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor over the whole table is closed before the pooled query is released.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row whose sid matches, or null if none does. The query has no ORDER BY, so
  // when several rows share a sid, which one comes back is not defined.
  @Override
  public FormData getItemBySid(final String sid) {
    final String _sql = "select * from form_data where sid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null sid matches no row, so the method then returns null.
    if (sid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sid);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the single-argument query. All rows with this sid are available, but only the first is
    // read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUdid = CursorUtil.getColumnIndexOrThrow(_cursor, "udid");
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfGraphics = CursorUtil.getColumnIndexOrThrow(_cursor, "graphics");
      final int _cursorIndexOfTplId = CursorUtil.getColumnIndexOrThrow(_cursor, "tplId");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfSubTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "subTypeId");
      final int _cursorIndexOfMile = CursorUtil.getColumnIndexOrThrow(_cursor, "mile");
      final int _cursorIndexOfAcrossMile = CursorUtil.getColumnIndexOrThrow(_cursor, "acrossMile");
      final int _cursorIndexOfStartMile = CursorUtil.getColumnIndexOrThrow(_cursor, "startMile");
      final int _cursorIndexOfEndMile = CursorUtil.getColumnIndexOrThrow(_cursor, "endMile");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "offset");
      final int _cursorIndexOfLzxDisData = CursorUtil.getColumnIndexOrThrow(_cursor, "lzxDisData");
      final int _cursorIndexOfAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "angle");
      final int _cursorIndexOfRouteAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "routeAngle");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfDrillId = CursorUtil.getColumnIndexOrThrow(_cursor, "drillId");
      final int _cursorIndexOfDesignId = CursorUtil.getColumnIndexOrThrow(_cursor, "designId");
      final int _cursorIndexOfRelDtId = CursorUtil.getColumnIndexOrThrow(_cursor, "relDtId");
      final int _cursorIndexOfMedias = CursorUtil.getColumnIndexOrThrow(_cursor, "medias");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "createUser");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDeleteFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteFlag");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDeleteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteUrl");
      final int _cursorIndexOfListUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "listUrl");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final int _cursorIndexOfPrvate = CursorUtil.getColumnIndexOrThrow(_cursor, "prvate");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "DK");
      final int _cursorIndexOfServerData = CursorUtil.getColumnIndexOrThrow(_cursor, "serverData");
      final int _cursorIndexOfCategory1 = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final FormData _result;
      // Only the first row is turned into an object. Any further matches stay unread.
      if (_cursor.moveToFirst()) {
        final String _tmpUdid;
        if (_cursor.isNull(_cursorIndexOfUdid)) {
          _tmpUdid = null;
        } else {
          _tmpUdid = _cursor.getString(_cursorIndexOfUdid);
        }
        final String _tmpSid;
        if (_cursor.isNull(_cursorIndexOfSid)) {
          _tmpSid = null;
        } else {
          _tmpSid = _cursor.getString(_cursorIndexOfSid);
        }
        final String _tmpGraphics;
        if (_cursor.isNull(_cursorIndexOfGraphics)) {
          _tmpGraphics = null;
        } else {
          _tmpGraphics = _cursor.getString(_cursorIndexOfGraphics);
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
        final String _tmpSubTypeId;
        if (_cursor.isNull(_cursorIndexOfSubTypeId)) {
          _tmpSubTypeId = null;
        } else {
          _tmpSubTypeId = _cursor.getString(_cursorIndexOfSubTypeId);
        }
        final String _tmpMile;
        if (_cursor.isNull(_cursorIndexOfMile)) {
          _tmpMile = null;
        } else {
          _tmpMile = _cursor.getString(_cursorIndexOfMile);
        }
        final String _tmpAcrossMile;
        if (_cursor.isNull(_cursorIndexOfAcrossMile)) {
          _tmpAcrossMile = null;
        } else {
          _tmpAcrossMile = _cursor.getString(_cursorIndexOfAcrossMile);
        }
        final String _tmpStartMile;
        if (_cursor.isNull(_cursorIndexOfStartMile)) {
          _tmpStartMile = null;
        } else {
          _tmpStartMile = _cursor.getString(_cursorIndexOfStartMile);
        }
        final String _tmpEndMile;
        if (_cursor.isNull(_cursorIndexOfEndMile)) {
          _tmpEndMile = null;
        } else {
          _tmpEndMile = _cursor.getString(_cursorIndexOfEndMile);
        }
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final FormDataType _tmpDataType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDataType);
        // dataType is mapped through the shared converter, as in the other reads.
        _tmpDataType = __formDataConverters.intToFormDataType(_tmp);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final String _tmpOffset;
        if (_cursor.isNull(_cursorIndexOfOffset)) {
          _tmpOffset = null;
        } else {
          _tmpOffset = _cursor.getString(_cursorIndexOfOffset);
        }
        final LzxDisData _tmpLzxDisData;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLzxDisData)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLzxDisData);
        }
        // lzxDisData is converted back from its stored text.
        _tmpLzxDisData = __formDataConverters.stringToLzxDisData(_tmp_1);
        final String _tmpAngle;
        if (_cursor.isNull(_cursorIndexOfAngle)) {
          _tmpAngle = null;
        } else {
          _tmpAngle = _cursor.getString(_cursorIndexOfAngle);
        }
        final String _tmpRouteAngle;
        if (_cursor.isNull(_cursorIndexOfRouteAngle)) {
          _tmpRouteAngle = null;
        } else {
          _tmpRouteAngle = _cursor.getString(_cursorIndexOfRouteAngle);
        }
        final String _tmpArea;
        if (_cursor.isNull(_cursorIndexOfArea)) {
          _tmpArea = null;
        } else {
          _tmpArea = _cursor.getString(_cursorIndexOfArea);
        }
        final String _tmpLength;
        if (_cursor.isNull(_cursorIndexOfLength)) {
          _tmpLength = null;
        } else {
          _tmpLength = _cursor.getString(_cursorIndexOfLength);
        }
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        final String _tmpRouteId;
        if (_cursor.isNull(_cursorIndexOfRouteId)) {
          _tmpRouteId = null;
        } else {
          _tmpRouteId = _cursor.getString(_cursorIndexOfRouteId);
        }
        final String _tmpDrillId;
        if (_cursor.isNull(_cursorIndexOfDrillId)) {
          _tmpDrillId = null;
        } else {
          _tmpDrillId = _cursor.getString(_cursorIndexOfDrillId);
        }
        final String _tmpDesignId;
        if (_cursor.isNull(_cursorIndexOfDesignId)) {
          _tmpDesignId = null;
        } else {
          _tmpDesignId = _cursor.getString(_cursorIndexOfDesignId);
        }
        final String _tmpRelDtId;
        if (_cursor.isNull(_cursorIndexOfRelDtId)) {
          _tmpRelDtId = null;
        } else {
          _tmpRelDtId = _cursor.getString(_cursorIndexOfRelDtId);
        }
        final List<FormMedia> _tmpMedias;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMedias)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMedias);
        }
        // The media list is rebuilt from its stored string.
        _tmpMedias = __formDataConverters.stringToObject(_tmp_2);
        final String _tmpCreateBy;
        if (_cursor.isNull(_cursorIndexOfCreateBy)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        }
        final String _tmpCreateUser;
        if (_cursor.isNull(_cursorIndexOfCreateUser)) {
          _tmpCreateUser = null;
        } else {
          _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
        }
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final boolean _tmpDeleteFlag;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeleteFlag);
        // deleteFlag is true for any nonzero stored value.
        _tmpDeleteFlag = _tmp_3 != 0;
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
        final String _tmpJson;
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _tmpJson = null;
        } else {
          _tmpJson = _cursor.getString(_cursorIndexOfJson);
        }
        final boolean _tmpPrvate;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPrvate);
        _tmpPrvate = _tmp_4 != 0;
        final boolean _tmpEnabled;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfEnabled);
        // The DK value becomes the constructor's DK argument.
        _tmpEnabled = _tmp_5 != 0;
        final String _tmpServerData;
        if (_cursor.isNull(_cursorIndexOfServerData)) {
          _tmpServerData = null;
        } else {
          _tmpServerData = _cursor.getString(_cursorIndexOfServerData);
        }
        final Integer _tmpCategory1;
        if (_cursor.isNull(_cursorIndexOfCategory1)) {
          _tmpCategory1 = null;
        } else {
          // A NULL category is returned as null.
          _tmpCategory1 = _cursor.getInt(_cursorIndexOfCategory1);
        }
        // Same positional construction as in the other reads.
        _result = new FormData(_tmpUdid,_tmpSid,_tmpGraphics,_tmpTplId,_tmpTypeId,_tmpSubTypeId,_tmpMile,_tmpAcrossMile,_tmpStartMile,_tmpEndMile,_tmpNote,_tmpDataType,_tmpNumber,_tmpOffset,_tmpLzxDisData,_tmpAngle,_tmpRouteAngle,_tmpArea,_tmpLength,_tmpPrjId,_tmpRouteId,_tmpDrillId,_tmpDesignId,_tmpRelDtId,_tmpMedias,_tmpCreateBy,_tmpCreateUser,_tmpCreateTime,_tmpDeleteFlag,_tmpUrl,_tmpDeleteUrl,_tmpListUrl,_tmpJson,_tmpPrvate,_tmpEnabled,_tmpServerData,_tmpCategory1);
      } else {
        // No row had this sid.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed whether or not a row was found.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all rows matching both typeId and prjId, sorted by mile ascending. Here typeId is
  // bound to placeholder 1 and prjId to 2, the opposite of deleteByTypeId. Rows with NULL mile
  // sort first, and rows with equal mile have no defined order among them.
  @Override
  public List<FormData> getItems(final String typeId, final String prjId) {
    // The SQL order of conditions decides which argument goes to which placeholder: typeId first,
    // prjId second.
    final String _sql = "select * from form_data where typeId = ? and prjId = ? order by mile";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The first parameter, typeId, fills placeholder 1. A null here matches no row, so the list is
    // empty.
    if (typeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeId);
    }
    // The second parameter, prjId, fills placeholder 2.
    _argIndex = 2;
    if (prjId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prjId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUdid = CursorUtil.getColumnIndexOrThrow(_cursor, "udid");
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfGraphics = CursorUtil.getColumnIndexOrThrow(_cursor, "graphics");
      final int _cursorIndexOfTplId = CursorUtil.getColumnIndexOrThrow(_cursor, "tplId");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfSubTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "subTypeId");
      final int _cursorIndexOfMile = CursorUtil.getColumnIndexOrThrow(_cursor, "mile");
      final int _cursorIndexOfAcrossMile = CursorUtil.getColumnIndexOrThrow(_cursor, "acrossMile");
      final int _cursorIndexOfStartMile = CursorUtil.getColumnIndexOrThrow(_cursor, "startMile");
      final int _cursorIndexOfEndMile = CursorUtil.getColumnIndexOrThrow(_cursor, "endMile");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "offset");
      final int _cursorIndexOfLzxDisData = CursorUtil.getColumnIndexOrThrow(_cursor, "lzxDisData");
      final int _cursorIndexOfAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "angle");
      final int _cursorIndexOfRouteAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "routeAngle");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfDrillId = CursorUtil.getColumnIndexOrThrow(_cursor, "drillId");
      final int _cursorIndexOfDesignId = CursorUtil.getColumnIndexOrThrow(_cursor, "designId");
      final int _cursorIndexOfRelDtId = CursorUtil.getColumnIndexOrThrow(_cursor, "relDtId");
      final int _cursorIndexOfMedias = CursorUtil.getColumnIndexOrThrow(_cursor, "medias");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "createUser");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDeleteFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteFlag");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDeleteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteUrl");
      final int _cursorIndexOfListUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "listUrl");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final int _cursorIndexOfPrvate = CursorUtil.getColumnIndexOrThrow(_cursor, "prvate");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "DK");
      final int _cursorIndexOfServerData = CursorUtil.getColumnIndexOrThrow(_cursor, "serverData");
      final int _cursorIndexOfCategory1 = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      // Sized from the cursor's row count. No matches give an empty list.
      final List<FormData> _result = new ArrayList<FormData>(_cursor.getCount());
      // Rows are added in ascending mile order as the cursor delivers them.
      while (_cursor.moveToNext()) {
        final FormData _item;
        final String _tmpUdid;
        if (_cursor.isNull(_cursorIndexOfUdid)) {
          _tmpUdid = null;
        } else {
          _tmpUdid = _cursor.getString(_cursorIndexOfUdid);
        }
        final String _tmpSid;
        if (_cursor.isNull(_cursorIndexOfSid)) {
          _tmpSid = null;
        } else {
          _tmpSid = _cursor.getString(_cursorIndexOfSid);
        }
        final String _tmpGraphics;
        if (_cursor.isNull(_cursorIndexOfGraphics)) {
          _tmpGraphics = null;
        } else {
          _tmpGraphics = _cursor.getString(_cursorIndexOfGraphics);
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
        final String _tmpSubTypeId;
        if (_cursor.isNull(_cursorIndexOfSubTypeId)) {
          _tmpSubTypeId = null;
        } else {
          _tmpSubTypeId = _cursor.getString(_cursorIndexOfSubTypeId);
        }
        final String _tmpMile;
        if (_cursor.isNull(_cursorIndexOfMile)) {
          _tmpMile = null;
        } else {
          _tmpMile = _cursor.getString(_cursorIndexOfMile);
        }
        final String _tmpAcrossMile;
        if (_cursor.isNull(_cursorIndexOfAcrossMile)) {
          _tmpAcrossMile = null;
        } else {
          _tmpAcrossMile = _cursor.getString(_cursorIndexOfAcrossMile);
        }
        final String _tmpStartMile;
        if (_cursor.isNull(_cursorIndexOfStartMile)) {
          _tmpStartMile = null;
        } else {
          _tmpStartMile = _cursor.getString(_cursorIndexOfStartMile);
        }
        final String _tmpEndMile;
        if (_cursor.isNull(_cursorIndexOfEndMile)) {
          _tmpEndMile = null;
        } else {
          _tmpEndMile = _cursor.getString(_cursorIndexOfEndMile);
        }
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final FormDataType _tmpDataType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDataType);
        // Each row's dataType integer is mapped back to an enum value.
        _tmpDataType = __formDataConverters.intToFormDataType(_tmp);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final String _tmpOffset;
        if (_cursor.isNull(_cursorIndexOfOffset)) {
          _tmpOffset = null;
        } else {
          _tmpOffset = _cursor.getString(_cursorIndexOfOffset);
        }
        final LzxDisData _tmpLzxDisData;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLzxDisData)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLzxDisData);
        }
        // lzxDisData is converted for each row.
        _tmpLzxDisData = __formDataConverters.stringToLzxDisData(_tmp_1);
        final String _tmpAngle;
        if (_cursor.isNull(_cursorIndexOfAngle)) {
          _tmpAngle = null;
        } else {
          _tmpAngle = _cursor.getString(_cursorIndexOfAngle);
        }
        final String _tmpRouteAngle;
        if (_cursor.isNull(_cursorIndexOfRouteAngle)) {
          _tmpRouteAngle = null;
        } else {
          _tmpRouteAngle = _cursor.getString(_cursorIndexOfRouteAngle);
        }
        final String _tmpArea;
        if (_cursor.isNull(_cursorIndexOfArea)) {
          _tmpArea = null;
        } else {
          _tmpArea = _cursor.getString(_cursorIndexOfArea);
        }
        final String _tmpLength;
        if (_cursor.isNull(_cursorIndexOfLength)) {
          _tmpLength = null;
        } else {
          _tmpLength = _cursor.getString(_cursorIndexOfLength);
        }
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        final String _tmpRouteId;
        if (_cursor.isNull(_cursorIndexOfRouteId)) {
          _tmpRouteId = null;
        } else {
          _tmpRouteId = _cursor.getString(_cursorIndexOfRouteId);
        }
        final String _tmpDrillId;
        if (_cursor.isNull(_cursorIndexOfDrillId)) {
          _tmpDrillId = null;
        } else {
          _tmpDrillId = _cursor.getString(_cursorIndexOfDrillId);
        }
        final String _tmpDesignId;
        if (_cursor.isNull(_cursorIndexOfDesignId)) {
          _tmpDesignId = null;
        } else {
          _tmpDesignId = _cursor.getString(_cursorIndexOfDesignId);
        }
        final String _tmpRelDtId;
        if (_cursor.isNull(_cursorIndexOfRelDtId)) {
          _tmpRelDtId = null;
        } else {
          _tmpRelDtId = _cursor.getString(_cursorIndexOfRelDtId);
        }
        final List<FormMedia> _tmpMedias;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMedias)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMedias);
        }
        // The media list is rebuilt for each row.
        _tmpMedias = __formDataConverters.stringToObject(_tmp_2);
        final String _tmpCreateBy;
        if (_cursor.isNull(_cursorIndexOfCreateBy)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        }
        final String _tmpCreateUser;
        if (_cursor.isNull(_cursorIndexOfCreateUser)) {
          _tmpCreateUser = null;
        } else {
          _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
        }
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final boolean _tmpDeleteFlag;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeleteFlag);
        // deleteFlag uses the nonzero rule.
        _tmpDeleteFlag = _tmp_3 != 0;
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
        final String _tmpJson;
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _tmpJson = null;
        } else {
          _tmpJson = _cursor.getString(_cursorIndexOfJson);
        }
        final boolean _tmpPrvate;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPrvate);
        _tmpPrvate = _tmp_4 != 0;
        final boolean _tmpEnabled;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfEnabled);
        // The DK value is read for each row.
        _tmpEnabled = _tmp_5 != 0;
        final String _tmpServerData;
        if (_cursor.isNull(_cursorIndexOfServerData)) {
          _tmpServerData = null;
        } else {
          _tmpServerData = _cursor.getString(_cursorIndexOfServerData);
        }
        final Integer _tmpCategory1;
        if (_cursor.isNull(_cursorIndexOfCategory1)) {
          _tmpCategory1 = null;
        } else {
          // category stays nullable for each row.
          _tmpCategory1 = _cursor.getInt(_cursorIndexOfCategory1);
        }
        // Positional construction in column order.
        _item = new FormData(_tmpUdid,_tmpSid,_tmpGraphics,_tmpTplId,_tmpTypeId,_tmpSubTypeId,_tmpMile,_tmpAcrossMile,_tmpStartMile,_tmpEndMile,_tmpNote,_tmpDataType,_tmpNumber,_tmpOffset,_tmpLzxDisData,_tmpAngle,_tmpRouteAngle,_tmpArea,_tmpLength,_tmpPrjId,_tmpRouteId,_tmpDrillId,_tmpDesignId,_tmpRelDtId,_tmpMedias,_tmpCreateBy,_tmpCreateUser,_tmpCreateTime,_tmpDeleteFlag,_tmpUrl,_tmpDeleteUrl,_tmpListUrl,_tmpJson,_tmpPrvate,_tmpEnabled,_tmpServerData,_tmpCategory1);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs even if conversion of a later row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row with this prjId, covering all typeIds, in no defined order because the query
  // has no ORDER BY. It reads the same set of rows that delete(String) would remove.
  @Override
  public List<FormData> getItems(final String prjId) {
    final String _sql = "select * from form_data where prjId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null prjId matches nothing and yields an empty list.
    if (prjId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prjId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUdid = CursorUtil.getColumnIndexOrThrow(_cursor, "udid");
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfGraphics = CursorUtil.getColumnIndexOrThrow(_cursor, "graphics");
      final int _cursorIndexOfTplId = CursorUtil.getColumnIndexOrThrow(_cursor, "tplId");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfSubTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "subTypeId");
      final int _cursorIndexOfMile = CursorUtil.getColumnIndexOrThrow(_cursor, "mile");
      final int _cursorIndexOfAcrossMile = CursorUtil.getColumnIndexOrThrow(_cursor, "acrossMile");
      final int _cursorIndexOfStartMile = CursorUtil.getColumnIndexOrThrow(_cursor, "startMile");
      final int _cursorIndexOfEndMile = CursorUtil.getColumnIndexOrThrow(_cursor, "endMile");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "offset");
      final int _cursorIndexOfLzxDisData = CursorUtil.getColumnIndexOrThrow(_cursor, "lzxDisData");
      final int _cursorIndexOfAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "angle");
      final int _cursorIndexOfRouteAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "routeAngle");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfDrillId = CursorUtil.getColumnIndexOrThrow(_cursor, "drillId");
      final int _cursorIndexOfDesignId = CursorUtil.getColumnIndexOrThrow(_cursor, "designId");
      final int _cursorIndexOfRelDtId = CursorUtil.getColumnIndexOrThrow(_cursor, "relDtId");
      final int _cursorIndexOfMedias = CursorUtil.getColumnIndexOrThrow(_cursor, "medias");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "createUser");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDeleteFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteFlag");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDeleteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteUrl");
      final int _cursorIndexOfListUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "listUrl");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final int _cursorIndexOfPrvate = CursorUtil.getColumnIndexOrThrow(_cursor, "prvate");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "DK");
      final int _cursorIndexOfServerData = CursorUtil.getColumnIndexOrThrow(_cursor, "serverData");
      final int _cursorIndexOfCategory1 = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      // Presized to the match count. An empty list is returned when nothing matches.
      final List<FormData> _result = new ArrayList<FormData>(_cursor.getCount());
      // One FormData is built per matching row.
      while (_cursor.moveToNext()) {
        final FormData _item;
        final String _tmpUdid;
        if (_cursor.isNull(_cursorIndexOfUdid)) {
          _tmpUdid = null;
        } else {
          _tmpUdid = _cursor.getString(_cursorIndexOfUdid);
        }
        final String _tmpSid;
        if (_cursor.isNull(_cursorIndexOfSid)) {
          _tmpSid = null;
        } else {
          _tmpSid = _cursor.getString(_cursorIndexOfSid);
        }
        final String _tmpGraphics;
        if (_cursor.isNull(_cursorIndexOfGraphics)) {
          _tmpGraphics = null;
        } else {
          _tmpGraphics = _cursor.getString(_cursorIndexOfGraphics);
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
        final String _tmpSubTypeId;
        if (_cursor.isNull(_cursorIndexOfSubTypeId)) {
          _tmpSubTypeId = null;
        } else {
          _tmpSubTypeId = _cursor.getString(_cursorIndexOfSubTypeId);
        }
        final String _tmpMile;
        if (_cursor.isNull(_cursorIndexOfMile)) {
          _tmpMile = null;
        } else {
          _tmpMile = _cursor.getString(_cursorIndexOfMile);
        }
        final String _tmpAcrossMile;
        if (_cursor.isNull(_cursorIndexOfAcrossMile)) {
          _tmpAcrossMile = null;
        } else {
          _tmpAcrossMile = _cursor.getString(_cursorIndexOfAcrossMile);
        }
        final String _tmpStartMile;
        if (_cursor.isNull(_cursorIndexOfStartMile)) {
          _tmpStartMile = null;
        } else {
          _tmpStartMile = _cursor.getString(_cursorIndexOfStartMile);
        }
        final String _tmpEndMile;
        if (_cursor.isNull(_cursorIndexOfEndMile)) {
          _tmpEndMile = null;
        } else {
          _tmpEndMile = _cursor.getString(_cursorIndexOfEndMile);
        }
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final FormDataType _tmpDataType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDataType);
        // dataType is converted per row.
        _tmpDataType = __formDataConverters.intToFormDataType(_tmp);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final String _tmpOffset;
        if (_cursor.isNull(_cursorIndexOfOffset)) {
          _tmpOffset = null;
        } else {
          _tmpOffset = _cursor.getString(_cursorIndexOfOffset);
        }
        final LzxDisData _tmpLzxDisData;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLzxDisData)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLzxDisData);
        }
        // lzxDisData is converted per row.
        _tmpLzxDisData = __formDataConverters.stringToLzxDisData(_tmp_1);
        final String _tmpAngle;
        if (_cursor.isNull(_cursorIndexOfAngle)) {
          _tmpAngle = null;
        } else {
          _tmpAngle = _cursor.getString(_cursorIndexOfAngle);
        }
        final String _tmpRouteAngle;
        if (_cursor.isNull(_cursorIndexOfRouteAngle)) {
          _tmpRouteAngle = null;
        } else {
          _tmpRouteAngle = _cursor.getString(_cursorIndexOfRouteAngle);
        }
        final String _tmpArea;
        if (_cursor.isNull(_cursorIndexOfArea)) {
          _tmpArea = null;
        } else {
          _tmpArea = _cursor.getString(_cursorIndexOfArea);
        }
        final String _tmpLength;
        if (_cursor.isNull(_cursorIndexOfLength)) {
          _tmpLength = null;
        } else {
          _tmpLength = _cursor.getString(_cursorIndexOfLength);
        }
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        final String _tmpRouteId;
        if (_cursor.isNull(_cursorIndexOfRouteId)) {
          _tmpRouteId = null;
        } else {
          _tmpRouteId = _cursor.getString(_cursorIndexOfRouteId);
        }
        final String _tmpDrillId;
        if (_cursor.isNull(_cursorIndexOfDrillId)) {
          _tmpDrillId = null;
        } else {
          _tmpDrillId = _cursor.getString(_cursorIndexOfDrillId);
        }
        final String _tmpDesignId;
        if (_cursor.isNull(_cursorIndexOfDesignId)) {
          _tmpDesignId = null;
        } else {
          _tmpDesignId = _cursor.getString(_cursorIndexOfDesignId);
        }
        final String _tmpRelDtId;
        if (_cursor.isNull(_cursorIndexOfRelDtId)) {
          _tmpRelDtId = null;
        } else {
          _tmpRelDtId = _cursor.getString(_cursorIndexOfRelDtId);
        }
        final List<FormMedia> _tmpMedias;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMedias)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMedias);
        }
        // medias is converted per row.
        _tmpMedias = __formDataConverters.stringToObject(_tmp_2);
        final String _tmpCreateBy;
        if (_cursor.isNull(_cursorIndexOfCreateBy)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        }
        final String _tmpCreateUser;
        if (_cursor.isNull(_cursorIndexOfCreateUser)) {
          _tmpCreateUser = null;
        } else {
          _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
        }
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final boolean _tmpDeleteFlag;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeleteFlag);
        // deleteFlag is true for any nonzero value.
        _tmpDeleteFlag = _tmp_3 != 0;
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
        final String _tmpJson;
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _tmpJson = null;
        } else {
          _tmpJson = _cursor.getString(_cursorIndexOfJson);
        }
        final boolean _tmpPrvate;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPrvate);
        _tmpPrvate = _tmp_4 != 0;
        final boolean _tmpEnabled;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfEnabled);
        // The DK value is read for each row.
        _tmpEnabled = _tmp_5 != 0;
        final String _tmpServerData;
        if (_cursor.isNull(_cursorIndexOfServerData)) {
          _tmpServerData = null;
        } else {
          _tmpServerData = _cursor.getString(_cursorIndexOfServerData);
        }
        final Integer _tmpCategory1;
        if (_cursor.isNull(_cursorIndexOfCategory1)) {
          _tmpCategory1 = null;
        } else {
          // A NULL category gives null.
          _tmpCategory1 = _cursor.getInt(_cursorIndexOfCategory1);
        }
        // Arguments are in table column order.
        _item = new FormData(_tmpUdid,_tmpSid,_tmpGraphics,_tmpTplId,_tmpTypeId,_tmpSubTypeId,_tmpMile,_tmpAcrossMile,_tmpStartMile,_tmpEndMile,_tmpNote,_tmpDataType,_tmpNumber,_tmpOffset,_tmpLzxDisData,_tmpAngle,_tmpRouteAngle,_tmpArea,_tmpLength,_tmpPrjId,_tmpRouteId,_tmpDrillId,_tmpDesignId,_tmpRelDtId,_tmpMedias,_tmpCreateBy,_tmpCreateUser,_tmpCreateTime,_tmpDeleteFlag,_tmpUrl,_tmpDeleteUrl,_tmpListUrl,_tmpJson,_tmpPrvate,_tmpEnabled,_tmpServerData,_tmpCategory1);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in every outcome.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows with this prjId whose DK column equals the given flag, in no defined order.
  // Rows written through this class store DK as 1 or 0, so passing true selects the rows saved
  // with getDK true.
  @Override
  public List<FormData> getItems(final String prjId, final boolean isEnabled) {
    final String _sql = "select * from form_data where prjId = ? and DK = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (prjId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prjId);
    }
    _argIndex = 2;
    // The boolean is bound as 1 or 0, the same encoding the insert and update binds use for DK.
    final int _tmp = isEnabled ? 1 : 0;
    // The flag fills placeholder 2, after prjId.
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUdid = CursorUtil.getColumnIndexOrThrow(_cursor, "udid");
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfGraphics = CursorUtil.getColumnIndexOrThrow(_cursor, "graphics");
      final int _cursorIndexOfTplId = CursorUtil.getColumnIndexOrThrow(_cursor, "tplId");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfSubTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "subTypeId");
      final int _cursorIndexOfMile = CursorUtil.getColumnIndexOrThrow(_cursor, "mile");
      final int _cursorIndexOfAcrossMile = CursorUtil.getColumnIndexOrThrow(_cursor, "acrossMile");
      final int _cursorIndexOfStartMile = CursorUtil.getColumnIndexOrThrow(_cursor, "startMile");
      final int _cursorIndexOfEndMile = CursorUtil.getColumnIndexOrThrow(_cursor, "endMile");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "offset");
      final int _cursorIndexOfLzxDisData = CursorUtil.getColumnIndexOrThrow(_cursor, "lzxDisData");
      final int _cursorIndexOfAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "angle");
      final int _cursorIndexOfRouteAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "routeAngle");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfDrillId = CursorUtil.getColumnIndexOrThrow(_cursor, "drillId");
      final int _cursorIndexOfDesignId = CursorUtil.getColumnIndexOrThrow(_cursor, "designId");
      final int _cursorIndexOfRelDtId = CursorUtil.getColumnIndexOrThrow(_cursor, "relDtId");
      final int _cursorIndexOfMedias = CursorUtil.getColumnIndexOrThrow(_cursor, "medias");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "createUser");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDeleteFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteFlag");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDeleteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteUrl");
      final int _cursorIndexOfListUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "listUrl");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final int _cursorIndexOfPrvate = CursorUtil.getColumnIndexOrThrow(_cursor, "prvate");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "DK");
      final int _cursorIndexOfServerData = CursorUtil.getColumnIndexOrThrow(_cursor, "serverData");
      final int _cursorIndexOfCategory1 = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      // Presized from the cursor's row count.
      final List<FormData> _result = new ArrayList<FormData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FormData _item;
        final String _tmpUdid;
        if (_cursor.isNull(_cursorIndexOfUdid)) {
          _tmpUdid = null;
        } else {
          _tmpUdid = _cursor.getString(_cursorIndexOfUdid);
        }
        final String _tmpSid;
        if (_cursor.isNull(_cursorIndexOfSid)) {
          _tmpSid = null;
        } else {
          _tmpSid = _cursor.getString(_cursorIndexOfSid);
        }
        final String _tmpGraphics;
        if (_cursor.isNull(_cursorIndexOfGraphics)) {
          _tmpGraphics = null;
        } else {
          _tmpGraphics = _cursor.getString(_cursorIndexOfGraphics);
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
        final String _tmpSubTypeId;
        if (_cursor.isNull(_cursorIndexOfSubTypeId)) {
          _tmpSubTypeId = null;
        } else {
          _tmpSubTypeId = _cursor.getString(_cursorIndexOfSubTypeId);
        }
        final String _tmpMile;
        if (_cursor.isNull(_cursorIndexOfMile)) {
          _tmpMile = null;
        } else {
          _tmpMile = _cursor.getString(_cursorIndexOfMile);
        }
        final String _tmpAcrossMile;
        if (_cursor.isNull(_cursorIndexOfAcrossMile)) {
          _tmpAcrossMile = null;
        } else {
          _tmpAcrossMile = _cursor.getString(_cursorIndexOfAcrossMile);
        }
        final String _tmpStartMile;
        if (_cursor.isNull(_cursorIndexOfStartMile)) {
          _tmpStartMile = null;
        } else {
          _tmpStartMile = _cursor.getString(_cursorIndexOfStartMile);
        }
        final String _tmpEndMile;
        if (_cursor.isNull(_cursorIndexOfEndMile)) {
          _tmpEndMile = null;
        } else {
          _tmpEndMile = _cursor.getString(_cursorIndexOfEndMile);
        }
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final FormDataType _tmpDataType;
        // The temporary numbering is shifted by one in this method because _tmp already holds the
        // bound flag, so dataType is read into _tmp_1.
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDataType);
        // dataType is mapped back to FormDataType.
        _tmpDataType = __formDataConverters.intToFormDataType(_tmp_1);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final String _tmpOffset;
        if (_cursor.isNull(_cursorIndexOfOffset)) {
          _tmpOffset = null;
        } else {
          _tmpOffset = _cursor.getString(_cursorIndexOfOffset);
        }
        final LzxDisData _tmpLzxDisData;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLzxDisData)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLzxDisData);
        }
        // lzxDisData is converted from its stored text.
        _tmpLzxDisData = __formDataConverters.stringToLzxDisData(_tmp_2);
        final String _tmpAngle;
        if (_cursor.isNull(_cursorIndexOfAngle)) {
          _tmpAngle = null;
        } else {
          _tmpAngle = _cursor.getString(_cursorIndexOfAngle);
        }
        final String _tmpRouteAngle;
        if (_cursor.isNull(_cursorIndexOfRouteAngle)) {
          _tmpRouteAngle = null;
        } else {
          _tmpRouteAngle = _cursor.getString(_cursorIndexOfRouteAngle);
        }
        final String _tmpArea;
        if (_cursor.isNull(_cursorIndexOfArea)) {
          _tmpArea = null;
        } else {
          _tmpArea = _cursor.getString(_cursorIndexOfArea);
        }
        final String _tmpLength;
        if (_cursor.isNull(_cursorIndexOfLength)) {
          _tmpLength = null;
        } else {
          _tmpLength = _cursor.getString(_cursorIndexOfLength);
        }
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        final String _tmpRouteId;
        if (_cursor.isNull(_cursorIndexOfRouteId)) {
          _tmpRouteId = null;
        } else {
          _tmpRouteId = _cursor.getString(_cursorIndexOfRouteId);
        }
        final String _tmpDrillId;
        if (_cursor.isNull(_cursorIndexOfDrillId)) {
          _tmpDrillId = null;
        } else {
          _tmpDrillId = _cursor.getString(_cursorIndexOfDrillId);
        }
        final String _tmpDesignId;
        if (_cursor.isNull(_cursorIndexOfDesignId)) {
          _tmpDesignId = null;
        } else {
          _tmpDesignId = _cursor.getString(_cursorIndexOfDesignId);
        }
        final String _tmpRelDtId;
        if (_cursor.isNull(_cursorIndexOfRelDtId)) {
          _tmpRelDtId = null;
        } else {
          _tmpRelDtId = _cursor.getString(_cursorIndexOfRelDtId);
        }
        final List<FormMedia> _tmpMedias;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMedias)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfMedias);
        }
        // The media list is rebuilt from its string.
        _tmpMedias = __formDataConverters.stringToObject(_tmp_3);
        final String _tmpCreateBy;
        if (_cursor.isNull(_cursorIndexOfCreateBy)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        }
        final String _tmpCreateUser;
        if (_cursor.isNull(_cursorIndexOfCreateUser)) {
          _tmpCreateUser = null;
        } else {
          _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
        }
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final boolean _tmpDeleteFlag;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDeleteFlag);
        // deleteFlag is read with the nonzero rule.
        _tmpDeleteFlag = _tmp_4 != 0;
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
        final String _tmpJson;
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _tmpJson = null;
        } else {
          _tmpJson = _cursor.getString(_cursorIndexOfJson);
        }
        final boolean _tmpPrvate;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfPrvate);
        _tmpPrvate = _tmp_5 != 0;
        final boolean _tmpEnabled;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfEnabled);
        // Every row here matched the DK flag, so this value equals the isEnabled argument for each
        // returned item.
        _tmpEnabled = _tmp_6 != 0;
        final String _tmpServerData;
        if (_cursor.isNull(_cursorIndexOfServerData)) {
          _tmpServerData = null;
        } else {
          _tmpServerData = _cursor.getString(_cursorIndexOfServerData);
        }
        final Integer _tmpCategory1;
        if (_cursor.isNull(_cursorIndexOfCategory1)) {
          _tmpCategory1 = null;
        } else {
          // A NULL category gives null.
          _tmpCategory1 = _cursor.getInt(_cursorIndexOfCategory1);
        }
        // Built in column order.
        _item = new FormData(_tmpUdid,_tmpSid,_tmpGraphics,_tmpTplId,_tmpTypeId,_tmpSubTypeId,_tmpMile,_tmpAcrossMile,_tmpStartMile,_tmpEndMile,_tmpNote,_tmpDataType,_tmpNumber,_tmpOffset,_tmpLzxDisData,_tmpAngle,_tmpRouteAngle,_tmpArea,_tmpLength,_tmpPrjId,_tmpRouteId,_tmpDrillId,_tmpDesignId,_tmpRelDtId,_tmpMedias,_tmpCreateBy,_tmpCreateUser,_tmpCreateTime,_tmpDeleteFlag,_tmpUrl,_tmpDeleteUrl,_tmpListUrl,_tmpJson,_tmpPrvate,_tmpEnabled,_tmpServerData,_tmpCategory1);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether or not any row matched.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row with this designId as a list, despite the singular method name, in no
  // defined order. These are the rows deleteByDesignId would remove.
  @Override
  public List<FormData> getItemBy(final String designId) {
    final String _sql = "select * from form_data where designId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null designId matches no row and gives an empty list.
    if (designId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, designId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUdid = CursorUtil.getColumnIndexOrThrow(_cursor, "udid");
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfGraphics = CursorUtil.getColumnIndexOrThrow(_cursor, "graphics");
      final int _cursorIndexOfTplId = CursorUtil.getColumnIndexOrThrow(_cursor, "tplId");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfSubTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "subTypeId");
      final int _cursorIndexOfMile = CursorUtil.getColumnIndexOrThrow(_cursor, "mile");
      final int _cursorIndexOfAcrossMile = CursorUtil.getColumnIndexOrThrow(_cursor, "acrossMile");
      final int _cursorIndexOfStartMile = CursorUtil.getColumnIndexOrThrow(_cursor, "startMile");
      final int _cursorIndexOfEndMile = CursorUtil.getColumnIndexOrThrow(_cursor, "endMile");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "offset");
      final int _cursorIndexOfLzxDisData = CursorUtil.getColumnIndexOrThrow(_cursor, "lzxDisData");
      final int _cursorIndexOfAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "angle");
      final int _cursorIndexOfRouteAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "routeAngle");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfPrjId = CursorUtil.getColumnIndexOrThrow(_cursor, "prjId");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfDrillId = CursorUtil.getColumnIndexOrThrow(_cursor, "drillId");
      final int _cursorIndexOfDesignId = CursorUtil.getColumnIndexOrThrow(_cursor, "designId");
      final int _cursorIndexOfRelDtId = CursorUtil.getColumnIndexOrThrow(_cursor, "relDtId");
      final int _cursorIndexOfMedias = CursorUtil.getColumnIndexOrThrow(_cursor, "medias");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "createUser");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDeleteFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteFlag");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDeleteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteUrl");
      final int _cursorIndexOfListUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "listUrl");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final int _cursorIndexOfPrvate = CursorUtil.getColumnIndexOrThrow(_cursor, "prvate");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "DK");
      final int _cursorIndexOfServerData = CursorUtil.getColumnIndexOrThrow(_cursor, "serverData");
      final int _cursorIndexOfCategory1 = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      // Sized from the row count. No match gives an empty list, not null.
      final List<FormData> _result = new ArrayList<FormData>(_cursor.getCount());
      // One FormData per matching row.
      while (_cursor.moveToNext()) {
        final FormData _item;
        final String _tmpUdid;
        if (_cursor.isNull(_cursorIndexOfUdid)) {
          _tmpUdid = null;
        } else {
          _tmpUdid = _cursor.getString(_cursorIndexOfUdid);
        }
        final String _tmpSid;
        if (_cursor.isNull(_cursorIndexOfSid)) {
          _tmpSid = null;
        } else {
          _tmpSid = _cursor.getString(_cursorIndexOfSid);
        }
        final String _tmpGraphics;
        if (_cursor.isNull(_cursorIndexOfGraphics)) {
          _tmpGraphics = null;
        } else {
          _tmpGraphics = _cursor.getString(_cursorIndexOfGraphics);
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
        final String _tmpSubTypeId;
        if (_cursor.isNull(_cursorIndexOfSubTypeId)) {
          _tmpSubTypeId = null;
        } else {
          _tmpSubTypeId = _cursor.getString(_cursorIndexOfSubTypeId);
        }
        final String _tmpMile;
        if (_cursor.isNull(_cursorIndexOfMile)) {
          _tmpMile = null;
        } else {
          _tmpMile = _cursor.getString(_cursorIndexOfMile);
        }
        final String _tmpAcrossMile;
        if (_cursor.isNull(_cursorIndexOfAcrossMile)) {
          _tmpAcrossMile = null;
        } else {
          _tmpAcrossMile = _cursor.getString(_cursorIndexOfAcrossMile);
        }
        final String _tmpStartMile;
        if (_cursor.isNull(_cursorIndexOfStartMile)) {
          _tmpStartMile = null;
        } else {
          _tmpStartMile = _cursor.getString(_cursorIndexOfStartMile);
        }
        final String _tmpEndMile;
        if (_cursor.isNull(_cursorIndexOfEndMile)) {
          _tmpEndMile = null;
        } else {
          _tmpEndMile = _cursor.getString(_cursorIndexOfEndMile);
        }
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final FormDataType _tmpDataType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDataType);
        // dataType is converted per row.
        _tmpDataType = __formDataConverters.intToFormDataType(_tmp);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final String _tmpOffset;
        if (_cursor.isNull(_cursorIndexOfOffset)) {
          _tmpOffset = null;
        } else {
          _tmpOffset = _cursor.getString(_cursorIndexOfOffset);
        }
        final LzxDisData _tmpLzxDisData;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLzxDisData)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLzxDisData);
        }
        // lzxDisData is converted per row.
        _tmpLzxDisData = __formDataConverters.stringToLzxDisData(_tmp_1);
        final String _tmpAngle;
        if (_cursor.isNull(_cursorIndexOfAngle)) {
          _tmpAngle = null;
        } else {
          _tmpAngle = _cursor.getString(_cursorIndexOfAngle);
        }
        final String _tmpRouteAngle;
        if (_cursor.isNull(_cursorIndexOfRouteAngle)) {
          _tmpRouteAngle = null;
        } else {
          _tmpRouteAngle = _cursor.getString(_cursorIndexOfRouteAngle);
        }
        final String _tmpArea;
        if (_cursor.isNull(_cursorIndexOfArea)) {
          _tmpArea = null;
        } else {
          _tmpArea = _cursor.getString(_cursorIndexOfArea);
        }
        final String _tmpLength;
        if (_cursor.isNull(_cursorIndexOfLength)) {
          _tmpLength = null;
        } else {
          _tmpLength = _cursor.getString(_cursorIndexOfLength);
        }
        final String _tmpPrjId;
        if (_cursor.isNull(_cursorIndexOfPrjId)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(_cursorIndexOfPrjId);
        }
        final String _tmpRouteId;
        if (_cursor.isNull(_cursorIndexOfRouteId)) {
          _tmpRouteId = null;
        } else {
          _tmpRouteId = _cursor.getString(_cursorIndexOfRouteId);
        }
        final String _tmpDrillId;
        if (_cursor.isNull(_cursorIndexOfDrillId)) {
          _tmpDrillId = null;
        } else {
          _tmpDrillId = _cursor.getString(_cursorIndexOfDrillId);
        }
        final String _tmpDesignId;
        if (_cursor.isNull(_cursorIndexOfDesignId)) {
          _tmpDesignId = null;
        } else {
          _tmpDesignId = _cursor.getString(_cursorIndexOfDesignId);
        }
        final String _tmpRelDtId;
        if (_cursor.isNull(_cursorIndexOfRelDtId)) {
          _tmpRelDtId = null;
        } else {
          _tmpRelDtId = _cursor.getString(_cursorIndexOfRelDtId);
        }
        final List<FormMedia> _tmpMedias;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMedias)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMedias);
        }
        // medias is converted per row.
        _tmpMedias = __formDataConverters.stringToObject(_tmp_2);
        final String _tmpCreateBy;
        if (_cursor.isNull(_cursorIndexOfCreateBy)) {
          _tmpCreateBy = null;
        } else {
          _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        }
        final String _tmpCreateUser;
        if (_cursor.isNull(_cursorIndexOfCreateUser)) {
          _tmpCreateUser = null;
        } else {
          _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
        }
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final boolean _tmpDeleteFlag;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeleteFlag);
        // deleteFlag is true for any nonzero value.
        _tmpDeleteFlag = _tmp_3 != 0;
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
        final String _tmpJson;
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _tmpJson = null;
        } else {
          _tmpJson = _cursor.getString(_cursorIndexOfJson);
        }
        final boolean _tmpPrvate;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPrvate);
        _tmpPrvate = _tmp_4 != 0;
        final boolean _tmpEnabled;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfEnabled);
        // The DK value is read per row.
        _tmpEnabled = _tmp_5 != 0;
        final String _tmpServerData;
        if (_cursor.isNull(_cursorIndexOfServerData)) {
          _tmpServerData = null;
        } else {
          _tmpServerData = _cursor.getString(_cursorIndexOfServerData);
        }
        final Integer _tmpCategory1;
        if (_cursor.isNull(_cursorIndexOfCategory1)) {
          _tmpCategory1 = null;
        } else {
          // A NULL category stays null.
          _tmpCategory1 = _cursor.getInt(_cursorIndexOfCategory1);
        }
        // Positional construction in column order.
        _item = new FormData(_tmpUdid,_tmpSid,_tmpGraphics,_tmpTplId,_tmpTypeId,_tmpSubTypeId,_tmpMile,_tmpAcrossMile,_tmpStartMile,_tmpEndMile,_tmpNote,_tmpDataType,_tmpNumber,_tmpOffset,_tmpLzxDisData,_tmpAngle,_tmpRouteAngle,_tmpArea,_tmpLength,_tmpPrjId,_tmpRouteId,_tmpDrillId,_tmpDesignId,_tmpRelDtId,_tmpMedias,_tmpCreateBy,_tmpCreateUser,_tmpCreateTime,_tmpDeleteFlag,_tmpUrl,_tmpDeleteUrl,_tmpListUrl,_tmpJson,_tmpPrvate,_tmpEnabled,_tmpServerData,_tmpCategory1);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that this DAO needs no converter classes from the database. The only converter it uses
  // is the FormDataConverters instance it creates in its own field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
