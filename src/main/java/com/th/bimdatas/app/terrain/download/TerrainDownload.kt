/*
 * Downloads the terrain data for a layer one page at a time, storing each page and moving on to
 * the next until the layer counts as downloaded. Each start fetches one page through
 * TerrainService and writes it on an IO coroutine. Then, on the main thread, it either finishes,
 * stops if paused, or calls itself again for the next page. An entry in mTasks for an item id is
 * what marks that download as running, so pauseDownload works by removing it. Finishing either
 * hands the item to TerrainTransformManager or marks it as transformed right away.
 */
package com.th.bimdatas.app.terrain.download

import android.util.ArrayMap
import com.th.bimdatas.app.terrain.db.NDBHelperManager
import com.th.bimdatas.app.terrain.db.TerrainDataDao
import com.th.bimdatas.app.terrain.service.TerrainService
import com.th.bimdatas.db.wcdb.app.entity.LayerTypeList
import com.th.bimdatas.db.wcdb.app.entity.TerrainStatus
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TerrainDownload {

    /**
     * Holds only the latest page's subscription for each item id, because each chained call
     * overwrites the entry.
     */
    private val mTasks = ArrayMap<String, Disposable>()

    fun startDownload(item: LayerTypeList) {
        if (item.isDownloaded()) {
            downloadFinished(item)
            return
        }

        notifyStatusChanged(item,TerrainStatus.Run)

        // Resume with the page after the items already downloaded
        var pageIndex = Math.ceil(item.downloadedNum.toDouble() / TerrainService.TERRAIN_DOWNLOAD_PAGE_SIZE()).toInt() + 1

        // With 200 items stored and a page size of 100, pageIndex is ceil(2.0) + 1 = 3; with
        // nothing stored yet, it is 1.
        val d = TerrainService.downloadTerrain(item,pageIndex)
            .subscribe({
                // An empty page ends the chain: it counts as success only when isDownloaded
                // already holds, otherwise the layer is marked Failed.
                if (it.isEmpty() && item.isDownloaded()) {
                    downloadFinished(item)
                } else if (it.isEmpty() && !item.isDownloaded()) {
                    notifyStatusChanged(item,TerrainStatus.Failed)
                } else {
                    // Storage runs off the main thread; an error thrown there goes to
                    // failedOnError, not to the Rx error callback below.
                    CoroutineScope(Dispatchers.IO + failedOnError(item)).launch {

                        TerrainDataDao.dao()?.inserts(it)
                        // A pause meanwhile took the task out of mTasks; its status stays Paused.
                        if (isRunning(item)) item.status = TerrainStatus.Run
                        item.downloadedNum += it.size
                        item.save()

                        withContext(Dispatchers.Main) {
                            if (!isRunning(item)) {
                                // Paused while the page was stored: the download stops here.
                            } else if (item.isDownloaded()) {
                                downloadFinished(item)
                            } else {
                                // The recursive call fetches the next page: pageIndex is
                                // recomputed from the raised downloadedNum, and the new
                                // subscription replaces this one in mTasks, so the item stays
                                // running.
                                startDownload(item)
                            }
                        }
                    }


                }
            }, {
                notifyStatusChanged(item,TerrainStatus.Failed)
            })

        synchronized(this) {
            mTasks[item.id] = d
        }
    }

    fun startNDownload(item: LayerTypeList) {
        if (item.isDownloaded()) {
            downloadFinished(item)
            return
        }

        // The project's table is created before any page is fetched, so the inserts below have a
        // table to write to.
        NDBHelperManager.manager(item.prjId).createTable(item.prjId)

        notifyStatusChanged(item,TerrainStatus.Run)

        // Resume with the page after the items already downloaded
        var pageIndex = Math.ceil(item.downloadedNum.toDouble() / TerrainService.TERRAIN_DOWNLOAD_PAGE_SIZE()).toInt() + 1
        println("=================下载进度-开始下载：page：$pageIndex=================")
        val d = TerrainService.downloadNTerrain(item,pageIndex)
            .subscribe({
                val stime = System.currentTimeMillis()
                if (it.isEmpty() && item.isDownloaded()) {
                    downloadFinished(item)
                    println("=================下载完成=================")
                } else if (it.isEmpty() && !item.isDownloaded()) {
                    // Unlike startDownload, an empty page that arrives before the layer counts as
                    // downloaded is taken as the end: totalNum is set to the stored count and the
                    // layer finishes instead of failing.
                    item.totalNum = item.downloadedNum;
                    downloadFinished(item)
                } else {
                    CoroutineScope(Dispatchers.IO + failedOnError(item)).launch {

                        NDBHelperManager.manager(item.prjId).inserts(item.prjId, item.id, it)
                        // A pause meanwhile took the task out of mTasks; its status stays Paused.
                        if (isRunning(item)) item.status = TerrainStatus.Run
                        item.downloadedNum += it.size
                        item.transformedNum = item.downloadedNum;

                        withContext(Dispatchers.Main){
                            println("=================下载进度：page：$pageIndex time:${System.currentTimeMillis() - stime}=count:${it.size}==========")

                            if (!isRunning(item)) {
                                // Paused while the page was stored: the download stops here.
                            } else if (item.isDownloaded()) {
                                downloadFinished(item)
                            } else {
                                startNDownload(item)
                            }
                        }
                    }


                }
            }, {
                notifyStatusChanged(item,TerrainStatus.Failed)
                println("=================下载失败=================")
                println(it)
            })

        synchronized(this) {
            mTasks[item.id] = d
        }
    }


    // A page that can't be stored (a storage error) marks the download Failed on the main thread.
    private fun failedOnError(item: LayerTypeList) = CoroutineExceptionHandler { _, _ ->
        CoroutineScope(Dispatchers.Main).launch { notifyStatusChanged(item, TerrainStatus.Failed) }
    }

    // pauseDownload takes the item's task out of mTasks.
    private fun isRunning(item: LayerTypeList) = synchronized(this) { mTasks.containsKey(item.id) }

    fun pauseDownload(item: LayerTypeList) {
        // Disposing stops the pending page request; a write already running on IO still completes,
        // but its main-thread step finds the entry gone and stops.
        mTasks[item.id]?.dispose()
        synchronized(this) {
            mTasks.remove(item.id)
        }

    }

    internal fun downloadFinished(item: LayerTypeList) {
        // A versionTag of 1 skips the transform stage and goes straight to TransformFinish; any
        // other value marks Finish and starts the transform.
        if (item.versionTag != 1) {
            notifyStatusChanged(item,TerrainStatus.Finish)
            TerrainTransformManager.manager.start(item)
        } else{
            notifyStatusChanged(item,TerrainStatus.TransformFinish)
        }

    }

    /**
     * Every status change is saved first and then reported through statusChangeBlock, on whichever
     * thread the caller is running.
     */
    internal fun notifyStatusChanged(item: LayerTypeList, status: TerrainStatus) {
        item.status = status
        item.save()
        item.statusChangeBlock?.invoke(item)
    }



}
