/*
 * Ends the suspended contain-template request with the received throwable, so the awaiting
 * coroutine throws it; the error is then logged at info level.
 */
package com.th.bimdatas.datacenter

import android.util.Log
import com.th.bimdatas.db.wcdb.app.entity.ContainTemplate
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class GetContainTemplateErrorConsumer(
    private val continuation: CancellableContinuation<MutableList<ContainTemplate>?>
) :Consumer<Throwable>{
    override fun accept(it: Throwable) {
        continuation.resumeWithException(it)
        Log.i("接口错误=containTemplate", "$it")
        
    }
}
