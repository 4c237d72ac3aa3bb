/*
 * Room DAO for DTGroup rows. It lists a project's groups by creation time, fetches one group by
 * id, and deletes groups by project or by id.
 */
package com.th.bimdatas.db.wcdb.app.dao

import androidx.room.Dao
import androidx.room.Query
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.entity.DTGroup

@Dao
abstract class DTGroupDao: BaseDao<DTGroup> {
    /**
     * Unlike the other queries here, this one does not filter on _deleted, so rows that are
     * flagged deleted are listed too.
     */
    @Query("SELECT * FROM DTGroup WHERE _prjId = :id ORDER BY _createdAt ASC")
    abstract fun getItemsByPrjId(id: String) : List<DTGroup>?
    @Query("SELECT * FROM DTGroup WHERE _id = :id AND _deleted = 0")
    abstract fun getItemById(id: String) : DTGroup?
    @Query("SELECT * FROM DTGroup WHERE _id = :gid AND _deleted = 0")
    abstract fun getItemByGroupId(gid: String) : DTGroup?

    @Query("DELETE FROM DTGroup WHERE _prjId = :prjId AND _deleted = 0")
    abstract fun deleteByPrjId(prjId: String)

    /**
     * Only rows with _deleted = 0 are removed; rows that are flagged deleted stay in the table.
     */
    @Query("DELETE FROM DTGroup WHERE _id = :id AND _deleted = 0")
    abstract fun deleteById(id: String)

    companion object {
        fun dao() : DTGroupDao? {
            return AppDatabase.db()?.dtGroupDao()
        }
    }
}
