/*
 * Room access to InvExtMedia rows, looked up by invId, fileId, sourceId or a nodeId and invId
 * pair. insertAndBackup stores the row and then a DataBackup copy of type InvExtMedia keyed by
 * sourceId, with no parentId.
 */
package com.th.bimdatas.db.wcdb.app.dao

import androidx.room.Dao
import androidx.room.Query
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.entity.DataBackup
import com.th.bimdatas.db.wcdb.app.entity.InvExtMedia

@Dao
abstract class InvExtMediaDao : BaseDao<InvExtMedia> {

    override fun startTransaction(block: () -> Unit) {
        super.startTransaction(block)
    }

    @Query("select * from InvExtMedia where invId=:iid")
    abstract fun getItemsWithInvId(iid: String): List<InvExtMedia>

    @Query("select * from InvExtMedia where fileId=:fileId")
    abstract fun getItemWithFileId(fileId: String): InvExtMedia?

    @Query("select * from InvExtMedia where sourceId=:sid")
    abstract fun getItemWithSourceId(sid: String): InvExtMedia?

    @Query("select * from InvExtMedia where nodeId=:nid and invId=:fid")
    abstract fun getItemWithNodeId(nid: String, fid: String): InvExtMedia?

    fun insertAndBackup(entity: InvExtMedia) {
        // The row is inserted first; the backup follows only if objectToJson returns non-null and
        // DataBackupDao.dao() is available.
        insert(entity)
        val json = DataBackup.objectToJson(entity)
        if(json != null) {
            val sbi = DataBackup(did = entity.sourceId, data = json, type = "InvExtMedia", prjId = entity.prjId)
            DataBackupDao.dao()?.insert(sbi)
        }
    }

    companion object {
        fun dao(): InvExtMediaDao? = AppDatabase.db()?.invExtMediaDaoDao()
    }
}
