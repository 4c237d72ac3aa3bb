/*
 * Reads, deletes and writes FormNodeValue rows for Room; every query except deleteBy and delete
 * skips rows flagged isDeleted. getItemsWithAreaId keeps only the area's values whose formId
 * starts with 198 and whose tableNodeId matches at most one TypeTree id, ordered by tableNodeId.
 * The insertAndBackup, insertsAndBackup and updateAndBackup methods first write the value rows
 * through BaseDao, then serialize each with DataBackup.objectToJson and store a DataBackup copy of
 * type FormNodeValue under the given backupId. Callers obtain the instance through dao(), which is
 * null when AppDatabase.db() is.
 */
package com.th.bimdatas.db.wcdb.app.dao

import androidx.room.Dao
import androidx.room.Query
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.entity.DataBackup
import com.th.bimdatas.db.wcdb.app.entity.FormNodeValue

@Dao
interface FormValueDao : BaseDao<FormNodeValue> {

    override fun startTransaction(block: () -> Unit) {
        super.startTransaction(block)
    }

    //- 获取项
    @Query("SELECT * FROM FormNodeValue WHERE id=:id and isDeleted=0")
    fun getItem(id: String): FormNodeValue?

    //- 获取项
    @Query("SELECT * FROM FormNodeValue WHERE formId=:nid and prjId=:did and isDeleted=0")
    fun getItem(nid: String, did: String): FormNodeValue?

    //- 根据otherId获取项
    @Query("SELECT * FROM FormNodeValue WHERE otherId=:oid and prjId=:did and isDeleted=0")
    fun getItemWithOtherId(oid: String, did: String): FormNodeValue?

    //- 根据formId获取项
    @Query("SELECT * FROM FormNodeValue WHERE formId=:nid and uid=:parentId and isDeleted=0")
    fun getItemBy(nid: String, parentId: String): FormNodeValue?

    //- 根据formId获取项
    @Query("SELECT * FROM FormNodeValue WHERE formId=:nid and areaId=:parentId and isDeleted=0")
    fun getItemBy(nid: String, parentId: String, formId: String): FormNodeValue?

    //- 获取所有的项
    @Query("SELECT * FROM FormNodeValue WHERE prjId=:did and isDeleted=0")
    fun getItems(did: String): List<FormNodeValue>

    //- 获取所有的项
    @Query("SELECT * FROM FormNodeValue WHERE formId=:nid and prjId=:did and isDeleted=0")
    fun getItems(nid: String, did: String): List<FormNodeValue>

    //- 获取所有的项
    @Query("SELECT * FROM FormNodeValue WHERE formId=:nid and isDeleted=0")
    fun getItemsBy(nid: String): List<FormNodeValue>

    //- 获取所属区域下所有的卷册项
    @Query("SELECT * FROM FormNodeValue WHERE areaId=:pid and formId like '198%' and isDeleted=0")
    fun getItemsByParentId(pid: String): List<FormNodeValue>

    //- 根据内容获取项
    @Query("select * from FormNodeValue where inputValue = :value and prjId = :did and isDeleted=0")
    fun getItemWithValue(value: String, did: String): List<FormNodeValue>

    //- 删除指定区域的记录
    @Query("DELETE FROM FormNodeValue WHERE likePid=:areaId and isDeleted=0")
    fun deleteByAreaId(areaId: String)

    //- 删除指定树列的数据
    @Query("DELETE FROM FormNodeValue where tableNodeId=:did")
    fun deleteBy(did: String)

    //- 删除指定工程的数据
    @Query("DELETE FROM FormNodeValue where prjId=:prjId")
    fun delete(prjId: String)

    //- 根据指定的区域id查询区下的表格和最接近区的树单层以下节点的数据
    @Query("SELECT * FROM( SELECT *, (select count(*) from TypeTree as T2 WHERE T2.id = T1.tableNodeId) as rn FROM (select * from FormNodeValue where formId like '198%' and areaId = :aid and isDeleted=0) as T1) where rn = 0 or rn = 1 order by tableNodeId")
    fun getItemsWithAreaId(aid: String): List<FormNodeValue>?

    fun insertAndBackup(entity: FormNodeValue, backupId: String) {
        // The row is written before any backup work, so the value is stored even when
        // serialization yields null or no DataBackupDao is reachable.
        insert(entity)
        // A null result from objectToJson means no backup row is written for this entity.
        val json = DataBackup.objectToJson(entity)
        if (json != null) {
            // The backup links to the value by uid as did, areaId as did2 and tableNodeId as did3,
            // and is grouped under backupId as parentId.
            val sbi =
                DataBackup(did = entity.uid, did2 = entity.areaId, did3 = entity.tableNodeId, parentId = backupId, data = json, type = "FormNodeValue", prjId = entity.prjId)
            // When DataBackupDao.dao() is null the backup is skipped without error.
            DataBackupDao.dao()?.insert(sbi)
        }
    }

    fun insertsAndBackup(entities: List<FormNodeValue>, backupId: String) {
        // All value rows are inserted in one call before any backup is built.
        inserts(entities)
        val sdsi = ArrayList<DataBackup>()
        // Builds one backup per entity whose JSON is non-null; e.g. three entities with one
        // failing serialization give two DataBackup rows.
        entities.forEach { form ->
            val json = DataBackup.objectToJson(form)
            val meval: DataBackup? = when(json) {
                null -> null
                else -> DataBackup(did = form.uid, did2 = form.areaId, did3 = form.tableNodeId, parentId = backupId, data = json, type = "FormNodeValue", prjId = form.prjId)
            }
            if (meval != null) {
                sdsi.add(meval)
            }
        }
        // The list is passed even when empty, as when entities is empty or no entity serialized.
        DataBackupDao.dao()?.inserts(sdsi)
    }

    fun updateAndBackup(entity: FormNodeValue, backupId: String) {
        // The backup is built the same way as in insertAndBackup, from the entity as it stands
        // after the update, and is added with insert.
        update(entity)
        val json = DataBackup.objectToJson(entity)
        if (json != null){
            val meval = DataBackup(did = entity.uid, did2 = entity.areaId, did3 = entity.tableNodeId, parentId = backupId, data = json, type = "FormNodeValue", prjId = entity.prjId)
            DataBackupDao.dao()?.insert(meval)
        }

    }

    companion object {
        fun dao(): FormValueDao? = AppDatabase.db()?.formValueDao()
    }
}
