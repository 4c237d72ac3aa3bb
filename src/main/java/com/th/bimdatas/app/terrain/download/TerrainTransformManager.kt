/*
 * Queues terrain layers for conversion and turns each layer's downloaded terrain rows, page by
 * page, into geometry records stored per project. Each queued operation takes a page of rows
 * starting at the layer's transformedNum, converts every WKT string, and inserts the results in
 * one batch. It then calls itself for the next page until the layer is transformed or its stop
 * flag in mTasks is set. Every status change is saved and reported through the layer's own
 * callback first, and the manager's callback second. The hook installed in start watches these
 * changes and is the only place that releases the dispatcher slot.
 */
package com.th.bimdatas.app.terrain.download

import android.content.ContentValues
import android.util.ArrayMap
import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.th.bimdatas.app.terrain.db.DBHelperManager
import com.th.bimdatas.app.terrain.db.TerrainDBHelper
import com.th.bimdatas.app.terrain.db.TerrainData
import com.th.bimdatas.app.terrain.db.TerrainDataDao
import com.th.bimdatas.app.terrain.service.TerrainService
import com.th.bimdatas.app.terrain.utils.toFlatBuffers
import com.th.bimdatas.db.geopackage.FeatureTileUtils
import com.th.bimdatas.db.geopackage.GPKManager
import com.th.bimdatas.db.geopackage.le_unit
import com.th.bimdatas.db.geopackage.toBoundingBoxString
import com.th.bimdatas.db.wcdb.app.dao.LayerTypeListDao
import com.th.bimdatas.db.wcdb.app.entity.LayerTypeList
import com.th.bimdatas.db.wcdb.app.entity.TerrainStatus
import com.th.bimdatas.exception.Bugly
import com.th.bimdatas.exception.UMException
import com.th.bimdatas.extension.md5
import com.th.bimdatas.map.mapbox.gcj02ToWgs84
import com.th.bimdatas.map.mapbox.toGPK
import com.th.bimdatas.network.queue.AsyncOperation
import com.th.bimdatas.network.queue.AsyncRequestDispatcher
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import mil.nga.geopackage.BoundingBox
import mil.nga.proj.ProjectionConstants

class TerrainTransformManager {

