/*
 * Fails the coroutine waiting on a route upload with the RxJava error, then logs the error text at
 * error level.
 */
package com.th.bimdatas.datacenter

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class CoUploadRouteActionErrorConsumer(private val co: CancellableContinuation<String>) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        co.resumeWithException(t)
        Log.e("接口错误=co_uploadRoute", t.toString())
    }
}
