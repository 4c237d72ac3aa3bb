/*
 * Builds Mapbox features for one terrain layer by querying its GeoPackage over a tile's bounding
 * box and copying the id, colour, text, text size and rotation columns onto each feature. A tile
 * is served only while its z_x_y key is in currentTileKeys. clearCache empties that set, so
 * fetches still in progress return null.
 */
package com.th.bimdatas.app.terrain.mapbox

import com.mapbox.geojson.Feature
import com.mapbox.maps.CanonicalTileID
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.TileOptions
import com.th.bimdatas.db.geopackage.ColumnName
import com.th.bimdatas.db.geopackage.GPKManager
import com.th.bimdatas.db.wcdb.app.entity.LayerTypeList
import com.th.bimdatas.map.mapbox.GPKFeatureSource
import com.th.bimdatas.map.mapbox.isEmpty
import com.th.bimdatas.map.mapbox.toMapbox

import mil.nga.geopackage.BoundingBox

class TerrainSource(
    id: String,
    minZoom: Byte = 10,
    maxZoom: Byte = 18,
    options : TileOptions = TileOptions.Builder()
        .tolerance(0.5) // 默认容差
        .tileSize(1024)
        .clip(true)
        .buffer(64).build(),
    layer: LayerTypeList,
    mapboxMap: MapboxMap
): GPKFeatureSource(id,minZoom,maxZoom,options,mapboxMap) {

    var layer: LayerTypeList = layer

    override suspend fun fetchTile(boundingBox: BoundingBox, tile: CanonicalTileID): ArrayList<Feature>? {
        // Hidden layers and layers without data produce no features for any tile.
        if (!layer.isVisible || !layer.hasData()) return null

        // For example, z=14, x=3, y=7 gives "14_3_7", and that string must be present in
        // currentTileKeys for the tile to be served.
        val tileKey = "${tile.z.toInt()}_${tile.x}_${tile.y}"
        try {
            // 先快速检查，避免不必要的资源打开
            if (!currentTileKeys.contains(tileKey)) {
                return null
            }

            val manager = GPKManager.manager(layer.id)
            // 检查 geoPackage 是否有效
            if (manager.geoPackage == null) return null

            val results = manager.query(layer.id, boundingBox, 0.0)
            if (results == null) {
                return null
            }
            val features = arrayListOf<Feature>()

            for (row in results) {
                // 在循环中检查取消状态
                if (!currentTileKeys.contains(tileKey)) {
                    results.close()
                    return null
                }
                val geometry = row.geometry.geometry
                val mapboxGeometry = geometry.toMapbox()
                // 检查几何对象是否为空或无效
                if (mapboxGeometry == null || mapboxGeometry.isEmpty()) continue

                // 创建 Mapbox Feature
                val feature = Feature.fromGeometry(mapboxGeometry)
                feature.addStringProperty("TERRAIN_DATA_ID",row.getValueString(ColumnName.FEATURE_ID.rawValue))
                feature.addStringProperty("TERRAIN_DATA_COLOR",row.getValueString(ColumnName.FEATURE_COLOR.rawValue))
                feature.addStringProperty("TERRAIN_DATA_TEXT",row.getValueString(ColumnName.TEXT.rawValue))
                // Text height is scaled by a fixed factor; a missing, non-Double or zero result
                // falls back to 10.0.
                feature.addNumberProperty("TERRAIN_DATA_TEXT_SIZE",(row.getValue(ColumnName.TEXT_HEIGHT.rawValue) as? Double)?.times(1.8867924528301887)?.takeIf { it != 0.0 } ?: 10.0)
                feature.addNumberProperty("TERRAIN_DATA_TEXT_ROTATION",row.getValue(ColumnName.TEXT_ROTATION.rawValue) as? Double)
                features.add(feature)
            }
            results.close()

            return features
        } catch (e:Exception){
            println("===============error===============")
            println(layer)
            println(e)
            return null
        }
    }

    fun clearCache(){
        // Emptying the key set makes every in-flight fetchTile return null at its next key check.
        currentTileKeys.clear()
    }
}
