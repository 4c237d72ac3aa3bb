/*
 * Resolves the first tapped feature to its stored record and picks one outcome. In relation mode
 * the record is toggled in relatedAreaList. A DK record with a drill id goes to the click block.
 * Otherwise its icon is enlarged and details are shown. UI steps switch to Main.
 */
package com.th.bimdatas.map.module

import com.mapbox.geojson.Feature
import com.th.bimdatas.db.wcdb.app.dao.FormDataDao
import com.th.bimdatas.db.wcdb.app.entity.RelCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AreaDataModule.handleMapClick(features: List<Feature>) {
    val feature = features.firstOrNull() ?: return
    val dataId = feature.getStringProperty("AREA_DATA_ID") ?: return
    val typeId = feature.getStringProperty("AREA_DATA_TYPE_ID") ?: return
    val item = FormDataDao.dao()?.getItem(dataId) ?: return
    if (relationInvId != null) {
        // The relation's own record and DK records cannot be toggled.
        if (dataId == relationInvId || item.DK) {
            return
        }
        // Only Object-category entries with geometry count as already related; a udid match is
        // removed.
        val existRelatedArea = relatedAreaList.filter {
            it.category1 == RelCategory.Object.value && !it.graphics.isNullOrEmpty()
        }.find { it.udid == dataId }
        if (existRelatedArea == null) {
            relatedAreaList.add(item)
            withContext(Dispatchers.Main) {
                AreaDataModuleEnlargeIconOnRelate(this@handleMapClick).run()
            }
        } else {
            relatedAreaList.remove(existRelatedArea)
            withContext(Dispatchers.Main) {
                AreaDataModuleEnlargeIconOnUnrelate(this@handleMapClick).run()
            }
        }
        return
    }
    val drillId = item.drillId
    if (item.DK && !drillId.isNullOrEmpty()) {
        withContext(Dispatchers.Main) {
            AreaDataModuleClickBlock(this@handleMapClick, item).run()
        }
        return
    }
    withContext(Dispatchers.Main) {
        AreaDataModuleEnlargeIconWithId(this@handleMapClick, dataId).run()
    }
    // A repeat tap enlarges the icon but skips the details.
    if ("$dataId/$typeId" == clickForm) {
        return
    }
    withContext(Dispatchers.Main) {
        showClickDetail(item, dataId, typeId)
    }
}
