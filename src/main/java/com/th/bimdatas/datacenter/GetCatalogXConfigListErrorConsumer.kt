/*
 * Fails the suspended config-list request with the received throwable, which the awaiting
 * coroutine then throws; the throwable's text is logged at info level afterwards.
 */
package com.th.bimdatas.datacenter

import android.util.Log
import com.th.bimdatas.db.wcdb.app.entity.CatalogXConfigList
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class GetCatalogXConfigListErrorConsumer(
    private val continuation: CancellableContinuation<MutableList<CatalogXConfigList>?>
):Consumer<Throwable> {
    override fun accept(it: Throwable) {
        continuation.resumeWithException(it)
        Log.i("接口错误=co_getConfigList", "$it")
        
    }
}
