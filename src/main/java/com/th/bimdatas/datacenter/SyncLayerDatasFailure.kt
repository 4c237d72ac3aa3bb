/*
 * Error consumer that prints the throwable, then runs the failure callback if one was given.
 */
package com.th.bimdatas.datacenter

import io.reactivex.rxjava3.functions.Consumer

class SyncLayerDatasFailure(private val failure: (() -> Unit)?) : Consumer<Throwable> {
    override fun accept(p0: Throwable) {
        println("失败: $p0")
        if (failure != null) failure()
    }
}
