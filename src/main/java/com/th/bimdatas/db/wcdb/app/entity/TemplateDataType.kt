/*
 * Lists text or number data kinds; only value is kept as a property.
 */
package com.th.bimdatas.db.wcdb.app.entity

enum class TemplateDataType(title: String, val value: String){
    // 文本
    Text("文本", "text"),

    // 数字
    Number("数字", "number"),
}
