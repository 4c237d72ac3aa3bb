/*
 * BiFunction over a route list and a layer type list that does nothing and returns Unit, dropping
 * both inputs.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.datacenter.db.Route
import com.th.bimdatas.db.wcdb.app.entity.LayerTypeList

import io.reactivex.rxjava3.functions.BiFunction

object SyncLayerDatasNoOp : BiFunction<ArrayList<Route>, List<LayerTypeList>, Unit> {
    override fun apply(
        t: ArrayList<Route>,
        u: List<LayerTypeList>
    ) {

    }

}
