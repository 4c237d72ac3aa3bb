/*
 * Holds one relation record with its creator, creation time and ids; category defaults to
 * RelCategory.Object's value.
 */
package com.th.bimdatas.db.wcdb.app.entity

data class FormRelationItem(
    val createBy: String,
    val createTime: Long,
    val id: Int,
    val invId: String,
    val num: String,
    val relId: String,
    val relType: Int,
    var note: String?,
    var category: Int? = RelCategory.Object.value
)
