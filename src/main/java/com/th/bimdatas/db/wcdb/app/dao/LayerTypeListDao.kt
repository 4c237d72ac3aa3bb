/*
 * Room queries over LayerTypeList rows of a project, by import status, layer group, file type and
 * the layer count in numCnt, plus a per-project delete. getItems with a status keeps rows whose
 * importStatus equals that one value, sorted by layerGroup. The group-by queries return one row
 * per distinct layerGroup, so callers can list groups and then fetch each group's layers with
 * getLayerList or getLayerListNotEmpty, the latter keeping only layers with numCnt above zero. A
 * null layerGroup compares unequal in SQL, so passing null to those two returns no rows.
 */
package com.th.bimdatas.db.wcdb.app.dao

import androidx.room.Dao
import androidx.room.Query
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.entity.LayerTypeList

@Dao
interface LayerTypeListDao : BaseDao<LayerTypeList> {

    override fun startTransaction(block: () -> Unit) {
        super.startTransaction(block)
    }

    //- 获取项
    @Query("SELECT * FROM LayerTypeList WHERE id=:id")
    fun getItem(id: String): LayerTypeList?

    //- 获取项
    @Query("SELECT * FROM LayerTypeList WHERE prjId=:prjId and importStatus in (:status) order by layerGroup")
    fun getItems(prjId: String, status: Int): List<LayerTypeList>

    //- 获取项
    @Query("SELECT * FROM LayerTypeList WHERE prjId=:prjId order by fileType, layerName")
    fun getItems(prjId: String): List<LayerTypeList>

    //- 获取项
    @Query("SELECT * FROM LayerTypeList WHERE prjId=:prjId group by layerGroup")
    fun getLayerGroup(prjId: String): List<LayerTypeList>

    //- 获取项
    @Query("SELECT * FROM LayerTypeList WHERE prjId=:prjId and layerGroup = :groupName and numCnt = :totalNum LIMIT 1")
    fun getLayerGroup(prjId: String, groupName: String, totalNum: Int): LayerTypeList?

    //- 获取项
    @Query("SELECT * FROM LayerTypeList WHERE prjId=:prjId and fileType=:fileType group by layerGroup")
    fun getLayerGroup(prjId: String, fileType: Int): List<LayerTypeList>

    //- 获取项
    @Query("SELECT * FROM LayerTypeList WHERE prjId=:prjId and layerGroup=:layerGroup order by layerName")
    fun getLayerList(prjId: String, layerGroup: String?): List<LayerTypeList>

    //- 获取项
    @Query("SELECT * FROM LayerTypeList WHERE prjId=:prjId and layerGroup=:layerGroup and numCnt > 0")
    fun getLayerListNotEmpty(prjId: String, layerGroup: String?): List<LayerTypeList>

    //- 删除指定工程的数据
    @Query("DELETE FROM LayerTypeList where prjId=:prjId")
    fun delete(prjId: String)

    companion object {
        fun dao(): LayerTypeListDao? = AppDatabase.db()?.layerTypeDao()
    }
}
