/*
 * Room queries over n_graphic_edit: single lookups by graphicId or udid, a paged listing of one
 * project layer group, and bulk deletes by group or by whole project, all reached through the
 * shared AppDatabase.
 */
package com.th.bimdatas.app.terrain.db

import androidx.room.Dao
import androidx.room.Query
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.dao.BaseDao

@Dao
abstract class GraphicEditDtoDao : BaseDao<GraphicEditDto> {


    /**
     * Returns null when nothing matches and only the first row when several do.
     */
    @Query("select * from n_graphic_edit where graphicId = :graphicId")
    abstract fun getItem(graphicId: String): GraphicEditDto?

    @Query("select * from n_graphic_edit where udid = :udid")
    abstract fun getItemByUdid(udid: String): GraphicEditDto?

    @Query("select * from n_graphic_edit where prjId = :prjId and layer = :layerCode and fileName = :layerGroup limit :limit offset :offset")
    abstract fun getItems(
        prjId: String,
        layerCode: String,
        layerGroup: String,
        limit: Int,
        offset: Int,
    ): List<GraphicEditDto>

    /**
     * layerGroup is matched against the fileName column, the same way the paged listing matches
     * it.
     */
    @Query("delete from n_graphic_edit where prjId = :prjId and layer = :layerCode and fileName = :layerGroup")
    abstract fun delete(
        prjId: String,
        layerCode: String,
        layerGroup: String,
    )

    @Query("delete from n_graphic_edit where prjId = :prjId")
    abstract fun delete(
        prjId: String,
    )

    companion object {
        // Null when AppDatabase.db() yields no database.
        fun dao(): GraphicEditDtoDao? {
            return AppDatabase.db()?.graphicEditDtoDao()
        }

    }
}
