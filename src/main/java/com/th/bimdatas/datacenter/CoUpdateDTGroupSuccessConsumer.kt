/*
 * Ends the coroutine waiting on a DT group update: the emitted value is ignored, and the coroutine
 * resumes with Unit.
 */
package com.th.bimdatas.datacenter

import io.reactivex.rxjava3.functions.Consumer
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class CoUpdateDTGroupSuccessConsumer(private val co: CancellableContinuation<Unit>) : Consumer<Any> {
    override fun accept(t: Any) {
        co.resume(Unit)
    }
}
