/*
 * Receives the loaded DrillCatalogData list, prints a banner and the list to standard output, and
 * then completes the wrapped SingleEmitter with the same list unchanged.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.app.drill.model.DrillCatalogData
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Consumer

/**
 * 回次编录数据加载
 */
class CatalogListLoadSuccess(private val emitter: SingleEmitter<List<DrillCatalogData>>) :
    Consumer<List<DrillCatalogData>> {
    override fun accept(t: List<DrillCatalogData>) {
        println("========加载回次编录数据===========")
        print(t)
        emitter.onSuccess(t)
    }
}
