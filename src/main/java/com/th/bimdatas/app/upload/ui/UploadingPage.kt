/*
 * Shows one project's upload tasks in a RecyclerView, either the unfinished ones (running,
 * waiting, paused, failed) or the finished ones. The constructor inflates the layout and wires the
 * adapter and click handling. It then loads the list on an IO coroutine and hands it to the
 * adapter on the main thread. In the unfinished mode it also installs a status callback on the
 * upload manager, so live changes update or remove rows. Row buttons pause or restart a task
 * through the upload manager, and tapping a cell passes the task to clickBlock.
 */
package com.th.bimdatas.app.upload.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.th.bimdatas.R
import com.th.bimdatas.app.localData.db.AreaDataDBHelperManager
import com.th.bimdatas.app.localData.db.delete
import com.th.bimdatas.app.upload.db.UploadStatus
import com.th.bimdatas.app.upload.db.UploadTask
import com.th.bimdatas.app.upload.db.UploadTaskDao
import com.th.bimdatas.app.upload.queue.UploadManager
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.dao.FormDataDao
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/// 上传页面
@SuppressLint("ViewConstructor")
class UploadingPage : ConstraintLayout {

    /// 上传列表 Adapter
    internal val mAdapter = UploadPageAdapter()

    /**
     * Database and upload-queue reads run on this scope, and their results are switched to the
     * main thread before they reach the adapter.
     */
    private val coroutine = CoroutineScope(Dispatchers.IO)
    /**
     * The status callback can fire from any thread, so adapter updates are posted here to run on
     * the UI thread.
     */
    private val coroutineMain = CoroutineScope(Dispatchers.Main)

    /// 数据模块
    var prjItem: PrjListItem? = null

    /// 类型
    /// 0: 上传中页面  1: 上传完成页面
    var type = 0
        set(value) {
            // Forwarding to the adapter lets rows bind for the chosen mode.
            field = value
            mAdapter.setType(value)
        }

    /// 点击事件
    var clickBlock : ((UploadTask) -> Unit)? = null

    /**
     * Constructors without a type argument load the in-progress mode, type 0.
     */
    constructor(context: Context, prjItem: PrjListItem?): this(context, prjItem, 0, null, 0)
    constructor(context: Context, prjItem: PrjListItem?, attrs: AttributeSet?): this(context, prjItem, 0, attrs, 0)
    constructor(context: Context, prjItem: PrjListItem?, attrs: AttributeSet?, defStyleAttr: Int): this(context, prjItem, 0, attrs, defStyleAttr)
    constructor(context: Context, prjItem: PrjListItem?, type: Int): this(context, prjItem, type, null, 0)
    constructor(context: Context, prjItem: PrjListItem?, type: Int, attrs: AttributeSet?): this(context, prjItem, type, attrs, 0)
    constructor(context: Context, prjItem: PrjListItem?, type: Int, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.layout_page_uploading, this, true)
        // This must be assigned before setupData or setupCompletion runs, because both read
        // prjItem.
        this.prjItem = prjItem

        /// 载入页面
        setupUI()

