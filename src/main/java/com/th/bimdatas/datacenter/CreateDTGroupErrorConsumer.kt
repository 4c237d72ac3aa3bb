/*
 * Bridges the create-group request's RxJava error callback into a coroutine: the throwable resumes
 * the suspended caller exceptionally, so its await throws it, and is then logged.
 */
package com.th.bimdatas.datacenter

import android.util.Log
import com.th.bimdatas.db.wcdb.app.entity.DTGroup
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class CreateDTGroupErrorConsumer(
    private val continuation: CancellableContinuation<DTGroup?>
) :Consumer<Throwable>{
    override fun accept(it: Throwable) {
        continuation.resumeWithException(it)
        Log.e("接口错误=co_createDTGroup", "$it")
        
    }
}
