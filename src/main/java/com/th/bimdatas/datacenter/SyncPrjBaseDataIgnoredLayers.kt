/*
 * Function3 that takes a route list, a layer type list and any third value, ignores all three, and
 * returns Unit.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.datacenter.db.Route
import com.th.bimdatas.db.wcdb.app.entity.LayerTypeList

import io.reactivex.rxjava3.functions.Function3

object SyncPrjBaseDataIgnoredLayers : Function3<ArrayList<Route>, List<LayerTypeList>, Any, Unit> {
    override fun apply(
        t1: ArrayList<Route>,
        t2: List<LayerTypeList>,
        t3: Any
    ) {
    }

}
