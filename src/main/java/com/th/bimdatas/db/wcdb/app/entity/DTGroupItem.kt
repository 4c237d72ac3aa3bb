/*
 * Links one drawing or violation, by its own id, to its group and project.
 */
package com.th.bimdatas.db.wcdb.app.entity

data class DTGroupItem (
        val id: String, // Group中的userDrawing、violation自身主键。
        var groupId: String, // 所属DTGroup的groupId。
        var dataType: Int,
        val prjId: String
)
