/*
 * Signals that the delete-group request succeeded by resuming the waiting coroutine with Unit; the
 * emitted value, typed Any, is ignored.
 */
package com.th.bimdatas.datacenter

import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class DeleteDTGroupSuccessConsumer(
    private val continuation: CancellableContinuation<Unit>
) : Consumer<Any>{
    override fun accept(it: Any) =
        continuation.resume(Unit)//success,返回Unit
}
