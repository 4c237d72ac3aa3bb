/*
 * Link to relId whose category and relType hold enum integer codes, defaulting to Object and WY.
 */
package com.th.bimdatas.db.wcdb.app.entity

data class Relationship(
    var category: Int? = RelCategory.Object.value,
    var note: String? = null,
    var relType: Int = RelType.WY.value,
    var relId:String,
)
