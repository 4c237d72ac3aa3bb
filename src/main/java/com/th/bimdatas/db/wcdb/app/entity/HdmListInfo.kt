/*
 * Wraps a list of HdmList records together with an integer totalNum.
 */
package com.th.bimdatas.db.wcdb.app.entity

data class HdmListInfo(
    val totalNum: Int,
    val list: ArrayList<HdmList>
)
