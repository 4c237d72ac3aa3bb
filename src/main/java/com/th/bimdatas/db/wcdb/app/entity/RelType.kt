/*
 * Relationship types; value is the integer stored in Relationship.relType.
 */
package com.th.bimdatas.db.wcdb.app.entity

enum class RelType(val title: String, val value: Int) {
    WY("外业", 0),
    DK("地勘", 1);
}
