/*
 * Turns a failure of the delete-group request into an exception thrown at the suspended caller's
 * resume point, then writes the throwable's text to the error log.
 */
package com.th.bimdatas.datacenter

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class DeleteDTGroupErrorConsumer(
    private val continuation: CancellableContinuation<Unit>
) : Consumer<Throwable>{
    override fun accept(it: Throwable) {
        continuation.resumeWithException(it)
        Log.e("接口错误=co_deleteDTGroup", "$it")
        
    }
}
