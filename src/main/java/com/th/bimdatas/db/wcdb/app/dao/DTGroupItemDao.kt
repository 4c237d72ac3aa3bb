/*
 * Room DAO for DTGroupItem rows, read and deleted by project, group or id. Every query here only
 * touches rows with _deleted = 0. Lists are ordered by _seq, except getGroupsByPrjId, which orders
 * by _groupId.
 */
package com.th.bimdatas.db.wcdb.app.dao

import androidx.room.Dao
import androidx.room.Query
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.entity.DTGroupItem

@Dao
abstract class DTGroupItemDao: BaseDao<DTGroupItem> {
    /**
     * Returns the project's items across all of its groups, in _seq order.
     */
    @Query("SELECT * FROM DTGroupItem WHERE _prjId = :id AND _deleted = 0 ORDER BY _seq ASC")
    abstract fun getItemsByPrjId(id: String) : List<DTGroupItem>?
    @Query("SELECT * FROM DTGroupItem WHERE _groupId = :gid AND _deleted = 0 ORDER BY _seq ASC")
    abstract fun getItemsByGroupId(gid: String) : List<DTGroupItem>?
    @Query("SELECT * FROM DTGroupItem WHERE _groupId = :gid AND _type = :type AND _deleted = 0 ORDER BY _seq ASC")
    abstract fun getItemsByGroupIdAndType(gid: String, type: Int) : List<DTGroupItem>?

    @Query("SELECT * FROM DTGroupItem WHERE _prjId = :prjId AND _deleted = 0 ORDER BY _groupId ASC")
    abstract fun getGroupsByPrjId(prjId: String) : List<DTGroupItem>

    /**
     * Returns null both for an id that does not exist and for a row whose _deleted is non-zero.
     */
    @Query("SELECT * FROM DTGroupItem WHERE _id = :id AND _deleted = 0")
    abstract fun getItem(id: String) : DTGroupItem?

    @Query("DELETE FROM DTGroupItem WHERE _groupId = :gid AND _deleted = 0")
    abstract fun deleteByGroupId(gid: String)

    @Query("DELETE FROM DTGroupItem WHERE _id = :id AND _deleted = 0")
    abstract fun deleteById(id: String)

    /**
     * Rows of the project that are flagged deleted (_deleted non-zero) are left in the table.
     */
    @Query("DELETE FROM DTGroupItem WHERE _prjId = :prjId AND _deleted = 0")
    abstract fun deleteByPrjId(prjId: String)

    companion object {
        fun dao() : DTGroupItemDao? {
            return AppDatabase.db()?.dtGroupItemDao()
        }
    }
}
