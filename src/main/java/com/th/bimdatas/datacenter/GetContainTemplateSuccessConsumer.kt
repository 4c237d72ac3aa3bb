/*
 * Delivers the emitted contain-template list to the suspended coroutine.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.db.wcdb.app.entity.ContainTemplate
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class GetContainTemplateSuccessConsumer(
    private val continuation: CancellableContinuation<MutableList<ContainTemplate>?>
) :Consumer<MutableList<ContainTemplate>>{
    override fun accept(it: MutableList<ContainTemplate>) {
        // An empty list is reported as null, so a caller checks for null rather than for
        // emptiness; any non-empty list is passed on as received.
        if (it.isNotEmpty()) continuation.resume(it)//success,返回MutableList<ContainTemplate>
        else continuation.resume(null)//success,返回null
    }
}
