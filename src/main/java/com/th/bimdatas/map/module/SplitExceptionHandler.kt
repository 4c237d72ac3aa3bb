/*
 * Coroutine exception handler for a failed split that prints the exception and, for an RError,
 * swaps the shown tip for an error tip. Any other exception is only printed.
 */
package com.th.bimdatas.map.module

import com.th.bimdatas.network.common.RError
import com.th.bimdatas.utils.QMUITipUtils
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplitExceptionHandler(key: CoroutineExceptionHandler.Key, private val module: DTGroupModule):
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        println("===============拆分失败===================")
        println(exception)
        if (exception is RError) {
            // The handler may run off the main thread, so tip changes are launched on Main.
            CoroutineScope(Dispatchers.Main).launch {
                QMUITipUtils.dismiss()

                // Code 500000 gets its own message; every other RError code gets the generic
                // split-failure message, each shown for 2000 ms.
                when (exception.code) {
                    500000 -> {
                        QMUITipUtils.showErrorTip(module.context, "已归组", module.parentView, 2000)
                    }
                    else -> {
                        QMUITipUtils.showErrorTip(module.context, "拆分失败", module.parentView, 2000)
                    }
                }
            }
        }
    }
}
