/*
 * Holds one type entry with its layer names and typeCfg list; when no id is passed, each new
 * instance gets a random UUID string.
 */
package com.th.bimdatas.db.wcdb.app.entity

import java.util.UUID

data class LandBuildingType(
    var id: String = UUID.randomUUID().toString(),
    var layers: List<String>? = null,
    var typeId: String? = null,
    var typeName: String? = null, // 类型名称
    var typeCode: String? = null, // 类型标识
    var type: Int = 0,
    var prjId: String? = null,
    var typeCfg: List<LBTypeCfg>? = null
)
