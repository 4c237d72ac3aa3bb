/*
 * Room queries that read terrainData rows by id or in pages per project, layer and group, and
 * delete them per project or per layer. dao() reaches this through the app database and is null
 * when that database is.
 */
package com.th.bimdatas.app.terrain.db

import androidx.room.Dao
import androidx.room.Query
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.dao.BaseDao

@Dao
abstract class TerrainDataDao : BaseDao<TerrainData> {

    companion object {

        fun dao() = AppDatabase.db()?.terrainDataDao()
    }

    @Query("SELECT * FROM terrainData WHERE id=:id LIMIT 1")
    abstract fun getItem(id: String): TerrainData?

    /**
     * @param limit  limit of 0 is no row, -1 is max value
     * @param offset 分页查询的偏移量
     */
    @Query("SELECT * FROM terrainData WHERE prjId=:prjId AND layerCode=:layerCode" +
            " AND COALESCE(layerGroup,'')=COALESCE(:layerGroup,'')" +
            " ORDER BY id LIMIT ifnull(:limit,-1) OFFSET :offset")
    /**
     * Both sides are coalesced to '', so a null layerGroup matches rows whose group is null or
     * empty. Ordering by id keeps pages stable: offset 20 with limit 20 returns rows 21–40.
     */
    abstract fun getItems(
        prjId: String,
        layerCode: String,
        layerGroup: String?,
        limit: Int,
        offset: Int
    ): List<TerrainData>

    @Query("DELETE FROM terrainData WHERE prjId=:prjId")
    abstract fun delete(prjId: String)

    /**
     * This uses the same null-as-empty group matching as getItems, so it removes the rows that
     * query pages through.
     */
    @Query("DELETE FROM terrainData WHERE prjId=:prjId" +
            " AND layerCode=:layerCode" +
            " AND COALESCE(layerGroup,'')=COALESCE(:layerGroup,'')")
    abstract fun delete(prjId: String, layerCode: String, layerGroup: String?)

    override fun startTransaction(function: () -> Unit) {
        super.startTransaction(function)
    }
}
