/*
 * Converts terrain features stored in per-layer GeoPackages into Mapbox GeoJSON features for a map
 * source. fetchTile and reloadVisible both cancel the shared job and start a coroutine that runs
 * queryLayers1. queryLayers1 filters layers by visibility, data, transform status, camera zoom and
 * bounding-box overlap, then starts one async query per remaining layer. query walks a GeoPackage
 * cursor and turns each row into a feature with id, color, text, text-size and rotation
 * properties. fetchTile passes the collection to its callback, while reloadVisible reloads the
 * layers from the DAO and sets the collection on the source directly.
 */
package com.th.bimdatas.app.terrain.mapbox

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.toCameraOptions
import com.th.bimdatas.db.geopackage.ColumnName
import com.th.bimdatas.db.geopackage.GPKManager
import com.th.bimdatas.db.geopackage.toGPKBoundingBox
import com.th.bimdatas.db.wcdb.app.dao.LayerTypeListDao
import com.th.bimdatas.db.wcdb.app.entity.LayerTypeList
import com.th.bimdatas.db.wcdb.app.entity.TerrainStatus
import com.th.bimdatas.map.mapbox.GPKFeatureSources
import com.th.bimdatas.map.mapbox.isEmpty
import com.th.bimdatas.map.mapbox.toMapbox

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import mil.nga.geopackage.BoundingBox

/**
 * The zoom range defaults to 10 through 18 and goes to the base class together with the fixed 0.5
 * value; the reload methods can replace layers later.
 */
