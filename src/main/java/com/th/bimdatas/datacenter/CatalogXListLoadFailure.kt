/*
 * Passes any Throwable from loading the DrillCatalogXData list directly to the wrapped
 * SingleEmitter, so the outer Single fails with that error.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.app.drill.model.DrillCatalogXData
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Consumer

/**
 * 地层编录数据加载失败
 */
class CatalogXListLoadFailure(private val emitter: SingleEmitter<List<DrillCatalogXData>>) :
    Consumer<Throwable> {
    override fun accept(t: Throwable) {
        emitter.onError(t)
    }
}
