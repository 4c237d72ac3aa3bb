/*
 * Fails the layer-type single with the received error, then still runs the optional next callback,
 * as the success path does.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.db.wcdb.app.entity.LayerTypeList
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Consumer

internal class LayerTypeListErrorConsumer(
    private val emitter: SingleEmitter<MutableList<LayerTypeList>>,
    private val next: (() -> Unit)?
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        emitter.onError(t)
        next?.invoke()
    }

}