class TerrainSources(
    id: String,
    minZoom: Int = 10,
    maxZoom: Int = 18,
    var layers: List<LayerTypeList>,
    mapboxMap: MapboxMap,
) : GPKFeatureSources(id, minZoom, maxZoom, 0.5, mapboxMap) {

    /**
     * Requests a manager for each layer at construction, before any tile is fetched; query
     * requests the same manager again by layer id.
     */
    init {
        layers.forEach {
            GPKManager.manager(it.id)
        }
    }

    /**
     * Returns null when the package or cursor is missing or any exception is thrown, and an empty
     * list when no row yields a usable geometry; a null scope means the loop never stops early.
     */
    suspend fun query(
        layer: LayerTypeList,
        boundingBox: BoundingBox,
        scope: CoroutineScope?
    ): ArrayList<Feature>? {
        try {
            val gpkManager = GPKManager.manager(layer.id)
            val gpkPackage = gpkManager.geoPackage
                ?: return null
            val featuresCursor =
                gpkManager.query(layer.id, boundingBox, 0.0) ?: return null
            val features = ArrayList<Feature>()
            for (featureRow in featuresCursor) {
                // On cancellation the loop stops but the partial list is still returned, so
                // callers check isActive themselves before using it.
                if (scope != null && !scope.isActive) {
                    break
                }
                val geometry = featureRow.geometry.geometry
                // Rows whose geometry fails to convert or converts to an empty shape are skipped,
                // so there can be fewer features than rows.
                val newGeometry = geometry.toMapbox() ?: continue
                if(newGeometry.isEmpty()){
                    continue
                }
                val feature = Feature.fromGeometry(newGeometry)

                feature.addStringProperty(
                    "TERRAIN_DATA_ID",
                    featureRow.getValueString(ColumnName.FEATURE_ID.rawValue)
                )
                feature.addStringProperty(
                    "TERRAIN_DATA_COLOR",
                    featureRow.getValueString(ColumnName.FEATURE_COLOR.rawValue)
                )
                feature.addStringProperty(
                    "TERRAIN_DATA_TEXT",
                    featureRow.getValueString(ColumnName.TEXT.rawValue)
                )
                feature.addStringProperty("TERRAIN_LAYER_GROUP", layer.layerGroup)
                feature.addStringProperty("TERRAIN_LAYER_ID", layer.id)

                // Text size is scaled from the stored text height, falling back to a default size
                var textHeight = 0.22 * 0.75
                (featureRow.getValue(ColumnName.TEXT_HEIGHT.rawValue) as? Double)?.let {
                    // Only a positive Double replaces the default of 0.22 × 0.75 = 0.165; for
                    // example, a stored height of 20 gives 20 × 0.01375 = 0.275.
                    if (it > 0) {
                        val textHeight2 = it * 0.01375
                        if (textHeight2 != 0.0) {
                            textHeight = textHeight2
                        }
                    }
                }
                feature.addNumberProperty(
                    "TERRAIN_DATA_TEXT_SIZE",
                    textHeight
                )

                // The rotation is added as null when the column value is not a Double.
                feature.addNumberProperty(
                    "TERRAIN_DATA_TEXT_ROTATION",
                    featureRow.getValue(ColumnName.TEXT_ROTATION.rawValue) as? Double
                )
                features.add(feature)
            }
            // The cursor is closed after the loop, including when the loop ended early through
            // cancellation.
            featuresCursor.close()
            return features
        } catch (e: Exception) {
            // The failing layer and the exception are printed, and the method then falls through
            // to return null.
            println("===============error===============")
            println(layer)
            println(e)
        }
        return null
    }

    /**
     * Shared by fetchTile and reloadVisible; each cancels the previous job before starting a new
     * one, so a superseded query does not deliver its result.
     */
    private var job : Job? = null

    override fun fetchTile(
        boundingBox: BoundingBox,
        fromZoom: Double,
        load: Boolean,
        completion: (FeatureCollection) -> Unit
    ) {

        // Skips the fetch when load is false and no layer's level exceeds fromZoom; with levels 12
        // and 14, fromZoom 15 skips, while fromZoom 13 fetches because 14 is higher.
        if (!load && layers.none { fromZoom < it.level }) {
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            job?.cancel()
            // The job itself is passed as the scope, so cancelling it stops both the per-layer
            // loops and the awaits inside queryLayers1.
            job = launch(threadPool.asCoroutineDispatcher()) {
                val features = queryLayers1(
                    layers,
                    boundingBox, this
                )
                // Prevents a job cancelled during the query from calling completion with stale or
                // partial features.
                if (!isActive) {
                    return@launch
                }
                completion(FeatureCollection.fromFeatures(features))
            }
        }
    }

    /**
     * Queries layers one at a time, reads the camera zoom without switching threads, and requires
     * isTransformed instead of a TransformFinish status.
     */
    private suspend fun queryLayers(
        layers: List<LayerTypeList>,
        boundingBox: BoundingBox,
        fromZoom: Double,
        load: Boolean,
        scope: CoroutineScope
    ): ArrayList<Feature> {
        val time = System.currentTimeMillis()
        val features = ArrayList<Feature>()
        for (layer in layers) {
            if (!scope.isActive) {
                break
            }

            if (layer.level > mapboxMap.cameraState.zoom) {
                continue
            }
            if (!layer.isVisible || !layer.hasData() || !layer.isTransformed()) {
                continue
            }

            val layerBoundingBox = layer.boundingBox.toGPKBoundingBox()
            if (layerBoundingBox != null && !layerBoundingBox.intersects(boundingBox)) {
                continue
            }

            withContext(Dispatchers.IO.limitedParallelism(10000)) {
                query(layer, boundingBox, scope)
            }?.let {
                features.addAll(it)
            }

        }
        return features
    }

    suspend fun queryLayers1(
        layers: List<LayerTypeList>,
        boundingBox: BoundingBox,
        scope: CoroutineScope
    ): ArrayList<Feature> {
        val time = System.currentTimeMillis()
        val deferreds = mutableListOf<Deferred<ArrayList<Feature>?>>()
        for (layer in layers) {
            if (!scope.isActive) {
                break
            }
            if (!layer.isVisible || !layer.hasData() || layer.status != TerrainStatus.TransformFinish) {
                continue
            }
            // The camera zoom is read on the main thread once for each layer that passes the
            // earlier checks.
            val zoom = withContext(Dispatchers.Main) {
                mapboxMap.cameraState.zoom
            }
            if (layer.level > zoom) {
                continue
            }

            val layerBoundingBox = layer.boundingBox.toGPKBoundingBox()
            if (layerBoundingBox != null && !layerBoundingBox.intersects(boundingBox)) {
                continue
            }
            // Each query is an async child of scope, so the queries run concurrently and are
            // cancelled together with scope.
            deferreds.add(
                scope.async {
                    query(layer, boundingBox, scope)
                }
            )
        }
        val features = ArrayList<Feature>()
        if (!scope.isActive) {
            return features
        }
        // Awaiting in list order keeps the features grouped in the same order as the layers list,
        // whatever order the queries finish in.
        for (deferred in deferreds) {
            if (!scope.isActive) {
                break
            }
            deferred.await()?.let {
                features.addAll(it)
            }
        }
        return features
    }

    /**
     * Uses the first layer's project id and group for the lookup; an empty list or a null DAO
     * result leaves layers unchanged.
     */
    fun reloadLayers() {
        val old = layers.firstOrNull() ?: return
        val newLayers = LayerTypeListDao.dao()?.getLayerListNotEmpty(old.prjId, old.layerGroup)
        if (newLayers != null) {
            layers = newLayers
        }
    }

    fun reloadVisible() {
        val oldLayer = layers.firstOrNull() ?: return
        val newLayers =
            LayerTypeListDao.dao()?.getLayerListNotEmpty(oldLayer.prjId, oldLayer.layerGroup)
                ?: return

        layers = newLayers
        reloadVisible(newLayers)
    }

    fun reloadVisible(layers : List<LayerTypeList>) {
        // The parameter shadows the property; the DAO lookup uses the passed list and the query
        // below uses the freshly loaded list.
        val oldLayer = layers.firstOrNull() ?: return
        val newLayers =
            LayerTypeListDao.dao()?.getLayerListNotEmpty(oldLayer.prjId, oldLayer.layerGroup)
                ?: return
        this.layers = newLayers
        val cameraOptions = mapboxMap.cameraState.toCameraOptions()
        // Pads the visible bounds by 0.01 degrees on each side, so a west edge of 116.30 becomes
        // 116.29.
        val boundingBox = mapboxMap.coordinateBoundsForCamera(cameraOptions).let {
            BoundingBox(it.west() - 0.01, it.south() - 0.01, it.east() + 0.01, it.north() + 0.01)
        }
        job?.cancel()
        // Runs in its own scope instead of the fetchTile pool and writes the result through
        // setFeatureCollection rather than a callback.
        this.job = CoroutineScope(Dispatchers.IO.limitedParallelism(1000)).launch {
            val features = queryLayers1(
                newLayers,
                boundingBox, this
            )
            if (!isActive) {
                return@launch
            }
            this@TerrainSources.setFeatureCollection(FeatureCollection.fromFeatures(features))
        }
    }

    fun clearCache() {

    }
}
