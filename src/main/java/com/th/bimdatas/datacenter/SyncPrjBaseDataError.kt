/*
 * Error consumer that prints the throwable, dismisses the tip, then runs failure if present; the
 * identity check against null works like a plain null check.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.utils.QMUITipUtils

import io.reactivex.rxjava3.functions.Consumer

class SyncPrjBaseDataError(private val failure: (() -> Unit)?) : Consumer<Throwable> {
    override fun accept(p0: Throwable) {
        println("失败: $p0")
        QMUITipUtils.dismiss()
        if (failure !== null) {
            failure()
        }
    }
}
