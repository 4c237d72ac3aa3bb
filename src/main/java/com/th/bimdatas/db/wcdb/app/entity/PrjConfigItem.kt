/*
 * Project configuration record in which id is the only non-null field.
 */
package com.th.bimdatas.db.wcdb.app.entity

data class PrjConfigItem(
    val createBy: String?,
    val createTime: Long?,
    val data: Map<String, Any?>?,
    val id: String,
    val kind: String?,
    val prjId: String?,
    val updateBy: String?,
    val updateTime: Long?,
)
