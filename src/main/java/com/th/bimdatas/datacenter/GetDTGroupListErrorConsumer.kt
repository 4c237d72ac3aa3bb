/*
 * Error consumer for the group-list request: the throwable resumes the waiting coroutine
 * exceptionally so its await throws, and the throwable's text is then logged at info level.
 */
package com.th.bimdatas.datacenter

import android.util.Log
import com.th.bimdatas.db.wcdb.app.entity.DTGroup
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class GetDTGroupListErrorConsumer(
    private val continuation: CancellableContinuation<MutableList<DTGroup>?>
) : Consumer<Throwable>{
    override fun accept(it: Throwable) {
        continuation.resumeWithException(it)
        Log.i("接口错误=co_getDTGroupList", "$it")
        
    }
}
