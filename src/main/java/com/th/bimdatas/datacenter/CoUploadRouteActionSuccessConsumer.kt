/*
 * Completes the coroutine waiting on a route upload, handing it the string the RxJava call
 * emitted, unchanged.
 */
package com.th.bimdatas.datacenter

import io.reactivex.rxjava3.functions.Consumer
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class CoUploadRouteActionSuccessConsumer(private val co: CancellableContinuation<String>) : Consumer<String> {

    override fun accept(t: String) {
        co.resume(t)
    }
}
