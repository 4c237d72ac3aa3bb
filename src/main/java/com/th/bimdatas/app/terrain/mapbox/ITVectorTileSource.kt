/*
 * Serves map tiles for a Mapbox style from local terrain databases. getTile answers tile requests
 * by launching one coroutine per "z_x_y" key, and fetchTile does the same for custom-geometry
 * tiles from zoom 7 up to maxZoom. Every launch first cancels the job already stored under that
 * key in currentTiles, so each key tracks at most one job. bindTo attaches the vector source to a
 * style and puts a line layer over the custom geometry source. drawIn then fills that source from
 * the features held in currentTiles1.
 */
package com.th.bimdatas.app.terrain.mapbox

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.widget.TextView

import androidx.lifecycle.LifecycleCoroutineScope

import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.CanonicalTileID
import com.mapbox.maps.Style
import com.mapbox.maps.TileOptions
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.sources.customGeometrySource
import com.mapbox.maps.extension.style.sources.generated.VectorSource
import com.mapbox.maps.extension.style.sources.generated.vectorSource
import com.th.bimdatas.app.terrain.db.NTerrainDBHelper
import com.th.bimdatas.app.terrain.db.TerrainDBHelper
import com.th.bimdatas.map.server.LocalSourceBase
import com.th.bimdatas.map.utils.JTSGeometryUtils

import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.yield

import mil.nga.geopackage.BoundingBox
import mil.nga.proj.Projection
import mil.nga.proj.ProjectionFactory
import mil.nga.proj.ProjectionTransform

import no.ecc.vectortile.VectorTileEncoder

import org.locationtech.jts.geom.GeometryFactory

/**
 * minZoom and maxZoom bound the custom geometry source, and maxZoom also caps fetchTile. Jobs from
 * fetchTile and fetchMVTTile run in lifecycleCoroutineScope, so they end with that lifecycle.
 */
