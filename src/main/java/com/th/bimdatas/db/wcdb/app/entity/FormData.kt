/*
 * Holds one project form record and stores it through FormDataDao, optionally with a JSON snapshot
 * stored through DataBackupDao. When no udid is given, it gets a random 32-character hex id, and
 * the creation time defaults to the current epoch milliseconds. Every save and delete method
 * reaches its DAO through a nullable accessor, so the call does nothing when dao() returns null.
 */
package com.th.bimdatas.db.wcdb.app.entity

import com.th.bimdatas.db.wcdb.app.dao.DataBackupDao
import com.th.bimdatas.db.wcdb.app.dao.FormDataDao
import java.util.UUID

data class FormData(
    var udid: String = UUID.randomUUID().toString().replace("-", ""),
    var sid: String? = null,
    var graphics: String? = null,
    var tplId: String? = null,
    var typeId: String,
    var subTypeId: String? = null,
    var mile: String? = null,
    var acrossMile: String? = null,
    var startMile: String? = null,
    var endMile: String? = null,
    var note: String? = null,
    val dataType: FormDataType = FormDataType.Area,
    var number: String? = null,
    var offset: String? = null,
    var lzxDisData: LzxDisData? = null,
    var angle: String? = null,
    var routeAngle: String? = null,
    var area: String? = null,
    var length: String? = null,
    var prjId: String,
    var routeId: String? = null,
    /**
     * 钻孔
     */
    val drillId: String? = null,
    /**
     * 设计数据
     */
    var designId: String? = null,
    /**
     * 导入关联表单ID
     */
    var relDtId: String? = null,

    /**
     * 表单多媒体
     */
    var medias: List<FormMedia>? = null,

    var createBy: String?,
    var createUser: String? = null,
    var createTime1: String? = System.currentTimeMillis().toString(),
    var deleteFlag: Boolean = false,
    val url: String? = null,
    val deleteUrl: String? = null,
    val listUrl: String? = null,
    val json: String? = null,
    val prvate: Boolean = false,
    var DK: Boolean = false,
    var serverData: String? = null,
    var category1: Int? = RelCategory.Object.value,
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy leave it out.
     */
    var coordinate: String? = null

    /**
     * Set once per instance and outside equality, so copy() gives a fresh id.
     */
    val backupId: String = UUID.randomUUID().toString().replace("-","")

    fun save() {
        FormDataDao.dao()?.insertAndBackup(this)
    }

    fun saveNoBackup(){
        FormDataDao.dao()?.insert(this)
    }

    fun saveBackup() {
        // If serialization yields null, no backup row is written.
        val json = DataBackup.objectToJson(this)
        json?.let {
            // Links the snapshot to this record by udid and tags it with its type and project.
            val backup = DataBackup(backupId,udid,data =  it,type = "FormData", prjId = prjId)
            DataBackupDao.dao()?.insert(backup)
        }

    }

    fun deleteByDesignId(){
        // The delete runs only for a non-blank id, which keeps the !! below from throwing.
        if (!designId.isNullOrBlank()){
            FormDataDao.dao()?.deleteByDesignId(designId!!)
        }

    }

    fun deleteBySid() {
        if (!sid.isNullOrBlank()){
            FormDataDao.dao()?.deleteBySid(sid!!)
        }
    }
}
