/*
 * Passes the DTGroup emitted by the create-group request to the suspended coroutine, so the
 * awaiting caller gets that group as its result.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.db.wcdb.app.entity.DTGroup
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class CreateDTGroupSuccessConsumer(
    private val continuation: CancellableContinuation<DTGroup?>
) :Consumer<DTGroup>{
    override fun accept(it: DTGroup) =
        continuation.resume(it)//success,返回DTGroup对象
}
