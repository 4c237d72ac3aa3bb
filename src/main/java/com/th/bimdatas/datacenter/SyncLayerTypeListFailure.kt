/*
 * Error consumer that prints the throwable, then calls the failure callback only if it is
 * non-null.
 */
package com.th.bimdatas.datacenter

import io.reactivex.rxjava3.functions.Consumer

class SyncLayerTypeListFailure(private val failure: (() -> Unit)?) : Consumer<Throwable> {
    override fun accept(p0: Throwable) {
        println("失败: $p0")
        if (failure != null) failure()
    }
}
