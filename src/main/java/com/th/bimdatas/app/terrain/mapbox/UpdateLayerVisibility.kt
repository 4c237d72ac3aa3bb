/*
 * Applies a layer-list item's visibility to the project's line, polygon and text style layers,
 * then reloads the filter and the matching source's visible bounds.
 */
package com.th.bimdatas.app.terrain.mapbox

import com.mapbox.maps.extension.style.layers.getLayer
import com.th.bimdatas.db.wcdb.app.entity.LayerTypeList
import com.th.bimdatas.db.wcdb.app.entity.TerrainStatus
import com.th.bimdatas.map.mapbox.isLayerVisible

suspend fun TerrainRTreeModule.updateLayerVisibility(item: LayerTypeList) {
    // Items without data, or not yet in TransformFinish, are ignored.
    if (!item.hasData() || item.status != TerrainStatus.TransformFinish) {
        return
    }
    val prjId = prj.id
    if (item.isVisible) {
        mapboxMap.style?.getLayer("${prjId}_line")?.isLayerVisible(item.isVisible)
        mapboxMap.style?.getLayer("${prjId}_polygon")?.isLayerVisible(item.isVisible)
        mapboxMap.style?.getLayer("${prjId}_text")?.isLayerVisible(item.isVisible)
    }
    // The source is matched by project id; if none matches, only the filter is reloaded.
    val s = sources.find { it.id == prjId }
    reloadFilter()
    if (item.isVisible) {
        s?.reloadVisibleBounds()
    } else {
        s?.reloadVisibleBounds()
    }
}
