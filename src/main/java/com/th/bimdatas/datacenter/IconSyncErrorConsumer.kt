/*
 * Turns an error into a successful completion with an empty string after printing it, then shows a
 * short toast.
 */
package com.th.bimdatas.datacenter

import com.blankj.utilcode.util.ToastUtils
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Consumer

private class IconSyncErrorConsumer(
    private val emitter: SingleEmitter<Any>
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        println(t)
        emitter.onSuccess("")
        ToastUtils.showShort("图标同步失败")
    }

}
