/*
 * Resumes the suspended group-list request with the DTGroup list the RxJava stream emitted.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.db.wcdb.app.entity.DTGroup
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class GetDTGroupListSuccessConsumer(
    private val continuation: CancellableContinuation<MutableList<DTGroup>?>
) : Consumer<MutableList<DTGroup>>{
    override fun accept(it: MutableList<DTGroup>) {
        // An empty list resumes with null, so callers get either null or a list with at least one
        // group.
        if (it.isNotEmpty()) continuation.resume(it)//success,返回MutableList<DTGroup>
        else continuation.resume(null)//success,返回null
    }
}
