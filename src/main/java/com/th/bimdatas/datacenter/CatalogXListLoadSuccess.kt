/*
 * Prints a banner and the received DrillCatalogXData list, then completes the wrapped
 * SingleEmitter with the same list, so an empty list still counts as success.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.app.drill.model.DrillCatalogXData
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Consumer

/**
 * 地层编录数据加载
 */
class CatalogXListLoadSuccess(private val emitter: SingleEmitter<List<DrillCatalogXData>>) :
    Consumer<List<DrillCatalogXData>> {
    override fun accept(t: List<DrillCatalogXData>) {
        println("========加载地层编录数据===========")
        print(t)
        emitter.onSuccess(t)
    }
}
