/*
 * Keeps tile-loading jobs in step with the map camera: it turns the visible bounds into a Web
 * Mercator tile grid, starts one coroutine per new tile and cancels tiles that fell out of the
 * grid. The camera is read on the main thread, and each grid pass runs on a single background
 * Handler thread. Loads run in a coroutine scope on a cached thread pool. Each load call goes to
 * every registered source. The shared map currentTiles links the grid pass and the load jobs.
 */
package com.th.bimdatas.map.module

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import androidx.lifecycle.LifecycleOwner
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.toCameraOptions
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import mil.nga.geopackage.BoundingBox
import mil.nga.geopackage.tiles.TileBoundingBoxUtils
import mil.nga.geopackage.tiles.TileGrid
import mil.nga.proj.Projection
import mil.nga.proj.ProjectionFactory
import mil.nga.proj.ProjectionTransform

abstract class BaseTileModule(context: Context, lifecycleOwner: LifecycleOwner) : BaseMapModule(context, lifecycleOwner) {
    /**
     * Holds one job per tile key from tileID. A key stays after its job ends, so a tile loads once
     * while it stays in the grid. It is removed when the tile leaves the grid or its job throws.
     */
    protected val currentTiles = ConcurrentHashMap<String, Job>()
    private val nThreads = Runtime.getRuntime().availableProcessors()
    private val threadPool: ExecutorService = Executors.newCachedThreadPool()
    private val webMercator: Projection = ProjectionFactory.getProjection(3857L)
    private val wgs84: Projection = ProjectionFactory.getProjection(4326L)
    private val webMercatorToWgs84: ProjectionTransform = webMercator.getTransformation(wgs84)
    private val wgs84ToWebMercator: ProjectionTransform = wgs84.getTransformation(webMercator)

    /**
     * clipTile runs only on this single thread, through workerHandler, so two grid passes never
     * overlap.
     */
    private val workerThread =
        HandlerThread("com.th.tile", 0).apply { start() }
    protected val workerHandler by lazy {
        Handler(workerThread.looper)
    }

    /**
     * A copy-on-write list lets running jobs iterate the sources even while other threads add or
     * remove sources.
     */
    val sources = CopyOnWriteArrayList<BaseTileSources>()
    /**
     * Jobs dispatch onto the cached pool, so loads for different tiles can run in parallel.
     */
    val scope = CoroutineScope(threadPool.asCoroutineDispatcher())

    open fun reloadVisible() {
        // The camera state is read on the main thread, and the tile work is then posted to the
        // worker thread.
        CoroutineScope(Dispatchers.Main).launch {
            val coordinateBounds = with(mapboxMap) {
                coordinateBoundsForCamera(cameraState.toCameraOptions())
            }
            reloadVisibleTile(mapboxMap.cameraState.zoom, coordinateBounds)
        }
    }

    /**
     * Reloads the tiles covering the given bounds on the worker thread.
     * @param [zoom] current camera zoom
     * @param [coordinateBounds] visible bounds of the camera
     */
    fun reloadVisibleTile(zoom: Double, coordinateBounds: CoordinateBounds) {
        // integer division: the margin is 1 at zoom 0 and 0 otherwise
        val offset = (1 / (1 shl zoom.toInt())).toDouble()

        // Each side is pushed out by the margin in degrees. At zoom 0, a west bound of -10 becomes
        // -11.
        val boundingBox = BoundingBox(
            coordinateBounds.west() - offset,
            coordinateBounds.south() - offset,
            coordinateBounds.east() + offset,
            coordinateBounds.north() + offset
        )
        workerHandler.post {
            clipTile(boundingBox, zoom, true)
        }
    }

    /**
     * Starts loading the tiles inside the bounding box and cancels the tiles outside it.
     * @param [boundingBox] area in WGS84
     * @param [zoom] current camera zoom
     */
    private fun clipTile(boundingBox: BoundingBox, zoom: Double, load: Boolean) {
        // The grid is one level below the camera. A zoom of 5.7 gives z = 4, so the keys look like
        // "4_x_y".
        val z = zoom.toInt() - 1
        println("====================zoom=$z=x:${boundingBox.maxLongitude - boundingBox.minLongitude}==y:${boundingBox.maxLatitude - boundingBox.minLatitude}====================================")
        val tileGrid = tileGrid(boundingBox, z)
        if (tileGrid != null) {
            val newTiles = mutableListOf<String>()
            val tasks = mutableListOf<String>()
            val cancelTiles = mutableListOf<String>()
            val totalTiles = mutableListOf<String>()
            for (x in tileGrid.minX..tileGrid.maxX) {
                for (y in tileGrid.minY..tileGrid.maxY) {
                    val key = tileID(z, x.toInt(), y.toInt())
                    if (currentTiles[key] == null) {
                        val boundingBox =
                            TileBoundingBoxUtils.getWebMercatorBoundingBox(x, y, z.toLong())
                                .transform(webMercatorToWgs84)
                        // Each source gets the tile's WGS84 bounds and the camera's whole zoom (5
                        // in the example above), not z.
                        val job = scope.launch {
                            try {
                                for (source in sources) {
                                    source.loadTile(
                                        key,
                                        boundingBox,
                                        zoom.toInt().toByte(), true
                                    )
                                }
                            } catch (e: Exception) {
                                // Any exception drops the key, so a later pass sees no job and
                                // launches the tile again.
                                currentTiles.remove(key)
                                println("==========cancel task: $key ===========")
                            }
                        }
                        currentTiles[key] = job
                        tasks.add(key)
                    }
                    newTiles.add(key)
                }
            }
            // Keys hold z, so after a zoom change every tile of the old level is missing from
            // newTiles and gets cancelled here. ConcurrentHashMap allows removing keys during this
            // iteration.
            for (key in currentTiles.keys) {
                if (!newTiles.contains(key)) {
                    for (source in sources) {
                        source.cancelTile(key)
                    }
                    if (currentTiles[key]?.isCancelled == false) {
                        currentTiles[key]?.cancel()
                    }
                    println("==========cancel tile: $key ===========")
                    currentTiles.remove(key)
                    cancelTiles.add(key)
                }
            }
        }
    }

    private fun tileGrid(boundingBox: BoundingBox?, zoom: Int): TileGrid? {
        // A null box gives a null grid, and clipTile then changes nothing.
        if (boundingBox == null) return null
        val webMercatorBoundingBox =
            boundingBox.transform(wgs84ToWebMercator)
        val tileGrid =
            TileBoundingBoxUtils.getTileGrid(webMercatorBoundingBox, zoom.toLong())
        return tileGrid
    }

    /**
     * Joins the three numbers with underscores, so z 4, x 3, y 5 gives "4_3_5" and equal x, y at
     * different zooms stay distinct.
     */
    fun tileID(z: Int, x: Int, y: Int): String {
        return "${z}_${x}_${y}"
    }
}
