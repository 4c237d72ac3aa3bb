/*
 * Estimates a terrain display level from free memory, and deletes a project's or a layer's stored
 * terrain. The callback variants run the deletions on ThreadPoolUtils' dispatcher and then call
 * completion on the main dispatcher. The suspend variant runs in the caller's context.
 */
package com.th.bimdatas.app.terrain.utils

import com.th.bimdatas.THApplication
import com.th.bimdatas.app.terrain.db.DBHelperManager
import com.th.bimdatas.app.terrain.db.NDBHelperManager
import com.th.bimdatas.app.terrain.db.TerrainDataDao
import com.th.bimdatas.app.terrain.download.TerrainTransformManager
import com.th.bimdatas.db.wcdb.app.dao.LayerTypeListDao
import com.th.bimdatas.utils.SystemInfoUtils
import com.th.bimdatas.utils.ThreadPoolUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlin.math.pow

object TerrainUtils {

    /**
     * 估算地形可视层级
     */
    fun terrainVisibleLevel(totalNum: Int): Int {
        // 数量开销百分比
        val totalRemains = SystemInfoUtils.getTotalRemainsMemoryCount(THApplication.context)
        val totalRemainsGB = totalRemains / 1024.0 / 1024.0 / 1024.0
        val allUsePer = 0.25 * totalRemainsGB
        val length = (130000 * allUsePer)
        // percent is the requested count divided by 130000 per GB of a quarter of the remaining
        // memory, capped at 1.
        var percent = totalNum / length
        percent = if (percent > 1.0) 1.0 else percent

        // 可视耗费计算
        val expect = 10.0
        val a = 1.0
        val b = a / (a + percent).pow(expect)
        val c = a / 2.0.pow(expect)
        // Maps percent 0..1 onto levels 10..18 along a curve that rises fast early. With 4 GB free
        // and 65000 items, percent is 0.5 and b is about 0.0173, giving 10 + 0.9836 * 8 ≈ 17.87,
        // truncated to 17.
        return (expect + (a - b) / (a - c) * (18.0 - expect)).toInt()
    }

    /**
     * 清除地形
     * @param prjId 项目ID
     * @param completion  回调
     */
    fun cleanTerrain(prjId: String, completion: () -> Unit) {
        CoroutineScope(ThreadPoolUtils.coroutineDispatcher).launch {
            DBHelperManager.manager(prjId).dropTable(prjId)
            NDBHelperManager.manager(prjId).dropTable(prjId)
            TerrainDataDao.dao()?.delete(prjId)
            LayerTypeListDao.dao()?.delete(prjId)
            // completion is posted to Main only after all four deletions have returned.
            CoroutineScope(Dispatchers.Main).launch {
                completion()
            }
        }
    }

    /**
     * 清除地形
     * @param prjId 项目ID
     *
     */
    suspend fun cleanTerrain(prjId: String) {
        // Drops both stores and the records.
        DBHelperManager.manager(prjId).dropTable(prjId)
        NDBHelperManager.manager(prjId).dropTable(prjId)
        TerrainDataDao.dao()?.delete(prjId)
        LayerTypeListDao.dao()?.delete(prjId)
    }

    /**
     * 清除某个图层地形模型
     * @param layerId 图层ID
     * @param completion  回调
     */
    fun cleanTerrainByLayer(layerId: String, completion: () -> Unit) {
        CoroutineScope(ThreadPoolUtils.coroutineDispatcher).launch {
            // If no layer record matches, nothing is removed, but completion still runs.
            LayerTypeListDao.dao()?.getItem(layerId)?.apply {
                TerrainTransformManager.manager.cleanTerrainGPK(this)
                TerrainTransformManager.manager.removeTerrainData(this)
                // The layer record is deleted last, after the two transform-manager calls that
                // take it.
                LayerTypeListDao.dao()?.delete(this)
            }
            CoroutineScope(Dispatchers.Main).launch {
                completion()
            }
        }
    }

}
