/*
 * Room entity for the thd_type_cfg table, keyed by a unique id, with every other column an
 * optional string.
 */
package com.th.bimdatas.db.wcdb.app.entity

import androidx.room.Entity
import androidx.room.Index
import java.util.UUID

/**
 * @param parentId 自上而下编号
 */
@Entity(
    tableName = "thd_type_cfg",
    primaryKeys = ["id"],
    indices = [Index(value = ["id"], unique = true)]
)
/**
 * Unless an id is passed in, each instance gets its own random UUID as its key.
 */
data class LBTypeCfg(
    var id: String = UUID.randomUUID().toString(),
    var typeId: String? = null,// 类别的id
    var typeCode: String? = null,
    var fieldId: String? = null,
    var commonTplFieldId: String? = null,
    var typeName: String? = null,
    var subTypeName: String? = null,
    var propMapping: String? = null,
    var propMappingName: String? = null,
    var parentId: String? = null,
    var prjId: String? = null,
)
