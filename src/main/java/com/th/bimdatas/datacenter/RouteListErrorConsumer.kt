/*
 * Fails the route single with the error wrapped in RError, so subscribers get that type rather
 * than the raw throwable.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.datacenter.db.Route
import com.th.bimdatas.network.common.RError
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Consumer

internal class RouteListErrorConsumer(
    private val emitter: SingleEmitter<java.util.ArrayList<Route>>
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        emitter.onError(RError(t))
    }

}
