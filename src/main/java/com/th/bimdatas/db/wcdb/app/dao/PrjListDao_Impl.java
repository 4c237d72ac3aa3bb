/*
 * Stores, replaces, updates, deletes and reads project list rows in the prj_list_item table
 * through one RoomDatabase. The constructor builds three write adapters: insert-or-replace, delete
 * by id, and update by id. Each adapter pairs a fixed SQL string with a bind method that fills
 * positional parameters from a PrjListItem in the same column order as the SQL. Each write method
 * wraps its adapter call in begin, mark successful and end, so a thrown exception rolls the change
 * back. Each read method acquires a pooled query, binds its arguments, maps cursor columns back by
 * name, then closes the cursor and releases the query in a finally block. The areas list goes
 * through PrjItemConverter both ways, and addTime is set on each item after construction.
 */
package com.th.bimdatas.db.wcdb.app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.th.bimdatas.db.wcdb.app.entity.PrjItemArea;
import com.th.bimdatas.db.wcdb.app.entity.PrjItemConverter;
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Concrete PrjListDao tied to a single RoomDatabase. All adapters, queries and transactions in
 * this class act on that one database, and startTransaction wraps the parent's version in a
 * database transaction.
 */
public final class PrjListDao_Impl extends PrjListDao {
    /**
     * The database every method runs on. It supplies the transactions that group writes and the
     * connection that the adapters and queries execute against.
     */
    private final RoomDatabase __db;
    /**
     * Deletes rows by id only. The single-item delete uses it through handle, and the list delete
     * uses it through handleMultiple, which binds and runs the statement once per element.
     */
    private final EntityDeletionOrUpdateAdapter<PrjListItem> __deletionAdapterOfPrjListItem;
    /**
     * Holds the INSERT OR REPLACE statement. insert, inserts, insertsInTransaction and addItem all
     * share it, so any change to its SQL or bind order affects all four methods.
     */
    private final EntityInsertionAdapter<PrjListItem> __insertionAdapterOfPrjListItem;
    /**
     * Holds the UPDATE statement. It binds the item's id twice: once as the new value of the id
     * column and once as the WHERE key.
     */
    private final EntityDeletionOrUpdateAdapter<PrjListItem> __updateAdapterOfPrjListItem;
    /**
     * A single converter instance serves both directions. converterAreas turns the areas list into
     * a string in both bind methods, and revertAreas rebuilds the list in all three readers.
     * Whatever format converterAreas writes must therefore be one that revertAreas can read back.
     */
    private final PrjItemConverter __prjItemConverter = new PrjItemConverter();

