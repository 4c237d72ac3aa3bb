/*
 * Syncs a fetched list of layer-type records into the local table for one pid, then runs the
 * optional next callback and completes the single with the fetched list. An empty list only clears
 * terrain for the pid and leaves the table alone. Otherwise the work moves to an IO coroutine. If
 * nothing is stored yet, the whole list is inserted. If rows exist, old and new are compared by
 * id: new rows get a computed level and are inserted, and rows that are gone are deleted along
 * with their terrain GPK data.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.app.terrain.download.TerrainTransformManager
import com.th.bimdatas.app.terrain.utils.TerrainUtils
import com.th.bimdatas.db.wcdb.app.dao.LayerTypeListDao
import com.th.bimdatas.db.wcdb.app.entity.LayerTypeList
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LayerTypeListConsumer(
    private val pid: String,
    private val next: (() -> Unit)?,
    private val emitter: SingleEmitter<MutableList<LayerTypeList>>
) : Consumer<ArrayList<LayerTypeList>> {
    override fun accept(list: ArrayList<LayerTypeList>) {
        // next and onSuccess run right after cleanTerrain returns, not inside its empty callback.
        if (list.isNullOrEmpty()) {
            TerrainUtils.cleanTerrain(pid) {}
            next?.invoke()
            emitter.onSuccess(list)
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            val oldItems = LayerTypeListDao.dao()?.getItems(pid)
            if (!oldItems.isNullOrEmpty()) {
                // Both maps are keyed by id, so a duplicate id keeps its last entry. For example,
                // new ids {a,b} against stored {b,c} insert a and delete c, while b is left as
                // stored.
                val newLinkedHashMap = hashMapOf<String, LayerTypeList>()
                list.forEach {
                    newLinkedHashMap[it.id] = it
                }
                val oldLinkedHashMap = hashMapOf<String, LayerTypeList>()
                oldItems.forEach {
                    oldLinkedHashMap[it.id] = it
                }
                val needInserts = arrayListOf<LayerTypeList>()
                newLinkedHashMap.forEach { (t, u) ->
                    if (oldLinkedHashMap[t] == null) {
                        needInserts.add(u)
                    }
                }
                if (needInserts.size > 0) {
                    needInserts.forEach {
                        it.level = TerrainUtils.terrainVisibleLevel(it.totalNum)
                    }
                    LayerTypeListDao.dao()?.inserts(needInserts)
                }
                val needDeletes = arrayListOf<LayerTypeList>()
                oldLinkedHashMap.forEach { (t, u) ->
                    if (newLinkedHashMap[t] == null) {
                        needDeletes.add(u)
                    }
                }
                if (needDeletes.size > 0) {
                    LayerTypeListDao.dao()?.deletes(needDeletes)
                    needDeletes.forEach {
                        TerrainTransformManager.manager.cleanTerrainGPK(it)
                    }
                }
                next?.invoke()
                emitter.onSuccess(list)
                return@launch
            }
            LayerTypeListDao.dao()?.inserts(list)
            next?.invoke()
            emitter.onSuccess(list)
        }
    }

}
