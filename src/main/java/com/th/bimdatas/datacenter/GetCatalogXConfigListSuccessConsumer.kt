/*
 * Resumes the suspended config-list request with the list the RxJava stream emitted.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.db.wcdb.app.entity.CatalogXConfigList
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class GetCatalogXConfigListSuccessConsumer(
    private val continuation: CancellableContinuation<MutableList<CatalogXConfigList>?>
):Consumer<MutableList<CatalogXConfigList>> {
    override fun accept(it: MutableList<CatalogXConfigList>) {
        // Empty results become null, which is why the continuation type is nullable; a non-empty
        // list is passed through unchanged.
        if (it.isNotEmpty()) continuation.resume(it)//success,返回MutableList<CatalogXConfigList>
        else continuation.resume(null)//success,返回Null
    }
}
