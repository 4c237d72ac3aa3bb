/*
 * Queues terrain layer downloads through one AsyncRequestDispatcher and reports each status change
 * to listeners. startBy reads a project's layers from LayerTypeListDao on an IO coroutine and
 * sends each one to start or paused, or on to TerrainTransformManager, depending on its status.
 * start wraps a layer in an AsyncOperation keyed by the layer id. When that operation runs, the
 * layer's callback is hooked so the queue slot is released, and the layer is handed to
 * TerrainDownload. paused cancels the operation, stops the downloader and saves Paused.
 */
package com.th.bimdatas.app.terrain.download

import com.th.bimdatas.db.wcdb.app.dao.LayerTypeListDao
import com.th.bimdatas.db.wcdb.app.entity.LayerFileType
import com.th.bimdatas.db.wcdb.app.entity.LayerTypeList
import com.th.bimdatas.db.wcdb.app.entity.TerrainStatus
import com.th.bimdatas.network.queue.AsyncOperation
import com.th.bimdatas.network.queue.AsyncRequestDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 地形下载管理器
 * 负责管理所有地形下载任务
 */
class TerrainDownloadManager {
    companion object {
        /**
         * One shared instance, created on first access; SYNCHRONIZED means concurrent first calls
         * still build only one.
         */
        val manager: TerrainDownloadManager by lazy (LazyThreadSafetyMode.SYNCHRONIZED) { TerrainDownloadManager() }
    }

    /**
     * 状态改变回调
     */
    var statusChangeBlock: ((item: LayerTypeList) -> Unit)? = null

    // 请求调度器
    private val requestDispatcher = AsyncRequestDispatcher<LayerTypeList>()
    // 下载器
    private val downloader = TerrainDownload()

    // 协程作用域
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * 根据地形数据的状态开始下载
     * @param prjId 项目ID
     * @param fileType 文件类型
     */
    fun startBy(prjId: String?, fileType: LayerFileType) {
        // A null prjId does nothing. The work runs on the IO scope, so the caller returns at once
        // and callbacks may fire off the main thread.
        prjId?.also { id ->
            scope.launch {
                // 获取暂停状态的图层数据
                val pauseDatas = LayerTypeListDao.dao()?.getItems(id, TerrainStatus.Paused.value)
                // Both lists are read once, before the loop. Layers never started are started;
                // for the others the decision is made for the whole project: if any layer was
                // Paused, every download-state layer is started, and if none was, they are all
                // paused.
                val transformPauseDatas = LayerTypeListDao.dao()?.getItems(
                    id,
                    TerrainStatus.TransformPaused.value
                )
                // If the dao or the list is null, no layer is touched; statuses outside both
                // branches fall into else and are left as they are.
                LayerTypeListDao.dao()?.getItems(id)?.forEach { layer ->
                    when (layer.status) {
                        // 未下载、等待、正在下载、已暂停、下载失败状态
                        TerrainStatus.Unset, TerrainStatus.Wait, TerrainStatus.Run,
                        TerrainStatus.Paused, TerrainStatus.Failed -> {
                            // 未下载或存在暂停的下载任务时启动下载，否则暂停
                            if (!pauseDatas.isNullOrEmpty() || layer.status == TerrainStatus.Unset) {
                                start(layer)
                            } else {
                                paused(layer)
                            }
                        }
                        // 下载完成及格式转换相关状态
                        TerrainStatus.Finish, TerrainStatus.TransformWait,
                        TerrainStatus.TransformRun, TerrainStatus.TransformPaused,
                        TerrainStatus.TransformFailed -> {
                            // 存在暂停的转换任务时启动格式转换，否则暂停
                            if (!transformPauseDatas.isNullOrEmpty()) {
                                // This branch also covers Finish layers, so a completed download
                                // is sent on to format conversion whenever any layer in the
                                // project is TransformPaused.
                                TerrainTransformManager.manager.start(layer)
                            } else {
                                TerrainTransformManager.manager.paused(layer)
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    // 下载 LayerTypeList
    fun start(items: List<LayerTypeList>) {
        items.forEach { start(it) }
    }

    // 添加LayerTypeList下载
    fun start(item: LayerTypeList) {
        // Duplicates are keyed by item.id: when findOperation returns an operation, neither the
        // status nor the queue changes.
        val operation = requestDispatcher.findOperation(item.id)
        // 如果任务已在队列中，直接返回
        if (operation != null) {
            return
        }
        // 标记为等待中
        notifyStatusChanged(item, TerrainStatus.Wait)

        println("===========================================等待：${requestDispatcher.waitingCount}================================")

        // 创建下载操作
        val newOperation = AsyncOperation(
            item.id, "download:${item.id}", true, item,
            executeBlock = { operation, finished ->
                operation.obj?.also { obj ->
                    statusChangeBlock?.invoke(obj)
                    // Runs only once the dispatcher executes the operation and replaces any
                    // callback already on the layer. Every change is forwarded to the manager's
                    // listener, and finished() frees the slot on downloaded, Failed or Finish.
                    obj.statusChangeBlock = { data ->
                        statusChangeBlock?.invoke(data)
                        // 已下载、失败或完成时释放队列，允许下一个任务开始
                        if (data.isDownloaded() || data.status == TerrainStatus.Failed
                            || data.status == TerrainStatus.Finish ) {
                            finished()
                        }
                    }

                    // 根据版本标签选择下载方式
                    if (item.versionTag == 1) {
                        downloader.startNDownload(obj)
                    } else {
                        downloader.startDownload(obj)
                    }
                } ?: run {
                    // 如果 obj 为空，也调用 finished 释放队列
                    finished()
                }
            },
            finishedBlock = { _ ->
                println("==========================================执行结束：${requestDispatcher.waitingCount}================================")
            },
            cancelBlock = { _, _ ->
                println("==========================================执行取消：${requestDispatcher.waitingCount}================================")
            }
        )

        // 将操作加入队列
        requestDispatcher.enqueue(newOperation)
    }

    // 暂停下载
    fun paused(item: LayerTypeList) {
        // The operation is cancelled first, so the dispatcher cannot start it again while the
        // downloader is being paused.
        requestDispatcher.cancel(item.id)
        downloader.pauseDownload(item)
        notifyStatusChanged(item, TerrainStatus.Paused)
        // Runs even when notifyStatusChanged has already reached this listener.
        statusChangeBlock?.invoke(item)
    }

    // 获取等待任务
    fun getWaitingTask(id: String) : LayerTypeList? {
        return waitingTasks().find { it.id == id }
    }

    // 获取正在运行的任务
    fun getRunningTask(id: String) : LayerTypeList? {
        return runningTasks().find { it.id == id }
    }

    // 获取所有等待任务
    fun waitingTasks() : List<LayerTypeList> {
        // Operations whose obj is null are dropped instead of producing null entries.
        return requestDispatcher.waitingOperations.map { it.obj }.filterNotNull()
    }

    // 获取所有运行任务
    fun runningTasks() : List<LayerTypeList> {
        return requestDispatcher.runningOperations.map { it.obj }.filterNotNull()
    }

    /**
     * The item is saved before anyone is notified. If the item has its own callback, only that
     * callback runs; the manager's listener is called directly only when the item has none. Once a
     * download executes, the item's callback forwards to the manager, so the listener still hears
     * the change, but only once.
     */
    private fun notifyStatusChanged(item: LayerTypeList, status: TerrainStatus) {
        item.status = status
        item.save()
        item.statusChangeBlock?.invoke(item)
        if (item.statusChangeBlock == null){
            statusChangeBlock?.invoke(item)
        }
    }
}
