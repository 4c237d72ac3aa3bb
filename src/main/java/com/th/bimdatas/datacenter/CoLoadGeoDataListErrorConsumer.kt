/*
 * Turns an RxJava error callback into a coroutine failure: the coroutine waiting for a geo data
 * list resumes by throwing the error, which is then logged.
 */
package com.th.bimdatas.datacenter

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class CoLoadGeoDataListErrorConsumer(private val co: CancellableContinuation<List<Map<String, Any?>>>): Consumer<Throwable> {

    override fun accept(it: Throwable) {
        co.resumeWithException(it)
        Log.i("接口错误=co_loadGeoDataList", it.toString())
    }
}
