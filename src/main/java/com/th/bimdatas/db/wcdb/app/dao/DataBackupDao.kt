/*
 * Room DAO for DataBackup rows, which hold serialized copies of other entities. Rows are found by
 * _did, by parent, by node id, by project and type, or by a creation-time range.
 * deleteOvertimeDatas prunes old rows in the background.
 */
package com.th.bimdatas.db.wcdb.app.dao

import androidx.room.Dao
import androidx.room.Query
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.entity.DataBackup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Dao
abstract class DataBackupDao: BaseDao<DataBackup> {
    @Query("SELECT * FROM DataBackup WHERE _did = :did")
    abstract fun getItems(did: String) : List<DataBackup>
    @Query("SELECT * FROM DataBackup WHERE _did = :did2")
    abstract fun getItemsBy(did2: String) : List<DataBackup>
    /**
     * Both time bounds are inclusive.
     */
    @Query("SELECT * FROM DataBackup WHERE _did = :did2 AND _createTime >= :startCreateTime AND _createTime <= :endCreateTime")
    abstract fun getItemsBy(did2: String, startCreateTime: Long, endCreateTime: Long) : List<DataBackup>
    /**
     * Matches the backup whose _did equals pid, as well as any child row whose _pid equals pid.
     */
    @Query("SELECT * FROM DataBackup WHERE _did = :pid OR _pid = :pid")
    abstract fun getItemsWithParent(pid: String) : List<DataBackup>
    @Query("SELECT * FROM DataBackup WHERE _pid = :pid AND _nodeId = :nodeId LIMIT 1")
    abstract fun getItemWithNodeId(pid: String, nodeId: String) : DataBackup?
    @Query("SELECT * FROM DataBackup WHERE _prjId = :prjId AND _type = :type")
    abstract fun getItems(type: String, prjId: String) : List<DataBackup>
    @Query("DELETE FROM DataBackup WHERE _createTime <= :createTime")
    abstract fun delete(createTime: Long)

    fun deleteOvertimeDatas() {
        // The call returns at once; the delete runs on an IO coroutine whose scope is not kept, so
        // a caller cannot wait for it or cancel it.
        CoroutineScope(Dispatchers.IO).launch {
            // 31536000000 ms is 365 × 24 × 3600 × 1000, so every row created at least 365 days
            // before now is deleted.
            val timeSamp = System.currentTimeMillis() - 31536000000L;//删除12个月之前的数据
            delete(timeSamp)
        }
    }

    companion object {
        fun dao() : DataBackupDao? {
            return AppDatabase.db()?.dataBackupDao()
        }
    }
}
