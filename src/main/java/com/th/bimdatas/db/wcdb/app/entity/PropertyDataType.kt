/*
 * Property data sources, each pairing a display title with a stored integer.
 */
package com.th.bimdatas.db.wcdb.app.entity

enum class PropertyDataType(val title: String, val rawValue: Int) {
    Custom("自定义", 0),
    OtherTable("关联其他表单数据", 1);
}
