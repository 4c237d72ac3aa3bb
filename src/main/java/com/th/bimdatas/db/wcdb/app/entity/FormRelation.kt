package com.th.bimdatas.db.wcdb.app.entity

/**
 * 中间表-多对多
 */
data class FormRelation(

    var invId: String,

    var prjId: String? = null,

    var relations:List<Relationship>? = null
)
