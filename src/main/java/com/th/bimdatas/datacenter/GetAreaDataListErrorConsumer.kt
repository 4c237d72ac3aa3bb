/*
 * Fails the suspended area-data-list request with the received throwable, so the caller's
 * suspension point throws it; the message is then logged at info level, not error.
 */
package com.th.bimdatas.datacenter

import android.util.Log
import com.th.bimdatas.app.upload.model.THAreaData
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class GetAreaDataListErrorConsumer(
    private val continuation: CancellableContinuation<MutableList<THAreaData>?>
):Consumer<Throwable> {
    override fun accept(it: Throwable) {
        continuation.resumeWithException(it)
        Log.i("接口错误=AreaDataList", "$it")
        
    }
}
