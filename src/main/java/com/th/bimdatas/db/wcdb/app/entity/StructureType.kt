/*
 * Lists structure kinds, each with a title and an integer code; the codes do not follow
 * declaration order, so ordinal is not the code.
 */
package com.th.bimdatas.db.wcdb.app.entity

enum class StructureType(
    val title: String,
    val rawValue: Int,
) {
    Undefined("未定义", 0),

    Type("大类型", 7),

    Table("表格", 4),

    TabBar("TabBar", 2),

    SubTable("子表", 8),

    SectionHeader("section", 1),

    Property("属性", 3),

    Media("多媒体", 6),

    ValueTitle("标题", 5),
}
