/*
 * Resumes the suspended area-data-list request with the emitted list.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.app.upload.model.THAreaData
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class GetAreaDataListSuccessConsumer(
    private val continuation: CancellableContinuation<MutableList<THAreaData>?>
):Consumer<MutableList<THAreaData>> {
    override fun accept(it: MutableList<THAreaData>) {
        // An empty list becomes null, so callers only need a null check; for example, 0 items
        // resume with null and 3 items resume with the list.
        if (it.isNotEmpty()) continuation.resume(it)//success,返回MutableList<THAreaData>
        else continuation.resume(null)//success,返回Null
    }
}
