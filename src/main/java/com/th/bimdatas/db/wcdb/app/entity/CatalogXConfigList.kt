package com.th.bimdatas.db.wcdb.app.entity

//岩土配置表
data class CatalogXConfigList(
    val createBy :String,
    val createTime :Long,
    val data :List< CatalogXConfig>,
    val id :String,
    val kind :String,
    val status :Int,
    val tplId :String,
    val updateBy :String,
    val updateTime :Long
)
