/*
 * Forwards any Throwable from loading the DrillCatalogData list straight to the wrapped
 * SingleEmitter, so the outer Single fails with that same error.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.app.drill.model.DrillCatalogData
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Consumer

/**
 * 回次编录数据加载失败
 */
class CatalogListLoadFailure(private val emitter: SingleEmitter<List<DrillCatalogData>>) :
    Consumer<Throwable> {
    override fun accept(t: Throwable) {
        emitter.onError(t)
    }
}
