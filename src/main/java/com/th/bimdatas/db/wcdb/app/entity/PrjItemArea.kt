/*
 * Province and city names with their ids, all nullable.
 */
package com.th.bimdatas.db.wcdb.app.entity

data class PrjItemArea (
    val city: String?,
    val cityId: String?,
    val province: String?,
    val provinceId: String?,
)
