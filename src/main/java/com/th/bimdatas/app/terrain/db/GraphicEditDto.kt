/*
 * Room entity for n_graphic_edit rows, looked up by graphicId or udid, or by prjId with layer and
 * fileName.
 */
package com.th.bimdatas.app.terrain.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "n_graphic_edit")
data class GraphicEditDto(
    @PrimaryKey(autoGenerate = true)
    val rid: Int,
    var chgLonlatWkt: String? = null,
    var color: String? = null,
    val fileName: String?,
    val graphicId: String?,
    var id: String? = null,
    val layer: String?,
    val prjId: String,
    var udid: String? = null,
    val opt: Int? = null
) {

}
