/*
 * Drill sync error handler: prints the error, then runs the optional failure callback.
 */
package com.th.bimdatas.datacenter

import io.reactivex.rxjava3.functions.Consumer

internal class SyncDrillError(private val failure: (() -> Unit)?) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        println("失败: $it")
        failure?.invoke()
    }
}