    /**
     * Builds each write adapter once per DAO instance. Every later write goes through these three
     * objects rather than building SQL on each call.
     */
    public PrjListDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfPrjListItem = new EntityInsertionAdapter<PrjListItem>(database) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a new row that breaks a uniqueness constraint causes SQLite to
                // delete the conflicting row and insert this one. Inserting an item whose key
                // already exists therefore overwrites the whole stored row instead of throwing.
                // The statement lists 28 columns and 28 placeholders, and position n in the column
                // list is parameter n in bind below.
                return "INSERT OR REPLACE INTO `prj_list_item` (`id`,`prjName`,`prjRealName`,`permission`,`uintInCharge`,`investigationUnit`,`prjInCharge`,`prjNo`,`prjStageId`,`oldPrjStageId`,`orgId`,`createBy`,`createTime`,`startTime`,`endTime`,`note`,`projectionParameters`,`realProjectionParams`,`updateBy`,`updateTime`,`editUsers`,`tplId`,`province`,`city`,`kind`,`areas`,`owner`,`addTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills parameters 1 to 28 in exactly the column order of the INSERT. Adding, removing
            // or reordering a column means changing this SQL, this bind, the update adapter and
            // all three readers together, or values land in the wrong columns.
            @Override
            public void bind(SupportSQLiteStatement statement, PrjListItem value) {
                // Each nullable property is checked first, so a missing value is stored as SQL
                // NULL rather than as text.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getPrjName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getPrjName());
                }
                if (value.getPrjRealName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getPrjRealName());
                }
                if (value.getPermission() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getPermission());
                }
                if (value.getUintInCharge() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getUintInCharge());
                }
                if (value.getInvestigationUnit() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getInvestigationUnit());
                }
                if (value.getPrjInCharge() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getPrjInCharge());
                }
                if (value.getPrjNo() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getPrjNo());
                }
                if (value.getPrjStageId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getPrjStageId());
                }
                if (value.getOldPrjStageId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getOldPrjStageId());
                }
                if (value.getOrgId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getOrgId());
                }
                if (value.getCreateBy() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getCreateBy());
                }
                if (value.getCreateTime() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getCreateTime());
                }
                if (value.getStartTime() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getStartTime());
                }
                if (value.getEndTime() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getEndTime());
                }
                if (value.getNote() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getNote());
                }
                if (value.getProjectionParameters() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getProjectionParameters());
                }
                if (value.getRealProjectionParams() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, value.getRealProjectionParams());
                }
                if (value.getUpdateBy() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.getUpdateBy());
                }
                if (value.getUpdateTime() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, value.getUpdateTime());
                }
                if (value.getEditUsers() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, value.getEditUsers());
                }
                if (value.getTplId() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, value.getTplId());
                }
                if (value.getProvince() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, value.getProvince());
                }
                if (value.getCity() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, value.getCity());
                }
                // kind is stored as an INTEGER through bindLong on its int value. For example,
                // kind 3 binds 3L at parameter 25, while a null kind stores NULL. The readers
                // check isNull to tell NULL apart from a stored 0.
                if (value.getKind() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, value.getKind().intValue());
                }
                // The whole areas list becomes a single string in one column. Whatever the
                // converter returns, a null result is written as NULL at parameter 26, and the
                // readers then hand that NULL back to revertAreas as a null string.
                String convert = PrjListDao_Impl.this.__prjItemConverter.converterAreas(value.getAreas());
                if (convert == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, convert);
                }
                if (value.getOwner() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, value.getOwner());
                }
                // addTime is stored as a long at parameter 28. It is also the sort key used by
                // getItemsByOwner and getItems.
                if (value.getAddTime() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindLong(28, value.getAddTime().longValue());
                }
            }
        };
        // The DELETE needs only the key, so this bind sets just parameter 1 and ignores every
        // other property of the item. Two items with the same id and different fields delete the
        // same row.
        this.__deletionAdapterOfPrjListItem = new EntityDeletionOrUpdateAdapter<PrjListItem>(database) {
            @Override
            public String createQuery() {
                // If the id is null, the bind below supplies NULL, and `id = NULL` is never true
                // in SQL. The statement then removes nothing and raises no error.
                return "DELETE FROM `prj_list_item` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PrjListItem value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
            }
        };
        // The update adapter reuses the same 28-value mapping as the insertion adapter, then adds
        // the key once more for the WHERE clause.
        this.__updateAdapterOfPrjListItem = new EntityDeletionOrUpdateAdapter<PrjListItem>(database) {
            @Override
            public String createQuery() {
                // OR ABORT means a constraint violation undoes this statement and raises an
                // exception. Because the calling update method has not yet reached
                // setTransactionSuccessful, the surrounding transaction is rolled back as well. If
                // no row has this id, nothing changes and no row is inserted, unlike the insertion
                // adapter.
                return "UPDATE OR ABORT `prj_list_item` SET `id` = ?,`prjName` = ?,`prjRealName` = ?,`permission` = ?,`uintInCharge` = ?,`investigationUnit` = ?,`prjInCharge` = ?,`prjNo` = ?,`prjStageId` = ?,`oldPrjStageId` = ?,`orgId` = ?,`createBy` = ?,`createTime` = ?,`startTime` = ?,`endTime` = ?,`note` = ?,`projectionParameters` = ?,`realProjectionParams` = ?,`updateBy` = ?,`updateTime` = ?,`editUsers` = ?,`tplId` = ?,`province` = ?,`city` = ?,`kind` = ?,`areas` = ?,`owner` = ?,`addTime` = ? WHERE `id` = ?";
            }

            // Binds parameters 1 to 28 exactly as the insertion bind does, then binds id again as
            // parameter 29. For example, an item with id "p1" binds "p1" at 1 and at 29, so the
            // statement sets id to its current value on the row "p1" only. An update through this
            // adapter therefore cannot rename an item's id.
            @Override
            public void bind(SupportSQLiteStatement statement, PrjListItem value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getPrjName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getPrjName());
                }
                if (value.getPrjRealName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getPrjRealName());
                }
                if (value.getPermission() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getPermission());
                }
                if (value.getUintInCharge() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getUintInCharge());
                }
                if (value.getInvestigationUnit() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getInvestigationUnit());
                }
                if (value.getPrjInCharge() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getPrjInCharge());
                }
                if (value.getPrjNo() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getPrjNo());
                }
                if (value.getPrjStageId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getPrjStageId());
                }
                if (value.getOldPrjStageId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getOldPrjStageId());
                }
                if (value.getOrgId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getOrgId());
                }
                if (value.getCreateBy() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getCreateBy());
                }
                if (value.getCreateTime() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getCreateTime());
                }
                if (value.getStartTime() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getStartTime());
                }
                if (value.getEndTime() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getEndTime());
                }
                if (value.getNote() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getNote());
                }
                if (value.getProjectionParameters() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getProjectionParameters());
                }
                if (value.getRealProjectionParams() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, value.getRealProjectionParams());
                }
                if (value.getUpdateBy() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.getUpdateBy());
                }
                if (value.getUpdateTime() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, value.getUpdateTime());
                }
                if (value.getEditUsers() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, value.getEditUsers());
                }
                if (value.getTplId() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, value.getTplId());
                }
                if (value.getProvince() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, value.getProvince());
                }
                if (value.getCity() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, value.getCity());
                }
                if (value.getKind() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, value.getKind().intValue());
                }
                // The converter runs on every update, even if areas did not change, because all 28
                // columns are rewritten each time.
                String convert = PrjListDao_Impl.this.__prjItemConverter.converterAreas(value.getAreas());
                if (convert == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, convert);
                }
                if (value.getOwner() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, value.getOwner());
                }
                if (value.getAddTime() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindLong(28, value.getAddTime().longValue());
                }
                // Parameter 29 is the WHERE `id` = ? clause
                if (value.getId() == null) {
                    // A null id makes the WHERE clause compare with NULL, which matches no row, so
                    // updating an item with no id changes nothing.
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, value.getId());
                }
            }
        };
    }

    /**
     * Inserts or replaces one item. The guard call first checks that this blocking call is not
     * made from inside a suspending, coroutine-based Room transaction, before any transaction is
     * opened.
     */
    @Override
    public void insert(final PrjListItem entity) {
        this.__db.assertNotSuspendingTransaction();
        // endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached. If insert throws, the success mark is skipped, the write is rolled back, and
        // the exception still reaches the caller.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfPrjListItem.insert(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Writes every item in one transaction. If the third of five items fails, the first two are
     * rolled back too, so the table never holds a partial batch. An empty list opens and commits a
     * transaction that writes nothing.
     */
    @Override
    public void inserts(final List<? extends PrjListItem> items) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfPrjListItem.insert(items);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Has the same body as inserts: the same adapter call inside the same single transaction.
     * Nothing distinguishes the two methods at this level.
     */
    @Override
    public void insertsInTransaction(final List<? extends PrjListItem> items) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfPrjListItem.insert(items);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Follows the same path as insert for one item, including replace-on-conflict, so adding an
     * item whose key already exists overwrites the stored row.
     */
    @Override
    public void addItem(final PrjListItem item) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfPrjListItem.insert(item);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * handle binds the item's id and runs the DELETE once. An item with no matching row affects
     * zero rows and throws nothing.
     */
    @Override
    public void delete(final PrjListItem entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfPrjListItem.handle(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * handleMultiple runs the DELETE once per element, and all the deletions share one
     * transaction. A failure partway through undoes the deletions already made in this call.
     */
    @Override
    public void deletes(final List<? extends PrjListItem> items) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfPrjListItem.handleMultiple(items);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Runs the UPDATE OR ABORT once for this item. Nothing is returned, so a caller cannot tell
     * from this method whether any row matched the id.
     */
    @Override
    public void update(final PrjListItem item) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfPrjListItem.handle(item);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Opens a transaction on this database, then passes block to the parent implementation. If
     * that call returns normally, the transaction commits. If it throws, every change made through
     * this database inside the call is rolled back. Unlike the other methods, this one does not
     * call assertNotSuspendingTransaction first.
     */
    @Override
    public void startTransaction(final Function0<Unit> block) {
        this.__db.beginTransaction();
        try {
            // DAO writes made while this transaction is open begin nested transactions on the same
            // connection. Their own endTransaction calls do not commit on their own, and any
            // nested transaction that ends without being marked successful causes the whole outer
            // transaction to roll back when it ends.
            super.startTransaction(block);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns the item whose id equals prjId, or null when no row matches. Only the first row of
     * the result is read. If several rows share an id, this code does not determine which one is
     * returned.
     */
    @Override
    public PrjListItem getItemById(final String prjId) {
        PrjListItem prjListItem;
        Integer num;
        Long addTime;
        // Takes a query from Room's shared pool with one argument slot. It must be released after
        // use, which the finally block below does, so the pooled object can be reused.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from prj_list_item where id = ?", 1);
        // A null prjId is bound as NULL, and `id = NULL` matches no row, so the method returns
        // null rather than a row with a null id.
        if (prjId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, prjId);
        }
        this.__db.assertNotSuspendingTransaction();
        // Runs the SELECT against this database. The cursor is read and closed entirely within
        // this method, so nothing that refers to it outlives the call.
        Cursor cursor = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Columns are looked up by name rather than by position, so the order in which `select
            // *` returns them does not matter. If any of the 28 named columns is missing from the
            // table, the lookup throws before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "prjName");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "prjRealName");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "permission");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "uintInCharge");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "investigationUnit");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "prjInCharge");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "prjNo");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "prjStageId");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "oldPrjStageId");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "orgId");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "createBy");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "projectionParameters");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "realProjectionParams");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "updateBy");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "editUsers");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "tplId");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "province");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "city");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor, "kind");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursor, "areas");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursor, "owner");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursor, "addTime");
            // moveToFirst returns false on an empty result, which leads to the null return below.
            // Otherwise only this one row is mapped.
            if (cursor.moveToFirst()) {
                String string = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                String string2 = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                String string3 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                String string4 = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                String string5 = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                String string6 = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                String string7 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                String string8 = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
                String string9 = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
                String string10 = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
                String string11 = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                String string12 = cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12);
                String string13 = cursor.isNull(columnIndexOrThrow13) ? null : cursor.getString(columnIndexOrThrow13);
                String string14 = cursor.isNull(columnIndexOrThrow14) ? null : cursor.getString(columnIndexOrThrow14);
                String string15 = cursor.isNull(columnIndexOrThrow15) ? null : cursor.getString(columnIndexOrThrow15);
                String string16 = cursor.isNull(columnIndexOrThrow16) ? null : cursor.getString(columnIndexOrThrow16);
                String string17 = cursor.isNull(columnIndexOrThrow17) ? null : cursor.getString(columnIndexOrThrow17);
                String string18 = cursor.isNull(columnIndexOrThrow18) ? null : cursor.getString(columnIndexOrThrow18);
                String string19 = cursor.isNull(columnIndexOrThrow19) ? null : cursor.getString(columnIndexOrThrow19);
                String string20 = cursor.isNull(columnIndexOrThrow20) ? null : cursor.getString(columnIndexOrThrow20);
                String string21 = cursor.isNull(columnIndexOrThrow21) ? null : cursor.getString(columnIndexOrThrow21);
                String string22 = cursor.isNull(columnIndexOrThrow22) ? null : cursor.getString(columnIndexOrThrow22);
                String string23 = cursor.isNull(columnIndexOrThrow23) ? null : cursor.getString(columnIndexOrThrow23);
                String string24 = cursor.isNull(columnIndexOrThrow24) ? null : cursor.getString(columnIndexOrThrow24);
                // The isNull check keeps a missing kind as null. Without it, getInt on a NULL
                // column yields 0, and a row with no kind would come back as kind 0.
                if (cursor.isNull(columnIndexOrThrow25)) {
                    num = null;
                } else {
                    num = Integer.valueOf(cursor.getInt(columnIndexOrThrow25));
                }
                // The constructor takes 27 values in column order, ending with areas and owner.
                // addTime is not among them and is set separately below. The areas column passes
                // through revertAreas, which receives null when the column is NULL.
                prjListItem = new PrjListItem(string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, string12, string13, string14, string15, string16, string17, string18, string19, string20, string21, string22, string23, string24, num, this.__prjItemConverter.revertAreas(cursor.isNull(columnIndexOrThrow26) ? null : cursor.getString(columnIndexOrThrow26)), cursor.isNull(columnIndexOrThrow27) ? null : cursor.getString(columnIndexOrThrow27));
                // As with kind, the null check stops a NULL addTime from being read as 0L by
                // getLong.
                if (cursor.isNull(columnIndexOrThrow28)) {
                    addTime = null;
                } else {
                    addTime = Long.valueOf(cursor.getLong(columnIndexOrThrow28));
                }
                prjListItem.setAddTime(addTime);
            } else {
                prjListItem = null;
            }
        } finally {
            // The cursor is closed first, then the pooled query is released. Both run in the
            // finally block, so even if a column lookup or revertAreas throws, neither is leaked,
            // and the exception still propagates to the caller.
            cursor.close();
            acquire.release();
        }
        return prjListItem;
    }

    /**
     * Returns the items whose owner and orgId both equal the arguments, newest addTime first. If
     * either argument is null, the `= NULL` comparison matches nothing and the result is an empty
     * list, not all rows. The method returns a list on every normal exit and never returns null.
     */
    @Override
    public List<PrjListItem> getItemsByOwner(final String owner, final String orgId) {
        // In SQLite, NULL sorts below every other value, so with DESC the rows that have no
        // addTime come last. The order among rows with equal addTime is not fixed by this query.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from prj_list_item where owner = ? and orgId = ? order by addTime DESC", 2);
        if (owner == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, owner);
        }
        if (orgId == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, orgId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, acquire, false, null);
        List<PrjListItem> arrayList;
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "prjName");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "prjRealName");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "permission");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "uintInCharge");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "investigationUnit");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "prjInCharge");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "prjNo");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "prjStageId");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "oldPrjStageId");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "orgId");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "createBy");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "projectionParameters");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "realProjectionParams");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "updateBy");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "editUsers");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "tplId");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "province");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "city");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor, "kind");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursor, "areas");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursor, "owner");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursor, "addTime");
            // The list is sized from the cursor's row count so it does not grow while rows are
            // added. For example, 12 matching rows give a list with room for 12 entries.
            arrayList = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once
            // in the order the SQL produced. The list order therefore matches the ORDER BY clause.
            while (cursor.moveToNext()) {
                String string = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                String string2 = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                String string3 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                String string4 = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                String string5 = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                String string6 = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                String string7 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                String string8 = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
                String string9 = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
                String string10 = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
                String string11 = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                String string12 = cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12);
                String string13 = cursor.isNull(columnIndexOrThrow13) ? null : cursor.getString(columnIndexOrThrow13);
                String string14 = cursor.isNull(columnIndexOrThrow14) ? null : cursor.getString(columnIndexOrThrow14);
                String string15 = cursor.isNull(columnIndexOrThrow15) ? null : cursor.getString(columnIndexOrThrow15);
                String string16 = cursor.isNull(columnIndexOrThrow16) ? null : cursor.getString(columnIndexOrThrow16);
                String string17 = cursor.isNull(columnIndexOrThrow17) ? null : cursor.getString(columnIndexOrThrow17);
                String string18 = cursor.isNull(columnIndexOrThrow18) ? null : cursor.getString(columnIndexOrThrow18);
                String string19 = cursor.isNull(columnIndexOrThrow19) ? null : cursor.getString(columnIndexOrThrow19);
                String string20 = cursor.isNull(columnIndexOrThrow20) ? null : cursor.getString(columnIndexOrThrow20);
                String string21 = cursor.isNull(columnIndexOrThrow21) ? null : cursor.getString(columnIndexOrThrow21);
                String string22 = cursor.isNull(columnIndexOrThrow22) ? null : cursor.getString(columnIndexOrThrow22);
                String string23 = cursor.isNull(columnIndexOrThrow23) ? null : cursor.getString(columnIndexOrThrow23);
                String string24 = cursor.isNull(columnIndexOrThrow24) ? null : cursor.getString(columnIndexOrThrow24);
                // kind is read the same null-preserving way as in getItemById, so a NULL column
                // yields a null Integer rather than 0.
                Integer valueOf = cursor.isNull(columnIndexOrThrow25) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow25));
                // revertAreas runs once per row, so its cost grows with the number of matching
                // items.
                List<PrjItemArea> revertAreas = this.__prjItemConverter.revertAreas(cursor.isNull(columnIndexOrThrow26) ? null : cursor.getString(columnIndexOrThrow26));
                String itemOwner = cursor.isNull(columnIndexOrThrow27) ? null : cursor.getString(columnIndexOrThrow27);
                PrjListItem prjListItem = new PrjListItem(string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, string12, string13, string14, string15, string16, string17, string18, string19, string20, string21, string22, string23, string24, valueOf, revertAreas, itemOwner);
                // addTime is applied after construction because the constructor has no parameter
                // for it. A NULL column stays null instead of becoming 0L.
                prjListItem.setAddTime(cursor.isNull(columnIndexOrThrow28) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow28)));
                arrayList.add(prjListItem);
            }
        } finally {
            cursor.close();
            acquire.release();
        }
        return arrayList;
    }

    /**
     * Returns every row in the table, newest addTime first, with no filter. An empty table gives
     * an empty list.
     */
    @Override
    public List<PrjListItem> getItems() {
        // The query is acquired with zero argument slots because this SQL has no placeholders.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from prj_list_item order by addTime DESC", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, acquire, false, null);
        List<PrjListItem> arrayList;
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "prjName");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "prjRealName");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "permission");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "uintInCharge");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "investigationUnit");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "prjInCharge");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "prjNo");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "prjStageId");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "oldPrjStageId");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "orgId");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "createBy");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "projectionParameters");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "realProjectionParams");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "updateBy");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "editUsers");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "tplId");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "province");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "city");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor, "kind");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursor, "areas");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursor, "owner");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursor, "addTime");
            // The list is pre-sized to the row count, as in getItemsByOwner, and filled in cursor
            // order.
            arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String string = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                String string2 = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                String string3 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                String string4 = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                String string5 = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                String string6 = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                String string7 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                String string8 = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
                String string9 = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
                String string10 = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
                String string11 = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                String string12 = cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12);
                String string13 = cursor.isNull(columnIndexOrThrow13) ? null : cursor.getString(columnIndexOrThrow13);
                String string14 = cursor.isNull(columnIndexOrThrow14) ? null : cursor.getString(columnIndexOrThrow14);
                String string15 = cursor.isNull(columnIndexOrThrow15) ? null : cursor.getString(columnIndexOrThrow15);
                String string16 = cursor.isNull(columnIndexOrThrow16) ? null : cursor.getString(columnIndexOrThrow16);
                String string17 = cursor.isNull(columnIndexOrThrow17) ? null : cursor.getString(columnIndexOrThrow17);
                String string18 = cursor.isNull(columnIndexOrThrow18) ? null : cursor.getString(columnIndexOrThrow18);
                String string19 = cursor.isNull(columnIndexOrThrow19) ? null : cursor.getString(columnIndexOrThrow19);
                String string20 = cursor.isNull(columnIndexOrThrow20) ? null : cursor.getString(columnIndexOrThrow20);
                String string21 = cursor.isNull(columnIndexOrThrow21) ? null : cursor.getString(columnIndexOrThrow21);
                String string22 = cursor.isNull(columnIndexOrThrow22) ? null : cursor.getString(columnIndexOrThrow22);
                String string23 = cursor.isNull(columnIndexOrThrow23) ? null : cursor.getString(columnIndexOrThrow23);
                String string24 = cursor.isNull(columnIndexOrThrow24) ? null : cursor.getString(columnIndexOrThrow24);
                // The same null checks for kind and addTime, and the same converter call for
                // areas, apply here as in the other two readers. A change to the mapping must be
                // made in all three.
                Integer valueOf = cursor.isNull(columnIndexOrThrow25) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow25));
                List<PrjItemArea> revertAreas = this.__prjItemConverter.revertAreas(cursor.isNull(columnIndexOrThrow26) ? null : cursor.getString(columnIndexOrThrow26));
                String itemOwner = cursor.isNull(columnIndexOrThrow27) ? null : cursor.getString(columnIndexOrThrow27);
                PrjListItem prjListItem = new PrjListItem(string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, string12, string13, string14, string15, string16, string17, string18, string19, string20, string21, string22, string23, string24, valueOf, revertAreas, itemOwner);
                prjListItem.setAddTime(cursor.isNull(columnIndexOrThrow28) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow28)));
                arrayList.add(prjListItem);
            }
        } finally {
            // The cursor and pooled query are cleaned up in the same order, and for the same
            // reason, as in the other readers.
            cursor.close();
            acquire.release();
        }
        return arrayList;
    }

    /**
     * Returns an empty list, so the database is asked to supply no type converters for this DAO.
     * The only converter used here is created directly by the __prjItemConverter field
     * initialiser.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
