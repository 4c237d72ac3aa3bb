/*
 * Permission levels, each keeping only its string value, since title isn't stored.
 */
package com.th.bimdatas.db.wcdb.app.entity

enum class EPermissionType(title: String, val value: String) {
    //类型： 只读、编辑
    /**
     * 只读
     */
    READ("只读", "READ"),

    /**
     *编辑
     */
    EDIT("编辑", "EDIT")
}
