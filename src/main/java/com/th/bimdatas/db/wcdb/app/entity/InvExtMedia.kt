package com.th.bimdatas.db.wcdb.app.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.TypeConverters
import com.th.bimdatas.db.wcdb.app.dao.InvExtMediaDao
import java.util.UUID

/**
 * sourceId is the primary key and its unique index, so saving a row whose sourceId already exists
 * does not create a second row.
 */
@Entity(
    tableName = "thd_inv_ext_media",
    primaryKeys = ["sourceId"],
    indices = [
        Index(value = ["sourceId"], unique = true),
        Index(value = ["prjId", "id"]),
        Index("invId")
    ]
)
@TypeConverters(InvExtMediaConverters::class)
//调查附件
data class InvExtMedia(
    var fileId: String? = null,
    var id: String? = null,
    val note: String? = null,//附件解析的描述
    var params: String?, //附件参数
    val prjId: String, //工程ID sourceId
    val invId: String?, //调查 记录ID sourceId
    var image: String? = null, //文件名
    var nodeId: String?, //简要信息ID
    var hasChange: Boolean? = false
) {

    //sourceId 做为主键用，重复不更新
    // An empty value gets a random id on its first read, kept from then on.
    var sourceId: String = ""
        get() = field.ifEmpty { UUID.randomUUID().toString().also { field = it } }

    /**
     * Nothing is saved when InvExtMediaDao.dao() returns null.
     */
    fun save() {
        val dao = InvExtMediaDao.dao()
        dao?.insertAndBackup(this)
    }
}
