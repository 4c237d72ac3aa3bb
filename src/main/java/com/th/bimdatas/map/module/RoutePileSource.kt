/*
 * Supplies route-pile tiles for one project at a time. Each tile request queries the project's
 * GeoPackage for rows inside the tile's bounding box and clips each geometry to those bounds. Each
 * clipped geometry becomes a Mapbox Feature carrying rid, pile text, bearing and overlap_key
 * properties. resetPrj switches the GeoPackage name, its DBHelper and the MMKV tile cache
 * together, so all three always refer to the same project.
 */
package com.th.bimdatas.map.module

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.MapboxMap
import com.tencent.mmkv.MMKV
import com.th.bimdatas.app.terrain.db.DBHelperManager
import com.th.bimdatas.app.terrain.utils.toMapbox
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem
import com.th.bimdatas.extension.md5
import kotlinx.coroutines.isActive
import kotlinx.coroutines.supervisorScope
import mil.nga.geopackage.BoundingBox

class RoutePileSource(
    id: String,
    minZoom: Byte = 10,
    maxZoom: Byte = 18,
    tolerance :Double = 1.0,
    var prj: PrjListItem,
    mapboxMap: MapboxMap,
) : BaseTileSources(id, minZoom, maxZoom, tolerance, mapboxMap) {

    companion object {
        /**
         * Hashing keeps the GeoPackage name stable per project id and free of characters a file
         * name cannot hold.
         */
        fun pileGPKName(prjId: String): String {
            return (prjId + "_route_pile").md5()
        }
    }

    /**
     * Derived only from the project id, so two sources for the same project open the same
     * GeoPackage.
     */
    private var name = pileGPKName(prj.id)
    /**
     * Bound at construction to the first project's name; resetPrj rebinds it along with name.
     */
    private var dbHelper = DBHelperManager.manager(name)

    /**
     * The MMKV store id joins the source id and the project id, which keeps each project's cached
     * tiles apart.
     */
    private var tileCache = MMKV.mmkvWithID(id + prj.id)

    /**
     * Swaps the query name and the tile cache to the new project; tiles already fetched are not
     * cleared here.
     */
    fun resetPrj(prj: PrjListItem) {
        this.prj = prj
        this.name = pileGPKName(prj.id)
        this.dbHelper = DBHelperManager.manager(name)
        this.tileCache = MMKV.mmkvWithID(id + prj.id)
    }

    override suspend fun fetchTile(
        tileID: String, boundingBox: BoundingBox, zoom: Byte, load: Boolean
    ): FeatureCollection? {
        // Delegates with the tile's bounding box and id.
        return new_fetchTile(boundingBox, tileID)
    }

    /**
     * Returns null when the query throws, so a failed tile is told apart from an empty one (empty
     * collection).
     */
    suspend fun new_fetchTile(boundingBox: BoundingBox, tileID: String): FeatureCollection? {
        // supervisorScope gives access to isActive so a cancelled tile stops the row walk early.
        return supervisorScope {
            // Filled from inside the query callback and wrapped into one collection afterwards.
            val features = ArrayList<Feature>()
            try {
                dbHelper.query(
                    name, boundingBox.minLongitude, boundingBox.minLatitude, boundingBox.maxLongitude, boundingBox.maxLatitude, null
                ) { db, tableName, geometry, rid, index ->
                    if (isActive) {
                        // Geometry is converted clipped to this tile's bounds; rows that fall
                        // outside yield null and are skipped.
                        val t = geometry.toMapbox(0.0, doubleArrayOf(
                            boundingBox.minLongitude, boundingBox.minLatitude, boundingBox.maxLongitude, boundingBox.maxLatitude
                        ))

                        if (t != null) {
                            Feature.fromGeometry(t).apply {
                                // A null rid becomes an empty string because Mapbox properties
                                // take no null values.
                                addStringProperty("rid", rid ?: "")
                                // showProperty, textRotation and layerCode come from the stored
                                // row geometry, not from the clipped shape.
                                addStringProperty(PROPERTY_PILE, geometry.showProperty)
                                addNumberProperty(PROPERTY_BEARING, geometry.textRotation )
                                addStringProperty("overlap_key", geometry.layerCode)
                                features.add(this)
                            }
                        }
                    }
                    // Returning false tells the query to stop reading rows once the coroutine is
                    // cancelled.
                    isActive // whether continue
                }
            } catch (e :Exception) {
                println("===============error===============")
                println(e)
                // Features gathered before the failure are discarded, and the caller receives null
                // for the whole tile.
                return@supervisorScope null
            }

            try {
                // When no rows match, the result is an empty collection, not null.
                FeatureCollection.fromFeatures(features)
            } catch (e :Exception) {
                println("===============error===============")
                println(e)
                null
            }
        }
    }

    /**
     * Clears only the current project's store, since resetPrj swaps tileCache.
     */
    fun clearCache() {
        tileCache.clearAll()
    }
}
