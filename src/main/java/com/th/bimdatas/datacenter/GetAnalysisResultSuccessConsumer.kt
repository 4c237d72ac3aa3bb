/*
 * Success half for the analysis-result request: the emitted list resumes the coroutine unchanged,
 * so an empty list reaches the caller as empty rather than null.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.db.wcdb.app.entity.AnalysisResult
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class GetAnalysisResultSuccessConsumer(
    private val continuation: CancellableContinuation<List<AnalysisResult>>
) :Consumer<List<AnalysisResult>>{
    override fun accept(it: List<AnalysisResult>) =
        continuation.resume(it)//success,返回List<AnalysisResult>集合
}
