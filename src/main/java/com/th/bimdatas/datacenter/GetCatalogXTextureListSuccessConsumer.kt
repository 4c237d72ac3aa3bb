/*
 * Hands the texture list emitted by the RxJava stream to the suspended coroutine.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.db.wcdb.app.entity.CatalogXTexture
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class GetCatalogXTextureListSuccessConsumer(
    private val continuation: CancellableContinuation<MutableList<CatalogXTexture>?>
):Consumer<MutableList<CatalogXTexture>> {
    override fun accept(it: MutableList<CatalogXTexture>) {
        // A list with no entries resumes with null instead, so the caller sees either null or a
        // list holding at least one texture.
        if (it.isNotEmpty()) continuation.resume(it)//success,返回MutableList<CatalogXTexture>
        else continuation.resume(null)//success,返回Null
    }
}
