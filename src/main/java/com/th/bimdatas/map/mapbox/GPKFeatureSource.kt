/*
 * Serves features to a Mapbox custom geometry source by turning each requested tile into a
 * longitude/latitude bounding box and asking a subclass, through fetchTile, for the features
 * inside it. The map calls the fetch callback, which records the tile key in currentTileKeys and
 * then calls tile. tile blocks on fetchTile and pushes the result with setTileData, dropping
 * non-empty results whose key is no longer recorded. reloadVisibleBounds invalidates the camera's
 * visible region so the map requests those tiles again.
 */
package com.th.bimdatas.map.mapbox

import android.os.Handler
import android.os.Looper
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.CanonicalTileID
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.TileOptions
import com.mapbox.maps.toCameraOptions
import com.mapbox.maps.extension.style.sources.customGeometrySource
import com.th.bimdatas.extension.md5
import java.util.concurrent.ConcurrentSkipListSet
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.android.asCoroutineDispatcher
import mil.nga.geopackage.BoundingBox
import mil.nga.geopackage.tiles.TileBoundingBoxUtils
import mil.nga.proj.ProjectionFactory

abstract class GPKFeatureSource(
    id: String,
    val minZoom: Byte = 0,
    val maxZoom: Byte = 30,
    options: TileOptions = TileOptions.Builder().tolerance(0.5)
        .tileSize(512).clip(true).buffer(8).build(),

    val mapboxMap: MapboxMap
) {

    var featureCollection: FeatureCollection? = null

    var isVisible: Boolean = false
    /**
     * Tile keys in the form z_x_y, for example 3_6_2; a concurrent set because tile can run on
     * several threads at once.
     */
    protected val currentTileKeys = ConcurrentSkipListSet<String>()
    private val nThreads = Runtime.getRuntime().availableProcessors()
    private val executor = Executors.newFixedThreadPool(nThreads).asCoroutineDispatcher()
    private val handlerDispatcher = Handler(Looper.getMainLooper()).asCoroutineDispatcher()
    private val webMercator = ProjectionFactory.getProjection(3857L)
    private val wgs84 = ProjectionFactory.getProjection(4326L)
    /**
     * Converts Web Mercator (EPSG:3857) metres to WGS84 (EPSG:4326) degrees, so fetchTile receives
     * longitude/latitude boxes.
     */
    private val webMercatorToWgs84 = webMercator.getTransformation(wgs84)

    var currentLatLngBounds: CoordinateBounds? = null
    private val mainScope = CoroutineScope(Dispatchers.Main)

    private var isAnimation: Boolean = false
    val source = customGeometrySource(id) {
        minZoom(minZoom)
        maxZoom(maxZoom)
        tileOptions(options)
        fetchTileFunction{
            if(isVisible) return@fetchTileFunction
            val tileId = "${it.z}_${it.x}_${it.y}"
            // The key is recorded before the isAnimation check, so a tile requested while that
            // flag is set is still marked as wanted.
            currentTileKeys.add(tileId)
            if(isAnimation) return@fetchTileFunction
            tile(it)
        }
        cancelTileFunction {
            if(isVisible) return@cancelTileFunction
            cancelTile(it)
        }
    }

    abstract suspend fun fetchTile(boundingBox: BoundingBox, tile: CanonicalTileID): ArrayList<Feature>?

    fun tile(id: CanonicalTileID){
        val currentThread = "当前线程："+Thread.currentThread().name
        println(currentThread)
        if (id.z > maxZoom || id.z < minZoom) return

        // For z=1, x=0, y=0 this is the northwest quarter of the world, which after transformation
        // spans longitude -180 to 0 and latitude 0 to about 85.05.
        val boundingBox = TileBoundingBoxUtils.getWebMercatorBoundingBox(id.x.toLong(), id.y.toLong(), id.z.toLong())
        val wgs84BoundingBox = boundingBox.transform(webMercatorToWgs84)

        // runBlocking holds the calling thread until the suspend fetchTile finishes, so the tile
        // is filled before this method returns.
        runBlocking {
            val data = fetchTile(wgs84BoundingBox, id)
            if(!data.isNullOrEmpty()){
                val tileId = "${id.z}_${id.x}_${id.y}"
                // Only non-empty data is checked against the recorded keys; null or empty results
                // still reach setTileData as an empty list, clearing the tile.
                if(!currentTileKeys.contains(tileId)) return@runBlocking
            }
            source.setTileData(id, data ?: arrayListOf())
        }
    }

    /**
     * Converts lon/lat bounds into Web Mercator, finds every tile at the given zoom that covers
     * them, and fetches each one on an IO coroutine, looping over x and then y.
     */
    private fun tile(coordinateBounds: CoordinateBounds, zoom: Int){
        // 定义目标坐标系统（Web墨卡托坐标系）
        val internalProjection = ProjectionFactory.getProjection(3857L)

        // 定义源坐标系统（WGS84 经纬度）
        val latLonProjection = ProjectionFactory.getProjection(4326L) // WGS84 坐标系统

        // 定义坐标转换器
        val transformationLatLonToWebMercator = latLonProjection.getTransformation(internalProjection)

        // 获取tile bounding box
        val boundingBox = BoundingBox(coordinateBounds.southwest.longitude(), coordinateBounds.southwest.latitude(), coordinateBounds.northeast.longitude(), coordinateBounds.northeast.latitude()).transform(transformationLatLonToWebMercator)

        // tile grid
        val tileGrid = TileBoundingBoxUtils.getTileGrid(boundingBox, zoom.toLong())

// 使用 Kotlin 协程来异步执行任务
        CoroutineScope(Dispatchers.IO).launch {
            // 循环处理 tile grid 中的 tile
            for (x in tileGrid.minX..tileGrid.maxX) {
                for (y in tileGrid.minY..tileGrid.maxY) {
                    val tile = CanonicalTileID(zoom.toByte(), x.toInt(), y.toInt())
                    tile(tile)
                }
            }
        }

    }

    open fun cancelTile(tile: CanonicalTileID){

    }

    open fun reloadVisibleBounds(){
        // Camera state is read on the main thread; the invalidation runs on Default and makes the
        // map call fetchTileFunction again for tiles in the visible bounds.
        mainScope.launch {
            val currentCamera = mapboxMap.cameraState
            val boundingBox = mapboxMap.coordinateBoundsForCamera(currentCamera.toCameraOptions())
            withContext(Dispatchers.Default) {
                source.invalidateRegion(boundingBox)
            }
        }
    }

    companion object{
        fun gpkName(prefix: String, suffix: String): String{
            // Joins the parts with an underscore before hashing, so gpkName("a", "b") hashes the
            // string a_b.
            return ("${prefix}_$suffix").md5()
        }
    }
}
