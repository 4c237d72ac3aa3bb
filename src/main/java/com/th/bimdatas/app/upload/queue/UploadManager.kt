/*
 * Queues form-data uploads on an AsyncRequestDispatcher keyed by dataId and keeps each task's
 * saved status in step. upload saves the task as waiting and enqueues an operation. When it runs,
 * the task becomes running, its form data uploads and then its relations, and it ends as finished
 * or failed before taskFinishBlock runs. Every status change goes through notifyStatusChanged.
 * Waiting and running lists come from the in-memory queue; paused, failed and unfinished ones come
 * from the UploadTask table.
 */
package com.th.bimdatas.app.upload.queue

import com.th.bimdatas.app.upload.db.UploadStatus
import com.th.bimdatas.app.upload.db.UploadTask
import com.th.bimdatas.app.upload.db.UploadTaskDao
import com.th.bimdatas.app.upload.service.UploadService
import com.th.bimdatas.db.wcdb.app.dao.FormDataDao
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem
import com.th.bimdatas.network.queue.AsyncOperation
import com.th.bimdatas.network.queue.AsyncRequestDispatcher
import com.th.bimdatas.rx.extension.then

/**
 * 上传管理器
 * 负责管理所有资料的上传任务，每条资料同时只有一个任务在队列中
 */
class UploadManager {
    companion object {
        /**
         * A single shared instance, created on first access; the synchronized lazy keeps racing
         * threads from building two.
         */
        val manager: UploadManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UploadManager() }
    }

    /**
     * 状态改变回调
     */
    var statusChangeBlock: ((UploadTask) -> Unit)? = null

    /**
     * 任务结束（成功或失败）回调
     */
    var taskFinishBlock: ((UploadTask) -> Unit)? = null

    // 请求调度器
    private val requestDispatcher = AsyncRequestDispatcher<UploadTask>()

    // 添加上传任务
    fun upload(task: UploadTask) {
        // 同一资料已在队列中，直接返回
        if (requestDispatcher.findOperation(task.dataId) != null) {
            return
        }
        // Saved as waiting before being queued, so the table holds the task even before it starts.
        notifyStatusChanged(task, UploadStatus.Wait, UploadStatus.Wait.title)

        // dataId is the key that findOperation above and cancel in paused look up.
        val operation = AsyncOperation(
            task.dataId, "upload:${task.dataId}", true, task,
            executeBlock = { operation, finished ->
                val item = operation.obj
                notifyStatusChanged(item, UploadStatus.Run, UploadStatus.Run.title)
                val formData = FormDataDao.dao()?.getItem(item.dataId)
                // 资料与其关联关系依次上传
                UploadService.uploadFormData(formData)
                    .then(UploadService.uploadFormDataRelation(formData))
                    .subscribe({
                        // 上传中被暂停的任务保持暂停状态
                        if (!operation.canceled) notifyStatusChanged(item, UploadStatus.Finish, UploadStatus.Finish.title)
                        // Runs on success and on error, even after a pause; finished() comes last
                        // on both paths so the operation always reports completion.
                        taskFinishBlock?.invoke(item)
                        finished()
                    }, {
                        // The error's message becomes the tip, falling back to the Failed title
                        // when the error has no message.
                        if (!operation.canceled) notifyStatusChanged(item, UploadStatus.Failed, it.message ?: UploadStatus.Failed.title)
                        taskFinishBlock?.invoke(item)
                        finished()
                    })
            },
            finishedBlock = null,
            cancelBlock = null
        )
        requestDispatcher.enqueue(operation)
    }

    // 暂停上传
    fun paused(task: UploadTask) {
        // Cancelled by the same dataId key used when queuing, then saved as paused.
        requestDispatcher.cancel(task.dataId)
        notifyStatusChanged(task, UploadStatus.Paused, UploadStatus.Paused.title)
    }

    // 队列中等待的任务
    fun waitingTasks(prjItem: PrjListItem): List<UploadTask> {
        // Maps a copy of the waiting operations and keeps only this project's tasks.
        return ArrayList(requestDispatcher.waitingOperations).map { it.obj }.filter { it.prjId == prjItem.id }
    }

    // 正在上传的任务
    fun runningTasks(prjItem: PrjListItem): List<UploadTask> {
        return requestDispatcher.runningOperations.map { it.obj }.filter { it.prjId == prjItem.id }
    }

    fun pausedTasks(prjItem: PrjListItem): List<UploadTask>? {
        return UploadTaskDao.dao()?.getUploadTasksByPid(prjItem.id, UploadStatus.Paused.value)
    }

    fun failedTasks(prjItem: PrjListItem): List<UploadTask>? {
        return UploadTaskDao.dao()?.getUploadTasksByPid(prjItem.id, UploadStatus.Failed.value)
    }

    // 队列中的全部任务（等待和正在上传）
    fun getAllRunningTasks(prjItem: PrjListItem): List<UploadTask> {
        return runningTasks(prjItem) + waitingTasks(prjItem)
    }

    // 未完成的任务：数据库中等待、上传中、暂停和失败的任务
    fun getUnFinishedTask(prjItem: PrjListItem): List<UploadTask> {
        // Four reads by prjId, joined in this order; finished tasks are left out, and a null dao
        // adds an empty list for each status.
        return listOf(UploadStatus.Wait, UploadStatus.Run, UploadStatus.Paused, UploadStatus.Failed).flatMap {
            UploadTaskDao.dao()?.getUploadTasksByPid(prjItem.id, it.value) ?: listOf()
        }
    }

    /**
     * Changes the task in place and saves it before notifying, so the listener sees the stored
     * status and tip.
     */
    private fun notifyStatusChanged(task: UploadTask, status: UploadStatus, tip: String) {
        task.status = status
        task.tip = tip
        task.save()
        statusChangeBlock?.invoke(task)
    }
}
