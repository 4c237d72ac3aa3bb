/*
 * Error consumer for the texture-list request: the throwable resumes the waiting coroutine
 * exceptionally so the caller's await throws, and its text is then logged at info level.
 */
package com.th.bimdatas.datacenter

import android.util.Log
import com.th.bimdatas.db.wcdb.app.entity.CatalogXTexture
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class GetCatalogXTextureListErrorConsumer(
    private val continuation: CancellableContinuation<MutableList<CatalogXTexture>?>
):Consumer<Throwable> {
    override fun accept(it: Throwable) {
        continuation.resumeWithException(it)
        Log.i("接口错误=co_getTextureList", "$it")
        
    }
}
