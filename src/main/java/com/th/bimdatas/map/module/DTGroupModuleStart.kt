/*
 * Extends DTGroupModule with a suspend step that turns up to two picked geometries into all
 * geometries of one group and hands them to restart. The DAO lookups run in the caller's context,
 * only restart is switched to the main dispatcher, and the module's groupId field may be
 * overwritten along the way.
 */
package com.th.bimdatas.map.module

import com.mapbox.geojson.Geometry
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.th.bimdatas.db.wcdb.app.dao.DTGroupItemDao
import com.th.bimdatas.db.wcdb.app.dao.FormDataDao
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem
import com.th.bimdatas.map.mapbox.toMapBox
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Resolves the group of the picked geometries, collects all geometries of that group
// and restarts the module on the main thread.
internal suspend fun DTGroupModule.loadGroupAndRestart(
    dtGeometry: Pair<String, Geometry>?,
    invGeometry: Pair<String, Geometry>?,
    prj: PrjListItem,
    oldListener: OnMapClickListener,
    completion: (() -> OnMapClickListener)?
) {
    // A picked geometry already in dtGeometries adds nothing and leaves groupId unchanged; an
    // unknown one with no group row is kept alone in addDtG.
    val addDtG = ArrayList<Pair<String, Geometry>>()
    dtGeometry?.let {
        val g = dtGeometries.findLast { g -> g.first == it.first }
        if (g == null) {
            val item = DTGroupItemDao.dao()?.getItem(it.first)
            if (item != null)
                groupId = item.groupId
            else addDtG.add(dtGeometry)
        }
    }
    val addInvG = ArrayList<Pair<String, Geometry>>()
    invGeometry?.let {
        val g = invGeometries.findLast { g -> g.first == it.first }
        if (g == null) {
            // This check runs after the dt one, so when both picks have group rows, the inv item's
            // groupId wins.
            val item = DTGroupItemDao.dao()?.getItem(it.first)
            if (item != null)
                groupId = item.groupId
            else addInvG.add(invGeometry)
        }
    }
    // Type 0 rows become terrain geometries and type 1 rows become form data graphics converted to
    // Mapbox; rows without a geometry are skipped.
    if (groupId != null) {
        DTGroupItemDao.dao()?.getItemsByGroupIdAndType(groupId!!, 0).orEmpty()
            .forEach {
                getTerrainGeometry(prj.id, it.id)?.let { g ->
                    addDtG.add(Pair(it.id, g))
                }
            }
        DTGroupItemDao.dao()?.getItemsByGroupIdAndType(groupId!!, 1).orEmpty()
            .forEach {
                FormDataDao.dao()?.getItemBySid(it.id)?.graphics?.let { g ->
                    g.toMapBox()?.let { g ->
                        addInvG.add(Pair(it.id, g))
                    }
                }
            }
    }
    withContext(Dispatchers.Main) {
        restart(groupId ?: "null", prj, addDtG, addInvG, oldListener, false, completion)
    }
}
