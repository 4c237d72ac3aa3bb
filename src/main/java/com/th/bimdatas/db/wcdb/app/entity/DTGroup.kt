/*
 * Holds one group as lists of drawing and violation ids, keyed locally by groupId and tied to a
 * project through prjId.
 */
package com.th.bimdatas.db.wcdb.app.entity

data class DTGroup (
    var groupId : String, // 唯一键
    var id: String? = null, //服务器返回的Group的主键
    var   name : String? = null, //组名称
    var   dtIds: ArrayList<String> = ArrayList(), // group的userDrawing的列表
    var   invIds: ArrayList<String> = ArrayList(), // group的violation列表
    var   prjId: String // 对应的projectId
)
