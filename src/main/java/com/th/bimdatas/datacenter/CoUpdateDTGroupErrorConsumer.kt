/*
 * Fails the coroutine waiting on a DT group update with the RxJava error, then logs the error text
 * at error level.
 */
package com.th.bimdatas.datacenter

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class CoUpdateDTGroupErrorConsumer(private val co: CancellableContinuation<Unit>) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        co.resumeWithException(t)
        Log.e("接口错误=co_updateDTGroup", t.toString())
    }
}