        // The type argument only chooses which loader runs and is not assigned to the type
        // property. setupCompletion sets adapter type 1 on its own.
        if (type == 0) {
            /// 加载数据
            setupData()
        } else {
            setupCompletion()
        }
    }

    /// 加载页面
    private fun setupUI() {
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = LinearLayoutManager(context)

        // Child clicks are dispatched by the id of the clicked view.
        mAdapter.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            when (view.id) {
                R.id.button -> {
                    val item = baseQuickAdapter.data[i] as UploadTask

                    // A running or waiting task is paused, and a paused or failed task is
                    // restarted. A finished task's button does nothing.
                    if (item.status == UploadStatus.Run || item.status == UploadStatus.Wait) {
                        /// 取消上传
                        UploadManager.manager.paused(item)
                        /// 立即更新数据源
                        mAdapter.data[i] = item
                        // Rebinding row i shows any change the manager made to this same task
                        // object without waiting for the status callback.
                        mAdapter.notifyItemChanged(i)
                    } else if (item.status == UploadStatus.Paused || item.status == UploadStatus.Failed) {
                        /// 重启上传
                        UploadManager.manager.upload(item)
                        // After the restart is queued, the form record for item.dataId, if it
                        // exists, is deleted from the project's area data store.
                        val dao = FormDataDao.dao()
                        val formData =  dao?.getItem(item.dataId)
                        if (formData != null) {
                            AreaDataDBHelperManager.manager(item.prjId).delete(item.prjId, formData)
                        }
                        /// 立即更新数据源
                        mAdapter.data[i] = item
                        mAdapter.notifyItemChanged(i)
                    }
                }
                R.id.cell -> {
                    /// 条目点击
                    val item = baseQuickAdapter.data[i] as UploadTask

                    // When clickBlock is null, cell taps do nothing.
                    clickBlock?.invoke(item)
                }
            }
        }
    }

    /// 加载数据
    private fun setupData() {
        // statusChangeBlock holds a single callback, so the page that called setupData most
        // recently is the one that receives updates.
        UploadManager.manager.statusChangeBlock = { uploadTask ->
            coroutineMain.launch {
                if (uploadTask.status == UploadStatus.Finish) {
                    mAdapter.remove(uploadTask)
                } else {
                    // Only tasks already listed are updated. A task with no row (position -1) is
                    // ignored, so new tasks do not appear until the page reloads.
                    val p = mAdapter.getItemPosition(uploadTask)
                    if (p >= 0) {
                        mAdapter.data[p] = uploadTask
                        mAdapter.notifyItemChanged(p)
                    }
                }
            }
        }
        coroutine.launch {

            // Without a project the list stays empty, although the status callback is already
            // installed.
            if (prjItem == null) return@launch

            val activeList = UploadManager.manager.runningTasks(prjItem!!)
            /// 正在上传的任务中已经结束, 将其状态更新到上传失败
            val runningList = AppDatabase.db()?.uploadTaskDao()
                ?.getUploadTasksByPid(prjItem!!.id, UploadStatus.Run.value)?.filter { item ->
                    return@filter activeList.none { i -> i.id == item.id }
                }
            // Database rows still marked Run but absent from the queue are saved as Failed before
            // the Failed query below runs, so they appear among the failed rows. For example, if
            // Run rows A and B exist and only A is active, B is listed as failed.
            runningList?.forEach {
                it.status = UploadStatus.Failed
                it.tip = "已取消上传"
                it.save()
            }

            val waitList = UploadManager.manager.waitingTasks(prjItem!!)
            /// 数据库中等待上传但不在上传队列中的任务
            val waitingList = AppDatabase.db()?.uploadTaskDao()
                ?.getUploadTasksByPid(prjItem!!.id, UploadStatus.Wait.value)?.filter { item ->
                    return@filter activeList.none { i -> i.id == item.id }
                }?.filter { item -> waitList.none { i -> i.id == item.id } }

            /// 合并后的等待列表
            val setList: LinkedHashSet<UploadTask> = LinkedHashSet()
            // Queue order comes first and database-only waiting rows follow. LinkedHashSet keeps
            // insertion order and drops duplicates by UploadTask equality.
            setList.addAll(waitList)
            waitingList?.let { setList.addAll(it) }
            /// 正在上传任务
            val uploadingList = arrayListOf(*activeList.toTypedArray())
            // The final order is running, then waiting, then paused, then failed.
            uploadingList.addAll(setList)

            AppDatabase.db()?.uploadTaskDao()
                ?.getUploadTasksByPid(prjItem!!.id, UploadStatus.Paused.value)
                ?.let { uploadingList.addAll(it) }
            AppDatabase.db()?.uploadTaskDao()
                ?.getUploadTasksByPid(prjItem!!.id, UploadStatus.Failed.value)
                ?.let { uploadingList.addAll(it) }

            withContext(Dispatchers.Main) {
                mAdapter.setList(uploadingList)
            }
        }
    }

    /// 加载已完成数据
    private fun setupCompletion() {
        // With no project, nothing is launched and the list stays empty.
        if (prjItem == null) return
        coroutine.launch {
            val uploadingList =
                UploadTaskDao.dao()?.getUploadTasksByPid(prjItem!!.id, UploadStatus.Finish.value)
            mAdapter.setType(1)
            withContext(Dispatchers.Main) {
                mAdapter.setList(uploadingList)
            }
        }
    }
}
