/*
 * Relationship categories; value is the integer stored in Relationship.category.
 */
package com.th.bimdatas.db.wcdb.app.entity

enum class RelCategory(val title: String, val value: Int) {
    Object("引用对象", 0),
    Type("引用类型", 1);
}
