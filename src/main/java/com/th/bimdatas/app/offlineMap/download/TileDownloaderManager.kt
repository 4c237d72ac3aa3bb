/*
 * Queues offline map tile sets for download, one operation per tile set, and refreshes the layer
 * list once the queue is empty. A batch start records its layer index in a shared set, then an IO
 * coroutine feeds each ZoomTiles to the single-item start. Each operation passes its tile set to
 * TileDownloader and reports completion when that tile set's status callback is invoked. When the
 * running and waiting counts both reach zero, a main-thread block marks every recorded layer and
 * redraws the adapter.
 */
package com.th.bimdatas.app.offlineMap.download

import com.th.bimdatas.app.layer.ui.LayerMapPage
import com.th.bimdatas.app.offlineMap.model.ZoomTiles
import com.th.bimdatas.app.offlineMap.utils.MBTilesExtractor
import com.th.bimdatas.network.queue.AsyncOperation
import com.th.bimdatas.network.queue.AsyncRequestDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TileDownloaderManager {
    var downloadIndex: Int = 0 // 下载完成后要标记的离线图层在列表中的位置
    private val requestDispatcher = AsyncRequestDispatcher<ZoomTiles>()
    private val downloader = TileDownloader()
    private val scope = CoroutineScope(Dispatchers.IO)
    private val main = CoroutineScope(Dispatchers.Main)
    /**
     * Holds the layer indexes of batches started since the last drain. Because it is a set,
     * starting the same index twice marks it only once. Callers add to it while the main thread
     * reads and clears it, so every access takes its lock.
     */
    private val pendingIndexes = mutableSetOf<Int>()

    fun start(items: List<ZoomTiles>, extractor: MBTilesExtractor, index: Int) {
        // Each started batch keeps its layer index until the queue drains, so an earlier batch
        // is still marked when another start call comes in.
        downloadIndex = index
        synchronized(pendingIndexes) { pendingIndexes.add(index) }
        scope.launch {
            items.forEach { tiles ->
                start(tiles, extractor)
            }
        }
    }

    /**
     * A tile set whose id already has an operation in the dispatcher is skipped, so overlapping
     * batches don't queue it twice.
     */
    fun start(item: ZoomTiles, extractor: MBTilesExtractor) {
        val optional = requestDispatcher.findOperation(item.id)
        if (optional != null) return
        requestDispatcher.enqueue(
            AsyncOperation(
                id = item.id,
                name = "download:${item.id}",
                asyncExecuted = true,
                obj = item,
                executeBlock = { op, finished ->
                    println("===========================================TilesDownload开始执行：${requestDispatcher.waitingCount}================================")
                    op.obj ?: return@AsyncOperation finished.invoke()
                    op.obj?.statusChangeBlock = { success ->
                        if (success) {
                            // Only a success flags the tile set. A failure still calls finished,
                            // so the dispatcher moves on to the next operation.
                            op.obj?.isDownloaded = true
                        }
                        finished.invoke()
                    }
                    downloader.startDownload(item, extractor)
                },
                finishedBlock = {
                    println("==========================================TilesDownload执行结束：等待数量：${requestDispatcher.waitingCount} 执行数量：${requestDispatcher.runningCount}================================")
                    if (requestDispatcher.runningCount + requestDispatcher.waitingCount == 0) main.launch {
                        // Reached only when running plus waiting is zero. The list is rebuilt from
                        // the shared layer data before any index is marked.
                        val list =
                            LayerMapPage.translate2ArrayList2(LayerMapPage.mOfflineLayerData)
                        // Every queued tile set has finished, so the offline layer of each
                        // started batch is marked downloaded; an index outside the rebuilt list
                        // throws here.
                        val indexes = synchronized(pendingIndexes) {
                            // Copying and clearing under one lock means indexes added after this
                            // point wait for the next drain.
                            pendingIndexes.toList().also { pendingIndexes.clear() }
                        }
                        indexes.forEach { list[it].isDownloaded = true }
                        // The marked list is written back before the adapter data is regenerated
                        // and the whole list is redrawn.
                        LayerMapPage.mOfflineLayerData = list
                        LayerMapPage.mAdapter.setData(LayerMapPage.initStickAdapterData())
                        LayerMapPage.mAdapter.notifyDataSetChanged()
                    }
                },
                cancelBlock = { op, e ->
                    println("==========================================TilesDownload执行取消：${requestDispatcher.waitingCount}================================")
                }
            )
        )
    }

    companion object {
        private const val TAG = "TileDownloaderManager"
        /**
         * Creates one shared instance on first access. The SYNCHRONIZED mode gives concurrent
         * first callers the same object.
         */
        val manager: TileDownloaderManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TileDownloaderManager()
        }
    }

}
