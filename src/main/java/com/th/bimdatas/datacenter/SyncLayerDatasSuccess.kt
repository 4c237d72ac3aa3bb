/*
 * Unit consumer that prints a success marker, then calls the success callback.
 */
package com.th.bimdatas.datacenter

import io.reactivex.rxjava3.functions.Consumer

class SyncLayerDatasSuccess(private val success: () -> Unit) : Consumer<Unit> {
    override fun accept(p0: Unit) {
        println("成功")
        success()
    }
}
