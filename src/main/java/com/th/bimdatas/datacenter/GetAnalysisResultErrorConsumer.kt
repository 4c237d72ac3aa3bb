/*
 * Error half of the consumer pair for the analysis-result request: the throwable resumes the
 * waiting coroutine exceptionally, so the caller's await throws it, and is then logged.
 */
package com.th.bimdatas.datacenter

import android.util.Log
import com.th.bimdatas.db.wcdb.app.entity.AnalysisResult
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class GetAnalysisResultErrorConsumer(
    private val continuation: CancellableContinuation<List<AnalysisResult>>
) :Consumer<Throwable>{
    override fun accept(it: Throwable) {
        continuation.resumeWithException(it)
        Log.e("接口错误=co_getAnalysisResult", "$it")
        
    }
}
