package com.th.bimdatas.app.upload.queue

import com.th.bimdatas.app.upload.db.UploadTask

/**
 * 上传队列（单例）. Only the members the form screens use are here so far; the queue itself
 * (upload, paused, runningTasks …) comes with the upload screens.
 */
class UploadManager private constructor() {

    /**
     * Called with each task that finishes; a form screen sets it to refresh its confirm button
     * and clears it when destroyed.
     */
    var taskFinishBlock: ((UploadTask) -> Unit)? = null

    companion object {
        // Its JVM getter is renamed so that it does not clash with getManager().
        @get:JvmName("sharedManager")
        val manager: UploadManager by lazy { UploadManager() }

        fun getManager(): UploadManager = manager
    }
}
