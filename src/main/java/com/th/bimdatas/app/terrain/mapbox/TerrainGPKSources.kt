/*
 * Feeds terrain features from a project's GeoPackages into a Mapbox feature source. Each feature
 * is tagged with its feature id, colour, text, layer group and layer id. fetchTile and
 * reloadVisible share one job field, and each cancels the running query before launching its own,
 * so only the newest result gets delivered. fetchTile queries the first layer's package for the
 * tile box. reloadVisible re-reads the layer list, filters it by visibility, data, zoom and
 * extent, queries each package once and publishes the result through setFeatureCollection.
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
import com.th.bimdatas.extension.md5
import com.th.bimdatas.map.mapbox.GPKFeatureSources
import com.th.bimdatas.map.mapbox.isEmpty
import com.th.bimdatas.map.mapbox.toMapbox
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mil.nga.geopackage.BoundingBox

/**
 * minZoom and maxZoom default to 10 and 18; together with the fixed 0.5 they are only passed on to
 * GPKFeatureSources.
 */
class TerrainGPKSources constructor(
    id: String,
    minZoom: Int = 10,
     maxZoom: Int = 18,
    layers: List<LayerTypeList>,
    mapboxMap: MapboxMap,
) : GPKFeatureSources(
    id, minZoom, maxZoom,0.5, mapboxMap) {

    /**
     * Replaced wholesale by the reload methods. A job reads it only when it starts, so a reload
     * affects later jobs only.
     */
    var layers: List<LayerTypeList> = layers
    /**
     * The single running query. Cancelling it is what keeps stale results from being published.
     */
    private var job : Job? = null

    /**
     * Returns null when the package or the query result is missing, or when anything throws. Rows
     * whose geometry can't be converted, or converts to an empty geometry, are skipped.
     */
    private fun query(layer: LayerTypeList, boundingBox: BoundingBox, scope: CoroutineScope?): ArrayList<Feature>? {
        try {
            // The package name comes from the project id and layer group, so all layers of one
            // group share one GeoPackage; a null group falls back to the literal "layerGroup".
            val gpkName = (layer.prjId+"_"+(layer.layerGroup ?: "layerGroup")).md5()
            val gpkManager = GPKManager.manager(gpkName)
            // A package that can't be opened yields null rather than an empty list.
            gpkManager.geoPackage ?: return null
            val result = gpkManager.query(gpkName, boundingBox, 0.0)?: return null
            val featureList = arrayListOf<Feature>()
            for (featureRow in result) {

                // A row-by-row cancellation check stops long scans early; the cursor is still
                // closed below and the partial list is dropped by the caller's isActive check.
                if (scope != null && !scope.isActive) {
                    break
                }
                val geometry = featureRow.geometry.geometry
                val point = geometry.toMapbox() ?: continue

                if (point.isEmpty()) continue

                val feature = Feature.fromGeometry(point)
                feature.addStringProperty("TERRAIN_DATA_ID",
                    featureRow.getValueString(ColumnName.FEATURE_ID.rawValue))
                feature.addStringProperty("TERRAIN_DATA_COLOR",
                    featureRow.getValueString(ColumnName.FEATURE_COLOR.rawValue))
                feature.addStringProperty("TERRAIN_DATA_TEXT",
                    featureRow.getValueString(ColumnName.TEXT.rawValue))
                feature.addStringProperty("TERRAIN_LAYER_GROUP",layer.layerGroup)
                feature.addStringProperty("TERRAIN_LAYER_ID",layer.id)
                featureList.add(feature)
            }
            result.close()
            return featureList

        } catch (e: Exception) {
            println("===============error===============")
            println(layer)
            println(e)
            return null
        }
    }

    override fun fetchTile(boundingBox: BoundingBox, fromZoom: Double, load: Boolean, completion: (FeatureCollection) -> Unit) {
        // Only the most recent tile request may deliver features; the earlier job is cancelled
        // first.
        job?.cancel()
        // Each request gets a fresh scope, so the job field is the only link between requests. The
        // completion is invoked on that IO dispatcher, not on Main.
        job = CoroutineScope(Dispatchers.IO.limitedParallelism(1000)).launch {

            val features = queryLayers(layers,boundingBox, fromZoom, load, this@launch)
            // A newer request cancels this job, so the completion only ever receives results for
            // the latest bounding box.
            if (!isActive) return@launch
            completion(FeatureCollection.fromFeatures(features))
        }
    }

    /**
     * Queries only the first layer's package for the box. By the naming in query, that package
     * holds every layer of the same project and group. An empty layer list or a failed query gives
     * an empty list.
     */
    private suspend fun queryLayers(layers: List<LayerTypeList>, boundingBox: BoundingBox,fromZoom: Double, load: Boolean,scope: CoroutineScope): ArrayList<Feature> {

        val current = System.currentTimeMillis()

        val features = arrayListOf<Feature>()
        val data = withContext(Dispatchers.IO.limitedParallelism(10000)) {
            layers.firstOrNull()?.let { query(it, boundingBox, scope) }
        }
        if (data != null) {
            features.addAll(data)
        }
        return features
    }

    /**
     * Keeps the layers that are visible, have data, are transformed, fit the current zoom and
     * overlap the box, then queries each package once, concurrently, and concatenates the results.
     */
    private suspend fun queryLayers1(layers: List<LayerTypeList>, boundingBox: BoundingBox,scope: CoroutineScope): ArrayList<Feature> {

        val promises = arrayListOf<Deferred<ArrayList<Feature>?>>()
        // The camera zoom is read on the Main dispatcher, then the work continues in the calling
        // scope.
        val zoom = withContext(Dispatchers.Main) { mapboxMap.cameraState.zoom }
        val queriedPackages = hashSetOf<String>()
        for (layer in layers) {
            // Checking before each layer stops a superseded job from scheduling more queries.
            if (!scope.isActive) return arrayListOf()
            if (!layer.isVisible) continue
            if (!layer.hasData()) continue
            if (!layer.isTransformed()) continue
            // Layers whose level is above the current camera zoom are not shown yet, so they are
            // not queried.
            if (layer.level > zoom) continue
            val layerBoundingBox = layer.boundingBox.toGPKBoundingBox()
            // A layer without a parsable bounding box is always queried; only a known,
            // non-intersecting box skips it.
            if (layerBoundingBox != null && !layerBoundingBox.intersects(boundingBox)) continue
            // Layers that share a project and group map to the same GeoPackage, so only the first
            // such layer is queried. This key is the same string that query hashes into the
            // package name.
            if (!queriedPackages.add(layer.prjId + "_" + (layer.layerGroup ?: "layerGroup"))) continue
            // Layers are queried concurrently in the job's scope, so cancelling the job cancels
            // every pending query.
            val promise = scope.async {
                query(layer, boundingBox, scope)
            }
            promises.add(promise)
        }
        if (!scope.isActive) return arrayListOf()
        val features = arrayListOf<Feature>()
        // Results are awaited in layer order, so the output keeps the order of the layer list
        // regardless of which query finishes first.
        for (promise in promises) {
            // On cancellation the features gathered so far are returned; the launching job then
            // skips publishing them.
            if (!scope.isActive) return features
            val list = promise.await()
            if (list != null) {
                features.addAll(list)
            }
        }
        return features
    }

    fun clearCache() {
    }

    /**
     * Only the list is replaced; nothing is queried again. A null dao or a null list leaves the
     * layers as they were.
     */
    fun reloadLayers() {
        // The first layer supplies the project id and layer group for the reload; an empty list
        // leaves the layers unchanged.
        val layer = layers.firstOrNull() ?: return
        val layerDao = LayerTypeListDao.dao() ?: return
        val layers = layerDao.getLayerList(layer.prjId,layer.layerGroup) ?: return
        this.layers = layers
    }

    /**
     * Reloads the list, then calls reloadVisible with it, which reads the database again for the
     * same project and group before querying.
     */
    fun reloadVisible() {
        val layer = layers.firstOrNull() ?: return
        val layerDao = LayerTypeListDao.dao() ?: return
        val layers = layerDao.getLayerList(layer.prjId,layer.layerGroup) ?: return
        this.layers = layers
        reloadVisible(layers)
    }

    /**
     * The given list supplies only the project id and group of its first element; the layers
     * actually queried are re-read from the database.
     */
    fun reloadVisible(layers: List<LayerTypeList>) {
        val layer = layers.firstOrNull() ?: return
        val layerDao = LayerTypeListDao.dao() ?: return
        val newLayers = layerDao.getLayerList(layer.prjId,layer.layerGroup) ?: return

        this.layers = newLayers

        // The query box is built from the camera's current visible bounds.
        val state = mapboxMap.cameraState
        val bbox = mapboxMap.coordinateBoundsForCamera(state.toCameraOptions())
        // Padding the visible bounds by 0.01 degrees on each side picks up features lying just
        // outside the screen edge.
        val boundingBox = BoundingBox(bbox.west() - 0.01,bbox.south() - 0.01,bbox.east() + 0.01,bbox.north() + 0.01)
        // Cancels any fetchTile or earlier reload job, since both kinds share the job field.
        job?.cancel()
        job = CoroutineScope(Dispatchers.IO.limitedParallelism(1000)).launch {
            val features = queryLayers1(newLayers,boundingBox, this@launch)
            if (!isActive) return@launch
                // The result replaces the source's whole collection through the base class, not a
                // single tile's completion.
                setFeatureCollection(FeatureCollection.fromFeatures(features))
        }
    }
}
