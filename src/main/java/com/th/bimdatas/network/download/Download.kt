/*
 * Downloads remote files to local paths in two ways: Glide for a single image, and OkDownload for
 * a batch of tasks or for one task. buildDownloadTask produces the DownloadTask objects that
 * asyncDownloadImage and co_downloadImage consume. Each of those two methods attaches a
 * speed-aware listener that logs percent progress. When isZip is set, the listener rewrites each
 * finished file in place with a 40x40 scaled, converted bitmap. asyncDownloadImage reports through
 * callbacks and fires completion once every task is completed. co_downloadImage suspends until its
 * one task ends and returns the file path or null.
 */
package com.th.bimdatas.network.download

import android.graphics.BitmapFactory
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.kotlin.listener.createListener4WithSpeed
import com.th.bimdatas.THApplication
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * description: 文件下载
 */

class Download {

    /**
     * Fetches url into Glide's download cache via downloadOnly and preload, so no view target is
     * needed; the listener then copies the cached file to targetPath.
     */
    fun glideDownload(url : String, targetPath : String, completion : (() -> Unit)? = null, failure : ((Exception?) -> Unit)? = null) {
        //单个图片下载
        Glide.with(THApplication.context).downloadOnly().load(url).listener(object : RequestListener<File> {
            // Copies the file Glide cached to targetPath, then reports success. Returning false
            // lets Glide keep notifying its target as usual.
            override fun onResourceReady(resource: File, model: Any, target: Target<File>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                // A failed copy reports only failure, so completion runs just after a successful
                // copy.
                if (!FileUtils.copy(resource.absolutePath,targetPath)) {
                    failure?.invoke(Exception("Copy to $targetPath failed"))
                    return false
                }
                completion?.invoke()
                println("Glide下载成功")
                return false
            }

            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>, isFirstResource: Boolean): Boolean {
                // Glide's exception, which may be null, is passed straight to failure; no copy is
                // attempted.
                failure?.invoke(e)
                println("Glide下载失败")
                return false
            }

        }).preload()

    }

    /*
    * 异步
    * */
    fun asyncDownloadImage(tasks: Array<DownloadTask>, isZip : Boolean = false, singleSuccess : ((DownloadTask, String?) -> Unit)? = null, completion : (() -> Unit)? = null, failure : ((Exception) -> Unit)? = null, progress : ((Int,Int) -> Unit)? = null) {

        // Shared by every listener callback of this batch, so completion fires at most once even
        // if several task-end events each find all tasks completed.
        var completionInvoked = false
        DownloadTask.enqueue(tasks, createListener4WithSpeed(
            onConnectEnd = { task, responseCode, contentLength, responseHeaderFields -> },
            onProgressWithSpeed = { task, currentOffset, taskSpeed ->
                val speed = taskSpeed.speed();
                val totalLength = task.info?.totalLength

                if (totalLength != null) {
                    // Percent for this task, e.g. 512 of 2048 bytes gives 25.0; it is only logged,
                    // not passed to progress.
                    val value : Float = ((currentOffset.toFloat() / totalLength.toFloat()) * 100).toFloat()

                    println("$currentOffset[$totalLength]，速度：$speed，进度：$value%")
                    // progress receives the task's position in the array and the batch size rather
                    // than a byte fraction; indexOf yields -1 if the task is not found in tasks.
                    val index = tasks.indexOf(task)
                    progress?.invoke(index,tasks.size)
                }
            },
            onTaskEndWithSpeed = { task, cause, realCause, taskSpeed ->
                if (realCause == null) {

                    // The image is decoded, scaled to 40x40, converted through sRGB2ARGB and
                    // written over the same file; any null step returns early, which skips
                    // singleSuccess and completion for this event.
                    if (isZip) {
                        val path = task.file?.absolutePath ?: return@createListener4WithSpeed

                        val sourceBitmap = BitmapFactory.decodeFile(path) ?: return@createListener4WithSpeed

                        val bitmap = ImageUtils.compressByScale(sourceBitmap, 40, 40) ?: return@createListener4WithSpeed

                        val sRGBBitmap = com.th.bimdatas.utils.ImageUtils.sRGB2ARGB(bitmap) ?: return@createListener4WithSpeed

                        val bytes = ConvertUtils.bitmap2Bytes(sRGBBitmap) ?: return@createListener4WithSpeed

                        FileIOUtils.writeFileFromBytesByStream(path,bytes)
                    }

                    // Reports each finished task with its file path before the rest of the batch
                    // is checked.
                    singleSuccess?.invoke(task,task.file?.path)
                    // Completion waits until StatusUtil reports every task in the array completed;
                    // any unfinished task ends this callback.
                    for (item in tasks) {
                        if (!StatusUtil.isCompleted(item)) {
                            return@createListener4WithSpeed
                        }
                    }

                    if (completionInvoked) {
                        return@createListener4WithSpeed
                    }
                    completionInvoked = true
                    completion?.invoke()

                } else {
                    // On error the task's saved breakpoint info is removed, then failure receives
                    // the underlying cause; completion is not reached from this branch.
                    OkDownload.with().breakpointStore().remove(task.id)
                    println(realCause)
                    println(task)
                    failure?.invoke(realCause)
                }
            }))



    }

    /*
    * 同步
    * 返回下载好的文件的路径，失败时返回null
    * */
    suspend fun co_downloadImage(tasks: DownloadTask, isZip : Boolean = false, progress : ((DownloadTask,Long,String,Float) -> Unit)? = null) : String? = suspendCancellableCoroutine {
       
        // Enqueues the single task and suspends; onTaskEndWithSpeed resumes the continuation with
        // the file path on success or null on error.
        tasks.enqueue(createListener4WithSpeed(
            onConnectEnd = { task, responseCode, contentLength, responseHeaderFields -> },
            onProgressWithSpeed = { task, currentOffset, taskSpeed ->
                val speed = taskSpeed.speed();
                val totalLength = task.info?.totalLength
                if (totalLength != null) {
                    val value : Float = ((currentOffset.toFloat() / totalLength.toFloat()) * 100).toFloat()
                    println("$currentOffset[$totalLength]，速度：$speed，进度：$value%")
                    // progress gets the task, its total length, the formatted speed and the
                    // percent, e.g. 25.0 for 512 of 2048 bytes.
                    progress?.invoke(task,totalLength,speed,value)
                }
            },
            onTaskEndWithSpeed = { task, cause, realCause, taskSpeed ->
                if (realCause == null) {
                    if (isZip) {
                        val path = task.file?.absolutePath ?: return@createListener4WithSpeed

                        val sourceBitmap = BitmapFactory.decodeFile(path)

                        val bitmap = ImageUtils.compressByScale(sourceBitmap, 40, 40)

                        // Only a non-null scaled bitmap leads to rewriting the file; otherwise the
                        // downloaded file is kept as is and its path is still returned.
                        if (bitmap != null) {
                            val sRGBBitmap = com.th.bimdatas.utils.ImageUtils.sRGB2ARGB(bitmap)

                            val bytes = ConvertUtils.bitmap2Bytes(sRGBBitmap)

                            FileIOUtils.writeFileFromBytesByStream(path,bytes)
                        }
                    }
                    it.resume(task.file?.path)
                } else {
                    OkDownload.with().breakpointStore().remove(task.id)
                    println(realCause)
                    println(task)
                    // Errors resume with null instead of throwing, after the breakpoint record is
                    // removed.
                    it.resume(null)
                }
            }))

    }

    /*
    * 构建下载任务
    * */
    fun buildDownloadTask(url: String, filePath : String, filename : String) : DownloadTask {

        // Saves to filePath/filename and ignores any filename from the response. It downloads
        // again even if the task completed before. Callbacks go to the UI thread at most every 100
        // ms, and buffers are 4 KB read, 16 KB flush and 64 KB sync every 2 s.
        val task = DownloadTask.Builder(url,File(filePath))
            .setFilename(filename)
            .setFilenameFromResponse(false)
            .setPassIfAlreadyCompleted(false)
            .setPreAllocateLength(false)
            .setMinIntervalMillisCallbackProcess(100)
            .setWifiRequired(false)
            .setAutoCallbackToUIThread(true)
            .setPriority(0)
            .setReadBufferSize(4096)
            .setFlushBufferSize(16384)
            .setSyncBufferSize(65536)
            .setSyncBufferIntervalMillis(2000)
            .build()

        return task

    }

    fun syncDownload() {

    }

}
