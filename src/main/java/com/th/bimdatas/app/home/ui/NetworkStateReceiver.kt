/*
 * Reacts to network broadcasts by pausing or resuming the upload tasks of the presenter's current
 * project. A result of 1 from NetUtil pauses every running task. Any other result resumes
 * unfinished tasks, unless auto-upload is off. The presenter's isFirstOpen flag keeps the first
 * handled broadcast silent; it is cleared afterwards.
 */
package com.th.bimdatas.app.home.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.blankj.utilcode.util.ToastUtils
import com.th.bimdatas.app.upload.queue.UploadManager
import com.th.bimdatas.utils.subutil.util.NetUtil

/**
 * 网络状态广播接收器。
 * 监听网络变化并自动处理上传任务的启停管理。
 */
class NetworkStateReceiver(private val presenter: HomeFragmentPresenter) : BroadcastReceiver() {
    /**
     * A null intent gives a null action, which matches neither action, so the broadcast is
     * ignored.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        // 监听系统网络变化广播和自定义网络广播
        if (intent?.action == ConnectivityManager.CONNECTIVITY_ACTION
            || intent?.action == "com.th.bimdatas.MyNetReceiver"
        ) {
            // This is the branch whose toast reports no connection; each running task for
            // presenter.prjItem is paused, and the toast appears only if there are tasks and this
            // is not the first handled broadcast.
            if (NetUtil.getNetWorkStart(context) == 1) {
                // 网络断开，暂停所有运行中的上传任务
                UploadManager.manager.getAllRunningTasks(presenter.prjItem)
                    .also { tasks ->
                        if (!presenter.isFirstOpen && tasks.size > 0) {
                            ToastUtils.showLong("网络无连接，上传任务暂停，下载任务可能失败")
                        }
                    }.forEach { UploadManager.manager.paused(it) }
            } else {
                // 网络连接成功，检查自动上传设置
                var tasks = UploadManager.manager.getUnFinishedTask(presenter.prjItem)
                // Returning here also skips clearing isFirstOpen, so the next broadcast still
                // counts as the first one. When the task list is empty, this check is passed by
                // and the loop below does nothing.
                if (!presenter.appConfig.isAutoUpload && tasks.size > 0) {
                    ToastUtils.showLong("自动上传功能已关闭，无法自动上传")
                    return
                }
                if (!presenter.isFirstOpen && tasks.size > 0) {
                    ToastUtils.showLong("网络已连接，自动上传功能已开启，上传任务继续")
                }
                // 继续上传未完成的任务
                tasks.forEach { UploadManager.manager.upload(it) }
            }
            // From now on, pause and resume toasts are shown.
            presenter.isFirstOpen = false
        }
    }
}
