/*
 * Serves map tiles of route pile labels for one project by querying that project's pile table,
 * named by pileGPKName, with each tile's bounding box and turning every matching geometry into a
 * Mapbox Feature. Each feature carries the route id, the pile text, the text rotation and an
 * overlap key; the text and rotation use the same names as PROPERTY_PILE and PROPERTY_BEARING.
 * Rows stop being turned into features once the tile leaves currentTileKeys, and resetPrj points
 * the table name, helper and cache at another project.
 */
package com.th.bimdatas.map.module

import com.mapbox.geojson.Feature
import com.mapbox.maps.CanonicalTileID
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.TileOptions
import com.tencent.mmkv.MMKV
import com.th.bimdatas.app.terrain.db.DBHelperManager
import com.th.bimdatas.app.terrain.utils.toMapbox
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem
import com.th.bimdatas.extension.md5
import com.th.bimdatas.map.mapbox.GPKFeatureSource
import mil.nga.geopackage.BoundingBox

const val PROPERTY_PILE = "pile"
const val PROPERTY_BEARING = "bearing"

class RouteSource(
    val id: String,
    minZoom: Byte = 10,
    maxZoom: Byte = 18,
    options: TileOptions = TileOptions.Builder().tolerance(0.9).build(),
    var prj: PrjListItem,
    mapboxMap: MapboxMap
) : GPKFeatureSource(id, minZoom, maxZoom, options, mapboxMap) {
    private var name = pileGPKName(prj.id)

    private var dbHelper = DBHelperManager.manager(name)
    private var tileCache = MMKV.mmkvWithID(id + prj.id)

    override suspend fun fetchTile(boundingBox: BoundingBox, tile: CanonicalTileID): ArrayList<Feature>? {
        return new_fetchTile(boundingBox, tile)
    }

    suspend fun new_fetchTile(boundingBox: BoundingBox, tile: CanonicalTileID): ArrayList<Feature>? {
        // The key has the form z_x_y, for example 14_13470_6200, and is matched against
        // currentTileKeys.
        val key = "${tile.z.toInt()}_${tile.x}_${tile.y}"
        try {
            val tempList = ArrayList<Feature>()
            dbHelper.query(
                name, boundingBox.minLongitude, boundingBox.minLatitude,
                boundingBox.maxLongitude, boundingBox.maxLatitude, 0.0
            ) { db, tableName, geometry, rid, i ->
                if (currentTileKeys.contains(key)) {
                    val geom = geometry.toMapbox(
                        0.0,
                        doubleArrayOf(
                            boundingBox.minLongitude, boundingBox.minLatitude,
                            boundingBox.maxLongitude, boundingBox.maxLatitude
                        )
                    )
                    if (geom != null) {
                        val feature = Feature.fromGeometry(geom)
                        // 路线ID
                        feature.addStringProperty("rid", rid ?: "")
                        feature.addStringProperty("pile", geometry.showProperty)
                        // 旋转角度
                        feature.addNumberProperty("bearing", geometry.textRotation)
                        feature.addStringProperty("overlap_key", geometry.layerCode)
                        tempList.add(feature)
                    }
                    // the tile may have left the visible set while decoding
                    currentTileKeys.contains(key)
                } else {
                    // Rows arriving after the tile was dropped from the visible set are not
                    // decoded.
                    false
                }
            }
            // An empty list means no rows matched; null is returned only when the query threw.
            return tempList
        } catch (ex: Exception) {
            println("===============error===============")
            println(ex)
            return null
        }
    }

    /**
     * name, dbHelper and tileCache all follow the new project.
     */
    fun resetPrj(prj: PrjListItem) {
        this.prj = prj
        name = pileGPKName(prj.id)
        dbHelper = DBHelperManager.manager(name)
        // The previous project's cache is left as it was; only the reference switches to the new
        // one.
        tileCache = MMKV.mmkvWithID(id + prj.id)
    }

    companion object {
        /**
         * The same project id always yields the same hashed name, so a given project always maps
         * to the same database manager and table.
         */
        fun pileGPKName(prjId: String) = (prjId + "_" + "route_pile").md5()
    }

    fun clearCache() {
        // Clears only the current project's cache, because resetPrj replaces tileCache with a new
        // MMKV instance.
        this.tileCache.clearAll()
    }

}