class ITVectorTileSource(
    id: String,
    val minZoom: Int,
    val maxZoom: Int,
    val lifecycleCoroutineScope: LifecycleCoroutineScope
) : LocalSourceBase(id) {

    /**
     * Runs tasks on the caller's thread: add pushes to the front of the deque and counts the task,
     * then run pops from the front, so the newest task goes first. executeSize counts tasks added
     * and not yet finished, including queued ones. Once it passes 10, run returns and the task
     * waits in the deque until a later add pops it.
     */
    class TaskQueue{
        private val threadQueue: ConcurrentLinkedDeque<Task> = ConcurrentLinkedDeque<Task>()
        private var executeSize: Int = 0
        private val max_execute_size = 10
        fun add(task: Task){
            threadQueue.push(task)
            synchronized(this){
                println("=========task:=${++executeSize}==========")
            }
            run()
        }
        private fun run(){
            println("=========task count:=${threadQueue.size}==========")
            println("=========task thread:=${threadQueue.size}==========")
            if (executeSize > max_execute_size){
                return
            }
            if(threadQueue.isNotEmpty()){
                val task = threadQueue.pop()
                // Set just before running, so the count drops only when the task calls finished();
                // a task that never calls it keeps its slot.
                task.finishedBlock = {
                    synchronized(this){
                        executeSize -= 1
                    }
                }
                task.run()
            }
        }
    }

    /**
     * execute receives the task itself so its body can call finished() when its work ends, even if
     * that happens later on another thread.
     */
    class Task(val execute: (Task) -> Unit){
        internal var finishedBlock: ((Task) -> Unit)? = null
        internal fun run(){
            execute(this)
        }
        fun finished(){
            this.finishedBlock?.invoke(this)
        }
    }

    private val TAG = "ITVectorTileSource"

    //投影坐标系
    private val webMercator: Projection = ProjectionFactory.getProjection(3857L)
    private val wgs84: Projection = ProjectionFactory.getProjection(4326L)
    //载入投影转换
    internal val webMercatorToWgs84: ProjectionTransform = webMercator.getTransformation(wgs84)

    var currentZoom: Double = 0.0
    private var maxTime: Double = 0.0
    var openDatabase: SQLiteDatabase? = null
    private var textView: TextView? = null
    // Background-priority (10) worker thread
    private val workerThread = HandlerThread("com.th.tile", 10).apply {
        start()
    }
    protected val workerHandler by lazy { Handler(workerThread.looper) }
    private val nThreads = Runtime.getRuntime().availableProcessors()
    private val threadPool =  Executors.newCachedThreadPool()

    var tileRequestScope: Job? = null
    val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Maps "z_x_y" keys to the job now fetching that tile; a new request for the key cancels and
     * replaces the old job.
     */
    val currentTiles = ConcurrentHashMap<String, Job>()
    /**
     * Holds each tile's id with its features; drawIn copies every entry into tileSource.
     */
    val currentTiles1 = ConcurrentHashMap<String, Pair<CanonicalTileID, FeatureCollection>>()
    internal val jts = JTSGeometryUtils(GeometryFactory())

    private val taskQueue:TaskQueue = TaskQueue()

    /**
     * yield between tiles lets other coroutines run and stops the loop if the caller is cancelled.
     * Iteration is weakly consistent, so entries added during the loop may or may not be drawn.
     */
    suspend fun drawIn(){
        for (value in currentTiles1.values) {
            yield()
            this.tileSource.setTileData(value.first, value.second.features())
        }
    }

    fun fetchTile(it: CanonicalTileID) {
        // For example z=6 returns without launching a job, while z=maxZoom is fetched.
        if (it.z < 7 || it.z > maxZoom) {
            return
        }
        val tileKey = tileID(it.z, it.x, it.y)
        Log.i(TAG, "=========current thread: ${Thread.currentThread()}==============")
        // Cancelling before replacing keeps a repeated request for the same tile from leaving the
        // earlier job running untracked.
        currentTiles[tileKey]?.cancel()
        currentTiles[tileKey] = lifecycleCoroutineScope.launch(Dispatchers.Default) {
            fetchTileJob(
                it,
                tileKey
            );
        }
    }

    /**
     * Called by the custom geometry source's cancel callback; removing the key lets a later
     * request start fresh, and invalidating the tile makes the source ask for it again.
     */
    fun cancelTile(it: CanonicalTileID) {
        val tileKey = tileID(it.z, it.x, it.y)
        currentTiles[tileKey]?.cancel()
        currentTiles.remove(tileKey)
        tileSource.invalidateTile(it)
    }


    /**
     * Both helpers take a database name derived from this source's id.
     */
    internal val dbHelper = TerrainDBHelper(dbName = TerrainDBHelper.terrainDBName(id))

    internal val ndbHelper = NTerrainDBHelper(dbName = NTerrainDBHelper.terrainDBName(id))

    val mvtSource = vectorSource(id) {
        mvtSourceConfig(this)
    }

    /**
     * Uses the id plus "_tile", which the line layer in bindTo names. Tiles are 256 px, simplified
     * with tolerance 0.1, clipped with a buffer of 2 and not wrapped around the world.
     * fetchTileFunction only logs; data arrives through setTileData in drawIn.
     */
    val tileSource = customGeometrySource(id+"_tile"){
        minZoom(minZoom.toByte())
        maxZoom(maxZoom.toByte())
        tileOptions(TileOptions.Builder().tolerance(0.1).tileSize(256).clip(true).wrap(false).buffer(2).build())
        fetchTileFunction {
            val id = tileID(it.z, it.x, it.y)
            println("=========CustomGeometrySource==${id}===========")
        }
        cancelTileFunction {
           cancelTile(it)
        }
    }

    override fun tileFormat(): String {
        return "mvt"
    }

    /**
     * deactivate then activate restarts the base source. The vector source is added only if the
     * style lacks it, and the layer is removed before it is added again so repeated calls don't
     * clash on its id. Always returns null.
     */
    fun bindTo(delegate: Style): VectorSource? {
        deactivate()
        activate()
        if (!delegate.styleSourceExists(id)) {
            mvtSource.bindTo(delegate)
        }

        delegate.removeStyleLayer("openmaptiles_line")
        val topLayer = lineLayer("openmaptiles_line", id + "_tile") {
            LineLayerBlock(this)
        }
        delegate.addLayer(topLayer)
        return null
    }

    /**
     * The existence check runs after the removal, so the source is bound again whenever the
     * removal took it out.
     */
    fun reloadVisible(delegate: Style) {
        delegate.removeStyleSource(id)
        if (!delegate.styleSourceExists(id)) {
            mvtSource.bindTo(delegate)
        }
    }

    override fun getTile(z: Byte, x: Long, y: Long, completion: (ByteArray) -> Unit) {
        // A null result becomes an empty array, so completion always gets a non-null value.
        m_new_fetchMVTTile(z, x, y) { completion(it ?: byteArrayOf()) }
    }

    private fun new_fetchMVTTile(z: Byte, x: Long, y: Long, completion: (ByteArray?) -> Unit) {
        val tileKey = tileID(z, x.toInt(), y.toInt())
        currentTiles[tileKey]?.cancel()
        // This scope is not tied to the lifecycle, so only a cancel through currentTiles stops the
        // job.
        currentTiles[tileKey] = CoroutineScope(Dispatchers.Default).launch {
            fetchMVTTileConcurrently(this, x, y, z, tileKey, completion)
        }
    }

    private fun fetchMVTTile(z: Byte, x: Long, y: Long, completion: (ByteArray?) -> Unit) {
        println("======${Thread.currentThread()}=======")
        println("vector tiles: z:" + z + " - x:" + x + " - y:" + y)
        val tileKey = tileID(z, x.toInt(), y.toInt())
        currentTiles[tileKey]?.cancel()
        // Runs on the cached thread pool, under the lifecycle scope.
        currentTiles[tileKey] = lifecycleCoroutineScope.launch(threadPool.asCoroutineDispatcher()) {
            fetchMvtTileAndComplete(z, x, y, this@ITVectorTileSource, tileKey, completion)
        }
    }

    /**
     * For example z=12, x=3400, y=1500 gives "12_3400_1500".
     */
    fun tileID(z: Byte, x: Int, y: Int): String = "${z}_${x}_${y}"

    /**
     * The asset is copied into cacheDir only when the file is absent; later calls return the
     * existing copy unchanged.
     */
    @Throws(IOException::class)
    fun getFileFromAssets(context: Context, fileName: String): File = File(context.cacheDir, fileName)
        .also { if (!it.exists()) it.outputStream().use { cache -> context.assets.open(fileName).use { it.copyTo(cache) } } }

    /**
     * coroutineScope returns only after every child coroutine started inside it has finished.
     */
    suspend fun fetchTile(
    tileID: String, boundingBox: BoundingBox,
    zoom: Byte, load: Boolean
    ) = coroutineScope {
        fetchTileFeatures(this@ITVectorTileSource, zoom, boundingBox)
    }

    /**
     * supervisorScope keeps one failing child from cancelling its siblings.
     */
    suspend fun fetchTile1(
        tileID: String, boundingBox: BoundingBox,
        zoom: Byte, load: Boolean
    ) = supervisorScope {
        FetchTileCoroutine(zoom, this@ITVectorTileSource, boundingBox)(this)
    }

    suspend fun fetchMVTTile(
        tileID: String, z: Byte, x: Long, y: Long, boundingBox: BoundingBox
    ) = coroutineScope {
        encodeMvtTile(z, x, y, this@ITVectorTileSource, boundingBox)
    }

    suspend fun fetchPostGisMVTTile(
        tileID: String, z: Byte, x: Long, y: Long, boundingBox: BoundingBox
        ) = coroutineScope {
        fetchPostGisMvtTile(this@ITVectorTileSource, z, x, y, boundingBox)
    }

    /**
     * This is the path getTile uses; like the others it cancels any job already stored under the
     * key.
     */
    private fun m_new_fetchMVTTile(z: Byte, x: Long, y: Long, completion: (ByteArray?) -> Unit) {
        val tileKey = tileID(z, x.toInt(), y.toInt())
        currentTiles[tileKey]?.cancel()
        currentTiles[tileKey] = CoroutineScope(Dispatchers.Default).launch {
            fetchMVTTileSequentially(this, x, y, z, tileKey, completion)
        }
    }

    suspend fun m_fetchMVTTile(
        tileID: String, z: Byte, x: Long, y: Long,
        boundingBox: BoundingBox, mvt: VectorTileEncoder
    ) = coroutineScope {
        MvtFetchCoroutine(z, x, y, this@ITVectorTileSource, boundingBox, mvt)(this)
    }

    private fun getTile(db: SQLiteDatabase, z: Int, x: Int, y: Int): ByteArray? {
        // The zoom, column and row values are written straight into the selection, so the
        // selection args array stays empty.
        val cursor = db.query("tiles", arrayOf("zoom_level", "tile_column", "tile_row", "tile_data"), "zoom_level = $z AND tile_column = $x AND tile_row = $y", arrayOf(), null, null, null)
        // Returns tile_data (column 3) of the first matching row, or null when the query finds no
        // rows.
        return if (cursor != null && cursor.count != 0) {
            cursor.moveToFirst()
            cursor.getBlob(3)
        } else null
    }
}
