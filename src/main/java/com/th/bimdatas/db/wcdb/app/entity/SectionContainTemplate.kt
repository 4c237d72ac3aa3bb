package com.th.bimdatas.db.wcdb.app.entity

/**
 * 第四层类型
 */
 data class SectionContainTemplate(
     val id: String?,

     val isMulti: Boolean = false,
     val title: String?,
     val items: List<ContainTemplate>?,
     val orderNo: Int?,
)
