/*
 * Error consumer that prints the throwable and dismisses the tip, then calls failure only when one
 * was supplied.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.utils.QMUITipUtils

import io.reactivex.rxjava3.functions.Consumer

class SyncPrjBaseDataFailure(private val failure: (() -> Unit)?) : Consumer<Throwable> {
    override fun accept(p0: Throwable) {
        println("失败: $p0")
        QMUITipUtils.dismiss()
        if (failure != null) failure()
    }
}
