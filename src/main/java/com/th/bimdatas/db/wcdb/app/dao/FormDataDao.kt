/*
 * Room DAO for FormData rows, with queries by type, project, design id, sid and creation time,
 * several of which skip rows flagged _deleted. The insert helpers also write a JSON copy of each
 * form to DataBackup through DataBackupDao. backupItem reverses this: it decodes a backup into a
 * FormData, restores the form's FormNodeValue rows through FormValueDao, and then reinserts the
 * form. These helpers are not marked @Transaction, so the form rows and the backup rows are
 * written as separate steps.
 */
package com.th.bimdatas.db.wcdb.app.dao

import androidx.room.Dao
import androidx.room.Query
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.entity.DataBackup
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.FormNodeValue

@Dao
abstract class FormDataDao: BaseDao<FormData> {
    @Query("SELECT * FROM FormData WHERE _type = :typeId AND _deleted = 0 AND _prjId = :prjId ORDER BY _createdAt ASC")
    abstract fun getItems(typeId: String, prjId: String) : List<FormData>
    @Query("SELECT * FROM FormData WHERE _createdAt >= :start AND _createdAt <= :end ORDER BY _createdAt ASC")
    abstract fun getItemsByCreateTime(start: String, end: String) : List<FormData>
    /**
     * dk is bound as 1 or 0; the results list higher _type values first, then the oldest first
     * within each type.
     */
    @Query("SELECT * FROM FormData WHERE _deleted = 0 AND _prjId = :prjId AND _dk = :dk ORDER BY _type DESC, _createdAt ASC")
    abstract fun getItems(prjId: String, dk: Boolean) : List<FormData>
    @Query("SELECT * FROM FormData WHERE _deleted = 0 AND _prjId = :prjId")
    abstract fun getItems(prjId: String) : List<FormData>
    @Query("SELECT * FROM FormData WHERE _deleted = 0 ORDER BY _createdAt DESC")
    abstract fun getItemsOrderByCreateTime() : List<FormData>
    /**
     * Room returns the first row, which is the most recently created undeleted form of that type.
     */
    @Query("SELECT * FROM FormData WHERE _deleted = 0 AND _type = :typeId ORDER BY _type DESC, _createdAt DESC")
    abstract fun getItemByTypeWithTimeDesc(typeId: String) : FormData?
    @Query("SELECT * FROM FormData WHERE _sid = :sid")
    abstract fun getItemBySid(sid: String) : FormData?
    @Query("DELETE FROM FormData WHERE _type = :typeId AND _prjId = :prjId")
    abstract fun deleteByTypeId(typeId: String, prjId: String)
    @Query("DELETE FROM FormData WHERE _udid = :udid")
    abstract fun deleteByUdid(udid: String)
    @Query("DELETE FROM FormData WHERE _sid = :sid")
    abstract fun deleteBySid(sid: String)
    @Query("DELETE FROM FormData WHERE _prjId = :prjId")
    abstract fun delete(prjId: String)
    @Query("SELECT * FROM FormData WHERE _designId = :designId ORDER BY _createdAt ASC")
    abstract fun getItemBy(designId: String) : List<FormData>
    @Query("DELETE FROM FormData WHERE _designId = :designId")
    abstract fun deleteByDesignId(designId: String)
    @Query("SELECT * FROM FormData WHERE _id = :id ORDER BY _createdAt ASC")
    abstract fun getItem(id: String) : FormData?

    fun insertAndBackup(entity: FormData) {
        // The form row is written even when serialization fails; the backup is skipped in that
        // case, and also when DataBackupDao.dao() returns null.
        this.insert(entity)
        val serializedString = DataBackup.objectToJson(entity)
        if (serializedString!=null) {
            // The "FormData" type tag records the payload class, and the backupId and udid are
            // taken from the form.
            val backup = DataBackup(entity.backupId, entity.udid, data = serializedString, type = "FormData", prjId = entity.prjId)
            DataBackupDao.dao()?.insert(backup)
        }
    }

    fun insertsAndBackup(entities: List<FormData>) {
        this.inserts(entities)
        // Entities that fail to serialize get no backup, but all of them are still inserted above.
        val backups = entities.mapNotNull { obj ->
            val serializedString = DataBackup.objectToJson(obj)
            if (serializedString != null) {
                DataBackup(obj.backupId, obj.udid, data = serializedString, type = "FormData", prjId = obj.prjId)
            } else {
                null
            }
        }
        DataBackupDao.dao()?.inserts(backups)
    }

    fun backupItem(backup: DataBackup?): FormData? {
        // Returns null for a null backup, or when its data cannot be decoded as FormData, before
        // any table is touched.
        val data = backup?.dataToObject(FormData::class.java)?:return null
        // Child backups are rows whose _did or _pid equals this backup's id; a null id is searched
        // as an empty string.
        val subBackups = DataBackupDao.dao()?.getItemsWithParent(backup.id?:"")
        if (subBackups.isNullOrEmpty()) {
            // With no child backups, this falls back to every backup whose _did equals the form's
            // udid.
            DataBackupDao.dao()?.getItemsBy(data.udid)?.forEach { backup ->
                val values = backup.dataToObject(FormNodeValue::class.java)?:return@forEach
                // A value whose uid already has a stored row is left as it is; only missing values
                // are inserted, and backups that do not decode as FormNodeValue are skipped.
                if (FormValueDao.dao()?.getItem(values.uid ?: "") == null) {
                    FormValueDao.dao()?.insert(values)
                }
            }
        } else {
            subBackups.forEach { backup ->
                val values = backup.dataToObject(FormNodeValue::class.java) ?: return@forEach
                if (FormValueDao.dao()?.getItem(values.uid ?: "") == null) {
                    FormValueDao.dao()?.insert(values)
                }
            }
        }
        // The form itself is inserted last, replacing any stored row with the same key.
        this.insert(data)
        return data
    }

    companion object {
        fun dao() : FormDataDao? {
            return AppDatabase.db()?.formDataDao()
        }
    }
}
