/*
 * Resumes the suspended custom-type request with the emitted TypeTree list.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.db.wcdb.app.entity.TypeTree
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class GetCustomTypeSuccessConsumer(
    private val continuation: CancellableContinuation<MutableList<TypeTree>?>
) : Consumer<MutableList<TypeTree>>{
    override fun accept(it: MutableList<TypeTree>) {
        // Null stands for an empty result: a list of 0 entries resumes with null, while any longer
        // list is handed over as received.
        if (it.isNotEmpty()) continuation.resume(it)//success,返回MutableList<TypeTree>
        else continuation.resume(null)//success,返回null

    }
}
