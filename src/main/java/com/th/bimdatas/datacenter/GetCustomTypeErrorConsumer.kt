/*
 * Fails the suspended custom-type request with the received throwable, which the caller then
 * throws, and logs the throwable's text at info level.
 */
package com.th.bimdatas.datacenter

import android.util.Log
import com.th.bimdatas.db.wcdb.app.entity.TypeTree
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class GetCustomTypeErrorConsumer(
    private val continuation: CancellableContinuation<MutableList<TypeTree>?>
) :Consumer<Throwable>{
    override fun accept(it: Throwable) {
        continuation.resumeWithException(it)
        Log.i("接口错误=customType", "$it")
        
    }
}
