/*
 * Provides a main-looper Handler singleton. A message with what == 0 shows a non-blocking alert
 * asking the user to upgrade. Confirming it syncs the current project's forms through DataCenter,
 * with a loading tip shown meanwhile. Callers may first set a context, which falls back to the
 * application context, and the block1/block2 callbacks.
 */
package com.th.bimdatas.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.blankj.utilcode.util.ToastUtils
import com.th.bimdatas.THApplication
import com.th.bimdatas.app.base.BaseService
import com.th.bimdatas.datacenter.DataCenter
import kotlin.LazyThreadSafetyMode

class MessageHandler : Handler(Looper.getMainLooper()) {
    private var context: Context? = null

    companion object {
        /**
         * Created once under a lock, so every caller shares the same context and callbacks. Since
         * it is bound to the main looper, handleMessage runs on the main thread whatever thread
         * sends.
         */
        val default: MessageHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MessageHandler()
        }
    }

    fun setContext(context: Context) {
        this.context = context
    }

    /**
     * Run after a successful sync.
     */
    var block1: (() -> Unit)? = null
    /**
     * Run after a failed sync.
     */
    var block2: (() -> Unit)? = null
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        // Only what == 0 is handled; other messages do nothing.
        if (msg.what == 0) {
            QMUITipUtils.showAlert(
                context ?: THApplication.context, "提示", "调查记录本已发生修改，请进行升级",
                null, arrayOf("升级"), cancelable = true
            ) { dialog, _ ->
                QMUITipUtils.showLoadingTip(context ?: THApplication.context, "同步中")
                val prjInfo = BaseService.prjInfo()!!
                DataCenter.syncForms(
                    prjInfo.id,
                    success = {
                        ToastUtils.showShort("同步成功")
                        QMUITipUtils.dismiss()
                        block1?.invoke()
                    }, failure = {
                        ToastUtils.showShort("同步失败")
                        QMUITipUtils.dismiss()
                        block2?.invoke()
                    }
                )
                // The alert closes at once, while the loading tip stays until a sync callback
                // dismisses it.
                dialog.dismiss()
            }
        }
    }
}
