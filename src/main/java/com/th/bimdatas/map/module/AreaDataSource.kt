/*
 * Supplies map features for a project's area data, one tile at a time. fetchTile queries the
 * project's area-data database for rows inside the tile's bounding box, converts each stored
 * geometry into a Mapbox geometry clipped to that box, and tags it with id, color, type and
 * creator properties. A line also yields a point feature at half its length, which is marked for
 * the type icon. When the stored OnlySelf layer option is selected and a user id is known, the
 * query is limited to that user's rows. resetPrj switches the project that later fetches read.
 */
package com.th.bimdatas.map.module

import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.maps.CanonicalTileID
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.TileOptions
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfMeasurement
import com.th.bimdatas.app.base.BaseService
import com.th.bimdatas.app.home.ui.LayerCommonPage
import com.th.bimdatas.app.localData.db.AreaDataDBHelperManager
import com.th.bimdatas.app.terrain.utils.toMapbox
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem
import com.th.bimdatas.map.mapbox.GPKFeatureSource
import com.th.bimdatas.network.utils.Preference
import mil.nga.geopackage.BoundingBox

class AreaDataSource(
    val id: String,
    minZoom: Byte = 10,
    maxZoom: Byte = 18,
    options: TileOptions = TileOptions.Builder().tolerance(0.3).clip(true).build(),
    var prj: PrjListItem,
    mapboxMap: MapboxMap,
) :
    GPKFeatureSource(id, minZoom, maxZoom, options, mapboxMap) {

    /**
     * Read once at construction, so the OnlySelf filter keeps the user who was signed in when this
     * source was built.
     */
    private val uid = BaseService.userInfo()?.id
    private var name: String = areaDataGPKName(prj.id)

    /**
     * Re-reads the stored layer options on every call, so toggling OnlySelf affects the next
     * fetched tile.
     */
    private fun onlySelf() = selectedLayerOptions.contains(LayerCommonPage.LayerCommon.OnlySelf.tag)

    companion object {
        fun areaDataGPKName(prjId: String) = gpkName(prjId, "area_data")

    }

    /**
     * fetchTile reads prj.id on each call, so tiles fetched after this come from the new project's
     * database.
     */
    fun resetPrj(prj: PrjListItem) {
        this.prj = prj
        name = areaDataGPKName(prj.id)
    }

    /**
     * Returns the features found in the tile's box, or null when any step throws; a row whose
     * geometry converts to null adds nothing. For a 100 m line the midpoint is taken 50 m along
     * it, which gives two features: the point first, then the line.
     */
    override suspend fun fetchTile(boundingBox: BoundingBox, tile: CanonicalTileID): ArrayList<Feature>? {
        try {
            val results = ArrayList<Feature>()
            // only the current user's data when "OnlySelf" is selected and a user id is known
            val userId = if (onlySelf()) {
                if (uid.isNullOrBlank()) null else uid
            } else null
            val sqTolerance = 0.0
            AreaDataDBHelperManager.manager(prj.id).query(
                prj.id, boundingBox.minLongitude, boundingBox.minLatitude
                , boundingBox.maxLongitude, boundingBox.maxLatitude,
                sqTolerance,
                userId
            )
            { db, tableName, geometry, typeId, createUserId->
                geometry!!.toMapbox(
                    sqTolerance,
                    doubleArrayOf(
                        boundingBox.minLongitude,
                        boundingBox.minLatitude,
                        boundingBox.maxLongitude,
                        boundingBox.maxLatitude
                    )
                )?.let {
                    val id = geometry.id
                    val feature = Feature.fromGeometry(it, null, id)
                    feature.addStringProperty(AREA_DATA_ID, id)
                    val color = geometry.color
                    feature.addStringProperty(AREA_DATA_COLOR, color)
                    feature.addStringProperty(AREA_DATA_TYPE_ID, typeId)
                    feature.addStringProperty(AREA_DATA_CREATE_USER_ID, createUserId)
                    if (it is LineString) {
                        // extra point feature at the middle of the line for the type icon
                        val point = Feature.fromGeometry(
                            TurfMeasurement.along(it,
                                TurfMeasurement.length(it, TurfConstants.UNIT_METRES) / 2,
                                TurfConstants.UNIT_METRES), null, id)
                        point.addStringProperty(AREA_DATA_ID, id)
                        point.addStringProperty(AREA_DATA_COLOR, color)
                        point.addStringProperty(AREA_DATA_TYPE_ID, typeId)
                        point.addStringProperty(AREA_DATA_CREATE_USER_ID, createUserId)
                        // "1" marks the midpoint icon feature and "0" marks a shape that is not a
                        // line; the line itself gets neither, so only its midpoint shows an icon.
                        point.addStringProperty(AREA_DATA_TYPE_ICON_ID, "1")
                        results.add(point)
                    } else
                        feature.addStringProperty(AREA_DATA_TYPE_ICON_ID, "0")
                    results.add(feature)
                }
                return@query true
            }
            return results
        } catch (e: Exception) {
            println("===============error===============")
            println(e)
        }
        // Null, unlike an empty list, signals that the query or a conversion failed.
        return null
    }

    override fun reloadVisibleBounds() {
        super.reloadVisibleBounds()
    }

    /**
     * Stored under the key "LayerCommonOptions"; while nothing is stored the list is empty and
     * OnlySelf is off.
     */
    private var selectedLayerOptions by Preference(
        name = "LayerCommonOptions",
        defaultValue = emptyList<String>(),
        original = List::class.java
    )


    fun reload() {
    }
}