    companion object {

        /**
         * Holds one shared instance, created on first access; SYNCHRONIZED lazy makes concurrent
         * first calls build it once.
         */
        val manager: TerrainTransformManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TerrainTransformManager()
        }
    }

    val dbHashMap: ConcurrentHashMap<String, TerrainDBHelper> = ConcurrentHashMap()

    /**
     * Operations are keyed by the layer id, which lets start use findOperation to skip a layer
     * that is already queued or running.
     */
    private val transformDispatcher = AsyncRequestDispatcher<LayerTypeList>()

    /**
     * 转换进度回调
     */
    var progressBlock: ((layerTypeList: LayerTypeList) -> Unit)? = null

    /**
     * 转换状态变化回调
     */
    var statusChangeBlock: ((layerTypeList: LayerTypeList) -> Unit)? = null

    /**
     * Every launch from this scope runs on IO threads, so database and file work here stays off
     * the caller's thread.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    // 任务停止标识：true 表示停止转换
    val mTasks = ArrayMap<String, Boolean>()

    /**
     * Enqueues the project's layers in this order: waiting, running, paused, then failed. A layer
     * found in more than one query is queued once, because start ignores ids the dispatcher
     * already holds.
     */
    fun startBy(prjId: String) {
        // 当前工程的下载任务，查询下等待的下载列表，转换任务
        scope.launch {
            // -> 准备好-->等待转换
            // -> 转换中
            // -> 转换失败
            val list: List<LayerTypeList>? = LayerTypeListDao.dao()
                ?.getItems(prjId, TerrainStatus.TransformWait.value)
            // When dao() is null, or the query returns null, that status group is skipped.
            list?.let { start(it) }

            val list2: List<LayerTypeList>? = LayerTypeListDao.dao()
                ?.getItems(prjId, TerrainStatus.TransformRun.value)
            list2?.let { start(it) }

            val list3: List<LayerTypeList>? = LayerTypeListDao.dao()
                ?.getItems(prjId, TerrainStatus.TransformPaused.value)
            list3?.let { start(it) }

            val list4 = LayerTypeListDao.dao()
                ?.getItems(prjId, TerrainStatus.TransformFailed.value)
            list4?.let { start(it) }
        }
    }

    fun start(items: List<LayerTypeList>) {
        items.forEach { start(it) }
    }

    /**
     * Clears the stop flag and saves TransformWait before enqueueing. A layer that was paused or
     * failed therefore resumes from its saved transformedNum offset.
     */
    fun start(item: LayerTypeList) {
        //本地查询是否已经存在
        val op =
            transformDispatcher.findOperation(item.id)
        // A layer already held by the dispatcher is left alone, so calling start twice does not
        // create a second operation.
        if (op != null) return

        // Without this reset, a flag left true by an earlier pause would make the conversion loop
        // break on its first row.
        mTasks[item.id] = false

        notifyStatusChanged(item, TerrainStatus.TransformWait)

        println("===========================================等待：" + transformDispatcher.waitingCount + "================================")

        val operation =
            AsyncOperation(item.id, "download:" + item.id,
                true, item,
                executeBlock = { it, finished ->
                    val obj = it?.obj
                    if (obj != null) {
                        // This replaces the layer's own callback, so notifyStatusChanged calls
                        // this hook instead of the manager callback, and the hook forwards to it.
                        // The operation ends once a downloaded layer reaches TransformFailed or
                        // TransformFinish.
                        obj.statusChangeBlock = { layer ->
                            statusChangeBlock?.invoke(layer)

                            //判断是否已经转换或者转换错误
                            if (layer.isDownloaded() && (layer.status == TerrainStatus.TransformFailed
                                        || layer.status == TerrainStatus.TransformFinish)
                            ) {
                                mTasks[item.id] = true
                                // Calling finished frees the dispatcher slot. If no matching
                                // status ever arrives, the operation stays in the running list.
                                finished()
                            } else if (!layer.isDownloaded() && layer.status != TerrainStatus.TransformRun
                                && layer.status != TerrainStatus.TransformWait
                            ) {
                                // A layer that is not downloaded ends the operation on any status
                                // other than TransformRun and TransformWait. This
                                // covers the Paused status set when no pending rows are left.
                                mTasks[item.id] = true
                                finished()
                            }
                        }
                        // The first page is processed directly inside the execute block. Later
                        // pages follow from the insert callback.
                        new_startTransform(obj)
                    } else {
                        // An operation without a layer finishes at once, so the queue does not
                        // wait on it.
                        finished()
                    }
                }, finishedBlock = {
                    println("==========================================执行结束：" + transformDispatcher.waitingCount + "================================")
                }, cancelBlock = { it, e ->
                    println("==========================================执行取消：" + transformDispatcher.waitingCount + "================================")
                    //从任务队列移除，等待结束
                    it?.obj?.let { pauseTransform(it) }
                })
        transformDispatcher.enqueue(operation)
    }

    /**
     * Cancels the queued or running operation and sets the stop flag, so an active loop breaks
     * before its next row. It then saves TransformPaused and invokes the manager callback
     * directly, in addition to whatever notifyStatusChanged has already invoked.
     */
    fun paused(item: LayerTypeList) {
        transformDispatcher.cancel(item.id)
        pauseTransform(item)
        notifyStatusChanged(item, TerrainStatus.TransformPaused)
        statusChangeBlock?.invoke(item)
    }

    /**
     * Runs the same paging loop on the scope, but writes features into a GeoPackage named after
     * the layer id and keeps a running extent. The recursive call in the completion callback
     * starts a fresh coroutine for each page.
     */
    internal fun startTransform(item: LayerTypeList) {
        scope.launch {
            //检查是否已经全部转换完成
            if (item.isTransformed()) {
                notifyStatusChanged(item, TerrainStatus.TransformFinish)
                removeTerrainData(item)
                return@launch
            }

            //获取下一页数据
            val terrainDatas: List<TerrainData> = TerrainDataDao.dao()
                ?.getItems(
                    item.prjId, item.layerCode ?: "", item.layerGroup ?: "",
                    TerrainService.TERRAIN_DOWNLOAD_PAGE_SIZE(), item.transformedNum
                ) ?: mutableListOf()
            // An empty page means no row exists at offset transformedNum for this project, layer
            // code and group.
            if (terrainDatas.isNotEmpty()) {
                //执行转换action
                notifyStatusChanged(item, TerrainStatus.TransformRun)


                val gpkName = item.id
                // The GeoPackage name equals item.id, which matches what cleanTerrainGPK deletes.
                val gpkm = GPKManager.manager(gpkName)
                gpkm.insertFeatures(
                    gpkName,
                    { geoPackage, featureDao, indexer ->
                        var boundingBox: BoundingBox =
                            BoundingBox(
                                ProjectionConstants.WGS84_HALF_WORLD_LON_WIDTH,
                                ProjectionConstants.WGS84_HALF_WORLD_LAT_HEIGHT,
                                -ProjectionConstants.WGS84_HALF_WORLD_LON_WIDTH,
                                -ProjectionConstants.WGS84_HALF_WORLD_LAT_HEIGHT
                            )
                        // boundingBox starts inverted: its minimum is at plus half-world and its
                        // maximum at minus half-world. It covers nothing until le_unit results
                        // from feature envelopes replace it.
                        for (terrainData in terrainDatas) {
                            // The stop flag is checked before every row. Breaking here leaves the
                            // rest of the page unconverted, and because transformedNum counts only
                            // processed rows, a resumed run starts at the first skipped row.
                            if (mTasks[item.id] == true) {
                                item.status = TerrainStatus.TransformPaused
                                //跳出循环，并且更新一次性
                                break
                            }
                            val wkt = terrainData.WKT
                            // A null from either toGPK or gcj02ToWgs84 sends the row down the
                            // error branch.
                            val geometry = wkt?.toGPK()
                                ?.gcj02ToWgs84()

                            // Failed rows are still counted and saved, so the next page offset
                            // moves past them and the same row is not fetched again.
                            if (geometry == null) {
                                item.transformedNum++
                                item.save()

                                progressBlock?.invoke(item)
                                val msg =
                                    "数据转换错误：${terrainDatas.indexOf(terrainData)} / ${terrainDatas.size} 该条数据geometry为空==wkt:${wkt ?: "null"}"
                                println(msg)
                                Log.d(
                                    "terrain transform", msg
                                )
                            } else {
                                // An empty showProperty is passed on as null.
                                val showProperty =
                                    terrainData.showProperty?.ifEmpty { null }
                                val _textRote = terrainData.textRotation
                                // Converts radians to degrees and mirrors the result. For example,
                                // π/2 gives 90, which becomes an angle of 270. A null or zero
                                // rotation gives a null angle.
                                val _degrees =
                                    ((_textRote ?: 0.0) / Math.PI) * 180
                                val _angle = if (_degrees == 0.0) {
                                    null
                                } else {
                                    360 - _degrees
                                }

                                // A null or blank colour falls back to "#FFFFFF".
                                val _color = terrainData.color?.ifBlank { null } ?: "#FFFFFF"

                                val roww = FeatureTileUtils.insertAndIndexGeometry(
                                    featureDao, indexer,
                                    geometry,
                                    terrainData.id,
                                    terrainData.layerGroup,
                                    terrainData.layerCode,
                                    showProperty,
                                    terrainData.textHeight, terrainData.widthFactor, _angle,
                                    _color
                                )
                                item.transformedNum++

                                progressBlock?.invoke(item)

                                //更新extend
                                roww?.geometry?.envelope?.let { envelope ->
                                    val cur = BoundingBox(envelope)
                                    // The running box is replaced only when le_unit returns a
                                    // non-null box for the current envelope.
                                    val result = boundingBox.le_unit(cur)

                                    result?.let { boundingBox = it }
                                }

                                val msg =
                                    "数据转换：${terrainDatas.indexOf(terrainData)} / ${terrainDatas.size}"
                                println(msg)
                                Log.d(
                                    "terrain transform", msg
                                )
                            }
                        }

                        // Saves the page's progress before the extent is written.
                        item.update()

                        //存入边界--插入完成
                        GPKManager.manager(gpkName).updateBoundingBox(gpkName, boundingBox)

                        //查询保存extend
                        val outBox = GPKManager.manager(gpkName).queryBoundingBox(gpkName)
                        if (outBox != null) {
                            item.boundingBox = outBox.toBoundingBoxString()
                            item.update()
                        }
                        true
                    },
                    {
                        // A non-null argument means the insert failed. The layer is marked
                        // TransformFailed and reported, and the chain of pages stops here.
                        if (it != null) {
                            ToastUtils.showShort("数据插入失败：地形图转换异常")
                            notifyStatusChanged(item, TerrainStatus.TransformFailed)
                            UMException.report("地形图转换异常", it, item.prjId)
                            Bugly.report("地形图数据插入转换异常", it, item.prjId)
                        } else if (item.isTransformed()
                            || item.status == TerrainStatus.TransformPaused
                        ) {
                            // Finishing takes priority over a pause that happened on the page's
                            // last row.
                            val status =
                                if (item.isTransformed()) { // 数据迁移完成直接退出成功
                                    TerrainStatus.TransformFinish
                                } else {
                                    item.status // 暂停
                                }
                            notifyStatusChanged(item, status)

                            runBlocking {
                                // removeTerrainData deletes rows only when the layer is
                                // transformed, so a paused layer keeps its source rows for
                                // resuming.
                                removeTerrainData(item)
                            }
                        } else {
                            //递归
                            startTransform(item)
                        }
                    })
            } else {
                // 此条下载数据存在 但没有转换数据 （没有wkt 数据
                if (item.isDownloaded()) {
                    // With no rows left for a downloaded layer, the counter is set to the download
                    // count and the layer is finished.
                    item.transformedNum = item.downloadedNum
                    notifyStatusChanged(item, TerrainStatus.TransformFinish)
                    removeTerrainData(item)
                } else {
                    // Saves the download-side Paused status, which the hook in start treats as the
                    // end of the operation for a layer that is not downloaded.
                    notifyStatusChanged(item, TerrainStatus.Paused)
                }
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread and converts each row into a FlatBuffers geometry
     * with eight bound values. It then batch-inserts the page into the project table managed by
     * DBHelperManager and recurses per page from the insert callback.
     */
    private fun new_startTransform(item: LayerTypeList) {
        //检查是否已经全部转换完成
        if (item.isTransformed()) {
            notifyStatusChanged(item, TerrainStatus.TransformFinish)
            removeTerrainData(item)
            return
        }
        //获取下一页数据
        val dao = TerrainDataDao.dao()
        val terrainDatas: List<TerrainData> =
            dao?.getItems(
                item.prjId, item.layerCode ?: "", item.layerGroup ?: "",
                TerrainService.TERRAIN_DOWNLOAD_PAGE_SIZE(), item.transformedNum
            ) ?: mutableListOf()
        if (terrainDatas.isNotEmpty()) {
            //执行转换action
            notifyStatusChanged(item, TerrainStatus.TransformRun)

            // Calls createTable for the project on every page, before any insert.
            DBHelperManager.manager(item.prjId).createTable(item.prjId)


            // Remembers the page's starting offset so a failed insert can roll the counter back.
            val pageStartNum = item.transformedNum
            // Each entry holds the encoded geometry bytes, its bound values, and the source row
            // id.
            val result = mutableListOf<Triple<ByteArray, List<Double>, String>>()

            for (terrainData in terrainDatas) {
                if (mTasks[item.id] == true) {
                    item.status = TerrainStatus.TransformPaused
                    //跳出循环，并且更新一次性
                    break
                }

                val showProperty =
                    terrainData.showProperty?.ifEmpty { null }
                val _textHeight =terrainData.textHeight
                // Scales the text height by 0.01375 and falls back to 0.165 for a null,
                // non-positive or underflowing height. For example, a height of 20 gives 0.275,
                // and 12 gives 0.165.
                var _size=_textHeight?.let {
                    if (it>0){
                        val size=it * 0.01375
                        if (size==0.0 ) 0.165
                        else size
                    }else 0.165
                }?:0.165

                val _textRote = terrainData.textRotation
                val _degrees =
                    ((_textRote ?: 0.0) / Math.PI) * 180
                val _angle = if (_degrees == 0.0) {
                    null
                } else {
                    360 - _degrees
                }

                val _color = terrainData.color

                val wkt = terrainData.WKT

                // A null result, whether from a null WKT or a failed conversion, sends the row
                // down the error branch.
                val r = wkt?.toFlatBuffers(terrainData.id,
                    terrainData.graphicTypeCode.toByte(), showProperty,
                    _size, _angle, _color, terrainData.layerCode,terrainData.layerGroup,item.id)

                if (r == null) {
                    item.transformedNum++
                    item.save()

                    progressBlock?.invoke(item)
                    val msg =
                        "数据转换错误：${terrainDatas.indexOf(terrainData)} / ${terrainDatas.size} 该条数据geometry为空==wkt:${wkt ?: "null"}"
                    println(msg)
                    Log.d(
                        "terrain transform", msg
                    )
                } else {
                    // Rows are only collected here; nothing reaches the database until the batch
                    // insert after the loop.
                    result.add(Triple(r.first, r.second, terrainData.id))

                    item.transformedNum += 1
                    // The count is cumulative across pages, so progress fires at 10, 20, 30 and so
                    // on, not every ten rows of a page.
                    if (item.transformedNum % 10 == 0) {
                        progressBlock?.invoke(item)
                    }

                    val msg =
                        "数据转换：${terrainDatas.indexOf(terrainData)} / ${terrainDatas.size}"
                    println(msg)

                }
            }
            DBHelperManager.manager(item.prjId).inserts(item.prjId, { db, tableName ->
                // 获取最后插入的id值
                val value = DBHelperManager.manager(item.prjId)
                    .getLastInsertId(db, tableName)

                for ((i, r) in result.withIndex()) {
                    val values = ContentValues().apply {
                        put("id", value + i + 1)
                        // The eight bound values are read by position, from index 0 to 7, so every
                        // result must carry at least eight of them.
                        put("minX", r.second[0])
                        put("minY", r.second[1])
                        put("maxX", r.second[2])
                        put("maxY", r.second[3])
                        put("minL", r.second[4])
                        put("minA", r.second[5])
                        put("maxL", r.second[6])
                        put("maxA", r.second[7])
                        put("geometry", r.first)
                        put("layerId", item.id)
                        put("geometryId", r.third)
                    }
                    // 执行插入操作
                    db.insertOrThrow(tableName, null, values)
                    println("数据转换：${i + 1} / ${result.size}")
                }
                // Persists the new counter only after every row of the batch has been inserted.
                item.update()
                result.clear()
                true
            }, {
                if (it != null) {
                    // Rolls transformedNum back to the page start, so a restart converts the whole
                    // page again.
                    item.transformedNum = pageStartNum
                    ToastUtils.showShort("数据插入失败：地形图转换异常")
                    notifyStatusChanged(item, TerrainStatus.TransformFailed)
                    UMException.report("地形图转换异常", it, item.prjId)
                    Bugly.report("地形图数据插入转换异常", it, item.prjId)
                } else if (item.isTransformed()
                    || item.status == TerrainStatus.TransformPaused
                ) {
                    val status =
                        if (item.isTransformed()) { // 数据迁移完成直接退出成功
                            TerrainStatus.TransformFinish
                        } else {
                            item.status // 暂停
                        }
                    notifyStatusChanged(item, status)

                    runBlocking {
                        removeTerrainData(item)
                    }
                } else {
                    //递归
                    new_startTransform(item)
                }
            })
        } else {
            // 此条下载数据存在 但没有转换数据 （没有wkt 数据
            if (item.isDownloaded()) {
                item.transformedNum = item.downloadedNum
                notifyStatusChanged(item, TerrainStatus.TransformFinish)
                removeTerrainData(item)
            } else {
                notifyStatusChanged(item, TerrainStatus.Paused)
            }
        }
    }

    /**
     * Returns the layers of operations still waiting in the dispatcher, skipping operations
     * without a layer.
     */
    fun waitingTasks(): List<LayerTypeList> {
        val waitingOperations = mutableListOf<LayerTypeList>()
        val operations = transformDispatcher.waitingOperations
        operations.forEach {
            val model = it.obj
            if (model != null) waitingOperations.add(model)
        }
        return waitingOperations
    }

    /**
     * Returns the same kind of snapshot for the operations that are currently running.
     */
    fun runningTasks(): List<LayerTypeList> {
        val runningOperations = mutableListOf<LayerTypeList>()
        val operations = transformDispatcher.runningOperations
        operations.forEach {
            val model = it.obj
            if (model != null) runningOperations.add(model)
        }
        return runningOperations
    }

    /**
     * Only sets the stop flag. Conversion stops at the next per-row check, not immediately.
     */
    private fun pauseTransform(layerTypeList: LayerTypeList) {
        mTasks[layerTypeList.id] = true
    }

    /**
     * Saves the status before any callback runs. The layer's own callback takes precedence, and
     * the manager callback fires here only when the layer has none.
     */
    internal fun notifyStatusChanged(layerTypeList: LayerTypeList, status: TerrainStatus) {
        //更新状态资源到数据库
        layerTypeList.status = status
        layerTypeList.save()
        // 执行回调保存，优先safe的回调
        layerTypeList.statusChangeBlock?.invoke(layerTypeList)
        if (layerTypeList.statusChangeBlock == null)
            statusChangeBlock?.invoke(layerTypeList)
    }

    /**
     * 清空地形图数据
     */
    fun removeTerrainData(
        item: LayerTypeList
    ) {
        // 仅在全部转换完成后删除
        if (item.isTransformed()) {
            // Deletes the source rows for this project, layer code and layer group, which ends any
            // further paging for that layer.
            TerrainDataDao.dao()?.delete(
                item.prjId, item.layerCode,
                item.layerGroup ?: ""
            )
        }
    }

    /**
     * Drops the GeoPackage table named by the layer id, the same name startTransform writes to.
     */
    fun cleanTerrainGPK(item: LayerTypeList) {
        val gpkName = item.id
        GPKManager.manager(gpkName).deleteTable(gpkName)
    }

    /**
     * Joins the two parts with an underscore and hashes the result, so "a" and "b" give the md5 of
     * "a_b".
     */
    fun gpkName(prefix: String, suffix: String): String {
        val name = "${prefix}_${suffix}"
        return name.md5()
    }
}
